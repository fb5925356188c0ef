/*
 * Lets the user pick related records for one field: it fetches a list of relation configs and
 * builds one SmreFragment tab for each config that has a type, while a shared list tracks the
 * picks and a label shows how many there are. In select mode the list starts from values saved in
 * AppParamsOperator; otherwise it starts from a server request. After that it is updated by bus
 * events posted elsewhere. Tapping the label opens a dialog with the current picks, and confirming
 * stores the list in AppParamsOperator and returns RESULT_OK to the caller.
 */
package com.sp.baselibrary.smre.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.adapter.BaseFragmentPagerAdapter;
import com.sp.baselibrary.customview.NoScrollViewPager;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.SmreChildren;
import com.sp.baselibrary.entity.SmreRelationConfig;
import com.sp.baselibrary.entity.SmreRelationShowData;
import com.sp.baselibrary.entity.SmreSaveRelationShowDataList;
import com.sp.baselibrary.entity.TabEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.qzgt.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.smre.fragment.SmreFragment;
import com.sp.baselibrary.smre.view.SmreDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class SmreActivity extends BaseActivity {

    @BindView(5452)
    protected SlidingTabLayout slidingTabLayout;
    @BindView(5905)
    NoScrollViewPager viewPager;
    @BindView(5742)
    TextView tvSelectedNames;

    /**
     * Values read from the launching intent in init; they feed the config and selection requests
     * and are copied into every tab fragment's arguments.
     */
    private String tid = "";
    private String rid = "";
    private String fid = "";
    private String enfield = "";
    private String relateid = "";
    private int index = 0;
    /**
     * When true, init takes the starting picks from AppParamsOperator instead of requesting them
     * from the server.
     */
    boolean isSelect = false;

    /**
     * Tab titles, appended in the same order as fragmentList, so a tab position selects both the
     * matching fragment and its title.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    SmreDialog smreDialog;
    private BaseFragmentPagerAdapter pagerAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The current picks, handed to every SmreFragment and to the dialog. This class only changes
     * the list in place (clear, add, remove) and never replaces it, so the reference those holders
     * received stays the one being updated.
     */
    private List<SmreRelationShowData> selectSmreRelationShowData = new ArrayList();
    List<SmreRelationConfig> smreRelationConfigs;

    public static final String SMRE_ACTIVITY_IS_SELECT = "smre_activity_is_select";//标记是否是选择页面

    @Override
    protected int getContentView() {
        return R.layout.activity_smre;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        tid = intent.getStringExtra("smre_selector_record_tid");
        rid = intent.getStringExtra("smre_selector_record_rid");
        fid = intent.getStringExtra("smre_selector_record_fid");
        enfield = intent.getStringExtra("smre_request_enname");
        index = intent.getIntExtra("smre_selector_record_index",0);
        relateid = intent.getStringExtra("smre_selector_record_relateid");
        isSelect = intent.getBooleanExtra(SMRE_ACTIVITY_IS_SELECT,false);
        // The config request runs asynchronously, so the tabs appear only after it answers; the
        // bus subscriptions are in place before the starting picks are filled in.
        loadData();
        //receive data
        receiveSmreRelationShowData();
        // In select mode the starting picks are the list stored in AppParamsOperator, which
        // onClickConfirm writes; otherwise they are fetched for this record.
        if(isSelect){
            selectSmreRelationShowData.clear();
            selectSmreRelationShowData.addAll(AppParamsOperator.getInstance().getSelectMultiRelationExtFieldData());
            setTextBySpannable();
        }else {
            getSmreRelationShow();
        }
        ibRight.setImageResource(R.mipmap.search);

    }

    private void getSmreRelationShow() {
        // On success the shared list is refilled in place and the label is recounted. A null
        // response or a failure leaves both the list and the label untouched.
        BaseHttpRequestUtil.getSmreRelationShow(tid, relateid, enfield,
                new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {
                        ResEnv resEnv = (ResEnv) resObj;
                        if(resEnv==null)return;
                        List<SmreRelationShowData> smreRelationShowData = (List<SmreRelationShowData>) resEnv.getContent();
                        selectSmreRelationShowData.clear();
                        selectSmreRelationShowData.addAll(smreRelationShowData);
                        setTextBySpannable();
                    }
                }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String message) {
                //do nothing
            }
        },acty);

    }


    private void receiveSmreRelationShowData() {
        // Each event toggles one pick. An unselected event removes the first stored entry whose
        // toString matches; a selected event is appended without any check for an existing entry.
        // AutoDispose ends this subscription and the next one at ON_DESTROY.
        RxBusUtils.receive(SmreRelationShowData.class)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<SmreRelationShowData>() {
                    @Override
                    public void onNext(SmreRelationShowData smreRelationShowData) {
                        if (!smreRelationShowData.isSelect()) {
                            for (int i = 0; i < selectSmreRelationShowData.size(); i++) {
                                SmreRelationShowData data = selectSmreRelationShowData.get(i);
                                if (data.toString().equals(smreRelationShowData.toString())) {
                                    selectSmreRelationShowData.remove(i);
                                    break;
                                }
                            }
                        } else {
                            selectSmreRelationShowData.add(smreRelationShowData);
                        }
                        setTextBySpannable();
                    }
                });

        // A whole-list event replaces all picks; a null list is treated as empty, so the label
        // then reads zero.
        RxBusUtils.receive(SmreSaveRelationShowDataList.class)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<SmreSaveRelationShowDataList>() {
                    @Override
                    public void onNext(SmreSaveRelationShowDataList smreRelationShowData) {
                        selectSmreRelationShowData.clear();
                        List<SmreRelationShowData> data = smreRelationShowData.getData();
                        if(data==null)data = new ArrayList<>();
                        selectSmreRelationShowData.addAll(data);
                        setTextBySpannable();
                    }
                });

    }

    //设置tv
    private void setTextBySpannable(){
        // Only the number inside the parentheses is coloured blue. For 12 picks the text is
        // 已选中(12): the span starts after '(' at index 4 and ends at index 6, which covers 12. With
        // no picks the text shows (0) and has no colour.
        String selectCount = "" + selectSmreRelationShowData.size();
        String result = "已选中(" + selectCount + ")";
        SpannableString spannableString = new SpannableString(result);
        if(selectSmreRelationShowData.size()>0){
            ForegroundColorSpan span = new ForegroundColorSpan(Color.BLUE);
            spannableString.setSpan(span, result.indexOf("(") + 1, ("已选中(" + selectCount).length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tvSelectedNames.setText(spannableString);
    }

    @OnClick(4330)
    public void onClickConfirm() {
        // Saves the picks for the next select-mode launch, then returns the launching intent as
        // the RESULT_OK result, with a bundle whose smre_request_data is ok.
        AppParamsOperator.getInstance().setSelectMultiRelationExtFieldData(selectSmreRelationShowData);
        Intent intent = getIntent();
        Bundle b = new Bundle();
        b.putString("smre_request_data", "ok");
        intent.putExtra("bundle", b);
        this.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick(5742)
    public void onClickTvSelectedNames() {
        // The dialog is created once and then reused; it receives the current picks after each
        // show.
        if (smreDialog == null) {
            smreDialog = new SmreDialog(acty);

        }
        smreDialog.show();
        smreDialog.addSmreRelationShowDataList(selectSmreRelationShowData);
    }

    private void loadData() {
        // Tabs are built only when this request succeeds; a failure leaves the pager empty.
        BaseHttpRequestUtilInApp.getSmreRelationConfig(acty,tid, rid, enfield,
                new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {
                        ResEnv resData = (ResEnv) resObj;
                        smreRelationConfigs = (List<SmreRelationConfig>) resData.getContent();
                        initTabLayout(smreRelationConfigs);


                    }
                }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String message) {
               //do nothing
            }
        });

    }

    private void initTabLayout(List<SmreRelationConfig> smreRelationConfigs) {
        // Nothing is built for a null or empty config list.
        if (smreRelationConfigs == null || smreRelationConfigs.size() < 1) {
            return;
        }
        fragmentList.clear();
        for (int i = 0; i < smreRelationConfigs.size(); i++) {
            SmreRelationConfig config = smreRelationConfigs.get(i);
            String type = config.getType();
            ArrayList<SmreChildren> children = (ArrayList<SmreChildren>) config.getChildren();
            // A config without a type gets neither a fragment nor a tab title.
            if (TextUtils.isEmpty(type)) {
                continue;
            }
            // Each tab gets the shared pick list, plus arguments that carry the request keys, the
            // config name and its type.
            SmreFragment fragment = new SmreFragment(selectSmreRelationShowData);
            Bundle b = new Bundle();
            b.putString("smre_request_enname", enfield);
            b.putInt("smre_selector_record_index",index);
            b.putString("smre_selector_record_tid", tid);
            b.putString("smre_selector_record_rid", rid);
            b.putString("smre_selector_record_fid", fid);
            b.putString("smre_relation_config_name", config.getName());
            b.putString("smre_fragment_type", type);
            switch (type) {
                // Type 0 ignores the config's children and uses three fixed sub-lists with table
                // ids 1, 2 and 0.
                case "0":
                    ArrayList<SmreChildren> fixedChildren = new ArrayList<>();
                    SmreChildren todo = new SmreChildren();
                    todo.setTitle("待办");
                    todo.setTableid("1");
                    SmreChildren doing = new SmreChildren();
                    doing.setTitle("办理中");
                    doing.setTableid("2");
                    SmreChildren done = new SmreChildren();
                    done.setTitle("已办结");
                    done.setTableid("0");
                    fixedChildren.add(todo);
                    fixedChildren.add(doing);
                    fixedChildren.add(done);
                    b.putSerializable("smre_fragment_children", fixedChildren);
                    break;
                default:
                    // Other types pass the config's children, or an empty list when there are
                    // none.
                    if (null == children) children = new ArrayList<>();
                    b.putSerializable("smre_fragment_children", children);
                    break;
            }
            fragment.setArguments(b);
            // Only the first fragment built gets setLazeLoad(false); the later ones keep the
            // fragment's default.
            if(fragmentList.isEmpty()){
                fragment.setLazeLoad(false);
            }
            fragmentList.add(fragment);
            mTabEntities.add(new TabEntity(config.getName(), 0, 0));

        }
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab moves the pager to the same position and shows that tab's title
                // as the screen title.
                CustomTabEntity tabEntity = mTabEntities.get(position);
                viewPager.setCurrentItem(position);
                setTitleText(tabEntity.getTabTitle() + "");
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The listener is set even when every config was skipped, but with no fragments no pager
        // adapter is attached.
        if (fragmentList.isEmpty()) {
            return;
        }
        initViewPager();


    }

    private void initViewPager() {
        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(),
                fragmentList, new ArrayList<String>());
        viewPager.setAdapter(pagerAdapter);
        // Links the tabs to the pager using the titles in fragment order, then marks the first tab
        // selected and shows its title.
        slidingTabLayout.setViewPager(viewPager, mTabEntities.toArray(new TabEntity[mTabEntities.size()]));
        slidingTabLayout.onPageSelected(0);
        setTitleText(mTabEntities.get(0).getTabTitle() + "");
        // Setting the offscreen limit to the fragment count keeps every tab's fragment alive while
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
