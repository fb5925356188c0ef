/*
 * Turns on activity embedding (side-by-side panes) for large or foldable screens when the login
 * info's foldable flag is "1", and answers split-state questions for the rest of the app.
 * getInstance refreshes that flag on every call. The rule, closing and query methods return early
 * or return false when the flag is off. addSplitPairRule registers two rules: a pair rule that
 * lets the main screens sit beside other activities, and a rule that forces the listed pages to
 * full width. unregisterRule removes them and resets the singleton. openSplitScreen listens once
 * for window layout info and posts a SplitScreenMode event on the RxBus that says whether the
 * screen counts as full screen.
 */
package com.sp.baselibrary.tools;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.util.LayoutDirection;

import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.window.embedding.ActivityFilter;
import androidx.window.embedding.ActivityRule;
import androidx.window.embedding.EmbeddingRule;
import androidx.window.embedding.SplitController;
import androidx.window.embedding.SplitPairFilter;
import androidx.window.embedding.SplitPairRule;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.embedding.SplitRule;
import androidx.window.java.layout.WindowInfoTrackerCallbackAdapter;
import androidx.window.layout.DisplayFeature;
import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowLayoutInfo;

import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PicturePlayAudioActivity;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseTXWebActivity;
import com.sp.baselibrary.activity.DBSourceListActivity;
import com.sp.baselibrary.activity.FilePreviewActivity;
import com.sp.baselibrary.activity.FlowListActivity;
import com.sp.baselibrary.activity.LoginActivity;
import com.sp.baselibrary.activity.PlaceholderActivity;
import com.sp.baselibrary.activity.QrOcrActivity;
import com.sp.baselibrary.activity.ServerActivity;
import com.sp.baselibrary.activity.SplitScreenBaseTXWebActivity;
import com.sp.baselibrary.activity.report.BaseFragmentSingleReportActivity;
import com.sp.baselibrary.customview.ImagesViewPagerActivity;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.baselibrary.entity.SplitScreenMode;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SplitScreenModelUtils {
    public static String DEF_SCREEN_SETTING_TAG="defScreenSettingTag";
    static String TAG = "SplitScreenModelUtils";
    /**
     * Lazily created singleton; unregisterRule sets it back to null, so the next getInstance
     * builds a fresh one.
     */
    static SplitScreenModelUtils instance;
    //是否开始分屏模式;
    private boolean isStartSplitScreenMode=false;

    private SplitScreenModelUtils(boolean isStartSplitScreenMode){
        this.isStartSplitScreenMode=isStartSplitScreenMode;//是否开始分屏模式;
    }

    /**
     * Reads the foldable flag from the current login info each time: a null login info, an empty
     * flag or any value other than "1" turns the mode off.
     */
    public static SplitScreenModelUtils getInstance(){
        LoginInfoEntity loginInfoEntity = RuntimeParams.getLoginInfoEntity();
        //是否开始分屏模式,由登录信息中的配置决定
        boolean isStartSplitScreenMode=false;
        if(loginInfoEntity!=null && !StringUtils.isEmpty(loginInfoEntity.getFoldable()) && loginInfoEntity.getFoldable().equals("1")){
            isStartSplitScreenMode=true;
        }

        if(instance==null){
            instance=new SplitScreenModelUtils(isStartSplitScreenMode);
        }
        // Runs even for an existing instance, so a later login with a different setting takes
        // effect without recreating the object.
        SplitScreenModelUtils.instance.setStartSplitScreenMode(isStartSplitScreenMode);
        return instance;
    }

    public void setStartSplitScreenMode(boolean startSplitScreenMode) {
        isStartSplitScreenMode = startSplitScreenMode;
    }

    /**
     * 设置分屏规则
     */
    public void addSplitPairRule() {
        //////////////////////////分屏适配//////////////////////////
        if(!isStartSplitScreenMode){//是否开始分屏模式
            return;
        }
        Context applicationContext= RuntimeParams.getAppContext();
        int minWidthDp = 600; // 最小宽度
        int mixHeightDp=600;//最小高度
        // Both limits start as 600 dp and pass through CommonTools.dip2px, so despite their names
        // they hold converted sizes when handed to the builders; a split forms only when the
        // window meets both minimums.
        minWidthDp=CommonTools.dip2px(applicationContext,minWidthDp);
        mixHeightDp=CommonTools.dip2px(applicationContext,mixHeightDp);
        // 创建规则
        Set<SplitPairFilter> splitPairFilters = new HashSet<>();

        // Each filter pairs a primary activity with a secondary one; "*" as the secondary class
        // name matches any activity, so MainActivityV2 or FlowListActivity launching anything may
        // open it beside itself.
        splitPairFilters.add(new SplitPairFilter(
                new ComponentName(applicationContext, "com.sp.appplatform.activity.main.MainActivityV2"),
                new ComponentName(applicationContext, "com.sp.appplatform.activity.work.AppCenterActivity"),
                null));

        splitPairFilters.add(new SplitPairFilter(
                new ComponentName(applicationContext,"com.sp.appplatform.activity.main.MainActivityV2"),
                new ComponentName(applicationContext, "*"),
                null));

        splitPairFilters.add(new SplitPairFilter(
                new ComponentName(applicationContext,FlowListActivity.class),
                new ComponentName(applicationContext, "*"),
                null));

        splitPairFilters.add(new SplitPairFilter(
                new ComponentName(applicationContext,"com.sp.appplatform.activity.main.MainActivityV2"),
                new ComponentName(applicationContext, "*"),
                null));



        // setClearTop(true) clears the existing secondary container when a new pair with the same
        // primary forms; both panes get half the width.
        SplitPairRule.Builder splitPairRuleBuilder = new SplitPairRule.Builder(
                splitPairFilters,
                minWidthDp,
                mixHeightDp).setClearTop(true).setSplitRatio(0.50f);


        Set<ActivityFilter> placeholderFilters = new HashSet<>();
        placeholderFilters.add(new ActivityFilter(
                new ComponentName(applicationContext, "com.sp.appplatform.activity.main.MainActivityV2"), // Main Activity
                null));

        Intent placeholderIntent = new Intent(applicationContext, PlaceholderActivity.class);
        placeholderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The placeholder fills the secondary pane beside MainActivityV2; FINISH_NEVER keeps the
        // main screen alive when the placeholder finishes, and setSticky(false) lets the
        // placeholder finish when the window becomes too small to split.
        SplitPlaceholderRule.Builder placeholderRuleBuilder = new SplitPlaceholderRule.Builder(
                placeholderFilters,
                placeholderIntent,
                minWidthDp,
                mixHeightDp)
                .setSplitRatio(0.50f)
                .setLayoutDir(LayoutDirection.LOCALE)
                .setFinishPrimaryWithSecondary(SplitRule.FINISH_NEVER)
                .setSticky(false);

        // 以下页面始终全屏显示
        Set<ActivityFilter> activityFilters = new HashSet<>();
        activityFilters.add(new ActivityFilter(
                new ComponentName(applicationContext, "com.sp.appplatform.activity.NewLoginActivity"),
                null));

        activityFilters.add(new ActivityFilter(
                new ComponentName(applicationContext,LoginActivity.class),
                null));

        activityFilters.add(new ActivityFilter(
                new ComponentName(applicationContext, ServerActivity.class),
                null));
        activityFilters.add(new ActivityFilter(
                new ComponentName(applicationContext, DBSourceListActivity.class),
                null));

        activityFilters.add(new ActivityFilter(
                new ComponentName(applicationContext, BaseTXWebActivity.class),
                null));

        activityFilters.add(new ActivityFilter(
                new ComponentName(applicationContext, SplitScreenBaseTXWebActivity.class),
                null));

        activityFilters.add(new ActivityFilter(
                new ComponentName(applicationContext, QrOcrActivity.class),
                null));

        activityFilters.add(new ActivityFilter(
                new ComponentName(applicationContext, FilePreviewActivity.class),
                null));


        activityFilters.add(new ActivityFilter(
                new ComponentName(applicationContext, ImagesViewPagerActivity.class),
                null));


        activityFilters.add(new ActivityFilter(
                new ComponentName(applicationContext, PictureExternalPreviewActivity.class),
                null));

        activityFilters.add(new ActivityFilter(
                new ComponentName(applicationContext, PicturePlayAudioActivity.class),
                null));

        activityFilters.add(new ActivityFilter(
                new ComponentName(applicationContext, PictureVideoPlayActivity.class),
                null));

        activityFilters.add(new ActivityFilter(
                new ComponentName(applicationContext, BaseFragmentSingleReportActivity.class),
                null));


        // setAlwaysExpand(true) makes every matched activity fill the whole task window instead of
        // sharing it with another pane.
        ActivityRule.Builder activityRuleBuilder = new ActivityRule.Builder(activityFilters).setAlwaysExpand(true);


        // 注册分屏规则
        SplitController sc = SplitController.Companion.getInstance();
        // Rules go into the process-wide SplitController; unregisterRule is the counterpart that
        // removes them.
        sc.registerRule(splitPairRuleBuilder.build());
        sc.registerRule(activityRuleBuilder.build());
        //////////////////////////分屏适配//////////////////////////
    }


    /**
     * 取消分屏注册
     */
    public void unregisterRule(){
        if(!isStartSplitScreenMode){//是否开始分屏模式
            return;
        }
        SplitController sc = SplitController.Companion.getInstance();
        // Unregisters each rule one by one and then calls clearRegisteredRules. Nulling instance
        // makes the next getInstance rebuild from the login info.
        Set<EmbeddingRule> splitRules = sc.getSplitRules();
        if (splitRules != null) {
            for (EmbeddingRule r : splitRules) {
                sc.unregisterRule(r);
            }
        }
        sc.clearRegisteredRules();
        SplitScreenModelUtils.instance=null;
    }




    /**
     * 开启分屏注册
     */
    public void openSplitScreen(Activity activity,boolean isControlFullScreenButton){
        //////////////////////////分屏适配//////////////////////////
        LoginInfoEntity loginInfoEntity = RuntimeParams.getLoginInfoEntity();
        // This checks the login info directly instead of isStartSplitScreenMode: it stops only
        // when a login info exists with an empty foldable value, so a null login info or a value
        // like "0" still registers the listener.
        if(loginInfoEntity!=null && StringUtils.isEmpty(loginInfoEntity.getFoldable())){
            return;
        }
        // The listener is set up only on Android 11 (API 30) and above; on older versions no
        // SplitScreenMode event is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInfoTracker tracker = WindowInfoTracker.getOrCreate(activity);
            WindowInfoTrackerCallbackAdapter adapter = new WindowInfoTrackerCallbackAdapter(tracker);
            // The consumer runs on the main thread and removes itself after the first
            // WindowLayoutInfo, so each call posts at most one event.
            adapter.addWindowLayoutInfoListener(
                    activity,
                    ContextCompat.getMainExecutor(activity),
                    getConsumerWindowLayoutInfo(adapter, isControlFullScreenButton)
            );

        }


        //////////////////////////分屏适配//////////////////////////
    }

    /**
     * 关闭分屏页面,保留当前activity
     */
    public void closeSplitScreen(Activity baseActivity){
        if(!isStartSplitScreenMode){//是否开始分屏模式
            return;
        }
        // Compares exact runtime classes: every activity tracked by ActivityManagerUtils whose
        // class differs is finished, while other instances of the same class stay open.
        Class<?> activityInstance=baseActivity.getClass();
        for(Activity activity:ActivityManagerUtils.getInstance().getActivities()){
            if(activity.getClass()!=activityInstance){
                activity.finish();
            }
        }
    }

    /**
     * 支持分屏且当前页面未嵌入分屏时，打开占位页面
     */
    public void openPlaceholderActivity(Activity baseActivity){
        if(!isStartSplitScreenMode){//是否开始分屏模式
            return;
        }

        // The placeholder starts only when the mode is on, the device reports split support, and
        // the given activity is not already shown inside a split.
        boolean isSplitSupported=isSplitSupported();
        boolean isActivityEmbedded=isActivityEmbedded(baseActivity);
        if(isSplitSupported){
            if(!isActivityEmbedded){
                baseActivity.startActivity(new Intent(baseActivity, PlaceholderActivity.class));
            }
        }
    }

    private Consumer<WindowLayoutInfo> getConsumerWindowLayoutInfo(WindowInfoTrackerCallbackAdapter tracker,boolean isControlFullScreenButton) {
        return new Consumer<WindowLayoutInfo>() {
            @Override
            public void accept(WindowLayoutInfo windowLayoutInfo) {
                // Keeps only folding features; other DisplayFeature types are ignored.
                List<FoldingFeature> folds = new ArrayList<>();

                for (DisplayFeature displayFeature : windowLayoutInfo.getDisplayFeatures()) {
                    if (displayFeature instanceof FoldingFeature) {
                        folds.add((FoldingFeature) displayFeature);
                    }
                }

                boolean fullscreen=false;
                // fullscreen is true only when a fold exists and the first one is not HALF_OPENED.
                // For example, one FLAT fold yields true, a half-opened fold yields false, and a
                // window with no fold features yields false.
                if(folds.size()>0 && !folds.get(0).getState().equals(FoldingFeature.State.HALF_OPENED)){
                    fullscreen=true;
                }
                // With the mode off, the second SplitScreenMode argument is forced to true, so the
                // caller's isControlFullScreenButton matters only when splitting is enabled.
                if(!isStartSplitScreenMode){//是否开始分屏模式
                    RxBusUtils.post(new SplitScreenMode(fullscreen,true));
                }else{
                    RxBusUtils.post(new SplitScreenMode(fullscreen,isControlFullScreenButton));
                }
                // 只处理一次，收到后移除监听
                tracker.removeWindowLayoutInfoListener(this);

            }
        };
    }


    public boolean isActivityEmbedded(Activity activity){
        if(!isStartSplitScreenMode){//是否开始分屏模式
            return false;
        }
        // While the mode is off, callers get false instead of the library's answer.
        return SplitController.getInstance().isActivityEmbedded(activity);
    }

    public boolean isSplitSupported(){
        if(!isStartSplitScreenMode){//是否开始分屏模式
            return false;
        }
        return SplitController.getInstance().isSplitSupported();
    }
    /**
     * Asks SplitController directly, whatever the login flag says, for callers that need the
     * device capability itself.
     */
    public boolean isSplitSupportedSys(){
        return SplitController.getInstance().isSplitSupported();
    }
    public boolean isStartSplitScreenMode(){
        return isStartSplitScreenMode;
    }


    /**
     * 判断手机是否处于魔法窗口
     * @param activity
     * @return
     */
    public static boolean isInMagicWindow(Activity activity) {
        // Detects vendor multi-window modes by searching the text of the current Configuration for
        // three marker strings; a match on any one of them returns true.
        Configuration configuration = activity.getResources().getConfiguration();
        String str = configuration.toString();
        boolean isHuaWeiMagicWindow = str.contains("hw-magic-windows");
        boolean isAtauonMagicWindow = str.contains("multi-landscape");
        boolean isMiuiMagicWindow = str.contains("miui-magic-windows");

        return isHuaWeiMagicWindow || isAtauonMagicWindow || isMiuiMagicWindow;
    }

}
