/*
 * Shows one month's attendance statistics for the signed-in user in an expandable list, with
 * arrows that step to the previous or next month. A single Calendar field holds the shown month.
 * getDateByNow shifts it and returns its "yyyy-MM" text, which becomes sDate, the label and the
 * month argument of loadData. Each step sends a fresh request, and a non-empty reply replaces the
 * list adapter.
 */
package com.sp.appplatform.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.util.LogUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.adapter.AttendanceStatisticsAdapter;
import com.sp.appplatform.entity.AttendanceStatisticsEntity;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class MonthStatisticsActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    /**
     * Shared position of the shown month; each arrow click moves it by one month in place.
     */
    Calendar calendar;

    private String sDate;
    SimpleDateFormat sf;
    private AttendanceStatisticsAdapter adapter;
    private List<AttendanceStatisticsEntity> lstData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowCustomStatusBarElevation = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        this.setTitleText(getString(R.string.month_all));
        sf=new SimpleDateFormat("yyyy-MM");
        calendar= Calendar.getInstance();
        // A shift of 0 leaves the calendar at the current month and only formats it.
        sDate=getDateByNow(calendar,0,false);
        tvDate.setText(sDate);
        loadData();

    }

    //加载数据
    private void loadData() {
        BaseHttpRequestUtilInApp.getMonthStatistics(sDate, RuntimeParams.getLoginInfoEntity().geteNum(), new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
             ResEnv env= (ResEnv) resObj;
             if(env.getContent()!=null){
                 lstData=(List<AttendanceStatisticsEntity>)env.getContent();
                 // A null or empty reply keeps whatever adapter is already set, so the list is not
                 // cleared.
                 if(lstData!=null&&lstData.size()>0){
                     adapter =new AttendanceStatisticsAdapter(acty, lstData);
                     expandableListView.setAdapter(adapter);

                 }
             }
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
             // A failure is only logged; the label already shows the new month by this point.
             LogUtils.e("获取失败");
            }
        },acty);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_month_statistics;
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_left) {
            // Steps back one month; Calendar.add carries into the year, so month 1 becomes month
            // 12 of the previous year.
            sDate=getDateByNow(calendar,1,false);
            tvDate.setText(sDate);
            loadData();
        } else if (id == R.id.iv_right) {
            sDate=getDateByNow(calendar,1,true);
            tvDate.setText(sDate);
            loadData();
        }

    }

    /**
     * 得到月份
     */
    public String getDateByNow(Calendar calendar,int month,boolean isFront) {
        // A true isFront adds the month count and false subtracts it; the calendar passed in is
        // changed itself, not a copy.
        if (isFront){
            calendar.add(Calendar.MONTH,month);
        }else{
            calendar.add(Calendar.MONTH,-(month));
        }
        // Callers pass the field itself, so this assignment keeps the same object.
        this.calendar=calendar;
        return sf.format(calendar.getTime());
    }
}
