/*
 * Shows the projects matching a search condition and opens a project's detail screen on tap. The
 * condition string arrives as the "condition" extra, in the separator-joined form built by
 * ProjectSearchActivity, and is sent once to getprojectSingleReport. The list is not paged and
 * pull-to-refresh is off. A non-empty result gets a QzgtProjectListAdapter with a divider
 * decoration; an empty result or a failed request shows a message and closes the screen.
 */
package com.sp.baselibrary.qzgt;

import android.content.Intent;

import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseListActivity;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.qzgt.adapter.QzgtProjectListAdapter;
import com.sp.baselibrary.qzgt.adapter.ReportCommonEntityListAdapter;
import com.sp.baselibrary.qzgt.entity.ProjectInfoEntity;
import com.sp.baselibrary.qzgt.net.BaseHttpRequestUtilInApp;

import java.util.List;

/**
 * 查询结果
 */
public class ProjectListActivity extends BaseListActivity {

    /**
     * Replaced in init by the "condition" extra, which is null if the extra was not passed.
     */
    private String sCondition = "";

    /**
     * Typed as QzgtProjectListAdapter so setMyOnItemClickListener can be called; it hides the
     * inherited adapter field of the same name.
     */
    private QzgtProjectListAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_base_list;
    }

    @Override
    protected void init() {
        setTitleText("项目列表");
        sCondition = getIntent().getStringExtra("condition");
        isNeedItemDecoration = false;
        super.init();
        // Pull-to-refresh is turned off once the base setup has run; the list is loaded only once.
        swipeLayout.setEnabled(false);
    }

    @Override
    protected void initData(int pageNum) {

        // pageNum is passed on, but loadData always asks for page 1.
        loadData(pageNum);
    }

    // 加载数据
    private void loadData(final int pageNum) {
        // The second argument is an empty string here, while doSearch passes "1" and reads only
        // the record count from the options; this call reads the records from the content.
        BaseHttpRequestUtilInApp.getprojectSingleReport(1, "", sCondition, new BaseHttpRequestUtilInApp.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {
                        ResEnv<List<ReportCommonEntity>> env = (ResEnv) resObj;
                        // A missing envelope, missing content or zero records all lead to the
                        // toast-and-finish branch.
                        if (env != null && env.getContent() != null && env.getContent().size() != 0) {

                            List<ReportCommonEntity> list = env.getContent();

                            adapter = new QzgtProjectListAdapter(acty, R.layout.item_project, list);
                            adapter.setEnableLoadMore(false);
                            rvList.setAdapter(adapter);
                            // Items are separated by this divider drawable with a size argument of
                            // 3, in place of the base decoration that init switched off.
                            rvList.addItemDecoration(new SimpleDividerItemDecoration(acty,
                                    R.drawable.list_gray_block_divider, 3));

                            adapter.setMyOnItemClickListener(new ReportCommonEntityListAdapter.MyOnItemClickListener() {
                                @Override
                                public void onItemClick(ReportCommonEntity checkedRecords) {
                                    // The tapped record is wrapped in a ProjectInfoEntity, and its
                                    // attr5 value is sent as "rid" to
                                    // SingleProjectReportMainActivity.
                                    ProjectInfoEntity prjInfo = new ProjectInfoEntity(checkedRecords);
                                    String rid = checkedRecords.getAttr5();

                                    Intent intent = new Intent(acty, SingleProjectReportMainActivity.class);
                                    intent.putExtra("project", prjInfo);
                                    intent.putExtra("rid", rid);
                                    intent.putExtra("title", "项目详情");
                                    acty.startActivity(intent);
                                }
                            });
                        } else {
                            showToastShort("数据为空");
                            finish();
                        }
                    }
                },
                new BaseHttpRequestUtilInApp.FailCallback() {
                    @Override
                    public void onFail(String msg) {
                        // On failure the message is shown and the screen closes rather than
                        // staying on an empty list.
                        showSnackbarLong(msg);
                        finish();
                    }
                }, acty);
    }
}
