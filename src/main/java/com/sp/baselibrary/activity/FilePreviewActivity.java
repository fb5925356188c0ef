/*
 * Shows a local or downloaded file inside the TBS reader, which is hosted in a frame layout, and
 * offers a menu to open the file in another app instead. init picks the source from the intent: a
 * local path that exists opens at once; otherwise the url is downloaded to the attach folder and
 * opened when the download succeeds. openFile gives OpenFileTools a Bundle and falls back to the
 * menu when the extension or the reader is refused. Shutdown goes through destroyPreview, and
 * onDestroy deletes downloaded copies.
 */
package com.sp.baselibrary.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.LogUtils;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.popmenudialog.PopItemAction;
import com.sp.baselibrary.customview.popmenudialog.PopMenuDialog;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.tools.FileTools;
import com.sp.baselibrary.tools.FileUtils;
import com.sp.baselibrary.tools.OpenFileTools;
import com.tencent.tbs.reader.ITbsReaderCallback;

import java.io.File;

/**
 * 文件预览(只能预览)
 */
public class FilePreviewActivity extends BaseActivity implements ITbsReaderCallback {

    /**
     * 下载文件路径
     */
    public static final String ARG_URL = "url";


    /**
     * 本地文件路径
     */
    public static final String ARG_PATH = "path";


    /**
     * destroyPreview() can run from both onPause (when finishing) and onDestroy; this flag makes the
     * second call return early, so the reader is closed only once.
     */
    private boolean isDestroyed = false;
    private FrameLayout frameLayout;
    /**
     * Holds this activity so the posted Runnable can pass it to openFileReader both as the Context
     * and as the reader callback.
     */
    private FilePreviewActivity context;
    RelativeLayout incTop;
    private PopMenuDialog dialog;
    /**
     * fileName comes from the "title" extra and names the download target inside the attach
     * folder.
     */
    private String url, path, fileName;//网络URL和本地路径

    /**
     * Set to false only when the caller's own local file is shown, so onDestroy never deletes a
     * file it did not download.
     */
    boolean isPreview = true;//是否是预览，预览文件用过后会清理掉

    @Override
    protected int getContentView() {
        return R.layout.activity_file_preview;
    }

