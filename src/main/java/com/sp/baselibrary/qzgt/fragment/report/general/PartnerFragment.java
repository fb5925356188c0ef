/*
 * Shows up to five partner rows as labelled progress bars, filtered by two spinners, and opens a
 * partner's detail record on tap. init gathers the five name, number and bar views into parallel
 * lists in display order, wires spinner2 to choose the numeric condition, and makes the first
 * request. loadData sends report 8 with type and condition, resets the rows, then fills them and
 * records each row's rid. The first response with options builds spinner1 from a comma-separated
 * list, and a pick there becomes type. A prjNumber argument hides spinner2 and replaces condition
 * on every load.
 */
package com.sp.baselibrary.qzgt.fragment.report.general;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sp.baselibrary.R;
import com.sp.baselibrary.R2;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.qzgt.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FlowDetailManagement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
 * Cooperative partners
 * */
public class PartnerFragment extends BaseFragment {
    @BindView(R2.id.spinner1)
    Spinner spinner1;
    @BindView(R2.id.tvComp1)
    TextView tvComp1;
    @BindView(R2.id.tvNum1)
    TextView tvNum1;
    @BindView(R2.id.pb1)
    ProgressBar pb1;
    @BindView(R2.id.tvUnit)
    TextView tvUnit;
    @BindView(R2.id.tvComp2)
    TextView tvComp2;
    @BindView(R2.id.tvNum2)
    TextView tvNum2;
    @BindView(R2.id.pb2)
    ProgressBar pb2;
    @BindView(R2.id.tvComp3)
    TextView tvComp3;
    @BindView(R2.id.tvNum3)
    TextView tvNum3;
    @BindView(R2.id.pb3)
    ProgressBar pb3;
    @BindView(R2.id.tvComp4)
    TextView tvComp4;
    @BindView(R2.id.tvNum4)
    TextView tvNum4;
    @BindView(R2.id.pb4)
    ProgressBar pb4;
    @BindView(R2.id.tvComp5)
    TextView tvComp5;
    @BindView(R2.id.tvNum5)
    TextView tvNum5;
    @BindView(R2.id.pb5)
    ProgressBar pb5;
    @BindView(R2.id.spinner2)
    Spinner spinner2;
    @BindView(R2.id.rlPartner1)
    RelativeLayout rlPartner1;
    @BindView(R2.id.rlPartner2)
    RelativeLayout rlPartner2;
    @BindView(R2.id.rlPartner3)
    RelativeLayout rlPartner3;
    @BindView(R2.id.rlPartner4)
    RelativeLayout rlPartner4;
    @BindView(R2.id.rlPartner5)
    RelativeLayout rlPartner5;
    @BindView(R2.id.llBars)
    LinearLayout llBars;

    /**
     * Rows of the latest response with non-null content; only the first five are shown.
     */
    private List<ReportCommonEntity> lstReportEntity;

    /**
     * Organization filter sent with each request; null until the user changes spinner1, then the
     * picked entry's text, or empty for the first entry.
     */
    private String type;

    // When the data is loaded for the first time, OnItemSelectedListener will be triggered, which needs to be filtered out
    private boolean isInit1 = true;
    /**
     * Same first-callback filter, for spinner2.
     */
    private boolean isInit2 = true;
    ArrayList<String> rids;// Record rid of each shown row
    /**
     * Entries of spinner1 with the all-entry at index 0; filled once, and its emptiness is what
     * gates building spinner1.
     */
    private final List<String> lstOrgs = new ArrayList<>();

    /**
     * The three lists hold the views of rows 1 to 5 at index 0 to 4, so one index addresses one
     * row's name, bar and number; clear and the fill loop need each list to hold five views.
     */
    private final List<TextView> lstCompNames = new ArrayList<>();
    private final List<TextView> lstNums = new ArrayList<>();
    private final List<ProgressBar> lstProgressBars = new ArrayList<>();


    /**
     * Starts at "1", the value spinner2 position 0 maps to; a prjNumber overwrites it.
     */
    private String condition = "1";

