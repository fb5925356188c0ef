/**
 * Stand-in for the Almetix iAppOffice SDK (not served), doing the office editor's visible part: appOpen downloads
 * the document from the document server (LOADFILE through iAppOfficeServer) into external storage's localfiles/,
 * opens it with ACTION_VIEW (through the file provider when usedFileProvider) and, when the user comes back to the
 * activity with the document changed, uploads it (SAVEFILE) and calls the listener. It answers through the
 * com.almetix.* broadcasts: file.open.end, iappoffice.save, iappoffice.close, notfind.office. The copyright string
 * is not read here (the licence registration is AppRegister's). Signatures and image insertion do nothing.
 */
package com.almetix.iappoffice;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import cn.norvavio.moffice.client.ActionType;
import cn.norvavio.moffice.client.ViewType;

import com.almetix.iappofficeserver.iAppOfficeServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class IAppOffice {
    private static final String TAG = "IAppOffice";

    public static boolean usedFileProvider;

    public interface OnUpLoadStateListener {
        void error();

        void success(String result);
    }

    private final Activity activity;
    private OnUpLoadStateListener listener;
    private String recordId;
    private String webUrl;
    private String fileName;
    private String fileType;
    private boolean editMode;
    private String authority;

    public IAppOffice(Context context) {
        activity = (Activity) context;
    }

    public void setCopyRight(String copyRight) {
    }

    public void init() {
    }

    public void setOnUpnLoadStateListener(OnUpLoadStateListener listener) {
        this.listener = listener;
    }

    public void setUseWPSPersonalEdition(boolean use) {
    }

    public void setModuleType(String moduleType) {
    }

    public void setIsReviseMode(boolean reviseMode) {
    }

    public void setUsediWebOffice2015(boolean use) {
    }

    public void setShowReviewingPaneRightDefault(boolean show) {
    }

    public void setUseMethod2(boolean use) {
    }

    public void setReadOnly(boolean readOnly) {
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setUserName(String userName) {
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setEditType(int editType) {
    }

    public void setIsClearTrace(boolean clear) {
    }

    public void setIsDocShowView(boolean show) {
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setIsDefaultUseFinger(boolean useFinger) {
    }

    public void setIsClearFile(boolean clear) {
    }

    public void setFileProviderAuthor(String authority) {
        this.authority = authority;
    }

    public void setViewHiddenList(List<ViewType> list) {
    }

    public void setMenuHiddenList(List<ActionType> list) {
    }

    /** Downloads and opens the document; call it off the main thread (it talks to the server). */
    public void appOpen(boolean isOpenAfterDownload) {
        String savePath = Environment.getExternalStorageDirectory().getPath() + "/localfiles/";
        new File(savePath).mkdirs();
        iAppOfficeServer server = new iAppOfficeServer(webUrl, recordId, fileType, savePath);
        File file = new File(savePath + fileName);
        byte[] opened;
        try {
            if (!server.downloadOpen2015(null)) {
                listener.error();
                return;
            }
            opened = Files.readAllBytes(file.toPath());
        } catch (Exception e) {
            Log.w(TAG, "download failed", e);
            listener.error();
            return;
        }
        Uri uri = usedFileProvider ? FileProvider.getUriForFile(activity, authority, file) : Uri.fromFile(file);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType.replace(".", ""));
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mime == null ? "application/octet-stream" : mime)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | (editMode ? Intent.FLAG_GRANT_WRITE_URI_PERMISSION : 0));
        activity.runOnUiThread(() -> {
            try {
                activity.startActivity(view);
            } catch (ActivityNotFoundException e) {
                activity.sendBroadcast(new Intent("com.almetix.notfind.office"));
                return;
            }
            activity.sendBroadcast(new Intent("com.almetix.file.open.end"));
            activity.getApplication().registerActivityLifecycleCallbacks(new Returned(server, file, opened));
        });
    }

    /** The user is back from the editor: a changed document is saved to the server, then the editor closes. */
    private class Returned implements Application.ActivityLifecycleCallbacks {
        private final iAppOfficeServer server;
        private final File file;
        private final byte[] opened;

        Returned(iAppOfficeServer server, File file, byte[] opened) {
            this.server = server;
            this.file = file;
            this.opened = opened;
        }

        @Override
        public void onActivityResumed(Activity resumed) {
            if (resumed != activity) {
                return;
            }
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            new Thread(() -> {
                if (editMode && changed()) {
                    boolean saved;
                    try {
                        saved = server.upload2015(null);
                    } catch (Exception e) {
                        Log.w(TAG, "upload failed", e);
                        saved = false;
                    }
                    if (saved) {
                        activity.sendBroadcast(new Intent("com.almetix.iappoffice.save"));
                        listener.success(fileName);
                    } else {
                        listener.error();
                    }
                }
                activity.sendBroadcast(new Intent("com.almetix.iappoffice.close"));
            }).start();
        }

        private boolean changed() {
            try {
                return !Arrays.equals(opened, Files.readAllBytes(file.toPath()));
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        public void onActivityCreated(Activity a, Bundle state) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
        }
    }

    public void insertImage(String imagePath) throws RemoteException {
    }

    public void showSignature(Context context, String userName, int type) {
    }
}
