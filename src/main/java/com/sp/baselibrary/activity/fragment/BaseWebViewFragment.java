/*
 * Hosts an X5 web page given by the "url" argument and registers named JavaScript bridge handlers
 * so the page can trigger native actions. These actions are: choosing a map app from a popup to
 * navigate to an address, opening a table record, and starting or stopping UHF tag reading and
 * scanning, whose results are pushed back through callHandler. The first navigation call creates a
 * location client, asks for location permission and starts it, and MyLocationListener stores each
 * fix and then shows the map menu. The back key steps through web history, and onDestroy stops the
 * reader, the scanner and the location client.
 */
package com.sp.baselibrary.activity.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.app.hubert.guide.util.LogUtil;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.entity.jsbridgeentity.AddressEntity;
import com.sp.baselibrary.entity.jsbridgeentity.TableEntity;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.PermissionStrUtils;
import com.sp.uhfg.UHFRScanUtils;
import com.sp.uhfg.UHFRUtils;
import com.sp.uhfg.entity.TagInfo;
import com.tencent.smtt.sdk.WebSettings;
import com.ycbjie.webviewlib.bridge.DefaultHandler;
import com.ycbjie.webviewlib.inter.BridgeHandler;
import com.ycbjie.webviewlib.inter.CallBackFunction;
import com.ycbjie.webviewlib.inter.InterWebListener;
import com.ycbjie.webviewlib.view.X5WebView;
import com.ycbjie.webviewlib.widget.WebProgress;

import java.util.List;

/**
 * 自定义网页加载页面
 */
public class BaseWebViewFragment extends BaseFragment {

    private X5WebView webview;
    private String url;
    private LocationClient locationClient;
    /**
     * Kept as one final instance so the listener registered in the navigation handler is the same
     * one unregistered in onDestroy.
     */
    private final MyLocationListener myLocationListener = new MyLocationListener();
    /**
     * 自定义网页泡泡导航窗口
     */
    private PopupWindow window;

    /**
     * 当前位置信息
     */
    private BDLocation currentLocation = null;

    /**
     * 当前打开的地址对象
     */
    private AddressEntity addressEntity;

