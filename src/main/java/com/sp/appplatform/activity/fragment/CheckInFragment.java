/*
 * Drives the check-in screen for the logged-in user. init loads the user's header, then fetches
 * the configured check-in positions; if any exist, it starts a Baidu location client once location
 * permission is granted. Each fix updates currentLocation, the coordinates, the nearest place name
 * and a ticking clock, then checkDistance compares the fix with every position or WiFi entry to
 * set checkType and the shown position. Tapping the check-in area sends these shared fields
 * through daka and then reloads today's records through checkToday. A relocation screen can
 * override the coordinates and place name for the next fix, and the lifecycle callbacks stop and
 * restart the client.
 */
package com.sp.appplatform.activity.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.lidroid.xutils.util.LogUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.me.GpsLocationActivity;
import com.sp.appplatform.activity.me.MonthStatisticsActivity;
import com.sp.appplatform.activity.me.MonthlyCalendarActivity;
import com.sp.appplatform.adapter.CheckInRecordAdapter;
import com.sp.appplatform.entity.CheckPositionEntity;
import com.sp.appplatform.entity.OutInfoEntity;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.appplatform.tools.CommonTools;
import com.sp.appplatform.tools.DateTools;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.customview.TipDialog;
import com.sp.baselibrary.entity.GPSLocationEntity;
import com.sp.baselibrary.entity.KaoqinEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.FlowDetailManagement;
import com.sp.baselibrary.tools.PermissionStrUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds the fields filled by location fixes, the relocation result and the server lists; daka
 * reads them all when it submits a check-in.
 */
public class CheckInFragment extends BaseFragment {
    @BindView(4966)
    ImageView ivAvatar;
    @BindView(6195)
    TextView tvUsername;
    @BindView(6116)
    TextView tvPostname;
    @BindView(6002)
    TextView tvDate;
    @BindView(5659)
    RecyclerView rvList;
    @BindView(5142)
    LinearLayout llDaka;
    @BindView(6114)
    TextView tvPosition;
    @BindView(6039)
    TextView tvIsIn;
    @BindView(5998)
    TextView tvDaka;
    @BindView(6168)
    TextView tvTime;
    @BindView(6130)
    TextView tvReLocate;
    @BindView(6075)
    TextView tvNameAvatar;
    @BindView(6071)
    TextView tvMonth;
    @BindView(6030)
    TextView tvGPSRecord;//轨迹

