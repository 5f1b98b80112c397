// Stand-in for the native meeting SDK: the single thread its callbacks arrive on.
package com.fenronix.jni;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Runs every SDK callback, in order, on one thread that is not the caller's. */
final class Dispatcher {

    private static final ExecutorService EXEC = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "meeting-sdk-callbacks");
        t.setDaemon(true);
        return t;
    });
    private static final AtomicInteger PENDING = new AtomicInteger();
    private static volatile Throwable failure;

    private Dispatcher() {
    }

    static void post(Runnable r) {
        PENDING.incrementAndGet();
        EXEC.execute(() -> {
            try {
                r.run();
            } catch (Throwable t) {
                failure = t;
                t.printStackTrace();
            } finally {
                PENDING.decrementAndGet();
            }
        });
    }

    /** Waits until no callback is queued or running, calling whileWaiting in between. */
    static void flush(Runnable whileWaiting, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // done only when nothing is pending, also after the waiting work ran (it may send new requests)
            if (whileWaiting != null) whileWaiting.run();
            if (PENDING.get() == 0) {
                if (whileWaiting != null) whileWaiting.run();
                if (PENDING.get() == 0) break;
            }
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("SDK callbacks still running after " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        Throwable t = failure;
        failure = null;
        if (t != null) throw new IllegalStateException("an SDK callback threw", t);
    }
}
