/*
 * Lists the logged-in employee's tasks for the current month and opens a task's table detail when
 * it is tapped. initData requests one page from the server. The first non-empty response builds
 * the adapter, and later responses replace the rows on page 1 or append them on other pages.
 * Failures are reported in a snackbar with the server message.
 */
package com.sp.appplatform.activity.work.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.appplatform.R;
import com.sp.appplatform.adapter.TaskMenuAdapter;
import com.sp.appplatform.entity.TaskMenuEntity;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.appplatform.tools.DateTools;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.fragment.BaseListFragment;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.tools.FlowDetailManagement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TaskListFragment extends BaseListFragment {

    /**
     * 工作菜单
     */
    List<TaskMenuEntity> lstTaskMenu = new ArrayList<>();

    @Override
    protected void init() {
        // Set before super.init() so the base list setup already sees it and adds no divider
        // decoration.
        isNeedItemDecoration = false;
        super.init();
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_base_list, viewGroup, false);
    }


    @Override
    protected void initData(int page) {
        Calendar calendar = Calendar.getInstance();
        // The month argument is the device's current time formatted as yyyy-MM, so each request
        // covers the current calendar month.
        BaseHttpRequestUtilInApp.getTaskList(RuntimeParams.getLoginInfoEntity().geteNum(),
                DateTools.format(calendar.getTime(), "yyyy-MM"),
                page,
                "",
                new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {
                        ResEnv<List<TaskMenuEntity>> resEnv = (ResEnv<List<TaskMenuEntity>>) resObj;
                        if (resEnv != null && resEnv.getContent() != null) {
                            // Holds only the latest page; appended pages live only in the adapter,
                            // which is why the click handler reads adapter.getData().
                            lstTaskMenu = resEnv.getContent();
                            // If the first response is empty, no adapter is created, and a later
                            // response gets another chance to create it.
                            if (adapter == null && lstTaskMenu != null && lstTaskMenu.size() > 0) {
                                adapter = new TaskMenuAdapter(acty, lstTaskMenu);
                                // Load-more paging is switched off on the adapter.
                                adapter.setEnableLoadMore(false);
                                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Reads from the adapter's data rather than lstTaskMenu,
                                        // because after appended pages a position can exceed the
                                        // size of the last page.
                                        TaskMenuEntity taskMenuEntity = (TaskMenuEntity) TaskListFragment.this.adapter.getData().get(position);
                                        Intent intent = FlowDetailManagement.getTableDetailActivity(acty);
                                        // The detail screen is keyed by a fixed table name in tid
                                        // and the task id in rid.
                                        intent.putExtra("tid", "工作任务管理");
                                        intent.putExtra("rid", taskMenuEntity.getId());
                                        intent.putExtra("title", "详细信息");
                                        acty.startActivity(intent);
                                    }
                                });
                                rvList.setAdapter(adapter);
                                rvList.setLayoutManager(new LinearLayoutManager(acty));
                                ((TaskMenuAdapter) adapter).setEmptyView(vNoData);
                            } else if (adapter != null) {
                                // Page 1 replaces the rows; any other page appends its rows after
                                // the existing ones.
                                if (page == 1) {
                                    ((TaskMenuAdapter) adapter).setNewData(lstTaskMenu);
                                } else {
                                    ((TaskMenuAdapter) adapter).addData(lstTaskMenu);
                                }
                            }

                        }
                    }
                },
                new BaseHttpRequestUtil.FailCallback() {
                    @Override
                    public void onFail(String msg) {
                        showSnackbarShort("获取任务列表失败：" + msg);
                    }
                },
                acty);
    }

}
