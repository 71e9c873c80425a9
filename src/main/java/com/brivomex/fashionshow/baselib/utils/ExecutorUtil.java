/*
 * Shares one cached thread pool across the app through a singleton. The pool creates threads on
 * demand and reuses idle ones, and nothing here ever shuts it down.
 */
package com.brivomex.fashionshow.baselib.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorUtil {

    private static final ExecutorUtil INSTANCE = new ExecutorUtil();
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    public static ExecutorUtil getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutor() {
        return mExecutor;
    }
}
