/*
 * Runs the two login paths: user name with password, and phone number with SMS code. Each path
 * checks its input, tests server reachability on a background thread, and hands the result to a
 * main-thread Handler. It then fetches the version info to set the encryption version and calls
 * the login endpoint. On success it stores the login info in RuntimeParams, registers the push
 * channel id and opens the main page. On failure it reports through the listener, or offers an
 * offline-mode dialog that reuses the saved login info. The listener must be set on the same
 * instance that getInstance returned before a login starts.
 */
package com.sp.baselibrary.activity.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseFullScreenActivity;
import com.sp.baselibrary.entity.EncrptEntity;
import com.sp.baselibrary.entity.IucpInfo;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.iucp.entity.IucpLoginEntity;
import com.sp.baselibrary.iucp.entity.IucpTokenEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.tools.ActivityManagerUtils;
import com.sp.baselibrary.tools.CommonTools;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Locale;

public class LoginTools {

    /**
     * Overwritten on every getInstance call, so it only refers to the most recently created
     * object.
     */
    static LoginTools instance;

    /**
     * The builder and dialog are built on the first failure that shows a dialog, and reused for
     * later failures on this instance.
     */
    AlertDialog.Builder builder;
    AlertDialog dialog;
    /**
     * When null, failures fall back to the offline-mode dialog; when set, the listener gets the
     * message instead.
     */
    OnLoginListener onLoginListener;

    /**
     * Builds a new object on every call, so a listener set on an earlier instance does not carry
     * over.
     */
    public static LoginTools getInstance() {
        instance = new LoginTools();
        return instance;
    }

    private LoginTools() {
    }

