/*
 * Hosts a web page in a fragment and gives that page native device features through a JavaScript
 * bridge. init() builds a BridgeWebView and wraps it in AgentWeb, whose client lets the bridge
 * take its own URLs first. It then registers named handlers; the page calls each with a string
 * payload and may get an answer through a CallBackFunction. Native-to-page pushes such as location
 * fixes, RFID tags, scan strings and recording warnings go out through webview.callHandler under
 * fixed names the page must register. File chooser requests pass through a menu dialog, a picker
 * activity and onActivityResult, and end in showFileChooser. Location, reader, recorder and player
 * objects are created on demand and released in onDestroy, which also posts a refresh event.
 */
package com.sp.baselibrary.iucp.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.app.hubert.guide.util.LogUtil;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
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
import com.lidroid.xutils.util.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sp.baselibrary.BaseApplication;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.QrOcrActivity;
import com.sp.baselibrary.customview.PermissionDialog;
import com.sp.baselibrary.customview.popmenudialog.PopItemAction;
import com.sp.baselibrary.customview.popmenudialog.PopMenuDialog;
import com.sp.baselibrary.entity.AudioRecordingEntity;
import com.sp.baselibrary.entity.BottomBarTabLayout;
import com.sp.baselibrary.entity.ChartWebRefreshEntity;
import com.sp.baselibrary.entity.MailEntity;
import com.sp.baselibrary.entity.PicEntity;
import com.sp.baselibrary.entity.SpLocationEntity;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.entity.UpdateInfoEntity;
import com.sp.baselibrary.entity.UploadChatFileEntity;
import com.sp.baselibrary.entity.UploadFileSelectEntity;
import com.sp.baselibrary.entity.jsbridgeentity.IucpShareEntity;
import com.sp.baselibrary.entity.jsbridgeentity.ShareEntity;
import com.sp.baselibrary.entity.jsbridgeentity.TableEntity;
import com.sp.baselibrary.enums.FileType;
import com.sp.baselibrary.iucp.tools.IucpUtils.IucpUtils;
import com.sp.baselibrary.netv3.FileUploader;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.tools.AudioPlayer;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.CheckVersionTools;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.GlideCacheEngine;
import com.sp.baselibrary.tools.GlideEngine;
import com.sp.baselibrary.tools.MediaRecorderUtil;
import com.sp.baselibrary.tools.PermissionStrUtils;
import com.sp.baselibrary.tools.badger.BadgeUtil;
import com.sp.uhfg.UHFRScanUtils;
import com.sp.uhfg.UHFRUtils;
import com.sp.uhfg.entity.TagInfo;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends BaseFragment, which supplies acty, checkPermission, showToastLong and the open*Record
 * helpers used by the handlers. Most state below is created lazily by bridge handlers and torn
 * down in onDestroy.
 */
public class ChartWebFragment extends BaseFragment {
    /**
     * Set from AudioPlayer.getInstance() by handleAudioControl; kept so onDestroy can stop
     * playback.
     */
    AudioPlayer audioPlayer;
    /**
     * Rebuilt by each showFileDialog call and attached to whichever picker is opened; the file
     * picker result reads pictureSelectorFieldName back out of the returned intent.
     */
    Bundle customArguments;
    /**
     * Non-null while a recording started by audioRecording type 1 is active, which makes a second
     * start refuse. Finish, cancel, the recorder's timeout and onDestroy each reset it to null.
     */
    MediaRecorderUtil mediaRecorderUtil;
    View rootView;
    /**
     * Request code passed with the GPS route in the getLocation handler.
     */
    private int resCode = 88;
    private String myTitle;
    public static final String ARG_URL = "url";
    /**
     * Start page taken from the ARG_URL argument; it is also the payload of the refresh event
     * posted in onDestroy.
     */
    private String url;
    /**
     * The refresh subscription reaches the WebView through this wrapper's web creator, and
     * onPause, onResume and onDestroy forward to its web lifecycle.
     */
    public AgentWeb mAgentWeb;

    /**
     * FrameLayout from R.id.container that AgentWeb places its view into.
     */
    private FrameLayout mLinearLayout;
    /**
     * Intent extra key under which sendSignaturePicId returns the picture id to the activity that
     * started the host.
     */
    public static String SIGNATURE_PIC_ID_KEY = "signature_pic_id_key";
    /**
     * The bridge-capable WebView handed to AgentWeb; every registerHandler and callHandler call in
     * this class goes through it.
     */
    public BridgeWebView webview;
    /**
     * Created by startLocation and set back to null by stopLocation, so the next start builds it
     * again with the same options.
     */
    private LocationClient locationClient;
    /**
     * One listener object, so stopLocation unregisters the same instance that startLocation
     * registered.
     */
    private IucpLocationListener iucpLocationListener = new IucpLocationListener();

    /**
     * RFID reader, obtained lazily in asyncStartReading; onBackPressed and onDestroy stop any
     * reading in progress.
     */
    UHFRUtils instance;
    /**
     * Scanner helper, created lazily by uhfScanInit or uhfScanStart and stopped in onDestroy.
     */
    UHFRScanUtils uhfrScanUtils;

    //本应用录制的音频文件，可供uploadChatFile上传
    private static final Set<String> recordedAudioPaths = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Resolves a path to its canonical form, so different spellings of one file compare equal:
     * rec/./a.amr and rec/x/../a.amr both become rec/a.amr. It returns null for a null path or
     * when the file system call throws IOException, and callers treat null as a rejection.
     */
    private static String canonicalPathOf(String path) {
        if (path == null) return null;
        try {
            return new File(path).getCanonicalPath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A path that cannot be made canonical is not stored, so that file can never pass the
     * membership check in uploadChatFile.
     */
    private static void rememberRecordedAudio(String path) {
        String canonical = canonicalPathOf(path);
        if (canonical != null) recordedAudioPaths.add(canonical);
    }


    /**
     * Only inflates the layout; rootView is kept because init() looks up the container in it.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_chart_web, container, false);
        return rootView;
    }

    /**
     * Order matters here: the container and url must be set before initWebView loads the page, and
     * the refresh subscription relies on mAgentWeb already existing.
     */
    @Override
    protected void init() {
        mLinearLayout = rootView.findViewById(R.id.container);
        // getArguments() is assumed non-null, so the fragment must be created with arguments;
        // without an ARG_URL entry the page loads a null url.
        url = getArguments().getString(ARG_URL);
        // The title comes from the host activity's intent extras, not from the fragment arguments.
        myTitle = acty.getIntent().getStringExtra("title");
        initWebView();

        receiveChartWebRefreshEntity();
    }

    /**
     * Builds the BridgeWebView first and passes it to AgentWeb through setWebView, so the page
     * loads in the bridge-capable view. Settings and handler registration run afterwards because
     * both dereference webview.
     */
    protected void initWebView() {
        webview = new BridgeWebView(acty);
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .setWebChromeClient(mWebChromeClient) //WebChromeClient
                .setWebViewClient(getWebViewClient()) //WebViewClient
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1) // 加载失败的页面提示和点击回调
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .setPermissionInterceptor(mPermissionInterceptor) //权限拦截
                .setWebView(webview)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()//创建AgentWeb
                .ready()
                .go(url);
        setWebSettings();
        initWebViewBridge();
    }

    //刷新本页数据
    private void receiveChartWebRefreshEntity() {
        // Disposed automatically at ON_DESTROY. Every event reloads the current page whatever url
        // it carries, because onNext never reads it.
        RxBusUtils.receive(ChartWebRefreshEntity.class)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ChartWebRefreshEntity>() {
                    @Override
                    public void onNext(ChartWebRefreshEntity chartWebRefresh) {
                        mAgentWeb.getWebCreator().getWebView().reload();
                    }
                });
    }