    /**
     * 弹出菜单列表
     */
    protected List<String> opMenuTextArray;
    private WebProgress progress;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_webview, container, false);
    }

    @Override
    protected void init() {
        // Without arguments the web view is never initialised and webview stays null, which
        // onBackPressed checks for.
        if (getArguments() != null) {
            url = getArguments().getString("url");
            initWebview();
        }
    }

    private void setWebSettings() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setBuiltInZoomControls(true); // 支持缩放按钮
        webSettings.setDisplayZoomControls(false); // 隐藏原生的缩放控件
    }

    private void initWebview() {
        webview = (X5WebView) rootView.findViewById(R.id.webview);
        progress = (WebProgress) rootView.findViewById(R.id.progress);
        //开始加载，显示加载进度条
        progress.show();
        progress.setColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary));
        webview.loadUrl(url);
        //设置监听
        webview.getX5WebChromeClient().setWebListener(interWebListener);
        // Both the chrome client and the view client report to interWebListener, which drives the
        // progress bar.
        webview.getX5WebViewClient().setWebListener(interWebListener);

        // 仅在内容可滚动时显示边缘光晕效果
        webview.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);

        setWebSettings();

        webview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the enclosing views from intercepting touches, so scrolling and zooming
                // reach the page. Returning false still lets the web view handle the event itself.
                webview.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        initWebViewBridge();
    }

    /**
     * H5按钮调用功能
     */
    @JavascriptInterface
    public void initWebViewBridge() {
        // Messages sent from the page without a registered handler name go to DefaultHandler.
        webview.setDefaultHandler(new DefaultHandler());
        webview.registerHandler("navigation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    LogUtil.d("App 收到navigation数据：" + data);
                    // Stored in a field because both the location listener and the menu click read
                    // it later, so the newest address from the page is the one used.
                    addressEntity = JSON.parseObject(data, AddressEntity.class);
                    // Only the first call builds the client, asks for permission and starts it;
                    // the menu then appears from onReceiveLocation. Later calls show the menu only
                    // if a fix has already arrived, and otherwise do nothing.
                    if (locationClient == null) {
                        try {
                            // 调用定位SDK接口之前，需先设置用户是否同意隐私协议
                            LocationClient.setAgreePrivacy(true);
                            locationClient = new LocationClient(acty);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // 注册定位监听器
                        locationClient.registerLocationListener(myLocationListener);
                        // 设置定位参数
                        LocationClientOption option = new LocationClientOption();
                        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                        // 需要位置描述信息
                        option.setIsNeedLocationDescribe(true);
                        // 设置是否需要返回位置POI信息
                        option.setIsNeedLocationPoiList(true);
                        // 需要地址信息
                        option.setAddrType("all");
                        // 设置使用gps
                        option.setOpenGps(true);
                        // 返回百度经纬度坐标
                        option.setCoorType("bd09ll");
                        locationClient.setLocOption(option);
                        // Location starts only once the permission callback fires.
                        checkPermission(new CheckPermListener() {
                            @Override
                            public void superPermission() {
                                // 获取位置后，将会在registerLocationListener(locationListener)的回调接口onReceiveLocation中返回
                                locationClient.start();
                            }
                        }, R.string.ask_again, PermissionStrUtils.locationPermission());

                    } else {
                        if (currentLocation != null) {
                            showCustomMenu(addressEntity);
                        }
                    }
                } else {
                    showToastLong("navigation返回数据为空");
                }

            }

        });

        webview.registerHandler("openTableRecord", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    LogUtil.d("App 收到openTableRecord数据：" + data);
                    // The page's JSON supplies tableId and recordId for the native record screen.
                    TableEntity tb = JSON.parseObject(data, TableEntity.class);
                    openTableRecord(tb.getTableId(), tb.getRecordId());
                } else {
                    showToastLong("openTableRecord返回数据为空");
                }

            }

        });


        // ----------------------------------UHF----------------------------------
        initUhfWebViewBridge();
    }

    /**
     * UHF读取与扫描工具
     */
    UHFRUtils instance;
    UHFRScanUtils uhfrScanUtils;

    /**
     * Registers five page-callable handlers: asyncStartReading and asyncStopReading for the tag
     * reader, and uhfScanInit, uhfScanStart and uhfScanStop for the scanner.
     */
    private void initUhfWebViewBridge() {
        webview.registerHandler("asyncStartReading", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The reader is obtained once and reused. The same instance is stopped on back
                // navigation and in onDestroy.
                if (instance == null) {
                    instance = UHFRUtils.getInstance(acty);
                }
                // 设置休眠时间
                if (data != null) {
                    // data is a sleep interval in milliseconds. Non-numeric text is caught and
                    // ignored, so the previous interval stays in effect.
                    try {
                        long s = Long.parseLong(data);
                        instance.setMillisecond(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // 开启扫描
                function.onCallBack(instance.asyncStartReading() + "");

                // The page first receives the start result as text. This listener, replaced on
                // every call, then forwards each non-empty tag batch as JSON to the page's
                // sendEPCData handler.
                instance.setOnUHFRReadListener(new UHFRUtils.OnUHFRReadListener() {
                    @Override
                    public void data(List<TagInfo> tagInfoList, List<String> listEPC) {
                        if (tagInfoList != null && tagInfoList.size() >= 1) {
                            // 数据回传Web
                            webview.callHandler("sendEPCData", new Gson().toJson(tagInfoList), new CallBackFunction() {
                                @Override
                                public void onCallBack(String data) {
                                    // 来自web的回传数据
                                    LogUtils.d("来自web的回传数据 " + data);
                                }
                            });
                        }
                    }
                });
            }
        });
        webview.registerHandler("asyncStopReading", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // 停止扫描功能
                if (instance != null) {
                    // Nothing happens if reading was never started, because the reader is created
                    // only by asyncStartReading.
                    instance.asyncStopReading();
                }
            }
        });

        // ----------------------------------扫描----------------------------------
        webview.registerHandler("uhfScanInit", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (uhfrScanUtils == null) {
                    // The scanner is obtained once. The page gets the hardware check result as
                    // text, and each scan string is then forwarded to sendUhfScanData.
                    uhfrScanUtils = UHFRScanUtils.getInstance(acty);
                }
                // 返回硬件检查结果
                function.onCallBack(uhfrScanUtils.getHardware() + "");
                // 数据监听
                uhfrScanUtils.setOnScanDataListener(new UHFRScanUtils.OnScanDataListener() {
                    @Override
                    public void data(String s) {
                        // 数据回传Web
                        webview.callHandler("sendUhfScanData", s, new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                                // 来自web的回传数据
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
                // Creates the scanner if uhfScanInit was never called. Only uhfScanInit installs
                // the listener that forwards scans to the page.
                if (uhfrScanUtils == null) {
                    uhfrScanUtils = UHFRScanUtils.getInstance(acty);
                }
                // 开始扫描
                if (uhfrScanUtils != null) {
                    uhfrScanUtils.startScan();
                }
            }
        });
        // 停止扫描
        webview.registerHandler("uhfScanStop", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // 关闭扫描功能
                if (uhfrScanUtils != null) {
                    uhfrScanUtils.stopScan();
                }
            }
        });
    }

    /**
     * 显示导航地图选择菜单
     */
    private void showCustomMenu(final AddressEntity addressEntity) {
        // Callers get here only after a location fix, which also fills opMenuTextArray. An empty
        // list means no map app was found.
        if (opMenuTextArray.size() > 0) {
            // The popup is built once and reused. Its click handler reads the addressEntity field
            // rather than the parameter, so it always targets the latest address.
            if (window == null) {
                CommonTools.hideKeyboard(webview);
                View setView = acty.getLayoutInflater().inflate(R.layout.popmenu, null);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; true makes the popup
                // focusable.
                window = new PopupWindow(setView, -1, -2, true);
                window.setAnimationStyle(R.style.popuStyle);
                // A background is set together with outsideTouchable so touching outside the popup
                // dismisses it.
                window.setBackgroundDrawable(new BitmapDrawable());
                window.setOutsideTouchable(true);
                TextView tvTitle = (TextView) setView.findViewById(R.id.menu_title);
                tvTitle.setText("请选择导航地图");
                ListView menuListView = (ListView) setView.findViewById(R.id.menu_listview);
                ArrayAdapter orgAdapter = new ArrayAdapter(acty, R.layout.popmenu_item, opMenuTextArray);
                menuListView.setAdapter(orgAdapter);
                menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                                            long id) {
                        if (currentLocation == null) {
                            showSnackbarShort("当前位置为空定位失败，不能导航");
                            return;
                        }
                        AddressEntity target = BaseWebViewFragment.this.addressEntity;
                        // The chosen map name is passed with the current longitude and latitude as
                        // the origin, plus the target's longitude, latitude and name.
                        CommonTools.navigation(opMenuTextArray.get(position), acty, currentLocation.getLongitude(), currentLocation.getLatitude(), target.getLongitude(), target.getLatitude(), target.getAddressName());
                        window.dismiss();
                    }
                });
                setView.findViewById(R.id.popmenu_btn_cancle).setVisibility(View.VISIBLE);
                setView.findViewById(R.id.popmenu_btn_cancle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismiss();
                    }
                });


            }
            if (window != null) {
                window.setFocusable(true);
                // Acts as a toggle: a call while the popup is showing closes it instead of showing
                // it again.
                if (window.isShowing()) {
                    window.dismiss();
                } else {
                    window.showAtLocation(webview, Gravity.BOTTOM, 0, 0);
                }
            }
        } else {
            showToastLong("请安装地图App后使用导航功能！");
        }


    }


    /**
     * 自动捕获返回事件
     */
    @Override
    public boolean onBackPressed() {
        //是否处理返回按键
        if (webview != null && webview.canGoBack()) {//表示按返回键时的操作
            // Stops tag reading before leaving the current page for the previous one in history.
            if (instance != null) {
                instance.asyncStopReading();
            }
            webview.goBack();
            return true;
        } else {
            // With no web history left, the back key goes to the default handling.
            return super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The listener is unregistered before the client stops, so no fix arrives after the
        // fragment is gone.
        super.onDestroy();
        if (instance != null) {
            instance.asyncStopReading();
        }

        if (uhfrScanUtils != null) {
            uhfrScanUtils.stopScan();
        }

        if (locationClient != null) {
            locationClient.unRegisterLocationListener(myLocationListener);
            locationClient.stop();
        }
    }

    /**
     * Only the progress callbacks do anything; error and title callbacks are ignored.
     */
    private final InterWebListener interWebListener = new InterWebListener() {

        @Override
        public void hindProgressBar() {
            progress.hide();
        }

        @Override
        public void showErrorView(int type) {

        }

        @Override
        public void showTitle(String title) {

        }

        @Override
        public void startProgress(int newProgress) {
            progress.setWebProgress(newProgress);
        }

    };

    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Only GPS, network and offline fixes are kept. Any other result type leaves
            // currentLocation unchanged and shows no menu.
            if (bdLocation == null) {
                return;
            }
            int locType = bdLocation.getLocType();
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation) {
                return;
            }
            currentLocation = bdLocation;
            // The installed map list is refreshed on every accepted fix, and that list feeds the
            // popup.
            opMenuTextArray = CommonTools.getMapList(acty);
            // addressEntity is set before the client starts, so the menu appears as soon as a
            // usable fix arrives.
            if (addressEntity != null) {
                showCustomMenu(addressEntity);
            }

        }
    }
}
