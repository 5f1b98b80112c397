/*
 * Same onPayBackSuccess name as PayBackView, but this one takes a PayBackInfoBean.
 */
package com.ralnoren.khbxs.view.pay;

import com.ralnoren.khbxs.bean.pay.PayBackInfoBean;

public interface NewPayBackView extends BasePayView{
    /**
     * 获取支付结果成功
     */
    void onPayBackSuccess(PayBackInfoBean info);
}
