/*
 * Presents a bottom-sheet dialog for moving a workflow record to its next step, and sends the
 * user's choices to the server. The constructor splits the configured next steps into agree and
 * disagree lists and reads the priority settings. show() builds the view once, then resets the
 * agree choice on every call. That reset goes through radioGroupChanged, which fills in the
 * default step, executors and opinion. The user can switch between a typed opinion and a
 * handwritten signature, picked by initViews, and setPicId stores the signature picture. On OK,
 * check() validates the input, the values are copied into flowNextEntity, and mobileFlowNext
 * submits them, with the result handed to OnOkPressedListener.
 */
package com.sp.baselibrary.customview;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.sp.baselibrary.R;
import com.sp.baselibrary.R2;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseTXWebActivity;
import com.sp.baselibrary.activity.FlowRemindActivity;
import com.sp.baselibrary.entity.CommonNameAndIdEntity;
import com.sp.baselibrary.entity.FlowDetailEntity;
import com.sp.baselibrary.entity.FlowNextEntity;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.baselibrary.entity.MySectionEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.jsbridgeentity.TableEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.uhfg.util.LogUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 流程流转
 */
public class FlowNextDialog {
    /**
     * The host activity. It supplies the context, toasts, the loading dialog and
     * startActivity/startActivityForResult, and its lifecycle scopes the submit request.
     */
    private BaseActivity acty;
    /**
     * Source of the current and next step data. It also collects the user's choices (next step,
     * persons, opinion, agree flag, picture id) before submission.
     */
    private FlowNextEntity flowNextEntity;

    private View popView;
    /**
     * Stays null until the first show(), which uses that null to decide whether popView and all
     * view fields still need to be built.
     */
    private BaseDialog dialog;
    private TextView tvNextStep, tvNoticePerson, tvLabNextStep,
            tvNextPerson;//下一步，知会人，下一步标签，下一步执行人
    private Button btnOk, btnCancel,btnRemind;//确定，取消，催办
    private RadioGroup rgAgree;
    private RadioButton rbArgee, rbDisArgee;
    private View vAgree, vOpinion, vNextStep, vNextPerson,vSelectUrgency,vSinpic;
    private LinearLayout lySelectUrgency,selectYJLX,layoutSinpic,layoutInput,sLayoutSinpic;
    private TextView tvSelectUrgency,tvInput,sTvSinpic;
    private ImageView ivShow,imgInput,sImgSinpic;
    /**
     * The priority options offered by SelectUrgencyDialog. Each entry has an integer key and a
     * display value.
     */
    private List<FlowDetailEntity.StatusBean> status;
    private FlowDetailEntity.SendStatus sendStatus;
    /**
     * Keeps "0" when sendStatus is missing. Otherwise initStatusBean replaces it with the server
     * value, and the urgency picker can later change it. It is sent as-is with the submit request.
     */
    private String selectUrgencyType="0";
    /**
     * Display text for selectUrgencyType. It stays at this default when no status entry's key
     * matches the type.
     */
    private String selectUrgencyName="普通";

    private AutoCompleteTextView etOpinion;
    private TabLayout gvOpinionArr;

    /**
     * Filled once in the constructor. Element 0 of each list is the step that radioGroupChanged
     * selects by default.
     */
    private List<FlowDetailEntity.StepInfo> lstAgreeSteps = new ArrayList<>();//同意的步骤
    private List<FlowDetailEntity.StepInfo> lstDisagreeSteps = new ArrayList<>();//不同意的步骤

    /**
     * Parallel to the step lists, with the step number as id and the step name as name. These are
     * the rows shown by the next-step picker.
     */
    private List<CommonNameAndIdEntity> lstAgreeStepNames = new ArrayList<>();//同意的步骤名称
    private List<CommonNameAndIdEntity> lstDisagreeStepNames = new ArrayList<>();//不同意的步骤名称

    /**
     * Despite its name, this holds every candidate executor of the currently chosen step, using
     * the person name as both id and name. It is the choice list given to the next-executor
     * dialog.
     */
    private List<CommonNameAndIdEntity> lstSelectedStepPersonEntity = new ArrayList<>();//被选择的下一步执行人

    /**
     * Both maps keep insertion order and are fed back via setMapCheckRecords, so a reopened
     * selector shows the previous picks. mapNextUser is keyed by the trimmed display name,
     * mapNoticeUser by the raw key.
     */
    private LinkedHashMap<String, MySectionEntity> mapNextUser = new LinkedHashMap<>();//选择的下一步执行人列表
    private LinkedHashMap<String, MySectionEntity> mapNoticeUser = new LinkedHashMap<>();//选择的通知人列表

