/*
 * Builds the Retrofit ApiService from the server host and port stored through SpUtils, caches it
 * together with the URL it was built for, and rebuilds it when the stored setting gives another
 * URL. Every request method calls getApiService anew, so a changed server setting applies to the
 * next request made, while Observables already returned stay on the service they came from. Most
 * methods pass their arguments straight on; editConfInfo and createConfInfo add values derived
 * from them.
 */
package com.ralnoren.khbxs.api;

import com.ralnoren.khbxs.base.BaseBean;
import com.ralnoren.khbxs.bean.common.CidBean;
import com.ralnoren.khbxs.bean.common.ConfBean;
import com.ralnoren.khbxs.bean.common.ConfListBean;
import com.ralnoren.khbxs.bean.common.DefaultConfConfigBean;
import com.ralnoren.khbxs.bean.common.ServerBean;
import com.ralnoren.khbxs.bean.find.FeaturedBannerBean;
import com.ralnoren.khbxs.bean.find.GetAdListBean;
import com.ralnoren.khbxs.utils.App;
import com.ralnoren.khbxs.utils.SpUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

/**
 * The app's ApiService on the server of the server setting (SpUtils.getServerPort), built again
 * when that setting changes; and the requests whose arguments differ from ApiService's.
 */
public class ApiManager {
    /**
     * Created eagerly; the instance holds no state of its own, and the service cache is static.
     */
    private static final ApiManager sInstance = new ApiManager();
    private static ApiService sApiService;
    private static String sBaseUrl;

    public static ApiManager getInstance() {
        return sInstance;
    }

    /**
     * synchronized keeps the check and the sApiService/sBaseUrl pair consistent when threads call
     * at once, so only one service is built per URL change.
     */
    public static synchronized ApiService getApiService() {
        ServerBean server = SpUtils.getServerPort(App.getAppContext());
        String baseUrl = "http://" + server.getServerUrl() + ":" + server.getPort() + "/";
        // The setting is read on every call: a changed host or port makes this call build a new
        // service, and an unchanged URL reuses the cached one.
        if (sApiService == null || !baseUrl.equals(sBaseUrl)) {
            sApiService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            sBaseUrl = baseUrl;
        }
        return sApiService;
    }

    public Observable<DefaultConfConfigBean> getDefaultConfConfig(String token) {
        return getApiService().getDefaultConfConfig(token);
    }

    public Observable<BaseBean> editDefaultConfConfig(String token, String audioAutoLink, String autoSilence,
                                                      String autoCameraOn, String showConfDuration, String beautyCamera) {
        return getApiService().editDefaultConfConfig(token, audioAutoLink, autoSilence, autoCameraOn, showConfDuration, beautyCamera);
    }

    public Observable<ConfBean> getConfInfo(String token, String cid) {
        return getApiService().getConfInfo(token, cid);
    }

    /**
     * The 15 form texts from name to banner_background, repeat and detail; the password is
     * cleared (clear_password 1) when the normal password is empty.
     */
    public Observable<BaseBean> editConfInfo(String token, String cid, String name, String startTime, String stopTime,
                                             String normalPassword, String mainPassword, String hostVideo,
                                             String memberVideo, String beforeHost, String userOnly, String publicConf,
                                             String liveConf, String bannerContent, String bannerColor,
                                             String bannerSize, String bannerBackground, int repeat, String detail) {
        // The derived clear flag goes between repeat and detail in the ApiService argument order.
        return getApiService().editConfInfo(token, cid, name, startTime, stopTime, normalPassword, mainPassword,
                hostVideo, memberVideo, beforeHost, userOnly, publicConf, liveConf, bannerContent, bannerColor,
                bannerSize, bannerBackground, repeat, clearPassword(normalPassword), detail);
    }

    /**
     * As editConfInfo, with the sign; max_member 0 leaves the room size to the server.
     */
    public Observable<CidBean> createConfInfo(String token, String name, String startTime, String stopTime,
                                              String normalPassword, String mainPassword, String hostVideo,
                                              String memberVideo, String beforeHost, String userOnly, String publicConf,
                                              String liveConf, String bannerContent, String bannerColor,
                                              String bannerSize, String bannerBackground, int repeat, String detail,
                                              String sign) {
        // The literal 0 sits right after repeat, ahead of the clear flag, in the ApiService
        // argument order.
        return getApiService().createConfInfo(token, name, startTime, stopTime, normalPassword, mainPassword,
                hostVideo, memberVideo, beforeHost, userOnly, publicConf, liveConf, bannerContent, bannerColor,
                bannerSize, bannerBackground, repeat, 0, clearPassword(normalPassword), detail, sign);
    }

    private static int clearPassword(String normalPassword) {
        // Null or empty gives 1 and any other text gives 0: "" gives 1, "abc" gives 0.
        return normalPassword == null || normalPassword.isEmpty() ? 1 : 0;
    }

    public Observable<ConfListBean> getConfList(String token, String local, int start, int limit, int status, String sign) {
        return getApiService().getConfList(token, local, start, limit, status, sign);
    }

    public Observable<BaseBean> deleteConf(String token, String cid) {
        return getApiService().deleteConf(token, cid);
    }

    public Observable<FeaturedBannerBean> getFeaturedBanner(String token) {
        return getApiService().getFeaturedBannerList(token);
    }

    public Observable<GetAdListBean> getAdList(String token) {
        return getApiService().getAdList(token);
    }
}
