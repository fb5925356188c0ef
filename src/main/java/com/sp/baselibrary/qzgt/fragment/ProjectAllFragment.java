/*
 * Lists projects from one report request and opens a project detail screen when a row is tapped.
 * init puts a blank request into the arguments so the base list setup can run, then initData calls
 * getprojectSingleReport and builds the adapter on the first non-empty result. Later results
 * replace or extend lstRecords. A RefreshDataMessageEvent for the followed-projects table only
 * sets isNeedRefresh, and onResume does the reload through onRefresh once an adapter exists.
 * EventBus registration is added in onStart and removed in onDestroy.
 */
package com.sp.baselibrary.qzgt.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.fragment.CommonDataListFragment;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.qzgt.SingleProjectReportMainActivity;
import com.sp.baselibrary.qzgt.adapter.QzgtProjectListAdapter;
import com.sp.baselibrary.qzgt.adapter.ReportCommonEntityListAdapter;
import com.sp.baselibrary.qzgt.entity.ProjectInfoEntity;
import com.sp.baselibrary.qzgt.message.RefreshDataMessageEvent;
import com.sp.baselibrary.qzgt.net.BaseHttpRequestUtilInApp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectAllFragment extends CommonDataListFragment {

    /**
     * Declared here with the report entry type, so it hides the inherited lstRecords. Code in this
     * class reads and writes only this list.
     */
    private List<ReportCommonEntity> lstRecords;

    @Override
    public View initView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_base_list, viewGroup, false);
    }

    @Override
    protected void init() {

        // An empty request satisfies the base setup. The data itself comes from
        // getprojectSingleReport.
        TableListEntity.Request reqParams = new TableListEntity.Request();

        // Existing arguments are reused, so any values the caller already put there are kept next
        // to the request.
        Bundle bundle;
        if (getArguments() == null) {
            bundle = new Bundle();
        } else {
            bundle = getArguments();
        }
        bundle.putParcelable("request", reqParams);
        setArguments(bundle);
        // Runs after setArguments, so the base setup finds the request under the "request" key.
        super.init();
        // Pull-to-refresh stays off until the first successful response turns it on.
        swipeLayout.setEnabled(false);
    }

    @Override
    protected void initData(final int page) {
        // Always asks with the same fixed arguments. The page value is only stored after success.
        BaseHttpRequestUtilInApp.getprojectSingleReport(1,"","", new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                if (adapter != null) {
                    adapter.setEnableLoadMore(true);
                }
                swipeLayout.setEnabled(true);
                ProjectAllFragment.this.page = page;
                ResEnv<List<ReportCommonEntity>> res = (ResEnv<List<ReportCommonEntity>>) resObj;

                // A missing body stops the spinner but leaves any list already shown. On a first
                // load it leaves the list with no adapter.
                if (null == res || null == res.getContent()) {
                    // 获取数据返回失败
                    swipeLayout.setRefreshing(false);
                    if (adapter != null) {
                        adapter.isUseEmpty(true);
                    }
                } else {
                    List<ReportCommonEntity> lstReportInfo = res.getContent();
                    if (null !=lstReportInfo && lstReportInfo.size() > 0) {//有最新数据返回，可能少于期望数据
                        // Until this branch runs, rvList has no adapter, and onResume skips its
                        // refresh.
                        if (adapter == null) {
                            lstRecords = lstReportInfo;
                            adapter = new QzgtProjectListAdapter(acty, R.layout.item_project, lstRecords);
                            // The whole list comes in one response, so load-more is not used.
                            adapter.setEnableLoadMore(false);//直接展示全部
                            adapter.setOnLoadMoreListener(ProjectAllFragment.this, rvList);
                            rvList.addItemDecoration(new SimpleDividerItemDecoration(acty, R.drawable.list_gray_block_divider,3)); // item分割线
                            //设置 Item 点击事件
                            ((QzgtProjectListAdapter) adapter).setMyOnItemClickListener(new ReportCommonEntityListAdapter.MyOnItemClickListener() {//FIXME 考量是用项目名称作为唯一标识还是项目编号
                                @Override
                                public void onItemClick(ReportCommonEntity entity) {
                                    // The project and the rid extra both come from this one entry,
                                    // so the detail screen gets the id and the project data from
                                    // the same record.
                                    ProjectInfoEntity project = new ProjectInfoEntity(entity);
                                    // rid is attr5, the same value used as projId in
                                    // ProjectInfoEntity.
                                    String rid = entity.getAttr5();

                                    Intent intent = new Intent(acty, SingleProjectReportMainActivity.class);
                                    intent.putExtra("project", project);
                                    intent.putExtra("rid", rid);
                                    intent.putExtra("title", "项目详情");
                                    acty.startActivity(intent);
                                }
                            });
                            rvList.setAdapter(adapter);

                        } else {
                            // Page 1 replaces the list. Later pages append.
                            if (lstRecords == null || page == 1) {
                                lstRecords = lstReportInfo;
                            } else {
                                lstRecords.addAll(lstReportInfo);
                            }
                            // setNewData gives the adapter the current lstRecords object, after it
                            // was replaced or appended to.
                            adapter.setNewData(lstRecords);
                        }

                        // this.page was set from page a few lines above, so this test matches the
                        // page that was requested.
                        if (ProjectAllFragment.this.page == 1) {
                            swipeLayout.setRefreshing(false);
                            adapter.setEnableLoadMore(true);
                        } else {
                            swipeLayout.setEnabled(true);
                            adapter.loadMoreComplete();
                        }
                        // Any non-empty response ends load-more, even after page 1 turns it back
                        // on above.
                        if (adapter != null) {
                            adapter.loadMoreEnd(false);
                        }
                    }else{
                        //没有最新数据返回
                        swipeLayout.setRefreshing(false);
                        swipeLayout.setEnabled(true);
                        if (adapter != null) {
                            adapter.loadMoreEnd(false);
                        }
                    }
                }
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String msg) {
                // A failure does not touch swipeLayout's enabled state, so a failed first load
                // leaves pull-to-refresh off, as init set it.
                swipeLayout.setRefreshing(false);
                if (adapter != null) {
                    adapter.loadMoreComplete();
                }
                showSnackbarLong(msg);
            }
        }, acty);
    }

    /**
     * Set by the event handler on the main thread and read in onResume, so both run on the same
     * thread.
     */
    boolean isNeedRefresh = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDataMessageEvent(RefreshDataMessageEvent event) {
        // Reacts to changes in followed projects, because each entry carries its favourite flag in
        // attr4.
        if ("关注项目".equals(event.getTable())) {
            isNeedRefresh = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNeedRefresh) {
            if (adapter != null) {
                // Reload only once the adapter exists from a first load.
                onRefresh();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because onStart repeats while the fragment lives.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts from the first onStart until destruction, so events posted while the
        // fragment is in the background still set the flag, and the next onResume acts on it.
        EventBus.getDefault().unregister(this);
    }
}
