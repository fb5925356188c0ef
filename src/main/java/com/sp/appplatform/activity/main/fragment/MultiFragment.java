/*
 * Shows a swipeable row of tabbed sub-pages whose set comes from a menu list for the menu id in
 * the arguments. init fills that list from the page cache and builds the pager at once, then, if
 * the network is up, asks the server for the list. In the request's finish callback it stores the
 * result and rebuilds the pager unless its JSON equals the cached list. Each entry's module string
 * picks which child fragment is created, and two listeners keep the tab strip and pager on the
 * same position. Showing a page whose module starts with "report_" posts a page-view statistic.
 */
package com.sp.appplatform.activity.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lidroid.xutils.util.LogUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.main.SearchActivity;
import com.sp.appplatform.activity.main.fragment.contact.AllContactListFragment;
import com.sp.appplatform.activity.main.fragment.contact.CustomerListFragment;
import com.sp.appplatform.activity.main.fragment.contact.OrgContactFragment;
import com.sp.appplatform.activity.main.fragment.contact.OrgStructureFragment;
import com.sp.appplatform.activity.main.fragment.contact.SyncContactsFragment;
import com.sp.appplatform.activity.main.fragment.contact.TeamContactListFragment;
import com.sp.appplatform.activity.main.fragment.contact.TopContactListFragment;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.PageCachingUtils;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.activity.fragment.BaseWebFragment;
import com.sp.baselibrary.activity.fragment.CommonDataListFragment;
import com.sp.baselibrary.activity.fragment.ErrorFragment;
import com.sp.baselibrary.activity.fragment.GetWifiFragment;
import com.sp.baselibrary.activity.report.BaseReportMainFragment;
import com.sp.baselibrary.adapter.BaseFragmentPagerAdapter;
import com.sp.baselibrary.db.table.UseractionStat;
import com.sp.baselibrary.entity.BottomEntity;
import com.sp.baselibrary.entity.IucpInfo;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TabEntity;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.enums.ActType;
import com.sp.baselibrary.iucp.entity.IucpTokenEntity;
import com.sp.baselibrary.iucp.tools.ChartWebFragment;
import com.sp.baselibrary.iucp.tools.IucpUtils.IucpUtils;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.qzgt.fragment.ProjectFavoriteMainFragment;
import com.sp.baselibrary.qzgt.fragment.ReportMainFragment;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.AppNetworkMgr;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 多页面multi
 */
