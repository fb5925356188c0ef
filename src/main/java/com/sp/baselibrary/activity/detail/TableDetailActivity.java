/*
 * Shows one table record as tabbed fragments and lets the user edit, save, share, delete, collect
 * or run server actions on it. loadData requests the record and then its action list, and only
 * when both finish does onComplete build one fragment per returned table (index 0 the main table,
 * the rest sub tables), the tab strip, the collect button and the action menu. Saving merges field
 * codes from every fragment, posts them, then reopens this screen in DETAIL mode and finishes this
 * instance. For the schedule table ids, calendar permission is requested before saving, and a
 * calendar event is written afterwards. The tid, rid and act fields, plus the flags derived from
 * them, are shared by all these paths.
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

import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.detail.fragment.TableDetailFragment;
import com.sp.baselibrary.activity.detail.fragment.TableDetailMainFragment;
import com.sp.baselibrary.activity.detail.fragment.TableDetailSubFragment;
import com.sp.baselibrary.adapter.TableDetailFragmentPagerAdapter;
import com.sp.baselibrary.customview.AddCollectDialog;
import com.sp.baselibrary.customview.SelectRoleUserNewDialog;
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
 * 表单主界面
 */
@Route(path = "/spmobile_data/tabledetail")
public class TableDetailActivity extends BaseActivity {


    /**
     * Filled from the getMobileAction response in loadData; the action menu items take their table
     * and record ids from here rather than from tid and rid, and the menu is only built when this
     * is non-null.
     */
    protected TableActionEntity tableAction;
    /**
     * Id of the sub table to open first, read from the "defaultTable" option; compared with each
     * sub record's id to set defaultItem.
     */
    private String defaultTable;

    /**
     * Table id from the "tid" extra; besides loading and saving, it selects the calendar branch in
     * save and onDateSaved, so it must be non-null when save runs.
     */
    protected String tid;

    /**
     * Record id from the "rid" extra, turned into "" when absent; the value "0" makes initData
     * read passv and subpassv, and a "rid" option returned by a save replaces it before the screen
     * is reopened.
     */
    protected String rid;

    /**
     * Mode string: "CREATE", "DETAIL" or "UPDATE"; isNewRecord and isReadOnly are derived from it
     * in initData and again when the edit menu item switches it to "UPDATE".
     */
    protected String act;

    protected boolean isDataLoaded;

    protected boolean isActionLoaded;

    /**
     * True only for "CREATE"; passed to each fragment and makes a successful save post a user
     * action stat.
     */
    protected boolean isNewRecord = false;

    /**
     * True only for "DETAIL"; hides the save button and is the only mode in which the collect
     * button is added.
     */
    protected boolean isReadOnly = true;

    /**
     * Server option "editable"; keeps its false default when the option is missing.
     */
    protected boolean isEditable = false;

    /**
     * Server option "shareable"; adds the share item to the action menu.
     */
    protected boolean isShareable = false;

    /**
     * Server option "deltable"; adds the delete item, but on its own it does not make initMenu
     * build a menu.
     */
    protected boolean deltable = false;

    protected ViewPager viewpager;

    protected SlidingTabLayout tabLayout;

    protected Button btnSave;

    /**
     * Fragments in tab order, index 0 being the main table; saveData collects field codes from all
     * of them.
     */
    protected List<TableDetailFragment> lstFragments = new ArrayList<>();

    /**
     * Tab titles, kept parallel to lstFragments and given to both the pager adapter and the tab
     * strip.
     */
    protected List<String> lstTitles = new ArrayList<>();

    /**
     * Action menu rebuilt by every initMenu call and shown by showCustomMenu.
     */
    private PopMenuDialog dialog;

    private SelectRoleUserNewDialog dialogSelectPerson;

    /**
     * Created on the first share click and reused afterwards, so the phrase list it was built with
     * is kept for later clicks.
     */
    private TableShareDialog tableShareDialog;

    /**
     * Index of the sub tab whose id equals defaultTable; stays 0 when none match, leaving the
     * pager on the main table.
     */
    private int defaultItem;

    /**
     * Read only when rid is "0", otherwise null; passed to getTableRecord together with subpassv.
     */
    private String passv;

    private String subpassv;

    private TableRecordEntity mainTableRecordEntity;

    protected TableDetailFragmentPagerAdapter fragmentPagerAdapter;

