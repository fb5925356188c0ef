/*
 * Receives home-screen widget events and hands the work to UpdataScheduleWidgetData. Enabling or
 * disabling the widget starts or stops its service. Each update rebuilds the remote views and
 * requests data, and the custom refresh action or a screen-on broadcast requests data again.
 */
package com.sp.baselibrary.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.sp.baselibrary.widget.updataData.UpdataScheduleWidgetData;

/**
 * 桌面日程小组件：放置后启动定时刷新服务，收到刷新广播(点击刷新、数据变化)或亮屏时重新拉取日程
 */
public class ScheduleWidget extends AppWidgetProvider {

    /**
     * A refresh broadcast must carry exactly this action string for the branch in onReceive to
     * run.
     */
    public static final String ACTION_UPDATE_SCHEDULE_WIDGET = "android.appwidget.action.UPDATE_SCHEDULE_WIDGET";

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive runs first, so the standard widget actions still reach onUpdate,
        // onEnabled and onDisabled.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (ACTION_UPDATE_SCHEDULE_WIDGET.equals(action) || Intent.ACTION_SCREEN_ON.equals(action)) {
            UpdataScheduleWidgetData.request(context);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        UpdataScheduleWidgetData.initRemoteViews(context);
        UpdataScheduleWidgetData.request(context);
    }

    @Override
    public void onEnabled(Context context) {
        UpdataScheduleWidgetData.startScheduleWidetService(context);
    }

    @Override
    public void onDisabled(Context context) {
        UpdataScheduleWidgetData.stopScheduleWidetService(context);
    }
}
