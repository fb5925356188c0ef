/*
 * Date and time helpers built on SimpleDateFormat and Calendar, plus two ways to read network
 * time. Most methods create a fresh formatter or calendar per call and go through format(Date,
 * String) or parse(String, String), which return an empty string or null instead of throwing. The
 * one-argument forms use getDatePattern, which reads the mutable FORMAT_LONG field, so assigning
 * that field changes their pattern everywhere. getNtpTrustedTime reaches a platform time class by
 * reflection and caches its instance in a static field, and getCurrentTimeFromWeb reads the Date
 * header of an HTTP reply.
 */
package com.sp.appplatform.tools;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.netv3.utils.StringUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 *
 */
public class DateTools {

    /**
     * 支持完整格式和短时间格式(到分钟)的字符串型时间转换成Date格式的公用函数
     * @param p_time 输入的字符串型时间
     * @param p_pattern Date格式化说明
     * @return Date类型的时间
     */
    public static Date getDate2Second(String p_time, String p_pattern) {
        // The calendar starts at the current time, so an empty p_time or a string that does not
        // match p_pattern returns now rather than failing.
        Calendar calendar = Calendar.getInstance();
        if (!p_time.equals("")) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(p_pattern);
                calendar.setTime(format.parse(p_time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return calendar.getTime();
    }

    /**
     * Not final: getDatePattern returns this field, so format(Date), parse(String), getYear,
     * countDays(String) and the default pattern of isToday all follow any assignment to it.
     */
    public static String FORMAT_LONG = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_DATE = "yyyy-MM-dd";
    public static final String FORMAT_DATE_WITH_DOT = "yyyy.MM.dd";
    public static final String FORMAT_NO_YEAR__DATE = "MM-dd";

    /**
     * FORMAT_SHORT, FORMAT_FULL and the Chinese patterns are also mutable statics; getTimeString
     * reads FORMAT_FULL at each call.
     */
    public static String FORMAT_SHORT = "yyyy-MM-dd";
    public static String FORMAT_FULL = "yyyy-MM-dd HH:mm:ss.S";
    public static String FORMAT_SHORT_CN = "yyyy年MM月dd日";
    public static String FORMAT_SHORT_NO_YEAR_CN = "MM月dd日";


    public static final String FORMAT_TIME="HH:mm:ss";
    public static final String FORMAT_TIME_SHORT="HH:mm";
    public static final String FORMAT_TIME_SHORT_2="HH";

    public static final String FORMAT_YEAR="yyyy";

    public static String FORMAT_LONG_CN = "yyyy年MM月dd日  HH时mm分ss秒";
    public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_DATE_TIME_SHORT = "yyyy-MM-dd HH";

    public static String FORMAT_FULL_CN = "yyyy年MM月dd日  HH时mm分ss秒SSS毫秒";

    public static final String FORMAT_YEAR_MONTH = "yyyy-MM";

    public static final String FORMAT_YEAR_MONTH_CN = "yyyy年MM月";


    public static String getDatePattern() {
        return FORMAT_LONG;
    }

    public static String getNow() {
        return format(new Date());
    }

    public static String getNow(String pattern) {
        return format(new Date(), pattern);
    }

    /**
     * 根据预设格式返回字符串
     *
     * @param date
     *            Date 日期
     * @return String yyyy-MM-dd HH:mm:ss
     */
    public static String format(Date date) {
        return format(date, getDatePattern());
    }

    /**
     * 字符串转换为日期
     * @param strDate
     * @param pattern
     * @return
     */

    public static Date strToDateLong(String strDate, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        ParsePosition pos = new ParsePosition(0);
        // This overload does not throw: it returns null when the text does not match, and text
        // after a matching prefix is ignored.
        return formatter.parse(strDate, pos);
    }

    /**
     * 日期转换为日期字符串
     * @param date
     * @param pattern
     * @return
     */
    public static String format(Date date, String pattern) {
        // A null date gives an empty string rather than an exception.
        return date != null ? new SimpleDateFormat(pattern).format(date) : "";
    }

    /**
     * 把符合日期格式的字符串转换为日期类型
     * @param strDate
     * @return
     */
    public static Date parse(String strDate) {
        return parse(strDate, getDatePattern());
    }

    public static Date parse(String strDate, String pattern) {
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        Date rTime = null;
        try {
            // rTime stays null when the text does not match the pattern, so null is the failure
            // result.
            rTime = df.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return rTime;
    }

    /**
     * 在日期上增加数个整月
     *
     * @param date
     *            d 日期
     * @param n
     *            int 要增加的月数
     * @return Date d
     */
    public static Date addMonth(Date date, int n) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.add clamps the day, so adding 1 month to day 31 lands on day 30 when the next
        // month has 30 days; a negative n goes back.
        cal.add(Calendar.MONTH, n);
        return cal.getTime();
    }

    /**
     * 在日期上增加天数
     * @param date
     * @param no
     * @return
     */
    public static Date addDay(Date date, int no) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Overflow carries into month and year: adding 3 days to day 30 of a 31-day month gives
        // day 2 of the next month; negative values subtract.
        cal.add(Calendar.DAY_OF_MONTH, no);
        return cal.getTime();
    }

    /**
     * 得到格式化后的精确时间
     *
     * @return String
     */
    public static String getTimeString() {
        // S is the millisecond field without padding, so 5 ms prints as 5 and 250 ms as 250.
        SimpleDateFormat f = new SimpleDateFormat(FORMAT_FULL);
        Calendar c = Calendar.getInstance();
        return f.format(c.getTime());
    }

    /**
     * 根据传入日期带出时间
     *
     * @param date
     *            Date
     * @return String
     */
    public static String getHourString(Date date) {
        // Hour of day from 00 to 23 in the default time zone.
        SimpleDateFormat cc = new SimpleDateFormat("HH");
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return cc.format(c.getTime());
    }

    /**
     * 根据传入时间 抽取出年份
     *
     * @param date
     * @return
     */
    public static String getYear(Date date) {
        String strDate = format(date);
        // The first four characters of the FORMAT_LONG text, which are the year as long as that
        // pattern starts with yyyy.
        return strDate.substring(0, 4);
    }

    /**
     * 传入当期日期，然后与当前系统日期比较（结果为：当前系统日期-传入的日期）
     *
     * @param createdate
     * @return
     */
    public static int countDays(String createdate) {
        // The result is positive when createdate lies in the past and negative when it lies in the
        // future.
        long t = Calendar.getInstance().getTime().getTime();
        Calendar c = Calendar.getInstance();

        c.setTime(parse(createdate));
        long t1 = c.getTime().getTime();
        // Milliseconds drop to whole seconds, the difference is cast to int, then divided by 3600
        // and 24 with truncation: a 36-hour gap gives 129600 s, then 36 h, then 1 day. The int
        // cast limits this to spans under about 68 years.
        return (int) (t / 1000 - t1 / 1000) / 3600 / 24;
    }

    public static int countDays(String createdate, String pattern) {
        long t = Calendar.getInstance().getTime().getTime();
        Calendar c = Calendar.getInstance();

        // Same arithmetic as the one-argument form, but with the caller's pattern instead of
        // FORMAT_LONG.
        c.setTime(parse(createdate, pattern));
        long t1 = c.getTime().getTime();
        return (int) (t / 1000 - t1 / 1000) / 3600 / 24;
    }


    /**
     * 从yyyy-MM-dd格式的字符串获取月份
     * @param strDate
     * @return 返回月份
     */
    public static int getMonthFromDate(String strDate){
        int month=-1;
        SimpleDateFormat f = new SimpleDateFormat(FORMAT_DATE);
        try {
            // Date.getMonth is zero-based, hence the +1; month stays -1 when the text does not
            // parse.
            month = f.parse(strDate).getMonth()+1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return month;
    }

    /**
     * 从yyyy-MM-dd格式的字符串获取日
     * @param strDate
     * @return 返回"日"
     */
    public static int getDayFromDate(String strDate){
        int day=-1;
        try {
            SimpleDateFormat f = new SimpleDateFormat(FORMAT_DATE);
            Calendar calendar=Calendar.getInstance();
            calendar.setTime(f.parse(strDate));
            // Any exception, not only a parse failure, leaves day at -1 and prints the input.
            day= calendar.get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>"+strDate);
            e.printStackTrace();
        }
        return day;
    }

    //获取指定月份的第一天
    public static String getFirstDayOfMonth(int year,int month){
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATE);
        Calendar cale = Calendar.getInstance();
        cale.set(Calendar.YEAR, year);//设置年
        // month is the zero-based Calendar.MONTH value, so 0 is January and 11 is December; the
        // time of day stays current but only the date is formatted.
        cale.set(Calendar.MONTH, month);//设置月
        // Adding zero months leaves the fields as set.
        cale.add(Calendar.MONTH, 0);
        cale.set(Calendar.DAY_OF_MONTH,1);//设置为1号,当前日期既为本月第一天
        return format.format(cale.getTime());
    }

    //获取指定月份的最后一天
    public static String getLastDayOfMonth(int year,int month){
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATE);
        Calendar ca = Calendar.getInstance();
        ca.set(Calendar.YEAR, year);//设置年
        // The day is set to 1 before the month so today's day of month cannot overflow a shorter
        // target month; with day 31 and a 30-day target, the date would otherwise roll into the
        // following month before the maximum is read.
        ca.set(Calendar.DAY_OF_MONTH, 1);
        ca.set(Calendar.MONTH, month);//设置月
        // getActualMaximum resolves the month's real length, 28 or 29 for February depending on
        // the year; month is zero-based here too.
        ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format.format(ca.getTime());
    }

