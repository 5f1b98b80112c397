package com.ralnoren.khbxs.view.pay;

import com.ralnoren.khbxs.bean.pay.PayInfoBean;

/**
 * 获取微信支付信息
 */
public interface NewWeChatPayInfoView extends BasePayView {
    /**
     * 获取微信支付信息成功
     */
    void onNewWeChatPayInfoSuccess(PayInfoBean info);
}
