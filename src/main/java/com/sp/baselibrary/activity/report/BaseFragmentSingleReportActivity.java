/*
 * Shows a single report chart: it reads a ReportEntity from the "ReportEntity" intent extra,
 * chooses a fragment class by the entity's type and subtype, and adds that fragment to
 * llContainer. init assigns entity and llContainer before calling drawReport, which relies on
 * both. Subclasses override drawReport to change how the report is drawn.
 */
package com.sp.baselibrary.activity.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.activity.fragment.report.BaseCommonBarRptFragment;
import com.sp.baselibrary.activity.fragment.report.BaseCommonDistrictMapRptFragment;
import com.sp.baselibrary.activity.fragment.report.BaseCommonHorizontalBarRptFragment;
import com.sp.baselibrary.activity.fragment.report.BaseCommonLineRptFragment;
import com.sp.baselibrary.activity.fragment.report.BaseCommonMapRptFragment;
import com.sp.baselibrary.activity.fragment.report.BaseCommonPieRptFragment;
import com.sp.baselibrary.activity.fragment.report.BaseCommonScatterRptFragment;
import com.sp.baselibrary.activity.fragment.report.BaseCommonTextRptFragment;
import com.sp.baselibrary.entity.ReportEntity;

public class BaseFragmentSingleReportActivity extends BaseActivity {


    private ReportEntity entity;
    protected LinearLayout llContainer;

    @Override
    protected int getContentView() {
        return R.layout.activity_base_fragment_report;
    }

    @Override
    protected void init() {
        // drawReport reads this field, so it must be assigned before drawReport is called.
        entity = getIntent().getParcelableExtra("ReportEntity");
        llContainer = findViewById(R.id.llContainer);
        drawReport();
        // The title is only replaced when the entity has a non-empty title.
        if (!TextUtils.isEmpty(entity.getTitle())) {
            setTitleText(entity.getTitle());
        }
    }

    /**
     * 绘制图形
     * 覆写该方法，进行报表绘制逻辑改变
     */
    protected void drawReport() {
        BaseFragment fragment = null;
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (entity != null) {
            Bundle bundle = new Bundle();
            // layoutId defaults to 0 when the extra is absent. It is passed to the fragment in its
            // arguments together with the title.
            int layoutId = getIntent().getIntExtra("layoutId", 0);
            bundle.putInt("layoutId", layoutId);
            bundle.putString("title", entity.getTitle());
            // getType() must be non-null, since a switch on a null String throws
            // NullPointerException.
            switch (entity.getType()) {
                case "pie"://饼状图
                    fragment = new BaseCommonPieRptFragment(entity);
                    break;
                case "line"://折线图
                    fragment = new BaseCommonLineRptFragment(entity);
                    break;
                case "bar"://柱状图
                    // getSubType() must be non-null here. "horizontal" selects the horizontal bar
                    // chart, and any other subtype selects the standard bar chart.
                    if (entity.getSubType().equals("horizontal")) {//水平柱状图
                        fragment = new BaseCommonHorizontalBarRptFragment(entity);

                    } else {
                        fragment = new BaseCommonBarRptFragment(entity);
                    }
                    break;
                case "scatter"://散点图
                    fragment = new BaseCommonScatterRptFragment(entity);
                    break;
                case "map"://地图
                    // Only map fragments receive the navigation and my-location flags, and both
                    // default to false.
                    bundle.putBoolean("isNavigateable", getIntent().getBooleanExtra("isNavigateable", false));
                    bundle.putBoolean("isshowmylocation", getIntent().getBooleanExtra("isshowmylocation", false));
                    // "all" selects the full map, and any other subtype selects the district map.
                    if (entity.getSubType().equals("all")) {
                        fragment = new BaseCommonMapRptFragment(entity);
                    } else {
                        fragment = new BaseCommonDistrictMapRptFragment(entity);
                    }
                    break;
                case "text"://文本类
                    fragment = new BaseCommonTextRptFragment(entity);
                    break;
                // Unknown types fall back to the text fragment, so fragment is never null when
                // setArguments runs.
                default:
                    fragment = new BaseCommonTextRptFragment(entity);
                    break;

            }
            fragment.setArguments(bundle);
            // setLazeLoad(false) is applied before the transaction, so the flag is already set
            // when the fragment is attached.
            fragment.setLazeLoad(false);
            // add, not replace, is used here, so calling drawReport again stacks a second fragment
            // in llContainer.
            fragmentManager.beginTransaction()
                    .add(llContainer.getId(), fragment)
                    .commit();
        }
    }


}
