/*
 * Turns a tapped menu item into navigation by switching on its action id and starting a screen
 * from the given activity. Most cases build an explicit Intent, some carrying the item's name or a
 * prebuilt list request as extras. The check-in and scan cases wait for
 * BaseActivity.checkPermission and start their screen only inside the granted callback. The iaf,
 * pm and am cases look up a route by path and use isInBuild to complete it, stopping with the same
 * toast as the default case when the route is absent. The mxy case waits for an asynchronous
 * login-URL request before opening anything.
 */
package com.sp.appplatform.tools;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.collected.FavoritesActivity;
import com.sp.appplatform.activity.mail.MailListActivity;
import com.sp.appplatform.activity.main.SearchActivity;
import com.sp.appplatform.activity.me.CheckInSimpleActivity;
import com.sp.appplatform.activity.me.ServerListActivity;
import com.sp.appplatform.activity.me.SysSettingActivity;
import com.sp.appplatform.activity.work.FlowCenterActivity;
import com.sp.appplatform.activity.work.HRActivity;
import com.sp.appplatform.activity.work.KnowledgeActivity;
import com.sp.appplatform.activity.work.ScheduleActivity;
import com.sp.appplatform.activity.work.TaskMenuActivity;
import com.sp.appplatform.activity.work.WorkLogListActivity;
import com.sp.appplatform.entity.MenuItemEntity;
import com.sp.appplatform.enums.MailClass;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.FlowListActivity;
import com.sp.baselibrary.activity.NewsDataListActivity;
import com.sp.baselibrary.activity.QrOcrActivity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.liveTrack.activity.LocationTrackingActivity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.PermissionStrUtils;

/**
 * Maps a menu item's action id to the screen or request it opens.
 */
public class AppModuleFactory {

