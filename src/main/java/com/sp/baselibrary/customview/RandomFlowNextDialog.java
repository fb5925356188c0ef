/*
 * Shows a bottom dialog that advances a free-form flow by one step. show() builds the view once,
 * fills the next step and its default handler from the first entry of the flow's next steps, and
 * reuses the same dialog on later calls. The radio group and the opinion box together make the
 * opinion text. The notice-person field opens a user picker whose choices are kept in
 * mapNoticeUser. On OK the input is checked, written into the shared FlowNextEntity and sent with
 * BaseHttpRequestUtil.randomflowNext, and the listener then gets the response content; when the
 * current step is marked as end user, the step, handler and notice rows are hidden.
 */
package com.sp.baselibrary.customview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sp.baselibrary.R;
import com.sp.baselibrary.R2;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.FlowDetailEntity;
import com.sp.baselibrary.entity.FlowNextEntity;
import com.sp.baselibrary.entity.MySectionEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 自由流程的下一步的对话框
 */

public class RandomFlowNextDialog {

    private Activity acty;
    private BaseDialog dialog;
    private SelectRoleUserNewDialog selectNoticeUserDialog;
    /**
     * Notice users picked last time; a LinkedHashMap keeps them in the order the picker returned
     * them.
     */
    private LinkedHashMap<String, MySectionEntity> mapNoticeUser = new LinkedHashMap<>();
    /**
     * Request object shared with the caller; OK writes the notice person, the end-user flag and
     * the opinion into it before sending.
     */
    private FlowNextEntity flowNextEntity;
    private RandomFlowAssistDialog.OnOkPressedListener listener;

    // 弹窗
    private View popView;
    // 下一步骤
    private TextView tvNextStep;
    // 下一处理人
    private TextView tvNextPerson;
    // 知会人
    private TextView tvNoticePerson;

    //同意、不同意、已阅
    private RadioGroup rgOpinion;
    //意见
    private AutoCompleteTextView etOpinion;
    // 确定/取消
    private Button btnOk;
    private Button btnCancel;

    /**
     * Prefix placed before the typed opinion; initValue sets it to 已阅。 and the radio group changes
     * it.
     */
    private String selectedOpinion;

    public RandomFlowNextDialog(Activity acty, FlowNextEntity flowNextEntity, RandomFlowAssistDialog.OnOkPressedListener listener) {
        this.acty = acty;
        this.flowNextEntity = flowNextEntity;
        this.listener = listener;
    }

