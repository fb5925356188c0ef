/*
 * Builds a slide-out navigation drawer for an Activity from the menu tree in a TableMenuEntity and
 * turns item clicks into navigation. The constructor adds items for the menus, builds the drawer
 * and allows only one expanded group at a time. addTableActionMenu and addEditMenu append more
 * items after a divider to the drawer the constructor already built. A menu click picks a target
 * screen from the menu's name, url, tid and rid, passes along the menu entity and the clicked
 * item's id as selectedIndex, then finishes the current Activity. An action click either opens an
 * update form or runs the action on the server.
 */
package com.sp.baselibrary.customview;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lidroid.xutils.util.LogUtils;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseWebWithTableMenuActivity;
import com.sp.baselibrary.activity.CommonDataListWithTableMenuActivity;
import com.sp.baselibrary.activity.report.BaseReportFragmentWithTableMenuActivity;
import com.sp.baselibrary.entity.ModuleActionEntity;
import com.sp.baselibrary.entity.TableActionEntity;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.entity.TableMenuEntity;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FlowDetailManagement;

import java.util.List;
import java.util.Locale;

public class TableMenuDrawerMaker {
    /**
     * Host Activity: the drawer is attached to it, every launched screen starts from it, and most
     * clicks finish it afterwards.
     */
    private Activity acty;
    /**
     * Assigned at the end of the constructor; addTableActionMenu and addEditMenu add items to this
     * built drawer.
     */
    private Drawer mainDrawer = null;
    private TableMenuEntity tableMenuEntity;

