/*
 * Hosts a tabbed report for one project: it reads the project from the launching Intent, builds
 * seven report fragments that each receive the project number, and binds them to a ViewPager with
 * a sliding tab strip. The action bar offers a detail link and a favourite toggle. The toggle
 * flips the local flag at once, calls the server, and then either updates the label and icon or
 * restores the flag if the call fails.
 */
package com.sp.baselibrary.qzgt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.baselibrary.R;
import com.sp.baselibrary.R2;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.qzgt.adapter.MainFragmentPagerAdapter;
import com.sp.baselibrary.qzgt.entity.ProjectInfoEntity;
import com.sp.baselibrary.qzgt.fragment.report.general.BiddingAnalyseFragment;
import com.sp.baselibrary.qzgt.fragment.report.general.PartnerFragment;
import com.sp.baselibrary.qzgt.fragment.report.general.QAndAFragment;
import com.sp.baselibrary.qzgt.fragment.report.general.agreement.analyse.AgreementAnalyseMainFragment;
import com.sp.baselibrary.qzgt.fragment.report.general.formalities.SingleFormalitiesFragment;
import com.sp.baselibrary.qzgt.fragment.singleproject.InvestmentControlFragment;
import com.sp.baselibrary.qzgt.fragment.singleproject.ProjectProgressFragment;
import com.sp.baselibrary.qzgt.message.RefreshDataMessageEvent;
import com.sp.baselibrary.qzgt.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.tools.FlowDetailManagement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 项目报表。
 *
 */
public class SingleProjectReportMainActivity extends BaseActivity {

    /**
     * The views below are filled in by the view binding before init runs, and are cleared again on
     * unbind.
     */
    @BindView(R2.id.viewpager)
    protected ViewPager viewpager;
    @BindView(R2.id.slidingTabLayout)
    protected SlidingTabLayout slidingTabLayout;
    @BindView(R2.id.llRightMenus)
    protected LinearLayout llRightMenus;
    @BindView(R2.id.tv_detail)
    TextView tvDetail;
    @BindView(R2.id.tv_favorite)
    TextView tvFavorite;
    @BindView(R2.id.iv_favorite)
    ImageView ivFavorite;

    /**
     * Fragments and tab titles are appended in the same order, so index i in both lists describes
     * the same tab.
     */
    protected List<BaseFragment> lstFragments = new ArrayList<>();
    protected List<String> lstTableNames = new ArrayList<>();
    protected MainFragmentPagerAdapter fragmentPagerAdapter;//VP适配器
    /**
     * Record id of the project; it is only forwarded to the detail screen, so a missing extra
     * leaves it null without failing here.
     */
    private String rid;
    private String prjNumber;
    private ProjectInfoEntity projectInfoEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These are assigned before super.onCreate, so any use of them while the base class is
        // being created sees the custom title bar settings.
        titleBarBg = R.drawable.shape_title_bar_bg;
        titleBarTextColor = R.color.white;
        isShowCustomStatusBarElevation = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        rid = getIntent().getStringExtra("rid");
        // The "project" extra is required: without it, projectInfoEntity is null and the next line
        // throws.
        projectInfoEntity = getIntent().getParcelableExtra("project");
        prjNumber = projectInfoEntity.getProjNum();
        setTitleText(projectInfoEntity.getProjName());

        // The initial label and icon come from the entity's favourite flag, for example true gives
        // "取消关注" and fav_on.
        tvFavorite.setText(projectInfoEntity.isFavourited()?"取消关注":"关注");
        ivFavorite.setImageResource(projectInfoEntity.isFavourited()?R.mipmap.fav_on:R.mipmap.fav_off);

        // A limit of 7 pages on each side covers all six other tabs, so no fragment is torn down
        // while swiping.
        viewpager.setOffscreenPageLimit(7);

        lstTableNames.add("投资控制");
        lstTableNames.add("手续分析");
        lstTableNames.add("招标分析");
        lstTableNames.add("工程进度");
        lstTableNames.add("合同资金");
        lstTableNames.add("质量安全");
        lstTableNames.add("往来单位");

        // One Bundle instance is shared as the arguments of the first six fragments; the last one
        // gets its own copy below.
        Bundle bundle=new Bundle();
        bundle.putString("prjNumber", prjNumber);//传递参数

