/*
 * Shows a bottom-sheet dialog for sending a workflow item back to an earlier step. The constructor
 * copies the configured back steps, and show() builds the view once and fills it from the first
 * step. The step, person and type pickers then update both the field texts and the shared
 * FlowNextEntity. On OK the texts are validated and written into the FlowNextEntity, which is sent
 * with the chosen back type through BaseHttpRequsetUtisV3.flowBack. The server's content string is
 * handed to OnOkPressedListener.
 */
package com.sp.baselibrary.customview;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.CommonNameAndIdEntity;
import com.sp.baselibrary.entity.FlowDetailEntity;
import com.sp.baselibrary.entity.FlowNextEntity;
import com.sp.baselibrary.entity.MySectionEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.CommonTools;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FlowBackDialog {
    private BaseActivity acty;

    private EditText etOpinion;
    private TextView tvBackStep;
    private TextView tvBackPerson;
    private TextView tvBackType;
    private TextView tvBackTypeValue;
    private Button btnOk;
    private Button btnCancel;

    private OnOkPressedListener listener;
    private FlowNextEntity flowNextEntity;
    /**
     * Index, as a string, of the back type chosen in the type picker. It is assigned only in that
     * picker's callback and is passed unchanged to flowBack.
     */
    private String backType;

    /**
     * Parallel to lstBackStepNames: entry i of both lists comes from the same back step, in
     * configured order.
     */
    private List<FlowDetailEntity.StepInfo> lstBackSteps = new ArrayList<FlowDetailEntity.StepInfo>();
    private List<CommonNameAndIdEntity> lstBackStepNames = new ArrayList<CommonNameAndIdEntity>();
    private List<CommonNameAndIdEntity> lstBackTypes = new ArrayList<CommonNameAndIdEntity>();
    /**
     * Candidate handlers for the currently selected step, each with name and id both set to the
     * person's name. This same list object is given to the person picker, and a step change clears
     * and refills it.
     */
    private List<CommonNameAndIdEntity> lstSelectedStepPersonEntity = new ArrayList<CommonNameAndIdEntity>();
    private LinkedHashMap<String, MySectionEntity> mapBackUser = new LinkedHashMap<String, MySectionEntity>();

    private SelectRoleUserNewDialog selectNextRoleUserDialog;
    private PickDialog nextStepPickDialog, backTypePickDialog;

    private BaseDialog dialog;
    private View popView;


    /**
     * 流程回退对话框
     */
    public FlowBackDialog(BaseActivity acty, FlowNextEntity flowNextEntity, OnOkPressedListener listener) {
        this.acty = acty;
        this.flowNextEntity = flowNextEntity;
        this.listener = listener;

        // A null or empty back list leaves both step lists empty, so the step picker has nothing
        // to offer and show() reports the missing configuration.
        List<FlowDetailEntity.StepInfo> back = flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getBack();
        if (back != null && back.size() > 0) {
            for (FlowDetailEntity.StepInfo stepInfo : back) {
                lstBackSteps.add(stepInfo);
                lstBackStepNames.add(new CommonNameAndIdEntity(stepInfo.getStepnum(), stepInfo.getStepname()));
            }
        }
    }


    /**
     * Builds and fills the view only on the first call; later calls just redisplay it, so edits,
     * picks and the shared FlowNextEntity state survive a hide and show.
     */
    public void show() {
        if (dialog == null) {
            popView = View.inflate(acty, R.layout.dialog_flow_back, null);
            etOpinion = popView.findViewById(R.id.etOpinion);
            tvBackStep = popView.findViewById(R.id.tvBackStep);
            tvBackPerson = popView.findViewById(R.id.tvBackPerson);
            tvBackType = popView.findViewById(R.id.tvLabBackType);
            tvBackTypeValue = popView.findViewById(R.id.tvBackStepType);
            btnOk = popView.findViewById(R.id.btnOk);
            btnCancel = popView.findViewById(R.id.btnCancel);
            dialog = new BaseDialog.Builder(acty)
                    .setFillWidth(true)
                    .setMargin(0, 0, 0, 0)
                    .setFillHeight(false)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    //显示在底部
                    .setGravity(Gravity.BOTTOM)
                    //自定义视图
                    .setContentView(popView).create();

            // Must run after inflation, because the generated binding looks up the click targets
            // inside popView and routes them to myOnClick.
            ButterKnife.bind(this, popView);

            // The first configured back step is preselected, and its stepnum becomes the
            // FlowNextEntity's next step without the user opening the picker.
            FlowDetailEntity.StepInfo backStepInfo = lstBackSteps.isEmpty() ? null : lstBackSteps.get(0);
            if (backStepInfo != null) {
                flowNextEntity.setNextStep(backStepInfo.getStepnum());
                tvBackStep.setText(backStepInfo.getStepname());

                // Default handlers win and are joined with commas, e.g. ["A","B"] gives "A,B". In
                // either case every stepman becomes a candidate for the person picker.
                if (backStepInfo.getDefaultstepman() != null && backStepInfo.getDefaultstepman().size() > 0) {  //默认办理人
                    String personStr = CommonTools.stringJoin(",", backStepInfo.getDefaultstepman());
                    tvBackPerson.setText(personStr);
                } else if (backStepInfo.getStepman() != null && backStepInfo.getStepman().size() > 0) {
                    tvBackPerson.setText(backStepInfo.getStepman().get(0));
                }
                // Every stepman becomes a candidate for the person picker, whether or not a
                // default handler was shown.
                if (backStepInfo.getStepman() != null && backStepInfo.getStepman().size() > 0) {
                    for (String perName : backStepInfo.getStepman()) {
                        lstSelectedStepPersonEntity.add(new CommonNameAndIdEntity(perName, perName));
                    }
                }
                if (!TextUtils.isEmpty(backStepInfo.getDefaultOpinion())) {
                    etOpinion.setText(backStepInfo.getDefaultOpinion());
                }
            } else {
                if (acty instanceof BaseActivity) {
                    acty.showSnackbarShort("没有配置步骤信息，请联系管理员");
                }
            }

            // Back types are offered only when configured; otherwise both the label and the value
            // view are hidden and backType stays unset.
            List<String> backType = flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getBackType();
            if (backType != null && backType.size() > 0) {
                tvBackType.setVisibility(View.VISIBLE);
                tvBackTypeValue.setVisibility(View.VISIBLE);
                // With back types configured, the person field is overwritten by the first
                // stepman, replacing any joined default handlers set above.
                if (backStepInfo != null && backStepInfo.getStepman() != null && backStepInfo.getStepman().size() > 0) {
                    tvBackPerson.setText(backStepInfo.getStepman().get(0));
                }
                for (int i = 0; i < backType.size(); i++) {
                    // Ids are list positions as strings, so ["x","y"] becomes ids "0" and "1"; the
                    // picked id, not the name, is what flowBack receives.
                    lstBackTypes.add(new CommonNameAndIdEntity("" + i, backType.get(i)));
                }
                // Only the displayed label is set to the first type; the backType field changes
                // only when the user picks in the type picker.
                tvBackTypeValue.setText(backType.get(0));
            } else {
                tvBackType.setVisibility(View.GONE);
                tvBackTypeValue.setVisibility(View.GONE);
            }
        }

        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @OnClick({R.id.btnOk, R.id.btnCancel, R.id.tvBackStep, R.id.tvBackPerson, R.id.tvBackStepType})
    public void myOnClick(View v) {
        switch (v.getId()) {
            case R.id.btnOk:
                // An empty string means every check passed; anything else is the message to show,
                // and nothing is sent.
                String result = check();
                if (!TextUtils.isEmpty(result)) {
                    acty.showToastShort(result);
                    return;
                }

                // The person field's text, possibly several comma-joined names, is sent as the
                // next person.
                flowNextEntity.setNextPerson(tvBackPerson.getText().toString());
                flowNextEntity.setOpinion(etOpinion.getText().toString());
                acty.showLoadingDialog();
                // The request is tied to the activity's ON_DESTROY, so the subscription is
                // disposed if the activity is destroyed first.
                BaseHttpRequsetUtisV3.flowBack(flowNextEntity, backType).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(acty, Lifecycle.Event.ON_DESTROY))).subscribe(new ApiObserver<ResEnv<String>>() {

                    @Override
                    public void onNext(ResEnv<String> resEnv) {
                        // The response content is passed to the listener unchanged.
                        String public_SturtFlow = resEnv.getContent();
                        if (listener != null) {
                            listener.onOkPressed(public_SturtFlow);
                        }
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        acty.showSnackbarShort("" + e.getMsg());
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        acty.dismissLoadingDialog();
                    }
                });

                // The dialog closes right after subscribing, without waiting for the response; the
                // loading dialog stays up until onComplete.
                dismiss();
                break;
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.tvBackPerson: //回退对象
                // The person picker is built once, so its initial selected names come from the
                // person field's text at the first click only.
                if (selectNextRoleUserDialog == null) {
                    selectNextRoleUserDialog = new SelectRoleUserNewDialog(acty, lstSelectedStepPersonEntity, false, "回退人");
                    selectNextRoleUserDialog.setInitSelectedNames(tvBackPerson.getText().toString());
                    selectNextRoleUserDialog.setOnOkClicked(new SelectRoleUserNewDialog.OnOkClicked() {
                        @Override
                        public void onOkClicked(Map<String, MySectionEntity> mapCheckedRecords) {
                            if (mapCheckedRecords != null && mapCheckedRecords.size() > 0) {
                                StringBuffer sb = new StringBuffer();
                                // Checked keys are joined in the map's iteration order with a
                                // trailing comma, which is then removed, so keys "A" and "B" give
                                // "A,B".
                                for (String key : mapCheckedRecords.keySet()) {
                                    sb.append(key).append(",");
                                }
                                if (sb.length() > 0) {
                                    sb.setLength(sb.length() - 1);
                                }

                                tvBackPerson.setText(sb.toString());
                            } else {
                                // An empty selection clears the field, which makes check() reject
                                // OK until a person is chosen again.
                                tvBackPerson.setText("");
                            }

                        }
                    });
                }
                selectNextRoleUserDialog.show();
                break;
            case R.id.tvBackStep://回退步骤
                // The picker keeps lstBackStepNames, which never changes after construction;
                // setData passes the same list on each open.
                if (nextStepPickDialog == null) {
                    nextStepPickDialog = new PickDialog(acty, lstBackStepNames, new PickDialog.MySingleOnItemClickListener() {
                        @Override
                        public void onItemClick(CommonNameAndIdEntity checkedRecord) {
                            // Clears the candidates, fields and next step first, so nothing from
                            // the previous step carries over if the chosen step has no handlers.
                            resetSelectedStepInfo();

                            flowNextEntity.setNextStep(checkedRecord.getId());
                            tvBackStep.setText(checkedRecord.getName());

                            List<FlowDetailEntity.StepInfo> backs = flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getBack();
                            // Looks the picked id up by stepnum in the entity's back list and
                            // stops at the first match. Without a match, only the step name and
                            // number are set.
                            for (FlowDetailEntity.StepInfo stepInfo : backs) {
                                if (stepInfo.getStepnum().equals(checkedRecord.getId())) {
                                    if (stepInfo.getDefaultstepman() != null && stepInfo.getDefaultstepman().size() > 0) {  //默认办理人
                                        String personStr = CommonTools.stringJoin(",", stepInfo.getDefaultstepman());
                                        tvBackPerson.setText(personStr);
                                    } else if (stepInfo.getStepman() != null && stepInfo.getStepman().size() > 0) {
                                        tvBackPerson.setText(stepInfo.getStepman().get(0));
                                    }

                                    //设置默认人选中
                                    if (stepInfo.getStepman() != null && stepInfo.getStepman().size() > 0) {
                                        for (String perName : stepInfo.getStepman()) {
                                            lstSelectedStepPersonEntity.add(new CommonNameAndIdEntity(perName, perName));
                                        }
                                    }

                                    // A step without a default opinion leaves the opinion text as
                                    // it was, so earlier typing is kept.
                                    if (!TextUtils.isEmpty(stepInfo.getDefaultOpinion())) {
                                        etOpinion.setText(stepInfo.getDefaultOpinion());
                                    }
                                    break;
                                }
                            }
                        }
                    });
                    nextStepPickDialog.setTitle("回退步骤");
                }
                nextStepPickDialog.setData(lstBackStepNames);
                nextStepPickDialog.show();
                break;
            case R.id.tvBackStepType://回退类型
                if (backTypePickDialog == null) {
                    backTypePickDialog = new PickDialog(acty, lstBackTypes, new PickDialog.MySingleOnItemClickListener() {
                        @Override
                        public void onItemClick(CommonNameAndIdEntity checkedRecord) {
                            tvBackTypeValue.setText(checkedRecord.getName());
                            // Stores the index id, for example "1" for the second type, for the
                            // next flowBack call.
                            backType = checkedRecord.getId();
                        }
                    });
                    backTypePickDialog.setTitle("回退类型");
                }
                backTypePickDialog.setData(lstBackTypes);
                backTypePickDialog.show();
                break;
        }
    }

    /**
     * Leaves the opinion text and backType untouched.
     */
    private void resetSelectedStepInfo() {
        lstSelectedStepPersonEntity.clear();
        tvBackPerson.setText("");
        tvBackStep.setText("");
        flowNextEntity.setNextStep("");
    }

    /**
     * Checks run in a fixed order (person, then step, then opinion), and only the first failure is
     * reported.
     */
    private String check() {
        String result = "";
        if (TextUtils.isEmpty(tvBackPerson.getText().toString())) {
            result = "回退执行人不能为空";
        } else if (TextUtils.isEmpty(tvBackStep.getText().toString())) {
            result = "回退步骤不能为空";
        } else if (TextUtils.isEmpty(etOpinion.getText().toString())) {
            //noNeedBackReason 为 "1" 时回退理由可以不填
            String noNeedBackReason = RuntimeParams.getLoginInfoEntity().getNoNeedBackReason();
            // A null or empty setting makes the opinion required, the same as any value other than
            // "1".
            if (!StringUtils.isEmpty(noNeedBackReason)) {
                if (!noNeedBackReason.equals("1")) {
                    result = "回退理由不能为空";
                }
            } else {
                result = "回退理由不能为空";
            }
        }
        return result;
    }

    public interface OnOkPressedListener {
        void onOkPressed(String public_SturtFlow);
    }

}
