/*
 * Shows workflow records in tabs for to-do, in progress, finished, and optionally all and
 * initiated-by-me. init reads the intent and app settings and builds one list request per tab,
 * plus a matching list of tab titles. initViews turns each request into a CommonFlowListFragment
 * inside a ViewPager. getFlowCount fetches all tab counts once and rewrites the titles, while the
 * first fragment's refresh listener keeps the to-do count current. When opened from chat, the
 * toolbar shows a send button that gathers checked records from every fragment and returns them as
 * the activity result; otherwise it shows search and add icons.
 */
package com.sp.baselibrary.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.fragment.BaseListFragment;
import com.sp.baselibrary.activity.fragment.CommonFlowListFragment;
import com.sp.baselibrary.entity.FlowListEntity;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.ToDoEntity;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.FlowDetailManagement;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FlowListActivity extends BaseActivity {

    public static final String ARG_ISBYCHAT = "isByChat";
    public static final String ARG_REQUEST = "request";
    public static final String ARG_TODO_COUNT = "todoCount";
    public static final String ARG_IS_RETURN = "arg_is_return";
    /**
     * Request code that onActivityResult answers, on an OK result, by refreshing the first (to-do)
     * tab.
     */
    public static final int REQ_FLOW_DETAIL = 4486;
    private boolean isByChat =false;//是否由聊天跳转而来
    /**
     * Rebuilt from scratch on each send click, then handed back to the caller under
     * RET_SELECTED_FLOWS.
     */
    private List<FlowListEntity> lstCheckedRecords =new ArrayList<>();//群发聊天所选取的流程
    /**
     * Optional filter from the intent whose fields are copied into every tab request; getFlowCount
     * assigns it a new request when it is null, so it is non-null once initViews has run.
     */
    private FlowListEntity.Request request;
    public static final String RET_SELECTED_FLOWS ="selectedFlows";

    @BindView(5523)
    SlidingTabLayout tabLayout;
    @BindView(5913)
    ViewPager viewpager;
    /**
     * Filled in only by getFlowCount, so these are still zero when init builds the titles and
     * those tabs start without a number.
     */
    private int doingCount;
    private int doneCount;

    private int countAll;
    private int countCreate;

    /**
     * Index i in lstRequests, lstFragments and lstTitles describes the same tab, so the conditions
     * that add the optional tabs must stay identical wherever these lists are built.
     */
    private List<FlowListEntity.Request> lstRequests;
    private List<BaseFragment> lstFragments;
    private List<String> lstTitles;
    /**
     * Starts from the intent extra, then is replaced by the server count and by the to-do
     * fragment's refresh callback.
     */
    public int todoCount;//待办

    ImageView ivAdd;
    ImageView ivSearch;

    /**
     * Index of the tab shown first, read from the "258" extra and reset to 0 in initViews when it
     * is past the last tab.
     */
    private int page;
    private String searchKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already in place while the base onCreate
        // runs.
        isShowCustomStatusBarElevation = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_common_multi_data_list;
    }

    /**
     * Compared with HAVE_ALL_FLOW_INFO; only an exact match adds the "all" tab and its title.
     */
    int allFlowInfo=-1;
    int HAVE_ALL_FLOW_INFO =1;//0没有，1有
    @Override
    protected void init() {
        allFlowInfo= AppParamsOperator.getInstance().getAllFlowInfo();
        isByChat=getIntent().getBooleanExtra(ARG_ISBYCHAT,false);
        request=getIntent().getParcelableExtra(ARG_REQUEST);
        page =getIntent().getIntExtra("258",0);
        if (request!=null){
            searchKeyword =request.getS_search();
        }

        todoCount = getIntent().getIntExtra(ARG_TODO_COUNT, 0);
        // Chat mode gets a send button instead of the search and add icons, so ivSearch and ivAdd
        // stay null here.
        if (isByChat){
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("发送");
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing first keeps repeated clicks from piling up records from earlier
                    // attempts.
                    lstCheckedRecords.clear();
                    // Reads every tab, which works because all fragments are kept alive by the
                    // offscreen page limit set in initViews; the cast holds because initViews
                    // creates only CommonFlowListFragment instances.
                    for (BaseFragment fragment: lstFragments){
                        CommonFlowListFragment childFragment= (CommonFlowListFragment) fragment;
                        List<FlowListEntity> checked= childFragment.getCheckedRecords();
                        if (checked!=null && checked.size()>0) {
                            for (FlowListEntity record : checked) {
                                // Skipping records already present keeps each flow once when it is
                                // checked on several tabs. This relies on
                                // FlowListEntity equality.
                                if (!lstCheckedRecords.contains(record)){
                                    lstCheckedRecords.add(record);
                                }
                            }
                        }
                    }
                    // With nothing checked, no dialog opens and only a toast asks the user to pick
                    // flows.
                    if (lstCheckedRecords.size()>0){
                        AlertDialog dialog = new AlertDialog.Builder(acty).setTitle("发送流程").setMessage(acty.getResources().getString(R.string.flow_send_confirm,lstCheckedRecords.size())).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent data =new Intent();
                                // The raw ArrayList cast requires lstCheckedRecords to stay an
                                // ArrayList, as it is created above.
                                data.putParcelableArrayListExtra(RET_SELECTED_FLOWS,(ArrayList) lstCheckedRecords);
                                setResult(Activity.RESULT_OK,data);
                                finish();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                        dialog.show();
                    }else {
                        showToastLong("请选择所要发送的流程");
                    }
                }
            });
        }else{// 进行聊天无法设置右侧按钮
            //右侧按钮
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
            params.setMargins((int) getResources().getDimension(R.dimen.right_menu_hori_margin),0,(int) getResources().getDimension(R.dimen.right_menu_hori_margin),0);
            // Search and add icons are added to the right-hand menu with equal horizontal margins.
            ivSearch =new ImageView(this);
            ivSearch.setImageResource(R.mipmap.search);
            ivSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(acty, FlowQueryActivity.class);
                    intent.putExtra("requestFLow",(request));
                    // Passes the current tab index under the same "258" key that init reads as the
                    // starting page.
                    intent.putExtra("258",viewpager.getCurrentItem());
                    // Request code 1 is what onActivityResult checks to close this screen when the
                    // query returns OK.
                    startActivityForResult(intent,1);
                }
            });
            ivAdd =new ImageView(this);
            ivAdd.setImageResource(R.mipmap.ico_add);
            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a flow id in the filter, the add icon opens a blank create form for
                    // that flow (rid "0", ACT "CREATE"); without one, the user first picks a flow
                    // in FlowChooseActivity.
                    if (request!=null && !TextUtils.isEmpty(request.getFid())) {
                        Intent intent = FlowDetailManagement.getFlowDetailActivity(acty);
                        intent.putExtra("fid", request.getFid());
                        intent.putExtra("rid", "0");
                        intent.putExtra("ACT", "CREATE");
                        intent.putExtra("title", "新增");
                        acty.startActivity(intent);
                    }else{
                        Intent intent=new Intent(acty,FlowChooseActivity.class);
                        intent.putExtra("from","create");
                        startActivity(intent);
                    }
                }
            });
            llRightMenus.addView(ivSearch,params);
            llRightMenus.addView(ivAdd,params);
        }

        // Tab types are added in the order "1", "2", "0", then optionally "3" and "4", which is
        // the same order as the titles below.
        lstRequests =new ArrayList<>();
        if (request!=null) {
            // Each tab copies the filter's flow id, condition, sender, search text and time range,
            // differing only in type.
            lstRequests.add(new FlowListEntity.Request(request.getFid(), request.getCondition(), "1", 1).setMsgSender(request.getMsgSender()).setS_search(request.getS_search()).setOpStartTime(request.getOpStartTime()).setOpEndtime(request.getOpEndtime()));
            lstRequests.add(new FlowListEntity.Request(request.getFid(), request.getCondition(), "2", 1).setMsgSender(request.getMsgSender()).setS_search(request.getS_search()).setOpStartTime(request.getOpStartTime()).setOpEndtime(request.getOpEndtime()));
            lstRequests.add(new FlowListEntity.Request(request.getFid(), request.getCondition(), "0", 1).setMsgSender(request.getMsgSender()).setS_search(request.getS_search()).setOpStartTime(request.getOpStartTime()).setOpEndtime(request.getOpEndtime()));
            if (allFlowInfo== HAVE_ALL_FLOW_INFO)
                lstRequests.add(new FlowListEntity.Request(request.getFid(), request.getCondition(), "3", 1).setMsgSender(request.getMsgSender()).setS_search(request.getS_search()).setOpStartTime(request.getOpStartTime()).setOpEndtime(request.getOpEndtime()));
            if (isHaveCreateFlowInfo())
                lstRequests.add(new FlowListEntity.Request(request.getFid(), request.getCondition(), "4", 1).setMsgSender(request.getMsgSender()).setS_search(request.getS_search()).setOpStartTime(request.getOpStartTime()).setOpEndtime(request.getOpEndtime()));
        }else {
            // Without a filter, each tab request carries only its type and page 1.
            lstRequests.add(new FlowListEntity.Request("1", 1));
            lstRequests.add(new FlowListEntity.Request("2", 1));
            lstRequests.add(new FlowListEntity.Request("0", 1));
            if (allFlowInfo== HAVE_ALL_FLOW_INFO)
                lstRequests.add(new FlowListEntity.Request("3", 1));
            if (isHaveCreateFlowInfo())
                lstRequests.add(new FlowListEntity.Request("4", 1));
        }

        lstTitles=new ArrayList<>();
        lstTitles.add(todoCount>0?String.format(Locale.getDefault(),"待办(%d)",todoCount):"待办");
        lstTitles.add(doingCount>0?String.format(Locale.getDefault(),"办理中(%d)",doingCount):"办理中");
        lstTitles.add(doneCount>0?String.format(Locale.getDefault(),"已办结(%d)",doneCount):"已办结");
        if (allFlowInfo==HAVE_ALL_FLOW_INFO)
            lstTitles.add(countAll>0?String.format(Locale.getDefault(),"全部(%d)",countAll):"全部");
        if (isHaveCreateFlowInfo())
            lstTitles.add(countCreate>0?String.format(Locale.getDefault(),"我发起(%d)",countCreate):"我发起");
        initViews();
    }

    /**
     * 当前部门和用户名是否有【我发起】的提逍信息
     */
    private boolean isHaveCreateFlowInfo(){
        LoginInfoEntity loginInfoEntity = RuntimeParams.getLoginInfoEntity();
        if (loginInfoEntity==null){
            return false;
        }
        String has = loginInfoEntity.getCreateFlowInfo();
        return !(StringUtils.isEmpty(has)) && has.equals("1");
    }

    private void initViews(){
        String title = getIntent().getStringExtra("title");
        // A search keyword changes the title to quote it and hides the search and add icons when
        // they exist.
        if (TextUtils.isEmpty(searchKeyword)){
            setTitleText(TextUtils.isEmpty(title)?"流程列表":title);
        }else{
            setTitleText("包含“"+searchKeyword+"”的流程");
            if (ivSearch!=null)
                ivSearch.setVisibility(View.GONE);
            if (ivAdd!=null)
                ivAdd.setVisibility(View.GONE);
        }

        lstFragments=new ArrayList<>();
        // Starts the count request, whose response rewrites tab titles by position.
        getFlowCount();
        // Only the first fragment, the to-do tab, gets the count listener.
        boolean isTodo=true;
        for (int i=0;i<lstRequests.size();i++) {
            FlowListEntity.Request request = lstRequests.get(i);
            Bundle bundle=new Bundle();
            bundle.putParcelable(ARG_REQUEST,request);
            bundle.putBoolean(ARG_ISBYCHAT,isByChat);
            BaseFragment fragment = new CommonFlowListFragment();
            if (isTodo){
                ((CommonFlowListFragment) fragment).setOnRefreshCountListener(new BaseListFragment.OnRefreshCountListener() {
                    @Override
                    public void onRefreshCount(int count) {
                        // When the tab view is already gone, the new count is neither stored nor
                        // shown.
                        if (tabLayout!=null){
                            todoCount =count;
                            tabLayout.updateTabTitle(0,todoCount>0?String.format(Locale.getDefault(),"待办(%d)", todoCount):"待办");
                            // A positive count shows a dot on tab 0; zero removes it.
                            if (todoCount >0)
                                tabLayout.showDot(0);
                            else
                                tabLayout.hideMsg(0);
                        }
                    }
                });
                isTodo=false;
            }
            // Only the starting tab loads without waiting; when page is out of range no fragment
            // gets this, although page is reset to 0 below.
            if (page == i){
                ((CommonFlowListFragment)fragment).setLazeLoad(false);
            }
            fragment.setArguments(bundle);
            lstFragments.add(fragment);
        }
        // The adapter hands out the prebuilt instances from lstFragments instead of creating new
        // ones.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return lstFragments.get(position);
            }
            @Override
            public int getCount() {
                return lstFragments.size();
            }
        });

        // Keeping every page in memory lets the send button read checked records from tabs the
        // user is not viewing.
        viewpager.setOffscreenPageLimit(lstFragments.size());
        // The title array must have one entry per fragment, which the parallel building in init
        // ensures.
        tabLayout.setViewPager(viewpager, lstTitles.toArray(new String[lstTitles.size()]));
        if (todoCount >0)
            tabLayout.showDot(0);
        tabLayout.setMsgMargin(0,45,0);
        // For example, page 4 with three tabs falls back to 0.
        if (page >lstFragments.size()-1)
            page = 0;
        viewpager.setCurrentItem(page);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored; only OK results finish this screen or refresh
        // the to-do tab.
        if (resultCode== Activity.RESULT_OK){
            if (requestCode==1)
                finish();
            else if (requestCode==REQ_FLOW_DETAIL){
                BaseFragment fragment =lstFragments.get(0);//待办
                ((CommonFlowListFragment)fragment).onRefresh();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取流程数量
     */
    private void getFlowCount(){
        // Type "3" asks for counts on the shared request field, so later search and add clicks see
        // this altered request.
        if (request==null){
            request=new FlowListEntity.Request("3", 1);
        }else
            request.setType("3");
        BaseHttpRequsetUtisV3.getFlowListCount(request)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<ToDoEntity>>() {
                    @Override
                    protected boolean handleError(AppException ex) {
                        return false;
                    }

                    @Override
                    public void onNext(ResEnv<ToDoEntity> toDoEntityResEnv) {
                        ToDoEntity todoEntity = toDoEntityResEnv.getContent();
                        if (todoEntity != null) {
                            todoCount = todoEntity.getCountTodo();
                            doingCount = todoEntity.getCountDoing();
                            doneCount = todoEntity.getCountFinish();
                            countAll = todoEntity.getCountAll();
                            countCreate = todoEntity.getCountCreate();

                            tabLayout.updateTabTitle(0, todoCount > 0 ? String.format(Locale.getDefault(), "待办(%d)", todoCount) : "待办");
                            tabLayout.updateTabTitle(1, doingCount > 0 ? String.format(Locale.getDefault(), "办理中(%d)", doingCount) : "办理中");
                            tabLayout.updateTabTitle(2, doneCount > 0 ? String.format(Locale.getDefault(), "已办结(%d)", doneCount) : "已办结");
                            // num is the position of the initiated-by-me tab, which is 3 without
                            // the "all" tab and 4 with it.
                            int num = 3;
                            if (allFlowInfo==HAVE_ALL_FLOW_INFO) {
                                tabLayout.updateTabTitle(3, countAll > 0 ? String.format(Locale.getDefault(), "全部(%d)", countAll) : "全部");
                                num = 4;
                            }
                            if (isHaveCreateFlowInfo())
                                tabLayout.updateTabTitle(num, countCreate > 0 ? String.format(Locale.getDefault(), "我发起(%d)", countCreate) : "我发起");
                        }
                    }
                });

    }
}
