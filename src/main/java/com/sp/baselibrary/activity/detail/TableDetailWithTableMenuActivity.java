/*
 * Shows a table record with a slide-out menu drawer built from a TableMenuEntity and from the
 * record's table actions. initMenu takes the menu from the "tableMenu" extra, or loads it from the
 * server when the extra is missing, while a one-time guide page may cover the screen.
 * isGuideShowing holds off addMenu until the guide is removed, at which point the drawer is built
 * and opened. addMenu builds the drawer, restores the item named by the "selectedIndex" extra and
 * wires the right header button to toggle it, and the back key closes an open drawer before
 * leaving the screen.
 */
package com.sp.baselibrary.activity.detail;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem;
import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.TableMenuDrawerMaker;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableActionEntity;
import com.sp.baselibrary.entity.TableMenuEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.util.List;

//带表单操作按钮（流转），菜单操作按钮
public class TableDetailWithTableMenuActivity extends TableDetailActivity {

    /**
     * Intent extra key for a TableMenuEntity passed in by the caller; when it is present, no menu
     * request is made.
     */
    public static final String ARG_TABLEMENU = "tableMenu";
    private Drawer drawer;
    private TableMenuEntity tableMenu;
    private int selectedIndex;
    /**
     * True between the guide's onShowed and onRemoved callbacks; while it is set, building the
     * drawer is left to onRemoved.
     */
    private boolean isGuideShowing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flags are already in place when the base creation runs.
        isShowCustomStatusBar = true;
        isShowCustomStatusBarElevation = true;
        super.onCreate(savedInstanceState);
    }

    private void addMenu(){
        // ibRight gets this activity as its listener here, in the same call that assigns drawer,
        // so the toggle in onClick always finds a drawer.
        ibRight.setVisibility(View.VISIBLE);
        ibRight.setImageResource(R.mipmap.menu_table_menu);
        ibRight.setOnClickListener(this);

        TableMenuDrawerMaker drawerMaker = new TableMenuDrawerMaker(acty, tableMenu);

        addTableMenu(drawerMaker);
        addEditMenu(drawerMaker);

        drawer = drawerMaker.getDrawer();
        // The extra defaults to 0 and is passed as the drawer item's identifier, both for the
        // lookup and for the selection.
        selectedIndex = getIntent().getIntExtra("selectedIndex", 0);
        IItem parentItem = drawer.getDrawerItem(selectedIndex).getParent();
        // If the selected item sits inside an expandable group, the group is expanded first so the
        // item is visible; the false argument to setSelection selects the item without firing its
        // click.
        if(parentItem!=null&&parentItem instanceof ExpandableDrawerItem){
            drawer.getExpandableExtension().expand(drawer.getPosition(parentItem.getIdentifier()));
        }
        drawer.setSelection(selectedIndex,false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            drawer.getDrawerLayout().setStatusBarBackground(R.color.translate);
        else
            drawer.getDrawerLayout().setStatusBarBackground(R.color.system_status_bar);
    }

    @Override
    protected void initMenu(List<TableActionEntity.Action> lstActions) {
        tableMenu = (TableMenuEntity) getIntent().getSerializableExtra(ARG_TABLEMENU);

        // alwaysShow(false) lets the library skip the guide once it has been shown under the
        // "tablemenu" label.
        NewbieGuide.with(this)
                .setLabel("tablemenu")
                .alwaysShow(false)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        isGuideShowing = true;
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        isGuideShowing = false;
                        // If the menu is still loading, nothing is built here; the request's
                        // callback calls addMenu itself, because the flag is now false.
                        if (tableMenu != null) {
                            addMenu();
                            drawer.openDrawer();
                        }
                    }
                })
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.guide_page, R.id.IvKnow)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                ImageView ivGuide = view.findViewById(R.id.IvGuide);
                                ivGuide.setImageResource(R.mipmap.guide_table_menu);
                            }
                        }))
                .show();
        // With no menu extra, the menu is fetched for tid and rid; in both branches the drawer is
        // built at once only when no guide is on screen.
        if (tableMenu == null) {
            BaseHttpRequestUtil.menuInterface(tid, rid, new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    ResEnv env = (ResEnv) resObj;
                    tableMenu = (TableMenuEntity) env.getContent();
                    if (!isGuideShowing)
                        addMenu();
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String msg) {
                    showSnackbarShort(msg);
                }
            }, this);
        } else {
            if (!isGuideShowing)
                addMenu();
        }

    }

    private void addTableMenu(TableMenuDrawerMaker drawerMaker) {
        // Table action entries are added only when tableAction holds at least one action.
        if (tableAction != null && tableAction.getActions() != null && tableAction.getActions().size() > 0) {
            drawerMaker.addTableActionMenu(tableAction);
        }
    }

    private void addEditMenu(TableMenuDrawerMaker drawerMaker) {
        // Edit entries are added when editing is allowed and act is anything but "UPDATE", null
        // included.
        if (isEditable && !"UPDATE".equals(act)) {
            drawerMaker.addEditMenu(tid, rid);
        }
    }

    private void addChatMenu(TableMenuDrawerMaker drawerMaker) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibRight) {
            if (drawer.isDrawerOpen())
                drawer.closeDrawer();
            else
                drawer.openDrawer();
        } else
            super.onClick(v);
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first; with no drawer yet, or a closed one, the back key
        // behaves as in the base class.
        if (drawer != null && drawer.isDrawerOpen())
            drawer.closeDrawer();
        else
            super.onBackPressed();
    }
}
