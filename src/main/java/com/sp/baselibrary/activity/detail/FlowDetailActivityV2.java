/*
 * Shows one workflow record and runs its step actions: approve, return, delegate, revoke, assist,
 * delete, cancel, terminate, share and collect. init reads the ids and ACT from the intent, then
 * loadData fetches the detail. Its callback stores flowDetailEntity, shows any pending notices and
 * fills the table list, then initBtns and showMenu set the bottom bar and the toolbar from the
 * step flags. Every action dialog shares the single flowNextEntity, and save updates its ids once
 * the server assigns them. A successful action either calls refresh, which clears the fragment
 * lists and some dialogs before reloading, or returns RESULT_OK and finishes.
 */
package com.sp.baselibrary.activity.detail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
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

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.BaseApplication;
import com.sp.baselibrary.R;
import com.sp.baselibrary.R2;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseTXWebActivity;
import com.sp.baselibrary.activity.detail.fragment.TableDetailFragment;
import com.sp.baselibrary.adapter.FlowDetailV2Adapter;
import com.sp.baselibrary.adapter.FlowRemindAdapter;
import com.sp.baselibrary.customview.AddCollectDialog;
import com.sp.baselibrary.customview.FlowBackDialog;
import com.sp.baselibrary.customview.FlowDelegateDialog;
import com.sp.baselibrary.customview.FlowNextDialog;
import com.sp.baselibrary.customview.FlowShareDialog;
import com.sp.baselibrary.customview.FlowTerApplyDialog;
import com.sp.baselibrary.customview.RandomBackDialog;
import com.sp.baselibrary.customview.RandomFlowAssistDialog;
import com.sp.baselibrary.customview.RandomFlowNextDialog;
import com.sp.baselibrary.customview.TableShareDialog;
import com.sp.baselibrary.customview.TipDialog;
import com.sp.baselibrary.customview.popmenudialog.PopItemAction;
import com.sp.baselibrary.customview.popmenudialog.PopMenuDialog;
import com.sp.baselibrary.db.table.UseractionStat;
import com.sp.baselibrary.entity.BackInfo;
import com.sp.baselibrary.entity.CustomBtnEntity;
import com.sp.baselibrary.entity.FlowDetailEntity;
import com.sp.baselibrary.entity.FlowEntity;
import com.sp.baselibrary.entity.FlowNextEntity;
import com.sp.baselibrary.entity.FlowRemindEntity;
import com.sp.baselibrary.entity.IucpInfo;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.jsbridgeentity.TableEntity;
import com.sp.baselibrary.entity.ShareInfoEntity;
import com.sp.baselibrary.entity.TableRecordEntity;
import com.sp.baselibrary.entity.TableRecordTitleEntity;
import com.sp.baselibrary.enums.ActType;
import com.sp.baselibrary.enums.InfoType;
import com.sp.baselibrary.enums.StepAct;
import com.sp.baselibrary.iucp.entity.IucpTokenEntity;
import com.sp.baselibrary.iucp.tools.IucpUtils.IucpUtils;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.CommonTools;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 流程详情
 * 新增或查看
 *
 *     流程自定义按钮  自定义按钮用GridView来展示(name+url)
 */
public class FlowDetailActivityV2 extends BaseActivity {
    /**
     * Intent extra keys read in init. The flow-map intent in showMenu uses the same literal
     * strings. When save reopens the page, it passes only ARG_ISRANDOMFLOW of these three.
     */
    public static final String ARG_ISRANDOMFLOW = "israndomflow";
    public static final String ARG_FLOW_TITLE = "flowTitle";
    public static final String ARG_FLOW_NAME = "flowName";
    /**
     * These two request codes let onActivityResult tell a next-step signature from a cancel
     * signature.
     */
    public static int FLOW_NEXT_SIGNATURE_REQUEST_CODE = 0x111101; // requestCode
    /**
     * Each code is handed to the matching FlowNextDialog when it is built, and onActivityResult
     * compares against it to choose sendSignaturePicId or sendSignaturePicIdCance.
     */
    public static int FLOW_CANCE_SIGNATURE_REQUEST_CODE = 0x111102; // requestCode

    /**
     * ButterKnife binds these bottom action-bar buttons. initBtns sets the visibility of each one
     * after every load, and myOnClick handles all their taps.
     */
    @BindView(R2.id.btnSave)
    protected Button btnSave;
    @BindView(R2.id.btnNext)
    protected Button btnNext;
    @BindView(R2.id.btnBack)
    protected Button btnBack;
    @BindView(R2.id.btnDelegate)
    protected Button btnDelegate;
    @BindView(R2.id.btnRevoke)
    protected Button btnRevoke;
    @BindView(R2.id.btnAssist)
    protected Button btnAssist;
    @BindView(R2.id.btnDelete)
    protected Button btnDelete;
    /**
     * Container of the bottom buttons. initBtns hides it for Detail steps unless the step info
     * carries a revoke option.
     */
    @BindView(R2.id.llBtns)
    protected LinearLayout llBtns;
    @BindView(R2.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R2.id.rvList)
    RecyclerView rvList;
    /**
     * Toolbar area on the right. showMenu empties it and adds image buttons again after every
     * load.
     */
    @BindView(R2.id.llRight)
    LinearLayout llRight;
    @BindView(R2.id.btnCancel)
    protected Button btnCancel;
    /**
     * Shows the server-defined custom buttons through CustomBtnBaseAdapter. loadData hides it when
     * the detail has no custom buttons.
     */
    @BindView(R2.id.gridView_custom)
    protected GridView gridViewCustom;

    /**
     * These start as intent extras. save can replace rid and tid, and fid for random flows, with
     * server values. Whenever they change, flowNextEntity has to be updated too, because the
     * dialogs read ids from it.
     */
    protected String fid;
    protected String rid;
    protected String tid;
    protected String act;
    /**
     * Copied from the step info on each load.
     */
    private boolean canShare;
    /**
     * The more-actions menu. A new one is built on every tap of the more button.
     */
    PopMenuDialog dialog;
    /**
     * Replaced on each load that returns custom buttons.
     */
    private CustomBtnBaseAdapter adapter;

    /**
     * Source of field values. save, the next-step check and the cancel dialog all merge
     * getAllCodes from every fragment here. refresh clears both lists before reloading.
     */
    protected List<TableDetailFragment> lstFragments = new ArrayList<>();
    protected List<String> lstTitles = new ArrayList<>();

    /**
     * Chooses item type 0 or 1 for every table record that loadData adds to the list.
     */
    protected boolean isNewRecord = false;
    protected boolean isReadOnly = true;
    /**
     * Set after a successful save and cleared by refresh. The next and cancel dialogs' cancel
     * listeners reload the page only while it is true.
     */
    protected boolean isSaved;

    /**
     * One shared parameter object handed to every action dialog and to the revoke and delete
     * requests. init creates it once and nothing replaces it later, so updates made through its
     * setters reach dialogs that were built earlier.
     */
    private FlowNextEntity flowNextEntity;

    //弹窗
    private FlowNextDialog flowNextDialog;
    /**
     * Each action dialog is built on first use and reused after that. refresh discards only the
     * next, back and delegate dialogs.
     */
    private FlowBackDialog flowBackDialog;
    private FlowDelegateDialog flowDelegateDialog;
    private FlowShareDialog flowShareDialog;
    private RandomFlowNextDialog randomFlowNextDialog;
    private RandomFlowAssistDialog randomFlowAssistDialog;
    /**
     * A FlowNextDialog built with its boolean argument true and the cancel signature request code,
     * so it is kept apart from flowNextDialog.
     */
    private FlowNextDialog flowCancelDialog;
    /**
     * The terminate dialog from the more menu, typed as a RandomBackDialog.
     */
    private RandomBackDialog flowVoidDialog;
    private TableShareDialog tableShareDialog;

    /**
     * Read from ARG_ISRANDOMFLOW. It selects the random-flow branches in loadData, initBtns, save
     * and the Next button.
     */
    protected boolean isRandomflow;
    /**
     * Delegation pair taken from the intent and forwarded unchanged to the detail request.
     */
    private String subpassv;
    private String passv;

    /**
     * Rebuilt from the current fid, rid and tid by the terminate menu item and by handleTer before
     * each use.
     */
    private FlowEntity flowEntity;
    /**
     * Reminder reason and sender taken from the intent. init shows the reminder dialog only when
     * both are non-empty.
     */
    private String shareOpinion;
    private String sender;
    /**
     * Latest detail from loadData. Most handlers read it without a null check, so they expect a
     * load to have succeeded first.
     */
    private FlowDetailEntity flowDetailEntity;

    /**
     * initBtns sets it to true when the button info's assign content is "1". Nothing here sets it
     * back to false, and the delegate dialog reads it only when that dialog is first built.
     */
    private boolean isShowAssignContent = false;
    /**
     * Passed on to the flow map and the send-to route. flowName also labels the start-flow
     * statistic.
     */
    protected String flowTitle;
    protected String flowName;
    /**
     * Collect state from the last load. addCollect and delCollect change it and update the button
     * icon to match.
     */
    private Integer collectId;
    /**
     * Created by addCollectedButton. Its icon is swapped whenever collectId changes.
     */
    ImageButton collectButt;

