package com.fenronix.handler;

import android.os.Handler;
import android.os.Looper;

import com.fenronix.handler.runable.Action;

import java.util.concurrent.CountDownLatch;

/**
 * Hops from the SDK's callback threads to the main thread through a main-Looper Handler.
 */
public class Run {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * Posts the action to the main thread and returns at once.
     */
    public static void onUiAsync(final Action action) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                action.call();
            }
        });
    }

    /**
     * Runs the action on the main thread and waits for it to finish. On the main thread it runs
     * directly.
     */
    public static void onUiSync(final Action action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.call();
            return;
        }
        final CountDownLatch latch = new CountDownLatch(1);
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    action.call();
                } finally {
                    latch.countDown();
                }
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
