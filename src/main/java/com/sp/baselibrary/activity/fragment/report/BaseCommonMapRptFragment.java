/*
 * Shows a report's rows as locations on a map and filters them by a search keyword. init copies
 * the report's tid before the base map setup, then wires the title, the full-screen button and the
 * search box. Each search submit or clear stores the keyword and calls refresh. loadData rebuilds
 * lstGpsLocation from the report content, keeping only rows whose address or name contains the
 * keyword.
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
import android.widget.SearchView;
import android.widget.TextView;

import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.report.BaseFragmentSingleReportActivity;
import com.sp.baselibrary.entity.CommonGpsEntity;
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.entity.ReportEntity;

import java.util.List;

public class BaseCommonMapRptFragment extends BaseMapFragment {
    /**
     * Source of the map's rows; it is set once in the constructor and also handed to the
     * full-screen screen.
     */
    protected ReportEntity reportEntity;

    public BaseCommonMapRptFragment(ReportEntity reportEntity) {
        this.reportEntity = reportEntity;
    }

    protected TextView tvTitle;
    protected ImageButton ibFullScreen;

    @Override
    protected void init() {
        getArguments();
        // Assigned before super.init(), so tid already holds the report's id during the base
        // class's setup.
        tid = reportEntity.getTid();

        super.init();

        // The title and full-screen button are optional in the layout, and each is used only when
        // found.
        tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
        ibFullScreen = rootView.findViewById(R.id.ibFullScreen);
        if (ibFullScreen != null) {
            ibFullScreen.setOnClickListener(this);
        }

        if (tvTitle != null) {
            String title = reportEntity.getTitle();
            // A null or empty title hides the view instead of leaving a blank line.
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
        }

        searchView = (SearchView) rootView.findViewById(R.id.searchView);
        if (null != searchView) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false in both callbacks leaves the SearchView's default handling
                    // in place.
                    keyword = query;
                    refresh();
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Typing alone does not filter. Only clearing the box resets the keyword to
                    // empty and reloads all rows; non-empty text waits for submit.
                    if (TextUtils.isEmpty(newText)) {
                        keyword = "";
                        refresh();
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        acty.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // getArguments() must be non-null. The layout defaults to report_map, and a replacement
        // layout may leave out the title, button and search view.
        Bundle b = getArguments();
        int layoutId = b.getInt("layoutId", R.layout.report_map);
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    protected void loadData() {
        // The list is cleared first so repeated refreshes never duplicate points. An empty keyword
        // matches every row, since contains("") is always true; with the keyword Park, a row named
        // Central Park is kept. getAddress and getName must not return null.
        lstGpsLocation.clear();
        List<ReportCommonEntity> content = reportEntity.getContent();
        if (contentIsNotNull()) {
            for (ReportCommonEntity entity : content) {
                CommonGpsEntity item = new CommonGpsEntity(entity);
                if (item.getAddress().contains(keyword) || item.getName().contains(keyword)) {
                    lstGpsLocation.add(item);
                }
            }
        } else {
            lstGpsLocation.clear();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ibFullScreen) {
            Intent intent = new Intent(acty, BaseFragmentSingleReportActivity.class);
            intent.putExtra("layoutId", R.layout.fragment_full_map);
            intent.putExtra("ReportEntity", reportEntity);
            // Unlike the chart fragments, this opens without a shared-element transition and turns
            // on navigation and the user's own location in the larger map.
            intent.putExtra("isNavigateable", true);
            intent.putExtra("isshowmylocation", true);
            acty.startActivity(intent);
        }
    }


    /**
     * True only when the report, its content list and at least one row all exist.
     */
    protected boolean contentIsNotNull() {
        return reportEntity != null
                && reportEntity.getContent() != null
                && reportEntity.getContent().size() > 0;
    }
    /**
     * Found in init and stays null when the layout has no R.id.searchView, in which case the
     * keyword stays empty.
     */
    SearchView searchView;
    /**
     * Replaced when a query is submitted or cleared.
     */
    private String keyword = "";

}
