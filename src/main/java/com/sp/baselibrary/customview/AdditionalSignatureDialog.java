/*
 * Collects the input for adding an approver to a workflow step, either before the current step
 * (ADD_SIGN_TYPE_BEFORE) or as a supplementary sign after it (ADD_SIGN_TYPE_AFTER), and submits it
 * to the server. The constructor copies the candidate next steps out of flowNextEntity. show()
 * builds the bottom sheet once, then on every call sets the title and sections for the sign type,
 * resets the step defaults and fills the opinion tabs. Taps reach myOnClick through ButterKnife
 * and open the person and step pickers, which write their picks back into the labels and maps. OK
 * runs check() and then submitSignature(), which sends the label texts and the mutated
 * flowNextEntity through flowAddSign; show() must come first because every view is null until it
 * inflates them.
 */
package com.sp.baselibrary.customview;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.CommonNameAndIdEntity;
import com.sp.baselibrary.entity.FlowDetailEntity;
import com.sp.baselibrary.entity.FlowNextEntity;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.baselibrary.entity.MySectionEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.jsbridgeentity.TableEntity;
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

/**
 * 加签dialog
 */
public class AdditionalSignatureDialog {
    /**
     * Holds the next-step, next-person and notice-person section; show() makes it visible only for
     * ADD_SIGN_TYPE_AFTER and hides it for any other type.
     */
    private LinearLayout llContentContainer;
    private TextView tvTitle;
    private AutoCompleteTextView etOpinion;
    private TabLayout gvOpinionArr;
    private TextView tvNextStep;
    private TextView tvNextPerson;
    private TextView tvNoticePerson;
    private AutoCompleteTextView etAddSignRemark;
    private TextView tvAddSignPerson;
    private View vOpinion;
    private BaseDialog dialog;
    private View popView;
    /**
     * The next step on this entity is overwritten by initDefaultStepInfo and by the step picker,
     * and set to "" by resetSelectedStepInfo; the whole entity is then passed to flowAddSign.
     */
    private FlowNextEntity flowNextEntity; // 要提交的实体 其中的下一步就是这里要用的步骤号
    private OnOkPressedListener listener;
    /**
     * addSignType is forwarded unchanged to flowAddSign, and check() uses it to decide which
     * fields are required.
     */
    public static final int ADD_SIGN_TYPE_BEFORE = 0;
    public static final int ADD_SIGN_TYPE_AFTER = 1;
    private int addSignType = ADD_SIGN_TYPE_BEFORE; // 加签类型，0：前加签，1：后加签  参照常量ADD_SIGN_TYPE_XXX

    /**
     * Filled once in the constructor from the flow's next steps; index 0 is the step preselected
     * by initDefaultStepInfo.
     */
    private List<FlowDetailEntity.StepInfo> lstAgreeSteps = new ArrayList<>();
    /**
     * Kept parallel to lstAgreeSteps as (stepnum as id, stepname as name); the step picker shows
     * these, and the picked id is matched against each stepnum.
     */
    private List<CommonNameAndIdEntity> lstAgreeStepNames = new ArrayList<>();
    /**
     * Rebuilt from the stepman list of the chosen step and cleared by resetSelectedStepInfo; the
     * next-person picker receives this list when it is created.
     */
    private List<CommonNameAndIdEntity> lstSelectedStepPersonEntity = new ArrayList<>();//当前步骤的可选执行人
    /**
     * 加签后下一步人员dialog
     */
    private SelectRoleUserNewDialog selectNextRoleUserDialog;
    /**
     * 多选的情况下存储下k上一次选择的人员数据
     */
    private LinkedHashMap<String, MySectionEntity> mapNextUser = new LinkedHashMap<>();
    /**
     * 加签后下一步知会人  dialog
     */
    private SelectRoleUserNewDialog selectNoticeRoleUserDialog;
    /**
     * 多选的情况下存储下k上一次选择的人员数据
     */
    private LinkedHashMap<String, MySectionEntity> mapNoticeUser = new LinkedHashMap<>();
    /**
     * 加签人 dialog
     */
    private SelectRoleUserNewDialog selectAddSignPersonDialog;

