/*
 * Shows a project's workflow procedure steps as a list that is not paged, optionally with a side
 * drawer menu. The project number and status come from intent extras and are sent to
 * getProcedureDataV2. The response content becomes a ProcedureAdapter on the first load and
 * replaces the adapter data on later loads. When a serialized tableMenu extra is present, the
 * drawer is built, the entry named by the selectedIndex extra is selected with its expandable
 * parent opened, and the back key closes an open drawer first.
 */
package com.sp.baselibrary.qzgt;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Build;
import android.os.Bundle;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseListActivity;
import com.sp.baselibrary.customview.TableMenuDrawerMaker;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableMenuEntity;
import com.sp.baselibrary.qzgt.adapter.ProcedureAdapter;
import com.sp.baselibrary.qzgt.net.BaseHttpRequestUtilInApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作流程状态界面
 */
@Route(path = "/spmobile_pm/procedure")
public class ProcedureActivity extends BaseListActivity {

    /**
     * Intent extra keys; init reads both values before the base setup so initData can send them
     * with the request.
     */
    public final static String ARG_PROJECTNUM = "projectNum";
    public final static String ARG_STATUS = "status";

    private String status;
    private String projectNum;

    /**
     * Set only when the launching intent carries a "tableMenu" extra; its presence decides whether
     * the drawer is built and whether the custom status bar is shown.
     */
    private TableMenuEntity tableMenu;

    private Drawer drawer;
    private int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so isShowCustomStatusBar is already false when the base
        // onCreate runs.
        tableMenu = (TableMenuEntity) getIntent().getSerializableExtra("tableMenu");
        if (tableMenu != null) {
            isShowCustomStatusBar = false;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_base_list;
    }

    @Override
    protected void init() {
        isNeedItemDecoration = false;// 不需要分割线
        projectNum = getIntent().getStringExtra(ARG_PROJECTNUM);
        status = getIntent().getStringExtra(ARG_STATUS);
        super.init();

        this.rvList.setBackgroundResource(R.color.gray_f0f0f0);

        if (tableMenu != null) {
            addMenu();
        }
    }

    @Override
    protected void initData(int pageNum) {

        // pageNum is not sent; the whole procedure list arrives in one response.
        BaseHttpRequestUtilInApp.getProcedureDataV2(projectNum,status,new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {

                ResEnv resEnv = (ResEnv) resObj;

                List list = (List) resEnv.getContent();
                // A null content is treated as an empty list, so the adapter is still created and
                // shows vNoData.
                if (list == null) {
                    list = new ArrayList<>();
                }

                //绑定适配器
                if (adapter == null) {
                    // The first response creates the adapter, turns off load-more and disables
                    // pull-to-refresh, since there are no further pages.
                    adapter = new ProcedureAdapter(acty, list);
                    adapter.setEmptyView(vNoData);
                    adapter.setEnableLoadMore(false);
                    rvList.setAdapter(adapter);
                    swipeLayout.setEnabled(false);
                } else {
                    // Later responses reuse the adapter and only swap its data.
                    adapter.setNewData(list);
                }
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String msg) {
                showSnackbarShort(msg);
            }
        }, acty);
    }

    private void addMenu() {

        drawer = new TableMenuDrawerMaker(acty, tableMenu).getDrawer();

        // 激活菜单
        selectedIndex = getIntent().getIntExtra("selectedIndex", 0);
        // selectedIndex is used as a drawer item identifier, defaulting to 0; when that item's
        // parent is an ExpandableDrawerItem, the parent is expanded first so the selected child is
        // visible.
        IItem parent = drawer.getDrawerItem(selectedIndex).getParent();
        if (parent != null && parent instanceof ExpandableDrawerItem) {
            drawer.getExpandableExtension().expand(drawer.getPosition(parent.getIdentifier()));
        }
        // The false argument selects the item without running its click action.
        drawer.setSelection(selectedIndex, false);

        // From API 23 the drawer's status bar background uses the translate color; below that it
        // uses the system_status_bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            drawer.getDrawerLayout().setStatusBarBackground(R.color.translate);
        } else {
            drawer.getDrawerLayout().setStatusBarBackground(R.color.system_status_bar);
        }
    }

    @Override
    public void onBackPressed() {
        // drawer stays null when no tableMenu was passed, so back then falls through to the
        // default handling.
        if (drawer != null && drawer.isDrawerOpen()) {
            drawer.closeDrawer();// 优先关闭抽屉菜单
        } else {
            super.onBackPressed();
        }
    }
}
