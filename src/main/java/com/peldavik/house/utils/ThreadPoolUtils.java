/*
 * Hands out two lazily created executors that every caller shares: one single-thread executor and
 * one fixed pool of POOL_SIZE threads. It also reads the device heap class when the class loads,
 * to work out a byte budget.
 */
package com.peldavik.house.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.peldavik.base.util.AppContext;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtils {
    /**
     * 最大线程执行数
     */
    private static final int POOL_SIZE = 3;
    /**
     * Read once, when the class first loads, through the shared app context; AppContext must
     * already hold a context by then. getMemoryClass reports megabytes.
     */
    final static private int memoryClass = ((ActivityManager) AppContext.getContext().getSystemService(
            Context.ACTIVITY_SERVICE)).getMemoryClass();
    /**
     * 缓存的空间
     */
    final static private int cacheSizeBytes = 1024 * 1024 * memoryClass;

    private static ExecutorService singleThreadExecutor;

    private static ExecutorService fixedThreadPool;

    /**
     * Synchronized, so concurrent first calls still create only one executor; every later call
     * returns that same instance.
     */
    static public synchronized ExecutorService getSingleThreadExecutor() {
        if (singleThreadExecutor == null) {
            singleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        return singleThreadExecutor;
    }

    static public synchronized ExecutorService getFixedThreadPool() {
        if (fixedThreadPool == null) {
            fixedThreadPool = Executors.newFixedThreadPool(POOL_SIZE);
        }
        return fixedThreadPool;
    }

    /**
     * One eighth of the heap class in bytes. For example, a memoryClass of 256 gives 268435456
     * bytes and a cacheSize of 33554432.
     */
    final static private int cacheSize = cacheSizeBytes / 8;
}
