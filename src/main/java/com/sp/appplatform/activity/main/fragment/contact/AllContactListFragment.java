/*
 * Shows the whole address book as a list grouped by the first letter of each name's pinyin, with
 * sticky letter headers, an alphabet index bar and a search box that opens online search. init
 * wires the views, creates the adapter once, renders the cached contact list right away and then
 * calls initData to fetch fresh data. initData chains two requests, first presence info into
 * outInfoEntities and then the address book, and hands the contacts to assemblyData. assemblyData
 * rebuilds the rows: it merges presence status, computes pinyin, sorts, inserts one header row per
 * new first letter, refreshes the page cache and index bar, and reports the count to an optional
 * listener. Tapping a contact opens a bottom menu with call, mail, profile and, when chat is
 * enabled, message actions.
 */
package com.sp.appplatform.activity.main.fragment.contact;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.lidroid.xutils.util.LogUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.R2;
import com.sp.appplatform.activity.contact.SearchContactOnlineActivity;
import com.sp.appplatform.activity.contact.UserProfileActivity;
import com.sp.appplatform.activity.mail.MailDetailActivity;
import com.sp.appplatform.adapter.ContactListAdapter;
import com.sp.appplatform.entity.OutInfoEntity;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.baselibrary.PageCachingUtils;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.fragment.BaseListFragment;
import com.sp.baselibrary.customview.IndexBar;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.customview.popmenudialog.PopItemAction;
import com.sp.baselibrary.customview.popmenudialog.PopMenuDialog;
import com.sp.baselibrary.customview.stickyitemdecoration.StickyHeadContainer;
import com.sp.baselibrary.customview.stickyitemdecoration.StickyItemDecoration;
import com.sp.baselibrary.entity.MailEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.StickyHeadEntity;
import com.sp.baselibrary.entity.UserEntity;
import com.sp.baselibrary.iucp.tools.IucpUtils.IucpUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.AppNetworkMgr;
import com.sp.baselibrary.tools.CommonTools;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Uses the inherited swipeLayout, rvList, vNoData, adapter, acty and page fields; init assigns the
 * views before initAdapter builds the adapter on them.
 */
public class AllContactListFragment extends BaseListFragment {

    @BindView(R2.id.letter_shc)
    StickyHeadContainer letterShc;
    @BindView(R2.id.tv_letter)
    TextView tvLetter;
    @BindView(R2.id.ll_index)
    View vFlow;
    @BindView(R2.id.indexbar)
    IndexBar indexbar;
    @BindView(R2.id.tv_toast)
    TextView tvToast;
    @BindView(R2.id.et_contact_search)
    TextView searchEditText;

