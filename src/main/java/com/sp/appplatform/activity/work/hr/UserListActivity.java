/*
 * Lists staff records filtered by a status type passed in the intent, a page at a time. initData
 * builds a table query for that type, sends it, and turns each returned record, a list of named
 * fields, into a UserEntity. The first reply creates a CareUserAdapter whose item taps open
 * UserProfileActivity; later replies replace the data on page 1 or append it on later pages. The
 * shared page field tracks the last requested page and is stepped back when a load-more fails;
 * refresh and load-more each lock out the other while they run.
 */
package com.sp.appplatform.activity.work.hr;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.contact.UserProfileActivity;
import com.sp.appplatform.adapter.CareUserAdapter;
import com.sp.baselibrary.activity.BaseListActivity;
import com.sp.baselibrary.activity.fragment.BaseListFragment;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.entity.UserEntity;
import com.sp.baselibrary.enums.DataType;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class UserListActivity extends BaseListActivity {
    private List<UserEntity> lstUserEntities;
    protected BaseListFragment.OnRefreshCountListener onRefreshCountListener;
    String type;
    public static final String ARG_TYPE = "type";

    @Override
    protected void init() {
        // type comes from the launching intent and is used as both title and filter; initData
        // calls type.equals, so the extra must be present.
        type = getIntent().getStringExtra(ARG_TYPE);
        setTitleText(type);
        this.setDataType(DataType.Table);
        super.init();
    }

    @Override
    protected void initData(int pageNum) {
        TableListEntity.Request request = new TableListEntity.Request();
        page = pageNum;
        // Pages are zero-based on the server, so screen page 1 is sent as "0".
        request.setPage("" + (pageNum - 1));
        request.setTableid("职员管理");
        // One type value selects every record whose status differs from a fixed value; any other
        // type must match status exactly, with each quote doubled, so O'Hara is sent as 'O''Hara'.
        if (type.equals("在职员工"))
            request.setCondition("status != '离职员工'");
        else
            // 单引号转义，防止条件注入
            request.setCondition("status = '" + type.replace("'", "''") + "'");
        // Only these space-separated fields come back, ordered by id ascending so pages follow a
        // fixed order.
        request.setViewfield("eNum status ename postname deptname");
        request.setOrderfield("id");
        request.setOrderby("asc");
        showLoadingDialog();
        // AutoDispose ends the subscription at ON_DESTROY, so the callbacks below do not run on a
        // destroyed activity.
        BaseHttpRequsetUtisV3.queryTableList(request)
                .as(AutoDispose.<ResEnv<TableListEntity>>autoDisposable(AndroidLifecycleScopeProvider.from(this,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<TableListEntity>>() {
                    @Override
                    protected boolean handleError(AppException ex) {
                        // Appending "" turns a null message into the text "null" instead of
                        // passing null.
                        showSnackbarLong(ex.getMsg() + "");
                        if (pageNum == 1) {
                            swipeLayout.setRefreshing(false);
                            if (adapter != null)
                                adapter.setEnableLoadMore(true);
                        } else {
                            // A failed load-more steps page back, so a retry after page 3 fails
                            // asks for page 3 again.
                            UserListActivity.this.page = pageNum - 1;
                            swipeLayout.setEnabled(true);
                            if (adapter != null)
                                adapter.loadMoreFail();
                        }
                        return false;
                    }

                    @Override
                    public void onNext(ResEnv<TableListEntity> resEnv) {

                        // A new list is built for every reply; when content is non-null but has no
                        // records it stays empty, which clears the adapter on page 1 and triggers
                        // loadMoreEnd below.
                        lstUserEntities = new ArrayList<>();
                        if (resEnv.getContent() != null) {
                            List<List<TableListEntity.Field>> lstRecords = resEnv.getContent().getLstRecords();
                            if (lstRecords != null && lstRecords.size() > 0) {
                                // The swipe layout is re-enabled here only when records arrived,
                                // as well as in the page handling further down.
                                swipeLayout.setEnabled(true);
                                for (int i = 0, len = lstRecords.size(); i < len; i++) {
                                    List<TableListEntity.Field> lstEnFlds = lstRecords.get(i);
                                    UserEntity record = new UserEntity();
                                    for (int j = 0, len2 = lstEnFlds.size(); j < len2; j++) {
                                        TableListEntity.Field enfldItem = lstEnFlds.get(j);
                                        // Fields are matched on their enf name and unknown names
                                        // are ignored; a null enf would throw, since switching on
                                        // a null String does.
                                        switch (enfldItem.getEnf()) {
                                            case "enum":
                                                record.seteNum(enfldItem.getVal());
                                                break;
                                            case "ename":
                                                record.setName(enfldItem.getVal());
                                                break;
                                            case "deptname":
                                                record.setDeptname(enfldItem.getVal());
                                                break;
                                            case "postname":
                                                record.setPostname(enfldItem.getVal());
                                                break;
                                            case "status":
                                                record.setStatus(enfldItem.getVal());
                                                break;
                                        }
                                    }
                                    lstUserEntities.add(record);
                                }
                            }
                            // The adapter and its click and load-more listeners are created once,
                            // even from an empty first page, so the empty view can show.
                            if (adapter == null) {
                                adapter = new CareUserAdapter(acty, lstUserEntities, 0);
                                adapter.setEnableLoadMore(true);
                                adapter.setOnLoadMoreListener(UserListActivity.this, rvList);
                                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                        // The tapped item is read from the adapter's current data,
                                        // so positions stay correct after pages are appended.
                                        UserEntity userEntity = (UserEntity) adapter.getData().get(i);
                                        Intent intent = new Intent(UserListActivity.this.acty, UserProfileActivity.class);
                                        intent.putExtra("eNum", userEntity.geteNum());
                                        startActivity(intent);
                                    }
                                });
                                adapter.setEmptyView(vNoData);
                                rvList.setAdapter(adapter);
                            } else {
                                // Page 1 replaces the data, as after a refresh; later pages
                                // append.
                                if (lstUserEntities != null && pageNum != 1) {
                                    if (lstUserEntities != null) {
                                        adapter.addData(lstUserEntities);
                                    }
                                } else {
                                    adapter.setNewData(lstUserEntities);
                                }
                            }
                            // Page 1 ends the refresh spinner and turns load-more back on; later
                            // pages re-enable the swipe layout disabled in onLoadMoreRequested.
                            if (pageNum == 1) {
                                swipeLayout.setRefreshing(false);
                                adapter.setEnableLoadMore(true);
                            } else {
                                swipeLayout.setEnabled(true);
                                adapter.loadMoreComplete();
                            }
                            // A short page ends loading: with countPerPage 20 and 7 records
                            // returned, loadMoreEnd stops further requests.
                            if (lstUserEntities != null && resEnv.getOptions().containsKey("countPerPage")) {
                                if (lstUserEntities.size() < (Integer) resEnv.getOptions().get("countPerPage")) {
                                    adapter.loadMoreEnd(false);
                                }
                            }
                            if (lstUserEntities == null || lstUserEntities.size() == 0) {
                                adapter.loadMoreEnd(false);
                            }
                            if (resEnv != null && resEnv.getOptions() != null && pageNum == 1) {
                                if (resEnv.getOptions().containsKey("count") && !(resEnv.getOptions().get("count") + "").equals("0")) {
                                    if (onRefreshCountListener != null)// 刷新数据条数
                                        onRefreshCountListener.onRefreshCount((Integer) resEnv.getOptions().get("count"));
                                    // On page 1 with a non-zero count, a toast also shows the
                                    // total next to the type.
                                    showToastShort(String.format("总共有 %s 个 %s", resEnv.getOptions().get("count"), type));
                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The loading dialog shown before the request is closed once the stream
                        // completes.
                        dismissLoadingDialog();
                    }

                });
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.rlNoData) {
            page = 1;
            initData(page);
        }
    }

    @Override
    public void onRefresh() {
        // 刷新数据时不允许加载更多
        if (adapter != null)
            adapter.setEnableLoadMore(false);
        // Refresh always restarts at page 1, dropping any pages loaded so far when the reply
        // replaces the data.
        page = 1;
        initData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Disabling the swipe layout keeps a pull refresh from starting while this load-more is
        // pending.
        swipeLayout.setEnabled(false);
        // page advances inside initData when the request is sent, and steps back if it fails.
        initData(page + 1);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_attach_manage;
    }
}
