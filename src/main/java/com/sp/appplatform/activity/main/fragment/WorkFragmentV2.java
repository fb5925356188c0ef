package com.sp.appplatform.activity.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.appplatform.AppParamsOperatorInApp;
import com.sp.appplatform.ConstValuesInApp;
import com.sp.appplatform.R;
import com.sp.appplatform.RuntimeParamsInApp;
import com.sp.appplatform.activity.work.AppCenterActivity;
import com.sp.appplatform.activity.work.PositiveShareActivity;
import com.sp.appplatform.activity.work.fragment.BlockNewsFragment;
import com.sp.appplatform.activity.work.fragment.BlockScheduleFragment;
import com.sp.appplatform.adapter.AllMenuListAdapter;
import com.sp.appplatform.adapter.UserMenuListAdapter;
import com.sp.appplatform.entity.AppNumberEntity;
import com.sp.appplatform.entity.MenuCategoryEntity;
import com.sp.appplatform.entity.MenuItemEntity;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  移动办公标签（V2版）
 */

public class WorkFragmentV2 extends BaseFragment {

    /**
     * Cap on user menus kept in the grid; with the appended "all apps" cell the grid holds at most
     * 12 cells, which is three rows of four.
     */
    public static int MAX_SELECTED_MENU = 11;
    private static final int REQ_MANAGE_APP = 0x1186;
    @BindView(R.id.rv_selected_menu)
    RecyclerView rvSelectedMenu;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.ivTop)
    ImageView ivTop;
    @BindView(R.id.ivTextBg)
    ImageView ivTextBg;
    @BindView(R.id.nsvRoot)
    NestedScrollView nsvRoot;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tvMainTitle)
    TextView tvMainTitle;


    /**
     * After a load, holds the user menus followed by one "all apps" entry; the same list object is
     * handed to userAdapter, so changes to its items show after a notify.
     */
    List<MenuItemEntity> selectedMenuList = new ArrayList<>();    // 已选分类和菜单
    public UserMenuListAdapter userAdapter;
    private AllMenuListAdapter innerAdapter;
    private PopupWindow popupWindow;
    private RecyclerView rvApps;
    private TextView tvFolderName;
    /**
     * Pixel scroll distance over which the header fades in, set in initScrool before the listener
     * can use it.
     */
    private float titleHeight = 0;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_work_v2, container, false);
    }

    @Override
    protected void init() {
        // The label "page" with alwaysShow(false) lets the guide library skip these pages once
        // they have been shown; both pages are closed only through the IvKnow view, since tapping
        // elsewhere does not cancel them.
        NewbieGuide.with(this)
                .setLabel("page")
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.guide_page, R.id.IvKnow)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {//布局资源inflate后的callback
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                ImageView imageView = view.findViewById(R.id.IvGuide);
                                imageView.setImageResource(R.mipmap.guide_edit_app);
                            }
                        })
                ).addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.guide_page)
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.guide_page, R.id.IvKnow)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {//布局资源inflate后的callback
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                ImageView imageView = view.findViewById(R.id.IvGuide);
                                imageView.setImageResource(R.mipmap.guide_manage_app);
                            }
                        })
                ).show();
        initScrool();
        getUserMenu();
        initBlocks();
		// Share text comes from stored app params; the image below replaces the layout's default
		// background only if the file exists and is over 1000 bytes.
		tvText.setText(AppParamsOperatorInApp.getInstance().getPositivestr());
        File imgFile = new File(ConstValuesInApp.POSITIVE_IMG_PATH);
        if(imgFile.exists() && imgFile.length()>1000){
            Uri imgUri = Uri.fromFile(imgFile);
            ivTextBg.setImageURI(imgUri);
        }

    }

    private void initScrool(){
        // 添加滑动事件监听
        titleHeight = CommonTools.dip2px(acty,150);
		nsvRoot.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Opacity grows linearly with scroll and is clamped at 1: with titleHeight 450,
                // scrollY 225 gives 0.5 for the top image and title and 0.5 for the text
                // background; scrollY 600 gives 1 and 0.
                float alpha = scrollY>=titleHeight ? 1 : scrollY/titleHeight;
                ivTop.setAlpha(alpha);
                tvMainTitle.setAlpha(alpha);
                ivTextBg.setAlpha(1-alpha);
            }
        });
    }
    /**
     * 获取用户自定义快捷菜单
     */
    private void getUserMenu() {
        BaseHttpRequestUtilInApp.getUserMenu(new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object obj) {
                // Clearing first makes each reload, such as after the app center returns, rebuild
                // the list instead of appending to the last one.
                selectedMenuList.clear();
                ResEnv resEnv = (ResEnv) obj;
                // Content is a list of categories; their menus are flattened in order, and
                // categories with null or empty menu lists are skipped.
                if (resEnv.getContent() != null && ((List) resEnv.getContent()).size() > 0) {
                    for (MenuCategoryEntity menuCategoryEntity : (List<MenuCategoryEntity>) resEnv.getContent()) {
                        if (menuCategoryEntity.getLstMenus() != null && menuCategoryEntity.getLstMenus().size() > 0) {
                            // 将每类的menu加入列表
                            selectedMenuList.addAll(menuCategoryEntity.getLstMenus());
                        }
                    }

                    // Keeps the first entries only: 14 loaded menus become 11, and with the "all
                    // apps" entry the grid then has 12 cells.
                    if (selectedMenuList.size() > MAX_SELECTED_MENU) {
                        selectedMenuList = selectedMenuList.subList(0, MAX_SELECTED_MENU);
                    }

                }
                // The "all apps" entry is added even when the server returned no menus, so the
                // grid always has at least this cell.
                selectedMenuList.add(new MenuItemEntity() {{
                    setAllAppBtn(true);
                }});
                // A new adapter and layout manager are set on every load, replacing the previous
                // ones along with their click listener.
                userAdapter = new UserMenuListAdapter(acty, selectedMenuList);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(acty, 4);
                rvSelectedMenu.setAdapter(userAdapter);
                rvSelectedMenu.setLayoutManager(gridLayoutManager);

                userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        MenuItemEntity menuItemEntity = userAdapter.getItem(position);
                        if (menuItemEntity != null) {
                            if (!menuItemEntity.isAllAppBtn()) {
                                CommonTools.menuAction(menuItemEntity, (BaseActivity) acty);
                            } else {
                                //全部按钮
                                Intent intent = new Intent(acty, AppCenterActivity.class);
                                // Passes the count of real menus, leaving out the trailing "all
                                // apps" entry.
                                intent.putExtra("userMenuCount", selectedMenuList.size() - 1);
                                startActivityForResult(intent, REQ_MANAGE_APP);
                            }
                        }
                    }
                });
                // Applies counts already cached before this load, since an event sent before the
                // list was built had nothing to update.
                if (RuntimeParamsInApp.getAppNumberEntity() != null) onAppNumberEntityEvent(RuntimeParamsInApp.getAppNumberEntity());
                dismissLoadingDialog();
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String errorInfo) {
                // On failure the grid is left as it was and the error text is shown in a snackbar.
                showSnackbarShort("获取用户菜单失败：" + errorInfo);
                dismissLoadingDialog();
            }
        }, acty);
    }

    private void initBlocks() {
        ((LinearLayout.LayoutParams) llContainer.getLayoutParams()).setMargins(0, 10, 0, 10);
        // The blocks are this fragment's children in llContainer, whose id never changes, so a
        // recreated screen puts the restored blocks back there and no new ones are added.
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.findFragmentById(R.id.llContainer) != null)
            return;
        // Each block is added in its own transaction, in this order, so the schedule block comes
        // before the news block in the container.
        BaseFragment fragment = new BlockScheduleFragment();
        fragment.setLazeLoad(false);
        fragmentManager.beginTransaction().add(R.id.llContainer, fragment).commit();

        fragment = new BlockNewsFragment();
        fragment.setLazeLoad(false);
        fragmentManager.beginTransaction().add(R.id.llContainer, fragment).commit();
    }


    /**
     * 初始化弹出窗
     */
    private void initPopupWindow() {
        View contentView = LayoutInflater.from(acty).inflate(R.layout.dialog_popup_app, null);
        rvApps = (RecyclerView) contentView.findViewById(R.id.rvApps);
        tvFolderName = (TextView) contentView.findViewById(R.id.tvFolderName);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        contentView.setOnTouchListener(new View.OnTouchListener() {
            // 全屏弹出窗，相当于一个dialog
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppNumberEntityEvent(AppNumberEntity appNumberEntity) {
        if (appNumberEntity != null) {
            Map<String, Object> appNumberMap = appNumberEntity.getApp();
            if (appNumberMap != null) {
                for (MenuItemEntity menuItemEntity : selectedMenuList) {
                    String appName = menuItemEntity.getName();
                    if (appNumberMap.containsKey(appName)) {
                        menuItemEntity.setTodoCount(appNumberMap.get(appName).toString());
                    }
                    if (userAdapter != null) userAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    @OnClick(R.id.rlText)
    void myOnClick(){
        Intent intent = new Intent(acty,PositiveShareActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_MANAGE_APP && resultCode == Activity.RESULT_OK) {
            getUserMenu();  //更新用户自选菜单
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
