/*
 * Shares two process-wide executors: a cached pool that grows with demand for IO work, and one
 * thread that runs file tasks strictly in submission order.
 */
package com.sp.baselibrary;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池：网络/数据库等IO任务、文件任务
 */
public class ThreadManager {
    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private static final ExecutorService FILE = Executors.newSingleThreadExecutor();

    public static ExecutorService getIO() {
        return IO;
    }

    public static ExecutorService getFile() {
        return FILE;
    }
}
