/*
 * Runs a search over a set of search indexes fetched from the server. Each index becomes a tab and
 * a pager page whose fragment receives the index name, the keyword and a time filter as arguments.
 * The keyboard action and the cancel text read the keyword, and the time chips set the filter;
 * both rebuild every page through initViewPager. posi remembers the last chosen tab so that a
 * rebuild returns to it. Until the index list arrives, a rebuild does nothing.
 */
package com.sp.appplatform.activity.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lidroid.xutils.util.LogUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.activity.fragment.BaseSearchListFragment;
import com.sp.baselibrary.activity.fragment.SearchPersonFragment;
import com.sp.baselibrary.adapter.BaseFragmentPagerAdapter;
import com.sp.baselibrary.adapter.TimeFilter;
import com.sp.baselibrary.entity.EsTabEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TabEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.searchView)
    EditText searchView;//搜索框
    @BindView(R.id.tvCancel)
    TextView tvCancel;//取消
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;//标签组
    @BindView(R.id.rvTime)
    RecyclerView recyclerView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;//容器

    /**
     * Refilled on every rebuild; it is cleared first so fragments from the previous search don't
     * pile up.
     */
    private List<Fragment> fragmentList = new ArrayList<>();//存放容器的Fragement
    private BaseFragmentPagerAdapter pagerAdapter;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Search inputs copied into each page's arguments. The empty selecttime matches the first
     * chip, "no time limit".
     */
    String keyWord = "";
    String selecttime="";
    int page=0;
    /**
     * The tab last tapped by the user. It decides which page a rebuild restores and whether the
     * first page loads eagerly.
     */
    int posi=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.isShowCustomStatusBarElevation=false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        setTitleText("搜索");
        //初始化数据
        getEsIndexName();
        //回车搜索
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The keyword is read from the box at the moment of the action. Returning false
                // also leaves the action to the editor's default handling.
                keyWord = searchView.getText().toString();
                initViewPager();
                return false;
            }
        });
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping cancel runs the same search as the keyboard action; it does not clear
                // the box.
                keyWord = searchView.getText().toString();
                initViewPager();
            }
        });
        // Chip order matters: the click handler maps positions 0 to 3 to the filter values "",
        // year, month and week.
        List<String> mDatas = new ArrayList<>();
        mDatas.add("时间不限");
        mDatas.add("近一年");
        mDatas.add("近一月");
        mDatas.add("近七天");
        final TimeFilter timeFilter = new TimeFilter(acty, mDatas);
        // Four columns put all four chips in one row.
        GridLayoutManager layoutManager = new GridLayoutManager(acty, 4);
        recyclerView.setLayoutManager(layoutManager);
        // The first chip starts selected, matching the empty initial selecttime.
        timeFilter.setThisPosition(0);
        recyclerView.setAdapter(timeFilter);
        timeFilter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                String time = (String) baseQuickAdapter.getData().get(i);
                // Marks the tapped chip and redraws the list so the new selection shows.
                timeFilter.setThisPosition(i);
                timeFilter.notifyDataSetChanged();
                // Example: tapping the third chip (i = 2) sets selecttime to "month" and rebuilds
                // all pages with that filter and the current keyword.
                switch (i){
                    case 0:
                        selecttime="";
                        initViewPager();
                        break;
                    case 1:
                        selecttime="year";
                        initViewPager();
                        break;
                    case 2:
                        selecttime="month";
                        initViewPager();
                        break;
                    case 3:
                        selecttime="week";
                        initViewPager();
                        break;
                }
            }
        });
    }

    /**
     * The index list from the server. It stays null until the request succeeds, and while it is
     * null initViewPager does nothing.
     */
    List<EsTabEntity> lstEsTab;

    private void getEsIndexName() {
        // With a non-empty list, tabs and pages are built; a failure is only logged, leaving the
        // screen without tabs.
        BaseHttpRequestUtilInApp.getEsIndexName(new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv r = (ResEnv) resObj;
                lstEsTab = (List<EsTabEntity>) r.getContent();
                if (lstEsTab != null && lstEsTab.size() > 0) {
                    initTabLayout(lstEsTab);
                }
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String errString) {
                LogUtils.e(errString);
            }
        }, acty);
    }

    private void initTabLayout(List<EsTabEntity> lstPers) {
        for (int i = 0; i < lstPers.size(); i++) {
            EsTabEntity et = lstPers.get(i);
            // Tab titles come from each entry's getZh_name, with both icon ids set to 0.
            mTabEntities.add(new TabEntity(et.getZh_name(), 0, 0));
        }
        // Tapping a tab moves the pager and records the position, so later rebuilds come back to
        // it.
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                posi=position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        initViewPager();
    }

    private void initViewPager() {
        // Every fragment is recreated, so all pages reload with the current keyword and filter.
        fragmentList.clear();
        if (lstEsTab != null && lstEsTab.size() > 0) {
            int pageNum = lstEsTab.size();
            // An offscreen limit one above the page count keeps every page alive once it is
            // created; for example, three indexes give a limit of 4.
            viewPager.setOffscreenPageLimit(pageNum + 1);
            for (int i = 0; i < pageNum; i++) {
                EsTabEntity et = lstEsTab.get(i);

                Bundle bundle = new Bundle();
                Fragment fg;
                // The index named "eomp_user_eomp" gets the person-search fragment; every other
                // index gets the generic list fragment.
                if (et.getIndexname().equals("eomp_user_eomp")) {
                    fg = new SearchPersonFragment();
                } else {
                    fg = new BaseSearchListFragment();
                }
                bundle.putString("index_name", et.getIndexname());
                bundle.putString("keywords", keyWord);
                bundle.putString("selecttime",selecttime);
                fg.setArguments(bundle);
                // Only the first page, and only while the user is on the first tab, is set to load
                // without laziness; the other pages keep the fragment's default.
                if (i == 0 && fg instanceof BaseFragment && posi==0) {
                    BaseFragment tmpbt = (BaseFragment) fg;
                    tmpbt.setLazeLoad(false);
                }
                fragmentList.add(fg);
            }
            // A fresh adapter with an empty title list; the strip takes its titles from
            // mTabEntities instead.
            pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, new ArrayList());
            viewPager.setAdapter(pagerAdapter);
            // Rebinds the strip to the new adapter, using the titles gathered in initTabLayout.
            slidingTabLayout.setViewPager(viewPager, mTabEntities.toArray(new TabEntity[mTabEntities.size()]));
            // Restores the earlier tab after a rebuild: for example, posi 2 moves both the strip
            // and the pager to the third page. Otherwise the strip is set to the first tab.
            if (posi > 0) {
                slidingTabLayout.onPageSelected(posi);
                viewPager.setCurrentItem(posi);
            }else{
                slidingTabLayout.onPageSelected(0);
            }
        }


    }

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }
}
