/*
 * Shows a project's investment-control report as a single list, loaded once from report type 4 of
 * BaseHttpRequestUtilInApp for the project number passed in the fragment arguments. On success the
 * largest attr2 value sets a scale for InvestmentControlAdapter. Tapping a row opens
 * CommonDataListActivity with a request built from that row's table id and condition.
 */
package com.sp.baselibrary.qzgt.fragment.singleproject;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.fragment.BaseListFragment;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.qzgt.adapter.InvestmentControlAdapter;
import com.sp.baselibrary.qzgt.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.tools.CommonTools;

import java.util.List;

public class InvestmentControlFragment extends BaseListFragment {

    // 项目唯一标识字符串
    private String prjNumber;
    private List<ReportCommonEntity> lstData;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_investment_control, container, false);
    }

    @Override
    protected void init() {
        // getArguments() must be non-null and carry "prjNumber", or the request goes out with a
        // null project number or this line throws.
        prjNumber = getArguments().getString("prjNumber");
        // Both fields are assigned before super.init(), so any base-class setup that reads them
        // during init sees these values.
        isNeedItemDecoration = false;
        super.init();
        // Runs after super.init(), which has to set up swipeLayout first; pull-to-refresh stays
        // off, so the only load is the one the base class starts.
        swipeLayout.setEnabled(false);
    }

    @Override
    protected void initData(final int reqType) {
        // reqType is not used: every call asks for report 4 with an empty second argument.
        BaseHttpRequestUtilInApp.getprojectSingleReport(4, "", prjNumber, new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv resEnv = (ResEnv) resObj;
                if (resEnv != null) {
                    lstData = (List<ReportCommonEntity>) resEnv.getContent();
                    if (lstData != null && lstData.size() > 0) {
                        // maxValue starts at 0, so only attr2 values above zero can raise it. For
                        // attr2 values "40", "120" and "80" the loop ends with 120.
                        float maxValue = 0;
                        for (ReportCommonEntity entity : lstData) {
                            if (CommonTools.string2Float(entity.getAttr2()) > maxValue) {
                                maxValue = CommonTools.string2Float(entity.getAttr2());
                            }
                        }
                        // The largest value is divided by 0.8 so it lands at 80% of the scale,
                        // e.g. 120 gives 150. If no value is above zero, the scale is 0.
                        adapter = new InvestmentControlAdapter(acty, lstData, (float) (maxValue / 0.8));
                        adapter.setEnableLoadMore(false);
                        rvList.setAdapter(adapter);
                        rvList.addItemDecoration(new SimpleDividerItemDecoration(acty, R.drawable.list_gray_block_divider, 3));
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                TableListEntity.Request request = new TableListEntity.Request();
                                // position indexes the lstData field, which is the same list the
                                // adapter was built from on this load.
                                request.setTableid(lstData.get(position).getTid());
                                request.setCondition(lstData.get(position).getCondition());
                                Intent intent = new Intent(acty, CommonDataListActivity.class);
                                intent.putExtra("request", request);
                                intent.putExtra("title", "数据列表");
                                startActivity(intent);
                            }
                        });
                    }
                }
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String errorMsg) {
                // On failure only the message is shown; any adapter already set stays in place.
                showSnackbarLong(errorMsg);
            }
        }, acty);
    }
}
