/*
 * Alipay result callback; its PrePayInfo type is also what WeChatPayInfoView receives.
 */
package com.ralnoren.khbxs.view.pay;

import com.ralnoren.khbxs.bean.pay.PrePayInfo;

public interface AliPayInfoView extends BasePayView{
    /**
     * 获取支付宝支付信息成功
     */
    void onAliPayInfoSuccess(PrePayInfo info);
}
