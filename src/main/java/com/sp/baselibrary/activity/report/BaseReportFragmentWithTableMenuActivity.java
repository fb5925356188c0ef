/*
 * Adds a navigation drawer, built from a table menu, to the report activity. The menu comes from
 * the "tableMenu" extra, or, when that is absent, from menuInterface using the "tid" and "rid"
 * extras. In either case addMenu builds the drawer, restores the selected item and sets the status
 * bar colour. The back button closes an open drawer before leaving the activity.
 */
package com.sp.baselibrary.activity.report;

import android.os.Build;
import android.os.Bundle;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem;
import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.TableMenuDrawerMaker;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableMenuEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

public class BaseReportFragmentWithTableMenuActivity extends BaseReportFragmentActivity {

    private TableMenuEntity tableMenu;
    private String tid;
    private String rid;
    private Drawer drawer;
    private int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These flags are set before super.onCreate, so they are already in place when the base
        // class's creation runs.
        isShowCustomStatusBar = false;
        isShowCustomStatusBarElevation = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        super.init();
        tid = getIntent().getStringExtra("tid");
        rid = getIntent().getStringExtra("rid");
        tableMenu = (TableMenuEntity) getIntent().getSerializableExtra("tableMenu");
        if (tableMenu == null) {
            // The request is asynchronous, and drawer stays null until it succeeds; this is why
            // onBackPressed checks for null.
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
                    // On failure only a snackbar is shown, and no drawer is built.
                    showSnackbarShort(msg);
                }
            }, this);

        } else {
            addMenu();

        }
    }

    private void addMenu() {
        drawer = new TableMenuDrawerMaker(acty, tableMenu).getDrawer();
        selectedIndex = getIntent().getIntExtra("selectedIndex", 0);
        // If the selected item sits under an expandable group, that group is expanded first.
        // getParent is null for top-level items, and the null check covers that case.
        IItem expandableDrawerItem = drawer.getDrawerItem(selectedIndex).getParent();
        if (expandableDrawerItem != null && expandableDrawerItem instanceof ExpandableDrawerItem) {
            drawer.getExpandableExtension().expand(drawer.getPosition(expandableDrawerItem.getIdentifier()));
        }
        // selectedIndex serves as the identifier for both getDrawerItem and setSelection. Passing
        // false selects the item without firing its click handler.
        drawer.setSelection(selectedIndex, false);
        // API 23 and above use the translate colour, and older versions use system_status_bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            drawer.getDrawerLayout().setStatusBarBackground(R.color.translate);

        } else {
            drawer.getDrawerLayout().setStatusBarBackground(R.color.system_status_bar);

        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed instead of finishing the activity.
        if (drawer != null && drawer.isDrawerOpen()) {
            drawer.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }
}
