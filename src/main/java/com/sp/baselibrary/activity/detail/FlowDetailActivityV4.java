/*
 * Shows one workflow record and lets the user act on it. loadData fetches the detail into
 * flowDetailEntity and shows any notice dialogs. addFragment then builds one table fragment per
 * tab, initBtns fills the step's action buttons and showMenu fills the top-right icons and the
 * "more" menu. Every action button goes through handleMoreAction to a dialog or a server call; on
 * success the screen either reloads through refresh, which re-runs loadData, or finishes with
 * RESULT_OK. The fields fid, rid, tid and flowNextEntity are shared by all of these steps, and
 * save can replace rid, tid and fid with values from the server. Signature pictures come back
 * through onActivityResult and are pushed into flowNextEntity and the open dialog.
 */
package com.sp.baselibrary.activity.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.BaseApplication;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseTXWebActivity;
import com.sp.baselibrary.activity.detail.fragmentV2.FlowMapDetailFragment;
import com.sp.baselibrary.activity.detail.fragmentV2.TableDetailFragmentV2;
import com.sp.baselibrary.activity.detail.fragmentV2.TableDetailMainFragmentV2;
import com.sp.baselibrary.activity.detail.fragmentV2.TableDetailSubFragmentV2;
import com.sp.baselibrary.adapter.FlowRemindAdapter;
import com.sp.baselibrary.customview.AddCollectDialog;
import com.sp.baselibrary.customview.AdditionalSignatureDialog;
import com.sp.baselibrary.customview.FlowBackDialog;
import com.sp.baselibrary.customview.FlowCommentaryDialog;
import com.sp.baselibrary.customview.FlowDelegateDialog;
import com.sp.baselibrary.customview.FlowNextDialog;
import com.sp.baselibrary.customview.FlowShareDialog;
import com.sp.baselibrary.customview.FlowTerApplyDialog;
import com.sp.baselibrary.customview.HandleAdditionalSignerNextDialog;
import com.sp.baselibrary.customview.RandomBackDialog;
import com.sp.baselibrary.customview.RandomFlowAssistDialog;
import com.sp.baselibrary.customview.RandomFlowNextDialog;
import com.sp.baselibrary.customview.TipDialog;
import com.sp.baselibrary.customview.popmenudialog.PopItemAction;
import com.sp.baselibrary.customview.popmenudialog.PopMenuDialog;
import com.sp.baselibrary.db.table.UseractionStat;
import com.sp.baselibrary.entity.BackInfo;
import com.sp.baselibrary.entity.ConditionFieldEntity;
import com.sp.baselibrary.entity.CustomBtnEntity;
import com.sp.baselibrary.entity.FlowBtnEntity;
import com.sp.baselibrary.entity.FlowDetailEntity;
import com.sp.baselibrary.entity.FlowEntity;
import com.sp.baselibrary.entity.FlowNextEntity;
import com.sp.baselibrary.entity.FlowRemindEntity;
import com.sp.baselibrary.entity.IucpInfo;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.ShareInfoEntity;
import com.sp.baselibrary.entity.TableRecordEntity;
import com.sp.baselibrary.entity.jsbridgeentity.TableEntity;
import com.sp.baselibrary.enums.ActType;
import com.sp.baselibrary.enums.InfoType;
import com.sp.baselibrary.enums.StepAct;
import com.sp.baselibrary.iucp.entity.IucpLoginEntity;
import com.sp.baselibrary.iucp.entity.IucpTokenEntity;
import com.sp.baselibrary.iucp.entity.IucpUsername;
import com.sp.baselibrary.iucp.entity.NewIucpUsername;
import com.sp.baselibrary.iucp.tools.DragFloatActionButton;
import com.sp.baselibrary.iucp.tools.IucpUtils.IucpUtils;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.rxrelay3.utils.RxJavaUtils;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FlowDetailBtnAddTools;
import com.sp.baselibrary.tools.FlowDetailManagement;
import com.sp.baselibrary.tools.URLEncoderUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The fields acty and ivBack, the loading dialog and the toast and snackbar helpers are not
 * declared here, so they come from BaseActivity. BaseActivity calls getContentView and init.
 */
public class FlowDetailActivityV4 extends BaseActivity {

    /**
     * Intent extra keys. init reads them, and addFragment copies them into the flow map fragment's
     * arguments. save writes ARG_ISRANDOMFLOW back into the intent.
     */
    public static final String ARG_FLOW_NAME = "flowName";
    public static final String ARG_FLOW_TITLE = "flowTitle";

    /**
     * ARG_FLOW_MSGSENDER holds the chat sender name that getIucpUsername looks up before sharing
     * to chat.
     */
    public static final String ARG_ISRANDOMFLOW = "israndomflow";
    public static final String ARG_FLOW_MSGSENDER = "arg_flow_msgsender";

    /**
     * Holds one fragment per tab, in the order of getTabVal, with index 0 the main table. The
     * getAllCodes maps are merged in this order with putAll, so a key repeated in a later fragment
     * overwrites the earlier value. For example, if the main fragment and the second fragment both
     * return key "x", the second fragment's value is sent.
     */
    protected List<TableDetailFragmentV2> lstFragments = new ArrayList<>();
    /**
     * Filled with each tab's cnname alongside lstFragments and cleared with it in addFragment and
     * refresh.
     */
    protected List<String> lstTitles = new ArrayList<>();

    /**
     * Set in addFragment for each sub tab. It holds the first value of the main record field whose
     * enfield equals the tab's main_relatefield, or "" when that field has no values. It goes into
     * every fragment's arguments as "relateFieldValue".
     */
    protected String relateFieldValue;

    /**
     * These start from the intent extras. addFragment replaces tid with the first tab's id, and a
     * successful save can replace rid, tid and, for random flows, fid. Every server call reads the
     * current values.
     */
    protected String fid;
    protected String rid;
    protected String tid;
    /**
     * Read from the intent and handed unchanged to both FlowNextDialog instances.
     */
    protected String fup_flag;


    /**
     * The "ACT" intent extra. Only the exact value "CREATE" makes isNewRecord true, and only
     * "DETAIL" starts isReadOnly as true. A null act leaves both false.
     */
    protected String act;
    protected boolean isNewRecord = false;
    /**
     * Starts from act but is overwritten in loadData by the current step's editability whenever
     * the step has a stepact. Every fragment receives it as "isReadonly".
     */
    protected boolean isReadOnly = true;
    /**
     * A new menu dialog is built on each tap of the "more" icon, so its items always reflect the
     * latest flowDetailEntity.
     */
    PopMenuDialog dialog;

    /**
     * Shown only when the detail carries a non-empty custom button list. Each cell is a button
     * backed by CustomBtnBaseAdapter.
     */
    @BindView(R.id.gridViewCustom)
    protected GridView gridViewCustom;

    /**
     * Created on the first "共享" tap and then reused. isAllowSms is fixed at that first creation,
     * and refresh does not clear this dialog.
     */
    private FlowShareDialog flowShareDialog;

    /**
     * The bar holding the step action buttons. initBtns sets its visibility, and several button
     * kinds force it visible even for a Detail step.
     */
    @BindView(R.id.llBtns)
    protected LinearLayout llBtns;
    private CustomBtnBaseAdapter adapter;

    /**
     * The container for every table fragment and the optional flow map fragment. addFragment uses
     * its id to find old fragments to remove.
     */
    @BindView(R.id.layoutFragments)
    LinearLayout layoutFragments;
    /**
     * The top-right area. showMenu clears and refills it with the collect, flow map and "more"
     * icons.
     */
    @BindView(R.id.llRight)
    LinearLayout llRight;

    /**
     * The floating annotation button. It is shown only when the step's btnAnnotation is "1", and
     * tapping it opens FlowCommentaryDialog.
     */
    @BindView(R.id.dragFloatActionButton)
    DragFloatActionButton dragFloatActionButton;

    ImageButton collectButt;
    /**
     * A null value means no collect icon is shown and taps are ignored. 0 means not collected, so
     * a tap opens AddCollectDialog. Any other value is the id that delCollect sends to remove the
     * collection.
     */
    private Integer collectId;
    PopMenuDialog flowBtnDialog;

    private AdditionalSignatureDialog additionalSignatureDialog;

    /**
     * 添加签字请求码
     */
    public static int FLOW_NEXT_SIGNATURE_REQUEST_CODE = 1118465;

    /**
     * 否定操作签字请求码
     */
    public static int FLOW_CANCE_SIGNATURE_REQUEST_CODE = 1118466;

    private String subpassv;
    /**
     * passv and subpassv are read from the intent and forwarded to getFlowDetailWithPar on every
     * load. customClick's "pass" type supplies them for a newly opened record.
     */
    private String passv; //自动传的值

    /**
     * Set to true after a successful save and cleared by refresh. If the next or cancel dialog is
     * dismissed while this is true, the screen reloads so the saved data is shown.
     */
    protected boolean isSaved;

    /**
     * When both shareOpinion and sender are non-empty, init opens a reminder dialog that shows
     * them.
     */
    private String shareOpinion;

    private String sender; //提醒人

    /**
     * When empty, getIucpUsername skips the user lookup and shares to chat with an empty sender.
     */
    private String msgsender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //去掉 状态栏头部
        isShowCustomStatusBarElevation = false;

