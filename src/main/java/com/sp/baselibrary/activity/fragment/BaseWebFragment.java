/*
 * Shows a web page inside a fragment through AgentWeb wrapped around a ScrollConflictWebView, and
 * lets that page call native features through named jsbridge handlers. The page URL comes from the
 * "url" argument. init then builds the web view, applies zoom settings and registers the handlers,
 * in that order, so handlers exist only when arguments were supplied. Handler payloads are parsed
 * with fastjson into entity objects and routed to record, flow, message, list, share, scan,
 * location-picker and map-navigation actions. The UHF reader and the laser scanner push their
 * results back to the page through callHandler. Lifecycle overrides forward resume, pause and
 * destroy to AgentWeb, and stop the reader, the scanner and location updates.
 */
package com.sp.baselibrary.activity.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.app.hubert.guide.util.LogUtil;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.QrOcrActivity;
import com.sp.baselibrary.customview.ScrollConflictWebView;
import com.sp.baselibrary.entity.MailEntity;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.entity.jsbridgeentity.AddressEntity;
import com.sp.baselibrary.entity.jsbridgeentity.ShareEntity;
import com.sp.baselibrary.entity.jsbridgeentity.TableEntity;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.CoordinateTransformTools;
import com.sp.baselibrary.tools.PermissionStrUtils;
import com.sp.uhfg.UHFRScanUtils;
import com.sp.uhfg.UHFRUtils;
import com.sp.uhfg.entity.TagInfo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Subclasses can replace the middleware client by overriding getMiddlewareWebClient, and can read
 * opMenuTextArray. Everything else is wired privately in initWebview.
 */
public class BaseWebFragment extends BaseFragment {

