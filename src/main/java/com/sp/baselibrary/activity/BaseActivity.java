/*
 * Provides an abstract base screen that inflates the subclass layout from getContentView, sets up
 * the status bar and optional title bar, binds views through three injection libraries, then calls
 * init either at once or after an automatic re-login with stored credentials. It also subscribes
 * to RxBus events for offline upload errors, error messages and network state, each disposed on
 * ON_DESTROY, and keeps an offline banner in step with connectivity. Subclasses get shared helpers
 * for toasts, snackbars, a loading dialog, empty-value display text, permission checks behind an
 * explanatory dialog, a login-driven watermark added on each onStart, and intents that open flow,
 * table, message and web pages. Flags such as isShowTitleBar, isShowCustomStatusBar and titleBarBg
 * are read inside onCreate, so a subclass must set them before this onCreate runs, for example in
 * field initializers.
 */
package com.sp.baselibrary.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.google.android.material.snackbar.Snackbar;
import com.hjq.permissions.XXPermissions;
import com.lidroid.xutils.ViewUtils;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.PageCachingUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.customview.LoadingDialog;
import com.sp.baselibrary.customview.PermissionDialog;
import com.sp.baselibrary.customview.WaterMarkText;
import com.sp.baselibrary.entity.DakaEntity;
import com.sp.baselibrary.entity.ErrorMessage;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.baselibrary.entity.NetworkEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.UploadOfflineData;
import com.sp.baselibrary.entity.UploadOfflineDataError;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.rxrelay3.utils.RxJavaUtils;
import com.sp.baselibrary.service.NetworkMonitorService;
import com.sp.baselibrary.tools.ActivityManagerUtils;
import com.sp.baselibrary.tools.AppNetworkMgr;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FlowDetailManagement;
import com.sp.baselibrary.tools.PermissionStrUtils;
import com.sp.baselibrary.tools.SnackBarTools;
import com.sp.baselibrary.tools.SystemBarTintManager;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * Implements OnClickListener so the back arrow found in initCommonViews can use the activity
 * itself as its listener; a subclass override of onClick that skips super loses the back-arrow
 * handling.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The header views below are looked up by id in initCommonViews and stay null when the
     * subclass layout has no view with that id, so subclass code must check them before use.
     */
    protected ImageView ivBack;
    protected TextView tvRight;
    protected ImageButton ibRight;
    protected LinearLayout llRightMenus, llTop;
    /**
     * Spacer whose height dealStatusBar sets to the status bar height; it is also the anchor view
     * for every snackbar shown by this class.
     */
    protected View positionView;
    /**
     * Set to this in onCreate, and again in checkPermission if still null; used as the Context for
     * dialogs and intents.
     */
    protected Activity acty;
    protected ImageView ivArrowDown;

    /**
     * Created lazily on the first showLoadingDialog call and reused after that.
     */
    private LoadingDialog loadingDialog;
    /**
     * A single Toast made in onCreate; showToastShort and showToastLong only change its text and
     * duration before calling show().
     */
    private Toast toast;
    /**
     * Only created from KitKat on; setPaddingTop reads it under the same version check.
     */
    private SystemBarTintManager tintManager;

    /**
     * Created on the first snackbar call and reused, so both showSnackbar methods share it and the
     * later call's text and duration win.
     */
    private Snackbar snackbar;
    protected boolean isShowCustomStatusBar = true;//是否采用自定义的状态栏
    protected boolean isShowCustomStatusBarElevation = true;//是否采用启用状态栏阴影
    protected boolean isShowTitleBar = true;//是否显示标题栏
    /**
     * Resource applied as the llTop background during onCreate.
     */
    protected int titleBarBg = R.color.white;
    /**
     * Color resource applied to tvTitle inside llTop during onCreate.
     */
    protected int titleBarTextColor = R.color.rtp_dark_333333;

    /**
     * Intent extra keys shared with the detail pages started by openFlowRecord and
     * openTableRecord.
     */
    public static final String EXTRA_NAME_RID = "rid";
    public static final String EXTRA_NAME_FID = "fid";
    public static final String EXTRA_NAME_TID = "tid";
    public static final String EXTRA_NAME_STEP = "step";
    public static final String EXTRA_NAME_RELATEID = "relateid";
    public static final String EXTRA_NAME_INFO_TYPE = "infoType";
    /**
     * Boolean extra read by hideStatusBarIfAsked; true switches the window to fullscreen.
     */
    public static final String EXTRA_NAME_HIN_STATUS_BAR = "hinStatusBar";
    public static final String TITLE = "title";
    /**
     * Extra key for the page mode; the open methods below choose ACT_CREATE when rid is "0" and
     * ACT_DETAIL otherwise.
     */
    public static final String ACT = "ACT";
    public static final String ACT_CREATE = "CREATE";
    public static final String ACT_UPDATE = "UPDATE";
    public static final String ACT_DETAIL = "DETAIL";
    public static final int REQUEST_CODE_SCAN_QR = 0X01;//扫一扫请求码

    /**
     * 默认值
     */
    private static final String STR_IF_NULL = "-";
    /**
     * 权限申请码
     */
    public static final int RC_PERM = 123;


    /**
     * Order matters here: window features are requested before setContentView, the root view is
     * inflated by hand so header and offline views can be found and styled before it is attached,
     * and injection runs after setContentView so bound views exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //记录activity
        ActivityManagerUtils.getInstance().addActivity(this);

        //隐藏默认标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestFeature must come before setContentView, which happens further down; the platform
        // throws if content has already been added.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        //固定竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Inflated without a parent so ids can be looked up on rootView before setContentView
        // attaches it.
        View rootView = View.inflate(this, getContentView(), null);

        //设置状态栏背景
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setPaddingTop reads the bar sizes from this manager.
            tintManager = new SystemBarTintManager(this);
            // From Lollipop on the window colors the status bar itself; on KitKat the translucent
            // flag lets content draw behind the bar and positionView fills that gap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android 6.0及以上使用此方式
                    // A transparent bar with LIGHT_STATUS_BAR draws dark status icons, readable
                    // over a light background such as the default white titleBarBg;
                    // LAYOUT_FULLSCREEN lays content out under the bar, which positionView then
                    // offsets.
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {//其他采用此方式
                    // Dark status icons need API 23, so Lollipop to M use the solid
                    // system_status_bar color instead of transparency.
                    getWindow().setStatusBarColor(getResources().getColor(R.color.system_status_bar));
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                }


            } else {
                // KitKat only: a translucent status bar, the oldest form of drawing under the bar.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }

        // Null when the subclass layout has no llTop; styling is then skipped.
        llTop = (LinearLayout) rootView.findViewById(R.id.llTop);

        if (llTop != null) {
            llTop.setBackgroundResource(titleBarBg);
            // Precondition: any layout that contains llTop must also contain tvTitle inside it,
            // since the result is used without a null check.
            TextView textView = llTop.findViewById(R.id.tvTitle);
            textView.setTextColor(getResources().getColor(titleBarTextColor));
            // Elevation exists only from API 21, so the title bar shadow can be removed only on
            // Lollipop and later.
            if (!isShowCustomStatusBarElevation) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    llTop.setElevation(0);
                }
            }
        }

        // The whole included header is hidden when isShowTitleBar is false; the llTop styling
        // above still ran on it.
        View layoutHeader = rootView.findViewById(R.id.incTop);

        // Offline banner views later driven by setOfflinePromptStart.
        layoutOfflinePrompt = rootView.findViewById(R.id.layoutOfflinePrompt);
        tvOfflinePrompt = rootView.findViewById(R.id.tvOfflinePrompt);

        if (layoutHeader != null && !isShowTitleBar) {
            layoutHeader.setVisibility(View.GONE);
        }

        positionView = rootView.findViewById(R.id.position_view);
        // acty must be set here because dealStatusBar and hideStatusBarIfAsked use it.
        acty = this;
        // Built with empty text; the showToast methods set the real text before each show.
        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);

        setContentView(rootView);

        // Runs after setContentView and after positionView is found, because it resizes
        // positionView.
        dealStatusBar();
        // 软键盘弹出时平移窗口内容
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // xUtils ViewUtils, ButterKnife and ARouter injection all run after setContentView so view
        // lookups succeed, and before init so subclass code there can use the injected fields.
        ViewUtils.inject(this);
        ButterKnife.bind(this);

        ARouter.getInstance().inject(this);

        // Header buttons are wired after the content is attached, since they are found through
        // findViewById on the activity.
        initCommonViews();

        // init runs at once for the four listed screen classes, or when RuntimeParams already
        // holds a login whose communication key is non-empty.
        if ((this instanceof DBSourceListActivity) || (this instanceof ServerActivity) || (this instanceof GuideActivity) || (this instanceof GetBackPwdActivity) || (null != RuntimeParams.getLoginInfoEntity() && !TextUtils.isEmpty(RuntimeParams.getLoginInfoEntity().getCommunicationKey()))) {
            init();

        } else {
            // Otherwise, with a stored username and password, the app logs in again and calls init
            // only from onNext once the session is restored; with either one empty, init runs
            // directly.
            if (!TextUtils.isEmpty(AppParamsOperator.getInstance().getUsername()) && !TextUtils.isEmpty(AppParamsOperator.getInstance().getPassword())) {
                showLoadingDialog();
                // AutoDispose ties the request to ON_DESTROY, so a response arriving after the
                // activity is destroyed is dropped and cannot call init on a dead screen.
                BaseHttpRequsetUtisV3.login(AppParamsOperator.getInstance().getUsername(), AppParamsOperator.getInstance().getPassword(), AppParamsOperator.getInstance().getDatasourceid(), this).
                        as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(new ApiObserver<ResEnv<LoginInfoEntity>>() {
                            @Override
                            protected boolean handleError(AppException ex) {
                                // On a login error the message is shown in a long snackbar and
                                // init is not called from this path.
                                showSnackbarLong(ex.getMsg() + "");
                                return false;
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                // Hides the dialog opened just before the login request once the
                                // stream completes.
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(ResEnv<LoginInfoEntity> loginInfoEntityResEnv) {
                                LoginInfoEntity loginInfoEntity = loginInfoEntityResEnv.getContent();
                                //保存密码
                                loginInfoEntity.setPassword(AppParamsOperator.getInstance().getPassword());
                                //登录
                                RuntimeParams.login(loginInfoEntity);
                                //数据源id
                                RuntimeParams.setDataSourceId(AppParamsOperator.getInstance().getDatasourceid());
                                //数据源名称
                                RuntimeParams.setDataSourceName(AppParamsOperator.getInstance().getDatasourcename());
                                //上传设备信息
                                BaseHttpRequestUtil.uploadPhoneInfo(null, null, null);

                                // Called only after RuntimeParams holds the new session, so
                                // subclass init can read the login info.
                                init();

                            }
                        });


            } else {
                init();
            }
        }

        // These subscriptions start whichever init path was taken, so they are active even while
        // the re-login is still pending.
        receiveErrorMessage();
        startNetworkMonitorService();
    }

    /**
     * Subscribes for the activity's lifetime to two RxBus event types: offline upload errors and
     * ErrorMessage events.
     */
    private void receiveErrorMessage() {

        // 180000 ms is three minutes; the stream is moved off and back to the main thread so the
        // dialog is built on the UI thread.
        RxJavaUtils.throttleEvents(RxBusUtils.receive(UploadOfflineDataError.class), 180000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<UploadOfflineDataError>() {
                    @Override
                    public void onNext(UploadOfflineDataError uploadOfflineDataError) {
                        final long time = uploadOfflineDataError.getTime();
                        final long offlineDakaErrorDialogTime = PageCachingUtils.getInstance().getOfflineDakaErrorDialogTime();
                        // Seconds since the last dialog, stored in PageCachingUtils so all
                        // activities share one gap; e.g. event time 1,000,000 ms and last 970,000
                        // ms give 30 s, which returns early, while 1,090,000 ms gives 90 s and
                        // continues.
                        long timeMin = (time - offlineDakaErrorDialogTime) / 1000;
                        if (timeMin < 60) {// 弹窗间隔时间 大于等于 1分钟
                            return;
                        }
                        // The time is saved before the pending-record check, so the one-minute gap
                        // starts even when no dialog ends up shown.
                        PageCachingUtils.getInstance().setOfflineDakaErrorDialogTime(time);

                        // 上传失败 提示语
                        String dakaEntityList = PageCachingUtils.getInstance().getDakaEntityList();
                        if (!StringUtils.isEmpty(dakaEntityList)) {
                            // A fastjson TypeReference carries the generic List<DakaEntity> type
                            // past erasure into GsonUtil.
                            List<DakaEntity> list = GsonUtil.fromJsonObject(dakaEntityList, new TypeReference<List<DakaEntity>>() {
                            });
                            if (null != list && list.size() > 0) {// 离线打卡数据上传失败 提示语
                                showOfflineDataErrorDialog("离线打卡数据上传失败，请联系管理员！");
                            }
                        }
                    }
                });

        RxBusUtils.receive(ErrorMessage.class)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ErrorMessage>() {
                    @Override
                    public void onNext(ErrorMessage theMessage) {
                        boolean topActivity = ActivityManagerUtils.isTopActivity(acty);
                    }
                });
    }

    /**
     * Built once per activity and reused, so repeated errors never stack dialogs; its message is
     * fixed by the first call that creates it.
     */
    AlertDialog offlineDataErrorDialog;

    private void showOfflineDataErrorDialog(String str) {
        if (null == offlineDataErrorDialog) {
            offlineDataErrorDialog = new AlertDialog.Builder(acty)
                    .setTitle("系统提示").setMessage(str)
                    .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();

        }
        // Shown only while this activity is resumed and the dialog is not already up, so
        // background activities receiving the same bus event stay silent.
        if (!offlineDataErrorDialog.isShowing() && isTopActivity) {
            offlineDataErrorDialog.show();
        }
    }


    /**
     * Listens for NetworkEntity events, starts NetworkMonitorService, then applies the current
     * connectivity once directly so the banner is right before any event arrives.
     */
    private void startNetworkMonitorService() {
        RxJavaUtils.simpleScheduler(RxBusUtils.receive(NetworkEntity.class))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<NetworkEntity>() {
                    @Override
                    public void onNext(NetworkEntity networkEntity) {

                        // Each network event goes through networkChanges and then updates the
                        // offline banner.
                        boolean connected = networkEntity.isConnected();
                        //处理网络变化
                        networkChanges(connected);

                        setOfflinePromptStart(networkEntity);
                    }
                });
        // Called from every activity's onCreate; for an already running service the platform
        // delivers another onStartCommand rather than creating a second instance.
        startService(new Intent(this, NetworkMonitorService.class));

        // Because networkChanges posts UploadOfflineData when connected, each activity creation
        // with a live connection requests an offline upload.
        boolean networkConnected = AppNetworkMgr.isNetworkConnected(RuntimeParams.getAppContext());
        // The default error text is used since the connectivity check yields no message of its
        // own.
        NetworkEntity networkEntity = new NetworkEntity(networkConnected, getResources().getString(R.string.network_err_str));
        //处理网络变化
        networkChanges(networkConnected);

        setOfflinePromptStart(networkEntity);

    }

    /**
     * Offline banner views found in onCreate from the inflated layout.
     */
    LinearLayout layoutOfflinePrompt;
    TextView tvOfflinePrompt;

    /**
     * Shows the banner with the event's message when disconnected, falling back to network_err_str
     * for an empty message, and hides it when connected; the content layout must contain
     * layoutOfflinePrompt and tvOfflinePrompt because both are used without null checks.
     */
    protected void setOfflinePromptStart(NetworkEntity networkEntity) {

        boolean connected = networkEntity.isConnected();
        String errMsg = networkEntity.getErrMsg();
        if (StringUtils.isEmpty(errMsg)) {
            errMsg = getResources().getString(R.string.network_err_str);
        }

        if (connected) {
            layoutOfflinePrompt.setVisibility(View.GONE);
        } else {
            layoutOfflinePrompt.setVisibility(View.VISIBLE);
            tvOfflinePrompt.setText(errMsg);
        }
    }

    /**
     * 初始化顶部通用按钮
     */
    private void initCommonViews() {
        // The back arrow is made visible and wired only when the layout contains it.
        ivBack = ((ImageView) findViewById(R.id.ivBack));

        if (ivBack != null) {
            ivBack.setVisibility(View.VISIBLE);
            ivBack.setOnClickListener(this);

            // The intent's TITLE extra, which the open methods below set to 新增 or 详情, replaces the
            // title text when non-empty.
            if (!TextUtils.isEmpty(getIntent().getStringExtra(TITLE))) {
                ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra(TITLE));
            }
        }

        // Each of these may be null when the subclass layout lacks the id.
        ivArrowDown = (ImageView) findViewById(R.id.ivArrowDown);
        tvRight = (TextView) findViewById(R.id.tvRight);
        ibRight = (ImageButton) findViewById(R.id.ibRight);
        llRightMenus = (LinearLayout) findViewById(R.id.llRightMenus);
    }

    /**
     * Precondition: the current layout must contain tvTitle.
     */
    public void setTitleText(String title) {
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
    }

    @Override
    public void onClick(View view) {

        // Only the back arrow is handled; when this activity is the task root the main route is
        // opened first, so finishing does not leave the task empty.
        if (view.getId() == R.id.ivBack) {
            if (isTaskRoot()) {
                ARouter.getInstance().build("/spmobile/main").navigation();
            }
            finish();
        }
    }

    /**
     * The loading dialog is dismissed when leaving the foreground, and isTopActivity turns false
     * so error dialogs stop showing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        dismissLoadingDialog();
        MobclickAgent.onPause(this);
        isTopActivity = false;
    }

    /**
     * Marks the activity as in the foreground for showOfflineDataErrorDialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        isTopActivity = true;
    }

    /**
     * True between onResume and onPause; gates showOfflineDataErrorDialog.
     */
    boolean isTopActivity;


    /**
     * Pairs with addActivity in onCreate so ActivityManagerUtils drops destroyed screens.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManagerUtils.getInstance().removeActivity(this);
    }

    @Override
    public void onBackPressed() {
        // Same task-root rule as the back arrow, skipped when AppParamsOperator reports isIucp;
        // back then just finishes normally.
        if (!AppParamsOperator.getInstance().isIucp()) {
            if (isTaskRoot()) {
                ARouter.getInstance().build("/spmobile/main").navigation();
            }
        }
        super.onBackPressed();
    }

    /**
     * 点击输入框以外区域时清除焦点并隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so each gesture is tested once at its start.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                // The focused field's visible bounds are compared with the raw touch point; a
                // touch inside the field keeps focus and keyboard.
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm =
                            (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the tapped view still receives its touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 处理网络变化，联网时上传离线数据
     */
    protected void networkChanges(boolean isConnected) {
        // Called for each bus event and once at start; on connect it posts UploadOfflineData for
        // its listeners, and a disconnect posts nothing, so an override should call super to keep
        // that trigger.
        if (isConnected) {
            RxBusUtils.post(new UploadOfflineData());
        }
    }

    /**
     * 内容区域view 视图
     */
    protected abstract int getContentView();

    /**
     * 基本数据相关
     */
    protected abstract void init();

    /**
     * 内容区域的padding top是否是状态栏高度
     *
     * @return
     */
    protected boolean isPaddingWithStatusBar() {
        return false;
    }

    /**
     * 状态栏处理
     */
    private void dealStatusBar() {

        //自定义状态栏处理
        if (isShowCustomStatusBar) {
            // Precondition: with isShowCustomStatusBar true the layout must contain position_view,
            // whose height is set to the status bar height so content starts below the bar the
            // window lets it draw under.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int statusbarHeight = CommonTools.getStatusBarHeight(acty);

                ViewGroup.LayoutParams params = positionView.getLayoutParams();
                params.height = statusbarHeight;
                positionView.setLayoutParams(params);
            }
        }

        //是否隐藏状态栏处理
        hideStatusBarIfAsked();
    }

    /**
     * 是否隐藏状态栏，隐藏后需要自己处理输入法随着的上下移动问题
     */
    private void hideStatusBarIfAsked() {
        // Absent extra means false, so the status bar stays visible by default.
        boolean isFullScreen = getIntent().getBooleanExtra(EXTRA_NAME_HIN_STATUS_BAR, false);

        if (isFullScreen) {
            // The spacer is hidden too, otherwise an empty status-bar-sized gap would remain at
            // the top.
            acty.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            if (positionView != null) {
                positionView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置paddingTop是否是statusbar高度
     *
     * @param v               根view
     * @param paddingWithSbar
     */
    public void setPaddingTop(View v, boolean paddingWithSbar) {
        // Only the top padding changes; left, right and bottom are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager.SystemBarConfig config = tintManager.getConfig();
            v.setPadding(v.getPaddingLeft(), config.getPixelInsetTop(paddingWithSbar), v.getPaddingRight(), v.getPaddingBottom());
        }
    }


    /**
     * 弹出短时间提示
     *
     * @param sContent
     */
    public void showToastShort(String sContent) {
        // Reusing one Toast means a second call updates the same toast instead of creating
        // another.
        toast.setText(sContent);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 弹出长时间提示
     *
     * @param sContent
     */
    public void showToastLong(String sContent) {
        toast.setText(sContent);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * 显示正在加载dialog
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }

        // Uses the default loading_wait text.
        loadingDialog.show(getString(R.string.loading_wait));
    }

    /**
     * 根据情景，显示不同的正在加载dialog的提示文字
     */
    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }

        // Skips showing while the activity is finishing, since a dialog on a closing window can
        // fail to attach.
        if (!isFinishing()) {
            loadingDialog.show(msg);
        }
    }


    /**
     * 取消正在加载dialog
     */
    public void dismissLoadingDialog() {
        // Does nothing when no dialog has been created yet.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    /**
     * 字符串为空时返回默认值
     */
    protected String getShowText(String str) {
        // Null or empty gives "-"; e.g. "" returns "-", "abc" returns "abc".
        return TextUtils.isEmpty(str) ? STR_IF_NULL : str;
    }

    /**
     * 字符串为空时返回指定值
     */
    protected String getShowText(String str, String textIfEmpty) {
        return TextUtils.isEmpty(str) ? textIfEmpty : str;
    }

    protected String getShowText(Map<String, Object> map, String key) {
        // The value is turned into text with + "", so a null stored under an existing key becomes
        // "null", which is non-empty and returned as is; a missing key gives "-".
        return map.containsKey(key) && !TextUtils.isEmpty(map.get(key) + "") ? map.get(key) + "" : STR_IF_NULL;
    }

    /**
     * 取值为空时返回指定值
     */
    protected String getShowText(Map<String, Object> map, String key, String textIfEmpty) {
        // Same rule as above with textIfEmpty in place of "-"; e.g. a value of "" returns
        // textIfEmpty.
        return map.containsKey(key) && !TextUtils.isEmpty(map.get(key) + "") ? map.get(key) + "" : textIfEmpty;
    }

    public void showSnackbarLong(String msg) {
        // Any exception while building or showing is caught and printed, so a snackbar failure
        // does not reach the caller.
        try {
            if (snackbar == null) {
                snackbar = Snackbar.make(positionView, msg, Snackbar.LENGTH_LONG);
                SnackBarTools.setSnackBarStyle(snackbar.getView());
            } else {
                // Reuses the first snackbar, anchored to positionView, changing only its text and
                // duration.
                snackbar.setText(msg).setDuration(Snackbar.LENGTH_LONG);
            }
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showSnackbarShort(String msg) {
        try {
            if (snackbar == null) {
                snackbar = Snackbar.make(positionView, msg, Snackbar.LENGTH_SHORT);
                SnackBarTools.setSnackBarStyle(snackbar.getView());
            } else {
                snackbar.setText(msg).setDuration(Snackbar.LENGTH_SHORT);
            }
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查权限
     *
     * @param listener  权限监听
     * @param resString 提示字符串
     * @param mPerms    权限列表
     */
    public void checkPermission(final CheckPermListener listener, int resString, String... mPerms) {
        // Turns the raw permission names into entries that PermissionDialog displays.
        final List<String> permissionEntity = PermissionStrUtils.getPermissionEntity(mPerms);
        // When the permissions are missing, PermissionDialog explains them first, and the request
        // is made only on agree(). On disagree() the listener is told it was denied.
        // When they are already granted, the request goes straight to PermissionStrUtils.
        boolean isGranted = XXPermissions.isGranted(this, mPerms);

        // acty may still be null if this runs before onCreate has set it.
        if (acty == null) {
            acty = this;
        }
        // Built once and captured by agree(), so the request uses the same builder whichever
        // branch runs.
        final XXPermissions xxPermissions = XXPermissions.with(this);
        if (!isGranted) {//无权限 需要申请
            PermissionDialog.getInstance(acty).show(permissionEntity, new PermissionDialog.OnPermissionDialogListener() {
                @Override
                public void agree() {
                    PermissionStrUtils.with(acty, xxPermissions, listener, resString, mPerms);
                }

                @Override
                public void disagree() {
                    listener.denied();
                }
            });

        } else {
            PermissionStrUtils.with(acty, xxPermissions, listener, resString, mPerms);
        }
    }


    /**
     * The watermark is rebuilt on each start, so it reflects the current login when the user
     * returns to the screen.
     */
    @Override
    protected void onStart() {
        super.onStart();

        addWaterMarkView();

    }

    private View waterMarkView;

    protected void addWaterMarkView() {
        // Only when the login's getShowWatermark equals "1" and getEname is non-empty; a null
        // login entity adds nothing.
        if (null != RuntimeParams.getLoginInfoEntity() && "1".equals(RuntimeParams.getLoginInfoEntity().getShowWatermark())) {

            if (!TextUtils.isEmpty(RuntimeParams.getLoginInfoEntity().getEname())) {
                String watermarkStr = RuntimeParams.getLoginInfoEntity().getEname();

                // Inflated with no parent; the nine WaterMarkText views wm1 to wm9 all receive the
                // same text.
                View view = LayoutInflater.from(this).inflate(R.layout.watermark_background, null);
                ((WaterMarkText) view.findViewById(R.id.wm1)).setText(watermarkStr);
                ((WaterMarkText) view.findViewById(R.id.wm2)).setText(watermarkStr);
                ((WaterMarkText) view.findViewById(R.id.wm3)).setText(watermarkStr);
                ((WaterMarkText) view.findViewById(R.id.wm4)).setText(watermarkStr);
                ((WaterMarkText) view.findViewById(R.id.wm5)).setText(watermarkStr);
                ((WaterMarkText) view.findViewById(R.id.wm6)).setText(watermarkStr);
                ((WaterMarkText) view.findViewById(R.id.wm7)).setText(watermarkStr);
                ((WaterMarkText) view.findViewById(R.id.wm8)).setText(watermarkStr);
                ((WaterMarkText) view.findViewById(R.id.wm9)).setText(watermarkStr);
                ViewGroup rootView = getRootView();
                // The previous watermark is removed first, otherwise each onStart would stack
                // another copy.
                if (waterMarkView != null) {
                    rootView.removeView(waterMarkView);
                }
                waterMarkView = view;
                // Index 1 places the watermark after child 0, the layout set by setContentView, so
                // it draws above the page content.
                rootView.addView(view, 1);

            }
        }
    }

    private ViewGroup getRootView() {
        // The platform's content frame that holds the layout passed to setContentView.
        return (ViewGroup) findViewById(android.R.id.content);
    }

    /**
     * 跳转到记录查看页面
     *
     * @param fid 流程id
     * @param rid 记录id
     */
    public void openFlowRecord(String fid, String rid) {
        // Both ids must be non-empty; otherwise a short snackbar reports it and nothing opens.
        if (TextUtils.isEmpty(fid) || TextUtils.isEmpty(rid)) {
            showSnackbarShort("流程id或记录id为空");
        } else {
            // FlowDetailManagement picks the detail activity; tid is fixed to "0", and rid "0"
            // gives ACT_CREATE with title 新增 while any other rid gives ACT_DETAIL with 详情.
            Intent intent = FlowDetailManagement.getFlowDetailActivity(acty);
            intent.putExtra(EXTRA_NAME_TID, "0");
            intent.putExtra(EXTRA_NAME_FID, fid);
            intent.putExtra(EXTRA_NAME_RID, rid);
            intent.putExtra(ACT, "0".equals(rid) ? ACT_CREATE : ACT_DETAIL);
            intent.putExtra(TITLE, "0".equals(rid) ? "新增" : "详情");

            startActivity(intent);
        }
    }

    /**
     * 跳转到记录查看页面
     *
     * @param fid 流程id
     * @param rid 记录id
     */
    public void openFlowRecord(String fid, String rid, String tid, String passv, String subpassv) {
        // Delegates with a null fup_flag.
        openFlowRecord(fid, rid, tid, passv, subpassv, null);
    }

    /**
     * 跳转到记录查看页面，并带上流程的 fup_flag
     *
     * @param fup_flag 随流转返回的标志，详情页从 intent 的 "fup_flag" 读取
     */
    public void openFlowRecord(String fid, String rid, String tid, String passv, String subpassv, String fup_flag) {
        if (TextUtils.isEmpty(fid) || TextUtils.isEmpty(rid)) {
            showSnackbarShort("流程id或记录id为空");
        } else {
            Intent intent = FlowDetailManagement.getFlowDetailActivity(acty);
            intent.putExtra(EXTRA_NAME_TID, tid);
            intent.putExtra(EXTRA_NAME_FID, fid);
            intent.putExtra(EXTRA_NAME_RID, rid);
            intent.putExtra(ACT, "0".equals(rid) ? ACT_CREATE : ACT_DETAIL);
            intent.putExtra(TITLE, "0".equals(rid) ? "新增" : "详情");

            // rid is non-empty here; passv and subpassv are attached only when rid is "0" and are
            // dropped for existing records.
            if (rid.equals("0")) {
                intent.putExtra("passv", passv);
                intent.putExtra("subpassv", subpassv);
            }
            // Always put, even when null, and read back under "fup_flag".
            intent.putExtra("fup_flag", fup_flag);

            startActivity(intent);
        }
    }


    /**
     * 跳转到记录编辑页面
     *
     * @param fid      流程id
     * @param rid      记录id
     * @param requestCode 请求码
     */
    public void openFlowRecord(String fid, String rid, int requestCode) {
        if (TextUtils.isEmpty(fid) || TextUtils.isEmpty(rid)) {
            showSnackbarShort("流程id或记录id为空");
        } else {
            // Same extras as the two-argument version; only the start call differs.
            Intent intent = FlowDetailManagement.getFlowDetailActivity(acty);
            intent.putExtra(EXTRA_NAME_TID, "0");
            intent.putExtra(EXTRA_NAME_FID, fid);
            intent.putExtra(EXTRA_NAME_RID, rid);
            intent.putExtra(ACT, "0".equals(rid) ? ACT_CREATE : ACT_DETAIL);
            intent.putExtra(TITLE, "0".equals(rid) ? "新增" : "详情");

            // The result comes back to onActivityResult with requestCode.
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 打开表单状态
     *
     * @param tid
     * @param rid
     */
    public void openTableRecord(String tid, String rid) {
        if (TextUtils.isEmpty(tid) || TextUtils.isEmpty(rid)) {
            showSnackbarShort("表单id或记录id为空");
        } else {

            // The table detail page is keyed by tid and rid; no fid is passed.
            Intent intent = FlowDetailManagement.getTableDetailActivity(acty);

            intent.putExtra(EXTRA_NAME_TID, tid);
            intent.putExtra(EXTRA_NAME_RID, rid);
            intent.putExtra(ACT, "0".equals(rid) ? ACT_CREATE : ACT_DETAIL);
            intent.putExtra(TITLE, "0".equals(rid) ? "新增" : "详情");

            startActivity(intent);
        }
    }

    /**
     * 打开表单状态
     *
     * @param tid
     * @param rid
     */
    public void openTableRecord(String tid, String rid, String passv, String subpassv) {
        if (TextUtils.isEmpty(tid) || TextUtils.isEmpty(rid)) {
            showSnackbarShort("表单id或记录id为空");
        } else {

            Intent intent = FlowDetailManagement.getTableDetailActivity(acty);

            intent.putExtra(EXTRA_NAME_TID, tid);
            intent.putExtra(EXTRA_NAME_RID, rid);

            // As in openFlowRecord, passv and subpassv go along only when rid is "0".
            if (rid.equals("0")) {
                intent.putExtra("passv", passv);
                intent.putExtra("subpassv", subpassv);
            }

            intent.putExtra(ACT, "0".equals(rid) ? ACT_CREATE : ACT_DETAIL);
            intent.putExtra(TITLE, "0".equals(rid) ? "新增" : "详情");

            startActivity(intent);
        }
    }


    /**
     * 打开表单状态
     *
     * @param tid
     * @param rid
     */
    public void openTableRecord(String tid, String rid, int requestCode) {
        if (TextUtils.isEmpty(tid) || TextUtils.isEmpty(rid)) {
            showSnackbarShort("表单id或记录id为空");
        } else {

            Intent intent = FlowDetailManagement.getTableDetailActivity(acty);

            intent.putExtra(EXTRA_NAME_TID, tid);
            intent.putExtra(EXTRA_NAME_RID, rid);
            intent.putExtra(ACT, "0".equals(rid) ? ACT_CREATE : ACT_DETAIL);
            intent.putExtra(TITLE, "0".equals(rid) ? "新增" : "详情");

            // The result returns to onActivityResult with requestCode.
            startActivityForResult(intent, requestCode);
        }
    }


    public void openMessageRecord(String infoId) {
        // An empty id is ignored silently, with no snackbar.
        if (TextUtils.isEmpty(infoId)) {
            return;
        }
        // Opens the message detail route with the id as the "msgId" string extra.
        ARouter.getInstance().build("/spmobile_oa/maildetail").withString("msgId", infoId).navigation();
    }

    /**
     * 根据路由地址打开网页，以“url:”、“noTitleUrl:”、“fullScrUrl:”前缀来标识打开方式
     *
     * @param routeUrl 路由地址
     */
    public void openWebPage(String routeUrl) {

        Intent intent = new Intent(acty, BaseTXWebActivity.class);
        // Prefixes are tested without the colon and removed with it, in this order; e.g.
        // "url:/a/b" becomes makeForwardUrl("/a/b") with the header shown, and "noTitleUrl:/a"
        // hides it.
        if (routeUrl.startsWith("url")) {
            intent.putExtra("url", BaseHttpRequestUtil.makeForwardUrl(routeUrl.replaceFirst("url:", "")));
            intent.putExtra("isHideHead", false);
        } else if (routeUrl.startsWith("noTitleUrl")) {
            intent.putExtra("url", BaseHttpRequestUtil.makeForwardUrl(routeUrl.replaceFirst("noTitleUrl:", "")));
            intent.putExtra("isHideHead", true);
        } else if (routeUrl.startsWith("fullScrUrl")) {
            intent.putExtra("url", BaseHttpRequestUtil.makeForwardUrl(routeUrl.replaceFirst("fullScrUrl:", "")));
            // fullScrUrl sets isFull and leaves isHideHead unset.
            intent.putExtra("isFull", true);
        } else {
            // A route with none of the prefixes is passed through unchanged, without
            // makeForwardUrl.
            intent.putExtra("url", routeUrl);
        }
        //跳转到webView
        startActivity(intent);
    }


    /**
     * Same prefix rules as openWebPage(String), but opens SplitScreenBaseTXWebActivity.
     */
    public void openNewWinUrlSplitScreen(String routeUrl) {

        Intent intent = new Intent(acty, SplitScreenBaseTXWebActivity.class);
        if (routeUrl.startsWith("url")) {
            intent.putExtra("url", BaseHttpRequestUtil.makeForwardUrl(routeUrl.replaceFirst("url:", "")));
            intent.putExtra("isHideHead", false);
        } else if (routeUrl.startsWith("noTitleUrl")) {
            intent.putExtra("url", BaseHttpRequestUtil.makeForwardUrl(routeUrl.replaceFirst("noTitleUrl:", "")));
            intent.putExtra("isHideHead", true);
        } else if (routeUrl.startsWith("fullScrUrl")) {
            intent.putExtra("url", BaseHttpRequestUtil.makeForwardUrl(routeUrl.replaceFirst("fullScrUrl:", "")));
            intent.putExtra("isFull", true);
        } else {
            intent.putExtra("url", routeUrl);
        }
        //跳转到webView
        startActivity(intent);
    }

    /**
     * The url is passed as given, with no prefix handling or makeForwardUrl, together with a title
     * extra.
     */
    public void openWebPage(String url, String title) {
        Intent intent = new Intent(acty, BaseTXWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        //跳转到webView
        startActivity(intent);
    }


    /**
     * Split-screen counterpart of openWebPage(String, String), with the same extras.
     */
    public void openSplitScreenWebPage(String url, String title) {
        Intent intent = new Intent(acty, SplitScreenBaseTXWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        //跳转到webView
        startActivity(intent);
    }


}
