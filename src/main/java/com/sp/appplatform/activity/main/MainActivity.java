/*
 * Hosts the app's main screen: five tab pages in a pager driven by a bottom radio bar, plus a
 * background automatic check-in. On each tab change, the checked-change handler does four things:
 * it moves the pager, reshapes the shared title bar and its two buttons, starts the count service
 * for that tab, and notifies the one registered listener. Check-in runs from init through
 * getCheckPositions and checkToday to a single Baidu location fix in MyLocationListener and then
 * daka. When no configured WiFi matches yet, WifiChangedReceiver reruns checkToday on a later
 * connection instead. These steps share isChecked, checkPosition, checkTime and the WiFi position
 * list, and getCheckPositions, the location listener and daka consult isChecked before going on.
 */
package com.sp.appplatform.activity.main;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lidroid.xutils.util.LogUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.R2;
import com.sp.appplatform.activity.contact.OrgStructureActivity;
import com.sp.appplatform.activity.contact.SyncContactActivity;
import com.sp.appplatform.activity.main.fragment.ContactsMainFragment;
import com.sp.appplatform.activity.main.fragment.HomePageFragment;
import com.sp.appplatform.activity.main.fragment.MeFragment;
import com.sp.appplatform.activity.main.fragment.MomentsFragment;
import com.sp.appplatform.activity.main.fragment.WorkFragmentV2;
import com.sp.appplatform.activity.me.CheckInSimpleActivity;
import com.sp.appplatform.entity.CheckPositionEntity;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.appplatform.service.GetAppNumberService;
import com.sp.appplatform.service.GetToDoCountService;
import com.sp.appplatform.tools.CacheTools;
import com.sp.appplatform.tools.DateTools;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.adapter.BaseFragmentPagerAdapter;
import com.sp.baselibrary.customview.NoScrollViewPager;
import com.sp.baselibrary.customview.TipDialog;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FileTools;
import com.sp.baselibrary.tools.PermissionStrUtils;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reachable through ARouter at the /spmobile/main path.
 */
@Route(path = "/spmobile/main")
public class MainActivity extends BaseActivity {
    /**
     * Intent extra read in init; when it is absent the value defaults to true, which turns on the
     * double-press back exit.
     */
    public final static String ARG_AS_APP = "as_app";
    static final int REQ_MANAGE_APP = 0x61;
    List<CheckPositionEntity> checkPositionEntities;
    /**
     * Time of the last back press that showed the exit hint; onKeyDown compares the next press
     * against a 2000 ms window from it.
     */
    private long exitTime;
    /**
     * 右边的按钮
     */
    @BindView(R2.id.imbRight)
    ImageButton imbRight;
    /**
     * 左边的按钮
     * 首页左侧按钮是 扫码打卡
     * 联系人页左侧按钮是 组织架构
     */
    @BindView(R2.id.imbLeft)
    ImageButton imbLeft;
    /**
     * viewPager
     */
    @BindView(R2.id.viewpager)
    NoScrollViewPager viewpager;
    /**
     * 中间标题
     */
    @BindView(R2.id.tvMainTitle)
    TextView tvMainTitle;
    @BindView(R2.id.tvMenuText)
    TextView tvMenuText;
    /**
     * 底部栏的按钮
     */
    @BindView(R2.id.rbMessage)
    RadioButton rbMessage;
    @BindView(R2.id.rbWork)
    RadioButton rbWork;
    @BindView(R2.id.rbContacts)
    RadioButton rbContacts;
    @BindView(R2.id.rbMe)
    RadioButton rbMe;
    @BindView(R2.id.rgBottomBar)
    RadioGroup rgBottomBar;
    //标题栏父布局
    @BindView(R2.id.main_bar)
    RelativeLayout mainBar;
    @BindView(R2.id.my_position_view)
    View myPositionView;
    /**
     * Index of the shown tab, 0 to 4, matching both the pager item and the fragment order built in
     * init; read by the contacts count callback and by onResume.
     */
    private int currentPage = 0;
    private List<Fragment> lstFragments = new ArrayList<>();
    private BaseFragmentPagerAdapter fragmentPagerAdapter;
    private long timeForConnect = 0;
    /**
     * Contact total reported by ContactsMainFragment; while it is zero the contacts title is shown
     * without a number.
     */
    private int contactCount = 0;
    /**
     * 百度定位SDK
     */
    private LocationClient locationClient;
    private MyLocationListener myLocationListener = new MyLocationListener();
    /**
     * Name of the WiFi check position whose value matched the connected BSSID; it stays empty
     * until checkToday finds a match, and daka refuses to post while it is empty.
     */
    private String checkPosition = "";
    /**
     * Set when the server already holds a record or a check-in succeeds, and never cleared in this
     * class; the location listener, daka and getCheckPositions all stop on it.
     */
    private boolean isChecked = false;
    /**
     * Subset of checkPositionEntities whose type is exactly "WiFi"; the time of its first entry
     * sets the check-in window.
     */
    List<CheckPositionEntity> wifiCheckPositionEntities;
    private boolean isFireByBuddy;
    /**
     * 是否已经注册wifi变化的广播
     */
    private boolean isRegister = false;


