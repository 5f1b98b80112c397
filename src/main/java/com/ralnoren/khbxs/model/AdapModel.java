/*
 * Passes the token and the device and app details straight to the API call. The shared
 * CommonModel.request then runs the call and delivers either the parsed GetAdapBean or the error
 * text to the callback.
 */
package com.ralnoren.khbxs.model;

import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.bean.adaptation.GetAdapBean;
import com.ralnoren.khbxs.presenter.CommonInterface;

/**
 * The device report.
 */
public class AdapModel {

    public void getAdap(String token, String platform, String platformVersion, String deviceName, String deviceModel,
                        String deviceSerialNum, String appName, String appVersion, String publisher,
                        CommonInterface<GetAdapBean> callback) {
        CommonModel.request(ApiManager.getApiService().getAdap(token, platform, platformVersion, deviceName, deviceModel,
                deviceSerialNum, appName, appVersion, publisher), callback);
    }
}
