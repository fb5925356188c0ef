/*
 * Shows one menu group as a four-column grid of app shortcuts, each of which can carry a to-do
 * count. init reads the menu id and name from the arguments, fetches that menu's entries and turns
 * them into MenuItemEntity items for the adapter, then fetches per-app counts. Counts arrive
 * either from that request or as EventBus events while the fragment is started. Both paths run
 * onAppNumberEntityEvent, which updates the items and publishes their total through RuntimeParams.
 * Both requests are disposed when the fragment reaches ON_DESTROY.
 */
package com.sp.appplatform.activity.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.appplatform.R;
import com.sp.appplatform.RuntimeParamsInApp;
import com.sp.appplatform.adapter.UserMenuListAdapter;
import com.sp.appplatform.entity.AppNumberEntity;
import com.sp.appplatform.entity.MenuItemEntity;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.entity.BottomEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GridAppFragment extends BaseFragment {

    @BindView(R.id.rv_app)
    RecyclerView rvUserApp;
    @BindView(R.id.name)
    TextView tvName;

    GridLayoutManager userManager;         // 用户常用
    UserMenuListAdapter userAdapter;

    List<BottomEntity> lstBottomEntity;     // 可选常用功能列表
    List<MenuItemEntity> userMenuList;    // 已选常用功能列表
    /**
     * The creator of this fragment must set these argument keys. init reads both through
     * getArguments(), so a fragment created without arguments fails with a NullPointerException.
     */
    public static final String ARGUMENT_MENU_ID = "menuId";
    public static final String ARGUMENT_MENU_NAME = "menuName";

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_grid, container, false);
    }


    @Override
    protected void init() {
        String menuId = getArguments().getString(ARGUMENT_MENU_ID);
        String menuName = getArguments().getString(ARGUMENT_MENU_NAME);

        tvName.setText(menuName);
        // Four columns. The manager is attached to the list only on the first initUserMenuList
        // call.
        userManager = new GridLayoutManager(getContext(),4);
        // The onComplete callback of the request below dismisses this dialog.
        showLoadingDialog();
        // AutoDispose ties the subscription to ON_DESTROY, so results are not delivered to a
        // destroyed fragment.
        BaseHttpRequsetUtisV3.getAppMenuList(menuId)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<List<BottomEntity>>() {
                    @Override
                    public void onNext(List<BottomEntity> bottomEntities) {
                        // Each BottomEntity becomes one MenuItemEntity: the menu name is the
                        // display name, the act module is the action id, and the selected icon is
                        // the icon URL. Order is kept, so grid position i shows entry i.
                        lstBottomEntity = bottomEntities;
                        userMenuList = new ArrayList<>();
                        for (int i = 0; i < lstBottomEntity.size(); i++) {
                            BottomEntity bottomEntity = lstBottomEntity.get(i);
                            MenuItemEntity menuItemEntity = new MenuItemEntity();
                            menuItemEntity.setName(bottomEntity.getMenuName());
                            menuItemEntity.setActionId(bottomEntity.getActModule());
                            menuItemEntity.setIconUrl(bottomEntity.getSelectedIcon());
                            userMenuList.add(menuItemEntity);
                        }
                        // The list must exist before counts are requested, because
                        // onAppNumberEntityEvent only updates items already in userMenuList.
                        initUserMenuList();
                        getAppNumbers();
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        // The request error is shown to the user as a short snackbar.
                        showSnackbarShort("" + e.getMsg());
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
     * Builds the grid on the first call; later calls only swap in the new data. The click listener
     * and the divider decoration are therefore added only once.
     */
    private void initUserMenuList() { // 初始化 选择的模块列表
        if (userAdapter == null) {
            userAdapter = new UserMenuListAdapter(getActivity(), userMenuList);
            userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MenuItemEntity menuItemEntity = userAdapter.getItem(position);
                    if (menuItemEntity != null) {
                        // The host activity must be a BaseActivity, since acty is cast before the
                        // menu action runs.
                        CommonTools.menuAction(menuItemEntity, (BaseActivity) acty);
                    }
                }
            });
            rvUserApp.setAdapter(userAdapter);
            rvUserApp.addItemDecoration(new SimpleDividerItemDecoration(acty, R.color.white, 35,false ));
            rvUserApp.setOverScrollMode(View.OVER_SCROLL_NEVER);
            rvUserApp.setLayoutManager(userManager);
        } else {
            userAdapter.setNewData(userMenuList);
        }
    }
    private void getAppNumbers() {
        BaseHttpRequsetUtisInAppV3.getAppNumbers()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<AppNumberEntity>>() {
                    @Override
                    public void onNext(ResEnv<AppNumberEntity> resEnv) {
                        // Drops the result if the fragment is no longer attached, so neither the
                        // global store nor the grid is updated.
                        if (!isAdded()) {
                            return;
                        }
                        AppNumberEntity appNumberEntity = resEnv.getContent();
                        if (appNumberEntity != null) {
                            // The counts are stored globally, then applied to this grid by a
                            // direct call rather than through EventBus.
                            RuntimeParamsInApp.setAppNumberEntity(appNumberEntity);
                            onAppNumberEntityEvent(appNumberEntity);
                        }
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        // Unlike the menu request, a failure here shows no snackbar.
                        return false;
                    }
                });
    }

    /**
     * Runs on the main thread for EventBus posts and is also called directly from getAppNumbers.
     * For each item whose name is a key in the app map, the value's text becomes the item's to-do
     * count. If that text parses as an int, it is also added to the total. Example: the map
     * {A:"3", B:"x"} with items A, B and C gives A "3", B "x", C unchanged, and a total of 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppNumberEntityEvent(AppNumberEntity appNumberEntity) {
        int newSum = 0;

        if (appNumberEntity != null) {
            Map oaEntity = appNumberEntity.getApp();
            if (oaEntity != null && userMenuList != null) {
                for (MenuItemEntity menu : userMenuList) {
                    if (oaEntity.containsKey(menu.getName())) {
                        String number = oaEntity.get(menu.getName()).toString();
                        menu.setTodoCount(number);

                        try {
                            newSum = newSum + Integer.parseInt(number);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    if (userAdapter != null) {
                        userAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        // This line also runs when the entity or its map is null, so such an event sets the global
        // count to 0. The value stored is this grid's total only.
        RuntimeParams.setAllMenuCount(newSum);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events arrive only between onStart and onStop. EventBus requires the registered class to
        // have a @Subscribe method, and onAppNumberEntityEvent provides it.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    private void setCorner() {
    }
}