    private DialogInterface.OnCancelListener onCancelListener;

    private OnOkPressedListener listener;
    /**
     * True only when the server sends SendStatusEdit "1". When false, tapping the priority text
     * does nothing.
     */
    private boolean isSelectUrgency=false;
    /**
     * When true, show() hides the agree/disagree choice, forces the disagree branch and labels OK
     * as "确定".
     */
    private boolean isCancel = false;
    /**
     * Request code for the signature web page. The host activity receives the result under this
     * code.
     */
    private int SIGNATURE_REQUEST_CODE=0;
    /**
     * Glide options for the signature thumbnail: a loading placeholder, then center-crop followed
     * by 10-pixel rounded corners.
     */
    private RequestOptions options = new RequestOptions();
    /**
     * Passed through unchanged to mobileFlowNext, together with fup_flag.
     */
    private Map<String, String> mapTableData;
    private String fup_flag;

    /**
     * Receives the server response after a successful submit.
     */
    public interface OnOkPressedListener {
        void onOkPressed(ResEnv<TableEntity> resEnv);
    }

    /**
     * 流程流转弹出窗口
     *
     * @param acty
     * @param flowNextEntity
     */
    public FlowNextDialog(BaseActivity acty, FlowNextEntity flowNextEntity,Map<String, String> mapTableData, boolean isCancel,int request_code, String fup_flag,
                          OnOkPressedListener listener, DialogInterface.OnCancelListener onCancelListener) {
        this.acty = acty;
        this.flowNextEntity = flowNextEntity;
        this.listener = listener;

        this.isCancel = isCancel;
        this.onCancelListener = onCancelListener;

        this.SIGNATURE_REQUEST_CODE=request_code;
        this.mapTableData=mapTableData;
        this.fup_flag=fup_flag;
        // Must follow the assignment of flowNextEntity, because it reads the send status from it.
        initStatusBean();
        options =options.placeholder(R.mipmap.img_loading).transform(new MultiTransformation(new CenterCrop(),
                new RoundedCorners(10)));
        // Each next step goes to the agree or the disagree side by isResult(). For example, steps
        // [A(result=true), B(false), C(true)] give agree [A, C] and disagree [B]. A null or empty
        // list leaves both sides empty.
        List<FlowDetailEntity.StepInfo> lstStep = flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNext();
        if (lstStep != null && lstStep.size() > 0) {
            for (FlowDetailEntity.StepInfo stepInfo : lstStep) {
                if (stepInfo.isResult()) {//代表同意
                    lstAgreeSteps.add(stepInfo);
                    lstAgreeStepNames.add(new CommonNameAndIdEntity(stepInfo.getStepnum(),stepInfo.getStepname()));
                } else {
                    lstDisagreeSteps.add(stepInfo);
                    lstDisagreeStepNames.add(new CommonNameAndIdEntity(stepInfo.getStepnum(),stepInfo.getStepname()));
                }
            }
        }
    }

    /**
     * Each read sits in its own try, so a missing sendStatus (NullPointerException) only skips
     * that read. In that case isSelectUrgency stays false and selectUrgencyType stays "0".
     */
    private void initStatusBean(){
        try {
            this.sendStatus=flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getSendStatus();
            this.status=sendStatus.getStatus();
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            this.isSelectUrgency = sendStatus.getSendStatusEdit().equals("1") ? true : false;
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            this.selectUrgencyType=sendStatus.getSendStatus();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Resolves the display name for the current type by comparing it with each key as text.
        // For example, type "2" matches a StatusBean with key 2, and its value becomes
        // selectUrgencyName. The first match wins.
        if(status!=null&&status.size()>0){
            for (FlowDetailEntity.StatusBean statusBean:status){
                int key=statusBean.getKey();
                String value=statusBean.getValue();
                if(!StringUtils.isEmpty(selectUrgencyType)&&selectUrgencyType.equals(key+"")) {
                    selectUrgencyName=value+"";
                    break;
                }
            }
        }
    }
    /**
     * The first call inflates and wires the layout. Every call, including later ones, resets the
     * agree choice, default step and opinion, and refreshes the opinion tabs' listener before
     * showing.
     */
    public void show() {

        if (dialog == null) {
            popView = View.inflate(acty, R.layout.dialog_flow_next, null);
            rgAgree = popView.findViewById(R.id.rgAgree);
            rbArgee = popView.findViewById(R.id.rbArgee);
            rbDisArgee = popView.findViewById(R.id.rbDisArgee);
            etOpinion = popView.findViewById(R.id.etOpinion);
            selectYJLX=popView.findViewById(R.id.selectYJLX);
            gvOpinionArr = popView.findViewById(R.id.gvOpinionArr);

            // The adapter is built from the common opinions list as it is at this first show.
            // Dropdown height is 300 pixels.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(acty, R.layout.support_simple_spinner_dropdown_item, RuntimeParams.getCommonOpinions());
            etOpinion.setAdapter(adapter);
            etOpinion.setDropDownHeight(300);
            etOpinion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the suggestions on tap, but only when there are common opinions to
                    // show.
                    if(RuntimeParams.getCommonOpinions()!=null&&RuntimeParams.getCommonOpinions().size()>0)
                        etOpinion.showDropDown();
                }
            });

