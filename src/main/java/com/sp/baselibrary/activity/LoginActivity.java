/*
 * Runs the app's login screen. On the first start it either initialises the SDKs and opens the
 * guide, or first waits on a privacy prompt; on later starts it initialises them at once. It then
 * builds a two-tab login pager (account and phone fragments) and loads a server logo. It also
 * either shows a five-second skippable splash or goes straight to jump2Main(), which checks the
 * pattern lock before autoLogin() picks stored account or phone credentials. Login settings are
 * read through the AppParamsOperator singleton and RuntimeParams, while WeChat login loops between
 * authorize() and authListener until a WeChat id is stored.
 */
package com.sp.baselibrary.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.tablayout.SlidingTabLayout;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.BaseApplication;
import com.sp.baselibrary.ConstValues;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.fragment.LoginTools;
import com.sp.baselibrary.activity.fragment.PhoneLoginFragment;
import com.sp.baselibrary.activity.fragment.UserLoginFragment;
import com.sp.baselibrary.adapter.BaseFragmentPagerAdapter;
import com.sp.baselibrary.customview.NoScrollViewPager;
import com.sp.baselibrary.entity.UploadLogEntity;
import com.sp.baselibrary.iucp.tools.IucpUtils.IucpUtils;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.tools.CrashReportTools;
import com.sp.baselibrary.tools.PatternLockTools;
import com.sp.baselibrary.tools.XlogUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class LoginActivity extends BaseFullScreenActivity implements View.OnClickListener {
    /**
     * Counts taps on the logo; the sixth tap (1 through 6, the first value above 5) starts a log
     * upload and resets it to 0. logUpdate() also resets it.
     */
    int conn = 0;
    /* To perform login operations */
    private EditText etUsername;
    private EditText etPassword;
    private Button btnLogin;
    private ImageButton ibLoginByWx;
    private TextView tvDataSource;//数据源名称
    private ImageView ivLogo, ivLoadingBg;
    private RelativeLayout rlLoadingBg;
    private Button btnSkip;
    /**
     * Created only when saved credentials and the splash image both exist, so it stays null on
     * other paths; onDestroy() checks for that.
     */
    private CountDownTimer downTimer;//跳过倒计时

    private ImageButton ibShare;
    private ProgressDialog dialog;
    public TextView tvFindPwd;
    private ICallBackResultService mPushCallback;

    // The WeChat authorisation's result: the WeChat id it gives is stored, so authorize() then
    // takes the login branch with it.
    private UMAuthListener authListener = new UMAuthListener() {
        public void onStart(SHARE_MEDIA platform) {
        }

        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            AppParamsOperator.getInstance().setWxId(data.get("uid"));
            authorize();
        }

        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Shows the authorisation error's message; no WeChat id is stored, so the next tap on
            // the WeChat button starts authorisation again.
            showSnackbarShort("微信登录失败：" + t.getMessage());
        }

        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    //密码显示
    private ImageView ivIsHide;

    /**
     * False means the password is masked; onClick() reads it to pick the new mode and then flips
     * it.
     */
    private boolean isShowPassword = false;
    private ImageView ivClearUser;

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {

        if (AppParamsOperator.getInstance().getFirstStart()) {
            // The privacy prompt appears only when the is_show_privacy string resource is exactly
            // "1"; an empty or any other value initialises the SDKs at once.
            String isShowPrivacy = getResources().getString(R.string.is_show_privacy);
            if (StringUtils.isEmpty(isShowPrivacy) || !isShowPrivacy.equals("1")) {
                initSDK();

                CrashReportTools.setUserName("未登录");
                // The flag is cleared before the guide opens, so the next launch takes the else
                // branch at the bottom of this if.
                AppParamsOperator.getInstance().setFirstStart(false);
                Intent intent = new Intent();
                intent.setClass(acty, GuideActivity.class);
                startActivity(intent);
                // finish() does not end this method, so init() still runs initView() and the rest
                // below before the activity closes.
                finish();
            } else {
                // The dialog is built with the agree action on its negative button and the exit
                // action on its positive button. Until agree is tapped, no SDK is initialised and
                // firstStart stays true.
                AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(this).setTitle("用户协议与隐私政策提示").setNegativeButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        initSDK();

                        CrashReportTools.setUserName("未登录");
                        AppParamsOperator.getInstance().setFirstStart(false);
                        // By the time the user taps, init() has already run initView(), so ivLogo
                        // is set.
                        setLogo();
                        Intent intent = new Intent();
                        intent.setClass(acty, GuideActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                mDialogBuilder.setPositiveButton("拒绝并退出APP", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUtils.exitApp();
                    }
                });
                TextView tv = new TextView(this);
                tv.setText(R.string.private_agreement);
                // LinkMovementMethod makes links inside the agreement text tappable in the dialog
                // body.
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                tv.setPadding(40, 30, 20, 20);
                tv.setTextColor(getResources().getColor(R.color.black));
                mDialogBuilder.setView(tv);
                // Not cancelable, so back or an outside tap cannot dismiss it; the user must agree
                // or exit.
                mDialogBuilder.setCancelable(false).show();
            }

        } else {
            // Later launches initialise the SDKs on every start, with no prompt.
            initSDK();

            CrashReportTools.setUserName("未登录");
        }
        //初始化控件
        initView();
        // setLogo() needs ivLogo, which initView() assigns just above, so it must not move ahead
        // of initView(). On a first start with the privacy prompt, agreeing calls setLogo().
        if (!AppParamsOperator.getInstance().getFirstStart()) {
            setLogo();
        }
        // Uses the fragments, tab layout and pager that initView() creates, so it must run after
        // it.
        initViewPager();
        //判断是否有登录信息
        if (!TextUtils.isEmpty(AppParamsOperator.getInstance().getUsername())
                && !TextUtils.isEmpty(AppParamsOperator.getInstance().getPassword())) {
            // The splash is shown only when both a username and a password are saved and the image
            // file is present at LOADING_IMG_PATH_V2.
            final File file = new File(ConstValues.LOADING_IMG_PATH_V2);
            if (file.exists()) {
                rlLoadingBg.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.loading_bg)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(this).load(file).apply(options).into(ivLoadingBg);
                // Lasts 5000 ms with a tick each 1000 ms. Each tick shows whole seconds left by
                // integer division, e.g. 3500 ms left shows "跳过 3".
                downTimer = new CountDownTimer(5000, 1000) {
                    @Override
                    public void onTick(long l) {
                        btnSkip.setText("跳过 " + l / 1000);
                    }

                    @Override
                    public void onFinish() {
                        btnSkip.setText("跳过");
                        // Whether the timer runs out or skip is tapped, both paths end in
                        // jump2Main().
                        jump2Main();
                    }
                };
                downTimer.start();
                btnSkip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling first stops onFinish() from calling jump2Main() a second
                        // time.
                        downTimer.cancel();
                        jump2Main();
                    }
                });
            } else {
                jump2Main();
            }
        } else {
            // Runs even with no saved credentials; autoLogin() then finds nothing to use and only
            // hides the splash layout.
            jump2Main();
        }

        dialog = new ProgressDialog(this);
        tvFindPwd = (TextView) findViewById(R.id.tvFindPwd);
        tvFindPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Password recovery needs a chosen data source, so it is blocked until
                // RuntimeParams has a data source id.
                if (TextUtils.isEmpty(RuntimeParams.getDataSourceId())) {
                    showToastShort("请先选择数据源");
                    return;
                }
                Intent intent = new Intent(acty, GetBackPwdActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Runs the four BaseApplication initialisers. On the privacy-prompt path it runs only after
     * the user agrees; on every other path it runs at the top of init().
     */
    protected void initSDK() {
        //初始化X5内核
        BaseApplication.getInstance().initX5AndMap();
        //初始化推送
        BaseApplication.getInstance().initPush();
        //初始化Android文件在线阅读SDK
        BaseApplication.getInstance().initTbsFileSdk();
        //初始化友盟分享：
        BaseApplication.getInstance().initUMeng();
    }

    private void jump2Main() {
        // With a stored pattern, the confirm screen opens and onActivityResult() decides what
        // follows; without one, login proceeds at once.
        if (PatternLockTools.hasPattern(this)) {
            PatternLockTools.confirmPatternIfHas(this, "forgetFromLogin");
        } else {
            autoLogin();
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btnLogin) {//进行登录
            // Page 1 is the phone fragment, matching lstTitles and fragmentList order; any other
            // page uses the account fragment.
            if (viewPager.getCurrentItem() == 1) {
                phoneLoginFragment.validAndLogin();
            } else {
                userLoginFragment.validAndLogin();
            }
        } else if (viewId == R.id.tvDataSource) {//选择数据源
            // Request code 1 is what onActivityResult() matches to refresh the data source label
            // and the logo.
            startActivityForResult(new Intent(acty, ServerActivity.class), 1);
        } else if (viewId == R.id.ibLoginByWx) {//微信登录
            // WeChat login checks only the server address and data source, not a username or
            // password.
            if (!checkLoginData(true)) {
                return;
            }
            authorize();
        } else if (viewId == R.id.ivClearUser) {
            etUsername.setText("");
        } else if (viewId == R.id.ivIsHide) {
            if (isShowPassword) {
                ivIsHide.setImageResource(R.mipmap.button_password_hide);
                //设置为密码类型
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                ivIsHide.setImageResource(R.mipmap.button_password_not_hide);
                //设置为文本类型
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            //切换时---不影响复制，粘贴事件
            etPassword.setSelection(etPassword.getText().length());
            // Flipped after the mode change, so the flag always describes the mode now shown.
            isShowPassword = !isShowPassword;
        }
    }

    /**
     * Needs the WeChat client installed. When WeChat is already authorised and a WeChat id is
     * stored, it logs in with that id; otherwise it starts authorisation, and authListener stores
     * the returned uid and calls back here.
     */
    private void authorize() {


        UMShareConfig config = new UMShareConfig();
        // Asks UMeng to require authorisation when fetching user info; the config is applied
        // before any install or authorisation check.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            boolean flag = UMShareAPI.get(this).isAuthorize(this, SHARE_MEDIA.WEIXIN);
            String wxId = AppParamsOperator.getInstance().getWxId();//获取微信id
            // Both the authorisation flag and a non-empty stored id are needed; either one missing
            // sends the flow to doOauthVerify() below.
            if (flag && !TextUtils.isEmpty(wxId)) {
                //授权并存储wechatID完成
                showToastShort("用户信息已存在，正在跳转登录操作...");
                if (!TextUtils.isEmpty(wxId)) {
                    BaseHttpRequestUtil.loginByWechat(wxId, AppParamsOperator.getInstance().getDatasourceid(), "", new BaseHttpRequestUtil.SuccessCallback() {
                        @Override
                        public void onSuccess(Object resObj) {
                            showToastShort("微信登录成功");
                            // After a server-confirmed login, the app opens the main route through
                            // ARouter and closes this screen.
                            ARouter.getInstance().build("/spmobile/main").navigation();
                            finish();
                        }
                    }, new BaseHttpRequestUtil.FailCallback() {
                        @Override
                        public void onFail(String errorMsg) {
                            showSnackbarShort("微信登录失败：" + errorMsg);
                        }
                    }, acty);
                }
            } else {
                UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
            }
        } else {
            showToastShort("请安装微信客户端后尝试");
        }
    }

    /**
     * startActivityForResult()返回的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.i("登录界面接到回调，requestCode:" + requestCode + ",resultCode:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the data source picker updates the label and reloads the logo, since
        // the chosen server may have changed.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                tvDataSource.setText(RuntimeParams.getDataSourceName());
                setLogo();
            }
        } else if (PatternLockTools.checkConfirmPatternResult(this, requestCode, resultCode)) {
            //设置成android自带的launcher
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);

            finish();
        } else {
            //检测本地是否保存过登录信息，如果有，则直接执行自动登录
            autoLogin();
            // Refills the username field and data source label from stored values after
            // autoLogin() has started.
            if (!TextUtils.isEmpty(AppParamsOperator.getInstance().getUsername())) {
                etUsername.setText(AppParamsOperator.getInstance().getUsername());
            }
            if (!TextUtils.isEmpty(RuntimeParams.getDataSourceName())) {
                tvDataSource.setText(RuntimeParams.getDataSourceName());
            } else {
                tvDataSource.setText("请选择数据源");
            }
        }
    }

    /**
     * 自动登录
     */
    protected void autoLogin() {

        // With the IUCP flag set, its own init page opens and the method returns early, so the
        // splash layout is not hidden here.
        if (AppParamsOperator.getInstance().isIucp()) {
            IucpUtils.openInitPage(LoginActivity.this);
            return;
        } else {
            AppParamsOperator.getInstance().setIucp(false);
        }
        // An autoLogin value of "0" skips both account and phone auto-login.
        String autoLogin = AppParamsOperator.getInstance().getAutoLogin();
        LoginTools tools = LoginTools.getInstance();

        // Account credentials win. Example: username "a", empty password, all three phone values
        // stored and autoLogin "1" gives a true outer test and a false inner test, so the phone
        // branch below switches to tab 1 and logs in by SMS token.
        if (TextUtils.isEmpty(AppParamsOperator.getInstance().getUsername()) ||
                TextUtils.isEmpty(AppParamsOperator.getInstance().getPassword())||autoLogin.equals("0")) {
            if (TextUtils.isEmpty(AppParamsOperator.getInstance().getPhoneNumber()) ||
                    TextUtils.isEmpty(AppParamsOperator.getInstance().getSmsToken()) ||
                    TextUtils.isEmpty(AppParamsOperator.getInstance().getPhoneCode())||autoLogin.equals("0")) {
            }else {
                slidingTabLayout.setCurrentTab(1);
                tools.validLogin(acty, AppParamsOperator.getInstance().getPhoneNumber(),AppParamsOperator.getInstance().getPhoneCode(),AppParamsOperator.getInstance().getSmsToken());
            }
        }else {
            tools.validLogin(acty, AppParamsOperator.getInstance().getUsername(), AppParamsOperator.getInstance().getPassword());
        }
        // Hides the splash on every non-IUCP path, whether or not a login was started.
        rlLoadingBg.setVisibility(View.GONE);
    }


    private void setLogo() {
        // Without a server IP the bundled logo is shown and no network load is made.
        if (TextUtils.isEmpty(RuntimeParams.getServerIp())
                || TextUtils.isEmpty("" + RuntimeParams.getServerPort())) {
            ivLogo.setImageResource(R.mipmap.company_logo);
            return;
        }
        // Centre-crops the image and rounds it with a 1-pixel corner radius; the bundled logo is
        // set as the error drawable.
        RequestOptions options = new RequestOptions().centerCrop().transform(new RoundedCorners(1)).error(R.mipmap.company_logo);
        // Builds "<protocol>://<ip>:<port>/images/login/logo.png" from RuntimeParams.
        String url = RuntimeParams.getServerProtocol() + "://" + RuntimeParams.getServerIp() + ":" + RuntimeParams.getServerPort() + "/images/login/logo.png";
        Log.i("logoUrl:", "url=" + url);
        //从服务器加载logo
        Glide.with(this).asBitmap().load(url).apply(options).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // ivLogo changes only when the bitmap arrives; onLoadCleared() does nothing, so
                // the old image stays until then.
                ivLogo.setImageBitmap(resource);
            }
        });
    }

    //初始化view
    private void initView() {
        // Binds every view that later methods use and creates both login fragments; nothing else
        // in the class assigns these fields.
        etUsername = (EditText) findViewById(R.id.etUsername);
        ivClearUser = (ImageView) findViewById(R.id.ivClearUser);
        etPassword = (EditText) findViewById(R.id.etPassword);
        ivIsHide = (ImageView) findViewById(R.id.ivIsHide);
        tvDataSource = (TextView) findViewById(R.id.tvDataSource);
        btnLogin = (Button) findViewById(R.id.btnLogin);
        ivLogo = (ImageView) findViewById(R.id.ivLogo);
        ibLoginByWx = (ImageButton) findViewById(R.id.ibLoginByWx);
        ivLoadingBg = (ImageView) findViewById(R.id.ivLoadingBg);
        rlLoadingBg = (RelativeLayout) findViewById(R.id.rlLoadingBg);
        ibShare = (ImageButton) findViewById(R.id.btnShare);
        btnSkip = (Button) findViewById(R.id.btnSkip);
        slidingTabLayout = findViewById(R.id.slidingTabLayout);
        viewPager = findViewById(R.id.view_pager);
        userLoginFragment = new UserLoginFragment();
        phoneLoginFragment = new PhoneLoginFragment();
        btnLogin.setOnClickListener(this);
        tvDataSource.setOnClickListener(this);
        ibLoginByWx.setOnClickListener(this);
        ivClearUser.setOnClickListener(this);
        ivIsHide.setOnClickListener(this);
        //进入应用读取数据源名称
        if (!TextUtils.isEmpty(RuntimeParams.getDataSourceName())) {
            tvDataSource.setText(RuntimeParams.getDataSourceName());
        } else {
            tvDataSource.setText("请选择数据源");
        }
        // Called from initView() because it sets a listener on ivLogo, which must already be
        // bound.
        logUpdate();
    }

    private void logUpdate() {
        conn = 0;
        // The UploadLogEntity subscription is bound to the activity lifecycle and disposed at
        // ON_DESTROY.
        RxBusUtils.receive(UploadLogEntity.class)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<UploadLogEntity>() {
                    @Override
                    public void onNext(@NonNull UploadLogEntity uploadLogEntity) {

                    }
                });
        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conn++;
                if (conn > 5) {
                    conn = 0;
                    ToastUtils.showLong("已开始检查本地日志并上传服务器");
                    // Closes the xlog appender before posting the upload event, so the upload
                    // starts after the log writer is closed.
                    XlogUtils.appenderClose();
                    // Posts the event with true on the RxBus; subscribers of UploadLogEntity react
                    // to it.
                    RxBusUtils.post(new UploadLogEntity(true));
                }
            }
        });
    }

    /**
     * 检查是否填写登录信息
     *
     * @param isLoginByThird：是否经过第三方登录到此
     */
    boolean checkLoginData(boolean isLoginByThird) {
        // Checks run in order and stop at the first missing value, which gets its own toast; e.g.
        // with a server address but no username, the user sees only "请填写用户名", even if the data
        // source is also missing.
        if (isLoginByThird) {
            if (TextUtils.isEmpty(AppParamsOperator.getInstance().getServerAddress())) {
                showToastShort("请先填写IP地址");
                return false;
            } else if (TextUtils.isEmpty(AppParamsOperator.getInstance().getDatasourceid())) {
                showToastShort("请选择数据源");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(AppParamsOperator.getInstance().getServerAddress())) {
                showToastShort("请先填写IP地址");
                return false;
            } else if (TextUtils.isEmpty(AppParamsOperator.getInstance().getUsername())) {
                showToastShort("请填写用户名");
                return false;
            } else if (TextUtils.isEmpty(AppParamsOperator.getInstance().getPassword())) {
                showToastShort("请填写用户密码");
                return false;
            } else if (TextUtils.isEmpty(AppParamsOperator.getInstance().getDatasourceid())) {
                showToastShort("请选择数据源");
                return false;
            }
        }
        return true;
    }

    private BaseFragmentPagerAdapter fragmentPagerAdapter;
    private BaseFragmentPagerAdapter pagerAdapter;

    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Title order must match fragmentList order; index 1 is the phone tab that onClick() and
     * autoLogin() rely on.
     */
    private String[] lstTitles = new String[]{"账号登录", "手机号登录"};
    UserLoginFragment userLoginFragment;
    PhoneLoginFragment phoneLoginFragment;
    SlidingTabLayout slidingTabLayout;
    NoScrollViewPager viewPager;

    private void initViewPager() {
        // Clearing first keeps a repeated call from adding the fragments twice.
        fragmentList.clear();
        userLoginFragment.setLazeLoad(false);
        phoneLoginFragment.setLazeLoad(false);
        fragmentList.add(userLoginFragment);
        fragmentList.add(phoneLoginFragment);
        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(),
                fragmentList, Arrays.asList(lstTitles));
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both fragments alive, so validAndLogin() can be called on either one.
        viewPager.setOffscreenPageLimit(2);
        slidingTabLayout.setViewPager(viewPager, lstTitles);
        slidingTabLayout.onPageSelected(0);
        // The tabs are hidden unless login_is_phone is "是". The pager still holds both fragments,
        // and autoLogin() can still switch to the phone tab.
        if (!getString(R.string.login_is_phone).equals("是")) {
            slidingTabLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        // Cancels the splash countdown, if one was made, so onFinish() cannot call jump2Main()
        // after the activity is gone.
        if (downTimer != null) {
            downTimer.cancel();
        }
        super.onDestroy();
        // UMShareAPI is released after super.onDestroy().
        UMShareAPI.get(this).release();
    }

}
