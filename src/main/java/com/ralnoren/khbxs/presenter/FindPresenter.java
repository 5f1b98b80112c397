/*
 * Connects a find-screen view to FindModel for three requests: the featured banner, featured
 * details and the ad list. The constructor keeps the view under each of the three view interfaces
 * it implements, then gives FindModel one callback per request. Each callback checks the bean's
 * status. A status of "ok" goes to the view's success method, and any other status goes to the
 * view's onError as the message. The public request methods only pass the token on to the model
 * and return nothing.
 */
package com.ralnoren.khbxs.presenter;

import com.ralnoren.khbxs.bean.find.FeaturedBannerBean;
import com.ralnoren.khbxs.bean.find.FeaturedDetailsBean;
import com.ralnoren.khbxs.bean.find.GetAdListBean;
import com.ralnoren.khbxs.model.FindModel;
import com.ralnoren.khbxs.view.find.BaseFindView;
import com.ralnoren.khbxs.view.find.GetAdListView;
import com.ralnoren.khbxs.view.find.GetFeaturedBannerView;
import com.ralnoren.khbxs.view.find.GetFeaturedDetailsView;

public class FindPresenter {
    private GetFeaturedBannerView mGetFeaturedBannerView;
    private GetFeaturedDetailsView mGetFeaturedDetailsView;
    private GetAdListView mGetAdListView;
    private FindModel mFindModel;

    /**
     * The view is stored once for each interface it implements, so one view can receive any mix of
     * the three results; fields for interfaces it lacks stay null. The callback fields handed to
     * FindModel are already set when this body runs, because Java runs instance field initializers
     * before the constructor body even though they are declared below it.
     */
    public FindPresenter(BaseFindView baseView) {
        if (baseView instanceof GetFeaturedBannerView) {
            mGetFeaturedBannerView = (GetFeaturedBannerView) baseView;
        }
        if (baseView instanceof GetFeaturedDetailsView) {
            mGetFeaturedDetailsView = (GetFeaturedDetailsView) baseView;
        }
        if (baseView instanceof GetAdListView) {
            mGetAdListView = (GetAdListView) baseView;
        }
        mFindModel = new FindModel(mGetFeaturedBannerInterface, mGetFeaturedDetailsInterface, mGetAdListInterface);
    }

    /**
     * There is one callback type per request, each binding CommonInterface to the bean that
     * request produces.
     */
    public interface GetFeaturedBannerInterface extends CommonInterface<FeaturedBannerBean> {
    }

    public interface GetFeaturedDetailsInterface extends CommonInterface<FeaturedDetailsBean> {
    }

    public interface GetAdListInterface extends CommonInterface<GetAdListBean> {
    }

    GetFeaturedBannerInterface mGetFeaturedBannerInterface = new GetFeaturedBannerInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String e) {
            mGetFeaturedBannerView.onError(e);
        }

        @Override
        public void onNext(FeaturedBannerBean featuredBannerBean) {
            // "ok".equals also covers a null status: the check fails and onError receives null as
            // the message.
            if ("ok".equals(featuredBannerBean.getStatus())) {
                mGetFeaturedBannerView.onFeaturedBannerSuccess(featuredBannerBean);
            } else {
                mGetFeaturedBannerView.onError(featuredBannerBean.getStatus());
            }
        }
    };

    GetFeaturedDetailsInterface mGetFeaturedDetailsInterface = new GetFeaturedDetailsInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String e) {
            mGetFeaturedDetailsView.onError(e);
        }

        @Override
        public void onNext(FeaturedDetailsBean featuredDetailsBean) {
            // Uses the same rule as the banner callback: only a status of exactly "ok" counts as
            // success, and the status string itself becomes the error text.
            if ("ok".equals(featuredDetailsBean.getStatus())) {
                mGetFeaturedDetailsView.onFeaturedDetailsSuccess(featuredDetailsBean);
            } else {
                mGetFeaturedDetailsView.onError(featuredDetailsBean.getStatus());
            }
        }
    };

    GetAdListInterface mGetAdListInterface = new GetAdListInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String e) {
            mGetAdListView.onError(e);
        }

        @Override
        public void onNext(GetAdListBean getAdListBean) {
            if ("ok".equals(getAdListBean.getStatus())) {
                mGetAdListView.onGetAdListSuccess(getAdListBean);
            } else {
                mGetAdListView.onError(getAdListBean.getStatus());
            }
        }
    };

    /**
     * The banner callback calls its view field without a null check, so this request presumes that
     * the constructor's view implements GetFeaturedBannerView. The same holds for the other two
     * requests and their views.
     */
    public void featuredBanner(String token) {
        mFindModel.featuredBanner(token);
    }

    public void featuredDetails(String token) {
        mFindModel.featuredDetails(token);
    }

    public void getAdList(String token) {
        mFindModel.getAdList(token);
    }
}