    //根据传入的日期返回时间
    public static String getTime(String strDate){
        Calendar cc = Calendar.getInstance();
        // Expects yyyy-MM-dd HH:mm:ss; through getDate2Second, an empty or non-matching string
        // yields the current time of day.
        cc.setTime(getDate2Second(strDate,DateTools.FORMAT_DATE_TIME));
        SimpleDateFormat c = new SimpleDateFormat(DateTools.FORMAT_TIME);
        return c.format(cc.getTime());
    }

    /**
     * 计算两天之间的天数差
     *
     * @param early
     * @param late
     * @return
     */
    public static int getDateBetween2Days(Calendar early, Calendar late) {
        // Only dates in the same year and month are compared; any other pair, a late day before
        // the early day, or a gap over two days gives -1, so 0, 1 and 2 are the only other
        // results.
        if (early.get(Calendar.YEAR) != late.get(Calendar.YEAR)) return -1;
        if (early.get(Calendar.MONTH) != late.get(Calendar.MONTH)) return -1;
        if (late.get(Calendar.DAY_OF_MONTH) == early.get(Calendar.DAY_OF_MONTH)) return 0;
        if (late.get(Calendar.DAY_OF_MONTH) - early.get(Calendar.DAY_OF_MONTH) == 1)
            return 1;
        if (late.get(Calendar.DAY_OF_MONTH) - early.get(Calendar.DAY_OF_MONTH) == 2)
            return 2;

        return -1;
    }