    private String prjNumber;// Project No

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_report_partner, container, false);
    }

    @Override
    protected void init() {
        // With a project number, spinner2 is hidden and never gets a listener, so only spinner1
        // can change the request.
        if (getArguments() != null) {
            prjNumber = getArguments().getString("prjNumber");
            if (!TextUtils.isEmpty(prjNumber)) {
                spinner2.setVisibility(View.GONE);
            }
        }

        // rids and the view lists are set up before loadData, since clear empties rids and indexes
        // the lists, and the fill loop appends to rids.
        rids = new ArrayList<>();
        lstCompNames.add(tvComp1);
        lstCompNames.add(tvComp2);
        lstCompNames.add(tvComp3);
        lstCompNames.add(tvComp4);
        lstCompNames.add(tvComp5);

        lstProgressBars.add(pb1);
        lstProgressBars.add(pb2);
        lstProgressBars.add(pb3);
        lstProgressBars.add(pb4);
        lstProgressBars.add(pb5);

        lstNums.add(tvNum1);
        lstNums.add(tvNum2);
        lstNums.add(tvNum3);
        lstNums.add(tvNum4);
        lstNums.add(tvNum5);

        String[] stringArray = getResources().getStringArray(R.array.spinner_str_partner_dimension);
        ArrayAdapter<String> strArr = new ArrayAdapter<>(acty
                , R.layout.item_spinner_condition_item, stringArray);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            spinner2.setDropDownVerticalOffset((int) (acty.getResources().getDimension(R.dimen.spinner_normal_height)));
        }

        spinner2.setAdapter(strArr);
        if (TextUtils.isEmpty(prjNumber)) {
            spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The spinner's automatic first selection is skipped; later picks send
                    // position+1, so position 2 becomes condition "3", then reload.
                    if (!isInit2) {
                        condition = (position + 1) + "";
                        loadData();
                    } else {
                        isInit2 = false;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        loadData();
    }

    protected void loadData() {
        // The project number overrides condition on every call, including reloads from spinner1.
        if (!TextUtils.isEmpty(prjNumber)) {
            condition = prjNumber;
        }
        BaseHttpRequestUtilInApp.projectHomeReport(8, type, condition, new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                ResEnv resEnv = (ResEnv) responseObject;
                if (resEnv != null) {
                    if (resEnv.getContent() != null) {
                        // Any response with content first resets all five rows and rids, so values
                        // from an earlier load don't outlive a shorter list.
                        clear();
                        llBars.setVisibility(View.VISIBLE);
                        lstReportEntity = (List<ReportCommonEntity>) resEnv.getContent();
                        // Rows beyond the count are INVISIBLE rather than GONE, keeping the
                        // five-row layout; five or more rows show all five through default.
                        switch (lstReportEntity.size()) {
                            case 0:
                                rlPartner1.setVisibility(View.INVISIBLE);
                                rlPartner2.setVisibility(View.INVISIBLE);
                                rlPartner3.setVisibility(View.INVISIBLE);
                                rlPartner4.setVisibility(View.INVISIBLE);
                                rlPartner5.setVisibility(View.INVISIBLE);
                                break;
                            case 1:
                                rlPartner1.setVisibility(View.VISIBLE);
                                rlPartner2.setVisibility(View.INVISIBLE);
                                rlPartner3.setVisibility(View.INVISIBLE);
                                rlPartner4.setVisibility(View.INVISIBLE);
                                rlPartner5.setVisibility(View.INVISIBLE);
                                break;
                            case 2:
                                rlPartner1.setVisibility(View.VISIBLE);
                                rlPartner2.setVisibility(View.VISIBLE);
                                rlPartner3.setVisibility(View.INVISIBLE);
                                rlPartner4.setVisibility(View.INVISIBLE);
                                rlPartner5.setVisibility(View.INVISIBLE);
                                break;
                            case 3:
                                rlPartner1.setVisibility(View.VISIBLE);
                                rlPartner2.setVisibility(View.VISIBLE);
                                rlPartner3.setVisibility(View.VISIBLE);
                                rlPartner4.setVisibility(View.INVISIBLE);
                                rlPartner5.setVisibility(View.INVISIBLE);
                                break;
                            case 4:
                                rlPartner1.setVisibility(View.VISIBLE);
                                rlPartner2.setVisibility(View.VISIBLE);
                                rlPartner3.setVisibility(View.VISIBLE);
                                rlPartner4.setVisibility(View.VISIBLE);
                                rlPartner5.setVisibility(View.INVISIBLE);
                                break;
                            default:
                                rlPartner1.setVisibility(View.VISIBLE);
                                rlPartner2.setVisibility(View.VISIBLE);
                                rlPartner3.setVisibility(View.VISIBLE);
                                rlPartner4.setVisibility(View.VISIBLE);
                                rlPartner5.setVisibility(View.VISIBLE);
                                break;
                        }

                        if (lstReportEntity.size() > 0) {
                            // Every bar's max is the first row's attr1, so bars are scaled against
                            // that row: with a first value of 200, a row of 50 fills a quarter.
                            max = CommonTools.string2Float(lstReportEntity.get(0).getAttr1());
                        }
                        // The loop stops at five, so rows past the fifth get neither a view nor a
                        // rid, and rids.get(i) matches the row view at index i.
                        for (int i = 0, length = Math.min(lstReportEntity.size(), lstCompNames.size()); i < length; i++) {
                            ReportCommonEntity re = lstReportEntity.get(i);
                            lstCompNames.get(i).setText(re.getAttr2());
                            // Values are truncated to int; a bar whose value exceeds max is drawn
                            // full.
                            lstProgressBars.get(i).setMax((int) max);
                            lstProgressBars.get(i).setProgress((int) CommonTools.string2Float(re.getAttr1()));
                            lstNums.get(i).setText(re.getAttr1());
                            rids.add(re.getAttr3());
                        }
                    } else {
                        // Null content hides the whole bar area; the rows keep their last values.
                        llBars.setVisibility(View.GONE);
                    }

                    // Built only from the first response carrying options; later responses leave
                    // spinner1 and its selection alone. E.g. an attr1 of "A,B" gives the entries
                    // 全部, A and B.
                    if (resEnv.getOptions() != null && lstOrgs.size() == 0) {
                        String attr1 = "全部," + getShowText(resEnv.getOptions(), "attr1");
                        lstOrgs.addAll(Arrays.asList(attr1.split(",")));
                        ArrayAdapter<String> strArr = new ArrayAdapter<>(acty
                                , R.layout.item_spinner_condition_item, attr1.split(","));


                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            spinner1.setDropDownVerticalOffset((int) (acty.getResources().getDimension(R.dimen.spinner_normal_height)));
                        }
                        spinner1.setAdapter(strArr);
                        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // As with spinner2, the automatic first selection is skipped;
                                // index 0 clears the filter to an empty type, and any other index
                                // sends that entry's text, e.g. index 2 sends "B".
                                if (!isInit1) {
                                    if (position > 0)
                                        type = lstOrgs.get(position);
                                    else
                                        type = "";
                                    loadData();
                                } else {
                                    isInit1 = false;
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }


                } else {
                    // A null response only shows a message; the rows are not reset.
                    showSnackbarLong("数据为空");
                }
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String errorCode) {
                showSnackbarLong(errorCode);
            }
        }, acty);

        // Runs right after the request is sent, not in the callback, so the unit label follows the
        // condition of this request: "2" picks the count unit, and any other value, a project
        // number included, picks the money unit.
        if (condition.equals("2")) {
            tvUnit.setText("单位(个)");
        } else {
            tvUnit.setText("单位(万元)");
        }
    }

    /*
     * Resets the five bar rows
     * */
    private void clear() {
        // Relies on the five views collected in init; each bar returns to 0 of 100.
        for (int i = 0; i < 5; i++) {
            lstCompNames.get(i).setText("");
            lstProgressBars.get(i).setMax(100);
            lstProgressBars.get(i).setProgress(0);
            lstNums.get(i).setText("");
        }
        rids.clear();// rid array
    }

    /**
     * Shared scale for all bars, taken from the first row on each load that returns rows.
     */
    private float max;


    @OnClick({R2.id.rlPartner1, R2.id.rlPartner2, R2.id.rlPartner3, R2.id.rlPartner4, R2.id.rlPartner5})
    public void onViewClicked(View view) {
        // Each of the five rows opens the partner table detail, with the rid recorded at the same
        // position and the row's name as the title.
        int id = view.getId();
        Intent intent = FlowDetailManagement.getTableDetailActivity(acty);
        intent.putExtra("tid", "往来单位表");
        intent.putExtra("ACT", "DETAIL");
        // Row 1 opens only when its name is neither empty nor the literal 暂无 text.
        if (id == R.id.rlPartner1) {

            if (TextUtils.isEmpty(tvComp1.getText()) || "暂无".equals(tvComp1.getText())) {
            } else {
                intent.putExtra("rid", rids.get(0));
                intent.putExtra("title", tvComp1.getText());
                acty.startActivity(intent);
            }
        } else if (id == R.id.rlPartner2) {
            intent.putExtra("rid", rids.get(1));
            intent.putExtra("title", tvComp2.getText());
            acty.startActivity(intent);
        } else if (id == R.id.rlPartner3) {
            intent.putExtra("rid", rids.get(2));
            intent.putExtra("title", tvComp3.getText());
            acty.startActivity(intent);
        } else if (id == R.id.rlPartner4) {
            intent.putExtra("rid", rids.get(3));
            intent.putExtra("title", tvComp4.getText());
            acty.startActivity(intent);
        } else if (id == R.id.rlPartner5) {
            intent.putExtra("rid", rids.get(4));
            intent.putExtra("title", tvComp5.getText());
            acty.startActivity(intent);
        }
    }
}
