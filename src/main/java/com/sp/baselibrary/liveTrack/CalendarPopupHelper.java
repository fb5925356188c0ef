/*
 * Shows a month calendar popup for picking a day of one person's location track, enabling only the
 * days the server reports as having data. Available days are cached per person and month in the
 * static baseMapDates map under the key enumX + "yyyy-MM". A month that is not cached is fetched
 * through availableDates, which stores the list and redraws the disabled-day decorator; on the
 * first open, the popup is shown only once that response arrives. A single static
 * DisabledDateDecorator is swapped out whenever the date list changes, and picking a day hands it
 * to the caller's listener and closes the popup. RingDecorator and ColorsRingSpan draw a coloured
 * circle outline behind the days that are not in a given list.
 */
package com.sp.baselibrary.liveTrack;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.style.LineBackgroundSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.lifecycle.Lifecycle;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.liveTrack.entity.LocationTrackingEntity;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.uhfg.util.LogUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CalendarPopupHelper {

    /**
     * Kept statically so the previous decorator can be removed from the calendar before a new one
     * is added.
     */
    static DisabledDateDecorator disabledDateDecorator;
    /**
     * 日期选择回调接口
     */
    public interface OnDateSelectedListener {
        void onDateSelected(CalendarDay date);
    }

    /**
     * Cache of available "yyyy-MM-dd" strings keyed by enumX followed by "yyyy-MM". It is filled
     * by availableDates and never cleared in this class.
     */
    static Map<String, List<String>> baseMapDates = new HashMap();
    /**
     * Parses from the start of the string, so trailing text such as a time is ignored: "yyyy-MM-dd
     * HH:mm" input yields "yyyy-MM". Unparseable input returns an empty string.
     */
    public static String formatDateToYearMonth(String dateStr) {
        // 定义输入格式（yyyy-MM-dd）和输出格式（yyyy-MM）
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());

        Date date = null;
        try {
            // 解析输入字符串为 Date 对象
            date = inputFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (date == null) {
            return "";
        }
        // 格式化为目标格式
        return outputFormat.format(date);
    }

    /**
     * 显示日历弹窗的核心方法
     *
     * @param activity 当前页面
     * @param anchorView 锚点View（用于定位弹窗）
     * @param locationTracking 当前人员的定位信息
     * @param listener 日期选择回调
     */
    public static void showCalendarPopup(BaseActivity activity,
                                         View anchorView,
                                         LocationTrackingEntity locationTracking,
                                         OnDateSelectedListener listener) {


        String trajectorytime = locationTracking.getTrajectorytime();

        Date toDay;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
        // Defaults to today and is replaced only when trajectorytime parses as yyyy-MM-dd.
        toDay=CalendarDay.today().getDate();
        try {
            toDay = sdf.parse(trajectorytime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String enumX = locationTracking.getEnumX();
        String baseDate="";
        try {
             // A null trajectorytime throws inside the parse, is caught here and leaves baseDate
             // empty, so no popup is shown.
             baseDate = formatDateToYearMonth(trajectorytime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (StringUtils.isEmpty(baseDate)) {
            return;
        }

        // Combines the cached days of every month for this person, so the first decorator enables
        // all days already known, not only the current month's.
        List<String> dates = new ArrayList<>();
        for (Map.Entry<String, List<String>> stringListEntry : baseMapDates.entrySet()) {
            String key = stringListEntry.getKey();
            LogUtil.e("sjjfsaf====key>>>>"+key+",,,enumX===>"+enumX);
            // Merges dates from every cached key that is enumX followed by a "yyyy-MM" month.
            if (key.startsWith(enumX) && key.length() == enumX.length() + "yyyy-MM".length()) {
                List<String> value = stringListEntry.getValue();
                if (null!=value){
                    dates.addAll(value);
                }
            }
        }
        // 初始化日历布局
        View calendarView = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_calendar, null);
        MaterialCalendarView calendar = calendarView.findViewById(R.id.calendarView);
        // 配置日历参数
        calendar.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);

        // 设置起始日期：2025年9月1日
        final Date[] startTimeDate = new Date[1];
        SimpleDateFormat startFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Fixed lower bound for selectable days; if parsing fails, the bound falls back to the
            // current moment.
            startTimeDate[0] = startFormat.parse("2025-09-01");
        } catch (ParseException e) {
            e.printStackTrace();
            startTimeDate[0] = new Date();
        }
        // 最大日期为明天
        Calendar calendarA = Calendar.getInstance();
        calendarA.add(Calendar.DAY_OF_MONTH, 1); // 设置为今天+1天
        // Upper bound is one day after now, including the current time of day.
        Date endTimeDate = calendarA.getTime();

        calendar.state().edit()
                .setMinimumDate(startTimeDate[0]) // 限定最小日期为2025年9月1日
                .setMaximumDate(endTimeDate) // 限定最大日期为结束时间
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();

        calendar.setTitleFormatter(new DateFormatTitleFormatter(new SimpleDateFormat("yyyy年 MM月", Locale.getDefault())));

        // 现代视觉优化配置
        calendar.setTitleAnimationOrientation(MaterialCalendarView.VERTICAL);
        // The calendar opens on today's month while the selected day is the track's date, which
        // can lie in another month.
        calendar.setCurrentDate(CalendarDay.today());
        calendar.setSelectedDate(toDay);

        setDisabledDateDecorator(calendar, dates);


        // The popup is created focusable, unlike the user popup in BaiduMapUtils.
        PopupWindow popup = new PopupWindow(calendarView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        calendar.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                Date time = date.getDate();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                String dateStr = sdf.format(time);

                // Uses the cached month if present; otherwise it fetches with a null popup and
                // anchor, so the response only redraws the decorator.
                if (!baseMapDates.containsKey(enumX+dateStr)) {
                    availableDates(activity,widget,enumX,dateStr,null,null);
                }else {
                    List<String> stringList = baseMapDates.get(enumX+dateStr);
                    setDisabledDateDecorator(calendar, stringList);
                }

                //可用日期不包含你需要判断的日期就显示灰色

            }
        });


        // 日期选择事件
        calendar.setOnDateChangedListener(new com.prolificinteractive.materialcalendarview.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                        // With no listener, selecting a day does nothing and the popup stays open.
                        if (listener != null && calendar.getSelectedDate() !=null) {
                            listener.onDateSelected(calendar.getSelectedDate());
                            popup.dismiss();
                        }
                    }
        });

        // 弹窗优化配置
        popup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        // If the month is not cached, the popup is shown from availableDates' onNext after the
        // data arrives; otherwise it is shown immediately.
        if (!baseMapDates.containsKey(enumX+baseDate)) {
            availableDates(activity,calendar,enumX,baseDate,popup,anchorView);
        }else {
            popup.showAsDropDown(anchorView);
        }

    }

    /**
     * A null list becomes empty, which disables every day in the calendar.
     */
    private static void setDisabledDateDecorator(MaterialCalendarView calendar, List<String> dates) {
        if (null==dates) {
            dates=new ArrayList<>();
        }
        if (null!=disabledDateDecorator) {
            calendar.removeDecorator(disabledDateDecorator);
            disabledDateDecorator=null;
        }
        disabledDateDecorator = new DisabledDateDecorator(dates);
        calendar.addDecorator(disabledDateDecorator);

    }

    /**
     * 禁用日期装饰器
     */
    private static class DisabledDateDecorator implements DayViewDecorator {
        private final List<String> dates;

        DisabledDateDecorator(List<String> dates) {
            this.dates = dates==null?new ArrayList<>():dates;
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // 格式化日期为 yyyy-MM-dd
            String dateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.getDate());
            // 检查此日期是否在 dates 中，如果不在则需要应用装饰器
            for (String disabledDate : this.dates) {
                if (dateStr.equals(disabledDate)) {
                    return false; // 匹配时不应用装饰器
                }
            }
            return true; // 不匹配则应用装饰器（禁用）
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.setDaysDisabled(true);
        }
    }
    /**
     * 高亮日期装饰器
     */
   public static class RingDecorator implements DayViewDecorator {

        private List<String> dates;

        public RingDecorator(List<String> dates,int color) {
            this.dates = dates;
            this.color=color;
        }

        private int color;
        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // 格式化日期为 yyyy-MM-dd
            String dateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.getDate());
            // 检查此日期是否在 dates 中，如果不在则需要应用装饰器
            for (String disabledDate : dates) {
                if (dateStr.equals(disabledDate)) {
                    return false; // 匹配时不应用装饰器
                }
            }
            return true; // 不匹配则应用装饰器（画环）
        }


        @Override
       public void decorate(DayViewFacade view) {
            // Adds a ColorsRingSpan with the colour given to the constructor.
            view.addSpan(new ColorsRingSpan(color));
       }
   }