    public void show() {
        // Views, dialog and bindings are built only on the first call; later calls just show the
        // same dialog again, so text entered earlier stays after a cancel.
        if (dialog == null) {
            popView = View.inflate(acty, R.layout.dialog_flow_next_randomflow, null);
            etOpinion = (AutoCompleteTextView) popView.findViewById(R.id.etOpinion);
            // The opinion box suggests the runtime list of common opinions as a dropdown.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(acty, R.layout.support_simple_spinner_dropdown_item, RuntimeParams.getCommonOpinions());
            etOpinion.setAdapter(adapter);
            etOpinion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dropdown opens only when there is at least one common opinion to list.
                    if (RuntimeParams.getCommonOpinions() != null && RuntimeParams.getCommonOpinions().size() > 0) {
                        etOpinion.showDropDown();
                    }
                }
            });
            tvNextStep = (TextView) popView.findViewById(R.id.tvNextStep);
            tvNextPerson = (TextView) popView.findViewById(R.id.tvNextPerson);
            tvNoticePerson = (TextView) popView.findViewById(R.id.tvNoticePerson);
            rgOpinion = (RadioGroup) popView.findViewById(R.id.rgOpinion);
            btnOk = (Button) popView.findViewById(R.id.btnOk);
            btnCancel = (Button) popView.findViewById(R.id.btnCancel);


            dialog = new BaseDialog.Builder(acty)
                    .setFillWidth(true)
                    .setMargin(0, 0, 0, 0)
                    .setFillHeight(false)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setGravity(Gravity.BOTTOM)
                    .setContentView(popView)
                    .create();

            // Binding needs popView already inflated; it routes clicks on the four bound ids to
            // myOnClick.
            ButterKnife.bind(this, popView);

            // An end-user step has no next step or handler to choose, so those rows and the notice
            // row are hidden; the next-step label and value use INVISIBLE rather than GONE, so
            // they keep their space.
            if (flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().isBenduser()) {
                popView.findViewById(R.id.vOpinion).setVisibility(View.GONE);
                popView.findViewById(R.id.tvLabNextStep).setVisibility(View.INVISIBLE);
                tvNextStep.setVisibility(View.INVISIBLE);
                popView.findViewById(R.id.vNextStep).setVisibility(View.GONE);
                popView.findViewById(R.id.tvLabNextPerson).setVisibility(View.GONE);
                tvNextPerson.setVisibility(View.GONE);
                popView.findViewById(R.id.vNextPerson).setVisibility(View.GONE);
                popView.findViewById(R.id.tvLabNoticePerson).setVisibility(View.GONE);
                tvNoticePerson.setVisibility(View.GONE);
            }
            rgOpinion.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Any other id leaves the previous prefix; for example, checking rbYes and
                    // typing 好 sends 同意。好.
                    if (checkedId == R.id.rbRead) {
                        selectedOpinion = "已阅。";
                    } else if (checkedId == R.id.rbYes) {
                        selectedOpinion = "同意。";
                    } else if (checkedId == R.id.rbNo) {
                        selectedOpinion = "不同意。";
                    }
                }
            });
            initValue();
        }
        dialog.show();
    }

    /**
     * Fills the step fields from the first next step and its first default handler. A non-end-user
     * step with no next steps cannot go on, so the method shows a toast and finishes the whole
     * activity.
     */
    private void initValue() {
        selectedOpinion = "已阅。";
        if (!flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().isBenduser()) {
            if (flowNextEntity.getFlowDetailEntity().getFlowStepInfo() != null && flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNext() != null && flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNext().size() != 0) {
                FlowDetailEntity.StepInfo stepInfo = flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNext().get(0);
                tvNextStep.setText(stepInfo.getStepname());
                if (stepInfo.getDefaultstepman() != null && stepInfo.getDefaultstepman().size() > 0) {
                    tvNextPerson.setText(stepInfo.getDefaultstepman().get(0));
                }
            } else {
                ((BaseActivity) acty).showToastShort("自由流程下一步为空，请检查流程数据是否正常");
                acty.finish();
            }
        }
    }


    /**
     * Dismisses only when the dialog exists and is showing, so calling it before show() or twice
     * does nothing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @OnClick({R2.id.btnOk, R2.id.btnCancel, R2.id.tvNoticePerson, R2.id.etOpinion})
    public void myOnClick(View view) {
        int id = view.getId();
        if (id == R.id.btnOk) {
            // check() returns an error message, or an empty string when the input is valid.
            String check = check();
            if (!TextUtils.isEmpty(check)) {
                ((BaseActivity) acty).showToastShort(check);
                return;
            }
            flowNextEntity.setNoticePerson(tvNoticePerson.getText().toString());
            // The end-user flag is sent as the string 1 or 0.
            flowNextEntity.setIsEndUser(flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().isBenduser()?"1":"0");
            flowNextEntity.setOpinion(selectedOpinion + etOpinion.getText().toString().trim());
            // The request gets acty as its context. The dialog is dismissed as soon as the call is
            // made, not when the reply arrives, and a failure shows a snackbar on the activity.
            BaseHttpRequestUtil.randomflowNext(flowNextEntity, new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    // The content of the response envelope is cast to String and passed to the
                    // listener.
                    String resContent = (String) ((ResEnv) resObj).getContent();
                    if (listener != null) {
                        listener.onOkPressed(resContent);
                    }
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String errorInfo) {
                    ((BaseActivity) acty).showSnackbarShort(errorInfo);
                }
            }, acty);
            dismiss();
        } else if (id == R.id.btnCancel) {
            dismiss();
        } else if (id == R.id.tvNoticePerson) {
            // The picker is created once and reused; its callback rebuilds mapNoticeUser from
            // scratch on each OK.
            if (selectNoticeUserDialog == null) {
                selectNoticeUserDialog = new SelectRoleUserNewDialog(acty, true, true, true, true, "知会人");
                selectNoticeUserDialog.setOnOkClicked(new SelectRoleUserNewDialog.OnOkClicked() {
                    @Override
                    public void onOkClicked(Map<String, MySectionEntity> mapCheckedRecords) {
                        mapNoticeUser.clear();
                        // Picking nobody clears both the map and the shown text.
                        if (mapCheckedRecords == null || mapCheckedRecords.size() <= 0) {
                            tvNoticePerson.setText("");
                        } else {
                            // Keys are joined with commas and the trailing comma is cut off; for
                            // example, keys A and B give A,B.
                            StringBuffer sb = new StringBuffer();
                            for (String key : mapCheckedRecords.keySet()) {
                                sb.append(key);
                                sb.append(",");
                                mapNoticeUser.put(key, mapCheckedRecords.get(key));
                            }
                            if (sb.length() > 0) {
                                sb.setLength(sb.length() - 1);
                            }
                            tvNoticePerson.setText(sb.toString());
                        }
                    }
                });
            }
            // The current picks are handed to the picker before each show so that it can start
            // from them.
            selectNoticeUserDialog.setMapCheckRecords(mapNoticeUser);
            selectNoticeUserDialog.show();
        }
    }

    /**
     * The text is not trimmed here, so a box holding only spaces passes this check.
     */
    private String check() {
        return TextUtils.isEmpty(etOpinion.getText().toString()) ? "意见不能为空" : "";
    }

    /**
     * Callback shape for passing on the response content; the constructor takes the interface of
     * the same name from RandomFlowAssistDialog.
     */
    public interface OnOkPressedListener {
        void onOkPressed(String resContent);
    }
}
