/*
 * Drives a home-screen schedule widget: it starts or stops a background service, broadcasts
 * refresh requests to the widget provider, and builds RemoteViews for each display state.
 * request() first checks that a widget is placed and the user is logged in, then draws a
 * refreshing placeholder. It then fetches the schedule list asynchronously and maps the response
 * to one of the type constants, and updataData or getInitRemoteViews pushes the final views
 * through updateAppWidget. State lives in static fields shared across calls: the list and add URLs
 * from the last successful response, which every later build reuses for click targets, and the
 * last drawn widget type. Each click target is a PendingIntent with a random request code.
 */
package com.sp.baselibrary.widget.updataData;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.alibaba.fastjson.TypeReference;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.ScheduleAntEntity;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.AppNetworkMgr;
import com.sp.baselibrary.widget.ScheduleWidget;
import com.sp.baselibrary.widget.WidgetJumpEntity;
import com.sp.baselibrary.widget.activity.WidgetJumpActivity;
import com.sp.baselibrary.widget.service.ScheduleWidetService;
import com.sp.baselibrary.widget.widgetUtils.TimeWidgetUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.UUID;

public class UpdataScheduleWidgetData {
    private static String TAG = "UpdataScheduleWidgetData";
    /**
     * The five types decide what getInitRemoteViews shows. INIT, NO_LOGGED and NO_REGISTER show
     * only the error text. NO_SCHEDULE and HAVE_SCHEDULE show the normal layout with the refresh
     * button.
     */
    final static int INIT_TYPE = 0; //初始化
    final static int NO_LOGGED_TYPE = 1; // 用户未登录
    final static int NO_REGISTER_TYPE =2; //此功能未注册
    final static int NO_SCHEDULE_TYPE =3; //用户日程空
    final static int HAVE_SCHEDULE_TYPE = 4; //用户日程非空