            tvNextStep = popView.findViewById(R.id.tvNextStep);

            tvNextPerson = popView.findViewById(R.id.tvNextPerson);
            btnRemind=popView.findViewById(R.id.btnRemind);
            // The remind button appears only when the login info's FlowRemind flag is "1". It
            // passes the record's fid and rid to the reminder screen.
            if(!TextUtils.isEmpty(RuntimeParams.getLoginInfoEntity().getFlowRemind())&&RuntimeParams.getLoginInfoEntity().getFlowRemind().equals("1")){
                btnRemind.setVisibility(View.VISIBLE);
                btnRemind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(acty,FlowRemindActivity.class);
                        intent.putExtra("fid",flowNextEntity.getFid());
                        intent.putExtra("rid",flowNextEntity.getRid());
                        acty.startActivity(intent);
                    }
                });
            }

            tvNoticePerson = popView.findViewById(R.id.tvNoticePerson);
            tvLabNextStep = popView.findViewById(R.id.tvLabNextStep);
            vAgree = popView.findViewById(R.id.vAgree);
            vOpinion = popView.findViewById(R.id.vOpinion);
            vNextStep = popView.findViewById(R.id.vNextStep);
            vNextPerson = popView.findViewById(R.id.vNextPerson);

            btnOk = popView.findViewById(R.id.btnOk);
            btnCancel = popView.findViewById(R.id.btnCancel);

            layoutSinpic=popView.findViewById(R.id.layoutSinpic);
            ivShow=popView.findViewById(R.id.ivShow);
            vSinpic=popView.findViewById(R.id.vSinpic);
            layoutInput=popView.findViewById(R.id.layoutInput);
            sLayoutSinpic=popView.findViewById(R.id.sLayoutSinpic);
            tvInput=popView.findViewById(R.id.tvInput);
            sTvSinpic=popView.findViewById(R.id.sTvSinpic);
            imgInput=popView.findViewById(R.id.imgInput);
            sImgSinpic=popView.findViewById(R.id.sImgSinpic);

            vSelectUrgency=popView.findViewById(R.id.vSelectUrgency);
            lySelectUrgency = popView.findViewById(R.id.lySelectUrgency);
            tvSelectUrgency = popView.findViewById(R.id.tvSelectUrgency);




            //如果意见隐藏
            if (flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().isOpinionHide()) {
                etOpinion.setVisibility(View.GONE);
                gvOpinionArr.setVisibility(View.GONE);
                vOpinion.setVisibility(View.GONE);
                // initViews runs later in this block and sets these views' visibility again by
                // step rights and opinion mode, so its settings can replace these.
                layoutSinpic.setVisibility(View.GONE);
            }
            //判断是否有优先级信息
            if(sendStatus!=null){
                vSelectUrgency.setVisibility(View.VISIBLE);
                lySelectUrgency.setVisibility(View.VISIBLE);
                tvSelectUrgency.setVisibility(View.VISIBLE);
                // An arrow drawable marks the priority as editable. Without edit rights the
                // compound drawables are cleared.
                if(isSelectUrgency){
                    Drawable drawable = ContextCompat.getDrawable(acty, R.mipmap.arrow_right);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    tvSelectUrgency.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }else {
                    tvSelectUrgency.setCompoundDrawables(null,null,null,null);
                }
            }else{
                vSelectUrgency.setVisibility(View.GONE);
                lySelectUrgency.setVisibility(View.GONE);
                tvSelectUrgency.setVisibility(View.GONE);
            }
            // The text is set even when the priority row is hidden.
            tvSelectUrgency.setText(selectUrgencyName+"");

            layoutSinpic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSignPage();
                }
            });
            ivShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no signature picture id yet, the tap is ignored. Otherwise a one-image
                    // viewer opens at index 0.
                    String picId=flowNextEntity.getPicId();
                    if(StringUtils.isEmpty(picId)) return;
                    String imgPath = BaseHttpRequestUtil.makeDownTableFileUrl(picId);
                    //查看大图
                    Intent intent = new Intent(acty, ImagesViewPagerActivity.class);
                    ArrayList<String> imgPaths = new ArrayList<String>();
                    imgPaths.add(imgPath);
                    intent.putStringArrayListExtra("imgPaths", imgPaths);
                    intent.putExtra("indexClicked", 0);
                    acty.startActivity(intent);
                }
            });

            // Full-width, wrap-content dialog anchored to the bottom with no margins.
            dialog = new BaseDialog.Builder(acty).setContentView(popView).setFillWidth(true).setMargin(0, 0, 0, 0).setFillHeight(false).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setGravity(Gravity.BOTTOM).create();
            dialog.setOnCancelListener(onCancelListener);
            // Binding after popView exists connects the @OnClick handler myOnClick to the views
            // inside the popup.
            ButterKnife.bind(this, popView);

            FlowDetailEntity.NowEntity nowEntity = flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow();
            if (nowEntity.getLstNoticeman() != null && nowEntity.getLstNoticeman().size() > 0) {
                // Prefills the notice persons from the current step, joined by commas.
                tvNoticePerson.setText(CommonTools.stringJoin(",", nowEntity.getLstNoticeman()));
            }
            // The first layout uses typed-opinion mode, since isHandwrittenSignature starts false.
            initViews(nowEntity);
            layoutInput.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Switches back to typed-opinion mode and reapplies visibility and selected
                    // states.
                    isHandwrittenSignature=false;
                    initViews(nowEntity);
                }
            });
            sLayoutSinpic.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Switches to signature mode and opens the signature page straight away, so
                    // the user need not tap again.
                    isHandwrittenSignature=true;
                    initViews(nowEntity);
                    openSignPage();
                }
            });
        }


        // The listener is removed before check() so that the programmatic check does not fire
        // radioGroupChanged with isClick=true. The direct call below passes false, which lets the
        // step's default opinion apply.
        rgAgree.setOnCheckedChangeListener(null);
        int resId = R.id.rbArgee;
        String strNextStep = "下一步";
        // In cancel mode the disagree branch is forced and the choice is hidden, so only disagree
        // steps can be used.
        if (isCancel) {
            rgAgree.setVisibility(View.GONE);
            resId = R.id.rbDisArgee;
            strNextStep = "确定";
        }

        btnOk.setText(strNextStep);
        rgAgree.check(resId);
        radioGroupChanged(resId, false);
        rgAgree.setOnCheckedChangeListener(onCheckedChangeListener);


        List<String> opinionArr = null;
        try {
            opinionArr = flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().getOpinionArr();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (opinionArr != null && opinionArr.size() >= 1) {
            // Tabs are built only while the layout has none, so repeated show() calls do not
            // duplicate them. The listener is still replaced every time.
            if(gvOpinionArr.getTabCount()==0){
                gvOpinionArr.removeAllTabs();
                for(String opinion:opinionArr){
                    TabLayout.Tab tab = gvOpinionArr.newTab();
                    View view = LayoutInflater.from(acty).inflate(R.layout.adapter_gv_opinion_arr_adapter,null);
                    TextView tvOpinion = view.findViewById(R.id.tvOpinion);
                    tvOpinion.setText(opinion+"");
                    tab.setCustomView(view);
                    gvOpinionArr.addTab(tab, false);
                }
            }
            // Clearing first stops listeners from piling up across show() calls.
            gvOpinionArr.clearOnTabSelectedListeners();
            gvOpinionArr.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    View view = tab.getCustomView();
                    if (view != null) {
                        // Only acts when the tab's custom view itself is a TextView. It then
                        // highlights the tab and copies its text into the opinion box.
                        if (view instanceof TextView) {
                            TextView tvOpinion = (TextView) view;
                            String name = tvOpinion.getText().toString();
                            tvOpinion.setTextColor(ContextCompat.getColor(acty, R.color.white));
                            view.setBackgroundResource(R.drawable.shope_srtoke_label_select);
                            etOpinion.setText(name+"");
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View view = tab.getCustomView();
                    if (view != null) {
                        if (view instanceof TextView) {
                            TextView tvOpinion = (TextView) view;
                            tvOpinion.setTextColor(ContextCompat.getColor(acty, R.color.rtp_lightgray));
                            view.setBackgroundResource(R.drawable.shope_srtoke_label_no_select);
                        }
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } else {
            // Without server-provided quick opinions, the tab strip stays hidden.
            gvOpinionArr.setVisibility(View.GONE);
        }


        dialog.show();
    }
    /**
     * Builds the signature URL from the table id, record id and current step. If building it
     * throws or gives an empty URL, nothing opens. The page is started for a result under
     * SIGNATURE_REQUEST_CODE.
     */
    private void openSignPage(){
        if(acty==null) return;
        String url= null;
        try {
            url = BaseHttpRequestUtil.signatureForwardUrl(flowNextEntity.getTid(), flowNextEntity.getRid(), flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().getStep());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(StringUtils.isEmpty(url)) return;
        Intent intent=new Intent(acty, BaseTXWebActivity.class);
        LogUtil.e("sasfas 签章url= "+url);
        intent.putExtra("url",url);
        acty.startActivityForResult(intent,SIGNATURE_REQUEST_CODE);
    }

    /**
     * Used only for user-driven changes. show() attaches it after the programmatic check.
     */
    RadioGroup.OnCheckedChangeListener onCheckedChangeListener=new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            radioGroupChanged(checkedId, true);
        }
    };

    /**
     * Applies an agree/disagree choice. It clears the previous selection, then takes element 0 of
     * the matching step list as the default step and fills in its executors and opinion. With an
     * empty list it shows a toast and returns, leaving step and executor blank, which check()
     * later rejects.
     */
    private void radioGroupChanged(int checkedId, boolean isClick) {
        boolean isAgree = checkedId == R.id.rbArgee ? true : false;
        String agreeDefaultOpintion = "同意";
        String disAgreeDefaultOpinion = "不同意";
        resetSelectedStepInfo();//重置选择数据
        FlowDetailEntity.StepInfo stepInfo = null;
        if (isAgree) {
            if (lstAgreeSteps == null || lstAgreeSteps.size() <= 0) {
                acty.showToastShort("未配置肯定下一步，请联系管理员");
                return;
            }
            stepInfo = lstAgreeSteps.get(0);
        } else {
            if (lstDisagreeSteps == null || lstDisagreeSteps.size() <= 0) {
                acty.showToastShort("未配置否定下一步，请联系管理员");
                return;
            }
            stepInfo = lstDisagreeSteps.get(0);
        }
        // Clears the opinion so the previous branch's default text does not carry over.
        etOpinion.setText("");
        if (stepInfo != null) {
            flowNextEntity.setNextStep(stepInfo.getStepnum());
            tvNextStep.setText(stepInfo.getStepname());
            lastSelStepName=stepInfo.getStepname();
            // Default executors are joined with commas. If there are none, a single candidate is
            // filled in automatically. With two or more candidates and no default, the field stays
            // blank until the user picks.
            if (stepInfo.getDefaultstepman() != null && stepInfo.getDefaultstepman().size() > 0) {
                String stepmans = CommonTools.stringJoin(",", stepInfo.getDefaultstepman());
                tvNextPerson.setText(stepmans);
            } else if (stepInfo.getStepman() != null && stepInfo.getStepman().size() == 1) {
                tvNextPerson.setText(stepInfo.getStepman().get(0));
            }
            if (stepInfo.getStepman() != null && stepInfo.getStepman().size() > 0) {
                for (String step : stepInfo.getStepman()) {
                    lstSelectedStepPersonEntity.add(new CommonNameAndIdEntity(step,step));
                }
            }
            this.isMulti = stepInfo.isMultiperson();
            // The step's own default opinion applies only on the programmatic call from show(). A
            // user switch instead falls through to the generic "同意"/"不同意" text below.
            if(!isClick&&!TextUtils.isEmpty(stepInfo.getDefaultOpinion()))
                etOpinion.setText(stepInfo.getDefaultOpinion());

            if(StringUtils.isEmpty(etOpinion.getText().toString()))
                etOpinion.setText(isAgree ? agreeDefaultOpintion : disAgreeDefaultOpinion);
        } else {
            if (acty instanceof BaseActivity) {
                acty.showSnackbarShort("没有配置步骤信息，请联系管理员");
            }
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * 点击处理
     *
     * @param view
     */
    @OnClick({R2.id.btnOk, R2.id.btnCancel, R2.id.tvNextPerson, R2.id.tvNoticePerson, R2.id.tvNextStep, R2.id.tvSelectUrgency})
    public void myOnClick(View view) {
        // Handles the taps bound through ButterKnife. The R2 ids in the annotation are compared
        // here as R ids.
        int viewId = view.getId();

        if (viewId == R.id.btnOk) {
            String strErrorInfo = check();
            if (!TextUtils.isEmpty(strErrorInfo)) {
                acty.showToastShort(strErrorInfo);
                return;
            }
            // The displayed texts are copied as the values to send, so persons are comma-joined
            // names.
            flowNextEntity.setNextPerson(this.tvNextPerson.getText().toString());
            flowNextEntity.setNoticePerson(this.tvNoticePerson.getText().toString());
            flowNextEntity.setOpinion(this.etOpinion.getText().toString());
            // Agree and end-user flags are sent as "1" or "0".
            flowNextEntity.setIsAgree(rbArgee.isChecked() ? "1" : "0");
            flowNextEntity.setIsEndUser(!flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().isBenduser() ?
                    "0" : "1");

            BaseActivity activity=acty;
            activity.showLoadingDialog();
            // The request is disposed automatically when the activity reaches ON_DESTROY. The
            // dialog is dismissed right after subscribing, without waiting for the response. The
            // loading dialog shown on the activity is closed in onComplete.
            BaseHttpRequsetUtisV3.mobileFlowNext( flowNextEntity,mapTableData,isHandwrittenSignature,selectUrgencyType,fup_flag)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ApiObserver<ResEnv<TableEntity>>() {
                        @Override
                        protected boolean handleError(AppException e) {
                            // Shows the server error message as a toast.
                            if(activity!=null)
                                activity.showToastShort(e.getMsg()+"");
                            return false;
                        }
                        @Override
                        public void onNext(ResEnv<TableEntity> resEnvise) {
                            if (listener != null) {
                                // Gives the response to the caller, then clears the opinion so a
                                // reused dialog starts empty.
                                listener.onOkPressed(resEnvise);
                            }
                            etOpinion.setText("");
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            if(activity!=null)activity.dismissLoadingDialog();
                        }
                    });

            dismiss();
        } else if (viewId == R.id.btnCancel) {
            dismiss();
        } else if (viewId == R.id.tvNextPerson) {//选择下一步执行人
            // This dialog is rebuilt whenever resetSelectedStepInfo nulls it, so it always gets
            // the current step's candidates and isMulti.
            if (selectNextRoleUserDialog == null) {
                selectNextRoleUserDialog = new SelectRoleUserNewDialog(acty, lstSelectedStepPersonEntity, isMulti, "执行人");
                selectNextRoleUserDialog.setInitSelectedNames(tvNextPerson.getText().toString());
                selectNextRoleUserDialog.setOnOkClicked(new SelectRoleUserNewDialog.OnOkClicked() {
                    @Override
                    public void onOkClicked(Map<String, MySectionEntity> mapCheckedRecords) {
                        mapNextUser.clear();
                        if (mapCheckedRecords != null && mapCheckedRecords.size() > 0) {
                            StringBuffer sb = new StringBuffer();
                            for (String key : mapCheckedRecords.keySet()) {
                                String name=key;
                                LoginInfoEntity entity = RuntimeParams.getLoginInfoEntity();
                                if(entity!=null) {
                                    String showDepPost = entity.getShowdeptandpost();
                                    String regex = entity.getDelimiter();
                                    // When the login info asks to show department and post, and a
                                    // delimiter is set, the text before the first delimiter match
                                    // is kept as the name. The delimiter is used as a regular
                                    // expression. For example, "userA-Sales-Lead" with "-" gives
                                    // "userA".
                                    if(!StringUtils.isEmpty(showDepPost)&&!StringUtils.isEmpty(regex)){
                                        if(showDepPost.equals("1")){//表示显示部门岗位并需要对name处理
                                            try {
                                                name = name.split(regex)[0];
                                            }catch (Exception e){ e.printStackTrace();}
                                        }
                                    }
                                }
                                sb.append(name);
                                sb.append(",");
                                // Two picks that trim to the same name both appear in the text,
                                // but the map keeps only the later one.
                                mapNextUser.put(name, mapCheckedRecords.get(key));
                            }
                            if (sb.length() > 0) {
                                // Drops the trailing comma, so "a,b," becomes "a,b".
                                sb.setLength(sb.length() - 1);
                            }
                            tvNextPerson.setText(sb.toString());
                        } else {
                            tvNextPerson.setText("");
                        }
                    }
                });
            }
            selectNextRoleUserDialog.setMapCheckRecords(mapNextUser);
            selectNextRoleUserDialog.show();
        } else if (viewId == R.id.tvNoticePerson) {//选择知会人
            if (selectNoticeRoleUserDialog == null) {
                // Created once and never reset, so earlier notice picks persist across step
                // changes.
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
        } else if (viewId == R.id.tvNextStep) {
            // Created once. Its rows are replaced below on every tap to match the agree/disagree
            // choice.
            if (nextStepPickDialog == null) {
                nextStepPickDialog = new PickDialog(acty, lstAgreeStepNames, new PickDialog.MySingleOnItemClickListener() {
                    @Override
                    public void onItemClick(CommonNameAndIdEntity checkedRecord) {
                        // Picking the step already shown returns early, so its executor choices
                        // are not wiped.
                        if(checkedRecord.getName().equals(lastSelStepName)) return;
                        resetSelectedStepInfo();
                        flowNextEntity.setNextStep(checkedRecord.getId());
                        tvNextStep.setText(checkedRecord.getName());
                        lastSelStepName=checkedRecord.getName();
                        //找到选择的步骤
                        List<FlowDetailEntity.StepInfo> steps = flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNext();
                        // Looks up the full step record by step number in the unsplit next-step
                        // list. The default executors and candidates are filled as in
                        // radioGroupChanged, but no default opinion is applied.
                        for (FlowDetailEntity.StepInfo info : steps) {
                            if (info.getStepnum().equals(checkedRecord.getId())) {
                                //填写默认的步骤和人员进去
                                if (info.getDefaultstepman() != null && info.getDefaultstepman().size() > 0) {
                                    String stepmans = CommonTools.stringJoin(",", info.getDefaultstepman());
                                    tvNextPerson.setText(stepmans);
                                } else if (info.getStepman() != null && info.getStepman().size() == 1) {
                                    tvNextPerson.setText(info.getStepman().get(0));
                                }
                                //保存选择步骤的执行人信息
                                if (info.getStepman() != null && info.getStepman().size() > 0) {
                                    for (String step : info.getStepman()) {
                                        lstSelectedStepPersonEntity.add(new CommonNameAndIdEntity(step,step));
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
            if (rbArgee.isChecked()) {
                nextStepPickDialog.setData(lstAgreeStepNames);
            } else {
                nextStepPickDialog.setData(lstDisagreeStepNames);
            }

            nextStepPickDialog.show();
        } else if (viewId == R.id.tvSelectUrgency) {
            // Does nothing without edit rights. With no options it shows a toast and creates no
            // dialog.
            if(!isSelectUrgency) return;
            if (selectUrgencyDialog == null) {
                if(status==null||status.size()<1)
                {
                    acty.showToastShort("没有优先级选项");
                    return;
                }
                selectUrgencyDialog = new SelectUrgencyDialog(acty, status, new SelectUrgencyDialog.OnSelectUrgencyListener() {
                    @Override
                    public void select(String tag,String type) {
                        // Stores the chosen tag and type. The type is what goes with the submit
                        // request.
                        tvSelectUrgency.setText(tag+"");
                        selectUrgencyType=type;
                        selectUrgencyName=tag;
                    }
                });
            }

            selectUrgencyDialog.showDialog();
        }
    }

    /**
     * Returns an empty string when the input is valid, otherwise one message. The first group
     * reports the first problem in this order: executor, step, opinion. The signature rules run
     * afterwards and can overwrite it. For example, in signature mode with no picture and no
     * executor, the result is "请手写签章".
     */
    private String check() {

        String err = "";

        if (TextUtils.isEmpty(tvNextPerson.getText().toString())) {
            err = "下一步执行人不能为空";
        } else if (TextUtils.isEmpty(tvNextStep.getText().toString())) {
            err = "下一步不能为空";
        } else if (!(isHandwrittenSignature && flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().isOpinionNeedSignPic())
                && flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().getStepact().isOpinionable()
                && flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().isOpinionNotNull()
                && TextUtils.isEmpty(etOpinion.getText().toString())) {
            err = "意见不能为空";
        }
        // On steps that need a signature picture, signature mode requires a stored picture id.
        // Typed mode repeats the required-opinion check.
        if(flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().isOpinionNeedSignPic()){
            if(isHandwrittenSignature){
                if(TextUtils.isEmpty(flowNextEntity.getPicId())){
                    err="请手写签章";
                }
            }else {
                if (flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().getStepact().isOpinionable()
                        && flowNextEntity.getFlowDetailEntity().getFlowStepInfo().getNow().isOpinionNotNull()
                        && TextUtils.isEmpty(etOpinion.getText().toString())) {
                    err = "意见不能为空";
                }
            }
        }

        return err;
    }

    /**
     * Clears every trace of the chosen step: candidates, displayed step and executors, the step
     * number on the entity, picked executors and the last picked step name. It also discards the
     * executor dialog so the next one is built with fresh candidates.
     */
    private void resetSelectedStepInfo() {
        lstSelectedStepPersonEntity.clear();
        tvNextPerson.setText("");//清空当前下一步执行人数据
        this.tvNextStep.setText("");//下一步显示数据
        flowNextEntity.setNextStep("");//清空下一步的步骤Num
        mapNextUser.clear();//选择的下一步执行人列表
        this.selectNextRoleUserDialog = null;//每次都重新new新对象给他
        lastSelStepName="";
    }


    //下一步信息
    private PickDialog nextStepPickDialog;//下一步选择对话框
    private SelectRoleUserNewDialog selectNextRoleUserDialog, selectNoticeRoleUserDialog;
    private SelectUrgencyDialog selectUrgencyDialog;//优先级选择对话框
    /**
     * Whether the executor selector allows several picks, taken from the chosen step.
     */
    private boolean isMulti;//默认是否多选初始化为false
    /**
     * Name of the step shown now. The picker uses it to ignore re-picking the same step.
     */
    private String lastSelStepName;
    /**
     * Stores the signature picture id on the entity and refreshes the thumbnail.
     */
    public void setPicId(String picId) {
        flowNextEntity.setPicId(picId);
        setImageUrl();
    }

    private void setImageUrl(){
        // Before show() has built the view only the id is kept, and no image is loaded here.
        if(this.ivShow==null) return;
        String url = BaseHttpRequestUtil.makeDownTableFileUrl(flowNextEntity.getPicId());
        // Loads the picture with the rounded-corner options from the constructor.
        Glide.with(acty).load(new GlideUrlWithoutSession(url)).apply(options).into(ivShow);
    }
    /**
     * true  S签章
     * false 输入
     */
    boolean isHandwrittenSignature=false;
    /**
     * Applies the current opinion mode and the step's rights to the views. It runs at first show
     * and on each mode switch. The selected states mark the active mode tab. The sign-picture
     * branch runs last, so its visibility settings replace those from the opinionable check.
     */
    private void initViews(FlowDetailEntity.NowEntity nowEntity){
        tvInput.setSelected(!isHandwrittenSignature);
        imgInput.setSelected(!isHandwrittenSignature);
        sTvSinpic.setSelected(isHandwrittenSignature);
        sImgSinpic.setSelected(isHandwrittenSignature);
        //判断是否可以审批
        if (!nowEntity.getStepact().isApprovalable()) {
            rgAgree.setVisibility(View.GONE);
            vAgree.setVisibility(View.GONE);
        }
        //判断是否可以输入手写意见
        if (!nowEntity.getStepact().isOpinionable()) {
            etOpinion.setVisibility(View.GONE);
            gvOpinionArr.setVisibility(View.GONE);
            vOpinion.setVisibility(View.GONE);
        }
        //判断是否需要显示手写签章意见
        if(nowEntity.isOpinionNeedSignPic()){
            // The mode switch appears only on steps that need a signature picture. Signature mode
            // shows the picture row in place of the opinion box and quick tabs.
            selectYJLX.setVisibility(View.VISIBLE);
            if(isHandwrittenSignature){
                //显示签章
                layoutSinpic.setVisibility(View.VISIBLE);
                vSinpic.setVisibility(View.VISIBLE);
                etOpinion.setVisibility(View.GONE);
                gvOpinionArr.setVisibility(View.GONE);
                vOpinion.setVisibility(View.VISIBLE);
            }else {
                //显示输入
                layoutSinpic.setVisibility(View.GONE);
                vSinpic.setVisibility(View.GONE);
                etOpinion.setVisibility(View.VISIBLE);
                gvOpinionArr.setVisibility(View.VISIBLE);
                vOpinion.setVisibility(View.VISIBLE);
            }


        }else{
            layoutSinpic.setVisibility(View.GONE);
            vSinpic.setVisibility(View.GONE);
        }
    }
}
