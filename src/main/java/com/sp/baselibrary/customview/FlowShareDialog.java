/*
 * Bottom-sheet dialog that shares a flow item with chosen receivers. The user types an opinion,
 * picks receivers through a role/user selector and, when enabled, chooses whether to send an SMS;
 * OK then posts these to the flow center as a "share" action. The constructor only stores the flow
 * ids, activity and listener, and show() builds the view and BaseDialog on its first call and
 * reuses them after that. Clicks on OK, Cancel and the receiver field all reach myOnClick through
 * the binding set up in show(). The caller learns the server's result code only through
 * OnOkPressedListener, and the dialog closes after both success and failure.
 */
package com.sp.baselibrary.customview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sp.baselibrary.R;
import com.sp.baselibrary.R2;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.CommonNameAndIdEntity;
import com.sp.baselibrary.entity.MySectionEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享抄送流程对话框
 */
public class FlowShareDialog {

    private View popView;
    private BaseDialog dialog;
    private EditText etOpinion;
    private Button btnOk;
    private Button btnCancel;
    RadioGroup radioGroup;
    /**
     * Sent as the sms parameter: "0" while the radio_pirates option is checked and "1" for any
     * other option. It stays "0" when the SMS row is hidden.
     */
    private String sms = "0";
    private boolean isShowSMS;

    private TextView tvBackStep;
    private TextView tvBackPerson;
    private TextView tvSms;
    private List<CommonNameAndIdEntity> lstSelectedStepPersonEntity = new ArrayList<>();
    private SelectRoleUserNewDialog selectNextRoleUserDialog;
    private LinkedHashMap<String, MySectionEntity> mapBackUser = new LinkedHashMap<>();
    private String fid, tid, rid;

    /**
     * The sms flag, and the radio with it, go back to "0" on every call, but the view and dialog
     * are built only on the first call. Later calls reuse the earlier opinion text and receiver
     * names.
     */
    public void show() {
        sms = "0";
        // On the first call radioGroup is still null, so this is skipped. On later calls it puts
        // the radio back on the default option to match sms = "0".
        if (radioGroup != null) radioGroup.check(R.id.radio_pirates);
        if (dialog == null) {
            popView = View.inflate(acty, R.layout.dialog_flow_share, null);
            etOpinion = popView.findViewById(R.id.etOpinion);
            tvBackPerson = popView.findViewById(R.id.tvBackPerson);
            btnOk = popView.findViewById(R.id.btnOk);
            btnCancel = popView.findViewById(R.id.btnCancel);
            tvSms = popView.findViewById(R.id.tvSms);
            radioGroup = popView.findViewById(R.id.radio);
            // Keeps sms in step with the visible choice, so the request always sends what the user
            // last picked.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.radio_pirates) {
                        sms = "0";
                    } else {
                        sms = "1";
                    }

                }
            });
            // When SMS is offered, the default option is checked up front. Otherwise the label and
            // radio are hidden, and sms keeps "0" because no selection change can happen.
            if (isShowSMS) {
                radioGroup.check(R.id.radio_pirates);
            } else {
                tvSms.setVisibility(View.GONE);
                radioGroup.setVisibility(View.GONE);
            }
            dialog = new BaseDialog.Builder(acty)
                    .setFillWidth(true)
                    .setMargin(0, 0, 0, 0)
                    .setFillHeight(false)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setGravity(Gravity.BOTTOM)
                    .setContentView(popView)
                    .create();
            // Binding has to follow inflation because it looks up the OK, Cancel and receiver
            // views inside popView. Nothing else here sets their click listeners, so without it
            // those clicks would do nothing.
            ButterKnife.bind(this, popView);

        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @OnClick({R2.id.btnOk, R2.id.btnCancel, R2.id.tvBackPerson})
    public void myOnClick(View v) {
        int id = v.getId();
        // OK validates first: a non-empty message from check() is shown as a toast and nothing is
        // sent. The activity passed in must be a BaseActivity for this toast and the snackbar cast
        // below.
        if (id == R.id.btnOk) {
            String strCheckResult = check();
            if (!TextUtils.isEmpty(strCheckResult)) {
                ((BaseActivity) acty).showToastShort(strCheckResult);
                return;
            }

            // The receiver parameter is the comma-joined text shown in tvBackPerson, exactly as
            // the selector callback wrote it.
            HashMap params = new HashMap() {
                {
                    put("content", etOpinion.getText().toString());
                    put("receiver", tvBackPerson.getText().toString());
                    put("sms", sms);
                }
            };
            // Success hands the result field of the ResEnv to the listener and closes the dialog.
            // Failure shows the message in a snackbar and closes without calling the listener.
            BaseHttpRequestUtil.flowCenter(fid, rid, tid, "share", params, new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    ResEnv resEnv = (ResEnv) resObj;
                    int result = 0;
                    result = resEnv.getResult();

                    if (listener != null) {
                        listener.onOkPressed(result);
                    }
                    dismiss();
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String msg) {
                    ((BaseActivity) acty).showSnackbarShort(msg);
                    dismiss();
                }
            }, acty);

        } else if (id == R.id.btnCancel) {
            dismiss();
        } else if (id == R.id.tvBackPerson) {//选择接收人
            // The selector is created only once, and it is seeded with the receiver text as it is
            // at that moment. Later taps reopen the same instance without seeding it again here.
            if (selectNextRoleUserDialog == null) {
                selectNextRoleUserDialog = new SelectRoleUserNewDialog(acty, true, true, true, true, "请选择");
                selectNextRoleUserDialog.setInitSelectedNames(tvBackPerson.getText().toString());
                selectNextRoleUserDialog.setOnOkClicked(new SelectRoleUserNewDialog.OnOkClicked() {
                    @Override
                    public void onOkClicked(Map<String, MySectionEntity> mapCheckedRecords) {
                        // An empty or null selection clears the receiver field, so the next OK
                        // fails check().
                        if (mapCheckedRecords == null || mapCheckedRecords.size() <= 0) {
                            tvBackPerson.setText("");
                            return;
                        }

                        // Joins the selected keys in the map's iteration order, then removes the
                        // trailing comma. For example, keys A and B give "A,B," and then "A,B".
                        StringBuffer sb = new StringBuffer();
                        for (String key : mapCheckedRecords.keySet()) {
                            sb.append(key).append(",");
                        }
                        if (sb.length() > 0) {
                            sb.setLength(sb.length() - 1);
                        }
                        tvBackPerson.setText(sb.toString());
                    }
                });
            }
            selectNextRoleUserDialog.show();
        }
    }

    private void resetSelectedStepInfo() {
        lstSelectedStepPersonEntity.clear();
        tvBackPerson.setText("");
    }


    /**
     * Returns an error message when no receiver is set. An empty string means the input may be
     * sent.
     */
    private String check() {
        if (TextUtils.isEmpty(tvBackPerson.getText().toString())) {
            return "接收人不能为空";
        }
        return "";
    }


    /**
     * Receives the result field of the server's ResEnv after a successful share.
     */
    public interface OnOkPressedListener {
        void onOkPressed(int result);
    }

    private OnOkPressedListener listener;
    private Activity acty;

    /**
     * @param isShowSMS 是否显示短信按钮
     */
    public FlowShareDialog(Activity acty, String fid, String tid, String rid, boolean isShowSMS, OnOkPressedListener listener) {
        super();
        // Only stores the arguments; nothing is inflated until show() runs.
        this.acty = acty;
        this.fid = fid;
        this.tid = tid;
        this.rid = rid;
        this.isShowSMS = isShowSMS;
        this.listener = listener;
    }
}
