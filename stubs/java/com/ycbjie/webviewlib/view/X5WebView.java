package com.ycbjie.webviewlib.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;
import com.ycbjie.webviewlib.inter.BridgeHandler;
import com.ycbjie.webviewlib.inter.CallBackFunction;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for YCWebView's X5WebView (library not served): an X5 WebView with JavaScript on and a
 * JS bridge. Each loaded page gets window.WebViewJavascriptBridge (init, send, registerHandler,
 * callHandler, and the 'WebViewJavascriptBridgeReady' event). A page's callHandler(name, data, cb)
 * reaches the BridgeHandler registered under that name (send, or an unknown name, reaches the
 * default handler) on the main thread, and the handler's answer goes to cb. callHandler here calls a
 * handler the page registered (or its init handler) and hands its answer to the CallBackFunction.
 */
public class X5WebView extends WebView {
    private static final String BRIDGE_NAME = "X5JsBridgeNative";
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},seq=0,defaultHandler=null;"
            + "function put(cb){if(!cb){return '';}var id='js_'+(++seq);callbacks[id]=cb;return id;}"
            + "function str(d){return d==null?null:(typeof d==='string'?d:JSON.stringify(d));}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){defaultHandler=h;},"
            + "send:function(data,cb){" + BRIDGE_NAME + ".send('',str(data),put(cb));},"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "callHandler:function(name,data,cb){" + BRIDGE_NAME + ".send(name,str(data),put(cb));},"
            + "_reply:function(id,data){var cb=callbacks[id];delete callbacks[id];if(cb){cb(data);}},"
            + "_handle:function(name,data,id){var h=handlers[name]||defaultHandler;"
            + "var done=function(r){" + BRIDGE_NAME + ".reply(id,str(r));};if(h){h(data,done);}else{done(null);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final X5WebViewClient x5WebViewClient;
    private final X5WebChromeClient x5WebChromeClient;
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> pendingCallbacks = new HashMap<>();
    private BridgeHandler defaultHandler;
    private int callbackSeq;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        x5WebViewClient = new X5WebViewClient(this);
        x5WebChromeClient = new X5WebChromeClient();
        setWebViewClient(x5WebViewClient);
        setWebChromeClient(x5WebChromeClient);
        addJavascriptInterface(new NativeSide(), BRIDGE_NAME);
    }

    public X5WebViewClient getX5WebViewClient() {
        return x5WebViewClient;
    }

    public X5WebChromeClient getX5WebChromeClient() {
        return x5WebChromeClient;
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /**
     * A call made before injectBridge has run on the loaded page finds no
     * window.WebViewJavascriptBridge and is dropped. The JsBridge-style library view differs: it
     * queues such calls as startup messages and sends them once the page has finished loading. It
     * also carries bridge messages through URL loads rather than through addJavascriptInterface.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String id = "";
        if (callBack != null) {
            id = "java_" + (++callbackSeq);
            pendingCallbacks.put(id, callBack);
        }
        runJs("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._handle(" + JSONObject.quote(handlerName) + ","
                + quote(data) + "," + JSONObject.quote(id) + ");");
    }

    void injectBridge() {
        runJs(BRIDGE_JS);
    }

    private static String quote(String data) {
        return data == null ? "null" : JSONObject.quote(data);
    }

    private void runJs(final String script) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, null);
            }
        });
    }

    /** Called by the page's script (on the bridge thread); work is moved to the main thread. */
    private class NativeSide {

        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlers.get(handlerName);
                    if (handler == null) {
                        handler = defaultHandler;
                    }
                    if (handler == null) {
                        return;
                    }
                    handler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            if (callbackId != null && !callbackId.isEmpty()) {
                                runJs("WebViewJavascriptBridge._reply(" + JSONObject.quote(callbackId) + "," + quote(answer) + ");");
                            }
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void reply(final String callbackId, final String data) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    CallBackFunction callBack = pendingCallbacks.remove(callbackId);
                    if (callBack != null) {
                        callBack.onCallBack(data);
                    }
                }
            });
        }
    }
}
