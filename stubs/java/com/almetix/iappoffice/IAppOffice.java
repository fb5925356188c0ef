/**
 * Stand-in for the Almetix iAppOffice SDK (not served). It keeps the copyright string the app sets but has no way
 * to verify it, so its licence check refuses: appOpen opens no document and shows the refusal. Signatures and image
 * insertion do nothing.
 */
package com.almetix.iappoffice;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.widget.Toast;

import cn.norvavio.moffice.client.ActionType;
import cn.norvavio.moffice.client.ViewType;

import java.util.List;

public class IAppOffice {
    public static boolean usedFileProvider;

    public interface OnUpLoadStateListener {
        void error();

        void success(String result);
    }

    private final Activity activity;
    private OnUpLoadStateListener listener;
    private String copyRight;

    public IAppOffice(Context context) {
        activity = (Activity) context;
    }

    public void setCopyRight(String copyRight) {
        this.copyRight = copyRight;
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
    }

    public void setUserName(String userName) {
    }

    public void setWebUrl(String webUrl) {
    }

    public void setFileName(String fileName) {
    }

    public void setEditType(int editType) {
    }

    public void setIsClearTrace(boolean clear) {
    }

    public void setIsDocShowView(boolean show) {
    }

    public void setFileType(String fileType) {
    }

    public void setEditMode(boolean editMode) {
    }

    public void setIsDefaultUseFinger(boolean useFinger) {
    }

    public void setIsClearFile(boolean clear) {
    }

    public void setFileProviderAuthor(String authority) {
    }

    public void setViewHiddenList(List<ViewType> list) {
    }

    public void setMenuHiddenList(List<ActionType> list) {
    }

    /**
     * Refuses: the copyright string cannot be verified here, so no document is downloaded or opened; the refusal
     * shows as a toast and the listener hears error().
     */
    public void appOpen(boolean isOpenAfterDownload) {
        activity.runOnUiThread(() -> Toast.makeText(activity, "授权验证未通过，不能打开文档", Toast.LENGTH_LONG).show());
        listener.error();
    }

    public void insertImage(String imagePath) throws RemoteException {
    }

    public void showSignature(Context context, String userName, int type) {
    }
}
