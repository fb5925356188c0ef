package com.sp.appplatform.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.sp.appplatform.TestSupport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The page side of a web screen's JS bridge: Robolectric's web view runs no script, so the test does what the
 * served page's script does (window.WebViewJavascriptBridge.callHandler) through the bridge's JavaScript
 * interface, and reads what the app sends to the page from the scripts it evaluates.
 */
public final class H5Page {
    public final WebView view;

    public H5Page(View root) {
        view = find(root);
    }

    private static WebView find(View v) {
        if (v instanceof BridgeWebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Fetches the loaded address as the web view would (following the server's forward), then loads the bridge. */
    public String load() {
        try {
            // as a browser sends it: characters beyond ASCII percent-encoded
            StringBuilder address = new StringBuilder();
            for (char ch : shadowOf(view).getLastLoadedUrl().toCharArray()) {
                address.append(ch < 128 ? String.valueOf(ch) : URLEncoder.encode(String.valueOf(ch), StandardCharsets.UTF_8));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(address.toString()).openConnection();
            assertEquals(200, c.getResponseCode());
            try (InputStream in = c.getInputStream()) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(html, html.startsWith("<!DOCTYPE html>"));
                shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
                idle();
                return html;
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The page calls the app's handler name with data; returns the answer its callback gets, or null. */
    public String call(String name, String data) {
        String before = shadowOf(view).getLastEvaluatedJavascript();
        try {
            Object nativeSide = shadowOf(view).getJavascriptInterface("WebViewJavascriptBridgeNative");
            java.lang.reflect.Method post = nativeSide.getClass().getDeclaredMethod("postMessage", String.class);
            post.setAccessible(true);
            post.invoke(nativeSide, new JSONObject().put("handlerName", name).put("data", data == null ? "" : data)
                    .put("callbackId", "cb_" + name).toString());
        } catch (ReflectiveOperationException | JSONException e) {
            throw new AssertionError(e);
        }
        idle();
        String script = shadowOf(view).getLastEvaluatedJavascript();
        if (script == null || script.equals(before)) {
            return null;
        }
        JSONObject message = toPage();
        return message.optString("responseId").equals("cb_" + name) ? message.optString("responseData") : null;
    }

    /** Waits for the answer to the page's call of handler name that comes later (from another thread). */
    public String answer(String name) {
        String[] data = new String[1];
        TestSupport.waitFor("the answer to " + name, () -> shadowOf(view).getLastEvaluatedJavascript() != null
                && toPage().optString("responseId").equals("cb_" + name) && (data[0] = toPage().optString("responseData")) != null);
        return data[0];
    }

    /** The last message the app sent to the page: {handlerName, data} or {responseId, responseData}. */
    public JSONObject toPage() {
        String script = shadowOf(view).getLastEvaluatedJavascript();
        String quoted = script.substring(script.indexOf("_handleMessageFromNative(") + 25, script.lastIndexOf(')'));
        try {
            return new JSONObject(new JSONArray("[" + quoted + "]").getString(0));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the page's picture input (a file input taking image/*) the way the web view does; answer gets the files. */
    public void choosePicture(ValueCallback<Uri[]> answer) {
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, answer, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
