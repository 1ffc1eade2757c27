/*
 * Gives the process one shared cached thread pool, created lazily on first use.
 */
package org.apache.cordova;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorsManager {
    ExecutorService mThreadPool;

    ExecutorsManager() {
        mThreadPool = Executors.newCachedThreadPool();
    }

    /**
     * Class loading on the first getInstance call builds the instance exactly once, without
     * locking.
     */
    static class SingleExecutorManager {
        static ExecutorsManager instance = new ExecutorsManager();
    }

    public static ExecutorsManager getInstance() {
        return SingleExecutorManager.instance;
    }

    public ExecutorService getThreadPool() {
        return mThreadPool;
    }
}
