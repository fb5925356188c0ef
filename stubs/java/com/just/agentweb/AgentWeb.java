/**
 * Stand-in for AgentWeb (not served): puts the caller's WebView into a parent layout, applies its
 * settings and clients and loads the first URL. Built with
 * AgentWeb.with(activity or fragment).setAgentWebParent(...)....createAgentWeb().ready().go(url).
 * A middleware WebViewClient sits in front of the caller's WebViewClient; a main-frame load error
 * shows the error layout (a click on it reloads); links to other apps are opened after asking the
 * user. No progress indicator is drawn.
 */
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class AgentWeb {

    /**
     * Only STRICT_CHECK exists in this stub, and setSecurityType ignores it; AgentWeb also offers
     * DEFAULT_CHECK and applies the chosen check to the page's JavaScript interfaces.
     */
    public enum SecurityType {
        STRICT_CHECK
    }

    private final WebView webView;
    private final WebCreator webCreator;
    private final WebLifeCycle webLifeCycle;

    private AgentWeb(WebView webView) {
        this.webView = webView;
        this.webCreator = new WebCreator();
        this.webLifeCycle = new WebLifeCycle();
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    /** Goes back in the page history; false when there is nothing to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** The back key goes back in the page history when it can. */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public class WebCreator {
        public WebView getWebView() {
            return webView;
        }
    }

    public class WebLifeCycle {
        public void onResume() {
            webView.onResume();
        }

        public void onPause() {
            webView.onPause();
        }

        public void onDestroy() {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private int index = -1;
        private ViewGroup.LayoutParams layoutParams;
        private WebView webView;
        private android.webkit.WebViewClient webViewClient;
        private android.webkit.WebChromeClient webChromeClient;
        private MiddlewareWebClientBase middlewareWebClient;
        private IAgentWebSettings agentWebSettings;
        private int errorLayout;
        private int errorClickViewId = -1;
        private boolean interceptUnknownUrl;
        private final Map<String, Map<String, String>> httpHeaders = new HashMap<>();

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return setAgentWebParent(parent, -1, layoutParams);
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.index = index;
            this.layoutParams = layoutParams;
            return this;
        }

        /** No progress indicator is drawn by this stand-in. */
        public AgentBuilder useDefaultIndicator() {
            return this;
        }

        /** No progress indicator is drawn by this stand-in. */
        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            return this;
        }

        public AgentBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public AgentBuilder setWebViewClient(android.webkit.WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setWebChromeClient(android.webkit.WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder useMiddlewareWebClient(MiddlewareWebClientBase middlewareWebClient) {
            this.middlewareWebClient = middlewareWebClient;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings agentWebSettings) {
            this.agentWebSettings = agentWebSettings;
            return this;
        }

        /** Shown over the page when the main frame fails to load; a click on clickViewId (-1: anywhere) reloads. */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            this.errorLayout = layoutRes;
            this.errorClickViewId = clickViewId;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) {
            return this;
        }

        /** Web permission requests are left to the WebChromeClient in this stand-in. */
        public AgentBuilder setPermissionInterceptor(PermissionInterceptor permissionInterceptor) {
            return this;
        }

        /** Only ASK exists: the user is asked before another app opens a link. */
        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            return this;
        }

        /** Links with a scheme no app handles are dropped instead of loaded. */
        public AgentBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        /** Sends this header with every load of url made through go(). */
        public AgentBuilder additionalHttpHeader(String url, String key, String value) {
            Map<String, String> headers = httpHeaders.get(url);
            if (headers == null) {
                headers = new HashMap<>();
                httpHeaders.put(url, headers);
            }
            headers.put(key, value);
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            if (webView == null) {
                webView = new WebView(activity);
            }
            FrameLayout frame = new FrameLayout(activity);
            frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            View errorView = null;
            // With no error layout set, this stub creates no error view, so a failed main-frame
            // load leaves the page as the WebView drew it; AgentWeb instead falls back to its own
            // built-in error page.
            if (errorLayout != 0) {
                errorView = LayoutInflater.from(activity).inflate(errorLayout, frame, false);
                errorView.setVisibility(View.GONE);
                frame.addView(errorView);
                View clickView = errorClickViewId == -1 ? errorView : errorView.findViewById(errorClickViewId);
                if (clickView != null) {
                    clickView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            webView.reload();
                        }
                    });
                }
            }
            if (layoutParams != null) {
                parent.addView(frame, index, layoutParams);
            } else {
                parent.addView(frame, index);
            }
            // Without caller settings, only the four base settings from AbsAgentWebSettings are
            // applied; AgentWeb's default settings object configures more, such as caching.
            IAgentWebSettings settings = agentWebSettings != null ? agentWebSettings : new AbsAgentWebSettings() {
                @Override
                protected void bindAgentWebSupport(AgentWeb agentWeb) {
                }
            };
            settings.toSetting(webView);
            android.webkit.WebViewClient next = webViewClient != null ? webViewClient : new android.webkit.WebViewClient();
            android.webkit.WebViewClient chain = next;
            if (middlewareWebClient != null) {
                middlewareWebClient.setNext(next);
                chain = middlewareWebClient;
            }
            webView.setWebViewClient(new OuterWebViewClient(activity, chain, errorView, interceptUnknownUrl));
            // With no chrome client given, this stub leaves the WebView's own default in place,
            // whereas AgentWeb installs its own chrome client, which also drives its progress
            // indicator and file choosing.
            if (webChromeClient != null) {
                webView.setWebChromeClient(webChromeClient);
            }
            AgentWeb agentWeb = new AgentWeb(webView);
            if (settings instanceof AbsAgentWebSettings) {
                ((AbsAgentWebSettings) settings).bind(agentWeb);
            }
            return new PreAgentWeb(agentWeb, httpHeaders);
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;
        private final Map<String, Map<String, String>> httpHeaders;

        PreAgentWeb(AgentWeb agentWeb, Map<String, Map<String, String>> httpHeaders) {
            this.agentWeb = agentWeb;
            this.httpHeaders = httpHeaders;
        }

        /**
         * This only returns the same object, since createAgentWeb has already placed the WebView
         * and set its clients and settings; in AgentWeb, ready() is the step that finishes that
         * setup.
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            Map<String, String> headers = httpHeaders.get(url);
            if (headers != null) {
                agentWeb.webView.loadUrl(url, headers);
            } else {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }

    /** Shows/hides the error layout and opens links of other apps, passing the rest to the chain. */
    private static class OuterWebViewClient extends android.webkit.WebViewClient {
        private final Context context;
        private final android.webkit.WebViewClient chain;
        private final View errorView;
        private final boolean interceptUnknownUrl;

        OuterWebViewClient(Context context, android.webkit.WebViewClient chain, View errorView, boolean interceptUnknownUrl) {
            this.context = context;
            this.chain = chain;
            this.errorView = errorView;
            this.interceptUnknownUrl = interceptUnknownUrl;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return chain.shouldOverrideUrlLoading(view, url) || openOtherApp(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return chain.shouldOverrideUrlLoading(view, request) || openOtherApp(request.getUrl().toString());
        }

        private boolean openOtherApp(String url) {
            String scheme = Uri.parse(url).getScheme();
            if (scheme == null || scheme.equals("http") || scheme.equals("https") || scheme.equals("file")
                    || scheme.equals("about") || scheme.equals("data") || scheme.equals("javascript")) {
                return false;
            }
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return interceptUnknownUrl;
            }
            new AlertDialog.Builder(context)
                    .setMessage("是否打开其他应用？")
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .show();
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
            chain.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            chain.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            chain.onReceivedError(view, request, error);
            if (errorView != null && request.isForMainFrame()) {
                errorView.setVisibility(View.VISIBLE);
            }
        }
    }
}
