package com.sp.appplatform.activity.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lidroid.xutils.util.LogUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.RuntimeParamsInApp;
import com.sp.appplatform.adapter.AllMenuListAdapter;
import com.sp.appplatform.adapter.UserMenuListAdapter;
import com.sp.appplatform.entity.AppNumberEntity;
import com.sp.appplatform.entity.MenuCategoryEntity;
import com.sp.appplatform.entity.MenuItemEntity;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.activity.detail.NewsTableDetailActivity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkFragment extends BaseFragment {
    @BindView(R.id.rvSelectedMenu)
    RecyclerView rvSelectedMenu;
    @BindView(R.id.rvAllMenu)
    RecyclerView rvAllMenu;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.tvNotice)
    TextView tvNotice;

    /**
     * Mixed list of category headers and menu entries; entries with item type 0 are cast to
     * MenuItemEntity everywhere else in this class. getAllMenu replaces it with the list from the
     * response, and the all-menu adapter is built on that list.
     */
    List<MultiItemEntity> allTypeAndMenuList = new ArrayList<>();
    /**
     * The user's chosen menus, shared with userAdapter and edited in place by the edit-mode
     * listeners. getUserMenu may replace it with a subList view of its first MAX_SELECTED_MENU
     * entries.
     */
    List<MenuItemEntity> selectedMenuList = new ArrayList<>();
    private PopupWindow popupWindow;
    private RecyclerView rvApps;
    private TextView tvFolderName;
    private AllMenuListAdapter innerAdapter;
    public AllMenuListAdapter adapter;
    public UserMenuListAdapter userAdapter;

    /**
     * The same cap applies when the user menus load and when an entry is added in edit mode; the
     * warning text shown at the add limit states 8 literally.
     */
    public static int MAX_SELECTED_MENU = 8;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_work, container, false);
    }
    /**
     * Mirrors the adapter's edit status after each onEditClicked; it is passed to onClickedMenu to
     * choose which listeners to install.
     */
    Boolean isEdit = false;
    @Override
    protected void init() {
        // Both guide pages inflate the same guide_page layout and differ only in the image set
        // once it is inflated. setEverywhereCancelable(false) means a tap outside the layout does
        // not close a page; IvKnow is passed as the view that closes it.
        NewbieGuide.with(this)
                .setLabel("page")
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.guide_page, R.id.IvKnow)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                ImageView imageView = view.findViewById(R.id.IvGuide);
                                imageView.setImageResource(R.mipmap.guide_edit_app);
                            }
                        })
                )
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.guide_page)
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.guide_page, R.id.IvKnow)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                ImageView imageView = view.findViewById(R.id.IvGuide);
                                imageView.setImageResource(R.mipmap.guide_manage_app);
                            }
                        })
                )
                .show();
        // Neither request waits for the other, and the notice has no part in the loading dialog,
        // which getAllMenu opens and later callbacks close.
        getAllMenu();
        getNotice();

    }

    /**
     * Asks for one page of the table whose id is set below, sorted by field5 in descending order,
     * and shows only the first row. So the notice shown is the row with the largest field5 value.
     */
    private void getNotice() {
        TableListEntity.Request request = new TableListEntity.Request();
        request.setOrderfield("field5");
        request.setOrderby("desc");
        request.setIspower("0");
        request.setPage("0");
        request.setTableid("通知公告");
        request.setReadStatus(1);

        BaseHttpRequestUtil.getReadStatusMarkedData(request, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv checkResponseResEnv = (ResEnv)resObj;
                List<List<TableListEntity.Field>> lstRecords = null;
                if (checkResponseResEnv != null && checkResponseResEnv.getContent() != null) {
                    TableListEntity tableDataResponseTableListEntity = (TableListEntity) checkResponseResEnv.getContent();
                    if (tableDataResponseTableListEntity != null) {
                        lstRecords = tableDataResponseTableListEntity.getLstRecords();
                    }
                }

                // lstRecords stays null when the envelope or its content is missing, so a missing
                // body and an empty result both end in the placeholder branch.
                if (null != lstRecords && lstRecords.size() > 0) {
                    List<TableListEntity.Field> record = lstRecords.get(0);
                    // Assumes each record holds at least two fields: index 1 is the title, and the
                    // last field is sent as the record id. For a record of 6 fields, rid is
                    // record.get(5).
                    String title = record.get(1).getVal();
                    // An empty title sets neither the text nor the click listener, so tvNotice
                    // keeps its earlier text and does not respond to taps.
                    if (!TextUtils.isEmpty(title)) {
                        tvNotice.setText(title);
                        tvNotice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The listener captures request and record, so a tap opens the
                                // detail screen for exactly the notice shown. newsAttrs names the
                                // fields the detail screen is given to display.
                                Intent intent = new Intent(acty, NewsTableDetailActivity.class);
                                intent.putExtra("tid", request.getTableid());
                                intent.putExtra("rid", record.get(record.size()-1).getVal());
                                intent.putExtra("ACT","DETAIL");
                                intent.putExtra("newsAttrs", "field2,field10,field5,field3");
                                intent.putExtra("title", title);
                                acty.startActivity(intent);
                            }
                        });
                    }


                } else {
                    tvNotice.setText("暂无公告");
                }
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String errMsg) {
                showSnackbarShort("获取公告失败："+errMsg);
            }
        }, acty);
    }

    private void getAllMenu() {
        showLoadingDialog();
        showLoadingDialog();
        // AutoDispose ends the subscription at ON_DESTROY, so onNext and onComplete are not
        // delivered after the fragment's lifecycle is destroyed.
        BaseHttpRequsetUtisInAppV3.getAllTypeAndMenuList()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        ResEnv resEnv = (ResEnv) o;
                        // Unchecked cast: the content must be a List of MultiItemEntity, or the
                        // adapter receives the wrong element type.
                        allTypeAndMenuList = (List<MultiItemEntity>) resEnv.getContent();
                        adapter = new AllMenuListAdapter(acty, allTypeAndMenuList);
                        // Four columns. Menu entries (type 0) take one span and any other type
                        // takes all four, so each category header fills its own row. For example,
                        // a header followed by 5 entries gives a header row, a row of 4, and a row
                        // of 1.
                        GridLayoutManager manager = new GridLayoutManager(acty, 4);
                        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                return adapter.getItemViewType(position) == 0 ? 1 : manager.getSpanCount();
                            }
                        });
                        rvAllMenu.setAdapter(adapter);
                        rvAllMenu.setLayoutManager(manager);
                        // Called after setAdapter so every category's entries are listed under
                        // their header without tapping the header first.
                        adapter.expandAll();
                        // Default browse-mode listener; onClickedMenu replaces it whenever edit
                        // mode is toggled.
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                if (adapter.getItemViewType(position) == 0) {
                                    MenuItemEntity menuItemEntity = (MenuItemEntity) adapter.getItem(position);
                                    if (menuItemEntity != null) {
                                        CommonTools.menuAction(menuItemEntity, (BaseActivity) acty);
                                    }
                                }
                            }
                        });
                        // Fetching user menus only after the full list is in place ensures adapter
                        // is non-null before userAdapter exists. onClickedMenu and
                        // onAppNumberEntityEvent rely on this order.
                        getUserMenu();
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        showSnackbarShort("获取所有应用失败："+e.getMsg());
                        return false;
                    }


                    @Override
                    public void onComplete() {
                        // Closes the loading dialog once the stream completes. getUserMenu's
                        // success and failure callbacks also close it.
                        super.onComplete();
                        dismissLoadingDialog();
                    }
                });
    }


    private void getUserMenu() {
        // Flattens the menus of every returned category into selectedMenuList, in category order,
        // appending to what the list already holds.
        BaseHttpRequestUtilInApp.getUserMenu(new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv resEnv = (ResEnv) resObj;
                if (resEnv.getContent() != null && ((List) resEnv.getContent()).size() > 0) {
                    for (MenuCategoryEntity menuCategoryEntity : (List<MenuCategoryEntity>) resEnv.getContent()) {
                        if (menuCategoryEntity.getLstMenus() != null && menuCategoryEntity.getLstMenus().size() > 0) {
                            selectedMenuList.addAll(menuCategoryEntity.getLstMenus());
                        }
                    }

                    // Keeps only the first MAX_SELECTED_MENU entries. With categories of 4, 3 and
                    // 2 menus, 9 are gathered, and the kept 8 are the first two categories plus
                    // the first menu of the third.
                    if (selectedMenuList.size() > MAX_SELECTED_MENU) {
                        selectedMenuList = selectedMenuList.subList(0, MAX_SELECTED_MENU);
                    }
                }
                // Built even when the response is empty, so the selected grid always gets an
                // adapter, possibly showing nothing.
                userAdapter = new UserMenuListAdapter(acty, selectedMenuList);
                GridLayoutManager manager = new GridLayoutManager(acty, 4);
                rvSelectedMenu.setAdapter(userAdapter);
                rvSelectedMenu.setLayoutManager(manager);
                userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        MenuItemEntity menuItemEntity = userAdapter.getItem(position);
                        if (menuItemEntity != null) {
                            CommonTools.menuAction(menuItemEntity, (BaseActivity) acty);
                        }
                    }
                });

                if(RuntimeParamsInApp.getAppNumberEntity()!=null){
                    onAppNumberEntityEvent(RuntimeParamsInApp.getAppNumberEntity());
                }
                dismissLoadingDialog();
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String errMsg) {
                showSnackbarShort("获取用户菜单失败："+errMsg);
                dismissLoadingDialog();
            }
        }, acty);
    }

    /**
     * Rewires both adapters' click listeners. In edit mode a menu entry's status chooses the
     * action: 1 marks it selected and a tap removes it, 0 marks it unselected and a tap adds it.
     * Outside edit mode, taps open the menu.
     */
    public void onClickedMenu(boolean isEdit){
        if(isEdit){
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    if (adapter.getItemViewType(position) == 0) {
                        // The loading dialog opens before the branch, so every path below,
                        // including both early warnings, closes it itself.
                        showLoadingDialog();
                        MenuItemEntity menuItemEntity = (MenuItemEntity) adapter.getItem(position);
                        if (menuItemEntity.getStatus() == 1){
                            BaseHttpRequestUtilInApp.manageApp(menuItemEntity.getName(), "remove", new BaseHttpRequestUtil.SuccessCallback() {
                                @Override
                                public void onSuccess(Object obj) {
                                    // Marks the host activity's result as OK so the activity that
                                    // started it can tell the selection changed.
                                    acty.setResult(Activity.RESULT_OK);
                                    // Iterator removal allows deleting during the walk; every
                                    // entry equal to the tapped one is dropped. The tapped entry's
                                    // status is reset only if at least one match was found.
                                    Iterator<MenuItemEntity> oldMenuListObjectIterator = selectedMenuList.iterator();
                                    while (oldMenuListObjectIterator.hasNext()) {
                                        MenuItemEntity newMenuItemEntity = oldMenuListObjectIterator.next();
                                        if (newMenuItemEntity.equals(menuItemEntity)) {
                                            oldMenuListObjectIterator.remove();
                                            menuItemEntity.setStatus(0);
                                        }
                                    }
                                    // Both grids refresh because the status is drawn in the full
                                    // grid and membership in the selected grid.
                                    adapter.notifyDataSetChanged();
                                    userAdapter.notifyDataSetChanged();
                                    showToastShort("操作成功");
                                    dismissLoadingDialog();
                                }
                            }, new BaseHttpRequestUtil.FailCallback() {
                                @Override
                                public void onFail(String errMsg) {
                                    showToastShort("操作失败：" + errMsg);
                                    dismissLoadingDialog();
                                }
                            },null);
                        }else if (menuItemEntity.getStatus() == 0) {
                            // The cap is checked before the folder check, so tapping a folder when
                            // 8 are already selected shows the limit warning. Entries whose
                            // actionId starts with "folder_" cannot be added.
                            if (selectedMenuList.size() >= MAX_SELECTED_MENU) {
                                showToastLong("最多可添加8个");
                                dismissLoadingDialog();
                            } else if (menuItemEntity.getActionId().startsWith("folder_")) {
                                showToastLong("不可添加文件夹");
                                dismissLoadingDialog();
                            } else {
                                BaseHttpRequestUtilInApp.manageApp(menuItemEntity.getName(), "add", new BaseHttpRequestUtil.SuccessCallback() {
                                    @Override
                                    public void onSuccess(Object obj) {
                                        acty.setResult(Activity.RESULT_OK);
                                        showToastShort("操作成功");
                                        // Appends only when no equal entry is already selected, so
                                        // the list gains no duplicates even if the server accepts
                                        // a repeated add.
                                        boolean isExists = false;
                                        for (MenuItemEntity menuItemEntityAtSelected : selectedMenuList) {
                                            if (menuItemEntityAtSelected.equals(menuItemEntity)) {
                                                isExists = true;
                                            }
                                        }
                                        if (!isExists) {
                                            menuItemEntity.setStatus(1);
                                            selectedMenuList.add(menuItemEntity);
                                        }
                                        adapter.notifyDataSetChanged();
                                        userAdapter.notifyDataSetChanged();
                                        dismissLoadingDialog();
                                    }
                                }, new BaseHttpRequestUtil.FailCallback() {
                                    @Override
                                    public void onFail(String errMsg) {
                                        showToastShort("操作失败：" + errMsg);
                                        dismissLoadingDialog();
                                    }
                                },null);
                            }
                        }


                    }
                }
            });
            // In edit mode any tap on the selected grid removes that menu, with no status check.
            userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    MenuItemEntity menuItemEntity = userAdapter.getItem(position);
                    showLoadingDialog();
                    BaseHttpRequestUtilInApp.manageApp(menuItemEntity.getName(), "remove", new BaseHttpRequestUtil.SuccessCallback() {
                        @Override
                        public void onSuccess(Object obj) {
                            acty.setResult(Activity.RESULT_OK);
                            showToastShort("操作成功");
                            // remove(Object) drops the first equal entry. The status is then reset
                            // on every equal entry of the full list too, since the two lists may
                            // hold different instances of the same menu.
                            menuItemEntity.setStatus(0);
                            selectedMenuList.remove(menuItemEntity);

                            for (MultiItemEntity allMenuItem : allTypeAndMenuList) {
                                if (allMenuItem.getItemType() == 0) {
                                    MenuItemEntity menuItemEntityAtAll = (MenuItemEntity) allMenuItem;
                                    if (menuItemEntity.equals(menuItemEntityAtAll)) {
                                        menuItemEntityAtAll.setStatus(0);
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                            userAdapter.notifyDataSetChanged();
                            dismissLoadingDialog();
                        }
                    }, new BaseHttpRequestUtil.FailCallback() {
                        @Override
                        public void onFail(String errMsg) {
                            showToastShort("操作失败：" + errMsg);
                            dismissLoadingDialog();
                        }
                    },null);
                }
            });

        }else{
            // Browse mode restores opening the tapped menu, and also shows the menu's name as a
            // toast.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    LogUtils.e("");
                    if (adapter.getItemViewType(position) == 0) {
                        MenuItemEntity menuItemEntity = (MenuItemEntity) adapter.getItem(position);
                        if (menuItemEntity != null) {
                            CommonTools.menuAction(menuItemEntity, (BaseActivity) acty);
                            showToastShort(menuItemEntity.getName());
                        }
                    }
                }
            });
            userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    MenuItemEntity menuItemEntity = userAdapter.getItem(position);
                    if (menuItemEntity != null) {
                        CommonTools.menuAction(menuItemEntity, (BaseActivity) acty);
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppNumberEntityEvent(AppNumberEntity appNumberEntity) {
        //当有更新待办数的请求，就会自动更新
        if (appNumberEntity != null) {
            Map app = appNumberEntity.getApp();
            if (app != null) {
                for (MenuItemEntity menuItemEntityNew : selectedMenuList) {
                    if (app.containsKey(menuItemEntityNew.getName())) {
                        menuItemEntityNew.setTodoCount(app.get(menuItemEntityNew.getName()).toString());
                        LogUtils.i(menuItemEntityNew.getName()+menuItemEntityNew.getTodoCount());
                    }
                }
                for (MultiItemEntity allMenuItem : allTypeAndMenuList) {
                    if (allMenuItem.getItemType() == 0) {
                        MenuItemEntity menuItemEntityAtAll = (MenuItemEntity) allMenuItem;
                        if (app.containsKey(menuItemEntityAtAll.getName())) {
                            menuItemEntityAtAll.setTodoCount(app.get(menuItemEntityAtAll.getName()).toString());
                            LogUtils.i(menuItemEntityAtAll.getName()+menuItemEntityAtAll.getTodoCount());
                        }
                    }
                    // The adapters are null until both loads finish; in that case only the
                    // entities are updated, and the grids show the counts once they are built.
                    if (adapter != null && userAdapter != null) {
                        adapter.notifyDataSetChanged();
                        userAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so count events sent while the fragment is
        // stopped are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tvMore)
    public void onViewClicked() {

    }
    /**
     * Uses the adapter's own edit flag to decide the toggle, then reinstalls listeners to match.
     * It requires both adapters to exist, which holds only after getUserMenu has succeeded.
     */
    public void onEditClicked() {
        if(adapter.getEditStatue()){
            isEdit = false;
            adapter.endEdit();
        }else{
            isEdit = true;
            adapter.setEdit();
        }
        onClickedMenu(isEdit);
    }
}
