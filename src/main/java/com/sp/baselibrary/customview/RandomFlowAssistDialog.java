/*
 * Shows a bottom-anchored dialog where the user picks one or more assignees and an action type for
 * an assist step of a random flow, then submits them. The constructor fills the two action choices
 * and sets the mode to "onebyone". show() builds the view and dialog once and reuses them on later
 * calls. Taps on the two text fields open reusable picker dialogs, whose callbacks write back into
 * the text views, flowNextEntity and mapNextUser. On OK, check() validates both fields, the entity
 * is updated and sent through BaseHttpRequestUtil.randomflowAssist, and the returned content
 * string goes to the listener.
 */
package com.sp.baselibrary.customview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.CommonNameAndIdEntity;
import com.sp.baselibrary.entity.FlowNextEntity;
import com.sp.baselibrary.entity.MySectionEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.enums.StepAct;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 随机流程协办的dialog
 */

public class RandomFlowAssistDialog {

    /**
     * Must be a BaseActivity, because the toast and snackbar calls cast it to one.
     */
    private Activity acty;
    private FlowNextEntity flowNextEntity;//上层步骤数据实体


    private Button btnOk;
    private Button btnCancel;
    private TextView tvNextPerson;
    private RadioGroup rgAssistType;
    private TextView tvAct;

    private BaseDialog dialog;
    private View popView;
    /**
     * Choices offered by the action picker: the id holds the StepAct name that is stored as the
     * next step, and the name holds the display text.
     */
    private List<CommonNameAndIdEntity> lstActNames = new ArrayList<>();
    private List<CommonNameAndIdEntity> lstSelectedStepPersonEntity = new ArrayList<>();//下一步骤执行人

    /**
     * Assist mode sent with the request: "onebyone" for rbLine and "byall" for rbParallel. It
     * stays "onebyone" until the radio group changes it.
     */
    private String assistType;

    private OnOkPressedListener listener;

    public RandomFlowAssistDialog(Activity acty, FlowNextEntity flowNextEntity, OnOkPressedListener listener) {
        this.acty = acty;

        this.flowNextEntity = flowNextEntity;

        this.listener = listener;
        //可选的动作类型
        CommonNameAndIdEntity opinionAct = new CommonNameAndIdEntity();
        opinionAct.setName(StepAct.Opinion.getDisName());
        opinionAct.setId(StepAct.Opinion.getName());
        lstActNames.add(opinionAct);

        CommonNameAndIdEntity editDataAct = new CommonNameAndIdEntity();
        editDataAct.setName(StepAct.EditData.getDisName());
        editDataAct.setId(StepAct.EditData.getName());
        lstActNames.add(editDataAct);

        assistType = "onebyone";
    }


