/*
 * Hosts three contract pages (basic info, settlement, payment) in a ViewPager with a row of three
 * radio buttons. init reads the optional project number and then builds the pager. Button clicks
 * and page swipes both go through setChecked, which checks one button and moves the pager to the
 * same index, keeping the two in step. When a project number exists, a single shared Bundle
 * carries it, with report index 5, to all three pages.
 */
package com.sp.baselibrary.qzgt.fragment.report.general.agreement.analyse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sp.baselibrary.R;
import com.sp.baselibrary.R2;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.qzgt.adapter.MainFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * description:合同分析Fragment
 */
public class AgreementAnalyseMainFragment extends BaseFragment {

    @BindView(R2.id.viewpageragreement)
    protected ViewPager viewpageragreement;

    @BindView(R2.id.rbInfo)
    RadioButton rbInfo;
    @BindView(R2.id.rbSettle)
    RadioButton rbSettle;
    @BindView(R2.id.rbPay)
    RadioButton rbPay;

    //合同界面Fragment对象
    protected MainFragmentPagerAdapter fragmentPagerAdapterAgreement;
    protected List<BaseFragment> lstFragmentsAgreement = new ArrayList<>();
    private String prjNumber = "";

    private final boolean isInited;

    public AgreementAnalyseMainFragment() {
        isInited = false;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_agreement_analyse_main, container, false);
    }

    @Override
    protected void init() {
        // A missing arguments Bundle gives "", while a Bundle without the key can give null;
        // initViewPager checks it with TextUtils.isEmpty, which covers both cases.
        prjNumber = getArguments() == null ? "" : getArguments().getString("prjNumber");
        initViewPager();
    }

    //初始化合同Fragment
    private void initViewPager() {

        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // recreate them or lose spinner choices.
        viewpageragreement.setOffscreenPageLimit(3);

        // The pages are added in the same order as setChecked's indexes: 0 info, 1 settle, 2 pay.
        lstFragmentsAgreement.add(new AgreementAnalyseInfoFragment().setLazeLoad(false));
        lstFragmentsAgreement.add(new AgreementAnalyseSettleFragment());
        lstFragmentsAgreement.add(new AgreementAnalysePayFragment());

        if (!TextUtils.isEmpty(prjNumber)) {
            //有工程编号时传给各子页面，index为5
            final Bundle bundle = new Bundle();
            bundle.putString("prjNumber", prjNumber);
            bundle.putInt("index", 5);

            // The same Bundle instance is given to every page; pages with no project number get no
            // arguments at all.
            for (BaseFragment fragment : lstFragmentsAgreement) {
                fragment.setArguments(bundle);
            }
        }

        fragmentPagerAdapterAgreement = new MainFragmentPagerAdapter(getChildFragmentManager(), lstFragmentsAgreement, new ArrayList<>());
        viewpageragreement.setAdapter(fragmentPagerAdapterAgreement);
        // Swipes call setChecked so the radio buttons follow the visible page.
        viewpageragreement.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setChecked(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Checks the first button at start to match the pager's first page.
        setChecked(0);
    }

    @OnClick({R2.id.rbInfo, R2.id.rbSettle, R2.id.rbPay})
    void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.rbInfo) {
            setChecked(0);
        } else if (id == R.id.rbSettle) {
            setChecked(1);
        } else if (id == R.id.rbPay) {
            setChecked(2);
        }
    }

    //合同：  0--基本信息 1--结算 2--支付
    private void setChecked(int item) {
        // An index outside 0 to 2 changes neither the buttons nor the page.
        switch (item) {
            case 0:
                rbInfo.setChecked(true);
                rbSettle.setChecked(false);
                rbPay.setChecked(false);
                viewpageragreement.setCurrentItem(0);
                break;
            case 1:
                rbInfo.setChecked(false);
                rbSettle.setChecked(true);
                rbPay.setChecked(false);
                viewpageragreement.setCurrentItem(1);
                break;
            case 2:
                rbInfo.setChecked(false);
                rbSettle.setChecked(false);
                rbPay.setChecked(true);
                viewpageragreement.setCurrentItem(2);
                break;
        }
    }
}
