/*
 * Bottom dialog that delegates a flow step to a chosen user. Tapping tvDelegatePerson opens a
 * SelectRoleUserNewDialog. The picked keys are joined with commas into that text view and kept in
 * mapDelegateUser, so reopening the picker restores the selection. OK checks that a delegate is
 * set, writes the text into flowNextEntity as the next person, sends flowDelegate with the opinion
 * or a default, and passes the response content to the listener. The opinion field is visible only
 * when isShowAssignContent is true.
 */
package com.sp.baselibrary.customview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.FlowNextEntity;
import com.sp.baselibrary.entity.MySectionEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class FlowDelegateDialog {

    private Activity acty;
    private BaseDialog dialog;
    private View popView;
    // 委托人
    private TextView tvDelegatePerson;
    /**
     * Holds the current picks under the same keys shown in tvDelegatePerson; insertion order
     * follows the picker's map.
     */
    private LinkedHashMap<String, MySectionEntity> mapDelegateUser = new LinkedHashMap<>();
    /**
     * Built on the first tap of tvDelegatePerson and reused afterwards.
     */
    private SelectRoleUserNewDialog selectDelegateRoleUserDialog;
    private FlowNextEntity flowNextEntity;
    // 是否显示指派说明
    private boolean isShowAssignContent;
    private EditText etOpinion;

    private OnOkPressedListener listener;

    /**
     * acty must be a BaseActivity, because myOnClick casts it to show toasts and snackbars.
     */
    public FlowDelegateDialog(Activity acty, boolean isShowAssignContent, FlowNextEntity flowNextEntity, OnOkPressedListener listener) {
        this.acty = acty;
        this.flowNextEntity = flowNextEntity;
        this.isShowAssignContent = isShowAssignContent;
        this.listener = listener;
    }

    public void show() {
        if (dialog == null) {
            popView = View.inflate(acty, R.layout.dialog_flow_delegate, null);
            tvDelegatePerson = (TextView) popView.findViewById(R.id.tvDelegatePerson);
            etOpinion = (EditText) popView.findViewById(R.id.etOpinion);

            // When the field is hidden it stays empty, so the default opinion is sent.
            if (isShowAssignContent == true) {
                etOpinion.setVisibility(View.VISIBLE);
            } else {
                etOpinion.setVisibility(View.GONE);
            }

            dialog = new BaseDialog.Builder(acty)
                    .setFillWidth(true)
                    .setMargin(0, 0, 0, 0)
                    .setFillHeight(false)
                    .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                    .setGravity(Gravity.BOTTOM)
                    .setContentView(popView)
                    .create();
            ButterKnife.bind(this, popView);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @OnClick({R.id.btnOk, R.id.btnCancel, R.id.tvDelegatePerson})
    public void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.btnOk) {
            // check returns an empty string when the input is valid, otherwise the message to
            // show.
            String msg = check();
            if (!TextUtils.isEmpty(msg)) {
                ((BaseActivity) acty).showToastShort(msg);
                return;
            }

            // The next person is the comma-joined key text; picking keys "a" and "b" sets "a,b".
            // This changes the entity passed in by the caller.
            flowNextEntity.setNextPerson(tvDelegatePerson.getText().toString());
            String opinion = etOpinion.getText().toString().trim();
            // A blank or whitespace-only opinion falls back to "Please handle this flow".
            if (StringUtils.isEmpty(opinion)) {
                opinion = "请处理一下该流程";
            }

            BaseHttpRequestUtil.flowDelegate(flowNextEntity, opinion, new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    // The response content is cast to String before it reaches the listener.
                    String content = (String) ((ResEnv) resObj).getContent();
                    if (listener != null) {
                        listener.onOkPressed(content);
                    }
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String msg) {
                    ((BaseActivity) acty).showSnackbarShort(msg);
                }
            }, acty);
            // The dialog closes right after the request is sent, without waiting for the result; a
            // failure appears as a snackbar on the activity.
            dismiss();
        } else if (id == R.id.btnCancel) {
            dismiss();
        } else if (id == R.id.tvDelegatePerson) {
            if (selectDelegateRoleUserDialog == null) {
                // The picker is titled "Delegate".
                selectDelegateRoleUserDialog = new SelectRoleUserNewDialog(acty, false, true, false, false, "委托人");
                selectDelegateRoleUserDialog.setOnOkClicked(new SelectRoleUserNewDialog.OnOkClicked() {
                    @Override
                    public void onOkClicked(Map<String, MySectionEntity> mapCheckedRecords) {
                        // Cleared on each confirm, so users who were unticked drop out of the kept
                        // selection.
                        mapDelegateUser.clear();

                        if (mapCheckedRecords != null && mapCheckedRecords.size() > 0) {
                            StringBuffer sb = new StringBuffer();
                            for (String key : mapCheckedRecords.keySet()) {
                                sb.append(key);
                                sb.append(",");

                                mapDelegateUser.put(key, mapCheckedRecords.get(key));
                            }

                            // Drops the trailing comma, e.g. "u1,u2," becomes "u1,u2".
                            if (sb.length() > 0) {
                                sb.setLength(sb.length() - 1);
                            }

                            tvDelegatePerson.setText(sb.toString());
                        } else {
                            // A null or empty pick clears the text, which check() then rejects on
                            // OK.
                            tvDelegatePerson.setText("");
                        }
                    }
                });
            }

            // Passes the kept selection so the picker opens with the previous choices ticked.
            selectDelegateRoleUserDialog.setMapCheckRecords(mapDelegateUser);
            selectDelegateRoleUserDialog.show();
        }
    }

    /**
     * The only rule is a non-empty delegate; otherwise it returns "Delegate cannot be empty".
     */
    private String check() {
        String nextPersion = tvDelegatePerson.getText().toString();
        if (TextUtils.isEmpty(nextPersion)) {
            return "委托人不能为空";
        }

        return "";
    }

    /**
     * Receives the content string from a successful delegate response.
     */
    public interface OnOkPressedListener {
        void onOkPressed(String content);
    }
}
