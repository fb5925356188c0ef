/*
 * Shows the server-side address book as a letter-grouped list and lets the user copy checked
 * entries into the phone's contacts. After the contacts permission is granted, initData fetches
 * the users and gives each an upper-case initial (or "#"), sorts by it, and flattens the result
 * into header rows plus contact rows in listLetter4Show. That one list feeds the adapter, the
 * sticky header callback and the index bar's scroll lookup. The sync button reads the adapter's
 * checked records and writes each through addToSystemContacts, which inserts one raw contact and
 * its data rows.
 */
package com.sp.appplatform.activity.main.fragment.contact;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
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

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.lidroid.xutils.util.LogUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.adapter.ContactListSyncAdapter;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.baselibrary.activity.fragment.BaseListFragment;
import com.sp.baselibrary.customview.IndexBar;
import com.sp.baselibrary.customview.stickyitemdecoration.StickyHeadContainer;
import com.sp.baselibrary.customview.stickyitemdecoration.StickyItemDecoration;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.StickyHeadEntity;
import com.sp.baselibrary.entity.UserEntity;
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

/**
 * 同步手机通讯录
 */
public class SyncContactsFragment extends BaseListFragment {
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
    @BindView(R.id.tvSync)
    TextView tvSync;


    /**
     * Created on the first non-empty load and reused afterwards; the sync button and sticky
     * callback do nothing useful while it is null.
     */
    ContactListSyncAdapter adapter;
    /**
     * Flattened rows in display order: type 2 headers carry only a letter, and type 1 rows carry a
     * contact with an empty head name.
     */
    List<StickyHeadEntity<UserEntity>> listLetter4Show = new ArrayList<>();
    //记录已经生成的字母头
    private List<String> lstHeadLetters = new ArrayList<>();
    /**
     * Replaced by each server response; the initials are written into these records in place
     * before sorting.
     */
    private List<UserEntity> lstUserRecords = new ArrayList<>();

