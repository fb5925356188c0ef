/**
 * Stand-in for the Almetix iAppOffice SDK (not served): the office editor is not installed, so
 * settings are accepted and appOpen/insertImage/showSignature open nothing and report nothing.
 */
package com.almetix.iappoffice;

import android.content.Context;
import android.os.RemoteException;

import cn.norvavio.moffice.client.ActionType;
import cn.norvavio.moffice.client.ViewType;

import java.util.List;

public class IAppOffice {

    public static boolean usedFileProvider;

    public interface OnUpLoadStateListener {
        void error();

        void success(String result);
    }

    public IAppOffice(Context context) {
    }

    public void setCopyRight(String copyRight) {
    }

    public void init() {
    }

    public void setOnUpnLoadStateListener(OnUpLoadStateListener listener) {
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

    public void appOpen(boolean isOpenAfterDownload) {
    }

    public void insertImage(String imagePath) throws RemoteException {
    }

    public void showSignature(Context context, String userName, int type) {
    }
}
