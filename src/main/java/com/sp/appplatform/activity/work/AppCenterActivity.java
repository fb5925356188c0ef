package com.sp.appplatform.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.bluemoon.cardocr.lib.bean.BusinessCardInfo;

import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lidroid.xutils.util.LogUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.RuntimeParamsInApp;
import com.sp.appplatform.activity.me.AddContactActivity;
import com.sp.appplatform.adapter.AllMenuListAdapter;
import com.sp.appplatform.entity.AppNumberEntity;
import com.sp.appplatform.entity.MenuCategoryEntity;
import com.sp.appplatform.entity.MenuItemEntity;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.PageCachingUtils;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.push.jPush.PushForwardActivity;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 应用列表
 * 缓存列表--直接加载
 */

public class AppCenterActivity extends BaseActivity {
    /**
     * Intent extra key for the number of menus the user already has; it is read once in init to
     * seed iUserMenuCount.
     */
    public static final String ARG_USER_MENU_COUNT = "userMenuCount";

    /**
     * Upper bound on iUserMenuCount, checked before an add request; with the value 15, tapping an
     * addable menu when the count is already 15 only shows a toast.
     */
    public static int MAX_SELECTED_MENU = 15;


    /**
     * Grid of all categories and menus; init assigns it with findViewById, not the binding class.
     */
    RecyclerView rvAllMenu;
    @BindView(R.id.rv_selected_menu)
    RecyclerView rvSelectedMenu;