    @Override
    protected int getContentView() {
        return R.layout.activity_main_oa;
    }

    //wifi监听广播
    int checkTime = 0;
    /**
     * Set by registerWifiChangeReceiver and nulled after a successful check-in, so onDestroy does
     * not unregister the same receiver a second time.
     */
    WifiChangedReceiver wifiChangedReceiver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned ahead of super.onCreate rather than after, so the value already holds while the
        // base class's onCreate runs.
        isShowCustomStatusBarElevation = false;
        super.onCreate(savedInstanceState);
        dealStatusBar();
        // One-page guide overlay: with setEverywhereCancelable(false), only the IvKnow view in the
        // guide layout dismisses it, and alwaysShow(false) lets the library skip it once it has
        // been shown under the "guide" label.
        NewbieGuide.with(this)
                .setLabel("guide")
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.guide_page, R.id.IvKnow)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                ImageView imageView = (ImageView) view.findViewById(R.id.IvGuide);
                                imageView.setImageResource(R.mipmap.guide_main);
                            }
                        }))
                .show();
    }

    /**
     * 不同的手机对于透明状态栏的高度计算不同，
     * 此方法用来瞒住view的高度达道其高度与状态栏一致的效果
     */
    private void dealStatusBar() {
        // On API 19 and up with a custom status bar, the placeholder view is sized to the real
        // status bar height so the title bar starts right below it on any device; otherwise its
        // layout height is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && isShowCustomStatusBar) {
            int statusBarHeight = CommonTools.getStatusBarHeight(acty);
            ViewGroup.LayoutParams layoutParams = myPositionView.getLayoutParams();
            layoutParams.height = statusBarHeight;
            myPositionView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Builds the tab pages and selects home, starts the automatic check-in, then handles a file
     * shared in from another app.
     */
    @Override
    protected void init() {
        //检查读取文件权限
        checkPermission(new CheckPermListener() {
            @Override
            public void superPermission() {
                CacheTools.getPositiveContent();
            }
        }, R.string.ask_again, PermissionStrUtils.rWPermission());
        // Defaults to true when the extra is missing, so only callers that pass false get the
        // normal back behaviour.
        isAsApp = getIntent().getBooleanExtra(ARG_AS_APP, true);
        //初始化5个bottombar对应的fragment
        lstFragments.add(new HomePageFragment().setLazeLoad(false)); //首页
        lstFragments.add(new WorkFragmentV2());//工作
        lstFragments.add(new MomentsFragment());//动态
        ContactsMainFragment contactsFragment = new ContactsMainFragment();
        // The count may arrive while another tab is showing; then it is only stored, and the
        // contacts branch of the tab handler shows it when that tab is picked.
        contactsFragment.setOnDataLoadedListener(new ContactsMainFragment.OnDataLoadedListener() {
            @Override
            public void onDataLoaded(int count) {
                contactCount = count;
                if(currentPage == 3) {
                    tvMainTitle.setText(String.format("%s(%d)", getString(R.string.main_contact), contactCount));
                }
            }
        });
        lstFragments.add(contactsFragment);
        lstFragments.add(new MeFragment());//我的
        fragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), lstFragments, null);
        viewpager.setAdapter(fragmentPagerAdapter);
        // With five pages, a limit of 4 keeps all other pages attached to the pager, so switching
        // tabs does not tear them down.
        viewpager.setOffscreenPageLimit(4);
        // Swiping is turned off; in this class pages change only through setCurrentItem calls from
        // the bottom bar handler.
        viewpager.setNoScroll(true);
        tvMainTitle.setText(R.string.main_message);
        // When the button was not already checked, this goes through the checked-change handler,
        // which replaces the title with the home one, sets the home buttons and starts the to-do
        // count service.
        rbMessage.setChecked(true);
        // On a fresh activity isChecked is still false, so this starts the check-in chain.
        if (!isChecked) {
            autoDaka();
        }
        //如果是从外部APP分享来的文件，则直接显示联系人/群聊的选择界面，供用户进行选择
        if (getIntent() != null && getIntent().getData() != null && getIntent().getData().getScheme().equals("file")) {
            File file = new File(URI.create(getIntent().getData().toString()));
            if (file.exists() && !isInAppDataDir(file)) {//判断文件存在且不在本应用私有目录中
                LogUtils.i("发送外部APP分享的本机文件：" + file.getAbsolutePath());
                ARouter.getInstance().build("/spmobile_oa/selectSendTarget")
                        .withString("fileName", file.getName())
                        .withString("fileUrl", file.getAbsolutePath())
                        .withString("fileSize", FileTools.formatFileSize(file.length()))
                        .withString("messageType", "file")
                        .withBoolean("isLocalFile", true)
                        .withBoolean("isNeedSession", false)
                        .navigation();
            }
        }
    }

    /**
     * Entry point of the automatic check-in: it only starts the position-list fetch, and every
     * later step is chained from that fetch's callback.
     */
    private void autoDaka() {
        getCheckPositions();
    }

    /**
     * 判断文件是否位于本应用的私有数据目录中
     */
    private boolean isInAppDataDir(File file) {
        // Canonical paths resolve symlinks and ".." segments before comparing. The added separator
        // keeps a sibling such as /data/data/com.x2 from matching /data/data/com.x, and the data
        // directory itself also counts as inside.
        try {
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.equals(dataDir) || path.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            // If either path cannot be resolved, the file is treated as private, so nothing is
            // shared when in doubt.
            LogUtils.e("", e);
            return true;
        }
    }

    /**
     * Posts one check-in using the fix's province, city, district, coordinates and time;
     * checkPosition fills two of the arguments, and the listener passes an empty rid. It needs a
     * matched position and a non-empty province; otherwise it only shows a toast.
     */
    private void daka(String rid, BDLocation location) {
        if (!TextUtils.isEmpty(checkPosition) && !TextUtils.isEmpty(location.getProvince())) {
            // Checked again here because a fix can arrive after an earlier request has already
            // succeeded.
            if (!isChecked) {
                BaseHttpRequestUtilInApp.daka(location.getProvince(), location.getCity(),
                        location.getDistrict(), checkPosition,
                        "" + location.getLongitude(), "" + location.getLatitude(),
                        checkPosition, "行政打卡",
                        location.getTime(), rid,
                        new BaseHttpRequestUtil.SuccessCallback() {
                            @Override
                            public void onSuccess(Object obj) {
                                // Set first, so later fixes from resumed location requests do not
                                // post again.
                                isChecked = true;
                                playFromRawFile(acty);
                                // The receiver is dropped because no further WiFi connections need
                                // handling; nulling it tells onDestroy there is nothing left to
                                // unregister.
                                if (wifiChangedReceiver != null) {
                                    unregisterReceiver(wifiChangedReceiver);
                                    wifiChangedReceiver = null;
                                }
                                TipDialog tipDialog = new TipDialog(acty);
                                tipDialog.setIcon(R.mipmap.icon_tip_green);
                                tipDialog.setTitle("自动打卡成功！");
                                tipDialog.setTvContentGravity(Gravity.CENTER);
                                // Drops the first 11 characters; for a time in yyyy-MM-dd HH:mm:ss
                                // form this leaves HH:mm:ss.
                                tipDialog.setContent("打卡时间：" + location.getTime().substring(11));
                                tipDialog.getTvContent2().setVisibility(View.VISIBLE);
                                tipDialog.getTvContent2().setGravity(Gravity.CENTER);
                                tipDialog.getTvContent2().setText("新的一天开始了，加油哦~");
                                tipDialog.show();
                            }
                        }, new BaseHttpRequestUtil.FailCallback() {
                            @Override
                            public void onFail(String msg) {
                                // Failure is only logged and isChecked stays false, so a fix from
                                // a later resume can try again.
                                LogUtils.e("自动打卡失败：" + msg);
                            }
                        }, this);
            }
        } else {
            // Reached when no WiFi position matched or the fix carries no province; nothing is
            // posted.
            showToastShort("GPS地址信息不完整，自动打卡失败...");
        }
    }

    /**
     * Fetches the logged-in user's GPS position list, and any entry counts as already checked in.
     * With an empty list it asks for location permission and looks for a WiFi position whose value
     * appears in the connected BSSID. A match starts one high-accuracy Baidu fix, whose listener
     * calls daka; no match registers the WiFi receiver so the lookup runs again on the next
     * connection.
     */
    private void checkToday() {
        BaseHttpRequestUtilInApp.getGPSPositionList(RuntimeParams.getLoginInfoEntity().getUserid(), new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object obj) {
                ResEnv resEnv = (ResEnv) obj;
                List content = (List) resEnv.getContent();
                if (content != null && content.size() > 0) {
                    isChecked = true;
                } else {
                    checkPermission(new CheckPermListener() {
                        @Override
                        public void superPermission() {
                            final WifiManager myWifiManager = (WifiManager) getApplicationContext()
                                    .getSystemService(Context.WIFI_SERVICE);
                            // Does nothing when the WiFi service or the WiFi position list is
                            // missing or empty.
                            if (myWifiManager != null && wifiCheckPositionEntities != null && wifiCheckPositionEntities.size() > 0) {
                                // There is no break, so when several positions match, the last
                                // matching one wins. A match needs WiFi enabled and a non-empty
                                // BSSID that contains the position's getDistance() value as a
                                // substring.
                                for (CheckPositionEntity c : wifiCheckPositionEntities) {
                                    if (myWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED && !TextUtils.isEmpty(myWifiManager.getConnectionInfo().getBSSID())
                                            && myWifiManager.getConnectionInfo().getBSSID().contains(c.getDistance())) {
                                        checkPosition = c.getName();
                                    }
                                }
                                if (!TextUtils.isEmpty(checkPosition)) {
                                    try {
                                        //百度定位sdk隐私协议处理
                                        LocationClient.setAgreePrivacy(true);
                                        locationClient = new LocationClient(getApplicationContext());
                                        locationClient.registerLocationListener(myLocationListener);
                                    } catch (Exception e) {
                                    }
                                    LocationClientOption locationClientOption = new LocationClientOption();
                                    locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
                                    locationClientOption.setIsNeedLocationDescribe(true);//设置需要地址描述
                                    locationClientOption.setIsNeedLocationPoiList(false);//设置不需要POI列表
                                    locationClientOption.setScanSpan(0);//设置发起定位请求间隔，0为单次定位
                                    locationClientOption.setAddrType("all");
                                    locationClientOption.setOpenGps(true);//设置使用gps
                                    //设置返回经纬度坐标类型，bd09ll：百度经纬度坐标
                                    locationClientOption.setCoorType("bd09ll");
                                    locationClient.setLocOption(locationClientOption);
                                    // The result comes back to MyLocationListener, which stops the
                                    // client again after the single fix.
                                    locationClient.start();
                                } else {
                                    //注册wifi变化广播
                                    if (!isRegister) {
                                        registerWifiChangeReceiver();
                                    }
                                }
                            }
                        }
                    }, R.string.ask_again, PermissionStrUtils.locationPermission());
                }
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            // A failed lookup ends the chain silently for this run.
            @Override
            public void onFail(String msg) {
            }
        }, null);

    }

    /**
     * Resets both lists, fetches all configured check positions and keeps the WiFi ones. Only the
     * first WiFi position's time matters: it becomes minutes since midnight, and checkToday runs
     * only if the current time is within 30 minutes either side of it and no check-in is known.
     */
    private void getCheckPositions() {
        checkPositionEntities = new ArrayList<>();
        wifiCheckPositionEntities = new ArrayList<>();
        BaseHttpRequestUtilInApp.getCheckPositionList(new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object obj) {
                ResEnv resEnv = (ResEnv) obj;
                LogUtils.i("获取打卡信息表成功");
                dismissLoadingDialog();
                checkPositionEntities = (List<CheckPositionEntity>) resEnv.getContent();
                for (CheckPositionEntity c : checkPositionEntities) {
                    // Exact, case-sensitive comparison; any other type string is left out of the
                    // WiFi list.
                    if ("WiFi".equals(c.getType())) {
                        wifiCheckPositionEntities.add(c);
                    }
                }
                if (wifiCheckPositionEntities != null && wifiCheckPositionEntities.size() > 0) {
                    if (wifiCheckPositionEntities.size() > 0) {
                        // Example: a time of 08:30 is parsed with the date from DateTools.getNow
                        // plus ":00", so checkTime is 8*60+30 = 510, and the window runs from 480
                        // to 540 minutes, that is 08:00 to 09:00.
                        String timeStr = wifiCheckPositionEntities.get(0).getTime();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = null;
                        try {
                            date = simpleDateFormat.parse(DateTools.getNow(DateTools.FORMAT_SHORT) + " " + timeStr + ":00");
                        } catch (ParseException e) {
                            LogUtils.e("", e);
                        }
                        //打卡时间换算为当天的分钟数，前后30分钟内自动打卡
                        checkTime = date.getHours() * 60 + date.getMinutes();
                        if (DateTools.isCurrentInTimeScope(checkTime - 30, checkTime + 30) && !isChecked) {
                            checkToday();
                        }
                    }
                } else {
                    dismissLoadingDialog();
                }
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String msg) {
                // The message is shown, and the check-in chain is not retried from here.
                showToastShort("获取失败：" + msg);
            }
        }, null);
    }

    /**
     * Runs for every bottom bar button, and ButterKnife calls it on both check and uncheck.
     */
    @OnCheckedChanged({R2.id.rbMessage, R2.id.rbWork, R2.id.rbMoments,
            R2.id.rbContacts, R2.id.rbMe})
    void myOnCheckChangeListener(CompoundButton view, boolean isChecked) {
        // Only the newly checked button is handled. The parameter isChecked hides the field of the
        // same name, so here it means the button state, not the check-in flag.
        if (isChecked) {
            // Made visible first; the work, moments and me branches hide it again together with
            // the title bar.
            myPositionView.setVisibility(View.VISIBLE);
            int vId = view.getId();
            if (vId == R.id.rbMessage) {
                currentPage = 0;
                viewpager.setCurrentItem(0, false);
                //标题栏父布局
                mainBar.setVisibility(View.VISIBLE);
                //中间标题
                tvMainTitle.setText(R.string.main_home);
                tvMenuText.setVisibility(View.GONE);
                //左侧是扫码打卡
                imbLeft.setVisibility(View.VISIBLE);
                imbLeft.setImageResource(R.mipmap.ic_scan);
                imbRight.setVisibility(View.VISIBLE);
                imbRight.setImageResource(R.mipmap.ico_me_server);
                // Home and contacts share the same two buttons, so their listeners are set again
                // on each switch. The home branch sets only the left one; the right button keeps
                // whatever listener the contacts branch last gave it.
                imbLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkPermission(new CheckPermListener() {
                            @Override
                            public void superPermission() {
                                Intent intent = new Intent(acty, CheckInSimpleActivity.class);
                                startActivity(intent);
                            }
                        }, R.string.ask_again, PermissionStrUtils.locationPermission());
                    }
                });
                // Starts the to-do count service on every switch to home; onResume does the same
                // while home is shown.
                Intent intent = new Intent(acty, GetToDoCountService.class);
                startService(intent);
            } else if (vId == R.id.rbWork) {
                currentPage = 1;
                viewpager.setCurrentItem(1, false);
                tvMenuText.setVisibility(View.VISIBLE);
                tvMenuText.setText("编辑");
                //标题栏父布局
                mainBar.setVisibility(View.VISIBLE);
                //中间标题
                tvMainTitle.setText(R.string.main_work);
                //左右两侧都隐藏
                imbLeft.setVisibility(View.INVISIBLE);
                imbRight.setVisibility(View.INVISIBLE);
                // The title set above stays hidden, because the whole bar is gone on the work
                // page.
                mainBar.setVisibility(View.GONE);
                myPositionView.setVisibility(View.GONE);
                // Starts the app count service on every switch to work, as onResume also does
                // while work is shown.
                Intent intent = new Intent(acty, GetAppNumberService.class);
                acty.startService(intent);
            } else if (vId == R.id.rbMoments) {
                // Moments shows neither the shared bar nor the placeholder view.
                currentPage = 2;
                viewpager.setCurrentItem(2, false);
                tvMenuText.setVisibility(View.GONE);
                //左右两侧都隐藏
                imbLeft.setVisibility(View.INVISIBLE);
                imbRight.setVisibility(View.INVISIBLE);
                //中间标题
                tvMainTitle.setText(R.string.main_moments);
                //标题栏父布局
                mainBar.setVisibility(View.GONE);
                myPositionView.setVisibility(View.GONE);

            } else if (vId == R.id.rbContacts) {
                currentPage = 3;
                viewpager.setCurrentItem(3, false);
                //标题栏
                mainBar.setVisibility(View.VISIBLE);
                // Shows the stored count when one has arrived, for example "Contacts(12)" in the
                // main_contact format; otherwise it shows the plain title.
                if (contactCount > 0) {
                    tvMainTitle.setText(String.format("%s(%d)", getString(R.string.main_contact), contactCount));
                } else {
                    tvMainTitle.setText(R.string.main_contact);
                }
                tvMenuText.setVisibility(View.GONE);
                //左侧是组织架构
                imbLeft.setVisibility(View.VISIBLE);
                //右侧是同步通讯录
                imbRight.setVisibility(View.VISIBLE);
                imbLeft.setImageResource(R.mipmap.button_contact_org);
                imbRight.setImageResource(R.mipmap.button_contact_sync);
                //跳转到通讯录同步页面
                imbRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkPermission(new CheckPermListener() {
                            @Override
                            public void superPermission() {
                                Intent intent = new Intent(MainActivity.this, SyncContactActivity.class);
                                startActivity(intent);
                            }
                        }, R.string.ask_again, PermissionStrUtils.contactsPermission());
                    }
                });
                // The organisation screen opens without any permission check.
                imbLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(acty, OrgStructureActivity.class);
                        startActivity(intent);
                    }
                });

            } else if (vId == R.id.rbMe) {
                // Only the bar and the placeholder are hidden; the title and buttons keep what the
                // previous tab set, unseen while the bar is gone.
                currentPage = 4;
                viewpager.setCurrentItem(4, false);
                //标题栏父布局
                mainBar.setVisibility(View.GONE);
                myPositionView.setVisibility(View.GONE);
            }
            // Called after the switch with the new index, 0 to 4.
            if (onFragmentChangedListener != null) {
                onFragmentChangedListener.onFragmentChanged(currentPage);
            }
        }

    }

    /**
     * Single listener slot; each call to setOnFragmentChangedListener replaces the previous one.
     */
    private OnFragmentChangedListener onFragmentChangedListener;
    /**
     * 是否是启动界面 如果不是 则点击返回回退
     */
    protected boolean isAsApp = false;
    private long mLastClickTime=0;

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    public void setOnFragmentChangedListener(OnFragmentChangedListener onFragmentChangedListener) {
        this.onFragmentChangedListener = onFragmentChangedListener;
    }

    /**
     * Single-method callback that receives the new page index after each tab switch.
     */
    public interface OnFragmentChangedListener {
        /**
         * fragment改变事件
         *
         * @param newPosition
         */
        void onFragmentChanged(int newPosition);
    }


    /**
     * Unregisters the WiFi receiver if it is still held.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wifiChangedReceiver != null) {
            unregisterReceiver(wifiChangedReceiver);
        }
    }

    /**
     * A running location request is stopped while the screen is not in front.
     */
    @Override
    public void onPause() {
        if(locationClient != null) {
            if(locationClient.isStarted()) {
                locationClient.stop();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Restarts the client whenever one exists and is stopped. Because the listener stops it
        // after each fix, every resume asks for a new fix, and isChecked keeps a second check-in
        // from being posted once one has succeeded.
        if(locationClient != null) {
            if(!locationClient.isStarted()) {
                locationClient.start();
            }
        }
        // Refreshes the count for the visible tab, matching what the tab handler starts on a
        // switch.
        if(currentPage == 0) {
            //首页：获取待办数量
            Intent intent = new Intent(acty, GetToDoCountService.class);
            acty.startService(intent);
        } else if(currentPage == 1) {
            //工作页：获取应用数量
            Intent intent = new Intent(acty, GetAppNumberService.class);
            acty.startService(intent);
        }
        LogUtils.i("currentPage:" + currentPage);
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Handles the single fix: it stops the client so no further fixes arrive, then posts the
     * check-in with an empty rid unless one is already known.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            locationClient.stop();
            String adds = "";
            if (!isChecked) {
                daka(adds, location);
            }
        }
    }


    /**
     * 播放打卡成功的提示音
     *
     * @param mContext
     */
    private void playFromRawFile(Context mContext) {
        // Plays the bundled success sound once. The player releases itself when playback
        // completes, is released if loading throws an IOException, and any other error is only
        // logged.
        try {
            MediaPlayer player = new MediaPlayer();
            AssetFileDescriptor file = mContext.getResources().openRawResourceFd(
                    R.raw.dakasuccess);
            try {
                player.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                // The resource descriptor is closed once it has been handed to setDataSource, and
                // the player is prepared synchronously before start.
                file.close();
                // 打开就播放
                if (!player.isPlaying()) {
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    player.prepare();
                    player.start();
                }
            } catch (IOException e) {
                player.release();
                LogUtils.e("",e);
            }
        } catch (Exception e) {
            LogUtils.e("",e);
        }
    }

    /**
     * Listens for WifiManager network state changes, so each connect or disconnect reaches
     * WifiChangedReceiver.
     */
    private void registerWifiChangeReceiver() {

        IntentFilter severStateFilter = new IntentFilter();
        severStateFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        wifiChangedReceiver = new WifiChangedReceiver();
        //注册广播接收器
        registerReceiver(wifiChangedReceiver, severStateFilter);
        isRegister = true;
    }

    /**
     * Active only while no WiFi position has matched. Outside the check window it does nothing. On
     * a CONNECTED state it waits 300 ms and then reruns checkToday, at most once per second.
     */
    class WifiChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (DateTools.isCurrentInTimeScope(checkTime - 30, checkTime + 30)) {
                //获取联网状态的NetworkInfo对象
                NetworkInfo info = (NetworkInfo) intent.getExtras().get(WifiManager.EXTRA_NETWORK_INFO);
                //如果当前的网络连接成功
                if (NetworkInfo.DetailedState.CONNECTED == info.getDetailedState()) {
                    // The Handler is created inside onReceive, which runs on the main thread, so
                    // the delayed rerun also runs there.
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            if (forOnceByStatus()) {
                                checkToday();
                            }
                        }
                    };
                    handler.postDelayed(runnable, 300);
                }
            }
        }
    }

    /**
     * 一秒内只允许触发一次
     */
    private boolean forOnceByStatus() {
        // timeForConnect starts at 0, so the first call passes. A second call 400 ms later fails,
        // while one 1001 ms after the last pass succeeds and moves the mark, so a burst of
        // CONNECTED broadcasts yields one rerun.
        long now = System.currentTimeMillis();
        if (now - timeForConnect > 1000) {
            timeForConnect = now;
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is intercepted only when this screen is the start screen; otherwise the
        // default back handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isAsApp) {
                // 判断间隔时间 大于2秒就提示，否则退出应用
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    showToastShort("再按一次退出");
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                    // System.exit ends the whole process, not just this activity.
                    System.exit(0);
                }
                // Returning true consumes the key, so the base handling does not close the
                // activity on the first press.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
