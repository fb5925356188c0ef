/*
 * Checks a server for a newer app build, asks the user to update, downloads the APK and opens the
 * system installer. checkVersion stores the server's UpdateInfoEntity in myAppVersion and hands it
 * to doUpdate, whose confirm button calls downFile; downFile reads myAppVersion for its file name,
 * so one of those two must run first. downFileBySystem is a second path through DownloadManager:
 * it stores downloadManager, downloadId and apkDownloadCompleteReceiver, and the receiver's
 * completion callback calls update(), which reads all three. Both install paths first check
 * install-unknown-apps permission on Android 8.0+ and show requestPermission's dialog when it is
 * missing.
 */
package com.sp.baselibrary.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.broadcastreceiver.ApkDownloadCompleteReceiver;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.UpdateInfoEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.io.File;
import java.util.List;

public class CheckVersionTools {
    private Context context;
    private UpdateInfoEntity myAppVersion;
    private ProgressDialog pd;//进度条指示器
    private Handler handlerPb;
    private int iFileSize;//文件的长度
    private int iDownLoadFileSize;//已下载的长度
    private String sCurrAppVersionName;
    private int iCurrAppVersionCode;
    private boolean bStop = false;
    /**
     * When false, checkVersion shows no toasts and passes null instead of the context to
     * checkNeedUpdate.
     */
    private boolean bShowToast = false;

    /**
     * Id returned by DownloadManager.enqueue; update() filters its status query on it.
     */
    private long downloadId;
    private DownloadManager downloadManager;
    /**
     * Kept in a field so update() can unregister the same instance once the download finishes.
     */
    private ApkDownloadCompleteReceiver apkDownloadCompleteReceiver;

