/*
 * Keeps a running count of today's steps from the hardware step sensor and persists it, so the
 * count can be restored later the same day. onCreate registers the sensor listener on a worker
 * thread, then registers a broadcast receiver and loads today's saved total. onSensorChanged adds
 * to the shared CURRENT_SETP counter, and save() writes it out whenever the receiver sees a tick,
 * time change, shutdown or dialog-close event, plus once more in onDestroy. A chained
 * CountDownTimer can also save periodically, and sendGet is a standalone static helper for HTTP
 * GET requests.
 */
package com.bellelin.basdk.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.format.DateUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * Counts steps from the hardware step sensor into CURRENT_SETP and keeps that total in the
 * "com.temp" preferences under "step", with the time of saving under "time", so it survives a
 * service restart on the same day.
 */
public class BAStepService extends Service implements SensorEventListener
{
    public static final String URL_GET_TEMP_INFO = "[webserver]/api/Pedometer/update.html";
    public static final String URL_PARAM_FOR_TEMP = "authen=[authen]&app_id=[appid]&ssid=[ssid]&uid=[uid]&uname=[uname]&update_nums=[update]&update_type=[type]";
    /**
     * Today's step total; the sensor callback adds to it, a date-change broadcast zeroes it, and
     * initTodayData restores it at creation.
     */
    private int CURRENT_SETP;
    /**
     * Set by the first step-counter event, which serves only as the baseline and adds no steps.
     */
    private boolean hasRecord = false;
    /**
     * Cumulative step-counter reading taken as the baseline when this service first received a
     * counter event.
     */
    private int hasStepCount = 0;
    /**
     * Steps counted since the baseline as of the previous event; subtracting it from the new delta
     * gives only the steps that are new.
     */
    private int prviousStepCount = 0;
    private SensorManager sensorManager;
    private BroadcastReceiver mBatInfoReceiver;

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        // Registering the listener off the main thread means onCreate does not wait for the sensor
        // lookup. initBroadcastReceiver and initTodayData still run on the calling thread.
        new Thread(new Runnable()
        {// 在另一个线程中注册传感器监听
            public void run()
            {
                startStepDetector();
            }
        }).start();

