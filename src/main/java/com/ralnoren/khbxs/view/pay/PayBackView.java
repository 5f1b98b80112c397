/*
 * Payment result callback taking VipPayBackInfo; NewPayBackView takes PayBackInfoBean instead.
 */
package com.ralnoren.khbxs.view.pay;

import com.ralnoren.khbxs.bean.pay.VipPayBackInfo;

public interface PayBackView extends BasePayView{
    /**
     * 获取支付结果成功
     */
    void onPayBackSuccess(VipPayBackInfo info);
}