    /**
     * Created once in initAdapter and then reused; it holds allTypeAndMenuList itself, so changes
     * to that list appear after notifyDataSetChanged.
     */
    private AllMenuListAdapter adapter;
    /**
     * Mirrors the adapter's edit status after each toggle in onEditClicked.
     */
    private Boolean isEdit = false;
    /**
     * Backing list shared with the adapter: category entries from the cache or the server, with
     * their menu items placed beside them when the adapter expands.
     */
    private List<MultiItemEntity> allTypeAndMenuList = new ArrayList<>();
    /**
     * Local count of the user's chosen menus; it starts from the intent extra and changes by one
     * only after an add or remove request succeeds.
     */
    private int iUserMenuCount = 0;
    /**
     * 当前选中菜单
     */
    List<MenuItemEntity> selectedMenuList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_app_center;
    }


    @Override
    protected void init() {
        // A missing extra leaves the count at 0, so up to MAX_SELECTED_MENU adds are allowed
        // before the limit toast appears.
        iUserMenuCount = getIntent().getIntExtra(ARG_USER_MENU_COUNT, 0);
        setTitleText("工作中心");
        // Starts in view mode; onEditClicked switches this text between 编辑 and 完成.
        tvRight.setText("编辑");
        tvRight.setVisibility(View.VISIBLE);
        // Must run before initAdapter, which sets the adapter and layout manager on this view.
        rvAllMenu = findViewById(R.id.rvList);
        // The cache is read first so the grid appears at once; getAllMenu then refreshes it and
        // shows a loading dialog only if the cache gave nothing.
        initAdapter();
        getAllMenu();
    }


    /**
     * 获取所有缓存列表，若未保存则不用加载
     */
    private void initAdapter() {
        // An empty or missing cache skips parsing and leaves the list empty for the server load to
        // fill.
        String json = PageCachingUtils.getInstance().getAppCenterAllTypeAndMenuList();
        if (!StringUtils.isEmpty(json)) {
            // If parsing yields null, the list keeps whatever it held.
            List entityList = GsonUtil.fromJsonObject(json,
                    new TypeReference<List<MenuCategoryEntity>>() {
                    });
            if (entityList != null) {
                allTypeAndMenuList.clear();
                allTypeAndMenuList.addAll(entityList);
            }
        }

        // This guard keeps a single adapter, layout manager and click listener however often the
        // method runs.
        if (adapter == null) {
            adapter = new AllMenuListAdapter(acty, allTypeAndMenuList);
            final GridLayoutManager manager = new GridLayoutManager(acty, 4);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Menu items (view type 0) take one of the four columns; every other type
                    // takes the full row, so a category with 6 menus gets a header row, then a row
                    // of 4 and a row of 2.
                    return adapter.getItemViewType(position) == 0 ? 1 : manager.getSpanCount();
                }
            });
            rvAllMenu.setAdapter(adapter);
            rvAllMenu.setLayoutManager(manager);
            // View-mode listener: it opens the tapped menu through CommonTools.menuAction, and
            // taps on non-menu rows do nothing. onClickedMenu replaces it as soon as edit mode is
            // toggled.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (AppCenterActivity.this.adapter.getItemViewType(position) == 0) {
                        MenuItemEntity item = (MenuItemEntity) AppCenterActivity.this.adapter.getItem(position);
                        if (item != null) {
                            CommonTools.menuAction(item, ((BaseActivity) acty));
                        }
                    }
                }
            });
        }


        // Expands every category so its menus show without a tap.
        adapter.expandAll();
    }

    /**
     * 获取全部应用
     */
    private void getAllMenu() {
        // When cached entries are already on screen, the refresh runs without a dialog; only an
        // empty start blocks with one.
        if (allTypeAndMenuList.size() == 0)
            showLoadingDialog();
        // The subscription is tied to ON_DESTROY, so a response that arrives after the activity is
        // destroyed is not delivered.
        BaseHttpRequsetUtisInAppV3.getAllTypeAndMenuList()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onNext(Object result) {
                        ResEnv<List<MenuCategoryEntity>> resEnv = (ResEnv<List<MenuCategoryEntity>>) result;
                        List<MenuCategoryEntity> menult = resEnv.getContent();
                        // The server list fully replaces the cached one; a null content leaves the
                        // grid empty.
                        allTypeAndMenuList.clear();
                        if (menult != null) {
                            allTypeAndMenuList.addAll(menult);
                        }
                        // Saved only after a successful response, for initAdapter to show on the
                        // next launch, before expandAll adds the menus themselves to the list.
                        PageCachingUtils.getInstance().setAppCenterAllTypeAndMenuList(GsonUtil.toJsonString(allTypeAndMenuList));
                        adapter.notifyDataSetChanged();
                        adapter.expandAll();

                        //获取应用的待办数量
                        if (RuntimeParamsInApp.getAppNumberEntity() != null)
                            getAppNumbers();
                    }

                    @Override
                    protected boolean handleError(AppException ex) {
                        // On failure the cached list stays on screen and the message appears in a
                        // snackbar.
                        showSnackbarShort("获取所有应用失败：" + ex.getMsg());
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
     * 获取应用待办数量
     */
    private void getAppNumbers() {
        // Shows its own loading dialog, which onComplete closes.
        showLoadingDialog();
        BaseHttpRequsetUtisInAppV3.getAppNumbers()
                .as(AutoDispose.<ResEnv<AppNumberEntity>>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<AppNumberEntity>>() {
                    @Override
                    public void onNext(ResEnv<AppNumberEntity> appNumberEntityResEnv) {
                        AppNumberEntity appNumberEntity = appNumberEntityResEnv.getContent();
                        if (appNumberEntity != null) {
                            // Stores the fresh counts globally, then applies them here directly
                            // instead of waiting for an event.
                            RuntimeParamsInApp.setAppNumberEntity(appNumberEntity);
                            onAppNumberEntityEvent(appNumberEntity);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                    }

                    @Override
                    protected boolean handleError(AppException ex) {
                        return false;
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppNumberEntityEvent(AppNumberEntity appNumberEntity) {
        if (appNumberEntity != null) {
            Map appMap = appNumberEntity.getApp();
            if (appMap != null) {
                // Menus whose names are not in the map keep their previous count.
                for (MenuItemEntity menuItemEntity : selectedMenuList) {
                    if (appMap.containsKey(menuItemEntity.getName())) {
                        menuItemEntity.setTodoCount(appMap.get(menuItemEntity.getName()).toString());
                        LogUtils.i(menuItemEntity.getName() + menuItemEntity.getTodoCount());
                    }
                }

                // Only entries of view type 0 are cast to MenuItemEntity; category entries are
                // skipped.
                for (MultiItemEntity item : allTypeAndMenuList) {
                    if (item.getItemType() == 0) {
                        MenuItemEntity menuItemEntity = (MenuItemEntity) item;
                        if (appMap.containsKey(menuItemEntity.getName())) {
                            menuItemEntity.setTodoCount(appMap.get(menuItemEntity.getName()).toString());
                            LogUtils.i(menuItemEntity.getName() + menuItemEntity.getTodoCount());
                        }
                    }
                    // Refreshes the grid so the new counts appear.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }


    @OnClick(R.id.tvRight)
    void myOnClick(View view) {
        onEditClicked();
    }


    /**
     * 编辑完成点击
     */
    public void onEditClicked() {
        // The adapter's own edit flag decides the direction, and the button text and isEdit follow
        // it.
        if (adapter.getEditStatue()) {
            isEdit = false;
            adapter.endEdit();
            tvRight.setText("编辑");
        } else {
            isEdit = true;
            adapter.setEdit();
            tvRight.setText("完成");
        }
        // Installs the item listener again so that taps match the new mode.
        onClickedMenu(isEdit);
    }


    /**
     * Replaces the adapter's item click listener with one that captures the given mode. In edit
     * mode, a menu with status 1 is removed and one with status 0 is added through the server, and
     * other statuses do nothing; outside edit mode the menu opens.
     */
    public void onClickedMenu(final boolean isEdit) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AppCenterActivity.this.adapter.getItemViewType(position) == 0) {
                    final MenuItemEntity entity = (MenuItemEntity) AppCenterActivity.this.adapter.getItem(position);
                    if (isEdit) {
                        switch (entity.getStatus()) {
                            case 1://显示删除，已经添加到常用的
                                // The remove request is sent by menu name; local state changes
                                // only in onSuccess.
                                BaseHttpRequestUtilInApp.manageApp(entity.getName(), "remove", new BaseHttpRequestUtil.SuccessCallback() {
                                    @Override
                                    public void onSuccess(Object result) {
                                        // Sets the result to OK so the calling screen can tell
                                        // that the user's menus changed.
                                        acty.setResult(Activity.RESULT_OK);
                                        // Every entry equal to the tapped one is set back to
                                        // status 0, so it shows the add action next time.
                                        for (MultiItemEntity item : allTypeAndMenuList) {
                                            if (item.getItemType() == 0) {
                                                MenuItemEntity menuItemEntity = (MenuItemEntity) item;
                                                if (entity.equals(menuItemEntity)) {
                                                    menuItemEntity.setStatus(0);
                                                }
                                            }
                                        }
                                        // Frees one slot toward MAX_SELECTED_MENU.
                                        iUserMenuCount--;
                                        AppCenterActivity.this.adapter.notifyDataSetChanged();
                                        showToastShort("操作成功");
                                    }
                                }, new BaseHttpRequestUtil.FailCallback() {
                                    @Override
                                    public void onFail(String message) {
                                        showToastShort("操作失败：" + message);
                                    }
                                }, acty);
                                break;
                            case 0://显示添加
                                // The limit is checked against the local count before any request
                                // is sent; with 15 menus chosen, the toast reads 最多可添加15个.
                                if (iUserMenuCount >= MAX_SELECTED_MENU) {
                                    showToastLong(String.format("最多可添加%d个", MAX_SELECTED_MENU));
                                } else {
                                    BaseHttpRequestUtilInApp.manageApp(entity.getName(), "add", new BaseHttpRequestUtil.SuccessCallback() {
                                        @Override
                                        public void onSuccess(Object result) {
                                            acty.setResult(Activity.RESULT_OK);
                                            showToastShort("操作成功");
                                            // Counted only after the server accepts, so a failed
                                            // add leaves the limit check unchanged.
                                            iUserMenuCount++;
                                            for (MultiItemEntity item : allTypeAndMenuList) {
                                                if (item.getItemType() == 0) {
                                                    MenuItemEntity menuItemEntity = (MenuItemEntity) item;
                                                    if (entity.equals(menuItemEntity)) {
                                                        menuItemEntity.setStatus(1);
                                                    }
                                                }
                                            }
                                            AppCenterActivity.this.adapter.notifyDataSetChanged();
                                        }
                                    }, new BaseHttpRequestUtil.FailCallback() {
                                        @Override
                                        public void onFail(String message) {
                                            showToastShort("操作失败：" + message);
                                        }
                                    }, acty);
                                }
                                break;
                        }
                    } else {
                        // Outside edit mode the tapped menu opens, just as with the view-mode
                        // listener set in initAdapter.
                        if (AppCenterActivity.this.adapter.getItemViewType(position) == 0 && entity != null) {
                            CommonTools.menuAction(entity, ((BaseActivity) acty));
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1099 with result data is handled here; everything else goes straight
        // to the base class.
        if (requestCode == 1099 && data != null) {
            // Type 1 carries a scan result in the extras; any other type carries a
            // BusinessCardInfo under "bean".
            int type = data.getIntExtra("type", 0);
            if (type == 1) {
                Bundle bundle = data.getExtras();
                // Result_type 1 with a non-null result_string forwards that string to
                // PushForwardActivity as "data". A null string or result_type 2 shows the
                // parse-failure snackbar, and any other result type does nothing.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");

                    if (result != null) {
                        Intent intent = new Intent(acty, PushForwardActivity.class);
                        intent.putExtra("data", result);
                        startActivity(intent);
                    } else {
                        showSnackbarShort("二维码解析失败");
                    }

                } else if (bundle.getInt("result_type") == 2) {
                    showSnackbarShort("二维码解析失败");
                }
            } else {
                // The card is passed on to AddContactActivity as "data".
                BusinessCardInfo bean = (BusinessCardInfo) data.getSerializableExtra("bean");
                Intent intent = new Intent(acty, AddContactActivity.class);
                intent.putExtra("data", bean);
                startActivity(intent);
            }

        }
        // Runs after the local handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
