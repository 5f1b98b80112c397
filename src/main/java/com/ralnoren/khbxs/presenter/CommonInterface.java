package com.ralnoren.khbxs.presenter;

/**
 * How a model hands a request's result to its presenter.
 */
public interface CommonInterface<T> {
    void onNext(T t);

    void onError(String msg);

    default void onCompleted() {
    }
}
