/*
 * Builds a project-management screen with two tabbed pages: projects the user follows and all
 * projects. The header's back button is hidden, and its right icon opens project search. init()
 * uses the bound view fields directly, so binding must have filled them first. It pairs each page
 * fragment with the title at the same index before handing both to the pager adapter.
 */
package com.sp.baselibrary.qzgt.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.adapter.BaseFragmentPagerAdapter;
import com.sp.baselibrary.customview.NoScrollViewPager;
import com.sp.baselibrary.qzgt.ProjectSearchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProjectFavoriteMainFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    @BindView(R.id.ibRight)
    ImageView ibRight;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;


    private BaseFragmentPagerAdapter fragmentPagerAdapter;
    private List<BaseFragment> lstFragments = new ArrayList<>();
    /**
     * These titles are index-matched to lstFragments. Entry 0 labels FavouriteProjectFragment and
     * entry 1 labels ProjectAllFragment, so reordering one needs the same change in the other.
     */
    private String[] lstTitles = new String[]{"我关注的", "全部项目"};



    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_project_favorite_main, container, false);
    }

    @Override
    protected void init() {
        tvTitle.setText("项目管理");
        ibRight.setVisibility(View.VISIBLE);
        ibRight.setImageResource(R.mipmap.icon_white_search);
        //避免backgroundResource存在默认值
        ibRight.setBackgroundColor(0x0);
        ivBack.setVisibility(View.GONE);

        // Only the first page is built with setLazeLoad(false). The second keeps whatever
        // BaseFragment sets by default.
        lstFragments.add(new FavouriteProjectFragment().setLazeLoad(false));
        lstFragments.add(new ProjectAllFragment());
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        fragmentPagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), lstFragments, Arrays.asList(lstTitles));
        viewpager.setAdapter(fragmentPagerAdapter);
        // With two pages, each page has at most one neighbour, so a limit of 2 keeps both pages
        // attached while switching tabs.
        viewpager.setOffscreenPageLimit(2);
        // This must follow setAdapter, because SlidingTabLayout rejects a pager without an
        // adapter. It also rejects a title array whose length differs from the page count, which
        // is 2 here.
        tabLayout.setViewPager(viewpager, lstTitles);
    }


    @OnClick({R.id.tvRight, R.id.ibRight})
    void myOnClick(View view) {
        // Clicks on both tvRight and ibRight arrive here, but only ibRight has an action. A
        // tvRight click returns without effect.
        if (view.getId() == R.id.ibRight) {//搜索
            startActivity(new Intent(getActivity(), ProjectSearchActivity.class));
        }
    }
}
