/*
 * Shows a detail list of one person's day. The launch intent carries the entity as JSON, which
 * init parses before calling super.init and then uses for the title and a TrajectoryListAdapter
 * built with the day and an empty list. initData requests details by the entity's enumX and
 * trajectorytime, then hands the total mileage to the adapter. It marks stay points by their
 * position and shows the stay points followed by all points.
 */
package com.sp.baselibrary.liveTrack.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import com.alibaba.fastjson.TypeReference;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseListActivity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.liveTrack.adapter.TrajectoryListAdapter;
import com.sp.baselibrary.liveTrack.entity.LocationTrackingEntity;
import com.sp.baselibrary.liveTrack.entity.TrajectoryDetailEntity;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 外勤实时跟踪轨迹
 */
public class TrajectoryListActivity extends BaseListActivity {
    /**
     * Same key string as TrajectoryActivity's constant; both sides of the intent in this class use
     * this field.
     */
    private static final String LOCATION_TRACKING_KEY = "location_tracking_key";
    LocationTrackingEntity locationTracking;

    public static void startTrajectoryActivity(Activity activity, LocationTrackingEntity locationTracking) {
        Intent intent = new Intent(activity, TrajectoryListActivity.class);
        intent.putExtra(LOCATION_TRACKING_KEY, GsonUtil.toJsonString(locationTracking));
        activity.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_trajectory_list;
    }

    @Override
    protected void init() {

        Intent intent = getIntent();
        String locationTrackingString = intent.getStringExtra(LOCATION_TRACKING_KEY);
        locationTracking = GsonUtil.fromJsonObject(locationTrackingString, new TypeReference<LocationTrackingEntity>() {
        });

        // Set before super.init so the flag is already false when the base list setup runs.
        isNeedItemDecoration = false;
        super.init();
        initListener();

        // Both stay empty strings when the entity could not be parsed.
        String time = "";
        String ename = "";
        if (locationTracking != null) {
            time = locationTracking.getTrajectorytime();
            ename = locationTracking.getEname();
        }
        setTitleText(ename + "轨迹详情");

        // The adapter receives the day up front and starts empty, and vNoData shows until data
        // arrives.
        adapter = new TrajectoryListAdapter(acty, time, new ArrayList<LocationTrackingEntity>());
        adapter.setEmptyView(vNoData);
        rvList.setAdapter(adapter);

        // Load-more is off because one request returns the whole day.
        adapter.setEnableLoadMore(false);
    }

    private void initListener() {
    }



    @Override
    protected void initData(final int pageNum) {
        showLoadingDialog();
        BaseHttpRequsetUtisV3.trajectoryDetail(locationTracking.getEnumX(), locationTracking.getTrajectorytime())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<TrajectoryDetailEntity>>() {
                    @Override
                    public void onNext(ResEnv<TrajectoryDetailEntity> resEnv) {
                        TrajectoryDetailEntity detailEntity = resEnv.getContent();
                        // With no content the current list is left as it is; onFinish still stops
                        // the loading indicators.
                        if (detailEntity == null) {
                            return;
                        }
                        // The mileage string is handed to the adapter through a cast, since the
                        // base adapter field has the general type.
                        String totalMileage = detailEntity.getTotalMileage();
                        ((TrajectoryListAdapter) adapter).setTotalMileage(totalMileage);

                        List<LocationTrackingEntity> stayList = detailEntity.getStay();
                        List<LocationTrackingEntity> allList = detailEntity.getAll();

                        if (stayList == null) {
                            stayList = new ArrayList<>();
                        }
                        if (allList == null) {
                            allList = new ArrayList<>();
                        }

                        //处理停留点: 只有一个时标记为唯一，否则首尾分别标记
                        int size = stayList.size();
                        // Every stay point gets itemType 0. A single stay is flagged onlyOne; with
                        // two or more, the first gets dataType 0 and the last gets dataType 2, and
                        // middle ones keep their dataType. For example, with four stays, index 0
                        // gets 0, index 3 gets 2, and indices 1 and 2 are untouched.
                        if (size == 1){
                            LocationTrackingEntity first = stayList.get(0);
                            first.setItemType(0);
                            first.setOnlyOne(true);
                        }else if (size == 2){
                            LocationTrackingEntity first = stayList.get(0);
                            LocationTrackingEntity last = stayList.get(1);
                            first.setItemType(0);
                            first.setDataType(0);

                            last.setItemType(0);
                            last.setDataType(2);
                        }else if (size > 2){
                            for (int i = 0; i < stayList.size(); i++) {
                                LocationTrackingEntity stayEntity = stayList.get(i);
                                if (i == 0) {
                                    stayEntity.setItemType(0);
                                    stayEntity.setDataType(0);
                                } else if (i == (size - 1)) {
                                    stayEntity.setItemType(0);
                                    stayEntity.setDataType(2);
                                } else {
                                    stayEntity.setItemType(0);
                                }
                            }
                        }

                        // Stay points come first, followed by every point in allList, whose
                        // entities are not modified.
                        List<LocationTrackingEntity> list = new ArrayList<>();
                        list.addAll(stayList);
                        list.addAll(allList);
                        adapter.setNewData(list);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        dismissLoadingDialog();
                        // Stops the pull-to-refresh spinner on both success and failure.
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        return false;
                    }
                });
    }
}
