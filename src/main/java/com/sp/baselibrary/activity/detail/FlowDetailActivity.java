/*
 * Shows one workflow record as tabbed table forms and drives the actions its current step allows.
 * init reads the record ids and mode from the Intent extras, then loadData fetches a
 * FlowDetailEntity that controls everything else: the notice dialogs, one fragment per table, the
 * bottom action buttons (initBtns) and the toolbar menu (showMenu). Every step action shares
 * flowNextEntity, which carries fid, rid, tid and the loaded entity into the action dialogs.
 * Saving, reverting, delegating and similar actions end in one of two ways: refresh, which clears
 * the fragment lists and calls loadData again, or setResult(RESULT_OK) followed by finish. Field
 * values are always gathered by merging getAllCodes from every fragment in lstFragments.
 */
package com.sp.baselibrary.activity.detail;

import android.app.AlertDialog;
import android.content.ClipData;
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.flyco.tablayout.SlidingTabLayout;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.BaseApplication;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseTXWebActivity;
import com.sp.baselibrary.activity.detail.fragment.TableDetailFragment;
import com.sp.baselibrary.activity.detail.fragment.TableDetailMainFragment;
import com.sp.baselibrary.activity.detail.fragment.TableDetailSubFragment;
import com.sp.baselibrary.adapter.FlowRemindAdapter;
import com.sp.baselibrary.adapter.TableDetailFragmentPagerAdapter;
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
import java.util.List;
import java.util.Map;

/**
 * 流程及表单详情*/
public  class FlowDetailActivity extends BaseActivity {

    /**
     * Intent extra key for the message sender. init stores it in msgsender, and getIucpUsername
     * turns that into a chat user id before sharing to chat.
     */
    public static final String ARG_FLOW_MSGSENDER = "arg_flow_msgsender";
    //是否是随到即办
    public static final String ARG_ISRANDOMFLOW = "israndomflow";
    //流程标题
    public static final String ARG_FLOW_TITLE = "flowTitle";
    //流程名称
    public static final String ARG_FLOW_NAME = "flowName";
    /**
     * Forwarding person from the "sender" extra. A reminder dialog opens at the end of init only
     * when both this and shareOpinion are non-empty.
     */
    private String sender;
    /**
     * Reminder text from the "shareOpinion" extra. It is shown as the reason in the three-argument
     * showDialog, and its copy icon appears only when it is non-empty.
     */
    private String shareOpinion;

    /**
     * Request codes passed to the next-step and the cancel FlowNextDialog. onActivityResult
     * compares against them to send a returned signature picture id to the matching dialog.
     */
    public static int FLOW_NEXT_SIGNATURE_REQUEST_CODE = 1118465;
    public static int FLOW_CANCE_SIGNATURE_REQUEST_CODE = 1118466;
    /**
     * 流程外围关联id
     */
    protected String fid; //流程id
    /**
     * 主表单id
     */
    protected String tid;
    /**
     * 流程记录id，0标识新建状态
     */
    protected String rid;
    /**
     * 外围和主记录关系对应字段
     */
    protected String relateFieldValue;

    /**
     * Extra passed unchanged into both FlowNextDialog instances. The value carried by a next-step
     * result is handed on to openFlowRecord.
     */
    protected String fup_flag;
    /**
     * Message sender id from ARG_FLOW_MSGSENDER. When it is empty, sharing to chat sends an empty
     * flowSender without any lookup.
     */
    private String msgsender;
    /**
     * Mode from the "ACT" extra: "CREATE" sets isNewRecord and "DETAIL" sets isReadOnly. A
     * successful save resets it to null, which clears both flags.
     */
    protected String act; //未传时为空
    /**
     * passv and subpassv come from the Intent and are used only as extra arguments to the detail
     * request in loadData.
     */
    private String passv;
    private String subpassv;

    /**
     * Holds one page per table in the loaded record. The page order matches lstFragments and
     * lstTitles.
     */
    protected ViewPager viewpager;

    protected SlidingTabLayout tabLayout;

    /**
     * Built in loadData from lstFragments and lstTitles. refresh calls notifyDataSetChanged on it
     * after clearing those lists.
     */
    protected TableDetailFragmentPagerAdapter fragmentPagerAdapter;

    /**
     * One fragment per table from FlowDetailEntity.getTabVal(). Index 0 is always the main table
     * and the rest are sub-tables. Every save, check or cancel merges getAllCodes from each of
     * them.
     */
    protected List<TableDetailFragment> lstFragments = new ArrayList<>();

    /**
     * Tab titles, kept parallel to lstFragments. They are handed to the SlidingTabLayout as an
     * array in initPagerTabStrip.
     */
    protected List<String> lstTitles = new ArrayList<>();

    /**
     * Bottom bar that FlowDetailBtnAddTools fills with the buttons in moreButtonList. initBtns
     * hides it when there is no step info or the step act is Detail, except for the actions that
     * force it visible.
     */
    @BindView(R.id.llBtns)
    protected LinearLayout llBtns;

    /**
     * Toolbar area that showMenu rebuilds on each load with the favorite, flow map and "more"
     * buttons.
     */
    @BindView(R.id.llRight)
    LinearLayout llRight;

    /**
     * Grid of server-defined custom buttons. It is shown only when the loaded entity has a
     * non-empty custom button list.
     */
    @BindView(R.id.gridViewCustom)
    protected GridView gridViewCustom;

    //新建流程为true
    protected boolean isNewRecord = false;
    //流程详情页面为true
    protected boolean isReadOnly = true;

    /**
     * Latest response from loadData. Almost every other method reads the step info from it, so it
     * must be loaded before any button or menu action runs.
     */
    private FlowDetailEntity flowDetailEntity;

    /**
     * Lazily created action dialogs, each cached until refresh. refresh nulls only flowNextDialog,
     * flowBackDialog and flowDelegateDialog, so those three are rebuilt with fresh state after a
     * reload.
     */
    private FlowNextDialog flowNextDialog;
    private FlowCommentaryDialog flowCommentaryDialog;
    private FlowBackDialog flowBackDialog;
    private FlowDelegateDialog flowDelegateDialog;
    private FlowShareDialog flowShareDialog;
    /**
     * Cancel dialog, built with the cancel request code and field values collected once. refresh
     * does not null it, so it keeps the map it was first created with.
     */
    private FlowNextDialog flowCancelDialog;

    /**
     * Random-flow dialogs, created on first use. refresh does not reset them.
     */
    private RandomFlowAssistDialog randomFlowAssistDialog;
    private RandomFlowNextDialog randomFlowNextDialog;
    /**
     * Terminate dialog. The direct or apply type is fixed when it is first created from the
     * current btnTer value.
     */
    private RandomBackDialog flowVoidDialog;
    /**
     * Copied from FlowStepInfo.isCanShare() on each load.
     */
    private boolean canShare;
    /**
     * Set in initBtns from buttonInfo.getAssignContent() ("1" gives true). It is read only when
     * the delegate dialog is created, so a refresh is needed for a changed value to take effect.
     */
    private boolean isShowAssignContent = false;

    /**
     * Adapter for gridViewCustom. A new one is made on each load with a non-empty custom button
     * list.
     */
    private CustomBtnBaseAdapter adapter;
    /**
     * Favorite state taken from the entity. Null means no favorite button is added, 0 means the
     * record is not a favorite, and any other value is the id that delCollect sends.
     */
    private Integer collectId;
    /**
     * Favorite toggle created by addCollectedButton. addCollect and delCollect swap its icon once
     * collectId changes.
     */
    ImageButton collectButt;

    /**
     * Rebuilt from fid, rid and tid before a terminate request or before the terminate dialog is
     * first created.
     */
    private FlowEntity flowEntity;
    /**
     * Action buttons for the current step, keyed by id. initBtns clears and refills it on every
     * load, and handleMoreAction scans it for the save button (id 1).
     */
    private List<FlowBtnEntity> moreButtonList = new ArrayList<>();
    /**
     * Shared state for every step dialog. init sets fid and rid, initFlowNextEntity sets tid and
     * the entity, save updates the ids, and the dialogs' results are read back through
     * getNextPerson.
     */
    private FlowNextEntity flowNextEntity;

    /**
     * Random-flow mode from ARG_ISRANDOMFLOW. It changes the detail request's table argument, the
     * buttons offered, and whether a save may replace fid.
     */
    protected boolean isRandomflow;
    protected String flowTitle;
    protected String flowName;
    /**
     * Set by a successful save and cleared by refresh. When the next or cancel dialog is cancelled
     * after a save, the record is reloaded.
     */
    protected boolean isSaved;

    /**
     * Floating annotation button. initBtns makes it visible when buttonInfo.getBtnAnnotation() is
     * "1", and a click opens the commentary dialog.
     */
    @BindView(R.id.dragFloatActionButton)
    DragFloatActionButton dragFloatActionButton;

