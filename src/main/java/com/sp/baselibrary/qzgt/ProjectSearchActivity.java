/*
 * Lets the user build a project search from a name field and four dropdowns, shows a live count of
 * matching projects, and opens ProjectListActivity with the chosen condition. init fires three
 * table queries for statuses, types and organisations, plus a paged query for project managers.
 * Each load fills its list, builds its spinner and increments iInitNum, and the loading dialog
 * closes when the count reaches four. Editing the name, or changing a spinner once all four loads
 * are done, calls doSearch for the match count. getCondition joins the five values with the query
 * separator and is shared by the count request and the search button.
 */
package com.sp.baselibrary.qzgt;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.qzgt.net.BaseHttpRequestUtilInApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目查询
 */
public class ProjectSearchActivity extends BaseActivity {

    /**
     * Filled by ProjectSearchActivity_ViewBinding, which looks each view up by its R.id name and
     * clears it again on unbind.
     */
    @BindView(4623)
    EditText etPrjName;// 项目名称
    @BindView(5475)
    Spinner spinnerPrjType;// 项目类型
    @BindView(5473)
    Spinner spinnerPrjOrg;// 所属机构
    @BindView(5474)
    Spinner spinnerPrjStatus;// 项目状态
    @BindView(5472)
    Spinner spinnerPrjChargeman;// 项目负责人

    @BindView(4818)
    ImageView ivLoading;
    @BindView(5736)
    TextView tvRecordCount;

    /**
     * Each option list starts with its placeholder label as item 0, and getCondition strips that
     * label, so a spinner left on it adds no filter for that field.
     */
    private List<String> lstPrjTypes = new ArrayList<String>() {{
        add("项目类型");
    }};// 项目类型
    private List<String> lstPrjOrgs = new ArrayList<String>() {{
        add("所属机构");
    }};// 所属机构
    private List<String> lstPrjStatus = new ArrayList<String>() {{
        add("项目状态");
    }};// 项目状态列表
    private List<String> lstPrjChargemen = new ArrayList<String>() {{
        add("项目负责人");
    }};// 项目负责人

    /**
     * Rotation shown on ivLoading while a count request is running; loaded in addListener.
     */
    private Animation animation;

    /**
     * Counts finished option loads. Each of the four loads adds one whether it succeeds or fails,
     * and only the value 4 closes the loading dialog and lets spinner selections trigger doSearch.
     */
    private int iInitNum = 0;
    /**
     * Zero-based page index for the project manager query, increased each time a full page comes
     * back.
     */
    int page = 0; //初始页

    @Override
    protected int getContentView() {
        return R.layout.activity_project_search;
    }

