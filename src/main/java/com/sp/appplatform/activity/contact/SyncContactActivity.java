/*
 * Loads the address book from the server and shows it grouped by the upper-case initial of each
 * name's pinyin, with sticky letter headers and a side index bar. It also copies checked entries
 * into the phone's contacts. initData fetches the list, gives each entry a letter, sorts by it and
 * flattens the result into listLetter4Show, where a header item (type 2) precedes each letter's
 * entries (type 1). lstHeadLetters records which letters already have a header and also feeds the
 * index bar. The sync button writes each checked record as a new raw contact through the
 * ContentResolver.
 */
package com.sp.appplatform.activity.contact;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;
import android.view.View;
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
import com.sp.baselibrary.activity.BaseListActivity;
import com.sp.baselibrary.customview.IndexBar;
import com.sp.baselibrary.customview.stickyitemdecoration.StickyHeadContainer;
import com.sp.baselibrary.customview.stickyitemdecoration.StickyItemDecoration;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.StickyHeadEntity;
import com.sp.baselibrary.entity.UserEntity;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 同步手机通讯录
 *
 */
public class SyncContactActivity extends BaseListActivity {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.indexbar)
    IndexBar indexbar;
    @BindView(R.id.tv_letter)
    TextView tvLetter;
    @BindView(R.id.letter_shc)
    StickyHeadContainer letterShc;
    @BindView(R.id.tv_toast)
    TextView tvToast;

    /**
     * Created on the first non-empty load and kept for later loads.
     */
    ContactListSyncAdapter adapter;
    /**
     * Flat list shown by the adapter: a header holding the letter as its name, then that letter's
     * contacts, each wrapped with an empty head name.
     */
    List<StickyHeadEntity<UserEntity>> listLetter4Show = new ArrayList<>();
    /**
     * Letters already given a header, in the order met. It must be empty before a rebuild, or
     * repeated letters get no header; onRefresh clears it.
     */
    private List<String> lstHeadLetters = new ArrayList<>();
    private List<UserEntity> lstUserRecords = new ArrayList<>();

    private LinearLayoutManager layoutManager = new LinearLayoutManager(this);

    @Override
    protected int getContentView() {
        return R.layout.activity_sync_contact;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class already sees the value while creating the
        // screen.
        isShowCustomStatusBarElevation = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        setTitleText(getString(R.string.sync_contact));
        // Set before super.init, which runs last so the header callback, index bar and sync button
        // are wired first.
        isNeedItemDecoration = false;

        letterShc.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int position) {
                // The position is checked against the adapter size before the item is read; that
                // item's head name goes into the floating header.
                if (adapter.getData().size() > position) {
                    tvLetter.setText(((StickyHeadEntity) adapter.getData().get(position)).getStickyHeadName());
                }
            }
        });

        initIndexBar();
        initIbRight();

        //初始化数据
        super.init();
    }

    @Override
    protected void initData(final int clickType) {
        showLoadingDialog();

        BaseHttpRequsetUtisInAppV3.addrbookList("").as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<List<UserEntity>>>() {
                    @Override
                    public void onNext(ResEnv<List<UserEntity>> resEnv) {
                        // Pull-to-refresh is turned off once any reply arrives.
                        swipeLayout.setEnabled(false);

                        if (resEnv != null && resEnv.getContent() != null) {
                            // A reload builds the display list anew.
                            listLetter4Show.clear();
                            // lstUserRecords now refers to the reply's list, so the letter
                            // assignments and the sort below act on that list.
                            lstUserRecords = resEnv.getContent();

                            if (lstUserRecords != null) {
                                for (UserEntity resource :
                                        lstUserRecords) {
                                    try {
                                        // The sort key is the initial of the first character's
                                        // pinyin, upper-cased. An initial "z" or "Z" gives "Z". An
                                        // initial outside a to z in either case, an empty name or
                                        // result, or a conversion error, gives "#".
                                        String pinyinSurname = TextUtils.isEmpty(resource.getName()) ? "" : PinyinHelper.getShortPinyin(resource.getName().substring(0, 1));
                                        if (!TextUtils.isEmpty(pinyinSurname)){
                                            char c = Character.toLowerCase(pinyinSurname.charAt(0));
                                            if (c >= 'a' && c <= 'z'){
                                                resource.setPinyin(pinyinSurname.toUpperCase());
                                            }else {
                                                resource.setPinyin("#");
                                            }
                                        }else {
                                            resource.setPinyin("#");
                                        }
                                    } catch (PinyinException e) {
                                        LogUtils.e("转换拼音出错",e);

                                        resource.setPinyin("#");
                                    }
                                }

                                // 排序
                                Collections.sort(lstUserRecords, new Comparator<UserEntity>() {
                                    // Orders by the first character of the letter: "#" (35) sorts
                                    // before "A" (65) to "Z" (90), so the # group comes first.
                                    // Collections.sort is stable, so entries keep server order
                                    // within a letter.
                                    @Override
                                    public int compare(UserEntity o1, UserEntity o2) {
                                        return o1.getPinyin().charAt(0) - o2.getPinyin().charAt(0);
                                    }
                                });

                                // After sorting, each letter's entries are contiguous, so a new
                                // letter gets its header just before its first entry. Letters #,
                                // A, A, B give: header #, entry, header A, entry, entry, header B,
                                // entry.
                                for (UserEntity resource : lstUserRecords){
                                    String title = resource.getPinyin();
                                    if (!lstHeadLetters.contains(title)){
                                        // Item type 2 marks a header; the same value is passed to
                                        // StickyItemDecoration, which pins those items.
                                        StickyHeadEntity<UserEntity> titleEntity = new StickyHeadEntity<>(null, 2, title);
                                        listLetter4Show.add(titleEntity);
                                        lstHeadLetters.add(title);
                                    }

                                    listLetter4Show.add(new StickyHeadEntity<UserEntity>(resource, 1, ""));
                                }
                            }
                        }

                        // The adapter is created only on the first non-empty response and is bound
                        // to the list with headers. On refresh (clickType 1) the existing adapter
                        // gets the rebuilt list with headers; otherwise lstUserRecords is appended.
                        if (adapter == null && lstUserRecords != null && lstUserRecords.size() > 0) {
                            // 首次加载，创建 adapter
                            adapter = new ContactListSyncAdapter(acty, listLetter4Show);
                            adapter.setEnableLoadMore(false);
                            rvList.setAdapter(adapter);
                            rvList.setLayoutManager(layoutManager);

                            adapter.setEmptyView(vNoData);
                            rvList.addItemDecoration(new StickyItemDecoration(letterShc, 2));
                        } else if (adapter != null) {
                            // adapter 已存在，直接设置数据
                            if (clickType == 1) {
                                // 下拉刷新
                                adapter.setNewData(listLetter4Show);
                            } else {
                                // 上拉加载
                                adapter.addData((Collection) lstUserRecords);
                            }
                        }

                        // The index bar gets the header letters in list order.
                        indexbar.setIndexs(lstHeadLetters);
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        showSnackbarLong("" + e.getMsg());
                        // A failed refresh (clickType 1) stops the spinner. Any other failure
                        // re-enables swiping and reports load-more failure. The adapter is touched
                        // only if it exists.
                        if (clickType == 1) {
                            swipeLayout.setRefreshing(false);
                            if (adapter != null)
                                adapter.setEnableLoadMore(false);
                        } else {
                            swipeLayout.setEnabled(true);
                            if (adapter != null)
                                adapter.loadMoreFail();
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

    private void initIbRight() {
        tvRight.setText("同步");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens before the first load or when nothing is checked. Otherwise
                // every checked entry is written in turn on the UI thread, between showing and
                // hiding the loading dialog, and then the completion toast appears.
                if (adapter != null){
                    List<UserEntity> lstUserEntity = adapter.getLstCheckedRecords();

                    if (lstUserEntity != null && lstUserEntity.size() > 0){
                        showLoadingDialog();

                        for (UserEntity resource :
                                lstUserEntity) {
                            addToSystemContacts(resource);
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
        // Forgets the header letters so the next load builds a header for every letter again; the
        // base class refresh follows.
        lstHeadLetters.clear();

        super.onRefresh();
    }

    private void initIndexBar() {
        indexbar.setSelectedIndexTextView(tvToast);
        indexbar.setOnIndexChangedListener(new IndexBar.OnIndexChangedListener() {
            @Override
            public void onIndexChanged(String indexString) {
                // Linear search for the header whose name equals the picked letter; contact items
                // have an empty head name, so only headers match. The header is scrolled to the
                // top with offset 0; a letter with no header does nothing.
                for (int i = 0; i < listLetter4Show.size(); i++) {
                    if (indexString.equals(listLetter4Show.get(i).getStickyHeadName())) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
    }

    /**
     * Adds one entry as a new device contact: an empty RawContacts insert yields the ID that links
     * the name, phone and email Data rows. No existing contact is looked up, so syncing an entry
     * twice creates two contacts. The app needs the write-contacts permission for this.
     */
    public void addToSystemContacts(UserEntity uEntity){
        // 创建一个空的ContentValues
        ContentValues values = new ContentValues();
        // 向RawContacts.CONTENT_URI执行一个空值插入，目的是获取系统返回的rawContactId
        Uri rawContactUri = getContentResolver().insert(RawContacts.CONTENT_URI, values);
        long rawContactId = ContentUris.parseId(rawContactUri);
        // values is cleared between inserts, so no column from one row is carried into the next.
        values.clear();

        values.put(Data.RAW_CONTACT_ID, rawContactId);
        // 设置内容类型
        values.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);//这里主要指的是结构化姓名
        // 设置联系人姓名
        values.put(StructuredName.GIVEN_NAME, uEntity.getName());
        // 向联系人URI添加联系人姓名
        getContentResolver().insert(Data.CONTENT_URI, values);
        values.clear();

        // Phone and email rows are written only for non-empty values; the name row is always
        // written, even for an empty name.
        if (!TextUtils.isEmpty(uEntity.getCellphone())) {
            values.put(Data.RAW_CONTACT_ID, rawContactId);
            values.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
            // 设置联系人的电话号码
            values.put(Phone.NUMBER, uEntity.getCellphone());
            // 设置电话类型
            values.put(Phone.TYPE, Phone.TYPE_MOBILE);
            // 向联系人电话号码URI添加电话号码
            getContentResolver().insert(Data.CONTENT_URI, values);
            values.clear();
        }

        if (!TextUtils.isEmpty(uEntity.getEmail())) {
            // 添加Email
            values.put(Data.RAW_CONTACT_ID, rawContactId);
            values.put(Data.MIMETYPE, Email.CONTENT_ITEM_TYPE);
            // 设置联系人的邮箱
            values.put(Email.DATA, uEntity.getEmail());
            // 设置邮箱类型
            values.put(Email.TYPE, Phone.TYPE_MOBILE);
            // 向联系人URI添加邮箱
            getContentResolver().insert(Data.CONTENT_URI, values);
            values.clear();
        }
    }
}
