/*
 * Fetches the "positive content" text and picture name from the server, saves the text in the app
 * parameters and downloads the picture to a fixed local path. getPositiveContent parses the JSON
 * in the response envelope and hands the download to the IO thread pool. downloadPositivePic
 * deletes any existing file at that path before it starts the download, so the old picture is gone
 * even if the new download fails.
 */
package com.sp.appplatform.tools;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.util.LogUtils;
import com.sp.appplatform.AppParamsOperatorInApp;
import com.sp.appplatform.ConstValuesInApp;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.ThreadManager;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.io.File;
import java.util.Locale;

public class CacheTools {
    //处理正能量，将图片下载到本地
    public static final void getPositiveContent() {
        BaseHttpRequestUtilInApp.getPositiveContent(new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                // The cast assumes the success callback always delivers an envelope whose content
                // is a JSON string.
                ResEnv<String> resEnv = (ResEnv<String>) resObj;
                String contentStr = resEnv.getContent();
                JSONObject jsonObject = JSONObject.parseObject(contentStr);
                // When parsing gives no object, both the stored text and the picture stay as they
                // were.
                if (jsonObject != null) {
                    String positiveStr = jsonObject.getString("str");
                    String picName = jsonObject.getString("pic");
                    AppParamsOperatorInApp.getInstance().setPositivestr(positiveStr);
                    // Joins the server address and picture name with a slash: an address "srv" and
                    // a name "p.jpg" give "srv/p.jpg".
                    final String picUrl = String.format(Locale.getDefault(), "%s/%s", RuntimeParams.getLoginInfoEntity().getCloudServerAddr(), picName);
                    // The download runs on the IO executor rather than on the thread that delivers
                    // this callback.
                    ThreadManager.getIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            downloadPositivePic(picUrl, ConstValuesInApp.POSITIVE_IMG_PATH);
                        }
                    });
                }
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String msg) {
                LogUtils.e(msg);
            }
        }, null);

    }

    private static void downloadPositivePic(final String url, final String path) {
        File file = new File(path);
        // Removing the old file first keeps a stale picture from surviving at the fixed path.
        if (file.exists()) {
            file.delete();
        }
        BaseHttpRequestUtil.downFile(new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                LogUtils.i("下载正能量图成功");
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                LogUtils.e("下载正能量图失败");
            }
        }, new BaseHttpRequestUtil.UploadingCallback() {
            // Progress reports are ignored; only the success and failure results are logged.
            @Override
            public void onUploading(long total, long current, boolean isUploading) {

            }
        }, url, path, true, null);
    }
}
