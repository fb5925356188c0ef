package com.sp.appplatform.activity.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.mail.MailListActivity;
import com.sp.appplatform.activity.work.AppCenterActivity;
import com.sp.appplatform.adapter.ImageTitleAdapter;
import com.sp.appplatform.adapter.MailListAdapter;
import com.sp.appplatform.adapter.UserMenuListAdapter;
import com.sp.appplatform.entity.MenuCategoryEntity;
import com.sp.appplatform.entity.MenuItemEntity;
import com.sp.appplatform.enums.MailClass;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.appplatform.service.GetToDoCountService;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.activity.FlowListActivity;
import com.sp.baselibrary.adapter.FlowListAdapter;
import com.sp.baselibrary.entity.BannerEntity;
import com.sp.baselibrary.entity.FlowListEntity;
import com.sp.baselibrary.entity.MailEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.StickyHeadEntity;
import com.sp.baselibrary.entity.ToDoEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：轮播图、常用应用、未读流程/邮件/消息
 */
public class HomePageFragment extends BaseFragment {
    // 每个未读区块最多显示的条数
    private static final int MAX_UNREAD_ITEMS = 3;
    // 用户常用应用最多显示的个数（不含“全部”按钮）
    private static final int MAX_USER_APP = 7;

    /**
     * ButterKnife binds these fields, by id, to views of the inflated fragment_home layout.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.rv_user_app)
    RecyclerView rvUserApp;
    @BindView(R.id.rl_unread_flow)
    RelativeLayout rlUnreadFlow;
    @BindView(R.id.tv_unread_flow)
    TextView tvUnreadFlow;
    @BindView(R.id.tv_no_flow)
    TextView tvNoFlow;
    @BindView(R.id.rv_unread_flow)
    RecyclerView rvUnreadFlow;
    @BindView(R.id.rl_unread_mail)
    RelativeLayout rlUnreadMail;
    @BindView(R.id.tv_unread_mail)
    TextView tvUnreadMail;
    @BindView(R.id.rv_unread_mail)
    RecyclerView rvUnreadMail;
    @BindView(R.id.tv_no_mail)
    TextView tvNoMail;
    @BindView(R.id.rl_unread_message)
    RelativeLayout rlUnreadMessage;
    @BindView(R.id.tv_unread_message)
    TextView tvUnreadMessage;
    @BindView(R.id.rv_unread_message)
    RecyclerView rvUnreadMessage;
    @BindView(R.id.tv_no_message)
    TextView tvNoMessage;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created on the first successful menu load and reused afterwards, so later refreshes only
     * swap its data and keep its listener and layout manager.
     */
    UserMenuListAdapter userAdapter;
    /**
     * After a load this holds at most MAX_USER_APP apps followed by one all-apps button entry.
     * When it is truncated the field is replaced by a new list, and both setNewData and the click
     * listener read the field, so they see the current list.
     */
    List<MenuItemEntity> userMenuList = new ArrayList<>();
    // 最近一次收到的待办数量
    ToDoEntity toDoEntity = new ToDoEntity();

    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    protected void init() {
        // The three block headers route to onClick, which picks the target screen by view id.
        rlUnreadFlow.setOnClickListener(this);
        rlUnreadMail.setOnClickListener(this);
        rlUnreadMessage.setOnClickListener(this);
        // Pull-to-refresh reloads every block. The spinner is turned off only in the user-menu
        // request's callbacks, so it stops when that request finishes, whatever the state of the
        // others.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        loadData();
    }

    /**
     * 刷新首页全部区块
     */
    private void loadData() {
        // Starts the to-do count service on every load; the badge texts change only in
        // onToDoEntityEvent.
        acty.startService(new Intent(acty, GetToDoCountService.class));
        loadBanner();
        getUserMenu();
        loadUnreadFlow();
        // The mail and message previews share one loader and differ only in MailClass and in the
        // views they fill.
        loadUnreadMail(MailClass.Normal, rvUnreadMail, tvNoMail);
        loadUnreadMail(MailClass.Message, rvUnreadMessage, tvNoMessage);
    }

