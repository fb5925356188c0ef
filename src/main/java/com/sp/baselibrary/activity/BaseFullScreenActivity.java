/*
 * Full-screen, portrait-only base activity that extends FragmentActivity directly. onCreate
 * registers the activity with ActivityManagerUtils, sets up the window, loads the subclass layout
 * from getContentView(), binds views and hides the status and navigation bars. It then calls
 * init() and subscribes to ErrorMessage events from the bus, and onDestroy removes the
 * registration. The toast, loading dialog, snackbar and permission helpers work as in
 * BaseFragment, with this activity as the host.
 */
package com.sp.baselibrary.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.hjq.permissions.XXPermissions;
import com.lidroid.xutils.ViewUtils;
import com.sp.baselibrary.customview.LoadingDialog;
import com.sp.baselibrary.customview.PermissionDialog;
import com.sp.baselibrary.entity.ErrorMessage;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.tools.ActivityManagerUtils;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.PermissionStrUtils;
import com.sp.baselibrary.tools.SnackBarTools;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public abstract class BaseFullScreenActivity extends FragmentActivity {

    /**
     * Assigned just before init(), so it is null for everything earlier in onCreate.
     */
    protected Activity acty ;
    private LoadingDialog loadingDialog ;
    private Toast toast ;

    private Snackbar snackbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added first and removed in onDestroy, so the manager holds this activity for its whole
        // life.
        ActivityManagerUtils.getInstance().addActivity(this);
        // requestWindowFeature must come before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) ;//竖屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(getContentView());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Views are injected by xUtils here and by ButterKnife later, both after setContentView so
        // the layout already exists.
        ViewUtils.inject(this);

        toast = Toast.makeText(this,"",Toast.LENGTH_SHORT) ;

        int uiOptions ;
        // IMMERSIVE_STICKY exists only from KitKat on, so older releases get the same flags
        // without it; with the flag, bars revealed by a swipe hide again by themselves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN ;
        } else {
            uiOptions =     View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN ;
        }

        getWindow().getDecorView().setSystemUiVisibility(uiOptions);

        ButterKnife.bind(this);
        // acty is set before init(), so subclasses can use it there; receiveErrorMessage is called
        // only after init() returns.
        acty = this ;
        init() ;
        receiveErrorMessage();
    }

    protected abstract int getContentView();

    protected abstract void init() ;

    private void receiveErrorMessage() {
        // AutoDispose disposes the subscription at ON_DESTROY, so the bus stops calling into this
        // activity once it is destroyed.
        RxBusUtils.receive(ErrorMessage.class)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ErrorMessage>() {
                    @Override
                    public void onNext( ErrorMessage errorMessage) {
                         if(ActivityManagerUtils.isTopActivity(acty)){

                         }
                    }

                });
    }
    public void showToastShort(String sContent) {
        toast.setText(sContent);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
    public void showToastLong(String sContent) {
        toast.setText(sContent);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * If the activity is finishing, the dialog is still created but not shown.
     */
    public void showLoadingDialog(String message) {
        if(loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if(this.isFinishing())  return ;
        loadingDialog.show(message);
    }

    public void dismissLoadingDialog() {
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Anchored to the window's decor view; a single snackbar is reused, so later calls only change
     * its text and duration, and exceptions are printed rather than thrown.
     */
    public void showSnackbarLong(String msg){
        try {
            if(snackbar == null){
                snackbar = Snackbar.make(getWindow().getDecorView(), msg, BaseTransientBottomBar.LENGTH_LONG);
                View snackbarLayout = snackbar.getView();
                SnackBarTools.setSnackBarStyle(snackbarLayout);
            } else {
                snackbar.setText(msg).setDuration(BaseTransientBottomBar.LENGTH_LONG) ;
            }
            snackbar.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Shares that snackbar, so whichever method is called last decides the duration.
     */
    public void showSnackbarShort(String msg){
        try {
            if(snackbar == null){
                snackbar = Snackbar.make(getWindow().getDecorView(), msg, BaseTransientBottomBar.LENGTH_SHORT);
                View snackbarLayout = snackbar.getView();
                SnackBarTools.setSnackBarStyle(snackbarLayout);
            } else {
                snackbar.setText(msg).setDuration(BaseTransientBottomBar.LENGTH_SHORT) ;
            }

            snackbar.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * If any permission is missing, PermissionDialog is shown first and only agree() continues to
     * PermissionStrUtils.with; if all are granted, the call goes there directly.
     */
    public void checkPermission(final CheckPermListener listener ,  final int resString, final String... mPerms){
        ///权限提醒
        final List<String> permissionEntity = PermissionStrUtils.getPermissionEntity(mPerms);
        //权限列表申请
        boolean isGranted = XXPermissions.isGranted(BaseFullScreenActivity.this, mPerms);
        // acty is null only if this runs before onCreate assigns it.
        if(acty == null)     acty = this ;
        final XXPermissions xxPermissions = XXPermissions
                .with(this);
        if(!isGranted){
            PermissionDialog.getInstance(acty).show(permissionEntity, new PermissionDialog.OnPermissionDialogListener() {
                @Override
                public void agree() {
                    //申请弹窗
                    PermissionStrUtils.with(acty, xxPermissions,listener,resString,mPerms);
                }

                @Override
                public void disagree() {

                }
            });
        }else {
            //申请弹窗
            PermissionStrUtils.with(acty, xxPermissions,listener,resString,mPerms);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, so the analytics session follows the time this activity is in the
        // foreground.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManagerUtils.getInstance().removeActivity(this);
    }


}
