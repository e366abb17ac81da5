package com.lanviza.scheduling;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs tasks in order on a fixed number of daemon threads.
 */
public class SerialExecutor {
    private final ExecutorService executor;

    public SerialExecutor(int threads) {
        // Tasks run strictly one after another only when threads is 1; with more threads they may
        // overlap.
        executor = Executors.newFixedThreadPool(threads, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "lanviza-serial");
                // Daemon threads don't keep the process alive.
                t.setDaemon(true);
                return t;
            }
        });
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public void shutdown() {
        executor.shutdown();
    }
}