    /**
     * 多选的情况下存储下k上一次选择的人员数据
     */
    private LinkedHashMap<String, MySectionEntity> mapAddSignUser = new LinkedHashMap<>();
    private DialogInterface.OnCancelListener onCancelListener;
    /**
     * Copied from the chosen step's isMultiperson; it only takes effect when the next-person
     * picker is created, which happens again after every reset.
     */
    private boolean isMulti;
    /**
     * Created on the first tap of the next-step label and reused; its data is set again before
     * each show.
     */
    private PickDialog nextStepPickDialog;
    private BaseActivity acty;
    /**
     * Name of the step currently shown; picking the same name again returns early, so the persons
     * already chosen are not wiped.
     */
    private String lastSelStepName;

    public interface OnOkPressedListener {
        /**
         * 提交成功后 调用
         *
         * @param resEnv     加签接口返回的数据
         * @param nextPerson 下一步执行人名称
         */
        void onOkPressed(ResEnv<TableEntity> resEnv, String nextPerson);
    }


    /**
     * Only stores references and copies the next-step list; the views are not created here. A null
     * or empty next list leaves both step lists empty, and initDefaultStepInfo then shows a toast.
     * The getFlowDetailEntity().getFlowStepInfo() chain is read without null checks.
     */
    public AdditionalSignatureDialog(BaseActivity acty, FlowNextEntity flowNextEntity,
                                     int addSignType, OnOkPressedListener listener, DialogInterface.OnCancelListener onCancelListener) {
        this.acty = acty;
        this.flowNextEntity = flowNextEntity;
        this.listener = listener;
        this.onCancelListener = onCancelListener;
        this.addSignType = addSignType;
        List<FlowDetailEntity.StepInfo> lstFlowAgreeStep = flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNext();
        if (lstFlowAgreeStep != null && lstFlowAgreeStep.size() > 0) {
            for (FlowDetailEntity.StepInfo info :
                    lstFlowAgreeStep) {
                lstAgreeSteps.add(info);
                lstAgreeStepNames.add(new CommonNameAndIdEntity(info.getStepnum(), info.getStepname()));
            }
        }

    }


    /**
     * Any value other than ADD_SIGN_TYPE_AFTER, including an unknown int, is handled as a
     * before-add-sign.
     */
    private boolean isAfterAddSignProcess() {
        return addSignType == ADD_SIGN_TYPE_AFTER;
    }

