/*
 * Builds a query form for one table and opens the list screen with the resulting condition. init
 * reads the Request from the intent, keeps its existing condition as the default, and fixes the
 * mode to CREATE so the form can be edited. loadData then fetches the table's query fields and
 * builds one TableDetailMainFragment, flagged as a query, from the first record returned. The save
 * button, relabeled 查询, calls query, which merges the form's condition with the default and opens
 * CommonDataListActivity with the updated request.
 */
package com.sp.baselibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.detail.fragment.TableDetailFragment;
import com.sp.baselibrary.activity.detail.fragment.TableDetailMainFragment;
import com.sp.baselibrary.adapter.TableDetailFragmentPagerAdapter;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.entity.TableRecordEntity;
import com.sp.baselibrary.enums.InfoType;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 构造查询界面
 */
public class QueryActivity extends BaseActivity {
    public static final String PARAM_REQUEST = "request";
    public static final String PARAM_DEFAULT_CONDITION = "defaultCondition";
    public static final String PARAM_TITLE = "title";

    protected ViewPager viewpager;
    protected TableDetailFragmentPagerAdapter fragmentPagerAdapter;
    protected Button btnSave;

    protected List<TableDetailFragment> lstFragments = new ArrayList<>();
    protected List<String> lstTitles = new ArrayList<>();
    protected TableListEntity.Request request;

    protected String act;
    protected boolean isNewRecord = false;
    protected boolean isReadOnly = true;
    /**
     * Set from request.getRealCondition() only when getCondition() is non-empty; otherwise it
     * stays null.
     */
    protected String sDefaultCondition;//默认查询条件

    private boolean isSelectedMode = false; //是否是选择列表模式（true:选择列表模式 false:普通列表模式）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowCustomStatusBarElevation = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_table_detail;
    }

    @Override
    protected void init() {
        setTitleText("表单查询");
        request = getIntent().getParcelableExtra(PARAM_REQUEST);
        // A null request only skips the default here; loadData and query still dereference
        // request, so the intent must carry it.
        if (request != null && !TextUtils.isEmpty(request.getCondition())) {
            sDefaultCondition = request.getRealCondition();
        }
        isSelectedMode = getIntent().getBooleanExtra("isSelectedMode", false);

        // act is fixed to "CREATE", so on every start isNewRecord is true and isReadOnly is false.
        act = "CREATE";
        isNewRecord = "CREATE".equals(act);
        isReadOnly = "DETAIL".equals(act);

        viewpager = (ViewPager) findViewById(R.id.viewpager);
        btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setVisibility(View.VISIBLE);
        btnSave.setText("查询");
        // The listener is this activity; onClick below calls the base handler first and then
        // checks for this button's id.
        btnSave.setOnClickListener(this);

        loadData();
    }

    protected void loadData() {
        showLoadingDialog();
        // AutoDispose disposes the subscription at ON_DESTROY, so a reply that arrives after the
        // activity is destroyed is not delivered to onNext.
        BaseHttpRequsetUtisV3.getFieldsForQuery(request.getTableid())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<List<TableRecordEntity>>() {
                    @Override
                    protected boolean handleError(AppException e) {
                        // Appending "" turns a null message into the text "null" instead of
                        // passing null to the snackbar.
                        showSnackbarLong(e.getMsg() + "");
                        return false;
                    }

                    @Override
                    public void onNext(List<TableRecordEntity> tableRecord) {

                        // Clearing first keeps a repeated load from stacking extra pages onto the
                        // lists.
                        lstFragments.clear();
                        lstTitles.clear();
                        if (tableRecord != null && !tableRecord.isEmpty()) {
                            // The limit uses the full record count, although only the first record
                            // becomes a page.
                            viewpager.setOffscreenPageLimit(tableRecord.size());
                            TableRecordEntity entity = tableRecord.get(0);
                            lstTitles.add(entity.getCnname());
                            TableDetailFragment fragment = new TableDetailMainFragment();
                            fragment.setLazeLoad(false);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("entity", entity);
                            bundle.putString("tid", entity.getId());
                            bundle.putString("rid", "0");
                            bundle.putString("relateid", "0");
                            bundle.putSerializable("infoType", InfoType.Table);
                            bundle.putBoolean("isNewRecord", isNewRecord);
                            bundle.putBoolean("isReadonly", isReadOnly);
                            bundle.putBoolean("isQuery", true);
                            fragment.setArguments(bundle);
                            lstFragments.add(fragment);

                            fragmentPagerAdapter = new TableDetailFragmentPagerAdapter(getSupportFragmentManager(), lstFragments, lstTitles);
                            viewpager.setAdapter(fragmentPagerAdapter);

                            initPagerTabStrip();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btnSave) {
            query();
        }
    }

    protected void query() {
        String sTableCondition = getTableCondition();
        if (!TextUtils.isEmpty(sTableCondition)) {
            // Example: form condition "a=1" with default "b=2" gives "a=1 and (b=2) ". An empty
            // form gives just "b=2", and if both are empty the condition stays empty.
            if (!TextUtils.isEmpty(sDefaultCondition)) {
                sTableCondition += " and (" + sDefaultCondition + ") ";
            }
        } else {
            if (!TextUtils.isEmpty(sDefaultCondition)) {
                sTableCondition = sDefaultCondition;
            }
        }

        // This overwrites the shared request's condition. Each later query still starts from
        // sDefaultCondition and the form, so conditions do not pile up.
        request.setCondition(sTableCondition);

        LogUtils.i("查询条件：" + sTableCondition);

        Intent intent = new Intent(this, CommonDataListActivity.class);
        intent.putExtra(PARAM_REQUEST, request);
        //是否只读参数
        intent.putExtra("readonly", getIntent().getBooleanExtra("readonly", false));
        intent.putExtra(PARAM_TITLE, getIntent().getStringExtra(PARAM_TITLE));
        if (isSelectedMode) {
            intent.putExtra("isSelectedMode", true);
        }
        intent.putExtra("isShowQuery", false);
        startActivity(intent);
    }


    protected String getTableCondition() {
        if (lstFragments.size() > 0) {
            // Only the first page supplies the condition. With no pages, because the field list
            // was empty or the load failed, the result is "".
            return lstFragments.get(0).getAllCodes4Query();
        }

        return "";
    }

    /**
     * Empty hook, called in onNext after the adapter is set.
     */
    protected void initPagerTabStrip() {
    }

}
