/*
 * Adds a slide-out business menu to the common data list screen. The menu comes from the
 * "tableMenu" intent extra or, when that is absent, is fetched from the server with the "tid" and
 * "rid" extras. Either way addMenu builds the drawer, so the drawer field stays null until the
 * menu is available. A toolbar icon added to llRightMenus toggles the drawer, and a back press
 * closes an open drawer before leaving the screen.
 */
package com.sp.baselibrary.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem;
import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.TableMenuDrawerMaker;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableMenuEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

/**
 * 带业务菜单的common data activity
 *
 */

public class CommonDataListWithTableMenuActivity extends CommonDataListActivity {

    private Drawer drawer;
    private String tid;
    private String rid;
    private TableMenuEntity tableMenu;
    private int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before calling super.onCreate, so the flag is already in place while the base setup
        // runs.
        isShowCustomStatusBar = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        super.init();

        tid = getIntent().getStringExtra("tid");
        rid = getIntent().getStringExtra("rid");
        tableMenu = (TableMenuEntity) getIntent().getSerializableExtra("tableMenu");
        // The fetch is asynchronous: the icon below is added at once, but addMenu runs only in
        // onSuccess. On failure the message is shown in a snackbar and no drawer is built.
        if (tableMenu == null) {
            BaseHttpRequestUtil.menuInterface(tid, rid, new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    ResEnv resEnv = (ResEnv) resObj;
                    tableMenu = (TableMenuEntity) resEnv.getContent();
                    addMenu();
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String msg) {
                    showSnackbarShort(msg);
                }
            }, this);
        } else addMenu();

        // 增加一个业务菜单
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ImageView view = new ImageView(this);
        int margin = (int) getResources().getDimension(R.dimen.right_menu_hori_margin);
        view.setPadding(margin, 0, margin, 0);
        view.setImageResource(R.mipmap.menu_table_menu);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before the menu has loaded, or after a failed fetch, find no drawer and
                // are ignored.
                if (drawer == null) {
                    return;
                }
                if (drawer.isDrawerOpen()) {
                    drawer.closeDrawer();
                } else {
                    drawer.openDrawer();
                }
            }
        });
        llRightMenus.addView(view, params);
    }

    private void addMenu() {
        drawer = new TableMenuDrawerMaker(acty, tableMenu).getDrawer();
        selectedIndex = getIntent().getIntExtra("selectedIndex", 0);
        // The "selectedIndex" extra, default 0, is passed to getDrawerItem and setSelection as a
        // drawer item identifier, not as a list position. If that item sits under an expandable
        // group, the group is expanded first so the selection is visible. Passing false to
        // setSelection marks the item without firing its click handler.
        IItem parent = drawer.getDrawerItem(selectedIndex).getParent();
        if (parent != null && parent instanceof ExpandableDrawerItem)
            drawer.getExpandableExtension().expand(drawer.getPosition(parent.getIdentifier()));
        drawer.setSelection(selectedIndex, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            drawer.getDrawerLayout().setStatusBarBackground(R.color.translate);
        } else {
            drawer.getDrawerLayout().setStatusBarBackground(R.color.system_status_bar);
        }
    }

    @Override
    public void onBackPressed() {
        if (drawer != null && drawer.isDrawerOpen())
            drawer.closeDrawer();
        else super.onBackPressed();
    }
}
