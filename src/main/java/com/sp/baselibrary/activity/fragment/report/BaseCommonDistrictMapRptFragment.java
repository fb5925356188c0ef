/*
 * Displays report content as district levels on a map built on BaseDistrictMapFragment. loadData
 * takes the city from the report's map4pass, falling back to a default city. It fills
 * mapDistrictLevels with each row's attr1 name and its attr2 parsed as an integer, and installs a
 * marker listener that opens the table data list for the tapped district. init runs the parent
 * init, then binds the full-screen button and shows the title only when one is set. The
 * full-screen button opens the map in a single-report activity.
 */
package com.sp.baselibrary.activity.fragment.report;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.report.BaseFragmentSingleReportActivity;
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.entity.ReportEntity;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.tools.CommonTools;

import java.util.List;

public class BaseCommonDistrictMapRptFragment extends BaseDistrictMapFragment {

    protected ImageButton ibFullScreen;
    protected ReportEntity reportEntity;
    protected TextView tvTitle;

    public BaseCommonDistrictMapRptFragment(ReportEntity entity) {

        this.reportEntity = entity;
    }

    @Override
    protected void init() {

        getArguments();

        super.init();

        tvTitle = rootView.findViewById(R.id.tvTitle);

        ibFullScreen = rootView.findViewById(R.id.ibFullScreen);
        if (ibFullScreen != null) {
            ibFullScreen.setOnClickListener(this);
        }
        // The title view is optional in the layout, and it is hidden when the report has no title.
        if (tvTitle != null) {
            if (!TextUtils.isEmpty(reportEntity.getTitle())) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(reportEntity.getTitle());
            } else {
                tvTitle.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        acty.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The layout id comes from arguments, defaulting to report_map.
        int resid = getArguments().getInt("layoutId", R.layout.report_map);

        return inflater.
                inflate(resid, container, false);
    }


    @Override
    protected void loadData() {
        List<ReportCommonEntity> entities = reportEntity.getContent();
        // getMap4pass must be non-null. A missing map or city key leaves sCity unchanged, and an
        // empty value then becomes the default city.
        if (reportEntity.getMap4pass().getMap() != null) {
            sCity = (String) reportEntity.getMap4pass().getMap().get("city");
        }

        if (TextUtils.isEmpty(sCity)) {
            sCity = "贵阳市";
        }

        //动态给地图赋值
        if (contentIsNotNull()) {
            mapDistrictLevels.clear();
            for (ReportCommonEntity entity : entities) {
                // Rows with the same attr1 name keep the last row's level.
                mapDistrictLevels.put(entity.getAttr1(), CommonTools.string2Int(entity.getAttr2()));
            }
        } else {
            mapDistrictLevels.clear();
        }

        onMarkerClickListener = new OnMarkerClickListener() {
            @Override
            public void onMarkerClick(String title) {
                jump2DataList(title);
            }
        };
    }

    /**
     * 跳转表单数据列表
     */
    protected void jump2DataList(String title) {
        // A missing title or a missing report tid stops here with a message, even if a row carries
        // its own tid.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(reportEntity.getTid())) {
            showSnackbarLong("数据来源于多张表单，暂不支持查看数据列表");
            return;
        }
        // Only names present in mapDistrictLevels go on. The first row whose attr1 equals the
        // title builds the request, preferring the row's tid over the report's and adding its
        // condition when set. The list then opens read-only.
        if (contentIsNotNull() && !TextUtils.isEmpty(title) && mapDistrictLevels.containsKey(title)) {
            for (ReportCommonEntity entity : reportEntity.getContent()) {
                if (title.equals(entity.getAttr1())) {
                    TableListEntity.Request request = new TableListEntity.Request();
                    request.setTableid(TextUtils.isEmpty(entity.getTid()) ? reportEntity.getTid() : entity.getTid());
                    if (!TextUtils.isEmpty(entity.getCondition())) {
                        request.setCondition(entity.getCondition());
                    }
                    Intent intent = new Intent(acty, CommonDataListActivity.class);
                    intent.putExtra("request", request);
                    intent.putExtra("title", reportEntity.getTitle());
                    intent.putExtra("readonly", true);
                    startActivity(intent);
                    break;
                }
            }
        } else {
            showSnackbarLong("无数据，不能查看数据列表");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ibFullScreen) {
            Intent intent = new Intent(acty, BaseFragmentSingleReportActivity.class);
            intent.putExtra("layoutId", R.layout.fragment_full_map);
            intent.putExtra("ReportEntity", reportEntity);
            // The full-screen map is opened without navigation and with the user's location shown.
            intent.putExtra("isNavigateable", false);
            intent.putExtra("isshowmylocation", true);
            acty.startActivity(intent);
        }

    }

    /**
     * True only for a non-null report with at least one content row.
     */
    protected boolean contentIsNotNull() {
        return reportEntity != null && reportEntity.getContent() != null && reportEntity.getContent().size() > 0;
    }

}