    private void loadBanner() {
        BaseHttpRequestUtilInApp.getBannerList(new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv<List<BannerEntity>> resEnv = (ResEnv<List<BannerEntity>>) resObj;
                List<BannerEntity> lstBanner = resEnv.getContent();
                // An empty or missing list hides the banner instead of showing an empty carousel;
                // a failed request leaves the banner as it was and only shows a snackbar.
                if (lstBanner != null && lstBanner.size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    // A new adapter is set on each successful load, then start begins the
                    // carousel.
                    banner.setAdapter(new ImageTitleAdapter(lstBanner, (FragmentActivity) acty));
                    banner.start();
                } else {
                    banner.setVisibility(View.GONE);
                }
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String msg) {
                showSnackbarShort("获取轮播图失败：" + msg);
            }
        }, acty);
    }

    /**
     * 获取用户常用应用，末尾追加“全部”按钮
     */
    private void getUserMenu() {
        BaseHttpRequestUtilInApp.getUserMenu(new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                // Ends the pull-to-refresh spinner; this callback and the failure callback below
                // are the only places in the fragment that do so.
                swipeRefreshLayout.setRefreshing(false);
                // Cleared first so that refreshes don't accumulate entries. Then the menus of all
                // categories are flattened in server order, and categories with no menu list are
                // skipped.
                userMenuList.clear();
                ResEnv res = (ResEnv) resObj;
                if (res.getContent() != null) {
                    for (MenuCategoryEntity category : (List<MenuCategoryEntity>) res.getContent()) {
                        if (category.getLstMenus() != null) {
                            userMenuList.addAll(category.getLstMenus());
                        }
                    }
                }
                // Example: 10 menus become the first 7. A copy is made because subList is only a
                // view of the backing list.
                if (userMenuList.size() > MAX_USER_APP) {
                    userMenuList = new ArrayList<>(userMenuList.subList(0, MAX_USER_APP));
                }
                // The all-apps button is appended after truncation, so the grid shows at most 8
                // cells, which is two rows of 4.
                userMenuList.add(new MenuItemEntity() {{
                    setAllAppBtn(true);
                }});
                if (userAdapter == null) {
                    userAdapter = new UserMenuListAdapter(acty, userMenuList);
                    userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            MenuItemEntity menu = userAdapter.getItem(position);
                            // getItem returns null for a position outside the data, so such a
                            // click is ignored.
                            if (menu == null) {
                                return;
                            }
                            if (menu.isAllAppBtn()) {
                                Intent intent = new Intent(acty, AppCenterActivity.class);
                                // Passes the number of real apps and leaves out the trailing
                                // button: with 7 apps plus the button this sends 7.
                                intent.putExtra("userMenuCount", userMenuList.size() - 1);
                                startActivity(intent);
                            } else {
                                // Any other entry is handled by CommonTools.menuAction, which
                                // needs the hosting activity as a BaseActivity.
                                CommonTools.menuAction(menu, (BaseActivity) acty);
                            }
                        }
                    });
                    rvUserApp.setLayoutManager(new GridLayoutManager(acty, 4));
                    rvUserApp.setAdapter(userAdapter);
                } else {
                    // Later loads hand the rebuilt list to the existing adapter, keeping its
                    // listener and 4-column layout.
                    userAdapter.setNewData(userMenuList);
                }
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                swipeRefreshLayout.setRefreshing(false);
                showSnackbarShort("获取用户菜单失败：" + msg);
            }
        }, acty);
    }

    /**
     * 待办流程（第一页的前几条）
     */
    private void loadUnreadFlow() {
        BaseHttpRequestUtil.webgetFlowListV2(new FlowListEntity.Request("1", 1), new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv<List<FlowListEntity>> resEnv = (ResEnv<List<FlowListEntity>>) resObj;
                List<StickyHeadEntity> data = new ArrayList<>();
                if (resEnv.getContent() != null) {
                    for (FlowListEntity item : resEnv.getContent()) {
                        // Stops once MAX_UNREAD_ITEMS entries are kept, so with 10 results only
                        // the first 3 are shown.
                        if (data.size() == MAX_UNREAD_ITEMS) {
                            break;
                        }
                        item.setItemType(1);
                        data.add(new StickyHeadEntity(item, 1, ""));
                    }
                }
                // A fresh adapter is built on each load. Clicking a row opens that record through
                // openFlowRecord, using only its flow, record and table ids.
                FlowListAdapter adapter = new FlowListAdapter(acty, data, false);
                adapter.setMyOnItemClickListener(new FlowListAdapter.MyOnItemClickListener() {
                    @Override
                    public void onItemClick(FlowListEntity record) {
                        openFlowRecord(record.getFlowid(), record.getRecordid(), record.getTableid(), null, null);
                    }
                });
                showUnreadList(rvUnreadFlow, tvNoFlow, adapter, data.size());
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                // On failure the block shows its empty hint rather than an error, the same as for
                // an empty result.
                showUnreadList(rvUnreadFlow, tvNoFlow, null, 0);
            }
        }, acty);
    }

    /**
     * 未读邮件/消息（第一页的前几条）
     */
    private void loadUnreadMail(final MailClass mailClass, final RecyclerView rvList, final TextView tvNoData) {
        // Requests the inbox for the given class, and the callback keeps at most MAX_UNREAD_ITEMS
        // of the returned mails.
        BaseHttpRequestUtilInApp.inboxlist(0, "", 0, mailClass, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv<List<MailEntity>> resEnv = (ResEnv<List<MailEntity>>) resObj;
                List<StickyHeadEntity<MailEntity>> data = new ArrayList<>();
                if (resEnv.getContent() != null) {
                    for (MailEntity mail : resEnv.getContent()) {
                        if (data.size() == MAX_UNREAD_ITEMS) {
                            break;
                        }
                        data.add(new StickyHeadEntity<>(mail, 1, ""));
                    }
                }
                MailListAdapter adapter = new MailListAdapter(acty, data);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reads the row from the adapter's own data, which is the same list of at
                        // most three wrapped mails, and opens it by message id.
                        MailEntity mail = ((StickyHeadEntity<MailEntity>) adapter.getData().get(position)).getData();
                        openMessageRecord(mail.getMsgid());
                    }
                });
                showUnreadList(rvList, tvNoData, adapter, data.size());
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                showUnreadList(rvList, tvNoData, null, 0);
            }
        }, acty);
    }

    /**
     * 有数据显示列表，没有数据显示“暂无”提示
     */
    private void showUnreadList(RecyclerView rvList, TextView tvNoData, BaseQuickAdapter adapter, int count) {
        // count alone decides what is shown. Failure paths pass a null adapter with 0, and the
        // empty branch never touches the adapter.
        if (count > 0) {
            rvList.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            // A new layout manager is set each time the list is shown, to go with the fresh
            // adapter from each load.
            rvList.setLayoutManager(new LinearLayoutManager(acty));
            rvList.setAdapter(adapter);
        } else {
            rvList.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToDoEntityEvent(ToDoEntity toDoEntity) {
        // A null event is ignored, so the last counts and the stored entity stay; the main-thread
        // mode lets this write the TextViews directly.
        if (toDoEntity != null) {
            // Kept so that onClick can pass the same counts to the list screens.
            this.toDoEntity = toDoEntity;
            tvUnreadFlow.setText(String.valueOf(toDoEntity.getWaitFlowCount()));
            tvUnreadMail.setText(String.valueOf(toDoEntity.getUnreadMailCount()));
            tvUnreadMessage.setText(String.valueOf(toDoEntity.getUnreadShareCount()));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent;
        if (id == R.id.rl_unread_flow) {
            intent = new Intent(acty, FlowListActivity.class);
            intent.putExtra("todoCount", toDoEntity.getWaitFlowCount());
            startActivity(intent);
        } else if (id == R.id.rl_unread_mail) {
            intent = new Intent(acty, MailListActivity.class);
            // Mail and messages share MailListActivity and are told apart by the mailClass extra.
            intent.putExtra("mailClass", MailClass.Normal);
            intent.putExtra("todoCount", toDoEntity.getUnreadMailCount());
            startActivity(intent);
        } else if (id == R.id.rl_unread_message) {
            intent = new Intent(acty, MailListActivity.class);
            intent.putExtra("mailClass", MailClass.Message);
            intent.putExtra("todoCount", toDoEntity.getUnreadShareCount());
            startActivity(intent);
        }
        // The base class handles every clicked view after the routing above.
        super.onClick(v);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so count events posted while the fragment is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