public class MultiFragment extends BaseFragment {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.loutTabLayout)
    LinearLayout loutTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Menu entries now shown; tabs, child fragments and statistics all index into it by position,
     * so its order is the tab order.
     */
    List<BottomEntity> lstBottomEntity = new ArrayList<>();
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    /**
     * Bundle key for the menu id read in init; the arguments must be set, since init reads them
     * without a null check.
     */
    public static final String ARGUMENT_MENU_ID = "menuId";
    private BaseFragmentPagerAdapter pagerAdapter;
    /**
     * Handed to the adapter once when it is created and afterwards cleared and refilled in place
     * rather than replaced.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mult, container, false);
    }

    @Override
    protected void init() {
        // The same id is used as the cache key and as the server request parameter.
        String menuId = getArguments().getString(ARGUMENT_MENU_ID);
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(acty, SearchActivity.class);
                acty.startActivity(intent);
            }
        });
        //滑动tab
        List<BottomEntity> multiFragmentBottomData = PageCachingUtils.getInstance().getMultiFragmentBottomData(menuId);
        // The cache holds nothing on a first run, so the pager then starts with no pages until the
        // server reply arrives.
        if (multiFragmentBottomData != null) {
            lstBottomEntity.addAll(multiFragmentBottomData);
        }
        // Built before the request so cached tabs appear at once, and are all that shows when
        // offline.
        initViewPager();

        /**加载网络*/
        if (AppNetworkMgr.isNetworkConnected(RuntimeParams.getAppContext())) {
            getData(menuId);
        }
    }

    private void getData(String id) {
        // The subscription is disposed at this fragment's ON_DESTROY, so the callbacks below do
        // not run against a destroyed fragment.
        BaseHttpRequsetUtisInAppV3.getAppMenuList(id)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<List<BottomEntity>>>() {
                    @Override
                    public void onNext(ResEnv<List<BottomEntity>> listResEnv) {
                        List<BottomEntity> content = listResEnv.getContent();
                        // Cleared before adding, so a reply with null content leaves an empty list
                        // rather than the cached entries.
                        lstBottomEntity.clear();
                        if (content != null) {
                            lstBottomEntity.addAll(content);
                        }
                        // An empty reply hides the tab strip and shows the reminder text; nothing
                        // here makes them visible again on a later non-empty reply.
                        if (lstBottomEntity.size() < 1) {
                            slidingTabLayout.setVisibility(View.GONE);
                            tvRemind.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected boolean handleError(AppException appException) {
                        showSnackbarShort("" + appException.getMsg());
                        return false;
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        List<BottomEntity> multiFragmentBottomData = PageCachingUtils.getInstance().getMultiFragmentBottomData(id);
                        // Comparing JSON of both lists skips saving and rebuilding when nothing
                        // changed, so existing child pages are kept. Example: cache [A,B], reply
                        // [A,B] returns here; reply [A,B,C] is saved and rebuilt with three tabs.
                        // With no cached data the check fails and the reply is always stored.
                        if (lstBottomEntity != null && multiFragmentBottomData != null && multiFragmentBottomData.size() > 0) {
                            String localjson = GsonUtil.toJsonString(multiFragmentBottomData);
                            String netjson = GsonUtil.toJsonString(lstBottomEntity);
                            if (localjson.equals(netjson)) {
                                return;
                            }
                        }
                        // Written before the rebuild so the next init starts from this list.
                        PageCachingUtils.getInstance().setMultiFragmentBottomData(lstBottomEntity, id);
                        initViewPager();
                    }
                });

    }


    private void initViewPager() {

        // The reply can arrive while the fragment is detached; the child fragment manager and
        // views are only used while attached.
        if (!isAdded()) {
            return;
        }
        // Adapter and listeners are created once; later calls only refresh the pages and tabs.
        if (pagerAdapter == null) {
            pagerAdapter = new BaseFragmentPagerAdapter<>(getChildFragmentManager(), fragmentList, new ArrayList<>());
            viewPager.setAdapter(pagerAdapter);
            slidingTabLayout.setOnTabSelectListener(onTabSelectListener);
            viewPager.setOnPageChangeListener(onPageChangeListener);
        }
        ArrayList<CustomTabEntity> arrayListCustomTabEntity = getArrayListCustomTabEntity();

        initFragmentList();
        pagerAdapter.notifyDataSetChanged();
        // A limit equal to the entry count keeps every page alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(lstBottomEntity.size());
        // Read before the tabs are rebound so the strip can be put back on the page the pager is
        // showing.
        int currentItem = viewPager.getCurrentItem();
        // Both lists have one item per entry of lstBottomEntity, so this mainly skips the empty
        // case, leaving the strip's previous tabs untouched.
        if (arrayListCustomTabEntity.size() > 0 && arrayListCustomTabEntity.size() == fragmentList.size()) {
            slidingTabLayout.setViewPager(viewPager, arrayListCustomTabEntity.toArray(new TabEntity[arrayListCustomTabEntity.size()]));
            slidingTabLayout.notifyDataSetChanged();
            slidingTabLayout.onPageSelected(currentItem);
        }
        // Page 0 is already current, so the pager's selection listener does not fire for it; its
        // view is recorded here instead.
        if (currentItem == 0) {
            addBaseReportPage(currentItem);
        }
    }

    /**
     * Returns the live list, which is cleared and refilled on every rebuild.
     */
    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    /**
     * One tab per entry, titled with the entry's menu name, in the same order as the fragments
     * built by initFragmentList.
     */
    private ArrayList<CustomTabEntity> getArrayListCustomTabEntity() {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        if (lstBottomEntity == null) {
            return tabEntities;
        }
        for (int i = 0; i < lstBottomEntity.size(); i++) {
            final BottomEntity bottomEntity = lstBottomEntity.get(i);
            tabEntities.add(new TabEntity(bottomEntity.getMenuName(), 0, 0));
        }
        return tabEntities;
    }

    /**
     * Builds exactly one fragment per entry, in order, so tab i and page i always describe the
     * same entry; each gets its own new Bundle.
     */
    private void initFragmentList() {
        fragmentList.clear();
        if (lstBottomEntity == null || lstBottomEntity.size() <= 0) {
            return;
        }
        Fragment fragment;
        Bundle bundle;
        int count = lstBottomEntity.size();
        for (int i = 0; i < count; i++) {
            BottomEntity domain = lstBottomEntity.get(i);
            bundle = new Bundle();
            String module = domain.getActModule();
            if (module.equals("oaDaily")) {
                fragment = new HomePageFragment();
            } else if (module.equals("contactTeam")) {//我的团队
                fragment = new TeamContactListFragment();
            } else if (module.equals("contactAll")) {//我的所有的联系人
                fragment = new AllContactListFragment();
            } else if (module.equals("contactCustomer")) {//我的客户
                fragment = new CustomerListFragment();
            } else if (module.equals("contactOrgStructure")) {//通讯录
                fragment = new OrgStructureFragment();
            } else if (module.equals("contactMoment")) {//朋友圈
                fragment = new MomentsFragment();
            } else if (module.equals("contactSync")) {//手机联系人
                fragment = new SyncContactsFragment();
            } else if (module.equals("contactDept")) {//部门联系人
                fragment = new OrgContactFragment();
            } else if (module.equals("contactOften")) {//常用联系人
                fragment = new TopContactListFragment();
            } else if (module.startsWith("report_")) {//报表模块
                // Example: "report_sales_12" splits to ["report","sales","12"], giving type
                // "sales" and reportId 12. "report_sales_x" fails in parseInt and becomes an error
                // page; "report_sales" has only two parts and also does.
                String[] split = module.split("_");
                if (split.length == 3) {
                    try {
                        fragment = new BaseReportMainFragment();

                        bundle.putString("type", split[1]);
                        bundle.putInt("reportId", Integer.parseInt(split[2]));
                        fragment.setArguments(bundle);
                    } catch (Exception e) {
                        LogUtils.e("", e);
                        fragment = new ErrorFragment();
                        bundle.putString("title", domain.getMenuName() + ":请检查配置的格式");
                        fragment.setArguments(bundle);
                    }
                } else {
                    fragment = new ErrorFragment();
                    bundle.putString("title", domain.getMenuName() + ":请检查配置的格式");
                    fragment.setArguments(bundle);
                }
            } else if (module.startsWith("h5_")) {//h5模板
                fragment = new BaseWebFragment();
                // Drops the "h5_" prefix; for "h5_page/list" the forward URL is made from
                // "page/list".
                bundle.putString("url", BaseHttpRequestUtil.makeForwardUrl(module.substring(3)));
                fragment.setArguments(bundle);
            } else if (module.startsWith("table_")) {
                //表格
                TableListEntity.Request request = new TableListEntity.Request();
                // Drops the "table_" prefix; the rest is the table id sent in the list request.
                request.setTableid(module.substring(6));
                bundle.putParcelable("request", request);
                fragment = new CommonDataListFragment();
                fragment.setArguments(bundle);
            } else if (module.equals("getWifi")) {
                //扫描wifi
                fragment = new GetWifiFragment();
            } else if (module.equals("chatlist")) {
                //会话
                loutTabLayout.setVisibility(View.GONE);
                // A chat entry hides the whole tab row. A non-empty error from IucpUtils replaces
                // the chat page with an error page showing that text.
                String iucpError = IucpUtils.getIucpError();
                if (!StringUtils.isEmpty(iucpError)) {
                    fragment = new ErrorFragment();
                    bundle.putString("title", iucpError);
                    bundle.putBoolean("reset_message_content", true);
                    fragment.setArguments(bundle);
                } else {
                    IucpInfo iucpInFo = AppParamsOperator.getInstance().getIucpInFo();
                    IucpTokenEntity iucpTokenEntity = AppParamsOperator.getInstance().getIucpTokenEntity();
                    fragment = new ChartWebFragment();
                    bundle.putString("url", IucpUtils.getUrL(iucpInFo, iucpTokenEntity));
                    // The URL is only attached when both the info and token are present; otherwise
                    // the page gets no arguments.
                    if (iucpInFo != null && iucpTokenEntity != null) {
                        fragment.setArguments(bundle);
                    }
                }
            } else if (module.equals("qzgt_report")) {
                //qzgt报表
                fragment = new ReportMainFragment();
                fragment.setArguments(bundle);
            } else if (module.equals("qzgt_prject")) {
                //qzgt项目
                fragment = new ProjectFavoriteMainFragment();
                fragment.setArguments(bundle);
            } else {
                // An unknown module still yields a page titled with the menu name, so tab and page
                // counts stay equal.
                fragment = new ErrorFragment();
                bundle.putString("title", domain.getMenuName());
                fragment.setArguments(bundle);
            }
            // Only the first page gets setLazeLoad(false); every other page keeps BaseFragment's
            // default.
            if (i == 0 && fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).setLazeLoad(false);
            }
            fragmentList.add(fragment);
        }
    }

    /**
     * 再次显示
     */
    public void show() {
        // viewPager is null before views are bound; when it exists, the current page is recorded
        // again each time the fragment is shown.
        if (viewPager != null) {
            int currentItem = viewPager.getCurrentItem();
            addBaseReportPage(currentItem);
        }

    }

    /**
     * A tab tap moves the pager, which then fires onPageSelected and records the view; reselecting
     * the same tab does nothing.
     */
    OnTabSelectListener onTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            viewPager.setCurrentItem(position);
        }

        @Override
        public void onTabReselect(int position) {

        }
    };
    /**
     * Only page selection is handled, to record the view of the newly shown page.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            addBaseReportPage(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Records a page view only for a valid index whose entry's module starts with "report_".
     * Example: with 3 entries, i=3 fails the size check (3 < 4) and returns; i=1 with module
     * "report_sales_12" posts a pageView stat with that module and the menu name as remark.
     */
    private void addBaseReportPage(int i) {
        if (i < 0) {
            return;
        }
        if (lstBottomEntity == null) {
            return;
        }
        if (lstBottomEntity.size() < i + 1) {
            LogUtils.e("ReceiveUseractionStat:lstBottomEntity null ,不记录信息");
            return;
        }
        BottomEntity bottomEntity = lstBottomEntity.get(i);
        String module = bottomEntity.getActModule();
        // Pages that are not reports, or have no module, are only logged and never posted.
        if (TextUtils.isEmpty(module) || !module.startsWith("report_")) {
            LogUtils.e("ReceiveUseractionStat:开始记录，tag=" + bottomEntity.getMenuName() + ",page=" + i);
            return;
        }
        LogUtils.i("ReceiveUseractionStat:开始记录，tag=" + bottomEntity.getMenuName() + ",page=" + i);

        UseractionStat useractionStat = new UseractionStat(ActType.pageView, module);
        useractionStat.setTargetRemark(bottomEntity.getMenuName());
        RuntimeParams.postUseractionStat(useractionStat);
    }

}
