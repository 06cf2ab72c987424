package com.ab.ads.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's background threads (network and file work). */
public final class AdExecutor {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private AdExecutor() {
    }

    public static void execute(Runnable task) {
        POOL.execute(task);
    }
}