    @Override
    protected void init() {
        setTitleText("项目搜索");
        // Stays up until iInitNum reaches 4, that is, after the status, type and organisation
        // queries and the last manager page have all answered.
        showLoadingDialog();

        //查询 项目状态、项目类型、所属机构、项目负责人
        TableListEntity.Request request = new TableListEntity.Request();

        // 项目状态
        request.setTableid("项目状态");
        // The same request object is reused for the type and organisation queries; each of them
        // sets every field it relies on again before sending.
        request.setViewfield("field2");
        request.setCondition(" field3 = '启用' ");
        request.setOrderfield(" field5 ");
        request.setOrderby("asc");
        request.setIspower("1");
        BaseHttpRequestUtil.queryTableList(request, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv<TableListEntity> resEnv = (ResEnv) resObj;
                TableListEntity result = resEnv.getContent();
                // Only the first field2 of each record is taken; records without it, or empty
                // records, add nothing.
                if (result != null && result.getLstRecords() != null && result.getLstRecords().size() > 0) {
                    for (List<TableListEntity.Field> lstField : result.getLstRecords()) {
                        if (lstField != null && lstField.size() > 0) {
                            for (TableListEntity.Field field : lstField) {
                                if (field.getEnf().equals("field2")) {
                                    lstPrjStatus.add(field.getVal());
                                    break;
                                }
                            }
                        }
                    }
                }
                // Built on both the success and failure paths, so a failed or empty query still
                // leaves a spinner holding just the placeholder.
                initSpinner(lstPrjStatus, spinnerPrjStatus);
                // Example: if status, type and organisation answer first, iInitNum goes 1, 2, 3,
                // and the manager load's final page makes it 4.
                if (++iInitNum == 4) {
                    dismissLoadingDialog();
                }
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                showSnackbarLong(msg);
                initSpinner(lstPrjStatus, spinnerPrjStatus);
                if (++iInitNum == 4) {
                    dismissLoadingDialog();
                }
            }
        }, null);

        // 项目类型
        request.setTableid("项目分类");
        request.setViewfield("field2");
        request.setCondition(" field3 = '是' ");
        request.setOrderfield(" field1 ");
        request.setOrderby("asc");
        request.setIspower("1");
        BaseHttpRequestUtil.queryTableList(request, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv<TableListEntity> resEnv = (ResEnv) resObj;
                TableListEntity result = resEnv.getContent();
                if (result != null && result.getLstRecords() != null && result.getLstRecords().size() > 0) {
                    for (List<TableListEntity.Field> lstField : result.getLstRecords()) {
                        if (lstField != null && lstField.size() > 0) {
                            for (TableListEntity.Field field : lstField) {
                                if (field.getEnf().equals("field2")) {
                                    lstPrjTypes.add(field.getVal());
                                    break;
                                }
                            }
                        }
                    }
                }
                initSpinner(lstPrjTypes, spinnerPrjType);
                if (++iInitNum == 4) {
                    dismissLoadingDialog();
                }
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                showSnackbarLong(msg);
                initSpinner(lstPrjTypes, spinnerPrjType);
                if (++iInitNum == 4) {
                    dismissLoadingDialog();
                }
            }
        }, null);

        // 所属机构
        request.setTableid("机构单元");
        // Organisations are read from the name column with no condition, ordered by ordernum.
        request.setViewfield("name");
        request.setCondition("");
        request.setOrderfield(" ordernum ");
        request.setOrderby("asc");
        request.setIspower("1");
        BaseHttpRequestUtil.queryTableList(request, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv<TableListEntity> resEnv = (ResEnv) resObj;
                TableListEntity result = resEnv.getContent();
                if (result != null && result.getLstRecords() != null && result.getLstRecords().size() > 0) {
                    for (List<TableListEntity.Field> lstField : result.getLstRecords()) {
                        if (lstField != null && lstField.size() > 0) {
                            for (TableListEntity.Field field : lstField) {
                                if (field.getEnf().equals("name")) {
                                    lstPrjOrgs.add(field.getVal());
                                    break;
                                }
                            }
                        }
                    }
                }
                initSpinner(lstPrjOrgs, spinnerPrjOrg);
                if (++iInitNum == 4) {
                    dismissLoadingDialog();
                }
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                showSnackbarLong(msg);
                initSpinner(lstPrjOrgs, spinnerPrjOrg);
                if (++iInitNum == 4) {
                    dismissLoadingDialog();
                }
            }
        }, null);

        // 项目负责人
        TableListEntity.Request managerRequest = new TableListEntity.Request();
        // Manager names come from the project info table, where the same name can appear on many
        // records; getProManager removes duplicates.
        managerRequest.setTableid(AppConstValues.TABLE_NAME_PROJECT_INFO);
        managerRequest.setViewfield("PProjectManager");
        managerRequest.setOrderfield(" PItemNumber ");
        managerRequest.setOrderby("asc");
        managerRequest.setIspower("1");
        // Starts at page 0; getProManager moves through later pages itself.
        managerRequest.setPage(page + "");
        getProManager(managerRequest);

        addListener();
    }

    // 获取项目负责人  支持分页查询
    private void getProManager(final TableListEntity.Request request) {
        BaseHttpRequestUtil.queryTableList(request, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv<TableListEntity> resEnv = (ResEnv) resObj;
                TableListEntity result = resEnv.getContent();
                if (result != null && result.getLstRecords() != null && result.getLstRecords().size() > 0) {
                    List<List<TableListEntity.Field>> lstRecords = result.getLstRecords();
                    if (lstRecords != null && lstRecords.size() > 0) {
                        // The page size is read from the countPerPage option of each response and
                        // unboxed to int.
                        int countPerPage = (int) resEnv.getOption("countPerPage");
                        for (List<TableListEntity.Field> lstField : lstRecords) {
                            if (lstField != null && lstField.size() > 0) {
                                for (TableListEntity.Field field : lstField) {
                                    // A name is added only if it is not empty and not already
                                    // listed, keeping first-seen order.
                                    if (field.getEnf().equals("PProjectManager") && !lstPrjChargemen.contains(field.getVal())) {
                                        if (!TextUtils.isEmpty(field.getVal())) {
                                            lstPrjChargemen.add(field.getVal());
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // A full page means more may follow, so the same request is sent again for
                        // the next page, and a shorter page ends the loop. Example: with
                        // countPerPage 20 and 47 records, pages 0, 1 and 2 return 20, 20 and 7,
                        // and the spinner is built after page 2.
                        if (lstRecords.size() == countPerPage) {
                            page++;
                            request.setPage(page + "");
                            getProManager(request);
                        } else {
                            initSpinner(lstPrjChargemen, spinnerPrjChargeman);
                            if (++iInitNum == 4) {
                                dismissLoadingDialog();
                            }
                        }
                    }
                } else {
                    // 没有更多记录时也要完成初始化
                    initSpinner(lstPrjChargemen, spinnerPrjChargeman);
                    // When the total is an exact multiple of the page size, the extra request
                    // returns no records, and this branch finishes the load.
                    if (++iInitNum == 4) {
                        dismissLoadingDialog();
                    }
                }
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                showSnackbarLong(msg);
                // A failure on any page keeps the names gathered so far and still counts the load
                // as done.
                initSpinner(lstPrjChargemen, spinnerPrjChargeman);
                if (++iInitNum == 4) {
                    dismissLoadingDialog();
                }
            }
        }, null);
    }

    // 初始化下拉列表
    private void initSpinner(List<String> lstValues, Spinner spinner) {
        // The adapter is built from an array made at this point, so names added to the list later
        // do not appear until initSpinner runs again.
        int len = lstValues.size();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(acty, R.layout.item_spinner_condition_item,
                lstValues.toArray(new String[len]));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {// API 16
            // From API 16 the dropdown is shifted down by spinner_normal_height.
            spinner.setDropDownVerticalOffset((int) acty.getResources().getDimension(R.dimen.spinner_normal_height));
        }
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Guarded so that selections made while the lists are still filling send no count
                // requests.
                if (iInitNum == 4) {
                    doSearch();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void addListener() {
        // A linear interpolator keeps the repeating rotation at constant speed.
        animation = AnimationUtils.loadAnimation(acty, R.anim.rotate_repeat);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        etPrjName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the name sends a new count request.
                doSearch();
            }
        });
    }

    @OnClick(4348)
    void myOnClick(View v) {
        // The handler passes the current condition to the result list.
        if (v.getId() == R.id.btnSearch) {
            // 跳转
            Intent intent = new Intent(acty, ProjectListActivity.class);
            intent.putExtra("condition", getCondition());
            startActivity(intent);
        }
    }

    // 拿到查询条件
    private String getCondition() {
        // Every part is followed by the separator, empty ones included. Example: name "A" with all
        // spinners on their placeholders gives "A#$##$##$##$##$#".
        return new StringBuffer().append(etPrjName.getText()).append(AppConstValues.SPERATOR_QUERY)
                .append((spinnerPrjType.getSelectedItem()).toString().replace("项目类型", ""))
                .append(AppConstValues.SPERATOR_QUERY)
                .append((spinnerPrjOrg.getSelectedItem()).toString().replace("所属机构", ""))
                .append(AppConstValues.SPERATOR_QUERY)
                .append((spinnerPrjStatus.getSelectedItem()).toString().replace("项目状态", ""))
                .append(AppConstValues.SPERATOR_QUERY)
                .append((spinnerPrjChargeman.getSelectedItem()).toString().replace("项目负责人", ""))
                .append(AppConstValues.SPERATOR_QUERY).toString();
    }

    // 查询的值改变时 自动搜索数量
    private void doSearch(){
        // Hides the old count and spins ivLoading until the answer arrives.
        ivLoading.setAnimation(animation);
        tvRecordCount.setVisibility(View.GONE);
        ivLoading.setVisibility(View.VISIBLE);
        animation.start();

        // This request reads the total from the attr1 option instead of a record list.
        BaseHttpRequestUtilInApp.getprojectSingleReport(1, "1", getCondition(), new BaseHttpRequestUtilInApp.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {
                        ResEnv resEnv = (ResEnv) resObj;
                        // If the options hold no attr1, the count stays hidden and only the
                        // spinner stops.
                        if (resEnv.getOptions() != null && resEnv.getOptions().containsKey("attr1")) {
                            tvRecordCount.setVisibility(View.VISIBLE);
                            tvRecordCount.setText(String.format("共有 %s 条记录", resEnv.getOptions().get("attr1")));
                        }
                        ivLoading.clearAnimation();
                        ivLoading.setVisibility(View.GONE);
                    }
                },
                new BaseHttpRequestUtilInApp.FailCallback() {
                    @Override
                    public void onFail(String msg) {
                        // On failure the count stays hidden and the spinner stops.
                        showSnackbarLong(msg);
                        ivLoading.clearAnimation();
                        ivLoading.setVisibility(View.GONE);
                    }
                }, null);
    }
}