    /**
     * The same manager is set on rvList and used by the index bar, so index scrolling moves the
     * visible list.
     */
    private LinearLayoutManager layoutManager = new LinearLayoutManager(acty);

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sync_contacts, container, false);
    }

    @Override
    protected void init() {
        // Listeners and the flag are set before delegating to the base init, which runs last.
        isNeedItemDecoration = false;
        //设置吸顶 View
        letterShc.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                // Guards against a sticky position beyond the current rows, e.g. during a data
                // swap.
                if (adapter.getData().size() > pos) {
                    //设置显示内容
                    tvLetter.setText(((StickyHeadEntity) adapter.getData().get(pos)).getStickyHeadName());
                }
            }
        });
        initIndexBar();
        initIbRight();
        super.init();
    }

    @Override
    protected void initData(int pageNum) {

        // The request is only sent from the permission callback, so nothing loads until contacts
        // access is granted.
        checkPermission(new CheckPermListener() {
            @Override
            public void superPermission() {
                showLoadingDialog();
                // The subscription is tied to ON_DESTROY, so a response arriving after the
                // fragment is destroyed is not delivered.
                BaseHttpRequsetUtisInAppV3.addrbookList("").as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(SyncContactsFragment.this,
                        Lifecycle.Event.ON_DESTROY))).subscribe(new ApiObserver<ResEnv<List<UserEntity>>>() {

                    @Override
                    public void onNext(ResEnv<List<UserEntity>> resEnv) {
                        // Pull-to-refresh is turned off once data arrives; only a failed later
                        // page turns it back on.
                        swipeLayout.setEnabled(false);
                        if (resEnv != null && resEnv.getContent() != null) {
                            // Both lists are cleared before rebuilding so a repeated load does not
                            // duplicate headers or rows.
                            listLetter4Show.clear();
                            lstHeadLetters.clear();
                            lstUserRecords = resEnv.getContent();
                            if (lstUserRecords != null) {
                                for (UserEntity record : lstUserRecords) {
                                    try {
                                        // Only the first character of the name decides the group.
                                        // Its short pinyin is used when it starts with a letter
                                        // a–z in either case; anything else, including an empty
                                        // name or result, goes to "#".
                                        String pingying = TextUtils.isEmpty(record.getName()) ? "" : PinyinHelper.getShortPinyin(record.getName().substring(0, 1));
                                        if (!TextUtils.isEmpty(pingying)) {
                                            // Example: for a name starting with 张, the short
                                            // pinyin "z" passes the range check and is stored as
                                            // "Z".
                                            char tempc = Character.toLowerCase(pingying.charAt(0));
                                            if (tempc >= 'a' && tempc <= 'z') {
                                                record.setPinyin(pingying.toUpperCase());
                                            } else {
                                                record.setPinyin("#");
                                            }
                                        } else {
                                            record.setPinyin("#");
                                        }

                                    } catch (PinyinException e) {
                                        LogUtils.e("转换拼音出错", e);
                                        record.setPinyin("#");
                                    }
                                }
                                //开始进行排序
                                Collections.sort(lstUserRecords, new Comparator<UserEntity>() {

                                    @Override
                                    public int compare(UserEntity o1, UserEntity o2) {
                                        // Orders by the stored initial only; "#" (35) sorts before
                                        // "A" (65), and the sort is stable, so names sharing a
                                        // letter keep their server order.
                                        return o1.getPinyin().charAt(0) - o2.getPinyin().charAt(0);
                                    }
                                });
                                //循环，均填充数据
                                for (UserEntity record : lstUserRecords) {
                                    String pingying = record.getPinyin();
                                    // Because the list is sorted, a letter is first seen at the
                                    // start of its group, so each group gets exactly one header,
                                    // e.g. A, A, B gives [head A, A1, A2, head B, B1].
                                    if (!lstHeadLetters.contains(pingying)) {
                                        StickyHeadEntity<UserEntity> headEntity = new StickyHeadEntity<>(null, 2, pingying);
                                        listLetter4Show.add(headEntity);
                                        lstHeadLetters.add(pingying);
                                    }
                                    listLetter4Show.add(new StickyHeadEntity<UserEntity>(record,
                                            1,
                                            ""));
                                }
                            }
                        }
                        // An empty first result creates no adapter, so the empty view is not
                        // attached until some load returns at least one record.
                        if (adapter == null &&
                                lstUserRecords != null && lstUserRecords.size() > 0) {
                            adapter = new ContactListSyncAdapter(acty, listLetter4Show);
                            adapter.setEnableLoadMore(false);
                            rvList.setAdapter(adapter);
                            rvList.setLayoutManager(layoutManager);
                            adapter.setEmptyView(vNoData);
                            // The 2 matches the item type used for header rows, so only those pin
                            // to the top.
                            rvList.addItemDecoration(new StickyItemDecoration(letterShc, 2));
                        } else if (adapter != null) {
                            // The adapter is given the rebuilt header/contact rows for any page.
                            adapter.setNewData(listLetter4Show);
                        }
                        // Letters were added in sorted order, so the index bar lists them in list
                        // order.
                        indexbar.setIndexs(lstHeadLetters);
                    }


                    /**
                     * 自己处理错误
                     *
                     * @param appException
                     */
                    @Override
                    protected boolean handleError(AppException appException) {
                        showSnackbarLong("" + appException.getMsg());
                        // A first-page failure just stops the refresh spinner; a later-page
                        // failure re-enables pull-to-refresh and marks load-more as failed.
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
                        return false;
                    }


                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                    }
                });
            }
        }, R.string.ask_again, PermissionStrUtils.contactsPermission());
    }

    private void initIbRight() {
        tvSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens without an adapter or with no checked records; otherwise every
                // record is inserted in turn before the dialog closes and the toast shows.
                if (adapter != null) {
                    List<UserEntity> lstCheckedRecords = adapter.getLstCheckedRecords();
                    if (lstCheckedRecords != null && lstCheckedRecords.size() > 0) {
                        showLoadingDialog();
                        for (UserEntity record : lstCheckedRecords) {
                            addToSystemContacts(record);
                        }
                        dismissLoadingDialog();
                        showToastShort("同步完成");
                    }
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        // The header record is reset before the base refresh so the rebuild starts from no
        // letters.
        lstHeadLetters.clear();
        super.onRefresh();
    }

    private void initIndexBar() {
        //字母导航
        indexbar.setSelectedIndexTextView(tvToast);
        indexbar.setOnIndexChangedListener(new IndexBar.OnIndexChangedListener() {
            @Override
            public void onIndexChanged(String index) {
                // Only header rows have a non-empty head name, so the first match is the header of
                // the chosen letter, and offset 0 puts it at the top.
                for (int i = 0; i < listLetter4Show.size(); i++) {
                    //将列表的第一个对应字母元素滚到屏幕首行
                    if (index.equals(listLetter4Show.get(i).getStickyHeadName())) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
    }


    /**
     * Adds one phone contact: an empty raw contact row is inserted first, and its id links the
     * name, phone and email data rows to it.
     */
    public void addToSystemContacts(UserEntity record) {
        ContentValues values = new ContentValues();
        Uri uri = acty.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);
        // The id is the last path segment of the returned raw contact URI.
        long rawContactId = ContentUris.parseId(uri);
        // Cleared before each data row so no key from the previous insert carries over.
        values.clear();
        // For the phone row, 2 is the value of Phone.TYPE_MOBILE.
        Integer TYPE_PHONE = 2;
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, record.getName());
        acty.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        //移动号码
        if (!TextUtils.isEmpty(record.getCellphone())) {
            values.clear();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, record.getCellphone());
            values.put(ContactsContract.CommonDataKinds.Phone.TYPE, TYPE_PHONE);
            acty.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        }

        //邮箱
        if (!TextUtils.isEmpty(record.getEmail())) {
            values.clear();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.Email.DATA, record.getEmail());
            values.put(ContactsContract.CommonDataKinds.Email.TYPE, TYPE_PHONE);
            acty.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        }

    }


}
