/*
 * Opens a server-hosted document in the IAppOffice engine on behalf of a BaseActivity and tracks
 * the engine's save events. The constructor registers two broadcast receivers on the activity,
 * reads the user name and file URL, and initialises the engine. openFile probes fileUrl on a
 * worker thread and waits for it, stops if the server is unreachable, configures the engine, then
 * starts Mytask to open the file in the background. isConn links the probe to openFile, and
 * GetReceiver sets isSave and isSaveAs from broadcasts. onDestroy must be called to unregister
 * both receivers.
 */
package com.sp.baselibrary.tools;

import android.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;

import cn.norvavio.moffice.client.ActionType;
import cn.norvavio.moffice.client.ViewType;

import com.almetix.iappoffice.IAppOffice;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;

public class AlmeTixTools {

    /**
     * Broadcast action and service names; GetReceiver and ImgPathReceiver compare incoming intent
     * actions against these with equals.
     */
    static String BROADCAST_HOME_DOWN = "com.almetix.iappoffice.home";
    static String BROADCAST_BACK_DOWN = "com.almetix.iappoffice.back";
    static String BROADCAST_FILE_SAVE = "com.almetix.iappoffice.save";
    static String BROADCAST_FILE_CLOSE = "com.almetix.iappoffice.close";
    static String BROADCAST_FILE_SAVEAS = "com.almetix.iappoffice.saveas";
    static String BROADCAST_FILE_SAVE_PIC = "com.almetix.iappoffice.save.pic";
    static String BROADCAST_IMG_PATH = "com.almetix.imgpath";
    static String BROADCAST_SIGN_IMG_PATH = "com.almetix.signimgpath";
    static String BROADCAST_SIGN_CHECKBOX_CHANGED = "com.almetix.signature.checkbox.changed";
    static String BROADCAST_VIS_IMG = "cn.kg.broadcast.visibleimg";
    static String BROADCAST_SIGNATURE_SHOW = "com.almetix.iappoffice.fullsignature.show";
    static String SERVICE_IAPPOFFICE = "com.almetix.iappofficeservice";
    static String SERVICE_IWEBOFFICE = "com.almetix.iappofficeapi";
    /**
     * Being non-null also marks that registerIntentFilters has already run, so a second call
     * registers nothing.
     */
    private GetReceiver getRec;
    static String BROADCAST_NOT_FINDOFF = "com.almetix.notfindoffice";
    static String BROADCAST_CLOSE_WPS = "return_close_wps";
    static String BROADCAST_FILE_SAVEAS_PDF = "com.almetix.file.saveas.end";
    static String BROADCAST_FILE_OPEN_END = "com.almetix.file.open.end";

    private String fileUrl;
    private String userName;
    private boolean isReadOnly;
    /**
     * Set true by a save broadcast and back to false by a close broadcast, so it holds the state
     * from the latest of the two.
     */
    private boolean isSave;
    /**
     * Set true by a save-as broadcast and never reset in this class.
     */
    private boolean isSaveAs;

    private IAppOffice iappoffice;
    private BaseActivity acty;
    private String fileName;

    private ImgPathReceiver imgReceiver;
    /**
     * Written by WebConnRun on the probe thread and read by openFile only after thread.join(), so
     * the read sees the probe's result.
     */
    private boolean isConn;

