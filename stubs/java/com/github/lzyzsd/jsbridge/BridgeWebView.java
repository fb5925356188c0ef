/**
 * Stand-in for the JsBridge library (not served): a WebView whose page and native code call each
 * other's named handlers. The page side is window.WebViewJavascriptBridge (init, registerHandler,
 * callHandler, send; the document gets a "WebViewJavascriptBridgeReady" event), installed by
 * BridgeWebViewClient.onPageFinished. Page to native goes through a JavaScript interface, native
 * to page through evaluateJavascript; answers are matched to callbacks by id.
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String NATIVE_NAME = "WebViewJavascriptBridgeNative";

    private static final String BRIDGE_JS = "javascript:(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},seq=0,defaultHandler=null,queue=[];"
            + "function post(m){window." + NATIVE_NAME + ".postMessage(JSON.stringify(m));}"
            + "function text(d){return (d===undefined||d===null)?'':(typeof d==='string'?d:JSON.stringify(d));}"
            + "function dispatch(m){"
            + "if(m.responseId!==undefined){var cb=callbacks[m.responseId];delete callbacks[m.responseId];if(cb){cb(m.responseData);}return;}"
            + "var respond=function(d){if(m.callbackId!==undefined){post({responseId:m.callbackId,responseData:text(d)});}};"
            + "var h=m.handlerName?handlers[m.handlerName]:null;"
            + "if(!h){h=defaultHandler;}"
            + "if(h){h(m.data,respond);}}"
            + "function call(name,data,cb){var m={data:text(data)};if(name){m.handlerName=name;}"
            + "if(cb){var id='cb_'+(++seq)+'_'+new Date().getTime();callbacks[id]=cb;m.callbackId=id;}post(m);}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){defaultHandler=h;var q=queue;queue=null;for(var i=0;i<q.length;i++){dispatch(q[i]);}},"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "callHandler:function(name,data,cb){call(name,data,cb);},"
            + "send:function(data,cb){call(null,data,cb);},"
            + "_handleMessageFromNative:function(s){var m=JSON.parse(s);"
            + "if(queue&&m.responseId===undefined&&!(m.handlerName&&handlers[m.handlerName])){queue.push(m);}else{dispatch(m);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private List<JSONObject> startupMessages = new ArrayList<>();
    private long uniqueId = 0;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeReceiver(), NATIVE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** Calls the page handler handlerName with data; its answer goes to responseCallback. */
    public void callHandler(String handlerName, String data, CallBackFunction responseCallback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (responseCallback != null) {
                String callbackId = "native_cb_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, responseCallback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            sendToPage(message);
        }
    }

    /** Installs the page side after each page load and sends what was called before the first one. */
    void injectBridge() {
        loadUrl(BRIDGE_JS);
        if (startupMessages != null) {
            List<JSONObject> messages = startupMessages;
            startupMessages = null;
            for (JSONObject message : messages) {
                sendToPage(message);
            }
        }
    }

    private void sendToPage(JSONObject message) {
        evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(message.toString()) + ");", null);
    }

    private void receiveFromPage(String json) {
        try {
            JSONObject message = new JSONObject(json);
            if (message.has("responseId")) {
                CallBackFunction callback = responseCallbacks.remove(message.getString("responseId"));
                if (callback != null) {
                    callback.onCallBack(message.optString("responseData", ""));
                }
                return;
            }
            final String callbackId = message.optString("callbackId", null);
            CallBackFunction respond = new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    if (callbackId == null) {
                        return;
                    }
                    JSONObject response = new JSONObject();
                    try {
                        response.put("responseId", callbackId);
                        response.put("responseData", data);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    sendToPage(response);
                }
            };
            // The library's BridgeWebView gives a message with no handler name to its default
            // handler (set through setDefaultHandler). This stub has no default handler, so a page
            // send() call reaches no handler, and its callback is never answered.
            BridgeHandler handler = handlers.get(message.optString("handlerName", ""));
            if (handler != null) {
                handler.handler(message.optString("data", ""), respond);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private class NativeReceiver {
        /** Called by the page on a binder thread; handled on the main thread. */
        @JavascriptInterface
        public void postMessage(final String json) {
            post(new Runnable() {
                @Override
                public void run() {
                    receiveFromPage(json);
                }
            });
        }
    }
}