    /**
     * Distinct uppercase first letters of the sorted pinyin, in display order; these are the
     * letters shown on the index bar.
     */
    private List<String> lstHeadLetters = new ArrayList<>();
    /**
     * Current contacts, sorted by pinyin once assemblyData finishes; this same list is handed to
     * the page cache.
     */
    private List<UserEntity> lstUserRecords = new ArrayList<>();
    /**
     * Presence entries from the last getAllOutInfo response; on first creation it is empty, so the
     * cached render in init gets no status from it.
     */
    List<OutInfoEntity> outInfoEntities = new ArrayList<>();
    /**
     * The list the adapter was created with; the index bar scans it to find the position of a
     * letter header.
     */
    List<StickyHeadEntity<UserEntity>> listLetter4Show = new ArrayList<>();
    /**
     * Attached to rvList in initAdapter, replacing the manager set in init, so scrolling through
     * this field moves the visible list.
     */
    private LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contacts_list, container, false);
    }

    @Override
    protected void init() {
        // Keeps the divider block below from running; initAdapter adds the sticky header
        // decoration instead.
        isNeedItemDecoration = false;
        swipeLayout =  rootView.findViewById(R.id.swipeLayout);
        rvList =  rootView.findViewById(R.id.rvList);
        // Inflated without attaching to a parent; initAdapter installs it as the adapter's empty
        // view.
        vNoData = acty.getLayoutInflater().inflate(R.layout.layout_no_data, (ViewGroup) acty.findViewById(R.id.listRoot), false);
        setNoDataRes();

        swipeLayout.setOnRefreshListener(this);
        vNoData.setOnClickListener(this);

        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setDistanceToTriggerSync(600);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        LinearLayoutManager manager = new LinearLayoutManager(acty);
        rvList.setLayoutManager(manager);
        if (isNeedItemDecoration)
            rvList.addItemDecoration(new SimpleDividerItemDecoration(acty, R.drawable.list_gray_block_divider,
                    CommonTools.dip2px(acty, 1)));
        // pos is the adapter position of the header now pinned at the top; the size check skips
        // updates while the rows are cleared and rebuilt.
        letterShc.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                if (adapter.getData().size() > pos)
                    tvLetter.setText(((StickyHeadEntity<UserEntity>) adapter.getData().get(pos)).getStickyHeadName());
            }
        });
        // Order matters: initAdapter must run before assemblyData, which casts adapter to
        // ContactListAdapter and adds rows to it, and the cached rows are shown before the network
        // call starts.
        initIndexBar();
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchContactOnlineActivity.startSearchContactOnlineActivity(acty);
            }
        });
        initAdapter();
        assemblyData(PageCachingUtils.getInstance().getAllContactListUserEntityList());
        initData(page);
    }

    private void initIndexBar() {
        indexbar.setSelectedIndexTextView(tvToast);
        indexbar.setOnIndexChangedListener(new IndexBar.OnIndexChangedListener() {
            @Override
            public void onIndexChanged(String index) {
                // Linear scan for the header whose name equals the touched letter; offset 0 puts
                // that header at the top, and a letter with no header leaves the list where it is.
                for (int i = 0; i < listLetter4Show.size(); i++) {
                    if (index.equals(listLetter4Show.get(i).getStickyHeadName())) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
    }

    @Override
    protected void initData(final int pageNum) {
        // Offline: stops the refresh spinner and fetches nothing, so the cached rows stay on
        // screen.
        if (!AppNetworkMgr.isNetworkConnected(RuntimeParams.getAppContext())) {
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(false);
            return;
        }
        List<UserEntity> allContactListUserEntityList = PageCachingUtils.getInstance().getAllContactListUserEntityList();
        // The loading dialog appears only when there is no cached list to show meanwhile.
        if (allContactListUserEntityList == null || allContactListUserEntityList.size() < 1) {
            showLoadingDialog();
        }
        // 获取在线离线信息
        BaseHttpRequsetUtisInAppV3.getAllOutInfo("")
                .flatMap((Function<ResEnv<List<OutInfoEntity>>, ObservableSource<ResEnv<List<UserEntity>>>>) listResEnv -> {
                    outInfoEntities = listResEnv.getContent();
                                    return BaseHttpRequsetUtisInAppV3.addrbookList("");
                                }
                                )
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<List<UserEntity>>>() {
            @Override
            public void onNext(ResEnv<List<UserEntity>> resEnv) {
                // page is updated only when a response arrives.
                page = pageNum;
                List<UserEntity> result = new ArrayList<>();
                if (resEnv != null) {
                    // A null body becomes an empty list, so assemblyData clears every row and the
                    // empty view shows.
                    result.addAll(resEnv.getContent() == null ? new ArrayList<>() : resEnv.getContent());
                }
                assemblyData(result);
                // A response shorter than countPerPage marks the end of data; with countPerPage 20
                // and 12 contacts returned, loadMoreEnd is called.
                if (resEnv != null && resEnv.getOptions() != null
                        && resEnv.getOptions().containsKey("countPerPage") && result.size() < ((Integer) resEnv.getOptions().get("countPerPage")).intValue()) {
                    adapter.loadMoreEnd(false);
                }
                // 返回的查询结果为0个的时候显示“没有更多数据啦”
                if (result.size() == 0) {
                    adapter.loadMoreEnd(false);
                }
                if (null != resEnv && null != resEnv.getOptions()) {
                    // The total toast shows only for page 1, and because count is compared by its
                    // string form, both an Integer 0 and the text "0" suppress it.
                    if (pageNum == 1 && resEnv != null && resEnv.getOptions() != null) {
                        if (resEnv.getOptions().containsKey("count") && !(resEnv.getOptions().get("count") + "").equals("0")) {
                            showToastShort(String.format("总共有 %s 条记录", resEnv.getOptions().get("count")));
                        }
                    }
                }
            }

            @Override
            protected boolean handleError(AppException e) {
                // Concatenating with an empty string turns a null message into the text "null".
                showSnackbarLong(e.getMsg() + "");
                return false;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(false);
            }
        });
    }

    /**
     * Rebuilds every derived list from content; the adapter only gains rows through addData at the
     * end.
     */
    private void assemblyData(List<UserEntity> content) {
        lstUserRecords.clear();
        listLetter4Show.clear();
        lstHeadLetters.clear();
        // Tells the adapter right after the clear so it stops showing old rows before new ones are
        // added; adapter is null only if this runs before initAdapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        List<StickyHeadEntity<UserEntity>> listLetter = new ArrayList<>();
        if (content != null) {
            lstUserRecords.addAll(content);
        }
        // The cached list lets the next fragment instance render contacts before its network call
        // returns.
        PageCachingUtils.getInstance().setAllContactListUserEntityList(lstUserRecords);

        // The listener gets the raw contact count, and also runs for the cached render in init, so
        // it must be set before init to see that count.
        if (null != onDataLoadedListener) {
            onDataLoadedListener.onDataLoaded(lstUserRecords.size());
        }

        for (UserEntity record : lstUserRecords) {
            try {
                String name = record.getName() == null ? "" : record.getName();
                // 增加设置联系人在线离线状态
                if (null != outInfoEntities && outInfoEntities.size() > 0) {
                    for (OutInfoEntity outInfoEntity : outInfoEntities) {
                        if (name.equals(outInfoEntity.getEname())) {
                            record.setStatus(outInfoEntity.getDetail());
                        }
                    }
                }

                // Tone numbers and no separator; a null name was turned into an empty string,
                // which gives empty pinyin and so the "#" group.
                String pinyin = PinyinHelper.convertToPinyinString(name, "", PinyinFormat.WITH_TONE_NUMBER);
                if (!TextUtils.isEmpty(pinyin)) {
                    record.setPinyin(pinyin);
                } else {
                    record.setPinyin("#"); // 设置名字中不能转换成拼音的特殊数值的拼音为 #
                }
            } catch (PinyinException e) {
                LogUtils.e("转换拼音出错", e);
                record.setPinyin("#"); // 设置名字中不能转换成拼音的特殊数值的拼音为 #
            }
        }
        // Case-insensitive order by pinyin; "#" sorts before any letter because '#' comes before
        // 'a' in character order.
        Collections.sort(lstUserRecords, new Comparator<UserEntity>() {
            @Override
            public int compare(UserEntity o1, UserEntity o2) {
                return o1.getPinyin().compareToIgnoreCase(o2.getPinyin());
            }
        });
        for (UserEntity record : lstUserRecords) {
            // Because the list is sorted, each letter gets one header placed before its first
            // contact: pinyin starting l, l, z gives rows [L header, c1, c2, Z header, c3] and
            // head letters [L, Z].
            String headLetter = record.getPinyin().substring(0, 1).toUpperCase();
            if (!lstHeadLetters.contains(headLetter)) {
                // Header rows are type 2 with null data; StickyItemDecoration is built with type 2
                // and the click handler skips null data.
                listLetter.add(new StickyHeadEntity(null, 2, headLetter));
                lstHeadLetters.add(headLetter);
            }
            listLetter.add(new StickyHeadEntity<>(record, 1, ""));
        }
        ((ContactListAdapter) adapter).addData(listLetter);

        // The index bar shows the same letters, in the same order, as the header rows.
        indexbar.setIndexs(lstHeadLetters);
    }

    private void initAdapter() {
        // The adapter is built only once; later calls change nothing.
        if (adapter == null) {
            adapter = new ContactListAdapter(acty, listLetter4Show);
            adapter.setOnLoadMoreListener(this, rvList);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // i is the adapter position, which matches the row list that holds both
                    // headers and contacts.
                    final UserEntity record = ((StickyHeadEntity<UserEntity>) adapter.getData().get(i)).getData();
                    if (null == record) {   // 如果点击内容为sticky head
                        return;
                    }
                    // 弹出 底部操作框
                    final PopMenuDialog dialog = new PopMenuDialog(getActivity());
                    dialog.setTitle(record.getName());
                    final String cellPhone = record.getCellphone();
                    // The call action is added only when the contact has a non-empty cell phone
                    // number.
                    if (!TextUtils.isEmpty(cellPhone))
                        dialog.addItemAction(new PopItemAction(getString(R.string.call), PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                            @Override
                            public void onClick() {
                                com.sp.appplatform.tools.CommonTools.call(cellPhone, (BaseActivity) acty);
                            }
                        }));
                    dialog.addItemAction(new PopItemAction(getString(R.string.send_email), PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                        @Override
                        public void onClick() {
                            MailEntity mail = new MailEntity();
                            mail.setReceiver(record.getName());
                            Intent intent =  new Intent(acty, MailDetailActivity.class);
                            // Opens the mail screen in create mode with the receiver set to the
                            // contact's name.
                            intent.putExtra("ACT","CREATE");
                            intent.putExtra("entity",mail);
                            startActivity(intent);
                        }
                    })).addItemAction(new PopItemAction(getString(R.string.user_profile), PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                        @Override
                        public void onClick() {
                            Intent intent = new Intent(getActivity(), UserProfileActivity.class);
                            intent.putExtra("eNum", record.geteNum());
                            startActivity(intent);
                        }
                    }));
                    // The message action is offered only when chat is enabled at runtime.
                    if (RuntimeParams.isHaveChat()) {
                        dialog.addItemAction(new PopItemAction("发送消息", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                            @Override
                            public void onClick() {
                                IucpUtils.openImPage(getContext(), record);
                            }
                        }));
                    }
                    dialog.addItemAction(new PopItemAction(getString(R.string.cancel), PopItemAction.PopItemStyle.Cancel));
                    dialog.show();
                }
            });
            adapter.setEmptyView(vNoData);
            rvList.setAdapter(adapter);
            // Replaces the manager set in init with the field the index bar scrolls.
            rvList.setLayoutManager(layoutManager);

            rvList.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            // Pins rows of item type 2, the header type built in assemblyData, inside letterShc.
            rvList.addItemDecoration(new StickyItemDecoration(letterShc, 2));
            // Load more stays off; the address book is not requested page by page.
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }


    /**
     * Null unless setOnDataLoadedListener was called; when null, assemblyData reports nothing.
     */
    private OnDataLoadedListener onDataLoadedListener;

    /**
     *  当数据加载完毕后的回调
     */
    public interface OnDataLoadedListener {
        /**
         *  @param count 有多少联系人被加载了
         */
        void onDataLoaded(int count);
    }
    /**
     * Must be called before init runs to receive the count of the cached render.
     */
    public void setOnDataLoadedListener(OnDataLoadedListener onDataLoadedListener) {
        this.onDataLoadedListener = onDataLoadedListener;
    }
}
