/*
 * Subclass that adds nothing: it passes the activity and list straight to
 * LocationTrackingUserAdapter, so rows, copying and refresh behave the same.
 */
package com.sp.baselibrary.liveTrack.adapter;

import android.app.Activity;

import com.sp.baselibrary.liveTrack.entity.LocationTrackingEntity;

import java.util.List;

/**
 * 轨迹页的人员搜索结果列表，与定位页相同
 */
public class TrajectoryUserAdapter extends LocationTrackingUserAdapter {

    public TrajectoryUserAdapter(Activity acty, List<LocationTrackingEntity> list) {
        super(acty, list);
    }
}