    /**
     * 显示出来
     */
    public void show() {
        // Views and dialog are built only on the first call; later calls reuse them, so fields
        // keep their text except what initDefaultStepInfo resets.
        if (dialog == null) {
            popView = View.inflate(acty, R.layout.dialog_additional_signature, null);
            llContentContainer = popView.findViewById(R.id.llContentContainer);
            tvTitle = popView.findViewById(R.id.tvTitle);
            etOpinion = popView.findViewById(R.id.etOpinion);
            gvOpinionArr = popView.findViewById(R.id.gvOpinionArr);
            tvNextStep = popView.findViewById(R.id.tvNextStep);
            tvNextPerson = popView.findViewById(R.id.tvNextPerson);
            tvNoticePerson = popView.findViewById(R.id.tvNoticePerson);
            vOpinion = popView.findViewById(R.id.vOpinion);
            tvAddSignPerson = popView.findViewById(R.id.tvAddSignPerson);
            etAddSignRemark = popView.findViewById(R.id.etAddSignRemark);
            // The suggestion list comes from RuntimeParams.getCommonOpinions(); tapping the field
            // opens the drop-down only when that list is non-empty.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(acty,
                    R.layout.support_simple_spinner_dropdown_item, RuntimeParams.getCommonOpinions());
            etOpinion.setAdapter(adapter);
            // Fixed drop-down height of 300 pixels.
            etOpinion.setDropDownHeight(300);
            etOpinion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (RuntimeParams.getCommonOpinions() != null && RuntimeParams.getCommonOpinions().size() > 0)
                        etOpinion.showDropDown();
                }
            });
            // Full-width sheet with no margins and wrap-content height, anchored to the bottom of
            // the screen.
            dialog = new BaseDialog.Builder(acty)
                    .setFillWidth(true)
                    .setMargin(0, 0, 0, 0)
                    .setFillHeight(false)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setGravity(Gravity.BOTTOM)
                    .setContentView(popView)
                    .create();
            dialog.setOnCancelListener(onCancelListener);
            // Binding after inflation wires myOnClick to the six ids listed in its @OnClick;
            // without it no button or label responds.
            ButterKnife.bind(this, popView);
            FlowDetailEntity.NowEntity now = flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow();
            // Notice persons are prefilled from the current step and joined with commas, for
            // example ["A","B"] gives "A,B"; mapNoticeUser stays empty, so the picker only gets
            // these names as initial text.
            if (now != null) {
                if (now.getLstNoticeman() != null && !now.getLstNoticeman().isEmpty()) {
                    tvNoticePerson.setText(CommonTools.stringJoin(",", now.getLstNoticeman()));
                }
            }
            // When now is null nothing is hidden. When isOpinionHide() is false, getStepact() is
            // read without a null check.
            boolean isOpinionHide = now != null && (now.isOpinionHide() || !now.getStepact().isOpinionable());
            if (isOpinionHide) {
                //意见被隐藏或当前步骤不可填写意见时，隐藏意见相关组件
                etOpinion.setVisibility(View.GONE);
                gvOpinionArr.setVisibility(View.GONE);
                vOpinion.setVisibility(View.GONE);
            }
        }
        // Title and section visibility are set on every show rather than once, although
        // addSignType is fixed at construction.
        if (isAfterAddSignProcess()) {
            tvTitle.setText(acty.getResources().getString(R.string.flow_supplementary_signature));
            llContentContainer.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText(acty.getResources().getString(R.string.flow_additional_signature));
            llContentContainer.setVisibility(View.GONE);
        }
        // Called on every show, so each reopening drops earlier step and person picks and
        // overwrites the opinion with the step default.
        initDefaultStepInfo();
        List<String> opinionArr = null;
        // A null getNow() or any missing link throws here; it is caught and handled like an empty
        // list, which hides the tabs.
        try {
            opinionArr = flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().getOpinionArr();

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (opinionArr == null || opinionArr.size() < 1) {
            gvOpinionArr.setVisibility(View.GONE);
        } else {
            // Tabs are built only on the first show that has opinions; later shows keep the
            // existing tabs.
            if (gvOpinionArr.getTabCount() == 0) {
                gvOpinionArr.removeAllTabs();
                for (String s : opinionArr) {
                    TabLayout.Tab newTab = gvOpinionArr.newTab();
                    View customView = LayoutInflater.from(acty).inflate(R.layout.adapter_gv_opinion_arr_adapter, null);
                    TextView tvOpinion = customView.findViewById(R.id.tvOpinion);
                    tvOpinion.setText("" + s);
                    newTab.setCustomView(customView);
                    gvOpinionArr.addTab(newTab, false);

                }
            }
            // Clearing first keeps show() from stacking one more listener on each call.
            gvOpinionArr.clearOnTabSelectedListeners();
            gvOpinionArr.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Colors and text are applied only when the tab's root view is a TextView. A
                    // selected tab copies its text into the opinion field, and reselecting does
                    // nothing, so edits made after a tap are kept.
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        if (customView instanceof TextView) {
                            TextView tv = (TextView) customView;
                            String txt = tv.getText().toString();
                            tv.setTextColor(ContextCompat.getColor(acty, R.color.white));
                            customView.setBackgroundResource(R.drawable.shope_srtoke_label_select);
                            etOpinion.setText("" + txt);
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        if (customView instanceof TextView) {
                            TextView tv = (TextView) customView;
                            tv.setTextColor(ContextCompat.getColor(acty, R.color.rtp_lightgray));
                            customView.setBackgroundResource(R.drawable.shope_srtoke_label_no_select);
                        }
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }

        dialog.show();


    }

    /**
     * Resets first, then shows a toast and stops when there are no next steps, leaving next step
     * and person empty so check() rejects an after-type submit. Otherwise it applies step 0:
     * default stepmen joined with commas, or else the single stepman. For example, stepman ["Li"]
     * with no defaults gives "Li", while ["A","B"] with no defaults leaves the label empty for the
     * user to pick.
     */
    private void initDefaultStepInfo() {
        //重置已选择的步骤信息
        resetSelectedStepInfo();
        if (lstAgreeSteps != null && lstAgreeSteps.size() > 0) {
        } else {
            acty.showToastShort("未配置肯定下一步，请联系管理员");
            return;
        }
            FlowDetailEntity.StepInfo info = lstAgreeSteps.get(0);
            // The opinion is cleared before the null check, so a null first step leaves it empty.
            etOpinion.setText("");
            if (info == null) {
                if (acty instanceof BaseActivity)
                    acty.showSnackbarShort("没有配置步骤信息，请联系管理员");
                return;
            }
            String stepnum = info.getStepnum();
            flowNextEntity.setNextStep(stepnum);
            tvNextStep.setText(info.getStepname());
            lastSelStepName=info.getStepname();
            if (info.getDefaultstepman() != null && info.getDefaultstepman().size() > 0) {
                String nextPersonNames = CommonTools.stringJoin(",", info.getDefaultstepman());
                tvNextPerson.setText(nextPersonNames);
            } else if (info.getStepman() != null && info.getStepman().size() == 1) {
                tvNextPerson.setText(info.getStepman().get(0));
            }
            // Every stepman becomes a candidate, with the name used as both id and name.
            if (info.getStepman() != null && info.getStepman().size() > 0) {
                for (String stepman : info.getStepman()) {
                    lstSelectedStepPersonEntity.add(new CommonNameAndIdEntity(stepman, stepman));
                }
            }
            isMulti = info.isMultiperson();
            String defaultOpinion = info.getDefaultOpinion();
            // An empty step default falls back to "同意".
            if (TextUtils.isEmpty(defaultOpinion))
                defaultOpinion = "同意";
            etOpinion.setText(defaultOpinion);

    }


    public void dismiss() {
        // Does nothing before show() or when the dialog is already hidden.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @OnClick({R.id.btnOk, R.id.btnCancel, R.id.tvNextPerson, R.id.tvNoticePerson, R.id.tvAddSignPerson, R.id.tvNextStep})
    public void myOnClick(View view) {
        // Dispatches on view id; each picker branch builds its dialog lazily, reloads the previous
        // picks and shows it.
        final int id = view.getId();
        if (id == R.id.btnOk) {
            submitSignature();
        } else if (id == R.id.btnCancel) {
            dismiss();
        } else if (id == R.id.tvNextPerson) {
            // resetSelectedStepInfo sets this to null, so after a step change a new picker is
            // built with the new candidates and isMulti.
            if (selectNextRoleUserDialog == null) {
                selectNextRoleUserDialog = new SelectRoleUserNewDialog(acty, lstSelectedStepPersonEntity, isMulti, "执行人");
                // The initial selection is the label text, which holds the step defaults the first
                // time.
                selectNextRoleUserDialog.setInitSelectedNames(tvNextPerson.getText().toString());//设置默认选中
                selectNextRoleUserDialog.setOnOkClicked(new SelectRoleUserNewDialog.OnOkClicked() {
                    @Override
                    public void onOkClicked(Map<String, MySectionEntity> mapCheckedRecords) {
                        mapNextUser.clear();
                        if (mapCheckedRecords != null && mapCheckedRecords.size() > 0) {
                            StringBuffer sb = new StringBuffer();
                            // Each label entry is shortened when the login info has
                            // showdeptandpost "1" and a non-empty delimiter: with delimiter "-",
                            // the key "Zhang-Sales" shows as "Zhang". The label text, not the map,
                            // is what submitSignature sends as the next person.
                            for (String fullKey : mapCheckedRecords.keySet()) {
                                String key = fullKey;
                                final LoginInfoEntity loginInfoEntity = RuntimeParams.getLoginInfoEntity();
                                if (loginInfoEntity != null) {
                                    String showdeptandpost = loginInfoEntity.getShowdeptandpost();//是否翻译执行人
                                    String delimiter = loginInfoEntity.getDelimiter();//角色与部门分隔符
                                    if (!StringUtils.isEmpty(showdeptandpost) && !StringUtils.isEmpty(delimiter)) {//防止返回空的情况下 执行下面的逻辑
                                        if (showdeptandpost.equals("1")) {//只保留分隔符前的名称
                                            try {//数据格式不对时，这里防止崩溃
                                                String[] s = key.split(delimiter);
                                                key = s[0];
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                                sb.append(key);
                                sb.append(",");
                                // Stores the full key so the picker can recheck each pick when
                                // reopened.
                                mapNextUser.put(fullKey, mapCheckedRecords.get(fullKey));
                            }
                            // Drops the trailing comma, so "A,B," becomes "A,B".
                            if (sb.length() > 0)
                                sb.setLength(sb.length() - 1);//移除逗号
                            tvNextPerson.setText(sb.toString());
                        } else {
                            tvNextPerson.setText("");
                        }
                    }
                });
            }
            // Passing the last confirmed picks before each show lets the picker restore them.
            selectNextRoleUserDialog.setMapCheckRecords(mapNextUser);
            selectNextRoleUserDialog.show();
        } else if (id == R.id.tvNoticePerson) {
            if (selectNoticeRoleUserDialog == null) {
                // Notice-person picker with its own constructor flags; keys are used unchanged in
                // the label.
                selectNoticeRoleUserDialog = new SelectRoleUserNewDialog(acty, true, true, true, true, "知会人");
                selectNoticeRoleUserDialog.setInitSelectedNames(tvNoticePerson.getText().toString());
                selectNoticeRoleUserDialog.setOnOkClicked(new SelectRoleUserNewDialog.OnOkClicked() {
                    @Override
                    public void onOkClicked(Map<String, MySectionEntity> mapCheckedRecords) {
                        mapNoticeUser.clear();
                        if (mapCheckedRecords != null && mapCheckedRecords.size() > 0) {
                            StringBuffer sb = new StringBuffer();
                            for (String key : mapCheckedRecords.keySet()) {
                                sb.append(key);
                                sb.append(",");
                                mapNoticeUser.put(key, mapCheckedRecords.get(key));
                            }
                            if (sb.length() > 0)
                                sb.setLength(sb.length() - 1);//移除逗号
                            tvNoticePerson.setText(sb.toString());
                        } else {
                            tvNoticePerson.setText("");
                        }
                    }
                });
            }
            selectNoticeRoleUserDialog.setMapCheckRecords(mapNoticeUser);
            selectNoticeRoleUserDialog.show();
        } else if (id == R.id.tvAddSignPerson) {
            if (selectAddSignPersonDialog == null) {
                // Add-approver picker with a null candidate list; its joined keys become the
                // add-sign person text sent to the server.
                selectAddSignPersonDialog = new SelectRoleUserNewDialog(acty, null, true, "加签审批人");
                selectAddSignPersonDialog.setInitSelectedNames(tvAddSignPerson.getText().toString());
                selectAddSignPersonDialog.setOnOkClicked(new SelectRoleUserNewDialog.OnOkClicked() {
                    @Override
                    public void onOkClicked(Map<String, MySectionEntity> mapCheckedRecords) {
                        mapAddSignUser.clear();
                        if (mapCheckedRecords != null && mapCheckedRecords.size() > 0) {
                            StringBuffer sb = new StringBuffer();
                            for (String key : mapCheckedRecords.keySet()) {
                                sb.append(key);
                                sb.append(",");
                                mapAddSignUser.put(key, mapCheckedRecords.get(key));
                            }
                            if (sb.length() > 0)
                                sb.setLength(sb.length() - 1);//移除逗号
                            tvAddSignPerson.setText(sb.toString());
                        } else {
                            tvAddSignPerson.setText("");
                        }
                    }
                });
            }
            selectAddSignPersonDialog.setMapCheckRecords(mapAddSignUser);
            selectAddSignPersonDialog.show();
        } else if (id == R.id.tvNextStep) {
            if (nextStepPickDialog == null) {
                // Picking a different step resets all step state, then applies the same defaults
                // as initDefaultStepInfo to the step whose stepnum equals the picked id. The steps
                // are read again from flowNextEntity, not from lstAgreeSteps.
                nextStepPickDialog = new PickDialog(acty, lstAgreeStepNames, new PickDialog.MySingleOnItemClickListener() {
                    @Override
                    public void onItemClick(CommonNameAndIdEntity checkedRecord) {
                        if (checkedRecord.getName().equals(lastSelStepName)) {
                            return;
                        }
                        resetSelectedStepInfo();
                        flowNextEntity.setNextStep(checkedRecord.getId());
                        tvNextStep.setText(checkedRecord.getName());
                        lastSelStepName=checkedRecord.getName();
                        List<FlowDetailEntity.StepInfo> lstAgreeSteps = flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNext();
                        for (FlowDetailEntity.StepInfo info : lstAgreeSteps
                        ) {
                            String stepnum = info.getStepnum();
                            if (stepnum.equals(checkedRecord.getId())) {
                                if (info.getDefaultstepman() != null && info.getDefaultstepman().size() > 0) {
                                    String nextPersonNames = CommonTools.stringJoin(",", info.getDefaultstepman());
                                    tvNextPerson.setText(nextPersonNames);
                                } else if (info.getStepman() != null && info.getStepman().size() == 1) {
                                    tvNextPerson.setText(info.getStepman().get(0));
                                }
                                if (info.getStepman() != null && info.getStepman().size() > 0) {
                                    for (String stepman : info.getStepman()) {
                                        lstSelectedStepPersonEntity.add(new CommonNameAndIdEntity(stepman, stepman));
                                    }
                                }
                                isMulti = info.isMultiperson();
                                break;
                            }
                        }
                    }
                });
                nextStepPickDialog.setTitle("下一步");
            }
            // Data is set again on every show of the step picker.
            nextStepPickDialog.setData(lstAgreeStepNames);
            nextStepPickDialog.show();
        }
    }

    /**
     * 提交数据到服务器
     */
    private void submitSignature() {
        // check() returns "" when everything required is filled; any other text is shown as a
        // toast and nothing is sent.
        String msg = check();
        if (!TextUtils.isEmpty(msg)) {
            acty.showToastShort(msg);
            return;
        }
        // Kept final so the success callback can hand the submitted next-person text to the
        // listener.
        final String nextPerson = tvNextPerson.getText().toString();
        String noticePerson = tvNoticePerson.getText().toString();
        String opinion = etOpinion.getText().toString();
        String addSignRemark = etAddSignRemark.getText().toString();
        String addSignPerson = tvAddSignPerson.getText().toString();
        acty.showLoadingDialog();
        // The request is disposed when the activity reaches ON_DESTROY. On success the listener
        // gets the response and the opinion is cleared; the loading dialog is dismissed in
        // onComplete, and handleError shows the server message.
        BaseHttpRequsetUtisV3.flowAddSign(flowNextEntity, addSignPerson,
                addSignType, addSignRemark, nextPerson, noticePerson,opinion.toString())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(acty, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<TableEntity>>() {
                    @Override
                    public void onNext(ResEnv<TableEntity> entity) {
                        if (listener != null) {
                            listener.onOkPressed(entity, nextPerson);
                        }
                        etOpinion.setText("");
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        if (acty != null)
                            acty.showToastShort("" + e.getMsg());
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (acty != null) {
                            acty.dismissLoadingDialog();
                        }
                    }
                });

        // The sheet closes right after subscribing, without waiting for the response.
        dismiss();
    }


    /**
     * 检查数据的完整性
     *
     * @return 错误提示，数据完整时为空字符串
     */
    private String check() {
        // Before-type only requires the add-sign person and then the remark. After-type checks
        // next person, next step, the opinion when the current step is opinionable and
        // opinionNotNull, then add-sign person and remark, and returns the first failure. For
        // example, an after-type submit with an empty next person returns "下一步执行人不能为空" even if the
        // remark is also empty. getNow() is used here without a null check.
        String msg = "";
        boolean afterAddSignProcess = isAfterAddSignProcess();
        if (!afterAddSignProcess) {
            if (TextUtils.isEmpty(tvAddSignPerson.getText().toString())) {
                msg = "加签审批人不能为空";
            } else if (StringUtils.isEmpty(etAddSignRemark.getText().toString())) {
                msg = "请输入加签说明";
            }
            return msg;
        }
        if (TextUtils.isEmpty(tvNextPerson.getText().toString())) {
            msg = "下一步执行人不能为空";
        } else if (TextUtils.isEmpty(tvNextStep.getText().toString())) {
            msg = "下一步不能为空";
        } else {
            FlowDetailEntity.NowEntity now =
                    flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow();
            if (now.getStepact().isOpinionable() && now.isOpinionNotNull()) {
                if (TextUtils.isEmpty(etOpinion.getText().toString())) {
                    msg = "意见不能为空";
                } else {
                    if (TextUtils.isEmpty(tvAddSignPerson.getText().toString())) {
                        msg = "加签审批人不能为空";
                    } else if (StringUtils.isEmpty(etAddSignRemark.getText().toString())) {
                        msg = "请输入加签说明";
                    }
                }
            } else {
                if (TextUtils.isEmpty(tvAddSignPerson.getText().toString())) {
                    msg = "加签审批人不能为空";
                } else if (StringUtils.isEmpty(etAddSignRemark.getText().toString())) {
                    msg = "请输入加签说明";
                }
            }
        }
        return msg;
    }

    /**
     * 为了解决选择不同下一部导致的数据错误问题，这里重置一下数据
     */
    private void resetSelectedStepInfo() {
        // Touches the labels, so it must run only after show() has inflated the views. It clears
        // the candidates, labels, the entity's next step and the previous picks, and drops the
        // next-person picker so it is rebuilt for the new step. It also clears lastSelStepName, so
        // the next pick always counts as a change.
        lstSelectedStepPersonEntity.clear();
        tvNextPerson.setText("");
        tvNextStep.setText("");
        flowNextEntity.setNextStep("");
        mapNextUser.clear();
        selectNextRoleUserDialog=null;
        lastSelStepName="";
    }

}