    /**
     * Stays null until initWebview runs, so each lifecycle forwarder checks it before use.
     */
    protected AgentWeb mAgentWeb;
    private View v;
    private String url;
    /**
     * The same instance is shown by AgentWeb, wrapped by BridgeWebViewClient and used for every
     * registerHandler and callHandler call. It is null before init, which onBackPressed guards
     * against.
     */
    private ScrollConflictWebView webview;
    private MiddlewareWebClientBase mMiddleWareWebClient;
    private MiddlewareWebChromeBase mMiddleWareWebChrome;
    private Gson mGson = new Gson();

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The URL is read here as well as in init, but the web view is only built from init.
        v = inflater.inflate(R.layout.fragment_base_web, container, false);
        if (getArguments() != null){
            url = getArguments().getString("url");
        }
        return v;
    }

    @Override
    protected void init() {
        // Without arguments nothing is built, and webview and mAgentWeb stay null for the
        // fragment's whole life.
        if (getArguments() != null){
            url = getArguments().getString("url");
            initWebview();
        }

    }

    private void initWebview() {

        // webview must be assigned before the builder chain runs, because getWebViewClient builds
        // its BridgeWebViewClient around this field while the chain is being evaluated.
        webview = new ScrollConflictWebView(acty);
        // The inflated root v is cast to LinearLayout, so fragment_base_web must have a
        // LinearLayout root or this throws ClassCastException. Index -1 appends the web view after
        // any existing children. A cookie header is attached for requests to url, and go(url)
        // starts the first load.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent((LinearLayout) v, -1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .useDefaultIndicator(-1, 3)//设置进度条颜色与高度，-1为默认颜色，高度单位为dp。
                .setAgentWebWebSettings(getSettings())//设置 IAgentWebSettings。
                .setWebViewClient(getWebViewClient())//WebViewClient ， 与 WebView 使用一致 ，但是请勿获取WebView调用setWebViewClient(xx)方法了,会覆盖AgentWeb DefaultWebClient,同时相应的中间件也会失效。
                .setWebChromeClient(new WebChromeClient())
                .setPermissionInterceptor(mPermissionInterceptor) //权限拦截
                .setWebView(webview)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page , -1)
                .additionalHttpHeader(url,"cookie","COOKIE_PLACEHOLDER")
                .useMiddlewareWebClient(getMiddlewareWebClient())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()//创建AgentWeb。
                .ready()//设置 WebSettings。
                .go(url);

       // Runs after createAgentWeb and ready, so AgentWeb's own settings pass is applied first and
       // the zoom flags below are not overwritten by it. The bridge is registered last, on the
       // already-created view.
       setWebSettings();
       initWebViewBridge();
    }

    private void setWebSettings(){
        WebSettings webSettings = webview.getSettings();
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
    }

    @Override
    public void onResume() {
        // Forwarding lets AgentWeb resume the WebView's timers and JavaScript along with the
        // fragment.
        if (mAgentWeb != null)
            mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }
    @Override
    public void onPause() {
        if (mAgentWeb != null)
            mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }
    @Override
    public void onDestroyView() {
        LogUtils.e("onDestroyView");
        // The web lifecycle is destroyed with the view rather than in onDestroy, because the
        // WebView lives in the inflated view hierarchy.
        if (mAgentWeb != null)
            mAgentWeb.getWebLifeCycle().onDestroy();

        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // Back first walks the page history and consumes the event by returning true. Only when
        // there is no history does it fall through to BaseFragment. UHF reading is stopped first
        // so the reader does not keep calling sendEPCData on the page being left.
        if(webview != null && webview.canGoBack()){
            if(instance != null)
                instance.asyncStopReading();
            webview.goBack();
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * 提供给 AgentWeb 的 IAgentWebSettings
     */
    public IAgentWebSettings getSettings() {
        // Only keeps the AgentWeb passed to bindAgentWebSupport; every other setting comes from
        // AbsAgentWebSettings' defaults.
        return new AbsAgentWebSettings() {
            private AgentWeb mAgentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb AgentWeb) {
                this.mAgentWeb = AgentWeb;
            }

        };
    }

    /**
     * 将 url 拦截与页面加载完成事件交给 jsbridge 的 BridgeWebViewClient 处理
     */
    private com.just.agentweb.WebViewClient getWebViewClient() {
        // The BridgeWebViewClient gets first say on URL loading and is told when pages finish. All
        // other behaviour is AgentWeb's WebViewClient.
        return new com.just.agentweb.WebViewClient() {

            //自己生成bridgeWebView的mWebViewClient
            BridgeWebViewClient mBridgeWebViewClient = new BridgeWebViewClient(webview);

            @Override
            public boolean shouldOverrideUrlLoading(WebView view,  String url) {

                // A true result means the bridge consumed the URL as one of its own messages, so
                // it must not reach AgentWeb as a navigation.
                if (mBridgeWebViewClient.shouldOverrideUrlLoading(view,url))
                    return true;
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view,   WebResourceRequest request) {

                // request.getUrl exists from Lollipop onward. On older versions this overload goes
                // straight to the superclass.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (mBridgeWebViewClient.shouldOverrideUrlLoading(view, request.getUrl().toString()))
                        return true;
                }

                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                // Called after super so AgentWeb finishes its own handling before the bridge sets
                // itself up for the newly loaded page.
                mBridgeWebViewClient.onPageFinished(view, url);
            }
        };
    }

    /**
     * 与 WebViewClient 配合使用的中间件，记录跳转并过滤主框架以外的加载错误
     */
    protected MiddlewareWebClientBase getMiddlewareWebClient() {
        // Stores the instance in mMiddleWareWebClient and returns it, so the field and the
        // middleware passed to useMiddlewareWebClient are the same object.
        return mMiddleWareWebClient = new MiddlewareWebClientBase() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only logs the URL; the decision is left entirely to the middleware chain.
                LogUtils.e("MiddlewareWebClientBase#shouldOverrideUrlLoading url:" + url);
                if (super.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LogUtils.e("MiddlewareWebClientBase#shouldOverrideUrlLoading request url:" + request.getUrl().toString());
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors for subresources such as images or scripts are swallowed, so only the
                // main frame can show agentweb_error_page. Main-frame errors with code -1
                // (WebViewClient.ERROR_UNKNOWN) are dropped too.
                if(request.isForMainFrame()) {
                    if(error.getErrorCode() ==-1)
                        return;
                    super.onReceivedError(view, request, error);
                }
            }
        };
    }

    /**
     * Returning false leaves every permission request to AgentWeb's default handling. The
     * interceptor only logs the URL, the permissions as JSON and the action.
     */
    protected PermissionInterceptor mPermissionInterceptor = new PermissionInterceptor() {

        @Override
        public boolean intercept(String url, String[] permissions, String action) {
            LogUtils.i("mUrl:" + url + "  permission:" + mGson.toJson(permissions) + " action:" + action);
            return false;
        }

    };


    /**
     * Registers the handler names the page invokes through the jsbridge. Each handler gets the raw
     * data string and a CallBackFunction, but only openNewWinUrl, asyncStartReading and
     * uhfScanInit answer through it.
     */
    @JavascriptInterface
    public void initWebViewBridge() {

        webview.registerHandler("navigation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // addressEntity is replaced on every call, so the menu always routes to the latest
                // destination. The first call creates, configures and starts the location client,
                // and the listener opens the menu once a location arrives. Later calls open the
                // menu directly, but only if a location has already been received.
                if(!TextUtils.isEmpty(data)) {
                    LogUtil.d("App 收到navigation数据：" + data);
                    addressEntity = JSON.parseObject(data,AddressEntity.class);
                    if (locationClient == null){
                        try {
                            // The privacy flag is set before the client is constructed.
                            // Construction sits in a try because it can throw.
                            LocationClient.setAgreePrivacy(true);
                            locationClient = new LocationClient(acty);
                            locationClient.registerLocationListener(myLocationListener);
                        }catch (Exception e){

                        }

                        LocationClientOption option = new LocationClientOption();
                        //可选，设置定位模式，默认高精度
                        //LocationMode.Hight_Accuracy：高精度；
                        //LocationMode. Battery_Saving：低功耗；
                        //LocationMode. Device_Sensors：仅使用设备；
                        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                        option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
                        option.setIsNeedLocationPoiList(true);//可选，设置是否需要周边POI信息
                        option.setAddrType("all");//返回的定位结果包含地址信息
                        option.setOpenGps(true);//可选，设置是否需要gps
                        // The bd09ll coordinates configured here are why the map menu converts
                        // with bd09togcj02 for two of its targets and passes coord_type=bd09ll for
                        // the other.
                        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型,默认gcj02,gcj02：国测局坐标；bd09ll：百度经纬度坐标；bd09：百度墨卡托坐标；海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
                        locationClient.setLocOption(option);

                        // Location starts only after the permissions in
                        // PermissionStrUtils.locationPermission() are granted. If they are
                        // refused, the client exists but never starts, so later calls reach the
                        // else branch with no location and show nothing.
                        checkPermission(new CheckPermListener() {
                            @Override
                            public void superPermission() { //获取权限成功后执行
                                locationClient.start(); //启动获取经纬度
                            }
                        }, R.string.ask_again, PermissionStrUtils.locationPermission());
                    }else{
                        if(currentLocation != null){
                            // Reopens the menu without a fresh location lookup. Because
                            // showCustomMenu toggles, a call while the menu is open closes it.
                            showCustomMenu(addressEntity);
                        }
                    }
                }else {
                    showToastLong("navigation返回数据为空");
                }
            }
        });


        webview.registerHandler("openTableRecord", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if(!TextUtils.isEmpty(data)) {
                    LogUtil.d("App 收到openTableRecord数据：" + data);
                    // The payload must carry tableId, recordId, passv and subpassv, which are
                    // handed unchanged to BaseFragment's openTableRecord.
                    TableEntity tableEntity = JSON.parseObject(data,TableEntity.class);
                    openTableRecord(tableEntity.getTableId(),tableEntity.getRecordId(),tableEntity.getPassv(),tableEntity.getSubpassv());
                }else {
                    showToastLong("openTableRecord返回数据为空");
                }
            }
        });

        webview.registerHandler("openFlow", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if(!TextUtils.isEmpty(data)) {
                    LogUtil.d("App 收到openFlow数据：" + data);
                    TableEntity tableEntity = JSON.parseObject(data,TableEntity.class);
                    // Reuses TableEntity but adds flowId; openFlowRecord takes flowId, recordId,
                    // tableId, passv and subpassv in that order.
                    openFlowRecord(tableEntity.getFlowId(),tableEntity.getRecordId(), tableEntity.getTableId(),tableEntity.getPassv(),tableEntity.getSubpassv());
                }else {
                    showToastLong("openFlow返回数据为空");
                }
            }
        });

        webview.registerHandler("openNewWinUrl", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Here the data is the target URL itself, not JSON. The callback answers "1" even
                // when the data was empty and nothing was opened.
                if(!TextUtils.isEmpty(data)) {
                    openWebPage(data);
                }
                if(function != null){
                    function.onCallBack("1");
                }
            }
        });

        webview.registerHandler("openMessage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if(!TextUtils.isEmpty(data)) {
                    LogUtil.d("App openMail："+data);
                    MailEntity mail = null;
                    // Unlike the other JSON handlers, a malformed message payload is caught and
                    // printed, and the null check then skips opening anything.
                    try {
                        mail =  JSON.parseObject(data,MailEntity.class);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if(mail != null)
                        openMessageRecord(mail.getMsgid());
                }else {
                    showToastLong("openMail返回数据为空");
                }
            }
        });

        webview.registerHandler("openTableList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if(!TextUtils.isEmpty(data)) {
                    LogUtil.d("App 收到openTableList数据：" + data);
                    TableEntity tableEntity = JSON.parseObject(data,TableEntity.class);
                    TableListEntity.Request request = new TableListEntity.Request();
                    request.setTableid(tableEntity.getTableId());
                    // The page sends the filter condition Base64-encoded; it is decoded here
                    // before being stored in the request.
                    String condition = CommonTools.decodeBASE64(tableEntity.getCondition());
                    LogUtils.d(condition);
                    request.setCondition(condition);
                    Intent intent = new Intent(acty,CommonDataListActivity.class);
                    // CommonDataListActivity is started with the request object and the
                    // page-supplied title as the "request" and "title" extras.
                    intent.putExtra("request",request);
                    intent.putExtra("title", tableEntity.getTitle());
                    acty.startActivity(intent);
                }else {
                    showToastLong("openTableList返回数据为空");
                }
            }
        });

        webview.registerHandler("share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if(!TextUtils.isEmpty(data)) {
                    LogUtil.d("App 收到share数据：" + data);
                    ShareEntity shareEntity = JSON.parseObject(data,ShareEntity.class);
                    // type selects the share form. "h5" shares content as a link with the launcher
                    // icon as thumbnail, "text" shares content as plain text, and "image" uses
                    // content as the image source. Any other type does nothing.
                    if(shareEntity.getType().equals("h5")){
                        UMImage thumb =  new UMImage(acty, R.mipmap.ic_launcher);
                        UMWeb  web = new UMWeb(shareEntity.getContent());
                        web.setTitle(shareEntity.getTitle());//标题
                        web.setThumb(thumb);  //缩略图
                        web.setDescription(shareEntity.getDescription());//描述
                        new  ShareAction(acty).withMedia(web)
                                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.DINGTALK)
                                .open();

                    }else if(shareEntity.getType().equals("text")){
                        new  ShareAction(acty).withText(shareEntity.getContent())
                                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.DINGTALK)
                                .open();

                    }else if(shareEntity.getType().equals("image")){
                        UMImage image = new UMImage(acty, shareEntity.getContent());
                        new  ShareAction(acty).withText("").withMedia(image)
                                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.DINGTALK)
                                .open();
                    }


                }else {
                    showToastLong("share返回数据为空");
                }
            }
        });

        webview.registerHandler("getLocation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Ignores data and opens the location picker route for a result, with request code
                // resCode (88) on the host activity.
                ARouter.getInstance().build("/spmobile_oa/gps")
                        .withString("title", "选择地点")
                        .navigation(acty,resCode);
            }
        });

        webview.registerHandler("scan", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // After the permissions in PermissionStrUtils.rWCPermission() are granted,
                // QrOcrActivity is started for a result with request code 1 from this fragment.
                checkPermission(new CheckPermListener() {
                    @Override
                    public void superPermission() { //获取权限成功后执行
                        Intent intent = new Intent(acty, QrOcrActivity.class);
                        startActivityForResult(intent, 1);
                    }
                }, R.string.ask_again, PermissionStrUtils.rWCPermission());
            }
        });

        webview.registerHandler("clickback", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.d("App 收到clickback数据：");
                // Delegates to AgentWeb's back handling instead of onBackPressed, so it does not
                // stop UHF reading.
                mAgentWeb.back();
            }
        });

        webview.registerHandler("clickclose", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.d("App 收到clickclose数据：");
                // Closes the whole host activity, not just this fragment.
                acty.finish();
            }
        });

        webview.registerHandler("daka", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.d("App 收到daka数据：");
                // Starts the route with no parameters and without waiting for a result.
                ARouter.getInstance().build("/spmobile_oa/checkinsimple").navigation();
            }
        });

        //---uhf bridge---------------------------------------------------------------------------------------------------

        initUhfWebViewBridge();
    }


    /**
     * Both helpers are created lazily by the first handler that needs them. onBackPressed and
     * onDestroy stop them only if they exist.
     */
    UHFRUtils instance;
    UHFRScanUtils uhfrScanUtils;
    private void initUhfWebViewBridge(){
        webview.registerHandler("asyncStartReading", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // 超高频
                if(instance == null){
                    instance = UHFRUtils.getInstance(acty);
                }
                // An optional data value sets the read duration in milliseconds. For example,
                // "3000" calls setMillisecond(3000), while "abc" throws NumberFormatException,
                // which is printed and leaves the previous duration in place.
                if(data != null) {
                    try {
                        long millisecond = Long.parseLong(data);
                        instance.setMillisecond(millisecond);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // The page gets the start result straight away as a string. Tag data arrives later
                // through the listener below.
                function.onCallBack(""+instance.asyncStartReading());
                // The listener is replaced on each call, so repeated starts do not duplicate
                // deliveries. Empty or null batches are skipped, and each non-empty batch is
                // serialised to JSON and pushed to the page's sendEPCData handler.
                instance.setOnUHFRReadListener(new UHFRUtils.OnUHFRReadListener() {
                    @Override
                    public void data(final List<TagInfo> tagInfoList, List<String> listEPC) {
                        if(tagInfoList == null || tagInfoList.size()<1)
                            return;
                        webview.callHandler("sendEPCData"
                                , new Gson().toJson(tagInfoList)
                                , new CallBackFunction() {
                                    @Override
                                    public void onCallBack(String data) {
                                        LogUtils.d("来自web的回传数据 " + data);
                                    }
                                });

                    }
                });
            }
        });

        webview.registerHandler("asyncStopReading", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Stopping before any start is a no-op, because the reader is only created by
                // asyncStartReading.
                if(instance != null)
                    instance.asyncStopReading();
            }
        });


        // 激光

        webview.registerHandler("uhfScanInit", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Init answers with getHardware's result as a string. It also installs a listener
                // that forwards every scanned string, unchanged, to the page's sendUhfScanData
                // handler.
                if(uhfrScanUtils == null){
                    uhfrScanUtils = UHFRScanUtils.getInstance(acty);
                }

                function.onCallBack(""+uhfrScanUtils.getHardware());

                uhfrScanUtils.setOnScanDataListener(new UHFRScanUtils.OnScanDataListener() {
                    @Override
                    public void data(String scanData) {

                        webview.callHandler("sendUhfScanData"
                                , scanData
                                , new CallBackFunction() {
                                    @Override
                                    public void onCallBack(String data) {
                                        LogUtils.d("来自web的回传数据 " + data);
                                    }
                                });
                    }
                });
            }
        });

        webview.registerHandler("uhfScanStart", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Start creates the scanner if needed, but the data listener is only installed by
                // uhfScanInit, so results reach the page only after that handler ran.
                if(uhfrScanUtils == null){
                    uhfrScanUtils = UHFRScanUtils.getInstance(acty);
                }

                if(uhfrScanUtils != null){
                    uhfrScanUtils.startScan();
                }
            }
        });

        webview.registerHandler("uhfScanStop", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Only stops a scanner that has already been created.
                if(uhfrScanUtils != null){
                    uhfrScanUtils.stopScan();
                }
            }
        });
    }


    /**
     * Request code used when opening the location picker from getLocation.
     */
    private int resCode = 88;
    private AddressEntity addressEntity;
    private LocationClient locationClient;
    private PopupWindow window;
    private MyLocationListener myLocationListener = new MyLocationListener();
    /**
     * The most recent fix from the location client. It stays null until the first callback, which
     * gates both the menu and navigation.
     */
    private BDLocation currentLocation = null;
    /**
     * Each callback stores the fix, rebuilds the menu labels from the installed apps, and opens
     * the menu if a destination was sent. A callback that arrives while the menu is open closes
     * it, since showCustomMenu toggles.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            currentLocation = location;
            initMapMenu();
            if(addressEntity != null)
                showCustomMenu(addressEntity);
        }
    }

    /**
     * Holds the labels of the installed navigation apps. It stays null until the first location
     * callback, so showCustomMenu does nothing before then.
     */
    protected String[] opMenuTextArray;
    private void showCustomMenu(final AddressEntity addressEntity) {

        if (opMenuTextArray == null)
            return;
        // The popup is built once and reused. Its adapter receives the label array present at
        // first build, while clicks read opMenuTextArray at click time.
        if (window == null) {
            CommonTools.hideKeyboard(webview);
            View v = acty.getLayoutInflater().inflate(R.layout.popmenu, null);
            window = new PopupWindow(v, ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.setAnimationStyle(R.style.popuStyle);
            // A background drawable lets the popup close on outside touches.
            window.setBackgroundDrawable(new BitmapDrawable());
            window.setOutsideTouchable(true);

            TextView tv_title = (TextView) v.findViewById(R.id.menu_title);
            tv_title.setText("请选择导航地图");

            ListView lv = (ListView) v.findViewById(R.id.menu_listview);
            lv.setAdapter(new ArrayAdapter<String>(acty, R.layout.popmenu_item, opMenuTextArray));
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    // Reads the field instead of the captured parameter, so a reused popup still
                    // routes to the destination from the most recent navigation call.
                    AddressEntity addressEntity = BaseWebFragment.this.addressEntity;

                    if(currentLocation == null){
                        showSnackbarShort("当前位置为空，不能导航");
                        return;
                    }

                    // Each label matches one of the package names checked in initMapMenu and
                    // selects that app's URI scheme.
                    String type = opMenuTextArray[position];
                    if (type.equals("高德地图")) {

                        // bd09togcj02 takes longitude then latitude and returns them in the same
                        // order, which is why index 1 becomes slat and index 0 becomes slon.
                        double[] ds = CoordinateTransformTools.bd09togcj02(currentLocation.getLongitude(), currentLocation.getLatitude());
                        double[] dp = CoordinateTransformTools.bd09togcj02(addressEntity.getLongitude(), addressEntity.getLatitude());
                        String uri = "androidamap://route?"
                                + "sourceApplication=SpMobilePhone"
                                + "&slat=" + ds[1] + "&slon=" + ds[0] + "&sname=" + "我的位置"
                                + "&dlat=" + dp[1] + "&dlon=" + dp[0] + "&dname=" + Uri.encode(addressEntity.getAddressName())+"&dev=0&t=2";

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        // Limits the intent to the app whose package initMapMenu found installed.
                        intent.setPackage("com.autonavi.minimap");
                        startActivity(intent);

                    } else if (type.equals("百度地图")) {

                        Intent intent = new Intent();
                        // Passes the bd09ll coordinates unconverted, latitude before longitude in
                        // each latlng pair, with the coordinate type declared in the URI.
                        String uri = "baidumap://map/direction?"
                                + "origin=name:" + "我的位置"
                                + "|latlng:" + currentLocation.getLatitude() + "," + currentLocation.getLongitude()
                                + "&destination=name:" + Uri.encode(addressEntity.getAddressName())
                                + "|latlng:" + addressEntity.getLatitude() + "," + addressEntity.getLongitude()
                                + "&coord_type=bd09ll&mode=driving&sy=0&src=" + CommonTools.getPackageName(acty);

                        LogUtils.e(uri);
                        intent.setData(Uri.parse(uri));
                        startActivity(intent);


                    } else if (type.equals("腾讯地图")) {

                        double[] ds = CoordinateTransformTools.bd09togcj02(currentLocation.getLongitude(), currentLocation.getLatitude());
                        double[] dp = CoordinateTransformTools.bd09togcj02(addressEntity.getLongitude(), addressEntity.getLatitude());
                        // Each %f prints six decimals. Locale.US keeps the decimal point, so 39.9
                        // becomes "39.900000"; a comma-decimal locale would give "39,900000",
                        // which would break the comma-separated coordinate pair.
                        String uri = "qqmap://map/routeplan?type=drive&from=%s&fromcoord=%f,%f&to=%s&tocoord=%f,%f";
                        uri = String.format(Locale.US, uri,  "我的位置",ds[1],ds[0],Uri.encode(addressEntity.getAddressName()),dp[1],dp[0]);
                        try {
                            // Intent.getIntent parses the URI string and can throw
                            // URISyntaxException, which is logged instead of opening the app.
                            Intent intent = Intent.getIntent(uri);
                            startActivity(intent);
                        } catch (URISyntaxException e) {
                            LogUtils.e("跳转百度导航出错", e);
                        }
                    }

                    // Reached after every branch, including an unmatched label, but not after the
                    // early return for a missing location.
                    window.dismiss();

                }
            });

            // The cancel button is hidden by default in popmenu and is only shown and wired here.
            v.findViewById(R.id.popmenu_btn_cancle).setVisibility(View.VISIBLE);
            v.findViewById(R.id.popmenu_btn_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    window.dismiss();
                }
            });
        }
        // Calling again while the popup is visible closes it; otherwise it opens at the bottom of
        // the web view.
        if (window != null) {
            window.setFocusable(true);
            if (window.isShowing()) {
                window.dismiss();
            } else {
                window.showAtLocation(webview, Gravity.BOTTOM,0,0);
            }
        }

    }

    /**
     * Labels are added in a fixed order for installed apps only. For example, if just the second
     * and third packages are installed, the array has two entries. With none installed the array
     * is empty rather than null, so the menu opens with no items.
     */
    private void initMapMenu(){
        List<String> list = new ArrayList<>();
        if (CommonTools.isAppInstalled(acty, "com.autonavi.minimap")) {
            list.add("高德地图");
            opMenuTextArray = new String[]{"高德地图"};
        }
        if (CommonTools.isAppInstalled(acty, "com.baidu.BaiduMap"))
            list.add("百度地图");
        if (CommonTools.isAppInstalled(acty, "com.tencent.map"))
            list.add("腾讯地图");
        opMenuTextArray = list.toArray(new String[list.size()]);
    }

    /**
     * Stops the UHF reader and laser scanner, then unregisters the location listener before
     * stopping the client, so no late fix calls back into a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(instance != null)
            instance.asyncStopReading();

        if(uhfrScanUtils != null)
            uhfrScanUtils.stopScan();

        if(locationClient != null){
            locationClient.unRegisterLocationListener(myLocationListener);
            locationClient.stop();
        }


    }


}
