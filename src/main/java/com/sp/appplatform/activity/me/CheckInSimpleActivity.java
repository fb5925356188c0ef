/*
 * Runs the check-in screen: it tracks the device location, decides whether that position counts as
 * an in-range "行政" check-in or an outside "外勤" one, and submits check-ins. Configured check-in
 * positions are restored from the page cache and then replaced by the server list. Location fixes,
 * or a point picked by manual relocation, go into spLocationEntity, and checkDistance classifies
 * it against those positions. A one-second timer and the location listener both call refreshUi
 * with that result. A check-in then goes one of four ways: online submission, an offline entry
 * cached as JSON, the photo screen, or the photo-and-remark dialog. The record list merges today's
 * server records with the cached offline entries.
 */
package com.sp.appplatform.activity.me;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.adapter.CheckInRecordAdapter;
import com.sp.appplatform.adapter.OutFlowAdapter;
import com.sp.appplatform.entity.CheckPositionEntity;
import com.sp.appplatform.entity.OutInfoEntity;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.appplatform.tools.CommonTools;
import com.sp.appplatform.tools.DateTools;
import com.sp.baselibrary.BaseApplication;
import com.sp.baselibrary.PageCachingUtils;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.customview.BaseDialog;
import com.sp.baselibrary.customview.TipDialog;
import com.sp.baselibrary.db.table.UseractionStat;
import com.sp.baselibrary.entity.CheckInStatus;
import com.sp.baselibrary.entity.DakaEntity;
import com.sp.baselibrary.entity.DakaReturnEntity;
import com.sp.baselibrary.entity.DkStatusEntity;
import com.sp.baselibrary.entity.FlowInfo;
import com.sp.baselibrary.entity.GPSLocationEntity;
import com.sp.baselibrary.entity.KaoqinEntity;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.baselibrary.entity.NetworkEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.SpLocationEntity;
import com.sp.baselibrary.enums.ActType;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.rxrelay3.utils.RxJavaUtils;
import com.sp.baselibrary.tools.AppNetworkMgr;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.FlowDetailManagement;
import com.sp.baselibrary.tools.GlideEngine;
import com.sp.baselibrary.tools.LocationFactory;
import com.sp.baselibrary.tools.PermissionStrUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Check-in activity reached through the router path shown. The location client is built in init
 * and started from onResume, and it is stopped in onPause and restarted from the GPS-mode
 * observer.
 */
@Route(path = "/spmobile_oa/checkinsimple")
public class CheckInSimpleActivity extends BaseActivity {