        initBroadcastReceiver();
        initTodayData();
    }

    /**
     * Drops any earlier manager reference before fetching a new one. Listeners are added only from
     * API 19 (KitKat), the first level with the step sensors.
     */
    private void startStepDetector()
    {
        if (sensorManager != null)
        {
            sensorManager = null;
        }
        sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            addCountStepListener();
        }
    }

    private void addCountStepListener()
    {
        Sensor countSensor = sensorManager
            .getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        Sensor detectorSensor = sensorManager
            .getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        // The cumulative counter is preferred over the per-step detector. stepSensor records which
        // one was registered so onSensorChanged reads the values correctly.
        if (countSensor != null)
        {
            stepSensor = 0;

            sensorManager.registerListener(this, countSensor,
                SensorManager.SENSOR_DELAY_NORMAL);
        }
        else if (detectorSensor != null)
        {
            stepSensor = 1;
            sensorManager.registerListener(this, detectorSensor,
                SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Period of the save timer in milliseconds; static, so a value set by the receiver is used by
     * the next TimeCount that startTimeCount creates.
     */
    private static int duration = 30000;// 30秒
    private TimeCount time;

    /**
     * Which sensor is registered: 0 for TYPE_STEP_COUNTER, 1 for TYPE_STEP_DETECTOR, -1 before
     * registration. While it is -1, onSensorChanged ignores every event.
     */
    private static int stepSensor = -1;

    private void initBroadcastReceiver()
    {
        final IntentFilter filter = new IntentFilter();
        // 屏幕灭屏广播
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // 关机广播
        filter.addAction(Intent.ACTION_SHUTDOWN);
        // 屏幕亮屏广播
        filter.addAction(Intent.ACTION_SCREEN_ON);

        // 当长按电源键弹出“关机”对话或者锁屏时系统会发出这个广播
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

        // 监听日期变化
        filter.addAction(Intent.ACTION_DATE_CHANGED);

        // 监听时间变化
        filter.addAction(Intent.ACTION_TIME_CHANGED);

        // 系统时间每一分钟改变的时候发出该广播
        filter.addAction(Intent.ACTION_TIME_TICK);

        mBatInfoReceiver = new BroadcastReceiver()
        {

            @Override
            public void onReceive(Context context, Intent intent)
            {
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_ON.equals(action))
                {
                    // 亮屏时不处理
                }
                else if (Intent.ACTION_SCREEN_OFF.equals(action))
                {
                    // Screen off lengthens the save period to 60 s for timers created after this
                    // point; the one already running keeps its length.
                    duration = 1000 * 60;
                }
                else if (Intent.ACTION_USER_PRESENT.equals(action))
                {
                    save();
                    duration = 1000 * 30;
                }
                else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS
                    .equals(intent.getAction()))
                {
                    save();
                }
                else if (Intent.ACTION_SHUTDOWN.equals(intent.getAction()))
                {
                    save();
                }
                else if (Intent.ACTION_DATE_CHANGED.equals(action))
                {
                    // The date-change broadcast only zeroes the counter; nothing is saved here, so
                    // the new 0 reaches preferences at the next tick or save.
                    isNewDay();
                }
                else if (Intent.ACTION_TIME_CHANGED.equals(action))
                {
                    save();
                }
                else if (Intent.ACTION_TIME_TICK.equals(action))
                {
                    // 系统时间每一分钟改变的时候发出该广播
                    save();
                }

            }

        };
        // Unregistered in onDestroy; the receiver stays active for the whole life of the service.
        registerReceiver(mBatInfoReceiver, filter);
    }

    private void save()
    {
        // MODE_MULTI_PROCESS lets other processes reading "com.temp" see the values; commit()
        // writes synchronously before returning.
        SharedPreferences sp = this.getSharedPreferences("com.temp",
            Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("step", CURRENT_SETP);
        editor.putLong("time", System.currentTimeMillis());
        editor.commit();

        sp.getInt("step", 0);
    }

    private void initTodayData()
    {
        SharedPreferences sp = this.getSharedPreferences("com.temp",
            Context.MODE_MULTI_PROCESS);
        // 0 when nothing has been saved today.
        CURRENT_SETP = DateUtils.isToday(sp.getLong("time", 0)) ? sp.getInt("step", 0) : 0;
    }

    /**
     * Called only on ACTION_DATE_CHANGED; it resets the in-memory total and leaves saving to the
     * next save() call.
     */
    private void isNewDay()
    {
        CURRENT_SETP = 0;
    }

    /**
     * Starts one countdown of the current duration; its onFinish saves and calls back here, so the
     * timers form a chain that restarts itself.
     */
    private void startTimeCount()
    {
        time = new TimeCount(duration, 1000);
        time.start();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The receiver and sensor listener are removed before the final save, so no further event
        // can change CURRENT_SETP after it is written.
        unregisterReceiver(mBatInfoReceiver);
        if (sensorManager != null)
        {
            sensorManager.unregisterListener(this);
        }
        save();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {

    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
        // Example for case 0: events 1000, 1005 and 1008 set the baseline to 1000 and then add 5
        // and 3, because each new delta (5, 8) minus the previous delta (0, 5) gives only the new
        // steps.
        switch (stepSensor)
        {
            case 0:
                int tempStep = (int) event.values[0];
                if (!hasRecord)
                {
                    hasRecord = true;
                    hasStepCount = tempStep;
                }
                else
                {
                    int thisStepCount = tempStep - hasStepCount;
                    int thisStep = thisStepCount - prviousStepCount;
                    CURRENT_SETP += (thisStep);
                    prviousStepCount = thisStepCount;
                    Log.i("abcd", "监听到2222222步数变化" + CURRENT_SETP);
                }
                break;

            case 1:
                // The step detector reports 1.0 for each detected step, so each such event adds
                // exactly one.
                if (event.values[0] == 1.0)
                {
                    CURRENT_SETP++;
                }
                break;
        }
    }

    /**
     * One countdown with ticks every second; only onFinish acts. It saves and then starts a fresh
     * timer so that saving repeats.
     */
    class TimeCount extends CountDownTimer
    {
        public TimeCount(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish()
        {
            time.cancel();
            save();

            startTimeCount();
        }

        @Override
        public void onTick(long millisUntilFinished)
        {

        }
    }

    /**
     * Sends a GET to url + "?" + param and returns the body lines joined with no separators. If
     * any step throws, it returns whatever had been read so far, which may be "".
     */
    public static String sendGet(String url, String param)
    {
        String result = "";
        BufferedReader in = null;
        try
        {
            String urlNameString = url + "?" + param;
            URL realUrl = new URL(urlNameString);
            // 打开和URL之间的连接
            URLConnection connection = realUrl.openConnection();
            // 设置通用的请求属性
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestProperty("user-agent",
                "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
            // Only connecting is limited to 5 s; no read timeout is set, so reading the body can
            // wait indefinitely.
            connection.setConnectTimeout(5000);
            // 建立实际的连接
            connection.connect();
            // 获取所有响应头字段
            Map<String, List<String>> map = connection.getHeaderFields();
            // 遍历所有的响应头字段
            for (String key : map.keySet())
            {
                System.out.println(key + "--->" + map.get(key));
            }
            // 定义输入流来读取响应
            in = new BufferedReader(new InputStreamReader(
                connection.getInputStream()));
            String line;
            // 读取返回的内容
            while ((line = in.readLine()) != null)
            {
                result += line;
            }
        }
        catch (Exception e)
        {
            Log.i("abcd", "发送GET请求出现异常！" + e);
            e.printStackTrace();
        }
        // 使用finally块来关闭输入流
        finally
        {
            // The reader is closed even after a failed read, and an error while closing is logged
            // without replacing the result.
            try
            {
                if (in != null)
                {
                    in.close();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return result;
    }

}