    /**
     * Notified at the end of each successful load, whether or not any records came back.
     */
    private OnTableDataLoadedListener onTableDataLoadedListener;

    private int currentItem = 0;

    /**
     * Favourite state from the "collectId" option: 0 means not collected, any other value is the
     * favourite id sent to delCollect, and null means no collect button is added.
     */
    private Integer collectId;
    /**
     * Created only in addCollectedButton, so it stays null when no collect button exists.
     */
    ImageButton  collectButt;
    /**
     * Menu button in llRightMenus; the previous one is removed before a new one is made so
     * repeated showMenu calls leave a single button.
     */
    ImageButton  imbLeft;
    /**
     * Id of the first returned record, used to build the field key prefix in onDateSaved.
     */
    private String tidNumber;

    /**
     * Records from getTableRecord: the first is shown as the main table, the rest as sub tables.
     */
    List<TableRecordEntity> tableRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Assigned before super.onCreate so the flag already holds when the base class setup runs.
        isShowCustomStatusBarElevation = false;
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_table_detail;
    }

    @Override
    protected void init() {

        // Views are looked up before initData runs, because initData sets the save button's
        // visibility and listener.
        viewpager = (ViewPager) findViewById(R.id.viewpager);

        tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);

        btnSave = (Button) findViewById(R.id.btnSave);

        // Extras are read before initData, which derives the mode flags from act and loads the
        // record with tid and rid.
        tid = getIntent().getStringExtra("tid");
        rid = getIntent().getStringExtra("rid");
        act = getIntent().getStringExtra("ACT");
        initData();
        registerConditionFieldObservable();
    }

    private void registerConditionFieldObservable() {
        // Every ConditionFieldEntity posted on the bus triggers a save; the stream goes through
        // throttleEvents with a 2000 ms window so a burst of events does not start a save for each
        // one, and AutoDispose ends the subscription at ON_DESTROY.
        RxJavaUtils.throttleEvents(RxBusUtils.receive(ConditionFieldEntity.class), 2000)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ConditionFieldEntity>() {
                    @Override
                    public void onNext(ConditionFieldEntity conditionFieldEntity) {
                        // Goes through save rather than saveData so the calendar permission check
                        // still applies.
                        TableDetailActivity.this.save();
                    }
                });
    }

    private void initData() {

        // For example, act "UPDATE" makes both flags false: an existing record shown editable.
        isNewRecord = "CREATE".equals(act);
        isReadOnly = "DETAIL".equals(act);

        // Null or empty rid becomes "", so the equals check below and the later requests never see
        // null.
        if (TextUtils.isEmpty(rid))
            rid = "";

        // Only a rid of "0" reads passv and subpassv; for any other rid both stay null.
        if (rid.equals("0")) {
            passv = getIntent().getStringExtra("passv");
            subpassv = getIntent().getStringExtra("subpassv");
        }

        if (isReadOnly)
            btnSave.setVisibility(View.GONE);
        else
            btnSave.setVisibility(View.VISIBLE);

        // The activity is the listener, and its onClick routes the btnSave id to save.
        btnSave.setOnClickListener(this);

        loadData();

    }


    protected void loadData() {
        // Dismissed in onComplete after both requests finish.
        showLoadingDialog();

        // The two requests run in sequence: flatMap records the record response and then starts
        // the action request, so onNext only sees the action response.
        BaseHttpRequsetUtisV3.getTableRecord(tid, rid, false, passv, subpassv)
                .flatMap(listResEnv -> {

                        // Each option is applied only if present, so a missing key leaves the
                        // field's earlier value; values must be Boolean, String or Integer, or the
                        // casts throw.
                        Map<String, Object> resOptions = listResEnv.getOptions();

                        if (resOptions.containsKey("editable"))
                            isEditable = (boolean)resOptions.get("editable");

                        if (resOptions.containsKey("shareable"))
                            isShareable = (boolean)resOptions.get("shareable");

                        if (resOptions.containsKey("deltable"))
                            deltable = (boolean)resOptions.get("deltable");

                        if(resOptions.containsKey("defaultTable"))
                            defaultTable = (String)resOptions.get("defaultTable");

                        if (resOptions.containsKey("collectId"))
                            collectId = (Integer)resOptions.get("collectId");

                        // Only stored here; the fragments are built in onComplete, once the action
                        // list has also arrived.
                        tableRecord = listResEnv.getContent();

                        return BaseHttpRequsetUtisV3.getMobileAction(tid, rid);
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<TableActionEntity>>() {
                    @Override
                    public void onNext(ResEnv<TableActionEntity> resEnv) {
                        // A null response or content leaves tableAction null, so no action menu is
                        // built.
                        if (resEnv != null && resEnv.getContent() != null) {
                            tableAction = resEnv.getContent();

                        }
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        // Shows the server message as a toast, then lets the base observer's
                        // handling run.
                        showToastLong("" + e.getMsg());
                        return super.handleError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Runs only when both chained requests finish without error, so the pager
                        // and menu are built with tableRecord and tableAction already set.
                        super.onComplete();
                        dismissLoadingDialog();

                        if (tableRecord != null){
                            // Keeps every page alive, so every fragment exists when saveData reads
                            // its codes; for example 3 records give a limit of 3.
                            viewpager.setOffscreenPageLimit(tableRecord.size());
                            for (int i = 0; i < tableRecord.size(); i++) {
                                TableRecordEntity te = tableRecord.get(i);
                                lstTitles.add(te.getCnname());
                                TableDetailFragment fragment;

                                // The first record always gets the main fragment, created through
                                // newMainFragment so subclasses can swap it.
                                if (i == 0) {
                                    // 主表使用的fragment
                                    mainTableRecordEntity = tableRecord.get(i);
                                    fragment = newMainFragment();
                                    tidNumber = te.getId();
                                } else {
                                    // 子表使用的fragment
                                    fragment = new TableDetailSubFragment();
                                    // If several sub tables match defaultTable, the later one wins
                                    // because defaultItem is overwritten.
                                    if (!TextUtils.isEmpty(defaultTable) && te.getId().equals(defaultTable)) {
                                        defaultItem = i;
                                    }
                                }
                                // Lazy loading is disabled so each fragment loads its content as
                                // soon as it is attached.
                                fragment.setLazeLoad(false);

                                // Each fragment gets its own table id but the shared record id,
                                // which is also passed as "relateid".
                                Bundle b = new Bundle();
                                b.putParcelable("entity", te);
                                b.putString("tid", te.getId());
                                b.putString("rid", rid);
                                b.putString("relateid", rid);
                                b.putSerializable("infoType", InfoType.Table);
                                b.putBoolean("isNewRecord", isNewRecord);
                                // The key is spelled "isReadonly"; the edit menu item writes the
                                // same key when it reinitializes the fragments.
                                b.putBoolean("isReadonly", isReadOnly);
                                // The "newsAttrs" extra is forwarded unchanged to every fragment.
                                b.putString("newsAttrs", getIntent().getStringExtra("newsAttrs"));
                                fragment.setArguments(b);
                                lstFragments.add(fragment);
                            }

                            fragmentPagerAdapter = (new TableDetailFragmentPagerAdapter(getSupportFragmentManager(), lstFragments, lstTitles));
                            viewpager.setAdapter(fragmentPagerAdapter);

                            // Only a positive index is applied, since index 0 is already the
                            // pager's default page.
                            if (defaultItem > 0) {
                                viewpager.setCurrentItem(defaultItem);
                            }
                            // The tab strip is bound after the adapter is set, because it takes
                            // its pages from the pager.
                            initPagerTabStrip();

                        }
                        // Called even when no records were returned.
                        if (onTableDataLoadedListener != null)
                            onTableDataLoadedListener.onTableDataLoaded();

                        // The collect button is only added in DETAIL mode, and only when the
                        // server sent a collectId.
                        if (collectId != null){
                            if (isReadOnly){
                                addCollectedButton();
                            }
                        }

                        // The menu is built last, after the collect button, so both sit in
                        // llRightMenus.
                        if (tableAction != null)
                            initMenu(tableAction.getActions());
                    }
                });
    }

    /**
     * 主表使用的fragment，子类可替换(如新闻详情)
     */
    protected TableDetailFragment newMainFragment() {
        // Default main fragment; a subclass may override this to use another main view.
        return new TableDetailMainFragment();
    }

    protected void initPagerTabStrip() {
        // Tab titles come from lstTitles in the same order as the fragments.
        tabLayout.setViewPager(viewpager, lstTitles.toArray(new String[lstTitles.size()]));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The save button is routed here because initData set this activity as its click listener.
        if (v.getId() == R.id.btnSave) {
            save();
        }
    }

    /**
     * Adds the menu button to the title bar; showCustomMenu then opens whichever dialog initMenu
     * built most recently.
     */
    private void showMenu() {

        // 5 dp converted to pixels, used as horizontal padding.
        int pad = CommonTools.dip2px(acty, 5);

        if (imbLeft != null)
            llRightMenus.removeView(imbLeft);
        imbLeft = new ImageButton(this);
        LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imbLeft.setBackgroundResource(R.color.transparent);
        imbLeft.setImageResource(R.mipmap.menu);
        imbLeft.setPadding(pad, 0, pad, 0);
        imbLeft.setLayoutParams(par);
        imbLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomMenu();
            }
        });
        llRightMenus.addView(imbLeft);
    }
    /**
     * Adds a favourite toggle whose icon reflects collectId: 0 shows the not-collected icon, any
     * other value the collected icon.
     */
    private void addCollectedButton(){
        int pad = CommonTools.dip2px(acty, 5);

        collectButt = new ImageButton(this);
        LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        collectButt.setBackgroundResource(R.color.transparent);
        collectButt.setPadding(pad, 0, pad, 0);
        collectButt.setLayoutParams(par);
        collectButt.setVisibility(View.VISIBLE);
        collectButt.setImageResource(collectId==0?R.mipmap.icon_collect_false:R.mipmap.icon_collect_true);
        collectButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click adds the record to favourites when collectId is 0 and removes it
                // otherwise.
                if (collectId == null)
                    return;
                if (collectId == 0) {
                    addCollect();
                }
                else{
                    delCollect();
                }
            }
        });
        llRightMenus.addView(collectButt);
    }

    /**
     * 添加收藏
     */
    private void addCollect(){
        // Anonymous HashMap subclass filled in its initializer with the record's rid and tid for
        // the dialog.
        HashMap<String, String> parentidJson = new HashMap<String, String>() {
            {
                put("rid", rid);
                put("tid", tid);
            }
        };
        AddCollectDialog addCollect = new AddCollectDialog(this, "3",parentidJson,"");
        addCollect.show();
        addCollect.setOnAddCollectDialogClickListener(new AddCollectDialog.OnAddCollectDialogClickListener() {
            @Override
            public void result(Integer cd) {
                // A non-null id from the dialog is stored and the icon updated, so the next click
                // removes the favourite.
                if (cd != null) {
                    collectId = cd;
                    collectButt.setImageResource(collectId==0?R.mipmap.icon_collect_false:R.mipmap.icon_collect_true);
                }

            }
        });
    }

    /**
     * 取消收藏
     */
    private void delCollect(){
        showLoadingDialog();
        // Sends the current favourite id.
        BaseHttpRequsetUtisV3.delCollect(collectId)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<Object>>() {
                    @Override
                    public void onNext(ResEnv<Object> resEnv) {
                        // Only a result of 1 resets collectId to 0 and switches the icon, so the
                        // next click adds the favourite again.
                        if(resEnv.getResult() == 1){
                            collectId = 0;
                            collectButt.setImageResource(collectId==0?R.mipmap.icon_collect_false:R.mipmap.icon_collect_true);
                        }
                        // Shows the server's info text, or a default "removed" message when it is
                        // empty.
                        showToastLong(StringUtils.isEmpty(resEnv.getInfo())?"已取消收藏":resEnv.getInfo());
                    }

                    @Override
                    protected void onFinish() {
                        // Dismisses the loading dialog in onFinish, whatever the outcome.
                        super.onFinish();
                        dismissLoadingDialog();
                    }


                });
    }
    /**
     * Tables matched in the switch get a calendar event after saving, so calendar permission is
     * checked first and saveData runs from the permission callback; any other tid saves at once.
     */
    protected void save() {

        switch (tid) {
            case "16":
            case "u_table16":
            case "日程表":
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

    private void saveData() {

        // Merges field codes from every fragment into one map; when two fragments return the same
        // key, the later fragment's value wins.
        Map<String, String> mapTableFields = new HashMap<>();
        for (int i = 0, size = lstFragments.size(); i < size; i++) {
            TableDetailFragment fragment = lstFragments.get(i);
            mapTableFields.putAll(fragment.getAllCodes(false));
        }

        showLoadingDialog();

        // The whole merged map is saved under the activity's tid and rid, not per fragment.
        BaseHttpRequsetUtisV3.tabledataSave(tid, rid, mapTableFields)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<String>>() {
                    @Override
                    public void onNext(ResEnv<String> resEnv) {
                        if (resEnv == null)
                            return;

                        // A created record gets its id back in the "rid" option; it replaces rid
                        // before the screen is reopened.
                        if (resEnv.getOptions().containsKey("rid"))
                            rid = (String) resEnv.getOptions().get("rid");

                        showToastShort("保存成功");
                        // Usage stats are only posted for newly created records.
                        if (isNewRecord)
                            addUseractionStat();

                        // Reopens the record read-only and finishes this activity.
                        startTableDetailActivity(mapTableFields, "DETAIL");
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        // Shows the error message in a snackbar.
                        showSnackbarShort("" + e.getMsg());
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Dismisses the loading dialog once the save completes.
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 根据返回的Action初始化菜单
     *
     * @param lstActions
     */
    protected void initMenu(final List<TableActionEntity.Action> lstActions) {
            // A menu is built when there are server actions, or when the record is editable or
            // shareable outside UPDATE mode; for example, deltable alone with no actions builds
            // none.
            if (lstActions.size() > 0 || (isEditable && !"UPDATE".equals(act)) || (isShareable && !"UPDATE".equals(act))) {

                dialog = new PopMenuDialog(this);

                dialog.setTitle("操作菜单");

                for (int i = 0; i < lstActions.size(); i++) {

                    final TableActionEntity.Action action = lstActions.get(i);

                    PopItemAction popItemAction = new PopItemAction(action.getActName(), PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                        @Override
                        public void onClick() {
                            // Class "1" opens the action screen in UPDATE mode with the action's
                            // id and title, then finishes this one.
                            if (action.getActClass().equals("1")) {
                                Intent intent;
                                if ("high".equals(action.getTemplate())) {
                                    intent = FlowDetailManagement.getTableDetailWithActionActivity(acty);
                                } else {
                                    intent = FlowDetailManagement.getTableDetailWithActionActivity(acty);
                                }

                                // Ids come from the action response, not from this screen's tid
                                // and rid.
                                intent.putExtra("tid", tableAction.getTableid());
                                intent.putExtra("rid", tableAction.getRecordid());
                                intent.putExtra("ACT", "UPDATE");
                                intent.putExtra("actionId", action.getActid());
                                intent.putExtra("title", action.getActName());
                                acty.startActivity(intent);

                                finish();
                            } else if (action.getActClass().equals("2") || action.getActClass().equals("3")) {
                                ModuleActionEntity entity = new ModuleActionEntity();
                                entity.setTid(tableAction.getTableid());
                                entity.setRid(tableAction.getRecordid());
                                entity.setActionid(action.getActid());

                                BaseHttpRequestUtil.exeTableAction(entity, new BaseHttpRequestUtil.SuccessCallback() {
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
                            } else if (action.getActClass().equals("4")) {
                                // class 4 actions have no handler here
                            }
                        }
                    });

                    dialog.addItemAction(popItemAction);
                }

                // The edit item appears only in DETAIL mode, since both UPDATE and CREATE are
                // excluded.
                if (isEditable && !"UPDATE".equals(act) && !"CREATE".equals(act)) {
                    dialog.addItemAction(new PopItemAction("编辑", new PopItemAction.OnClickListener() {
                        @Override
                        public void onClick() {
                            // Switches this screen to editing in place; with act "UPDATE" both
                            // isNewRecord and isReadOnly become false.
                            act = "UPDATE";

                            TableDetailActivity.this.isNewRecord = "CREATE".equals(act);
                            TableDetailActivity.this.isReadOnly = "DETAIL".equals(act);

                            // Each fragment's argument bundle gets the new flags and the fragment
                            // is reinitialized to apply them; fragments or bundles that are null
                            // are skipped.
                            for (int i = 0; i < lstFragments.size(); i++) {
                                TableDetailFragment fragment = lstFragments.get(i);
                                if (fragment == null)
                                    continue;

                                Bundle b = fragment.getArguments();
                                if (b == null)
                                    continue;

                                b.putBoolean("isNewRecord", isNewRecord);
                                b.putBoolean("isReadonly", isReadOnly);
                                fragment.setArguments(b);
                                fragment.reinitialize();
                            }

                            if (isReadOnly)
                                btnSave.setVisibility(View.GONE);
                            else
                                btnSave.setVisibility(View.VISIBLE);

                            if(collectButt != null){
                                // The collect button is shown only while read-only, so editing
                                // hides it.
                                collectButt.setVisibility(isReadOnly?View.VISIBLE:View.GONE);
                            }

                            // Rebuilds the menu under act "UPDATE", so the edit item is no longer
                            // added; with an empty action list the outer condition now fails and
                            // no new menu is built.
                            initMenu(lstActions);

                        }
                    }));
                }

                if (isShareable) {
                    dialog.addItemAction(new PopItemAction("共享", new PopItemAction.OnClickListener() {
                        @Override
                        public void onClick() {
                            // Loads the user's phrases for the share dialog; on success the list
                            // comes from the response content, and the dialog is only shown when
                            // that content is present.
                            BaseHttpRequestUtil.getUserPhrase(new BaseHttpRequestUtil.SuccessCallback() {
                                @Override
                                public void onSuccess(Object resObj) {
                                    ResEnv userPhraseEnv = (ResEnv) resObj;
                                    List lstUserPhrase = new ArrayList<>();
                                    if (userPhraseEnv != null && userPhraseEnv.getContent() != null) {
                                        lstUserPhrase = (List) userPhraseEnv.getContent();
                                        // The dialog is created once, with the phrases from the
                                        // first successful load.
                                        if (tableShareDialog == null) {
                                            tableShareDialog = new TableShareDialog(acty, tid, rid, lstUserPhrase);
                                        }
                                        tableShareDialog.show();
                                    }
                                }
                            }, new BaseHttpRequestUtil.FailCallback() {
                                @Override
                                public void onFail(String msg) {

                                    // On failure the dialog is created with an empty phrase list
                                    // if it does not exist yet, so sharing still opens.
                                    if (tableShareDialog == null) {

                                        tableShareDialog = new TableShareDialog(acty, tid, rid, new ArrayList());
                                    }
                                    tableShareDialog.show();
                                }
                            }, acty);
                        }
                    }));
                }

                if (deltable) {
                    dialog.addItemAction(new PopItemAction("删除", new PopItemAction.OnClickListener() {
                        @Override
                        public void onClick() {
                            // Asks for confirmation before deleting; only the confirm button sends
                            // the delete request.
                            AlertDialog deleteDialog = new android.app.AlertDialog.Builder(acty)
                                    .setTitle("删除表单")
                                    .setMessage("确认要删除吗？")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                            BaseHttpRequestUtil.deleteTableRecord(tid, rid, new BaseHttpRequestUtil.SuccessCallback() {
                                                @Override
                                                public void onSuccess(Object resObj) {
                                                    showToastShort("删除成功");
                                                    // Returns result code 256 to the caller before
                                                    // closing.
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
                            deleteDialog.show();
                        }
                    }));
                }


                // The cancel item is always added last.
                dialog.addItemAction(new PopItemAction("取消", PopItemAction.PopItemStyle.Cancel));

                // The cancel item alone makes a count of 1, so the menu button appears only when
                // at least one real item exists; for example, editable with act "CREATE" and no
                // actions adds no item and shows no button.
                if (dialog.getItemCount() > 1) {
                    showMenu();
                }

        }
    }

    /**
     * Reopens this screen for the same tid and rid in the given mode and finishes the current one;
     * for "DETAIL" it first runs onDateSaved.
     */
    private void startTableDetailActivity(Map<String, String> mapTableFields, String act) {
        Intent intent = FlowDetailManagement.getTableDetailActivity(acty);
        intent.putExtra("tid", tid);
        intent.putExtra("rid", rid);
        intent.putExtra("ACT", act);
        // Title used when act matches neither case.
        String title = "记录详情";
        switch (act) {
            case "UPDATE":
                title = "编辑";
                break;
            case "DETAIL":
                title = "记录详情";
                try {
                    // Any exception from the post-save step is only logged, so reopening the
                    // record still happens.
                    onDateSaved(mapTableFields);
                } catch (Exception e) {
                    LogUtils.e("保存记录成功后续操作失败：", e);
                }
                break;
        }
        intent.putExtra("title", title);

        acty.startActivity(intent);

        TableDetailActivity.this.finish();
    }

    /**
     * Relies on dialog being set; the only button that calls this is created by showMenu after
     * initMenu has built the dialog.
     */
    protected void showCustomMenu() {
        dialog.show();

    }

    public OnTableDataLoadedListener getOnTableDataLoadedListener() {
        return onTableDataLoadedListener;
    }

    /**
     * The listener is called at the end of each successful load in loadData.
     */
    public void setOnTableDataLoadedListener(OnTableDataLoadedListener onTableDataLoadedListener) {
        this.onTableDataLoadedListener = onTableDataLoadedListener;
    }

    /**
     * 记录保存成功后处理事件
     */
    private void onDateSaved(Map<String, String> mapTableFields) {

        // For schedule tables the saved field keys are "TABLE_<tidNumber>_<field>"; with tidNumber
        // "7", the start time is read from "TABLE_7_begintime".
        switch (tid) {
            case "16":
            case "u_table16":
            case "日程表":
                //日程表
                String prefix = String.format("TABLE_%s_", tidNumber);
                String title = mapTableFields.get(prefix + "title");
                String description = mapTableFields.get(prefix + "content");
                String begintime = mapTableFields.get(prefix + "begintime");
                String endttime = mapTableFields.get(prefix + "endtime");
                String remindTime = mapTableFields.get(prefix + "awakeTime");

                Calendar startTime = Calendar.getInstance();
                startTime.setTime(CommonTools.getDateTimeFromStr(begintime));
                Calendar endTime = Calendar.getInstance();
                endTime.setTime(CommonTools.getDateTimeFromStr(endttime));
                // A reminder of 10 minutes is used when no awakeTime value was saved.
                int minuteRemind = 10;
                if (!TextUtils.isEmpty(remindTime)) {
                    minuteRemind = remindType2Minute(remindTime);
                }
                // Writes the event with the parsed start and end times and the reminder in
                // minutes.
                CalendarReminderTools.addCalendarEvent(acty, title, description, startTime, endTime, minuteRemind);
                break;
            default:
                break;
        }

    }

    /**
     * 提醒间隔转化成公用间隔单位
     *
     * @param remindType
     * @return
     */
    private int remindType2Minute(String remindType) {
        // Splits the value into leading digits and a unit suffix: "30分钟" gives 30, "2小时" gives
        // 120, "1日" gives 1440, "1周" gives 10080, and any other unit gives 0.
        Pattern pattern = Pattern.compile("([0-9]*)(.*)");
        Matcher matcher = pattern.matcher(remindType);

        if (matcher.find()) {
            if (matcher.groupCount() == 2) {
                String number = matcher.group(1);
                String unit = matcher.group(2);
                // The digit part is converted with CommonTools.string2Int, passing 10 as the
                // second argument.
                int remindTime = CommonTools.string2Int(number, 10);
                switch (unit) {
                    case "分钟":
                        return remindTime;
                    case "小时":
                        return 60 * remindTime;
                    case "日":
                        return 24 * 60 * remindTime;
                    case "周":
                        return 24 * 60 * 7 * remindTime;
                    default:
                        return 0;
                }
            }
        }
        return 10;
    }

    /**
     * 记录新增表单操作
     */
    private void addUseractionStat() {
        // Posts a newTableRec stat for the first record flagged as main, with its id and name; if
        // the list is empty or no record is flagged main, nothing is posted.
        if (tableRecord == null || tableRecord.size() < 1) {
            return;
        }

        TableRecordEntity mainTable = null;
        for (TableRecordEntity entity : tableRecord) {
            if (entity.ismain()) {
                mainTable = entity;
                break;
            }
        }
        if (mainTable == null) {
            return;
        }

        UseractionStat stat = new UseractionStat(ActType.newTableRec, mainTable.getId());
        stat.setTargetRemark(mainTable.getCnname());
        RuntimeParams.postUseractionStat(stat);
    }

    /**
     * 表单加载完成监听
     */
    public interface OnTableDataLoadedListener {
        /**
         * Called after the record and action requests have both finished and the screen has been
         * built.
         */
        public void onTableDataLoaded();
    }
}