/**
 * Draws an outline circle of radius 11dp and stroke 1.5dp centred at ((right-left)/2,
 * (bottom-top)/2) using integer division; for example, bounds 0..44 by 0..44 centre it at (22,22).
 */
public static class ColorsRingSpan implements LineBackgroundSpan {
    private int color;

    public ColorsRingSpan(int color) {
        this.color = color;
    }
    @Override
    public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence charSequence, int start, int end, int lineNum) {
        // A new Paint is built on every draw call.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        int strokeWidth = CommonTools.dip2px(RuntimeParams.getAppContext(), 1.5f);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth); // 根据 dpi 计算环形宽度
        c.drawCircle((right-left)/2, (bottom-top)/2, CommonTools.dip2px(RuntimeParams.getAppContext(), 11), paint);
    }
}

    /**
     * Fetches the available days for one person and month, and ties the subscription to the
     * activity's ON_DESTROY.
     */
    private static void availableDates(BaseActivity activity, MaterialCalendarView calendar,String enumX,String baseDateStr,
                                       PopupWindow popup,View anchorView) {

        activity.showLoadingDialog();
        BaseHttpRequsetUtisV3.availableDates(enumX,baseDateStr)
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<List<String>>>() {

                               @Override
                               public void onNext(ResEnv<List<String>> stringResGroupEntity) {
                                   // A null content is stored as an empty list, so a month with no
                                   // data is still cached and is not fetched again.
                                   List<String> stringList = stringResGroupEntity.getContent();
                                   if (null==stringList) {
                                       stringList=new ArrayList<>();
                                   }
                                   baseMapDates.put(enumX+baseDateStr,stringList);
                                   // Passes the raw content; setDisabledDateDecorator turns null
                                   // into an empty list itself.
                                   setDisabledDateDecorator(calendar, stringResGroupEntity.getContent());

                                   // Only the first-open path passes a popup and anchor; month
                                   // changes pass null and show nothing.
                                   if (null!=popup&&null!=anchorView) {
                                       popup.showAsDropDown(anchorView);
                                   }

                               }


                               @Override
                               protected boolean handleError(AppException exception) {

                                   return super.handleError(exception);
                               }

                               @Override
                               protected void onFinish() {
                                   super.onFinish();
                                   // The loading dialog opened at the start is closed in onFinish.
                                   activity.dismissLoadingDialog();
                               }
                           }
                );
    }
}
