/*
 * Runs a UHF RFID tag inventory through one shared reader manager and reports every tag seen so
 * far to a listener. asyncStartReading prepares the reader and starts a Timer that polls
 * analysisData, plus one immediate poll on the handler. Each poll merges returned tags into an
 * EPC-keyed map, rebuilds tagInfoList and listEPC from it and posts a message whose handler calls
 * the listener. Both sides lock the instance, so the listener is never called while the lists are
 * being rebuilt.
 */
package com.sp.uhfg;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.pda.serialport.Tools;

import com.handheld.uhfr.UHFRManager;
import com.sp.uhfg.entity.TagInfo;
import com.sp.uhfg.util.LogUtil;
import com.sp.uhfg.util.UtilSound;
import com.uhf.api.cls.Reader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class UHFRUtils {
    static UHFRUtils uhfrUtils;
    public UHFRManager mUhfrManager;
    private static String TAG = "UHFRUtils";
    private Activity activity;
    private boolean isSelectTid = true;
    private boolean isLoopRead = true;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Keyed by EPC hex string; LinkedHashMap keeps first-sighting order, which the rebuilt lists
     * follow.
     */
    private Map<String, TagInfo> tagInfoMap = new LinkedHashMap<>();
    private Long index = 1L;
    List<TagInfo> tagInfoList = new ArrayList<>();
    List<String> listEPC = new ArrayList<>();
    KeyReceiver keyReceiver;
    OnUHFRReadListener onUHFRReadListener;
    /**
     * True between asyncStartReading and asyncStopReading; KeyReceiver uses it to pick which one
     * to call.
     */
    private boolean isStart = false;

    private UHFRUtils(Activity activity) {
        this.activity = activity;
        UtilSound.initSoundPool(activity);
        initUHFRManager();
    }

    public static UHFRUtils getInstance(Activity activity) {
        if (uhfrUtils == null) {
            synchronized (UHFRUtils.class) {
                if (uhfrUtils == null) {
                    uhfrUtils = new UHFRUtils(activity);
                }
            }
        }
        return uhfrUtils;
    }

    private void initUHFRManager() {
        mUhfrManager = UHFRManager.getInstance();
    }

    private String getHardware() {
        String hardware = "";
        if (mUhfrManager != null) {
            hardware = mUhfrManager.getHardware();
        } else {
            LogUtil.e(TAG, "设备连接失败");
            Toast.makeText(activity, "设备连接失败", Toast.LENGTH_LONG).show();
        }
        return hardware;
    }

    public boolean asyncStartReading() {
        if (mUhfrManager != null) {
            isStart = true;
            int session = mUhfrManager.getGen2session();
            // A reader already in session 3 is left untouched; any other session is set from
            // isMulti.
            if (session != 3) {
                mUhfrManager.setGen2session(isMulti);
            }
            if (isMulti) {
                mUhfrManager.asyncStartReading();
            }
            // Numbering continues after tags kept in the map: with 5 tags there, the next new tag
            // gets index 6.
            index = tagInfoMap.size() + 1L;
            startTimerTask();
            return true;
        } else {
            //模块未连接成功的情况
            LogUtil.e(TAG, "设备连接失败");
            Toast.makeText(activity, "设备初始化失败", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    public void asyncStopReading() {
        isStart = false;
        if (mUhfrManager != null) {
            mUhfrManager.asyncStopReading();
        }
        stopTimerTask();
    }

    private final int MSG_INVENROTY_TIME = 11;
    // 处理扫描结果
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Locking on the instance waits for any analysisData in progress, since that method
            // holds the same monitor.
            if (msg.what == MSG_INVENROTY_TIME) {
                synchronized (UHFRUtils.this) {
                    if (onUHFRReadListener != null)
                        onUHFRReadListener.data(tagInfoList, listEPC);
                }
            }
        }
    };

    private void startTimerTask() {
        // A cancelled Timer cannot be reused, so any old one is stopped and a new one made,
        // leaving a single poller per start.
        stopTimerTask();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                analysisData();
            }
        };
        // Timer.schedule rejects a period of zero or less, so such values fall back to 1000 ms and
        // overwrite the field; setMillisecond(0) thus polls once a second.
        if (millisecond < 1) {
            millisecond = 1000;
        }
        // The first timed poll comes 1000 ms after start, then every millisecond ms, on the
        // Timer's own thread.
        timer.schedule(timerTask, 1000, millisecond);
        // This immediate poll runs on the handler's thread, so results can show before the first
        // timer tick.
        handler.postDelayed(invenrotyThread, 0);
    }

    /**
     * 设置界面更新间隔时间间隔
     */
    private long millisecond = 1000;

    private void stopTimerTask() {
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        handler.removeCallbacks(invenrotyThread);
    }

    /**
     * 设置界面更新间隔时间间隔
     */
    public void setMillisecond(long millisecond) {
        this.millisecond = millisecond;
    }

    private Runnable invenrotyThread = new Runnable() {
        public void run() {
            analysisData();
        }
    };
    boolean isMulti = true;

    public Map<String, TagInfo> pooled6cData(Reader.TAGINFO tfs) {
        //将每个新的标签放列表中，并给它加一个索引值
        String mEpc = Tools.Bytes2HexString(tfs.EpcId, tfs.EpcId.length);
        // A repeat sighting updates the existing entry: count goes up by one, RSSI is refreshed
        // and TID is replaced only when embedded data came back; index is not advanced.
        if (tagInfoMap.containsKey(mEpc)) {
            TagInfo info = tagInfoMap.get(mEpc);
            Long cnt = info.getCount();
            cnt++;
            info.setRssi("" + tfs.RSSI);
            info.setCount(cnt);
            info.setIsShowTid(isSelectTid);
            if ((tfs.EmbededData != null) && (tfs.EmbededDatalen > 0)) {
                info.setTid(Tools.Bytes2HexString(tfs.EmbededData, tfs.EmbededDatalen));
            }
            tagInfoMap.put(mEpc, info);
        } else {//如果此ID不在列表中，则增加到列表中
            TagInfo entity = new TagInfo();
            entity.setIndex(index);
            entity.setType("6C");
            entity.setEpc(Tools.Bytes2HexString(tfs.EpcId, tfs.EpcId.length));
            entity.setCount(1L);
            entity.setIsShowTid(isSelectTid);
            if ((tfs.EmbededData != null) && (tfs.EmbededDatalen > 0)) {
                entity.setTid(Tools.Bytes2HexString(tfs.EmbededData, tfs.EmbededDatalen));
            }
            entity.setRssi("" + tfs.RSSI);
            tagInfoMap.put(mEpc, entity);
            index++;
        }
        return tagInfoMap;
    }

    private synchronized void analysisData() {
        if (mUhfrManager == null) {
            LogUtil.e(TAG, "invenrotyThread NULL");
            return;
        }
        List<Reader.TAGINFO> list = null;
        if (isMulti) {
            // Multi mode takes what async reading has buffered; single mode runs a timed inventory
            // with the value 50, reading TID too when isSelectTid is set.
            list = mUhfrManager.tagInventoryRealTime();
        } else {
            if (isSelectTid) {
                list = mUhfrManager.tagEpcTidInventoryByTimer((short) 50);
            } else {
                list = mUhfrManager.tagInventoryByTimer((short) 50);
            }
        }
//         tagInventoryRealTime指的是实时返回数据，是在异步模式下才可以使用。
//         同步模式下读取不到数据，不要使用

        if (list != null && !list.isEmpty()) {
            UtilSound.play(1, 0); //蜂鸣提示
            for (Reader.TAGINFO tfs : list) {
                Map<String, TagInfo> infoMap = pooled6cData(tfs);
                // The lists are rebuilt from the whole map after each tag, so after the loop they
                // hold every tag in the map in first-sighting order, and listEPC lines up with
                // tagInfoList.
                tagInfoList.clear();
                tagInfoList.addAll(infoMap.values());
                listEPC.clear();
                listEPC.addAll(infoMap.keySet());
            }
            handler.sendEmptyMessage(MSG_INVENROTY_TIME);
        }
    }

    public List<TagInfo> getTagInfoList() {
        return tagInfoList;
    }

    public void setTagInfoList(List<TagInfo> tagInfoList) {
        // The given list becomes the one analysisData clears and refills on the next poll.
        this.tagInfoList = tagInfoList;
    }

    public List<String> getListEPC() {
        return listEPC;
    }

    public void setListEPC(List<String> listEPC) {
        this.listEPC = listEPC;
    }

    public void setOnUHFRReadListener(OnUHFRReadListener onUHFRReadListener) {
        this.onUHFRReadListener = onUHFRReadListener;
    }

    public interface OnUHFRReadListener {
        void data(List<TagInfo> tagInfoList, List<String> listEPC);
    }

    public void unregisterReceiver() {
        if (keyReceiver != null && activity != null) {
            // Nulling the field makes a repeated call a no-op rather than unregistering twice.
            activity.unregisterReceiver(keyReceiver);
            keyReceiver = null;
        }
    }

    private void registerKeyCodeReceiver() {
        if (keyReceiver == null) {
            keyReceiver = new KeyReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.rfid.FUN_KEY");
        intentFilter.addAction("android.intent.action.FUN_KEY");
        activity.registerReceiver(keyReceiver, intentFilter);
    }

    private class KeyReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            // Reads "keyCode" first and falls back to "keycode" when that is missing or 0.
            int keyCode = intent.getIntExtra("keyCode", 0);
            LogUtil.e("keyCode = " + keyCode);
            if (keyCode == 0) {
                keyCode = intent.getIntExtra("keycode", 0);
            }
            boolean keyDown = intent.getBooleanExtra("keydown", false);

            // 按键抬起时切换读取状态
            if (!keyDown) {
                if (keyCode == 134
                        || keyCode == 133
                        || keyCode == 137) {
                    // isStart decides the direction, so each release of these keys flips reading
                    // once, while key-down events do nothing.
                    if (isStart) {
                        asyncStopReading();
                    } else {
                        asyncStartReading();
                    }
                }
            }
        }
    }
}
