/*
 * Adds app-level helpers on top of the base library's CommonTools: calling and texting only when a
 * SIM is ready, opening a contact's profile, routing a menu item to a screen, logging out,
 * encoding an image file as Base64 and reading the location mode. menuAction is the central
 * router. It picks a branch by the prefix of the item's action id and splits the id on underscores
 * to get table, flow, report or record ids. It then starts the matching activity or calls back
 * into the given BaseActivity. call and sendSMS first check the SIM, then ask BaseActivity for
 * permission, and start their intent only inside the granted callback. logout clears both
 * in-memory runtime parameters and persisted app parameters.
 */
package com.sp.appplatform.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.lidroid.xutils.util.LogUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.contact.UserProfileActivity;
import com.sp.appplatform.activity.work.AppCenterActivity;
import com.sp.appplatform.entity.MenuItemEntity;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.FlowListActivity;
import com.sp.baselibrary.activity.NewsDataListActivity;
import com.sp.baselibrary.activity.report.BaseReportFragmentActivity;
import com.sp.baselibrary.entity.FlowListEntity;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.FlowDetailManagement;
import com.sp.baselibrary.tools.PermissionStrUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class CommonTools extends com.sp.baselibrary.tools.CommonTools {

    /**
     * Reports true only when the telephony service says the SIM is in SIM_STATE_READY; an absent,
     * locked or not-ready SIM, and any exception while reading the state, all give false.
     */
    public static boolean isCanUseSim(Context context) {
        boolean flag = false; //记录sim卡是否可用
        try {
            TelephonyManager telMag = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int simState = telMag.getSimState();
            if(TelephonyManager.SIM_STATE_READY == simState) {
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }

    /*
   拨打指定号码
    */
    public static void call(final String cellphoneNum, final BaseActivity activity) {
        // A missing or not-ready SIM shows a toast instead, so no permission prompt appears on
        // such devices.
        if (isCanUseSim(activity)) { //判断是否有sim卡
            activity.checkPermission( new CheckPermListener() {
                @Override
                public void superPermission() {
                    // Runs only after BaseActivity's permission check grants access; ACTION_CALL
                    // places the call directly rather than opening the dialer, which is why the
                    // phone permission is requested first.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + cellphoneNum));
                    activity.startActivity(intent);
                }
            }, R.string.ask_again, PermissionStrUtils.callPhonePermission());

        } else {
            activity.showToastShort(activity.getString(R.string.call_remind));
        }
    }

    /*
   发送短信
    */
    public static void sendSMS(final String cellphoneNum, final BaseActivity activity) {
        if (isCanUseSim(activity)) { //判断是否有sim卡
            activity.checkPermission( new CheckPermListener() {
                @Override
                public void superPermission() {
                    // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the
                    // number; no message is sent from here.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + cellphoneNum));
                    activity.startActivity(intent);
                }
            }, R.string.ask_again, PermissionStrUtils.callPhonePermission());

        } else {
            activity.showToastShort(activity.getString(R.string.call_remind));
        }
    }

    /**
     * 跳转到通讯录用户显示页面
     * @param acty
     * @param eNum
     */
    public static void gotoUserProfile(Activity acty, String eNum){
        Intent it = new Intent(acty, UserProfileActivity.class);
        // The profile screen receives the employee number under the key eNum, the same key
        // gotoUserProfileForResult uses.
        it.putExtra("eNum",eNum);
        acty.startActivity(it);
    }

    /**
     * 跳转到通讯录用户显示页面,带回调
     * @param acty
     * @param eNum
     */
    public static void gotoUserProfileForResult(Activity acty, String eNum, int reqCode){
        Intent it = new Intent(acty, UserProfileActivity.class);
        it.putExtra("eNum",eNum);
        // The result returns to acty's onActivityResult under reqCode.
        acty.startActivityForResult(it,reqCode);
    }

    /**
     * The action id's prefix chooses the branch, and the text after the first underscore is
     * usually the table, flow or report id; an id matching no branch ends in a toast asking the
     * administrator to fix the menu.
     */
    public static void menuAction(MenuItemEntity menuItemEntity, BaseActivity acty){
        String actionId = menuItemEntity.getActionId();
        String name = menuItemEntity.getName();
        LogUtils.i("action:"+actionId+"  name:"+name);

        if (actionId.startsWith("table_")) {
            Intent intent = new Intent(acty, CommonDataListActivity.class);

            TableListEntity.Request req = new TableListEntity.Request();
            // For example, table_20 splits into two parts and opens a plain list of table 20,
            // while a three-part id such as table_20_x also turns on print mode; only the second
            // part is used as the table id either way.
            String[] actionStr=actionId.split("_");
            if(actionStr.length == 3) {
                req.setTableid(actionStr[1]);
                if (!TextUtils.isEmpty(menuItemEntity.getQueryCondition()))
                    req.setCondition(menuItemEntity.getQueryCondition());
                intent.putExtra("isPrintMode", true);
            }
            else {
                req.setTableid(actionStr[1]);
                if (!TextUtils.isEmpty(menuItemEntity.getQueryCondition()))
                    req.setCondition(menuItemEntity.getQueryCondition());
            }
            // Ordering fields and the query condition are copied only when non-empty, so the
            // request otherwise keeps its own defaults.
            if(!TextUtils.isEmpty(menuItemEntity.getOrderField()))
                req.setOrderfield(menuItemEntity.getOrderField());
            if(!TextUtils.isEmpty(menuItemEntity.getOrderBy()))
                req.setOrderby(menuItemEntity.getOrderBy());
            intent.putExtra("request", req);
            intent.putExtra("title", name);
            acty.startActivity(intent);
        } else if (actionId.startsWith("newTable_")) {
            // Only the second underscore-separated part is used; anything after it is ignored.
            String tid = actionId.split("_")[1];
            acty.openTableRecord(tid, "0");
        } else if (actionId.startsWith("editTable_")) {
            String[] actionStr=actionId.split("_");
            // Needs exactly a table id and a record id, as in editTable_5_12, which opens record
            // 12 of table 5 in UPDATE mode; any other part count only shows the configuration
            // toast.
            if(actionStr.length == 3) {
                Intent intent = FlowDetailManagement.getTableDetailActivity(acty);
                intent.putExtra("tid", actionStr[1]);
                intent.putExtra("rid", actionStr[2]);
                intent.putExtra("ACT", "UPDATE");
                intent.putExtra("title", "编辑");
                acty.startActivity(intent);
            }
            else
                acty.showToastLong("配置模块【" + name + "】参数不正确！请系统管理员修改该菜单对应的模块");
        } else if (actionId.startsWith("newFlow_")) {
            String fid = actionId.split("_")[1];
            acty.openFlowRecord(fid, "0");
        } else if (actionId.startsWith("flow_")) {
            FlowListEntity.Request req = new FlowListEntity.Request();
            // getMenuActionValue keeps everything after the first underscore, so flow_7 gives fid
            // 7 and an id with further underscores keeps them in the fid.
            req.setFid(getMenuActionValue(actionId));
            if (!TextUtils.isEmpty(menuItemEntity.getQueryCondition()))
                req.setCondition(menuItemEntity.getQueryCondition());
            Intent intent = new Intent(acty, FlowListActivity.class);
            intent.putExtra("request", req);
            intent.putExtra("title", name);
            if (menuItemEntity.getTodoCount() != null && !"0".equals(menuItemEntity.getTodoCount()))
                intent.putExtra("todoCount",string2Int(menuItemEntity.getTodoCount()));
            acty.startActivity(intent);
        } else if(actionId.startsWith("news_") || actionId.startsWith("read_")){
            TableListEntity.Request req = new TableListEntity.Request();
            req.setTableid(getMenuActionValue(actionId));
            if(!TextUtils.isEmpty(menuItemEntity.getQueryCondition()))
                req.setCondition(menuItemEntity.getQueryCondition());
            Intent intent = new Intent(acty, NewsDataListActivity.class);
            intent.putExtra("request", req);
            intent.putExtra("newsAttrs", menuItemEntity.getNewsFields());
            intent.putExtra("title", name);
            acty.startActivity(intent);
        } else if (actionId.startsWith("report_")) {
            final String[] actionStr=actionId.split("_");
            // Expects a type and a numeric report id: report_x_5 gives type x and reportId 5, and
            // Integer.parseInt throws if the third part is not an integer.
            if(actionStr.length == 3) {
                Intent intent = new Intent(acty, BaseReportFragmentActivity.class);
                intent.putExtra("type", actionStr[1]);
                intent.putExtra("reportId", Integer.parseInt(actionStr[2]));
                intent.putExtra("title", name);
                intent.putExtra("as_app",false);
                intent.putExtra("mode","config");
                acty.startActivity(intent);
            }
            else
                acty.showToastLong("配置模块【" + name + "】参数不正确！请系统管理员修改该菜单对应的模块");
        } else if (actionId.startsWith("app_")) {
            // app_ items are handed whole to AppModuleFactory along with the activity.
            AppModuleFactory.getModuleByName(acty, menuItemEntity);
        } else if (actionId.startsWith("h5_")) {
            // Everything after h5_ is passed to makeForwardUrl, and the page it returns is opened
            // with the item's name as title.
            String url = actionId.substring("h5_".length());
            url = BaseHttpRequestUtil.makeForwardUrl(url);
            LogUtils.i("jumpurl:"+url);
            menuItemEntity.getSplitScreen();
            acty.openWebPage(url, menuItemEntity.getName());
        } else if (actionId.equals("all_applications")) {
            Intent intent = new Intent(acty, AppCenterActivity.class);
            acty.startActivity(intent);
        } else if (actionId.startsWith("newRandomFlow_")) {
            // Only the second part is read, as the table id; fid is fixed at 9999 and rid at 0 for
            // every such item.
            String[] actionStr=actionId.split("_");
            Intent intent = FlowDetailManagement.getRandomFlowDetailActivity(acty);
            intent.putExtra("fid", "9999");
            intent.putExtra("rid", "0");
            intent.putExtra("tid", actionStr[1]);
            acty.startActivity(intent);
        } else
            acty.showToastLong("配置模块【" + name + "】不存在！请系统管理员修改该菜单对应的模块");
    }
    /**
     * 得到给定字符串的有效值
     * 例如用"table_20"调此方法则返回"20"
     * @param act 要处理的字符串
     * @return
     */
    public static String getMenuActionValue(String act){
        // Null comes back as null and text without an underscore comes back unchanged; only the
        // first underscore splits, so flow_1_2 yields 1_2.
        if(act==null || !act.contains("_")) return act;
        return act.substring(act.indexOf("_")+1);
    }

    /**
     * Login state is cleared in two places, the in-memory RuntimeParams and the persisted
     * AppParamsOperator values, and the token-pushed flag is reset to false.
     */
    public static void logout(){
        RuntimeParams.setLoginInfoEntity(null);
        RuntimeParams.setSessionid("");
        AppParamsOperator.getInstance().setPassword("");
        AppParamsOperator.getInstance().setSessionId("");
        AppParamsOperator.getInstance().setSmstoken("");
        AppParamsOperator.getInstance().setPhonecode("");

        RuntimeParams.setTokenPushed(false);
    }

    //文件转化为base64
    public static String fileToBase64(String path) {
        // The empty string is the result for an empty path, a missing file, a directory or an
        // image BitmapFactory cannot decode.
        String base64 = "";

        if (StringUtils.isEmpty(path)) {
            return base64;
        } else {
            File file = new File(path);
            if (!file.exists() || file.isDirectory()) {
                return base64;
            } else {
                // The file is decoded to a bitmap and re-encoded as PNG, so the Base64 text holds
                // the PNG bytes rather than the file's own bytes.
                Bitmap bit = BitmapFactory.decodeFile(path);
                if (bit == null) {
                    return base64;
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                /* 采用压缩转档方法 */
                bit.compress(Bitmap.CompressFormat.PNG, 100, baos);
                // Base64.DEFAULT inserts line breaks into the encoded text.
                base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            }
        }

        return base64;
    }

    /**
     * 判断Gps是否可用
     */
    public static boolean isGpsEnabled(Activity acty) {
        int locationMode;
        try {
            // Every location mode except off counts as enabled.
            locationMode = Settings.Secure.getInt(acty.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            // A missing setting is treated as high accuracy, so the method then reports GPS as
            // enabled.
            locationMode = Settings.Secure.LOCATION_MODE_HIGH_ACCURACY;
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }
}
