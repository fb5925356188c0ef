/*
 * Hosts two formalities pages in a ViewPager: the filterable list page and the web-view page. Two
 * radio buttons mirror the current page. Page swipes and radio clicks both go through setChecked,
 * which sets both buttons and the pager together so they stay in agreement.
 */
package com.sp.baselibrary.qzgt.fragment.report.general.formalities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.qzgt.adapter.MainFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 手续相关
 */
public class FormalitiesMainFragment extends BaseFragment {


    @BindView(5295)
    RadioButton rbHandle;
    @BindView(5308)
    RadioButton rbView;
    @BindView(5916)
    protected ViewPager viewpagerformalities;
    /**
     * Page order matters: index 0 is the list page and index 1 the web-view page, matching the
     * cases in setChecked.
     */
    protected List<BaseFragment> lstFragmentsAgreement = new ArrayList<>();
    protected MainFragmentPagerAdapter fragmentPagerAdapterAgreement;

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_formalities_main, viewGroup, false);
    }

    @Override
    protected void init() {
        initViewPager();
    }

    private void initViewPager() {
        // setLazeLoad is called with false on the list page only; the view page keeps its default.
        lstFragmentsAgreement.add(new FormalitiesHandleFragment().setLazeLoad(false));
        lstFragmentsAgreement.add(new FormalitiesViewFragment());
        fragmentPagerAdapterAgreement =
                new MainFragmentPagerAdapter(getChildFragmentManager(), lstFragmentsAgreement, new ArrayList<>());
        viewpagerformalities.setAdapter(fragmentPagerAdapterAgreement);

        // 设置滚动监听、页面选择监听
        viewpagerformalities.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Swiping routes through setChecked so the radio buttons follow the page the user
                // moved to.
                setChecked(arg0);
            }

        });
        // Selects the first page at startup so the buttons have a checked state before any swipe
        // or click.
        setChecked(0);
    }

    @OnClick({5295, 5308})
    void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.rbHandle) {
            setChecked(0);
        } else if (id == R.id.rbView) {
            setChecked(1);
        }
    }

    private void setChecked(int index) {
        // Indexes other than 0 and 1 match no case and change nothing.
        switch (index) {
            case 0:
                rbHandle.setChecked(true);
                rbView.setChecked(false);
                viewpagerformalities.setCurrentItem(0);
                break;
            case 1:
                rbHandle.setChecked(false);
                rbView.setChecked(true);
                viewpagerformalities.setCurrentItem(1);
                break;
        }
    }
}