        // Lazy loading is turned off only for the first tab, which is the page shown when the
        // screen opens.
        BaseFragment f1 = new InvestmentControlFragment().setLazeLoad(false);
        f1.setArguments(bundle);
        lstFragments.add(f1);

        BaseFragment f2 = new SingleFormalitiesFragment();
        f2.setArguments(bundle);
        lstFragments.add(f2);

        BaseFragment f3 = new BiddingAnalyseFragment();
        f3.setArguments(bundle);
        lstFragments.add(f3);

        BaseFragment f4 = new ProjectProgressFragment();
        f4.setArguments(bundle);
        lstFragments.add(f4);

        BaseFragment f5 = new AgreementAnalyseMainFragment();
        f5.setArguments(bundle);
        lstFragments.add(f5);

        BaseFragment f6 = new QAndAFragment();
        f6.setArguments(bundle);
        lstFragments.add(f6);

        BaseFragment f7 = new PartnerFragment();
        Bundle bundle1=new Bundle();
        bundle1.putString("prjNumber", prjNumber);
        f7.setArguments(bundle1);//传递参数
        lstFragments.add(f7);

        // The adapter receives both lists, so their sizes and order must stay in step when a tab
        // is added or removed.
        fragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), lstFragments, lstTableNames);
        viewpager.setAdapter(fragmentPagerAdapter);

        initPagerTabStrip();
    }

    /**
     * 设置头部
     */
    protected void initPagerTabStrip() {
        // The titles are passed as an array that is sized exactly to the list.
        slidingTabLayout.setViewPager(viewpager, lstTableNames.toArray(new String[lstTableNames.size()]));
    }

    @Override
    protected int getContentView() {
        return R.layout.project_activity_base_viewpager;
    }


    @OnClick({R2.id.tv_detail,R2.id.tv_favorite,R2.id.iv_favorite})
    public void onViewClicked(View view) {
        // A single handler serves three views, so it branches on the id of the view that was
        // clicked.
        if(view.getId()==R.id.tv_detail) {

            Intent intent = FlowDetailManagement.getTableDetailWithTableMenuActivity(acty);
            intent.putExtra("tid", "P_PIM_Project_Info");
            intent.putExtra("rid", rid);
            intent.putExtra("prjNumber", prjNumber);
            intent.putExtra("ACT", "DETAIL");
            intent.putExtra("title", "项目信息");
            acty.startActivity(intent);


        }else if(view.getId()==R.id.tv_favorite||view.getId()==R.id.iv_favorite) {
            // The flag is flipped before the request is sent. For example, true gives isAdd false
            // and act "delete", and the fail callback puts it back.
            final boolean isAdd = !projectInfoEntity.isFavourited();
            projectInfoEntity.setFavourited(isAdd);
            final String act = isAdd ? "add" : "delete";
            BaseHttpRequestUtilInApp.favouriteProject(act, projectInfoEntity.getProjNum(), projectInfoEntity.getProjName(), projectInfoEntity.getProjId(), 0,new BaseHttpRequestUtilInApp.SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    // Other screens are told through EventBus that favourites changed, and only
                    // after the server accepts the change.
                    EventBus.getDefault().post(new RefreshDataMessageEvent("关注项目"));
                    // The label and icon follow act, captured when the click happened, not the
                    // entity's current flag.
                    if (act.equals("add")) {
                        ((BaseActivity) acty).showToastShort("关注成功");
                        tvFavorite.setText("取消关注");
                        ivFavorite.setImageResource(R.mipmap.fav_on);
                    } else {
                        ((BaseActivity) acty).showToastShort("取消关注成功");
                        tvFavorite.setText("关注");
                        ivFavorite.setImageResource(R.mipmap.fav_off);
                    }
                }
            }, new BaseHttpRequestUtilInApp.FailCallback() {
                @Override
                public void onFail(String msg) {
                    // The flag is restored to its pre-click value; the label and icon were never
                    // changed, so they still match it.
                    projectInfoEntity.setFavourited(!isAdd);
                    ((BaseActivity) acty).showSnackbarLong(msg);
                }
            },null);
        }
    }

}
