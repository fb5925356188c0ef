/*
 * Adds a slide-out menu drawer to the table detail screen, fed by a TableMenuEntity and by the
 * record's table actions. initMenu reads the menu from the "tableMenu" extra or requests it for
 * tid and rid, and also starts a guide page shown under the "tablemenu" label. The isGuideShowing
 * flag decides who builds the drawer: the caller of addMenu when no guide is visible, otherwise
 * the guide's onRemoved callback, which then opens the drawer. The right header button toggles the
 * drawer, and the back key closes it before falling back to the base behaviour.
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
public class TableDetailWithTableMenuActivityV2 extends TableDetailActivityV2 {

    /**
     * Key under which a caller may pass a ready TableMenuEntity, so that no menu request is
     * needed.
     */
    public static final String ARG_TABLEMENU = "tableMenu";
    private Drawer drawer;
    private TableMenuEntity tableMenu;
    private int selectedIndex;
    /**
     * Set by onShowed and cleared by onRemoved; it tells the menu code whether to build the drawer
     * now or leave it for onRemoved.
     */
    private boolean isGuideShowing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both flags are assigned before super.onCreate so the base creation already sees them.
        isShowCustomStatusBar = true;
        isShowCustomStatusBarElevation = true;
        super.onCreate(savedInstanceState);
    }

    private void addMenu(){
        // The header button is made visible and given this listener in the same call that assigns
        // drawer, so onClick never toggles an unset drawer through it.
        ibRight.setVisibility(View.VISIBLE);
        ibRight.setImageResource(R.mipmap.menu_table_menu);
        ibRight.setOnClickListener(this);

        TableMenuDrawerMaker drawerMaker = new TableMenuDrawerMaker(acty, tableMenu);

        addTableMenu(drawerMaker);
        addEditMenu(drawerMaker);

        drawer = drawerMaker.getDrawer();
        // Defaults to 0 when the extra is missing; the value serves as the drawer item identifier
        // for getDrawerItem and setSelection.
        selectedIndex = getIntent().getIntExtra("selectedIndex", 0);
        IItem parentItem = drawer.getDrawerItem(selectedIndex).getParent();
        // A selected item nested in an expandable group has its group expanded so it shows;
        // setSelection with false marks it without running its click.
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

        // alwaysShow(false) leaves it to the library to skip the guide after its first display
        // under this label.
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
                        // When the menu request has not answered yet, this returns early; its
                        // success callback then builds the drawer because the flag is already
                        // cleared.
                        if (tableMenu == null)
                            return;
                        addMenu();
                        drawer.openDrawer();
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
        // A missing extra leads to a server request whose callback builds the drawer; a present
        // one builds it at once, in both cases only while no guide is on screen.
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
        // Table action entries need a tableAction with a non-empty action list.
        if (tableAction != null && tableAction.getActions() != null && tableAction.getActions().size() > 0) {
            drawerMaker.addTableActionMenu(tableAction);
        }
    }

    private void addEditMenu(TableMenuDrawerMaker drawerMaker) {
        // Editing must be allowed and act must differ from "UPDATE"; a null act counts as
        // different.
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
        // Back first closes an open drawer; otherwise, including before the drawer exists, the
        // base class handles it.
        if (drawer != null && drawer.isDrawerOpen())
            drawer.closeDrawer();
        else
            super.onBackPressed();
    }
}
