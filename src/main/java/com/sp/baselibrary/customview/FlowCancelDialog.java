/*
 * Bottom dialog for submitting a workflow item along its configured cancel step, with isAgree set
 * to "0". It reads the cancel step's settings from the FlowNextEntity, lets the user pick
 * executors and notified people and type or pick an opinion, and on OK posts the filled entity
 * through BaseHttpRequsetUtisV3.mobileFlowNext. The constructor extracts the cancel StepInfo and
 * seeds the executor candidates. show() builds the views and dialog once, then initValue()
 * restores the step defaults on every showing. Clicks reach myOnClick only after show() has bound
 * the view through ButterKnife, and the two person pickers keep their chosen records in
 * mapNextUser and mapNoticeUser between openings.
 */
package com.sp.baselibrary.customview;

import android.content.DialogInterface;
import android.content.Intent;
import android.king.signature.PaintActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sp.baselibrary.R;
import com.sp.baselibrary.R2;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.CommonNameAndIdEntity;
import com.sp.baselibrary.entity.FlowDetailEntity;
import com.sp.baselibrary.entity.FlowNextEntity;
import com.sp.baselibrary.entity.MySectionEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.jsbridgeentity.TableEntity;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.PermissionStrUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FlowCancelDialog {
    private OnOkPressedListener listener;
    private BaseActivity acty;
    private FlowNextEntity flowNextEntity;
    private Map<String, String> mapTableData;

    /**
     * Candidates offered to the executor picker, where each step man's name serves as both name
     * and id; filled here in the constructor and rebuilt by initValue.
     */
    private List<CommonNameAndIdEntity> lstSelectedStepPersonEntity = new ArrayList<>();//下一步执行人
    /**
     * Copied from the cancel step's isMultiperson and handed to the executor picker when that
     * picker is first created.
     */
    private boolean isMulti;//是否多选
    private DialogInterface.OnCancelListener onCancelListener;

    /**
     * Only stores references and reads the cancel step; if flowNextEntity, its detail or its step
     * info is null, cancel stays null and every later showing reports the missing configuration.
     */
    public FlowCancelDialog(BaseActivity acty, FlowNextEntity flowNextEntity, Map<String, String> mapTableData,
                            OnOkPressedListener listener, DialogInterface.OnCancelListener onCancelListener) {
        this.acty = acty;
        this.flowNextEntity = flowNextEntity;
        this.mapTableData = mapTableData;
        this.listener = listener;
        this.onCancelListener = onCancelListener;
        if (flowNextEntity != null && flowNextEntity.getFlowDetailEntity() != null && flowNextEntity.getFlowDetailEntity().getFlowStepInfo() != null) {
            cancel = flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getCancel();
            if (cancel != null) {
                isMulti = cancel.isMultiperson();
                if (cancel.getStepman() != null && cancel.getStepman().size() > 0) {
                    for (String name : cancel.getStepman()) {
                        lstSelectedStepPersonEntity.add(new CommonNameAndIdEntity(name, name));
                    }
                }
            }
        }


    }

    private BaseDialog dialog;

    private View popView;

    private Button btnOk;
    private Button btnCancel;
    private Button btnAdd;
    public ImageView ivShow;

    private AutoCompleteTextView etOpinion;
    private TextView tvNextStep;   //下一步
    private TextView tvLabNextStep;
    private View vNextStep;
    private TextView tvNextPerson; //执行人
    private View vNextPerson;
    private TextView tvNoticePerson; //知会人
    private View vOpinion;
    /**
     * Null when any link of the chain read in the constructor was missing, which turns off all
     * step defaults in show() and initValue().
     */
    FlowDetailEntity.StepInfo cancel;//退回信息

    /**
     * Views and BaseDialog are built on the first call only; later calls reuse them, so typed text
     * and chosen people survive unless initValue overwrites them.
     */
    public void show() {
        if (dialog == null) {
            popView = View.inflate(acty, R.layout.dialog_flow_cancel, null);
            etOpinion = popView.findViewById(R.id.etOpinion);
            ArrayAdapter<String> arrAdapter = new ArrayAdapter<>(
                    acty, R.layout.support_simple_spinner_dropdown_item, RuntimeParams.getCommonOpinions());
            etOpinion.setAdapter(arrAdapter);
            // AutoCompleteTextView takes this height in pixels.
            etOpinion.setDropDownHeight(300);
            // Tapping opens the whole suggestion list without typing, but only when common
            // opinions exist, so no empty pop-up appears.
            etOpinion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (RuntimeParams.getCommonOpinions() != null && RuntimeParams.getCommonOpinions().size() > 0) {
                        etOpinion.showDropDown();
                    }
                }
            });
            tvNextStep = popView.findViewById(R.id.tvNextStep);
            tvNextPerson = popView.findViewById(R.id.tvNextPerson);
            tvNoticePerson = popView.findViewById(R.id.tvNoticePerson);
            tvLabNextStep = popView.findViewById(R.id.tvLabNextStep);

            vOpinion = popView.findViewById(R.id.vOpinion);
            vNextStep = popView.findViewById(R.id.vNextStep);
            vNextPerson = popView.findViewById(R.id.vNextPerson);

            btnOk = popView.findViewById(R.id.btnOk);
            btnCancel = popView.findViewById(R.id.btnCancel);
            btnAdd = popView.findViewById(R.id.btnAdd);
            ivShow = popView.findViewById(R.id.ivShow);
            // Sets the next step number on the entity here as well; initValue repeats both steps
            // so they hold on later showings too.
            if (cancel != null) {
                tvNextStep.setText(cancel.getStepname() + "");
                flowNextEntity.setNextStep(cancel.getStepnum());
            }
            // The current step can ask for the opinion input and its companion view to be hidden
            // entirely.
            if(flowNextEntity != null && flowNextEntity.getFlowDetailEntity() != null && flowNextEntity.getFlowDetailEntity().getFlowStepInfo() != null
                    && flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().isOpinionHide()){
                etOpinion.setVisibility(View.GONE);
                vOpinion.setVisibility(View.GONE);
            }

            // Full-width sheet anchored at the bottom, with its height wrapping the content.
            dialog = new BaseDialog.Builder(acty)
                    .setFillWidth(true)
                    .setMargin(0, 0, 0, 0)
                    .setFillHeight(false)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setGravity(Gravity.BOTTOM)
                    .setContentView(popView)
                    .create();
            dialog.setOnCancelListener(onCancelListener);
            // Wires myOnClick to the five clickable views through FlowCancelDialog_ViewBinding, so
            // popView must already be inflated here.
            ButterKnife.bind(this, popView);
            // Notified people are preset from the current step only when the dialog is first
            // built, so later edits by the user are kept.
            FlowDetailEntity.NowEntity nowEntity = (flowNextEntity != null && flowNextEntity.getFlowDetailEntity() != null && flowNextEntity.getFlowDetailEntity().getFlowStepInfo() != null)
                    ? flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow() : null;
            if (nowEntity != null && nowEntity.getLstNoticeman() != null && nowEntity.getLstNoticeman().size() > 0) {
                tvNoticePerson.setText(CommonTools.stringJoin(",", nowEntity.getLstNoticeman()));
            }
        }

        // Runs on every showing, not just the first, so step defaults are restored each time.
        initValue();
        dialog.show();
    }

    /**
     * Executor text comes from the default step men joined with commas (for example [a, b] gives
     * "a,b"). Failing that, it is the sole step man when exactly one exists; otherwise the text is
     * left as it was.
     */
    private void initValue() {
        if (cancel != null) {
            flowNextEntity.setNextStep(cancel.getStepnum());
            tvNextStep.setText(cancel.getStepname());
            //默认执行人
            if (cancel.getDefaultstepman() != null && cancel.getDefaultstepman().size() > 0) {

                String str = CommonTools.stringJoin(",", cancel.getDefaultstepman());
                tvNextPerson.setText(str);
            } else if (cancel.getStepman() != null && cancel.getStepman().size() == 1) //执行人1个时
            {
                tvNextPerson.setText(cancel.getStepman().get(0));
            }
            if (cancel.getStepman() != null && cancel.getStepman().size() > 0) {
                // Clearing first keeps the list from doubling, since the constructor already added
                // the same names.
                lstSelectedStepPersonEntity.clear();
                for (String name : cancel.getStepman()) {
                    lstSelectedStepPersonEntity.add(new CommonNameAndIdEntity(name, name));
                }
            }
            isMulti = cancel.isMultiperson();

            // An empty default opinion leaves whatever is already in the field.
            if (!TextUtils.isEmpty(cancel.getDefaultOpinion())) {
                etOpinion.setText(cancel.getDefaultOpinion());
            }
        } else {
            // Without cancel configuration the dialog still shows, but the user is told the step
            // is not set up.
            if (acty instanceof BaseActivity) {
                acty.showSnackbarShort("没有配置步骤信息，请联系管理员");
            }
        }
    }

    /**
     * Does nothing if the dialog was never built or is already hidden.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The annotation uses R2 ids, as ButterKnife needs in a library module, while the runtime
     * comparisons below use R ids.
     */
    @OnClick({R2.id.btnOk, R2.id.btnCancel,
            R2.id.tvNextPerson, R2.id.tvNoticePerson, R2.id.btnAdd})
    public void myOnClick(View v) {
        int id = v.getId();
        if (R.id.btnOk == id) {
            // check() returns an empty string when everything required is filled; otherwise its
            // message is shown and nothing is sent.
            String check = check();
            if (!TextUtils.isEmpty(check)) {
                acty.showToastShort(check);
                return;
            }
            flowNextEntity.setNextPerson(tvNextPerson.getText().toString());
            flowNextEntity.setNoticePerson(tvNoticePerson.getText().toString());

            flowNextEntity.setOpinion(etOpinion.getText().toString());
            // isEndUser is sent as "1" or "0" from the current step's isBenduser flag.
            flowNextEntity.setIsAgree("0");
            flowNextEntity.setIsEndUser(flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().isBenduser() ? "1" : "0");
            BaseActivity activity = acty;
            acty.showLoadingDialog();
            // The request is disposed when the activity reaches ON_DESTROY, so its callbacks stop
            // once the activity is gone.
            BaseHttpRequsetUtisV3.mobileFlowNext(flowNextEntity, mapTableData, false, "0", null).
                    as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ApiObserver<ResEnv<TableEntity>>() {
                        @Override
                        public void onNext(ResEnv<TableEntity> res) {
                            if (listener != null) {
                                listener.onOkPressed(res);
                            }
                            // Clearing after success means the next showing starts empty unless
                            // the step has a default opinion.
                            etOpinion.setText("");

                        }

                        @Override
                        protected boolean handleError(AppException e) {
                            if (null != activity) {
                                // Concatenating with "" turns a null message into the text "null".
                                activity.showToastShort(e.getMsg() + "");

                            }
                            return false;
                        }

                        @Override
                        public void onComplete() {
                            // The loading dialog is closed only here in onComplete.
                            super.onComplete();
                            if (null != activity) {
                                activity.dismissLoadingDialog();
                            }
                        }
                    });
            // The dialog closes right after subscribing, without waiting for the response; the
            // loading dialog covers the wait.
            dismiss();
        } else if (R.id.btnCancel == id) {
            dismiss();
        } else if (R.id.tvNextPerson == id) {
            // The picker is created on the first tap only, so setInitSelectedNames applies just
            // once; later openings restore the picks from mapNextUser instead.
            if (selectNextRoleUserDialog == null) {
                selectNextRoleUserDialog = new SelectRoleUserNewDialog(acty, lstSelectedStepPersonEntity, isMulti, "执行人");
                selectNextRoleUserDialog.setInitSelectedNames(tvNextPerson.getText().toString());
                selectNextRoleUserDialog.setOnOkClicked(new SelectRoleUserNewDialog.OnOkClicked() {
                    @Override
                    public void onOkClicked(Map<String, MySectionEntity> mapCheckRecords) {
                        // Keys of the checked records are person ids. For example "u1" and "u2"
                        // build "u1,u2,", and the trailing comma is then cut to give "u1,u2". A
                        // null or empty result clears the text.
                        mapNextUser.clear();
                        if (mapCheckRecords != null && mapCheckRecords.size() > 0) {
                            StringBuffer sb = new StringBuffer();
                            for (String personId : mapCheckRecords.keySet()) {
                                sb.append(personId);
                                sb.append(",");
                                mapNextUser.put(personId, mapCheckRecords.get(personId));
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

            // Passing the saved map back in lets the picker show the previous choice on every
            // reopening.
            selectNextRoleUserDialog.setMapCheckRecords(mapNextUser);
            selectNextRoleUserDialog.show();


        } else if (R.id.tvNoticePerson == id) {
            // Same lazy creation and comma join as the executor picker, but with mapNoticeUser and
            // tvNoticePerson.
            if (selectNoticeRoleUserDialog == null) {
                //知会人配置展示所有相关的数据的
                selectNoticeRoleUserDialog = new SelectRoleUserNewDialog(acty, true, true, true, true, "知会人");
                selectNoticeRoleUserDialog.setInitSelectedNames(tvNoticePerson.getText().toString());
                selectNoticeRoleUserDialog.setOnOkClicked(new SelectRoleUserNewDialog.OnOkClicked() {
                    @Override
                    public void onOkClicked(Map<String, MySectionEntity> mapCheckRecords) {
                        mapNoticeUser.clear();
                        if (mapCheckRecords != null && mapCheckRecords.size() > 0) {
                            StringBuffer sb = new StringBuffer();
                            for (String personId : mapCheckRecords.keySet()) {
                                sb.append(personId);
                                sb.append(",");
                                mapNoticeUser.put(personId, mapCheckRecords.get(personId));
                            }
                            if (sb.length() > 0) {
                                sb.setLength(sb.length() - 1);
                            }

                            tvNoticePerson.setText(sb.toString());

                        } else {
                            tvNoticePerson.setText("");
                        }
                    }
                });
            }

            selectNoticeRoleUserDialog.setMapCheckRecords(mapNoticeUser);
            selectNoticeRoleUserDialog.show();

        } else if (R.id.btnAdd == id) {
            // Once the permission check passes, it opens the drawing screen for an uncropped PNG;
            // the result comes back to the activity under request code 101.
            acty.checkPermission(new CheckPermListener() {
                @Override
                public void superPermission() {
                    Intent intent = new Intent(acty, PaintActivity.class);
                    intent.putExtra("crop", false);//是否裁剪
                    //保存文件格式
                    intent.putExtra("format", "PNG");
                    acty.startActivityForResult(intent, 101);
                }
            }, R.string.ask_again, PermissionStrUtils.rWPermission());

        }


    }


    /**
     * 校验必填项
     *
     * @return 提示信息
     */
    private String check() {
        if (TextUtils.isEmpty(tvNextPerson.getText().toString())) {
            return "下一步执行人不能为空";
        }
        if (TextUtils.isEmpty(tvNextStep.getText().toString())) {
            return "下一步不能为空";
        }
        // An opinion is required only when the current step's action allows opinions and the step
        // also marks the opinion as mandatory.
        if (flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().getStepact().isOpinionable()) {
            if (flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().isOpinionNotNull() && TextUtils.isEmpty(etOpinion.getText().toString())) {
                return "意见不能为空";
            }
        }


        return "";
    }

    /**
     * When the step's action allows no opinion, it hides the opinion input, its companion view and
     * the add button.
     */
    private void initViews(FlowDetailEntity.NowEntity nowEntity) {
        if (!nowEntity.getStepact().isOpinionable()) {
            etOpinion.setVisibility(View.GONE);
            vOpinion.setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
        }

    }

    /**
     * Both pickers are created lazily in myOnClick and reused for the life of this object.
     */
    private SelectRoleUserNewDialog selectNextRoleUserDialog;
    SelectRoleUserNewDialog selectNoticeRoleUserDialog;
    /**
     * LinkedHashMap keeps the order in which the picker returned its keys, so the joined text
     * follows that order.
     */
    private LinkedHashMap<String, MySectionEntity> mapNextUser = new LinkedHashMap<>();//下一步执行人
    private LinkedHashMap<String, MySectionEntity> mapNoticeUser = new LinkedHashMap<>();//知会人


    /**
     * Receives the server response after a successful submit.
     */
    public interface OnOkPressedListener {
        void onOkPressed(ResEnv<TableEntity> flowNextBaseEntity);
    }
}
