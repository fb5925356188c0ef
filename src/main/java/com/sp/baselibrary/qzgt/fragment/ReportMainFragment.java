/*
 * Builds a reports screen of eight report pages in a ViewPager, with a sliding tab strip showing
 * one title per page. init() fills a title list and a fragment list in the same order and hands
 * both to MainFragmentPagerAdapter. It then links the tab strip to the pager through
 * initPagerTabStrip(). The fields and that method are protected, so a subclass can reuse this
 * setup or change how the tab strip is attached.
 */
package com.sp.baselibrary.qzgt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.qzgt.adapter.MainFragmentPagerAdapter;
import com.sp.baselibrary.qzgt.fragment.report.general.BiddingAnalyseFragment;
import com.sp.baselibrary.qzgt.fragment.report.general.InvestmentDistributionFragment;
import com.sp.baselibrary.qzgt.fragment.report.general.PartnerFragment;
import com.sp.baselibrary.qzgt.fragment.report.general.ProgressAnalyseFragment;
import com.sp.baselibrary.qzgt.fragment.report.general.ProjectSummaryFragment;
import com.sp.baselibrary.qzgt.fragment.report.general.QAndAFragment;
import com.sp.baselibrary.qzgt.fragment.report.general.agreement.analyse.AgreementAnalyseMainFragment;
import com.sp.baselibrary.qzgt.fragment.report.general.formalities.FormalitiesMainFragment;

import java.util.ArrayList;
import java.util.List;

public class ReportMainFragment extends BaseFragment {
    @BindView(R.id.viewpager)
    protected ViewPager viewpager;
    @BindView(R.id.slidingTabLayout)
    protected SlidingTabLayout slidingTabLayout;

    protected MainFragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Both lists are filled by init(). lstTableNames at index i is the tab title for lstFragments
     * at index i, so the two must hold the same count, eight here.
     */
    protected List<BaseFragment> lstFragments = new ArrayList<>();
    protected List<String> lstTableNames = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_main, container, false);
    }

    @Override
    protected void init() {
        // A limit of 8 keeps every page attached. With eight pages, the farthest page is seven
        // positions from any other, which is within the limit.
        viewpager.setOffscreenPageLimit(8);

        // Titles are added in the same order as the fragments below. For example, the third title
        // pairs with FormalitiesMainFragment.
        lstTableNames.add("项目汇总");
        lstTableNames.add("投资分布");
        lstTableNames.add("手续分析");
        lstTableNames.add("招标分析");
        lstTableNames.add("合同分析");
        lstTableNames.add("进度分析");
        lstTableNames.add("质量安全");
        lstTableNames.add("往来单位");

        // Only the first page is built with setLazeLoad(false). The other seven keep
        // BaseFragment's default.
        lstFragments.add(new ProjectSummaryFragment().setLazeLoad(false));
        lstFragments.add(new InvestmentDistributionFragment());
        lstFragments.add(new FormalitiesMainFragment());
        lstFragments.add(new BiddingAnalyseFragment());
        lstFragments.add(new AgreementAnalyseMainFragment());
        lstFragments.add(new ProgressAnalyseFragment());
        lstFragments.add(new QAndAFragment());
        lstFragments.add(new PartnerFragment());

        fragmentPagerAdapter = new MainFragmentPagerAdapter(getChildFragmentManager(), lstFragments, lstTableNames);
        viewpager.setAdapter(fragmentPagerAdapter);
        viewpager.setClickable(false);

        // This is called last because the tab strip needs the adapter already set on the pager.
        // The title count must also match the eight pages.
        initPagerTabStrip();
    }

    protected void initPagerTabStrip() {
        // Converts the title list into the array form SlidingTabLayout takes. An override that
        // skips this call leaves the pager without linked tabs.
        slidingTabLayout.setViewPager(viewpager, lstTableNames.toArray(new String[lstTableNames.size()]));
    }
}
