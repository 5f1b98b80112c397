/*
 * Callback pair that receives either a GetAdapBean result or an error message.
 */
package com.ralnoren.khbxs.view.adaptation;

import com.ralnoren.khbxs.bean.adaptation.GetAdapBean;

public interface GetAdapView {
    void onGetAdapSuccess(GetAdapBean getAdapBean);

    void onError(String msg);
}