    public TableMenuDrawerMaker(final Activity acty, TableMenuEntity tableMenuEntity) {
        this.acty = acty;
        this.tableMenuEntity = tableMenuEntity;
        // The layout may not contain position_view, so it is hidden only when found.
        View viewById = acty.findViewById(R.id.position_view);
        if(viewById != null){
            viewById.setVisibility(View.GONE);
        }

        DrawerBuilder drawerBuilder = new DrawerBuilder()
                .withActivity(acty)
                .withFullscreen(true)
                .withTranslucentStatusBar(true)
                .withDrawerWidthDp(250);

        List<TableMenuEntity.Menu> lstMenu = tableMenuEntity.getLstMenu();
        if(lstMenu != null && lstMenu.size() > 0){
            for(final TableMenuEntity.Menu m : lstMenu){
                // A null sub-list makes the menu a clickable leaf, while a non-null but empty
                // sub-list fails the size check below and the menu is left out of the drawer.
                if(m.getLstMenu() == null){
                    drawerBuilder.addDrawerItems(new PrimaryDrawerItem()
                            .withIdentifier(m.getId())
                            .withName(m.getName())
                            .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                                @Override
                                public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                                    onMenuClick(acty, m);
                                    // Returning false tells the drawer the click was not consumed,
                                    // so its default handling, such as closing the drawer, still
                                    // runs.
                                    return false;
                                }
                            }));

                }else{
                    if(m.getLstMenu().size() > 0){
                        // Non-selectable, so tapping the group header only expands or collapses it
                        // instead of marking it selected.
                        ExpandableDrawerItem expandableDrawerItem = new ExpandableDrawerItem()
                                .withName(m.getName()).withIdentifier(m.getId()).withSelectable(false);

                        for(final TableMenuEntity.Menu sub: m.getLstMenu()){
                            SecondaryDrawerItem secondaryDrawerItem = (SecondaryDrawerItem) new SecondaryDrawerItem()
                                    .withName(sub.getName())
                                    .withIdentifier(sub.getId())
                                    .withLevel(2)
                                    .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                                        @Override
                                        public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                                            onMenuClick(acty, sub);
                                            return false;
                                        }
                                    })
                                    .withParent(expandableDrawerItem);
                            expandableDrawerItem.withSubItems(secondaryDrawerItem);
                        }
                        drawerBuilder.addDrawerItems(expandableDrawerItem);
                    }
                }
            }
        }

        mainDrawer = drawerBuilder.build();
        // Expanding one group collapses any other open group.
        mainDrawer.getExpandableExtension().withOnlyOneExpandedItem(true);
    }

    public Drawer getDrawer(){
        return mainDrawer;
    }

    public void addTableActionMenu(final TableActionEntity tableAction) {
        // A section item acts as a divider between the menu items and the appended actions.
        mainDrawer.addItem(new SectionDrawerItem());
        List<TableActionEntity.Action> actions = tableAction.getActions();
        for(int i = 0;i <actions.size();i ++) {
            final TableActionEntity.Action action = actions.get(i);
            // The identifier is 100 plus what CommonTools.string2Int returns for the action id,
            // with the loop position i+1 passed as its second argument; for the third action (i =
            // 2) that argument is 3.
            mainDrawer.addItem(new PrimaryDrawerItem()
                    .withIdentifier(CommonTools.string2Int(action.getActid(), (i+1)) + 100)
                    .withName(action.getActName())
                    .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                        @Override
                        public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                            onMenuClick(tableAction, action);
                            return false;
                        }
                    }));
        }
    }

    /**
     * Appends an item that opens the record tid/rid in UPDATE mode on the detail screen chosen by
     * FlowDetailManagement.
     */
    public void addEditMenu(final String tid, final String rid) {
        mainDrawer.addItem(new SectionDrawerItem());
        mainDrawer.addItem(new PrimaryDrawerItem()
                .withName("编辑")
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        Intent intent = null;
                            intent = FlowDetailManagement.getTableDetailActivity(acty);

                        intent.putExtra("tid", tid);
                        intent.putExtra("rid", rid);
                        intent.putExtra("ACT", "UPDATE");
                        intent.putExtra("title","编辑");
                        acty.startActivity(intent);

                        // Finishing after the new screen starts removes the current screen from
                        // the back stack.
                        acty.finish();

                        return false;
                    }
                }));
    }

    /**
     * Checks run in order: the two names matched exactly, then a non-empty url, then tid with rid,
     * then tid alone; a menu that matches none of them does nothing.
     */
    public void onMenuClick(Activity acty, TableMenuEntity.Menu menu) {
        final String tid = menu.getTid();
        String rid = menu.getRid();
        String url = menu.getUrl();

        if(menu.getName().equals("前期手续办理")){
            // Routed through ARouter by path, with the parent field value sent as projectNum and
            // the menu id as selectedIndex.
            ARouter.getInstance().build("/spmobile_pm/procedure")
                    .withString("projectNum", menu.getParentFieldValue())
                    .withString("title", acty.getIntent().getStringExtra("title"))
                    .withInt("selectedIndex", menu.getId())
                    .withSerializable("tableMenu", tableMenuEntity).navigation();
            acty.finish();
        }else if(menu.getName().equals("合同管理")){
            // this menu opens nothing
        }else if(!TextUtils.isEmpty(url)){
            // Report urls have the form report_<type>_<id>: "report_chart_12" splits into three
            // parts, giving type "chart" and reportId 12, while "report_a_b_c" splits into four
            // parts and only shows the toast. The third part is read with Integer.parseInt, so it
            // has to be a whole number.
            if(url.startsWith("report_")) {
                String[] ss = url.split("_");
                if(ss.length != 3){
                    ((BaseActivity)acty).showToastShort("配置菜单【"+menu.getName()+"】参数不正确！请系统管理员修改该菜单对应的模块");
                    return;
                }

                Intent intent = new Intent(acty, BaseReportFragmentWithTableMenuActivity.class);
                intent.putExtra("type", ss[1]);
                intent.putExtra("reportId", Integer.parseInt(ss[2]));
                intent.putExtra("tableMenu", tableMenuEntity);
                intent.putExtra("selectedIndex", menu.getId());
                intent.putExtra("title", acty.getIntent().getStringExtra("title"));

                LogUtils.i("打开报表:" + url);
                acty.startActivity(intent);
                acty.finish();
            }else{
                Intent intent = new Intent(acty, BaseWebWithTableMenuActivity.class);
                intent.putExtra("title", acty.getIntent().getStringExtra("title"));

                // Any other url is filled in from the menu info, the parent field value, tid and
                // rid, and the result is passed through makeForwardUrl before it is loaded in the
                // web screen.
                String tem_url = BaseHttpRequestUtil.getTableMenuUrl(url, tableMenuEntity.getMenuInfo(), menu.getParentFieldValue(),tid, rid);
                final String jumpurl = BaseHttpRequestUtil.makeForwardUrl(tem_url);
                intent.putExtra("tableMenu", tableMenuEntity);
                intent.putExtra("ACT", "DETAIL");
                intent.putExtra("title", acty.getIntent().getStringExtra("title"));
                intent.putExtra("selectedIndex", menu.getId());
                LogUtils.i("jumpurl:" + jumpurl);
                intent.putExtra("url", jumpurl);
                acty.startActivity(intent);
                acty.finish();
            }
        }else if(!TextUtils.isEmpty(tid) && !TextUtils.isEmpty(rid)){
            // With both tid and rid the menu opens a single record in DETAIL mode.
            Intent intent = FlowDetailManagement.getTableDetailWithTableMenuActivity(acty);
            intent.putExtra("tid", tid);
            intent.putExtra("rid", rid);
            intent.putExtra("tableMenu", tableMenuEntity);
            intent.putExtra("ACT", "DETAIL");
            intent.putExtra("selectedIndex", menu.getId());
            intent.putExtra("title", acty.getIntent().getStringExtra("title"));
            acty.startActivity(intent);
            acty.finish();
        }else if(!TextUtils.isEmpty(tid)){
            // With only tid the menu opens a read-only list of that table's rows whose sub-field
            // equals the parent field value.
            TableListEntity.Request request = new TableListEntity.Request();
            request.setTableid("" + tid);
            // With sub-field "pid" and parent value "A1" the condition is " pid = 'A1' "; only the
            // value goes through escapeLiteral, and the field name is inserted unchanged.
            request.setCondition(String.format(Locale.getDefault(), " %s = '%s' ", menu.getSubFieldName(), FieldMaker.escapeLiteral(menu.getParentFieldValue())));

            Intent intent = new Intent(acty, CommonDataListWithTableMenuActivity.class);
            intent.putExtra("tableMenu", tableMenuEntity);
            intent.putExtra("request", request);
            intent.putExtra("selectedIndex", menu.getId());
            intent.putExtra("title", acty.getIntent().getStringExtra("title"));
            intent.putExtra("readonly", true);
            intent.putExtra("tableMenu", tableMenuEntity);
            acty.startActivity(intent);

            acty.finish();
        }
    }

    /**
     * actClass "1" opens the update form carrying the action id, "2" or "3" runs the action on the
     * server, and any other value does nothing.
     */
    public void onMenuClick(TableActionEntity tableAction, final TableActionEntity.Action action) {
       if(action.getActClass().equals("1")){
            Intent intent = null;
            if ("high".equals(action.getTemplate())){
                intent = FlowDetailManagement.getTableDetailWithActionActivity(acty);
            }else {
                intent = FlowDetailManagement.getTableDetailWithActionActivity(acty);
            }
            intent.putExtra("tid", tableAction.getTableid());
            intent.putExtra("rid", tableAction.getRecordid());
            intent.putExtra("ACT", "UPDATE");
            intent.putExtra("actionId", action.getActid());
            intent.putExtra("title", action.getActName());
            acty.startActivity(intent);

            acty.finish();
        }else if(action.getActClass().equals("2") || action.getActClass().equals("3")){
            ModuleActionEntity moduleActionEntity = new ModuleActionEntity();
            moduleActionEntity.setTid(tableAction.getTableid());
            moduleActionEntity.setRid(tableAction.getRecordid());
            moduleActionEntity.setActionid(action.getActid());
            // The current screen closes only after the server reports success; on failure the
            // error is shown and the screen stays open.
            BaseHttpRequestUtil.exeTableAction(
                    moduleActionEntity,
                    new BaseHttpRequestUtil.SuccessCallback() {
                        @Override
                        public void onSuccess(Object resObj) {
                            if(acty instanceof BaseActivity){
                                ((BaseActivity) acty).showToastShort("动作执行成功");
                            }
                            acty.finish();
                        }
                    },
                    new BaseHttpRequestUtil.FailCallback() {
                        @Override
                        public void onFail(String errorMsg) {
                            if(acty instanceof BaseActivity){
                                ((BaseActivity) acty).showSnackbarShort(errorMsg);
                            }
                        }
                    }, acty);
        }
    }
}
