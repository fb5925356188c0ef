/*
 * Shows a filterable list of project formalities with a count label. init first queries the
 * project status table for active statuses in field5 order and collects them as spinner choices.
 * initSpinner then puts a catch-all entry first and attaches the selection listener. That listener
 * is the only caller of loadData, so report requests start only once the spinner reports a
 * selection. Each reply refreshes the shared list adapter and the count text, using the selected
 * status in condition as the filter.
 */
package com.sp.baselibrary.qzgt.fragment.report.general.formalities;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.customview.MyListView;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.qzgt.adapter.FormalitiesHandleListAdapter;
import com.sp.baselibrary.qzgt.net.BaseHttpRequestUtilInApp;

import java.util.ArrayList;
import java.util.List;

public class FormalitiesHandleFragment extends BaseFragment {
    @BindView(5467)
    Spinner spinner;
    @BindView(5665)
    TextView tvFormalityCount;
    @BindView(5114)
    MyListView myListview;

    private final int type = 1;
    private final List<String> lstSpinnerItems = new ArrayList<>();
    /**
     * Replaced by the spinner listener before any request uses it, because loadData runs only from
     * that listener.
     */
    private String condition = "1";
    /**
     * Created on the first successful load and reused afterwards, so later filter changes only
     * swap its data.
     */
    private FormalitiesHandleListAdapter adapter;

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_formalities_handle, viewGroup, false);
    }

    @Override
    protected void init() {

        TableListEntity.Request req = new TableListEntity.Request();
        req.setTableid("项目状态");
        req.setViewfield("field2");
        req.setCondition(" field3 = '启用' ");
        req.setOrderfield(" field5 ");
        req.setOrderby("asc");

        BaseHttpRequestUtil.queryTableList(req, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv resEnv = (ResEnv) resObj;
                TableListEntity entity = (TableListEntity) resEnv.getContent();
                // A null entity, null record list or empty record list adds no statuses, and the
                // spinner then shows only the catch-all entry.
                if (entity != null && entity.getLstRecords() != null && entity.getLstRecords().size() > 0) {
                    for (List<TableListEntity.Field> line : entity.getLstRecords()) {
                        if (line != null && line.size() > 0) {
                            for (TableListEntity.Field field : line) {
                                // Only the first field2 value in each record is taken; the break
                                // skips the rest of that record.
                                if (field.getEnf().equals("field2")) {
                                    lstSpinnerItems.add(field.getVal());
                                    break;
                                }
                            }
                        }
                    }
                }
                // Called on both success and failure, so the spinner is always set up even when
                // the status query fails.
                initSpinner();
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String err) {
                showSnackbarLong(err);
                initSpinner();
            }
        }, acty);
    }

    private void initSpinner() {

        // Inserting at index 0 keeps list positions equal to the spinner positions, which the
        // listener depends on when it maps position to status.
        lstSpinnerItems.add(0, "全部");
        String[] spinnerArr = lstSpinnerItems.toArray(new String[lstSpinnerItems.size()]);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(acty, R.layout.item_spinner_condition_item, spinnerArr);
        // setDropDownVerticalOffset exists only from API 16, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            spinner.setDropDownVerticalOffset((int) acty.getResources().getDimension(R.dimen.spinner_normal_height));
        }
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 maps to the catch-all entry and becomes an empty condition, so no
                // status filter is sent; any other position sends that status text as the filter.
                condition = lstSpinnerItems.get(position);
                if (condition.equals("全部")) {
                    condition = "";
                }
                loadData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void loadData() {
        BaseHttpRequestUtilInApp.projectHomeReport(3, "1", condition, new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv resEnv = (ResEnv) resObj;
                final List lstEntities = (List) resEnv.getContent();
                // A failed load leaves the adapter and the count text as they were and shows only
                // a snackbar.
                if (adapter == null) {
                    adapter = new FormalitiesHandleListAdapter(acty, lstEntities);
                    myListview.setAdapter(adapter);
                } else {
                    adapter.setData(lstEntities);
                }

                // The count is shown only when the reply options contain attr1; attr2 is read in
                // the same case, and otherwise the label shows dash placeholders.
                if (resEnv.getOptions() != null && resEnv.getOptions().containsKey("attr1")) {
                    tvFormalityCount.setText(String.format("手续总数/项目总数：%s/%s"
                            , getShowText(resEnv.getOptions(), "attr1")
                            , getShowText(resEnv.getOptions(), "attr2")));
                } else {
                    tvFormalityCount.setText("手续总数/项目总数：-/-");
                }
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String err) {
                showSnackbarLong(err);
            }
        }, acty);
    }

}
