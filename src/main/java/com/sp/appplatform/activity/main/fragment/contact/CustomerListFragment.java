/*
 * Shows the signed-in user's customers as an alphabetical list grouped under sticky letter
 * headers, with a side index bar that jumps to each letter. initData fetches the customers and
 * tags each one with the pinyin initial of its name's first character. It sorts them and builds
 * one flat list in which a header entry comes before the first contact of each letter. A new
 * adapter is then attached to the RecyclerView. The header-letter list is shared state: the
 * grouping loop fills it, the index bar displays it, and onRefresh clears it before a reload. The
 * buttons start card or QR scanning, adding a contact, or a search screen; scan results return
 * through onActivityResult.
 */
package com.sp.appplatform.activity.main.fragment.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.bluemoon.cardocr.lib.bean.BusinessCardInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.lidroid.xutils.util.LogUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.R2;
import com.sp.appplatform.activity.contact.SearchCustomerActivity;
import com.sp.appplatform.activity.me.AddContactActivity;
import com.sp.appplatform.adapter.ContactListAdapter;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.QrOcrActivity;
import com.sp.baselibrary.activity.fragment.BaseListFragment;
import com.sp.baselibrary.customview.IndexBar;
import com.sp.baselibrary.customview.popmenudialog.PopItemAction;
import com.sp.baselibrary.customview.popmenudialog.PopMenuDialog;
import com.sp.baselibrary.customview.stickyitemdecoration.StickyHeadContainer;
import com.sp.baselibrary.customview.stickyitemdecoration.StickyItemDecoration;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.StickyHeadEntity;
import com.sp.baselibrary.entity.UserEntity;
import com.sp.baselibrary.push.jPush.PushForwardActivity;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.PermissionStrUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomerListFragment extends BaseListFragment {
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
    @BindView(R2.id.btn_add)
    Button ocrButton;
    @BindView(R2.id.btn_new)
    Button addButton;
    @BindView(R2.id.ll_btn)
    LinearLayout linearLayout;
    @BindView(R2.id.et_contact_search)
    EditText searchEditText;
    /**
     * Header letters already emitted, in the order they first appear. The grouping loop uses it to
     * skip duplicates, and it is also the list the index bar shows.
     */
    private List<String> lstHeadLetters = new ArrayList<>();
    /**
     * Replaced by the server's list on each successful load, then sorted in place by initial.
     */
    private List<UserEntity> lstUserRecords = new ArrayList<>();
    /**
     * Flat list handed to the adapter: header entries (type 2, data null, name set) interleaved
     * with contact entries (type 1, name ""). The index bar searches it by header name.
     */
    List<StickyHeadEntity<UserEntity>> listLetter4Show = new ArrayList<>();
    /**
     * The same manager is installed on the list and used by the index bar, so index jumps scroll
     * the list that is actually shown.
     */
    private LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    /**
     * Told the raw number of records after each successful load.
     */
    private AllContactListFragment.OnDataLoadedListener onDataLoadedListener;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_customer_list, container, false);
    }

    @Override
    protected void init() {
        // Set before super.init() runs at the end of this method, so the flag already holds when
        // the base setup runs.
        isNeedItemDecoration = false;
        letterShc.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int position) {
                // Guards against a position beyond the current data, for example after a reload
                // leaves fewer items.
                if (adapter.getData().size() > position) {
                    tvLetter.setText(((StickyHeadEntity) (adapter.getData().get(position))).getStickyHeadName());
                }
            }
        });
        initIndexBar();
        ocrButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera activity is only started once the permissions from rWCPermission are
                // granted. Otherwise the user is asked again with the given message.
                checkPermission(new CheckPermListener() {
                            @Override
                            public void superPermission() {
                                Intent intent = new Intent(getActivity(), QrOcrActivity.class);
                                intent.putExtra("iaCard", true);
                                // Request code 1 is the one onActivityResult checks before reading
                                // the scan or card result.
                                startActivityForResult(intent, 1);
                            }
                        }, R.string.ask_again,
                        PermissionStrUtils.rWCPermission());
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(acty, AddContactActivity.class);
                startActivity(intent);
            }
        });
        // A tap opens a separate search screen; the field itself does not filter this list.
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentSearch = new Intent(acty, SearchCustomerActivity.class);
                startActivity(intentSearch);
            }
        });
        // Called last, so the view listeners and index bar are wired before the base class setup
        // runs.
        super.init();
    }


    private void initIndexBar() {
        indexbar.setSelectedIndexTextView(tvToast);
        indexbar.setOnIndexChangedListener(new IndexBar.OnIndexChangedListener() {
            @Override
            public void onIndexChanged(String tag) {
                // Linear scan for the first entry whose header name equals the tapped letter.
                // Contact entries have an empty name, so only a header can match. If no header
                // matches, the list does not move.
                for (int i = 0; i < listLetter4Show.size(); i++) {
                    if (tag.equals(listLetter4Show.get(i).getStickyHeadName())) {
                        // Offset 0 puts the matched header at the very top of the list.
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
    }

    /**
     * Each call clears the flat lists and reloads everything. The request always passes 0 and ""
     * whatever pageNum is. AutoDispose drops the subscription at ON_DESTROY, so callbacks never
     * run on a destroyed fragment.
     */
    @Override
    protected void initData(final int pageNum) {
        lstUserRecords.clear();
        listLetter4Show.clear();
        showLoadingDialog();
        BaseHttpRequsetUtisInAppV3.getCustomerList(0, "")
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<List<UserEntity>>>() {

                    @Override
                    public void onNext(ResEnv<List<UserEntity>> socialEntityResEnv) {
                        // Recorded before parsing; the refresh and load-more handling further down
                        // reads this field, not pageNum.
                        page = pageNum;
                        if (socialEntityResEnv != null && socialEntityResEnv.getContent() != null) {
                            lstUserRecords = socialEntityResEnv.getContent();
                            if (lstUserRecords != null) {
                                if (onDataLoadedListener != null) {
                                    // Receives the count before grouping, so header entries are
                                    // not included.
                                    onDataLoadedListener.onDataLoaded(lstUserRecords.size());
                                }
                                for (UserEntity userEntity : lstUserRecords) {
                                    try {
                                        String name = userEntity.getName();
                                        if (!TextUtils.isEmpty(name)) {
                                            // Only the name's first character is converted, so the
                                            // result is that character's short pinyin.
                                            String pinyin = PinyinHelper.getShortPinyin(name.substring(0, 1));
                                            if (!TextUtils.isEmpty(pinyin)) {
                                                // Lowercased only for the range check; the stored
                                                // value is upper-cased below.
                                                char firstLetter = Character.toLowerCase(pinyin.charAt(0));
                                                // Only an a–z initial, in either case, becomes a
                                                // letter header. Any other initial, an empty name
                                                // or a conversion error is grouped under "#".
                                                if (firstLetter >= 'a' && firstLetter <= 'z') {
                                                    userEntity.setPinyin(pinyin.toUpperCase());
                                                } else {
                                                    userEntity.setPinyin("#");
                                                }
                                            }
                                        } else {
                                            userEntity.setPinyin("#");
                                        }
                                    } catch (PinyinException e) {
                                        LogUtils.e("转换拼音出错", e);
                                        userEntity.setPinyin("#");
                                    }
                                }
                                // Sorts by the first character of the tag alone. Because "#" (35)
                                // is below 'A' (65), the "#" group comes first. Collections.sort
                                // is stable, so contacts with the same letter keep the server's
                                // order.
                                Collections.sort(lstUserRecords, new Comparator<UserEntity>() {
                                    @Override
                                    public int compare(UserEntity o1, UserEntity o2) {
                                        return o1.getPinyin().charAt(0) - o2.getPinyin().charAt(0);
                                    }
                                });
                                // Walking the sorted list, a header is inserted the first time
                                // each letter appears. For example, tags #, A, A, B become: header
                                // #, contact, header A, contact, contact, header B, contact.
                                for (UserEntity userEntity : lstUserRecords) {
                                    String header = userEntity.getPinyin();
                                    if (!lstHeadLetters.contains(header)) {
                                        StickyHeadEntity<UserEntity> stickyHeadEntity = new StickyHeadEntity<>(null,
                                                2, header);
                                        listLetter4Show.add(stickyHeadEntity);
                                        lstHeadLetters.add(header);
                                    }
                                    listLetter4Show.add(new StickyHeadEntity(userEntity, 1, ""));
                                }
                            }
                        }
                        // A new adapter is built on every load, whether or not any records
                        // arrived.
                        adapter = new ContactListAdapter(acty, listLetter4Show);
                        if (lstUserRecords != null && lstUserRecords.size() > 0) {
                            // Load-more is switched off because the whole list comes in one
                            // request, but the listener is still registered.
                            adapter.setEnableLoadMore(false);
                            adapter.setOnLoadMoreListener(CustomerListFragment.this, rvList);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Header entries carry null data, so tapping a header yields
                                    // null and opens no dialog.
                                    final UserEntity record = (UserEntity) ((StickyHeadEntity) CustomerListFragment.this.adapter.getData().get(position)).getData();
                                    if (record != null) {
                                        PopMenuDialog dialog = new PopMenuDialog(getActivity());
                                        dialog.setTitle(record.getName());
                                        final String cellPhone = record.getCellphone();
                                        // The call action is offered only when a cellphone number
                                        // is present. The profile and cancel actions are always
                                        // added.
                                        if (!TextUtils.isEmpty(cellPhone)) {
                                            dialog.addItemAction(new PopItemAction(getString(R.string.call), PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                                                @Override
                                                public void onClick() {
                                                    CommonTools.call(cellPhone, (BaseActivity) acty);
                                                }
                                            }));
                                        }
                                        dialog.addItemAction(new PopItemAction(getString(R.string.user_profile), PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                                            @Override
                                            public void onClick() {
                                                // Opens this user's record through openTableRecord,
                                                // passing the user's id.
                                                openTableRecord("69", record.getUserId());
                                            }
                                        })).addItemAction(new PopItemAction(getString(R.string.cancel), PopItemAction.PopItemStyle.Cancel));
                                        dialog.show();
                                    }
                                }
                            });
                            rvList.setAdapter(adapter);
                            rvList.setLayoutManager(layoutManager);
                            rvList.setOverScrollMode(View.OVER_SCROLL_NEVER);
                            // Item type 2 is the type given to header entries, so headers are the
                            // items that pin into the sticky container.
                            rvList.addItemDecoration(new StickyItemDecoration(letterShc, 2));
                        } else {
                            // With no records, the adapter is attached without a click handler,
                            // layout manager or sticky decoration.
                            rvList.setAdapter(adapter);
                            if (pageNum == 1) {
                                ((ContactListAdapter) adapter).setNewData(lstUserRecords);
                            } else {
                                ((ContactListAdapter) adapter).addData((Collection) lstUserRecords);
                            }
                        }
                        // The index bar gets the letters in sorted order, since they were
                        // collected from the sorted list.
                        indexbar.setIndexs(lstHeadLetters);
                        // On the first page only the refresh spinner is stopped. On later pages,
                        // pull-to-refresh is re-enabled and the load-more footer is marked
                        // complete.
                        if (page == 1) {
                            swipeLayout.setRefreshing(false);
                            adapter.setEnableLoadMore(false);
                        } else {
                            swipeLayout.setEnabled(true);
                            adapter.loadMoreComplete();
                        }
                        // A short page ends load-more. For example, with countPerPage 20, a reply
                        // of 12 records calls loadMoreEnd.
                        if (lstUserRecords != null && socialEntityResEnv.getOptions().containsKey("countPerPage") && lstUserRecords.size() < (int) socialEntityResEnv.getOptions().get("countPerPage")) {
                            adapter.loadMoreEnd(false);
                        }
                        if (lstUserRecords == null || lstUserRecords.size() == 0) {
                            adapter.loadMoreEnd(false);
                        }
                        if (socialEntityResEnv != null && socialEntityResEnv.getOptions() != null) {
                            if (pageNum == 1 && socialEntityResEnv.getOptions().containsKey("count")) {
                                // The value is turned into a string first, so a count of "0"
                                // suppresses the total-records toast whatever its type.
                                if (!("" + socialEntityResEnv.getOptions().get("count")).equals("0")) {
                                    showToastShort(String.format("总共有 %s 条记录", socialEntityResEnv.getOptions().get("count")));
                                }
                            }
                        }
                    }

                    // Shows the error message, then resets the refresh or load-more state the same
                    // way onNext does, using pageNum. Returns whatever the base observer decides.
                    @Override
                    protected boolean handleError(AppException e) {
                        showSnackbarLong(e.getMsg() + "");
                        if (pageNum == 1) {
                            swipeLayout.setRefreshing(false);
                            if (adapter != null) {
                                adapter.setEnableLoadMore(false);
                            }
                        } else {
                            swipeLayout.setEnabled(true);
                            if (adapter != null) {
                                adapter.loadMoreFail();
                            }
                        }
                        return super.handleError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The loading dialog shown at the start of initData is closed here, after
                        // super.onComplete().
                        dismissLoadingDialog();
                    }
                });

    }

    @Override
    public void onRefresh() {
        // Must run before super.onRefresh() reloads. Otherwise the letters left from the previous
        // load would make the grouping loop skip every header.
        lstHeadLetters.clear();
        super.onRefresh();
    }

    /**
     * The listener is called from onNext with the size of each successfully loaded list.
     */
    public void setOnDataLoadedListener(AllContactListFragment.OnDataLoadedListener onDataLoadedListener) {
        this.onDataLoadedListener = onDataLoadedListener;
    }

    /**
     * Declares a callback that takes a record count; the setter above takes the same-named
     * interface of AllContactListFragment.
     */
    public interface OnDataLoadedListener {
        void onDataLoaded(int totalCount);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the scan button (request code 1) are handled here.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (data.getIntExtra("type", 0) == 1) {//扫码
                Bundle bundle = data.getExtras();
                // result_type 1 with a string forwards the scanned text to PushForwardActivity as
                // "data". A null string or result_type 2 shows the same failure snackbar.
                if (bundle.getInt("result_type") == 1) {
                    String qrcode = bundle.getString("result_string");
                    if (qrcode != null) {
                        Intent intent = new Intent(acty, PushForwardActivity.class);
                        intent.putExtra("data", qrcode);
                        startActivity(intent);
                    } else {
                        showSnackbarShort("二维码解析失败");
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    showSnackbarShort("二维码解析失败");
                }
            } else {
                // Any result other than type 1 is treated as a recognized business card. Its bean
                // is passed to AddContactActivity to prefill a new contact.
                BusinessCardInfo businessCardInfo = (BusinessCardInfo) data.getSerializableExtra("bean");
                Intent intent = new Intent(acty, AddContactActivity.class);
                intent.putExtra("data", businessCardInfo);
                startActivity(intent);
            }

        }
    }
}
