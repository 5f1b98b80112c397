/*
 * WeChat callback; receives the same PrePayInfo type as AliPayInfoView's success method.
 */
package com.ralnoren.khbxs.view.pay;

import com.ralnoren.khbxs.bean.pay.PrePayInfo;

public interface WeChatPayInfoView extends BasePayView{
    /**
     * 获取微信支付信息成功
     */
    void onWeChatPayInfoSuccess(PrePayInfo info);
}
