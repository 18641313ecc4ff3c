// Plain stand-in for the gensee live SDK's thread pool (a streaming service's utils).
package com.gensee.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static ExecutorService getExecutorService() {
        return executor;
    }
}
