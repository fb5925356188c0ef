/*
 * Shows the signed-in employee's attendance for one month on a calendar, and the punch records for
 * a chosen day. init works out the visible month's first and last day, fetches attendance results
 * for that range, and fetches again whenever the visible month changes. Each result's status puts
 * its day into one of four date lists, and RingDecorator with ColorsRingSpan draws a ring in that
 * status colour around those days. Selecting a day, which init also does once for today, recolours
 * the selection by status, shows that day's description from the cached results, and queries the
 * location table to fill the list of the day's punches.
 */
package com.sp.appplatform.activity.me;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.LineBackgroundSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lidroid.xutils.util.LogUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;
import com.sp.appplatform.R;
import com.sp.appplatform.adapter.CheckInRecordAdapter;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.appplatform.tools.DateTools;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.customview.wheel.widget.DateTimePickDialog;
import com.sp.baselibrary.entity.KaoqinEntity;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.tools.CommonTools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Handles its own calendar's date selections. kaoqinList and the four status lists are shared
 * state: the attendance fetch writes them, and onDateSelected and the decorators read them.
 */
public class MonthlyCalendarActivity extends BaseActivity implements OnDateSelectedListener {

    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;

    @BindView(R.id.rv_daka)
    RecyclerView rvList;

    @BindView(R.id.tv_nodata)
    TextView tvNoData;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * When a date arrives, lFrom moves the calendar's lowest selectable date to it and lTo moves
     * its highest selectable date to it.
     */
    private DateTimePickDialog.OnDateTimeSelectedListener lFrom;
    private DateTimePickDialog.OnDateTimeSelectedListener lTo;
    private Date dFrom,dTo;
    private String from,to;
    @BindView(R.id.incTop)
    RelativeLayout incTop;
    @BindView(R.id.llTop)
    LinearLayout llTop;

    private String eNum;
    List<KaoqinEntity> kaoqinList = new ArrayList<>();//储存后台加载的打卡记录
    List<Date> normalDates = new ArrayList<>();//正常打卡日期
    List<Date> qingJiaDates = new ArrayList<>();//请假日期
    List<Date> unNormalDates = new ArrayList<>();//打卡不正常日期
    List<Date> holidayDates = new ArrayList<>();//放假日期
    private DateTimePickDialog dialog;//选择时间弹框