    /**
     * Registers receivers before the engine exists, then takes the user name and file URL that
     * Mytask later passes to the engine.
     */
    public AlmeTixTools(BaseActivity acty) {
        this.acty = acty;
        registerIntentFilters();
        userName = RuntimeParams.getLoginInfoEntity().getEname();
        fileUrl = BaseHttpRequestUtil.makeAlmeTixFileUrl();
        iappoffice = new IAppOffice(acty);
        iappoffice.setCopyRight("SxD/phFsuhBWZSmMVtSjKZmm/c/3zSMrkV2Bbj5tznSkEVZmTwJv0wwMmH/+p6wLiUHbjadYueX9v51H9GgnjUhmNW1xPkB++KQqSv/VKLDsR8V6RvNmv0xyTLOrQoGzAT81iKFYb1SZ/Zera1cjGwQSq79AcI/N/6DgBIfpnlwiEiP2am/4w4+38lfUELaNFry8HbpbpTqV4sqXN1WpeJ7CHHwcDBnMVj8djMthFaapMFm/i6swvGEQ2JoygFU38558QhLaX/Jr1koWwK15kEmTvMG/nhvTilibTVNrCtS1VzVwUlmsSQF90/OYTdIhuI7ZTJqU764j1aPQnpiJKCoW/T3lHnHSqUG9ekm19Ty6lZhbc0wZsYY7F8fGE4DHZs4YOxNd7fnxKM4Dd4Klf1+OBmeDcECRDSxKMJbBZX2hOjA9xBaBPEEybxot0XBztGIYfNWOY83ltjqKjeToDSIzRqZYYUbAtzuYjy8C+3Ix04ev8Hm/as8N+FyWSdRWDRk0QFLuqgyKytzjbVWa9W3+KjjXk4eWYscdbEPDzss=");
        iappoffice.init();
        //注册接收器
        IntentFilter filter = new IntentFilter();
        // Image-path and signature-show actions go to a separate receiver because handling them
        // needs the initialised engine and userName.
        filter.addAction(BROADCAST_IMG_PATH);
        filter.addAction(BROADCAST_SIGNATURE_SHOW);

        imgReceiver = new ImgPathReceiver();
        acty.registerReceiver(imgReceiver, filter);
    }

    public void openFile(String fileName, String fileId, boolean isReadOnly) {
        this.isReadOnly = isReadOnly;
        this.fileName = fileName;
        // Replaces any listener from an earlier openFile call; the error callback does nothing.
        iappoffice.setOnUpnLoadStateListener(new IAppOffice.OnUpLoadStateListener() {

            @Override
            public void error() {

            }

            @Override
            public void success(String result) {
                // 上传成功后删除本地缓存文件
                String fileStr = Environment.getExternalStorageDirectory().getPath().toString() + "/localfiles/" + fileId + getFileType(result);
                File filea = new File(fileStr);
                if (filea.exists())
                    filea.delete();
            }

        });


        // Checks that the file server answers before asking the engine to open anything.
        try {
            WebConnRun web = new WebConnRun();
            Thread thread = new Thread(web);
            thread.start();

            // Blocks the calling thread until the probe ends; the connect timeout is 5000 ms. An
            // interrupt is swallowed, and isConn keeps whatever value it has.
            thread.join();
        } catch (InterruptedException e) {
        }

        // On failure the user only sees a snackbar, and the engine settings below are not applied.
        if (!isConn) {
            acty.showSnackbarShort("服务器连接失败");
            return;
        }

        // These settings go to the shared engine before Mytask runs, and Mytask adds the per-file
        // settings on its background thread.
        iappoffice.setUseWPSPersonalEdition(true);
        iappoffice.setModuleType("");
        iappoffice.setIsReviseMode(true);
        iappoffice.setUsediWebOffice2015(true);//是否加载WPS2015
        iappoffice.setShowReviewingPaneRightDefault(true);
        iappoffice.setUseMethod2(true);

        iappoffice.setReadOnly(isReadOnly);
        // The empty string arguments are unused: Mytask ignores its str argument and
        // doInBackground ignores params.
        new Mytask(iappoffice, "", fileId).execute("");
    }

    private String getFileType(String fName) {
        int index = fName.lastIndexOf(".");
        if (index < 0)
            return "*/*";
        // The substring starts at the dot, so for any name that contains a dot the result is at
        // least ".".
        String reStr = fName.substring(index, fName.length());
        reStr = reStr.toLowerCase();
        if (reStr == "")
            return "*/*";
        return reStr;
    }

