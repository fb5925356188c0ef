/*
 * Shows a month calendar that stops at today and loads the check-in records of the user's
 * subordinates for a chosen date, showing them in a list or showing a no-data text. Day taps and
 * month changes both go through onDateSelected. That method shows a loading dialog and sends the
 * request, and its callbacks either install a new adapter or switch to the no-data text. init
 * loads today's records at once, before any tap.
 */
package com.sp.appplatform.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lidroid.xutils.util.LogUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;
import com.sp.appplatform.R;
import com.sp.appplatform.adapter.CheckInDownAdapter;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.KaoqinEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.tools.CommonTools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 类描述： 查看下级考勤记录
 */
public class CheckInDownActivity extends BaseActivity implements OnDateSelectedListener {

    /**
     * Replaced by the server's list on each successful load.
     */
    List<KaoqinEntity> kaoqinList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //不显示自定义状态栏的阴影
        isShowCustomStatusBarElevation = false;
        super.onCreate(savedInstanceState);
    }

    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;

    @BindView(R.id.incTop)
    RelativeLayout incTop;

    @BindView(R.id.llTop)
    LinearLayout llTop;

    @BindView(R.id.rv_daka)
    RecyclerView rvList;

    @BindView(R.id.tv_nodata)
    TextView tvNoData;

    @Override
    protected void init() {
        setTitleText("查看打卡记录");

        Calendar.getInstance();

        calendarView.setOnDateChangedListener(this);
        // Weeks start on Sunday, the widget shows whole months, and dates after the moment init
        // runs cannot be chosen.
        calendarView.state().edit()
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .setMaximumDate(new Date())
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();
        // The month title is formatted as year and month in the device's locale.
        calendarView.setTitleFormatter(new DateFormatTitleFormatter(new SimpleDateFormat("yyyy年 MM月", Locale.getDefault())));
        calendarView.setTitleAnimationOrientation(MaterialCalendarView.VERTICAL);

        // Called directly so today's records load without a tap. It passes selected as true to get
        // past the guard in onDateSelected.
        onDateSelected(calendarView, CalendarDay.today(),true);

        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView materialCalendarView, CalendarDay calendarDay) {
                // Changing the month loads records for the CalendarDay that the month-change
                // callback reports.
                onDateSelected(calendarView, calendarDay,true);
            }
        });
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(acty));
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // A deselection event does nothing, so only a newly selected date sends a request.
        if(selected) {
            // The chosen day's Date is turned into the string form used by the request through
            // CommonTools.Date2String.
            final String dateString =  CommonTools.Date2String(date.getDate().getTime());
            //从服务器获取下级在所选日期的考勤记录
            showLoadingDialog();
            BaseHttpRequestUtilInApp.getDownCheckInfo(dateString, new BaseHttpRequestUtilInApp.SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    ResEnv env = (ResEnv) resObj;
                    dismissLoadingDialog();
                    // The response content is cast without a check to a list of KaoqinEntity, and
                    // it replaces the previous list.
                    kaoqinList = (List<KaoqinEntity>) env.getContent();
                    // A null or empty result hides the list and shows the no-data text instead.
                    if(kaoqinList==null||kaoqinList.size()<=0){
                        rvList.setVisibility(View.GONE);
                        tvNoData.setVisibility(View.VISIBLE);
                    }else {
                        // A fresh adapter is built for each non-empty result instead of updating
                        // the previous one.
                        CheckInDownAdapter adapter = new CheckInDownAdapter(acty,kaoqinList);
                        rvList.setAdapter(adapter);
                        rvList.setVisibility(View.VISIBLE);
                        tvNoData.setVisibility(View.GONE);
                    }
                }
            }, new BaseHttpRequestUtilInApp.FailCallback() {
                @Override
                public void onFail(String msg) {
                    // On failure the previous list is hidden and the no-data text is shown.
                    LogUtils.e("获取下级考勤结果表失败："+msg);
                    // The loading dialog is dismissed on both the success and failure paths, so it
                    // never stays open after a response.
                    dismissLoadingDialog();
                    rvList.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                }
            },acty);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_monthly_calendar;
    }
}
