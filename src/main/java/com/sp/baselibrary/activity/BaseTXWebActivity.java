/*
 * Hosts a web page in an AgentWeb container built on a JsBridge BridgeWebView, and gives that page
 * native device features through named bridge handlers. Intent extras read in onCreate,
 * getContentView and init decide the title bar, full screen, close button and floating button.
 * init then builds the web view, loads the URL, and initWebViewBridge registers the handlers.
 * Handlers that need another screen (QR scan, place picker, image, camera or file pickers) start
 * it, and onActivityResult turns the result into a page callback or a call into one of the page's
 * handlers. Helpers such as the location clients, UHF reader and scanner, recorder, audio player
 * and speech recognizer are kept in fields by the handlers that use them and are stopped in
 * onDestroy. The page's file input is answered through one stored ValueCallback, which is
 * completed once per chooser, including when the user cancels or refuses a permission.
 */
package com.sp.baselibrary.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.baidu.aip.asrwakeup3.core.mini.SpeechRecognitionEntity;
import com.baidu.aip.asrwakeup3.core.mini.SpeechRecognitionManager;
import com.baidu.aip.asrwakeup3.core.util.AuthUtil;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.BaseApplication;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.customview.PermissionDialog;
import com.sp.baselibrary.customview.popmenudialog.PopItemAction;
import com.sp.baselibrary.customview.popmenudialog.PopMenuDialog;
import com.sp.baselibrary.entity.AudioRecordingEntity;
import com.sp.baselibrary.entity.BaiduSpeechConfigEntity;
import com.sp.baselibrary.entity.FileChooserEnum;
import com.sp.baselibrary.entity.GPSLocationEntity;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.baselibrary.entity.MailEntity;
import com.sp.baselibrary.entity.PicEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.SpLocationEntity;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.entity.UpdateInfoEntity;
import com.sp.baselibrary.entity.UploadChatFileEntity;
import com.sp.baselibrary.entity.UploadFileSelectEntity;
import com.sp.baselibrary.entity.jsbridgeentity.AddressEntity;
import com.sp.baselibrary.entity.jsbridgeentity.IucpShareEntity;
import com.sp.baselibrary.entity.jsbridgeentity.ShareEntity;
import com.sp.baselibrary.entity.jsbridgeentity.TableEntity;
import com.sp.baselibrary.entity.jsbridgeentity.ToEompcEntity;
import com.sp.baselibrary.enums.FileType;
import com.sp.baselibrary.iucp.tools.DragFloatActionButton;
import com.sp.baselibrary.iucp.tools.IucpUtils.IucpUtils;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.netv3.FileUploader;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.tools.ActivityManagerUtils;
import com.sp.baselibrary.tools.AndroidBug5497Workaround;
import com.sp.baselibrary.tools.AudioPlayer;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.CheckVersionTools;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FileTools;
import com.sp.baselibrary.tools.FileUtils;
import com.sp.baselibrary.tools.GlideCacheEngine;
import com.sp.baselibrary.tools.GlideEngine;
import com.sp.baselibrary.tools.MediaRecorderUtil;
import com.sp.baselibrary.tools.PermissionStrUtils;
import com.sp.baselibrary.tools.badger.BadgeUtil;
import com.sp.uhfg.UHFRScanUtils;
import com.sp.uhfg.UHFRUtils;
import com.sp.uhfg.entity.TagInfo;
import com.sp.uhfg.util.LogUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.zp.z_file.common.ZFileManageHelp;
import com.zp.z_file.content.ZFileBean;
import com.zp.z_file.content.ZFileConfiguration;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网页视图，通过 JsBridge 与网页交互
 */
public class BaseTXWebActivity extends BaseActivity {

    /**
     * Intent extra keys for this activity: ARG_URL, ARG_IS_FULL, ARG_ISHIDEHEAD and
     * FLOATING_BUTTON_TAG are read in onCreate, getContentView and init, while ARG_FULL_SCR_URL
     * and ARG_NO_TITLE_URL are not read anywhere in this class.
     */
    public static final String ARG_FULL_SCR_URL = "fullScrUrl";     //全屏时的地址
    public static final String ARG_NO_TITLE_URL = "noTitleUrl";     //无标题时的地址
    public static final String ARG_URL = "url";                         //网页地址
    public static final String ARG_IS_FULL = "isFull";              //是否有全屏
    public static final String ARG_ISHIDEHEAD = "isHideHead";       // 无标题 的标记KEY
    public static final String FLOATING_BUTTON_TAG = "floating_button_tag";       // 是否显示浮动按钮，悬浮球
    /**
     * Result key under which the sendSignaturePicId handler returns the picture id to the calling
     * screen, together with RESULT_OK, just before this page finishes.
     */
    public static String SIGNATURE_PIC_ID_KEY = "signature_pic_id_key";// 传递签名图片的uid的key
    /**
     * Set from ARG_ISHIDEHEAD in getContentView; init shows the close button only when the title
     * bar is on and this flag is false.
     */
    private boolean isHideHead = false;
    /**
     * When true, onCreate switches isShowTitleBar off before calling the base onCreate, so the
     * page runs without a title bar.
     */
    private boolean isFull = false;         //是否允许全屏
    /**
     * Starts from the FLOATING_BUTTON_TAG extra and can be changed at run time by the page through
     * setFloatButtonVisible; the button's visibility is applied again after each change.
     */
    private boolean isShowFloatingButton = false;
    private String url;
    /**
     * Explicit title from the title extra; when it is present, titles reported by the page through
     * onReceivedTitle are ignored.
     */
    private String myTitle;
    /**
     * The BridgeWebView handed to AgentWeb through setWebView, so every handler registered on it
     * serves the page that AgentWeb loads.
     */
    private BridgeWebView webview;
    protected AgentWeb mAgentWeb;
    private FrameLayout mLinearLayout;
    /**
     * UHF reader from UHFRUtils.getInstance, created on the first asyncStartReading call and
     * stopped on back navigation with web history and again in onDestroy.
     */
    UHFRUtils instance;
    UHFRScanUtils uhfrScanUtils;
    /**
     * Set to the shared AudioPlayer on each handleAudioControl call so that onDestroy can stop
     * whatever is playing.
     */
    AudioPlayer audioPlayer;
    private DragFloatActionButton dragFloatActionButton;
    /**
     * Continuous client for startLocation; stopLocation stops it, unregisters the listener and
     * sets it back to null so the next start rebuilds it.
     */
    private LocationClient locationClient; // 百度地图
    /**
     * Client used only by the navigation handler; it is created once and reports to
     * MyLocationListener, which fills currentLocation and opens the map menu.
     */
    private LocationClient navLocationClient; // 百度地图（导航）
    /**
     * Map chooser popup, built on the first showCustomMenu call and reused on every later call.
     */
    private PopupWindow window;
    /**
     * Last position from MyLocationListener; navigation needs it both to show the menu on repeat
     * requests and to start a route from the menu.
     */
    private BDLocation currentLocation = null;
    /**
     * Listener registered on navLocationClient when the navigation handler first builds it.
     */
    private MyLocationListener myLocationListener = new MyLocationListener();   // 百度地图监听
    /**
     * Destination from the latest navigation request; the menu's click handler reads this field,
     * so a newer request changes the target even after the popup has been built.
     */
    private AddressEntity addressEntity;   // 导航对象
    /**
     * Listener for startLocation's client; it is registered when the client is built and
     * unregistered by stopLocation.
     */
    private IucpLocationListener iucpLocationListener = new IucpLocationListener(); // IUCP 定位监听
    /**
     * Request code for the place picker opened by getLocation; onActivityResult matches it to send
     * the chosen place back to the page.
     */
    private int resCode = 88;
    /**
     * Map apps offered for navigation, reloaded from CommonTools.getMapList on each position
     * received by MyLocationListener; showCustomMenu treats an empty list as no map app installed.
     */
    protected List<String> opMenuTextArray; // 可用于导航的地图App
    /**
     * 选择文件回调接口
     */
    ValueCallback<Uri[]> fileUploadCallback;
    /**
     * Extras forwarded to the picture and file pickers; showFileDialog recreates this bundle with
     * pictureSelectorFieldName set to 1 before any picker starts.
     */
    Bundle customArguments;
    /**
     * Non-null only while a recording is active; audioRecording uses this to refuse a second start
     * and to tell stop or cancel whether there is anything to end.
     */
    MediaRecorderUtil mediaRecorderUtil;// 录音工具类

    /**
     * 设置一些网页效果
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        // A page title fills the bar only when no title extra was supplied and the reported title
        // is not empty; otherwise the current title stays.
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (TextUtils.isEmpty(myTitle)) {
                if (!TextUtils.isEmpty(title)) {
                    setTitleText(title);
                }
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            fileUploadCallback = filePathCallback;
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            boolean isCaptureEnabled = fileChooserParams.isCaptureEnabled();

            if (isCaptureEnabled) {
                // 相机拍摄并上传照片
                showFileDialog(FileChooserEnum.TAKE_PHOTO);
                return true;
            }
            if (acceptTypes != null && acceptTypes.length > 0 && acceptTypes[0].equals("image/*")) {
                showFileDialog(FileChooserEnum.SELECT_IMAGE);
                return true;
            }
            showFileDialog(FileChooserEnum.SELECT_FILE);
            return true;
        }
    };

    /**
     * Shared by every share handler; only errors reach the user, as a short snackbar with the
     * throwable's message, while start, result and cancel are only logged.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtil.e("umShareListener:onStart()");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtil.e("umShareListener:onResult()");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtil.e("umShareListener:onError()" + throwable.getMessage());
            showSnackbarShort("" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtil.e("umShareListener:onCancel()");
        }
    };
    SpeechRecognitionManager speechRecognitionManager;

    /**
     * Also records the hide-head extra as a side effect of supplying the layout; init reads that
     * flag later when it decides whether to show the close button.
     */
    @Override
    protected int getContentView() {
        isHideHead = getIntent().getBooleanExtra(ARG_ISHIDEHEAD, false);
        return R.layout.activity_tx_web;
    }