    @Override
    protected int getContentView() {
        return R.layout.activity_flow_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        this.isShowCustomStatusBarElevation = false;

        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the launch extras, sets up the pager and listeners, and starts the first loadData.
     * flowNextEntity is given fid and rid here, before the load, because dialogs built later rely
     * on those ids.
     */
    @Override
    protected void init() {

        // One-page guide labelled "guide". It cannot be cancelled by tapping outside and is closed
        // through R.id.IvKnow. With alwaysShow(false), the guide library decides whether it has
        // already been shown.
        NewbieGuide.with(this)
                .setLabel("guide")
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.guide_page, R.id.IvKnow)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                ImageView imageView = view.findViewById(R.id.IvGuide);
                                imageView.setImageResource(R.mipmap.guide_attach);
                            }
                        })

                ).show();

        // fid, rid and tid come from the Intent. A successful save writes fid and rid back into
        // the same Intent, so these extras track the saved record.
        fid = getIntent().getStringExtra("fid");

        rid = getIntent().getStringExtra("rid");
        tid = getIntent().getStringExtra("tid");

        fup_flag = getIntent().getStringExtra("fup_flag");
        msgsender = getIntent().getStringExtra(ARG_FLOW_MSGSENDER);

        // The "ACT" extra may be absent, in which case act is null and both mode flags below are
        // false.
        act = getIntent().getStringExtra("ACT");
        subpassv = getIntent().getStringExtra("subpassv");
        passv = getIntent().getStringExtra("passv");
        //转发人
        this.sender = getIntent().getStringExtra("sender");
        //提醒内容
        this.shareOpinion = getIntent().getStringExtra("shareOpinion");

        // Subscribed before the first load, so condition-field events from fragments trigger a
        // temporary save for as long as the activity lives.
        registerConditionFieldObservable();

        isRandomflow = getIntent().getBooleanExtra(ARG_ISRANDOMFLOW, false);
        flowTitle = getIntent().getStringExtra(ARG_FLOW_TITLE);
        flowName = getIntent().getStringExtra(ARG_FLOW_NAME);
        // Both flags default to false for any act other than these two literals. isReadOnly is
        // later overwritten in loadData by the step's editability.
        isNewRecord = ("CREATE".equals(act)) ? true : false;
        isReadOnly = ("DETAIL".equals(act)) ? true : false;

        // flowNextEntity receives tid only after the main table has been parsed, in
        // initFlowNextEntity.
        flowNextEntity = new FlowNextEntity();

        flowNextEntity.setFid(fid);
        flowNextEntity.setRid(rid);

        viewpager = (ViewPager) findViewById(R.id.viewpager);
        // Keeps up to four pages on each side of the current one alive, so fragments away from the
        // visible tab still exist when their values are collected.
        viewpager.setOffscreenPageLimit(4);
        tabLayout = findViewById(R.id.tabLayout);

        loadData();

        // On a task-root page, going back first opens the main route so that finishing does not
        // leave the user with no screen from this app.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTaskRoot()) {
                    ARouter.getInstance().build("/spmobile/main").navigation();
                }
                finish();
            }
        });

        // The commentary dialog is created on the first tap and reused after that. Its OK listener
        // does nothing in this class.
        dragFloatActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flowCommentaryDialog == null) {
                    flowCommentaryDialog = new FlowCommentaryDialog(FlowDetailActivity.this,
                            flowNextEntity, new FlowCommentaryDialog.OnOkPressedListener() {
                        @Override
                        public void onOkPressed(String result) {

                        }
                    });
                }
                flowCommentaryDialog.show();
            }
        });

        //显示委托人和提醒原因
        if (!TextUtils.isEmpty(sender) && !TextUtils.isEmpty(shareOpinion)) {
            // Reminder passed in by whoever forwarded the flow. Its OK button only dismisses,
            // unlike the notice dialogs that go on to showFlowRemind.
            showDialog("流程提醒", shareOpinion, sender);
        }
    }

    //加载数据
    protected void loadData() {
        // Loads the record and rebuilds the UI from it. The loading dialog is closed in
        // onComplete, and the subscription is disposed at ON_DESTROY.
        showLoadingDialog();
        // In random-flow mode the literal "412" is sent instead of tid as the table argument.
        BaseHttpRequsetUtisV3.getFlowDetailWithPar(fid, rid, isRandomflow ? "412" : tid, passv, subpassv)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<FlowDetailEntity>>() {
                    @Override
                    public void onNext(ResEnv<FlowDetailEntity> resEnv) {
                        // A null content exits before any UI is built, which leaves the tabs,
                        // buttons and menu empty.
                        flowDetailEntity = resEnv.getContent();
                        if (flowDetailEntity == null) {
                            return;
                        }
                        // Stored globally in RuntimeParams, where other code reads them; this
                        // class only writes them.
                        RuntimeParams.setConditionFields(flowDetailEntity.getConditionFields());
                        // The custom button grid is shown or hidden again on every load, so a
                        // reload without custom buttons hides a grid from an earlier load.
                        if (flowDetailEntity != null && flowDetailEntity.getCustomBtnList() != null
                                && flowDetailEntity.getCustomBtnList().size() > 0) {
                            //显示自定义按钮！！
                            gridViewCustom.setVisibility(View.VISIBLE);
                            adapter = new CustomBtnBaseAdapter(flowDetailEntity.getCustomBtnList());
                            gridViewCustom.setAdapter(adapter);

                        } else {
                            //隐藏自定义按钮！！
                            gridViewCustom.setVisibility(View.GONE);
                        }

                        // Everything in this block depends on flowStepInfo. When it is null, the
                        // step title, notices and editable flag are left as they were.
                        if (flowDetailEntity != null && flowDetailEntity.getFlowStepInfo() != null) {

                            //业务逻辑，是否为待办流程，是否存在“下一步”、“暂存”等操作
                            if (flowDetailEntity.getFlowStepInfo().getNow().getStepact() != null) {
                                // Read-only status follows the step act when one is present. This
                                // must happen before the fragments are built, because each bundle
                                // captures isReadOnly.
                                isReadOnly = !(flowDetailEntity.getFlowStepInfo().getNow().getStepact().isEditable());
                            }
                            canShare = flowDetailEntity.getFlowStepInfo().isCanShare();
                            setTitleText(flowDetailEntity.getFlowStepInfo().getNow().getStepname());
                            //常用语意见
                            RuntimeParams.setCommonOpinions(flowDetailEntity.getFlowStepInfo().getNow().getLstCommonOpinions());


                            // When a Notice object is present, its back, delegate,
                            // additional-signature and terminate notices are each shown
                            // independently, so several dialogs can stack. Otherwise the fields on
                            // FlowStepInfo itself are used. In this branch the remind list is
                            // reached only through the OK button of one of the first three notice
                            // dialogs.
                            if (flowDetailEntity.getFlowStepInfo().getNotice() != null) {
                                //回退通知信息提示
                                FlowDetailEntity.Notice notice = flowDetailEntity.getFlowStepInfo().getNotice();
                                //退回的信息
                                if (notice.getBackNotice() != null) {
                                    // The two formatted strings fill R.string.flow_back_content1
                                    // and content2 with the sender and the remark. The remark is
                                    // also what the copy icon puts on the clipboard.
                                    BackInfo backInfo = flowDetailEntity.getFlowStepInfo().getNotice().getBackNotice();
                                    String remark = backInfo.getRemark();
                                    String content1 = getResources().getString(R.string.flow_back_content1, backInfo.getSender());
                                    String content2 = getResources().getString(R.string.flow_back_content2, remark);
                                    showDialog("流程回退提示", content1, content2, remark);
                                }
                                //委托的信息
                                if (notice.getAssignNotice() != null) {
                                    // The delegate notice reuses the BackInfo shape: the sender is
                                    // the delegating person and the remark is the reason.
                                    BackInfo assignInfo =
                                            notice.getAssignNotice();
                                    String remark = assignInfo.getRemark();
                                    String content1 = "委托人：" + assignInfo.getSender();
                                    String content2 = "委托原因：" + assignInfo.getRemark();
                                    showDialog("流程委托提示", content1, content2, remark);
                                }

                                //加签的信息
                                if (notice.getAddSignNotice() != null) {
                                    BackInfo assignInfo =
                                            notice.getAddSignNotice();
                                    String remark = assignInfo.getRemark();
                                    String content1 = "加签人：" + assignInfo.getSender();
                                    String content2 = "加签说明：" + assignInfo.getRemark();
                                    showDialog("流程加签提示", content1, content2, remark);
                                }

                                //申请终止
                                if (notice.getTerNotice() != null) {

                                    //申请终止对话框
                                    BackInfo back = flowDetailEntity.getFlowStepInfo().getNotice().getTerNotice();
                                    // Terminate request review. The left button agrees and the
                                    // right one refuses, and either one requires non-empty text
                                    // before handleTer sends it.
                                    FlowTerApplyDialog tipDialog = new FlowTerApplyDialog(FlowDetailActivity.this.acty);

                                    tipDialog.setContent("申请人：" + back.getSender(), "申请原因：" + back.getRemark());

                                    tipDialog.getBtnLeft().setText("同意");
                                    tipDialog.getBtnRight().setText("不同意");

                                    tipDialog.getBtnLeft().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // An empty opinion only shows a toast and leaves the
                                            // dialog open, so the user can type and try again.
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

                                    tipDialog.show();
                                }

                            } else {
                                //回退信息提示
                                BackInfo backInfo = flowDetailEntity.getFlowStepInfo().getBackInfo();
                                // In this branch the remind list opens after the back dialog is
                                // dismissed, or at once when there is no back info.
                                if (backInfo != null) {
                                    TipDialog tipDialog = new TipDialog(FlowDetailActivity.this.acty);
                                    tipDialog.setIcon(R.mipmap.icon_tip_yellow);
                                    tipDialog.setTitle("流程回退提示");
                                    String content1 = getResources().getString(R.string.flow_back_content1, backInfo.getSender());
                                    tipDialog.setContent(content1);
                                    TextView tvContent2 = tipDialog.getTvContent2();
                                    tvContent2.setVisibility(View.VISIBLE);
                                    String content2 = getResources().getString(R.string.flow_back_content2, backInfo.getRemark());
                                    tvContent2.setText(content2);

                                    // The copy icon is shown only when there is a remark to copy.
                                    if (!TextUtils.isEmpty(backInfo.getRemark())) {

                                        tipDialog.getIvClickCopy().setVisibility(View.VISIBLE);
                                        tipDialog.getIvClickCopy().setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                android.content.ClipboardManager cm = (android.content.ClipboardManager) acty.getSystemService(Context
                                                        .CLIPBOARD_SERVICE);
                                                ClipData mClipData = ClipData.newPlainText("text", backInfo.getRemark());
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

                                //加签的信息
                                BackInfo assignInfo =
                                        flowDetailEntity.getFlowStepInfo().getAddSignNotice();
                                // This additional-signature notice is read from FlowStepInfo
                                // directly. Through showDialog, its OK button also calls
                                // showFlowRemind, so the remind list can open twice in this
                                // branch.
                                if (assignInfo != null) {
                                    String remark = assignInfo.getRemark();
                                    String content1 = "加签人：" + assignInfo.getSender();
                                    String content2 = "加签说明：" + assignInfo.getRemark();
                                    showDialog("流程加签提示", content1, content2, remark);
                                }

                                //流程否定信息提示
                                FlowDetailEntity.CancelInfo cancelInfo = flowDetailEntity.getFlowStepInfo().getCancelInfo();
                                // The cancel notice shows the cancelling person and the content.
                                // Its OK only dismisses.
                                if (cancelInfo != null) {
                                    TipDialog tipDialog = new TipDialog(FlowDetailActivity.this.acty);
                                    tipDialog.setIcon(R.mipmap.icon_tip_yellow);
                                    tipDialog.setTitle("流程否定提示");
                                    String content1 = getResources().getString(R.string.flow_cancel_content1, cancelInfo.getCancelMan());
                                    tipDialog.setContent(content1);
                                    TextView tvContent2 = tipDialog.getTvContent2();
                                    tvContent2.setVisibility(View.VISIBLE);
                                    String content2 = getResources().getString(R.string.flow_cancel_content2, cancelInfo.getContent());
                                    tvContent2.setText(content2);

                                    if (!TextUtils.isEmpty(cancelInfo.getContent())) {
                                        tipDialog.getIvClickCopy().setVisibility(View.VISIBLE);
                                        tipDialog.getIvClickCopy().setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                android.content.ClipboardManager cm = (android.content.ClipboardManager) acty.getSystemService(Context
                                                        .CLIPBOARD_SERVICE);
                                                ClipData mClipData = ClipData.newPlainText("text", cancelInfo.getContent());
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

                        //处理表和字表数据
                        List<TableRecordEntity> lstDatas = flowDetailEntity.getTabVal();
                        // With a null table list, no pager adapter is set. initBtns and showMenu
                        // still run.
                        if (lstDatas != null) {

                            // A single table needs no tab strip.
                            if (lstDatas.size() == 1) {
                                tabLayout.setVisibility(View.GONE);
                            }

                            // The start tab is the last table whose isDefault is "1", or 0 if none
                            // is. For example, with tables [main, A(isDefault "1"), B(isDefault
                            // "1")] the pager opens on B at index 2.
                            int currentItem = 0;
                            for (int i = 0, len = lstDatas.size(); i < len; i++) {
                                TableDetailFragment fragment;
                                TableRecordEntity tableRecordEntity = lstDatas.get(i);
                                lstTitles.add(tableRecordEntity.getCnname());
                                String isDefault = tableRecordEntity.getIsDefault();
                                if (!StringUtils.isEmpty(isDefault) && isDefault.equals("1")) {
                                    currentItem = i;
                                }
                                // Index 0 is treated as the main table. Its id replaces tid, so
                                // later requests use the id the server returned rather than the
                                // launch extra.
                                if (i == 0) {
                                    //主表
                                    fragment = new TableDetailMainFragment();
                                    // tid is updated before initFlowNextEntity and before this
                                    // fragment's bundle, so both get the main table's id.
                                    tid = tableRecordEntity.getId();
                                    //从主表获取相关字段
                                    initFlowNextEntity();
                                } else {
                                    //子表绑定字段和关联字段
                                    fragment = new TableDetailSubFragment();
                                    // A sub-table's link value is the first value of the
                                    // main-table field whose enfield equals the sub-table's
                                    // main_relatefield. A match with no values gives "". With no
                                    // match, relateFieldValue keeps whatever it held before.
                                    List<TableRecordEntity.Field> mainTableFields = lstDatas.get(0).getRecord().getField();
                                    if (mainTableFields != null && mainTableFields.size() > 0) {
                                        for (TableRecordEntity.Field field : mainTableFields) {
                                            if (field.getEnfield().equals(tableRecordEntity.getMain_relatefield())) {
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

                                // Lazy loading is turned off so each fragment loads its content
                                // without waiting to become visible.
                                fragment.setLazeLoad(false);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("entity", tableRecordEntity);
                                bundle.putString("tid", tableRecordEntity.getId());
                                bundle.putString("rid", rid);
                                bundle.putString("fid", fid);
                                // The step is read from flowStepInfo.now, so building the
                                // fragments assumes step info was returned with the tables.
                                bundle.putString("step", flowDetailEntity.getFlowStepInfo().getNow().getStep());
                                bundle.putSerializable("infoType", InfoType.Flow);
                                //从表需要
                                bundle.putString("mainTableId", tid);
                                // Sub-tables receive rid as their relateid and tid as mainTableId.
                                // Because the main table is always handled first, tid is already
                                // its id here.
                                bundle.putString("relateid", rid);
                                bundle.putString("relateFieldValue", relateFieldValue);


                                //从表需要
                                bundle.putBoolean("isNewRecord", isNewRecord);
                                //从表需要
                                bundle.putBoolean("isReadonly", isReadOnly);

                                // The default sub-record count is put into the bundle only when it
                                // is positive, so fragments find no key for a count of 0.
                                if (tableRecordEntity.getDefaultSubRecCount() > 0) {
                                    bundle.putInt("defaultSubRecCount", tableRecordEntity
                                            .getDefaultSubRecCount());
                                }

                                fragment.setArguments(bundle);
                                lstFragments.add(fragment);
                            }

                            // A new adapter is made on each load. refresh clears lstFragments and
                            // lstTitles first, so tabs from an earlier load are not repeated.
                            fragmentPagerAdapter = new TableDetailFragmentPagerAdapter(getSupportFragmentManager(), lstFragments, lstTitles);
                            viewpager.setAdapter(fragmentPagerAdapter);

                            // The tab strip is bound after the adapter is set so it sees the new
                            // pages. setCurrentItem comes last so the strip can highlight the
                            // chosen tab.
                            initPagerTabStrip();

                            viewpager.setCurrentItem(currentItem);
                        }

                        // Buttons and menu are built after the tables because both read
                        // flowStepInfo, and actions such as save need tid from the main table.
                        initBtns();

                        //显示流程相关操作
                        showMenu();
                    }

                    @Override
                    protected boolean handleError(AppException e) {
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
     * Whenever a fragment posts a ConditionFieldEntity through RxBusUtils, the record is
     * temp-saved so the server can apply its formulas. Events pass through
     * RxJavaUtils.throttleEvents with 2000 as its window argument, so a burst of events leads to
     * fewer saves.
     */
    private void registerConditionFieldObservable() {

        RxJavaUtils.throttleEvents(RxBusUtils.receive(ConditionFieldEntity.class), 2000)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle
                        .Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ConditionFieldEntity>() {
                    @Override
                    public void onNext(final ConditionFieldEntity event) {
                        //流程保存，执行计算公式
                        save(false, true);

                    }
                });
    }

    /**
     * 弹窗，回退、委托、加签公用
     */
    private void showDialog(String title, String content1, String content2, final String remark) {

        // Shared by the back, delegate and additional-signature notices. Its OK dismisses and then
        // calls showFlowRemind, so the remind list follows any of these notices.
        final TipDialog tipDialog = new TipDialog(FlowDetailActivity.this.acty);
        tipDialog.setIcon(R.mipmap.icon_tip_yellow);
        tipDialog.setTitle(title);
        tipDialog.setContent(content1);
        TextView tvContent2 = tipDialog.getTvContent2();
        tvContent2.setVisibility(View.VISIBLE);
        tvContent2.setText(content2);

        // The copy icon appears only for a non-empty remark. Tapping it puts the remark on the
        // clipboard as plain text and shows a toast.
        if (!TextUtils.isEmpty(remark)) {
            tipDialog.getIvClickCopy().setVisibility(View.VISIBLE);
            tipDialog.getIvClickCopy().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    android.content.ClipboardManager cm = (android.content.ClipboardManager) acty.getSystemService(Context
                            .CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("text", remark);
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
    }

    /**
     * 提醒弹窗
     */
    private void showDialog(String title, String reason, String sender) {

        // Reminder dialog for a forwarded flow. The sender is labelled as the reminding person and
        // reason as the reminder reason, and OK only dismisses.
        final TipDialog tipDialog = new TipDialog(FlowDetailActivity.this.acty);
        tipDialog.setIcon(R.mipmap.icon_tip_yellow);
        tipDialog.setTitle(title);
        tipDialog.setContent("提醒人：" + sender);
        TextView tvContent2 = tipDialog.getTvContent2();
        tvContent2.setVisibility(View.VISIBLE);
        tvContent2.setText("提醒原因：" + reason);

        if (!TextUtils.isEmpty(reason)) {
            tipDialog.getIvClickCopy().setVisibility(View.VISIBLE);
            tipDialog.getIvClickCopy().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    android.content.ClipboardManager cm = (android.content.ClipboardManager) acty.getSystemService(Context
                            .CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("text", reason);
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
     * 获取流程提醒数据
     */
    private void showFlowRemind() {
        // Runs only when the login info's flowRemind is exactly "1". The request needs fid and
        // rid, and the loading dialog is closed in onComplete.
        if (!TextUtils.isEmpty(RuntimeParams.getLoginInfoEntity().getFlowRemind()) && RuntimeParams.getLoginInfoEntity()
                .getFlowRemind().equals("1")) {
            //显示流程提醒列表
            showLoadingDialog();
            BaseHttpRequsetUtisV3.getFlowRemind(fid, rid)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ApiObserver<List<FlowRemindEntity>>() {
                        @Override
                        public void onNext(List<FlowRemindEntity> listData) {

                            // An empty or null list shows nothing. Otherwise the TipDialog swaps
                            // its text content for a divided RecyclerView of the remind entries.
                            if (listData != null && listData.size() > 0) {
                                TipDialog dialog = new TipDialog(acty);
                                dialog.setIcon(R.mipmap.icon_tip_yellow);
                                dialog.setTitle("流程提示");

                                FlowRemindAdapter adapter = new FlowRemindAdapter(acty, listData);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(acty);
                                dialog.getRecyclerView().setVisibility(View.VISIBLE);
                                dialog.getRecyclerView().setLayoutManager(linearLayoutManager);
                                dialog.getRecyclerView().setAdapter(adapter);

                                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(acty,
                                        DividerItemDecoration.VERTICAL);
                                dialog.getRecyclerView().addItemDecoration(dividerItemDecoration);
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
     * 添加收藏按钮
     */
    private void addCollectedButton() {
        // Five dp of horizontal padding on each side, matching the other toolbar buttons so they
        // are spaced evenly.
        int padding = CommonTools.dip2px(acty, 5);
        collectButt = new ImageButton(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        //设置背景颜色
        collectButt.setBackgroundResource(R.color.transparent);
        //设置内边距，在合并按钮等距
        collectButt.setPadding(padding, 0, padding, 0);
        collectButt.setLayoutParams(layoutParams);

        collectButt.setVisibility(View.VISIBLE);
        // Only called when collectId is non-null, so comparing it with 0 here has a value to
        // unbox. Zero gives the empty icon and anything else the filled one.
        collectButt.setImageResource(collectId == 0 ? R.mipmap.icon_collect_false : R.mipmap.icon_collect_true);
        collectButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handler checks again because collectId can change between adding the
                // button and the click.
                if (collectId == null) {
                    return;
                }

                // The same button toggles: 0 opens the add dialog, and any other value deletes the
                // favorite with that id.
                if (collectId == 0) {
                    addCollect();
                } else {
                    delCollect();
                }
            }
        });

        llRight.addView(collectButt);

    }

    /**
     * 添加收藏
     */
    private void addCollect() {
        // The favorite is keyed by fid, rid and tid, and "2" is passed to AddCollectDialog
        // together with these params.
        HashMap<String, String> params = new HashMap<String, String>() {
            {
                put("fid", fid);
                put("rid", rid);
                put("tid", tid);
            }
        };

        // The try block falls back to an empty title if reading the title throws, for example when
        // flowDetailEntity is null.
        String msgTitle;
        try {
            msgTitle = flowDetailEntity.getMsgTitle();
        } catch (Exception e) {
            e.printStackTrace();
            msgTitle = "";
        }

        AddCollectDialog dialog = new AddCollectDialog(this, "2", params, msgTitle);
        dialog.show();

        // A non-null result becomes the new collectId and the icon is updated from it. A null
        // result leaves both unchanged.
        dialog.setOnAddCollectDialogClickListener(new AddCollectDialog.OnAddCollectDialogClickListener() {
            @Override
            public void result(Integer cd) {
                if (cd != null) {
                    collectId = cd;
                    collectButt.setImageResource(collectId == 0 ? R.mipmap.icon_collect_false : R.mipmap.icon_collect_true);
                }
            }
        });
    }

    /**
     * 删除收藏
     */
    private void delCollect() {
        showLoadingDialog();
        BaseHttpRequsetUtisV3.delCollect(collectId)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<Object>>() {
                    @Override
                    public void onNext(final ResEnv<Object> resEnv) {
                        // Only result 1 resets collectId to 0 and shows the empty icon. The toast
                        // appears either way, using the server info or the default "removed from
                        // favorites" text.
                        if (resEnv.getResult() == 1) {
                            collectId = 0;
                            collectButt.setImageResource(collectId == 0 ? R.mipmap.icon_collect_false : R.mipmap.icon_collect_true);
                        }
                        showToastLong(StringUtils.isEmpty(resEnv.getInfo()) ? "已取消收藏" : resEnv.getInfo());
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Popup menu for the "more" button. A new one is built on every click so its items reflect the
     * current entity.
     */
    PopMenuDialog dialog;

    /**
     * Rebuilds the toolbar from the loaded entity. It is cleared first so repeated loads do not
     * stack buttons.
     */
    private void showMenu() {
        llRight.removeAllViews();
        // A null rid or "0" means the record is not saved yet, so no favorite, flow map or "more"
        // menu is offered.
        if (rid == null || rid.equals("0")) {
            return;
        }
        int padding = CommonTools.dip2px(acty, 5);

        //收藏
        collectId = flowDetailEntity.getCollectId();
        // The favorite button appears only when the server sent a collect id. 0 counts as present
        // and shows as not-yet-favorite.
        if (collectId != null) {
            addCollectedButton();
        }

        //流程图
        FlowDetailEntity.NowEntity now = flowDetailEntity.getFlowStepInfo().getNow();
        // With a log URL, the flow map is a toolbar icon that opens "url:" plus the log URL
        // through openWebPage. Without one, the "more" menu offers FlowMapDetailActivity instead,
        // so exactly one flow map entry exists.
        if (now != null && !TextUtils.isEmpty(now.getLogUrl())) {
            ImageButton button = new ImageButton(this);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);

            //设置背景颜色
            button.setBackgroundResource(R.color.transparent);
            button.setImageResource(R.mipmap.icon_flowmap);
            //设置内边距，在合并按钮等距
            button.setPadding(padding, 0, padding, 0);
            button.setLayoutParams(layoutParams);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openWebPage("url:" + flowDetailEntity.getFlowStepInfo().getNow().getLogUrl());
                }
            });

            llRight.addView(button);
        }

        //显示更多
        ImageButton button = new ImageButton(this);
        // The "more" button has a left margin in addition to the padding, which separates it from
        // the buttons before it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        layoutParams.setMargins(padding, 0, 0, 0);
        button.setLayoutParams(layoutParams);

        //设置背景颜色
        button.setBackgroundResource(R.color.transparent);


        button.setImageResource(R.mipmap.ic_detail_more);
        //设置内边距，在合并按钮等距
        button.setPadding(padding, 0, padding, 0);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items are added in a fixed order, and each optional one appears only when its
                // flag is set: flow map, share to WEIXIN, share, terminate, share to chat,
                // electronic signature, send to, then cancel.
                dialog = new PopMenuDialog(acty);
                dialog.setTitle("操作");

                // The log URL checks here and in showMenu are the same, so this item appears
                // exactly when the toolbar flow map icon does not.
                if (flowDetailEntity.getFlowStepInfo().getNow() == null || TextUtils.isEmpty(flowDetailEntity.getFlowStepInfo()
                        .getNow().getLogUrl())) {
                    dialog.addItemAction(new PopItemAction(getString(R.string.flow_map), PopItemAction.PopItemStyle.Normal, new
                            PopItemAction.OnClickListener() {
                                @Override
                                public void onClick() {
                                    Intent intent = new Intent(FlowDetailActivity.this, FlowMapDetailActivity.class);
                                    intent.putExtra("fid", fid);
                                    intent.putExtra("tid", tid);
                                    intent.putExtra("rid", rid);
                                    intent.putExtra(ARG_ISRANDOMFLOW, isRandomflow);
                                    intent.putExtra(ARG_FLOW_TITLE, flowTitle);
                                    intent.putExtra(ARG_FLOW_NAME, flowName);
                                    startActivity(intent);
                                }
                            }));
                }

                //分享至微信好友
                dialog.addItemAction(new PopItemAction("分享至微信", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        //分享至微信
                        BaseHttpRequestUtil.getShareInfo("flow", fid, rid, tid, "", "", new BaseHttpRequestUtil.SuccessCallback() {
                            @Override
                            public void onSuccess(Object resObj) {
                                // The share SDK is initialised just before use. The link, title
                                // and description come from the share-info response, and the app
                                // launcher icon is the thumbnail.
                                BaseApplication.getInstance().initUMeng();
                                ShareInfoEntity entity = ((ResEnv<ShareInfoEntity>) resObj).getContent();
                                UMImage thumb = new UMImage(acty, R.mipmap.ic_launcher);
                                UMWeb web = new UMWeb(entity.getUrl());

                                web.setTitle(entity.getTitle());
                                web.setThumb(thumb);
                                web.setDescription(entity.getDesc());

                                // umShareListener shows the loading dialog while the share runs
                                // and dismisses it on result, error or cancel.
                                new ShareAction(acty).withMedia(web)
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                        .setCallback(umShareListener)
                                        .share();

                            }
                        }, new BaseHttpRequestUtil.FailCallback() {
                            @Override
                            public void onFail(String msg) {
                                FlowDetailActivity.this.showSnackbarLong("获取分享链接失败");
                            }
                        }, acty);
                    }
                }));

                // The share item needs buttonInfo.getBtnShare() to be exactly "1". SMS sharing is
                // allowed only when getBtnShareSms() is "1".
                FlowDetailEntity.ButtonInfo buttonInfo = flowDetailEntity.getFlowStepInfo().getButtonInfo();
                if (buttonInfo != null && !TextUtils.isEmpty(buttonInfo.getBtnShare()) && buttonInfo.getBtnShare().equals("1")) {
                    dialog.addItemAction(new PopItemAction("共享", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                        @Override
                        public void onClick() {
                            // isAllowSms is fixed when the share dialog is first created. Later
                            // loads reuse that dialog with the same setting.
                            if (flowShareDialog == null) {
                                boolean isAllowSms = false;
                                if (!TextUtils.isEmpty(flowDetailEntity.getFlowStepInfo().getButtonInfo().getBtnShareSms()) && flowDetailEntity
                                        .getFlowStepInfo().getButtonInfo().getBtnShareSms().equals("1")) {
                                    isAllowSms = true;
                                }
                                flowShareDialog = new FlowShareDialog(FlowDetailActivity.this.acty, fid, tid, rid, isAllowSms, new FlowShareDialog
                                        .OnOkPressedListener() {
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

                //申请终止或直接终止
                if (flowDetailEntity.getFlowStepInfo().getButtonInfo() != null && flowDetailEntity.getFlowStepInfo().getButtonInfo()
                        .getBtnTer() != 0) {
                    // btnTer 0 hides the item, 1 gives a direct terminate, and any other value
                    // gives a terminate request. For example, btnTer 2 produces the "apply to
                    // terminate" item.
                    final int type;
                    if (flowDetailEntity.getFlowStepInfo().getButtonInfo().getBtnTer() == 1) {
                        type = RandomBackDialog.FLOW_TER_DIRECT;
                    } else {
                        type = RandomBackDialog.FLOW_TER_APPLY;
                    }
                    String typeName = type == RandomBackDialog.FLOW_TER_DIRECT ? "终止" : "申请终止";

                    dialog.addItemAction(new PopItemAction(typeName, PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener
                            () {
                        @Override
                        public void onClick() {

                            // flowEntity is rebuilt on each click, but a cached flowVoidDialog
                            // keeps the entity and type it was created with.
                            flowEntity = new FlowEntity();
                            flowEntity.setFlowId(fid);
                            flowEntity.setRecordId(rid);
                            flowEntity.setTableId(tid);

                            if (flowVoidDialog == null) {
                                flowVoidDialog = new RandomBackDialog(acty, flowDetailEntity, flowEntity, type, new RandomBackDialog
                                        .OnOkPressedListener() {
                                    @Override
                                    public void onOkPressed(String result) {
                                        // Only "1" counts as success, which ends this page with
                                        // RESULT_OK because the flow is terminated.
                                        if (result.equals("1")) {
                                            showToastShort("处理成功");
                                            //此时需要退出当前界面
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
                final IucpInfo iucpInFo = AppParamsOperator.getInstance().getIucpInFo();
                // Share to chat needs a non-empty share URL in the stored IucpInfo.
                if (iucpInFo != null && !StringUtils.isEmpty(iucpInFo.getShareUrl())) {
                    dialog.addItemAction(new PopItemAction("分享至聊天", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                        @Override
                        public void onClick() {
                            getIucpUsername(iucpInFo);
                        }
                    }));
                }

                //电子签章
                FlowDetailEntity.ElecSignInfo elecSignInfo = flowDetailEntity.getFlowStepInfo().getElecSignInfo();
                // The electronic signature item uses the server-given name and opens "url:" plus
                // the signature URL. It needs getBtnSign() to be "1".
                if (elecSignInfo != null && elecSignInfo.getBtnSign().equals("1")) {
                    dialog.addItemAction(new PopItemAction(elecSignInfo.getName(), PopItemAction.PopItemStyle.Normal, new PopItemAction
                            .OnClickListener() {
                        @Override
                        public void onClick() {

                            openWebPage("url:" + elecSignInfo.getUrl());
                        }
                    }));
                }

                //最后判断IM聊天功能是否存在，如果存在，则显示“发送至”
                try {
                    // The "send to" item is added only if the IM conversation class exists in the
                    // app. When it does not, the ClassNotFoundException is caught and the item is
                    // left out.
                    Class.forName("com.sp.officeautomation.activity.im.IMConversationActivity");

                    dialog.addItemAction(new PopItemAction("发送至", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                        @Override
                        public void onClick() {

                            // The route receives the flow title as both message title and content,
                            // the flow name as subType, and the ids, so the receiving screen can
                            // rebuild the link.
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
                } catch (ClassNotFoundException e) {
                }

                // The cancel entry is always last and uses the Cancel style.
                dialog.addItemAction(new PopItemAction(FlowDetailActivity.this.getString(R.string.cancel), PopItemAction.PopItemStyle.Cancel));

                dialog.show();


            }
        });

        llRight.addView(button);

        llRight.setBackgroundColor(getResources().getColor(R.color.transparent));

        llRight.setVisibility(View.VISIBLE);
    }

    /**
     * 判断接口版本
     */
    private void getIucpUsername(final IucpInfo iucpInFo) {
        // Resolves msgsender to a chat user id before sharing. An empty msgsender, a failed lookup
        // or an empty reply all fall back to an empty sender id, so sharing goes ahead in every
        // case.
        if (StringUtils.isEmpty(msgsender)) {
            shareToChat(iucpInFo, "");
        }
        else if (!StringUtils.isEmpty(iucpInFo.getIucpVer())) {
            // A non-empty getIucpVer() selects getNewIucpUsername, which wraps the user in
            // IucpLoginEntity.getData(). Otherwise the older getIucpUsername returns the user
            // object directly.
            BaseHttpRequestUtil.getNewIucpUsername(iucpInFo, msgsender, "", new BaseHttpRequestUtil
                    .SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    IucpLoginEntity iucpLoginEntity = (IucpLoginEntity) resObj;
                    String senderId = "";
                    if (iucpLoginEntity != null && iucpLoginEntity.getData() != null) {
                        NewIucpUsername iucpUsername = (NewIucpUsername) iucpLoginEntity.getData();
                        if (iucpUsername != null) {
                            senderId = iucpUsername.getId();
                        }
                        shareToChat(iucpInFo, senderId);
                    } else {
                        shareToChat(iucpInFo, "");
                    }
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String msg) {
                    shareToChat(iucpInFo, "");
                }
            }, acty);

        } else {
            BaseHttpRequestUtil.getIucpUsername(iucpInFo, msgsender, new BaseHttpRequestUtil
                    .SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    IucpUsername iucpUsername = (IucpUsername) resObj;
                    String senderId = "";
                    if (iucpUsername != null) {
                        senderId = iucpUsername.getId();
                    }
                    shareToChat(iucpInFo, senderId);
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
     * 获取分享地址
     */
    private void shareToChat(final IucpInfo iucpInFo, final String senderId) {
        // Fetches title and description for the record, then opens the chat share URL with the
        // record ids, the encoded text, the stored token and the sender id.
        BaseHttpRequestUtil.getShareInfo("flow", fid, rid, tid, "", "", new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                BaseApplication.getInstance().initUMeng();
                ShareInfoEntity entity = ((ResEnv<ShareInfoEntity>) resObj).getContent();
                String title = entity.getTitle();
                String desc = entity.getDesc();
                String s = iucpInFo.getShareUrl();
                // Without a stored token entity, the share stops here silently.
                IucpTokenEntity iucpTokenEntity = AppParamsOperator.getInstance().getIucpTokenEntity();
                if (iucpTokenEntity == null) {
                    return;
                }
                String token = iucpTokenEntity.getToken();

                // The parameters join with "&" when the share URL already has a query and with "?"
                // otherwise. For example, "chat/share" with tid T, rid R and fid F becomes
                // "chat/share?tableId=T&recordId=R&flowId=F&title=...". Only title and desc are
                // URL-encoded.
                if (s != null && s.contains("?")) {
                    s += "&tableId=" + tid + "&recordId=" + rid +
                            "&flowId=" + fid + "&title=" + URLEncoderUtils.encode(title) + "&desc=" + URLEncoderUtils.encode(desc) + "&token=" + token + "&flowSender=" + senderId;
                } else {
                    s += "?tableId=" + tid + "&recordId=" + rid +
                            "&flowId=" + fid + "&title=" + URLEncoderUtils.encode(title) + "&desc=" + URLEncoderUtils.encode(desc) + "&token=" + token + "&flowSender=" + senderId;
                }

                // An empty share title falls back to the "share to chat" label for the share call.
                String title1 = StringUtils.isEmpty(title) ? "分享至聊天" : title;

                IucpUtils.iucpShareUrl(acty, s, title1);

            }

        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                FlowDetailActivity.this.showSnackbarLong("获取分享链接失败");
            }
        }, acty);
    }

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
            showSnackbarShort(throwable.getMessage() + "");
            dismissLoadingDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            dismissLoadingDialog();
        }
    };


    /**
     * Binds the strip with a title array built from lstTitles, so lstTitles must already hold one
     * title per page.
     */
    protected void initPagerTabStrip() {
        tabLayout.setViewPager(viewpager, lstTitles.toArray(new String[lstTitles.size()]));
    }

    /**
     * 处理更多事件
     *
     * @param btnId 按钮id
     */
    private void handleMoreAction(int btnId) {

        // Button ids come from initBtns: 100 next, 1 save, 2 cancel, 3 revoke, 4 send back, 5
        // delete, 8 reapply, 6 delegate, 7 assist, 9 and 10 additional signature types 0 and 1,
        // and 11 next for an additional signer. An id not listed here does nothing.
        if (btnId == 100) {
            //下一步...
            if (!isRandomflow) {
                // Checks whether a save button (id 1) is offered at this step.
                boolean containSaveButt = false;
                for (FlowBtnEntity flowBtnEntity : moreButtonList) {
                    if (flowBtnEntity.getBtnId() == 1) {
                        containSaveButt = true;
                    }
                }

                // Field values are collected with getAllCodes(true). Only a non-empty result,
                // together with a save button, triggers the reminder to save first.
                Map<String, String> map = new HashMap<>();
                for (int i = 0, len = lstFragments.size(); i < len; i++) {
                    map.putAll(lstFragments.get(i).getAllCodes(true));
                }

                // Confirming "submit" goes to nextDate and cancel only closes. Without a save
                // button, or with no collected values, nextDate runs at once.
                if (containSaveButt && !map.isEmpty()) {
                    new AlertDialog.Builder(acty).setTitle("提示")
                            .setMessage("请确保您已经暂存了数据！！").setPositiveButton("提交", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            nextDate();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();

                } else {
                    nextDate();
                }

            } else {
                //随到即办的下一办理
                if (randomFlowNextDialog == null) {
                    // Random-flow next step. A success records a start statistic when rid is still
                    // "0", shows a toast and reloads, with no result value checked.
                    randomFlowNextDialog = new RandomFlowNextDialog(acty, flowNextEntity, new RandomFlowAssistDialog
                            .OnOkPressedListener() {
                        @Override
                        public void onOkPressed(String result) {
                            addStartFlow();
                            showToastShort("处理成功");
                            refresh();
                        }
                    });
                }
                randomFlowNextDialog.show();
            }
        } else if (btnId == 1) {
            //保存
            save(false, false);
        } else if (btnId == 2) {
            //否定
            if (flowDetailEntity.getFlowStepInfo().getCancel() != null && flowDetailEntity.getFlowStepInfo().getCancel()
                    .getStepact().equals("Cancel")) {
                // The field map is collected when the cancel dialog is first created. Because
                // refresh does not reset flowCancelDialog, later opens reuse this map.
                Map<String, String> map = new HashMap<>();
                for (int i = 0, len = lstFragments.size(); i < len; i++) {
                    map.putAll(lstFragments.get(i).getAllCodes(false));
                }

                // Passing true as the fourth argument and FLOW_CANCE_SIGNATURE_REQUEST_CODE
                // separates this dialog from the next-step one. onActivityResult routes the
                // signature id by that code.
                if (flowCancelDialog == null) {
                    flowCancelDialog = new FlowNextDialog(this, flowNextEntity, map, true, FLOW_CANCE_SIGNATURE_REQUEST_CODE, fup_flag,
                            new FlowNextDialog.OnOkPressedListener() {
                                @Override
                                public void onOkPressed(ResEnv<TableEntity> resEnv) {
                                    if (resEnv == null) {
                                        FlowDetailActivity.this.showToastShort("返回数据错误");
                                        return;
                                    }
                                    if (resEnv.getResult() == 1) {
                                        showToastShort("处理成功");
                                        addStartFlow();
                                        // If the next handler is the current user and the record
                                        // is saved (rid not "0"), the page reloads so the user can
                                        // continue. Otherwise it finishes with RESULT_OK.
                                        if (flowNextEntity.getNextPerson().equals(RuntimeParams.getLoginInfoEntity().getEname()) &&
                                                !rid.equals("0")) {
                                            //流程刷新
                                            refresh();
                                        } else {
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    } else {
                                        //显示错误信息
                                        String info = resEnv.getInfo();
                                        if (info == null) {
                                            info = "错误提示为空";
                                        }
                                        showToastShort(info + "");
                                    }
                                }
                            }, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancelling after a save in this session reloads, so the page shows
                            // the saved data.
                            if (isSaved) {
                                //流程刷新
                                refresh();
                            }
                        }
                    });
                }
                flowCancelDialog.show();
            }

        } else if (btnId == 3) {
            //撤回
            showLoadingDialog();
            // Revoke sends the shared flowNextEntity. Only content "1" leads to a toast and a
            // reload.
            BaseHttpRequsetUtisV3.flowRevoke(flowNextEntity)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ApiObserver<ResEnv<String>>() {
                        @Override
                        public void onNext(ResEnv<String> resEnv) {

                            if (resEnv.getContent().equals("1")) {
                                showToastShort("处理成功");
                                //流程刷新
                                refresh();
                            }
                        }

                        @Override
                        protected boolean handleError(AppException e) {
                            showSnackbarLong("" + e.getMsg());
                            return false;
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismissLoadingDialog();
                        }
                    });

        } else if (btnId == 4) {
            //回退
            if (flowBackDialog == null) {
                // Send-back dialog. On "1" the page reloads if the next person is the current
                // user, and otherwise finishes with RESULT_OK. Unlike next and cancel, it does not
                // check rid.
                flowBackDialog = new FlowBackDialog(this, flowNextEntity, new FlowBackDialog.OnOkPressedListener() {
                    @Override
                    public void onOkPressed(String result) {
                        if (result.equals("1")) {
                            showToastShort("处理成功");
                            // Compares the next person that the dialog left on flowNextEntity with
                            // the logged-in ename.
                            if (flowNextEntity.getNextPerson().equals(RuntimeParams.getLoginInfoEntity().getEname())) {
                                //流程刷新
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

        } else if (btnId == 5) {
            //删除
            new AlertDialog.Builder(acty).setTitle(getString(R.string.flow_delete)).setMessage("确认要删除该流程吗？")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // Deletion runs only after confirmation. Content "1" finishes with
                            // RESULT_OK, and a failure shows the message as a snackbar.
                            BaseHttpRequestUtil.flowDelete(flowNextEntity, new BaseHttpRequestUtil.SuccessCallback() {
                                @Override
                                public void onSuccess(Object resObj) {
                                    ResEnv<String> resEnv = (ResEnv<String>) resObj;
                                    if (resEnv.getContent().equals("1")) {
                                        showToastShort("删除成功");
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }
                            }, new BaseHttpRequestUtil.FailCallback() {
                                @Override
                                public void onFail(String msg) {
                                    showSnackbarLong(msg);
                                }
                            }, acty);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();

        } else if (btnId == 8) {
            //重新申请
            reapply();
        } else if (btnId == 6) {
            //委托
            if (flowDelegateDialog == null) {
                // isShowAssignContent is captured when the delegate dialog is built. refresh nulls
                // this dialog so the next load's flag is used.
                flowDelegateDialog = new FlowDelegateDialog(acty, isShowAssignContent, flowNextEntity, new FlowDelegateDialog
                        .OnOkPressedListener() {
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
        } else if (btnId == 7) {
            //协办
            if (randomFlowAssistDialog == null) {
                // Assist dialog. Only "1" reloads. refresh does not reset this dialog.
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

        } else if (btnId == 9) {
            //加签
            showAdditionalSignatureDialog(0);

        } else if (btnId == 10) {
            // Type 1 is the second additional-signature kind, and btnId 9 passes 0.
            showAdditionalSignatureDialog(1);

        } else if (btnId == 11) {
            //处理加签的“下一步”
            handleAdditionalSignerNext();
        }

    }

    /**
     * A new dialog is built on every call. A result of 1 finishes with RESULT_OK and shows the
     * server info or a default message. Any other result shows nothing, and cancelling does
     * nothing.
     */
    private void handleAdditionalSignerNext() {
        HandleAdditionalSignerNextDialog.OnOkPressedListener listener = new HandleAdditionalSignerNextDialog.OnOkPressedListener() {
            @Override
            public void onOkPressed(ResEnv<TableEntity> resEnv) {
                if (resEnv == null) {
                    FlowDetailActivity.this.showToastShort("返回数据错误");
                    return;
                }

                // The info text replaces the default success toast only when it is non-empty.
                int result = resEnv.getResult();
                String info1 = resEnv.getInfo();
                if (result == 1) {
                    showToastShort(StringUtils.isEmpty(info1) ? "处理成功" : info1);
                    FlowDetailActivity.this.setResult(RESULT_OK);
                    FlowDetailActivity.this.finish();
                }
            }
        };

        HandleAdditionalSignerNextDialog nextDialog = new HandleAdditionalSignerNextDialog(this, flowNextEntity, listener,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });
        nextDialog.show();
    }

    /**
     * 处理获取加签
     *
     * @param addSignType 增加字段，区分加签类型
     */
    private void showAdditionalSignatureDialog(int addSignType) {
        //显示加签发送界面布局
        AdditionalSignatureDialog.OnOkPressedListener listener = new AdditionalSignatureDialog.OnOkPressedListener() {
            @Override
            public void onOkPressed(ResEnv<TableEntity> resEnv, String nextEname) {
                // A null response only shows a toast. Result 1 finishes the page, and any other
                // result shows the server info or a default error text.
                if (resEnv == null) {
                    FlowDetailActivity.this.showToastShort("返回数据错误");
                    return;
                }

                String info = resEnv.getInfo();

                if (resEnv.getResult() == 1) {
                    showToastShort(StringUtils.isEmpty(info) ? "处理成功" : info);
                    FlowDetailActivity.this.setResult(RESULT_OK);
                    FlowDetailActivity.this.finish();
                } else {
                    showToastShort(StringUtils.isEmpty(info) ? "错误提示为空" : info);
                }
            }
        };

        // A new dialog is built on every call and gets addSignType as it was given: 0 from btnId
        // 9, 1 from btnId 10.
        AdditionalSignatureDialog signatureDialog = new AdditionalSignatureDialog(this, flowNextEntity, addSignType, listener,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });
        signatureDialog.show();
    }

    /**
     * Adapter for the custom button grid over the list from the entity. Each cell is a button
     * whose click calls customClick.
     */
    class CustomBtnBaseAdapter extends BaseAdapter {
        private List<CustomBtnEntity> customBtnList;

        public CustomBtnBaseAdapter(List<CustomBtnEntity> customBtnList) {
            super();
            this.customBtnList = customBtnList;
        }

        @Override
        public int getCount() {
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            Button customBtn;
            // A recycled cell is reused. Only a missing one is inflated, with no parent passed to
            // inflate.
            if (convertView == null) {
                convertView = LayoutInflater.from(acty).inflate(R.layout.adapter_custom_btn_base, null);
            }
            final CustomBtnEntity customBtnEntity = customBtnList.get(position);
            customBtn = (Button) convertView.findViewById(R.id.customBtn);
            customBtn.setText("" + customBtnEntity.getName());
            // A new listener is attached on every bind, so a recycled cell always points at the
            // entity for its current position.
            customBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A missing entity or an empty URL shows a snackbar instead of sending a
                    // request.
                    if (customBtnEntity == null) {
                        showSnackbarLong("动作参数为空");
                        return;
                    }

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
     * Asks the server to reset the flow for a new application. Only result 1 reloads, and the
     * loading dialog is closed in onNext or handleError rather than onComplete.
     */
    private void reapply() {
        showLoadingDialog();
        BaseHttpRequsetUtisV3.mobileFlowReset(tid, rid, fid)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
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

    //下一步处理
    private void nextDate() {
        // Merges getAllCodes(false) from every fragment. When two tables share a key, the later
        // fragment's value wins.
        Map<String, String> finalMapTableFields = new HashMap<>();
        for (int i = 0, len = lstFragments.size(); i < len; i++) {
            finalMapTableFields.putAll(lstFragments.get(i).getAllCodes(false));
        }

        showLoadingDialog();
        // The server check must pass before the next-step dialog opens. A check error shows a
        // snackbar and opens nothing.
        BaseHttpRequsetUtisV3.mobileFlowCheck(tid, rid, fid, flowDetailEntity.getFlowStepInfo().getNow().getStep(), finalMapTableFields)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<String>>() {
                    @Override
                    public void onNext(ResEnv<String> stringResEnv) {
                        // The dialog is created once with this map. Later clicks only show the
                        // cached dialog until refresh nulls it, and then a new check creates one
                        // with fresh values.
                        if (flowNextDialog == null) {
                            flowNextDialog = new FlowNextDialog(FlowDetailActivity.this, flowNextEntity, finalMapTableFields, false,
                                    FLOW_NEXT_SIGNATURE_REQUEST_CODE, fup_flag, new FlowNextDialog.OnOkPressedListener() {
                                @Override
                                public void onOkPressed(ResEnv<TableEntity> resEnv) {
                                    if (resEnv == null) {
                                        FlowDetailActivity.this.showToastShort("返回数据错误");
                                        return;
                                    }
                                    if (resEnv.getResult() == 1) {
                                        showToastShort("处理成功");
                                        addStartFlow();
                                        // If the next handler is the current user on a saved
                                        // record, the page reloads. Otherwise, when the response
                                        // names a record, that record opens in a new detail page
                                        // before this one finishes with RESULT_OK.
                                        if (flowNextEntity.getNextPerson().equals(RuntimeParams.getLoginInfoEntity().getEname()) &&
                                                !rid.equals("0")) {
                                            //流程刷新
                                            refresh();
                                        } else {
                                            // The opened record's ids, pass values and fup_flag
                                            // all come from the response content, not from this
                                            // page's fields.
                                            TableEntity content = resEnv.getContent();
                                            if (content != null) {
                                                String flowId = content.getFlowId();
                                                String tableId = content.getTableId();
                                                String recordId = content.getRecordId();
                                                String fup_flag = content.getFup_flag();
                                                FlowDetailActivity.this.openFlowRecord(flowId, recordId, tableId, content.getPassv(),
                                                        content.getSubpassv(), fup_flag);
                                            }

                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    } else {
                                        //显示错误信息
                                        String info = resEnv.getInfo();
                                        if (info == null) {
                                            info = "错误提示为空";
                                        }
                                        showToastShort(info + "");
                                    }
                                }
                            }, new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    // If the user saved during this session and then cancelled the
                                    // next-step dialog, the page reloads so it shows the saved
                                    // state.
                                    if (isSaved) {
                                        //流程刷新
                                        refresh();
                                    }
                                }
                            });
                            flowNextDialog.show();
                        } else {
                            flowNextDialog.show();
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

    /**
     * Merged field values from all fragments, using getAllCodes(false). For example, if the main
     * table gives "title"="A" and a sub-table gives "title"="B", the map holds "B".
     */
    public Map<String, String> getMapTableFields() {
        Map<String, String> map = new HashMap<>();
        for (int i = 0, len = lstFragments.size(); i < len; i++) {
            map.putAll(lstFragments.get(i).getAllCodes(false));
        }
        return map;
    }

    //保存
    protected void save(final boolean isGoNextAfterSave, boolean isConditionFieldObservable) {
        // save collects the current values through getMapTableFields, the same merge nextDate
        // uses.
        Map<String, String> finalMapTableFields = getMapTableFields();
        // Saves triggered by a condition-field event add "T_dataTempSave_T" with value "1" to the
        // fields; a user save sends the fields as collected.
        if (isConditionFieldObservable) {
            finalMapTableFields.put("T_dataTempSave_T", "1");
        }

        showLoadingDialog();
        // The step and step-act name are read from the loaded entity, so a save assumes
        // flowStepInfo, its now entry and stepact are all present.
        BaseHttpRequsetUtisV3.mobileFlowSave(tid, rid, fid, flowDetailEntity.getFlowStepInfo().getNow().getStep(),
                flowDetailEntity.getFlowStepInfo().getNow().getStepact().getName(),
                finalMapTableFields)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<String>>() {
                    @Override
                    public void onNext(ResEnv<String> resEnv) {
                        dismissLoadingDialog();

                        // addStartFlow runs before rid is replaced below. On a new record (rid
                        // "0") the first successful save is logged as a flow start, and later
                        // saves are not.
                        addStartFlow();

                        //还原调整
                        act = null;
                        // act was set to null just above, so both flags become false: the saved
                        // record is neither new nor forced read-only.
                        isNewRecord = ("CREATE".equals(act)) ? true : false;
                        isReadOnly = ("DETAIL".equals(act)) ? true : false;
                        // The server may return the new record id. For example, a new record with
                        // rid "0" and options {recordid: 523} gets rid "523". In random-flow mode
                        // fid is replaced from options too.
                        if (resEnv.getOptions() != null && resEnv.getOptions().containsKey("recordid")) {
                            rid = resEnv.getOptions().get("recordid") + "";
                            flowNextEntity.setRid(rid);
                            if (isRandomflow) {
                                fid = resEnv.getOptions().get("fid") + "";
                                flowNextEntity.setFid(fid);
                            }
                        }
                        // A returned table id replaces tid and is written into flowNextEntity.
                        if (resEnv.getOptions() != null && resEnv.getOptions().containsKey("tableid")) {
                            tid = resEnv.getOptions().get("tableid") + "";
                            flowNextEntity.setTid(tid);
                        }
                        // isSaved tells the next and cancel dialogs' cancel handlers to reload.
                        isSaved = true;
                        // Writing the ids back into the Intent means the extras that init reads
                        // now describe the saved record. The ACT extra is set to the now-null act.
                        if (!isGoNextAfterSave) {
                            getIntent().putExtra("fid", fid);
                            getIntent().putExtra("rid", rid);
                            getIntent().putExtra("ACT", act);
                            getIntent().putExtra(ARG_ISRANDOMFLOW, isRandomflow);

                            //流程刷新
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
     * Builds moreButtonList for the current step, then hands it to FlowDetailBtnAddTools, which
     * renders it into llBtns and routes clicks to handleMoreAction.
     */
    private void initBtns() {
        // Clearing first keeps reloads from adding duplicate buttons.
        moreButtonList.clear();
        if (flowDetailEntity == null || flowDetailEntity.getFlowStepInfo() == null) {
            llBtns.setVisibility(View.GONE);
            return;
        }

        FlowDetailEntity.FlowStepInfo flowStepInfo = flowDetailEntity.getFlowStepInfo();
        FlowDetailEntity.NowEntity now = flowStepInfo.getNow();
        if (now == null || now.getStepact() == null) {
            llBtns.setVisibility(View.GONE);
            return;
        }

        FlowDetailEntity.ButtonInfo buttonInfo = flowStepInfo.getButtonInfo();
        // The annotation button is only ever made visible here, when btnAnnotation is "1".
        if (buttonInfo != null && "1".equals(buttonInfo.getBtnAnnotation())) {
            //流程注释
            dragFloatActionButton.setVisibility(View.VISIBLE);
        }

        StepAct stepact = now.getStepact();
        boolean isEditable = stepact.isEditable();
        // The bar is hidden for a Detail step, but revoke, reapply, additional signature and
        // add-signer-only each force it visible again below.
        llBtns.setVisibility(stepact == StepAct.Detail ? View.GONE : View.VISIBLE);
        // Editable steps get the save button first. For example, an editable, non-random step with
        // next and back lists and delegation allowed yields [save(1), next(100), back(4),
        // delegate(6)].
        if (isEditable) {
            moreButtonList.add(new FlowBtnEntity(1, getResources().getString(R.string.flow_save)));
        }

        //判断是否有“下一步”或者“发表意见”操作
        if (flowStepInfo.getNext() != null && !flowStepInfo.getNext().isEmpty()) {
            // The next button is labelled as giving an opinion when the step act is opinionable.
            String nextName = getResources().getString(R.string.flow_next);
            if (now.getStepact() != null && now.getStepact().isOpinionable()) {
                nextName = getResources().getString(R.string.flow_opinion);
            }
            moreButtonList.add(new FlowBtnEntity(100, nextName));
        }

        boolean isBack = flowStepInfo.getBack() != null && !flowStepInfo.getBack().isEmpty();
        if (isBack) {
            moreButtonList.add(new FlowBtnEntity(4, getResources().getString(R.string.flow_back)));
        }

        // A non-null revoke entry is enough for the revoke button.
        boolean isRevoke = flowStepInfo.getRevoke() != null ? true : false;
        if (isRevoke) {
            llBtns.setVisibility(View.VISIBLE);
            moreButtonList.add(new FlowBtnEntity(3, getResources().getString(R.string.flow_revoke)));
        }

        // The cancel button needs the cancel entry's step act to be exactly "Cancel", the same
        // condition handleMoreAction checks before opening the dialog.
        boolean isCancel = flowStepInfo.getCancel() != null && "Cancel".equals(flowStepInfo.getCancel().getStepact()) ? true : false;
        if (isCancel) {
            moreButtonList.add(new FlowBtnEntity(2, getResources().getString(R.string.flow_cancel)));
        }

        if (buttonInfo != null) {
            // Delete and reapply each need their flag to be exactly "1".
            if ("1".equals(buttonInfo.getBtnDelete())) {
                moreButtonList.add(new FlowBtnEntity(5, getResources().getString(R.string.flow_delete)));
            }

            //重新申请
            if ("1".equals(buttonInfo.getBtnReset())) {
                llBtns.setVisibility(View.VISIBLE);
                moreButtonList.add(new FlowBtnEntity(8, getResources().getString(R.string.flow_reapply)));
            }
            // A null assignContent leaves isShowAssignContent as it was on the previous load.
            if (buttonInfo.getAssignContent() != null) {
                isShowAssignContent = "1".equals(buttonInfo.getAssignContent()) ? true : false;
            }

            // One flag adds both additional-signature kinds, ids 9 and 10.
            if ("1".equals(buttonInfo.getBtnAssignNew())) {
                llBtns.setVisibility(View.VISIBLE);
                moreButtonList.add(new FlowBtnEntity(9, getResources().getString(R.string.flow_additional_signature)));
                moreButtonList.add(new FlowBtnEntity(10, getResources().getString(R.string.flow_supplementary_signature)));
            }

        }

        // Outside random-flow mode, delegation is offered on steps other than Detail, Begin,
        // SetData and End, unless the login info's isShowEntrust is "0".
        if (!isRandomflow) {
            if (stepact != StepAct.Detail && stepact != StepAct.Begin && stepact != StepAct.SetData && stepact != StepAct.End && !"0"
                    .equals(RuntimeParams.getLoginInfoEntity().getIsShowEntrust())) {
                //委托
                moreButtonList.add(new FlowBtnEntity(6, getResources().getString(R.string.flow_entrust)));
            }
        } else {
            //显示协办
            if (!"randomflow".equals(fid)) {
                // In random-flow mode the assist button is skipped when fid is literally
                // "randomflow". On Begin or SetData steps it is labelled as the next step.
                String assist = getResources().getString(R.string.flow_assist);

                if (stepact == StepAct.SetData || stepact == StepAct.Begin) {
                    assist = getResources().getString(R.string.flow_next);
                }
                moreButtonList.add(new FlowBtnEntity(7, assist));
            }

            // A random-flow step that is neither SetData nor Begin, with benduser set, gets a
            // plain next button. An existing id-100 button is renamed instead of adding a second
            // one.
            if (stepact != StepAct.SetData && stepact != StepAct.Begin && now.isBenduser()) {
                //随到即办的下一办理
                String randomNextName = getResources().getString(R.string.flow_next);
                boolean isContainNext = false;
                for (FlowBtnEntity flowBtnEntity : moreButtonList) {
                    if (flowBtnEntity.getBtnId() == 100) {
                        //替换
                        flowBtnEntity.setName(randomNextName);
                        isContainNext = true;
                        break;
                    }
                }
                if (!isContainNext) {
                    moreButtonList.add(new FlowBtnEntity(100, randomNextName));
                }
            }
        }

        //仅添加加签人
        if (buttonInfo != null && "1".equals(buttonInfo.getBtnAddSignOnly())) {
            // Add-signer-only replaces every button chosen above with the single id-11 next
            // button.
            llBtns.setVisibility(View.VISIBLE);
            moreButtonList.clear();
            moreButtonList.add(new FlowBtnEntity(11, getResources().getString(R.string.flow_next)));
        }

        FlowDetailBtnAddTools flowBtnAddTools = new FlowDetailBtnAddTools(acty, llBtns, moreButtonList, new FlowDetailBtnAddTools
                .OnFlowBtnClickListener() {
            @Override
            public void onFlowBtnClick(int btnId) {
                handleMoreAction(btnId);
            }
        });
        flowBtnAddTools.initFlowButtons();
    }

    /**
     * 初始化next所需Entity
     */
    private void initFlowNextEntity() {
        //主表id
        flowNextEntity.setTid(tid);
        //设置流程基本信息
        flowNextEntity.setFlowDetailEntity(flowDetailEntity);
    }

    /**
     * Reloads the record in place. The dialogs that hold data from the old load are dropped so
     * they are rebuilt, and the fragment lists are emptied because loadData appends to them.
     */
    private void refresh() {
        lstFragments.clear();
        lstTitles.clear();
        // the pager shows the cleared lists until the record is loaded again
        if (fragmentPagerAdapter != null) {
            fragmentPagerAdapter.notifyDataSetChanged();
        }
        // flowNextEntity itself is kept, so the ids and the picture id already on it carry over
        // into the next load.
        flowNextDialog = null;
        flowBackDialog = null;
        flowDelegateDialog = null;
        isSaved = false;

        //刷新列表
        loadData();
    }

    /**
     * On the back key, a task-root page first opens the main screen and finishes. The key is still
     * passed to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isTaskRoot()) {
            ARouter.getInstance().build("/spmobile/main").navigation();
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles a signature result. A missing or empty picture id returns early, and only the
     * request code decides which dialog gets it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both branches require RESULT_OK and non-null data before reading
        // BaseTXWebActivity.SIGNATURE_PIC_ID_KEY.
        if (requestCode == FLOW_NEXT_SIGNATURE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {

            String picId = data.getStringExtra(BaseTXWebActivity.SIGNATURE_PIC_ID_KEY);

            if (StringUtils.isEmpty(picId)) {
                return;
            }
            sendSignaturePicId(picId);
        }

        if (requestCode == FLOW_CANCE_SIGNATURE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {

            String picId = data.getStringExtra(BaseTXWebActivity.SIGNATURE_PIC_ID_KEY);

            if (StringUtils.isEmpty(picId)) {
                return;
            }
            sendSignaturePicIdCance(picId);
        }
    }

    /**
     * Stores the signature id on the shared flowNextEntity and on the next-step dialog if it
     * exists.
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
    * Same as sendSignaturePicId but for the cancel dialog. Both write to the shared
    * flowNextEntity.
    */
   public void sendSignaturePicIdCance(String picId){
       if (flowNextEntity != null) {
           flowNextEntity.setPicId(picId);
       }
       if (flowCancelDialog != null) {
           flowCancelDialog.setPicId(picId);
       }

   }


    /**
     * Sends the answer to a terminate request through flowCenter with the "doTerminateApply"
     * action. Success shows a toast and reloads, and failure shows the message.
     */
    private void handleTer(final boolean isAgree, final String opinion) {

        // "agree" is 1 or 0 and "terminateReason" is the URL-encoded opinion.
        HashMap<String, Object> map = new HashMap<String, Object>() {
            {

                if (isAgree) {
                    put("agree", 1);
                } else {
                    put("agree", 0);
                }
                put("terminateReason", URLEncoderUtils.encode(opinion));
            }
        };

        flowEntity = new FlowEntity();
        flowEntity.setFlowId(fid);
        flowEntity.setRecordId(rid);
        flowEntity.setTableId(tid);

        // flowEntity is rebuilt just before the call, so the current fid, rid and tid are sent.
        BaseHttpRequestUtil.flowCenter(
                flowEntity.getFlowId(),//外围id
                flowEntity.getRecordId(),//记录id
                flowEntity.getTableId(),//主表id
                "doTerminateApply",
                map,
                new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {
                        ((ResEnv) resObj).getResult();

                        showToastShort("处理成功");

                        refresh();
                    }
                }, new BaseHttpRequestUtil.FailCallback() {
                    @Override
                    public void onFail(String msg) {
                        ((BaseActivity) acty).showSnackbarShort(msg);
                    }
                }, acty);
    }

    /**
     * Logs a startFlow statistic for fid with flowName as its remark, only while rid is "0". Once
     * save replaces rid, later calls log nothing.
     */
    private void addStartFlow() {
        if (!TextUtils.isEmpty(rid) && rid.equals("0")) {
            UseractionStat useractionStat = new UseractionStat(ActType.startFlow, fid);
            useractionStat.setTargetRemark(flowName);

            RuntimeParams.postUseractionStat(useractionStat);
        }
    }

    /**
     * 自定义按钮点击事件
     *
     * @param customBtnEntity 自定义按钮
     */
    private void customClick(CustomBtnEntity customBtnEntity) {
        // A time parameter is added to the URL. For example, "api/x?a=1" becomes
        // "api/x?a=1&time=<millis>" and "api/x" becomes "api/x?time=<millis>".
        String url = customBtnEntity.getUrl();
        if (url.contains("?")) {
            url += "&time=" + System.currentTimeMillis();
        } else {
            url += "?time=" + System.currentTimeMillis();
        }

        // type	响应类型	link:链接，pass:参数传递
        String type = customBtnEntity.getType();
        // A missing type becomes "", which falls through to just showing the info text.
        if (StringUtils.isEmpty(type)) {
            type = "";
        }

        final String finalType = type;
        // Requests the custom button URL. Only result 1 with content that converts to a string map
        // goes on to the link or pass handling, and everything else shows the info or error text.
        BaseHttpRequestUtil.requestData(url, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv resEnv = (ResEnv) resObj;
                String info = resEnv.getInfo();
                int result = resEnv.getResult();

                if (StringUtils.isEmpty(info)) {
                    info = "请求完成";
                }

                if (result == 1) {
                    Object content = resEnv.getContent();
                    Map<String, String> contentMap = null;

                    try {

                        // The content object is serialised and read back as Map<String, String>. A
                        // conversion error is caught and leaves the map null.
                        contentMap = GsonUtil.fromJsonObject(GsonUtil.toJsonString(content),
                                new TypeReference<Map<String, String>>() {
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (contentMap == null) {
                        showSnackbarLong("请求数据为空");
                        return;
                    }

                    // "link" opens the returned "url" in a web page, and "pass" starts a new flow
                    // record from the returned ids.
                    if (finalType.equals("link")) {
                        //link:链接
                        String href = contentMap.get("url");
                        if (StringUtils.isEmpty(href)) {
                            //返回跳转地址为空
                            showSnackbarLong("跳转地址为空");
                            return;
                        }
                        openWebPage(href);
                    } else if (finalType.equals("pass")) {
                        //param参数传递
                        String fid = contentMap.get("flowid");
                        // These local fid and tid shadow the fields, so the new record is opened
                        // with the server's ids and this page's own ids are not changed.
                        String tid = contentMap.get("tableid");
                        String passv = contentMap.get("passv");
                        String subpassv = contentMap.get("subpassv");
                        // flowid and tableid are both required, and each one missing gives its own
                        // toast.
                        if (StringUtils.isEmpty(fid)) {
                            showToastShort("流程id不能为空");
                            return;
                        }
                        if (StringUtils.isEmpty(tid)) {
                            showToastShort("表单id不能为空");
                            return;
                        }
                        //新建流程记录
                        Intent intent = FlowDetailManagement.getInstance().getFlowDetailActivity(acty);
                        // FlowDetailManagement supplies the detail activity intent. rid "0" marks
                        // it as a new record, and no ACT extra is set, so both mode flags start as
                        // false.
                        intent.putExtra("fid", fid);
                        intent.putExtra("tid", tid);
                        intent.putExtra("rid", "0");
                        intent.putExtra("passv", passv);
                        intent.putExtra("subpassv", subpassv);
                        startActivity(intent);
                    } else {
                        showSnackbarLong("" + info);
                    }
                } else {
                    //请求失败
                    showSnackbarLong("" + info);
                }
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                showSnackbarLong("" + msg);
            }
        }, this);

    }

}