    /**
     * Enables pinch zoom while hiding the on-screen zoom buttons.
     */
    private void setWebSettings() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setBuiltInZoomControls(true);//设置支持缩放
        webSettings.setDisplayZoomControls(false);
    }

    /**
     * Wraps a BridgeWebViewClient so that bridge messages, which arrive as URL loads, are taken
     * before AgentWeb's own navigation handling sees them.
     */
    private WebViewClient getWebViewClient() {
        return new WebViewClient() {
            // Bound to webview at construction, which is why getWebViewClient is only called
            // inside initWebView after webview is created.
            BridgeWebViewClient mBridgeWebViewClient = new BridgeWebViewClient(webview);

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // True means the URL was a bridge message and must not be loaded as a page.
                if (mBridgeWebViewClient.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // WebResourceRequest only exists from API 21, hence the version check; below that,
                // or for ordinary URLs, the request falls through to AgentWeb.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && mBridgeWebViewClient.shouldOverrideUrlLoading(view, request.getUrl()
                        .toString())) {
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
                //这个 可加 可不加
                mBridgeWebViewClient.onPageFinished(view, url);
            }
        };
    }

    /**
     * Chrome client whose only custom behaviour is sending page file inputs to the native picker
     * menu.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            //调用手机相机拍照选择图片
            fileUploadCallback = filePathCallback;
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            boolean isImage = false;
            if (acceptTypes != null && acceptTypes.length > 0) {
                isImage = acceptTypes[0].equals("image/*");
            }
            showFileDialog(isImage);
            // Returning true tells the WebView the app will answer filePathCallback itself, which
            // happens later in showFileChooser.
            return true;
        }
    };
    /**
     * Pending WebView file callback: set by onShowFileChooser and cleared by showFileChooser after
     * its single use.
     */
    ValueCallback<Uri[]> fileUploadCallback;

    /**
     * Each menu path ends in showFileChooser. A picker returns through onActivityResult, while a
     * denied permission or Cancel calls it directly with null. The dialog is not cancelable, so
     * the user cannot dismiss it without taking one of those paths.
     */
    private void showFileDialog(boolean isSelectImage) {
        //自定义参数
        customArguments = new Bundle();
        // Field name 1 travels with the picker and comes back in the 4096 result branch of
        // onActivityResult.
        customArguments.putString("pictureSelectorFieldName", "1");

        PopMenuDialog popMenuDialog = new PopMenuDialog(acty);
        popMenuDialog.setTitle(isSelectImage ? "选择照片" : "选择文件");
        // The camera item needs the permissions from rWCPermission; on denial the page gets an
        // empty selection.
        popMenuDialog.addItemAction(new PopItemAction("拍照", new PopItemAction.OnClickListener() {
            @Override
            public void onClick() {
                ((BaseActivity) acty).checkPermission(new CheckPermListener() {
                    @Override
                    public void superPermission() {
                        openPhotograph();
                    }

                    @Override
                    public void denied() {
                        showFileChooser(null);
                    }
                }, R.string.ask_again, PermissionStrUtils.rWCPermission());
            }
        })).addItemAction(new PopItemAction("相册", new PopItemAction.OnClickListener() {
            @Override
            public void onClick() {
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
            }
        }));

        if (!isSelectImage) {
            popMenuDialog.addItemAction(new PopItemAction("QQ文件", new PopItemAction.OnClickListener() {
                @Override
                public void onClick() {
                    filePicker(2);
                }
            })).addItemAction(new PopItemAction("微信文件", new PopItemAction.OnClickListener() {
                @Override
                public void onClick() {
                    filePicker(3);
                }
            })).addItemAction(new PopItemAction("所有文件", new PopItemAction.OnClickListener() {
                @Override
                public void onClick() {
                    filePicker(1);
                }
            }));
        }
        // Cancel answers the chooser with an empty selection.
        popMenuDialog.addItemAction(new PopItemAction("取消", PopItemAction.PopItemStyle.Cancel, new PopItemAction.OnClickListener() {
            @Override
            public void onClick() {
                showFileChooser(null);
            }
        }));

        popMenuDialog.setCancelable(false);
        popMenuDialog.show();

    }

    /**
     * Null becomes an empty array, so the page sees a cancelled selection rather than null. When
     * no callback is pending, nothing is sent.
     */
    private void showFileChooser(Uri[] uri) {
        if (uri == null) {
            uri = new Uri[]{};
        }
        if (fileUploadCallback != null) {
            //onReceiveValue 1次只能调用一次
            fileUploadCallback.onReceiveValue(uri);
        }
        // Clearing after the call keeps a later result from reaching the same callback a second
        // time.
        fileUploadCallback = null;
    }

    /**
     * 从相册里面选择
     */
    private void openAlbum() {
        // Image-only gallery with compression. maxSelectNum(1) limits it to one picture although
        // the mode is MULTIPLE. The result arrives in onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .selectionMode(PictureConfig.MULTIPLE)// 单选or多选
                .compress(true)
                .isCamera(true)
                .isOriginalImageControl(true)//是否显示原图开关按钮
                .enableCrop(false)// 是否裁剪
                .freeStyleCropEnabled(false)
                .maxSelectNum(1)
                .scaleEnabled(true)
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .rotateEnabled(true)// 裁剪是否可旋转图片
                .hideBottomControls(false)
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .minimumCompressSize(50)
                .setCustomArguments(customArguments)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * Single-file selection through maxLength(1). Types 3 and 2 set the picker's start path from
     * the named configuration keys; any other value, including 1, keeps the picker's default path.
     */
    private void filePicker(int type) {
        ZFileConfiguration configuration = new ZFileConfiguration.Build()
                .boxStyle(1)
                .sortordBy(4096)
                .maxLength(1)
                .maxLengthStr("您最多可以选取1个文件")
                .build();

        if (type == 3) {
            configuration.setFilePath("ZFILE_WECHAT_FILE_PATH");
        } else if (type == 2) {
            configuration.setFilePath("ZFILE_QQ_FILE_PATH");
        }

        ZFileManageHelp.getInstance().setConfiguration(configuration)
                .setCustomArguments(customArguments)
                .start(this);
    }

    /**
     * 启动相机拍照,无裁剪
     */
    private void openPhotograph() {
        // Camera capture with compression; the result arrives under REQUEST_CAMERA and is
        // converted exactly as the album branch converts its result.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .setCustomArguments(customArguments)
                .compress(true)
                .forResult(PictureConfig.REQUEST_CAMERA);
    }


    /**
     * Turns picker results into content URIs for the pending WebView callback. uri stays null for
     * a non-OK result or an unrecognised request code, and showFileChooser turns that into an
     * empty selection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri[] uri = null;
        if (resultCode == Activity.RESULT_OK) {
            //OK
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                //相册
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                uri = new Uri[localMedias.size()];
                for (int i = 0; i < localMedias.size(); i++) {
                    LocalMedia localMedia = localMedias.get(i);
                    // Prefers the compressed copy; when compression left no path,
                    // CommonTools.getValidPath picks a usable path from the LocalMedia.
                    String compressPath = localMedia.getCompressPath();
                    if (TextUtils.isEmpty(compressPath)) compressPath = CommonTools.getValidPath(localMedia);
                    // Files are exposed through the app's FileProvider, whose authority is the
                    // package name plus .fileProvider, for example com.example.app.fileProvider.
                    // getUriForFile throws for a file outside the provider's configured roots.
                    uri[i] = FileProvider.getUriForFile(acty, RuntimeParams.getAppContext().getPackageName() + ".fileProvider",
                            new File(compressPath));
                }
            } else if (requestCode == PictureConfig.REQUEST_CAMERA) {
                //拍照
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                uri = new Uri[localMedias.size()];
                for (int i = 0; i < localMedias.size(); i++) {
                    LocalMedia localMedia = localMedias.get(i);
                    String compressPath = localMedia.getCompressPath();
                    if (TextUtils.isEmpty(compressPath)) compressPath = CommonTools.getValidPath(localMedia);
                    uri[i] = FileProvider.getUriForFile(acty, RuntimeParams.getAppContext().getPackageName() + ".fileProvider",
                            new File(compressPath));
                }
            } else if (requestCode == 4096) {
                //自定义文件选择 返回
                UploadFileSelectEntity uploadFileSelectEntity = new UploadFileSelectEntity();
                // Built from the picker's result extras: the selected ZFileBean list plus the
                // field name and record index that travelled as custom arguments, with the index
                // defaulting to 0.
                uploadFileSelectEntity.setFileType(FileType.File);
                uploadFileSelectEntity.setFileBeanList(data.getParcelableArrayListExtra("ZFILE_SELECT_RESULT_DATA"));
                uploadFileSelectEntity.setFieldName(data.getStringExtra("pictureSelectorFieldName"));
                uploadFileSelectEntity.setIndex(data.getIntExtra("pictureSelectorRecordIndex", 0));
                if (uploadFileSelectEntity.getFileType() == FileType.Picture) {
                    LocalMedia localMedia = uploadFileSelectEntity.getLstPictures().get(0);
                    String path = localMedia.getRealPath();//真实路径
                    if (com.blankj.utilcode.util.StringUtils.isEmpty(path)) {
                        path = CommonTools.getValidPath(localMedia);
                    }
                    if (StringUtils.isEmpty(path)) {
                        Toast.makeText(acty, "文件路径为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    File file = new File(path);
                    Uri mUri = FileProvider.getUriForFile(acty, RuntimeParams.getAppContext().getPackageName() + ".fileProvider",
                            file);
                    uri = new Uri[]{mUri};
                } else {
                    // Only the first selected file is used; a missing or empty list leaves uri
                    // null, which reaches the page as an empty selection.
                    List<ZFileBean> fileBeans = uploadFileSelectEntity.getFileBeanList();
                    if (null != fileBeans && fileBeans.size() > 0) {
                        String filePath = fileBeans.get(0).getFilePath();
                        File file = new File(filePath);
                        Uri mUri = FileProvider.getUriForFile(acty, RuntimeParams.getAppContext().getPackageName() + ".fileProvider",
                                file);
                        uri = new Uri[]{mUri};
                    }
                }

            }
            // Every OK result passes through here, including ones for unrelated request codes such
            // as the scan activity's, but it only has an effect while a file chooser is pending.
            showFileChooser(uri);
        } else {
            showFileChooser(null);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //发送消息更新事件
    private void rxBusPostChartWebRefreshEntity(String url) {
        // Other subscribed instances reload their page when they receive this event.
        RxBusUtils.post(new ChartWebRefreshEntity(url));
    }


    /**
     * Web history is used first: while the page can go back, back presses navigate inside the
     * WebView. Only when no history is left is RFID reading stopped and the press passed to
     * BaseFragment.
     */
    @Override
    public boolean onBackPressed() {
        if (back()) {
            return true;
        }
        if (instance != null) instance.asyncStopReading();
        return super.onBackPressed();
    }

    private boolean back() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return false;
    }


    /**
     * Returns false for every URL, so AgentWeb carries on with its own handling of page permission
     * requests.
     */
    protected PermissionInterceptor mPermissionInterceptor = new PermissionInterceptor() {
        @Override
        public boolean intercept(String url, String[] permissions, String action) {
            return false;
        }
    };

    /**
     * 友盟分享监听器
     */
    UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA shareMedia) {
            LogUtils.e("umShareListener:onStart()");
        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            LogUtils.e("umShareListener:onResult()");
        }

        // Only errors reach the user, as a short snackbar; start, result and cancel are just
        // logged.
        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            LogUtils.e("umShareListener:onError()" + throwable.getMessage());
            showSnackbarShort(throwable.getMessage() + "");
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
            LogUtils.e("umShareListener:onCancel()");
        }
    };

    /**
     * Called once from initWebView after AgentWeb is built. It first asks the page's showShare
     * handler to show its share button, then registers the page-callable handlers, ending with the
     * RFID, location and recording groups.
     */
    @JavascriptInterface
    public void initWebViewBridge() {
        webview.callHandler("showShare", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d("java调用web----显示分享按钮 " + data);
            }
        });


        //table/index
        webview.registerHandler("openTableRecord", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Passes table id, record id and the two pass values to BaseFragment's
                // openTableRecord. An empty payload only shows a toast, and the page's callback is
                // never answered.
                if (!TextUtils.isEmpty(data)) {
                    LogUtil.d("App 收到openTableRecord数据：" + data);
                    TableEntity tableEntity = JSON.parseObject(data, TableEntity.class);
                    openTableRecord(tableEntity.getTableId(), tableEntity.getRecordId(), tableEntity.getPassv(), tableEntity.getSubpassv());
                } else {
                    showToastLong("openTableRecord返回数据为空");
                }

            }
        });

        //openFlow
        webview.registerHandler("openFlow", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Malformed JSON is caught and logged; tableEntity then stays null and nothing
                // opens.
                if (!TextUtils.isEmpty(data)) {
                    LogUtil.d("App 收到openFlow数据：" + data);
                    TableEntity tableEntity = null;
                    try {
                        tableEntity = JSON.parseObject(data, TableEntity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (tableEntity != null)
                        openFlowRecord(tableEntity.getFlowId(), tableEntity.getRecordId(), tableEntity.getTableId(), tableEntity.getPassv(), tableEntity.getSubpassv());
                } else {
                    showToastLong("openFlow返回数据为空");
                }

            }
        });

        // The raw payload is the URL itself. The callback answers 1 whenever one is supplied,
        // including for an empty payload that opened nothing.
        webview.registerHandler("openNewWinUrl", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)){
                    openWebPage(data);
                }
                if (function!=null)function.onCallBack("1");
            }
        });

        //openMessage
        webview.registerHandler("openMessage", new BridgeHandler() {
            // Opens the message named by the msgid field; a parse failure is logged and opens
            // nothing.
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    LogUtil.d("App openMail：" + data);
                    MailEntity mailEntity = null;
                    try {
                        mailEntity = JSON.parseObject(data, MailEntity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mailEntity != null)
                        openMessageRecord(mailEntity.getMsgid());
                } else {
                    showToastLong("openMail返回数据为空");
                }

            }
        });

        webview.registerHandler("openTableList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The condition arrives Base64-encoded and is decoded by CommonTools.decodeBASE64
                // before it goes into the request. The list screen receives the request and the
                // title as intent extras.
                if (!TextUtils.isEmpty(data)) {
                    LogUtil.d("App 收到openTableList数据：" + data);
                    TableEntity tableEntity = JSON.parseObject(data, TableEntity.class);
                    if (tableEntity == null) return;
                    TableListEntity.Request request = new TableListEntity.Request();
                    request.setTableid(tableEntity.getTableId());
                    String condition = CommonTools.decodeBASE64(tableEntity.getCondition());
                    LogUtils.d(condition);
                    request.setCondition(condition);
                    Intent intent = new Intent(acty, CommonDataListActivity.class);
                    intent.putExtra("request", request);
                    intent.putExtra("title", tableEntity.getTitle());
                    acty.startActivity(intent);
                } else {
                    showToastLong("openTableList返回数据为空");
                }

            }
        });


        // The payload type picks the share form. h5 shares content as a link card with title,
        // description and the launcher icon as thumbnail. text shares plain content, and image
        // treats content as the image source. Any other type does nothing. initUMeng is called on
        // every share before the action is built.
        webview.registerHandler("share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    ShareEntity shareEntity = JSON.parseObject(data, ShareEntity.class);
                    BaseApplication.getInstance().initUMeng();
                    if (shareEntity.getType().equals("h5")) {
                        UMImage image = new UMImage(acty, R.mipmap.ic_launcher);
                        UMWeb web = new UMWeb(shareEntity.getContent());
                        web.setTitle(shareEntity.getTitle());//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription(shareEntity.getDescription());//描述
                        // open() shows a panel limited to the three targets in setDisplayList;
                        // outcomes are reported to umShareListener.
                        new ShareAction(acty)
                                .withMedia(web)
                                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.DINGTALK)
                                .setCallback(umShareListener).open();
                    } else if (shareEntity.getType().equals("text")) {
                        new ShareAction(acty)
                                .withText(shareEntity.getContent())
                                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.DINGTALK)
                                .setCallback(umShareListener).open();
                    } else if (shareEntity.getType().equals("image")) {
                        UMImage image = new UMImage(acty, shareEntity.getContent());
                        new ShareAction(acty)
                                .withText("")
                                .withMedia(image)
                                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.DINGTALK)
                                .setCallback(umShareListener).open();
                    }

                } else {
                    showToastLong("share返回数据为空");
                }

            }
        });


        //getLocation
        webview.registerHandler("getLocation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Opens the routed GPS page for a result under resCode; the page's callback is not
                // answered here.
                ARouter.getInstance().build("/spmobile_oa/gps")
                        .withString("title", "选择地点")
                        .navigation(acty, resCode);
            }
        });


        webview.registerHandler("scan", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Once the camera-related permissions from rWCPermission are granted, starts
                // QrOcrActivity with request code 1.
                checkPermission(new CheckPermListener() {
                    @Override
                    public void superPermission() {
                        Intent intent = new Intent(acty, QrOcrActivity.class);
                        startActivityForResult(intent, 1);
                    }
                }, R.string.ask_again, PermissionStrUtils.rWCPermission());

            }
        });


        //clickback
        webview.registerHandler("clickback", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.d("App 收到clickback数据：");
                // mAgentWeb.back() steps back in web history, unlike clickclose, which finishes
                // the whole host activity.
                mAgentWeb.back();
            }
        });

        //clickclose
        webview.registerHandler("clickclose", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.d("App 收到clickclose数据：");
                acty.finish();
            }
        });


        //daka
        webview.registerHandler("daka", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.d("App 收到daka数据：");

                ARouter.getInstance().build("/spmobile_oa/checkinsimple").navigation();
            }
        });

        //分享到企业微信
        webview.registerHandler("newShare", new BridgeHandler() {
            // Only type wwk is handled. It shares url as a link card straight to
            // SHARE_MEDIA.WXWORK through share(), without a platform panel. A failed parse or an
            // empty type ends the handler.
            @Override
            public void handler(String data, CallBackFunction function) {
                IucpShareEntity iucpShareEntity = null;
                try {
                    iucpShareEntity = JSON.parseObject(data, IucpShareEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("okhttp:", "sssasdafaas==" + data);
                if (iucpShareEntity == null) return;
                String url = iucpShareEntity.getUrl();
                String content = iucpShareEntity.getDesc();
                String title = iucpShareEntity.getTitle();
                String type = iucpShareEntity.getType();
                if (TextUtils.isEmpty(type)) return;
                switch (type) {
                    case "wwk":
                        UMImage image = new UMImage(acty, R.mipmap.ic_launcher);
                        UMWeb web = new UMWeb(url);
                        web.setTitle(title);//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription(content);//描述
                        new ShareAction(acty).withMedia(web)
                                .setPlatform(SHARE_MEDIA.WXWORK)
                                .setCallback(umShareListener)
                                .share();
                        break;
                }
            }
        });

        //将签名数据返回
        webview.registerHandler("sendSignaturePicId", new BridgeHandler() {
            // Returns the signature picture id to whoever started the host activity, under
            // SIGNATURE_PIC_ID_KEY with RESULT_OK, then finishes it. An empty payload or empty
            // picid leaves the page open.
            @Override
            public void handler(String data, CallBackFunction function) {
                if (com.sp.baselibrary.netv3.utils.StringUtils.isEmpty(data)) return;
                PicEntity picEntity = JSON.parseObject(data, PicEntity.class);
                String picId = picEntity.getPicid();
                if (com.sp.baselibrary.netv3.utils.StringUtils.isEmpty(picId)) return;
                Intent intent = new Intent();
                intent.putExtra(SIGNATURE_PIC_ID_KEY, picId);
                acty.setResult(Activity.RESULT_OK, intent);
                acty.finish();
            }
        });


        //getPushData
        webview.registerHandler("getPushData", new BridgeHandler() {
            // Answers with a JSON object of device and push identifiers. The channel id defaults
            // to RuntimeParams.getPushToken(). Of the manufacturer branches, only one switches the
            // source, to MiPushClient.getRegId; the others reassign the same token.
            @Override
            public void handler(String data, CallBackFunction function) {
                String regid = RuntimeParams.getPushToken();
                //云消息推送
                String osName = android.os.Build.MANUFACTURER.toLowerCase();
                if (osName.equals("HUAWEI".toLowerCase()) || osName.equals("HONOR".toLowerCase())) {
                    //华为和荣耀手机
                    regid = RuntimeParams.getPushToken();
                } else if (osName.equals("Xiaomi".toLowerCase())) {
                    //小米手机
                    regid = MiPushClient.getRegId(RuntimeParams.getAppContext());
                    LogUtils.e("regid:" + regid);
                } else if (CommonTools.isOppoPhone()) {
                    regid = RuntimeParams.getPushToken();
                } else if (osName.equals("vivo".toLowerCase())) {
                    regid = RuntimeParams.getPushToken();
                }

                Map<String, String> map = new HashMap<>();
                String deviceInfo = "";
                int version = android.os.Build.VERSION.SDK_INT;
                // 备注手机厂商#手机型号信息
                if (version >= 4) {
                    // A device reporting manufacturer Foo and model X1 gives Foo#X1.
                    deviceInfo = Build.MANUFACTURER + "#" + Build.MODEL;
                }
                if (CommonTools.isHonorNewDevice(RuntimeParams.getAppContext())) {// 判断是否为荣耀新机型，若为荣耀新机型，deviceInfo=NEW_HONOR#手机型号信息
                    deviceInfo = "NEW_HONOR" + "#" + Build.MODEL;
                }
                // iduDev carries the Android ID from CommonTools, osInfo the release string and
                // appInfo the app_versionname resource.
                map.put("iduDev", CommonTools.getAndroidId(acty));
                map.put("deviceType", "android");
                map.put("osInfo", Build.VERSION.RELEASE);
                map.put("appInfo", RuntimeParams.getAppContext().getResources().getString(R.string.app_versionname));
                map.put("channelId", regid);
                map.put("deviceInfo", deviceInfo);
                String data2 = GsonUtil.toJsonString(map);
                LogUtils.i("融合云消息推送的数据：data=" + data2);
                function.onCallBack(data2);
            }
        });

        /**
         * 检测应用更新
         */
        webview.registerHandler("checkNeedUpdate", new BridgeHandler() {

            // Updates only when the page's versionCode is higher than the installed one: installed
            // 12 with "15" proceeds, while "12" returns. A non-numeric versionCode parses to 0,
            // which ends the handler for any installed code of 0 or more. An empty url also ends
            // it. Otherwise the install permission is checked before CheckVersionTools runs the
            // update with the page's token.
            @Override
            public void handler(String data, CallBackFunction function) {
                if (com.sp.baselibrary.netv3.utils.StringUtils.isEmpty(data)) return;
                int versionCode = CommonTools.getVersionCode(RuntimeParams.getAppContext());  // 获取当前版本号
                Map<String, String> json = GsonUtil.fromJsonObject(
                        data, new TypeReference<Map<String, String>>() {
                        });
                String vc = json.get("versionCode");

                String versionName = json.get("versionName");
                String description = json.get("description");
                String forceUpdate = json.get("forceUpdate");
                String token = json.get("token");
                String url = json.get("url");
                int VersionC = 0;
                try {
                    VersionC = Integer.parseInt(vc);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (versionCode >= VersionC) {
                    return;
                }

                UpdateInfoEntity updateInfoEntity = new UpdateInfoEntity();
                updateInfoEntity.setVersionName(versionName);
                updateInfoEntity.setDescription(description);
                updateInfoEntity.setUrl(url);
                updateInfoEntity.setForceUpdate(forceUpdate);
                if (TextUtils.isEmpty(updateInfoEntity.getUrl())) return;
                checkPermission(new CheckPermListener() {
                    @Override
                    public void superPermission() {
                        new CheckVersionTools(acty, false).doUpdate(updateInfoEntity, token);
                    }
                }, R.string.ask_again, PermissionStrUtils.installPermission());
            }
        });


        /**
         * 设置角标数量
         */
        webview.registerHandler("setBadgeNumber", new BridgeHandler() {

            // The payload is the plain count. A null or non-numeric payload makes parseInt throw
            // NumberFormatException, leaving the count at 0. The same count is passed for both
            // count arguments.
            @Override
            public void handler(String data, CallBackFunction function) {

                int count = 0;
                try {
                    count = Integer.parseInt(data);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // 发送角标数量通知
                BadgeUtil.sendBadgeNotification(null, 0,
                        RuntimeParams.getAppContext(), count, count);
            }
        });

        //openChat
        webview.registerHandler("openChat", new BridgeHandler() {
            // id and realname are required. cellphone and headIcon may be absent and are then
            // passed on as null.
            @Override
            public void handler(String data, CallBackFunction function) {
                if (com.sp.baselibrary.netv3.utils.StringUtils.isEmpty(data)) return;
                Map<String, String> json = null;
                try {
                    json = GsonUtil.fromJsonObject(
                            data, new TypeReference<Map<String, String>>() {
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (json == null) return;
                String userid = json.get("id");
                String username = json.get("realname");
                String tel = json.get("cellphone");
                String picid = json.get("headIcon");

                if (com.sp.baselibrary.netv3.utils.StringUtils.isEmpty(userid)
                        || com.sp.baselibrary.netv3.utils.StringUtils.isEmpty(username)) return;
                IucpUtils.openChat(acty, userid, tel, username, picid);
            }
        });


        //控制底部tab的显示隐藏
        webview.registerHandler("setBottomBarVisibility", new BridgeHandler() {
            // The raw payload string is posted as a BottomBarTabLayout event for whichever
            // subscribers handle that event type.
            @Override
            public void handler(String data, CallBackFunction function) {
                if (com.sp.baselibrary.netv3.utils.StringUtils.isEmpty(data)) return;
                RxBusUtils.post(new BottomBarTabLayout(data));
            }
        });

        //注册web调用Android的扫描串口rfid
        initUhfWebViewBridge();
        //注册定位信息
        initLocationListenerBridge();
        //录音
        initAudioRecordingBridge();
    }

    /**
     * Registers the recording, upload and playback handlers. A recording finished through
     * audioRecording is added to recordedAudioPaths, and uploadChatFile accepts only files found
     * there, so a page must record before it can upload.
     */
    private void initAudioRecordingBridge() {

        //申请录音权限
        webview.registerHandler("applyRecordingPermission", new BridgeHandler() {
            // Answers 1 only when every recording permission is granted, and 0 otherwise. When
            // permission is not yet granted, an explanatory PermissionDialog comes first, and
            // declining it answers 0 with no system request. When permission is already granted,
            // the request still runs and reports through onGranted.
            @Override
            public void handler(String data, CallBackFunction function) {
                String[] mPerms = PermissionStrUtils.recordingPermission();
                List<String> permissionEntity = PermissionStrUtils.getPermissionEntity(mPerms);

                boolean granted = XXPermissions.isGranted(acty, mPerms);
                XXPermissions xxPermissions = XXPermissions.with(acty);
                String msg = acty.getResources().getString(
                        R.string.ask_again);
                if (!granted) {
                    PermissionDialog permissionDialog = PermissionDialog.getInstance(acty);
                    permissionDialog.show(permissionEntity, new PermissionDialog.OnPermissionDialogListener() {
                        @Override
                        public void agree() {
                            xxPermissions.permission(mPerms);
                            xxPermissions.request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // A partial grant counts as failure: the listed permissions go
                                    // to requestPermissions with the ask_again text, and the page
                                    // gets 0.
                                    if (!all) {
                                        PermissionStrUtils.requestPermissions(acty, msg, permissions);
                                        function.onCallBack("0");
                                        return;
                                    }
                                    function.onCallBack("1");
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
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
                    xxPermissions.permission(mPerms);
                    xxPermissions.request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (!all) {
                                PermissionStrUtils.requestPermissions(acty, msg, permissions);
                                function.onCallBack("0");
                                return;
                            }
                            function.onCallBack("1");


                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            PermissionStrUtils.requestPermissions(acty, msg, permissions);
                            function.onCallBack("0");
                        }
                    });
                }

            }
        });


        webview.registerHandler("audioRecording", new BridgeHandler() {
            // The payload is an action code: 1 starts, 2 cancels, 0 finishes. Non-numeric input
            // parses to 0 and so acts as finish. Answers are an AudioRecordingEntity serialised to
            // JSON with the action type, a result flag and a message.
            @Override
            public void handler(String data, CallBackFunction function) {
                int type = 0;
                try {
                    type = Integer.parseInt(data);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // The entity echoes the requested type, so the page can match each answer to its
                // action.
                AudioRecordingEntity audioRecordingEntity = new AudioRecordingEntity();
                audioRecordingEntity.setType(type);
                String[] recordingPermission = PermissionStrUtils.recordingPermission();
                // Without permission, this request's own callback is not answered; the refusal
                // goes to the page's applyRecordingPermissionReceive handler instead.
                if(!XXPermissions.isGranted(acty, recordingPermission)){
                    audioRecordingEntity.setResult(0);
                    audioRecordingEntity.setMsg("没有录音权限");
                    webview.callHandler("applyRecordingPermissionReceive", GsonUtil.toJsonString(audioRecordingEntity), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                        }
                    });
                    return;
                }

                // A numeric code outside 0, 1 and 2, such as 5, matches no case and the request
                // gets no answer.
                switch (type) {
                    case 1:
                        //开始
                        if (mediaRecorderUtil == null) {
                            // The recorder is given 60 as its limit argument. The start branch
                            // sends no immediate answer, so this request's callback is held for
                            // the listener's onFinish.
                            mediaRecorderUtil = new MediaRecorderUtil(acty, 60);
                            mediaRecorderUtil.setOnTimeoutListener(new MediaRecorderUtil.OnTimeoutListener() {
                                @Override
                                public void setTimeoutTipView(int counter) {
                                    // When the recorder reports a counter of 10, the page's
                                    // audioRecordingReceive handler gets type 1, result 2,
                                    // duration 50, and recording continues.
                                    if (counter == 10) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("type", 1);
                                        map.put("result", 2);
                                        map.put("duration", 50);
                                        webview.callHandler("audioRecordingReceive", GsonUtil.toJsonString(map), new CallBackFunction() {
                                            @Override
                                            public void onCallBack(String data) {
                                            }
                                        });
                                    }
                                }

                                // Runs when the recorder reaches its limit. It builds the same
                                // success payload as a finish request, with type 0, and answers
                                // the callback of the start request that created this recorder.
                                @Override
                                public void onFinish() {
                                    if (mediaRecorderUtil != null) {
                                        mediaRecorderUtil.stop();
                                        String savedPath = mediaRecorderUtil.getPath();
                                        // Remembering the path here is what lets uploadChatFile
                                        // accept this file later.
                                        rememberRecordedAudio(savedPath);
                                        audioRecordingEntity.setType(0);
                                        audioRecordingEntity.setData(savedPath);
                                        String type = FileUtils.getFileExtension(savedPath);
                                        audioRecordingEntity.setFileExtension(type);
                                        audioRecordingEntity.setResult(1);
                                        audioRecordingEntity.setMsg("录制完成");
                                        // Duration is sent as the float's string form; 12.5
                                        // becomes "12.5".
                                        float duration = mediaRecorderUtil.getAudioDuration(savedPath);
                                        String s = duration + "";
                                        audioRecordingEntity.setDuration(s);
                                    } else {
                                        audioRecordingEntity.setType(0);
                                        audioRecordingEntity.setResult(0);
                                        audioRecordingEntity.setMsg("没有音频正在录制");
                                    }
                                    mediaRecorderUtil = null;
                                    function.onCallBack(GsonUtil.toJsonString(audioRecordingEntity));
                                }
                            });
                            mediaRecorderUtil.start();
                        } else {
                            // A second start while recording leaves the current recording running
                            // and answers result 0.
                            audioRecordingEntity.setResult(0);
                            audioRecordingEntity.setMsg("您有正在录制的音频，请取消后在进行录制");
                            function.onCallBack(GsonUtil.toJsonString(audioRecordingEntity));
                        }
                        break;
                    case 2:
                        //取消
                        if (mediaRecorderUtil != null) {
                            // Cancel stops without remembering the path, so a cancelled recording
                            // can never be uploaded through uploadChatFile.
                            mediaRecorderUtil.stop();
                        }
                        mediaRecorderUtil = null;
                        audioRecordingEntity.setResult(0);
                        function.onCallBack(GsonUtil.toJsonString(audioRecordingEntity));
                        break;
                    case 0:
                        //完成
                        if (mediaRecorderUtil != null) {
                            mediaRecorderUtil.stop();
                            String savedPath = mediaRecorderUtil.getPath();
                            rememberRecordedAudio(savedPath);
                            audioRecordingEntity.setData(savedPath);
                            String type2 = FileUtils.getFileExtension(savedPath);
                            audioRecordingEntity.setFileExtension(type2);
                            audioRecordingEntity.setResult(1);
                            audioRecordingEntity.setMsg("录制完成");
                            audioRecordingEntity.setDuration(mediaRecorderUtil.getAudioDuration(savedPath) + "");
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


        // Uploads a recording made by this app. The data path is made canonical, must be in
        // recordedAudioPaths and must name an existing regular file; a failed check returns
        // without answering the page. The payload supplies the url, header map, params map and
        // file field name, which are passed to FileUploader as given.
        webview.registerHandler("uploadChatFile", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (com.sp.baselibrary.netv3.utils.StringUtils.isEmpty(data)) return;
                UploadChatFileEntity uploadChatFileEntity = GsonUtil.fromJsonObject(data
                        , new TypeReference<UploadChatFileEntity>() {
                        });
                if (uploadChatFileEntity == null) return;
                String data1 = uploadChatFileEntity.getData();
                if (data1 == null) return;
                String canonicalPath = canonicalPathOf(data1);
                // Because comparison is on canonical form, rec/./a.amr matches a stored rec/a.amr,
                // while a path never recorded here is rejected even when the file exists.
                if (canonicalPath == null || !recordedAudioPaths.contains(canonicalPath)) return;
                File file = new File(canonicalPath);
                if (!file.isFile()) return;
                String url = uploadChatFileEntity.getUrl();
                //参数
                Map<String, Object> header = uploadChatFileEntity.getHeader();
                Map<String, Object> params = uploadChatFileEntity.getParams();
                FileUploader.uploadWithParams(url, file, uploadChatFileEntity.getFileParamName(), params, header, new FileUploader.UploadListener() {
                    @Override
                    public void onSuccess(String responseData) {
                        // Bridge callbacks act on the WebView, which must be used on the UI
                        // thread, so both outcomes are posted through runOnUiThread.
                        acty.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                function.onCallBack(responseData);
                            }
                        });
                    }

                    @Override
                    public void onError(Exception e) {

                        // Failure is reported as code 0 with the message; a null exception message
                        // becomes the text null through the string concatenation.
                        Map<String, Object> map = new HashMap<>();
                        map.put("code", 0);
                        map.put("msg", e.getMessage() + "");
                        acty.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                function.onCallBack(GsonUtil.toJsonString(map));
                            }
                        });

                    }

                    @Override
                    public void onProgress(int progress) {
                    }
                });

            }
        });


        //播放语音
        webview.registerHandler("handleAudioControl", new BridgeHandler() {
            // The payload needs both data, the audio source, and type: 1 plays, 2 pauses, 3 stops.
            // A non-numeric type stays -1 and matches no case. Each call sets a new listener on
            // the AudioPlayer.getInstance() object, so later completion or error reports go to the
            // callback of the most recent call.
            @Override
            public void handler(String data, CallBackFunction function) {
                Map<String, Object> json = GsonUtil.fromJsonObject(data, new TypeReference<Map<String, Object>>() {
                });
                Object audioData = json.get("data");
                Object action = json.get("type");
                if (audioData == null || action == null) return;
                int type = -1;
                try {
                    type = Integer.parseInt(action.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                String audioPath = audioData.toString();
                audioPlayer = AudioPlayer.getInstance();
                // A copy of type, because the anonymous listener needs an effectively final value.
                int finalType = type;
                audioPlayer.setAudioPlayerListener(new AudioPlayer.AudioPlayerListener() {
                    @Override
                    public void onCompletion() {
                        Map<String, Object> map = new HashMap<>();
                        map.put("type", finalType);
                        map.put("result", 1);
                        map.put("msg", "播放停止");
                        function.onCallBack(GsonUtil.toJsonString(map));
                    }

                    @Override
                    public void onError(MediaPlayer mp, int what, int extra) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("type", finalType);
                        map.put("result", 0);
                        map.put("msg", "播放错误");
                        function.onCallBack(GsonUtil.toJsonString(map));
                    }
                });
                switch (type) {
                    case 1:
                        //开始播放
                        audioPlayer.startAudio(audioPath);
                        break;
                    case 2:
                        audioPlayer.pauseAudio();
                        break;
                    case 3:
                        audioPlayer.stopAudio();
                        break;
                }

            }
        });
    }

    private void initLocationListenerBridge() {
        // The client and its options are built once and reused until stopLocation. Each call still
        // goes through the location permission check before start(). Fixes arrive continuously
        // through iucpLocationListener rather than through this request's callback, which is never
        // answered, and any exception is swallowed.
        webview.registerHandler("startLocation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // 这里是根据是否同意隐私弹窗是否合规的真实值设定
                    LocationClient.setAgreePrivacy(true);
                    if (locationClient == null) {
                        locationClient = new LocationClient(getContext());
                        locationClient.registerLocationListener(iucpLocationListener);    //注册监听函数
                        LocationClientOption option = new LocationClientOption();
                        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                        option.setIsNeedLocationDescribe(true); //可选，是否需要位置描述信息，默认为不需要，即参数为false
                        option.setIsNeedLocationPoiList(true); //可选，是否需要POI结果，可以在BDLocation.getPoiList()中获得
                        option.setScanSpan(1000);//可选，设置发起连续定位请求的间隔需要大于等于1000ms才是有效的
                        option.setAddrType("all");//可选，设置是否需要地址信息
                        option.setOpenGps(true);//可选，设置是否使用gps，默认false,使用gps时，可以获取更准确的当前位置
                        option.setCoorType("bd09ll"); //可选，设置返回的定位结果坐标系
                        locationClient.setLocOption(option);//setLocOption
                    }
                    //注册权限
                    ChartWebFragment.this.checkPermission(new CheckPermListener() {
                        @Override
                        public void superPermission() {
                            locationClient.start();
                        }
                    }, R.string.ask_again, PermissionStrUtils.locationPermission());

                } catch (Exception e) {

                }

            }
        });

        // Stops the client, unregisters the listener and drops the client, so the next
        // startLocation builds a new one; with no client it does nothing.
        webview.registerHandler("stopLocation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (locationClient != null) {
                    locationClient.stop();
                    locationClient.unRegisterLocationListener(iucpLocationListener);
                    locationClient = null;
                }
            }
        });

    }


    /**
     * Copies each fix into an SpLocationEntity and pushes it as Gson JSON to the page's
     * onReceiveLocation handler; a null fix is dropped. The type code is stored both as is and as
     * the input to setLocTypeDescription.
     */
    private class IucpLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) return;
            SpLocationEntity spLocationEntity = new SpLocationEntity();
            int locType = location.getLocType();
            spLocationEntity.setLocType(locType);
            spLocationEntity.setLocTypeDescription(locType);
            spLocationEntity.setLocationId(location.getLocationID());
            spLocationEntity.setLongitude(location.getLongitude());
            spLocationEntity.setLatitude(location.getLatitude());
            spLocationEntity.setRadius(location.getRadius());
            spLocationEntity.setDirection(location.getDirection());
            spLocationEntity.setCountry(location.getCountry());
            spLocationEntity.setCountryCode(location.getCountryCode());
            spLocationEntity.setProvince(location.getProvince());
            spLocationEntity.setCity(location.getCity());
            spLocationEntity.setDistrict(location.getDistrict());
            spLocationEntity.setTown(location.getTown());
            spLocationEntity.setStreet(location.getStreet());
            spLocationEntity.setStreetNumber(location.getStreetNumber());
            spLocationEntity.setAddrStr(location.getAddrStr());
            spLocationEntity.setLocationDescribe(location.getLocationDescribe());
            spLocationEntity.setSpeed(location.getSpeed());
            spLocationEntity.setTime(location.getTime());
            webview.callHandler("onReceiveLocation", new Gson().toJson(spLocationEntity), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    com.sp.uhfg.util.LogUtil.d("来自web的回传数据 " + data);
                }
            });

        }
    }

    /**
     * Covers two device paths. The RFID reader (asyncStartReading and asyncStopReading) pushes tag
     * batches to the page's sendEPCData handler. The scanner (uhfScanInit, uhfScanStart and
     * uhfScanStop) pushes each scan string to sendUhfScanData. Both objects are fetched lazily
     * from their getInstance methods.
     */
    private void initUhfWebViewBridge() {
        //开始读取
        webview.registerHandler("asyncStartReading", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Reused across calls, so a later start keeps the same reader and replaces its
                // listener.
                if (instance == null) instance = UHFRUtils.getInstance(acty);
                // An optional numeric payload goes to setMillisecond; a non-numeric payload is
                // logged and leaves the reader's setting as it was.
                if (data != null) {
                    try {
                        long l = Long.parseLong(data);
                        instance.setMillisecond(l);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The start result is answered at once as a string, before the tag listener is
                // installed.
                String epc = instance.asyncStartReading() + "";
                //在调用方法是返回信息
                function.onCallBack(epc);
                instance.setOnUHFRReadListener(new UHFRUtils.OnUHFRReadListener() {
                    @Override
                    public void data(List<TagInfo> tagInfoList, List<String> lsEpc) {
                        // Null or empty batches are not forwarded to the page.
                        if (tagInfoList == null || tagInfoList.size() < 1) return;
                        //将标签信息通过sendEPCData发送到web，web端需注册对应的handler接收
                        webview.callHandler("sendEPCData", new Gson().toJson(tagInfoList), new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                                LogUtils.d("来自web的回传数据 " + data);
                            }
                        });

                    }
                });
            }
        });
        //停止读取
        webview.registerHandler("asyncStopReading", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (instance != null) instance.asyncStopReading();
            }
        });


        //初始化扫描
        webview.registerHandler("uhfScanInit", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Answers with the getHardware() value as a string and installs the listener that
                // forwards scan strings to the page.
                if (uhfrScanUtils == null) uhfrScanUtils = UHFRScanUtils.getInstance(acty);
                String hardware = uhfrScanUtils.getHardware() + "";
                function.onCallBack(hardware);
                uhfrScanUtils.setOnScanDataListener(new UHFRScanUtils.OnScanDataListener() {
                    @Override
                    public void data(String scanStr) {
                        webview.callHandler("sendUhfScanData", scanStr, new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                                LogUtils.d("来自web的回传数据 " + data);
                            }
                        });
                    }
                });
            }
        });
        //开始扫描
        webview.registerHandler("uhfScanStart", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Start also creates the scanner lazily, but only uhfScanInit installs the data
                // listener.
                if (uhfrScanUtils == null) uhfrScanUtils = UHFRScanUtils.getInstance(acty);
                if (uhfrScanUtils != null) uhfrScanUtils.startScan();
            }
        });
        //结束扫描
        webview.registerHandler("uhfScanStop", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (uhfrScanUtils != null) uhfrScanUtils.stopScan();
            }
        });
    }






    /**
     * Pause and resume are forwarded to AgentWeb's web lifecycle so the page follows the
     * fragment's state.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mAgentWeb != null && mAgentWeb.getWebLifeCycle() != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAgentWeb != null && mAgentWeb.getWebLifeCycle() != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
    }

    /**
     * Stops RFID reading, scanning, location, playback and any active recording that the bridge
     * may have started. A recording still running here is stopped without being remembered, so it
     * cannot be uploaded. The refresh event is posted last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAgentWeb != null && mAgentWeb.getWebLifeCycle() != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }

        if (instance != null) instance.asyncStopReading();
        if (uhfrScanUtils != null) uhfrScanUtils.stopScan();
        if (locationClient != null) locationClient.stop();
        if (audioPlayer != null) audioPlayer.stopAudio();
        if (mediaRecorderUtil != null) {
            mediaRecorderUtil.stop();
            mediaRecorderUtil = null;
        }
        //页面销毁刷新上个页面数据（web页面的recever相应
        rxBusPostChartWebRefreshEntity(url);
    }
}