    @Override
    protected void init() {
        context = this;
        incTop = (RelativeLayout) findViewById(R.id.incTop);
        ibRight.setImageResource(R.mipmap.menu);
        ibRight.setVisibility(View.VISIBLE);
        ibRight.setOnClickListener(this);
        fileName = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra(ARG_URL);
        path = getIntent().getStringExtra(ARG_PATH);
        frameLayout = (FrameLayout) findViewById(R.id.fl);
        // A local path wins only if the file exists; a missing local file with a url falls through
        // to downloading, and path is then replaced.
        if (!TextUtils.isEmpty(path) && FileUtils.isExsit(path)) {
            isPreview = false;
            openFile(path);
        } else if (!TextUtils.isEmpty(url)) {
            isPreview = true;
            // path is overwritten with the download target, so openFile, the menu and the deletion
            // in onDestroy all act on the downloaded copy.
            path = AppParamsOperator.ATTACH_PATH + fileName;
            showLoadingDialog();
            // On success the downloaded file is opened; on failure only a message is shown and the
            // activity stays open with no reader. In both cases the loading dialog is closed.
            BaseHttpRequestUtil.downFile(new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    openFile(path);
                    dismissLoadingDialog();
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String msg) {
                    showSnackbarShort(msg);
                    dismissLoadingDialog();
                }
            }, new BaseHttpRequestUtil.UploadingCallback() {
                @Override
                public void onUploading(long total, long current, boolean isUploading) {
                    // Download progress is only logged.
                    LogUtils.e("ssafafa:total=" + total + ",current=" + current + ",isUploading=" + isUploading);
                }
            }, url, path, true,null);
        } else {
            // There is neither a usable local file nor a url, so the screen closes.
            showSnackbarShort("请传入文件url或本地路径");
            finish();
        }
    }

    /**
     * 打开文件
     *
     * @param path
     */
    private void openFile(String path) {
        File file = new File(path);
        String ext = "";
        // ext stays empty when path is not a regular file (for example it is missing or is a
        // directory), and then no "fileExt" key is put in the Bundle.
        if (file.isFile()) {
            ext = com.blankj.utilcode.util.FileUtils.getFileExtension(file.getName());
        }
        final Bundle localBundle = new Bundle();
        localBundle.putString("filePath", path);// 文件path
        localBundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());// 临时文件夹路径
        if (!TextUtils.isEmpty(ext)) {
            localBundle.putString("fileExt", ext);
        }
        // Opening is posted to the frame layout so it runs on the UI thread after init finishes. A
        // non-zero return from openFileReader counts as failure and falls back to the menu.
        if (OpenFileTools.canOpenFileExt(ext)) {
            frameLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (OpenFileTools.openFileReader(context, localBundle, context, frameLayout) != 0) {
                        openOtherFile();
                    }
                }
            });
        } else {
            openOtherFile();
        }
    }

    /**
     * 当查看文件时，SDK调用的回调结果。
     */
    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
        LogUtils.i("FilePreviewActivity:actionType=" + actionType + "，args=" + args + "，result=" + result);
        // Only action 7000 with a Bundle whose "typeId" is 1 is acted on, and it finishes the
        // activity; every other action is only logged.
        switch (actionType) {
            case 7000: {
                if (args instanceof Bundle) {
                    switch (((Bundle) args).getInt("typeId")) {
                        case 1: {
                            finish();
                        }
                        break;
                        default:
                            break;
                    }
                }
            }
            break;
            default:
                break;
        }
    }


    private void destroyPreview() {
        if (isDestroyed) {
            return;
        }
        // The reader's views are detached from the container before the reader is closed.
        frameLayout.removeAllViews();
        OpenFileTools.closeFileReader();
        isDestroyed = true;
    }

    /**
     * 屏幕旋转投发，需要在TBS回调尺寸变化
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int w = displayMetrics.widthPixels;
        // The reader area excludes the top bar; for example, a 1080x1920 display with a 144 px
        // header reports 1080x1776.
        int h = displayMetrics.heightPixels - incTop.getHeight();//减去头部
        OpenFileTools.onSizeChanged(w, h);
    }


    /**
     * 用其他应用打开文件，预览无法打开的文件可调用
     */
    private void openOtherFile() {
        // path is set whenever a url or path was given, so the menu can appear even when a
        // download failed.
        if (!TextUtils.isEmpty(path)) {
            showCustomMenu();
        } else {
            showSnackbarShort("文件不存在");
        }
    }

    @Override
    protected void onPause() {//正在结束时提前释放TBS阅读器
        super.onPause();
        // Releasing the reader here, while finishing, frees it before onDestroy runs; the
        // isDestroyed flag keeps the later call from closing it again.
        if (isFinishing()) {
            destroyPreview();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only downloaded copies are deleted; the deletion runs before the reader is released.
        if (isPreview && FileUtils.isExsit(path)) {
            FileUtils.deleteFile(path);
        }
        destroyPreview();
    }

    /**
     * 初始化菜单
     */
    protected void initMenu() {
        // Built lazily by showCustomMenu and then reused, so the dialog is created once.
        dialog = new PopMenuDialog(this);
        dialog.setTitle("操作菜单");
        dialog.addItemAction(new PopItemAction("用其他应用打开", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
            @Override
            public void onClick() {
                if (!TextUtils.isEmpty(path)) {
                    // FileTools.openFile builds the view intent for the file at path.
                    Intent intent = FileTools.openFile(path);
                    startActivity(intent);
                } else {
                    showSnackbarShort("文件不存在");
                }
            }
        }));

        dialog.addItemAction(new PopItemAction("取消", PopItemAction.PopItemStyle.Cancel));
    }

    @Override
    public void onClick(View view) {
        // ibRight is the menu icon set up in init; other clicks go to BaseActivity.
        if (view.getId() == R.id.ibRight) {
            showCustomMenu();
        } else {
            super.onClick(view);
        }
    }

    /**
     * 显示自定义菜单
     */
    protected void showCustomMenu() {
        // The first call builds the menu.
        if (dialog == null) {
            initMenu();
        }
        dialog.show();
    }
}
