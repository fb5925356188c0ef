/*
 * Static helpers that open the instant-messaging web pages. openImPage and openImPageAndFinsh
 * first check that the user has an alias and that IM is enabled. They then look up the IM user id
 * and name over HTTP, using a newer or older endpoint depending on whether an IM version is
 * configured. Next they check the stored IM settings and token through getIucpError and hand the
 * result to openChat. openChat builds the title and the detail url and starts ChartWebViewActivity
 * through iucpShareUrl. Failures show a toast or route to the main screen.
 */
package com.sp.baselibrary.iucp.tools.IucpUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseTXWebActivity;
import com.sp.baselibrary.activity.ServerActivity;
import com.sp.baselibrary.entity.IucpInfo;
import com.sp.baselibrary.entity.UserEntity;
import com.sp.baselibrary.iucp.ChartWebViewActivity;
import com.sp.baselibrary.iucp.entity.IucpLoginEntity;
import com.sp.baselibrary.iucp.entity.IucpTokenEntity;
import com.sp.baselibrary.iucp.entity.IucpUsername;
import com.sp.baselibrary.iucp.entity.NewIucpUsername;
import com.sp.baselibrary.iucp.tools.ChartWebFragment;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.tools.ActivityManagerUtils;
import com.sp.baselibrary.tools.FileTools;

import java.util.HashMap;
import java.util.Map;

/**
 * 即时通讯类型
 */
public class IucpUtils {