    /**
     * Cases that cast acty need a BaseActivity. A null action id makes the string switch throw
     * NullPointerException.
     */
    public static void getModuleByName(Activity acty, MenuItemEntity entity) {
        // Matching is exact and case-sensitive, so an id such as "App_log" falls through to the
        // default toast instead of opening the log list.
        switch (entity.getActionId()) {
            // No screen starts on this path directly; the intent is created only inside
            // superPermission, which runs once checkPermission accepts the location permission
            // list.
            case "app_checkIn":
                ((BaseActivity) acty).checkPermission(new CheckPermListener() {
                    @Override
                    public void superPermission() {
                        Intent checkInIntent = new Intent(acty, CheckInSimpleActivity.class);
                        acty.startActivity(checkInIntent);
                    }
                }, R.string.ask_again, PermissionStrUtils.locationPermission()
                );
                break;
            // Knowledge, flow center, schedule and task each pass the menu item's name under the
            // "title" key, so renaming the menu entry renames the screen's title with no code
            // change here.
            case "app_knowledge":
                Intent knowledgeIntent = new Intent(acty, KnowledgeActivity.class);
                knowledgeIntent.putExtra("title", entity.getName());
                acty.startActivity(knowledgeIntent);
                break;
            case "app_flowcenter":
                Intent flowIntent = new Intent(acty, FlowCenterActivity.class);
                flowIntent.putExtra("title", entity.getName());
                acty.startActivity(flowIntent);
                break;
            case "app_schedule":
                Intent scheduleIntent = new Intent(acty, ScheduleActivity.class);
                scheduleIntent.putExtra("title", entity.getName());
                acty.startActivity(scheduleIntent);
                break;
            // Unlike its neighbours, the work log list gets no "title" extra.
            case "app_log":
                acty.startActivity(new Intent(acty, WorkLogListActivity.class));
                break;
            case "app_notices":
                // Notice list: table "30", field14 limited to three status values, sorted by
                // field5 descending. newsAttrs names the fields the list screen shows.
                Intent noticeIntent = new Intent(acty, NewsDataListActivity.class);
                noticeIntent.putExtra("title", entity.getName());
                // A new request object is built on every tap. Because it goes into the intent
                // through putExtra, TableListEntity.Request has to be Serializable or Parcelable,
                // or this call would not compile.
                TableListEntity.Request request = new TableListEntity.Request();
                request.setTableid("30");
                // Rows whose field14 holds any value other than the three listed are left out of
                // the notice list.
                request.setCondition(" (field14='已发布' or field14='已审核' or field14='已审批') ");
                request.setOrderfield("field5");
                request.setOrderby("DESC");
                noticeIntent.putExtra("request", request);
                noticeIntent.putExtra("newsAttrs", "field2,field5,field10,field3");
                acty.startActivity(noticeIntent);
                break;
            case "app_news":
                // News list: table "31" with named columns. viewfield is space-separated while
                // newsAttrs is comma-separated, and isWithPic asks for pictures.
                Intent newsIntent = new Intent(acty, NewsDataListActivity.class);
                newsIntent.putExtra("title", entity.getName());
                TableListEntity.Request newsRequest = new TableListEntity.Request();
                // This request differs from the notice one in using named columns and in setting
                // viewfield; the notice request leaves viewfield unset.
                newsRequest.setTableid("31");
                newsRequest.setCondition(" (status='已发布' or status='已审核' or status='已审批' ) ");
                newsRequest.setOrderfield("issuetime");
                newsRequest.setViewfield(" issuetime newstitle newsclass pictures ");
                newsRequest.setOrderby("DESC");
                newsIntent.putExtra("request", newsRequest);
                // The notice case never sets isWithPic, so only the news list receives this flag.
                newsIntent.putExtra("isWithPic", true);
                newsIntent.putExtra("newsAttrs", "newstitle,issueman,issuetime,content,newsclass");
                acty.startActivity(newsIntent);
                break;
            // Ids with an empty case are accepted silently instead of reaching the default toast.
            case "app_tablecenter":
                break;
            case "app_flow":
                // The flow list opens with no extras at all.
                acty.startActivity(new Intent(acty, FlowListActivity.class));
                break;
            case "app_doc":
                break;
            case "app_task":
                Intent taskIntent = new Intent(acty, TaskMenuActivity.class);
                taskIntent.putExtra("title", entity.getName());
                acty.startActivity(taskIntent);
                break;
            case "app_mail":
                // Mail and messages share MailListActivity; only the MailClass extra tells them
                // apart.
                Intent mailIntent = new Intent(acty, MailListActivity.class);
                // MailClass is an enum and therefore Serializable, so putExtra stores it through
                // the Serializable overload, and the receiver has to read it back as that enum.
                mailIntent.putExtra("mailClass", MailClass.Normal);
                acty.startActivity(mailIntent);
                break;
            case "app_message":
                Intent msgIntent = new Intent(acty, MailListActivity.class);
                msgIntent.putExtra("mailClass", MailClass.Message);
                acty.startActivity(msgIntent);
                break;
            case "app_search":
                // Search, HR and server switching all start with no extras.
                acty.startActivity(new Intent(acty, SearchActivity.class));
                break;
            case "app_hr":
                Intent hrIntent = new Intent(acty, HRActivity.class);
                acty.startActivity(hrIntent);
                break;
            case "app_switching":
                acty.startActivity(new Intent(acty, ServerListActivity.class));
                break;
            case "app_iaf":
                // build() gives a postcard holding only the path. completion() must run first, or
                // getDestination() has no class to return.
                Postcard iafPostcard = ARouter.getInstance().build("/appplatform/IAFMainActivity");
                // When isInBuild returns false it has already shown the toast, and break skips the
                // intent entirely.
                if (!isInBuild(acty, entity, iafPostcard)) break;
                // getDestination returns a raw Class that is filled in by the completion done in
                // isInBuild, so this line must stay after that check.
                Class iafClass = iafPostcard.getDestination();
                Intent iafIntent = new Intent(acty, iafClass);
                // All three ARouter cases set as_app to false in the same way.
                iafIntent.putExtra("as_app", false);
                acty.startActivity(iafIntent);
                break;
            case "app_mxyUrl":
                // The login URL arrives asynchronously. A null envelope shows an error snackbar
                // instead of opening a page.
                BaseHttpRequestUtilInApp.getMxyLoginUrl(new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {
                        ResEnv env = (ResEnv) resObj;
                        if (env != null) {
                            // The envelope's content is cast straight to String, so the server has
                            // to put the URL text itself there and not a wrapper object.
                            String url = (String) env.getContent();
                            ((BaseActivity) acty).openWebPage(url);
                        } else {
                            ((BaseActivity) acty).showSnackbarLong("数据不合法");
                        }
                    }
                }, new BaseHttpRequestUtil.FailCallback() {
                    @Override
                    public void onFail(String msg) {
                        ((BaseActivity) acty).showSnackbarLong(msg);
                    }
                }, null);
                break;
            case "app_pm":
                // Follows the same route, check, resolve and start sequence as app_iaf, differing
                // only in the path.
                Postcard pmPostcard = ARouter.getInstance().build("/appplatform/PMMainActivity");
                if (!isInBuild(acty, entity, pmPostcard)) break;
                Class pmClass = pmPostcard.getDestination();
                Intent pmIntent = new Intent(acty, pmClass);
                pmIntent.putExtra("as_app", false);
                acty.startActivity(pmIntent);
                break;
            case "app_collected":
                ((BaseActivity) acty).startActivity(new Intent(acty, FavoritesActivity.class));
                break;
            case "app_setting":
                acty.startActivity(new Intent(acty, SysSettingActivity.class));
                break;
            case "app_waiqin":
                // Opens the same screen as app_checkIn, but with a title and without the location
                // permission step.
                Intent waiqIntent = new Intent(acty, CheckInSimpleActivity.class);
                waiqIntent.putExtra("title", entity.getName());
                acty.startActivity(waiqIntent);
                break;
            case "app_map":
                ((BaseActivity) acty).startActivity(new Intent(acty, LocationTrackingActivity.class));
                break;
            case "app_appcenter":
                break;
            case "app_scan":
                ((BaseActivity) acty).checkPermission(new CheckPermListener() {
                    @Override
                    public void superPermission() {
                        Intent qrIntent = new Intent(acty, QrOcrActivity.class);
                        // The result comes back to acty's onActivityResult under request code
                        // 1099.
                        acty.startActivityForResult(qrIntent, 1099);
                    }
                }, R.string.ask_again, PermissionStrUtils.rWCPermission());

                break;
            case "app_am":
                // Third route case with the same sequence; the path string has to match the route
                // a module registers with ARouter, or isInBuild takes the toast path.
                Postcard postcard = ARouter.getInstance().build("/appplatform/AMMainActivity");
                if (!isInBuild(acty, entity, postcard)) break;
                Class pCls = postcard.getDestination();
                Intent amIntent = new Intent(acty, pCls);
                amIntent.putExtra("as_app", false);
                acty.startActivity(amIntent);

                break;
            case "app_birthdayremind":
                break;
            default:
                ((BaseActivity) acty).showToastLong(entity.getName() + "正在开发中……");
                break;
        }
    }

    /**
     * Completes the module's route; a module that is not in this build takes the not-available path.
     */
    private static boolean isInBuild(Activity acty, MenuItemEntity entity, Postcard postcard) {
        // completion looks up the postcard's path in ARouter's route table and fills in its
        // destination; after it returns normally, getDestination is non-null for the caller.
        try {
            LogisticsCenter.completion(postcard);
            return true;
        } catch (NoRouteFoundException e) {
            ((BaseActivity) acty).showToastLong(entity.getName() + "正在开发中……");
            return false;
        }
    }
}