    @Override
    protected void init() {
        // Removes recorder files before any audioRecording call on this page can create new ones.
        FileUtils.deleteRecorderFile(); // 删除录音文件

        mLinearLayout = findViewById(R.id.container);
        // 悬浮按钮
        dragFloatActionButton = findViewById(R.id.dragFloatActionButton);
        url = getIntent().getStringExtra(ARG_URL);  //网页地址
        myTitle = getIntent().getStringExtra("title");
        // The bridge view is created here, before initWebView, because AgentWeb is given this
        // instance instead of building its own.
        webview = new BridgeWebView(acty);
        AndroidBug5497Workaround.assistActivity(acty);
        if (!TextUtils.isEmpty(myTitle)) {
            setTitleText(myTitle);
        }
        // initWebView needs mLinearLayout, webview and url to be set first, because it attaches to
        // the container, adopts the bridge view and loads the url.
        initWebView();
        // 是否显示浮动按钮
        if (isShowFloatingButton) {
            dragFloatActionButton.setVisibility(View.VISIBLE);
        } else {
            dragFloatActionButton.setVisibility(View.GONE);
        }
        // 点击事件，跳转到服务端页面
        dragFloatActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The floating button's only action is to open the server screen through
                // IucpUtils.
                IucpUtils.openServerActivity(acty);
            }
        });
        //个性化返回按钮
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title-bar back button walks back through the web history first, stopping any
                // UHF reading before each step. With no history left it finishes the page, and
                // when this activity is the task root it first sends the user to the main route.
                if (webview.canGoBack()) {
                    if (instance != null) {
                        instance.asyncStopReading();
                    }

                    webview.goBack();
                } else {
                    if (isTaskRoot()) {
                        //返回主页
                        ARouter.getInstance().build("/spmobile/main").navigation();
                    }
                    finish();
                }
            }
        });

        //个性化关闭按钮
        if (isShowTitleBar && !isHideHead) {
            // The close button appears only with a visible title bar and no hide-head flag; it
            // finishes the page at once, whatever web history remains.
            ibRight.setVisibility(View.VISIBLE);
            ibRight.setImageResource(R.mipmap.close_web);
            ibRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Flags are set before super.onCreate, so any use of isShowTitleBar or
        // isShowFloatingButton during the base class's creation already sees them; full screen
        // also forces the title bar off.
        isFull = getIntent().getBooleanExtra(ARG_IS_FULL, false);
        isShowFloatingButton = getIntent().getBooleanExtra(FLOATING_BUTTON_TAG,false);
        if (isFull) {
            isShowTitleBar = false;
        }
        super.onCreate(savedInstanceState);
    }

    protected void initWebView() {
        // AgentWeb is attached to the container with the custom chrome client (titles and file
        // input) and a web view client that lets the bridge see its own URLs first. The page then
        // loads from url, and only after that are the settings applied and the bridge handlers
        // registered.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(getWebViewClient())
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setPermissionInterceptor(new PermissionInterceptor() {
                    // Returning false lets every permission request from the page continue through
                    // AgentWeb's normal handling; per the inline note, false means grant and true
                    // means refuse.
                    @Override
                    public boolean intercept(String url, String[] permissions, String action) {
                        // false 授权  true 拒绝
                        return false;
                    }
                })
                .setWebView(webview)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()
                .ready()
                .go(url);


        setWebSettings();
        this.initWebViewBridge();
    }

    /**
     * 设置webview
     */
    private void setWebSettings() {
        WebSettings settings = webview.getSettings();
        settings.setBuiltInZoomControls(true);//支持缩放
        settings.setDisplayZoomControls(false);//隐藏缩放控件
    }

    /**
     * Wraps AgentWeb's client around a JsBridge BridgeWebViewClient: each URL is offered to the
     * bridge first, and only URLs it does not consume fall back to AgentWeb, which then applies
     * the open-other-app and unknown-URL rules set in initWebView.
     */
    private WebViewClient getWebViewClient() {
        return new com.just.agentweb.WebViewClient() {

            // Built on the same BridgeWebView, so the bridge messages it picks out of URLs go to
            // the handlers registered on webview.
            BridgeWebViewClient mBridgeWebViewClient = new BridgeWebViewClient(webview);

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean shouldOverrideUrlLoading = mBridgeWebViewClient.shouldOverrideUrlLoading(view, url);
                if (shouldOverrideUrlLoading) {
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The bridge check runs only from Lollipop on, where the request object carries
                // the URL; below that, and for URLs the bridge does not consume, AgentWeb's
                // default applies.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    boolean shouldOverrideUrlLoading = mBridgeWebViewClient.shouldOverrideUrlLoading(view, request.getUrl().toString());
                    if (shouldOverrideUrlLoading) {
                        return true;
                    } else {
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The bridge is notified after AgentWeb's own handling, so the bridge's
                // page-finished setup runs for every page that finishes loading.
                super.onPageFinished(view, url);
                mBridgeWebViewClient.onPageFinished(view, url);
            }
        };
    }

    /**
     * 显示选择文件弹出框
     *
     * @param fileChooserEnum 功能类型，主要是通过该类型确定选择图片还是选择文件
     */
    private void showFileDialog(FileChooserEnum fileChooserEnum) {
        // A fresh bundle for each dialog; the field name 1 is handed to whichever picker starts
        // next.
        customArguments = new Bundle();
        customArguments.putString("pictureSelectorFieldName", "1");

        // A refused permission answers the page's file input with no file, as cancelling the menu does.
        CheckPermListener photoListener = new CheckPermListener() {
            @Override
            public void superPermission() {
                openPhotograph();
            }

            @Override
            public void denied() {
                showFileChooser(null);
            }
        };
        // 如果是拍照，则打开摄影机
        if (fileChooserEnum == FileChooserEnum.TAKE_PHOTO) {
            ((BaseActivity) acty).checkPermission(photoListener, R.string.ask_again, PermissionStrUtils.rWCPermission());

            // Returning here keeps the menu from appearing for capture inputs; the photo comes
            // back through onActivityResult under REQUEST_CAMERA, or a refusal answers the page
            // with no file.
            return;
        }

        // Menu order: camera and album always, the three folder choices only for a general file
        // input, then cancel. Camera and album check permissions first, and a refusal answers the
        // page with no file.
        PopMenuDialog mPopMenuDialog = new PopMenuDialog(acty);
        mPopMenuDialog.setTitle(fileChooserEnum == FileChooserEnum.SELECT_IMAGE ? "选择照片" : "选择文件");
        // The camera item reuses photoListener, so from the menu it behaves like direct capture,
        // including the empty answer on refusal.
        mPopMenuDialog.addItemAction(new PopItemAction("拍照", () -> {
            ((BaseActivity) acty).checkPermission(photoListener, R.string.ask_again, PermissionStrUtils.rWCPermission());
        })).addItemAction(new PopItemAction("相册", () -> {
            ((BaseActivity) acty).checkPermission(new CheckPermListener() {
                @Override
                public void superPermission() {
                    openAlbum();
                }

                @Override
                public void denied() {
                    showFileChooser(null);
                }
            }, R.string.ask_again, PermissionStrUtils.albumPermission());
        }));

        // Passes 2 and 3 to filePicker for the two app-folder shortcuts and 1 for the default
        // root; no permission check runs before these pickers.
        if (fileChooserEnum == FileChooserEnum.SELECT_FILE) {
            mPopMenuDialog.addItemAction(new PopItemAction("QQ文件", () -> {
                filePicker(2);
            })).addItemAction(new PopItemAction("微信文件", () -> {
                filePicker(3);
            })).addItemAction(new PopItemAction("所有文件", () -> {
                filePicker(1);
            }));
        }

        // Cancel still answers the page: showFileChooser(null) delivers an empty array and clears
        // the stored callback.
        mPopMenuDialog.addItemAction(new PopItemAction("取消", PopItemAction.PopItemStyle.Cancel, () -> {
            showFileChooser(null);
        }));
        // The dialog cannot be dismissed by back or an outside touch, so the only ways out are the
        // listed items. Each of these either answers the page directly or starts a picker whose
        // result is handled in onActivityResult.
        mPopMenuDialog.setCancelable(false);
        mPopMenuDialog.show();
    }

    /**
     * 文件选择回调
     *
     * @param uriList
     */
    private void showFileChooser(Uri[] uriList) {
        // Null becomes an empty array so the page always receives a value; the callback is then
        // dropped, so a second call does nothing until onShowFileChooser stores a new one.
        if (uriList == null) {
            uriList = new Uri[]{};
        }
        if (this.fileUploadCallback != null) {
            fileUploadCallback.onReceiveValue(uriList);
        }
        this.fileUploadCallback = null;
    }

    //1.选择相册
    private void openAlbum() {
        // Opens the gallery in multiple mode but capped at one image, with compression on;
        // onActivityResult builds each content URI from the item's compressed path.
        PictureSelector.create(this)

                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .compress(true)                          //是否开启压缩图片
                .isCamera(true)                         //是否显示拍照按钮
                .isOriginalImageControl(true)
                .enableCrop(false)                       //是否裁剪
                .freeStyleCropEnabled(false)             //裁剪框是否可以拖拽
                .maxSelectNum(1)                        //最大选择图片数
                .scaleEnabled(true)                      // 裁剪是否可放大缩小图片
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())     //缓存加载引擎
                .rotateEnabled(true)                    // 裁剪是否可旋转图片
                .hideBottomControls(false)               //显示uCrop工具栏
                .isDragFrame(true)                      // 是否可拖动裁剪框
                .minimumCompressSize(50)         //小于50K的图片不压缩
                .setCustomArguments(customArguments)
                .forResult(PictureConfig.CHOOSE_REQUEST);     //结果回调onActivityResult code
    }

    /**
     * 单文件选择器
      */
    private void filePicker(int type) {
        // Single-file picker in which the type changes only the starting folder. Any type other
        // than 2 or 3 keeps the default path, exactly as type 1 does.
        ZFileConfiguration configuration = new ZFileConfiguration.Build()
                .boxStyle(1)                //选择框样式(1 or 2)
                .sortordBy(4096)             //头部排序
                .maxLength(1)             //最多可以选择1个文件
                .maxLengthStr("您最多可以选取1个文件").build();
        switch (type) {
            case 1:
                // 所有文件，使用默认路径
                break;
            case 2:
                //有些时候可能需要从QQ过来访问本地文件
                configuration.setFilePath("ZFILE_QQ_FILE_PATH");    //改成QQ文件路径
                break;
            case 3:
                configuration.setFilePath("ZFILE_WECHAT_FILE_PATH");    //改成微信文件路径
                break;
        }

        // The same customArguments bundle goes with the file picker, so the field name set in
        // showFileDialog is available to it.
        ZFileManageHelp.getInstance()
                .setConfiguration(configuration)
                .setCustomArguments(customArguments)
                .start(this);
    }

    //1.打开摄影
    private void openPhotograph() {
        // Captures one photo with compression on; the result is read through obtainMultipleResult
        // like the album's, and its compressed path is used.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .setCustomArguments(customArguments)
                .compress(true)                          //是否开启压缩图片
                .forResult(PictureConfig.REQUEST_CAMERA);                       //结果回调onActivityResult code
    }

    /**
     * 获取调用原生方法的名称
     */
    @JavascriptInterface
    public void initWebViewBridge() {

        // Tells the page to show its share button once, during bridge setup; the page's reply is
        // only logged.
        webview.callHandler("showShare", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtil.d("java调用web----显示分享按钮 " + data);
            }
        });

        /**H5 导航*/

        webview.registerHandler("navigation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The first request builds the navigation client and starts it after the location
                // permission check; the position arrives in MyLocationListener, which shows the
                // map menu. Later requests skip locating and show the menu only if a position
                // already exists, so a repeat request before the first position does nothing.
                if (!TextUtils.isEmpty(data)) {
                    LogUtil.d("App 收到navigation数据：" + data);
                    //开始定位功能
                    addressEntity = JSON.parseObject(data, AddressEntity.class);

                    //获取当前地址
                    //设置当前位置
                    if (navLocationClient == null) {
                        // The privacy consent flag is set before the client is constructed; any
                        // exception in this block is swallowed.
                        try {
                            //百度地图更新隐私政策
                            LocationClient.setAgreePrivacy(true);
                            navLocationClient = new LocationClient(acty);
                            navLocationClient.registerLocationListener(myLocationListener);
                        } catch (Exception e) {
                        }
                        // Unlike startLocation, this client gets no scan span; it asks for high
                        // accuracy, address details, nearby places, GPS and bd09ll coordinates.
                        LocationClientOption option = new LocationClientOption();

                        option.setLocationMode(
                                LocationClientOption.LocationMode.
                                        Hight_Accuracy//可选，设置定位模式，默认高精度.
                        );
                        option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
                        option.setIsNeedLocationPoiList(true);//可选，设置是否需要周边POI信息
                        option.setAddrType("all");//可选，设置是否需要地址信息
                        option.setOpenGps(true);//可选，默认false，设置是否开启gps定位
                        option.setCoorType("bd09ll"); //百度坐标
                        navLocationClient.setLocOption(option);
                        // Starting the client waits on the location permission check.
                        checkPermission(() -> {
                            navLocationClient.start();
                        }, R.string.ask_again, PermissionStrUtils.locationPermission());
                    } else {
                        if (currentLocation != null) {
                            // 现场显示地址
                            showCustomMenu(addressEntity);
                        }
                    }
                } else {
                    showToastLong("navigation返回数据为空");
                }

            }
        });

        /**打开表单记录**/
        webview.registerHandler("openTableRecord", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Forwards the table id, record id and the two passv values from the parsed
                // TableEntity to openTableRecord.
                if (!TextUtils.isEmpty(data)) {
                    LogUtil.d("App 收到openTableRecord数据：" + data);
                    TableEntity tableEntity = JSON.parseObject(data, TableEntity.class);
                    openTableRecord(tableEntity.getTableId(), tableEntity.getRecordId(),tableEntity.getPassv(),tableEntity.getSubpassv());

                } else {
                    showToastLong("openTableRecord返回数据为空");
                }

            }
        });
        /**打开流程记录**/
        webview.registerHandler("openFlow", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // A parse failure is caught and leaves tableEntity null, so bad JSON is dropped
                // after its stack trace; only empty data shows the toast.
                if (!TextUtils.isEmpty(data)) {
                    LogUtil.d("App 收到openFlow数据：" + data);
                    TableEntity tableEntity = null;
                    try {
                        tableEntity = JSON.parseObject(data, TableEntity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (tableEntity != null ){
                         openFlowRecord(  tableEntity.getFlowId(),  tableEntity.getRecordId(),
                                 tableEntity.getTableId(), tableEntity.getPassv(),
                                 tableEntity.getSubpassv(), tableEntity.getFup_flag());
                    }

                } else {
                    showToastLong("openFlow返回数据为空");
                }

            }
        });

        /**H5 打开新页面 */
        webview.registerHandler("openNewWinUrl", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The raw data string is the address to open; the page's callback receives 1 even
                // when the data is empty and nothing was opened.
                if (!TextUtils.isEmpty(data)) {
                    openWebPage(data);
                }
                if (function != null) {
                    function.onCallBack("1");
                }
            }
        });

        /**H5 打开新页面 分屏*/
        webview.registerHandler("openNewWinUrlSplitScreen", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Same contract as openNewWinUrl: non-empty data opens through the split-screen
                // helper, and the reply is always 1.
                if (!TextUtils.isEmpty(data)) {
                    openNewWinUrlSplitScreen(data);
                }
                if (function != null) {
                    function.onCallBack("1");
                }
            }
        });
        /**打开消息**/
        webview.registerHandler("openMessage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Only the msgid of the parsed MailEntity is used; bad JSON is dropped after its
                // stack trace.
                if (!TextUtils.isEmpty(data)) {
                    LogUtil.d("App openMail：" + data);

                    MailEntity tableEntity = null;
                    try {
                        tableEntity = JSON.parseObject(data, MailEntity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (tableEntity != null) {
                        openMessageRecord(tableEntity.getMsgid());
                    }


                } else {
                    showToastLong("openMail返回数据为空");
                }

            }
        });
        /** 数据列表**/
        webview.registerHandler("openTableList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The condition arrives base64-encoded and is decoded before it goes on the
                // request; the list screen receives the request object and the title as extras.
                if (!TextUtils.isEmpty(data)) {
                    LogUtil.d("App 收到openTableList数据：" + data);
                    TableEntity tableEntity = JSON.parseObject(data, TableEntity.class);
                    if (tableEntity == null) {
                        return;
                    }
                    TableListEntity.Request request = new TableListEntity.Request();
                    request.setTableid(tableEntity.getTableId());
                    String condition = CommonTools.decodeBASE64(tableEntity.getCondition());
                    LogUtil.d(condition);
                    request.setCondition(condition);
                     Intent intent = new Intent(acty,CommonDataListActivity.class);
                    intent.putExtra("request", request);
                    intent.putExtra("title", tableEntity.getTitle());
                    acty.startActivity(intent);

                } else {
                    showToastLong("openTableList返回数据为空");
                }

            }
        });
        /**H5 分享 */

        webview.registerHandler("share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The share SDK is initialised on demand before each share. The type field picks
                // the payload: h5 shares content as a link with the app icon as thumbnail, text
                // shares content as plain text, and image uses content as the image source. All
                // three open the same panel with three targets; any other type does nothing.
                if (!TextUtils.isEmpty(data)) {
                    //设置分享
                    ShareEntity shareEntity = JSON.parseObject(data, ShareEntity.class);
                    BaseApplication.getInstance().initUMeng();
                    if (shareEntity.getType().equals("h5")) {
                        UMImage thumb = new UMImage(acty, R.mipmap.ic_launcher);
                        UMWeb web = new UMWeb(shareEntity.getContent());
                        web.setTitle(shareEntity.getTitle());//标题
                        web.setThumb(thumb);  //缩略图
                        web.setDescription(shareEntity.getDescription());//描述

                        new ShareAction(acty).withMedia(web)

                                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.DINGTALK)
                                .setCallback(umShareListener)
                                .open();
                    } else if (shareEntity.getType().equals("text")) {
                        new ShareAction(acty).withText(shareEntity.getContent())
                                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.DINGTALK)
                                .setCallback(umShareListener)
                                .open();
                    } else if (shareEntity.getType().equals("image")) {
                        UMImage image = new UMImage(acty,shareEntity.getContent());
                        new ShareAction(acty).withText("").withMedia(image)
                                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN,SHARE_MEDIA.DINGTALK)
                                .setCallback(umShareListener)
                                .open();

                    }

                } else {
                    showToastLong("share返回数据为空");
                }

            }
        });

        /**H5 地址选择 */

        webview.registerHandler("getLocation", new BridgeHandler() {
            // Opens the place picker for a result under resCode; the choice comes back through
            // onActivityResult and reaches the page through sendLocation, not through this
            // handler's callback.
            @Override
            public void handler(String data, CallBackFunction function) {
                // 打开位置选择页面
                ARouter.getInstance().build("/spmobile_oa/gps").withString("title", "选择地点").navigation(acty, resCode);
            }
        });

        /**H5 扫码*/
        webview.registerHandler("scan", new BridgeHandler() {
            // Requires the permission set from rWCPermission; the QR screen uses request code 1,
            // which openScanPage shares, so both end in the same branch of onActivityResult.
            @Override
            public void handler(String data, CallBackFunction function) {
                // 扫码界面函数
                checkPermission(() -> {
                    Intent intent = new Intent(acty, QrOcrActivity.class);
                    startActivityForResult(intent, 1);
                }, R.string.ask_again, PermissionStrUtils.rWCPermission());
            }
        });

        /**H5 打开扫码界面*/
        webview.registerHandler("openScanPage", new BridgeHandler() {
            // Uses XXPermissions directly so that a refusal can be reported: the permission
            // explanation is shown and the page receives the text 用户取消 on openScanPageReceive, the
            // same cancel text onActivityResult sends.
            @Override
            public void handler(String data, CallBackFunction function) {
                // 扫码界面函数
                XXPermissions.with(acty)
                        .permission(PermissionStrUtils.rWCPermission())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                Intent intent = new Intent(acty, QrOcrActivity.class);
                                startActivityForResult(intent, 1);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                String msg = acty.getResources().getString(R.string.ask_again);
                                PermissionStrUtils.requestPermissions(acty, msg, permissions);

                                webview.callHandler("openScanPageReceive", "用户取消", new CallBackFunction() {
                                    @Override
                                    public void onCallBack(String data) {
                                    }
                                });
                            }

                        });
            }
        });


        /**H5 返回前页  */

        webview.registerHandler("clickback", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Goes back through AgentWeb's back handling, not through webview.goBack; the data
                // sent with the call is ignored.
                LogUtil.d("App 收到clickback数据：");
                //返回前页

                mAgentWeb.back();
            }
        });

        /**H5 关闭页面  */
        webview.registerHandler("clickclose", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Data equal to 1 finishes whichever activity is on top of ActivityManagerUtils'
                // stack; any other value, including null, finishes this page.
                if ("1".equals(data)) {
                    ActivityManagerUtils.getInstance().finishTopActivity();
                } else {
                    LogUtil.d("App 收到clickclose数据：");
                    finish();
                }

            }
        });


        /**H5 打卡  */

        webview.registerHandler("daka", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.d("App 收到daka数据：");


                // Opens the check-in route; the data sent by the page is ignored.
                ARouter.getInstance().build("/spmobile_oa/checkinsimple").navigation();
            }
        });

        /**
         * 设置分享
         */
        webview.registerHandler("newShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // A parse error or an empty type ends the handler silently. Only type wwk acts: it
                // shares the link with title, description and app icon straight to the WXWORK
                // platform with share(), instead of opening a chooser panel.
                IucpShareEntity shareEntity = null;
                try {
                    shareEntity = JSON.parseObject(data, IucpShareEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (shareEntity == null) {
                    return;
                }
                String shareUrl = shareEntity.getUrl();
                String desc = shareEntity.getDesc();
                String title = shareEntity.getTitle();
                // type 为 wwk 时分享到企业微信
                String type = shareEntity.getType();

                if (TextUtils.isEmpty(type)) {
                    return;
                }
                switch (type) {
                    case "wwk":
                        UMImage thumb = new UMImage(acty, R.mipmap.ic_launcher);
                        UMWeb web = new UMWeb(shareUrl);
                        web.setTitle(title);//标题
                        web.setThumb(thumb);  //缩略图
                        web.setDescription(desc);//描述

                        new ShareAction(acty).withMedia(web)
                                .setPlatform(SHARE_MEDIA.WXWORK)
                                .setCallback(umShareListener)
                                .share();
                        break;

                    default:
                        break;
                }
            }
        });
        // 回传签名图片id并关闭页面
        webview.registerHandler("sendSignaturePicId", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Empty data or an empty picid leaves the page open; otherwise the id becomes the
                // activity result and the page closes.
                if (StringUtils.isEmpty(data)) {
                    return;
                }
                PicEntity entity = JSON.parseObject(data, PicEntity.class);
                String picid = entity.getPicid();
                if (StringUtils.isEmpty(picid)) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(SIGNATURE_PIC_ID_KEY, picid);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // js传递数据到app  跳转到移动办公
        webview.registerHandler("IUPCToEOMPC", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // A parse error leaves entity null, which toEompc reports with a toast.
                ToEompcEntity entity = null;
                try {
                    entity = JSON.parseObject(data, ToEompcEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                toEompc(entity);
            }
        });
        webview.registerHandler("setFloatButtonVisible", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Only gone and visible change the flag; any other or empty value just applies the
                // current state again.
                if (!StringUtils.isEmpty(data)){
                    if (data.equals("gone")){
                        isShowFloatingButton = false;
                    }else if (data.equals("visible")){
                        isShowFloatingButton = true;
                    }
                }
                if (isShowFloatingButton){
                    dragFloatActionButton.setVisibility(View.VISIBLE);
                }else {
                    dragFloatActionButton.setVisibility(View.GONE);
                }

            }
        });
        // 获取推送数据
        webview.registerHandler("getPushData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //  初始化获取推送渠道ID
                String channelId = RuntimeParams.getPushToken();
                // The manufacturer is lowercased and compared with lowercased names, so any casing
                // of the MiPush maker's name selects MiPushClient's registration id; each other
                // listed maker keeps the push token already assigned.
                String manufacturer = Build.MANUFACTURER.toLowerCase();
                if (manufacturer.equals("HUAWEI".toLowerCase())
                        || manufacturer.equals("HONOR".toLowerCase())) {// 华为、荣耀手机
                    channelId = RuntimeParams.getPushToken();
                } else if (manufacturer.equals("Xiaomi".toLowerCase())) {
                    String mRegId = MiPushClient.getRegId(RuntimeParams.getAppContext());
                    LogUtil.e("regid:" + mRegId);
                    channelId = mRegId;
                } else if (CommonTools.isOppoPhone()) { // oppo 手机
                    channelId = RuntimeParams.getPushToken();
                } else if (manufacturer.equals("vivo".toLowerCase())) {
                    channelId = RuntimeParams.getPushToken();
                }
                // Reply fields are iduDev from the Android id, the fixed deviceType android, the
                // OS release, the app version name, the chosen channel id, and deviceInfo as
                // manufacturer#model, replaced by NEW_HONOR#model when CommonTools recognises that
                // device.
                Map<String, Object> IUCPDataMap = new HashMap<>();
                String deviceInfo = "";
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.DONUT) {
                    deviceInfo = android.os.Build.MANUFACTURER + "#" + Build.MODEL;
                }
                // 荣耀新机型的识别
                if (CommonTools.isHonorNewDevice(RuntimeParams.getAppContext())) {
                    deviceInfo = "NEW_HONOR" + "#" + Build.MODEL;
                }
                IUCPDataMap.put("iduDev", CommonTools.getAndroidId(acty));
                IUCPDataMap.put("deviceType", "android");
                IUCPDataMap.put("osInfo", android.os.Build.VERSION.RELEASE);
                IUCPDataMap.put("appInfo", RuntimeParams.getAppContext().getResources().getString(R.string.app_versionname));
                IUCPDataMap.put("channelId", channelId);
                IUCPDataMap.put("deviceInfo", deviceInfo);

                String mapString = GsonUtil.toJsonString(IUCPDataMap);
                LogUtil.i("融合云消息推送的数据：data=" + mapString);
                // Answers at once on the page's callback with the map serialised as JSON.
                function.onCallBack(mapString);

            }
        });

        //前端接受app返回的数据，并进行后续操作
        webview.registerHandler("checkNeedUpdate", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Compares this app's version code with the page's versionCode, and a dialog
                // follows only when the page's value is higher: with a local code of 12, 13
                // prompts while 12 or 11 returns quietly. A code that is missing or does not parse
                // stays 0 and is compared as 0.
                if (StringUtils.isEmpty(data)) {
                    return;
                }
                int versionCode = CommonTools.getVersionCode(RuntimeParams.getAppContext());
                Map<String, String> uploadMap = GsonUtil.fromJsonObject(data, new TypeReference<Map<String, String>>() {
                });
                String code = uploadMap.get("versionCode");
                String versionName = uploadMap.get("versionName");
                String description = uploadMap.get("description");
                String forceUpdate = uploadMap.get("forceUpdate");
                String token = uploadMap.get("token");
                String url = uploadMap.get("url");
                int versionCodeInt = 0;
                try {
                    versionCodeInt = Integer.parseInt(code);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                if (versionCode >= versionCodeInt) {
                    return;
                }

                // 弹出更新框
                UpdateInfoEntity updateInfoEntity = new UpdateInfoEntity();
                updateInfoEntity.setVersionName(versionName);
                updateInfoEntity.setDescription(description);
                updateInfoEntity.setUrl(url);
                updateInfoEntity.setForceUpdate(forceUpdate);
                // Without a download url nothing is shown; with one, the install permission is
                // checked before CheckVersionTools runs the update using the page's token.
                if (!TextUtils.isEmpty(updateInfoEntity.getUrl())) {
                    checkPermission(() -> {
                        new CheckVersionTools(BaseTXWebActivity.this, false).doUpdate(updateInfoEntity, token);
                    }, R.string.ask_again, PermissionStrUtils.installPermission());
                }
            }
        });
        // 清除缓存
        webview.registerHandler("clearCache", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                BaseTXWebActivity.this.clearCache();
            }
        });
        // 获取缓存大小
        webview.registerHandler("getCacheSizes", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Negative sizes are clamped to 0, and the size goes back as a decimal string, so
                // 2048 is sent as the text 2048.
                long cacheSize = FileTools.getCacheSizes(getApplicationContext());// 计算缓存的大小
                if (cacheSize < 0) {
                    cacheSize = 0;
                }
                function.onCallBack(cacheSize + "");
            }
        });
        // 设置角标
        webview.registerHandler("setBadgeNumber", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // A missing or non-numeric value falls back to 0, which is then sent as the badge
                // count in both count arguments.
                int num = 0;
                try {
                    num = Integer.parseInt(data);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                BadgeUtil.sendBadgeNotification(null, 0, RuntimeParams.getAppContext(), num, num);
            }
        });
        // 获取当前连接的wifi的bssid值
        webview.registerHandler("getWifiBSsid", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // 获取当前连接的wifi的bssid
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // Answers with the connected access point's BSSID only when Wi-Fi is enabled; a
                // missing manager or disabled Wi-Fi answers with an empty string.
                if (wifiManager != null && wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();//获取当前连接的wifi；
                    String bssid = wifiInfo.getBSSID();// mac地址addr
                    function.onCallBack(bssid);
                } else {
                    function.onCallBack("");
                }

            }
        });

        // 超高频读取功能
        initUhfWebViewBridge();
        // 开启定位功能
        initLocationListenerBridge();
        // 开启录音功能
        initAudioRecordingBridge();
        // 百度语音识别功能
        initSpeechRecognitionBridge();
    }

    /**
     * 移动办公切换方法
     */
    private void toEompc(ToEompcEntity toEompcEntity) {
        // Switches the app to another server and data source, then logs in by token. Token, host
        // and datasource must be non-empty, each with its own toast; the account is passed through
        // unchecked.
        if (toEompcEntity == null) {
            showToastLong("切换参数错误，无法跳转");
            return;
        }
        String account = toEompcEntity.getAccount();
        String host = toEompcEntity.getHost();
        String token = toEompcEntity.getToken();
        String datasource = toEompcEntity.getDatasource();
        if (StringUtils.isEmpty(token)) {
            showToastLong("token 为空，不能进行切换");
            return;
        }
        if (StringUtils.isEmpty(host)) {
            showToastLong("跳转服务端地址为空，不能进行切换");
            return;
        }
        if (StringUtils.isEmpty(datasource)) {
            showToastLong("数据源为空，不能进行切换");
            return;
        }

        String hostIp = null; // 服务端请求地址 ip
        int port = 0;     // 服务端请求端口号
        String protocol = null; // 协议
        // java.net.URL splits the host: for scheme https, host name server and port 8443 it gives
        // https, server and 8443, and with no explicit port getPort returns -1. A malformed host
        // leaves protocol and ip null and port 0, and those values are still written below.
        try {
            URL url = new URL(host);
            protocol = url.getProtocol(); //获取协议
            hostIp = url.getHost(); //获取主机地址
            port = url.getPort(); //获取端口号
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 清除原来登录的数据
        RuntimeParams.setServerProtocol(protocol);
        // The new server, an empty session and the data source go into both RuntimeParams and
        // AppParamsOperator before the token login is sent.
        RuntimeParams.setServerIp(hostIp);
        RuntimeParams.setServerPort(port);
        RuntimeParams.setSessionid("");
        AppParamsOperator.getInstance().setSessionId("");
        RuntimeParams.setDataSourceId(datasource);
        RuntimeParams.setDataSourceName(datasource);
        AppParamsOperator.getInstance().setDataSourceId(datasource);
        AppParamsOperator.getInstance().setDataSourceName(datasource);
        // 设置服务端地址,端口号，协议
        AppParamsOperator.getInstance().setServerAddress(RuntimeParams.getServerIp());
        // The port is stored as text, so a URL without a port is stored as -1.
        AppParamsOperator.getInstance().setServerPort("" + RuntimeParams.getServerPort());
        AppParamsOperator.getInstance().setServerProtocol(RuntimeParams.getServerProtocol());

        // On success the login entity gets the saved password (empty when none is stored), the
        // push channel is uploaded if it has not been yet, analytics sign-in and the phone info
        // upload follow, and the app restarts at the main route while this page closes. On failure
        // only a snackbar appears.
        BaseHttpRequestUtil.getTokenToLogin(account, token, datasource, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                AppParamsOperator.getInstance().setIucp(false);
                LoginInfoEntity loginInfoEntity = (LoginInfoEntity) ((ResEnv) resObj).getContent();
                String password = AppParamsOperator.getInstance().getPassword();
                if (StringUtils.isEmpty(password)) {
                    password = "";
                }
                loginInfoEntity.setPassword(password);
                RuntimeParams.login(loginInfoEntity);
                // The data source id is set again from the persisted value after
                // RuntimeParams.login.
                RuntimeParams.setDataSourceId(AppParamsOperator.getInstance().getDatasourceid());

                String channelId = RuntimeParams.getPushToken();
                // Here Build.MANUFACTURER is compared case-sensitively, unlike in getPushData;
                // only the MiPush branch chooses a different id, and the others keep the push
                // token.
                if (Build.MANUFACTURER.equals("HUAWEI")
                        || Build.MANUFACTURER.equals("HONOR")) {// 华为、荣耀手机
                    channelId = RuntimeParams.getPushToken();
                } else if (Build.MANUFACTURER.equals("Xiaomi")) {
                    String mRegId = MiPushClient.getRegId(RuntimeParams.getAppContext());
                    LogUtil.e("regid:" + mRegId);
                    channelId = mRegId;
                } else if (CommonTools.isOppoPhone()) { // oppo 手机
                    channelId = RuntimeParams.getPushToken();
                } else if (Build.MANUFACTURER.equals("vivo")) {
                    channelId = RuntimeParams.getPushToken();
                }

                if (!TextUtils.isEmpty(channelId)) {// 上传推送渠道号
                    // isTokenPushed keeps a channel id that has already been saved from being sent
                    // again; the flag is set only in the success callback, so a failed upload is
                    // tried again on the next login.
                    if (!RuntimeParams.isTokenPushed()) {
                        BaseHttpRequestUtil.savePushChannelId(channelId, new BaseHttpRequestUtil.SuccessCallback() {
                            @Override
                            public void onSuccess(Object resObj) {
                                // 记录成功提交过推送渠道号，下次就不用再提交啦。
                                RuntimeParams.setTokenPushed(true);
                            }
                        }, null, null);
                    }
                }

                MobclickAgent.onProfileSignIn(account);
                RuntimeParams.setDataSourceName(AppParamsOperator.getInstance().getDatasourcename());
                BaseHttpRequestUtil.uploadPhoneInfo(null, null, null);
                // 跳转到首页
                ARouter.getInstance().build("/spmobile/main").navigation();
                acty.finish();
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String failStr) {
                showSnackbarLong(failStr);
            }
        }, this);
    }

    /**
     * 定位监听的桥接
     */
    private void initLocationListenerBridge() {
        // Builds the continuous client once, with a 1000 ms request interval, and routes its
        // results to IucpLocationListener, which pushes each one to the page's onReceiveLocation
        // handler. Every call repeats the permission check and the start; any exception is
        // swallowed and no reply is sent.
        webview.registerHandler("startLocation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // 百度定位监听
                    //百度地图更新隐私政策
                    LocationClient.setAgreePrivacy(true);
                    if (locationClient == null) {
                        locationClient = new LocationClient(getApplicationContext());
                        locationClient.registerLocationListener(iucpLocationListener);
                        LocationClientOption option = new LocationClientOption();

                        option.setLocationMode(
                                LocationClientOption.LocationMode.
                                        Hight_Accuracy//可选，设置定位模式，默认高精度.
                        );
                        option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
                        option.setIsNeedLocationPoiList(true);//可选，设置是否需要周边POI信息
                        option.setScanSpan(1000);//设置发起连续定位请求的间隔
                        option.setAddrType("all");//可选，设置是否需要地址信息
                        option.setOpenGps(true);//可选，默认false，设置是否开启gps定位
                        option.setCoorType("bd09ll"); //百度坐标
                        locationClient.setLocOption(option);
                    }
                    checkPermission(() -> {
                        locationClient.start();
                    }, R.string.ask_again, PermissionStrUtils.locationPermission());
                } catch (Exception e) {

                }
            }
        });

        webview.registerHandler("stopLocation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Stops, unregisters and drops the client, so the next startLocation builds and
                // configures a fresh one.
                if (locationClient != null) {
                    locationClient.stop();
                    locationClient.unRegisterLocationListener(iucpLocationListener);
                    locationClient = null;
                }
            }
        });
    }


    /**
     * 录音功能
     */
    private void initAudioRecordingBridge() {
        // Replies 1 when every recording permission is held after the request, and 0 otherwise. If
        // the permissions are not yet granted, an explanation dialog comes first and disagreeing
        // answers 0 without asking the system. If they are already granted, the request still
        // runs, so the reply takes the same path.
        webview.registerHandler("applyRecordingPermission", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // 判断录音权限
                String[] mPerms = PermissionStrUtils.recordingPermission();
                List<String> permissionEntity = PermissionStrUtils.getPermissionEntity(mPerms);
                String msg = acty.getResources().getString(R.string.ask_again);
                boolean granted = XXPermissions.isGranted(acty, mPerms);
                XXPermissions xxPermissions = XXPermissions.with(acty);
                if (!granted) {
                    PermissionDialog.getInstance(acty).show(permissionEntity, new PermissionDialog.OnPermissionDialogListener() {
                        @Override
                        public void agree() {
                            xxPermissions.permission(mPerms);
                            xxPermissions.request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // A partial grant counts as failure: the missing permissions
                                    // are explained and the page receives 0.
                                    if (!all) {
                                        // 授权失败，在对话框上方展示为什么缺少该权限
                                        PermissionStrUtils.requestPermissions(acty, msg, permissions);
                                        function.onCallBack("0");
                                    } else {
                                        function.onCallBack("1");
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // 授权失败，在对话框上方展示为什么缺少该权限
                                    PermissionStrUtils.requestPermissions(acty, msg, permissions);
                                    function.onCallBack("0");
                                }
                            });
                        }

                        @Override
                        public void disagree() {
                            function.onCallBack("0");
                        }
                    });
                } else {
                    // 已授权
                    xxPermissions.permission(mPerms);
                    xxPermissions.request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (!all) {
                                // 授权失败，在对话框上方展示为什么缺少该权限
                                PermissionStrUtils.requestPermissions(acty, msg, permissions);
                                function.onCallBack("0");
                            } else {
                                function.onCallBack("1");
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // 授权失败，在对话框上方展示为什么缺少该权限
                            PermissionStrUtils.requestPermissions(acty, msg, permissions);
                            function.onCallBack("0");
                        }
                    });
                }
            }
        });

        // Mode comes from data: 1 starts, 2 cancels, and 0 stops and returns the file. Text that
        // is not a number becomes 0 and is treated as stop; other numbers match no case and get no
        // reply.
        webview.registerHandler("audioRecording", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                int mode = 0;
                try {
                    mode = Integer.parseInt(data);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // 判断是开始录音还是停止录音
                AudioRecordingEntity audioRecordingEntity = new AudioRecordingEntity();
                audioRecordingEntity.setType(mode);
                String[] mPerms = PermissionStrUtils.recordingPermission();       // 监听录音权限

                // Without permission, the answer goes to the page's
                // applyRecordingPermissionReceive handler with result 0, not to this call's
                // callback.
                if (!XXPermissions.isGranted(acty, mPerms)) {
                    audioRecordingEntity.setResult(0);
                    audioRecordingEntity.setMsg("没有录音权限");
                    webview.callHandler("applyRecordingPermissionReceive",
                            GsonUtil.toJsonString(audioRecordingEntity), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {

                        }
                    });
                    return;
                }
                switch (mode) {
                    case 1: // 开始录音
                        // Only one recording at a time: a start while one is active replies result
                        // 0 with a message instead of restarting.
                        if (mediaRecorderUtil == null) {
                            //第二个参数为录音上限
                            mediaRecorderUtil = new MediaRecorderUtil(acty, 60);
                            mediaRecorderUtil.setOnTimeoutListener(new MediaRecorderUtil.OnTimeoutListener() {
                                @Override
                                public void setTimeoutTipView(int counter) {
                                    // Sent once to audioRecordingReceive as type 1, result 2 and
                                    // duration 50; the recording carries on.
                                    if (counter == 10) {
                                        // 提示临近录音终止时间
                                        Map<String, Object> dataMap = new HashMap<>();
                                        dataMap.put("type", 1);
                                        dataMap.put("result", 2);
                                        dataMap.put("duration", 50);

                                        webview.callHandler("audioRecordingReceive",
                                                GsonUtil.toJsonString(dataMap), new CallBackFunction() {
                                                    @Override
                                                    public void onCallBack(String data) {

                                                    }
                                                });
                                    }
                                }

                                // When the cap is reached, the result goes to the callback of the
                                // start request that created the recorder, with type reset to 0 so
                                // the page reads it like a normal stop.
                                @Override
                                public void onFinish() {
                                    // 到达上限后结束录音，返回音频文件
                                    if (mediaRecorderUtil != null) {
                                        mediaRecorderUtil.stop();

                                        String audioPath = mediaRecorderUtil.getPath();
                                        audioRecordingEntity.setType(0);
                                        audioRecordingEntity.setData(audioPath);
                                        String fileExtension = com.blankj.utilcode.util.FileUtils.getFileExtension(audioPath);
                                        audioRecordingEntity.setFileExtension(fileExtension);
                                        audioRecordingEntity.setResult(1);
                                        audioRecordingEntity.setMsg("录制完成");
                                        // Duration is measured from the saved file and sent as a
                                        // string.
                                        float duration = mediaRecorderUtil.getAudioDuration(audioPath);// 时长
                                        audioRecordingEntity.setDuration(duration + "");


                                    } else {
                                        audioRecordingEntity.setType(0);
                                        audioRecordingEntity.setResult(0);
                                        audioRecordingEntity.setMsg("没有音频正在录制");
                                    }
                                    // Cleared after either outcome so the next start creates a new
                                    // recorder.
                                    mediaRecorderUtil = null;
                                    function.onCallBack(GsonUtil.toJsonString(audioRecordingEntity));
                                }
                            });
                            mediaRecorderUtil.start();
                        } else {
                            audioRecordingEntity.setResult(0);
                            audioRecordingEntity.setMsg("您有正在录制的音频，请取消后在进行录制");
                            function.onCallBack(GsonUtil.toJsonString(audioRecordingEntity));
                        }
                        break;
                    case 2: // 取消录音
                        // Stops without returning a path; result 0 tells the page that there is no
                        // file.
                        if (mediaRecorderUtil != null) {
                            mediaRecorderUtil.stop();
                        }
                        mediaRecorderUtil = null;
                        audioRecordingEntity.setResult(0);
                        function.onCallBack(GsonUtil.toJsonString(audioRecordingEntity));
                        break;
                    case 0: // 结束录音，返回音频文件
                        // Returns path, extension, duration and result 1 when a recording was
                        // active, and otherwise result 0 with a message; the recorder field is
                        // cleared either way.
                        if (mediaRecorderUtil != null) {
                            mediaRecorderUtil.stop();

                            String audioPath = mediaRecorderUtil.getPath();
                            audioRecordingEntity.setData(audioPath);
                            String fileExtension = com.blankj.utilcode.util.FileUtils.getFileExtension(audioPath);
                            audioRecordingEntity.setFileExtension(fileExtension);
                            audioRecordingEntity.setResult(1);
                            audioRecordingEntity.setMsg("录制完成");
                            float duration = mediaRecorderUtil.getAudioDuration(audioPath);// 时长
                            audioRecordingEntity.setDuration(duration + "");

                        } else {
                            audioRecordingEntity.setResult(0);
                            audioRecordingEntity.setMsg("没有音频正在录制");
                        }
                        mediaRecorderUtil = null;
                        function.onCallBack(GsonUtil.toJsonString(audioRecordingEntity));
                        break;
                }
            }
        });
        /**
         * 聊天消息上传文件
         */
        webview.registerHandler("uploadChatFile", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Uploads one local file for chat. The request supplies the path, form field name,
                // URL, headers and extra params. Every rejected input returns without a reply, so
                // the page hears back only after an upload has run.
                if (StringUtils.isEmpty(data)) {
                    return;
                }
                UploadChatFileEntity uploadChatFileEntity = GsonUtil.fromJsonObject(data, new TypeReference<UploadChatFileEntity>() {
                });
                if (uploadChatFileEntity == null) {
                    return;
                }
                String path = uploadChatFileEntity.getData();
                if (path == null) {
                    return;
                }
                File uploadFile;
                try {
                    // 只上传本应用录制的音频（录音目录下的文件）
                    uploadFile = new File(path).getCanonicalFile();
                    if (!uploadFile.getPath().startsWith(new File(AppParamsOperator.AUDIO_SAVE_PATH).getCanonicalPath() + File.separator)) {
                        return;
                    }
                } catch (IOException e) {
                    return;
                }
                // Directories and missing files are rejected after the folder check.
                if (!uploadFile.isFile()) {
                    return;
                }
                String fileField = uploadChatFileEntity.getFileParamName();   // 上传文件的 字段名
                String url = uploadChatFileEntity.getUrl();// 上传文件的 url
                Map<String, Object> headers = uploadChatFileEntity.getHeader();// 上传文件添加的请求头
                Map<String, Object> params = uploadChatFileEntity.getParams(); // 上传文件添加的参数
                // 上传文件
                FileUploader.uploadWithParams(url, uploadFile, fileField, params, headers, new FileUploader.UploadListener() {
                    @Override
                    public void onProgress(int percent) {
                        // 上传进度：0-100
                    }

                    @Override
                    public void onSuccess(String response) {
                        // 返回 上传的响应，回传给 前端
                        acty.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                function.onCallBack(response);
                            }
                        });
                    }

                    @Override
                    public void onError(Exception e) {
                        // 返回上传失败信息
                        Map<String, Object> errorMap = new HashMap<>();
                        errorMap.put("code", 0);
                        errorMap.put("msg", e.getMessage() + "");

                        acty.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                function.onCallBack(GsonUtil.toJsonString(errorMap));
                            }
                        });
                    }
                });
            }
        });

        /**
         * 音频播放控制 type 1:播放 2.暂停播放 3.停止播放 data:播放的音频
         */
        webview.registerHandler("handleAudioControl", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Both the data and type keys are required. The listener on the shared AudioPlayer
                // is replaced on each call, so completion and error go to the callback of the most
                // recent request, tagged with that request's type.
                Map<String, Object> map = GsonUtil.fromJsonObject(data, new TypeReference<Map<String, Object>>() {
                });
                Object recordingMp3 = map.get("data");
                Object o = map.get("type");
                if (recordingMp3 == null || o == null) {
                    return;
                }
                // A type that does not parse stays -1 and matches no case, after the listener has
                // already been replaced.
                int type = -1;
                try {
                    type = Integer.parseInt(o.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                String base64 = recordingMp3.toString();
                audioPlayer = AudioPlayer.getInstance();
                int finalType = type;
                audioPlayer.setAudioPlayerListener(new AudioPlayer.AudioPlayerListener() {
                    @Override
                    public void onCompletion() {
                        Map<String, Object> resultMap = new HashMap<>();
                        resultMap.put("type", finalType);
                        resultMap.put("result", 1);
                        resultMap.put("msg", "播放停止");
                        function.onCallBack(GsonUtil.toJsonString(resultMap));
                    }

                    @Override
                    public void onError(MediaPlayer mp, int what, int extra) {
                        Map<String, Object> resultMap = new HashMap<>();
                        resultMap.put("type", finalType);
                        resultMap.put("result", 0);
                        resultMap.put("msg", "播放错误");
                        function.onCallBack(GsonUtil.toJsonString(resultMap));
                    }
                });
                switch (type) {
                    case 1:
                        // 播放录音
                        audioPlayer.startAudio(base64);
                        break;
                    case 2:
                        // 暂停播放
                        audioPlayer.pauseAudio();
                        break;

                    case 3:
                        // 停止播放
                        audioPlayer.stopAudio();
                        break;
                }
            }
        });
    }

    /**
     * UHF 超高频 射频读取标签数据
     */
    private void initUhfWebViewBridge() {
        // 超高频异步开启扫描，data 为读取间隔毫秒数
        webview.registerHandler("asyncStartReading", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The read interval in milliseconds comes from data; a value that does not parse
                // leaves the earlier interval. The callback receives the start result as a string
                // at once, and tag batches arrive later through sendEPCData.
                if (instance == null) {
                    instance = UHFRUtils.getInstance(acty);
                }

                if (data != null) {
                    long timer = 0;
                    try {
                        timer = Long.parseLong(data);
                        instance.setMillisecond(timer);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                function.onCallBack("" + instance.asyncStartReading());

                // 超高频扫描标签监听事件
                instance.setOnUHFRReadListener(new UHFRUtils.OnUHFRReadListener() {
                    @Override
                    public void data(List<TagInfo> listTagHandler, List<String> lst) {
                        // Null or empty batches are not forwarded; each non-empty batch is sent as
                        // a Gson JSON array of TagInfo.
                        if (listTagHandler != null && listTagHandler.size() >= 1) {
                            webview.callHandler("sendEPCData", new Gson().toJson(listTagHandler), new CallBackFunction() {
                                @Override
                                public void onCallBack(String data) {
                                    LogUtil.d("来自web的回传数据 " + data);
                                }
                            });
                        }
                    }
                });
            }
        });
        // 停止 超高频 射频读取标签数据
        webview.registerHandler("asyncStopReading", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // 如果扫描关闭控制标签
                if (instance != null) {
                    instance.asyncStopReading();
                }
            }
        });
        // 初始化扫码功能
        webview.registerHandler("uhfScanInit", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Replies with the hardware status and attaches the listener that forwards each
                // scanned string to the page's sendUhfScanData handler.
                if (uhfrScanUtils == null) {
                    uhfrScanUtils = UHFRScanUtils.getInstance(acty);
                }
                // 设备初始化状态
                function.onCallBack("" + uhfrScanUtils.getHardware());

                uhfrScanUtils.setOnScanDataListener(new UHFRScanUtils.OnScanDataListener() {
                    @Override
                    public void data(String s) {
                        webview.callHandler("sendUhfScanData", s, new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                                LogUtil.d("来自web的回传数据 " + data);
                            }
                        });
                    }
                });

            }
        });
        // 开始扫码
        webview.registerHandler("uhfScanStart", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Start creates the helper if it is missing, but the data listener is attached
                // only in uhfScanInit.
                if (uhfrScanUtils == null) {
                    uhfrScanUtils = UHFRScanUtils.getInstance(acty);
                }

                if (uhfrScanUtils != null) {
                    uhfrScanUtils.startScan();
                }
            }
        });
        // 停止扫码
        webview.registerHandler("uhfScanStop", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (uhfrScanUtils != null) {
                    uhfrScanUtils.stopScan();
                }
            }
        });
    }


    /**
     * 百度语音转写功能
     */
    private void initSpeechRecognitionBridge() {
        webview.registerHandler("initSpeechRecognizer", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Non-empty data is parsed as the speech config, and its app id, API key and
                // secret key go to AuthUtil; empty data does nothing, and no reply is sent in
                // either case.
                if (data != null && data.length() >= 1) {
                    BaiduSpeechConfigEntity configEntity =
                            GsonUtil.fromJsonObject(data, new TypeReference<BaiduSpeechConfigEntity>() {
                            });
                    String appid = configEntity.getAppid();
                    String appKey = configEntity.getApiKey();
                    String secretKey = configEntity.getSecretKey();
                    AuthUtil.getInstance().init(appKey, secretKey, appid, "");

                }
            }
        });

        // 启动语音识别
        webview.registerHandler("startSpeech", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // 1. 权限
                checkPermission(() -> {
                    if (speechRecognitionManager == null) {
                        speechRecognitionManager = SpeechRecognitionManager.getInstance(acty);
                    }
                    speechRecognitionManager.setOnSpeechRecognitionListener(new SpeechRecognitionManager.OnSpeechRecognitionListener() {
                        @Override
                        public void speechRecordingReceive(SpeechRecognitionEntity entity) {
                            webview.callHandler("speechRecordingReceive",
                                    GsonUtil.toJsonString(entity), new CallBackFunction() {
                                        @Override
                                        public void onCallBack(String data) {

                                        }
                                    });
                        }
                    });
                    if (speechRecognitionManager != null) {
                        speechRecognitionManager.startSpeechRecognition();
                    }
                }, R.string.ask_again, PermissionStrUtils.recordingPermission());

            }
        });

        webview.registerHandler("stopSpeech", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (speechRecognitionManager != null) {
                    speechRecognitionManager.stopSpeechRecognition();
                }
            }
        });
    }

    /**
     * 显示导航地图选择菜单
     *
     * @param addressEntity
     */
    private void showCustomMenu(final AddressEntity addressEntity) {
        // With no map apps, the user is told to install one. Otherwise the popup is built once and
        // then toggled: a call while it is showing dismisses it, and a call while it is hidden
        // shows it at the bottom of the web view.
        if (opMenuTextArray.size() > 0) {
            if (window == null) {
                // The keyboard is hidden before the popup is first built.
                CommonTools.hideKeyboard(webview);
                View pupwinView = acty.getLayoutInflater().inflate(com.sp.baselibrary.R.layout.popmenu,
                        null);
                window = new PopupWindow(pupwinView, LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);// 宽度占满屏幕，高度自适应
                window.setAnimationStyle(R.style.popuStyle);
                // 设置背景
                window.setBackgroundDrawable(new BitmapDrawable());
                // 点击窗口外部可关闭
                window.setOutsideTouchable(true);
                TextView text = (TextView) pupwinView.findViewById(R.id.menu_title);
                text.setText("请选择导航地图");
                ListView listView = (ListView) pupwinView.findViewById(R.id.menu_listview);
                // Items are the map app names; the click handler looks up the chosen name by
                // position in opMenuTextArray.
                listView.setAdapter(new ArrayAdapter<String>(acty, R.layout.popmenu_item, opMenuTextArray));
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // A missing position blocks navigation with a snackbar. Otherwise
                        // CommonTools.navigation receives the chosen app, the current longitude
                        // and latitude, and the destination's longitude, latitude and name, and
                        // the popup closes.
                        if (currentLocation == null) {
                            showSnackbarShort("当前位置为空定位失败，不能导航");
                            return;
                        }
                        CommonTools.navigation(opMenuTextArray.get(position),
                                acty, currentLocation.getLongitude(), currentLocation.getLatitude(),
                                BaseTXWebActivity.this.addressEntity.getLongitude(), BaseTXWebActivity.this.addressEntity.getLatitude(), BaseTXWebActivity.this.addressEntity.getAddressName());
                        window.dismiss();
                    }
                });
                pupwinView.findViewById(R.id.popmenu_btn_cancle).setVisibility(View.VISIBLE);
                pupwinView.findViewById(R.id.popmenu_btn_cancle).setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        window.dismiss();
                    }
                });

            }
            if (window != null) {
                // Focusable is set on every call before the popup is toggled.
                window.setFocusable(true);
                if (window.isShowing()) {
                    // 隐藏窗口，如果设置了点击窗口外小时即不需要此方式隐藏
                    window.dismiss();
                } else {
                    // 显示窗口
                    window.showAtLocation(webview, Gravity.BOTTOM, 0, 0);

                }
            }
        } else {
            showToastLong("请安装地图App后使用导航功能！");
        }
    }

    /**
     * 监听返回键，网页可后退时停止超高频读取
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the first back press (repeat count 0) with web history, UHF reading stops before
        // AgentWeb handles the key. AgentWeb sees every key first, and only keys it does not
        // consume reach the base class.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (webview != null && webview.canGoBack()) {
                if (instance != null) {
                    instance.asyncStopReading();
                }

            }
        }
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Successful results are split by request code: resCode for the place picker, 1 for the QR
        // screen, and otherwise the picture, camera and file pickers. A non-OK result for a picker
        // code still answers the file input with nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == resCode) {
                // The picked place arrives as a serializable extra named name and is sent to the
                // page as fastjson text on sendLocation.
                GPSLocationEntity entity = (GPSLocationEntity) data.getSerializableExtra("name");
                webview.callHandler("sendLocation", JSON.toJSONString(entity), new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        LogUtil.d("java调用web---- " + JSON.toJSONString(entity));
                    }
                });
            } else if (requestCode == 1) {
                // 二维码回调处理
                int type = data.getIntExtra("type", 0);
                // Only results of type 1 are handled; any other type, including a missing extra
                // read as 0, sends nothing to the page.
                if (type == 1) {
                    Bundle bundle = data.getExtras();
                    int resType = bundle.getInt("result_type");// 1: 则表示显示二维码扫描结果 2: 用户取消
                    String result = "用户取消";
                    // result_type 1 sends the text to both sendScanResult and openScanPageReceive;
                    // 2 shows a cancel snackbar and sends the cancel text to openScanPageReceive;
                    // any other value sends an empty string there.
                    if (resType == 1) {
                        result = bundle.getString("result_string");
                        webview.callHandler("sendScanResult", result, new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                            }
                        });
                    } else {
                        if (bundle.getInt("result_type") == 2) {
                            showSnackbarShort("用户取消");
                        } else {
                            result = "";
                        }
                    }
                    // 反馈扫描结果
                    webview.callHandler("openScanPageReceive", result, new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {

                        }
                    });
                }
            } else {
                // check data
                Uri[] values = null;
                // Each picked image's compressed path becomes a content URI under the authority
                // formed from the package name plus .fileProvider; an empty selection gives an
                // empty array.
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    values = new Uri[selectList.size()];
                    for (int i = 0; i < selectList.size(); i++) {
                        String imageFilePath = selectList.get(i).getCompressPath();
                        values[i] = FileProvider.getUriForFile(acty, RuntimeParams.getAppContext().getPackageName() + ".fileProvider", new File(imageFilePath));
                    }
                } else if (requestCode == PictureConfig.REQUEST_CAMERA) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    values = new Uri[selectList.size()];
                    for (int i = 0; i < selectList.size(); i++) {
                        String imageFilePath = selectList.get(i).getCompressPath();
                        values[i] = FileProvider.getUriForFile(acty, RuntimeParams.getAppContext().getPackageName() + ".fileProvider", new File(imageFilePath));
                    }
                } else if (requestCode == 4096) {
                    // 文件


                    UploadFileSelectEntity uploadFileSelectEntity = new UploadFileSelectEntity();
                    // The picker's result list is read from ZFILE_SELECT_RESULT_DATA, together
                    // with the field name and record index extras.
                    uploadFileSelectEntity.setFileType(FileType.File);
                    uploadFileSelectEntity.setFileBeanList(data.getParcelableArrayListExtra("ZFILE_SELECT_RESULT_DATA"));
                    uploadFileSelectEntity.setFieldName(data.getStringExtra("pictureSelectorFieldName"));
                    uploadFileSelectEntity.setIndex(data.getIntExtra("pictureSelectorRecordIndex", 0));

                    if (uploadFileSelectEntity.getFileType() == FileType.Picture) {
                        LocalMedia localMedia = uploadFileSelectEntity.getLstPictures().get(0);
                        String validPath = localMedia.getRealPath();
                        if (com.blankj.utilcode.util.StringUtils.isEmpty(validPath)) {
                            validPath = CommonTools.getValidPath(localMedia);
                        }
                        if (com.blankj.utilcode.util.StringUtils.isEmpty(validPath)) {
                            Toast.makeText(acty, "文件路径为空", Toast.LENGTH_LONG).show();
                            return;
                        }

                        File file = new File(validPath);
                        values = new Uri[1];
                        values[0] = FileProvider.getUriForFile(acty, RuntimeParams.getAppContext().getPackageName() + ".fileProvider", file);
                    } else {
                        // Only the first chosen file is used; an empty or missing list leaves
                        // values null, which showFileChooser turns into an empty array.
                        List<ZFileBean> zFileBeanList = uploadFileSelectEntity.getFileBeanList();
                        if (zFileBeanList != null && zFileBeanList.size() > 0) {
                            ZFileBean zFileBean = zFileBeanList.get(0);
                            String filePath = zFileBean.getFilePath();
                            File file = new File(filePath);
                            values = new Uri[1];
                            values[0] = FileProvider.getUriForFile(acty, RuntimeParams.getAppContext().getPackageName() + ".fileProvider", file);
                        }
                    }
                }


                // Delivers the collected URIs to the page, or an empty array when none were built.
                showFileChooser(values);

            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA || requestCode == 4096) {
            // 选择被取消时也要回调网页，否则网页无法再次选择文件
            showFileChooser(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lifecycle calls are passed to AgentWeb's web lifecycle when it exists, so the page
        // pauses and resumes together with the activity.
        if (mAgentWeb != null && mAgentWeb.getWebLifeCycle() != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAgentWeb != null && mAgentWeb.getWebLifeCycle() != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After AgentWeb is destroyed, each helper that was created is stopped: the UHF reader and
        // scanner, both location clients, the audio player, the recorder and the speech
        // recognizer.
        if (mAgentWeb != null && mAgentWeb.getWebLifeCycle() != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        if (instance != null) {
            instance.asyncStopReading();
        }

        if (uhfrScanUtils != null) {
            uhfrScanUtils.stopScan();
        }
        if (locationClient != null) {
            locationClient.stop();
        }
        if (audioPlayer != null) {
            audioPlayer.stopAudio();
        }
        if (navLocationClient != null) {
            navLocationClient.stop();
        }
        if (mediaRecorderUtil != null) {
            mediaRecorderUtil.stop();
            mediaRecorderUtil = null;
        }
        if (speechRecognitionManager != null) {
            speechRecognitionManager.stopSpeechRecognition();
        }
    }

    /**
     * Clears cache, form data, history and SSL choices on the bridge view and on the view AgentWeb
     * reports, then deletes the app's cache files through FileTools; the clearCache bridge handler
     * calls this.
     */
    public void clearCache() {
        if (webview != null) {
            webview.clearCache(true);
            webview.clearFormData();
            webview.clearHistory();
            webview.clearSslPreferences();
        }
        // 清除agentView
        if (mAgentWeb != null && mAgentWeb.getWebCreator() != null && mAgentWeb.getWebCreator().getWebView() != null) {
            WebView agentWeb = mAgentWeb.getWebCreator().getWebView();
            agentWeb.clearCache(true);
            agentWeb.clearFormData();
            agentWeb.clearHistory();
            agentWeb.clearSslPreferences();
        }
        FileTools.clearCacheFile(getApplicationContext());// 清空缓存

    }

    /**
     * 实现定位回调监听器
     */
    public class MyLocationListener implements BDLocationListener {
        /**
         * Each position replaces currentLocation and reloads the installed map apps, then calls
         * showCustomMenu for the pending destination, which toggles the popup.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            currentLocation = location;
            opMenuTextArray = CommonTools.getMapList(acty);
            if (addressEntity != null) {
                showCustomMenu(addressEntity);
            }
        }
    }

    /**
     * IUCP的，定位监听器
     */
    private class IucpLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // Null results are ignored; every other result is copied field by field into an
            // SpLocationEntity and pushed to the page's onReceiveLocation as Gson JSON, at the
            // 1000 ms interval set in startLocation.
            if (location == null) {
                return;
            }
            SpLocationEntity bdLocation = new SpLocationEntity();
            //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
            bdLocation.setLocType(location.getLocType());
            // The description is derived from the same location type code that setLocType stores.
            bdLocation.setLocTypeDescription(location.getLocType());
            bdLocation.setLocationId(location.getLocationID());
            //获取经纬度
            bdLocation.setLongitude(location.getLongitude());    //获取经度
            bdLocation.setLatitude(location.getLatitude());        //获取纬度
            bdLocation.setRadius(location.getRadius());    //获取定位精准度

            //获取地址相关的信息
            bdLocation.setDirection(location.getDirection());        //获取方向
            bdLocation.setCountry(location.getCountry());    //获取国家
            bdLocation.setCountryCode(location.getCountryCode());    //获取国家码
            bdLocation.setProvince(location.getProvince());    //获取省份
            bdLocation.setCity(location.getCity());        //获取城市

            bdLocation.setDistrict(location.getDistrict());    //获取区县

            bdLocation.setTown(location.getTown());    //获取镇

            bdLocation.setStreet(location.getStreet());    //获取街道

            bdLocation.setStreetNumber(location.getStreetNumber());    //获取街道门牌号
            bdLocation.setAddrStr(location.getAddrStr());    //获取地址信息
            bdLocation.setLocationDescribe(location.getLocationDescribe());    //获取位置描述信息

            bdLocation.setSpeed(location.getSpeed());    //获取行驶速度
            bdLocation.setTime(location.getTime()); // 获取时间

            // The page's reply to each pushed position is only logged.
            webview.callHandler("onReceiveLocation", new Gson().toJson(bdLocation), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtil.d("来自web的回传数据 " + data);
                }
            });
        }
    }

}