    /**
     * Starts as the in-range type and is rewritten by every checkDistance call: 行政打卡 when a
     * position or WiFi entry matches, 外勤打卡 otherwise. daka sends it as is.
     */
    private String checkType = "行政打卡";//考勤类型
    /**
     * Set from each location fix and advanced one second per clock tick, always in yyyy-MM-dd
     * HH:mm:ss form; daka sends it and the success dialog slices it.
     */
    private String checkTime;//打卡时间
    /**
     * Null until the first fix that carries a time; the clock thread is started only after it is
     * set, so tick messages always find it.
     */
    Calendar calendar;
    private String projectInfo = "";
    /**
     * Place name and coordinates sent by daka; normally taken from the fix, but kept from the
     * relocation result while isFromRelocate is true.
     */
    private String checkPosition;//打卡地址
    private double checkLatitude;//纬度
    private double checkLongitude;//经度
    /**
     * Today's out-of-office entries; empty until getAllOutInfo answers, so a field check-in before
     * then always offers the flow dialog.
     */
    List<OutInfoEntity> outInfoEntities = new ArrayList<>();
    /**
     * Replaced by the server list in getCheckPositions; checkDistance walks it in order and stops
     * at the first match.
     */
    List<CheckPositionEntity> checkPositionEntities = new ArrayList<>();
    /**
     * Latest raw fix; daka refuses to submit while it is null or has no province.
     */
    private BDLocation currentLocation = null;
    private MyLocationListener myLocationListener = new MyLocationListener();
    private LocationClient locationClient;
    /**
     * Makes checkDistance register the WiFi receiver only on its first call, not on every fix.
     */
    private boolean isRegister = false;
    /**
     * Cleared in onDestroyView so the clock thread's loop ends after its current sleep.
     */
    private boolean isClockRunning = true;
    /**
     * Tracks whether this fragment started the client; the clock loop also stops once it goes
     * false.
     */
    private boolean isStarted = false;
    /**
     * Set by a successful relocation result and cleared at the end of the next fix, so exactly one
     * fix keeps the chosen place and coordinates.
     */
    private boolean isFromRelocate = false;//是否重新定位
    private Thread clockThread;
    /**
     * Request code that ties the relocation screen's result back to onActivityResult.
     */
    private static final int REQ_RELOCATE = 0x10;
    /**
     * Built with the constructing thread's looper, so tick messages from the background clock
     * thread are handled there and can update the views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Moves the displayed time forward by one second per message; the next fix resets
                // it to the fix time.
                calendar.add(Calendar.SECOND,1);
                tvTime.setText(DateTools.format(calendar.getTime(),"HH:mm:ss"));
                // Keeps the submitted time in step with the ticking display, so a check-in between
                // fixes uses the advanced time.
                checkTime = DateTools.format(calendar.getTime(),"yyyy-MM-dd HH:mm:ss");
            }
        }
    };

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_in_simple, container, false);
    }

    @Override
    protected void init() {
        // Stays visible until the position list request or a distance check dismisses it.
        showLoadingDialog();
        CommonTools.dip2px(acty, 5.0F);
        String username = RuntimeParams.getLoginInfoEntity().getUser();
        String postname = RuntimeParams.getLoginInfoEntity().getPost();
        RequestOptions requestOptions = new RequestOptions()
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(100)))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        // Shows the last character of the user name as a text avatar, e.g. a two-character name
        // shows its second character; this needs a non-empty name.
        tvNameAvatar.setText(username.substring(username.length() - 1, username.length()));
        tvNameAvatar.setBackground(acty.getResources().getDrawable(com.sp.baselibrary.tools.CommonTools.getNameBackground(RuntimeParams.getLoginInfoEntity().getUser())));
        // Loads the avatar from the server with no disk or memory cache, cropped and rounded, over
        // the text avatar.
        Glide.with(acty)
                .load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(RuntimeParams.getLoginInfoEntity().geteNum())))
                .apply(requestOptions)
                .transition(new DrawableTransitionOptions())
                .into(ivAvatar)
                .onLoadFailed(acty.getResources().getDrawable(R.mipmap.transparent));
        tvUsername.setText(username);
        tvPostname.setText(postname);
        tvDate.setText(DateTools.getNow("yyyy-MM-dd"));
        // Location tracking only begins inside this request's success callback, so nothing is
        // located before the positions are known.
        getCheckPositions();
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(acty));
        // Fetched in parallel; daka reads the result only after a field check-in succeeds.
        getAllOutInfo();
    }

    /**
     * 打卡
     */
    private void daka(final String rid) {
        // Requires a place name and a fix with a province; otherwise nothing is sent and the user
        // is told to re-enter the screen.
        if (!TextUtils.isEmpty(checkPosition) && currentLocation != null && !TextUtils.isEmpty(currentLocation.getProvince())) {
            showLoadingDialog();
            // Blocks repeated taps while the request is in flight; both the success and the
            // failure callbacks enable it again.
            llDaka.setEnabled(false);
            BaseHttpRequestUtilInApp.daka(currentLocation.getProvince(), currentLocation.getCity()
                    , currentLocation.getDistrict(), checkPosition, checkLongitude + "", checkLatitude + ""
                    , checkPosition, checkType, checkTime, rid, new BaseHttpRequestUtil.SuccessCallback() {
                        @Override
                        public void onSuccess(Object resObj) {
                            // Only a field check-in can show the dialog; an in-range check-in just
                            // shows a toast.
                            if (checkType.contains("外勤")) {
                                boolean isOutEnable = true;
                                // Compares names with the logged-in user's name; any match means
                                // an out-of-office entry exists for today, so no dialog is needed.
                                for (OutInfoEntity outInfoEntity : outInfoEntities) {
                                    if (outInfoEntity.getEname().equals(RuntimeParams.getLoginInfoEntity().getEname())) {
                                        isOutEnable = false;
                                        break;
                                    }
                                }
                                // The left and right buttons open the same create-flow screen and
                                // differ only in the fid extra they pass.
                                if (isOutEnable) {
                                    final TipDialog tipDialog = new TipDialog(acty);
                                    tipDialog.setIcon(R.mipmap.icon_tip_green);
                                    tipDialog.setTitle("打卡成功！");
                                    tipDialog.setTvContentGravity(Gravity.CENTER_HORIZONTAL);
                                    tipDialog.getBtnLeft().setText("办理外出");
                                    tipDialog.getBtnLeft().setVisibility(View.VISIBLE);
                                    tipDialog.getBtnLeft().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tipDialog.dismiss();
                                            Intent intent = FlowDetailManagement.getFlowDetailActivity(acty);
                                            intent.putExtra("tid", "0");
                                            intent.putExtra("rid", "0");
                                            intent.putExtra("ACT", "CREATE");
                                            intent.putExtra("title", "新增");
                                            intent.putExtra("fid", "52");
                                            acty.startActivity(intent);
                                        }
                                    });
                                    tipDialog.getBtnRight().setText("办理出差");
                                    tipDialog.getBtnRight().setVisibility(View.VISIBLE);
                                    tipDialog.getBtnRight().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tipDialog.dismiss();
                                            Intent intent = FlowDetailManagement.getFlowDetailActivity(acty);
                                            intent.putExtra("tid", "0");
                                            intent.putExtra("rid", "0");
                                            intent.putExtra("ACT", "CREATE");
                                            intent.putExtra("title", "新增");
                                            intent.putExtra("fid", "29");
                                            acty.startActivity(intent);
                                        }
                                    });
                                    // Index 11 of yyyy-MM-dd HH:mm:ss is where the hour starts, so
                                    // the dialog shows only HH:mm:ss.
                                    tipDialog.setContent("打卡时间：" + (checkTime).substring(11));
                                    tipDialog.getTvContent2().setText("您还没有办理外勤流程，\n是否需要办理？");
                                    tipDialog.getTvContent2().setGravity(Gravity.CENTER);
                                    tipDialog.getTvContent2().setVisibility(View.VISIBLE);
                                    tipDialog.getBtnOk().setText("不用了");
                                    tipDialog.getBtnOk().setTextColor(getResources().getColor(R.color.font_data_list));
                                    tipDialog.getBtnOk().setBackground(getResources().getDrawable(R.drawable.shape_btn_bg_gray));
                                    tipDialog.show();
                                } else {
                                    showToastShort("打卡成功");
                                }
                            } else {
                                showToastShort("打卡成功");
                            }
                            llDaka.setEnabled(true);
                            // Reloads the record list so the new check-in appears.
                            checkToday();
                            dismissLoadingDialog();


                        }
                    }, new BaseHttpRequestUtil.FailCallback() {
                        @Override
                        public void onFail(String msg) {
                            showToastShort("打卡失败:" + msg);
                            dismissLoadingDialog();
                            llDaka.setEnabled(true);
                        }
                    }, acty);
        } else {
            showToastShort("GPS地址信息不完整，请重新进入打卡界面...");
        }


    }

    /**
     * 获取GPS打卡地址列表
     */
    private void getCheckPositions() {
        BaseHttpRequestUtilInApp.getCheckPositionList(new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                // The content is cast to a list of positions; a null or empty list shows the
                // contact-administrator toast instead of starting location.
                ResEnv resEnv = (ResEnv) resObj;
                LogUtils.i("获取请假结果表成功");
                dismissLoadingDialog();
                checkPositionEntities = (List<CheckPositionEntity>) resEnv.getContent();
                if (checkPositionEntities != null && checkPositionEntities.size() > 0) {
                    try {
                        // The privacy flag is set before the client is constructed, and the
                        // listener is attached before any start call.
                        LocationClient.setAgreePrivacy(true);
                        locationClient = new LocationClient(acty);
                        locationClient.registerLocationListener(myLocationListener);
                    } catch (Exception e) {
                    }
                    //设置 LocationClientOption 相关参数
                    LocationClientOption option = new LocationClientOption();
                    option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                    option.setIsNeedLocationDescribe(true);
                    option.setIsNeedLocationPoiList(true);
                    option.setAddrType("all");
                    option.setOpenGps(true);

                    //可选，默认gcj02，设置返回的定位结果坐标系
                    option.setCoorType("bd09ll");
                    // The options ask for high accuracy, GPS, place descriptions, a POI list and
                    // bd09ll coordinates; checkDistance needs the POI list for names and compares
                    // the coordinates with the configured positions.
                    locationClient.setLocOption(option);
                    // The client starts only after location permission is granted; onResume can
                    // also start it later when isStarted is false.
                    checkPermission(new CheckPermListener() {
                        @Override
                        public void superPermission() {
                            //开始 SDK
                            locationClient.start();
                            isStarted = true;
                        }
                    }, R.string.ask_again, PermissionStrUtils.locationPermission());
                } else {
                    dismissLoadingDialog();
                    showToastShort("请联系管理员配置打卡地点信息");
                }


            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String msg) {
                showToastShort("获取失败：" + msg);
                dismissLoadingDialog();
            }
        }, acty);
    }

    /**
     * Registered by checkDistance for network-state and WiFi-state broadcasts, so joining or
     * leaving a network re-runs the range check without a new fix.
     */
    class WifiChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            checkDistance();
        }
    }


    /**
     * Dispatches the four bound views by resource id.
     */
    @OnClick({5142, 6130, 6071, 6030})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.llDaka) {
            // An empty rid submits a new check-in; the record list's update button passes an
            // existing record id instead.
            daka("");
        } else if (id == R.id.tvReLocate) {
            // Its result comes back in onActivityResult under REQ_RELOCATE.
            Intent intent = new Intent(acty, GpsLocationActivity.class);
            startActivityForResult(intent, REQ_RELOCATE);
        } else if (id == R.id.tvMonth) {
            startActivity(new Intent(acty, MonthStatisticsActivity.class));
        } else if (id == R.id.tvGPSRecord) {
            startActivity(new Intent(acty, MonthlyCalendarActivity.class));
        }
    }

    public class MyLocationListener implements BDLocationListener {
        //接收异步返回的定位结果，参数是BDLocation类型参数。
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stored before the checks below, which both read it.
            currentLocation = location;
            checkTime = location.getTime();
            // While a relocation is pending, the fix still updates currentLocation and time but
            // not the coordinates or place name that daka submits.
            if (!isFromRelocate) {
                checkLatitude = location.getLatitude();
                checkLongitude = location.getLongitude();
            }
            List<Poi> poiList = location.getPoiList();
            // Uses the first POI as the place name; checkDistance may replace it with a configured
            // position name.
            if (!isFromRelocate && poiList != null && !poiList.isEmpty()) {
                checkPosition = poiList.get(0).getName();
                tvPosition.setText(checkPosition);
            }
            // Each fix with a time restarts the displayed clock from the fix time, and a ticker
            // thread is started unless one is already running.
            if (!TextUtils.isEmpty(checkTime)) {
                Date date = DateTools.strToDateLong(checkTime, "yyyy-MM-dd HH:mm:ss");
                calendar = Calendar.getInstance();
                calendar.setTime(date);
                tvTime.setText(DateTools.format(date, "HH:mm:ss"));
                // A ticker is still running while the client stays started, so repeated fixes only
                // reset calendar and do not stack threads.
                if (clockThread == null || !clockThread.isAlive()) {
                clockThread = new Thread() {
                    @Override
                    public void run() {
                        // The loop ends when the view is destroyed or the client is stopped; the
                        // next fix then starts a new thread.
                        while (isClockRunning && locationClient != null && isStarted) {
                            try {
                                Thread.sleep(1000);
                                mHandler.sendEmptyMessage(1);
                            } catch (Exception e) {
                                LogUtils.e("", e);
                            }
                        }
                    }
                };
                clockThread.start();
                }
            }
            // Each fix reloads today's records before the range check.
            checkToday();
            checkDistance();

            // Reset last, after checkDistance, which still sees true and so keeps the relocated
            // name.
            isFromRelocate = false;
        }

    }

    /**
     * 判断是否在考勤范围内
     *
     * @return 可打卡状态
     */
    private boolean checkDistance() {
        // Called from fixes and WiFi broadcasts; the receiver is registered here, so the first
        // call always comes from a fix with currentLocation set.
        LatLng lastPoint = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        if (isRegister == false) {
            registerWifiChangeReceiver();
            isRegister = true;
        }

        // Starting value for the nearest distance; if no entry has type 地点 and none matches, the
        // toast reports 9999 metres.
        double smallestDistacne = 9999;
        if (checkPositionEntities != null && checkPositionEntities.size() > 0) {
            for (CheckPositionEntity checkPositionEntity : checkPositionEntities) {
                // Entry types handled: 地点 compares distances and WiFi compares the connected
                // network; other types are skipped.
                if ("地点".equals(checkPositionEntity.getType())) {
                    double distance = DistanceUtil.getDistance(lastPoint, new LatLng(Double.parseDouble(checkPositionEntity.getLatitude())
                            , Double.parseDouble(checkPositionEntity.getLongitude())));
                    if (distance < smallestDistacne) {
                        smallestDistacne = distance;
                    }
                    // The distance field is parsed as whole metres; e.g. a radius of 200 and a fix
                    // 150 metres away counts as inside, and that entry's name becomes the place.
                    if (distance < Integer.parseInt(checkPositionEntity.getDistance())) {
                        tvIsIn.setText("已进入考勤范围：");
                        tvReLocate.setVisibility(View.GONE);
                        checkType = "行政打卡";
                        tvPosition.setText(checkPositionEntity.getName());

                        checkPosition = checkPositionEntity.getName();
                        dismissLoadingDialog();
                        return true;
                    }
                } else if ("WiFi".equals(checkPositionEntity.getType())) {
                    WifiManager wifiManager = (WifiManager) acty.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    // Needs state 3, the value WifiManager defines as WIFI_STATE_ENABLED, and a
                    // connected BSSID; for WiFi entries the distance field holds text matched as a
                    // substring of that BSSID.
                    if (wifiManager != null && wifiManager.getWifiState() == 3
                            && !TextUtils.isEmpty(wifiManager.getConnectionInfo().getBSSID())
                            && wifiManager.getConnectionInfo().getBSSID().contains(checkPositionEntity.getDistance())) {
                        tvIsIn.setText("已进入考勤范围：");
                        tvReLocate.setVisibility(View.GONE);
                        checkType = "行政打卡";
                        tvPosition.setText(checkPositionEntity.getName());

                        checkPosition = checkPositionEntity.getName();
                        dismissLoadingDialog();
                        return true;
                    }
                }
            }
            // Reached only when no entry matched; reports the nearest 地点 distance truncated to
            // whole metres.
            showToastShort("距离最近考勤点" + (int) smallestDistacne + "米");
            tvIsIn.setText("不在考勤范围：");
            // Out of range switches to field check-in, and the relocate link is shown so the user
            // can pick a place.
            checkType = "外勤打卡";
            // A relocated place name is kept; otherwise the first POI of the current fix is shown
            // again, replacing any earlier position name.
            if (currentLocation != null
                    && currentLocation.getPoiList() != null
                    && !currentLocation.getPoiList().isEmpty()
                    && !isFromRelocate) {
                checkPosition = currentLocation.getPoiList().get(0).getName();
                tvPosition.setText(checkPosition);
            }
            tvReLocate.setVisibility(View.VISIBLE);
        } else {
            // An empty or null list gives the same toast as getCheckPositions and returns false.
            showToastShort("请联系管理员配置打卡地点信息");
        }
        dismissLoadingDialog();
        return false;

    }


    /**
     * Non-null only after the first checkDistance call; onDestroyView unregisters it.
     */
    WifiChangedReceiver wifiChangedReceiver;

    /**
     * Listens for both network-state and WiFi-state changes, so connecting or switching networks
     * triggers checkDistance.
     */
    private void registerWifiChangeReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        wifiChangedReceiver = new WifiChangedReceiver();
        acty.registerReceiver(wifiChangedReceiver, filter);
    }

    /**
     * 获取打卡记录
     */
    private void checkToday() {
        // Called after each fix and after each successful check-in; each success builds a new
        // adapter instead of updating the old one.
        BaseHttpRequestUtilInApp.getGPSPositionList(RuntimeParams.getLoginInfoEntity().getUserid(), new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv resEnv = (ResEnv) resObj;
                List<KaoqinEntity> kaoqinEntities = (List<KaoqinEntity>) resEnv.getContent();

                // The false flag is passed to the adapter unchanged; its meaning lies in the
                // adapter's code.
                CheckInRecordAdapter checkInRecordAdapter = new CheckInRecordAdapter(acty, kaoqinEntities, false);
                checkInRecordAdapter.setOnUpdateClickListener(new CheckInRecordAdapter.OnUpdateClickListener() {
                    @Override
                    public void onUpdateClick(KaoqinEntity kaoqinEntity) {
                        // Re-submits with the record's id, using the same current location, type
                        // and time as a new check-in.
                        daka(kaoqinEntity.getId());
                    }
                });
                rvList.setAdapter(checkInRecordAdapter);
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String msg) {
                showToastShort("获取打卡记录失败：" + msg);
                dismissLoadingDialog();
            }
        }, acty);


    }

    /**
     * 外出信息
     */
    private void getAllOutInfo() {
        // Asks for the day's out-of-office entries; a failure is only logged, so outInfoEntities
        // keeps its previous list.
        BaseHttpRequestUtilInApp.getAllOutInfo("day", new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv resEnv = (ResEnv) resObj;
                // Replaced wholesale; daka reads it on a field check-in success.
                outInfoEntities = (List<OutInfoEntity>) resEnv.getContent();
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                LogUtils.e("获取外出信息出错：" + msg);
            }
        }, acty);
    }


    @Override
    public void onStop() {
        super.onStop();
        // onStop and onPause clear isStarted, and onResume restarts the client only when
        // isStarted is false.
        if (locationClient != null) {
            locationClient.stop();
            isStarted = false;
        }
    }

    @Override
    public void onPause() {
        // Stops updates while paused and clears isStarted so onResume restarts them.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
            isStarted = false;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Skipped until getCheckPositions has created the client, and when it is already started.
        if (locationClient != null && !isStarted) {
            locationClient.start();
            isStarted = true;
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the WiFi receiver so broadcasts no longer reach checkDistance after the view
        // is gone.
        if (wifiChangedReceiver != null) {
            acty.unregisterReceiver(wifiChangedReceiver);
        }
        // Ends the clock loop; any tick already queued is still delivered to the handler.
        isClockRunning = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to REQ_RELOCATE is read; it must carry a GPSLocationEntity under
        // the name extra.
        if (requestCode == REQ_RELOCATE && resultCode == Activity.RESULT_OK) {
            GPSLocationEntity gpsLocationEntity = (GPSLocationEntity) data.getSerializableExtra("name");
            tvPosition.setText(gpsLocationEntity.getName());
            checkPosition = gpsLocationEntity.getName();
            checkLatitude = gpsLocationEntity.getLatitude();
            checkLongitude = gpsLocationEntity.getLongitude();
            // The next fix leaves these values in place, and checkDistance will not replace the
            // name with a POI; that fix then clears the flag.
            isFromRelocate = true;
        }

    }


}
