/*
 * Searches the address book locally. The full contact list is fetched once when the screen starts,
 * and each name gets its short pinyin stored on the entity. Every query change or submit then
 * filters that list into lstResult by substring match on the name or the pinyin. Until the list
 * arrives, any query finds nothing and the no-data text is shown.
 */
package com.sp.appplatform.activity.contact;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.lidroid.xutils.util.LogUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.adapter.ContactListSearchAdapter;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.UserEntity;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class SearchContactActivity extends BaseActivity {

    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.tv_no_data)
    TextView textView;
    /**
     * Filtered results; the adapter is built on this list and refreshed with it after each query.
     */
    private List<UserEntity> lstResult;
    /**
     * 所有联系人列表
     */
    List<UserEntity> lstAllResult;

    private ContactListSearchAdapter adapter;

    @Override
    protected void init() {
        setTitleText("搜索联系人");
        lstResult = new ArrayList<>();
        adapter = new ContactListSearchAdapter(lstResult, acty);

        rvResult.setAdapter(adapter);
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        // The adapter first shows the full list when it arrives, then lstResult from the first
        // query on.
        getAllContact();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submit and every text change run the same filter; returning false keeps
                // SearchView's default handling.
                quertContact(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                quertContact(s);
                return false;
            }
        });
    }

    /**
     * Rebuilds lstResult from scratch with a case-sensitive substring match on name or short
     * pinyin, so an empty keyword matches every loaded contact.
     */
    private void quertContact(String keyWord) {
        lstResult.clear();
        // the contact list is still null until it has been loaded
        if (lstAllResult != null) {
            for (UserEntity entity : lstAllResult) {
                String name = entity.getName();
                String pinyin = entity.getPinyin();
                if (name.contains(keyWord) || pinyin.contains(keyWord)) {
                    LogUtils.e(entity.getName());
                    lstResult.add(entity);
                }
            }
        }

        // The no-data text is shown exactly when the filter found nothing.
        if (lstResult.size() > 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        adapter.setNewData(lstResult);
    }


    private void getAllContact() {
        showLoadingDialog();
        BaseHttpRequsetUtisInAppV3.addrbookList("")
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<List<UserEntity>>>() {
                    @Override
                    public void onNext(ResEnv<List<UserEntity>> resp) {
                        if (resp != null && resp.getContent() != null) {
                            lstAllResult = resp.getContent();
                            for (UserEntity entity : lstAllResult) {
                                try {
                                    // getShortPinyin gives the initial letters of the name's
                                    // pinyin, so a query such as "zs" can find a name by its
                                    // initials. A conversion failure is logged and leaves that
                                    // contact's pinyin unset.
                                    String pinyin = PinyinHelper.getShortPinyin(entity.getName());
                                    entity.setPinyin(pinyin);
                                } catch (PinyinException e) {
                                    LogUtils.e("", e);
                                }
                            }
                            adapter.setNewData(lstAllResult);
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


    @Override
    protected int getContentView() {
        return R.layout.activity_search_contact;
    }
}
