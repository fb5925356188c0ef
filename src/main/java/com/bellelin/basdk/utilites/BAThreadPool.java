/*
 * Process-wide holder of four executors, each created lazily: a cached pool that grows as needed,
 * a fixed pool and a scheduled pool both sized to the processor count, and a single-thread
 * executor. Each add method builds its executor on first use and hands the task to it. The
 * scheduled pool is shared by periodic and one-shot delayed tasks. Shutdown methods stop a pool
 * but leave its field set, so later adds go to the closed executor and are rejected. reset clears
 * all four fields so the next add builds a fresh one.
 */
package com.bellelin.basdk.utilites;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理类 (简单封装初级)
 * 可添加任务线程
 */
public class BAThreadPool {

    /**
     * 提交并执行任务。任务启动时间无序
     */
    private ExecutorService cachedThreadPool;
    /**
     * 重用指定数目(nThreads)的线程,超过则排队等待
     */
    private ExecutorService fixedThreadPool;
    /**
     * 按照指定规律执行线程任务 例如延时，或者定时
     */
    private ScheduledExecutorService scheduledThreadPool;
    /**
     * 只能创建一个线程。
     */
    private ExecutorService singleThreadExecutor;

    /**
     * 返回一个线程池管理对象
     *
     * @return 单例线程池
     */
    public static BAThreadPool getInstance() {
        return instance;
    }

    /**
     * Created eagerly during class initialisation, so getInstance never returns null.
     */
    private static BAThreadPool instance = new BAThreadPool();

    private BAThreadPool() {
    }

    /**
     * 添加任务
     *
     * @param task 任务
     */
    public synchronized void addCachedThread(Runnable task) {
        // This method is synchronized, so concurrent first calls here cannot create two cached
        // pools.
        if (cachedThreadPool == null) {
            cachedThreadPool = Executors.newCachedThreadPool();
        }
        cachedThreadPool.execute(task);
    }

    public void addFixedThread(Runnable task) {
        if (fixedThreadPool == null) {
            // The thread count is availableProcessors at first use. On 8 cores at most 8 tasks run
            // at once and the rest wait in the queue.
            fixedThreadPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        }
        fixedThreadPool.execute(task);
    }

    /**
     * delay and period are in seconds. With delay 2 and period 5 the task starts at 2s, 7s, 12s
     * and so on until the pool is shut down.
     */
    public void addScheduleThread(Runnable task, long delay, long period) {
        if (scheduledThreadPool == null) {
            scheduledThreadPool = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors());
        }
        //延迟delay秒后执行
        scheduledThreadPool.scheduleAtFixedRate(task, delay, period, TimeUnit.SECONDS);
    }

    /**
     * Runs the task once after delay seconds on the pool that addScheduleThread also uses, so
     * shutting that pool down cancels both kinds of task.
     */
    public void addDelayedThread(Runnable task, long delay) {
        if (scheduledThreadPool == null) {
            scheduledThreadPool = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors());
        }
        //延迟delay秒后执行
        scheduledThreadPool.schedule(task, delay, TimeUnit.SECONDS);
    }

    public void addSingleThread(Runnable task) {
        if (singleThreadExecutor == null) {
            singleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        singleThreadExecutor.execute(task);
    }

    /**
     * 关闭线程池
     */
    public void shutdownCachThread() {
        if (cachedThreadPool != null && !cachedThreadPool.isShutdown()) {
            // shutdownNow interrupts running tasks and drops queued ones rather than letting them
            // finish.
            cachedThreadPool.shutdownNow();
        }
    }

    /**
     * 关闭线程池
     */
    public void shutdownFiexedThread() {
        if (fixedThreadPool != null && !fixedThreadPool.isShutdown()) {
            fixedThreadPool.shutdownNow();
        }
    }

    /**
     * 关闭线程池
     */
    public void shutdownScheduleThread() {
        if (scheduledThreadPool != null && !scheduledThreadPool.isShutdown()) {
            // This also cancels every pending periodic and delayed task on the shared scheduled
            // pool.
            scheduledThreadPool.shutdownNow();
        }
    }

    /**
     * 关闭线程池
     */
    public void shutdownSingleThread() {
        if (singleThreadExecutor != null && !singleThreadExecutor.isShutdown()) {
            singleThreadExecutor.shutdownNow();
        }
    }

    /**
     * 关闭线程池
     */
    public void shutdownAll() {
        shutdownCachThread();
        shutdownFiexedThread();
        shutdownScheduleThread();
        shutdownSingleThread();
    }

    /**
     * 重置线程池
     */
    public void reset() {
        // Fields are cleared only after shutdown, so no executor is dropped while still running.
        shutdownAll();
        cachedThreadPool = null;
        fixedThreadPool = null;
        scheduledThreadPool = null;
        singleThreadExecutor = null;
    }
}