    /**
     * Reads the running app's version code and name through CommonTools. The no-argument Handler
     * binds to the calling thread's Looper, so this constructor must run on a thread that has one,
     * normally the main thread.
     */
    public CheckVersionTools(Context context, boolean bShowToast) {
        this.context = context;
        this.bShowToast = bShowToast;
        //获取当前版本号
        iCurrAppVersionCode = CommonTools.getVersionCode(context);
        sCurrAppVersionName = CommonTools.getVersion(context);
        handlerPb = new Handler() {
            // 2.重写消息处理函数
            public void handleMessage(android.os.Message msg) {
                // A message is dropped without handling if the thread running the handler has been
                // interrupted.
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                // Message codes: -1 toasts an error text, 0, 1 and 3 refresh the bar from
                // iFileSize and iDownLoadFileSize, 2 closes the dialog and goes on to install.
                switch (msg.what) {
                    case -1:
                        // The error text is read from the message's Bundle under the key "error".
                        String error = msg.getData().getString("error");
                        Toast.makeText(context, error, Toast.LENGTH_LONG).show();
                        break;
                    case 0:
                    case 1:
                        pd.setMax(iFileSize);
                        pd.setProgress(iDownLoadFileSize);
                        // A null format hides the "current/max" number text under the bar.
                        pd.setProgressNumberFormat(null);
                        break;
                    case 2:
                        // 去掉进度条
                        pd.cancel();
                        update();
                        break;
                    case 3:
                        pd.setMax(iFileSize);
                        pd.setProgress(iDownLoadFileSize);
                        pd.setProgressNumberFormat(null);
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    // 通知更新
    public void doUpdate(UpdateInfoEntity UpdateInfoEntity, String token) {
        // Stored so downFile can build its target file name from the version name.
        myAppVersion = UpdateInfoEntity;
        String message = UpdateInfoEntity.getDescription();
        String required = UpdateInfoEntity.getForceUpdate();
        boolean bIgnore = true;
        // Only the exact string "1" forces the update; for example "0", null or "" leave it
        // optional and keep the "下次再说" button.
        if (!TextUtils.isEmpty(required) && required.equals("1")) {
            bIgnore = false;
            message = "App需要立即更新:\r\n\r\n" + message;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("软件更新")
                .setMessage(message).setPositiveButton("更新",
                        (dialog, which) -> {
                            Toast.makeText(context, "开始下载安装包...", Toast.LENGTH_SHORT).show();
                            downFile(UpdateInfoEntity.getUrl(), token);
                        });

        // With a forced update no negative button is added, and because the dialog cannot be
        // cancelled, "更新" is the only way to close it.
        if (bIgnore) {
            builder.setNegativeButton("下次再说", (dialog, which) -> {
            });
        }
        builder.setCancelable(false).show();//不可取消，点击弹出框以外的地方也不会取消弹出框
    }


    public void downFile(String sUrl, String token) {
        // Uses its own local dialog, not the handler's, so progress here comes only from the
        // UploadingCallback below.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("提示");
        progressDialog.setMessage("\n正在下载安装包，请勿退出");
        progressDialog.setMax(100); // 设置进度条的总长度
        progressDialog.setProgress(0); // 设置进度条现在的进度值
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); // 设置进度条的样式
        // Returning true for BACK consumes the key, so the dialog stays while the download runs.
        progressDialog.setOnKeyListener((di, keyCode, e) -> keyCode == KeyEvent.KEYCODE_BACK);//点击返回后不消失
        progressDialog.setCancelable(false);//点击返回后不消失
        progressDialog.create(); // 创建一个对话框但不显示
        progressDialog.show(); // 显示对话框

        // The target is the external storage root plus the version name, with no extension.
        // myAppVersion must already be set here.
        String filePath = Environment.getExternalStorageDirectory() + "/"
                + myAppVersion.getVersionName();
        File f = new File(filePath);
        // An existing file with that name is deleted first; a directory with that name is left as
        // it is.
        if (f.exists()) {
            if (!f.isDirectory())// 不是目录，
            {
                FileTools.deleteFile(f);//先删除同名文件
            }
        }
        // On success the dialog closes and the installer opens on the same path; on failure the
        // dialog only closes and no message is shown.
        BaseHttpRequestUtil.downFile(new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                progressDialog.dismiss(); // 下载完成后关闭对话框
                openFile(context, filePath);
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                progressDialog.dismiss();
            }
        }, new BaseHttpRequestUtil.UploadingCallback() {
            @Override
            public void onUploading(long totalSize, long cacheSize, boolean isUploading) {
                // The bar's max is 100, so byte counts become a percentage; for example 500,000 of
                // 2,000,000 bytes gives 25.
                progressDialog.setProgress(calculatePercentage(totalSize, cacheSize));
            }
        }, sUrl, filePath, token, context);
    }


    public void downFileBySystem(UpdateInfoEntity updateInfoEntity) {
        // Does nothing unless the context is a BaseActivity, since the permission check is a
        // BaseActivity method.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).checkPermission(new CheckPermListener() {
                                                         @Override
                                                         public void superPermission() {
                                                             // Runs only after BaseActivity's permission check
                                                             // passes with the permissions from
                                                             // PermissionStrUtils.rWPermission().
                                                             downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

                                                             DownloadManager.Request request = new DownloadManager.Request(Uri.parse(updateInfoEntity.getUrl()));
                                                             // Saves to Downloads/<package
                                                             // name>/<versionName>.apk in public external
                                                             // storage.
                                                             request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, String.format("/%s/%s.apk", RuntimeParams.getAppContext().getPackageName(), updateInfoEntity.getVersionName()));
                                                             request.setTitle("下载中...");
                                                             // Shows the system notification while downloading
                                                             // and keeps it after completion.
                                                             request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                                             request.setMimeType("application/vnd.android.package-archive");


                                                             downloadId = downloadManager.enqueue(request);

                                                             // The receiver is given downloadId, and its callback
                                                             // runs update() to install the finished file.
                                                             apkDownloadCompleteReceiver = new ApkDownloadCompleteReceiver(downloadId, new ApkDownloadCompleteReceiver.OnApkDownloadCompleteListener() {
                                                                 @Override
                                                                 public void onApkDownloadComplete() {
                                                                     update();
                                                                 }
                                                             });

                                                             // Registered on the context; update() unregisters it
                                                             // after handling the download.
                                                             context.registerReceiver(apkDownloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                                                         }
                                                     },
                    R.string.ask_again, PermissionStrUtils.rWPermission());
        }
    }

    /**
     * Lets background code drive the dialog on the handler's thread; flag takes one of the codes
     * handled in the constructor.
     */
    public void sendMsg(int flag)//线程通知主线程
    {
        // 1.定义Message
        Message msg = new Message();
        // 2.设置消息标识
        msg.what = flag;
        // 3.发送消息到Handler
        handlerPb.sendMessage(msg);
    }

    // 检查更新
    public void checkVersion() {
        // The server is queried by the app_name string resource.
        if (bShowToast) {
            Toast.makeText(context, "正在检查更新...", Toast.LENGTH_SHORT).show();
        }
        BaseHttpRequestUtil.checkNeedUpdate(context.getString(R.string.app_name), new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv resEnv_ = (ResEnv) resObj;
                myAppVersion = (UpdateInfoEntity) resEnv_.getContent();
                // A null content or an empty URL means no update; otherwise the update dialog is
                // shown with an empty token.
                if (myAppVersion == null || TextUtils.isEmpty(myAppVersion.getUrl())) {
                    if (bShowToast) {
                        Toast.makeText(context, "已是最新版本。", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    doUpdate(myAppVersion, "");
                }
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                if (bShowToast) {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            }
        }, bShowToast ? context : null);
    }


    // 提示更新
    public void update() {
        //安装应用需要授权
        boolean haveInstallPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
        // Below Android 8.0 installs need no runtime grant. Without the grant the request dialog
        // is shown and the method returns before the cursor query and before the receiver is
        // unregistered.
        if (!haveInstallPermission) {
            requestPermission();
            return;
        }
        // Depends on downloadId and downloadManager set by downFileBySystem.
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // If no row matches the id, nothing is installed, but the cursor is still closed and the
        // receiver unregistered.
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                //下载完成的.apk文件的存放地址
                String apkPath = "";
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    apkPath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if (apkPath != null) {
                        apkPath = Uri.parse(apkPath).getPath();
                    } else {
                        apkPath = "";
                    }
                } else {
                    apkPath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
                    //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri apkUri = FileProvider.getUriForFile(context, RuntimeParams.getAppContext().getPackageName() + ".fileProvider", new File(apkPath));
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    // Read access to the content URI is granted to every activity that can handle
                    // this install intent.
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        context.grantUriPermission(packageName, apkUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }

                } else {
                    intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
                }
                // Needed because the context may not be an Activity, and starting an activity from
                // a non-Activity context requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            } else {
                // Any status other than successful, pending or failed, removes the entry, which
                // also deletes its downloaded file.
                downloadManager.remove(downloadId);
            }
        }
        cursor.close();

        context.unregisterReceiver(apkDownloadCompleteReceiver);
    }

    /**
     * Called after downFile succeeds; it uses the same permission gate as update() but installs
     * from a plain path.
     */
    public void openFile(Context context, String pathName) {//打开安装文件
        boolean haveInstallPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
        if (!haveInstallPermission) {
            requestPermission();
            return;
        }
        // A null path or a file that does not exist returns silently, without any message to the
        // user.
        if (pathName == null) {
            return;
        }

        File file = new File(pathName);
        if (!file.exists()) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        //判读版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // addFlags keeps any flags already set; the read grant lets the installer open the
            // content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //参数1:上下文，参数2：Provider主机地址，和配置文件中的保持一致，参数3，共享的文件
            Uri apkUri = FileProvider.getUriForFile(context, RuntimeParams.getAppContext().getPackageName() + ".fileProvider", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }


    //获取权限
    public void requestPermission() {
        // "确定" opens the settings screen where the user can allow unknown-app installs; "取消" only
        // closes the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle("请求安装应用权限")
                .setMessage("请打开本应用的允许安装未知应用的权限！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startInstallPermissionSettingActivity(context);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();
    }

    public static void startInstallPermissionSettingActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        // The package: URI points the settings screen at this app.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        //Android8.0及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        } else {
            intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
        }
        ((Activity) context).startActivityForResult(intent, 2023);
    }


    /**
     * The long sizes are widened to float. A zero size returns 0 instead of dividing by zero. The
     * result is capped at 100 and truncated, for example 999 of 1000 gives 99.9 and returns 99.
     */
    private int calculatePercentage(float totalSize, float cacheSize) {
        if (totalSize == 0 || cacheSize == 0) {
            return 0;
        }
        double percentage = (cacheSize / totalSize) * 100;
        if (percentage >= 100) {
            return 100;
        }
        return (int) percentage;
    }
}