    //--------------分割线---------------------网络时间--------------------------------------------------

    private static Object ntpTrustedTimeInstance;

    /**
     * 获取NTP主机时间
     * @param context
     * @return
     */
    public static long getNtpTrustedTime(final Context context) {
        try {
            // If the class or any of its methods is missing, the exception is logged and -1 is
            // returned.
            Class<?> ntpTrustedTimeClass = Class.forName("android.util.NtpTrustedTime");
            if (ntpTrustedTimeInstance == null) {
                Object trustedTimeInstance = new Object();
                Method getInstanceMethod = ntpTrustedTimeClass
                        .getMethod("getInstance", Context.class);
                // getInstance is static, so the receiver object passed to invoke is ignored.
                ntpTrustedTimeInstance = getInstanceMethod.invoke(trustedTimeInstance,
                        context);
            }
            Method forceRefreshMethod = ntpTrustedTimeClass.getMethod("forceRefresh");
            // After a successful refresh the freshly cached NTP time is returned; otherwise the
            // result is the instance's currentTimeMillis value.
            boolean didRefresh = (Boolean) forceRefreshMethod.invoke(ntpTrustedTimeInstance);
            if (didRefresh) {
                Method getCachedNtpTimeMethod = ntpTrustedTimeClass.getMethod("getCachedNtpTime");
                long ntpTrustedTime = (Long) getCachedNtpTimeMethod.invoke(ntpTrustedTimeInstance);
                LogUtils.i("NTP最新时间：" + new Date(ntpTrustedTime).toLocaleString());
                return ntpTrustedTime;
            } else {
                Method currentTimeMillisMethod = ntpTrustedTimeClass.getMethod("currentTimeMillis");
                long cachedTime = (Long) currentTimeMillisMethod.invoke(ntpTrustedTimeInstance);
                LogUtils.i("NTP缓存时间：" + new Date(cachedTime).toLocaleString());
                return cachedTime;
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return -1;
    }

    /**
     * 从网站响应头获取网络时间
     * @param fromWhere
     * @return
     */
    static public Calendar getCurrentTimeFromWeb(int fromWhere){

        Calendar cal=null;
        URL ntu=null;
        // Values 1 to 3 choose one of three fixed hosts; URL parsing is each case's only failure,
        // and it returns null.
        switch(fromWhere){
            case 1:
                try {
                    ntu = new URL("http://www.baidu.com");
                } catch (MalformedURLException e) {
                    LogUtils.e("时间获取失败",e);
                    return cal;
                }
                break;
            case 2:
                try {
                    ntu = new URL("http://www.ntsc.ac.cn");
                } catch (MalformedURLException e) {
                    LogUtils.e("时间获取失败",e);
                    return cal;
                }
                break;
            case 3:
                try {
                    ntu = new URL("http://www.bjtime.cn");
                } catch (MalformedURLException e) {
                    LogUtils.e("时间获取失败",e);
                    return cal;
                }
                break;
        }

        try {
            // Reconnects until the Date header, formatted in the default zone, differs from this
            // fixed text; a reply without a Date header returns null, and an IOException ends the
            // loop and returns the last value of cal, or null.
            while(true){
                URLConnection uc=ntu.openConnection();
                uc.connect();
                long ld=uc.getDate();
                // The connection is closed right after reading the header, so each loop pass opens
                // a new one.
                if(uc instanceof HttpURLConnection){
                    ((HttpURLConnection) uc).disconnect();
                }
                if(ld==0){
                    LogUtils.e("时间获取失败");
                    return null;
                }
                cal = Calendar.getInstance();
                cal.setTimeInMillis(ld);
                // Formatting uses the default zone, so whether this text matches depends on the
                // device's time zone.
                String t = format(cal.getTime(), FORMAT_DATE_TIME);
                if(!t.equals("1970-01-01 08:00:00")){
                    return cal;
                }

            }
        } catch (MalformedURLException e) {
            LogUtils.e("时间获取失败",e);
        } catch (IOException e) {
            LogUtils.e("时间获取失败",e);
        }
        return cal;
    }

    //注意：这个方法只能判断小时和分钟
    public static boolean isCurrentInTimeScope(int startMinute, int endMinute) {
        boolean result = false;

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Minutes since midnight: 09:30 gives 570, so a scope of 540 to 600 includes it.
        int nowMinute=hour*60+minute;

        // Both ends are inclusive; a scope whose start is after its end, such as one spanning
        // midnight, never matches.
        if(nowMinute>=startMinute && nowMinute<=endMinute){
            result=true;

        }
        return result;
    }
    /**
     * 判断日期格式字符串是否为今天
     *
     * @return boolean
     */
    public static boolean isToday(String format, String strDate) {
        String tempFormat = FORMAT_LONG;

        // A null or empty format falls back to FORMAT_LONG.
        if (!StringUtils.isEmpty(format)) {
            tempFormat = format;
        }

        boolean result = false;

        try {
            SimpleDateFormat f = new SimpleDateFormat(tempFormat, Locale.getDefault());
            Date date = f.parse(strDate);
            Calendar calNow = Calendar.getInstance();
            Calendar calData = Calendar.getInstance();
            calData.setTime(date);

            // Year, month and day are compared in the default time zone and the time part is
            // ignored; text that does not parse gives false.
            if ((calNow.get(Calendar.YEAR) == calData.get(Calendar.YEAR)) &&
                    (calNow.get(Calendar.MONTH) == calData.get(Calendar.MONTH)) &&
                    (calNow.get(Calendar.DAY_OF_MONTH) == calData.get(Calendar.DAY_OF_MONTH))) {
                result = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }
}
