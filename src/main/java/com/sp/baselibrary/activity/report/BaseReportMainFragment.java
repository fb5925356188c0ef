/*
 * Builds a report screen whose tabs and pages come from the server. init reads the arguments: with
 * a menuId it loads a menu list into a spinner, and each selection parses the menu's module string
 * into type and reportId; without one it takes type, reportId and mode straight from the
 * arguments. Both paths end in initTabLayout, which fetches the report description, shows the
 * filter button when filters exist, collects tab titles and calls initViewPager to build one child
 * page per tab. Confirming a filter dialog replaces mapFilter and rebuilds the pages through
 * initViewPager, so every page receives the new filter values.
 */
package com.sp.baselibrary.activity.report;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.clans.fab.FloatingActionButton;
import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.activity.fragment.BaseWebFragment;
import com.sp.baselibrary.activity.fragment.report.BaseReportPageFragmentImpl;
import com.sp.baselibrary.adapter.BaseFragmentPagerAdapter;
import com.sp.baselibrary.customview.FilterDialog;
import com.sp.baselibrary.customview.MyViewPager;
import com.sp.baselibrary.customview.SelectRoleUserNewDialog;
import com.sp.baselibrary.entity.BottomEntity;
import com.sp.baselibrary.entity.CommonNameAndIdEntity;
import com.sp.baselibrary.entity.FilterEntity;
import com.sp.baselibrary.entity.MySectionEntity;
import com.sp.baselibrary.entity.ReportTabEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TabEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 通用报表主界面
 */
public class BaseReportMainFragment extends BaseFragment {
    private Spinner spinner;
    private SlidingTabLayout slidingTabLayout;
    private LinearLayout topLayout;
    private MyViewPager viewpagerMain;
    private BaseFragmentPagerAdapter pagerAdapter;
    /**
     * Tab titles, one per report tab. initTabLayout fills this list and initViewPager turns it
     * into an array for the tab strip.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * fragmentList中存的是fragment页面
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private String menuId;
    /**
     * In the menu path this is parsed from the selected item's module string; otherwise it is read
     * from the arguments.
     */
    private String type;
    private int reportId;
    private String mode;
    private FloatingActionButton fab;
    /**
     * Last report description returned by reportMainInterface; onClick reads its filter list to
     * choose a dialog.
     */
    private ReportTabEntity reportTabEntity;
    /**
     * Filter values handed to every native report page as "argMap". The filter dialogs replace or
     * update it, and initTabLayout resets it to an empty map.
     */
    private HashMap<String, String> mapFilter = new HashMap<>();
    /**
     * Created lazily on the first button click and reset to null by initTabLayout, so a newly
     * loaded report gets a dialog built from its own filters.
     */
    private FilterDialog filterDialog;

