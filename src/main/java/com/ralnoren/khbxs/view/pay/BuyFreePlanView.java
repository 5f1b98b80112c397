/*
 * Free plan purchase callback; success passes a BaseBean, errors reach BasePayView's onError.
 */
package com.ralnoren.khbxs.view.pay;

import com.ralnoren.khbxs.base.BaseBean;

public interface BuyFreePlanView extends BasePayView{
    /**
     * 购买免费套餐成功
     */
    void onBuyFreePlanSuccess(BaseBean baseBean);
}
