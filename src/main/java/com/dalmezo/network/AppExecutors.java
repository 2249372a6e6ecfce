/*
 * Runs network tasks on one shared pool of three threads; further tasks wait in the pool's queue
 * until a thread is free.
 */
package com.dalmezo.network;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 网络线程池
 */
public class AppExecutors {
    private static final Executor networkIO = Executors.newFixedThreadPool(3);

    public static void runNetworkIO(Runnable runnable) {
        networkIO.execute(runnable);
    }
}
