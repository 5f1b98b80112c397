package com.ralnoren.khbxs.model;

import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.bean.common.ServerListBean;
import com.ralnoren.khbxs.presenter.CommonInterface;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Server lists and the version file. Like the other models, each request runs on the io
 * scheduler and reports to its callback on the main thread; a failure arrives as its text.
 */
public class CommonModel {

    static <T> void request(Observable<T> observable, final CommonInterface<T> callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                        callback.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        callback.onError(e.toString());
                    }

                    @Override
                    public void onNext(T t) {
                        callback.onNext(t);
                    }
                });
    }

    public void getServerList(String token, CommonInterface<ServerListBean> callback) {
        request(ApiManager.getApiService().getServerList(token), callback);
    }

    public void getSeedingServerList(String token, CommonInterface<ServerListBean> callback) {
        request(ApiManager.getApiService().getSeddingServerList(token), callback);
    }

    public void getVideoServerList(CommonInterface<ServerListBean> callback) {
        request(ApiManager.getApiService().getVideoServerList(), callback);
    }

    /**
     * The version file is streamed, so it is read into memory here, off the main thread.
     */
    public void getCheckVersion(String token, CommonInterface<ResponseBody> callback) {
        request(ApiManager.getApiService().getCheckVersion(token)
                .map(body -> {
                    try {
                        return ResponseBody.create(body.contentType(), body.bytes());
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(e);
                    }
                }), callback);
    }
}