    /**
     * Clears the base-class status bar elevation flag before the base onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowCustomStatusBarElevation = false;
        super.onCreate(savedInstanceState);
    }

    /**
     * The layout must contain every R2 id bound above.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_flow_detail_v2;
    }

    /**
     * Reads the intent, starts the first detail load, wires the back arrow and shows any reminder
     * passed in. The guide below is set up first.
     */
    @Override
    protected void init() {
        // With alwaysShow(false), the guide under label "guide" is shown only until it has been
        // displayed once. It cannot be closed by tapping anywhere, only by its IvKnow view.
        NewbieGuide.with(this)
                .setLabel("guide")
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.guide_page, R.id.IvKnow)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            // Fills the guide page's image view with the guide_attach picture once
                            // the guide layout is inflated.
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                ImageView imageView = (ImageView) view.findViewById(R.id.IvGuide);
                                imageView.setImageResource(R.mipmap.guide_attach);
                            }
                        })
                )
                .show();


        // Any of these extras may be null. fid and rid are copied straight into flowNextEntity and
        // sent with the detail request.
        fid = getIntent().getStringExtra("fid");//流程ID
        rid = getIntent().getStringExtra("rid");//流程记录ID
        tid = getIntent().getStringExtra("tid");//流程主表id
        act = getIntent().getStringExtra("ACT");//动作
        subpassv = getIntent().getStringExtra("subpassv");//委托人
        passv = getIntent().getStringExtra("passv");//被委托人

        //流程提醒相关
        sender = getIntent().getStringExtra("sender");//提醒人
        shareOpinion = getIntent().getStringExtra("shareOpinion");//提醒意见

        // Defaults to false, so a missing extra means a normal flow.
        isRandomflow = getIntent().getBooleanExtra(ARG_ISRANDOMFLOW, false);
        flowTitle = getIntent().getStringExtra(ARG_FLOW_TITLE);
        flowName = getIntent().getStringExtra(ARG_FLOW_NAME);

        // isNewRecord is true only for ACT "CREATE", and isReadOnly starts true only for "DETAIL".
        // Any other or missing ACT gives an editable, non-new record until loadData applies the
        // server's step flags.
        isNewRecord = "CREATE".equals(act);
        isReadOnly = "DETAIL".equals(act);

        // Built before loadData so that the load callback and every later dialog share this one
        // instance.
        flowNextEntity = new FlowNextEntity();
        flowNextEntity.setFid(fid);
        flowNextEntity.setRid(rid);
        // Starts the detail request. The back-arrow listener and the reminder dialog are set up
        // right after this call.
        loadData();

        // ivBack comes from BaseActivity and is the title bar's back arrow.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When this page is the task root, the main screen is opened first, so closing it
                // does not leave the app.
                if (isTaskRoot()) {
                    ARouter.getInstance().build("/spmobile/main").navigation();

                }
                finish();
            }
        });

        //流程提醒信息
        if ((!TextUtils.isEmpty(sender)) && (!TextUtils.isEmpty(shareOpinion))) {
            // Uses the three-argument dialog, whose OK button only closes it and does not fetch
            // reminders.
            showDialog("流程提醒", shareOpinion, sender);
        }
    }

    /**
     * Variant for server notices. OK chains into showFlowRemind, and the copy icon copies the raw
     * remark rather than the formatted text.
     */
    private void showDialog(String title, String content1, String content2, String remark) {
        // Each call builds a new TipDialog, so several notices can stack on screen.
        TipDialog tipDialog = new TipDialog(acty);
        tipDialog.setIcon(R.mipmap.icon_tip_yellow);
        tipDialog.setTitle(title);
        tipDialog.setContent(content1);
        tipDialog.getTvContent2().setVisibility(View.VISIBLE);
        tipDialog.getTvContent2().setText(content2);
        // The copy icon appears only for a non-empty remark, and copying uses the plain-text label
        // "text".
        if (!TextUtils.isEmpty(remark)) {
            tipDialog.getIvClickCopy().setVisibility(View.VISIBLE);
            tipDialog.getIvClickCopy().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager cm = (ClipboardManager) acty.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("text", remark);
                    cm.setPrimaryClip(mClipData);

                    showToastShort("复制成功");
                }
            });
        }

        // OK closes this dialog before fetching reminders, so the reminder dialog opens on its own
        // rather than on top of this one.
        tipDialog.getBtnOk().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
                showFlowRemind();
            }
        });

        tipDialog.show();
    }

    /**
     * 显示流程提醒信息
     *
     * @param content
     * @param sender
     */
    private void showDialog(String title, String content, String sender) {
        // Fixed labels are put in front of the sender and the reason. In Java, a null sender is
        // shown as the text "null".
        TipDialog tipDialog = new TipDialog(acty);
        tipDialog.setIcon(R.mipmap.icon_tip_yellow);
        tipDialog.setTitle(title);
        tipDialog.setContent("提醒人：" + sender);
        tipDialog.getTvContent2().setVisibility(View.VISIBLE);
        tipDialog.getTvContent2().setText("提醒原因：" + content);
        // The copy icon copies only the raw reason, without the label put in front of it above.
        if (!TextUtils.isEmpty(content)) {
            tipDialog.getIvClickCopy().setVisibility(View.VISIBLE);
            tipDialog.getIvClickCopy().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager cm = (ClipboardManager) acty.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("text", content);
                    cm.setPrimaryClip(mClipData);

                    showToastShort("复制成功");
                }
            });
        }

        // OK only closes this dialog. Unlike the four-argument variant, it does not go on to fetch
        // reminders.
        tipDialog.getBtnOk().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();

            }
        });

        tipDialog.show();
    }


    /**
     * 流程提醒
     */
    private void showFlowRemind() {
        // Reminders are fetched only when the login info flags them with "1". Any other value, or
        // none, skips the request entirely.
        if (!TextUtils.isEmpty(RuntimeParams.getLoginInfoEntity().getFlowRemind()) && RuntimeParams.getLoginInfoEntity().getFlowRemind().equals("1")) {//未确认提醒
            showLoadingDialog();
            // AutoDispose ties the subscription to ON_DESTROY, so it is disposed when the page is
            // destroyed.
            BaseHttpRequsetUtisV3.getFlowRemind(fid, rid)
                    .as(AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(FlowDetailActivityV2.this, Lifecycle.Event.ON_DESTROY)
                    ))
                    .subscribe(new ApiObserver<List<FlowRemindEntity>>() {
                        @Override
                        public void onNext(List<FlowRemindEntity> flowRemindEntityList) {

                            // An empty or null list shows nothing, and the loading dialog still
                            // closes in onComplete.
                            if (flowRemindEntityList != null && flowRemindEntityList.size() > 0) {
                                // A new TipDialog is used to list the reminders, one row each
                                // through FlowRemindAdapter.
                                TipDialog dialog = new TipDialog(acty);
                                dialog.setIcon(R.mipmap.icon_tip_yellow);
                                dialog.setTitle("流程提示");
                                FlowRemindAdapter adapter = new FlowRemindAdapter(acty, flowRemindEntityList);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(acty);
                                dialog.getRecyclerView().setVisibility(View.VISIBLE);
                                dialog.getRecyclerView().setLayoutManager(linearLayoutManager);
                                dialog.getRecyclerView().setAdapter(adapter);
                                dialog.getRecyclerView().addItemDecoration(new DividerItemDecoration(acty, DividerItemDecoration.VERTICAL));
                                // The list takes the place of the text body: the recycler view is
                                // shown and tvContent is hidden.
                                dialog.getTvContent().setVisibility(View.GONE);
                                dialog.show();
                            }
                        }

                        @Override
                        protected boolean handleError(final AppException e) {
                            // Errors are shown as a short snackbar, with "" in front so that a
                            // null message still gives a string.
                            showSnackbarShort("" + e.getMsg());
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
     * 加载流程详情
     */
    protected void loadData() {
        showLoadingDialog();
        // Random flows always send the fixed value "412" in place of tid. The delegation pair
        // passv and subpassv is forwarded as received from the intent, even when absent.
        BaseHttpRequsetUtisV3.getFlowDetailWithPar(fid, rid, isRandomflow ? "412" : tid, passv, subpassv)
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
                ))
                .subscribe(new ApiObserver<ResEnv<FlowDetailEntity>>() {
                    // Everything the page shows comes from this one response: custom buttons,
                    // notices, the table list, the bottom bar and the toolbar.
                    @Override
                    public void onNext(final ResEnv<FlowDetailEntity> resEnv) {
                        // getContent may return null. The custom-button and step-info blocks check
                        // for that, but the table list, initBtns and showMenu further down expect
                        // a non-null detail.
                        flowDetailEntity = resEnv.getContent();

                        //自定义按钮
                        if (flowDetailEntity != null && flowDetailEntity.getCustomBtnList() != null && flowDetailEntity.getCustomBtnList().size() > 0) {
                            gridViewCustom.setVisibility(View.VISIBLE);
                            adapter = new CustomBtnBaseAdapter(flowDetailEntity.getCustomBtnList());
                            gridViewCustom.setAdapter(adapter);
                        } else {
                            gridViewCustom.setVisibility(View.GONE);
                        }

                        // The read-only flag, share flag, title, common opinions and notices are
                        // applied only when step info is present.
                        if (flowDetailEntity != null && flowDetailEntity.getFlowStepInfo() != null) {
                            if (flowDetailEntity.getFlowStepInfo().getNow().getStepact() != null) {
                                // The server's editable flag for the current step overrides the
                                // read-only state taken from ACT. It has to be set before the
                                // adapter is built further down, because that adapter receives
                                // isReadOnly. If stepact is null, the ACT-based value is kept.
                                isReadOnly = !flowDetailEntity.getFlowStepInfo().getNow().getStepact().isEditable();
                            }
                            canShare = flowDetailEntity.getFlowStepInfo().isCanShare();
                            // The page title is the current step's name, so it changes with every
                            // step reached after a refresh.
                            setTitleText(flowDetailEntity.getFlowStepInfo().getNow().getStepname());
                            //初始化常用意见（直接保存到RuntimeParams）
                            RuntimeParams.setCommonOpinions(flowDetailEntity.getFlowStepInfo().getNow().getLstCommonOpinions());

                            //若有新提醒弹新提醒
                            //若无新提醒弹未查看的流程提醒
                            if (flowDetailEntity.getFlowStepInfo().getNotice() != null) {
                                // When the server sends a notice object, only the new-style
                                // notices are handled, and the older backInfo and cancelInfo
                                // fields are skipped. In that case reminders are fetched only
                                // through the OK button of a back or assign notice.
                                FlowDetailEntity.Notice notice = flowDetailEntity.getFlowStepInfo().getNotice();
                                if (notice.getBackNotice() != null) {
                                    BackInfo backInfo = flowDetailEntity.getFlowStepInfo().getNotice().getBackNotice();
                                    String remark = backInfo.getRemark();
                                    // The resource strings take the sender and the remark as
                                    // format arguments. The copy icon still copies the bare
                                    // remark.
                                    String content1 = getResources().getString(R.string.flow_back_content1, backInfo.getSender());
                                    String content2 = getResources().getString(R.string.flow_back_content2, remark);

                                    // The four-argument dialog chains into showFlowRemind when OK
                                    // is pressed, so the assign notice below also triggers a
                                    // reminder fetch.
                                    showDialog("流程回退提示", content1, content2, remark);
                                }
                                // If both a back notice and an assign notice exist, two dialogs
                                // open, and each OK starts its own reminder fetch.
                                if (notice.getAssignNotice() != null) {
                                    BackInfo backInfo = notice.getAssignNotice();
                                    String remark = backInfo.getRemark();
                                    // The labels are fixed text here rather than resource strings.
                                    String content1 = "委托人：" + backInfo.getSender();
                                    String content2 = "委托原因：" + backInfo.getRemark();

                                    showDialog("流程委托提示", content1, content2, remark);
                                }
                                //流程中止提示(新提醒)
                                if (notice.getTerNotice() != null) {
                                    // A termination application gets a dialog with agree and
                                    // disagree buttons. handleTer sends the choice and then
                                    // reloads the page.
                                    BackInfo backInfo = flowDetailEntity.getFlowStepInfo().getNotice().getTerNotice();

                                    // No reminder fetch is chained from this dialog.
                                    FlowTerApplyDialog tipDialog = new FlowTerApplyDialog(acty);
                                    tipDialog.setContent("申请人：" + backInfo.getSender(), "申请原因：" + backInfo.getRemark());
                                    tipDialog.getBtnLeft().setText("同意");
                                    tipDialog.getBtnRight().setText("不同意");
                                    tipDialog.getBtnLeft().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // An opinion is required for both agree and disagree.
                                            // The dialog stays open until one is entered.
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
                                            if (TextUtils.isEmpty(tipDialog.getEditText().getText().toString())) {
                                                showToastShort("请输入不同意的意见");
                                            } else {
                                                handleTer(false, tipDialog.getEditText().getText().toString());
                                                tipDialog.dismiss();
                                            }
                                        }
                                    });
                                    // This dialog can open together with the back and assign
                                    // notices above.
                                    tipDialog.show();

                                }
                            } else {
                                //流程回退提示(旧提醒)
                                BackInfo backInfo = flowDetailEntity.getFlowStepInfo().getBackInfo();
                                // Without an old-style back notice, the reminders are fetched at
                                // once. With one, they are fetched only after its OK.
                                if (backInfo != null) {
                                    //show 回退提醒通知并手动确认
                                    TipDialog tipDialog = new TipDialog(acty);
                                    tipDialog.setIcon(R.mipmap.icon_tip_yellow);
                                    tipDialog.setTitle("流程回退提示");
                                    tipDialog.setContent(getResources().getString(R.string.flow_back_content1, backInfo.getSender()));
                                    tipDialog.getTvContent2().setVisibility(View.VISIBLE);
                                    tipDialog.getTvContent2().setText(getResources().getString(R.string.flow_back_content2, backInfo.getRemark()));
                                    if (!TextUtils.isEmpty(backInfo.getRemark())) {
                                        tipDialog.getIvClickCopy().setVisibility(View.VISIBLE);
                                        tipDialog.getIvClickCopy().setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                ClipboardManager cm = (ClipboardManager) acty.getSystemService(Context.CLIPBOARD_SERVICE);
                                                ClipData mClipData = ClipData.newPlainText("text", backInfo.getRemark());
                                                cm.setPrimaryClip(mClipData);

                                                showToastShort("复制成功");
                                            }
                                        });
                                    }
                                    tipDialog.getBtnOk().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            tipDialog.dismiss();
                                            //查看流程回退提示后 展示流程提醒
                                            showFlowRemind();
                                        }
                                    });

                                    tipDialog.show();
                                } else {
                                    showFlowRemind();
                                }
                                //流程否定
                                FlowDetailEntity.CancelInfo cancelInfo = flowDetailEntity.getFlowStepInfo().getCancelInfo();
                                // The cancel notice is checked separately from the back notice, so
                                // both dialogs can be open at the same time.
                                if (cancelInfo != null) {
                                    //show 否定提醒通知并手动确认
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
                                            public void onClick(View view) {
                                                ClipboardManager cm = (ClipboardManager) acty.getSystemService(Context.CLIPBOARD_SERVICE);
                                                ClipData mClipData = ClipData.newPlainText("text", cancelInfo.getContent());
                                                cm.setPrimaryClip(mClipData);

                                                showToastShort("复制成功");
                                            }
                                        });
                                    }
                                    // OK only closes the cancel notice. No reminder fetch follows
                                    // it.
                                    tipDialog.getBtnOk().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            tipDialog.dismiss();
                                        }
                                    });

                                    tipDialog.show();
                                }
                            }
                        }
                        // Read whether or not the step-info block ran, so the detail itself has to
                        // be non-null here.
                        final List<TableRecordEntity> tabVal = flowDetailEntity.getTabVal();
                        // Collects one group header per table for the adapter. initFlowNextEntity
                        // then runs on every load, so flowNextEntity carries this load's detail
                        // and tid before any dialog is opened.
                        List<MultiItemEntity> allItems = new ArrayList<>();
                        //初始化FlowNextEntity
                        initFlowNextEntity();

                        // With no tables the list keeps the adapter from the previous load.
                        if (tabVal != null) {
                            for (TableRecordEntity tableRecordEntity : tabVal) {
                                // New records use item type 0 and existing ones type 1, so the
                                // adapter can lay out the editable creation form differently from
                                // an existing record.
                                tableRecordEntity.setItemType(
                                        isNewRecord ? 0 : 1
                                );
                                // Each table becomes one header item carrying its record and
                                // titled with cnname. In Java a null cnname is shown as the text
                                // "null".
                                TableRecordTitleEntity tableRecordTitleEntity = new TableRecordTitleEntity();
                                tableRecordTitleEntity.setTitle("" + tableRecordEntity.getCnname());
                                tableRecordTitleEntity.setTableRecordEntity(tableRecordEntity);

                                allItems.add(tableRecordTitleEntity);
                            }

                            // A new adapter is built on each load. It receives the read-only flag,
                            // both ids and the current step number, so the current step must be
                            // present.
                            final FlowDetailV2Adapter adapter = new FlowDetailV2Adapter(acty, allItems, isReadOnly, false, rid, fid, flowDetailEntity.getFlowStepInfo().getNow().getStep(), InfoType.Flow);

                            // A span count of 1 lays the items out as a single column.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(acty, 1);

                            rvList.setNestedScrollingEnabled(false);
                            rvList.setLayoutManager(gridLayoutManager);
                            // Replaces any adapter from an earlier load, so old groups disappear
                            // on refresh.
                            rvList.setAdapter(adapter);

                            // Expands the first table group so its fields are visible on open. The
                            // others start collapsed.
                            adapter.expand(0);
                        }

                        //初始化按钮，根据权限变化
                        initBtns();
                        // initBtns and showMenu run last, so both read the flags of this same
                        // response.
                        showMenu();
                    }

                    @Override
                    protected boolean handleError(final AppException e) {
                        // Load failures use a long snackbar. The list and buttons from any
                        // previous load stay as they were.
                        showSnackbarLong("" + e.getMsg());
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
     * 上方右侧收藏按钮
     */
    private void addCollectedButton() {
        // dip2px turns 5 dp into pixels for the horizontal padding, matching the other toolbar
        // buttons.
        int padding = CommonTools.dip2px(acty, 5);
        collectButt = new ImageButton(this);
        LinearLayout.LayoutParams collectButtonLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        collectButt.setBackgroundResource(R.color.transparent);
        collectButt.setPadding(padding, 0, padding, 0);
        collectButt.setLayoutParams(collectButtonLp);
        collectButt.setVisibility(View.VISIBLE);
        // Only reached with a non-null collectId, so this comparison does not unbox null.
        collectButt.setImageResource(collectId == 0 ? R.mipmap.icon_collect_false : R.mipmap.icon_collect_true);  //0 未收藏
        collectButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until a collect state is known.
                if (collectId == null) {
                    return;
                }
                if (collectId == 0) {
                    addCollect();
                } else {
                    delCollect();

                }
            }
        });
        // showMenu calls this before adding the other buttons, so the collect button comes first
        // in llRight.
        llRight.addView(collectButt);
    }


    /**
     * 添加收藏
     */
    private void addCollect() {
        //获取传入对话框的数据
        HashMap<String, String> map = new HashMap<String, String>() {{
            // An anonymous HashMap subclass filled in its initializer with the three ids. Null ids
            // are stored as null values.
            put("fid", fid);
            put("rid", rid);
            put("tid", tid);
        }};
        String msgTitle = "";
        // If reading the title throws, for example when no detail has loaded, the title stays
        // empty and the dialog still opens.
        try {
            msgTitle = flowDetailEntity.getMsgTitle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called only while collectId is 0. The dialog reports a new collect id through result.
        AddCollectDialog dialog = new AddCollectDialog(this, "2", map, msgTitle);
        dialog.show();
        dialog.setOnAddCollectDialogClickListener(new AddCollectDialog.OnAddCollectDialogClickListener() {
            @Override
            public void result(Integer collectId) {
                // A null result leaves the current state and icon unchanged.
                if (collectId != null) {
                    // A non-zero id from the dialog switches the icon to collected, and the next
                    // tap then goes to delCollect.
                    FlowDetailActivityV2.this.collectId = collectId;
                    collectButt.setImageResource(FlowDetailActivityV2.this.collectId == 0 ? R.mipmap.icon_collect_false : R.mipmap.icon_collect_true);
                }
            }
        });
    }

    /**
     * 删除收藏
     */
    private void delCollect() {
        // Called only while collectId is non-null and non-zero, so a real collection id is sent.
        showLoadingDialog();
        // Bound to ON_DESTROY like the other requests in this class.
        BaseHttpRequsetUtisV3.delCollect(collectId)
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
                ))
                .subscribe(new ApiObserver<ResEnv<Object>>() {
                    @Override
                    public void onNext(ResEnv<Object> resEnv) {
                        // Only result 1 clears the collection. The server's info is shown either
                        // way, with a default text when it is empty.
                        if (resEnv.getResult() == 1) {
                            FlowDetailActivityV2.this.collectId = 0;
                            collectButt.setImageResource(FlowDetailActivityV2.this.collectId == 0 ? R.mipmap.icon_collect_false : R.mipmap.icon_collect_true);
                        }
                        showToastLong(StringUtils.isEmpty(resEnv.getInfo()) ? "已取消收藏" : resEnv.getInfo());
                    }
                    @Override
                    protected void onFinish() {
                        // Unlike the other requests here, the loading dialog is closed in onFinish
                        // rather than in onComplete.
                        super.onFinish();
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Rebuilds the right-hand toolbar with collect, flow-map and more-actions buttons from the
     * loaded detail.
     */
    private void showMenu() {
        // showMenu runs after every load. Clearing first keeps refreshes from stacking duplicate
        // buttons.
        llRight.removeAllViews();
        // A record that is not saved yet (rid null or "0") gets no toolbar actions, and the views
        // from a previous load are already removed.
        if (rid == null || rid.equals("0")) {
            return;
        }
        // Same 5 dp padding as the collect button.
        int padding = CommonTools.dip2px(acty, 5);

        // A null collectId hides the collect button. 0 means not collected, and any other value is
        // the collection id used when deleting it.
        collectId = flowDetailEntity.getCollectId();
        // Collecting is offered only when the server sends a collect state.
        if (collectId != null) {
            addCollectedButton();
        }
        // The flow-map shortcut needs a log URL for the current step. Without one, the more menu
        // offers the built-in flow map instead.
        if (flowDetailEntity.getFlowStepInfo().getNow() != null && !TextUtils.isEmpty(flowDetailEntity.getFlowStepInfo().getNow().getLogUrl())) {
            ImageButton flowMapButt = new ImageButton(this);
            LinearLayout.LayoutParams menuButtonLp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            flowMapButt.setBackgroundResource(R.color.transparent);
            flowMapButt.setImageResource(R.mipmap.icon_flowmap);
            flowMapButt.setPadding(padding, 0, padding, 0);
            flowMapButt.setLayoutParams(menuButtonLp);
            flowMapButt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The "url:" prefix is part of what openWebPage receives here and for the
                    // signature item. The custom-button link in customClick passes the address
                    // without it.
                    openWebPage("url:" + flowDetailEntity.getFlowStepInfo().getNow().getLogUrl());
                }
            });
            // Added after the collect button and before the more button.
            llRight.addView(flowMapButt);
        }

        // The more button is always added for any saved record, even if no other items apply.
        ImageButton butMore = new ImageButton(this);
        LinearLayout.LayoutParams menuButtonLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Only this button gets a left margin, which sets it apart from the buttons before it.
        menuButtonLp.setMargins(padding, 0, 0, 0);
        butMore.setLayoutParams(menuButtonLp);
        butMore.setBackgroundResource(R.color.transparent);
        butMore.setImageResource(R.mipmap.ic_detail_more);
        butMore.setPadding(padding, 0, padding, 0);
        butMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new menu is built on every tap, so its items follow the detail loaded at that
                // moment.
                dialog = new PopMenuDialog(acty);
                dialog.setTitle("操作");
                // Share item: it fetches share info for this record, then shares it as a web link
                // to the WEIXIN platform through Umeng, with the launcher icon as the thumbnail.
                dialog.addItemAction(new PopItemAction("分享至微信", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        // The "flow" type and the three ids select what to share. The two empty
                        // strings are passed as they are.
                        BaseHttpRequestUtil.getShareInfo("flow", fid, rid, tid, "", "", new BaseHttpRequestUtil.SuccessCallback() {
                            @Override
                            public void onSuccess(Object resObj) {
                                // Umeng is initialised just before each share, once the share info
                                // has arrived.
                                BaseApplication.getInstance().initUMeng();
                                ResEnv<ShareInfoEntity> tempresEnv = (ResEnv<ShareInfoEntity>) resObj;
                                ShareInfoEntity shareInfo = tempresEnv.getContent();
                                UMImage image = new UMImage(acty, R.mipmap.ic_launcher);
                                // The link, title and description all come from the server's share
                                // info.
                                UMWeb web = new UMWeb(shareInfo.getUrl());
                                web.setTitle(shareInfo.getTitle());
                                web.setThumb(image);
                                web.setDescription(shareInfo.getDesc());
                                new ShareAction(acty)
                                        .withMedia(web)
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                        .setCallback(umShareListener)
                                        .share();
                            }
                        }, new BaseHttpRequestUtil.FailCallback() {
                            @Override
                            public void onFail(String errInfo) {
                                showSnackbarLong("获取分享链接失败");
                            }
                        }, acty);
                    }
                }));

                /**
                 * url存在，则取url中地址，url不存在则打开流转图
                 */
                if (flowDetailEntity.getFlowStepInfo().getNow() == null || TextUtils.isEmpty(flowDetailEntity.getFlowStepInfo().getNow().getLogUrl())) {
                    // Added only when there is no log URL, so the built-in flow map and the
                    // toolbar shortcut never appear together.
                    dialog.addItemAction(new PopItemAction(getString(R.string.flow_map), PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                        @Override
                        public void onClick() {
                            // The flow map receives the same ids plus the random flag, title and
                            // name. The literal keys equal the ARG_ constants.
                            Intent intent = new Intent(FlowDetailActivityV2.this, FlowMapDetailActivity.class);
                            intent.putExtra("fid", fid);
                            intent.putExtra("tid", tid);
                            intent.putExtra("rid", rid);
                            intent.putExtra("israndomflow", isRandomflow);
                            intent.putExtra("flowTitle", flowTitle);
                            intent.putExtra("flowName", flowName);
                            startActivity(intent);
                        }
                    }));
                }
                //是否可以显示共享按钮
                if (flowDetailEntity.getFlowStepInfo().getButtonInfo() != null && !TextUtils.isEmpty(flowDetailEntity.getFlowStepInfo().getButtonInfo().getBtnShare()) && flowDetailEntity.getFlowStepInfo().getButtonInfo().getBtnShare().equals("1")) {
                    // Added only when btnShare is exactly "1".
                    dialog.addItemAction(new PopItemAction("共享", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                        @Override
                        public void onClick() {
                            // Built once, so isSendSms is fixed by the button info present at the
                            // first click. Refresh does not reset it.
                            if (flowShareDialog == null) {
                                // SMS sending is turned on only when btnShareSms is "1".
                                boolean isSendSms = false;
                                if (!TextUtils.isEmpty(flowDetailEntity.getFlowStepInfo().getButtonInfo().getBtnShareSms()) && flowDetailEntity.getFlowStepInfo().getButtonInfo().getBtnShareSms().equals("1"))
                                    isSendSms = true;
                                flowShareDialog = new FlowShareDialog(acty, fid, tid, rid, isSendSms, new FlowShareDialog.OnOkPressedListener() {
                                    @Override
                                    public void onOkPressed(int retCount) {
                                        // Only a count of 1 shows the success toast. Any other
                                        // count gives no message.
                                        if (retCount == 1) {
                                            showToastShort("共享成功");
                                        }
                                    }
                                });
                            }

                            flowShareDialog.show();
                        }
                    }));
                }
                if (flowDetailEntity.getFlowStepInfo().getButtonInfo() != null && flowDetailEntity.getFlowStepInfo().getButtonInfo().getBtnTer() != 0) {
                    // btnTer 1 means direct termination. Any other non-zero value means applying
                    // for termination, and 0 hides the item.
                    final int type = flowDetailEntity.getFlowStepInfo().getButtonInfo().getBtnTer() == 1 ? RandomBackDialog.FLOW_TER_DIRECT : RandomBackDialog.FLOW_TER_APPLY;
                    // The menu label follows the type: "终止" for direct termination, "申请终止" for an
                    // application.
                    final String title = type == RandomBackDialog.FLOW_TER_DIRECT ? "终止" : "申请终止";
                    dialog.addItemAction(new PopItemAction(title, PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                        @Override
                        public void onClick() {
                            // A new FlowEntity is made on every tap. A dialog already built keeps
                            // the one it was built with.
                            flowEntity = new FlowEntity();
                            flowEntity.setFlowId(fid);
                            flowEntity.setRecordId(rid);
                            flowEntity.setTableId(tid);

                            // Built once. Later clicks reuse the dialog with the type and
                            // flowEntity captured on the first click, even though flowEntity is
                            // recreated above on every click.
                            if (flowVoidDialog == null) {
                                flowVoidDialog = new RandomBackDialog(acty, flowDetailEntity, flowEntity, type, new RandomBackDialog.OnOkPressedListener() {
                                    @Override
                                    public void onOkPressed(String retStatus) {
                                        // On status "1" the caller gets RESULT_OK and this page
                                        // closes. Any other status leaves the page open with no
                                        // message.
                                        if (retStatus.equals("1")) {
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

                //分享至聊天
                IucpInfo iucpInfo = AppParamsOperator.getInstance().getIucpInFo();
                // Chat sharing is offered only when AppParamsOperator holds IUCP info with a
                // non-empty share URL.
                if (iucpInfo != null && !StringUtils.isEmpty(iucpInfo.getShareUrl())) {
                    dialog.addItemAction(new PopItemAction("分享至聊天", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                        @Override
                        public void onClick() {
                            BaseHttpRequestUtil.getShareInfo("flow", fid, rid, tid, "", "", new BaseHttpRequestUtil.SuccessCallback() {
                                @Override
                                public void onSuccess(Object resObj) {
                                    // The share info supplies the title and description. The base
                                    // address comes from the IUCP info.
                                    BaseApplication.getInstance().initUMeng();
                                    ResEnv<ShareInfoEntity> tempresEnv = (ResEnv<ShareInfoEntity>) resObj;
                                    ShareInfoEntity shareInfo = tempresEnv.getContent();
                                    String sharetitle = shareInfo.getTitle();
                                    String desc = shareInfo.getDesc();
                                    String shareUrl = iucpInfo.getShareUrl();
                                    String finalShareUrl;
                                    String tokenstr = "";
                                    // The token is read at tap time, not when the menu was built.
                                    IucpTokenEntity iucpTokenEntity = AppParamsOperator.getInstance().getIucpTokenEntity();
                                    // Without an IUCP token the share silently does nothing after
                                    // the share info was fetched.
                                    if (iucpTokenEntity == null) {
                                        return;
                                    } else {
                                        tokenstr = iucpTokenEntity.getToken();
                                    }
                                    // Uses "&" when the share URL already has a query string,
                                    // otherwise starts one with "?". With tid 5, rid 7 and fid 3,
                                    // "h/s?a=1" becomes
                                    // "h/s?a=1&tableId=5&recordId=7&flowId=3&title=…". Title and
                                    // description are URL-encoded; the other values are appended
                                    // as they are.
                                    if (shareUrl != null && shareUrl.contains("?")) {
                                        finalShareUrl = shareUrl + "&tableId=" + tid + "&recordId=" + rid + "&flowId=" + fid + "&title=" + URLEncoder.encode(String.valueOf(sharetitle)) + "&desc=" + URLEncoder.encode(String.valueOf(desc)) + "&token=" + tokenstr;
                                    } else {
                                        finalShareUrl = shareUrl + "?tableId=" + tid + "&recordId=" + rid + "&flowId=" + fid + "&title=" + URLEncoder.encode(String.valueOf(sharetitle)) + "&desc=" + URLEncoder.encode(String.valueOf(desc)) + "&token=" + tokenstr;
                                    }

                                    // The fallback title is applied after the URL is built. It
                                    // only affects the label passed to the chat share, not the
                                    // title inside the URL.
                                    if (StringUtils.isEmpty(sharetitle)) {
                                        sharetitle = "分享至聊天";
                                    }
                                    // Receives the full URL and the title, which may have been
                                    // replaced by the default above.
                                    IucpUtils.iucpShareUrl(acty, finalShareUrl, sharetitle);
                                }
                            }, new BaseHttpRequestUtil.FailCallback() {
                                @Override
                                public void onFail(String errInfo) {
                                    showSnackbarLong("获取分享链接失败");
                                }
                            }, acty);
                        }
                    }));

                }

                //电子签名
                if (flowDetailEntity.getFlowStepInfo().getElecSignInfo() != null && flowDetailEntity.getFlowStepInfo().getElecSignInfo().getBtnSign().equals("1")) {
                    // Added when btnSign is "1". Its label and URL come from the server's
                    // signature info.
                    final FlowDetailEntity.ElecSignInfo elecSignInfo = flowDetailEntity.getFlowStepInfo().getElecSignInfo();
                    dialog.addItemAction(new PopItemAction(elecSignInfo.getName(), PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                        @Override
                        public void onClick() {
                            // Gets the "url:" prefix, as the flow-map shortcut does.
                            openWebPage("url:" + elecSignInfo.getUrl());
                        }
                    }));
                }

                // "发送至" appears only when the chat activity class is present in the running app.
                // If it is absent, the exception is only logged and the rest of the menu is
                // unaffected.
                try {
                    //如果存在聊天模块，显示“发送至”
                    Class.forName("com.sp.officeautomation.activity.im.IMConversationActivity");
                    dialog.addItemAction(new PopItemAction("发送至", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                        @Override
                        public void onClick() {
                            // The route gets the flow title as both the message title and the
                            // content, flowName as subType, and the random flag.
                            ARouter.getInstance()
                                    .build("/spmobile_oa/selectSendTarget")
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
                } catch (ClassNotFoundException e) {
                    // The missing class is only logged at info level.
                    LogUtils.i("聊天界面不存在，不显示“发送至”");
                }


                // A cancel-style item always ends the menu.
                dialog.addItemAction(new PopItemAction(getString(R.string.cancel), PopItemAction.PopItemStyle.Cancel));
                // Logs the number of items, including the cancel item, before showing the menu.
                LogUtils.e("数量：" + dialog.getItemCount());
                dialog.show();
            }
        });
        // Added last, after the optional collect and flow-map buttons.
        llRight.addView(butMore);
        // A transparent background lets the title bar colour show through behind the buttons.
        llRight.setBackgroundColor(getResources().getColor(R.color.transparent));//透明底色
        llRight.setVisibility(View.VISIBLE);
    }

    /**
     * 此刻是否需要忽略掉用户操作
     *
     * @return
     */
    private boolean needIgnoreClick() {
        // uptimeMillis is monotonic and does not jump when the wall clock changes. Only accepted
        // clicks move lastClickTime. For example, accepted at 1000 ms, a click at 1400 is ignored,
        // and a click at 1600 is accepted because 600 ≥ 500.
        long currentTime = SystemClock.uptimeMillis();
        if (currentTime - lastClickTime < 500L) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * Starts at 0, so the first click is accepted once the device has been up for 500 ms, which
     * uptimeMillis counts from boot.
     */
    public long lastClickTime;

    /**
     * Single handler for the bottom action bar. Each branch opens the matching dialog or request
     * for the current step.
     */
    @OnClick({R2.id.btnSave,R2.id.btnDelegate,R2.id.btnBack, R2.id.btnNext, R2.id.btnRevoke, R2.id.btnAssist, R2.id.btnDelete,R2.id.btnCancel, })
    void myOnClick(View view) {

        // One debounce window is shared by every button bound here. A tap on Save blocks a tap on
        // Next within 500 ms.
        if (needIgnoreClick()) {
            return;
        }


        // The ids are compared in an if chain because R ids in a library module are not constant,
        // so a switch on them does not compile.
        int id = view.getId();
        if (id == R.id.btnSave) { // btnSave
            // Saves without going on to the next step. After success save reopens this page with
            // the new ids.
            save(false);
        } else if (id == R.id.btnNext) { // btnNext
            // Normal flows check the merged field values on the server first. Random flows go to
            // their own dialog.
            if (!isRandomflow) {
                //检查有效性
                final HashMap<String, String> finalMapTableFields = new HashMap<>();
                // Field values from all fragments are merged into one map. When two fragments
                // share a key, the later fragment's value wins.
                int lstSize = lstFragments.size();
                // Every fragment adds its field codes. With no fragments, an empty map is checked.
                for (int i = 0; i < lstSize; i++) {
                    finalMapTableFields.putAll(lstFragments.get(i).getAllCodes(false));
                }
                // The next-step dialog opens only after the server check succeeds. On error only a
                // snackbar is shown.
                showLoadingDialog();
                ((ObservableSubscribeProxy) BaseHttpRequsetUtisV3.mobileFlowCheck(tid, rid, fid, flowDetailEntity.getFlowStepInfo().getNow().getStep(), finalMapTableFields)
                        .as(AutoDispose.autoDisposable(
                                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
                        )))
                        .subscribe(new ApiObserver<ResEnv<String>>() {
                            // The check's content is not read. Any successful response opens the
                            // dialog.
                            @Override
                            public void onNext(ResEnv<String> stringResEnv) {
                                // The dialog is built once and reused. Until refresh clears it,
                                // later clicks reuse the field map captured at the first
                                // successful check, not the current one.
                                if (flowNextDialog == null) {
                                    // Built with the shared flowNextEntity, the merged fields,
                                    // false where the cancel dialog passes true, the next
                                    // signature code and the fup_flag extra from the intent.
                                    flowNextDialog = new FlowNextDialog(FlowDetailActivityV2.this, flowNextEntity, finalMapTableFields, false, FLOW_NEXT_SIGNATURE_REQUEST_CODE, getIntent().getStringExtra("fup_flag"), new FlowNextDialog.OnOkPressedListener() {
                                        @Override
                                        public void onOkPressed(ResEnv<TableEntity> result) {
                                            // A null result shows a data error. Result 1 counts as
                                            // success. Anything else shows the server info, or a
                                            // fallback text when that is null.
                                            if (result == null)
                                                showToastShort("返回数据错误");
                                            else {
                                                if (result.getResult() == 1) {
                                                    showToastShort("处理成功");
                                                    // Called before the stay-or-close decision, while
                                                    // rid still holds the value the action was run with.
                                                    addStartFlow();
                                                    // The page stays and reloads only when the next
                                                    // handler is the logged-in user and the record
                                                    // already exists (rid is not "0"). Otherwise the
                                                    // caller gets RESULT_OK and the page closes.
                                                    if (flowNextEntity.getNextPerson().equals(RuntimeParams.getLoginInfoEntity().getEname()) && !rid.equals("0")) {

                                                        refresh();
                                                    } else {
                                                        setResult(Activity.RESULT_OK);
                                                        finish();
                                                    }
                                                } else {
                                                    String errorInfo = result.getInfo();
                                                    if (errorInfo == null) {
                                                        errorInfo = "错误提示为空";
                                                    }
                                                    showToastShort("" + errorInfo);
                                                }

                                            }
                                        }
                                    }, new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            //保存成功后cancel相当于确认但是未等到回调，如果确认则会在保存后判定
                                            if (isSaved) {
                                                refresh();
                                            }

                                        }
                                    });
                                    flowNextDialog.show();
                                } else {
                                    // Shows the dialog built on an earlier tap, with its first
                                    // field map.
                                    flowNextDialog.show();
                                }
                            }

                            @Override
                            protected boolean handleError(final AppException e) {
                                // A failed check shows only a snackbar, and no dialog opens.
                                showSnackbarShort("" + e.getMsg());
                                return false;
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                dismissLoadingDialog();
                            }
                        });
            } else {
                // Random flows skip the server validity check and open their own next-step dialog
                // directly.
                if (randomFlowNextDialog == null) {
                    // This listener does not look at retStatus. Any callback records the start,
                    // shows success and reloads.
                    randomFlowNextDialog = new RandomFlowNextDialog(acty, flowNextEntity, new RandomFlowAssistDialog.OnOkPressedListener() {
                        @Override
                        public void onOkPressed(String retStatus) {
                            addStartFlow();
                            showToastShort("处理成功");
                            refresh();
                        }
                    });
                }
                // refresh does not clear this dialog, so it is reused for the life of the
                // activity.
                randomFlowNextDialog.show();
            }
        } else if (id == R.id.btnBack) { // btnBack
            // The back dialog needs only the shared flowNextEntity. refresh discards it, so it is
            // rebuilt after each reload.
            if (flowBackDialog == null) {
                flowBackDialog = new FlowBackDialog(this, flowNextEntity, new FlowBackDialog.OnOkPressedListener() {
                    @Override
                    public void onOkPressed(String retStatus) {
                        // Only status "1" counts. Other values close no page and show no message.
                        if (retStatus.equals("1")) {
                            showToastShort("处理成功");
                            // As with Next, the page stays only when the flow returns to the
                            // current user. Otherwise the result is passed back and the page
                            // closes.
                            if (flowNextEntity.getNextPerson().equals(RuntimeParams.getLoginInfoEntity().getEname())) {
                                refresh();
                            } else {
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        }
                    }
                });
            }
            flowBackDialog.show();
        } else if (id == R.id.btnDelegate) { // btnDelegate
            if (flowDelegateDialog == null) {
                // isShowAssignContent is read only here, when the dialog is built. A later load
                // affects it only after refresh has cleared this dialog.
                flowDelegateDialog = new FlowDelegateDialog(acty, isShowAssignContent, flowNextEntity, new FlowDelegateDialog.OnOkPressedListener() {
                    @Override
                    public void onOkPressed(String retStatus) {
                        if (retStatus.equals("1")) {
                            showToastShort("处理成功");
                            refresh();
                        }
                    }
                });
            }
            flowDelegateDialog.show();

        } else if (id == R.id.btnRevoke) { // btnRevoke
            // Revoke has no dialog. It sends flowNextEntity right away.
            showLoadingDialog();
            BaseHttpRequsetUtisV3.flowRevoke(flowNextEntity)
                    .as(AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
                    ))
                    .subscribe(new ApiObserver<ResEnv<String>>() {
                        @Override
                        public void onNext(ResEnv<String> stringResEnv) {
                            String retStatus = stringResEnv.getContent();
                            // Only content "1" counts as success. Any other value leaves the page
                            // as it is, and the loading dialog still closes in onComplete.
                            if (retStatus.equals("1")) {
                                showToastShort("处理成功");
                                refresh();
                            }
                        }

                        @Override
                        protected boolean handleError(final AppException e) {
                            showSnackbarLong("" + e.getMsg());
                            return false;
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismissLoadingDialog();
                        }
                    });
        } else if (id == R.id.btnAssist) { // btnAssist
            // Uses the same success rule as delegate: status "1" shows a toast and reloads.
            // refresh does not clear this dialog.
            if (randomFlowAssistDialog == null) {
                randomFlowAssistDialog = new RandomFlowAssistDialog(acty, flowNextEntity, new RandomFlowAssistDialog.OnOkPressedListener() {
                    @Override
                    public void onOkPressed(String retStatus) {
                        if (retStatus.equals("1")) {
                            showToastShort("处理成功");
                            refresh();
                        }
                    }
                });
            }

            randomFlowAssistDialog.show();

        } else if (id == R.id.btnDelete) { // btnDelete
            // Deletion asks for confirmation first. Only content "1" closes the page with
            // RESULT_OK.
            new AlertDialog.Builder(acty).setTitle(getString(R.string.flow_delete))
                    .setMessage("确认要删除该流程吗？")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Sent through the callback-style helper, which shows no loading
                            // dialog here.
                            BaseHttpRequestUtil.flowDelete(flowNextEntity, new BaseHttpRequestUtil.SuccessCallback() {
                                @Override
                                public void onSuccess(Object resObj) {
                                    ResEnv<String> tempresEnv = (ResEnv<String>) resObj;
                                    String retStatus = tempresEnv.getContent();
                                    if (retStatus.equals("1")) {
                                        showToastShort("删除成功");

                                        //跳转完成后自动刷新前页

                                        setResult(Activity.RESULT_OK);
                                        finish();
                                    }
                                }
                            }
                                    , new BaseHttpRequestUtil.FailCallback() {
                                        @Override
                                        public void onFail(String errInfo) {

                                            // The failure text is shown as it arrives from the
                                            // helper.
                                            showSnackbarLong(errInfo);
                                        }
                                    }, acty);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create()
                    .show();


        } else if (id == R.id.btnCancel) {
            // Same condition that made the button visible in initBtns. If the step info changes
            // without reloading, a tap does nothing.
            if (flowDetailEntity.getFlowStepInfo().getCancel() != null && flowDetailEntity.getFlowStepInfo().getCancel().getStepact().equals("Cancel")) {
                HashMap<String, String> maps = new HashMap<>();
                int lstSize = lstFragments.size();
                for (int i = 0; i < lstSize; i++) {
                    maps.putAll(lstFragments.get(i).getAllCodes(false));
                }
                // Unlike flowNextDialog, this dialog is not cleared by refresh. It keeps the field
                // map from its first creation for the life of the activity.
                if (flowCancelDialog == null) {
                    // The boolean true and the cancel signature code set it apart from the next
                    // dialog. Its signature id comes back through sendSignaturePicIdCance.
                    flowCancelDialog = new FlowNextDialog(this, flowNextEntity, maps, true, FLOW_CANCE_SIGNATURE_REQUEST_CODE, getIntent().getStringExtra("fup_flag"), new FlowNextDialog.OnOkPressedListener() {
                        @Override
                        public void onOkPressed(ResEnv<TableEntity> result) {
                            if (result == null)
                                showToastShort("返回数据错误");
                            else {
                                // Same handling as the next dialog: result 1 records the start,
                                // then either reloads or closes the page for the caller.
                                if (result.getResult() == 1) {
                                    showToastShort("处理成功");
                                    addStartFlow();
                                    if (flowNextEntity.getNextPerson().equals(RuntimeParams.getLoginInfoEntity().getEname()) && !rid.equals("0")) {

                                        refresh();
                                    } else {
                                        setResult(Activity.RESULT_OK);
                                        finish();
                                    }
                                } else {
                                    String errorInfo = result.getInfo();
                                    if (errorInfo == null) {
                                        errorInfo = "错误提示为空";
                                    }
                                    showToastShort("" + errorInfo);
                                }

                            }
                        }
                    }, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            //保存成功后cancel相当于确认但是未等到回调，如果确认则会在保存后判定
                            if (isSaved) {
                                refresh();
                            }

                        }
                    });
                    flowCancelDialog.show();
                } else {
                    // Reuses the dialog and the field map from its first tap.
                    flowCancelDialog.show();
                }
            }
        }
    }

    /**
     * 保存数据
     *
     * @param isGoNextAfterSave 保存后是否转交下一环节
     */
    protected void save(final boolean isGoNextAfterSave) {
        // Values from all fragments are merged, and later fragments win on duplicate keys. Both
        // the current step and its action name are sent with them.
        HashMap<String, String> maps = new HashMap<>();
        // With no fragments, an empty field map is saved.
        int lstSize = lstFragments.size();
        for (int i = 0; i < lstSize; i++) {
            maps.putAll(lstFragments.get(i).getAllCodes(false));
        }
        // save reads the step number and the step action's name, so a detail with a non-null
        // stepact must have loaded.
        showLoadingDialog();
        ((ObservableSubscribeProxy) BaseHttpRequsetUtisV3.mobileFlowSave(tid, rid, fid
                , flowDetailEntity.getFlowStepInfo().getNow().getStep()
                , flowDetailEntity.getFlowStepInfo().getNow().getStepact().getName(), maps)
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
                )))
                .subscribe(new ApiObserver<ResEnv<String>>() {
                    @Override
                    public void onNext(final ResEnv<String> stringResEnv) {
                        // This must stay ahead of the rid update below. After that update rid is
                        // no longer "0" and the start would not be recorded.
                        addStartFlow();
                        // The server reports the saved record id in options. Random flows also get
                        // a new fid there. flowNextEntity must be updated together with the
                        // fields, because every action dialog reads ids from that shared object,
                        // not from these fields.
                        if (stringResEnv.getOptions() != null && stringResEnv.getOptions().containsKey("recordid")) {
                            // Options values are turned into strings by concatenation. For
                            // example, a number 42 becomes "42".
                            rid = "" + stringResEnv.getOptions().get("recordid");
                            flowNextEntity.setRid(rid);
                            if (isRandomflow) {
                                // For random flows a missing "fid" key would give the text "null",
                                // because the concatenation turns a null value into that text.
                                fid = "" + stringResEnv.getOptions().get("fid");
                                flowNextEntity.setFid(fid);
                            }
                        }
                        if (stringResEnv.getOptions() != null && stringResEnv.getOptions().containsKey("tableid")) {
                            // tid is replaced only when the server returns a tableid. Otherwise
                            // the old value is kept.
                            tid = "" + stringResEnv.getOptions().get("tableid");
                            flowNextEntity.setTid(tid);
                        }
                        // Marks the record as saved, so a later cancel of the next or cancel
                        // dialog reloads the page.
                        isSaved = true;

                        // Callers passing true must already have built flowNextDialog. Only
                        // refresh clears it, and save does not create it.
                        if (isGoNextAfterSave) {
                            flowNextDialog.show();
                        } else {
                            //获取保存的rid后，传参重新打开当前页面
                            Intent intent = new Intent(acty, FlowDetailActivityV2.class);
                            // The new page receives fid, the new rid, ACT and the random flag.
                            // tid, the title, the name and the delegation extras are not passed.
                            intent.putExtra("fid", fid);
                            intent.putExtra("rid", rid);
                            intent.putExtra("ACT", act);
                            intent.putExtra(ARG_ISRANDOMFLOW, isRandomflow);
                            acty.startActivity(intent);
                            // This page closes, so only the reopened page with the saved record
                            // remains.
                            finish();
                        }


                    }

                    @Override
                    protected boolean handleError(final AppException e) {
                        // Save errors use a short toast, where the other requests use a snackbar.
                        showToastShort("" + e.getMsg());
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
     * 初始化按钮，根据权限变化
     */
    private void initBtns() {
        // now is read without a null check, so the step info and its current step must be present.
        final FlowDetailEntity.NowEntity now = flowDetailEntity.getFlowStepInfo().getNow();
        // A Detail step hides the whole action bar. A revoke option further down makes it visible
        // again.
        if (now.getStepact() == StepAct.Detail) {
            // The bar is hidden here, but the revoke check below can make it visible again.
            llBtns.setVisibility(View.GONE);
        } else
            llBtns.setVisibility(View.VISIBLE);

        // Save is offered only when the step action exists and is editable, matching the read-only
        // rule applied in loadData.
        if (now.getStepact() == null || !now.getStepact().isEditable()) {
            btnSave.setVisibility(View.GONE);
        } else {
            btnSave.setVisibility(View.VISIBLE);
        }
        if (flowDetailEntity.getFlowStepInfo() != null) {
            // Next is shown only when the step info lists at least one next step.
            if (flowDetailEntity.getFlowStepInfo().getNext() != null && flowDetailEntity.getFlowStepInfo().getNext().size() > 0) {
                btnNext.setVisibility(View.VISIBLE);
                // An opinion-type step keeps the same Next button but relabels it.
                if (flowDetailEntity.getFlowStepInfo().getNow().getStepact() != null && flowDetailEntity.getFlowStepInfo().getNow().getStepact().isOpinionable())
                    btnNext.setText(R.string.flow_opinion);
            } else {
                btnNext.setVisibility(View.GONE);
            }
            // Back is shown only when at least one earlier step can be returned to.
            if (flowDetailEntity.getFlowStepInfo().getBack() != null && flowDetailEntity.getFlowStepInfo().getBack().size() > 0) {
                btnBack.setVisibility(View.VISIBLE);
            } else {
                btnBack.setVisibility(View.GONE);
            }
            // Any revoke object is enough. Its contents are not read.
            if (flowDetailEntity.getFlowStepInfo().getRevoke() != null) {
                btnRevoke.setVisibility(View.VISIBLE);
                llBtns.setVisibility(View.VISIBLE);
            } else {
                btnRevoke.setVisibility(View.GONE);
            }
            // Delete appears only when btnDelete is exactly "1".
            if (flowDetailEntity.getFlowStepInfo().getButtonInfo() != null && flowDetailEntity.getFlowStepInfo().getButtonInfo().getBtnDelete().equals("1")) {
                btnDelete.setVisibility(View.VISIBLE);
            } else {
                btnDelete.setVisibility(View.GONE);
            }

            //是否可以显示“流程否定按钮”，默认不显示
            if (flowDetailEntity.getFlowStepInfo().getCancel() != null && flowDetailEntity.getFlowStepInfo().getCancel().getStepact().equals("Cancel")) {
                // Cancel needs a cancel entry whose stepact is "Cancel". myOnClick checks the same
                // condition before opening the dialog.
                btnCancel.setVisibility(View.VISIBLE);
            } else {
                btnCancel.setVisibility(View.GONE);

            }
            //委托时是否显示委托原因
            if (flowDetailEntity.getFlowStepInfo() != null && flowDetailEntity.getFlowStepInfo().getButtonInfo() != null && flowDetailEntity.getFlowStepInfo().getButtonInfo().getAssignContent() != null) {
                // Only "1" turns the flag on. Empty values and other values leave it as it was.
                String result = flowDetailEntity.getFlowStepInfo().getButtonInfo().getAssignContent();
                if (!StringUtils.isEmpty(result)) {
                    if (result.equals("1")) {
                        isShowAssignContent = true;
                    }
                }
            }
        }
        // Delegation is hidden for steps with no action and for Detail, Begin, SetData and End
        // steps. It is also hidden when the login info sets isShowEntrust to "0". A null
        // isShowEntrust shows it.
        if (!isRandomflow) {//非随机流程
            if (now.getStepact() == null
                    || now.getStepact() == StepAct.Detail
                    || now.getStepact() == StepAct.Begin
                    || now.getStepact() == StepAct.SetData
                    || now.getStepact() == StepAct.End) {
                btnDelegate.setVisibility(View.GONE);
            } else if (RuntimeParams.getLoginInfoEntity().getIsShowEntrust() != null && RuntimeParams.getLoginInfoEntity().getIsShowEntrust().equals("0")) {
                btnDelegate.setVisibility(View.GONE);
            } else {
                btnDelegate.setVisibility(View.VISIBLE);
            }

        } else {//随机流程
            // For any fid other than the literal "randomflow", the assist button is shown. On
            // SetData or Begin steps it becomes the forward action and Next is hidden.
            if (!fid.equals("randomflow")) {//审批
                btnAssist.setVisibility(View.VISIBLE);
                if (now.getStepact() == StepAct.SetData || now.getStepact() == StepAct.Begin) {
                    // In this branch the assist button takes over the forward action and is
                    // relabelled "下一步".
                    btnAssist.setText("下一步");
                    btnNext.setVisibility(View.GONE);
                } else {
                    btnAssist.setText("加签");
                }
            }
            //流转节点
            if (now.getStepact() != StepAct.SetData && now.getStepact() != StepAct.Begin && flowDetailEntity.getFlowStepInfo().getNow() != null && flowDetailEntity.getFlowStepInfo().getNow().isBenduser()) {
                // On steps other than SetData and Begin, a current step flagged benduser shows
                // Next again as "下一步", even if no next steps were listed above.
                btnNext.setVisibility(View.VISIBLE);
                btnNext.setText("下一步");
            }
        }

    }

    /**
     * Keeps flowNextEntity's tid and detail entity in step with the latest load.
     */
    private void initFlowNextEntity() {
        flowNextEntity.setTid(tid);
        // Dialogs holding flowNextEntity then read this load's detail, including dialogs built
        // before the reload.
        flowNextEntity.setFlowDetailEntity(flowDetailEntity);
    }

    /**
     * Only the next, back and delegate dialogs are cleared here, so they are rebuilt with fresh
     * data. The share, terminate, assist, random-next and cancel dialogs survive a refresh and
     * keep the state they were built with.
     */
    private void refresh() {
        // Clears the fragment lists so that fragments from the old load are not merged into the
        // next save.
        lstFragments.clear();
        lstTitles.clear();
        flowNextDialog = null;//保存用的dialog置空
        flowBackDialog = null;
        flowDelegateDialog = null;
        // Reset so that cancelling a rebuilt dialog after the reload does not start another
        // refresh.
        isSaved = false;
        loadData();
    }

    /**
     * 作为任务根时返回主页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press on a task-root page opens the main screen and finishes. The event is
        // still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && isTaskRoot()) {
            ARouter.getInstance().build("/spmobile/main").navigation();
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 电子签名回调处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first. The two signature codes are handled after that.
        super.onActivityResult(requestCode, resultCode, data);
        // A missing or empty signature id is ignored. Because of the early return, the cancel
        // branch below is not reached for that result.
        if (requestCode == FLOW_NEXT_SIGNATURE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // The signature page returns the picture id under
            // BaseTXWebActivity.SIGNATURE_PIC_ID_KEY.
            String signaturePicId = data.getStringExtra(BaseTXWebActivity.SIGNATURE_PIC_ID_KEY);
            if (StringUtils.isEmpty(signaturePicId))
                return;
            sendSignaturePicId(signaturePicId);
        }
        // A separate if, not else, but the two request codes differ, so at most one branch matches
        // a result.
        if (requestCode == FLOW_CANCE_SIGNATURE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            String signaturePicId = data.getStringExtra(BaseTXWebActivity.SIGNATURE_PIC_ID_KEY);
            if (StringUtils.isEmpty(signaturePicId))
                return;
            sendSignaturePicIdCance(signaturePicId);
        }
    }

    /**
     * 更新电子签名图片id
     *
     * @param signaturePicId
     */
    public void sendSignaturePicId(String signaturePicId) {
        //更新dialog中的电子签名数据
        if (flowNextEntity != null) {
            // Both the shared entity and the open dialog get the id, so a dialog built later also
            // sees it.
            flowNextEntity.setPicId(signaturePicId);
        }
        // Only the next dialog is updated. The cancel dialog gets its id through
        // sendSignaturePicIdCance.
        if (flowNextDialog != null) {
            flowNextDialog.setPicId(signaturePicId);
        }
    }

    /**
     * 更新流程否定时的电子签名图片id
     *
     * @param signaturePicId
     */
    public void sendSignaturePicIdCance(String signaturePicId) {
        //更新dialog中的电子签名数据
        if (flowNextEntity != null) {
            // Same as sendSignaturePicId, but it targets the cancel dialog.
            flowNextEntity.setPicId(signaturePicId);
        }
        // The shared entity's picture id is overwritten here too, so it holds whichever signature
        // arrived last.
        if (flowCancelDialog != null) {
            flowCancelDialog.setPicId(signaturePicId);
        }
    }

    /**
     * 同意或不同意终止
     *
     * @param isAgree
     * @param content
     */
    private void handleTer(final boolean isAgree, String content) {
        // agree is sent as 1 or 0. The reason is URL-encoded with the platform default charset
        // before it is sent.
        final Map<String, Object> params = new HashMap<String, Object>() {{
            if (isAgree) {
                put("agree", 1);
            } else {
                put("agree", 0);
            }

            put("terminateReason", URLEncoder.encode(content));
        }};
        // flowEntity is rebuilt from the current ids, and its three ids are sent to flowCenter.
        flowEntity = new FlowEntity();
        flowEntity.setFlowId(fid);
        flowEntity.setRecordId(rid);
        flowEntity.setTableId(tid);
        // The action "doTerminateApply" is sent both to agree and to disagree. The params map
        // tells the two apart.
        BaseHttpRequestUtil.flowCenter(flowEntity.getFlowId(), flowEntity.getRecordId(), flowEntity.getTableId(), "doTerminateApply", params, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                // The result value is not inspected. Any success callback is reported as processed
                // and reloads the page.
                ResEnv<String> tempresEnv = (ResEnv<String>) resObj;
                tempresEnv.getResult();
                showToastShort("处理成功");
                refresh();
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String errInfo) {
                ((BaseActivity) acty).showSnackbarShort(errInfo);
            }
        }, acty);
    }

    //分享的回调
    UMShareListener umShareListener = new UMShareListener() {
        // The loading dialog shown when sharing starts is closed by each of the other three
        // callbacks.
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
            // Share errors show the throwable's message. In Java a null message becomes "null".
            showSnackbarShort(throwable.getMessage() + "");
            dismissLoadingDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            // A cancelled share only closes the loading dialog, with no message.
            dismissLoadingDialog();
        }
    };

    /**
     * 新建流程时上报发起流程的用户行为统计
     */
    private void addStartFlow() {
        // A record counts as newly started only while rid is still "0". In save this runs before
        // rid is replaced with the server's recordid, so a first save is counted exactly once.
        if (!TextUtils.isEmpty(rid) && rid.equals("0")) {
            // Records a startFlow action with fid as the target and flowName as the remark,
            // through RuntimeParams.
            UseractionStat stat = new UseractionStat(ActType.startFlow, fid);
            stat.setTargetRemark(flowName);
            RuntimeParams.postUseractionStat(stat);
        }
    }

    /**
     * 自定义按钮 GridView
     */
    class CustomBtnBaseAdapter extends BaseAdapter {

        /**
         * Holds the list passed in. getCount expects it to be non-null, which loadData checks
         * before building the adapter.
         */
        private List<CustomBtnEntity> customBtnList;

        public CustomBtnBaseAdapter(List<CustomBtnEntity> customBtnList) {
            this.customBtnList = customBtnList;
        }

        @Override
        public int getCount() {
            // One grid cell per custom button.
            return customBtnList.size();
        }

        @Override
        public Object getItem(int position) {
            return customBtnList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id, since custom buttons carry no id of their own here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are recycled, so the text and click listener are rebound on every call to
                // match the current position.
                convertView = LayoutInflater.from(acty).inflate(R.layout.adapter_custom_btn_base, null);
            }
            // Read again for every bind, so a recycled cell shows the button at its current
            // position.
            final CustomBtnEntity customBtnEntity = customBtnList.get(position);

            // R.id.customBtn must exist in adapter_custom_btn_base.
            Button button = (Button) convertView.findViewById(R.id.customBtn);
            button.setText("" + customBtnEntity.getName());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Guards against null entries in the server list. A null entry would already
                    // have failed at getName above.
                    if (customBtnEntity == null) {
                        showSnackbarLong("动作参数为空");
                        return;
                    }

                    // A button without a URL is reported and not requested.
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
     * 自定义按钮点击
     */
    private void customClick(CustomBtnEntity customBtnEntity) {
        // The button's URL is requested as is. type decides what happens with the reply.
        String url = customBtnEntity.getUrl();
        String type = customBtnEntity.getType();//link
        // A null type becomes "" so that the equals check in the callback cannot throw.
        type = StringUtils.isEmpty(type) ? "" : type;
        final String finalType = type;
        // Runs through the callback-style helper with no loading dialog.
        BaseHttpRequestUtil.requestData(url, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv env = (ResEnv) resObj;
                String info = env.getInfo();
                int result = env.getResult();
                // An empty info becomes "请求完成", the message shown whenever no page is opened.
                info = StringUtils.isEmpty(info) ? "请求完成" : info;
                // Only a "link" button whose request returns result 1 opens a page. Its content
                // must convert to a string map holding "url"; conversion errors are only printed.
                if (finalType.equals("link") && result == 1) {
                    try {
                        // The content is turned into JSON and read back as a string map, so only
                        // its "url" value is used.
                        String content = GsonUtil.toJsonString(env.getContent());
                        Map<String, String> map = GsonUtil.fromJsonObject(content, new TypeReference<Map<String, String>>() {
                        });
                        String url = map.get("url");
                        // A link reply with no url is reported instead of opening an empty page.
                        if (StringUtils.isEmpty(url)) {
                            showSnackbarLong("跳转地址为空");
                            return;
                        }
                        openWebPage(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else
                    showSnackbarLong("" + info);
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String errInfo) {
                // Request failures show the helper's text, with "" in front so that null still
                // gives a string.
                showSnackbarLong("" + errInfo);
            }
        }, this);
    }


}
