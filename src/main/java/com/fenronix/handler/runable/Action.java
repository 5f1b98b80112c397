package com.fenronix.handler.runable;

/**
 * A piece of work handed to {@link com.fenronix.handler.Run} to run on the main thread.
 */
public interface Action {
    void call();
}
