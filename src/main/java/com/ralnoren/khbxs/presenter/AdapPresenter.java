/*
 * Sends device and app details through AdapModel and routes the reply to the GetAdapView given at
 * construction. A status of "ok" goes to onGetAdapSuccess. Any other status, or a failure message,
 * goes to onError.
 */
package com.ralnoren.khbxs.presenter;

import com.ralnoren.khbxs.bean.adaptation.GetAdapBean;
import com.ralnoren.khbxs.model.AdapModel;
import com.ralnoren.khbxs.view.adaptation.GetAdapView;

/**
 * Reports this device and app to the server.
 */
public class AdapPresenter {
    private final GetAdapView mView;
    private final AdapModel mModel = new AdapModel();

    public AdapPresenter(GetAdapView view) {
        mView = view;
    }

    public void getAdap(String token, String platform, String platformVersion, String deviceName, String deviceModel, String deviceSerialNum, String appName, String appVersion, String publisher) {
        // This final local lets the anonymous callback below reach the view.
        final GetAdapView view = mView;
        mModel.getAdap(token, platform, platformVersion, deviceName, deviceModel, deviceSerialNum, appName, appVersion, publisher, new CommonInterface<GetAdapBean>() {
            @Override
            public void onNext(GetAdapBean bean) {
                // With the literal first, a null status does not throw. It fails the test and
                // reaches onError as null.
                if ("ok".equals(bean.getStatus())) {
                    view.onGetAdapSuccess(bean);
                } else {
                    view.onError(bean.getStatus());
                }
            }

            @Override
            public void onError(String msg) {
                view.onError(msg);
            }
        });
    }
}
