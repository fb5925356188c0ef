/*
 * Lets the user pick one menu item as the default fold-screen page and save it to the server. A
 * fixed "公共应用" category, built from ConstValues.FIXED_APP_MAP, is put first. The server's category
 * list is appended after it and shown in a four-column grid where category rows span the full
 * width. The saved choice, parsed from the login info, is matched by actionId in expand() to
 * preselect it and open its category. Tapping an item toggles selectEntity, and the title bar's
 * confirm button posts that item as JSON for the current user.
 */
package com.sp.appplatform.activity.me;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sp.appplatform.R;
import com.sp.appplatform.adapter.AllMenuListAdapter;
import com.sp.appplatform.entity.MenuCategoryEntity;
import com.sp.appplatform.entity.MenuItemEntity;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.baselibrary.ConstValues;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserDefFoldScreenSettingActivity extends BaseActivity {
    AllMenuListAdapter adapter;
    /**
     * Holds only the locally built fixed category; getAllMenu puts it ahead of the server's
     * categories each time data arrives.
     */
    private List<MultiItemEntity> publicApplications = new ArrayList<>();
    RecyclerView rvAllMenu;
    /**
     * The saved default page, later replaced by the last tapped item; expand() matches menu items
     * against its actionId.
     */
    MenuItemEntity defFoldScreen;
    /**
     * The item that the confirm button will save; null means nothing is selected and only a prompt
     * is shown.
     */
    MenuItemEntity selectEntity;
    LoginInfoEntity loginInfoEntity;


    @Override
    protected int getContentView() {
        return R.layout.activity_user_def_fold_screen_setting;
    }

    /**
     * 添加固定应用至公共应用分类
     */
    private void addPublicApplications() {
        // Each fixed entry gets only an actionId and a name from its map; the item's other fields
        // keep their defaults.
        MenuCategoryEntity menuCategoryEntity = new MenuCategoryEntity();
        menuCategoryEntity.setName("公共应用");
        menuCategoryEntity.setOrder(-1);
        List<MenuItemEntity> menuItemEntities = new ArrayList<>();

        for (HashMap<String, String> appMap : ConstValues.FIXED_APP_MAP) {
            String actionId = appMap.get("actionId");
            String appName = appMap.get("appName");

            MenuItemEntity menuItemEntity = new MenuItemEntity();
            menuItemEntity.setActionId(actionId);
            menuItemEntity.setName(appName);
            menuItemEntities.add(menuItemEntity);

        }
        menuCategoryEntity.setLstMenus(menuItemEntities);
        // init calls this once; calling it again would add a second copy of the category.
        this.publicApplications.add(menuCategoryEntity);
    }


    @Override
    protected void init() {
        setTitleText("折叠屏设置");
        this.tvRight.setText("确定");
        this.tvRight.setVisibility(View.VISIBLE);
        this.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUserDefFoldScreen();
            }
        });

        loginInfoEntity = RuntimeParams.getLoginInfoEntity();
        // If the saved JSON cannot be parsed, the exception is only printed and defFoldScreen
        // stays null, so expand() selects nothing.
        try {
            defFoldScreen = GsonUtil.fromJsonObject(loginInfoEntity.getDefFoldScreen(), new TypeReference<MenuItemEntity>(){});
        } catch (Exception e) {
            e.printStackTrace();
        }
        addPublicApplications();
        adapter = new AllMenuListAdapter(this, publicApplications);
        // Runs before the server list arrives, so a saved choice among the fixed apps is
        // highlighted at once; getAllMenu runs it again on the full list.
        expand();
        rvAllMenu = findViewById(R.id.rvList);

        final GridLayoutManager manager = new GridLayoutManager(acty, 4);
        rvAllMenu.setAdapter(adapter);
        rvAllMenu.setLayoutManager(manager);

        //分组分页样式设置
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Type 0 is an app item taking one of the 4 cells; any other type, such as a
                // category header, takes the whole row.
                return adapter.getItemViewType(position) == 0 ? 1 : manager.getSpanCount();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 只有被点击的item类型为 应用 才可选中
                if (UserDefFoldScreenSettingActivity.this.adapter.getItemViewType(position) == 0) {
                    final MenuItemEntity menuItemEntity = (MenuItemEntity) UserDefFoldScreenSettingActivity.this.adapter.getItem(position);
                    if (menuItemEntity != null) {
                        // defFoldScreen changes on every tap, even one that deselects, while only
                        // selectEntity decides what is saved.
                        defFoldScreen = menuItemEntity;
                        // A second tap on the selected item clears the selection; the reference
                        // check works because both this handler and expand() store the adapter's
                        // own item objects.
                        if (selectEntity == menuItemEntity) {
                            selectEntity = null;
                            UserDefFoldScreenSettingActivity.this.adapter.setSeletPosition(null);
                        } else {
                            selectEntity = menuItemEntity;
                            UserDefFoldScreenSettingActivity.this.adapter.setSeletPosition(defFoldScreen);
                        }
                    }
                }

            }
        });

        getAllMenu();

    }

    private void showSplitScreenDialog() {
        showToastLong("设置成功，重启后生效");

    }

    private void setUserDefFoldScreen() {
        // Without a selection no request is sent.
        if (selectEntity == null) {
            showToastLong("请选择默认分屏页面");
            return;

        }
        showLoadingDialog();
        // The whole item is serialized with fastjson; init parses the saved value back into the
        // same MenuItemEntity type.
        String userDefFoldScreen = JSON.toJSONString(selectEntity);
        // AutoDispose ends the subscription at ON_DESTROY, so no callback runs on a destroyed
        // activity.
        BaseHttpRequsetUtisV3.setUserDefFoldScreen(loginInfoEntity.getUserid(), userDefFoldScreen)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<Object>>() {
                    @Override
                    public void onNext(ResEnv<Object> resEnv) {
                        // A result of 1 counts as success; otherwise the server's info is shown,
                        // or a generic message when it is empty.
                        if (resEnv.getResult() == 1) {
                            showSplitScreenDialog();
                        } else {
                            String msg = resEnv.getInfo();
                            showToastLong(StringUtils.isEmpty(msg) ? "请求出错" : msg);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 获取所有的应用
     */
    private void getAllMenu() {
        showLoadingDialog();
        BaseHttpRequsetUtisInAppV3.getAllTypeAndMenuList()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // The observable is typed Object, so the response is cast to the list
                        // envelope here.
                        ResEnv<List<MultiItemEntity>> resEnv = (ResEnv<List<MultiItemEntity>>) o;
                        List<MultiItemEntity> allMenuEntitys = resEnv.getContent();
                        List<MultiItemEntity> allMenu = new ArrayList<>();
                        // The fixed category is added first so it always stays at the top of the
                        // grid.
                        allMenu.addAll(publicApplications);
                        // When the content is null the adapter keeps its current data, the fixed
                        // category alone, and expand() still runs on it.
                        if (allMenuEntitys != null) {
                            allMenu.addAll(allMenuEntitys);
                            adapter.setNewData(allMenu);
                        }
                        expand();
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        showSnackbarShort("获取所有应用失败：" + e.getMsg());
                        return false;

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Hides the loading dialog shown at the start of getAllMenu.
                        dismissLoadingDialog();
                    }
                });

    }



    /**
     * 选中默认分屏页面并展开其所在分类
     */
    private void expand() {
        // The outer index i is the category's position in the adapter's flat data. Each category's
        // items are scanned, and on a match the item is selected and category i expanded. For
        // example, with data [公共应用, 办公] and a saved actionId found in 办公, i is 1 and that header
        // is opened.
        List<MultiItemEntity> lstMultMenu = adapter.getData();
        for (int i = 0; i < lstMultMenu.size(); i++) {
            MultiItemEntity multiItemEntity = lstMultMenu.get(i);
            if (multiItemEntity instanceof MenuCategoryEntity) {
                List<MenuItemEntity> lstMenu = ((MenuCategoryEntity) multiItemEntity).getLstMenus();
                if (lstMenu != null) {
                    for (MenuItemEntity menu : lstMenu) {
                        String menuActionId = menu.getActionId();
                        // An item without an actionId, or no saved choice at all, never matches.
                        if (defFoldScreen == null || StringUtils.isEmpty(menuActionId)) {
                            continue;
                        }
                        String defFoldScreenActionId = defFoldScreen.getActionId();
                        if (StringUtils.isEmpty(defFoldScreenActionId)) {
                            continue;
                        }

                        if (defFoldScreenActionId.equals(menuActionId)) {
                            // Stores the adapter's own object so the click handler's reference
                            // comparison recognises it as selected.
                            selectEntity=menu;
                            adapter.setSeletPosition(defFoldScreen);
                            adapter.expand(i);
                        }
                    }

                }
            }

        }
    }
}