    public void show() {
        // This block runs only on the first show(), so the views, dialog and bindings are created
        // once. Later calls reshow the same dialog and keep earlier selections.
        if (dialog == null) {
            popView = View.inflate(acty, R.layout.dialog_assist_randomflow, null);
            tvAct = popView.findViewById(R.id.tvAct);
            tvNextPerson = popView.findViewById(R.id.tvNextPerson);
            rgAssistType = popView.findViewById(R.id.rgAssistType);

            btnOk = popView.findViewById(R.id.btnOk);
            btnCancel = popView.findViewById(R.id.btnCancel);

            dialog = new BaseDialog.Builder(acty)
                    .setFillWidth(true)
                    .setMargin(0, 0, 0, 0)
                    .setFillHeight(false)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setGravity(Gravity.BOTTOM)
                    .setContentView(popView)
                    .create();

            // Wires the four click targets to myOnClick. It must follow inflation because it looks
            // the views up in popView.
            ButterKnife.bind(this, popView);


            rgAssistType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.rbLine) {
                        assistType = "onebyone";
                    } else if (checkedId == R.id.rbParallel) {
                        assistType = "byall";
                    }
                }
            });
        }

        dialog.show();
    }

    public void dismiss() {
        // Does nothing if show() was never called or the dialog is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @OnClick({R.id.btnOk, R.id.btnCancel, R.id.tvAct, R.id.tvNextPerson})
    public void myOnClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btnOk) {
            // An empty string means both fields are filled. Otherwise the message is shown and the
            // dialog stays open.
            String msg = check();
            if (!TextUtils.isEmpty(msg)) {
                ((BaseActivity) acty).showToastShort(msg);
                return;
            }

            //更新下一步执行人信息
            flowNextEntity.setNextPerson(tvNextPerson.getText().toString());//执行人名称
            // The flag is "1" when the current step's isBenduser() is true and "0" otherwise.
            flowNextEntity.setIsEndUser(flowNextEntity.
                    getFlowDetailEntity().getFlowStepInfo().getNow().isBenduser() ? "1" : "0");

            // The next step id passed here is the one stored when an action was picked in
            // actPickDialog.
            BaseHttpRequestUtil.randomflowAssist(flowNextEntity, assistType, flowNextEntity.getNextStep(),
                    new BaseHttpRequestUtil.SuccessCallback() {
                        @Override
                        public void onSuccess(Object res) {
                            final ResEnv resEnv = (ResEnv) res;

                            // The response content is cast to String and handed to the listener.
                            String notice = (String) resEnv.getContent();

                            if (listener != null) {
                                listener.onOkPressed(notice);
                            }
                        }
                    }, new BaseHttpRequestUtil.FailCallback() {
                        @Override
                        public void onFail(String msg) {
                            ((BaseActivity) acty).showSnackbarShort(msg);
                        }
                    }, acty);

            dismiss();
        } else if (viewId == R.id.btnCancel) {
            dismiss();
        } else if (viewId == R.id.tvNextPerson) {
            // The picker is created once, and its callback replaces mapNextUser and the text every
            // time its OK is pressed.
            if (selectNextUserDialog == null) {
                selectNextUserDialog = new SelectRoleUserNewDialog(acty,
                        true, true, true, true, "执行人");

                // The initial names are read only when the picker is first created.
                selectNextUserDialog.setInitSelectedNames(tvNextPerson.getText().toString());

                selectNextUserDialog.setOnOkClicked(new SelectRoleUserNewDialog.OnOkClicked() {
                    @Override
                    public void onOkClicked(Map<String, MySectionEntity> mapCheckedRecords) {

                        // Cleared first so that deselected users drop out. The same map object is
                        // handed to the picker through setMapCheckRecords.
                        mapNextUser.clear();

                        if (mapCheckedRecords != null && mapCheckedRecords.size() > 0) {
                            // Joins the selected keys in map order with commas, so keys A and B
                            // give "A," and then "A,B" once the trailing comma is cut below.
                            final StringBuffer sb = new StringBuffer();
                            for (String key : mapCheckedRecords.keySet()) {
                                sb.append(key);
                                sb.append(",");
                                mapNextUser.put(key, mapCheckedRecords.get(key));
                            }

                            if (sb.length() > 0) {
                                sb.setLength(sb.length() - 1);
                            }

                            tvNextPerson.setText(sb.toString());
                        } else {
                            tvNextPerson.setText("");
                        }
                    }
                });
            }
            // Passes the current selection on every open so the picker reopens with it checked.
            selectNextUserDialog.setMapCheckRecords(mapNextUser);

            selectNextUserDialog.show();
        } else if (viewId == R.id.tvAct) {
            // Created on the first tap only. Picking an item stores its id as the next step and
            // shows its name in tvAct.
            if (actPickDialog == null) {
                actPickDialog = new PickDialog(acty, lstActNames, new PickDialog.MySingleOnItemClickListener() {
                    @Override
                    public void onItemClick(CommonNameAndIdEntity commonNameAndIdEntity) {
                        flowNextEntity.setNextStep(commonNameAndIdEntity.getId());
                        tvAct.setText(commonNameAndIdEntity.getName());
                    }
                });
                actPickDialog.setTitle("动作类型");
            }

            actPickDialog.show();
        }
    }

    /**
     * Returns the first failing message, checking the assignee before the action, or an empty
     * string when both text views hold text.
     */
    private String check() {
        String result = "";
        if (TextUtils.isEmpty(tvNextPerson.getText().toString())) {
            result = "下一步执行人不能为空";
        } else if (TextUtils.isEmpty(tvAct.getText().toString())) {
            result = "动作不能为空";
        }

        return result;
    }

    private PickDialog actPickDialog;
    private SelectRoleUserNewDialog selectNextUserDialog;

    /**
     * Keeps insertion order, so tvNextPerson lists users in the order the picker returned them.
     */
    private LinkedHashMap<String, MySectionEntity> mapNextUser = new LinkedHashMap<>();//选择的用户数据

    /**
     * Receives the content string from a successful assist request.
     */
    public interface OnOkPressedListener {
        void onOkPressed(String content);
    }
}