        // isShowCustomStatusBarElevation is set before super.onCreate so the value is already in
        // place while the base class runs its creation code.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        // The layout that holds the views bound here with @BindView.
        return R.layout.activity_flow_detail_v4;
    }

    @Override
    protected void init() {
        // Shows the attachment guide page under the label "guide". alwaysShow(false) lets the
        // guide library skip the page once it has been shown for that label.
        // setEverywhereCancelable(false) means only the IvKnow view closes it.
        NewbieGuide.with(this)//传入activity
                .setLabel("guide")
                .alwaysShow(false)//总是显示，调试时可以打开
                .addGuidePage(GuidePage.newInstance()
                                .setEverywhereCancelable(false)//是否点击任意地方跳转下一页，默认true
                                .setLayoutRes(R.layout.guide_page, R.id.IvKnow)//引导页布局，点击跳转下一页或消失的view的id
                                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                    @Override
                                    public void onLayoutInflated(View view, Controller controller) {
                                        // Puts the attachment image into the guide page's IvGuide
                                        // view once the page layout is inflated.
                                        ImageView imageView = view.findViewById(R.id.IvGuide);
                                        imageView.setImageResource(R.mipmap.guide_attach);
                                    }
                                })
                )
                .show();


        // Subscribed once for the life of the activity and disposed at ON_DESTROY. refresh does
        // not re-register it.
        registerConditionFieldObservable();
        // These extras are read only here. The values that save later writes back into the intent
        // are seen only if init runs again.
        fid = getIntent().getStringExtra("fid");
        rid = getIntent().getStringExtra("rid");
        tid = getIntent().getStringExtra("tid");
        fup_flag = getIntent().getStringExtra("fup_flag");
        msgsender = getIntent().getStringExtra(ARG_FLOW_MSGSENDER);

        act = getIntent().getStringExtra("ACT");
        subpassv = getIntent().getStringExtra("subpassv");
        passv = getIntent().getStringExtra("passv");
        sender = getIntent().getStringExtra("sender");
        shareOpinion = getIntent().getStringExtra("shareOpinion");

        // Defaults to false. It changes the tid sent by loadData, the buttons built by initBtns
        // and the branch taken for action 100.
        isRandomflow = getIntent().getBooleanExtra(ARG_ISRANDOMFLOW, false);
        flowTitle = getIntent().getStringExtra(ARG_FLOW_TITLE);
        flowName = getIntent().getStringExtra(ARG_FLOW_NAME);

        // Both flags come from exact string matches on act, and isReadOnly is refined again after
        // the detail loads.
        isNewRecord = "CREATE".equals(act);
        isReadOnly = "DETAIL".equals(act);

        // The single object shared by every action dialog. It must exist before loadData, because
        // addFragment later sets its tid and detail through initFlowNextEntity, and the signature
        // results set its picture id.
        flowNextEntity = new FlowNextEntity();
        flowNextEntity.setFid(fid);
        flowNextEntity.setRid(rid);

        loadData();
        // When this activity is the root of its task, the app's main route is opened before
        // finishing, so the user lands on the main screen instead of leaving the app. onKeyDown
        // applies the same rule to the Back key.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTaskRoot()) {
                    ARouter.getInstance().build("/spmobile/main").navigation();
                }
                finish();
            }
        });

        // The reminder text is shown only when both values are present. This three-argument
        // showDialog does not trigger the flow remind lookup.
        if (!TextUtils.isEmpty(sender) && !TextUtils.isEmpty(shareOpinion)) {
            showDialog("流程提醒", shareOpinion, sender);
        }

        // The commentary dialog is built on the first tap with an empty OK listener and then
        // reused with the same flowNextEntity object.
        dragFloatActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flowCommentaryDialog == null) {
                    flowCommentaryDialog = new FlowCommentaryDialog(FlowDetailActivityV4.this, flowNextEntity, new FlowCommentaryDialog.OnOkPressedListener() {
                        @Override
                        public void onOkPressed(String result) {
                        }
                    });
                }
                flowCommentaryDialog.show();

            }
        });
    }


    /**
     * Fetches the record for fid and rid. When isRandomflow is true the literal "412" is sent in
     * place of tid. The subscription is disposed at ON_DESTROY, so a late response cannot touch a
     * destroyed screen. The loading dialog is shown here and dismissed in onComplete.
     */
    protected void loadData() {
        showLoadingDialog();
        BaseHttpRequsetUtisV3.getFlowDetailWithPar(fid, rid, isRandomflow ? "412" : tid, passv, subpassv)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<FlowDetailEntity>>() {
                    @Override
                    public void onNext(ResEnv<FlowDetailEntity> resEnvFlowDetailEntity) {
                        // Each load replaces the stored detail. A null content returns early,
                        // which leaves the fragments, buttons and menu from the previous load, or
                        // none on the first load.
                        flowDetailEntity = resEnvFlowDetailEntity.getContent();
                        if (flowDetailEntity == null) {
                            return;
                        }
                        // The condition fields are stored in the process-wide RuntimeParams, so
                        // code outside this activity reads the set from the latest load.
                        RuntimeParams.setConditionFields(flowDetailEntity.getConditionFields());

                        // The custom button grid is built fresh from this load. With no list, or
                        // an empty one, the grid is hidden and the old adapter stays unused.
                        if (flowDetailEntity != null && flowDetailEntity.getCustomBtnList() != null && flowDetailEntity.getCustomBtnList().size() > 0) {
                            gridViewCustom.setVisibility(View.VISIBLE);
                            adapter = new CustomBtnBaseAdapter(flowDetailEntity.getCustomBtnList());
                            gridViewCustom.setAdapter(adapter);
                        } else {
                            gridViewCustom.setVisibility(View.GONE);
                        }


                        // Without step info, no title, notices or editability update happen, but
                        // addFragment still runs below.
                        if (flowDetailEntity != null && flowDetailEntity.getFlowStepInfo() != null) {
                            if (flowDetailEntity.getFlowStepInfo().getNow().getStepact() != null) {
                                // Step editability overrides the read-only flag from act. For
                                // example, act "DETAIL" with an editable stepact ends with
                                // isReadOnly false.
                                isReadOnly = !flowDetailEntity.getFlowStepInfo().getNow().getStepact().isEditable();
                            }

                            // The screen title becomes the current step's name.
                            setTitleText(flowDetailEntity.getFlowStepInfo().getNow().getStepname());

                            // The current step's common opinions are stored in RuntimeParams for
                            // the opinion dialogs to read.
                            RuntimeParams.setCommonOpinions(flowDetailEntity.getFlowStepInfo().getNow().getLstCommonOpinions());

                            // When a Notice object exists, its back, assign, add-sign and
                            // termination parts each open their own dialog, so several can stack.
                            // Otherwise the back info, add-sign notice and cancel info kept
                            // directly on the step info are used.
                            if (flowDetailEntity.getFlowStepInfo().getNotice() != null) {
                                FlowDetailEntity.Notice notice = flowDetailEntity.getFlowStepInfo().getNotice();


                                // A back notice shows the sender and remark through the string
                                // resources. The OK button of this four-argument showDialog also
                                // runs showFlowRemind.
                                if (notice.getBackNotice() != null) {
                                    BackInfo backNotice = flowDetailEntity.getFlowStepInfo().getNotice().getBackNotice();
                                    String remark = backNotice.getRemark();
                                    String msg1 = getResources().getString(R.string.flow_back_content1, backNotice.getSender());
                                    String msg2 = getResources().getString(R.string.flow_back_content2, remark);
                                    showDialog("流程回退提示", msg1, msg2, remark);
                                }

                                // An assign notice shows the assigner and the reason, with the
                                // reason copyable.
                                if (notice.getAssignNotice() != null) {
                                    BackInfo assignNotice = notice.getAssignNotice();
                                    String remark = assignNotice.getRemark();
                                    String msg1 = "委托人：" + assignNotice.getSender();
                                    String msg2 = "委托原因：" + assignNotice.getRemark();
                                    showDialog("流程委托提示", msg1, msg2, remark);
                                }

                                // An add-sign notice shows the signer and the note, with the note
                                // copyable.
                                if (notice.getAddSignNotice() != null) {
                                    BackInfo addSignNotice = notice.getAddSignNotice();
                                    String remark = addSignNotice.getRemark();
                                    String msg1 = "加签人：" + addSignNotice.getSender();
                                    String msg2 = "加签说明：" + addSignNotice.getRemark();
                                    showDialog("流程加签提示", msg1, msg2, remark);
                                }


                                // A termination application opens a dialog where the user either
                                // agrees or disagrees. Both choices require a non-empty opinion
                                // before handleTer runs.
                                if (notice.getTerNotice() != null) {
                                    BackInfo terNotice = flowDetailEntity.getFlowStepInfo().getNotice().getTerNotice();

                                    FlowTerApplyDialog tipDialog = new FlowTerApplyDialog(acty);
                                    tipDialog.setContent("申请人：" + terNotice.getSender(), "申请原因：" + terNotice.getRemark());
                                    tipDialog.getBtnLeft().setText("同意");
                                    tipDialog.getBtnRight().setText("不同意");
                                    tipDialog.getBtnLeft().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // An empty opinion only shows a toast and leaves the
                                            // dialog open. A non-empty one sends agree=1 and
                                            // closes it.
                                            if (TextUtils.isEmpty(tipDialog.getEditText().getText().toString())) {
                                                showToastShort("请输入同意的意见");
                                            } else {
                                                handleTer(true, tipDialog.getEditText().getText().toString());
                                                tipDialog.dismiss();
                                            }
                                        }
                                    });
                                    tipDialog.getBtnRight().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The same check applies to the disagree path, which
                                            // sends agree=0.
                                            if (TextUtils.isEmpty(tipDialog.getEditText().getText().toString())) {
                                                showToastShort("请输入不同意的意见");
                                            } else {
                                                handleTer(false, tipDialog.getEditText().getText().toString());
                                                tipDialog.dismiss();
                                            }
                                        }
                                    });
                                    tipDialog.show();
                                }
                            } else {

                                //弹窗显示回退的原因内容
                                BackInfo backInfo = flowDetailEntity.getFlowStepInfo().getBackInfo();
                                // When back info is present, the remind lookup waits until its
                                // dialog is confirmed. Without back info, showFlowRemind runs at
                                // once.
                                if (backInfo != null) {
                                    TipDialog tipDialog = new TipDialog(acty);
                                    tipDialog.setIcon(R.mipmap.icon_tip_yellow);
                                    tipDialog.setTitle("流程回退提示");
                                    tipDialog.setContent(getResources().getString(R.string.flow_back_content1, backInfo.getSender()));
                                    tipDialog.getTvContent2().setVisibility(View.VISIBLE);
                                    tipDialog.getTvContent2().setText(getResources().getString(R.string.flow_back_content2, backInfo.getRemark()));
                                    // The copy icon appears only when there is a remark to copy.
                                    if (!TextUtils.isEmpty(backInfo.getRemark())) {
                                        tipDialog.getIvClickCopy().setVisibility(View.VISIBLE);
                                        tipDialog.getIvClickCopy().setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //获取剪贴板管理器：
                                                ClipboardManager cm = (ClipboardManager) acty.getSystemService(Context.CLIPBOARD_SERVICE);

                                                // The remark goes to the system clipboard as plain
                                                // text under the label "text".
                                                ClipData mClipData = ClipData.newPlainText("text", backInfo.getRemark());
                                                // 将ClipData内容放到系统剪贴板里。
                                                cm.setPrimaryClip(mClipData);
                                                showToastShort("复制成功");
                                            }
                                        });
                                    }
                                    tipDialog.getBtnOk().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tipDialog.dismiss();
                                            showFlowRemind();

                                        }
                                    });
                                    tipDialog.show();
                                } else {
                                    showFlowRemind();
                                }

                                // This add-sign notice is checked independently of the back info,
                                // so both dialogs can appear together.
                                BackInfo addSignNotice = flowDetailEntity.getFlowStepInfo().getAddSignNotice();
                                if (addSignNotice != null) {
                                    String remark = addSignNotice.getRemark();
                                    String msg1 = "加签人：" + addSignNotice.getSender();
                                    String msg2 = "加签说明：" + addSignNotice.getRemark();
                                    showDialog("流程加签提示", msg1, msg2, remark);
                                }

                                //流程是否定本步骤
                                FlowDetailEntity.CancelInfo cancelInfo = flowDetailEntity.getFlowStepInfo().getCancelInfo();
                                // The cancel notice dialog only closes on OK and does not trigger
                                // the remind lookup.
                                if (cancelInfo != null) {
                                    TipDialog tipDialog = new TipDialog(acty);
                                    tipDialog.setIcon(R.mipmap.icon_tip_yellow);
                                    tipDialog.setTitle("流程否定提示");
                                    tipDialog.setContent(getResources().getString(R.string.flow_cancel_content1, cancelInfo.getCancelMan()));
                                    tipDialog.getTvContent2().setVisibility(View.VISIBLE);
                                    tipDialog.getTvContent2().setText(getResources().getString(R.string.flow_cancel_content2, cancelInfo.getContent()));
                                    if (!TextUtils.isEmpty(cancelInfo.getContent())) {
                                        tipDialog.getIvClickCopy().setVisibility(View.VISIBLE);
                                        tipDialog.getIvClickCopy().setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //获取剪贴板管理器：
                                                ClipboardManager cm = (ClipboardManager) acty.getSystemService(Context.CLIPBOARD_SERVICE);

                                                ClipData mClipData = ClipData.newPlainText("text", cancelInfo.getContent());
                                                // 将ClipData内容放到系统剪贴板里。
                                                cm.setPrimaryClip(mClipData);
                                                showToastShort("复制成功");
                                            }
                                        });
                                    }
                                    tipDialog.getBtnOk().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tipDialog.dismiss();
                                        }
                                    });
                                    tipDialog.show();
                                }
                            }
                        }

                        // Runs after the dialogs have been created. The dialogs are not modal to
                        // this code, so the fragments and buttons are built while they are open.
                        addFragment();
                    }

                @Override
                protected boolean handleError(AppException e) {
                    // Appending "" turns a null message into the text "null" instead of failing.
                    showSnackbarLong(e.getMsg() + "");
                    return false;
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // Closes the loading dialog opened at the start of loadData.
                    dismissLoadingDialog();
                }
            });
}

    /**
     * 注册条件字段的观察者
     */
    private void registerConditionFieldObservable() {
        // Each ConditionFieldEntity posted on the Rx bus triggers a temporary save: save(false,
        // true) adds the temp-save flag and then reloads, because isNext is false. Events are
        // throttled with a window of 2000, so a burst of changes causes one save.
        RxJavaUtils.throttleEvents(RxBusUtils.receive(ConditionFieldEntity.class), 2000).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(FlowDetailActivityV4.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ConditionFieldEntity>() {
                    @Override
                    public void onNext(ConditionFieldEntity conditionFieldEntity) {
                        save(false, true);
                    }
                });
    }

    /**
     * Rebuilds the form from flowDetailEntity. Old fragments in layoutFragments are removed in
     * their own transaction first, so a refresh does not stack a second copy under the first.
     */
    private void addFragment() {
        FragmentTransaction removeTransaction = getSupportFragmentManager().beginTransaction();
        for (Fragment oldFragment : getSupportFragmentManager().getFragments()) {
            if (oldFragment.getId() == R.id.layoutFragments) {
                removeTransaction.remove(oldFragment);
            }
        }
        removeTransaction.commit();
        lstTitles.clear();
        lstFragments.clear();
        layoutFragments.removeAllViews();
        // Each tab of the response becomes one fragment. A null tab list adds no fragments, but
        // the buttons and menu are still built.
        List<TableRecordEntity> lstTabs = flowDetailEntity.getTabVal();


        if (lstTabs != null) {
            int size = lstTabs.size();
            for (int i = 0; i < size; i++) {
                TableRecordEntity entity = lstTabs.get(i);
                lstTitles.add(entity.getCnname());

                TableDetailFragmentV2 f;
                // The first tab is the main table. Its id becomes tid before any bundle is filled,
                // so every fragment's "mainTableId" equals the first tab's id.
                if (i == 0) {
                    f = new TableDetailMainFragmentV2();
                    tid = entity.getId();

                    // flowNextEntity now carries the updated tid and the current detail for the
                    // action dialogs.
                    initFlowNextEntity();
                } else {
                    f = new TableDetailSubFragmentV2();

                    // A sub tab finds the main record's field named by its main_relatefield and
                    // passes that field's first value. For example, main_relatefield "code" with
                    // the main field values ["A1"] gives "A1", and an empty value list gives "".
                    List<TableRecordEntity.Field> lstFields = lstTabs.get(0).getRecord().getField();
                    if (lstFields != null && lstFields.size() > 0) {
                        for (TableRecordEntity.Field field : lstFields) {
                            if (field.getEnfield().equals(entity.getMain_relatefield())) {
                                if (field.getFieldval() != null && field.getFieldval().size() > 0) {
                                    relateFieldValue = field.getFieldval().get(0);
                                } else {
                                    relateFieldValue = "";
                                }
                                break;
                            }
                        }
                    }
                }
                // Each fragment is given setLazeLoad(false) before being added.
                f.setLazeLoad(false);

                Bundle bundle = new Bundle();
                bundle.putParcelable("entity", entity);
                bundle.putString("tid", entity.getId());
                // "rid" and "relateid" both receive the current rid.
                bundle.putString("rid", rid);
                bundle.putString("fid", fid);
                bundle.putString("step", flowDetailEntity.getFlowStepInfo().getNow().getStep());
                bundle.putSerializable("infoType", InfoType.Flow);
                bundle.putString("mainTableId", tid);
                bundle.putString("relateid", rid);
                bundle.putString("relateFieldValue", relateFieldValue);
                bundle.putBoolean("isNewRecord", isNewRecord);
                bundle.putBoolean("isReadonly", isReadOnly);

                // "defaultSubRecCount" is put in the bundle only when the count is positive, so
                // the fragment sees no key for 0.
                if (entity.getDefaultSubRecCount() > 0) {
                    bundle.putInt("defaultSubRecCount", entity.getDefaultSubRecCount());
                }

                f.setArguments(bundle);

                lstFragments.add(f);
            }


            // All table fragments go into one transaction in list order, so the main table comes
            // first in the container.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < lstFragments.size(); i++) {
                transaction.add(R.id.layoutFragments, lstFragments.get(i));
            }
            transaction.commit();
        }


        // initBtns must run after this load's detail is stored, because it reads the step info and
        // rebuilds moreButtonList from it.
        initBtns();

        showMenu();

        // For a record whose rid is not "0", the flow map fragment is added under the tables only
        // when the step has no log url. When a log url exists, showMenu adds an icon that opens it
        // instead.
        if (rid != null && !rid.equals("0")) {
            if (flowDetailEntity.getFlowStepInfo().getNow() == null || TextUtils.isEmpty(flowDetailEntity.getFlowStepInfo().getNow().getLogUrl())) {
                Bundle bundle = new Bundle();
                bundle.putString("fid", fid);
                bundle.putString("tid", tid);
                bundle.putString("rid", rid);
                bundle.putBoolean(ARG_ISRANDOMFLOW, isRandomflow);
                bundle.putString(ARG_FLOW_TITLE, flowTitle);
                bundle.putString(ARG_FLOW_NAME, flowName);

                FlowMapDetailFragment f = new FlowMapDetailFragment();
                f.setLazeLoad(false);
                f.setArguments(bundle);

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.layoutFragments, f);
                transaction.commit();
            }
        }
    }


    /**
     * Used for the back, assign and add-sign notices. Confirming the dialog also runs
     * showFlowRemind, so each such dialog can trigger its own remind lookup.
     */
    private void showDialog(String title, String msg1, String msg2, final String remark) {
        TipDialog tipDialog = new TipDialog(acty);
        tipDialog.setIcon(R.mipmap.icon_tip_yellow);
        tipDialog.setTitle(title);
        tipDialog.setContent(msg1);
        tipDialog.getTvContent2().setVisibility(View.VISIBLE);
        tipDialog.getTvContent2().setText(msg2);
        // The copy icon stays hidden when the remark is null or empty.
        if (!TextUtils.isEmpty(remark)) {
            tipDialog.getIvClickCopy().setVisibility(View.VISIBLE);
            tipDialog.getIvClickCopy().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) acty.getSystemService(Context.CLIPBOARD_SERVICE);

                    ClipData mClipData = ClipData.newPlainText("text", remark);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    showToastShort("复制成功");
                }
            });
        }
        tipDialog.getBtnOk().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                // The remind lookup starts only after the notice is dismissed, so the reminders
                // show after it.
                showFlowRemind();

            }
        });
        tipDialog.show();
    }

    /**
     * Used for the reminder passed in the intent. The text gets the "提醒人：" and "提醒原因：" prefixes,
     * and OK only closes the dialog.
     */
    private void showDialog(String title, final String content, String sender) {
        TipDialog tipDialog = new TipDialog(acty);
        tipDialog.setIcon(R.mipmap.icon_tip_yellow);
        tipDialog.setTitle(title);
        tipDialog.setContent("提醒人：" + sender);
        tipDialog.getTvContent2().setVisibility(View.VISIBLE);
        tipDialog.getTvContent2().setText("提醒原因：" + content );
        // Only the reason, not the sender, is offered for copying, and only when it is non-empty.
        if (!TextUtils.isEmpty(content)) {
            tipDialog.getIvClickCopy().setVisibility(View.VISIBLE);
            tipDialog.getIvClickCopy().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) acty.getSystemService(Context.CLIPBOARD_SERVICE);

                    ClipData mClipData = ClipData.newPlainText("text", content);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    showToastShort("复制成功");
                }
            });
        }
        tipDialog.getBtnOk().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }

    /**
     * Runs only when the logged-in user's flowRemind setting is exactly "1". The reminders for fid
     * and rid are then fetched and listed in a dialog.
     */
    private void showFlowRemind() {
        if (!TextUtils.isEmpty(RuntimeParams.getLoginInfoEntity().getFlowRemind()) && RuntimeParams.getLoginInfoEntity().getFlowRemind().equals("1")) {

            showLoadingDialog();
            BaseHttpRequsetUtisV3.getFlowRemind(fid, rid)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(FlowDetailActivityV4.this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ApiObserver<List<FlowRemindEntity>>() {
                        @Override
                        public void onNext(List<FlowRemindEntity> lstData) {
                            // A null or empty list opens no dialog, so the lookup is silent when
                            // nothing is returned.
                            if(lstData!=null && lstData.size()>0){
                                TipDialog dialog = new TipDialog(acty);
                                dialog.setIcon(R.mipmap.icon_tip_yellow);
                                dialog.setTitle("流程提示");
                                // Each reminder becomes one row of a vertical list with dividers.
                                FlowRemindAdapter flowRemindAdapter = new FlowRemindAdapter(acty, lstData);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(acty);
                                dialog.getRecyclerView().setVisibility(View.VISIBLE);
                                dialog.getRecyclerView().setLayoutManager(linearLayoutManager);
                                dialog.getRecyclerView().setAdapter(flowRemindAdapter);
                                dialog.getRecyclerView().addItemDecoration(new DividerItemDecoration(acty, DividerItemDecoration.VERTICAL));

                                // The plain text area is hidden so only the list shows.
                                dialog.getTvContent().setVisibility(View.GONE);
                                dialog.show();

                            }
                        }

                        @Override
                        protected boolean handleError(AppException e) {
                            showSnackbarShort(e.getMsg() + "");
                            return false;
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismissLoadingDialog();
                        }
                    });

        }
    }

    /**
     * Call this only when collectId is non-null, because comparing the Integer with 0 unboxes it.
     * showMenu keeps that rule by calling it only after a non-null getCollectId.
     */
    private void addCollectedButton() {
        final int marginLeftRightInDp = 5;
        // The 5 dp side padding is converted to pixels for this device.
        final int marginLeftRightInPx = CommonTools.dip2px(acty, marginLeftRightInDp);

        collectButt = new ImageButton(this);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);

        collectButt.setBackgroundResource(R.color.transparent);
        collectButt.setPadding(marginLeftRightInPx, 0, marginLeftRightInPx, 0);
        collectButt.setLayoutParams(layoutParams);
        collectButt.setVisibility(View.VISIBLE);
        collectButt.setImageResource(collectId == 0 ? R.mipmap.icon_collect_false
                : R.mipmap.icon_collect_true);
        collectButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when there is no collect id. 0 adds a collection and any other
                // id removes it.
                if (collectId == null) return;
                if (collectId == 0) {
                    addCollect();
                } else{
                    delCollect();
                }
            }
        });
        llRight.addView(collectButt);
    }

    /**
     * Opens the add-collect dialog with the type "2" and the current fid, rid and tid. When the
     * dialog reports a non-null id, that id becomes collectId and the icon switches.
     */
    private void addCollect() {
        HashMap<String, String> collectparams = new HashMap<String, String>() {{
            put("fid", fid);
            put("rid", rid);
            put("tid", tid);
        }};
        String title;
        try {
            // The title lookup is wrapped so that any exception, including a missing detail, falls
            // back to an empty title.
            title = flowDetailEntity.getMsgTitle();
        }catch(Exception ex){
            ex.printStackTrace();
            title = "";
        }

        AddCollectDialog addCollectDialog = new AddCollectDialog(this, "2", collectparams, title );
        addCollectDialog.show();
        addCollectDialog.setOnAddCollectDialogClickListener(new AddCollectDialog.OnAddCollectDialogClickListener() {
            @Override
            public void result(Integer cd) {
                if (cd != null) {
                    // Storing the returned id makes the next tap remove this collection.
                    collectId = cd;
                    collectButt.setImageResource(collectId == 0 ? R.mipmap.icon_collect_false
                            : R.mipmap.icon_collect_true);
                }
            }
        });
    }

    /**
     * Removes the collection with the current collectId. Only a result of 1 resets collectId to 0
     * and switches the icon back. A toast follows in every case, showing the server's info or a
     * default text.
     */
    private void delCollect() {

        showLoadingDialog();
        BaseHttpRequsetUtisV3.delCollect(collectId)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(FlowDetailActivityV4.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<Object>>() {
                    @Override
                    public void onNext(ResEnv<Object> responseResult) {
                        if (responseResult.getResult() == 1) {
                            collectId = 0;
                            collectButt.setImageResource(collectId == 0 ? R.mipmap.icon_collect_false
                                    : R.mipmap.icon_collect_true);
                        }
                        // When the server sends no info, the default "已取消收藏" is shown, even if the
                        // result was not 1.
                        showToastLong(StringUtils.isEmpty(responseResult.getInfo()) ? "已取消收藏" : responseResult.getInfo());
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        // onFinish closes the loading dialog here, where the other calls in this
                        // activity use onComplete.
                        dismissLoadingDialog();
                    }
                });


    }

    /**
     * Rebuilds the top-right icons after each load. Everything depends on rid not being "0": the
     * collect icon when the detail has a collect id, the flow map icon when a log url exists, and
     * the "more" menu.
     */
    private void showMenu() {
        llRight.removeAllViews();
        if (rid != null && !rid.equals("0")) {
            final int marginLeftRightInDp = 5;
            final int marginLeftRightInPx = CommonTools.dip2px(acty, marginLeftRightInDp);

            // collectId is assigned inside the condition, so a null value from the detail also
            // clears any id left from a previous load.
            if((collectId = flowDetailEntity.getCollectId())!= null){
               addCollectedButton();
            }

            if (flowDetailEntity.getFlowStepInfo().getNow() != null && !TextUtils.isEmpty(flowDetailEntity.getFlowStepInfo().getNow().getLogUrl())) {
                ImageButton flowMapButton = new ImageButton(FlowDetailActivityV4.this);
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);

                //设置按钮控件属性
                flowMapButton.setBackgroundResource(R.color.transparent);
                flowMapButton.setImageResource(R.mipmap.icon_flowmap);
                flowMapButton.setPadding(marginLeftRightInPx, 0, marginLeftRightInPx, 0);
                flowMapButton.setLayoutParams(layoutParams);

                flowMapButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the step's log url to openWebPage with the "url:" prefix.
                        // customClick's "link" path passes its url without that prefix.
                        openWebPage("url:" + flowDetailEntity.getFlowStepInfo().getNow().getLogUrl());
                    }
                });

                llRight.addView(flowMapButton);
            }

            ImageButton moreButton = new ImageButton(FlowDetailActivityV4.this);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            // Only the "more" icon gets a left margin, which separates it from the icons before
            // it.
            layoutParams.setMargins(marginLeftRightInPx, 0, 0, 0);

            //设置按钮控件属性
            moreButton.setBackgroundResource(R.color.transparent);
            moreButton.setImageResource(R.mipmap.ic_detail_more);
            moreButton.setPadding(marginLeftRightInPx, 0, marginLeftRightInPx, 0);
            moreButton.setLayoutParams(layoutParams);

            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog = new PopMenuDialog(acty);
                    dialog.setTitle("操作");

                    // Fetches a share link for this record and sends it as a web card with the app
                    // icon as thumbnail to the WEIXIN platform of the UMeng share library. UMeng
                    // is initialised just before use, and umShareListener drives the loading
                    // dialog.
                    dialog.addItemAction(new PopItemAction("分享至微信", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                        @Override
                        public void onClick() {
                            //表单共享
                            BaseHttpRequestUtil.getShareInfo("flow", fid, rid, tid,
                                    "", "", new BaseHttpRequestUtil.SuccessCallback() {
                                        @Override
                                        public void onSuccess(Object resObj) {
                                            BaseApplication.getInstance().initUMeng();
                                            ResEnv<ShareInfoEntity> resEnv = (ResEnv<ShareInfoEntity>) resObj;
                                            ShareInfoEntity shareInfoEntity = resEnv.getContent();
                                            UMImage image = new UMImage(acty, R.mipmap.ic_launcher);
                                            UMWeb web = new UMWeb(shareInfoEntity.getUrl());
                                            web.setTitle(shareInfoEntity.getTitle());//标题
                                            web.setThumb(image);  //缩略图
                                            web.setDescription(shareInfoEntity.getDesc());//描述
                                            new ShareAction(acty).withMedia(web)
                                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                                    .setCallback(umShareListener).share();

                                        }
                                    }, new BaseHttpRequestUtil.FailCallback() {
                                        @Override
                                        public void onFail(String resStr) {
                                            showSnackbarLong("获取分享链接失败");
                                        }
                                    }, acty);




                        }
                    }));

                    // "共享" is offered only when the step's btnShare is "1". SMS sharing is enabled
                    // in that dialog only when btnShareSms is "1".
                    if (flowDetailEntity.getFlowStepInfo().getButtonInfo() != null && !TextUtils.isEmpty(flowDetailEntity.getFlowStepInfo().getButtonInfo().getBtnShare()) && flowDetailEntity.getFlowStepInfo().getButtonInfo().getBtnShare().equals("1")) {
                        dialog.addItemAction(new PopItemAction("共享", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                            @Override
                            public void onClick() {
                                if (flowShareDialog == null) {
                                    boolean isAllowSms;
                                    if (!TextUtils.isEmpty(flowDetailEntity.getFlowStepInfo().getButtonInfo().getBtnShareSms()) && flowDetailEntity.getFlowStepInfo().getButtonInfo().getBtnShareSms().equals("1")) {
                                        isAllowSms = true;
                                    } else {
                                        isAllowSms = false;
                                    }

                                    flowShareDialog = new FlowShareDialog(acty, fid, tid, rid, isAllowSms, new FlowShareDialog.OnOkPressedListener() {
                                        @Override
                                        public void onOkPressed(int result) {
                                            if (result == 1) {
                                                showToastShort("共享成功");
                                            }
                                        }
                                    });
                                }
                                flowShareDialog.show();

                            }
                        }));
                    }
                    // A non-zero btnTer adds a terminate item. 1 means direct termination labelled
                    // "终止", and any other non-zero value means an application labelled "申请终止". For
                    // example, btnTer 2 gives FLOW_TER_APPLY.
                    if (flowDetailEntity.getFlowStepInfo().getButtonInfo() != null && flowDetailEntity.getFlowStepInfo().getButtonInfo().getBtnTer() != 0) {

                        int type;
                        if (flowDetailEntity.getFlowStepInfo().getButtonInfo().getBtnTer() == 1) {
                            type = RandomBackDialog.FLOW_TER_DIRECT;
                        } else {
                            type = RandomBackDialog.FLOW_TER_APPLY;
                        }

                        String name;
                        if (type == RandomBackDialog.FLOW_TER_DIRECT) {
                            name = "终止";
                        } else {
                            name = "申请终止";
                        }
                        dialog.addItemAction(new PopItemAction(name, PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                            @Override
                            public void onClick() {
                                // A fresh FlowEntity with the current ids is built on each tap.
                                // The dialog is created only on the first tap, and it closes the
                                // screen with RESULT_OK when the result is "1".
                                flowEntity = new FlowEntity();
                                flowEntity.setFlowId(fid);
                                flowEntity.setRecordId(rid);
                                flowEntity.setTableId(tid);
                                if (flowVoidDialog == null) {
                                    flowVoidDialog = new RandomBackDialog(acty, flowDetailEntity, flowEntity, type, new RandomBackDialog.OnOkPressedListener() {
                                        @Override
                                        public void onOkPressed(String result) {
                                            if (result.equals("1")) {
                                                showToastShort("处理成功");
                                                setResult(RESULT_OK);
                                                finish();
                                            }

                                        }
                                    });
                                }
                                flowVoidDialog.show();
                            }
                        }));
                    }


                    // Chat sharing is offered only when the app has chat info with a non-empty
                    // share url.
                    IucpInfo iucpInFo = AppParamsOperator.getInstance().getIucpInFo();
                    if (iucpInFo != null && !StringUtils.isEmpty(iucpInFo.getShareUrl())) {

                        dialog.addItemAction(new PopItemAction("分享至聊天", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                            @Override
                            public void onClick() {
                                getIucpUsername(iucpInFo);


                            }
                        }));
                    }

                    // The e-signature item uses the server-given name and url and is added only
                    // when btnSign is "1".
                    if (flowDetailEntity.getFlowStepInfo().getElecSignInfo() != null && flowDetailEntity.getFlowStepInfo().getElecSignInfo().getBtnSign().equals("1")){
                        FlowDetailEntity.ElecSignInfo elecSignInfo = flowDetailEntity.getFlowStepInfo().getElecSignInfo();
                        dialog.addItemAction(new PopItemAction(elecSignInfo.getName(), PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                            @Override
                            public void onClick() {
                                openWebPage("url:" + elecSignInfo.getUrl());
                            }
                        }));
                    }

                    try{
                        // The class name is only probed to see whether that activity is on the
                        // classpath. When it is absent, ClassNotFoundException leaves the "发送至"
                        // item out with no message.
                        Class.forName("com.sp.officeautomation.activity.im.IMConversationActivity");
                        dialog.addItemAction(new PopItemAction("发送至", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                            @Override
                            public void onClick() {
                                // Opens the target picker route with this record's fid, rid,
                                // title, name and random flag.
                                ARouter.getInstance().build("/spmobile_oa/selectSendTarget")
                                        .withString("messageType", "flow")
                                        .withString("msgTitle", flowTitle)
                                        .withString("content", flowTitle)
                                        .withString("subType", flowName)
                                        .withString("fid", fid)
                                        .withString("rid", rid)
                                        .withBoolean("isRandomflow", isRandomflow)
                                        .navigation();
                            }
                        }));


                    }catch(ClassNotFoundException ex){
                    }

                    // The cancel item is added last, so it sits below every action.
                    dialog.addItemAction(new PopItemAction(getString(R.string.cancel), PopItemAction.PopItemStyle.Cancel));
                    dialog.show();

                }
            });

            llRight.addView(moreButton);


            // The area is made transparent and visible only in this branch. When rid is "0", it
            // stays as it was after being emptied.
            llRight.setBackgroundColor(getResources().getColor(R.color.transparent));
            llRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取 IUCp用户名
     */
    private void getIucpUsername(IucpInfo iucpInFo) {
        // When no sender name is known, the share runs at once with an empty sender and no lookup.
        if (StringUtils.isEmpty(msgsender)) {
            shareToChat(iucpInFo, "");
            return;
        }

        // A non-empty chat version selects the lookup that returns an IucpLoginEntity wrapping
        // NewIucpUsername. Otherwise getIucpUsername returns an IucpUsername directly. In both
        // cases the id found, or "", becomes the sender.
        if (!StringUtils.isEmpty(iucpInFo.getIucpVer())) {
            BaseHttpRequestUtil.getNewIucpUsername(iucpInFo, msgsender, "", new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    IucpLoginEntity iucpLoginEntity = (IucpLoginEntity) resObj;
                    String username = "";
                    if (iucpLoginEntity != null && ((NewIucpUsername) iucpLoginEntity.getData()) != null) {
                        NewIucpUsername iucpUsername = (NewIucpUsername) iucpLoginEntity.getData();
                        username = iucpUsername != null ? iucpUsername.getId() : "";
                    }
                    shareToChat(iucpInFo, username);
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String msg) {
                    // A failed lookup still shares, only without a sender.
                    shareToChat(iucpInFo, "");

                }
            }, acty);

        } else {
            BaseHttpRequestUtil.getIucpUsername(iucpInFo, msgsender, new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    IucpUsername iucpUsername = (IucpUsername) resObj;
                    String username = iucpUsername != null ? iucpUsername.getId() : "";
                    shareToChat(iucpInFo, username);
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String msg) {
                    shareToChat(iucpInFo, "");
                }
            }, acty);
        }
    }

    /**
     * 分享至聊天
     */
    private void shareToChat(IucpInfo iucpInFo, String username) {
        // Builds the chat link from the share info. The link keeps the record's ids, the
        // URL-encoded title and description, the chat token and the sender, and opens it through
        // IucpUtils.
        BaseHttpRequestUtil.getShareInfo("flow", fid, rid, tid,
                "", "", new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {
                        BaseApplication.getInstance().initUMeng();
                        ResEnv<ShareInfoEntity> resEnv = (ResEnv<ShareInfoEntity>) resObj;
                        ShareInfoEntity shareInfoEntity = resEnv.getContent();

                        String title = shareInfoEntity.getTitle();
                        String desc = shareInfoEntity.getDesc();

                        String shareUrl = iucpInFo.getShareUrl();
                        IucpTokenEntity iucpTokenEntity = AppParamsOperator.getInstance().getIucpTokenEntity();
                        // Without a stored chat token, nothing is shared and no message is shown.
                        if (iucpTokenEntity == null) {
                            return;
                        }
                        String token = iucpTokenEntity.getToken();


                        String finalUrl;
                        // The separator follows the url. For example, a shareUrl of "s?a=1" gets
                        // "&tableId=...", while "s" gets "?tableId=...". Only the title and
                        // description are URL-encoded, and the token and username are appended as
                        // they are.
                        if (shareUrl != null && shareUrl.contains("?")) {
                            finalUrl = shareUrl + "&tableId=" + tid + "&recordId=" + rid + "&flowId=" + fid + "&title=" + URLEncoderUtils.encode(title) + "&desc=" + URLEncoderUtils.encode(desc) + "&token=" + token + "&flowSender=" + username;
                        } else {
                            finalUrl = shareUrl + "?tableId=" + tid + "&recordId=" + rid + "&flowId=" + fid + "&title=" + URLEncoderUtils.encode(title) + "&desc=" + URLEncoderUtils.encode(desc) + "&token=" + token + "&flowSender=" + username;
                        }
                        // An empty title falls back to "分享至聊天" as the chat card title.
                        String iucpTitle = StringUtils.isEmpty(title) ? "分享至聊天" : title;
                        IucpUtils.iucpShareUrl(acty, finalUrl, iucpTitle);
                    }
                }, new BaseHttpRequestUtil.FailCallback() {
                    @Override
                    public void onFail(String resStr) {
                        showSnackbarLong("获取分享链接失败");
                    }
                }, acty);
    }


    /**
     * Ties the loading dialog to the share lifecycle. It opens at onStart and closes on result,
     * error or cancel, and an error also shows its message.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showLoadingDialog();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            dismissLoadingDialog();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            showSnackbarShort("" + throwable.getMessage());
            dismissLoadingDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            dismissLoadingDialog();
        }
    };


    /**
     * Runs the step action chosen in the button bar. The ids come from initBtns: 1 save, 100 next
     * or opinion, 2 cancel, 3 revoke, 4 back, 5 delete, 6 entrust, 7 assist, 8 reapply, 9 and 10
     * the two signature kinds, and 11 the add-sign next. Any other id does nothing.
     */
    private void handleMoreAction(int actionId) {
        if (actionId == 1) {
            // A plain save with no temp flag. Because isNext is false, the form reloads
            // afterwards.
            save(false, false);
        } else if (actionId == 100) {
            if (isRandomflow) {

                // A random flow goes to its own next dialog, which is created once. On OK it
                // records the start stat, shows success and reloads. refresh does not clear this
                // dialog.
                if (randomFlowNextDialog == null) {
                    randomFlowNextDialog = new RandomFlowNextDialog(acty, flowNextEntity, new RandomFlowAssistDialog.OnOkPressedListener() {
                        @Override
                        public void onOkPressed(String result) {
                            addStartFlow();

                            showToastShort("处理成功");
                            refresh();
                        }
                    });
                }
                randomFlowNextDialog.show();
            } else {
                // When the step offers a save button and the fragments report any codes, the user
                // must confirm that the data was saved before nextDate runs. Otherwise nextDate
                // runs directly.
                boolean hasSave = false;
                for (FlowBtnEntity flowBtnEntity : moreButtonList) {
                    if (flowBtnEntity.getBtnId() == 1) {
                        hasSave = true;
                    }
                }


                Map<String, String> finalMapTableFields = new HashMap<>();
                int size = lstFragments.size();
                for (int i = 0; i < size; i++) {
                    finalMapTableFields.putAll(lstFragments.get(i).getAllCodes(true));
                }

                if (hasSave && !finalMapTableFields.isEmpty()) {
                    new android.app.AlertDialog.Builder(acty)
                            .setTitle("提示")
                            .setMessage("请确保您已经暂存了数据！！")
                            .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    nextDate();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                } else {
                    nextDate();
                }
            }
        } else if (actionId == 2) {
            // The same condition that shows the cancel button, a cancel stepact of "Cancel",
            // guards this branch. A mismatch does nothing.
            if (flowDetailEntity.getFlowStepInfo().getCancel() != null && flowDetailEntity.getFlowStepInfo().getCancel().getStepact().equals("Cancel")) {

                Map<String, String> finalMapTableFields = new HashMap<>();
                int size = lstFragments.size();
                for (int i = 0; i < size; i++) {
                    finalMapTableFields.putAll(lstFragments.get(i).getAllCodes(false));
                }

                if (flowCancelDialog == null) {
                    // The cancel dialog is a FlowNextDialog in cancel mode with its own signature
                    // request code, so onActivityResult can send the picture to this dialog and
                    // not the next dialog.
                    flowCancelDialog = new FlowNextDialog(this, flowNextEntity, finalMapTableFields, true, FLOW_CANCE_SIGNATURE_REQUEST_CODE, fup_flag, new FlowNextDialog.OnOkPressedListener() {
                        @Override
                        public void onOkPressed(ResEnv<TableEntity> entity) {
                            if (entity == null) {
                                showToastShort("返回数据错误");
                                return;
                            }
                            if (entity.getResult() == 1) {
                                showToastShort("处理成功");
                                addStartFlow();

                                // When the next handler is the logged-in user and the record is
                                // not rid "0", the screen reloads so the user can keep working.
                                // Otherwise it finishes with RESULT_OK.
                                if (flowNextEntity.getNextPerson().equals(RuntimeParams.getLoginInfoEntity().getEname()) && !rid.equals("0")) {
                                    refresh();
                                } else {

                                    setResult(RESULT_OK);
                                    finish();
                                }
                            } else {
                                // A failed result shows the server's info, or "错误提示为空" when it is
                                // null.
                                String info = entity.getInfo();
                                if (info == null) {
                                    info = "错误提示为空";
                                }
                                showToastShort(info + "");
                            }
                        }
                    }, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Dismissing the dialog after a save reloads the form, so the saved
                            // values are shown.
                            if (isSaved) {
                                refresh();
                            }
                        }
                    });
                }
                flowCancelDialog.show();
            }
        } else if (actionId == 3) {


            // Revokes the step. Only a content of exactly "1" shows success and reloads, and any
            // other content gives no message.
            showLoadingDialog();
            BaseHttpRequsetUtisV3.flowRevoke(flowNextEntity)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(FlowDetailActivityV4.this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ApiObserver<ResEnv<String>>() {
                        @Override
                        public void onNext(ResEnv<String> resEnv) {
                            if (resEnv.getContent().equals("1")) {
                                showToastShort("处理成功");
                                refresh();
                            }
                        }

                        @Override
                        protected boolean handleError(AppException e) {
                            showSnackbarLong(e.getMsg() + "");
                            return false;
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismissLoadingDialog();
                        }
                    });
        } else if (actionId == 4) {


            // The back dialog is created once and cleared by refresh. After success, the screen
            // reloads when the next person is the current user and finishes otherwise.
            if (flowBackDialog == null) {
                flowBackDialog = new FlowBackDialog(this, flowNextEntity, new FlowBackDialog.OnOkPressedListener() {
                    @Override
                    public void onOkPressed(String result) {
                        if (result.equals("1")) {
                            showToastShort("处理成功");
                            if (flowNextEntity.getNextPerson().equals(RuntimeParams.getLoginInfoEntity().getEname())) {
                                refresh();
                            } else {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    }
                });
            }
            flowBackDialog.show();
        } else if (actionId == 5) {
            // Deletion asks for confirmation first. A content of "1" finishes with RESULT_OK, and
            // a failure shows the server text.
            new android.app.AlertDialog.Builder(acty)
                    .setTitle(getString(R.string.flow_delete))
                    .setMessage("确认要删除该流程吗？")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            BaseHttpRequestUtil.flowDelete(flowNextEntity, new BaseHttpRequestUtil.SuccessCallback() {
                                @Override
                                public void onSuccess(Object resObj) {
                                    ResEnv<String> resEnv = (ResEnv<String>) resObj;
                                    String content = resEnv.getContent();
                                    if (content.equals("1")) {
                                        showToastShort("删除成功");
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }
                            }, new BaseHttpRequestUtil.FailCallback() {
                                @Override
                                public void onFail(String resStr) {
                                    showSnackbarLong(resStr);
                                }
                            }, acty);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        } else if (actionId == 8) {
            // Resets the flow through reapply, which reloads on success.
            reapply();
        } else if (actionId == 6) {
            // The entrust dialog is created with isShowAssignContent as it stood at that moment.
            // refresh clears it, so the flag is read again after a reload.
            if (flowDelegateDialog == null) {
                flowDelegateDialog = new FlowDelegateDialog(acty, isShowAssignContent, flowNextEntity, new FlowDelegateDialog.OnOkPressedListener() {
                    @Override
                    public void onOkPressed(String result) {
                        if (result.equals("1")) {
                            showToastShort("处理成功");
                            refresh();
                        }
                    }
                });
            }
            flowDelegateDialog.show();
        } else if (actionId == 7) {
            // The assist dialog is created once. refresh does not clear it, and a result of "1"
            // reloads.
            if (randomFlowAssistDialog == null) {
                randomFlowAssistDialog = new RandomFlowAssistDialog(acty, flowNextEntity, new RandomFlowAssistDialog.OnOkPressedListener() {
                    @Override
                    public void onOkPressed(String result) {
                        if (result.equals("1")) {
                            showToastShort("处理成功");
                            refresh();
                        }
                    }
                });
            }
            randomFlowAssistDialog.show();
        } else if (actionId == 9) {
            // Both signature actions share one dialog class: type 0 for the additional signature
            // and type 1 for the supplementary signature.
            showAdditionalSignatureDialog(0);
        } else if (actionId == 10) {
            showAdditionalSignatureDialog(1);
        } else if (actionId == 11) {
            handleAdditionalSignerNext();
        }
    }

    /*
    加签人操作
     */
    private void handleAdditionalSignerNext() {

        // A new dialog is built on every call. A result of 1 finishes with RESULT_OK and the
        // server's info or "处理成功". Any other result, and a cancel, leave the screen as it is with
        // no message.
        HandleAdditionalSignerNextDialog handleAdditionalSignerNextDialog = new HandleAdditionalSignerNextDialog(this, flowNextEntity, new HandleAdditionalSignerNextDialog.OnOkPressedListener() {
            @Override
            public void onOkPressed(ResEnv<TableEntity> entity) {
                if (entity == null) {
                    showToastShort("返回数据错误");
                    return;
                }
                int responseResult = entity.getResult();
                String info = entity.getInfo();

                if (responseResult == 1) {
                    showToastShort(StringUtils.isEmpty(info) ? "处理成功" : info);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
        handleAdditionalSignerNextDialog.show();
    }

    private void showAdditionalSignatureDialog(int type) {
        // Creates a new dialog each time, in a local variable that shadows the field of the same
        // name. A result of 1 finishes the screen, and any other result shows the server's info or
        // "错误提示为空".
        AdditionalSignatureDialog additionalSignatureDialog = new AdditionalSignatureDialog(this, flowNextEntity, type, new AdditionalSignatureDialog.OnOkPressedListener() {
            @Override
            public void onOkPressed(ResEnv<TableEntity> entity, String nextPerson) {
                if (entity == null) {
                    showToastShort("返回数据错误");
                    return;
                }
                String info = entity.getInfo();

                if (entity.getResult() == 1) {
                    showToastShort(StringUtils.isEmpty(info) ? "处理成功" : info);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToastShort(StringUtils.isEmpty(info) ? "错误提示为空" : info);
                }
            }
        }, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
        additionalSignatureDialog.show();
    }

    /**
     * Calls mobileFlowReset for tid, rid and fid. onComplete here does not close the loading
     * dialog, so onNext and handleError each close it themselves. Only a result of 1 reloads.
     */
    private void reapply() {
        showLoadingDialog();
        BaseHttpRequsetUtisV3.mobileFlowReset(tid, rid, fid)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(FlowDetailActivityV4.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<Object>>() {
                    @Override
                    public void onNext(ResEnv<Object> objectResEnv) {
                        dismissLoadingDialog();
                        if (objectResEnv != null && objectResEnv.getResult() == 1) {
                            refresh();
                        }
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        showSnackbarShort(e.getMsg() + "");
                        dismissLoadingDialog();
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Merges the codes of every fragment and sends them to mobileFlowCheck with the current step.
     * Any response that reaches onNext opens the next dialog, because the returned content is not
     * inspected.
     */
    private void nextDate() {

        Map<String, String> finalMapTableFields = new HashMap<>();
        int size = lstFragments.size();
        for (int i = 0; i < size; i++) {
            finalMapTableFields.putAll(lstFragments.get(i).getAllCodes(false));
        }
        showLoadingDialog();

        BaseHttpRequsetUtisV3.mobileFlowCheck(tid, rid, fid, flowDetailEntity.getFlowStepInfo().getNow().getStep(), finalMapTableFields)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(FlowDetailActivityV4.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<String>>() {
                    @Override
                    public void onNext(ResEnv<String> stringResEnv) {


                        // The next dialog is built on first use and keeps the field map from that
                        // moment. refresh sets it back to null, so the next call builds it again
                        // with fresh codes.
                        if (flowNextDialog == null) {
                            flowNextDialog = new FlowNextDialog(FlowDetailActivityV4.this, flowNextEntity, finalMapTableFields, false, FLOW_NEXT_SIGNATURE_REQUEST_CODE, fup_flag, new FlowNextDialog.OnOkPressedListener() {
                                @Override
                                public void onOkPressed(ResEnv<TableEntity> entity) {
                                    if (entity == null) {
                                        showToastShort("返回数据错误");
                                        return;
                                    }
                                    if (entity.getResult() == 1) {
                                        showToastShort("处理成功");
                                        addStartFlow();

                                        // The local fid, tid, rid and fup_flag below shadow the
                                        // fields and hold the ids returned for the following
                                        // record. That record is opened through openFlowRecord
                                        // before this screen finishes, and nothing is opened when
                                        // the content is null.
                                        if (flowNextEntity.getNextPerson().equals(RuntimeParams.getLoginInfoEntity().getEname()) && !rid.equals("0")) {
                                            refresh();
                                        } else {
                                            TableEntity content = entity.getContent();
                                            if (content != null) {
                                                String fid = content.getFlowId();
                                                String tid = content.getTableId();
                                                String rid = content.getRecordId();
                                                String fup_flag = content.getFup_flag();
                                                openFlowRecord(fid, rid, tid, content.getPassv(), content.getSubpassv(), fup_flag);
                                            }

                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    } else {
                                        String info = entity.getInfo();
                                        if (info == null) {
                                            info = "错误提示为空";
                                        }
                                        showToastShort(info + "");
                                    }
                                }
                            }, new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    if (isSaved) {
                                        refresh();
                                    }
                                }
                            });
                        }
                        flowNextDialog.show();
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        showSnackbarShort(e.getMsg() + "");
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Merges every fragment's getAllCodes(false) into one map, with later fragments overriding
     * earlier ones on equal keys. An empty fragment list gives an empty map.
     */
    public Map<String, String> getMapTableFields() {
        Map<String, String> finalMapTableFields = new HashMap<>();
        int size = lstFragments.size();
        for (int i = 0; i < size; i++) {
            finalMapTableFields.putAll(lstFragments.get(i).getAllCodes(false));
        }
        return finalMapTableFields;
    }

    /**
     * Sends the merged fields to mobileFlowSave for the current step and stepact. isSave adds
     * T_dataTempSave_T=1 to mark a temporary save. On success the ids returned in the options
     * replace the fields. isNext chooses between reloading the form and showing the next dialog.
     */
    protected void save(final boolean isNext, boolean isSave) {

        final Map<String, String> finalMapTableFields = getMapTableFields();

        if (isSave) {
            finalMapTableFields.put("T_dataTempSave_T", "1");
        }

        showLoadingDialog();
        BaseHttpRequsetUtisV3.mobileFlowSave(tid, rid, fid, flowDetailEntity.getFlowStepInfo().getNow().getStep(), flowDetailEntity.getFlowStepInfo().getNow().getStepact().getName(), finalMapTableFields)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(FlowDetailActivityV4.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<String>>() {
                    @Override
                    public void onNext(ResEnv<String> stringResEnv) {
                        // The loading dialog is closed here and in handleError, because onComplete
                        // in this observer does not close it.
                        dismissLoadingDialog();


                        // addStartFlow runs before rid is replaced from the options, so a first
                        // save of a record with rid "0" still posts the start stat.
                        addStartFlow();
                        if (stringResEnv.getOptions() != null && stringResEnv.getOptions().containsKey("recordid")) {
                            // Concatenating with "" turns any option value into a String. For
                            // example, an option recordid of 57 makes rid "57", and flowNextEntity
                            // gets the same value.
                            rid = "" + stringResEnv.getOptions().get("recordid");
                            flowNextEntity.setRid(rid);
                            // fid is taken from the options only for random flows, which keeps fid
                            // unchanged for ordinary flows.
                            if (isRandomflow) {
                                fid = "" + stringResEnv.getOptions().get("fid");
                                flowNextEntity.setFid(fid);
                            }
                        }

                        if (stringResEnv.getOptions() != null && stringResEnv.getOptions().containsKey("tableid")) {
                            tid = "" + stringResEnv.getOptions().get("tableid");
                            flowNextEntity.setTid(tid);
                        }

                        isSaved = true;
                        //如果暂存之后不是直接到下一步的操作就去刷新数据，否则到下一步操作的弹框
                        if (!isNext) {
                            // The intent extras are updated to the saved ids, so anything that
                            // reads the intent again gets the current ids.
                            FlowDetailActivityV4.this.getIntent().putExtra("fid", fid);
                            FlowDetailActivityV4.this.getIntent().putExtra("rid", rid);
                            FlowDetailActivityV4.this.getIntent().putExtra("ACT", act);
                            FlowDetailActivityV4.this.getIntent().putExtra(ARG_ISRANDOMFLOW, isRandomflow);
                            refresh();
                        } else {
                            flowNextDialog.show();
                        }
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        showToastShort(e.getMsg() + "");
                        dismissLoadingDialog();
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 流程更多按钮集合
     */
    private List<FlowBtnEntity> moreButtonList = new ArrayList<>();

    /**
     * 初始化流程操作更多的按钮
     */
    private void initBtns() {


        // Rebuilds the step action list on every load, and the order of the adds is the order the
        // buttons are handed to FlowDetailBtnAddTools. A missing step info or now/stepact hides
        // the bar and adds nothing.
        moreButtonList.clear();


        if (flowDetailEntity == null || flowDetailEntity.getFlowStepInfo() == null) {
            llBtns.setVisibility(View.GONE);
            return;
        }
        final FlowDetailEntity.FlowStepInfo flowStepInfo = flowDetailEntity.getFlowStepInfo();

        final FlowDetailEntity.NowEntity nowEntity = flowStepInfo.getNow();
        if (nowEntity == null || nowEntity.getStepact() == null) {
            llBtns.setVisibility(View.GONE);
            return;
        }

        //新增批注按钮
        FlowDetailEntity.ButtonInfo buttonInfo = flowStepInfo.getButtonInfo();
        // The annotation button is only ever made visible here, never hidden, so it stays visible
        // after a reload that drops btnAnnotation.
        if (buttonInfo != null && "1".equals(buttonInfo.getBtnAnnotation())) {
            dragFloatActionButton.setVisibility(View.VISIBLE);
        }


        final StepAct stepAct = nowEntity.getStepact();
        boolean isEdit = stepAct.isEditable();

        // A Detail step hides the bar at first. The revoke, reapply, new-assign and add-sign-only
        // cases below force it visible again. For example, a Detail step with a revoke shows a bar
        // holding only the revoke button.
        llBtns.setVisibility(stepAct == StepAct.Detail ? View.GONE : View.VISIBLE);

        // Id 1 is the save button and appears only when the stepact is editable.
        if (isEdit) {
            moreButtonList.add(new FlowBtnEntity(1, getResources().getString(R.string.flow_save)));

        }

        // Id 100 appears when there is any next step. It is labelled flow_opinion for an opinion
        // step and flow_next otherwise.
        if (flowStepInfo.getNext() != null && !flowStepInfo.getNext().isEmpty()) {
            String opinion1 = getResources().getString(R.string.flow_next);
            if (nowEntity.getStepact() != null && nowEntity.getStepact().isOpinionable()) {
                opinion1 = getResources().getString(R.string.flow_opinion);
            }
            moreButtonList.add(new FlowBtnEntity(100, opinion1));

        }

        //回退
        if (flowStepInfo.getBack() != null && !flowStepInfo.getBack().isEmpty()) {
            // Id 4 is the back button and needs a non-empty back list.
            moreButtonList.add(new FlowBtnEntity(4, getResources().getString(R.string.flow_back)));
        }

        //撤回
        if (flowStepInfo.getRevoke() != null) {
            llBtns.setVisibility(View.VISIBLE);
            // Id 3 is the revoke button and needs only a non-null revoke entry.
            moreButtonList.add(new FlowBtnEntity(3, getResources().getString(R.string.flow_revoke)));
        }

        //否定
        if (flowStepInfo.getCancel() != null && "Cancel".equals(flowStepInfo.getCancel().getStepact())) {
            // Id 2 is the cancel button and needs a cancel stepact of "Cancel", the same test
            // handleMoreAction repeats.
            moreButtonList.add(new FlowBtnEntity(2, getResources().getString(R.string.flow_cancel)));
        }


        if (buttonInfo != null) {

            //删除
            if ("1".equals(buttonInfo.getBtnDelete())) {
                // Id 5 is the delete button and needs btnDelete "1".
                moreButtonList.add(new FlowBtnEntity(5, getResources().getString(R.string.flow_delete)));
            }

            //重新申请
            if ("1".equals(buttonInfo.getBtnReset())) {
                llBtns.setVisibility(View.VISIBLE);
                // Id 8 is the reapply button and needs btnReset "1".
                moreButtonList.add(new FlowBtnEntity(8, getResources().getString(R.string.flow_reapply)));
            }

            if (buttonInfo.getAssignContent() != null) {
                // Changes only when the server sends assignContent, so a missing value keeps the
                // flag from the previous load.
                isShowAssignContent = "1".equals(buttonInfo.getAssignContent());
            }

            //加签和补充签名
            if("1".equals(buttonInfo.getBtnAssignNew())){
                llBtns.setVisibility(View.VISIBLE);
                // btnAssignNew "1" adds both signature actions, id 9 and id 10.
                moreButtonList.add(new FlowBtnEntity(9, getResources().getString(R.string.flow_additional_signature)));
                moreButtonList.add(new FlowBtnEntity(10, getResources().getString(R.string.flow_supplementary_signature)));
            }
        }

        if (!isRandomflow) {
            //委托
            if (stepAct != StepAct.Detail && stepAct != StepAct.Begin && stepAct != StepAct.SetData && stepAct != StepAct.End
                    && !"0".equals(RuntimeParams.getLoginInfoEntity().getIsShowEntrust())) {
                // Id 6 is the entrust button. It appears for ordinary flows whose step is not
                // Detail, Begin, SetData or End, unless the user's isShowEntrust is "0". A null
                // setting still allows it.
                moreButtonList.add(new FlowBtnEntity(6, getResources().getString(R.string.flow_entrust)));
            }
        } else {
            //随机流程
            if (!"randomflow".equals(fid)) {
                // Random flows add id 7 unless fid is exactly "randomflow". Its label is flow_next
                // for SetData and Begin steps and flow_assist for others.
                String opinion = getResources().getString(R.string.flow_assist);
                if (stepAct == StepAct.SetData || stepAct == StepAct.Begin) {
                    opinion = getResources().getString(R.string.flow_next);
                }

                moreButtonList.add(new FlowBtnEntity(7, opinion));
            }

            // For a random flow step past SetData and Begin that the current user owns per
            // isBenduser, id 100 is forced to the flow_next label, either by renaming the existing
            // entry or by adding one.
            if (stepAct != StepAct.SetData && stepAct != StepAct.Begin && nowEntity.isBenduser()) {


                boolean isOk = false;
                String text = getResources().getString(R.string.flow_next);
                for (FlowBtnEntity moreButtonEntity : moreButtonList) {
                    if (moreButtonEntity.getBtnId() == 100) {
                        moreButtonEntity.setName(text);
                        isOk = true;
                        break;
                    }
                }
                if (!isOk) {
                    moreButtonList.add(new FlowBtnEntity(100, text));
                }
            }

        }


        //只显示加签下一步按钮
        if(buttonInfo!= null && "1".equals(buttonInfo.getBtnAddSignOnly())){
            // btnAddSignOnly "1" discards every button built above and leaves only id 11, so the
            // add-sign handler can only go forward.
            llBtns.setVisibility(View.VISIBLE);
            moreButtonList.clear();
            moreButtonList.add(new FlowBtnEntity(11, getResources().getString(R.string.flow_next)));

        }

        // FlowDetailBtnAddTools draws moreButtonList into llBtns, and each click comes back
        // through handleMoreAction with the button's id.
        FlowDetailBtnAddTools addTools = new FlowDetailBtnAddTools(acty, llBtns, moreButtonList, new FlowDetailBtnAddTools.OnFlowBtnClickListener() {
            @Override
            public void onFlowBtnClick(int btnId) {
                handleMoreAction(btnId);
            }
        });
        addTools.initFlowButtons();


    }


    /**
     * Copies the current tid and the loaded detail into the shared flowNextEntity. addFragment
     * calls it right after tid is set from the first tab.
     */
    private void initFlowNextEntity() {


        flowNextEntity.setTid(tid);
        flowNextEntity.setFlowDetailEntity(flowDetailEntity);

    }

    /**
     * Reloads the screen. Only the next, back and delegate dialogs are cleared so they are built
     * again with fresh data, while the cancel, assist, random-next, void, share and commentary
     * dialogs are kept. isSaved is reset before loadData runs.
     */
    private void refresh() {
        lstFragments.clear();
        lstTitles.clear();
        flowNextDialog = null;
        flowBackDialog = null;
        flowDelegateDialog = null;
        isSaved = false;

        lstTitles.clear();
        lstFragments.clear();
        layoutFragments.removeAllViews();
        loadData();
    }

    /**
     * The same task-root rule applies to the Back key. The event is still passed on to the base
     * class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isTaskRoot()) {
            ARouter.getInstance().build("/spmobile/main").navigation();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Rebuilt with the current ids on each terminate tap and in handleTer.
     */
    private FlowEntity flowEntity;
    /**
     * Null until the first non-null load, and replaced on every later one. Most methods here
     * dereference it, so they rely on a load having finished.
     */
    private FlowDetailEntity flowDetailEntity;

    /**
     * Action dialogs kept between taps. flowNextDialog, flowBackDialog and flowDelegateDialog are
     * cleared by refresh, and the others live as long as the activity.
     */
    private FlowNextDialog flowCancelDialog;
    private FlowNextDialog flowNextDialog;
    private FlowBackDialog flowBackDialog;
    private FlowDelegateDialog flowDelegateDialog;
    private RandomFlowAssistDialog randomFlowAssistDialog;
    private RandomFlowNextDialog randomFlowNextDialog;
    private RandomBackDialog flowVoidDialog;
    private FlowCommentaryDialog flowCommentaryDialog;
    /**
     * Created in init and shared by every dialog, so an id change made by save reaches dialogs
     * that were already built.
     */
    private FlowNextEntity flowNextEntity;

    protected String flowName;
    protected String flowTitle;
    protected boolean isRandomflow;

    /**
     * Passed to FlowDelegateDialog to decide its content. It starts false and is updated in
     * initBtns only when the server sends assignContent.
     */
    private boolean isShowAssignContent = false;


    /**
     * Signature pages return a picture id under BaseTXWebActivity.SIGNATURE_PIC_ID_KEY. The
     * request code decides whether the id goes to the next dialog or the cancel dialog, and a
     * missing or empty id is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == FLOW_NEXT_SIGNATURE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            String picId = data.getStringExtra(BaseTXWebActivity.SIGNATURE_PIC_ID_KEY);
            if (StringUtils.isEmpty(picId)) return;
            sendSignaturePicId(picId);
        }

        if (requestCode == FLOW_CANCE_SIGNATURE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            String picId = data.getStringExtra(BaseTXWebActivity.SIGNATURE_PIC_ID_KEY);
            if (StringUtils.isEmpty(picId)) return;
            sendSignaturePicIdCance(picId);
        }
    }

    /**
     * Stores the picture id on the shared entity and on the next dialog, when each exists.
     */
    public void sendSignaturePicId(String picId) {
        if (flowNextEntity != null) {
            flowNextEntity.setPicId(picId);
        }
        if (flowNextDialog != null) {
            flowNextDialog.setPicId(picId);
        }
    }

    /**
     * Same as sendSignaturePicId, but updates the cancel dialog instead of the next dialog.
     */
    public void sendSignaturePicIdCance(String picId) {
        if (flowNextEntity != null) {
            flowNextEntity.setPicId(picId);
        }
        if (flowCancelDialog != null) {
            flowCancelDialog.setPicId(picId);
        }
    }


    /**
     * Answers a termination application. agree is sent as 1 or 0 and the URL-encoded reason as
     * terminateReason, through flowCenter with the "doTerminateApply" action. Any successful
     * callback shows "处理成功" and reloads, and a failure shows the server text.
     */
    private void handleTer(final boolean isAgree, final String remark) {
        final HashMap<String, Object> map = new HashMap<String, Object>() {{

            if (isAgree)
                put("agree", 1);
            else
                put("agree", 0);

            put("terminateReason", URLEncoderUtils.encode(remark));
        }};

        // flowEntity is rebuilt so the call uses the current fid, rid and tid.
        flowEntity = new FlowEntity();
        flowEntity.setFlowId(fid);
        flowEntity.setRecordId(rid);
        flowEntity.setTableId(tid);

        BaseHttpRequestUtil.flowCenter(flowEntity.getFlowId(), flowEntity.getRecordId(), flowEntity.getTableId(), "doTerminateApply", map, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {

                ResEnv<Object> resEnv = (ResEnv<Object>) resObj;
                int result = resEnv.getResult();

                showToastShort("处理成功");
                refresh();
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String resStr) {
                ((BaseActivity) acty).showSnackbarShort(resStr);
            }
        }, acty);
    }


    /**
     * 流程开始数据上报
     */
    private void addStartFlow() {
        // Posts a startFlow user-action stat with the flow name only while rid is exactly "0". It
        // is called after save, next, cancel and the random next action, and save calls it before
        // rid is replaced.
        if (!TextUtils.isEmpty(rid) && rid.equals("0")) {
            UseractionStat useractionStat = new UseractionStat(ActType.startFlow, fid);
            useractionStat.setTargetRemark(flowName);
            RuntimeParams.postUseractionStat(useractionStat);
        }
    }

    /**
     * Adapter for the custom button grid. Each cell is a button that runs customClick for its
     * entity, after checks for a null entity and an empty url.
     */
    class CustomBtnBaseAdapter extends BaseAdapter {

        private List<CustomBtnEntity> customBtnList;

        public CustomBtnBaseAdapter(List<CustomBtnEntity> customBtnList) {
            this.customBtnList = customBtnList;
        }

        @Override
        public int getCount() {
            // The list comes from the detail and is never null here, because loadData builds the
            // adapter only for a non-empty list.
            return this.customBtnList.size();
        }

        @Override
        public Object getItem(int position) {
            return this.customBtnList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled view is reused as it is, and only its text and click listener are
                // replaced for the new position.
                convertView = LayoutInflater.from(acty).inflate(R.layout.adapter_custom_btn_base, null);
            }
            final CustomBtnEntity customBtnEntity = customBtnList.get(position);

            Button button = convertView.findViewById(R.id.customBtn);

            button.setText("" + customBtnEntity.getName());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customBtnEntity == null) {
                        showSnackbarLong("动作参数为空");
                        return;
                    }

                    // An empty url stops the click with a message, so customClick always receives
                    // a url.
                    if (StringUtils.isEmpty(customBtnEntity.getUrl())) {
                        showSnackbarLong("请求Url值为空");
                        return;
                    }
                    customClick(customBtnEntity);
                }
            });


            return convertView;
        }

    }


    /**
     * Calls the custom button's url with a time parameter added. On a result of 1 the content is
     * turned into a string map, and the button type decides what happens next. A failure, a non-1
     * result or an unknown type shows the info text.
     */
    private void customClick(CustomBtnEntity customBtnEntity) {

        String url = customBtnEntity.getUrl();
        // The time parameter makes each request url unique. For example, "a/b" becomes
        // "a/b?time=<millis>" and "a/b?x=1" becomes "a/b?x=1&time=<millis>".
        if (url.contains("?")) {
            url = url + "&time=" + System.currentTimeMillis();
        } else {
            url = url + "?time=" + System.currentTimeMillis();
        }

        String type = customBtnEntity.getType();
        // A missing type becomes "", which falls to the default branch of the switch.
        if (StringUtils.isEmpty(type)) {
            type = "";
        }
        final String finalType = type;
        BaseHttpRequestUtil.requestData(url, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv<Object> resInfo = (ResEnv<Object>) resObj;
                String info = resInfo.getInfo();
                int result = resInfo.getResult();
                // An empty info is replaced by "请求完成" before any message uses it.
                if (StringUtils.isEmpty(info)) {
                    info = "请求完成";
                }

                if (result == 1) {
                    Object content = resInfo.getContent();
                    Map<String, String> contentMap = null;
                    try {
                        // The content is written to JSON and read back as a string map. Any
                        // failure is logged and leaves the map null, which stops the click with
                        // "请求数据为空".
                        contentMap = GsonUtil.fromJsonObject(GsonUtil.toJsonString(content),
                                new TypeReference<Map<String, String>>() {
                                });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    if (contentMap == null) {
                        showSnackbarLong("请求数据为空");
                        return;
                    }

                    switch (finalType) {//link pass
                        case "link":
                            // The "link" type opens the url from the content, and an empty url
                            // only shows a message.
                            String url = contentMap.get("url");

                            if (StringUtils.isEmpty(url)) {
                                showSnackbarLong("跳转地址为空");
                                return;
                            }
                            openWebPage(url);
                            break;

                        case "pass":
                            // The "pass" type opens a new flow detail screen for the returned
                            // flowid and tableid, with rid "0" and the given passv and subpassv. A
                            // missing flowid or tableid stops it with a toast.
                            String openFlowId = contentMap.get("flowid");
                            String openTableId = contentMap.get("tableid");
                            String passv = contentMap.get("passv");
                            String subpassv = contentMap.get("subpassv");

                            if (StringUtils.isEmpty(openFlowId)) {
                                showToastShort("流程id不能为空");
                                return;
                            }
                            if (StringUtils.isEmpty(openTableId)) {
                                showToastShort("表单id不能为空");
                                return;
                            }
                            // FlowDetailManagement supplies the intent, so the activity class used
                            // for the new record is chosen there.
                            Intent intent = FlowDetailManagement.getInstance().getFlowDetailActivity(acty);
                            intent.putExtra("fid", openFlowId);
                            intent.putExtra("tid", openTableId);
                            intent.putExtra("rid", "0");
                            intent.putExtra("passv", passv);
                            intent.putExtra("subpassv", subpassv);
                            startActivity(intent);
                            break;

                        default:
                            showSnackbarLong(info + "");
                    }
                } else {
                    showSnackbarLong(info + "");
                }
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String resStr) {
                showSnackbarLong(resStr + "");
            }
        }, this);
    }
}