    /**
     * Registers one GetReceiver instance once for each of the eleven filters, so every action
     * below reaches the same onReceive.
     */
    public void registerIntentFilters() {
        if (getRec == null) {
            //后退键监听
            IntentFilter filter = new IntentFilter();
            filter.addAction(BROADCAST_BACK_DOWN);
            //Home键监听
            IntentFilter filter2 = new IntentFilter();
            filter2.addAction(BROADCAST_HOME_DOWN);
            //保存
            IntentFilter filter3 = new IntentFilter();
            filter3.addAction(BROADCAST_FILE_SAVE);
            //关闭
            IntentFilter filter4 = new IntentFilter();
            filter4.addAction(BROADCAST_FILE_CLOSE);

            //未找到Office
            IntentFilter filter5 = new IntentFilter();
            filter5.addAction("com.almetix.notfind.office");

            // 保存图片
            IntentFilter filter6 = new IntentFilter();
            filter6.addAction(BROADCAST_FILE_SAVE_PIC);
            // 显示画笔
            IntentFilter filter7 = new IntentFilter();
            filter7.addAction("com.almetix.iappoffice.showHandwrite");
            // 监听home键长按
            IntentFilter filter8 = new IntentFilter();
            // GetReceiver has no branch for this action, the showHandwrite action or the
            // file-open-end action, so those broadcasts arrive and are ignored.
            filter8.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            // 文件转换pdf成功
            IntentFilter filter9 = new IntentFilter();
            filter9.addAction(BROADCAST_FILE_SAVEAS_PDF);
            // 文件打开成功
            IntentFilter filter10 = new IntentFilter();
            filter10.addAction(BROADCAST_FILE_OPEN_END);
            // 另存为
            IntentFilter filter11 = new IntentFilter();
            filter11.addAction(BROADCAST_FILE_SAVEAS);


            getRec = new GetReceiver();
            acty.registerReceiver(getRec, filter);
            acty.registerReceiver(getRec, filter2);
            acty.registerReceiver(getRec, filter3);
            acty.registerReceiver(getRec, filter4);
            acty.registerReceiver(getRec, filter5);
            acty.registerReceiver(getRec, filter6);
            acty.registerReceiver(getRec, filter7);
            acty.registerReceiver(getRec, filter8);
            acty.registerReceiver(getRec, filter9);
            acty.registerReceiver(getRec, filter10);
            acty.registerReceiver(getRec, filter11);

        }

    }

    /**
     * One unregisterReceiver call removes every registration of a receiver, so all eleven
     * GetReceiver filters go with the first call. Nulling getRec lets registerIntentFilters
     * register again.
     */
    public void onDestroy() {
        if (getRec != null) {
            acty.unregisterReceiver(getRec);
            getRec = null;
        }
        if (imgReceiver != null) {
            acty.unregisterReceiver(imgReceiver);
            imgReceiver = null;
        }
    }


