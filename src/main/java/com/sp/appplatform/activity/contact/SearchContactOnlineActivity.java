/*
 * Searches the address book by keyword: the list is seeded from the page cache, refreshed from the
 * server and filtered locally. Typed text goes out on the event bus as QueryEntity events and
 * reaches queryContact only through RxJavaUtils.throttleLastEvents with 800L. A submitted
 * non-empty query filters at once. baseData holds the full list that every search runs over, and
 * both subscriptions are disposed at ON_DESTROY.
 */
package com.sp.appplatform.activity.contact;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import android.widget.SearchView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.stuxuhai.jpinyin.ChineseHelper;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.lidroid.xutils.util.LogUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.adapter.ContactListSearchAdapter;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.baselibrary.PageCachingUtils;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.UserEntity;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.rxrelay3.utils.RxJavaUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class SearchContactOnlineActivity extends BaseActivity {
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.tv_no_data)
    TextView textView;
    private ContactListSearchAdapter adapter;
    /**
     * Full contact list that every search filters; filled from the cache and replaced by each
     * successful fetch.
     */
    private List<UserEntity> baseData = new ArrayList<>();
    private List<UserEntity> lstResult = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_search_contact;
    }

    public static void startSearchContactOnlineActivity(Activity activity){
        activity.startActivity(new Intent(activity,SearchContactOnlineActivity.class));
    }

    @Override
    protected void init() {
        setTitleText("搜索联系人");

        adapter = new ContactListSearchAdapter(lstResult, acty);
        rvResult.setAdapter(adapter);
        rvResult.setLayoutManager(new LinearLayoutManager(this));

        searchView.setSubmitButtonEnabled(true);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Empty submissions are ignored; returning false leaves SearchView to carry out
                // its default submit handling.
                if (!TextUtils.isEmpty(query)){
                    queryContact(query);
                }

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                LogUtils.e("asfsaffas=="+newText);
                // Typed text is not filtered here. It is posted on the bus, so for typing only the
                // throttled stream in queryObservable calls queryContact.
                RxBusUtils.post(new QueryEntity(newText));

                return false;
            }
        });

        queryObservable();

        // Cached contacts, when present, are shown straight away and become baseData, so search
        // works before the network reply; queryContact("") then fills the adapter with all of
        // them.
        List<UserEntity> lstAllContact = PageCachingUtils.getInstance().getAllContactListUserEntityList();
        if (lstAllContact != null){
            lstResult.addAll(lstAllContact);
            baseData.addAll(lstAllContact);

            queryContact("");
        }

        // The list is always refetched; getContacts shows the loading dialog only when nothing
        // came from the cache.
        getContacts("");
    }

    /**
     * 监听
     */
    private void queryObservable() {
        RxJavaUtils.throttleLastEvents(RxBusUtils.receive(QueryEntity.class), 800L)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<QueryEntity>() {
                    @Override
                    public void onNext(QueryEntity s) {
                        queryContact(s.getKeywords());
                    }
                });
    }

    private void queryContact(String keyWord){
        // With nothing loaded, a fetch is started and the method returns; when that fetch arrives
        // it shows the full list, not filtered by keyWord.
        if (baseData == null || baseData.size() < 1){
            getContacts("");
            return;
        }

        // The adapter is emptied first, so each search rebuilds the visible list from baseData.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        // An empty keyword, such as a cleared search box, shows the whole list and hides the
        // no-data text.
        if (StringUtils.isEmpty(keyWord)){
            adapter.addData(baseData);
            textView.setVisibility(View.GONE);
            return;
        }

        if (lstResult != null){
            // Each entry is tested by name substring first. Only when the keyword has no Chinese
            // characters are pinyin forms tried: initials, then full pinyin. For the name 张三 these
            // are "zs" and "zhangsan", so "zs" or "zhang" match; String.contains is
            // case-sensitive.
            for (UserEntity user : baseData) {
                String name = user.getName();
                if (name.contains(keyWord)) {
                    adapter.addData(user);
                }else if (!ChineseHelper.containsChinese(keyWord)){
                    try {
                        String shortName = PinyinHelper.getShortPinyin(name);
                        if (!StringUtils.isEmpty(keyWord)){
                            if (!StringUtils.isEmpty(shortName) && shortName.contains(keyWord)){
                                adapter.addData(user);
                                // continue skips the full-pinyin test, so an entry matched by its
                                // initials is added only once.
                                continue;
                            }
                        }

                        LogUtils.e("asfsaffas pinyin=="+shortName+"===>"+keyWord);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        String fullName = PinyinHelper.convertToPinyinString(name,"",PinyinFormat.WITHOUT_TONE);
                        if (!StringUtils.isEmpty(keyWord)){
                            if (!StringUtils.isEmpty(fullName) && fullName.contains(keyWord)){
                                adapter.addData(user);
                                continue;
                            }
                        }

                        LogUtils.e("asfsaffas22 pinyin=="+fullName+"===>"+keyWord);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        List<UserEntity> data = adapter.getData();
        if (data == null){
            data = new ArrayList<>();
        }
        if (data.size() > 0){
            textView.setVisibility(View.GONE);
        }else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取联系人列表
     * @param keyword
     */
    private void getContacts(String keyword) {
        // The dialog appears only when no list is on screen yet; a refresh over cached data stays
        // silent.
        if (baseData == null || baseData.size() < 1){
            showLoadingDialog();
        }

        BaseHttpRequsetUtisInAppV3.addrbookList(keyword).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<List<UserEntity>>>() {
                    @Override
                    public void onNext(ResEnv<List<UserEntity>> resEnv) {
                        // A reply without content keeps the current lists but shows the no-data
                        // text.
                        if (resEnv != null && resEnv.getContent() != null) {
                            List<UserEntity> lstUserRecords = resEnv.getContent();

                            if (lstUserRecords != null) {
                                // Both lists are replaced together, so the search base and the
                                // shown list stay in step. The shown list becomes the full result,
                                // whatever keyword was typed meanwhile.
                                lstResult.clear();
                                baseData.clear();

                                lstResult.addAll(lstUserRecords);
                                baseData.addAll(lstUserRecords);
                            }

                            if (lstResult.size() > 0){
                                textView.setVisibility(View.GONE);
                            }else {
                                textView.setVisibility(View.VISIBLE);
                            }
                            adapter.setNewData(lstResult);
                        } else {
                            textView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        showSnackbarLong("" + e.getMsg());

                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Bus event carrying search box text from onQueryTextChange to the throttled subscriber;
     * RxBusUtils.receive listens by this class.
     */
    class QueryEntity{
        String keywords;

        public QueryEntity(String keywords) {
            this.keywords = keywords;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }
    }
}
