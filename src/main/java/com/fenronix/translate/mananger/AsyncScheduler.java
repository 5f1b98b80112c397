package com.fenronix.translate.mananger;

/**
 * A unit of work the subtitle views hand their text to; subclasses do the work in handle.
 */
public abstract class AsyncScheduler<T> {

    public abstract void handle(T task);
}
