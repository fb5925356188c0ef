/*
 * Collects search criteria for flows (sender, flow type, title text, a start and end time, plus
 * the table conditions from the inherited query form) and passes them on as a
 * FlowListEntity.Request. init restores any request handed in through the intent. The click
 * handlers fill sUserId, sFid, timeFrom and timeTo through dialogs or a chooser activity.
 * flowSearch copies every non-empty value into requestFlow, then either returns it to the caller
 * or opens FlowListActivity with it, and finishes in both cases. Picking a flow type sets the
 * table id on the inherited request, calls loadData, and reveals a toggle that shows or hides the
 * viewpager.
 */
package com.sp.baselibrary.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.BaseDialog;
import com.sp.baselibrary.customview.DateTimePickerNewDialog;
import com.sp.baselibrary.customview.SelectRoleUserNewDialog;
import com.sp.baselibrary.entity.FlowListEntity;
import com.sp.baselibrary.entity.MySectionEntity;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.tools.CommonTools;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;

public class FlowQueryActivity extends QueryActivity {

    /**
     * Intent key under which a caller may pass an earlier parcelable request, used to prefill the
     * title, sender and type fields.
     */
    public static final String ARG_REQUEST_FLOW = "requestFLow";
    @BindView(R.id.tvFromPerson)
    TextView tvFromPerson;
    @BindView(R.id.tvTimeFrom)
    TextView tvTimeFrom;
    @BindView(R.id.tvTimeTo)
    TextView tvTimeTo;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.btnQuery)
    Button btnQuery;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.icDetail)
    ImageView icDetail;
    private SelectRoleUserNewDialog dialogSelectPerson;
    private DateTimePickerNewDialog dateTimePickerNewDialog;

    /**
     * Never null after init. Each setter in flowSearch runs only for non-empty input, so values
     * that came in through the intent stay unless the user replaces them.
     */
    private FlowListEntity.Request requestFlow;

    /**
     * sFid comes from the flow chooser result. sUserId comes from the person dialog and is set to
     * "" when the selection is cleared.
     */
    private String sFid;
    private String sUserId;

    /**
     * Formatted by CommonTools.Date2String from the picked millis; both stay null until a time is
     * chosen.
     */
    private String timeFrom;
    private String timeTo;
    /**
     * Created together with the date picker and shared by the start and end handlers.
     */
    private Calendar calendar;
    /**
     * Request code for FlowChooseActivity, matched again in onActivityResult.
     */
    public static final int REQ_CHOOSE_FLOW = 0x22e;
    /**
     * Read from the intent extra "258" (default 0) and sent back unchanged under the same key in
     * flowSearch.
     */
    private int page;

    @Override
    protected int getContentView() {
        return R.layout.activity_flow_query;
    }

    @Override
    protected void init() {
        setTitleText(getString(R.string.query_flow));
        // With alwaysShow(false), the NewbieGuide library shows this guide page only the first
        // time for the label "guide".
        NewbieGuide.with(this)
                .setLabel("guide")
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.guide_page, R.id.IvKnow)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                ((ImageView) view.findViewById(R.id.IvGuide)).setImageResource(R.mipmap.guide_flow_expand);
                            }
                        }))
                .show();
        requestFlow = this.getIntent().getParcelableExtra(ARG_REQUEST_FLOW);
        if (requestFlow != null) {
            if (!TextUtils.isEmpty(requestFlow.getS_search())) {
                etTitle.setText(requestFlow.getS_search());
            }
            if (!TextUtils.isEmpty(requestFlow.getMsgSender())) {
                tvFromPerson.setText(requestFlow.getMsgSender());
            }
            if (!TextUtils.isEmpty(requestFlow.getFid())) {
                tvType.setText(requestFlow.getFid());
            }
        } else {
            // An empty request ensures flowSearch can always call setters on requestFlow.
            requestFlow = new FlowListEntity.Request();
        }
        // The inherited table request; it gets its table id once a flow type is chosen.
        request = new TableListEntity.Request();
        // act is fixed to "CREATE", so isNewRecord ends up true and isReadOnly false for the
        // inherited form.
        act = "CREATE";
        isNewRecord = "CREATE".equals(act);
        isReadOnly = "DETAIL".equals(act);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        // The keyboard's search action runs the same flowSearch as the query button; returning
        // true consumes the event, and any other action falls through.
        etTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    flowSearch();
                    return true;
                }
                return false;
            }
        });
        page = getIntent().getIntExtra("258", 0);
        // Decides in flowSearch whether the request goes back to the caller or a new list screen
        // is opened.
        isReturn = getIntent().getBooleanExtra("arg_is_return", false);
    }

    @OnClick({R.id.tvFromPerson, R.id.tvType, R.id.btnQuery, R.id.tvTimeFrom, R.id.tvTimeTo})
    void myOnClick(View v) {

        int i = v.getId();
        if (i == R.id.tvFromPerson) {
            // The person dialog and its OK listener are built only on the first tap and reused
            // afterwards.
            if (dialogSelectPerson == null) {
                dialogSelectPerson = new SelectRoleUserNewDialog(acty, false, true, false, false, "发起人");
                dialogSelectPerson.setIdType("id");
                dialogSelectPerson.setOnOkClicked(new SelectRoleUserNewDialog.OnOkClicked() {
                    @Override
                    public void onOkClicked(Map<String, MySectionEntity> record) {
                        // Only the first entry the map iterates is used. For example, with two
                        // selected users, the code and name of whichever comes first are kept. A
                        // null or empty map clears both the label and sUserId.
                        if (record != null && record.size() > 0) {
                            Iterator<String> keys = record.keySet().iterator();
                            if (keys.hasNext()) {
                                String k = keys.next();
                                sUserId = record.get(k).getCode();
                                tvFromPerson.setText(record.get(k).getName());
                            }
                        } else {
                            tvFromPerson.setText("");
                            sUserId = "";
                        }
                    }
                });
            }
            dialogSelectPerson.show();
        } else if (i == R.id.tvType) {
            // The "from" extra set to "query" tells FlowChooseActivity where it was opened from;
            // its result arrives under REQ_CHOOSE_FLOW.
            Intent iFlowList = new Intent(this, FlowChooseActivity.class);
            iFlowList.putExtra("from", "query");
            startActivityForResult(iFlowList, REQ_CHOOSE_FLOW);

        } else if (i == R.id.btnQuery) {
            flowSearch();
        } else if (i == R.id.tvTimeFrom) {
            // The start and end fields share one picker. The listener is rebound on every tap, so
            // the chosen time lands in the field that was tapped last.
            if (dateTimePickerNewDialog == null) {
                calendar = Calendar.getInstance();
                dateTimePickerNewDialog = new DateTimePickerNewDialog(acty, calendar.getTimeInMillis(), false);
                dateTimePickerNewDialog.show();
            }

            dateTimePickerNewDialog.setOnDateTimeSetListener(new DateTimePickerNewDialog.OnDateTimeSetListener() {
                @Override
                public void OnDateTimeSet(BaseDialog dialog, long millis) {
                    // The picked millis go through the shared calendar before formatting; for
                    // example, a pick sets timeFrom to Date2String of that instant.
                    calendar.setTimeInMillis(millis);
                    timeFrom = CommonTools.Date2String(calendar.getTimeInMillis());
                    tvTimeFrom.setText(timeFrom);

                }
            });


            dateTimePickerNewDialog.show();

        } else if (i == R.id.tvTimeTo) {
            if (dateTimePickerNewDialog == null) {
                calendar = Calendar.getInstance();
                dateTimePickerNewDialog = new DateTimePickerNewDialog(acty, calendar.getTimeInMillis(), false);
                dateTimePickerNewDialog.show();
            }

            dateTimePickerNewDialog.setOnDateTimeSetListener(new DateTimePickerNewDialog.OnDateTimeSetListener() {
                @Override
                public void OnDateTimeSet(BaseDialog dialog, long millis) {
                    calendar.setTimeInMillis(millis);
                    timeTo = CommonTools.Date2String(calendar.getTimeInMillis());
                    tvTimeTo.setText(timeTo);

                }
            });
            dateTimePickerNewDialog.show();
        }
    }

    /**
     * Copies each non-empty criterion into requestFlow and then leaves this screen in one of two
     * ways, depending on isReturn.
     */
    private void flowSearch() {
        //fill in request
        if (!TextUtils.isEmpty(sUserId)) {
            requestFlow.setMsgSender(sUserId);
        }
        if (!TextUtils.isEmpty(sFid)) {
            requestFlow.setFid(sFid);
        }
        if (!TextUtils.isEmpty(etTitle.getText().toString())) {
            requestFlow.setS_search(etTitle.getText().toString());
        }

        if (!TextUtils.isEmpty(timeFrom)) {
            requestFlow.setOpStartTime(timeFrom);
        }
        if (!TextUtils.isEmpty(timeTo)) {
            requestFlow.setOpEndtime(timeTo);
        }
        // The condition comes from the inherited table form and is attached only when it is
        // non-empty.
        String condition = getTableCondition();
        if (!TextUtils.isEmpty(condition)) {
            requestFlow.setCondition(condition);
        }

        // The result intent carries the request and the page value under the same keys this screen
        // reads.
        Intent data = new Intent();
        data.putExtra("request", requestFlow);
        data.putExtra("258", page);
        // When isReturn is true, the data goes back to the caller. Otherwise FlowListActivity is
        // started with the same extras and the caller gets RESULT_OK with no data.
        if (isReturn) {
            setResult(RESULT_OK, data);
            finish();
        } else {
            data.setClass(acty, FlowListActivity.class);
            startActivity(data);
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Set in init from "arg_is_return", default false.
     */
    boolean isReturn = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so the current type and sFid stay.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_CHOOSE_FLOW:
                    tvType.setText(data.getStringExtra("flowName"));
                    sFid = data.getStringExtra("flowId");
                    // The chosen flow's table id must be set on request before loadData runs.
                    request.setTableid(data.getStringExtra("tableId"));
                    loadData();
                    // The detail toggle appears only after a flow type has been chosen, and its
                    // listener is set again on each choice.
                    tvDetail.setVisibility(View.VISIBLE);
                    icDetail.setVisibility(View.VISIBLE);
                    tvDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The label text holds the state. If it reads expand_detail, it
                            // switches to collapse_detail and shows the viewpager; otherwise it
                            // reverts and hides the viewpager.
                            if (getString(R.string.expand_detail).equals(tvDetail.getText())) {
                                tvDetail.setText(getString(R.string.collapse_detail));
                                icDetail.setImageResource(R.mipmap.ic_expand);
                                viewpager.setVisibility(View.VISIBLE);
                            } else {
                                tvDetail.setText(getString(R.string.expand_detail));
                                icDetail.setImageResource(R.mipmap.ic_collapse);
                                viewpager.setVisibility(View.GONE);
                            }
                        }
                    });
            }
        }
    }
}
