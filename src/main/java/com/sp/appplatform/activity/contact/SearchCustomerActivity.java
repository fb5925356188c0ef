/*
 * Searches customers by keyword over a list loaded once from the server. The search box calls
 * queryContact on every text change and submit, with no throttling and no server round trip.
 * queryContact refills lstResult from lstAllResult and hands it to the adapter. Until the load
 * succeeds, lstAllResult is null, so any search shows the no-data text.
 */
package com.sp.appplatform.activity.contact;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lidroid.xutils.util.LogUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.adapter.ContactListSearchAdapter;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

public class SearchCustomerActivity extends BaseActivity {
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.tv_no_data)
    TextView textView;
    private ContactListSearchAdapter adapter;
    /**
     * Full customer list from getAllContact; null until the first successful reply, and never
     * filtered itself.
     */
    List<UserEntity> lstAllResult;
    /**
     * Reused result list, cleared and refilled by each queryContact.
     */
    private List<UserEntity> lstResult;

    @Override
    protected int getContentView() {
        return R.layout.activity_search_contact;
    }

    @Override
    protected void init() {
        setTitleText("搜索客户");

        lstResult = new ArrayList<>();
        adapter = new ContactListSearchAdapter(lstResult, acty, true);
        rvResult.setAdapter(adapter);
        rvResult.setLayoutManager(new LinearLayoutManager(this));

        getAllContact();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit and change run the same filter; returning false lets SearchView do its
                // default handling.
                queryContact(query);

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                queryContact(newText);

                return false;
            }
        });
    }

    /**
     * Matches an entry when its name or post name contains the keyword. An empty keyword matches
     * every entry that has a name or post name, since "abc".contains("") is true. A missing name
     * or post name never matches.
     */
    private void queryContact(String keyWord){
        lstResult.clear();

        // 客户列表尚未加载完成时不进行过滤
        if (lstAllResult != null) {
            for (UserEntity resource : lstAllResult) {
                String name = resource.getName();
                String postName = resource.getPostname();
                if ((name != null && name.contains(keyWord)) || (postName != null && postName.contains(keyWord))){
                    LogUtils.e(resource.getName());

                    lstResult.add(resource);

                }
            }
        }

        // Toggles the no-data text by whether anything matched.
        if (lstResult.size() > 0){
            textView.setVisibility(View.GONE);
        }else {
            textView.setVisibility(View.VISIBLE);
        }
        adapter.setNewData(lstResult);
    }

    private void getAllContact() {
        // Requests the customer list with arguments 0 and "". When it arrives, the whole list is
        // shown in place of whatever the adapter held.
        BaseHttpRequestUtilInApp.getCustomerList(0, "", new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv env = (ResEnv) resObj;
                // An empty reply keeps lstAllResult as it was, so searches keep running over the
                // old data, or over none.
                if (env == null || env.getContent() == null) {
                    return;
                }
                // Unchecked cast: the content is taken to be a list of UserEntity.
                lstAllResult = (List<UserEntity>) env.getContent();
                adapter.setNewData(lstAllResult);
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String msg) {
                // A failure only shows the message; no retry is made.
                showSnackbarLong(msg);
            }
        }, acty);
    }


}
