/*
 * Shows one table record as swipeable tabs and offers a menu of server-defined actions on it.
 * loadData sends two requests at the same time. The record request builds one fragment per tab
 * name and attaches them to the ViewPager and tab strip, and the action request fills the action
 * menu. The loading dialog stays up until every tab fragment has reported loaded and the action
 * list has arrived, which loadedPageCount, isDataLoaded and isActionLoaded track. Picking an
 * action either opens another detail screen or runs it on the server and then calls loadData again
 * to rebuild the page.
 */
package com.sp.baselibrary.activity.detail;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.detail.fragment.TableDetail4HighTemplateFragment;
import com.sp.baselibrary.adapter.TableDetailFragmentPagerAdapter;
import com.sp.baselibrary.entity.ModuleActionEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableActionEntity;
import com.sp.baselibrary.entity.TableRecord4HighTemplateEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FlowDetailManagement;

import java.util.ArrayList;
import java.util.List;

public class TableDetail4HighTemplateActivity extends BaseActivity {
    private ViewPager viewpager;
    protected SlidingTabLayout tabLayout;
    private TextView tvRight;
    protected String tid;
    protected String rid;
    protected String act;
    private PopupWindow window;
    private TableActionEntity tableAction;
    /**
     * Action names shown in the popup, in the same order as tableAction's action list, so a row
     * index in the popup picks the matching action; it stays null until an action response with
     * content arrives.
     */
    private String[] opMenuTextArray;
    /**
     * Each of the two requests in loadData sets one of these flags, and whichever finishes last
     * dismisses the loading dialog once both are true.
     */
    private boolean isDataLoaded;
    private boolean isActionLoaded;
    private TableDetailFragmentPagerAdapter fragmentPagerAdapter;
    private boolean isReadOnly;
    private boolean isNewRecord;
    private List<String> lstTableNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place during the base class setup.
        isShowCustomStatusBarElevation = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_table_detail;
    }

    @Override
    protected void init() {
        viewpager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabLayout);
        tvRight = findViewById(R.id.tvRight);
        tvRight.setOnClickListener(this);
        // tid and rid identify the table and record. ACT picks the mode: CREATE marks a new
        // record, DETAIL makes the fields read-only, and any other value or a missing extra leaves
        // both flags false.
        tid = getIntent().getStringExtra("tid");
        rid = getIntent().getStringExtra("rid");
        rid = getIntent().getStringExtra("rid");
        act = getIntent().getStringExtra("ACT");
        isNewRecord = "CREATE".equals(act);
        isReadOnly = "DETAIL".equals(act);
        // Keeps up to three pages on each side of the current one alive, so tab fragments are not
        // destroyed and rebuilt when the user swipes between nearby tabs.
        viewpager.setOffscreenPageLimit(3);
        tvRight.setText("动作");
        loadData();
    }

    /**
     * Counts tab fragments that have reported a successful load in the current loadData pass; it
     * is reset on each call so a reload after an action counts from zero.
     */
    private int loadedPageCount = 0;
    private void loadData(){
        showLoadingDialog();
        loadedPageCount = 0;
        isDataLoaded = false;
        isActionLoaded = false;
        // The record request and the action request run concurrently and either may finish first,
        // so each success path checks both flags before closing the dialog.
        BaseHttpRequestUtil.getTableRecordInHighTemplate(tid, rid, 1, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv tableRes = (ResEnv) resObj;
                TableRecord4HighTemplateEntity entity = (TableRecord4HighTemplateEntity) tableRes.getContent();
                if (entity != null) {
                    lstTableNames = entity.getTabName();
                    final List<Fragment> fragments = new ArrayList<>();
                    // Each fragment calls this after loading its page. With three tab names, the
                    // third onSuccess brings loadedPageCount to 3 and sets isDataLoaded, and the
                    // dialog closes only if the actions have already arrived. A single fragment
                    // failure closes the dialog at once.
                    onPageLoadedListener = new TableDetail4HighTemplateFragment.OnPageLoadedListener() {
                        @Override
                        public void onSuccess() {
                            loadedPageCount++;
                            if(loadedPageCount == lstTableNames.size()){
                                isDataLoaded = true;
                                if (isDataLoaded && isActionLoaded) {
                                    dismissLoadingDialog();
                                }

                            }
                        }
                        @Override
                        public void onFail() {
                            dismissLoadingDialog();
                        }
                    };
                    // One fragment per tab name, with pages numbered from 1. Only the first
                    // fragment gets the block data already in this response; the others receive
                    // just their page number, tid, rid and the mode flags.
                    for (int i = 0, j = entity.getTabName().size(); i < j; i++) {
                        ArrayList<TableRecord4HighTemplateEntity.TabVal> tabVal = (ArrayList<TableRecord4HighTemplateEntity.TabVal>) entity.getTabVal();
                        TableDetail4HighTemplateFragment fragment = new TableDetail4HighTemplateFragment();
                        fragment.setLazeLoad(false);
                        Bundle bundle = new Bundle();
                        bundle.putInt("page", i + 1);
                        if (i == 0) {
                            bundle.putParcelableArrayList("lstBlocks", tabVal);
                        }
                        bundle.putString("tid", tid);
                        bundle.putString("rid", rid);
                        bundle.putBoolean("isNewRecord", isNewRecord);
                        bundle.putBoolean("isReadonly", isReadOnly);
                        fragment.setArguments(bundle);
                        fragment.setOnPageLoadedListener(onPageLoadedListener);
                        fragments.add(fragment);
                    }
                    // Setting a new adapter on each loadData replaces the pages from any earlier
                    // load.
                    fragmentPagerAdapter = new TableDetailFragmentPagerAdapter(getSupportFragmentManager(), fragments, lstTableNames);
                    viewpager.setAdapter(fragmentPagerAdapter);
                    initPagerTabStrip();
                }


            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                dismissLoadingDialog();
                showToastLong(msg);
            }
        }, null);
        //获取表单动作的请求
        BaseHttpRequestUtil.getMobileAction(tid, rid, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv res = (ResEnv) resObj;
                // Marked loaded even when the response has no content, so a missing action list
                // does not keep the loading dialog open.
                isActionLoaded = true;
                if (res != null && res.getContent() != null) {
                    tableAction = (TableActionEntity) res.getContent();
                    initMenu(((TableActionEntity) res.getContent()).getActions());
                }
                if (isDataLoaded && isActionLoaded) {
                    dismissLoadingDialog();
                }
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                dismissLoadingDialog();
                showToastLong(msg);
            }
        }, null);
    }

    protected TableDetail4HighTemplateFragment.OnPageLoadedListener onPageLoadedListener;
    private void initPagerTabStrip() {
        // Tab titles come from the same list that sized the fragment list, so titles and pages
        // line up one to one.
        tabLayout.setViewPager(viewpager, lstTableNames.toArray(new String[lstTableNames.size()]));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tvRight) {//表单动作
            showCustomMenu();
        }
    }
    /**
     * Builds the display names in action order and shows the right-hand button only when there is
     * at least one action; an empty list hides it.
     */
    private void initMenu(List<TableActionEntity.Action> lstActions) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < lstActions.size(); i++) {
            list.add(lstActions.get(i).getActName());
        }
        opMenuTextArray = list.toArray(new String[list.size()]);
        if (list.size() > 0) {
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }
    }
    protected void showCustomMenu() {
        // Nothing to show before actions load or when the list is empty, so no popup is built.
        if (opMenuTextArray == null || opMenuTextArray.length <= 0) {//如果没有动作，直接返回
            return;
        }
        //隐藏软键盘
        CommonTools.hideKeyboard(tabLayout);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popview = layoutInflater.inflate(R.layout.popmenu, null);
        // Focusable full-width popup; the background drawable together with outside-touchable lets
        // a tap outside the popup dismiss it.
        window = new PopupWindow(popview, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        window.setAnimationStyle(R.style.popuStyle);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        TextView menu_title = popview.findViewById(R.id.menu_title);
        menu_title.setText("操作");
        ListView menu_listview = popview.findViewById(R.id.menu_listview);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.popmenu_item, opMenuTextArray);
        menu_listview.setAdapter(adapter);
        menu_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An ArrayAdapter's row id equals its position, and that position indexes
                // tableAction's actions because opMenuTextArray was built from them in the same
                // order.
                final Integer integer = (int) id;
                //找到action
                TableActionEntity.Action action = tableAction.getActions().get(integer);
                String actType = tableAction.getActions().get(integer).getActClass();
                // Class 1 opens another detail screen for the action's table and record and closes
                // this one, classes 2 and 3 run the action on the server, and any other class only
                // closes the popup.
                if (actType.equals("1")) {//跳转到子表单
                    Intent intent;
                    if ("high".equals(action.getTemplate())) {
                        intent = FlowDetailManagement.getTableDetailWithActionActivity(acty);
                    } else {
                        intent = FlowDetailManagement.getTableDetailWithActionActivity(acty);
                    }
                    intent.putExtra("tid", tableAction.getTableid());
                    intent.putExtra("rid", tableAction.getRecordid());
                    intent.putExtra("actionId", action.getActid());
                    intent.putExtra("title", action.getActName());
                    acty.startActivity(intent);
                    finish();
                } else if (actType.equals("2") || actType.equals("3")) {//执行动作请求
                    ModuleActionEntity moduleActionEntity = new ModuleActionEntity();
                    moduleActionEntity.setTid(tableAction.getTableid());
                    moduleActionEntity.setRid(tableAction.getRecordid());
                    moduleActionEntity.setActionid(action.getActid());
                    BaseHttpRequestUtil.exeTableAction(moduleActionEntity, new BaseHttpRequestUtil.SuccessCallback() {
                        @Override
                        public void onSuccess(Object resObj) {
                            showSnackbarShort("动作执行成功");
                            // Reloading resets the counters and flags and fetches both the record
                            // and the action list again, since the action may have changed either.
                            loadData();//重新拉取数据，刷新界面
                        }
                    }, new BaseHttpRequestUtil.FailCallback() {
                        @Override
                        public void onFail(String msg) {
                            showSnackbarLong(msg);
                        }
                    }, acty);
                }
                // Dismissed right away in every case, without waiting for the action request to
                // finish.
                window.dismiss();
            }
        });
        // Anchored to the activity's root view at the bottom edge with no offset.
        window.showAtLocation((View) findViewById(R.id.rootview), Gravity.BOTTOM, 0, 0);
    }
}
