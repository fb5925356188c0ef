/*
 * Listens on the Rx bus for UploadLogEntity events and, for each event that passes the throttle,
 * collects the xlog files from the log folder beside the files directory and zips them. The zip is
 * uploaded in two requests. uploadLogInfo sends device and user metadata, and when the server
 * answers with result 1 and content, uploadLogFile sends the zip with that content as the record
 * id. A successful file upload clears the crash flag and deletes the zip and old logs, after which
 * xlog is initialised again. The isAll field carries the event's whole-history choice across the
 * map steps, and errors cancel the subscription and subscribe again.
 */
package com.sp.baselibrary;

import android.content.Context;
import android.os.Build;

import com.sp.baselibrary.db.operation.UseractionStatOperation;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.UploadLogEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.rxrelay3.utils.RxJavaUtils;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FileUtils;
import com.sp.baselibrary.tools.XlogUtils;
import com.tencent.mars.xlog.utils.ZipHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ReceiveUploadLog {

    final String TAG = "ReceiveUseractionStat：";

    /**
     * Created on the first call to getInstance.
     */
    static ReceiveUploadLog instance;//单例

    private static final int UPLOAD_INTERVAL_TIME = 60 * 60;
    private static final int RECEIVING_PROCESSING_TIME = 1;

    UseractionStatOperation useractionStatOperation;//本地数据库操作

    private ReceiveUploadLog() {
    }

    /**
     * 获取实例
     * @return 实例
     */
    public static ReceiveUploadLog getInstance() {
        if (instance == null) {
            instance = new ReceiveUploadLog();
        }
        return instance;
    }

    /**
     * Subscription handle captured in doOnSubscribe; cancel disposes it, and handleError does that
     * before subscribing again.
     */
    Disposable disposable;

  /**
   * Shared by the pipeline steps and onFinish: set from the event in the first map, read to choose
   * the file date argument and the zip name, and reset to false in onFinish.
   */
  boolean isAll = false;
    /**
     * 接收日志上传事件，打包并上传日志
     */
    public void receiveUseractionStat(Context context) {

        // Bus events pass through RxJavaUtils.throttleLastEvents with 1000 as its window argument;
        // each event that gets through produces one packaging attempt.
        RxJavaUtils.throttleLastEvents(RxBusUtils.receive(UploadLogEntity.class),1000)
                .doOnSubscribe(disposable -> ReceiveUploadLog.this.disposable = disposable)
                .map(entity -> {
                    isAll=entity.isAll();
                    // The log folder is <parent of filesDir>/log, inside the app's data directory
                    // next to files.
                    return context.getFilesDir().getParentFile()+"/log";
                }).map(new Function<String, List<File>>() {
            @Override
            public List<File> apply(String s) throws Exception {
                File sFile = new File(s);
                String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
                // ZipHelper.getAllFiles gets today's yyyyMMdd date normally, or a fixed early date
                // when isAll is set, as its date argument.
                return    ZipHelper.getAllFiles(sFile,isAll?"20211101":date);
            }
        }).map(new Function<List<File>, String>() {
            @Override
            public String apply(List<File> files) throws Exception {
                // An empty list yields an empty path, which onNext skips.
                if(files.size()>0){
                    File fileDir = context.getFilesDir().getParentFile()  ;
                    Calendar calendar = Calendar.getInstance();
                    // Without isAll the zip is named after yesterday, with isAll after today; run
                    // on day D, that gives log_<D-1>.zip or log_<D>.zip.
                    if(!isAll){
                        calendar.add(Calendar.DATE, -1);//前一天
                    }
                    Date time = calendar.getTime();
                    String date = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(time);
                    // The zip is written in the data directory outside the log folder, so
                    // deleteAllFile removes it on its own before cleaning the folder.
                    ZipHelper.zipFolder(files,fileDir+"/log_"+date+".zip");
                    return fileDir+"/log_"+date+".zip";
                }else{
                    return "";
                }

            }
        }).subscribe(new ApiObserver<String>() {

            @Override
            public void onNext(String zipFiles) {
                if(!StringUtils.isEmpty(zipFiles)){
                    try {
                        // java.time is available only from API 26, so older devices skip this date
                        // check and always upload.
                        if (Build.VERSION.SDK_INT >= 26) {
                            LocalDate d2 = LocalDate.parse("2024-09-12", DateTimeFormatter.ISO_DATE);
                            LocalDate today = LocalDate.now();
                            // Before a fixed cutoff date the logs are deleted instead of uploaded,
                            // and onNext returns.
                            if (today.isBefore(d2)) {
                                deleteAllFile(zipFiles);
                                return;
                            }
                        }
                    }catch (Exception e){
                        // A failure in the date check is printed and the upload still goes ahead.
                        e.printStackTrace();
                    }
                    uploadLogInfo(zipFiles);
                }

            }

            @Override
            protected boolean handleError(AppException e) {
                //失败时取消并重新订阅
                ReceiveUploadLog.this.cancel();
                // Subscribing again registers a fresh bus listener, so later UploadLogEntity
                // events are still handled after a failure.
                ReceiveUploadLog.this.receiveUseractionStat(context);
                return false;
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // isAll is reset once the stream finishes.
                isAll=false;
            }
            private void uploadLogInfo(String zipFiles) {
                LoginInfoEntity loginInfoEntity = RuntimeParams.getLoginInfoEntity();
                // The metadata request; its response content becomes the record id that ties the
                // file upload to this entry.
                HashMap map = new HashMap<>();
                map.put("clientVersion",2.0+"");
                map.put("ip", RuntimeParams.getServerIp());
                map.put("port", RuntimeParams.getServerPort()+"");
                if(loginInfoEntity!=null){
                    map.put("userName", loginInfoEntity.getUser()+"");
                    map.put("userId", loginInfoEntity.getUserid()+"");
                    // Falls back to org when the company name is empty.
                    map.put("company",StringUtils.isEmpty(loginInfoEntity.getCompanyName())?
                            loginInfoEntity.getOrg()+"":loginInfoEntity.getCompanyName());
                    map.put("companyId", StringUtils.isEmpty(loginInfoEntity.getProId())?
                            "":loginInfoEntity.getProId());
                }else{
                    // Placeholder values when no login info is present, so the request is still
                    // sent.
                    map.put("userName", "未知用户");
                    map.put("userId", "0");
                    map.put("company", "未知企业");
                    map.put("companyId", "0");
                }
                map.put("logRecordDate", ""+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                map.put("deviceType", "Android");
                // Built as manufacturer#model_androidId.
                map.put("deviceID", Build.MANUFACTURER+"#"+Build.MODEL+"_" +CommonTools.getAndroidId(RuntimeParams.getAppContext()));
                map.put("versionCode", CommonTools.getVersionCode(RuntimeParams.getAppContext())+"");
                map.put("versionName", CommonTools.getVersion(RuntimeParams.getAppContext())+"");
                map.put("dataSource", RuntimeParams.getDataSourceId());
                BaseHttpRequestUtil.uploadLogInfo(map, new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {
                        ResEnv resEnv = (ResEnv) resObj;
                        // Only result 1 with non-null content leads to the file upload; any other
                        // response or failure leaves the zip on disk.
                        if(resEnv!=null && resEnv.getResult()==1){
                            Object content = resEnv.getContent();
                            if(content!=null){
                                uploadLogFile(zipFiles,content.toString());
                            }
                        }
                    }
                }, new BaseHttpRequestUtil.FailCallback() {
                    @Override
                    public void onFail(String msg) {

                    }
                });
            }

            private void uploadLogFile(String zipFiles, String recordid) {
                //开始上传文件
                BaseHttpRequestUtil.uploadLogFile(zipFiles, recordid, new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {
                        ResEnv resEnv = (ResEnv) resObj;
                        if(resEnv!=null &&resEnv.getResult()==1){
                            // After the file is accepted, the crash flag is cleared and the zip
                            // and old logs are removed.
                            RuntimeParams.setCrashInfo(false);
                            deleteAllFile(zipFiles);
                        }
                    }
                }, new BaseHttpRequestUtil.FailCallback() {
                    @Override
                    public void onFail(String msg) {

                    }
                }, new BaseHttpRequestUtil.UploadingCallback() {
                    @Override
                    public void onUploading(long total, long current, boolean isUploading) {

                    }
                });

            }

            private void deleteAllFile(String zipFiles) {
                if(!StringUtils.isEmpty(zipFiles)){
                    FileUtils.deleteFile(zipFiles);
                }
                String log = context.getFilesDir().getParentFile()+"/log";
                deleteDirectory(new File(log));

                // xlog is initialised again because its log folder may have just been removed.
                XlogUtils.getInstance().initXlog(BaseApplication.getInstance());

            }
            /** * 删除指定日志文件夹，排除当天日志文件 */
            public  boolean deleteDirectory(File dir) {
                // A subfolder named with today's yyyyMMdd date is skipped, so the current day's
                // logs survive the cleanup.
                String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
                if (dir.isDirectory()) {
                    String[] children = dir.list();

                    for (int i = 0; i < children.length; i++) {
                        File file = new File(dir, children[i]);
                        if(file.isDirectory() && file.getName().equals(date)){
                            continue;
                        }else {
                            // Recurses into every other child; the first failed deletion ends the
                            // loop and returns false, leaving the remaining children in place.
                            boolean success = deleteDirectory(file);
                            if (!success) {
                                return false;
                            }

                        }

                    }
                }
                // File.delete removes a directory only when it is empty, so the top log folder
                // remains whenever today's folder was kept.
                return dir.delete();
            }
        });
    }

    /**
     * 取消监听
     */
    public void cancel() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