    /**
     * Activities that are neither BaseFullScreenActivity nor BaseActivity get no toast; the
     * snackbar and loading helpers below dispatch the same way.
     */
    private void showToastShort(Activity activity, String errorMsg) {
        if (activity instanceof BaseFullScreenActivity) {
            ((BaseFullScreenActivity) activity).showToastShort(errorMsg);
        } else if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showToastShort(errorMsg);
        }
    }

    private void showSnackbarLong(Activity activity, String errorMsg) {
        if (activity instanceof BaseFullScreenActivity) {
            ((BaseFullScreenActivity) activity).showSnackbarLong(errorMsg);
        } else if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showSnackbarLong(errorMsg);
        }
    }

    /**
     * The checks run in order, empty credentials first and then the data source id; the first one
     * that fails toasts, notifies the listener and stops before any network call.
     */
    public void validLogin(Activity activity, String userName, String password) {

        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            showToastShort(activity, "请填写用户名密码");
            if (onLoginListener != null) {
                onLoginListener.onFail("请填写用户名密码");
            }
            return;
        }

        if (TextUtils.isEmpty(RuntimeParams.getDataSourceId())) {
            showToastShort(activity, "请选择数据源");
            if (onLoginListener != null) {
                onLoginListener.onFail("请选择数据源");
            }
            return;
        }
        preLogin(activity, userName, password);
    }

    /**
     * Phone login checks only the data source id here; phone number and code go to the server as
     * given.
     */
    public void validLogin(Activity activity, String phoneNumber, String phoneCode,String smsToken) {

        if (TextUtils.isEmpty(RuntimeParams.getDataSourceId())) {
            showToastShort(activity, "请选择数据源");
            if (onLoginListener != null) {
                onLoginListener.onFail("请选择数据源");
            }
            return;
        }
        // The Handler runs on the main looper, so the reachability result from the worker thread
        // is handled where UI calls are allowed; what is 1 when the server answered.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // Clears any earlier session id before the version request and the phone login
                    // are made.
                    RuntimeParams.setSessionid("");

                    // The phone login goes ahead whether the version lookup succeeds or fails;
                    // only the encryption version it leaves behind differs.
                    BaseHttpRequestUtil.getVersionInfo(new BaseHttpRequestUtil.SuccessCallback() {
                        @Override
                        public void onSuccess(Object resObj) {
                            EncrptEntity content = (EncrptEntity) ((ResEnv) resObj)
                                    .getContent();
                            // A response with no content leaves the previously stored encryption
                            // version unchanged.
                            if (content != null) {
                                RuntimeParams
                                        .setEncVersion(content.getEncVersion());
                            }
                            loginPhone(activity, phoneNumber, phoneCode,smsToken);
                        }
                    }, new BaseHttpRequestUtil.FailCallback() {
                        @Override
                        public void onFail(String msg) {
                            // A failed version lookup resets the encryption version to empty
                            // before logging in.
                            RuntimeParams.setEncVersion("");
                            loginPhone(activity, phoneNumber, phoneCode,smsToken);
                        }
                    }, null);

                } else {
                    // An unreachable server ends the flow here: the loading dialog closes, and the
                    // listener or the phone-mode offline dialog takes the error.
                    dismissLoadingDialog(activity);
                    if (onLoginListener != null) {
                        showSnackbarLong(activity, activity.getString(R.string.connectionCxception));
                        onLoginListener.onFail(activity.getString(R.string.connectionCxception));
                    } else {
                        showSnackbarLong(activity, activity.getString(R.string.connectionCxception));
                        showDialog(activity, true, activity.getString(R.string.connectionCxception));
                    }
                }
            }

        };

        // The loading dialog opened here is closed either in the unreachable branch or in the
        // loginPhone callbacks.
        showLoadingDialog(activity);

        new Thread(() -> {
            boolean isServicesReachable = BaseHttpRequestUtil.isServiceReachable(String.format(Locale.CHINA,
                    "%s://%s:%d/jsonServer.php", RuntimeParams.getServerProtocol(), RuntimeParams.getServerIp(),
                    Integer.valueOf(RuntimeParams.getServerPort())));
            handler.sendEmptyMessage(isServicesReachable ? 1 : 0);
        }).start();


    }




    private void dismissLoadingDialog(Activity activity) {
        if (activity instanceof BaseFullScreenActivity) {
            ((BaseFullScreenActivity) activity).dismissLoadingDialog();
        } else if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoadingDialog();
        }
    }

    private void showLoadingDialog(Activity activity) {
        if (activity instanceof BaseFullScreenActivity) {
            ((BaseFullScreenActivity) activity).showLoadingDialog("加载中...");
        } else if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoadingDialog("加载中...");
        }
    }

    /**
     * Same sequence as the phone overload, but it ends in login and its offline dialog restores
     * the saved info through RuntimeParams.login.
     */
    public void preLogin(Activity activity, final String userName, final String password) {

        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // Clears any earlier session id before the version request and the password
                    // login are made.
                    RuntimeParams.setSessionid("");
                    BaseHttpRequestUtil.getVersionInfo(new BaseHttpRequestUtil.SuccessCallback() {
                        @Override
                        public void onSuccess(Object resObj) {
                            EncrptEntity content = (EncrptEntity) ((ResEnv) resObj)
                                    .getContent();
                            if (content != null) {
                                RuntimeParams
                                        .setEncVersion(content.getEncVersion());
                            }
                            // Password login proceeds after the version lookup on both its success
                            // and its failure path.
                            login(activity, userName, password);
                        }
                    }, new BaseHttpRequestUtil.FailCallback() {
                        @Override
                        public void onFail(String msg) {
                            RuntimeParams.setEncVersion("");
                            login(activity, userName, password);
                        }
                    }, null);

                } else {
                    // The listener, when set, replaces the offline dialog; the snackbar is shown
                    // in both cases.
                    dismissLoadingDialog(activity);
                    if (onLoginListener != null) {
                        showSnackbarLong(activity, activity.getString(R.string.connectionCxception));
                        onLoginListener.onFail(activity.getString(R.string.connectionCxception));
                    } else {
                        showSnackbarLong(activity, activity.getString(R.string.connectionCxception));
                        showDialog(activity, false, activity.getString(R.string.connectionCxception));
                    }
                }
            }

        };

        showLoadingDialog(activity);

        new Thread(() -> {
            boolean isServicesReachable = BaseHttpRequestUtil.isServiceReachable(String.format(Locale.CHINA,
                    "%s://%s:%d/jsonServer.php", RuntimeParams.getServerProtocol(), RuntimeParams.getServerIp(),
                    Integer.valueOf(RuntimeParams.getServerPort())));
            handler.sendEmptyMessage(isServicesReachable ? 1 : 0);
        }).start();
    }


    /**
     * The data source id comes from AppParamsOperator and is copied into RuntimeParams only after
     * a successful login.
     */
    protected void login(final Activity activity, final String userName, final String password) {
        RuntimeParams.setSessionid("");

        BaseHttpRequestUtil.login(userName, password, AppParamsOperator.getInstance().getDatasourceid(),
                new BaseHttpRequestUtil.SuccessCallback() {

                    @Override
                    public void onSuccess(Object resObj) {
                        // Clears the offline flag that the offline-mode button sets, so this
                        // session loads data normally.
                        RuntimeParams.setNoLoadData(false);

                        dismissLoadingDialog(activity);
                        LoginInfoEntity content = (LoginInfoEntity) ((ResEnv) resObj)
                                .getContent();
                        // The password is put on the server's entity before RuntimeParams.login
                        // stores it.
                        content.setPassword(password);
                        RuntimeParams.login(content);
                        RuntimeParams.setDataSourceId(AppParamsOperator.getInstance().getDatasourceid());
                        // The push id starts as the stored push token; only Xiaomi devices replace
                        // it with the MiPush registration id, and the other branches assign the
                        // same token again. The manufacturer match is case-sensitive.
                        String pushChannelId = RuntimeParams.getPushToken();
                        if (android.os.Build.MANUFACTURER.equals("HUAWEI") || android.os.Build.MANUFACTURER.equals("HONOR")) {
                            pushChannelId = RuntimeParams.getPushToken();
                        } else if (android.os.Build.MANUFACTURER.equals("Xiaomi")) {
                            pushChannelId = MiPushClient.getRegId(RuntimeParams.getAppContext());
                        } else if (CommonTools.isOppoPhone()) {
                            pushChannelId = RuntimeParams.getPushToken();
                        } else if (android.os.Build.MANUFACTURER.equals("vivo")) {
                            pushChannelId = RuntimeParams.getPushToken();
                        }
                        // The push flag is set only when the save succeeds, so a failed save is
                        // tried again on a later login until it goes through.
                        if (!TextUtils.isEmpty(pushChannelId) && !RuntimeParams.isTokenPushed()) {
                            BaseHttpRequestUtil.savePushChannelId(pushChannelId, new BaseHttpRequestUtil.SuccessCallback() {
                                @Override
                                public void onSuccess(Object resObj) {
                                    RuntimeParams.setTokenPushed(true);
                                }
                            }, null, null);
                        }
                        MobclickAgent.onProfileSignIn(userName);
                        RuntimeParams.setDataSourceName(AppParamsOperator.getInstance().getDatasourcename());
                        BaseHttpRequestUtil.uploadPhoneInfo(null, null, null);
                        // Navigation comes after the login info, data source id and name are
                        // stored in RuntimeParams.
                        startActivity();
                    }
                }, new BaseHttpRequestUtil.FailCallback() {

                    @Override
                    public void onFail(String msg) {
                        // A login error closes the loading dialog, shows the message and goes to
                        // the listener if set, else to the password-mode offline dialog.
                        dismissLoadingDialog(activity);
                        showSnackbarLong(activity, msg);
                        if (onLoginListener != null) {
                            onLoginListener.onFail(msg);
                        } else {
                            showDialog(activity, false, msg);
                        }

                    }
                }, null);
    }

    /**
     * Differs from login by storing phone, code and smsToken on the returned entity and saving it
     * through RuntimeParams.loginPhone.
     */
    protected void loginPhone(final Activity activity, final String Phone, final String code, String smsToken) {
        RuntimeParams.setSessionid("");

        BaseHttpRequestUtil.loginPhone(Phone, code,AppParamsOperator.getInstance().getDatasourceid(),smsToken,
                new BaseHttpRequestUtil.SuccessCallback() {

                    @Override
                    public void onSuccess(Object resObj) {
                        RuntimeParams.setNoLoadData(false);

                        dismissLoadingDialog(activity);
                        LoginInfoEntity content = (LoginInfoEntity) ((ResEnv) resObj)
                                .getContent();
                        content.setPhone(Phone);
                        content.setSmsCode(code);
                        content.setSmsToken(smsToken);
                        RuntimeParams.loginPhone(content);
                        RuntimeParams.setDataSourceId(AppParamsOperator.getInstance().getDatasourceid());
                        String pushChannelId = RuntimeParams.getPushToken();
                        if (android.os.Build.MANUFACTURER.equals("HUAWEI") || android.os.Build.MANUFACTURER.equals("HONOR")) {
                            pushChannelId = RuntimeParams.getPushToken();
                        } else if (android.os.Build.MANUFACTURER.equals("Xiaomi")) {
                            pushChannelId = MiPushClient.getRegId(RuntimeParams.getAppContext());
                        } else if (CommonTools.isOppoPhone()) {
                            pushChannelId = RuntimeParams.getPushToken();
                        } else if (android.os.Build.MANUFACTURER.equals("vivo")) {
                            pushChannelId = RuntimeParams.getPushToken();
                        }
                        if (!TextUtils.isEmpty(pushChannelId) && !RuntimeParams.isTokenPushed()) {
                            BaseHttpRequestUtil.savePushChannelId(pushChannelId, new BaseHttpRequestUtil.SuccessCallback() {
                                @Override
                                public void onSuccess(Object resObj) {
                                    RuntimeParams.setTokenPushed(true);
                                }
                            }, null, null);
                        }
                        MobclickAgent.onProfileSignIn(Phone);
                        RuntimeParams.setDataSourceName(AppParamsOperator.getInstance().getDatasourcename());

                        BaseHttpRequestUtil.uploadPhoneInfo(null, null, null);
                        startActivity();
                    }
                }, new BaseHttpRequestUtil.FailCallback() {

                    @Override
                    public void onFail(String msg) {
                        // The error snackbar is shown before the loading dialog closes; without a
                        // listener the phone-mode offline dialog follows.
                        showSnackbarLong(activity, msg);
                        dismissLoadingDialog(activity);
                        if (onLoginListener != null) {
                            onLoginListener.onFail(msg);
                        } else {
                            showDialog(activity, true, msg);
                        }

                    }
                }, null);
    }

    /**
     * Shared by both login paths and by the offline-mode button, so it runs with or without a
     * fresh server session.
     */
    private void startActivity() {
        // the chat platform (IUCP) has its own login; its token opens the chat pages
        IucpInfo iucpInfo = AppParamsOperator.getInstance().getIucpInFo();
        // The chat-platform login runs only when IUCP info is configured; on success its token
        // data is stored in AppParamsOperator.
        if (iucpInfo != null) {
            BaseHttpRequestUtil.loginIUCP(iucpInfo, res -> AppParamsOperator.getInstance().setIucpTokenEntity(
                    ((IucpLoginEntity<IucpTokenEntity>) res).getData()), null, null);
        }
        // The main page is opened first, and then every activity tracked by ActivityManagerUtils
        // is finished.
        ARouter.getInstance().build("/spmobile/main").navigation();
        ActivityManagerUtils.getInstance().finishAllActivity();
    }

    /**
     * With no saved login info there is nothing to continue offline with, so the method returns
     * without a dialog.
     */
    private void showDialog(Activity acty, boolean isPhoneCode, String msg) {
        //已有登录信息时，弹出是否进入离线模式对话框
        LoginInfoEntity loginInfoEntity = RuntimeParams.getLoginInfoEntity();
        if (loginInfoEntity == null) {
            return;
        }
        // The saved info is stored again through the call that matches the login path, before any
        // check that may suppress the dialog.
        if (isPhoneCode) {
            RuntimeParams.loginPhone(loginInfoEntity);
        } else {
            RuntimeParams.login(loginInfoEntity);
        }

        if (!StringUtils.isEmpty(msg)) {
            // A 60-character server message keeps its first 50 characters plus "...", and then the
            // offline prompt is appended.
            if (msg.length() > 50) {
                msg = msg.substring(0, 50) + "...";
            }
        }

        msg += "  登录失败,是否进入离线模式？";
        if (msg != null) {
            // Messages naming wrong credentials or an unknown user get no offline prompt; a
            // keyword is only found if it lies within the first 50 characters kept.
            if (msg.contains("用户名或密码错误") || msg.contains("用户名错误") || msg.contains("账号错误") || msg.contains("密码错误") || msg.contains("用户不存在") || msg.contains("账户不存在") || msg.contains("无效的用户名") || msg.contains("无效的密码")) {
                return;
            }
        }
        // On later calls the existing dialog is dismissed, given the new message and shown again
        // below.
        if (dialog != null && builder != null) {
            dialog.dismiss();
            dialog.setMessage(msg);
        } else {
            builder = new AlertDialog.Builder(acty, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setTitle("系统提示").setMessage(msg)
                    .setPositiveButton("进入离线模式", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The offline flag is set before navigation; the next successful login
                            // clears it.
                            RuntimeParams.setNoLoadData(true);
                            startActivity();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            dialog = builder.create();
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    // Recolors the cancel button each time the dialog is shown.
                    Button btn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    btn.setTextColor(acty.getResources().getColor(R.color.tablayout_indicator_textunselectcolor));
                }
            });
        }
        dialog.show();
    }

    /**
     * Only failures are reported; a successful login navigates away without a callback.
     */
    public interface OnLoginListener {
        void onFail(String msg);
    }

    public void setOnLoginListener(OnLoginListener onLoginListener) {
        this.onLoginListener = onLoginListener;
    }
}
