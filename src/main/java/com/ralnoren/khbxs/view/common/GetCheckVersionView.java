/*
 * Receives the raw OkHttp ResponseBody on success, or error text through BaseCommonView.
 */
package com.ralnoren.khbxs.view.common;

import okhttp3.ResponseBody;

public interface GetCheckVersionView extends BaseCommonView {
    void onSuccess(ResponseBody responseBody);
}
