/*
 * Runs the attendance check-in screen. On start it fetches the configured check-in points, and
 * only when some exist does it build and start a Baidu LocationClient, after a permission check.
 * Each location fix stores the position, coordinates and time, restarts a one-second clock,
 * reloads the record list and runs checkDistance. checkDistance sets checkType to 行政 when the user
 * is inside a point's radius or on a matching WiFi, and to 外勤 otherwise. Tapping the check-in area
 * calls daka, which either opens AddDakaRecordActivity or posts the check-in and shows a result
 * dialog. Lifecycle methods stop and restart the client and release the timer and receiver.
 */
package com.sp.appplatform.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.util.LogUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.adapter.CheckInRecordAdapter;
import com.sp.appplatform.adapter.OutFlowAdapter;
import com.sp.appplatform.entity.CheckPositionEntity;
import com.sp.appplatform.entity.OutInfoEntity;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.appplatform.tools.CommonTools;
import com.sp.appplatform.tools.DateTools;
import com.sp.baselibrary.BaseApplication;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.customview.TipDialog;
import com.sp.baselibrary.db.table.UseractionStat;
import com.sp.baselibrary.entity.DakaEntity;
import com.sp.baselibrary.entity.DakaReturnEntity;
import com.sp.baselibrary.entity.FlowInfo;
import com.sp.baselibrary.entity.KaoqinEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.enums.ActType;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.FlowDetailManagement;
import com.sp.baselibrary.tools.PermissionStrUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description: 新版本签到
 */
public class CheckInSimpleActivityV2 extends BaseActivity {

    /**
     * Holds the time of the latest location fix and is advanced one second per handler tick. It
     * stays null until a fix with a non-empty time arrives, and sendData is only called after it
     * is set.
     */
    Calendar calendar;