    /**
     * Only the save, close and save-as actions change state; every other matched action falls into
     * an empty branch.
     */
    public class GetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BROADCAST_BACK_DOWN.equals(intent.getAction())) {

            } else if (BROADCAST_HOME_DOWN.equals(intent.getAction())) {

            } else if (BROADCAST_FILE_SAVE.equals(intent.getAction())) {

                isSave = true;

            } else if (BROADCAST_FILE_CLOSE.equals(intent.getAction())) {

                isSave = false;

            } else if ("com.almetix.notfind.office".equals(intent.getAction())) {

            } else if (BROADCAST_FILE_SAVE_PIC.equals(intent.getAction())) {

            } else if (BROADCAST_FILE_SAVEAS_PDF.equals(intent.getAction())) {

            } else if (BROADCAST_FILE_SAVEAS.equals(intent.getAction())) {

                isSaveAs = true;

            }

        }
    }

    /**
     * Inserts a picked image into the open document, or shows the signature panel for the current
     * user.
     */
    public class ImgPathReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BROADCAST_IMG_PATH.equals(intent.getAction())) {
                Bundle b = intent.getExtras();
                String imagePath = b.getString("imgpath");
                try {
                    iappoffice.insertImage(imagePath);
                } catch (RemoteException e) {
                    acty.showSnackbarShort("插入图片失败");
                }
            } else if (BROADCAST_SIGNATURE_SHOW.equals(intent.getAction())) {
                // Uses the activity as context and tags the signature with the logged-in user
                // name.
                iappoffice.showSignature(acty, userName, 1);
            }
        }
    }

    /**
     * Passes the engine the list of view tabs to hide; VT_REVIEW_MODIFY_USERNAME appears twice in
     * the list.
     */
    private void setViewHidden() {
        ArrayList<ViewType> list = new ArrayList<ViewType>();
        list.add(ViewType.VT_FILE_SHARE);
        list.add(ViewType.VT_MENU_REVIEW);
        list.add(ViewType.VT_REVIEW_MODIFY_USERNAME);

        list.add(ViewType.VT_MENU_FILE);
        list.add(ViewType.VT_REVIEW_MODIFY_USERNAME);
        list.add(ViewType.VT_REVIEW_ENTERREVISEMODE);
        list.add(ViewType.VT_REVIEW_EXITREVISEMODE);
        list.add(ViewType.VT_REVIEW_ACCEPTALLREVISIONS);
        list.add(ViewType.VT_REVIEW_REJECTALLREVISIONS);

        iappoffice.setViewHiddenList(list);
    }

    /**
     * Passes the engine the list of menu actions to hide, which includes paste and switching the
     * comment user.
     */
    private void setMenuHidden() {
        ArrayList<ActionType> list = new ArrayList<ActionType>();
        list.add(ActionType.AT_QUICK_CLOSE_REVISEMODE);
        list.add(ActionType.AT_SHARE);
        list.add(ActionType.AT_PASTE);         // 隐藏粘贴
        list.add(ActionType.AT_EDIT_REVISION);
        list.add(ActionType.AT_CHANGE_COMMENT_USER);
        iappoffice.setMenuHiddenList(list);
    }

    /**
     * Configures the engine and opens the file on an AsyncTask worker thread, then reports failure
     * on the UI thread.
     */
    class Mytask extends AsyncTask<String, R.integer, Boolean> {
        private IAppOffice iappoffice;
        private String fileId;

        public Mytask(IAppOffice iappoffice, String str, String fileId) {
            super();
            this.iappoffice = iappoffice;
            this.fileId = fileId;
        }

        /**
         * Any exception from the configuration calls or appOpen is caught and becomes false, so
         * nothing thrown here reaches the caller.
         */
        @Override
        protected Boolean doInBackground(String... params) {
            try {
                iappoffice.setRecordId(fileId);
                iappoffice.setUserName(userName);
                iappoffice.setWebUrl(fileUrl);
                // The engine's file name is the record id plus the lower-cased extension of the
                // display name, for example "42" + ".xlsx" gives "42.xlsx".
                iappoffice.setFileName(fileId + getFileType(fileName));
                iappoffice.setEditType(0);

                iappoffice.setIsClearTrace(true);

                iappoffice.setIsDocShowView(false);
                setViewHidden();// 隐藏视图选项卡
                setMenuHidden();// 隐藏菜单项
                iappoffice.setFileType(getFileType(fileName));
                iappoffice.setShowReviewingPaneRightDefault(true);//   修订右侧默认显示面板
                // Read-only opens put the engine out of edit mode; this reads the outer isReadOnly
                // that openFile stored.
                iappoffice.setEditMode(!isReadOnly);
                iappoffice.setIsDefaultUseFinger(true);
                iappoffice.setIsClearTrace(true);
                iappoffice.setIsClearFile(true);
                // A static flag, so it applies to IAppOffice as a class and not just to this
                // engine instance.
                IAppOffice.usedFileProvider = true;
                // The authority is built from the app package name plus ".fileProvider".
                iappoffice.setFileProviderAuthor(acty.getPackageName() + ".fileProvider");
                iappoffice.appOpen(false);
            } catch (Exception e) {
                // Failure is reported only through onPostExecute.
                return false;
            }

            return true;
        }

        /**
         * Runs on the UI thread, so it can show the snackbar directly.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            if (!result)
                acty.showSnackbarShort("文件打开失败");
        }
    }

    /**
     * Makes one HTTP request to fileUrl and records in isConn whether the server answered with
     * status 200.
     */
    public class WebConnRun implements Runnable {
        @Override
        public void run() {
            HttpURLConnection conn = null;
            try {
                URL url = new URL(fileUrl);
                conn = (HttpURLConnection) url.openConnection();
                // Only the connection phase is time-limited; no read timeout is set.
                conn.setConnectTimeout(5000);
                // Calling getResponseCode sends the request. A 200 sets isConn true, and any other
                // status leaves it unchanged.
                if (conn.getResponseCode() == 200) {
                    isConn = true;
                }
            } catch (MalformedURLException e) {
                isConn = false;

            } catch (java.net.UnknownHostException e) {
                isConn = false;
            } catch (IOException e) {
                isConn = false;
            } catch (NullPointerException e) {
                isConn = false;
            } finally {
                // Disconnects whether or not the request succeeded, so the connection is not left
                // open.
                if (conn != null)
                    conn.disconnect();
            }
        }
    }

}
