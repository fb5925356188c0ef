package cn.norvavio.moffice.client;

import cn.norvavio.moffice.client.ActionType;
import cn.norvavio.moffice.client.AllowChangeCallBack;
import cn.norvavio.moffice.client.OfficeInputStream;
import cn.norvavio.moffice.client.OfficeOutputStream;
import cn.norvavio.moffice.client.ViewType;

/** The client program's answers to the office program (OfficeAgent asks them). */
interface OfficeEventListener {
    boolean isValidPackage(String thirdPackage, String checkPackage);
    int onOpenFile(String path, OfficeOutputStream output);
    void printFileSave(String srcPath, String destPath);
    int onSaveFile(OfficeInputStream input, String destPath);
    boolean isActionAllowed(String path, in ActionType type);
    boolean isViewForbidden(String path, in ViewType type);
    boolean isViewInVisible(String path, in ViewType type);
    void onMenuAtion(String path, String id);
    String getMenuText(String path, String id);
    void onCloseFile();
    void setAllowChangeCallBack(AllowChangeCallBack callback);
    int invoke(String name, String param);
    void setText(CharSequence text);
    CharSequence getText();
    boolean hasText();
}