    /**
     * Request code for GpsLocationActivity (0x10 is 16). onActivityResult matches it to apply the
     * point the user picked by hand.
     */
    private static final int REQ_RELOCATE = 0x10;//手动定位：16
    @BindView(R.id.ll_right)
    LinearLayout rightLayout;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name_avatar)
    TextView tvNameAvatar;
    @BindView(R.id.tv_postname)
    TextView tvPostname;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_daka)
    LinearLayout llDaka;
    @BindView(R.id.tv_daka)
    TextView tvDaka;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rootview)
    LinearLayout rootview;
    @BindView(R.id.ll_bs_cl_daka)
    LinearLayout llBsClDaka;
    @BindView(R.id.ll_cl_daka)
    LinearLayout llClDaka;
    @BindView(R.id.tv_cl_time)
    TextView tvClTime;
    @BindView(R.id.tv_cl_position)
    TextView tvClPosition;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.tv_office_hours)
    TextView tvOfficeHours;
    @BindView(R.id.tv_office_type)
    TextView tvOfficeType;
    @BindView(R.id.tv_off_work_hours)
    TextView tvOffWorkHours;
    @BindView(R.id.tv_off_work_type)
    TextView tvOffWorkType;
    @BindView(R.id.tv_re_locate)
    TextView tvReLocate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    /**
     * Created once in initList over lstKaoqin, so refreshing that list and calling
     * notifyDataSetChanged is how every list update reaches the screen.
     */
    CheckInRecordAdapter adapter;
    /**
     * Set in networkChanges, or lazily in checkDistance, which reads the connected BSSID from it
     * for the "WiFi" positions.
     */
    WifiManager wm;
    /**
     * Filled by checkToday. When it holds exactly two entries, the top bar shows the two
     * attendance slots and the main button first asks the server for the check-in status.
     */
    List<DkStatusEntity> dkStatus;

    /**
     * Current position used by checkDistance. In init it is restored from the cache only when
     * offline check-in is enabled. It is then replaced by each location fix or by the manual
     * relocation result, and it is saved back to the cache in onDestroy.
     */
    SpLocationEntity spLocationEntity;

    /**
     * checkDistance() stores a freshly filled instance here on every call, and the timer
     * calls it once a second.
     */
    DakaEntity baseDakaEntity;

    /**
     * Single listener instance registered with the location client in initLocation.
     */
    private LocationListener locationListener = new LocationListener();
    /**
     * Registered on the location-mode setting in init and unregistered in onDestroy.
     */
    private ContentObserver locationModeObserver;
    private LocationClient locationClient;
    /**
     * Seeded from the cache in init so classification works before the server answers, then
     * cleared and refilled in the getCheckPositions success handler.
     */
    List<CheckPositionEntity> checkPositionEntities = new ArrayList<>();
    /**
     * Starts true. getAllOutInfo sets it to false when the current user appears in today's out
     * list, which keeps the configured outside flows out of the success dialog.
     */
    private boolean isShowDialog = true;
    /**
     * Set only from the login info "1" flag in init. When the device is offline, daka uses it to
     * choose between caching the check-in and refusing it.
     */
    private boolean isOpenOfflineDaKa = false;//是否开启了离线打卡
    /**
     * Mirrors the network state: networkChanges sets it to the inverse of the connection flag.
     */
    private boolean isOfflineDaKa = false;//标识是否离线打卡
    /**
     * Upper limit on how many distinct cached days may wait for upload; 0 means daka applies no
     * limit.
     */
    private int offlineDay = 0;//最大离线打卡天数
    /**
     * Holds both KaoqinEntity records from the server and DakaEntity offline entries from the
     * cache, hence the Object element type.
     */
    List<Object> lstKaoqin = new ArrayList<>();
    /**
     * Last list of today's records from the server. notifyDataSetChanged reuses it whenever the
     * cached offline part changes.
     */
    List<KaoqinEntity> networkLstKaoqin = new ArrayList<>();
    /**
     * Becomes true once the listener gets a fix with one of its accepted codes. After that,
     * neither the timer nor the listener calls refreshUi until startLocation resets it.
     */
    private boolean isLocationInfo = false;
    /**
     * Cleared for one onResume after a manual relocation, so location updates do not restart and
     * overwrite the picked point. onResume sets it back to true.
     */
    private boolean isStartLocation = true;//是否开启定位


    @Override
    protected int getContentView() {
        return R.layout.activity_check_in_simple_v2;
    }

    @Override
    protected void init() {
        // Runs before initLocation creates the LocationClient and before any distance check.
        BaseApplication.getInstance().initX5AndMap();

        String checkPositionEntitiesString = PageCachingUtils.getInstance().getCheckPositionEntities();
        // An empty cache or a null parse result leaves the list empty, and daka then refuses
        // online check-ins until the server list arrives.
        if (!StringUtils.isEmpty(checkPositionEntitiesString)) {
            List<CheckPositionEntity> checkPositionEntitiesT =
                    GsonUtil.fromJsonObject(checkPositionEntitiesString, new TypeReference<List<CheckPositionEntity>>() {
                    });
            if (checkPositionEntitiesT != null) {
                checkPositionEntities.addAll(checkPositionEntitiesT);
            }
        }

        // Offline settings come from login info. Without it, offline check-in stays off and
        // offlineDay stays 0.
        LoginInfoEntity loginInfoEntity = RuntimeParams.getLoginInfoEntity();//是否支持离线打卡
        if (loginInfoEntity != null) {
            //是否开启离线打卡 0 关闭、1开启 string
            String isOfflineStr = loginInfoEntity.getIsOffline();
            String offlineDayStr = loginInfoEntity.getIsOfflineDay();

            try {
                // An empty value counts as 0. A non-numeric value is caught and also leaves
                // offlineDay at 0, which means no day limit.
                offlineDay = Integer.parseInt(StringUtils.isEmpty(offlineDayStr) ? "0" : offlineDayStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Only the exact string "1" turns offline check-in on, and only then is the previously
            // saved position reused.
            if (!StringUtils.isEmpty(isOfflineStr) && isOfflineStr.equals("1")) {
                isOpenOfflineDaKa = true;
                spLocationEntity = PageCachingUtils.getInstance().getSpLocationEntity();
            }
        }
        // The main button stays disabled until getCheckPositions finishes, either in its
        // onComplete or after the 300 ms no-load path.
        setLLDakaEnabled(false);
        initTitleBar();
        initValue();
        // Started before location is ready, so the first ticks classify an empty or cached
        // position.
        timer();
        initLocation();//先初始化定位配置
        getCheckPositions();//请求GPS网络数据
        initList();
        initListener();

        // Today's out info is fetched only when the login info lists outside flows, because
        // isShowDialog only matters for those flows.
        isNeedShowOutFlow = RuntimeParams.getLoginInfoEntity().getCheckInOutsideFlow() != null
                && RuntimeParams.getLoginInfoEntity().getCheckInOutsideFlow().size() > 0;
        if (isNeedShowOutFlow) {
            getAllOutInfo();
        }
        addDakaPage();
        // Loads today's records and the two-slot status; the list is filled in its onComplete.
        checkToday();

        // Any DakaEntity posted on the bus rebuilds the list from the last server records plus the
        // cache. The subscription is disposed at ON_DESTROY.
        RxBusUtils.receive(DakaEntity.class).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.
                from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new ApiObserver<DakaEntity>() {
            @Override
            public void onNext(DakaEntity dakaEntity) {
                notifyDataSetChanged(networkLstKaoqin);
            }
        });
        // Watches the system location-mode setting, so turning GPS on or off restarts location.
        // startLocation shows the GPS dialog when it is off.
        Uri uri = Settings.Secure.getUriFor(Settings.Secure.LOCATION_MODE);//注册对GPS变化接收
        locationModeObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {//监听器中处理GPS状态变化
                CommonTools.isGpsEnabled(acty);
                startLocation();
            }
        };
        getContentResolver().registerContentObserver(uri, false, locationModeObserver);
        // Uses the flag stored from an earlier server answer; getCheckPositions sets it again from
        // the fresh options.
        llBsClDaka.setVisibility(RuntimeParams.isCarClockIn() ? View.VISIBLE : View.GONE);
    }

    /**
     * Hook for network changes. getCheckPositions also calls it directly with false when loading
     * is skipped or fails, which switches daka to the offline path.
     */
    @Override
    protected void networkChanges(boolean netConnect) {
        super.networkChanges(netConnect);
        isOfflineDaKa = !netConnect;
        wm = (WifiManager) getApplicationContext().getSystemService(Service.WIFI_SERVICE);
    }

    /**
     * Swaps the background along with the enabled state so a disabled button also looks disabled.
     */
    private void setLLDakaEnabled(boolean isEnabled) {
        if (isEnabled) {
            llDaka.setBackgroundResource(R.drawable.blue_circle_btn_bg_selector);
        } else {
            llDaka.setBackgroundResource(R.drawable.blue_circle_button_bg_disabled);
        }
        llDaka.setEnabled(isEnabled);
    }

    /**
     * Same as setLLDakaEnabled for the car check-in button, with a green enabled background.
     */
    private void setLLClDakaEnabled(boolean isEnabled) {
        if (isEnabled) {
            llClDaka.setBackgroundResource(R.drawable.green_circle_btn_bg_selector);
        } else {
            llClDaka.setBackgroundResource(R.drawable.blue_circle_button_bg_disabled);
        }
        llClDaka.setEnabled(isEnabled);
    }

    private void initList() {
        // Guarded so an existing adapter is reused. The update click passes the record id as rid,
        // so daka submits a check-in tied to that record.
        if (adapter == null) adapter = new CheckInRecordAdapter(acty, lstKaoqin, false);
        adapter.setOnUpdateClickListener(new CheckInRecordAdapter.OnUpdateClickListener() {
            @Override
            public void onUpdateClick(KaoqinEntity item) {
                String id = item.getId();
                daka(id);
            }
        });
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(acty));
        rvList.setAdapter(adapter);
    }

    private void initListener() {
        llDaka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without GPS, the click only shows a notice and submits nothing.
                if (!CommonTools.isGpsEnabled(acty)) {
                    AlertDialog alertDialog = new AlertDialog.Builder(acty)
                            .setTitle("系统提示")
                            .setMessage(acty.getResources().getString(R.string.gpsCloseMsg))
                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    alertDialog.show();
                    return;
                }
                // With two status slots, the server decides between a plain check-in and the
                // photo-and-remark dialog; otherwise a plain check-in starts with an empty rid.
                if (dkStatus != null && dkStatus.size() == 2) {
                    getCheckInStatus();
                } else {
                    daka("");
                }
            }
        });
        llClDaka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonTools.isGpsEnabled(acty)) {
                    AlertDialog alertDialog = new AlertDialog.Builder(acty)
                            .setTitle("系统提示")
                            .setMessage(acty.getResources().getString(R.string.gpsCloseMsg))
                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    alertDialog.show();
                    return;
                }
                // Car check-in has the same GPS guard and then opens the user picker.
                dakaCl("");
            }
        });
        // Manual relocation is offered only with a connection; otherwise the click just shows a
        // notice.
        tvReLocate.setOnClickListener(new View.OnClickListener() {//手动定位
            @Override
            public void onClick(View v) {
                if (AppNetworkMgr.isNetworkConnected(RuntimeParams.getAppContext())) {
                    Intent intent = new Intent(acty, GpsLocationActivity.class);
                    startActivityForResult(intent, REQ_RELOCATE);
                } else {
                    showDialog("请确保网络连接正常");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Copies the picked latitude, longitude and name into spLocationEntity, creating it if
        // needed. refreshUi then reclassifies at once instead of waiting for the next timer tick.
        if (requestCode == REQ_RELOCATE && resultCode == RESULT_OK) {
            // Set before onResume runs, so the resume that follows this result skips startLocation
            // and the picked point is not replaced by a fix.
            isStartLocation = false;
            GPSLocationEntity place = (GPSLocationEntity) data.getSerializableExtra("name");
            spLocationEntity = spLocationEntity == null ? new SpLocationEntity() : spLocationEntity;
            spLocationEntity.setLatitude(place.getLatitude());
            spLocationEntity.setLongitude(place.getLongitude());
            spLocationEntity.setAddrStr(place.getName());
            tvClPosition.setText("" + spLocationEntity.getAddrStr());
            refreshUi();
        }
        // Camera result for the photo-and-remark dialog; imgPath is what btnOk later checks and
        // submits.
        if (resultCode == RESULT_OK) {//拍照
            switch (requestCode) {
                case PictureConfig.REQUEST_CAMERA:
                    List<LocalMedia> selectListT = PictureSelector.obtainMultipleResult(data);
                    imgPath = null;
                    // Keeps only the compressed path of the last returned item; an empty result
                    // leaves imgPath null.
                    for (int i = 0; i < selectListT.size(); i++) {
                        imgPath = selectListT.get(i).getCompressPath();
                    }
                    // The thumbnail is set only if a dialog has created imgPhotograph.
                    if (imgPath != null && imgPhotograph != null) {
                        Glide.with(RuntimeParams.getAppContext()).asBitmap().load(imgPath).into(imgPhotograph);
                    }
                    break;
            }
        }
    }

    /**
     * 计算缓存的打卡天数(离线打卡)
     */
    private int cacheDaKaDays() {
        // Counts the distinct dates among cached offline entries, but returns 0 as soon as one is
        // dated today, so today's pending entries never block more check-ins. Example: entries
        // from two earlier days only, and none today, give 2. With offlineDay set to 2, daka would
        // then refuse.
        String checkIn = PageCachingUtils.getInstance().getDakaEntityList();
        if (!StringUtils.isEmpty(checkIn)) {
            List<DakaEntity> lstDaka = GsonUtil.fromJsonObject(checkIn, new TypeReference<List<DakaEntity>>() {
            });
            if (lstDaka != null) {
                Set<String> strings = new HashSet<>();
                // Uptime is "yyyy-MM-dd HH:mm:ss". parse reads only the leading date, so
                // reformatting gives the day without the time.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String now = simpleDateFormat.format(new Date());//今天时间
                for (DakaEntity dakaEntity : lstDaka) {
                    String t = dakaEntity.getUptime();
                    Date d = null;
                    try {
                        // An unparsable uptime leaves d null, and that entry is not counted.
                        d = simpleDateFormat.parse(t);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (d != null && d != null) {
                        String date = simpleDateFormat.format(d);
                        strings.add(date);
                        if (!StringUtils.isEmpty(now) && !StringUtils.isEmpty(date) && now.equals(date)) {
                            return 0;
                        }
                    }
                }
                return strings.size();
            }
        }
        return 0;
    }

    /**
     * Plain notice dialog with a single dismiss button; it does not change any state.
     */
    private void showDialog(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(acty)
                .setTitle("系统提示")
                .setMessage(message)
                .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        alertDialog.show();
    }

    private void getCheckInStatus() {
        // The loading dialog is dismissed in onComplete.
        showLoadingDialog();
        BaseHttpRequsetUtisInAppV3.getCheckInStatus().as(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new ApiObserver<ResEnv<CheckInStatus>>() {
            @Override
            public void onNext(ResEnv<CheckInStatus> res) {
                CheckInStatus checkInStatus = res.getContent();
                // A missing body or an empty status ends with a failure toast, and no check-in is
                // made.
                if (checkInStatus == null) {
                    showToastShort("打卡失败");
                    return;
                }
                String status = checkInStatus.getStatus();
                if (StringUtils.isEmpty(status)) {
                    showToastShort("打卡失败");
                    return;
                }

                // Only the exact status "行政打卡" takes the normal daka path. Any other status opens
                // the photo-and-remark dialog, which uses the status as its title prefix.
                if (status.equals("行政打卡")) {
                    daka("");
                } else {
                    showNewDakaDialog(status);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Path of the photo taken in the dialog. It is cleared each time the dialog opens and set by
     * onActivityResult.
     */
    private String imgPath;
    /**
     * Set from the server option in getCheckPositions; the code shown only ever sets it to true.
     * It makes a photo required in the dialog and routes daka to the photo screen.
     */
    private boolean isAddPhoto;//是否添加照片

    /**
     * Field rather than local so onActivityResult can show the new photo in the dialog that is
     * open.
     */
    ImageView imgPhotograph;

    /**
     * 显示新增打卡弹窗
     * 新打卡类型，包含弹窗显示
     */
    private void showNewDakaDialog(String status) {
        // Clearing imgPath here stops a photo from an earlier dialog from being submitted.
        String title = status + "打卡";
        imgPath = null;
        View view = LayoutInflater.from(acty).inflate(R.layout.dialog_new_daka_view, null, false);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvPhotographTag = (TextView) view.findViewById(R.id.tvPhotographTag);
        TextView tvRemarksTag = (TextView) view.findViewById(R.id.tvRemarksTag);
        imgPhotograph = (ImageView) view.findViewById(R.id.imgPhotograph);
        EditText edRemarks = (EditText) view.findViewById(R.id.edRemarks);
        ImageView btnPhotograph = (ImageView) view.findViewById(R.id.btnPhotograph);
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        Button btnOk = (Button) view.findViewById(R.id.btnOk);

        tvTitle.setText(title);
        if (isAddPhoto) {
            tvPhotographTag.setText("拍照(必填)");
        } else {
            tvPhotographTag.setText("拍照(选填)");
        }

        // Remarks are required when the login info's CheckInOutside value is "1"; the same flag
        // forces the photo screen for outside check-ins in daka.
        boolean isRemarks = (!TextUtils.isEmpty(RuntimeParams.getLoginInfoEntity().getCheckInOutside())
                && "1".equals(RuntimeParams.getLoginInfoEntity().getCheckInOutside()));
        if (isRemarks) {
            tvRemarksTag.setText("备注(必填)");
        } else {
            tvRemarksTag.setText("备注(选填)");
        }

        // Full-width, content-height dialog anchored to the bottom of the screen.
        BaseDialog baseDialog = new BaseDialog.Builder(acty).setFillWidth(true)
                .setMargin(0, 0, 0, 0)
                .setFillHeight(false)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setContentView(view)
                .create();
        baseDialog.show();
        imgPhotograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//浏览图片
                // Tapping the image before a photo exists does nothing.
                if (StringUtils.isEmpty(imgPath)) {
                    return;
                }
                File file = new File(imgPath);
                List<LocalMedia> localMedia = new ArrayList<>();
                LocalMedia localMediaT = new LocalMedia();
                localMediaT.setPath(imgPath);
                localMediaT.setFileName(file.getName());
                localMedia.add(localMediaT);

                PictureSelector.create(acty)
                        .themeStyle(R.style.picture_default_style) // xml设置主题
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                        .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                        .openExternalPreview(0, localMedia);
            }
        });
        btnPhotograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPhotograph();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
                showSnackbarShort("您已取消打卡");
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the photo first and the remark second. On either failure the dialog stays
                // open.
                if (isAddPhoto && StringUtils.isEmpty(imgPath)) {
                    ToastUtils.s(acty, "请拍摄照片");
                    return;
                }
                String remark = edRemarks.getText().toString().toString();
                if (isRemarks && StringUtils.isEmpty(remark)) {
                    ToastUtils.s(acty, "请输入备注");
                    return;
                }
                newDaka(imgPath, remark);
                baseDialog.dismiss();
            }
        });
    }

    /**
     * Builds a fresh entity from the current position and sends it to the newDaka endpoint with an
     * empty rid. Unlike dakaDataSubmission, it shows no loading dialog and does not disable the
     * button.
     */
    private void newDaka(String imgPath, String remarks) {
        DakaEntity dakaEntity = checkDistance();
        dakaEntity.setReason(remarks);
        dakaEntity.setOfflinePic(imgPath);
        BaseHttpRequsetUtisInAppV3.newDaka(acty, dakaEntity, "").as(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<DakaReturnEntity>>() {
                    @Override
                    public void onNext(ResEnv<DakaReturnEntity> checkInStatus) {
                        checkToday();
                        // The flow list combines the configured outside flows (only for "外勤", when
                        // flows exist and isShowDialog is still true) with any flows the server
                        // returns. If the list is non-empty, the flow dialog is shown instead of
                        // the plain success dialog.
                        String checkType = dakaEntity.getCheckType();
                        List<FlowInfo> lstFlow = new ArrayList<>();
                        if (!StringUtils.isEmpty(checkType)
                                && checkType.equals("外勤") && isNeedShowOutFlow && isShowDialog) {
                            List<FlowInfo> t = RuntimeParams.getLoginInfoEntity().getCheckInOutsideFlow();
                            if (t != null) {
                                lstFlow.addAll(t);
                            }
                        }
                        DakaReturnEntity dakaReturnEntity = checkInStatus.getContent();
                        if (dakaReturnEntity != null && dakaReturnEntity.getCreateFlowList() != null) {
                            lstFlow.addAll(dakaReturnEntity.getCreateFlowList());
                        }
                        if (lstFlow.size() > 0) {
                            showListDialog(dakaEntity, lstFlow);
                        } else {
                            showDialog(dakaEntity);
                        }
                    }

                    @Override
                    protected boolean handleError(AppException exception) {
                        String msg = exception.getMsg();
                        // Returning false after showing the failure dialog; that dialog's OK
                        // button closes the activity.
                        showFailDialog(msg);
                        return false;
                    }
                });
    }

    /**
     * 处理旧打卡,包含弹窗显示
     *
     * @param rid 补卡
     */
    private void daka(final String rid) {
        // Offline branch, chosen from the last network state.
        if (isOfflineDaKa) {
            int days = cacheDaKaDays() + 0;
            // Example: offlineDay 3 with cached entries on 3 earlier days blocks the check-in.
            // offlineDay 0 never blocks.
            if (offlineDay != 0 && days >= offlineDay) {
                showDialog("您还有" + days + "天的离线打卡数据未上传，请确保网络可用上传数据后再进行打卡（系统自动上传打卡数据）");
                return;
            }
            if (isOpenOfflineDaKa) {//离线打卡
                DakaEntity dakaEntity = checkDistance();
                // The millisecond timestamp serves as the id of the cached entry, and Offline "1"
                // marks it as not yet uploaded.
                dakaEntity.setId(System.currentTimeMillis() + "");
                dakaEntity.setOffline("1");
                saveOfflineCheckInData(dakaEntity);
                OfflineCheckInActivity.startOfflineCheckInActivity(acty, dakaEntity, true);
            } else {
                showDialog("请检查网络，或者开启离线打卡");
            }
        } else if (checkPositionEntities == null || checkPositionEntities.size() < 1) {
            showDialog("没有打卡位置信息，请联系管理员配置后再进行打卡");
        } else {
            // Online branch: the position is classified now, and the result decides between the
            // photo screen and direct submission.
            DakaEntity dakaEntity = checkDistance();
            boolean isHasPhoto = isAddPhoto || (dakaEntity.getCheckType().equals("外勤")
                    && !TextUtils.isEmpty(RuntimeParams.getLoginInfoEntity().getCheckInOutside())
                    && "1".equals(RuntimeParams.getLoginInfoEntity().getCheckInOutside()));
            // The result stays local, so the configured isAddPhoto is not changed by an outside
            // check-in.
            if (isHasPhoto) {
                tableDaka();
            } else {
                // The rid passed here is what supplements an existing record when it comes from
                // the list's update click.
                dakaDataSubmission(dakaEntity, rid);
            }
        }
    }

    private void dakaCl(final String rid) {
        // Each selection builds a new entity typed "用车", with the chosen customer name and table
        // id. spLocationEntity is non-null there because checkDistance creates it if missing. The
        // rid is passed through unchanged.
        SelectUserDialog selectUserDialog = new SelectUserDialog(this);
        selectUserDialog.setCanceledOnTouchOutside(false);
        selectUserDialog.setOnUserSelectedListener((name, tableId) -> {//返回选择的用户
            DakaEntity dakaEntity = checkDistance();
            dakaEntity.setCheckType("用车");
            dakaEntity.setLocation(spLocationEntity.getAddrStr());
            dakaEntity.setCustname(name);
            dakaEntity.setCtableid(tableId);
            clDakaDataSubmission(dakaEntity, rid);
        });
        selectUserDialog.show();
    }


    /**
     * 打卡提交
     *
     * @param dakaEntity 打卡数据
     * @param rid        补充打卡
     */
    private void dakaDataSubmission(DakaEntity dakaEntity, String rid) {
        // Offline "0" marks a live submission, as opposed to the "1" used for cached entries.
        dakaEntity.setOffline("0");//此为线上打卡
        showLoadingDialog();
        // Disabled for the duration of the request and re-enabled in onComplete, so a second tap
        // cannot submit twice.
        setLLDakaEnabled(false);
        BaseHttpRequsetUtisInAppV3.daka(acty, dakaEntity, rid).as(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<DakaReturnEntity>>() {
                    @Override
                    public void onNext(ResEnv<DakaReturnEntity> checkInStatus) {
                        // Reloads today's records so the new check-in shows in the list.
                        checkToday();
                        String checkType = dakaEntity.getCheckType();
                        List<FlowInfo> lstFlow = new ArrayList<>();
                        if (!StringUtils.isEmpty(checkType)
                                && checkType.equals("外勤") && isNeedShowOutFlow && isShowDialog) {
                            List<FlowInfo> t = RuntimeParams.getLoginInfoEntity().getCheckInOutsideFlow();
                            if (t != null) {
                                lstFlow.addAll(t);
                            }
                        }
                        DakaReturnEntity dakaReturnEntity = checkInStatus.getContent();
                        if (dakaReturnEntity != null && dakaReturnEntity.getCreateFlowList() != null) {
                            lstFlow.addAll(dakaReturnEntity.getCreateFlowList());
                        }
                        if (lstFlow.size() > 0) {
                            showListDialog(dakaEntity, lstFlow);
                        } else {
                            showDialog(dakaEntity);
                        }
                    }

                    @Override
                    protected boolean handleError(AppException exception) {
                        String msg = exception.getMsg();
                        showFailDialog(msg);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                        setLLDakaEnabled(true);
                    }
                });
    }

    private void clDakaDataSubmission(DakaEntity dakaEntity, String rid) {
        // Car check-in always ends in the plain success dialog and never builds a flow list.
        dakaEntity.setOffline("0");//此为线上打卡
        showLoadingDialog();
        setLLClDakaEnabled(false);
        BaseHttpRequsetUtisInAppV3.daka(acty, dakaEntity, rid).as(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<DakaReturnEntity>>() {
                    @Override
                    public void onNext(ResEnv<DakaReturnEntity> checkInStatus) {
                        checkToday();

                        showDialog(dakaEntity);
                    }

                    @Override
                    protected boolean handleError(AppException exception) {
                        String msg = exception.getMsg();
                        showFailDialog(msg);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                        setLLClDakaEnabled(true);
                    }
                });
    }

    /**
     * 保存离线数据
     */
    private void saveOfflineCheckInData(DakaEntity dakaEntity) {
        // Read-modify-write of the cached JSON list. The new entry is appended last, and the list
        // is refreshed from the cache afterwards.
        List<DakaEntity> lstDakaEntity = new ArrayList<>();
        String d = PageCachingUtils.getInstance().getDakaEntityList();
        if (!StringUtils.isEmpty(d)) {
            List<DakaEntity> lstD = GsonUtil.fromJsonObject(d, new TypeReference<List<DakaEntity>>() {
            });
            if (lstD != null) {
                lstDakaEntity.addAll(lstD);
            }
        }
        lstDakaEntity.add(dakaEntity);
        PageCachingUtils.getInstance().setDakaEntityList(GsonUtil.toJsonString(lstDakaEntity));
        notifyDataSetChanged(networkLstKaoqin);
    }

    // 刷新列表：网络记录加上缓存的离线记录
    private void notifyDataSetChanged(List<KaoqinEntity> lstDakaEntity) {
        // Rebuilds the shared list with the given server records first and the cached offline
        // entries after them; a null argument counts as no server records.
        lstKaoqin.clear();
        if (lstDakaEntity != null) {
            lstKaoqin.addAll(lstDakaEntity);
        }
        List<DakaEntity> lstDakaEntityT = new ArrayList<>();
        String d = PageCachingUtils.getInstance().getDakaEntityList();
        if (!StringUtils.isEmpty(d)) {
            List<DakaEntity> lstD = GsonUtil.fromJsonObject(d, new TypeReference<List<DakaEntity>>() {
            });
            if (lstD != null) {
                lstDakaEntityT.addAll(lstD);
            }
        }
        lstKaoqin.addAll(lstDakaEntityT);
        adapter.notifyDataSetChanged();
    }

    // 流程弹窗
    private void showListDialog(DakaEntity dakaEntity, List<FlowInfo> lstFlowInfo) {
        // Success dialog that also lists flows. Tapping one closes the dialog and opens the flow
        // detail screen in create mode for that flow id.
        TipDialog tipDialog = new TipDialog(acty);
        tipDialog.setIcon(R.mipmap.icon_tip_green);
        tipDialog.setTitle("打卡成功！");
        tipDialog.setTvContentGravity(Gravity.CENTER_HORIZONTAL);
        tipDialog.getRecyclerView().setVisibility(View.VISIBLE);
        OutFlowAdapter outFlowAdapter = new OutFlowAdapter(acty, lstFlowInfo);
        tipDialog.getRecyclerView().setAdapter(outFlowAdapter);
        tipDialog.getRecyclerView().setLayoutManager(new LinearLayoutManager(acty));
        try {
            // Uptime is "yyyy-MM-dd HH:mm:ss", so dropping the first 11 characters leaves
            // "HH:mm:ss". A null or shorter value throws, which is caught, and the time line is
            // then left unset.
            String time = dakaEntity.getUptime().substring(11);
            tipDialog.setContent("打卡时间：" + time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tipDialog.getTvContent2().setText("您还没有办理相关流程，\n是否需要办理？");
        tipDialog.getTvContent().setGravity(Gravity.CENTER);
        tipDialog.getTvContent2().setGravity(Gravity.CENTER);
        tipDialog.getTvContent().setVisibility(View.VISIBLE);
        tipDialog.getTvContent2().setVisibility(View.VISIBLE);
        tipDialog.getBtnOk().setText("不用了");
        tipDialog.getBtnOk().setTextColor(getResources().getColor(R.color.font_data_list));
        tipDialog.getBtnOk().setBackground(getResources().getDrawable(R.drawable.shape_btn_bg_gray));
        tipDialog.show();
        outFlowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tipDialog.dismiss();
                FlowInfo flowInfo = (FlowInfo) adapter.getData().get(position);
                Intent intent = FlowDetailManagement.getInstance().getFlowDetailActivity(acty);
                // Zero tid and rid with ACT "CREATE" ask the detail screen for a new record; fid
                // picks the flow.
                intent.putExtra("tid", "0");
                intent.putExtra("rid", "0");
                intent.putExtra("ACT", "CREATE");
                intent.putExtra("title", "新增");
                intent.putExtra("fid", flowInfo.getFlowId());
                acty.startActivity(intent);
            }
        });

    }

    // 打卡成功弹窗
    private void showDialog(DakaEntity dakaEntity) {
        // Plain success dialog showing the check-in time and type.
        TipDialog tipDialog = new TipDialog(acty);
        tipDialog.setIcon(R.mipmap.icon_tip_green);
        tipDialog.setTitle("打卡成功！");
        tipDialog.setTvContentGravity(Gravity.CENTER_HORIZONTAL);
        tipDialog.getRecyclerView().setVisibility(View.GONE);
        try {
            String time = dakaEntity.getUptime().substring(11);
            tipDialog.setContent("打卡时间：" + time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tipDialog.getTvContent().setGravity(Gravity.CENTER);
        tipDialog.getTvContent2().setGravity(Gravity.CENTER);
        tipDialog.getTvContent().setVisibility(View.VISIBLE);
        tipDialog.getTvContent2().setText("打卡类型：" + dakaEntity.getCheckType());
        tipDialog.getTvContent2().setVisibility(View.VISIBLE);
        tipDialog.getBtnOk().setText("好的");
        tipDialog.getBtnOk().setTextColor(getResources().getColor(R.color.white));
        tipDialog.getBtnOk().setBackground(getResources().getDrawable(R.drawable.bg_btn_blue));
        tipDialog.show();
    }

    /**
     * Uses the server message when present and a fixed list of likely causes otherwise.
     */
    private void showFailDialog(String msg) {
        TipDialog tipDialog = new TipDialog(acty);
        tipDialog.setIcon(R.mipmap.icon_tip_red);
        tipDialog.setTitle("打卡失败");
        tipDialog.setTvContentGravity(Gravity.CENTER_HORIZONTAL);
        tipDialog.getRecyclerView().setVisibility(View.GONE);
        String message = "失败原因可能为以下几种：\n" +
                "1. 未打开定位权限或者位置服务开关；\n" +
                "2. 未获取到您目前的位置信息；\n" +
                "3. 网络原因导致打卡失败；\n" +
                "建议您退出该页面重新尝试打卡";
        tipDialog.setContent(StringUtils.isEmpty(msg) ? message : msg);
        tipDialog.getTvContent().setGravity(Gravity.CENTER);
        tipDialog.getTvContent2().setGravity(Gravity.CENTER);
        tipDialog.getTvContent().setVisibility(View.VISIBLE);
        tipDialog.getTvContent2().setVisibility(View.VISIBLE);
        tipDialog.getBtnOk().setText("好的");
        tipDialog.getBtnOk().setTextColor(getResources().getColor(R.color.black));
        // Confirming a failure closes the whole check-in screen.
        tipDialog.getBtnOk().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Set after the black color above, so the button text ends up white.
        tipDialog.getBtnOk().setTextColor(getResources().getColor(R.color.white));
        tipDialog.getBtnOk().setBackground(getResources().getDrawable(R.drawable.bg_btn_blue));
        tipDialog.show();
    }

    /**
     * 带照片的打卡流程【打开照片界面】
     */
    private void tableDaka() {
        // The photo screen gets a freshly classified entity without a rid, so the check-in is
        // completed there.
        Intent intent = new Intent(acty, AddDakaRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", checkDistance());
        intent.putExtras(bundle);
        acty.startActivity(intent);
    }

    /**
     * 页面统计
     */
    private void addDakaPage() {
        // Records a page-view statistic for this screen.
        UseractionStat useractionStat = new UseractionStat(ActType.pageView, "dakaPage");
        useractionStat.setTargetRemark("打卡页面");
        RuntimeParams.postUseractionStat(useractionStat);
    }

    /**
     * 初始化头部标题栏
     */
    private void initTitleBar() {
        setTitleText(getString(R.string.check_in));
        // 5 dp converted to pixels for the padding and margin of both title bar buttons.
        int padding = CommonTools.dip2px(acty, 5);
        ImageButton historyButton = new ImageButton(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        historyButton.setBackgroundResource(R.color.transparent);
        historyButton.setImageResource(R.mipmap.check_in_statistics);
        historyButton.setPadding(padding, 0, padding, 0);
        historyButton.setLayoutParams(layoutParams);
        historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(acty, MonthStatisticsActivity.class);
                CheckInSimpleActivity.this.startActivity(intent);
            }
        });
        rightLayout.addView(historyButton);
        // Second title button opens the monthly calendar; its left margin separates it from the
        // statistics button.
        ImageButton calendarButton = new ImageButton(this);
        LinearLayout.LayoutParams calendarButtonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        calendarButtonParams.setMargins(padding, 0, 0, 0);
        calendarButton.setLayoutParams(calendarButtonParams);
        calendarButton.setBackgroundResource(R.color.transparent);
        calendarButton.setImageResource(R.mipmap.check_in_calendar);
        calendarButton.setPadding(padding, 0, padding, 0);
        calendarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(acty, MonthlyCalendarActivity.class);
                CheckInSimpleActivity.this.startActivity(intent);
            }
        });
        rightLayout.addView(calendarButton);
        rightLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    private void initValue() {
        //头像设置
        final RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(100)))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        LoginInfoEntity loginInfoEntity = RuntimeParams.getLoginInfoEntity();
        String username = loginInfoEntity.getUser();
        String postName = loginInfoEntity.getPost();//职位信息
        // The last character of the user name is used as the avatar text.
        String nameAvatar = username.substring(username.length() - 1, username.length());
        tvNameAvatar.setText(nameAvatar);

        Glide.with(acty)
                .load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(loginInfoEntity.geteNum())))
                .apply(options)
                .transition(new DrawableTransitionOptions())
                .into(ivAvatar)
                .onLoadFailed(acty.getResources().getDrawable(R.mipmap.transparent));

        tvUsername.setText(username);
        tvPostname.setText(postName);
        tvDate.setText(DateTools.getNow("yyyy-MM-dd"));
    }

    //时间
    private void timer() {
        // Ticks at once and then every second until ON_DESTROY. Each tick updates both clocks and
        // keeps reclassifying the position until a good fix sets isLocationInfo.
        Observable<Long> observable = Observable.interval(0, 1, TimeUnit.SECONDS);
        RxJavaUtils.simpleScheduler(observable).as(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new ApiObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                final Calendar c = Calendar.getInstance();
                tvTime.setText(DateTools.format(c.getTime(), "HH:mm:ss"));
                tvClTime.setText(DateTools.format(c.getTime(), "HH:mm:ss"));
                if (isLocationInfo) return;
                refreshUi();
            }
        });
    }

    /**
     * 根据当前的经纬度判断是否在打卡范围内，然后更新UI
     */
    private void refreshUi() {
        // checkDistance always returns a new entity in this code, so the null check never
        // triggers.
        DakaEntity dakaEntity = checkDistance();
        if (dakaEntity == null) {
            return;
        }
        // "行政" means at least one configured position matched. The relocate link appears only when
        // none matched.
        boolean isLocation = "行政".equals(dakaEntity.getCheckType());
        String status = isLocation ? "已进入考勤范围：" : "不在考勤范围：";
        tvPosition.setText(status + dakaEntity.getLocation());
        tvPosition.setTextColor(getResources().getColor(isLocation ? R.color.rtp_black : R.color.rtp_red));
        tvReLocate.setVisibility(isLocation ? View.GONE : View.VISIBLE);
    }

    private void initLocation() {
        // Set before the LocationClient is constructed.
        LocationClient.setAgreePrivacy(true);
        if (locationClient == null) {
            try {
                locationClient = new LocationClient(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If construction fails, locationClient stays null and every later start or stop is
            // skipped.
            if (locationClient == null) return;
            locationClient.registerLocationListener(locationListener); // 注册监听函数
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
            option.setIsNeedLocationDescribe(true); // 可选，设置是否需要地址描述
            option.setIsNeedLocationPoiList(true); // 可选，设置是否需要POI结果
            option.setAddrType("all");
            option.setOpenGnss(true);  //true是打开，false是关闭卫星定位
            // Fixes come in bd09ll coordinates, which checkDistance compares with the configured
            // positions.
            option.setCoorType("bd09ll"); // 设置坐标类型
            locationClient.setLocOption(option);
        }
    }


    private void startLocation() {
        // Skipped while finishing, because the content observer can still fire then.
        if (isFinishing()) return;
        if (!CommonTools.isGpsEnabled(acty)) {
            AlertDialog alertDialog = new AlertDialog.Builder(acty)
                    .setTitle("系统提示")
                    .setMessage(acty.getResources().getString(R.string.gpsCloseMsg))
                    .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            alertDialog.show();
            return;
        }

        checkPermission(new CheckPermListener() {
                            @Override
                            public void superPermission() {
                                // Stops first so start begins a fresh request. Resetting
                                // isLocationInfo lets the next fix update the UI again.
                                stopLocation();
                                isLocationInfo = false;
                                if (locationClient != null) {
                                    locationClient.start();
                                }
                            }
                        },
                R.string.ask_again, PermissionStrUtils.locationPermission());
    }

    // 停止定位
    private void stopLocation() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    //获取考勤打卡位置
    private void getCheckPositions() {
        // In no-load mode the request is skipped. After 300 ms the screen behaves as offline: daka
        // uses the offline path and the button is enabled.
        if (RuntimeParams.isNoLoadData()) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    acty.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String errMsg = "网络连接异常";
                            NetworkEntity networkEntity = new NetworkEntity(false, errMsg);
                            networkChanges(networkEntity.isConnected());
                            setOfflinePromptStart(networkEntity);
                            setLLDakaEnabled(true);
                        }
                    });
                }
            }, 300);
            return;
        }
        showLoadingDialog();
        BaseHttpRequsetUtisInAppV3.getCheckPositionList()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<List<CheckPositionEntity>>>() {
                    @Override
                    public void onNext(ResEnv<List<CheckPositionEntity>> checkPositionEntityResEnv) {
                        boolean b = false;
                        // Option "1" turns the photo requirement on; a missing key or any other
                        // value leaves isAddPhoto unchanged.
                        if (checkPositionEntityResEnv.getOptions().containsKey("isAddPhoto")) {
                            b = checkPositionEntityResEnv.getOptions().get("isAddPhoto").toString().equals("1");
                            if (b) {
                                isAddPhoto = true;
                            }
                        }
                        boolean isCarClock = checkPositionEntityResEnv.getOptions().containsKey("isCarClockIn");
                        // Stored in RuntimeParams so init can show or hide the car button on the
                        // next open before the server answers.
                        RuntimeParams.setIsCarClockIn(isCarClock && checkPositionEntityResEnv.getOptions().get("isCarClockIn").toString().equals("1"));
                        llBsClDaka.setVisibility(RuntimeParams.isCarClockIn() ? View.VISIBLE : View.GONE);
                        checkPositionEntities.clear();
                        List<CheckPositionEntity> checkPositionEntitiesT = checkPositionEntityResEnv.getContent();
                        if (checkPositionEntitiesT != null) {
                            checkPositionEntities.addAll(checkPositionEntitiesT);
                        }
                        // Saved to the cache so the next open can classify before this request
                        // finishes.
                        PageCachingUtils.getInstance().setCheckPositionEntities(GsonUtil.toJsonString(checkPositionEntities));
                        // A fix that came first was judged against the old list.
                        refreshUi();
                    }

                    @Override
                    protected boolean handleError(AppException exception) {
                        // Any failure is treated as losing the network, so later check-ins take
                        // the offline path.
                        String errMsg = StringUtils.isEmpty(exception.getMsg()) ? "网络连接异常" : exception.getMsg();
                        NetworkEntity networkEntity = new NetworkEntity(false, errMsg);
                        networkChanges(networkEntity.isConnected());
                        setOfflinePromptStart(networkEntity);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                        // Enables the main button once the position request finishes.
                        setLLDakaEnabled(true);
                    }
                });
    }

    /**
     * Decided in init from the login info's outside flows.
     */
    private boolean isNeedShowOutFlow;

    /**
     * 获取今日出差,如果有出差提示他
     */
    private void getAllOutInfo() {
        // Fetches today's out entries. If any entry's ename equals the current user's, the
        // configured outside flows are no longer offered. A failure is ignored, so isShowDialog
        // stays true.
        BaseHttpRequestUtilInApp.getAllOutInfo("day",
                new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        ResEnv<List<OutInfoEntity>> outInfoResEnv = (ResEnv<List<OutInfoEntity>>) data;
                        List<OutInfoEntity> outInfoEntityList = outInfoResEnv.getContent();
                        if (outInfoEntityList != null) {
                            for (OutInfoEntity item : outInfoEntityList) {
                                if (item.getEname().equals(RuntimeParams.getLoginInfoEntity().getEname())) {
                                    isShowDialog = false;//如果要出差地提示新建流程则会关闭
                                    break;
                                }
                            }
                        }
                    }
                }, new BaseHttpRequestUtil.FailCallback() {
                    @Override
                    public void onFail(String msg) {

                    }
                }, acty);
    }

    /**
     * 得到考勤状态
     */
    private void checkToday() {
        // Loads today's records for the user along with the status slots.
        BaseHttpRequsetUtisInAppV3.getGPSPositionList(RuntimeParams.getLoginInfoEntity().getUserid()).as(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new ApiObserver<ResEnv<List<KaoqinEntity>>>() {
            @Override
            public void onNext(ResEnv<List<KaoqinEntity>> listResEnv) {
                dkStatus = listResEnv.getDkStatus();

                if (dkStatus != null && dkStatus.size() == 2) {
                    topLayout.setVisibility(View.VISIBLE);
                    DkStatusEntity officeEntity = dkStatus.get(0);
                    DkStatusEntity offWorkEntity = dkStatus.get(1);
                    String officeType = "" + officeEntity.getCheckType();
                    String offWorkType = "" + offWorkEntity.getCheckType();
                    tvOfficeHours.setText("" + officeEntity.getTitle());
                    tvOfficeType.setText(officeType);
                    tvOffWorkHours.setText("" + offWorkEntity.getTitle());
                    tvOffWorkType.setText(offWorkType);
                    int redColor = getResources().getColor(R.color.red);
                    int blueColor = getResources().getColor(R.color.old_title_bar_blue);
                    // A slot is blue when its type contains "行政" or equals "已打卡", and red
                    // otherwise.
                    tvOfficeType.setTextColor(officeType.contains("行政") || officeType.equals("已打卡") ?
                            blueColor : redColor);
                    tvOffWorkType.setTextColor(offWorkType.contains("行政") || offWorkType.equals("已打卡") ?
                            blueColor : redColor);
                } else {
                    topLayout.setVisibility(View.GONE);
                }

                // Both lists are cleared here, and the displayed list is rebuilt only in
                // onComplete.
                lstKaoqin.clear();
                networkLstKaoqin.clear();
                List<KaoqinEntity> t = listResEnv.getContent();
                if (t != null) {
                    networkLstKaoqin.addAll(t);
                }
            }

            @Override
            protected boolean handleError(AppException exception) {
                // On error the server part is emptied, so a later rebuild shows only cached
                // offline entries.
                networkLstKaoqin.clear();
                return false;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                notifyDataSetChanged(networkLstKaoqin);
            }
        });
    }


    @Override
    public void onPause() {
        // Stops location updates while the screen is not in the foreground.
        stopLocation();
        super.onPause();

    }

    @Override
    public void onResume() {
        // Restarts location on each resume, except the one right after a manual relocation.
        if (isStartLocation) {
            startLocation();
        }
        isStartLocation = true;
        super.onResume();
    }

    private DakaEntity checkDistance() {
        // Each call replaces baseDakaEntity with a new instance, so callers own the entity they
        // receive.
        baseDakaEntity = new DakaEntity();
        String locationInfo = "未知";
        String checkType = "外勤";

        String time = DateTools.format(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm:ss");
        baseDakaEntity.setUptime(time);
        // Creates an empty position if none exists, so the reads below and the callers that use
        // spLocationEntity later do not see null.
        spLocationEntity = spLocationEntity == null ? new SpLocationEntity() : spLocationEntity;
        LatLng latLng = new LatLng(spLocationEntity.getLatitude(), spLocationEntity.getLongitude());
        String city = null == spLocationEntity.getCity() ? "未知" : spLocationEntity.getCity();
        String province = null == spLocationEntity.getProvince() ? "未知" : spLocationEntity.getProvince();
        String district = null == spLocationEntity.getDistrict() ? "未知" : spLocationEntity.getDistrict();
        String lat = spLocationEntity.getLatitude() + "";
        String lon = spLocationEntity.getLongitude() + "";
        String eNum = RuntimeParams.getLoginInfoEntity().geteNum();
        if (null != spLocationEntity.getAddrStr()) {
            locationInfo = spLocationEntity.getAddrStr();
        }
        baseDakaEntity.setCtableid("");
        baseDakaEntity.setCustname("");
        baseDakaEntity.setEnumber(eNum);
        baseDakaEntity.setLocProvince(province);
        baseDakaEntity.setLocCity(city);
        baseDakaEntity.setLocDistrict(district);
        baseDakaEntity.setLongitude(lon);
        baseDakaEntity.setLatitude(lat);
        // 9999 is the starting value for both distances, so the first real distance is smaller.
        double distance = 9999;
        double fWiFi = 9999;
        if (checkPositionEntities != null && checkPositionEntities.size() > 0) {
            // Every matching position overwrites the type and name, so the last match in list
            // order wins.
            for (CheckPositionEntity checkPositionEntity : checkPositionEntities) {
                String type = checkPositionEntity.getType() == null ? "" : checkPositionEntity.getType();
                if ("WiFi".equals(type)) {
                    if (wm == null)
                        wm = (WifiManager) getApplicationContext().getSystemService(Service.WIFI_SERVICE);
                    if (wm != null && wm.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                        String bssid = wm.getConnectionInfo().getBSSID();
                        String wifiDistance = checkPositionEntity.getDistance();
                        // A "WiFi" position matches when the connected BSSID contains the
                        // position's distance string. This only applies while Wi-Fi is enabled.
                        if (!TextUtils.isEmpty(bssid) && bssid.contains(wifiDistance)) {
                            checkType = "行政";
                            locationInfo = checkPositionEntity.getName();
                        }
                    }
                } else if ("地点".equals(type)) {
                    String latStr = checkPositionEntity.getLatitude();
                    String lonStr = checkPositionEntity.getLongitude();
                    if (!TextUtils.isEmpty(latStr) && !TextUtils.isEmpty(lonStr)) {
                        // Example: a "地点" position with distance "200" and a fix 150 m away gives
                        // 150 < 200, so the type becomes "行政" and the location becomes that
                        // position's name.
                        LatLng targetLatLng = new LatLng(Double.parseDouble(latStr), Double.parseDouble(lonStr));
                        try {
                            fWiFi = DistanceUtil.getDistance(latLng, targetLatLng);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (fWiFi < distance) {
                            distance = fWiFi;
                        }
                        if (fWiFi < Integer.parseInt(checkPositionEntity.getDistance())) {
                            checkType = "行政";
                            locationInfo = checkPositionEntity.getName();
                        }
                    }
                }
            }
        }
        baseDakaEntity.setLocation(locationInfo);
        baseDakaEntity.setCheckType(checkType);
        return baseDakaEntity;
    }


    @Override
    protected void onDestroy() {
        // Saves the last position so the next open can restore it when offline check-in is
        // enabled.
        super.onDestroy();
        if (locationModeObserver != null) {
            getContentResolver().unregisterContentObserver(locationModeObserver);
        }
        PageCachingUtils.getInstance().setSpLocationEntity(spLocationEntity);
    }

    /**
     * Merges each fix into spLocationEntity through LocationFactory and always updates the car
     * check-in address. Only codes 61, 66 and 161 set isLocationInfo; other codes still refresh
     * the UI and wait for a better fix.
     */
    public class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            spLocationEntity = LocationFactory.spLocationEntityFactory(bdLocation, spLocationEntity);
            tvClPosition.setText("" + spLocationEntity.getAddrStr());
            if (isLocationInfo) return;
            int error = bdLocation.getLocType();
            if (error == 61 || error == 66 || error == 161) {
                isLocationInfo = true;
            }
            refreshUi();
        }
    }

    private void openPhotograph() {
        // Opens the camera with compression. The result arrives in onActivityResult under
        // REQUEST_CAMERA, which reads the compressed path.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

}
