/*
 * Renders the field's value as HTML inside a WebView that is returned only from showBelow(), with
 * show() returning null. The constructor adds an inline style to img tags, then loads the markup
 * with a base URL built from the server protocol, host and port so relative links and image paths
 * resolve against that server. The nested client keeps clicked links inside the same view and
 * shows a loading dialog from page start until page finish.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.tools.CommonTools;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Locale;
import java.util.Map;

public class WebContentField extends BaseField {
    private WebView webView;

    public WebContentField(Activity ctx, Map<String, Object> fieldParams, FieldMaker fieldMaker) {
        super(ctx, fieldParams, fieldMaker);
        this.value = fieldParams.get("value") != null ? (String) fieldParams.get("value") : "";

        webView = new WebView(ctx);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setWebViewClient(new MyWebViewClient());
        webView.setMinimumHeight(CommonTools.dip2px(ctx, 10.0F));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        // contenta：内容  url：请求路径（不必写出域名/IP 和端口）
        String contenta = value.replace("<img", "<img style='max-width:90%;height:auto;'");
        webView.loadDataWithBaseURL(String.format(Locale.CHINA, "%s://%s:%d", RuntimeParams.getServerProtocol(), RuntimeParams.getServerIp(), RuntimeParams.getServerPort()), contenta, "text/html", "utf-8",
                "");

    }


    @Override
    public View showBelow() {
        return webView;
    }

    @Override
    public View show() {
        return null;
    }

    class MyWebViewClient extends WebViewClient {//WebView的监听类
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //使用当前的webView.loadUrl()方法加载，不跳系统的浏览器，返回true
            view.loadUrl(url);
            // Returning true after loading the url here keeps navigation in this view instead of
            // handing it to another app.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Paired with the dismiss in onPageFinished, so each page load shows the dialog only
            // while it runs.
            showLoadingDialog();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissLoadingDialog();
        }
    }
}