    //单选框
    private SelectRoleUserNewDialog dialog;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_base_report, container, false);
    }

    @Override
    protected void init() {
        // The views are looked up first because screenOrientation, called just below, needs
        // topLayout.
        spinner = rootView.findViewById(R.id.spinner);
        slidingTabLayout = rootView.findViewById(R.id.slidingTabLayout);
        topLayout = rootView.findViewById(R.id.topLayout);
        viewpagerMain = rootView.findViewById(R.id.viewpagerMain);
        fab = rootView.findViewById(R.id.fab);

        // The presence of menuId chooses between the server-driven menu path and the
        // direct-argument path.
        menuId = getArguments().getString("menuId");
        // Applies the top bar visibility once at startup; onConfigurationChanged repeats it after
        // a rotation.
        screenOrientation();
        if (!TextUtils.isEmpty(menuId)) {
            showLoadingDialog();
            // AutoDispose ties the subscription to ON_DESTROY, so a response that arrives after
            // the fragment is destroyed is not delivered.
            BaseHttpRequsetUtisV3.getAppMenuList(menuId)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ApiObserver<List<BottomEntity>>() {
                        @Override
                        public void onNext(List<BottomEntity> lstItems) {
                            // A null or empty menu list skips the spinner setup entirely and only
                            // hides the tab strip.
                            if (lstItems != null && lstItems.size() > 0) {

                                List<String> items = new ArrayList<>();
                                for (int i = 0; i < lstItems.size(); i++) {
                                    items.add(lstItems.get(i).getMenuName());
                                }

                                //如果只有一条数据 那么既选  且隐藏spinner下拉框
                                if (lstItems.size() == 1) {
                                    spinner.setVisibility(View.GONE);
                                }

                                //spinner 下拉框
                                ArrayAdapter adapter = new ArrayAdapter<String>(acty, android.R.layout.simple_list_item_1, items);
                                // Once its adapter is set and laid out, a Spinner normally reports
                                // its initial selection at position 0, so the first menu item
                                // loads without user action.
                                spinner.setAdapter(adapter);
                                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // The module string must split into exactly three parts on
                                        // "_". For example "a_sales_12" gives type "sales" and
                                        // reportId 12. Any other part count is ignored, and a
                                        // non-numeric third part is caught and logged.
                                        String[] split = lstItems.get(position).getActModule().split("_");
                                        if (split.length == 3) {
                                            try {
                                                reportId = Integer.parseInt(split[2]);
                                                type = split[1];
                                                // Every selection reloads the tabs from scratch,
                                                // discarding the previous report's pages and
                                                // filters.
                                                initTabLayout();
                                            } catch (Exception e) {
                                                LogUtils.e("", e);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });

                                //viewpagerMain 监听事件
                                viewpagerMain.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        slidingTabLayout.setCurrentTab(position);
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }
                                });


                            } else {
                                slidingTabLayout.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        protected boolean handleError(AppException e) {
                            // Shows the server's error message. The empty string is appended so
                            // that a null message becomes the text "null" instead of throwing.
                            showSnackbarShort(e.getMsg() + "");
                            return false;
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // The loading dialog opened before the request is closed here when the
                            // stream completes.
                            dismissLoadingDialog();
                        }
                    });
        } else {
            //如果(菜单id)没传过来,那么隐藏spinner下拉框
            spinner.setVisibility(View.GONE);

            type = getArguments().getString("type");
            // reportId defaults to 1 when the key is absent; mode may be null.
            reportId = getArguments().getInt("reportId", 1);
            mode = getArguments().getString("mode");
            initTabLayout();

            //viewpagerMain 监听事件
            viewpagerMain.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    slidingTabLayout.setCurrentTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        fab.hide(false);//先隐藏悬浮的按钮   等获获取接口数据判断是否要显示 再显示悬浮按钮

    }

    /**
     * 初始化TabLayout  并且通过接口获取标题名称 右边筛选图标是否要显示  内容页的接口  下拉框跟tab的联动
     */
    private void initTabLayout() {
        // Clears the previous report's state before the request. Nulling both dialogs makes
        // onClick rebuild them from the new filter list.
        mTabEntities.clear();
        fragmentList.clear();
        mapFilter = new HashMap<>();
        filterDialog = null;
        dialog = null;
        showLoadingDialog();
        // mode is passed as it stands; in the menu path nothing assigns it, so it keeps its
        // previous value.
        BaseHttpRequsetUtisV3.reportMainInterface(type, reportId, mode)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<ReportTabEntity>>() {
                    @Override
                    public void onNext(ResEnv<ReportTabEntity> resEnv) {
                        reportTabEntity = resEnv.getContent();
                        if (reportTabEntity != null) {
                            //有筛选条件的类型 显示筛选图标
                            if (reportTabEntity.getFilter() != null && reportTabEntity.getFilter().size() > 0) {
                                // The button appears 300 ms later through a posted Runnable. The
                                // show and hide animations are set inside the same Runnable, after
                                // show is called.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        fab.show(true);
                                        fab.setShowAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_bottom));
                                        fab.setHideAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.hide_to_bottom));
                                    }
                                }, 300);
                                // The fragment itself handles the click; onClick checks the view
                                // id to recognise the button.
                                fab.setOnClickListener(BaseReportMainFragment.this);

                            } else {
                                // Without filters the button is hidden and loses its listener, so
                                // it no longer triggers onClick.
                                fab.hide(false);
                                fab.setOnClickListener(null);
                            }

                            List<ReportTabEntity.ReportTab> reports = reportTabEntity.getReports();
                            //设置Tab名称
                            for (int i = 0; i < reports.size(); i++) {
                                ReportTabEntity.ReportTab reportTab = reports.get(i);
                                // Each tab entry carries only a title; both icon resources are 0.
                                mTabEntities.add(new TabEntity(reportTab.getName(), 0, 0));
                            }
                            slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                                @Override
                                public void onTabSelect(int position) {
                                    viewpagerMain.setCurrentItem(position);
                                }

                                @Override
                                public void onTabReselect(int position) {

                                }
                            });

                            // Titles are collected before the pages are built, so initViewPager
                            // can pair the title array with the page list in the same order.
                            initViewPager();
                        }
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        showSnackbarLong(e.getMsg() + "");
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 初始化ViewPager和Fragment
     */
    private void initViewPager() {
        // Cleared because this method runs again after every filter change. The rebuilt fragments
        // are new instances that receive the current mapFilter.
        fragmentList.clear();
        List<ReportTabEntity.ReportTab> reports = reportTabEntity.getReports();
        if (reports != null && reports.size() > 0) {
            for (int i = 0, len = reports.size(); i < len; i++) {
                ReportTabEntity.ReportTab reportTab = reports.get(i);
                Bundle bundle = new Bundle();


                // A tab with a URL becomes a web page showing the forwarded URL. Any other tab
                // becomes a native report page identified by type, reportId and the tab's own id.
                if (!TextUtils.isEmpty(reportTab.getUrl())) {
                    BaseWebFragment baseWebFragment = new BaseWebFragment();
                    bundle.putString("url", BaseHttpRequestUtil.makeForwardUrl(reportTab.getUrl()));
                    baseWebFragment.setArguments(bundle);
                    // 如果是第一个Fragment，设置即时加载
                    if (i == 0) {
                        // Only index 0 is told to load immediately; later pages keep whatever
                        // loading mode their class defaults to.
                        baseWebFragment.setLazeLoad(false);
                    }
                    fragmentList.add(baseWebFragment);
                } else {
                    bundle.putString("type", type);
                    bundle.putInt("reportId", reportId);
                    bundle.putInt("pageId", reportTab.getId());
                    // mapFilter is a HashMap, which is Serializable, so it can go into the Bundle
                    // as is.
                    bundle.putSerializable("argMap", mapFilter);
                    bundle.putSerializable("mode", mode);
                    bundle.putStringArrayList("codeList", reportTab.getCodeList());
                    BaseReportPageFragmentImpl baseReportPageFragmentImpl = new BaseReportPageFragmentImpl();
                    baseReportPageFragmentImpl.setArguments(bundle);
                    // 如果是第一个Fragment，设置即时加载
                    if (i == 0) {
                        baseReportPageFragmentImpl.setLazeLoad(false);
                    }
                    fragmentList.add(baseReportPageFragmentImpl);
                }
            }
        }
        //创建Adapter
        pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragmentList, new ArrayList<>());
        viewpagerMain.setAdapter(pagerAdapter);
        //设置允许左右滑动的屏数
        viewpagerMain.setOffscreenPageLimit(reports.size() + 1);

        TabEntity[] tabs = null;
        try {

            // Succeeds because only TabEntity instances are ever added to mTabEntities.
            tabs = mTabEntities.toArray(new TabEntity[mTabEntities.size()]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (tabs != null) {
            slidingTabLayout.setViewPager(viewpagerMain, tabs);
            // A single tab, or none, hides the strip; for example, one report tab shows its page
            // without a tab bar.
            if (tabs.length <= 1) {
                slidingTabLayout.setVisibility(View.GONE);
            } else {
                slidingTabLayout.setVisibility(View.VISIBLE);
            }
            //初始化第一个标签页
            slidingTabLayout.onPageSelected(0);
        } else {
            slidingTabLayout.setVisibility(View.GONE);
        }

    }


    @Override
    public void onClick(View v) {
        // Only the filter button is handled here; every other view id falls through to
        // BaseFragment.
        if (v.getId() == R.id.fab) {
            //(type="type") 只有这种情况下才使用单选框
            if (reportTabEntity.getFilter().size() == 1) {
                FilterEntity filterEntity = reportTabEntity.getFilter().get(0);

                if (filterEntity.getType().equals("type")) {
                    //单选框
                    if (dialog == null) {
                        // The choices are the keys of the filter's data map, each given its
                        // running index as id ("0", "1", ...), in the map's key order. The map
                        // values are not used.
                        List<CommonNameAndIdEntity> data = new ArrayList<>();
                        if (filterEntity.getDataList() != null && !filterEntity.getDataList().isEmpty()) {
                            int i = 0;
                            for (String name : filterEntity.getDataList().keySet()) {
                                data.add(new CommonNameAndIdEntity(i + "", name));
                                i++;
                            }
                        }

                        dialog = new SelectRoleUserNewDialog(acty, data, false, "请选择");
                        dialog.setOnOkClicked(new SelectRoleUserNewDialog.OnOkClicked() {
                            @Override
                            public void onOkClicked(Map<String, MySectionEntity> mapCheckedRecords) {
                                // Only the name of the first checked record is stored as
                                // "parentName"; confirming with nothing checked stores an empty
                                // string.
                                if (mapCheckedRecords != null && mapCheckedRecords.size() > 0) {
                                    Collection<MySectionEntity> values = mapCheckedRecords.values();
                                    Iterator<MySectionEntity> iterator = values.iterator();
                                    if (iterator.hasNext()) {
                                        MySectionEntity next = iterator.next();
                                        mapFilter.put("parentName", next.getName());
                                    }
                                } else {
                                    mapFilter.put("parentName", "");
                                }
                                // Selects tab 0 before rebuilding, so the strip points at the
                                // first of the new pages.
                                slidingTabLayout.setCurrentTab(0);
                                initViewPager();
                            }
                        });
                        dialog.show();
                    } else {
                        // The same dialog instance is reused on later clicks until initTabLayout
                        // clears it.
                        dialog.show();
                    }

                } else {
                    //自定义的筛选框
                    if (filterDialog == null) {
                        filterDialog = new FilterDialog(acty, reportTabEntity.getFilter(), new FilterDialog.OnOkPressedListener() {
                            @Override
                            public void onOkPressed(Map<String, String> mapFilters) {
                                // The dialog's map replaces mapFilter outright, so keys missing
                                // from it are dropped. The cast needs the map to be a HashMap.
                                mapFilter = (HashMap<String, String>) mapFilters;
                                slidingTabLayout.setCurrentTab(0);
                                initViewPager();
                            }
                        });
                    }

                    // The dialog is shown whether it was just built or reused from an earlier
                    // click.
                    filterDialog.show();
                }

            } else if (reportTabEntity.getFilter().size() > 1) {
                //自定义的筛选框
                if (filterDialog == null) {
                    filterDialog = new FilterDialog(acty, reportTabEntity.getFilter(), new FilterDialog.OnOkPressedListener() {
                        @Override
                        public void onOkPressed(Map<String, String> mapFilters) {
                            // Same replace-and-rebuild step as the single-filter FilterDialog
                            // branch.
                            mapFilter = (HashMap<String, String>) mapFilters;
                            slidingTabLayout.setCurrentTab(0);
                            initViewPager();
                        }
                    });
                }

                filterDialog.show();
            }

        } else {
            super.onClick(v);
        }
    }

    /**
     * 按钮点击监听
     */
    private OnButtonClickListener onButtonClickListener;

    public interface OnButtonClickListener {
        void onButtonClick();
    }

    /**
     * Stores the callback in onButtonClickListener.
     */
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Returns the live list. initViewPager clears and refills this same list object, so a held
     * reference always sees the current pages.
     */
    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reapplies the top bar visibility for the new orientation.
        this.screenOrientation();
    }

    /**
     * 横屏和竖屏
     */
    private void screenOrientation() {
        try {
            // Only landscape and portrait change the top bar; any other orientation value leaves
            // its visibility as it was.
            int ori = getResources().getConfiguration().orientation;

            if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                topLayout.setVisibility(View.GONE);
            } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
                topLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any exception here, such as one from getResources when the fragment is not attached,
            // is printed and the visibility stays unchanged.
            e.printStackTrace();
        }

    }
}
