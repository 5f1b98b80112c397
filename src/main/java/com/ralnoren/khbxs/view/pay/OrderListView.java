/*
 * Order list callback; errors are reported through the onError inherited from BasePayView.
 */
package com.ralnoren.khbxs.view.pay;

import com.ralnoren.khbxs.bean.pay.OrderListBean;

public interface OrderListView extends BasePayView{
    /**
     * 获取订单列表成功
     */
    void onOrderListSuccess(OrderListBean info);
}
