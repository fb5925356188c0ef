/*
 * Shows one table record as a vertical stack of fragments, a main form first and sub-forms after
 * it, loaded from the server, and lets the user save edits, run server-defined actions, share,
 * delete or collect the record. init reads tid, rid and ACT from the intent, initData derives the
 * new and read-only flags and calls loadData, which fetches the record and then its action list in
 * sequence. Only when that chain completes does addFragment rebuild the fragments, the collect
 * button and the action menu. A successful save switches act to DETAIL and reruns initData, so the
 * whole screen reloads read-only; schedule tables also need calendar permission before saving and
 * get a calendar event written afterwards.
 */
package com.sp.baselibrary.activity.detail;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.detail.fragmentV2.TableDetailFragmentV2;
import com.sp.baselibrary.activity.detail.fragmentV2.TableDetailMainFragmentV2;
import com.sp.baselibrary.activity.detail.fragmentV2.TableDetailSubFragmentV2;
import com.sp.baselibrary.customview.AddCollectDialog;
import com.sp.baselibrary.customview.TableShareDialog;
import com.sp.baselibrary.customview.popmenudialog.PopItemAction;
import com.sp.baselibrary.customview.popmenudialog.PopMenuDialog;
import com.sp.baselibrary.db.table.UseractionStat;
import com.sp.baselibrary.entity.ConditionFieldEntity;
import com.sp.baselibrary.entity.ModuleActionEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableActionEntity;
import com.sp.baselibrary.entity.TableRecordEntity;
import com.sp.baselibrary.enums.ActType;
import com.sp.baselibrary.enums.InfoType;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.rxrelay3.utils.RxJavaUtils;
import com.sp.baselibrary.tools.CalendarReminderTools;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FlowDetailManagement;
import com.sp.baselibrary.tools.PermissionStrUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The route path lets other modules open this screen through the router by path, without a class
 * reference.
 */
@Route(path = "/spmobile_data/tabledetailV2")
public class TableDetailActivityV2 extends BaseActivity {

    /**
     * Container for every form fragment; it is emptied on each rebuild in addFragment.
     */
    LinearLayout layoutFragments;
    protected Button btnSave;

    /**
     * Order matters: index 0 is always the main fragment, and saveData merges field codes in this
     * order, so a later fragment's key overwrites an earlier fragment's identical key.
     */
    protected List<TableDetailFragmentV2> lstFragments = new ArrayList<>();
    protected List<String> lstTitles = new ArrayList<>();