    /**
     * Clears cached files and marks IM mode on. It then launches the IM start url in
     * BaseTXWebActivity, full screen, without its header and with the floating button extra set.
     * Finally it calls finishAllActivity on ActivityManagerUtils. FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity Context start the activity.
     */
    public static void openInitPage(Context context) {
        FileTools.clearCacheFile(RuntimeParams.getAppContext());
        String IucpWebUrl = AppParamsOperator.getInstance().getIucpUrl();
        AppParamsOperator.getInstance().setIucp(true);
        Intent intent = new Intent(context, BaseTXWebActivity.class);
        intent.putExtra("url", IucpWebUrl);
        intent.putExtra("isHideHead",true);
        intent.putExtra("isFull",true);
        intent.putExtra(ChartWebViewActivity.FLOATING_BUTTON_TAG,true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ActivityManagerUtils.getInstance().finishAllActivity();

    }

    /**
     * 通过别名或电话号码自动登录
     *
     * @param userEntity
     */
    public static void openImPage(Context context, UserEntity userEntity) {
        // A false result ends here. The check has already shown a toast, except when context is
        // null.
        if (!isOPenChartWebViewActivity(context, userEntity)) {
            return;
        }
        String aliasname = userEntity.getAliasname();
        String cellphone = userEntity.getCellphone();
        IucpInfo iucpInFo = AppParamsOperator.getInstance().getIucpInFo();
        // A non-empty IM version selects the newer lookup, keyed by user name and uId. Otherwise
        // the older lookup by alias is used.
        if(!StringUtils.isEmpty(iucpInFo.getIucpVer())){
            String uId = userEntity.getuId();
            BaseHttpRequestUtil.getNewIucpUsername(iucpInFo, userEntity.getuName(), uId, new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    // A non-null response is cast to IucpLoginEntity holding NewIucpUsername data.
                    // A null entity or null data falls through to the main route.
                    IucpLoginEntity iucpLoginEntity = (IucpLoginEntity) resObj;
                    if (iucpLoginEntity != null) {
                        NewIucpUsername data = (NewIucpUsername) iucpLoginEntity.getData();
                        if (data != null) {
                            String realname = data.getRealName();
                            String id = data.getId();
                            Map<String, String> map = new HashMap<>();
                            map.put("userID", id);
                            map.put("name", realname);
                            map.put("phone", cellphone);
                            map.put("headIcon", null);
                            // Settings and token are checked only after a successful lookup. A
                            // problem shows its message and keeps the user on the current page.
                            String iucpError = getIucpError();
                            if (!StringUtils.isEmpty(iucpError)) {
                                ToastUtils.showLong(iucpError);
                                return;
                            }
                            // No head icon is available here, so null is passed to openChat.
                            openChat(context, id, cellphone, realname, null);
                            return;
                        }
                    }
                    ARouter.getInstance().build("/spmobile/main").navigation();
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String msg) {
                    // A failed request routes to the main screen the same way a null result does.
                    ARouter.getInstance().build("/spmobile/main").navigation();
                }
            }, context);

        }else {
            // The older endpoint is queried by alias only, and its result is cast to IucpUsername.
            BaseHttpRequestUtil.getIucpUsername(iucpInFo, aliasname, new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    IucpUsername iucpUsername = (IucpUsername) resObj;
                    if (iucpUsername != null) {
                        String id = iucpUsername.getId();
                        String realname = iucpUsername.getRealname();
                        Map<String, String> map = new HashMap<>();
                        map.put("userID", id);
                        map.put("name", realname);
                        map.put("phone", cellphone);
                        map.put("headIcon", null);
                        String iucpError = getIucpError();
                        if (!StringUtils.isEmpty(iucpError)) {
                            ToastUtils.showLong(iucpError);
                            return;
                        }
                        openChat(context, id, cellphone, realname, null);
                    } else {
                        ARouter.getInstance().build("/spmobile/main").navigation();
                    }
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String msg) {
                    ARouter.getInstance().build("/spmobile/main").navigation();
                }
            }, context);
        }
    }

    public static ChartWebFragment chartWebFragment;

    /**
     * The title is "realname/phone" when both are non-empty, otherwise just realname, and an empty
     * string if that is null or empty. For example, realname "A" and phone "123" give "A/123";
     * with an empty phone the title is "A".
     */
    public static void openChat(Context context, String id, String phone, String realname, String headIcon) {
        String titleInfo = "";
        if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(realname)) {
            titleInfo = realname + "/" + phone;
        } else {
            titleInfo = realname;
        }
        titleInfo = StringUtils.isEmpty(titleInfo) ? "" : titleInfo;
        iucpShareUrl(context, getUrl(id, realname, headIcon), titleInfo);
    }

    /**
     * Runs the checks in a fixed order: IM info, the chat list url (addCList), the token entity,
     * then the token string. It returns the message for the first check that fails. An empty
     * result means every check passed. Callers only test isEmpty, so this order decides which
     * single message the user sees.
     */
    public static String getIucpError() {
        String errorMsg = "";
        IucpInfo iucpInFo = AppParamsOperator.getInstance().getIucpInFo();
        if (iucpInFo == null) {
            errorMsg = "无即时通讯模块，请联系管理员配置登录接口";
            return errorMsg;
        }
        String chatUrl = iucpInFo.getAddCList();
        if (TextUtils.isEmpty(chatUrl)) {
            errorMsg = "无聊天页面信息，请联系管理员配置登录接口";
            return errorMsg;
        }
        IucpTokenEntity iucpTokenEntity = AppParamsOperator.getInstance().getIucpTokenEntity();
        if (iucpTokenEntity == null) {
            errorMsg = "即时通讯，登录失败，请重新登录";
            return errorMsg;
        }
        if (TextUtils.isEmpty(iucpTokenEntity.getToken())) {
            errorMsg = "即时通讯，登录错误，token数据为空";
            return errorMsg;
        }
        return errorMsg;
    }

    /**
     * Builds the chat detail url from the stored detail url and token. The parameters are joined
     * with "&" if the base already contains "?" and with "?" otherwise. For example, base
     * "h/d?a=1" gives "h/d?a=1&token=T&deviceType=Android&fromUserId=…". Each value is appended
     * with string concatenation, so a null argument shows up as the text null.
     */
    private static String getUrl(String id, String realname, String headIcon) {
        IucpInfo iucpInFo = AppParamsOperator.getInstance().getIucpInFo();
        // Needs a stored token entity. The open-page paths reach this only after getIucpError has
        // confirmed that the entity and its token exist.
        String token = AppParamsOperator.getInstance().getIucpTokenEntity().getToken();
        String addCList = iucpInFo.getDetailUrl();
        boolean isHave = false;
        if (addCList != null && addCList.contains("?")) {
            isHave = true;
        }
        String url = null;

        if (isHave) {
            url = addCList + "&token=" + token + "&deviceType=Android" + "&fromUserId=" + id + "&name=" + realname+"&isCloseTitleBar=1" + "&headIcon=" + headIcon;
        } else {
            url = addCList + "?token=" + token + "&deviceType=Android" + "&fromUserId=" + id + "&name=" + realname +"&isCloseTitleBar=1"+ "&headIcon=" + headIcon;
        }
        return url;
    }

    /**
     * Returns false with a toast when the alias or IM info is missing, or when iucpMsg is not
     * exactly "1". A null context returns false without a toast. userEntity must not be null.
     */
    private static boolean isOPenChartWebViewActivity(Context context, UserEntity userEntity) {
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(userEntity.getAliasname())) {
            Toast.makeText(context, "没有iucp别名信息", Toast.LENGTH_LONG).show();
            return false;
        }
        IucpInfo iucpInFo = AppParamsOperator.getInstance().getIucpInFo();
        if (iucpInFo == null) {
            Toast.makeText(context, "没有iucp聊天信息", Toast.LENGTH_LONG).show();
            return false;
        }
        String iucpMsg = iucpInFo.getIucpMsg();
        if (TextUtils.isEmpty(iucpMsg) || !iucpMsg.equals("1")) {
            Toast.makeText(context, "没有iucp聊天信息", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Same flow as openImPage, but it also finishes the calling activity. It does so on a failed
     * precondition, a null result, a failed request, and after openChat. When getIucpError reports
     * a problem, it only shows the toast and the activity stays open. The newer endpoint is
     * queried with the alias and an empty id here, rather than the user name and uId.
     */
    public static void openImPageAndFinsh(Activity context, UserEntity userEntity) {
        if (!isOPenChartWebViewActivity(context, userEntity)) {
            ARouter.getInstance().build("/spmobile/main").navigation();
            context.finish();
            return;
        }
        String aliasname = userEntity.getAliasname();
        String cellphone = userEntity.getCellphone();
        IucpInfo iucpInFo = AppParamsOperator.getInstance().getIucpInFo();
        if(!StringUtils.isEmpty(iucpInFo.getIucpVer())){
            BaseHttpRequestUtil.getNewIucpUsername(iucpInFo, aliasname, "", new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    IucpLoginEntity iucpLoginEntity = (IucpLoginEntity) resObj;
                    if (iucpLoginEntity != null) {
                        NewIucpUsername data = (NewIucpUsername) iucpLoginEntity.getData();
                        if (data != null) {
                            String id = data.getId();
                            String realname = data.getRealName();
                            String iucpError = getIucpError();
                            if (!StringUtils.isEmpty(iucpError)) {
                                ToastUtils.showLong(iucpError);
                                return;
                            }
                            openChat(context, id, cellphone, realname, null);
                            // Finishes only after openChat has started the chat screen.
                            context.finish();
                            return;
                        }
                    }
                    ARouter.getInstance().build("/spmobile/main").navigation();
                    context.finish();
                }}, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String msg) {
                    ARouter.getInstance().build("/spmobile/main").navigation();
                    context.finish();
                }
            }, context);
        }else {
            BaseHttpRequestUtil.getIucpUsername(iucpInFo, aliasname, new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    IucpUsername iucpUsername = (IucpUsername) resObj;
                    if (iucpUsername != null) {
                        String id = iucpUsername.getId();
                        String realname = iucpUsername.getRealname();
                        String iucpError = getIucpError();
                        if (!StringUtils.isEmpty(iucpError)) {
                            ToastUtils.showLong(iucpError);
                            return;
                        }
                        openChat(context, id, cellphone, realname, null);
                        context.finish();
                    } else {
                        ARouter.getInstance().build("/spmobile/main").navigation();
                        context.finish();
                    }
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String msg) {
                    ARouter.getInstance().build("/spmobile/main").navigation();
                    context.finish();
                }
            }, context);
        }

    }

    /**
     * Starts ChartWebViewActivity with the title, url and isFull extras, which that activity
     * forwards to its ChartWebFragment. The floating-button extra is not set here, so the button
     * stays hidden.
     */
    public static void iucpShareUrl(Context context, String url, String userInfo) {
        Intent intent = new Intent(context, ChartWebViewActivity.class);
        intent.putExtra(ChartWebViewActivity.USER_INFO_TITLE_KEY, StringUtils.isEmpty(userInfo) ? "" : userInfo);
        intent.putExtra("isFull",true);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens ServerActivity with isOpenLoginActivity set to true. ChartWebViewActivity's floating
     * button calls this.
     */
    public static void openServerActivity(Context context){
        Intent intent = new Intent(context, ServerActivity.class);
        intent.putExtra("isOpenLoginActivity", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Builds the chat list url (addCList) with the token and device type, using the same "?"/"&"
     * rule as getUrl. It returns an empty string when either argument is null.
     */
    public static String getUrL(IucpInfo iucpInFo, IucpTokenEntity iucpTokenEntity) {
        String url = "";
        if (iucpInFo == null) {
            return url;
        }
        url = iucpInFo.getAddCList();
        if (iucpTokenEntity == null) {
            return "";
        }

        String token = iucpTokenEntity.getToken();
        boolean isHave = false;
        if (url != null && url.contains("?")) {
            isHave = true;
        }
        if (isHave) {
            url = url + "&token=" + token + "&deviceType=Android";
        } else {
            url = url + "?token=" + token + "&deviceType=Android";

        }

        return url;
    }
}
