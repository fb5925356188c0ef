/*
 * Routes app logging to the Xlog file appender, or to LogUtils output when
 * RuntimeParams.isNoRecordedLog() is true. initXlog must run first: it stores the context,
 * installs the crash handler, opens Xlog in a per-day folder with a per-process file name, and
 * makes Xlog the Log implementation. The static level wrappers default the tag and go through
 * log(), while logWriteFile writes at error level under a fixed tag. appenderClose ends file
 * logging.
 */
package com.sp.baselibrary.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.RuntimeParams;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class XlogUtils {

    private static final String private_key = "YOUR_XLOG_PRIVATE_KEY";

    /**
     * Key passed to Xlog.open when the appender is opened.
     */
    private static final String pub_key = "bf7e34a5aaff6de3c38e3438bce620bf4ffc94cc95f311d7e311e1c395bbc565ee56ddade3a4708940e613d50615beb2573ee90ffd0c4154ebb37c32c4a37f82";

    private static final int FILE_SIZE = 10;

    private static final String logPackageName = "spLog";

    /**
     * Tag used for every Xlog file entry, whatever tag the caller passed.
     */
    private static String addTag="--vj--";
    /**
     * Set by initXlog; getLogPath and getLogFileName read it, so initXlog must run before them.
     */
    private static Context context;

    private static final String TAG = "XlogUtils";

    static XlogUtils xlogUtils;

    public static XlogUtils getInstance(){
        if(xlogUtils==null){
            xlogUtils=new XlogUtils();
        }
        return xlogUtils;
    }




    /**
     * 初始化日志
     *
     * @param context
     */
    public void initXlog(Context context) {
        XlogUtils.context = context;

        //崩溃日志监控
        XlogCrashHandler crashHandler = XlogCrashHandler.getInstance();
        crashHandler.init(context);

        String absolutePath = getLogPath();
        String name = getLogFileName();
        final Xlog xlog = new Xlog();
        Xlog.open(true, 0, 0, "", absolutePath, name, pub_key);
        xlog.setConsoleLogOpen(0, true);
        long logSize=10;
        // 10 × 1024 × 1024 = 10,485,760 bytes, so each log file is capped at 10 MB.
        logSize*=1024*1024;//单位为字节
        xlog.setMaxFileSize(0, logSize);// 设置日志文件大小
        Log.setLogImp(xlog);
        Log.setConsoleLogOpen(true);// 允许打印控制台

        Log.d(TAG, "日志存放地址：" + absolutePath + "/" + name +"_yyyyMMdd"+ ".xlog");// 进行日志记录。
    }


    /**
     * Level chosen by each public wrapper; log() maps it to a LogUtils call, and ignores it when
     * writing to file.
     */
    enum LogTyoe{
        F,E,W,I,D,V,LOG_ERROR,LOG_W;
    }

    /**
     * Each wrapper replaces a null or empty tag with TAG before passing its own level to log().
     */
    public static void f(String tag, String message) {
        tag = TextUtils.isEmpty(tag) ? TAG : tag;
        log(tag,message,null, LogTyoe.F);
    }

    public static void e(String tag, String message) {
        tag = TextUtils.isEmpty(tag) ? TAG : tag;
        log(tag,message,null, LogTyoe.E);
    }

    public static void w(String tag, String message) {
        tag = TextUtils.isEmpty(tag) ? TAG : tag;
        log(tag,message,null, LogTyoe.W);
    }

    public static void i(String tag, String message) {
        tag = TextUtils.isEmpty(tag) ? TAG : tag;
        log(tag,message,null, LogTyoe.I);
    }

    public static void d(String tag, String message) {
        tag = TextUtils.isEmpty(tag) ? TAG : tag;
        log(tag,message,null, LogTyoe.D);
    }

    public static void v(String tag, String message) {
        tag = TextUtils.isEmpty(tag) ? TAG : tag;
        log(tag,message,null, LogTyoe.V);
    }

    public static void logError(String tag, String message, Throwable e) {
        tag = TextUtils.isEmpty(tag) ? TAG : tag;
        log(tag,message,e, LogTyoe.LOG_ERROR);
    }

    public static void logW(String tag, String message, Throwable e) {
        tag = TextUtils.isEmpty(tag) ? TAG : tag;
        log(tag,message,e, LogTyoe.LOG_W);
    }

    /**
     * 日志打印
     * @param message 日志信息
     */
    public static void logWriteFile(String message) {
        // When isNoRecordedLog is true, the message goes through log() with level E; otherwise it
        // is written to Xlog at error level under addTag.
        if(RuntimeParams.isNoRecordedLog()){
            log(addTag,message,null,LogTyoe.E);
        }else{
            Log.e(addTag, message);
        }

    }


    /**
     * 日志打印
     * @param message 日志信息
     * @param e 异常信息
     */
    public static void logWriteFile(String message,Throwable e) {
        if(RuntimeParams.isNoRecordedLog()){
            log(addTag,message,e,LogTyoe.LOG_ERROR);
        }else{
            if(e!=null){
                try {
                    // printErrStackTrace records the message with the throwable's stack; if that
                    // call throws, the message and throwable are logged with Log.e instead.
                    Log.printErrStackTrace(addTag, e, message);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Log.e(addTag, message,e);
                }
            }else{
                Log.e(addTag, message);
            }
        }

    }

    /**
     * 日志打印
     * @param tag 日志tag
     * @param message 日志信息
     */
    private static void log(String tag, String message,Throwable e,LogTyoe type) {
        // showMsg already starts with the tag, and the LogUtils branch adds it again: tag A with
        // message m prints as A:A:m there, while the Xlog branch writes A:m under addTag.
        String showMsg = tag + ":" + message;
        if(RuntimeParams.isNoRecordedLog()){
            // F has no LogUtils counterpart and prints at verbose; LOG_W goes to wtf; only
            // LOG_ERROR and LOG_W pass the throwable on.
            switch (type) {
                case F:
                    LogUtils.v(tag + ":" + showMsg);
                    break;
                case E:
                    LogUtils.e(tag + ":" + showMsg);
                    break;
                case W:
                    LogUtils.w(tag + ":" + showMsg);
                    break;
                case I:
                    LogUtils.i(tag + ":" + showMsg);
                    break;
                case D:
                    LogUtils.d(tag + ":" + showMsg);
                    break;
                case V:
                    LogUtils.v(tag + ":" + showMsg);
                    break;
                case LOG_ERROR:
                    LogUtils.e(tag + ":" + showMsg,e);
                    break;
                case LOG_W:
                    LogUtils.wtf(tag + ":" + showMsg,e);
                    break;
            }
        }else{
            // The Xlog branch does not use the level: entries are written at verbose, with the
            // throwable's stack when one is given.
            if(e!=null){
                try {
                    Log.printErrStackTrace(addTag, e, showMsg);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Log.v(addTag, showMsg,e);
                }
            }else{
                Log.v(addTag, showMsg);
            }
        }

    }



    /**
     * 获取日志存储路径
     *
     * @return /data/data/包名/log/yyyyMMdd
     */
    private static String getLogPath() {
        // Parent of the files directory, plus /log/ and the current yyyyMMdd. It is computed once
        // in initXlog, so the folder is the one for the day logging was opened.
        File fileDir = context.getFilesDir().getParentFile();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String date = formatter.format(curDate);
        return fileDir + "/log" + "/" + date;
    }

    private static String getLogFileName() {
        int currentPid = Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String appName = null;
        // Finds this process's name by pid; if none is found, "1" is used, which has no colon and
        // so maps to the plain prefix.
        if (manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : manager.getRunningAppProcesses()) {
                if (appProcess.pid == currentPid) { //找到当前进程名
                    appName = appProcess.processName;
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(appName)) {
            appName = "1";
        }

        // A process named pkg:remote gives spLog_remote, while the main process pkg gives spLog,
        // so a secondary process writes to its own file.
        int indexOf = appName.indexOf(":");
        //进程名包含“:”说明运行在独立进程中，则把进程名后缀加入到文件名中
        if (indexOf == -1) {//没有冒号
            return logPackageName;
        } else {

            appName = appName.substring(indexOf + 1);
            return logPackageName + "_" + appName;
        }
    }


    /**
     * 关闭Xlog日志写入
     */
    public static void appenderClose(){
        // Closes the appender that initXlog opened.
        Log.appenderClose();
    }
}