    /**
     * Filled from the intent extras; act is compared with "CREATE", "UPDATE" and "DETAIL", and rid
     * is replaced by the server's rid after a save.
     */
    protected String tid,rid,act;
    protected TableActionEntity tableAction;
    /**
     * isNewRecord and isReadOnly are recomputed from act in initData and again by the edit menu
     * item.
     */
    protected boolean isActionLoaded,isDataLoaded, isNewRecord = false, isReadOnly = true;
    /**
     * These permission flags start false and are only set when the record response's options
     * contain the matching key, so a missing key hides the related menu item.
     */
    protected boolean isEditable = false;
    protected boolean isShareable=false;
    protected boolean deltable = false;
    /**
     * Both buttons are removed from the toolbar before being recreated, so repeated rebuilds do
     * not stack duplicate buttons.
     */
    ImageButton imbLeft, collectButt;
    /**
     * Replaced on every initMenu call that passes its gate; showCustomMenu shows whichever dialog
     * was built last.
     */
    private PopMenuDialog dialog;
    /**
     * Created lazily on the first share and then reused, so later shares keep the group list
     * fetched the first time.
     */
    private TableShareDialog tableShareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag already holds false while the base class creates
        // the activity.
        isShowCustomStatusBarElevation = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_table_detail_v2;
    }

    @Override
    protected void init() {
        // Views are looked up before initData runs, because initData changes btnSave's visibility
        // and listener.
        layoutFragments = findViewById(R.id.layoutFragments);
        btnSave = findViewById(R.id.btnSave);
        this.tid = this.getIntent().getStringExtra("tid");
        this.rid = this.getIntent().getStringExtra("rid");
        this.act = this.getIntent().getStringExtra("ACT");
        initData();
        // Registered once here rather than in initData, since initData reruns after every save and
        // would otherwise add another subscription each time.
        registerConditionFieldObservable();
    }
    /***
     * 注册条件字段事件，收到后保存数据
     */
    private void registerConditionFieldObservable() {
        // 防止快速响应事件
        RxJavaUtils.throttleEvents(RxBusUtils.receive(ConditionFieldEntity.class),2000)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(TableDetailActivityV2.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ConditionFieldEntity>() {
                    @Override
                    public void onNext(ConditionFieldEntity conditionFieldEntity) {
                        // The event's content is ignored; any ConditionFieldEntity on the bus
                        // saves the whole form through save, including the permission check for
                        // schedule tables, and the subscription ends at ON_DESTROY.
                        TableDetailActivityV2.this.save();
                    }
                });
    }

    private void initData(){
        // An "UPDATE" act, or no ACT extra at all, gives a record that is neither new nor
        // read-only, so the form opens editable.
        isNewRecord = "CREATE".equals(this.act);
        isReadOnly = "DETAIL".equals(this.act);
        // A missing rid becomes an empty string, which keeps the equals call below from failing
        // and is what the server receives.
        if (TextUtils.isEmpty(this.rid)) this.rid = "";
        // Only a rid of "0" reads passv and subpassv from the intent; otherwise they keep their
        // current values and are still passed to getTableRecord.
        if(this.rid.equals("0")){
            this.passv = this.getIntent().getStringExtra("passv");
            this.subpassv=this.getIntent().getStringExtra("subpassv");
        }
        if(isReadOnly){
            this.btnSave.setVisibility(View.GONE);
        }else {
            this.btnSave.setVisibility(View.VISIBLE);
        }
        // The activity itself is the click listener; onClick dispatches on the view id.
        this.btnSave.setOnClickListener(this);

        // 加载数据
        loadData();
    }

    private String passv;
    private String subpassv;

    protected void loadData(){

        // The loading dialog is dismissed in the chain's onComplete.
        showLoadingDialog();

        // The action list is requested inside flatMap, so it is fetched only after the record
        // request has succeeded; a failed record request means no action request.
        BaseHttpRequsetUtisV3.getTableRecord(tid, rid, false,passv,subpassv)
                .flatMap(env -> {
                    Map<String, Object> map = env.getOptions();
                    // Each option is cast directly to Boolean, String or Integer; keys absent from
                    // a later reload leave the values from the previous load in place.
                    if(map.containsKey("editable")){
                        this.isEditable = (Boolean)map.get("editable");
                    }

                    if(map.containsKey("shareable")){
                        this.isShareable = (Boolean)map.get("shareable");
                    }

                    if(map.containsKey("deltable")){
                        this.deltable = (Boolean)map.get("deltable");
                    }

                    if(map.containsKey("defaultTable")){
                        this.defaultTable = (String)map.get("defaultTable");
                    }

                    if(map.containsKey("collectId")){
                        // A collectId of 0 means the record is not collected; any other value is
                        // the id that delCollect sends. null means no collect button is shown.
                        this.collectId = (Integer) map.get("collectId");
                    }

                    // Stored as a side effect before the second request, so addFragment can read
                    // it once the chain completes.
                    tableRecord = env.getContent();
                    return BaseHttpRequsetUtisV3.getMobileAction(tid, rid);})
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(TableDetailActivityV2.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<TableActionEntity>>() {
                    @Override
                    public void onNext(ResEnv<TableActionEntity> resEnv) {
                        // A response without content keeps the previous tableAction, so a reload
                        // does not clear an already built menu source.
                        if (resEnv != null && resEnv.getContent() != null) {
                            tableAction = resEnv.getContent();
                        }
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        // The server message is shown as a toast before the default error handling
                        // runs.
                        TableDetailActivityV2.this.showToastLong(e.getMsg() + "");
                        return super.handleError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        TableDetailActivityV2.this.dismissLoadingDialog();
                        // Runs only on successful completion, so the fragments are built with both
                        // tableRecord and tableAction set; in RxJava an error ends the stream
                        // without onComplete, leaving the screen unbuilt.
                        TableDetailActivityV2.this.addFragment();
                    }
                });
    }

    /**
     * Server-ordered record parts; the first is treated as the main table and the rest as
     * sub-tables.
     */
    List<TableRecordEntity> tableRecord;
    /**
     * Id of the first record part, used by onDateSaved to build field keys.
     */
    private String tidNumber;
    private String defaultTable;
    private Integer collectId;
    /**
     * Rebuilds the screen from tableRecord: old fragments are removed in one transaction and new
     * ones added in another, then the listener, collect button and menu are refreshed.
     */
    private void addFragment(){
        lstTitles.clear();
        FragmentTransaction removal = getSupportFragmentManager().beginTransaction();
        for (TableDetailFragmentV2 old : lstFragments) {
            removal.remove(old);
        }
        removal.commit();
        lstFragments.clear();
        layoutFragments.removeAllViews();

        if (tableRecord != null) {

            int count = tableRecord.size();
            TableDetailFragmentV2 fragment;
            TableRecordEntity entity;
            for (int i = 0; i < count; i++) {
                entity = tableRecord.get(i);
                lstTitles.add(entity.getCnname());
                // Only the first entity becomes a main fragment and supplies tidNumber; every
                // later entity becomes a sub fragment.
                if(i == 0){
                    fragment = new TableDetailMainFragmentV2();
                    tidNumber = entity.getId();
                }else {
                    fragment = new TableDetailSubFragmentV2();
                }

                fragment.setLazeLoad(false);

                Bundle bd = new Bundle();
                bd.putParcelable("entity", entity);
                // Each fragment's tid comes from its own entity, while rid, relateid and the mode
                // flags are shared by all fragments.
                bd.putString("tid", entity.getId());
                bd.putString("rid", this.rid);
                bd.putString("relateid", this.rid);
                bd.putSerializable("infoType", InfoType.Table);
                bd.putBoolean("isNewRecord", isNewRecord);
                bd.putBoolean("isReadonly", isReadOnly);
                fragment.setArguments(bd);

                lstFragments.add(fragment);
            }

            layoutFragments.removeAllViews();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < lstFragments.size(); i++) {
                transaction.add(R.id.layoutFragments, lstFragments.get(i));
            }
            // Fragment transactions commit asynchronously, so the fragments attach after this
            // method has returned.
            transaction.commit();
        }

        // The listener fires after the add transaction is committed, even when tableRecord is null
        // and no fragments were built.
        if(onTableDataLoadedListener != null){
            onTableDataLoadedListener.onTableDataLoaded();
        }

        // The collect button appears only in read-only mode and only when the server sent a
        // collectId.
        if (collectId != null && isReadOnly){
            addCollectedButton();
        }

        // The menu is rebuilt from the latest action list on every load, including the reload
        // after a save.
        if(tableAction != null){
            initMenu(tableAction.getActions());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Tapping the save button goes through save, so schedule tables still get the permission
        // check.
        if(v.getId() == R.id.btnSave){
            save();
        }
    }

    /**
     * 显示菜单项
     */
    private void showMenu(){
        // Padding is 5 dp converted to pixels on each side of the menu icon.
        int padding = CommonTools.dip2px(acty, 5);
        // An earlier menu button is removed first, because initMenu can call this again after the
        // edit item is used.
        if (imbLeft != null) llRightMenus.removeView(imbLeft);
        imbLeft = new ImageButton(this);
        LinearLayout.LayoutParams lla = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imbLeft.setBackgroundResource(R.color.transparent);
        imbLeft.setImageResource(R.mipmap.menu);
        imbLeft.setPadding(padding, 0, padding, 0);
        imbLeft.setLayoutParams(lla);

        imbLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showCustomMenu();
            }
        });

        // The menu button opens the dialog built by the initMenu call that created this button.
        llRightMenus.addView(imbLeft);
    }

    /**
     * Adds the collect toggle to the toolbar; its icon shows the not-collected state when
     * collectId is 0 and the collected state otherwise.
     */
    private void addCollectedButton(){
            int padding = CommonTools.dip2px(acty, 5);
            if (collectButt != null) llRightMenus.removeView(collectButt);
            collectButt = new ImageButton(this);
            LinearLayout.LayoutParams lla = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            collectButt.setBackgroundResource(R.color.transparent);
            collectButt.setPadding(padding, 0, padding, 0);
            collectButt.setLayoutParams(lla);
            collectButt.setVisibility(View.VISIBLE);
            collectButt.setImageResource(collectId == 0 ? R.mipmap.icon_collect_false : R.mipmap.icon_collect_true);
            collectButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the click in case collectId was never set.
                if (collectId == null) return;
                // With collectId 0 the add dialog opens; otherwise the current collectId is
                // deleted on the server.
                if (collectId == 0) addCollect();
                else delCollect();
            }
        });
        llRightMenus.addView(collectButt);
    }

    private void addCollect(){
        // A double-brace initialiser builds an anonymous HashMap subclass holding the record's rid
        // and tid for the add dialog.
        HashMap map = new HashMap<String,String>(){
            {
                put("rid",rid);
                put("tid",tid);
            }
        };
        AddCollectDialog addCollectDialog = new AddCollectDialog(this,"3",map,"");
        addCollectDialog.show();
        addCollectDialog.setOnAddCollectDialogClickListener(new AddCollectDialog.OnAddCollectDialogClickListener() {
            @Override
            public void result(Integer d) {
                // The dialog reports the new collect id; null leaves both the state and the icon
                // unchanged.
                if(d != null){
                    collectId = d;
                    collectButt.setImageResource(collectId == 0 ? R.mipmap.icon_collect_false : R.mipmap.icon_collect_true);
                }
            }
        });
    }

    private void delCollect(){
        showLoadingDialog();
        BaseHttpRequsetUtisV3.delCollect(collectId)
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(TableDetailActivityV2.this, Lifecycle.Event.ON_DESTROY)))
        .subscribe(new ApiObserver<ResEnv<Object>>(){
            @Override
            public void onNext(ResEnv<Object> resEnv) {
                // Only a result of 1 resets collectId to 0, so the next tap adds again; the toast
                // shows the server info, or a default "collection cancelled" text when that is
                // empty.
                if(resEnv.getResult() == 1){
                    collectId = 0;
                    collectButt.setImageResource(collectId == 0 ? R.mipmap.icon_collect_false : R.mipmap.icon_collect_true);
                }
                showToastLong(StringUtils.isEmpty(resEnv.getInfo())?"已取消收藏":resEnv.getInfo());
            }

            @Override
            protected void onFinish() {
                // onFinish dismisses the loading dialog whether the request succeeded or failed.
                super.onFinish();
                TableDetailActivityV2.this.dismissLoadingDialog();
            }
        });
    }

    //region 保存数据函数实现

    protected void save(){
        // These three tid values mark the schedule table, whose save is followed by a calendar
        // event write, so calendar permission is requested first and saveData runs only from the
        // granted callback.
        switch (this.tid){
            case "日程表":
            case "u_table16":
            case "16":
                //表明保存的是日程表
                checkPermission(new CheckPermListener() {
                    @Override
                    public void superPermission() {
                        saveData();
                    }
                }, R.string.ask_again, PermissionStrUtils.calendarPermission());
                break;
            default:
                saveData();
                break;
        }
    }

    /**
     * Merges every fragment's field codes into one map and posts it; the same map is later used to
     * read the schedule fields.
     */
    private void saveData(){
        Map<String, String> mapTableFields = new HashMap<>();
        int size = lstFragments.size();
        for (int i = 0; i < size; i++) {
            mapTableFields.putAll(lstFragments.get(i).getAllCodes(false));
        }

        showLoadingDialog();

        BaseHttpRequsetUtisV3.tabledataSave(this.tid, this.rid, mapTableFields)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<String>>() {
                    @Override
                    public void onNext(ResEnv<String> t) {
                        if (null == t) return;
                        // For a new record the server returns its rid, which replaces the local
                        // one so the reload below opens the created record.
                        if(t.getOptions().containsKey("rid")){
                            rid = (String)t.getOptions().get("rid");
                        }
                        showToastShort("保存成功");
                        // Only a newly created record is counted in the user action statistics.
                        if (isNewRecord) addUseractionStat();
                        // Calendar failures are logged and swallowed, so the screen still reloads
                        // after a successful save.
                        try {
                            onDateSaved(mapTableFields);
                        } catch (Exception e) {
                            LogUtils.e("保存记录成功后续操作失败：", e);
                        }
                        // Setting act to DETAIL makes initData hide the save button and reload,
                        // replacing the edited fragments with fresh read-only ones.
                        act = "DETAIL";
                        initData();
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        // Save errors are shown as a short snackbar instead of a toast.
                        showSnackbarShort(e.getMsg() + "");
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        TableDetailActivityV2.this.dismissLoadingDialog();
                    }
                });
    }

    //endregion

    //region 显示表单动作菜单

    /**
     * 初始化菜单
     * @param lstActions
     */
    protected void initMenu(List<TableActionEntity.Action> lstActions){
        // The dialog is built only if the server sent actions, or the record is editable or
        // shareable outside UPDATE mode; for example, no actions with isEditable true in DETAIL
        // passes, while deltable alone does not.
        if(lstActions.size() > 0
                || (isEditable && !"UPDATE".equals(this.act))
                || (isShareable && !"UPDATE".equals(this.act))){
            dialog = new PopMenuDialog(this);
            dialog.setTitle("操作菜单");

            // Each server action becomes one menu item; its handler is chosen by the action's
            // class string.
            for(int i=0; i<lstActions.size(); i++){
                final TableActionEntity.Action action = lstActions.get(i);
                dialog.addItemAction(new PopItemAction(action.getActName(), PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {

                        //根据不同的动作类型，执行对应的程序代码
                        if(action.getActClass().equals("1")){//to单据页
                            //进入页面修改记录；

                            Intent intent;
                            if("high".equals(action.getTemplate())){
                                intent = FlowDetailManagement.getTableDetailWithActionActivity(acty);
                            } else {
                                intent = FlowDetailManagement.getTableDetailWithActionActivity(acty);
                            }
                            // The record ids come from tableAction, not from this screen's tid and
                            // rid; the target opens in UPDATE mode with the action id, and this
                            // screen finishes.
                            intent.putExtra("tid", tableAction.getTableid());
                            intent.putExtra("rid", tableAction.getRecordid());
                            intent.putExtra("ACT", "UPDATE");
                            intent.putExtra("actionId", action.getActid());
                            intent.putExtra("title", action.getActName());
                            acty.startActivity(intent);

                            finish();

                        } else if(action.getActClass().equals("2") || action.getActClass().equals("3")){//调用动作接口的相关动作
                            //直接执行
                            ModuleActionEntity actionEntity = new ModuleActionEntity();
                            // Classes "2" and "3" run the action on the server directly, and the
                            // screen closes once it succeeds.
                            actionEntity.setTid(tableAction.getTableid());
                            actionEntity.setRid(tableAction.getRecordid());
                            actionEntity.setActionid(action.getActid());

                            BaseHttpRequestUtil.exeTableAction(actionEntity, new BaseHttpRequestUtil.SuccessCallback() {
                                @Override
                                public void onSuccess(Object resObj) {
                                    showToastShort("动作执行成功");
                                    finish();
                                }
                            }, new BaseHttpRequestUtil.FailCallback() {
                                @Override
                                public void onFail(String msg) {
                                    showSnackbarShort(msg);
                                }
                            }, acty);

                        } else if(action.getActClass().equals("4")){

                        }
                    }
                }));
            }

            // A specific hard-coded username gets the edit item regardless of isEditable or the
            // current act.
            String username = AppParamsOperator.getInstance().getUsername();
            boolean isTestUser = false;
            if(!StringUtils.isEmpty(username) && username.equals("张三")){
                isTestUser = true;
            }

            //如果允许编辑，而且表单的编辑模式为只读，则显示编辑菜单
            if((isEditable && !"UPDATE".equals(this.act) && !"CREATE".equals(this.act)) || isTestUser){
                // Editing switches modes in place without a reload: act becomes UPDATE, which
                // makes the record neither new nor read-only.
                dialog.addItemAction(new PopItemAction("编辑", new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        //编辑当前表单
                        act = "UPDATE";
                        isNewRecord = "CREATE".equals(act);
                        isReadOnly = "DETAIL".equals(act);
                        for(int i=0; i< lstFragments.size(); i++){
                            TableDetailFragmentV2 fragment = lstFragments.get(i);
                            if(fragment != null){
                                // Each fragment's existing arguments are updated with the new
                                // flags and reinitialized, so fields already loaded stay in the
                                // same fragments.
                                Bundle bd = fragment.getArguments();
                                if(bd != null){
                                    bd.putBoolean("isNewRecord", isNewRecord);
                                    bd.putBoolean("isReadonly", isReadOnly);
                                    fragment.setArguments(bd);
                                    fragment.reinitialize();
                                }
                            }
                        }
                        if(isReadOnly){
                            btnSave.setVisibility(View.GONE);
                        }else {
                            btnSave.setVisibility(View.VISIBLE);
                        }
                        // The collect button is hidden while editing, since it is visible only in
                        // read-only mode.
                        if(collectButt != null) {collectButt.setVisibility(isReadOnly?View.VISIBLE:View.GONE);}
                        // The menu is rebuilt for UPDATE, which drops the edit item for everyone
                        // except the hard-coded user.
                        initMenu(lstActions);
                    }
                }));
            }

            //添加分享菜单
            if(isShareable){
                dialog.addItemAction(new PopItemAction("共享", new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Sharing first fetches the user's phrase groups, and the share dialog is
                        // opened with them.
                        BaseHttpRequestUtil.getUserPhrase(new BaseHttpRequestUtil.SuccessCallback() {
                            @Override
                            public void onSuccess(Object resObj) {

                                ResEnv resEnv = (ResEnv) resObj;
                                List lstGroup = new ArrayList<>();
                                if(resEnv != null && resEnv.getContent() != null){
                                    lstGroup = (List) resEnv.getContent();

                                    // Only the first successful fetch creates the dialog; later
                                    // fetches just show the existing one.
                                    if(tableShareDialog == null){
                                        tableShareDialog = new TableShareDialog(acty, tid, rid, lstGroup);
                                    }
                                    tableShareDialog.show();
                                }
                            }
                        }, new BaseHttpRequestUtil.FailCallback() {
                            @Override
                            public void onFail(String msg) {
                                // If the group request fails, the dialog is still created with an
                                // empty group list and shown.
                                if(tableShareDialog == null){
                                    tableShareDialog = new TableShareDialog(acty, tid, rid, new ArrayList());
                                }
                                tableShareDialog.show();
                            }
                        }, acty);
                    }
                }));
            }

            //如果允许删除单据，显示删除选项
            if(this.deltable){
                dialog.addItemAction(new PopItemAction("删除", new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Deletion asks for confirmation first and calls the server only when the
                        // positive button is pressed.
                        AlertDialog alertDialog = new AlertDialog.Builder(acty)
                                .setTitle("删除表单")
                                .setMessage("确认要删除吗？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //调用删除数据函数
                                        dialog.dismiss();

                                        BaseHttpRequestUtil.deleteTableRecord(tid, rid, new BaseHttpRequestUtil.SuccessCallback() {
                                            @Override
                                            public void onSuccess(Object resObj) {
                                                showToastShort("删除成功");
                                                // Result code 256 tells the calling screen the
                                                // record was deleted before this screen closes.
                                                setResult(256);
                                                finish();
                                            }
                                        }, new BaseHttpRequestUtil.FailCallback() {
                                            @Override
                                            public void onFail(String msg) {
                                                showToastShort("删除失败：" + msg);
                                            }
                                        }, acty);

                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create();
                        alertDialog.show();
                    }
                }));
            }

            // The cancel item is always added, so it counts toward getItemCount.
            dialog.addItemAction(new PopItemAction("取消", PopItemAction.PopItemStyle.Cancel));

            // Only one item means only cancel, so no menu button is shown; for example, one server
            // action plus cancel gives 2 and shows it.
            if(dialog.getItemCount()>1){
                showMenu();
            }
        }
    }

    /**
     * Reached only from the menu button, which exists only after initMenu has built the dialog.
     */
    protected void showCustomMenu(){
        dialog.show();
    }

    //endregion

    //region 保存数据完毕后打开记录页面
    private void startTableDetailActivity(Map<String, String> mapTableFields, String type) {
        // Reopens this screen for the same tid and rid in the given mode and finishes the current
        // one; in DETAIL mode the calendar write runs first.
        Intent intent = new Intent(acty, TableDetailActivityV2.class);
        intent.putExtra("tid", this.tid);
        intent.putExtra("rid", this.rid);
        intent.putExtra("ACT", type);

        String title = "记录详情";
        switch (type) {
            case "UPDATE":
                title = "编辑";
                break;
            case "DETAIL":
                try {
                    onDateSaved(mapTableFields);
                } catch (Exception e) {
                    LogUtils.e("保存记录成功后续操作失败：", e);
                }
                break;
            default:
                break;
        }

        intent.putExtra("title", title);
        acty.startActivity(intent);

        finish();
    }

    //endregion

    //region 表格的加载和保存结果监听器
    public interface OnTableDataLoadedListener{
        /**
         * Called at the end of each addFragment run, after the fragment transaction is committed.
         */
        void onTableDataLoaded();
    }

    private OnTableDataLoadedListener onTableDataLoadedListener;

    public OnTableDataLoadedListener getOnTableDataLoadedListener() {
        return onTableDataLoadedListener;
    }

    public void setOnTableDataLoadedListener(OnTableDataLoadedListener onTableDataLoadedListener) {
        this.onTableDataLoadedListener = onTableDataLoadedListener;
    }
    //endregion

    private void onDateSaved(Map<String, String> mapTableFields) {
        // For the schedule table, builds a calendar reminder from the saved field values.
        switch (tid){
            case "16":
            case "u_table16":
            case "日程表":
                // Field keys use the main part's id; for example, a tidNumber of "16" gives keys
                // like "TABLE_16_title" and "TABLE_16_begintime".
                String prefix = String.format("TABLE_%s_", tidNumber);
                String title = mapTableFields.get(prefix + "title");                                //标题
                String content = mapTableFields.get(prefix + "content");                            //内容
                String begintime = mapTableFields.get(prefix + "begintime");                        //开始时间
                String endtime = mapTableFields.get(prefix + "endtime");                            //结束时间
                String awakeTime = mapTableFields.get(prefix + "awakeTime");                        //唤醒时间
                Calendar calendarStart = Calendar.getInstance();
                calendarStart.setTime(CommonTools.getDateTimeFromStr(begintime));
                Calendar calendarEnd = Calendar.getInstance();
                calendarEnd.setTime(CommonTools.getDateTimeFromStr(endtime));
                // The reminder defaults to 10 minutes before the start when no awake time was
                // entered.
                int minute = 10;
                if(!TextUtils.isEmpty(awakeTime)) minute = remindType2Minute(awakeTime);
                CalendarReminderTools.addCalendarEvent(acty, title, content, calendarStart, calendarEnd, minute);
                break;
        }
    }

    /**
     *  通过提醒字符串，获取提醒时间
     *  @param remindType 提醒类型字符串
     *  @return 提醒类型 minute为单位
     */
    private int remindType2Minute(String remindType){
        // The pattern splits a leading number from the unit text that follows it; for example,
        // "30分钟" gives 30, "2小时" gives 120, "1日" gives 1440 and "1周" gives 10080 minutes.
        int minute = 0;
        Pattern pattern = Pattern.compile("([0-9]*)(.*)");
        Matcher matcher = pattern.matcher(remindType);
        if(matcher.find() && matcher.groupCount() == 2){
            String time = matcher.group(1);
            String typeDesc = matcher.group(2);

            // The digits before the unit are converted with CommonTools.string2Int, passing 10 as
            // the second argument.
            int minuteValue = CommonTools.string2Int(time,10);
            switch (typeDesc){
                case "分钟":
                    minute = minuteValue;
                    break;
                case "小时":
                    minute = minuteValue * 60;
                    break;
                case "日":
                    minute = minuteValue * 60 * 24;

                    break;
                case "周":
                    minute = minuteValue * 60 * 24 * 7;
                    break;
                default:
                    // Any unit other than minute, hour, day or week gives 0 minutes.
                    minute = 0;
                    break;
            }
        } else {
            minute = 10;
        }
        return minute;
    }


    //region 统计单据新建数据

    private void addUseractionStat(){
        // Searches for the part flagged as main, which need not be the first entry, and records a
        // new-record statistic with its id and Chinese name; if no part is flagged main, nothing
        // is recorded.
        TableRecordEntity tableRecordEntity = null;
        if(tableRecord != null && tableRecord.size() >= 1){
            for(TableRecordEntity entity : tableRecord){
                if(entity.ismain()){
                    tableRecordEntity = entity;
                    break;
                }
            }

            if(tableRecordEntity == null) return;

            UseractionStat useractionStat = new UseractionStat(ActType.newTableRec, tableRecordEntity.getId());
            useractionStat.setTargetRemark(tableRecordEntity.getCnname());
            RuntimeParams.postUseractionStat(useractionStat);
        }
    }

    //endregion
}