    /**
     * Both URLs are set only from a response with result code 1 and are kept across calls, so
     * later builds, including error states, still wire the list and add click targets. While null
     * or empty, those targets are left unset.
     */
    private static String baseListUrl;
    private static String baseAddUrl;
    /**
     * On Android O and later, a service started while the app may be in the background must be
     * started with startForegroundService, and the service then has to call startForeground.
     */
    public static void startScheduleWidetService(Context context) {
        Log.e(TAG, "startServer");
        Intent intent = new Intent(context, ScheduleWidetService.class);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void stopScheduleWidetService(Context context) {
        Log.e(TAG, "stopServer");
        Intent intent = new Intent(context, ScheduleWidetService.class);
        context.stopService(intent);
    }

    /**
     * Sends the same custom update action the refresh button uses, addressed explicitly to
     * ScheduleWidget with every placed instance id. Nothing is sent when no instance is on the
     * home screen.
     */
    public static void sendScheduleWidetBroadcast(Context context) {
        int[] ids = getAppWidgetIds(context);
        if (ids==null||ids.length<1){
            return;
        }
        Intent intent = new Intent("android.appwidget.action.UPDATE_SCHEDULE_WIDGET");
        intent.setClass(context,ScheduleWidget.class);
        intent.addCategory(Intent.CATEGORY_ALTERNATIVE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.sendBroadcast(intent);
        } else {
            context.sendBroadcast(intent);
        }
    }

    /**
     * Reset to false at the start of each parsed response and set true only when a non-null
     * content list arrives.
     */
    private static boolean isLastHaveDate =false; //上一次是否有数据
    /**
     * getInitRemoteViews overwrites this on every build, so request() draws its refreshing
     * placeholder in the state shown last. For example, the schedule layout stays visible with
     * "更新中..." instead of switching to the error text.
     */
    private static int lastWidgetType =0; //最后一次桌面显示的控件类型
    /**
     * Redraws in up to three steps: a refreshing placeholder, then either an immediate final view
     * (not logged in or offline) or an asynchronous fetch whose onNext or handleError draws the
     * final state.
     */
    public static void request(Context context) {
        int[] ids = getAppWidgetIds(context);
        if (ids == null||ids.length<1){
            Log.e(TAG,"桌面无小组件，暂停更新");
            return;
        }

        boolean isLogin = isLogin();
        // Forcing NO_LOGGED_TYPE before the placeholder makes the first draw already show the
        // login prompt. The method then returns without contacting the server.
        if (!isLogin){
            lastWidgetType = NO_LOGGED_TYPE;
        }
        //初始化
        RemoteViews views = getInitRemoteViews(context, true,null,lastWidgetType);
        updateAppWidget(context, views);

        if (!isLogin) {
            return;
        }

        if (!AppNetworkMgr.isNetworkConnected(RuntimeParams.getAppContext())) {
            // NO_LOGGED_TYPE is the only type that displays errorInfo, so the offline message is
            // shown through it, and tapping the text opens the login action.
            updateAppWidget(context, getInitRemoteViews(context, false, "网络不可用",NO_LOGGED_TYPE));
            return;
        } else {
            // The one-element array lets the anonymous doOnSubscribe consumer hand the Disposable
            // to onComplete, since a plain local could not be assigned from inside it.
            final Disposable[] requestDisposable = new Disposable[1];
            BaseHttpRequsetUtisV3.getScheduleList().doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    requestDisposable[0] = disposable;
                }
            }).subscribe(new ApiObserver<String>() {
                @Override
                public void onNext(String json) {
                    isLastHaveDate = false;
                    TypeReference<ResEnv<List<ScheduleAntEntity>>> typeReference = new TypeReference<ResEnv<List<ScheduleAntEntity>>>() {
                    };
                    ResEnv<List<ScheduleAntEntity>> result = null;
                    try {
                        // A parse failure is caught and leaves result null, which is drawn as the
                        // not-registered state.
                        result = GsonUtil.fromJsonObject(json, typeReference);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (result == null) {
                        updateAppWidget(context, getInitRemoteViews(context, false, null,NO_REGISTER_TYPE));
                        return;
                    }

                    // Only result code 1 counts as success. The label and both jump URLs are
                    // stored before drawing, so the click targets built in getInitRemoteViews
                    // already use the new URLs.
                    if (result.getResult() == 1) {
                        String label = result.getLabel();
                        baseListUrl = result.getListUrl();
                        baseAddUrl = result.getAddUrl();
                        List<ScheduleAntEntity> list = result.getContent();
                        // A null content list is passed on as null. updataData also sends an empty
                        // list to the no-schedule layout.
                        if (list==null||list.size()<0){
                            //无数据
                            updataData(context,label,null);
                        } else {
                            isLastHaveDate = true;
                            updataData(context,label,list);
                        }

                    } else {
                        //报错
                        String info = result.getInfo();
                        // A null info, or the server text saying the called function does not
                        // exist or is not enabled, is shown as "此功能未注册". Any other info text is
                        // shown through NO_LOGGED_TYPE, with a tap leading to login.
                        if((info==null||info.equals("调用函数不存在或未启用"))) {
                            updateAppWidget(context, getInitRemoteViews(context, false, null,NO_REGISTER_TYPE));
                            return;
                        } else {
                            updateAppWidget(context, getInitRemoteViews(context, false, result.getInfo(),NO_LOGGED_TYPE));
                            return;
                        }

                    }
                }

                @Override
                protected boolean handleError(AppException e) {
                    updateAppWidget(context, getInitRemoteViews(context, false, null,NO_REGISTER_TYPE));
                    return false;
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    if (requestDisposable[0] != null) {
                        requestDisposable[0].dispose();
                    }
                }
            });
        }
    }

    /**
     * 判断是否登录
     */
    private static boolean isLogin(){
        //判断是否登陆
        boolean isLogin = false;
        //手机密码登陆
        if ( (!TextUtils.isEmpty(AppParamsOperator.getInstance().getUsername())
                && !TextUtils.isEmpty(AppParamsOperator.getInstance().getPassword()) )
                || (!TextUtils.isEmpty(AppParamsOperator.getInstance().getPhoneNumber())
                && !TextUtils.isEmpty(AppParamsOperator.getInstance().getSmsToken())
                && !TextUtils.isEmpty(AppParamsOperator.getInstance().getPhoneCode())  )
        ){
            // Credentials count only as a full set: username with password, or phone number with
            // SMS token and phone code. A partial set of either does not.
            isLogin = true;
        }

        //无登录信息则视为未登录
        if ( RuntimeParams.getLoginInfoEntity() == null) {
            // Stored credentials are not enough. Without a runtime login entity, the user counts
            // as logged out.
            isLogin = false;
        }
        return isLogin;
    }

    /**
     * Shows the loading text as INIT_TYPE, without any network request.
     */
    public static void initRemoteViews(Context context) {

        RemoteViews views = getInitRemoteViews(context, true,null,INIT_TYPE);
        updateAppWidget(context, views);
    }

    /**
     * 初始化views
     *
     * @param isRefresh 是否正在刷新
     */
    private static RemoteViews getInitRemoteViews(Context context, boolean isRefresh, String errorInfo,int widgetType) {
        // Recorded before building, so request() reuses this type for its next placeholder draw.
        lastWidgetType = widgetType;
        // updateAppWidget replaces the whole layout with this fresh RemoteViews, so every click
        // target, text and visibility must be set again on each build.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.schedule_widget);

        // The refresh button passes id 0, which becomes the data URI "custom:0".
        views.setOnClickPendingIntent(R.id.layoutRefresh, getRefreshPendingIntent(context, 0));
        if (baseListUrl != null && baseListUrl.length() > 0) {
            //跳转日程列表
            WidgetJumpEntity listJump = new WidgetJumpEntity(baseListUrl, "");
            // lc4 gets the list jump here. updataData replaces it with the fourth schedule's jump
            // when there are exactly four entries, and keeps it when there are more than four, so
            // the "还有N个日程" row opens the list.
            views.setOnClickPendingIntent(R.id.lc4, getWidgetJumpActivityPendingIntent(context,"web_action", GsonUtil.toJsonString(listJump)));

            views.setOnClickPendingIntent(R.id.rlWeek, getWidgetJumpActivityPendingIntent(context,"web_action", GsonUtil.toJsonString(listJump)));

        }

        if (baseAddUrl != null && baseAddUrl.length() > 0) {
            //跳转新增日程
            WidgetJumpEntity addJump = new WidgetJumpEntity(baseAddUrl, "");
            views.setOnClickPendingIntent(R.id.imagAdd, getWidgetJumpActivityPendingIntent(context,"web_action", GsonUtil.toJsonString(addJump)));
        }

        // Only these three types set tvError text, and only NO_LOGGED_TYPE makes that text
        // clickable.
        switch (widgetType) {
            case INIT_TYPE:
                views.setTextViewText(R.id.tvError, "控件加载中...");
                break;
            case NO_LOGGED_TYPE:

                views.setTextViewText(R.id.tvError, StringUtils.isEmpty(errorInfo) ? "用户未登录" : errorInfo);
                //跳转登录
                views.setOnClickPendingIntent(R.id.tvError, getWidgetJumpActivityPendingIntent(context,"login_action", null));
                break;
            case NO_REGISTER_TYPE:
                views.setTextViewText(R.id.tvError, "此功能未注册");
                break;
        }

        // Error types hide the refresh button and normal layout. The two list types show both and
        // toggle between the empty-schedule text and the content container.
        switch (widgetType) {
            case INIT_TYPE:
            case NO_LOGGED_TYPE:
            case NO_REGISTER_TYPE:
                views.setViewVisibility(R.id.layoutRefresh, View.GONE);
                views.setViewVisibility(R.id.layoutNormal, View.GONE);
                views.setViewVisibility(R.id.tvError, View.VISIBLE);
                break;
            case NO_SCHEDULE_TYPE:
                views.setViewVisibility(R.id.layoutRefresh, View.VISIBLE);
                views.setViewVisibility(R.id.layoutNormal, View.VISIBLE);
                views.setViewVisibility(R.id.tvNoSchedulContent, View.VISIBLE);
                views.setViewVisibility(R.id.tvError, View.GONE);
                views.setViewVisibility(R.id.layoutSchedulContent, View.GONE);
                break;
            case HAVE_SCHEDULE_TYPE:

                views.setViewVisibility(R.id.layoutRefresh, View.VISIBLE);
                views.setViewVisibility(R.id.layoutNormal, View.VISIBLE);
                views.setViewVisibility(R.id.tvNoSchedulContent, View.GONE);
                views.setViewVisibility(R.id.tvError, View.GONE);
                views.setViewVisibility(R.id.layoutSchedulContent, View.VISIBLE);
                break;

        }

        // isRefresh is true only for placeholder draws. Final states show "最近刷新" followed by the
        // time from TimeWidgetUtils.getTimeHHMM.
        if (isRefresh) {
            views.setTextViewText(R.id.updateTime, "更新中...");
        } else {
            views.setTextViewText(R.id.updateTime, "最近刷新" + TimeWidgetUtils.getTimeHHMM());
        }

        views.setTextViewText(R.id.tvWeek, TimeWidgetUtils.getWeek());
        views.setTextViewText(R.id.tvDate, TimeWidgetUtils.getDate());

        return views;
    }

    /**
     * 更新数据
     * @param label 日程顶部文字
     * @param lstSchedules null或者列表数据,
     */
    private static void updataData(Context context, String label, List<ScheduleAntEntity> lstSchedules) {

        // A null or empty list draws NO_SCHEDULE_TYPE, still applying the label when one was sent.
        if(lstSchedules == null||lstSchedules.size()<1) {
            RemoteViews views = getInitRemoteViews(context, false, null,NO_SCHEDULE_TYPE);
            if (label != null) {
                views.setTextViewText(R.id.tvLabel, label);
            }
            updateAppWidget(context, views);
            return;
        }
        int size = lstSchedules.size();

        RemoteViews views = getInitRemoteViews(context, false, null,HAVE_SCHEDULE_TYPE);
        if (label != null) {
            views.setTextViewText(R.id.tvLabel, label);
        }

        // All four rows start hidden and are revealed by count. INVISIBLE keeps each row's space
        // in the layout, unlike GONE.
        views.setViewVisibility(R.id.lc1, View.INVISIBLE);
        views.setViewVisibility(R.id.lc2, View.INVISIBLE);
        views.setViewVisibility(R.id.lc3, View.INVISIBLE);
        views.setViewVisibility(R.id.lc4, View.INVISIBLE);

        // Rows 1 to 3 show entries 0 to 2. Each row gets its title, its time and a web jump
        // carrying the entry's url and title as JSON.
        if (size >= 1) {
            ScheduleAntEntity schedule = lstSchedules.get(0);
            views.setViewVisibility(R.id.lc1, View.VISIBLE);
            WidgetJumpEntity entity = new WidgetJumpEntity(schedule.getUrl(), schedule.getTitle());
            views.setOnClickPendingIntent(R.id.lc1, getWidgetJumpActivityPendingIntent(context,"web_action",GsonUtil.toJsonString(entity)));
            views.setTextViewText(R.id.l1tv1, "" + schedule.getTitle());
            views.setTextViewText(R.id.l1tvTime1, "" + schedule.getTime());
        }

        if (size >= 2) {
            ScheduleAntEntity schedule = lstSchedules.get(1);
            views.setViewVisibility(R.id.lc2, View.VISIBLE);
            WidgetJumpEntity entity = new WidgetJumpEntity(schedule.getUrl(), schedule.getTitle());
            views.setOnClickPendingIntent(R.id.lc2, getWidgetJumpActivityPendingIntent(context,"web_action",GsonUtil.toJsonString(entity)));
            views.setTextViewText(R.id.l2tv2, "" + schedule.getTitle());
            views.setTextViewText(R.id.l2tvTime2, "" + schedule.getTime());
        }

        if (size >= 3) {
            ScheduleAntEntity schedule = lstSchedules.get(2);
            views.setViewVisibility(R.id.lc3, View.VISIBLE);
            WidgetJumpEntity entity = new WidgetJumpEntity(schedule.getUrl(), schedule.getTitle());
            views.setOnClickPendingIntent(R.id.lc3, getWidgetJumpActivityPendingIntent(context,"web_action",GsonUtil.toJsonString(entity)));
            views.setTextViewText(R.id.l3tv3, "" + schedule.getTitle());
            views.setTextViewText(R.id.l3tvTime3, "" + schedule.getTime());
        }

        // With exactly four entries, row 4 shows the fourth schedule. Its tag, icon and time views
        // are made visible, and its text color is set explicitly because the summary case below
        // recolors the same view.
        if (size == 4) {
            ScheduleAntEntity schedule = lstSchedules.get(3);
            views.setViewVisibility(R.id.lc4, View.VISIBLE);
            views.setViewVisibility(R.id.l4imgtag4, View.VISIBLE);
            views.setViewVisibility(R.id.l4img4, View.VISIBLE);
            views.setViewVisibility(R.id.l4tvTime4, View.VISIBLE);

            WidgetJumpEntity entity = new WidgetJumpEntity(schedule.getUrl(), schedule.getTitle());
            views.setOnClickPendingIntent(R.id.lc4, getWidgetJumpActivityPendingIntent(context,"web_action",GsonUtil.toJsonString(entity)));
            views.setTextViewText(R.id.l4tvTime4, "" + schedule.getTime());
            views.setTextViewText(R.id.l4tv4, "" + schedule.getTitle());
            views.setTextColor(R.id.l4tv4, Color.parseColor("#353535")) ;
        }

        // With more than four entries, row 4 becomes a summary line. For example, 7 entries show
        // "还有4个日程", because three rows are already used (7 - 3 = 4). Its click keeps the list
        // jump, if baseListUrl was set.
        if (size > 4) {
            views.setViewVisibility(R.id.lc4, View.VISIBLE);
            views.setViewVisibility(R.id.l4imgtag4, View.INVISIBLE);
            views.setViewVisibility(R.id.l4img4, View.INVISIBLE);
            views.setViewVisibility(R.id.l4tvTime4, View.INVISIBLE);
            views.setTextViewText(R.id.l4tv4, "还有" + (size - 3) + "个日程");

            views.setTextColor(R.id.l4tv4,  Color.parseColor("#3968FF")) ;
        }

        updateAppWidget(context, views);
    }

    /**
     * Updating by ComponentName applies the same views to every placed instance of ScheduleWidget
     * at once.
     */
    private static void updateAppWidget(Context context, RemoteViews views) {
        ComponentName thisWidget = new ComponentName(context, ScheduleWidget.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(thisWidget, views);
    }

    /**
     * 设置控件点击事件
     */
    private static PendingIntent getRefreshPendingIntent(Context context, int buttonId) {
        // The ids are the placed instances when this intent is built. ScheduleWidget receives them
        // as EXTRA_APPWIDGET_IDS.
        int[] ids = getAppWidgetIds(context);
        Intent intent = new Intent("android.appwidget.action.UPDATE_SCHEDULE_WIDGET");
        intent.setClass(context,ScheduleWidget.class);
        intent.addCategory(Intent.CATEGORY_ALTERNATIVE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        // The data URI takes part in Intent matching, together with the random request code, when
        // the system looks up an existing PendingIntent.
        intent.setData(Uri.parse("custom:" + buttonId));

        PendingIntent pi;
        // FLAG_IMMUTABLE exists from API 23. Android 12 and later require every PendingIntent to
        // declare whether it is mutable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            pi = PendingIntent.getBroadcast(context, generateUniqueInt(), intent,PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pi = PendingIntent.getBroadcast(context, generateUniqueInt(), intent,PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pi;
    }

    /**
     * Returns the ids of every placed ScheduleWidget instance. Callers treat null or empty as no
     * widget on screen.
     */
    private static int[] getAppWidgetIds(Context context) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, ScheduleWidget.class);
        int[] ids = widgetManager.getAppWidgetIds(componentName);
        return ids;
    }

    /**
     * In this class splashAction is "web_action" or "login_action". The data extra is added only
     * for non-empty JSON, so login jumps carry none.
     */
    public static PendingIntent getWidgetJumpActivityPendingIntent(Context context, String splashAction,String entityJson) {
        //打开应用
        Intent showIntent = new Intent(context, WidgetJumpActivity.class);
        showIntent.addCategory(Intent.CATEGORY_ALTERNATIVE);
        showIntent.putExtra(WidgetJumpActivity.PAGE_TYPE_KEY,splashAction);
        if(!TextUtils.isEmpty(entityJson)) {
            showIntent.putExtra(WidgetJumpActivity.PAGE_DATA_KEY, entityJson);
        }
        PendingIntent pi = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            pi = PendingIntent.getActivity(context, generateUniqueInt(), showIntent,PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pi = PendingIntent.getActivity(context, generateUniqueInt(), showIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pi;
    }

    /**
     * UUID自动生成不重复的整数
     */

    public static int generateUniqueInt() {
        UUID randomUUID = UUID.randomUUID();
        // XORs the UUID's two 64-bit halves and keeps the low 32 bits, so the result is a random
        // int, possibly negative. Distinct values are likely but not guaranteed.
        return (int) (randomUUID.getMostSignificantBits() ^ randomUUID.getLeastSignificantBits());
    }
}