    @Override
    protected int getContentView() {
        return R.layout.activity_monthly_calendar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowCustomStatusBarElevation = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        setTitleText(getString(R.string.month_checkin));
        // getFirstDay moves this calendar to day 1, and getLastDay then counts from there, so the
        // two calls must stay in this order on the same instance.
        Calendar calendar = Calendar.getInstance();
        from = getFirstDay(calendar);
        to = getLastDay(calendar);
        eNum = RuntimeParams.getLoginInfoEntity().geteNum();
        calendarView.setOnDateChangedListener(this);
        // Weeks start on Sunday, days after the current moment cannot be reached, and the calendar
        // shows a full month grid.
        calendarView.state().edit()
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .setMaximumDate(new Date())
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();
        calendarView.setTitleFormatter(new DateFormatTitleFormatter(new SimpleDateFormat("yyyy年 MM月", Locale.getDefault())));
        calendarView.setTitleAnimationOrientation(MaterialCalendarView.VERTICAL);

        lFrom = new DateTimePickDialog.OnDateTimeSelectedListener() {
            @Override
            public void onDateTimeSelected(Date date) {
                calendarView.state().edit().setMinimumDate(date).commit();
            }
        };
        lTo = new DateTimePickDialog.OnDateTimeSelectedListener() {
            @Override
            public void onDateTimeSelected(Date date) {
                calendarView.state().edit().setMaximumDate(date).commit();
            }
        };
        // Loads this month's results, then selects today so its punch list appears without a tap.
        // The fetch is asynchronous, so today's colour and status text use whatever the lists hold
        // at that moment.
        getKaoqin(from,to);
        onDateSelected(calendarView,CalendarDay.today(),true);
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // Uses the same first-then-last order as init, on one Calendar instance.
                from = getFirstDay(date.getCalendar());
                to = getLastDay(date.getCalendar());
                getKaoqin(from,to);
            }
        });
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(acty));
    }

    /**
     * 获取考勤结果表
     */
    private void getKaoqin(String from,String to) {
        // kaoqinList is replaced by the results. Each entity's yyyy-MM-dd day is parsed and
        // appended to the list for its status: 1 normal, 2 leave, 3 abnormal, 4 holiday; any other
        // status gets no ring. Null or empty content leaves the lists and decorators as they were,
        // and a failure is only logged.
        BaseHttpRequestUtilInApp.getKaoqinList(from, to, eNum, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                LogUtils.i("获取考勤结果表成功");
                ResEnv res = (ResEnv) resObj;
                if (res.getContent() != null) {
                    kaoqinList = (List<KaoqinEntity>) res.getContent();
                    if (kaoqinList.size() > 0) {
                        for (KaoqinEntity entity : kaoqinList) {
                            if (entity.getStatus().equals("1")) {
                                normalDates.add(DateTools.strToDateLong(entity.getDay(), "yyyy-MM-dd"));
                            }else if (entity.getStatus().equals("2")){
                                qingJiaDates.add(DateTools.strToDateLong(entity.getDay(), "yyyy-MM-dd"));
                            }else if (entity.getStatus().equals("3")){
                                unNormalDates.add(DateTools.strToDateLong(entity.getDay(), "yyyy-MM-dd"));
                            }else if (entity.getStatus().equals("4")){
                                holidayDates.add(DateTools.strToDateLong(entity.getDay(), "yyyy-MM-dd"));
                            }
                        }
                        // One decorator per status colour. Each holds its list by reference, so it
                        // reads the list's current contents whenever it is asked about a day.
                        calendarView.addDecorators(new RingDecorator(normalDates, Color.parseColor("#1da6f6")));
                        calendarView.addDecorators(new RingDecorator(qingJiaDates, Color.parseColor("#f6a71d")));
                        calendarView.addDecorators(new RingDecorator(unNormalDates, Color.parseColor("#e02c0a")));
                        calendarView.addDecorators(new RingDecorator(holidayDates, Color.parseColor("#00ffbc")));


                    }
                }
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                LogUtils.e("获取考勤结果表失败：" + msg);
            }
        },MonthlyCalendarActivity.this);
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // Deselection events are ignored. The lists are checked in the order normal, leave,
        // abnormal, holiday, so a date found in several lists takes the first colour. A date found
        // in none keeps the previous selection colour.
        if (!selected)
            return;
        if (normalDates.contains(date.getDate())) {
            calendarView.setSelectionColor(Color.parseColor("#1da6f6"));
        }else if (qingJiaDates.contains(date.getDate())){
            calendarView.setSelectionColor(Color.parseColor("#f6a71d"));
        }else if (unNormalDates.contains(date.getDate())){
            calendarView.setSelectionColor(Color.parseColor("#e02c0a"));
        }else if (holidayDates.contains(date.getDate())){
            calendarView.setSelectionColor(Color.parseColor("#00ffbc"));
        }

        // Both callbacks of the table query below dismiss this dialog.
        showLoadingDialog();
        boolean isToday = false;
        // Matches the selected day against the cached results by its yyyy-MM-dd string. Only an
        // entry with a non-empty description is shown; otherwise the status line is cleared.
        for (KaoqinEntity entity : kaoqinList) {
            if (entity.getDay().equals(DateTools.format(date.getDate(), "yyyy-MM-dd")) && !TextUtils.isEmpty(entity.getDesc())) {
                tvStatus.setText(entity.getDay() +":"+entity.getDesc());
                isToday = true;
                break;
            }
        }
        if (!isToday){
            tvStatus.setText("");
        }
        //获取当日打卡记录
        TableListEntity.Request req = new TableListEntity.Request();
        // Reads the user's location-table records, ordered by uptime from earliest to latest.
        req.setTableid("GPS定位表");
        req.setOrderby("ASC");
        req.setOrderfield("uptime");
        LoginInfoEntity loginInfo = RuntimeParams.getLoginInfoEntity();
        String fields;
        // The isOffline column is requested only when the login info has a non-empty isOffline
        // value. Otherwise the rows have no such column, and the entity's isOffline ends up null.
        if (loginInfo!=null && !StringUtils.isEmpty(loginInfo.getIsOffline())){
            fields = " checktype location uptime isOffline ";
        }else {
            fields = " checktype location uptime ";
        }
        req.setViewfield(fields);
        // %% becomes a literal %, so the condition is a LIKE prefix match: every uptime that
        // starts with CommonTools.Date2String of the selected day.
        String strWhereCodition = " enumber = '%s' and uptime like '%s%%' ";
        strWhereCodition = String.format(strWhereCodition, RuntimeParams.getLoginInfoEntity().geteNum(), CommonTools.Date2String(date.getDate().getTime()));
        req.setCondition(strWhereCodition);
        BaseHttpRequestUtil.queryTableList(req, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv res = (ResEnv) resObj;
                if (res.getContent() != null) {
                    TableListEntity resObjentity = (TableListEntity) res.getContent();
                    List<List<TableListEntity.Field>> lstRecords = resObjentity.getLstRecords();
                    // Any non-null record list, even an empty one, shows the RecyclerView; only a
                    // null list shows the no-data text.
                    if (lstRecords!=null) {
                        rvList.setVisibility(View.VISIBLE);
                        tvNoData.setVisibility(View.GONE);
                        List<KaoqinEntity> list = new ArrayList<KaoqinEntity>();
                        for (List<TableListEntity.Field> lstFieldRecord : lstRecords) {
                            // Each record is a list of fields. It is flattened into a map from
                            // column name to value, and empty or null records are skipped. A
                            // column missing from a record maps to null in the entity.
                            if (lstFieldRecord == null || lstFieldRecord.size() < 1)
                                continue;
                            /*将每一条记录中的每一个字段组装为map*/
                            Map<String, String> mapString = new HashMap();
                            for (TableListEntity.Field field : lstFieldRecord) {
                                mapString.put(field.getEnf(), field.getVal());
                            }
                            String location = mapString.get("location");
                            String dakaStatus = mapString.get("checktype");
                            String uptime = mapString.get("uptime");
                            String isOffline = mapString.get("isOffline");
                            String id = mapString.get("id");
                            KaoqinEntity kaoqinEntity = new KaoqinEntity();
                            // Here the day field holds the full uptime value, not a yyyy-MM-dd
                            // day.
                            kaoqinEntity.setDay(uptime);
                            kaoqinEntity.setLocation(location);
                            kaoqinEntity.setStatus(dakaStatus);
                            kaoqinEntity.setIsOffline(isOffline);
                            kaoqinEntity.setId(id);
                            list.add(kaoqinEntity);
                        }
                        // Each successful query builds a new adapter, replacing the previous day's
                        // list.
                        CheckInRecordAdapter adapter = new CheckInRecordAdapter(acty, list,true);
                        rvList.setAdapter(adapter);
                    }else {
                        rvList.setVisibility(View.GONE);
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                }
                // Runs whether or not content was present, so the dialog closes after every
                // success.
                dismissLoadingDialog();
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                showToastShort("获取失败："+msg);
                dismissLoadingDialog();
            }
        },MonthlyCalendarActivity.this);
    }
    /**
     * 获取某个日期所在月的第1天
     */
    private String getFirstDay(Calendar calendar) {
        // Adding zero months changes nothing. The calendar itself is moved to day 1 of its month
        // and left there, which getLastDay relies on.
        calendar.add(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date time = calendar.getTime();
        return DateTools.format(time,"yyyy-MM-dd");
    }

    /**
     * 获取某个日期所在月的最后1天
     */
    private String getLastDay(Calendar calendar){
        // Expects the calendar on day 1. Day 1 plus one month is day 1 of the next month, and
        // minus one day gives the last day: day 1 of a 30-day month gives day 30. Starting from
        // day 15, it would give day 14 of the next month.
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Date time = calendar.getTime();
        return DateTools.format(time,"yyyy-MM-dd");
    }
    /**
     * Decorates each calendar day whose Date equals one in the list. Equality compares the full
     * Date, so a stored date must be the same instant as the CalendarDay's date.
     */
    public class RingDecorator implements DayViewDecorator{
        private List<Date> dates;
        private int color;
        public RingDecorator(List<Date> dates,int color){
            this.dates = dates;
            this.color = color;
        }
        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return dates.contains(day.getDate());
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new ColorsRingSpan(color));
        }
    }
    /**
     * Draws an unfilled circle of 11dp radius with a 1.5dp stroke, in the given colour, behind the
     * day label. The centre is half the line's width and half its height, using integer division.
     */
    public class ColorsRingSpan implements LineBackgroundSpan{

        private int color ;

        public ColorsRingSpan(int color) {
            this.color = color;
        }

        @Override
        public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lnum) {
            // A separate Paint leaves the style and colour of the passed-in text paint unchanged.
            Paint newpaint = new Paint();
            newpaint.setAntiAlias(true);//抗锯齿


                newpaint.setStyle(Paint.Style.STROKE);//空心
                int strokeWidth = CommonTools.dip2px(acty, 1.5f);
                newpaint.setColor(color);
                newpaint.setStrokeWidth(strokeWidth);
                canvas.drawCircle((right - left) / 2, (bottom - top) / 2, CommonTools.dip2px(acty,11), newpaint);//画圆
        }
    }


}
