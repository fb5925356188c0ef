/*
 * Shows a contact list grouped under sticky letter headers, with a side index bar for jumping to a
 * letter and an action menu for each contact. init() binds the views, builds the adapter, renders
 * the list held in PageCachingUtils, and then fetches the list again from the server. Both sources
 * pass through assemblyData(), which tags each contact with an upper-case pinyin initial or "#",
 * sorts by that tag, and puts one header row before each letter's contacts. The header rows drive
 * both the sticky header text and the index bar's scroll targets.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.lidroid.xutils.util.LogUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.contact.UserProfileActivity;
import com.sp.appplatform.activity.mail.MailDetailActivity;
import com.sp.appplatform.adapter.ContactListAdapter;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TopContactListFragment extends BaseListFragment {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_letter)
    TextView tvLetter;
    @BindView(R.id.letter_shc)
    StickyHeadContainer letterShc;
    @BindView(R.id.indexbar)
    IndexBar indexbar;
    @BindView(R.id.tv_toast)
    TextView tvToast;
    @BindView(R.id.et_contact_search)
    TextView tvSearch;

    /**
     * Row list handed to the adapter at construction. Header rows carry their letter as the sticky
     * head name and contact rows carry an empty one, which lets the index bar search this list by
     * name.
     */
    List<StickyHeadEntity<UserEntity>> listLetter4Show = new ArrayList<>();
    /**
     * This is the manager that initAdapter() installs on rvList. The index bar scrolls through
     * this instance, so it must stay the one attached to the list.
     */
    private LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contacts_list, container, false);
    }

    @Override
    protected void init() {
        // With this false, the divider branch below is skipped and rows get no divider decoration.
        isNeedItemDecoration = false;
        swipeLayout = rootView.findViewById(R.id.swipeLayout);
        rvList = rootView.findViewById(R.id.rvList);
        // Empty-state view that the adapter shows when it has no rows; tapping it goes to this
        // fragment's click handler.
        vNoData = acty.getLayoutInflater().inflate(R.layout.layout_no_data, (ViewGroup) acty.findViewById(R.id.listRoot), false);
        setNoDataRes();
        swipeLayout.setOnRefreshListener(this);
        vNoData.setOnClickListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        //设置下拉刷新距离
        swipeLayout.setDistanceToTriggerSync(600);
        // This manager is replaced in initAdapter() by the layoutManager field.
        LinearLayoutManager manager = new LinearLayoutManager(acty);
        rvList.setLayoutManager(manager);
        if (isNeedItemDecoration) {
            rvList.addItemDecoration(new SimpleDividerItemDecoration(acty, R.drawable.list_gray_block_divider, CommonTools.dip2px(acty, 1f)));
        }

        letterShc.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                // Guards against a position beyond the current rows, for example while the list is
                // empty.
                if (adapter.getData().size() > pos) {
                    tvLetter.setText(((StickyHeadEntity) adapter.getData().get(pos)).getStickyHeadName());
                }
            }
        });
        // initAdapter() must run before assemblyData(), which casts and calls the adapter and
        // would fail on null. Cached rows are shown first so the list is not blank while the
        // request in initData() is pending.
        initIndexBar();
        initAdapter();
        assemblyData(PageCachingUtils.getInstance().getTopContactListUserEntityList());
        initData(page);
    }

    private void initIndexBar() {
        // The search field in this layout is hidden.
        tvSearch.setVisibility(View.GONE);
        indexbar.setSelectedIndexTextView(tvToast);
        indexbar.setOnIndexChangedListener(new IndexBar.OnIndexChangedListener() {
            @Override
            public void onIndexChanged(String index) {
                // Finds the header row whose name equals the touched letter and puts it at the top
                // of the list. If no row matches, as when the rows were just cleared, nothing
                // scrolls.
                for (int i = 0; i < listLetter4Show.size(); i++) {
                    if (index.equals(listLetter4Show.get(i).getStickyHeadName())) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
    }

    private void initAdapter() {
        // Builds the adapter only once, so repeated init() calls keep the same listeners and
        // decorations.
        if (adapter == null) {
            adapter = new ContactListAdapter(acty, listLetter4Show);
            adapter.setOnLoadMoreListener(this, rvList);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // Header rows have null data, so tapping a header yields null and shows no
                    // menu.
                    final UserEntity record = ((StickyHeadEntity<UserEntity>) adapter.getData().get(position)).getData();
                    if (record != null) {
                        final PopMenuDialog dialog = new PopMenuDialog(getActivity());
                        dialog.setTitle(record.getName());
                        final String cellPhone = record.getCellphone();
                        // The call action is offered only when the contact has a non-empty cell
                        // phone.
                        if (!TextUtils.isEmpty(cellPhone)) {
                            dialog.addItemAction(new PopItemAction(getString(R.string.call), PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                                @Override
                                public void onClick() {
                                    // This CommonTools is the app module's class, not the imported
                                    // base-library one.
                                    com.sp.appplatform.tools.CommonTools.call(cellPhone, (BaseActivity) acty);
                                }
                            }));
                        }
                        dialog.addItemAction(new PopItemAction(getString(R.string.send_email), PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                            @Override
                            public void onClick() {
                                // Opens the mail screen with "ACT" set to "CREATE" and a new mail
                                // whose receiver is the contact's name.
                                MailEntity entity = new MailEntity();
                                entity.setReceiver(record.getName());
                                Intent intent = new Intent(acty, MailDetailActivity.class);
                                intent.putExtra("ACT", "CREATE");
                                intent.putExtra("entity", entity);
                                startActivity(intent);
                            }
                        })).addItemAction(new PopItemAction(getString(R.string.user_profile), PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                            @Override
                            public void onClick() {
                                Intent intent = new Intent(getActivity(), UserProfileActivity.class);
                                // The profile screen receives only the contact's eNum.
                                intent.putExtra("eNum", record.geteNum());
                                startActivity(intent);
                            }
                        }));
                        // The chat action is added only when RuntimeParams reports chat as
                        // available.
                        if (RuntimeParams.isHaveChat()) {
                            dialog.addItemAction(new PopItemAction("发送消息", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                                @Override
                                public void onClick() {
                                    IucpUtils.openImPage(getContext(), record);
                                }
                            }));
                        }
                        // The cancel item has no listener.
                        dialog.addItemAction(new PopItemAction(getString(R.string.cancel), PopItemAction.PopItemStyle.Cancel));
                        dialog.show();
                    }
                }
            });
            adapter.setEmptyView(vNoData);
            rvList.setAdapter(adapter);
            // Replaces the manager set in init() with the field that the index bar scrolls.
            rvList.setLayoutManager(layoutManager);
            rvList.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // Type 2 matches the header rows built in assemblyData(), so those rows stick inside
            // letterShc.
            rvList.addItemDecoration(new StickyItemDecoration(letterShc, 2));
            // Load more stays off, so no paging requests are triggered.
            adapter.setEnableLoadMore(false);
        }
    }


    /**
     * Rebuilds the grouped rows from content: it copies the list, caches the copy, gives each
     * contact a pinyin key, sorts by that key, and appends header and contact rows to the adapter.
     * Null content yields no rows and an empty index.
     */
    private void assemblyData(List<UserEntity> content) {
        // Clears the shown rows first, so each call replaces what was displayed rather than
        // appending to it.
        listLetter4Show.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        List<String> listIndex = new ArrayList<>();
        List<UserEntity> listUserEntity = new ArrayList<>();
        if (content != null) {
            listUserEntity.addAll(content);
        }
        // This local list, not the field of the same name, collects the new rows before they go to
        // the adapter.
        List<StickyHeadEntity<UserEntity>> listLetter4Show = new ArrayList<>();
        // The copy is cached so the next init() can show it before its own request returns.
        PageCachingUtils.getInstance().setTopContactListUserEntityList(listUserEntity);
        for (UserEntity ue : listUserEntity) {
            try {
                // An empty name, like an empty result, files under "#".
                String dbName = TextUtils.isEmpty(ue.getName()) ? "" : PinyinHelper.getShortPinyin(ue.getName().substring(0, 1));
                if (!TextUtils.isEmpty(dbName)) {
                    char i = Character.toLowerCase(dbName.charAt(0));
                    // Only ASCII a to z (97 to 122), in either case, counts as a letter. A name
                    // whose short pinyin starts with 'z' or 'Z' files under "Z". Any other first
                    // character files under "#".
                    if (i >= 97 && i <= 122) {
                        // For example, a short pinyin of "w" gives 'w' (119), which is in range,
                        // so the key is "W". A result of "3" gives 51, so the key is "#".
                        ue.setPinyin(dbName.toUpperCase());
                    } else {
                        ue.setPinyin("#");
                    }
                } else {
                    ue.setPinyin("#");
                }
            } catch (PinyinException e) {
                // A conversion failure affects only this contact, which files under "#", and the
                // loop continues.
                LogUtils.e("转换拼音出错", e);
                ue.setPinyin("#");
            }
        }
        Collections.sort(listUserEntity, new Comparator<UserEntity>() {  //这段代码把item排序
            @Override
            public int compare(UserEntity o1, UserEntity o2) {
                // Compares only the first character. '#' is 35 and 'A' to 'Z' are 65 to 90, so the
                // "#" group sorts first. Collections.sort is stable, so contacts with the same key
                // keep their incoming order.
                return o1.getPinyin().charAt(0) - o2.getPinyin().charAt(0);
            }
        });
        for (UserEntity ue : listUserEntity) {
            String firstLetter = ue.getPinyin();
            // Sorted keys are contiguous, so each key gets one header, placed before its first
            // contact. listIndex ends up in display order, e.g. ["#", "A", "W"].
            if (!listIndex.contains(firstLetter)) {
                listLetter4Show.add(new StickyHeadEntity(null, 2, firstLetter));
                listIndex.add(firstLetter);
            }
            // Contact rows use type 1 and an empty head name, so the index search never stops on
            // them.
            listLetter4Show.add(new StickyHeadEntity(ue, 1, ""));
        }
        ((ContactListAdapter) adapter).addData(listLetter4Show);
        // The index bar lists only the keys that have contacts.
        indexbar.setIndexs(listIndex);
    }

    @Override
    protected void initData(final int tempPage) {
        // When offline, the spinner is stopped and no request is made, which leaves the cached
        // rows in place. tempPage is not used.
        if (!AppNetworkMgr.isNetworkConnected(RuntimeParams.getAppContext())) {
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(false);
            return;
        }
        List<UserEntity> list = PageCachingUtils.getInstance().getTopContactListUserEntityList();
        // The loading dialog appears only when there is nothing cached to show.
        if (list == null || list.size() < 1) {
            showLoadingDialog();
        }


        // The request is tied to this fragment's lifecycle and disposed on ON_DESTROY, so its
        // callbacks do not reach a destroyed view.
        BaseHttpRequsetUtisInAppV3.getContactCollect(RuntimeParams.getLoginInfoEntity().geteNum())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<List<UserEntity>>>() {

                    @Override
                    public void onNext(ResEnv<List<UserEntity>> res) {
                        List<UserEntity> content = new ArrayList<>();

                        if (res != null) {
                            // A null response or null content becomes an empty list, and
                            // assemblyData() then clears the rows.
                            content.addAll(res.getContent() == null ? new ArrayList<UserEntity>() : res.getContent());
                        }

                        assemblyData(content);
                    }

                    @Override
                    protected boolean handleError(AppException exception) {
                        // The string concatenation turns a null message into the text "null".
                        showSnackbarLong("" + exception.getMsg());
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        // On completion, the dialog and the pull-to-refresh spinner are cleared
                        // and load more stays off.
                        super.onComplete();
                        dismissLoadingDialog();
                        swipeLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(false);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // When online, clears the displayed rows before the base class refreshes. assemblyData()
        // clears them again when new data arrives.
        if (AppNetworkMgr.isNetworkConnected(RuntimeParams.getAppContext())) {
            listLetter4Show.clear();
            adapter.notifyDataSetChanged();
        }
        super.onRefresh();
    }

}
