/*
 * Tracks sent requests by their command order number and times them out. A single scheduled thread
 * scans the tracked requests every second. It discards those that were answered, failed to send or
 * still hold the default status. Requests pending 20 seconds or more are offered to the registered
 * processors and then removed. Incoming responses mark the matching request as answered, update
 * lastCmdTime and pass through the processors in the order they were added.
 */
package com.bellelin.basdk.manager;

import android.text.format.DateUtils;

import com.bellelin.basdk.cmd.BABaseCommand;
import com.bellelin.basdk.cmd.request.BARequest;
import com.bellelin.basdk.cmd.response.BAResponse;
import com.bellelin.basdk.data.BACheckData;
import com.bellelin.basdk.interfaces.BICmdProcess;
import com.bellelin.basdk.interfaces.BIEventListener;
import com.bellelin.basdk.interfaces.BIServiceListener;
import com.bellelin.basdk.utilites.BALogger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 命令处理
 */
public class BACmdManager extends BABaseManager implements BIEventListener, BICmdProcess, BALoginManager.LastCmdTimeGetter {
    public static final String TAG = "BACmdManager";
    /**
     * Pending requests keyed by command order. Adding a request with an order already present
     * replaces the earlier entry. The concurrent map is read and changed both by the scan thread
     * and by callers.
     */
    private Map<Integer, BACheckData> requestMap = new ConcurrentHashMap<>();
    /**
     * Processors are tried in the order they were added. The first one that returns true ends the
     * chain.
     */
    private LinkedList<BICmdProcess> processes = new LinkedList<>();
    private ScheduledExecutorService checkThread;
    /**
     * Offers a timed-out request to each processor in turn. An exception from one processor is
     * logged, and the next one is tried.
     */
    private DataOutTimeListener outTime = new DataOutTimeListener() {
        @Override
        public void onOutTime(BACheckData data) {
            if (!(data instanceof BARequest)) {
                return;
            }
            BARequest request = (BARequest) data;
            for (BICmdProcess process : processes) {
                try {
                    if (process.process(request)) {
                        return;
                    }
                } catch (Exception e) {
                    BALogger.e(request.toString(), e);
                }
            }
        }
    };
    /**
     * Wall-clock time of the last non-request command received, exposed through getLastCmdTime.
     */
    private long lastCmdTime;
    private Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            if (requestMap.size() == 0) {
                return;
            }

            // The scan walks a copy, so entries removed from requestMap during the loop do not
            // disturb the iteration.
            Map<Integer, BACheckData> requestCache = new HashMap<>();
            requestCache.putAll(requestMap);
            for (BACheckData data : requestCache.values()) {
                long now = System.currentTimeMillis();
                if (!(data instanceof BARequest)) {
                    return;
                }
                BARequest request = (BARequest) data;
                // These statuses need no timeout, so they are dropped without calling onOutTime.
                if (request.getStatus() == BARequest.CMD_RESPOSED
                        || request.getStatus() == BARequest.CMD_SENDFAILED
                        || request.getStatus() == BARequest.CMD_DEFAULT) {
                    requestMap.remove(request.getCmdOrder());
                    continue;
                }
                // Example: a request stamped at 10,000 ms is skipped at 29,999 ms and timed out on
                // the first tick at or after 30,000 ms.
                if (now - data.getTime() < DateUtils.SECOND_IN_MILLIS * 20) {
                    continue;
                }
                outTime.onOutTime(data);
                requestMap.remove(request.getCmdOrder());
            }
        }
    };

    public BACmdManager(BIServiceListener serviceListener) {
        super(serviceListener, null);
        checkThread = Executors.newScheduledThreadPool(1);
        // The first scan runs at once, then once every second.
        checkThread.scheduleAtFixedRate(checkRunnable, 0, 1, TimeUnit.SECONDS);
        //第一个参数表示任务，第二个参数表示第一次执行的延时时间，第三个参数表示每次执行任务的间隔时间,第四个参数为间隔时间的单位
    }

    public void reset() {
        requestMap.clear();
    }

    public void exit() {
        reset();
        checkThread.shutdownNow(); //立即结束线程池，不等待当前任务执行结束
        checkThread = null;
    }

    /**
     * Duplicates are detected with equals, so a processor sits in the chain at most once.
     */
    public void addResponse(BICmdProcess process) {
        if (processes.contains(process)) {
            return;
        }
        processes.addLast(process);
    }

    public void addRequest(BARequest request) {
        // This timestamp starts the 20-second timeout window checked by the scan.
        request.setTime(System.currentTimeMillis());
        requestMap.put(request.getCmdOrder(), request);
    }

    public void removeRequest(int cmdOrder) {
        requestMap.remove(cmdOrder);
    }

    @Override
    public void onCmdSendFailed(BARequest request) {
        if (request == null) {
            return;
        }
        // Only requests still tracked are updated. Unknown orders are ignored.
        BARequest _request = (BARequest) requestMap.get(request.getCmdOrder());
        if (_request != null) {
            _request.setStatus(BARequest.CMD_SENDFAILED);
        }
    }

    @Override
    public void onCmdSendOK(BARequest request) {
        if (request == null) {
            return;
        }
        // CMD_SENDOK is not a removable status, so the request stays pending until it is answered
        // or times out.
        BARequest _request = (BARequest) requestMap.get(request.getCmdOrder());
        if (_request != null) {
            _request.setStatus(BARequest.CMD_SENDOK);
        }
    }

    @Override
    public boolean process(BABaseCommand cmd) {
        // Requests are turned away so that only responses reach the processors.
        if (cmd == null || BARequest.class.isInstance(cmd)) {
            return false;
        }

        // The time is stamped before matching, so a response with no pending request still updates
        // lastCmdTime.
        lastCmdTime = System.currentTimeMillis();
        BAResponse response = (BAResponse) cmd;
        // Marking the request answered lets the next scan remove it without a timeout callback.
        BARequest cache = (BARequest) requestMap.get(response.getCmdOrder());
        if (cache != null) {
            cache.setStatus(BARequest.CMD_RESPOSED);
        }

        for (BICmdProcess process : processes) {
            try {
                if (process.process(response)) {
                    return true;
                }
            } catch (Exception e) {
                BALogger.e(response.toString(), e);
            }
        }
        // Returns true even when no processor claimed the response.
        return true;
    }

    @Override
    public long getLastCmdTime() {
        return lastCmdTime;
    }

    public interface DataOutTimeListener {
        void onOutTime(BACheckData data);
    }
}
