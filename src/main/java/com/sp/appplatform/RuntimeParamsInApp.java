/*
 * Static holder for process-wide values shared across screens: check-in end time, first-show flag,
 * IM connection flag, menu list and the app number entity. The app number entity's setter also
 * refreshes the app badge count.
 */
package com.sp.appplatform;

import com.sp.appplatform.entity.AppNumberEntity;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.entity.AppPlatformMenuEntity;
import com.sp.baselibrary.entity.ToDoEntity;
import com.sp.baselibrary.tools.badger.BadgeUtil;

import java.util.List;

public class RuntimeParamsInApp {
    //打卡时间
    private static int checkInEndTime;

    //首次启动显示提示
    private static boolean firstShow = true;

    //IM是否已经连接
    private static boolean imConnected = false;

    private static List<AppPlatformMenuEntity> lstMenus;

    /**
     * Starts as an empty entity, so getAppNumberEntity does not return null before the first set.
     */
    private static AppNumberEntity appNumberEntity = new AppNumberEntity();

    public static AppNumberEntity getAppNumberEntity() {
        return appNumberEntity;
    }

    public static void setAppNumberEntity(AppNumberEntity appNumberEntity) {
        RuntimeParamsInApp.appNumberEntity = appNumberEntity;

        //根据未读数更新
        ToDoEntity toDoEntity = RuntimeParams.getToDoEntity();
        int allCount = 0;
        if (null != toDoEntity) {
            allCount = toDoEntity.getUnreadMailCount() + toDoEntity.
                    getUnreadShareCount() + toDoEntity.getWaitFlowCount()
                    + RuntimeParams.getAllMenuCount();
        } else {
            allCount = RuntimeParams.getAllMenuCount();
        }

        // The same total is passed for both count arguments.
        BadgeUtil.sendBadgeNotification(null, 0,
                RuntimeParams.getAppContext(), allCount, allCount);
    }

    public static int getCheckInEndTime() {
        return checkInEndTime;
    }

    public static void setCheckInEndTime(int checkInEndTime) {
        RuntimeParamsInApp.checkInEndTime = checkInEndTime;
    }

    public static boolean isImConnected() {
        return imConnected;
    }

    public static void setImConnected(boolean imConnected) {
        RuntimeParamsInApp.imConnected = imConnected;
    }

    public static List<AppPlatformMenuEntity> getLstMenus() {
        return lstMenus;
    }

    public static void setLstMenus(List<AppPlatformMenuEntity> lstMenus) {
        RuntimeParamsInApp.lstMenus = lstMenus;
    }

    public static boolean isFirstShow() {
        return firstShow;
    }

    public static void setFirstShow(boolean firstShow) {
        RuntimeParamsInApp.firstShow = firstShow;
    }
}
