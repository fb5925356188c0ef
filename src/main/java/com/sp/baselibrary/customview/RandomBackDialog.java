/*
 * Bottom dialog that collects an opinion text for one flow action and sends it to the flow center:
 * back, deny by submit, or terminate either as an application or directly. The dialogType fixed at
 * construction picks the hint and button label when the view is first built. In myOnClick it also
 * picks the action name and request parameters. show() inflates and binds the view once, and the
 * ButterKnife wiring routes both buttons to myOnClick. A success callback passes the server result
 * as a string to the OnOkPressedListener.
 */
package com.sp.baselibrary.customview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.FlowDetailEntity;
import com.sp.baselibrary.entity.FlowEntity;
import com.sp.baselibrary.entity.MySectionEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class RandomBackDialog {
    /**
     * Type codes compared with dialogType. Any other value keeps the layout's own hint and label,
     * and OK then sends nothing and only closes the dialog.
     */
    public static int RANDOM_BACK = 1;//随机回退
    public static int RANDOM_DENY = 2;//随机拒绝
    public static int FLOW_TER_APPLY = 3;//流程终止：申请
    public static int FLOW_TER_DIRECT = 4;//流程终止：直接终止

    private int dialogType;
    private BaseDialog dialog;
    private Activity acty;
    private View popView;
    private EditText etOpinion;
    private Button btnOk;
    private Button btnCancel;
    private TextView tvBackPerson;
    private TextView tvBackStep;
    private LinkedHashMap<String, MySectionEntity> mapBackUser = new LinkedHashMap<>();
    private FlowEntity flowEntity;
    FlowDetailEntity flowDetailEntity;
    private OnOkPressedListener listener;


    public RandomBackDialog(Activity acty, FlowDetailEntity flowDetailEntity, FlowEntity flowEntity, int dialogType, OnOkPressedListener listener) {
        this.acty = acty;
        this.flowEntity = flowEntity;
        this.flowDetailEntity = flowDetailEntity;
        this.listener = listener;
        this.dialogType = dialogType;
    }

    public void show() {
        // The view and dialog are built on the first call only; later calls reshow the same
        // instance, so any typed text is still there.
        if (dialog == null) {
            popView = View.inflate(acty, R.layout.random_back_dialog, null);
            etOpinion = popView.findViewById(R.id.etOpinion);
            btnOk = popView.findViewById(R.id.btnOk);
            btnCancel = popView.findViewById(R.id.btnCancel);
            // RANDOM_BACK has no branch here and uses the layout's defaults.
            if (dialogType == RANDOM_DENY) {
                etOpinion.setHint("请输入拒绝理由");
                btnOk.setText("拒绝");
            }else if (dialogType == FLOW_TER_APPLY) {
                etOpinion.setHint("请输入申请终止的理由");
                btnOk.setText("申请终止");
            }else if (dialogType == FLOW_TER_DIRECT) {
                etOpinion.setHint("请输入终止的理由");
                btnOk.setText("终止");
            }
            dialog = new BaseDialog.Builder(acty)
                    .setFillWidth(true)
                    .setMargin(0, 0, 0, 0)
                    .setFillHeight(false)
                    .setHeight(-2)
                    .setGravity(Gravity.BOTTOM)
                    .setContentView(popView)
                    .create();
            // Must come after inflation, because it attaches the button click handlers to views
            // inside popView. Binding happens once, so neither button gets a second listener.
            ButterKnife.bind(this, popView);
        }
        dialog.show();
    }

    /**
     * Does nothing before the first show() or when the dialog is already hidden.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    // btnOk, btnCancel
    @OnClick({4340, 4327})
    public void myOnClick(View v) {
        int i = v.getId();
        if (i == R.id.btnOk) {
            if (dialogType == RANDOM_BACK) {
                //流程中心：回退
                HashMap<String, Object> o = new HashMap<String, Object>() {{
                    put("backReason", etOpinion.getText().toString());
                }};
                BaseHttpRequestUtil.flowCenter(flowEntity.getFlowId(), flowEntity.getRecordId(), flowEntity.getTableId(), "back", o, new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {
                        // The int result is turned into text for the listener; for example, 1
                        // becomes "1".
                        ResEnv resEnv = (ResEnv) resObj;
                        String res = resEnv.getResult() + "";
                        if (null != listener) {
                            listener.onOkPressed(res);
                        }
                    }
                }, new BaseHttpRequestUtil.FailCallback() {
                    @Override
                    public void onFail(String msg) {
                        ((BaseActivity) acty).showSnackbarShort(msg);
                    }
                }, acty);
            } else if (dialogType == RANDOM_DENY) {
                //发送流程
                final HashMap<String, Object> map = new HashMap<String, Object>() {{
                    // isNewFlow is "1" only when recordId is exactly "0", and recordId must be
                    // non-null for equals to be called.
                    put("isNewFlow", flowEntity.getRecordId().equals("0") ? "1" : "0");
                    put("condition", "0");
                    put("cprSubmitTypeData", "0");
                    put("submitMan", "");
                    // Non-empty opinion text is URL-encoded with the platform default charset;
                    // empty text is sent as "".
                    put("opinion", !TextUtils.isEmpty(etOpinion.getText().toString()) ? URLEncoder.encode(etOpinion.getText().toString()) : "");
                    put("tableVal", "");
                }};

                // Any exception while walking the step-info chain, such as a null link, falls back
                // to "0", and so does an empty status.
                try {
                    String sendStatus = flowDetailEntity.getFlowStepInfo().getSendStatus().getSendStatus();
                    map.put("sendStatus", TextUtils.isEmpty(sendStatus) ? "0" : sendStatus);
                } catch (Exception e) {
                    e.printStackTrace();
                    map.put("sendStatus", "0");
                }
                BaseHttpRequestUtil.flowCenter(flowEntity.getFlowId(), flowEntity.getRecordId(), flowEntity.getTableId(), "submit", map, new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {
                        ResEnv resEnv = (ResEnv) resObj;
                        int res = resEnv.getResult();
                        if (null != listener) {
                            listener.onOkPressed(res + "");
                        }
                        // Only the deny path clears the typed reason, and only on success, so the
                        // reused dialog opens empty next time.
                        etOpinion.setText("");
                    }
                }, new BaseHttpRequestUtil.FailCallback() {
                    // This path reports failure by toast, while the other two use a snackbar;
                    // every path needs acty to be a BaseActivity for the cast.
                    @Override
                    public void onFail(String msg) {
                        ((BaseActivity) acty).showToastShort(msg);
                    }
                }, acty);
            } else if (dialogType == FLOW_TER_APPLY||dialogType == FLOW_TER_DIRECT) {
                // Returns before dismiss(), so the dialog stays open for the user to type a
                // reason.
                if (TextUtils.isEmpty(etOpinion.getText().toString())){
                    ((BaseActivity) acty).showToastShort("请输入终止的理由！");
                    return;
                }
                HashMap<String, Object> o = new HashMap<String, Object>() {{
                    // Both termination types use the same action name; isApply is 1 for an
                    // application and 0 for a direct stop.
                    if(dialogType==FLOW_TER_APPLY)
                    put("isApply",1);
                    else if(dialogType==FLOW_TER_DIRECT)
                    put("isApply",0);
                    put("terminateReason", URLEncoder.encode(etOpinion.getText().toString()));
                }};
                BaseHttpRequestUtil.flowCenter(flowEntity.getFlowId(), flowEntity.getRecordId(), flowEntity.getTableId(), "terminateApply", o, new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {
                        ResEnv resEnv = (ResEnv) resObj;
                        String res = resEnv.getResult() + "";
                        if (null != listener) {
                            listener.onOkPressed(res);
                        }
                    }
                }, new BaseHttpRequestUtil.FailCallback() {
                    @Override
                    public void onFail(String msg) {
                        ((BaseActivity) acty).showSnackbarShort(msg);
                    }
                }, acty);
            }
            // Runs right after the request is issued rather than from its callbacks, so the dialog
            // closes whatever the outcome.
            dismiss();
        } else if (i == R.id.btnCancel) {
            dismiss();
        }
    }

    /**
     * Receives the server result code as text.
     */
    public interface OnOkPressedListener {
        void onOkPressed(String result);
    }
}
