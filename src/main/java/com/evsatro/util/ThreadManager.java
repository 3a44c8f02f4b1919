/*
 * Lazily creates one shared fixed pool of three worker threads for background work. The getter is
 * synchronized, so concurrent first calls still create a single pool.
 */
package com.evsatro.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池
 */
public class ThreadManager {

    private static ExecutorService threadPollProxy;

    public static synchronized ExecutorService getThreadPollProxy() {
        if (threadPollProxy == null) {
            threadPollProxy = Executors.newFixedThreadPool(3);
        }
        return threadPollProxy;
    }
}
