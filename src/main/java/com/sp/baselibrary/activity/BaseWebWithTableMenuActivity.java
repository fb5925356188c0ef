/*
 * Web page activity that adds a table-menu drawer, opened from the right toolbar button. The menu
 * comes from the "tableMenu" intent extra or, when that is absent, from a request keyed by the
 * "tid" and "rid" extras. addMenu builds the drawer once the menu is known, and until then drawer
 * is null, so back presses fall through to the base behaviour.
 */
package com.sp.baselibrary.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem;
import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.TableMenuDrawerMaker;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableMenuEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

public class BaseWebWithTableMenuActivity extends BaseTXWebActivity {
    private TableMenuEntity tableMenu;
    private Drawer drawer;
    private int selectedIndex;
    private String tid;
    private String rid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        isShowCustomStatusBar = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        super.init();
        tid = getIntent().getStringExtra("tid");
        rid = getIntent().getStringExtra("rid");
        tableMenu = (TableMenuEntity) getIntent().getSerializableExtra("tableMenu");
        if (tableMenu == null) {
            BaseHttpRequestUtil.menuInterface(tid, rid, new BaseHttpRequestUtil.SuccessCallback() {

                @Override
                public void onSuccess(Object resObj) {
                    ResEnv env = (ResEnv) resObj;
                    tableMenu = (TableMenuEntity) env.getContent();
                    addMenu();
                }
            }, new BaseHttpRequestUtil.FailCallback() {

                @Override
                public void onFail(String msg) {
                    // On failure only a snackbar appears and addMenu never runs, so drawer stays
                    // null and ibRight does not get this activity as its listener.
                    showSnackbarShort(msg);
                }
            }, this);
        } else {
            addMenu();
        }
    }

    private void addMenu() {
        ibRight.setVisibility(View.VISIBLE);
        ibRight.setImageResource(R.mipmap.menu_table_menu);
        ibRight.setOnClickListener(this);
        drawer = new TableMenuDrawerMaker(acty, tableMenu).getDrawer();
        // The extra defaults to 0 and is used as the drawer item identifier for both lookup and
        // selection.
        selectedIndex = getIntent().getIntExtra("selectedIndex", 0);
        IItem parent = drawer.getDrawerItem(selectedIndex).getParent();
        // Expanding the parent group first makes the selected child item visible in the list.
        if (parent != null && parent instanceof ExpandableDrawerItem) {
            drawer.getExpandableExtension().expand(drawer.getPosition(parent.getIdentifier()));
        }
        // Passing false selects the item without firing its click handler.
        drawer.setSelection(selectedIndex, false);
        // 按系统版本设置状态栏背景颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            drawer.getDrawerLayout().setStatusBarBackground(R.color.translate);
        } else {
            drawer.getDrawerLayout().setStatusBarBackground(R.color.system_status_bar);
        }
    }

    @Override
    public void onBackPressed() {
        if (drawer != null && drawer.isDrawerOpen()) {
            drawer.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibRight) {
            // This branch assumes addMenu has run; in this class the listener is attached to
            // ibRight just before the drawer is built.
            if (drawer.isDrawerOpen()) {
                drawer.closeDrawer();
            } else {
                drawer.openDrawer();
            }
        } else {
            super.onClick(v);
        }
    }

}
