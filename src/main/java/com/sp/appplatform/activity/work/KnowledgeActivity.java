/*
 * Builds the knowledge screen: a title, two toolbar icons and a three-page tab pager. The search
 * icon opens QueryActivity and the add icon opens the detail activity that FlowDetailManagement
 * picks, both for table id "22". The pager holds two KnowledgeListFragment instances told apart by
 * the isAll argument, with a KnowledgeCategoryFragment between them. The tab layout takes its
 * titles from lstTitles, and both views come from the layout that getContentView returns.
 */
package com.sp.appplatform.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.work.fragment.KnowledgeCategoryFragment;
import com.sp.appplatform.activity.work.fragment.KnowledgeListFragment;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.activity.QueryActivity;
import com.sp.baselibrary.adapter.BaseFragmentPagerAdapter;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.tools.FlowDetailManagement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KnowledgeActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private BaseFragmentPagerAdapter fragmentPagerAdapter;
    /**
     * The adapter and the tab strip both pair these titles with lstFragments by index, so their
     * order must follow the order in which init adds the fragments.
     */
    private String[] lstTitles = {"全部", "分类", "收藏"};
    private List<BaseFragment> lstFragments;


    @Override
    protected void init() {
        setTitleText("知识");

        // Each icon keeps its width and fills the height of the menu bar.
        LinearLayout.LayoutParams hlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Only horizontal margins are set, from right_menu_hori_margin on both sides; this one
        // params object is passed to both icons below.
        hlp.setMargins((int) getResources().getDimension(R.dimen.right_menu_hori_margin), 0, (int) getResources().getDimension(R.dimen.right_menu_hori_margin), 0);
        ImageView ivQuery = new ImageView(this);
        ivQuery.setImageResource(R.mipmap.search);

        ivQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The query screen gets a request naming table "22", readonly set to false and its
                // own title.
                TableListEntity.Request request = new TableListEntity.Request();
                request.setTableid("22");
                Intent intent = new Intent(acty, QueryActivity.class);
                intent.putExtra("request", request);
                intent.putExtra("readonly", false);
                intent.putExtra("title", "知识搜索");
                startActivity(intent);
            }
        });
        ImageView add = new ImageView(this);
        add.setImageResource(R.mipmap.ico_add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // FlowDetailManagement decides which activity opens; it receives table id "22",
                // record id "0" and the CREATE action.
                Intent intent = FlowDetailManagement.getTableDetailActivity(acty);
                intent.putExtra("tid", "22");
                intent.putExtra("rid", "0");
                intent.putExtra("ACT", "CREATE");
                intent.putExtra("title", "新增");
                acty.startActivity(intent);
            }
        });
        // The icons are added in this order, so search sits to the left of add.
        llRightMenus.addView(ivQuery, hlp);
        llRightMenus.addView(add, hlp);


        lstFragments = new ArrayList<>();
        Bundle bundle1 = new Bundle();
        bundle1.putBoolean("isAll", true);
        KnowledgeListFragment allFragment = new KnowledgeListFragment();
        // Only this first page calls setLazeLoad(false); the third page keeps the fragment's
        // default.
        allFragment.setLazeLoad(false);
        allFragment.setArguments(bundle1);
        lstFragments.add(allFragment);//==全部
        lstFragments.add(new KnowledgeCategoryFragment());//===分类
        //==收藏
        Bundle bundle2 = new Bundle();
        bundle2.putBoolean("isAll", false);
        KnowledgeListFragment collectFragment = new KnowledgeListFragment();
        collectFragment.setArguments(bundle2);
        lstFragments.add(collectFragment);


        fragmentPagerAdapter = new BaseFragmentPagerAdapter<>(getSupportFragmentManager(), lstFragments, Arrays.asList(lstTitles));
        viewpager.setAdapter(fragmentPagerAdapter);
        // With three pages, a limit of two keeps every page alive whichever tab is shown, so
        // switching tabs does not rebuild a fragment.
        viewpager.setOffscreenPageLimit(2);

        // Called after the adapter is set, and given the same titles array the adapter got.
        tabLayout.setViewPager(viewpager, lstTitles);

    }



    @Override
    protected int getContentView() {
        return R.layout.activity_common_multi_data_list;
    }
}
