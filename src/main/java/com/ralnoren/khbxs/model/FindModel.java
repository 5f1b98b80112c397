/*
 * Fetches the featured banner, the featured details and the ad list through ApiManager and passes
 * each result to its presenter callback. Each request runs on the RxJava IO scheduler and reports
 * on the Android main thread, and responses reach onNext without any status check.
 */
package com.ralnoren.khbxs.model;

import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.bean.find.FeaturedBannerBean;
import com.ralnoren.khbxs.bean.find.FeaturedDetailsBean;
import com.ralnoren.khbxs.bean.find.GetAdListBean;
import com.ralnoren.khbxs.presenter.FindPresenter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindModel {
    FindPresenter.GetFeaturedBannerInterface mGetFeaturedBannerInterface;
    FindPresenter.GetFeaturedDetailsInterface mGetFeaturedDetailsInterface;
    FindPresenter.GetAdListInterface mGetAdListInterface;

    /**
     * Stores the three callbacks with no null check; each is called directly, so a null one fails
     * only when its method's result arrives.
     */
    public FindModel(FindPresenter.GetFeaturedBannerInterface GetFeaturedBannerInterface, FindPresenter.GetFeaturedDetailsInterface GetFeaturedDetailsInterface, FindPresenter.GetAdListInterface GetAdListInterface) {
        mGetFeaturedBannerInterface = GetFeaturedBannerInterface;
        mGetFeaturedDetailsInterface = GetFeaturedDetailsInterface;
        mGetAdListInterface = GetAdListInterface;
    }

    public void featuredBanner(String token) {
        ApiManager.getInstance().getFeaturedBanner(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<FeaturedBannerBean>() {
            @Override
            public void onCompleted() {
                mGetFeaturedBannerInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                mGetFeaturedBannerInterface.onError(e.toString());
            }

            @Override
            public void onNext(FeaturedBannerBean s) {
                mGetFeaturedBannerInterface.onNext(s);
            }
        });
    }

    public void featuredDetails(String token) {
        // Goes through the static API service instead of an ApiManager instance method, and
        // otherwise forwards events as featuredBanner does.
        ApiManager.getApiService().getFeaturedDetailsList(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<FeaturedDetailsBean>() {
            @Override
            public void onCompleted() {
                mGetFeaturedDetailsInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                mGetFeaturedDetailsInterface.onError(e.toString());
            }

            @Override
            public void onNext(FeaturedDetailsBean s) {
                mGetFeaturedDetailsInterface.onNext(s);
            }
        });
    }

    public void getAdList(String token) {
        ApiManager.getInstance().getAdList(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GetAdListBean>() {
            // Left empty, so the ad-list callback gets onNext or onError but never a completion
            // signal, unlike the other two requests.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // As in the other methods, the callback gets e.toString(), the exception class
                // name and message, not the Throwable itself.
                mGetAdListInterface.onError(e.toString());
            }

            @Override
            public void onNext(GetAdListBean getAdListBean) {
                mGetAdListInterface.onNext(getAdListBean);
            }

        });
    }
}
