package com.sp.appplatform.activity.main.fragment;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.util.LogUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.mail.MailListActivity;
import com.sp.appplatform.adapter.UserMenuListAdapter;
import com.sp.appplatform.entity.MenuCategoryEntity;
import com.sp.appplatform.entity.MenuItemEntity;
import com.sp.appplatform.enums.MailClass;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.appplatform.service.GetToDoCountService;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.activity.FlowListActivity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.entity.ToDoEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息页面同 首页
 */
public class MessageListFragment extends BaseFragment {
    @BindView(R.id.rv_todo)
    RecyclerView recyclerView;
    /**
     * Stays null until a getUserMenu callback runs initMenuList, which is why the event handler
     * checks it before refreshing.
     */
    UserMenuListAdapter userAdapter;
    GridLayoutManager manager;
    /**
     * Shared by the adapter, the event handler and the click handler: indexes 0 to 2 are the fixed
     * entries, and server menu items follow them.
     */
    List<MenuItemEntity> menuList;
    @BindView(R.id.banner)
    Banner banner;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Starting the service here means counts can arrive over EventBus before the grid exists;
        // they land in menuList and show once the adapter is created.
        Intent actionService =new Intent(getContext(), GetToDoCountService.class);
        getActivity().startService(actionService);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_page, container, false);
    }

    @Override
    protected void init() {
        // Three columns, so the three fixed entries fill the first row.
        manager = new GridLayoutManager(getContext(), 3);

        MenuItemEntity mailItem = new MenuItemEntity();
        mailItem.setIcon(R.mipmap.message_mail);
        mailItem.setName("邮件");

        MenuItemEntity flowItem =new MenuItemEntity();
        flowItem.setName("流程");
        flowItem.setIcon(R.mipmap.message_flow);

        MenuItemEntity messageItem =new MenuItemEntity();
        messageItem.setName("消息");
        messageItem.setIcon(R.mipmap.message_message);
        // The order of these adds is relied on: the event handler and the click switch address the
        // fixed entries by index 0, 1 and 2.
        menuList=new ArrayList<>();
        menuList.add(mailItem);
        menuList.add(flowItem);
        menuList.add(messageItem);
        // The adapter is created only inside this request's callbacks; because success and failure
        // both call initMenuList, the grid appears with at least the three fixed entries.
        getUserMenu();

        loadNews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToDoEntityEvent(ToDoEntity toDoEntity) {
        // The size check keeps the index reads below from going out of range; a null event changes
        // nothing.
        if (toDoEntity != null && menuList != null && menuList.size() >= 3) {
            MenuItemEntity mailItem = menuList.get(0);
            if(mailItem.getName().equals("邮件")){
                // The count comes from RuntimeParams.getToDoEntity(), not from the event argument,
                // and the + "" turns the number into text, e.g. 3 becomes "3".
                mailItem.setTodoCount(RuntimeParams.getToDoEntity().getUnreadMailCount() + "");
            }
            MenuItemEntity flowItem = menuList.get(1);
            if(flowItem.getName().equals("流程")){
                flowItem.setTodoCount(RuntimeParams.getToDoEntity().getWaitFlowCount() + "");
            }
            MenuItemEntity messageItem = menuList.get(2);
            if(messageItem.getName().equals("消息")){
                messageItem.setTodoCount(RuntimeParams.getToDoEntity().getUnreadShareCount() + "");
            }
            // The entries were changed in place, so these set calls put the same objects back at
            // their indexes.
            menuList.set(0, mailItem); //主页菜单列表中，对应项也update
            menuList.set(1, flowItem);
            menuList.set(2, messageItem);
            if (userAdapter != null) {
                // Without this call the grid keeps showing the old counts.
                userAdapter.setNewData(menuList);
            }
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means count events are handled only
        // while the fragment is started, on the main thread as the subscriber declares.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    private void loadNews()
    {
        // Asks for records sorted by issuetime descending, with only newstitle and pictures as
        // view fields, filtered by the status condition.
        TableListEntity.Request tableListReq = new TableListEntity.Request();
        tableListReq.setOrderfield("issuetime");
        tableListReq.setOrderby("desc");
        tableListReq.setIspower("0");
        tableListReq.setPage("0");
        tableListReq.setViewfield("newstitle pictures");
        tableListReq.setTableid("31");
        tableListReq.setCondition(" status ='已发布' ");
        tableListReq.setReadStatus(1);

        BaseHttpRequestUtil.getReadStatusMarkedData(tableListReq, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv res = (ResEnv) resObj;
                List<GlideUrlWithoutSession> pictList = new ArrayList<>();
                List<String> titlesList = new ArrayList<>();
                List<String> idsList = new ArrayList<>();
                    // Stays null if the response or its content is missing, which skips all banner
                    // work.
                    List<List<TableListEntity.Field>> listRecords = null;
                    if(res!=null && res.getContent()!=null)
                    {
                        TableListEntity tres = (TableListEntity)res.getContent();
                        if(tres!=null)
                            listRecords = tres.getLstRecords();
                    }
                    if (listRecords != null && listRecords.size() > 0) {
                        int resCount = 0;
                        for (List<TableListEntity.Field> record : listRecords) {
                            for (TableListEntity.Field field : record) {
                                // Fields are matched by their enf name; names other than these
                                // three are ignored.
                                if (field.getEnf().equals("newstitle")) {
                                    titlesList.add(field.getVal());
                                } else if (field.getEnf().equals("id")) {
                                    idsList.add(field.getVal());
                                } else if (field.getEnf().equals("pictures")) {
                                    String tableId = "31";
                                    // The picture URL uses the value of the record's last field as
                                    // its record id, whichever field that is.
                                    String recId = record.get(record.size() - 1).getVal();
                                    String picUrl = BaseHttpRequestUtil.showPicture(tableId, recId, "pictures");
                                    pictList.add(new GlideUrlWithoutSession(picUrl));
                                }
                            }
                            // The pre-increment counts the record just processed, so with 8
                            // records the loop stops after the fifth.
                            if (++resCount == 5) {
                                break;
                            }
                        }
                        // View outline clipping exists only from API 21 (Lollipop), so older
                        // devices get square banner corners.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            banner.setOutlineProvider(new ViewOutlineProvider() {
                                @Override
                                public void getOutline(View view, Outline outline) {
                                    // The radius is in pixels, so 8 gives the same corner size on
                                    // every screen density.
                                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 8);//数值越大弧度越大
                                }
                            });
                            banner.setClipToOutline(true);
                        }
                        banner.start();
                    }
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String errorCode) {
                // Shows the error code briefly; the banner is not started on failure.
                showSnackbarShort("获取新闻失败：" + errorCode);
            }
        },acty);
    }
    private void getUserMenu() {
        BaseHttpRequestUtilInApp.getUserMenu(new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv res = (ResEnv) resObj;
                // The content is cast to a list of MenuCategoryEntity; categories whose menu list
                // is null or empty add nothing.
                if (res.getContent() != null && ((List) res.getContent()).size() > 0) {
                    for (MenuCategoryEntity category : (List<MenuCategoryEntity>) res.getContent()) {
                        if (category.getLstMenus() != null && category.getLstMenus().size() > 0) {
                            menuList.addAll(category.getLstMenus());
                        }

                    }
                }
                initMenuList();
                // Called on both paths so the loading dialog never stays open after the request
                // ends.
                dismissLoadingDialog();
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String errorCode) {
                initMenuList();
                dismissLoadingDialog();
            }
        }, acty);
    }

    private void initMenuList() {
        userAdapter = new UserMenuListAdapter(getActivity(), menuList);
        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Read before the switch only for the default branch, where it may be null.
                MenuItemEntity menu = userAdapter.getItem(position);
                Intent intent;
                // Dispatch is by position, not by item, which works only while the fixed entries
                // keep indexes 0 to 2.
                switch (position) {
                    case 0:
                        intent = new Intent(getContext(), MailListActivity.class);
                        intent.putExtra("mailClass", MailClass.Normal);
                        intent.putExtra("todoCount",RuntimeParams.getToDoEntity().getUnreadMailCount());
                        acty.startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(getContext(), FlowListActivity.class);
                        intent.putExtra("todoCount",RuntimeParams.getToDoEntity().getWaitFlowCount());
                        acty.startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(getContext(), MailListActivity.class);
                        intent.putExtra("mailClass", MailClass.Message);
                        intent.putExtra("todoCount",RuntimeParams.getToDoEntity().getUnreadShareCount());
                        acty.startActivity(intent);
                        break;
                    default:
                        // The null check guards the call when the adapter has no item at the
                        // clicked position.
                        if (menu != null) {
                            CommonTools.menuAction(menu, (BaseActivity) acty);
                        }
                        break;
                }
            }
        });
        recyclerView.setAdapter(userAdapter);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isInited keeps this from starting the service before init has run; after that, each time
        // the fragment becomes visible the counts are refetched.
        if (isVisibleToUser && isInited) {
            LogUtils.i("setUserVisibleHint.GetToDoCountService");
            Intent actionService =new Intent(getContext(), GetToDoCountService.class);
            getContext().startService(actionService);
        }
    }
}