    /**
     * Created by sendData and cancelled by stopData, so each new fix replaces the previous timer.
     */
    Timer timer;
    TimerTask timerTask;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name_avatar)
    TextView tvNameAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_postname)
    TextView tvPostname;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_is_in)
    TextView tvIsIn;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_re_locate)
    TextView tvReLocate;
    @BindView(R.id.ll_daka)
    LinearLayout llDaka;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_daka)
    TextView tvDaka;

    /**
     * Defaults to 外勤, and checkDistance rewrites it on every run. daka tests it with
     * contains("外勤") to choose its branch, and showDialog prints it.
     */
    private String checkType = "外勤";//打卡类型 （外勤，行政）
    /**
     * Replaced by the server list in getCheckPositions. An entry with an empty type or type 地点 is
     * a geographic point whose getDistance is a radius in meters. An entry of type WiFi uses
     * getDistance as a text that the connected BSSID must contain.
     */
    List<CheckPositionEntity> checkPositionEntities = new ArrayList<>();

    /**
     * Set only when the check-position response option isAddPhoto is "1". When set, daka always
     * sends the user to the detail form instead of posting directly.
     */
    private boolean isAddPhoto;

    /**
     * Latest location fix, or null before the first one. daka refuses to run and closes the screen
     * while it is null.
     */
    private BDLocation currentLocation = null;
    private MyLocationListener myLocationListener = new MyLocationListener();
    private LocationClient locationClient;
    /**
     * Submitted coordinates, taken from each fix or from a relocation result. checkDistance
     * measures from currentLocation, not from these.
     */
    private double checkLatitude;
    private double checkLongitude;
    /**
     * Makes sure the WiFi receiver is registered only once, on the first checkDistance call.
     */
    private boolean isRegister = false;

    WifiChangedReceiver wifiChangedReceiver;
    WifiManager wm;
    /**
     * Has the form yyyy-MM-dd HH:mm:ss. It comes from the fix and is then rewritten by every clock
     * tick, so a submission carries the ticking time.
     */
    private String checkTime; //签到时间
    /**
     * Name sent as the check-in place: a point name, the first POI, or a relocated place. While it
     * is empty, daka blocks submission.
     */
    private String checkPosition;  //签到位置
    private String checkPositionTime; //考勤点时间
    /**
     * True when the login info holds a non-empty list of outside-work flows. It triggers
     * getAllOutInfo and switches daka's outside-work branch to the flow-list handling.
     */
    private boolean isNeedShowOutFlow;
    /**
     * Starts true. daka sets it false once the current user appears in outInfoEntities, and
     * nothing in this class sets it back, so it stays false for the rest of the activity.
     */
    private boolean isShowDialog = true;
    List<OutInfoEntity> outInfoEntities = new ArrayList<>();
    /**
     * Cleared in onDestroy so timer ticks that are still pending stop posting clock messages.
     */
    private boolean isClockRunning = true;

    /**
     * Tracks whether the location client was started here. onPause and onStop clear it; onResume,
     * daka and the permission callback set it.
     */
    private boolean isStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_check_in_simple;
    }

    @Override
    protected void init() {
        // 初始化加载x5内核和地图sdk
        BaseApplication.getInstance().initX5AndMap();

        // The callbacks of getCheckPositions or a later checkDistance call dismiss this loading
        // dialog.
        showLoadingDialog();
        setTitleText(getString(R.string.check_in));

        // 5dp converted to pixels, used as the padding and spacing of the two toolbar buttons
        // added to llRight below.
        int padding = CommonTools.dip2px(acty, 5);

        ImageButton ibStatistics = new ImageButton(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        ibStatistics.setBackgroundResource(R.color.transparent);//去掉默认背景 android:background="@null"
        ibStatistics.setImageResource(R.mipmap.check_in_statistics);
        ibStatistics.setPadding(padding, 0, padding, 0);
        ibStatistics.setLayoutParams(lp);
        ibStatistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(acty, MonthStatisticsActivity.class);
                startActivity(intent);
            }
        });

        llRight.addView(ibStatistics);

        ImageButton ibCalendar = new ImageButton(this);
        LinearLayout.LayoutParams calendarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        calendarParams.setMargins(padding, 0, 0, 0);
        ibCalendar.setLayoutParams(calendarParams);
        ibCalendar.setBackgroundResource(R.color.transparent);//去掉默认背景 android:background="@null"
        ibCalendar.setImageResource(R.mipmap.check_in_calendar);
        ibCalendar.setPadding(padding, 0, padding, 0);
        ibCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(acty, MonthlyCalendarActivity.class);
                startActivity(intent);
            }
        });
        llRight.addView(ibCalendar);
        llRight.setBackgroundColor(getResources().getColor(R.color.transparent));

        String ename = RuntimeParams.getLoginInfoEntity().getUser();
        String postName = RuntimeParams.getLoginInfoEntity().getPost();

        // Center-crops and rounds the avatar. Both caches are skipped, so the avatar is fetched
        // again every time the screen opens.
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(100)))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        // Shows the last character of the user name as a text avatar. For a three-character name,
        // substring(2, 3) gives the third character.
        tvNameAvatar.setText(ename.substring(ename.length() - 1, ename.length()));
        tvNameAvatar.setBackground((acty.getResources().getDrawable(com.sp.baselibrary.tools.CommonTools.getNameBackground(RuntimeParams.getLoginInfoEntity().getUser()))));

        // Loads the avatar by employee number. If loading fails, a transparent drawable is set
        // instead.
        Glide.with(acty)
                .load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(RuntimeParams.getLoginInfoEntity().geteNum())))
                .apply(options)
                .transition(new DrawableTransitionOptions())
                .into(ivAvatar)
                .onLoadFailed(acty.getResources().getDrawable(R.mipmap.transparent));

        tvUsername.setText(ename);
        tvPostname.setText(postName);
        tvDate.setText(DateTools.getNow("yyyy-MM-dd"));

        if (RuntimeParams.getLoginInfoEntity().getCheckInOutsideFlow() != null && RuntimeParams.getLoginInfoEntity().getCheckInOutsideFlow().size() > 0) {
            isNeedShowOutFlow = true;
        }

        // Asynchronous call. The location client is only created in its success callback, so
        // location fixes and distance checks always come after the check points are known.
        getCheckPositions();//获取考勤位置列表

        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(acty));
        // Out-of-office info is only needed by daka's flow-list branch, so it is fetched only when
        // flows are configured.
        if (isNeedShowOutFlow) {
            getAllOutInfo();
        }
        addDakaPage();
    }


    private void addDakaPage() {
        UseractionStat useractionStat = new UseractionStat(ActType.pageView, "dakaPage");
        useractionStat.setTargetRemark("打卡页面");
        RuntimeParams.postUseractionStat(useractionStat);
    }

    @Override
    public void onPause() {
        // Stops updates in the background and clears isStarted so onResume starts them again.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
            isStarted = false;
        }

        super.onPause();
    }


    @Override
    public void onResume() {
        // A null client means the check points have not loaded, or are empty, so there is nothing
        // to restart.
        if (locationClient != null && !isStarted) {
            locationClient.start();
            isStarted = true;
        }
        super.onResume();
    }

    @OnClick({R.id.ll_daka, R.id.tv_re_locate})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_daka) {
            daka("");
        } else if (id == R.id.tv_re_locate) {
            Intent intent = new Intent(this, GpsLocationActivity.class);
            startActivityForResult(intent, 0x10);
        }
    }


    /**
     * @Description: tableDaka - 如果打卡需要增加文字或者图片，则进入该方法进入签到详情填充功能
     */
    private void tableDaka() {
        // Packs type, employee number, the province, city and district of the latest fix, the
        // position name, the coordinates as strings and checkTime under the key "data". It relies
        // on currentLocation being non-null, which daka's guard ensures.
        Intent intent = new Intent(acty, AddDakaRecordActivity.class);
        Bundle b = new Bundle();
        DakaEntity entity = new DakaEntity(checkType
                , RuntimeParams.getLoginInfoEntity().geteNum(), currentLocation.getProvince()
                , currentLocation.getCity(), currentLocation.getDistrict(), checkPosition
                , checkLongitude + "", checkLatitude + "", checkTime);
        b.putSerializable("data", entity);
        intent.putExtras(b);
        acty.startActivity(intent);

    }

    /**
     * @Description: getAddress - 未指定签到位置时返回定位得到的地址，否则返回未知位置
     */
    private String getAddress() {
        if (currentLocation == null) {
            return "";
        }

        // When checkPosition is set, position stays empty and the method returns 未知位置. The
        // location address is used only when no position name is chosen.
        String position = "";

        if (TextUtils.isEmpty(checkPosition)) {
            // 获取地址
            String province = currentLocation.getProvince();
            String city = currentLocation.getCity();
            String street = currentLocation.getStreet();
            String address = currentLocation.getAddrStr();
            if (TextUtils.isEmpty(province)) province = "";
            if (TextUtils.isEmpty(city)) city = "";
            if (TextUtils.isEmpty(street)) street = "";
            // Prefers the full address string and falls back to joining province, city and street.
            // For example, a fix with no address string and only a city yields just the city name.
            if (!TextUtils.isEmpty(address)) position = address;
            if (TextUtils.isEmpty(position)) position = province + city + street;
        }

        if (TextUtils.isEmpty(position)) {
            position = "未知位置";
        }
        return position;
    }

    /**
     * rid is empty for a new check-in. It holds a record id when the update action of a row in
     * checkToday's list calls this method.
     */
    private void daka(String rid) {

        // A missing fix or an empty position name means the check-in cannot be filled in, so the
        // screen closes instead of submitting.
        if (currentLocation == null || TextUtils.isEmpty(checkPosition)) {
            showToastShort("定位失败导致GPS地址信息不完整，请重新进入打卡界面...");
            finish();
            return;
        }

        if (locationClient != null && !isStarted) {
            locationClient.start();
            isStarted = true;
        }
        super.onResume();
        // Branch order: photo/detail form first; then outside-work, where login option
        // checkInOutside "1" also sends the user to the form; otherwise a direct post. 行政 always
        // posts directly.
        if(isAddPhoto){
            tableDaka();
        }else if(checkType.contains("外勤")){
            if(!TextUtils.isEmpty(RuntimeParams.getLoginInfoEntity().getCheckInOutside())
                    &&"1".equals(RuntimeParams.getLoginInfoEntity().getCheckInOutside())){
                tableDaka();
            }else{
                //兼容新的外勤打卡流程
                if(!isNeedShowOutFlow){
                    showLoadingDialog();
                    // The button is disabled while the request runs so repeated taps cannot send
                    // duplicates. Both callbacks enable it again.
                    llDaka.setEnabled(false);
                    // checkPosition is passed both as the address argument and as the
                    // position-name argument.
                    BaseHttpRequestUtilInApp.daka(currentLocation.getProvince(), currentLocation.getCity(), currentLocation.getDistrict(),checkPosition,
                            checkLongitude + "", checkLatitude + "", checkPosition, checkType, checkTime,rid,new BaseHttpRequestUtil.SuccessCallback() {
                                @Override
                                public void onSuccess(Object resObj) {
                                    llDaka.setEnabled(true);
                                    // Reloads the record list so the new check-in appears.
                                    checkToday();
                                    ResEnv resEnv = (ResEnv) resObj;
                                    List<FlowInfo> lstFlowInfo = new ArrayList<>();
                                    DakaReturnEntity dakaReturnEntity = (DakaReturnEntity) resEnv.getContent();
                                    if (dakaReturnEntity != null && dakaReturnEntity.getCreateFlowList() != null) {
                                        lstFlowInfo.addAll(dakaReturnEntity.getCreateFlowList());
                                        showListDialog(lstFlowInfo);
                                    } else {
                                        showDialog();
                                    }
                                    dismissLoadingDialog();
                                }
                            }, new BaseHttpRequestUtil.FailCallback() {
                                @Override
                                public void onFail(String value) {
                                    showFailDialog();
                                    dismissLoadingDialog();
                                    llDaka.setEnabled(true);
                                }
                            }, this);
                }else{
                    // If the current user is found in today's out-of-office info, the flow-list
                    // prompt is suppressed in favor of the plain success dialog.
                    for (OutInfoEntity outInfoEntity : outInfoEntities) {
                        if (outInfoEntity.getEname().equals(RuntimeParams.getLoginInfoEntity().getEname())){
                            isShowDialog = false;
                            break;
                        }
                    }
                    showLoadingDialog();
                    llDaka.setEnabled(false);
                    BaseHttpRequestUtilInApp.daka(currentLocation.getProvince(), currentLocation.getCity(), currentLocation.getDistrict(),checkPosition,
                            checkLongitude + "", checkLatitude + "", checkPosition, checkType, checkTime,rid,new BaseHttpRequestUtil.SuccessCallback() {
                                @Override
                                public void onSuccess(Object resObj) {
                                    llDaka.setEnabled(true);
                                    checkToday();
                                    dismissLoadingDialog();
                                    if(isShowDialog){
                                        ResEnv resEnv = (ResEnv) resObj;
                                        // Because the configured flows are always in this list,
                                        // the list dialog appears whenever isShowDialog is true,
                                        // even when the server returns no new flows.
                                        List<FlowInfo> checkInOutsideFlow = new ArrayList<>(RuntimeParams.getLoginInfoEntity().getCheckInOutsideFlow());
                                        DakaReturnEntity dakaReturnEntity = (DakaReturnEntity) resEnv.getContent();
                                        if (dakaReturnEntity != null && dakaReturnEntity.getCreateFlowList() != null) {
                                            // Flows returned by the server are added to a copy of
                                            // the login info's configured outside flows, and both
                                            // are offered.
                                            checkInOutsideFlow.addAll(dakaReturnEntity.getCreateFlowList());
                                        }
                                        showListDialog(checkInOutsideFlow);
                                    }else{
                                        showDialog();
                                    }
                                }
                            }, new BaseHttpRequestUtil.FailCallback() {
                                @Override
                                public void onFail(String value) {
                                    // Unlike the other branches, failure here shows the server
                                    // message as a toast. The fail dialog, whose button closes the
                                    // screen, is not used, so the user stays on the page.
                                    showToastShort("打卡失败:"+value);
                                    dismissLoadingDialog();
                                    llDaka.setEnabled(true);
                                }
                            }, this);
                }
            }
        }else{
            showLoadingDialog();
            llDaka.setEnabled(false);
            // Check-ins of type 行政 are always posted directly. Success shows any server-created
            // flows; otherwise it shows the plain success dialog.
            BaseHttpRequestUtilInApp.daka(currentLocation.getProvince(), currentLocation.getCity(), currentLocation.getDistrict(),checkPosition,
                    checkLongitude + "", checkLatitude + "", checkPosition, checkType, checkTime,rid,new BaseHttpRequestUtil.SuccessCallback() {
                        @Override
                        public void onSuccess(Object resObj) {
                            llDaka.setEnabled(true);
                            checkToday();
                            dismissLoadingDialog();
                            ResEnv resEnv = (ResEnv) resObj;
                            DakaReturnEntity dakaReturnEntity = (DakaReturnEntity) resEnv.getContent();
                            if (dakaReturnEntity != null && dakaReturnEntity.getCreateFlowList() != null) {
                                showListDialog(dakaReturnEntity.getCreateFlowList());
                            } else {
                                showDialog();
                            }
                        }
                    }, new BaseHttpRequestUtil.FailCallback() {
                        @Override
                        public void onFail(String value) {
                            showFailDialog();
                            dismissLoadingDialog();
                            llDaka.setEnabled(true);
                        }
                    }, this);
        }
        
    }

    /**
     * 显示打卡的列表对话框
     *
     * @param lstFlowInfo 返回，用于显示
     */
    private void showListDialog(List<FlowInfo> lstFlowInfo) {
        final TipDialog tipDialog = new TipDialog(acty);

        tipDialog.setIcon(R.mipmap.icon_tip_green);
        tipDialog.setTitle("打卡成功！");

        tipDialog.setTvContentGravity(Gravity.CENTER_HORIZONTAL);
        tipDialog.getRecyclerView().setVisibility(View.VISIBLE);

        // Lists the given flows in the dialog. Tapping one dismisses the dialog and opens that
        // flow's form in CREATE mode.
        OutFlowAdapter mAdapter = new OutFlowAdapter(acty, lstFlowInfo);
        tipDialog.getRecyclerView().setAdapter(mAdapter);
        tipDialog.getRecyclerView().setLayoutManager(new LinearLayoutManager(acty));

        try {
            // substring(11) drops the date from yyyy-MM-dd HH:mm:ss and keeps HH:mm:ss. The try
            // lets the dialog still appear if checkTime is shorter or null.
            tipDialog.setContent("打卡时间：" + checkTime.substring(11));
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

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tipDialog.dismiss();
                FlowInfo flowInfo = (FlowInfo) adapter.getData().get(position);
                Intent intent = FlowDetailManagement.getFlowDetailActivity(acty);
                // tid and rid "0" together with ACT CREATE open an empty new form for the flow id
                // taken from the tapped row.
                intent.putExtra("tid", "0");
                intent.putExtra("rid", "0");
                intent.putExtra("ACT", "CREATE");
                intent.putExtra("title", "新增");
                intent.putExtra("fid", flowInfo.getFlowId());
                acty.startActivity(intent);
            }
        });
    }

    /**
     * 获取考勤位置列表
     */
    private void getCheckPositions() {
        // The success callback decides whether location tracking happens at all. Failure only
        // shows a toast, so no location client is ever created.
        BaseHttpRequestUtilInApp.getCheckPositionList(new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv resEnv = (ResEnv) resObj;
                LogUtils.i("获取请假结果表成功");
                dismissLoadingDialog();
                // 获取所有位置信息
                checkPositionEntities = (List<CheckPositionEntity>) resEnv.getContent();

                // An option value of "1" switches every later check-in to the detail-form path.
                if(resEnv.getOptions().containsKey("isAddPhoto") && resEnv.getOptions().get("isAddPhoto").toString().equals("1")){
                    isAddPhoto = true;
                }

                // Only a non-empty point list leads to client creation. With no points,
                // currentLocation stays null and daka will refuse to submit.
                if (checkPositionEntities != null && checkPositionEntities.size() > 0) {
                    try {
                        // Privacy consent is declared before the LocationClient is constructed.
                        LocationClient.setAgreePrivacy(true);
                        locationClient = new LocationClient(getApplicationContext());
                        locationClient.registerLocationListener(myLocationListener);
                        LocationClientOption option = new LocationClientOption();
                        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //设置定位模式：高精度
                        option.setIsNeedLocationDescribe(true);
                        // POI lists are requested because the first POI name becomes the default
                        // check-in position. The bd09ll coordinates are what DistanceUtil compares
                        // against the points.
                        option.setIsNeedLocationPoiList(true);
                        option.setAddrType("all");
                        option.setOpenGnss(true);  // 设置使用gps
                        option.setCoorType("bd09ll");
                        locationClient.setLocOption(option);

                        // The client starts only after the location permission is granted.
                        checkPermission(new CheckPermListener() { //权限检测
                            @Override
                            public void superPermission() { 
                                locationClient.start();
                                isStarted =true;
                            }
                        }, R.string.ask_again, PermissionStrUtils.locationPermission());

                    } catch (Exception e) {

                    }
                } else {
                    // Nothing is started in this case, so the screen shows no position or time.
                    dismissLoadingDialog();
                    showToastShort("请联系管理员配置打卡地点信息");
                }
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String value) {
                showToastShort("获取失败：" + value);
                dismissLoadingDialog();
            }
        }, acty);
    }

    /**
     * 检查距离地址
     */
    private boolean checkDistance() {
        // Distance is measured from the raw fix, even after the user picked a different place
        // through relocation.
        LatLng locationLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        if (!isRegister) {
            registerWifiChangeReceiver();
            isRegister = true;
        }
        tvIsIn.setTextColor(getResources().getColor(R.color.rtp_black));
        tvIsIn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        if (checkPositionEntities != null && checkPositionEntities.size() > 0) {
            // Both start at 9999. If no geographic point is measured, the toast below reports 9999
            // meters.
            double result = 9999;
            double min = 9999;
            // Points are checked in list order, and the first match wins and returns true, so an
            // earlier point in the list takes priority over a later one.
            for (CheckPositionEntity checkPositionEntity : checkPositionEntities) {
                if (TextUtils.isEmpty(checkPositionEntity.getType()) || "地点".equals(checkPositionEntity.getType())) {
                    if (!TextUtils.isEmpty(checkPositionEntity.getLatitude()) && !TextUtils.isEmpty(checkPositionEntity.getLongitude())) {
                        LatLng endLatLng = new LatLng(Double.parseDouble(checkPositionEntity.getLatitude())
                                ,Double.parseDouble(checkPositionEntity.getLongitude()));
                        try {
                            result = DistanceUtil.getDistance(locationLatLng, endLatLng);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (result < min) {
                            min = result;
                        }
                        // The radius text is parsed as an integer number of meters. For example, a
                        // radius of "300" and a measured 120.5 m gives "inside": checkType becomes
                        // 行政 and the point's name becomes the position.
                        if (result < Integer.parseInt(checkPositionEntity.getDistance())) {
                            tvIsIn.setText("已进入考勤范围：");
                            tvReLocate.setVisibility(View.GONE);
                            checkType = "行政";
                            // 显示考勤点名称
                            tvPosition.setText(checkPositionEntity.getName());
                            checkPosition = checkPositionEntity.getName();
                            this.checkPositionTime = checkPositionEntity.getTime();
                            dismissLoadingDialog();
                            return true;
                        }
                    } else {
                        continue;
                    }
                }
                else if ("WiFi".equals(checkPositionEntity.getType())) {
                    if (wm == null) {
                        wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                    }
                    if (wm != null && wm.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                        // Matches by substring, so a stored fragment such as "dd:ee:ff" matches a
                        // connected BSSID "aa:bb:cc:dd:ee:ff". The radius is not checked for WiFi
                        // entries.
                        if (!TextUtils.isEmpty(wm.getConnectionInfo().getBSSID()) && wm.getConnectionInfo().getBSSID().contains(checkPositionEntity.getDistance())) {
                            tvReLocate.setVisibility(View.GONE);
                            checkType = "行政";
                            // 显示考勤点名称
                            tvPosition.setText(checkPositionEntity.getName());
                            checkPosition = checkPositionEntity.getName();
                            this.checkPositionTime = checkPositionEntity.getTime();
                            dismissLoadingDialog();
                            return true;
                        }
                    }
                }
            }
            // No point matched. The toast truncates the nearest distance, so 432.8 m is shown as
            // 432.
            showToastShort("距离最近考勤点" + (int) min + "米");
            tvIsIn.setText("不在考勤范围：");
            tvIsIn.setTextColor(getResources().getColor(R.color.red));
            tvIsIn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            checkType = "外勤";
            // Resets the position to the nearest POI unless a relocation has just chosen a place,
            // which this keeps.
            if(currentLocation != null
                    && currentLocation.getPoiList() != null
                    && !currentLocation.getPoiList().isEmpty()
                    && !isFromRelocate){
                checkPosition = currentLocation.getPoiList().get(0).getName();
                tvPosition.setText(checkPosition);
            }
            tvReLocate.setVisibility(View.VISIBLE);
        } else {
            showToastShort("请联系管理员配置打卡地点信息");
        }
        dismissLoadingDialog();
        return false;
    }

    /**
     * Each WiFi or network state broadcast runs checkDistance again, so joining or leaving an
     * office WiFi changes the check type without waiting for a new fix. Because the network-state
     * broadcast is sticky, it may also fire right after registration.
     */
    private void registerWifiChangeReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        wifiChangedReceiver = new WifiChangedReceiver();
        registerReceiver(wifiChangedReceiver, filter);
        wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
    }

    private void checkToday() {
        // Runs after every location fix and every successful check-in. Each run builds a new
        // adapter from the server list.
        BaseHttpRequestUtilInApp.getGPSPositionList(RuntimeParams.getLoginInfoEntity().getUserid(), new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv resEnv = (ResEnv) resObj;
                List<KaoqinEntity> entities = (List<KaoqinEntity>) resEnv.getContent();
                CheckInRecordAdapter adapter = new CheckInRecordAdapter(acty, entities,false);
                adapter.setOnUpdateClickListener(new CheckInRecordAdapter.OnUpdateClickListener() {
                    @Override
                    public void onUpdateClick(KaoqinEntity entity) {
                        daka(entity.getId());
                    }
                });
                rvList.setAdapter(adapter);
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String value) {
                showToastShort("获取打卡记录失败：" + value);
                dismissLoadingDialog();
            }
        }, acty);

    }

    class WifiChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            checkDistance();
        }

    }

    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            location.getLocType();
            // Every fix overwrites the coordinates, including right after a relocation. Only the
            // position name is protected by isFromRelocate.
            currentLocation = location;
            checkTime = location.getTime();
            checkLatitude = location.getLatitude();
            checkLongitude = location.getLongitude();

            List<Poi> poiList = location.getPoiList();
            // Uses the nearest POI as the position name unless the user just relocated.
            if (!isFromRelocate && poiList != null && !poiList.isEmpty()) {
                checkPosition = poiList.get(0).getName();
                tvPosition.setText(checkPosition);
            }

            if (!TextUtils.isEmpty(checkTime)) {
                // Resets the clock to the fix time and restarts the ticking timer, so the display
                // and checkTime follow the latest fix.
                Date date = DateTools.strToDateLong(checkTime,"yyyy-MM-dd HH:mm:ss");
                calendar = Calendar.getInstance();
                calendar.setTime(date);
                tvTime.setText(DateTools.format(date,"HH:mm:ss"));
                sendData();
            }
            checkToday();
            checkDistance();
            // The relocated name is protected for one fix only; the next fix replaces it with a
            // POI name or a point name.
            isFromRelocate = false;
        }


        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
        }
    }

    /**
     * Set by a relocation result and cleared at the end of the next location callback.
     */
    private boolean isFromRelocate = false;
    private static final int REQ_RELOCATE = 0x10;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_RELOCATE && resultCode == RESULT_OK) {
            // The picker returns a PoiInfo under the extra "name". Its name and coordinates
            // replace the current position until the next fix.
            PoiInfo poiInfo = data.getParcelableExtra("name");
            tvPosition.setText(poiInfo.getName());
            checkPosition = poiInfo.getName();
            checkLatitude = poiInfo.getLocation().latitude;
            checkLongitude = poiInfo.getLocation().longitude;
            isFromRelocate = true;
        }
    }

    private void getAllOutInfo() {
        // Fetches the "day" out-of-office list. On failure the list stays empty, so daka keeps
        // showing the flow prompt.
        BaseHttpRequestUtilInApp.getAllOutInfo("day", new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv resEnv = (ResEnv) resObj;
                outInfoEntities = (List<OutInfoEntity>) resEnv.getContent();
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String value) {
                LogUtils.e("获取外出信息出错：" + value);
            }
        }, acty);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the location client while the screen is hidden; onResume restarts it because
        // isStarted is cleared.
        if(locationClient!=null){
            locationClient.stop();
            isStarted = false;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup order: detach the location listener, cancel the clock timer, unregister the WiFi
        // receiver if it was registered, then stop any further clock ticks.
        if(locationClient!=null){
            locationClient.unRegisterLocationListener(myLocationListener);
        }
        stopData();
        if (wifiChangedReceiver != null) {
            unregisterReceiver(wifiChangedReceiver);
        }
        isClockRunning = false;
    }

    /**
     * The timer thread cannot touch views, so each tick is posted here. Each message 1 adds one
     * second to calendar and writes both the displayed HH:mm:ss and the full checkTime.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    calendar.add(Calendar.SECOND, 1);
                    tvTime.setText(DateTools.format(calendar.getTime(),"HH:mm:ss"));
                    checkTime = DateTools.format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                    break;
            }
        }
    };

    private void sendData() {
        // Cancels any previous timer first so only one clock runs at a time.
        stopData();
        timer = new Timer();
        // 每秒推进一次显示的时钟
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Ticks only advance the clock while the location client is running. While paused,
                // the displayed time freezes until the next fix resets it.
                if(isClockRunning && locationClient != null && isStarted) {
                    mHandler.sendEmptyMessage(1);
                }
            }
        };
        // Runs immediately and then every 1000 ms.
        timer.schedule(timerTask, 0, 1 * 1000);
    }

    private void stopData() {
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    /**
     * Plain success dialog showing the time part of checkTime and the check type. The RecyclerView
     * is hidden because no flows are offered.
     */
    private void showDialog() {
        final TipDialog tipDialog = new TipDialog(acty);
        tipDialog.setIcon(R.mipmap.icon_tip_green);
        tipDialog.setTitle("打卡成功！");
        tipDialog.setTvContentGravity(Gravity.CENTER_HORIZONTAL);
        tipDialog.getRecyclerView().setVisibility(View.GONE);
        tipDialog.setContent("打卡时间：" + checkTime.substring(11));
        tipDialog.getTvContent().setGravity(Gravity.CENTER);
        tipDialog.getTvContent2().setGravity(Gravity.CENTER);
        tipDialog.getTvContent().setVisibility(View.VISIBLE);
        tipDialog.getTvContent2().setText("打卡类型：" + checkType);
        tipDialog.getTvContent2().setVisibility(View.VISIBLE);
        tipDialog.getBtnOk().setText("好的");
        tipDialog.getBtnOk().setTextColor(getResources().getColor(R.color.white));
        tipDialog.getBtnOk().setBackground(getResources().getDrawable(R.drawable.bg_btn_blue));
        tipDialog.show();
    }

    /**
     * Shown when a direct check-in fails. Its button closes the whole screen, so the next try
     * starts again from a fresh location fix.
     */
    private void showFailDialog() {
        final TipDialog tipDialog = new TipDialog(acty);
        tipDialog.setIcon(R.mipmap.icon_tip_red);
        tipDialog.setTitle("打卡失败");
        tipDialog.setTvContentGravity(Gravity.CENTER_HORIZONTAL);
        tipDialog.getRecyclerView().setVisibility(View.GONE);
        tipDialog.setContent("失败原因可能为以下几种：\n" +
                "1. 未打开定位权限或者位置服务开关；\n" +
                "2. 未获取到您目前的位置信息；\n" +
                "3. 网络原因导致打卡失败；\n" +
                "建议您退出该页面重新尝试打卡");
        tipDialog.getTvContent().setGravity(Gravity.CENTER);
        tipDialog.getTvContent2().setGravity(Gravity.CENTER);
        tipDialog.getTvContent().setVisibility(View.VISIBLE);
        tipDialog.getTvContent2().setVisibility(View.VISIBLE);
        tipDialog.getBtnOk().setText("好的");
        tipDialog.getBtnOk().setTextColor(getResources().getColor(R.color.black));
        tipDialog.getBtnOk().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tipDialog.getBtnOk().setTextColor(getResources().getColor(R.color.white));
        tipDialog.getBtnOk().setBackground(getResources().getDrawable(R.drawable.bg_btn_blue));
        tipDialog.show();
    }
}
