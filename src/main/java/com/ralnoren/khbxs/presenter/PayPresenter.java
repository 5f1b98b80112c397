/*
 * Connects a payment view to PayModel for ten kinds of result: Alipay and WeChat prepay info, the
 * plan list, buying a free plan, the order list, a second WeChat pay-info form, two forms of
 * pay-back info, the planning list detail and the plan order detail. The constructor stores the
 * view under each of the ten pay view interfaces it implements, then gives PayModel ten callbacks.
 * Each callback null-checks its view field and forwards the bean or error string unchanged. The
 * request methods pass their arguments to PayModel and return nothing; two of them are overloaded,
 * and the two detail requests take a locale instead of a token.
 */
package com.ralnoren.khbxs.presenter;

import com.ralnoren.khbxs.base.BaseBean;
import com.ralnoren.khbxs.bean.pay.BasePlanListDetail;
import com.ralnoren.khbxs.bean.pay.OrderListBean;
import com.ralnoren.khbxs.bean.pay.PayBackInfoBean;
import com.ralnoren.khbxs.bean.pay.PayInfoBean;
import com.ralnoren.khbxs.bean.pay.PlanListBean;
import com.ralnoren.khbxs.bean.pay.PlanOrderDetail;
import com.ralnoren.khbxs.bean.pay.PrePayInfo;
import com.ralnoren.khbxs.bean.pay.VipPayBackInfo;
import com.ralnoren.khbxs.model.PayModel;
import com.ralnoren.khbxs.view.pay.AliPayInfoView;
import com.ralnoren.khbxs.view.pay.BasePayView;
import com.ralnoren.khbxs.view.pay.BuyFreePlanView;
import com.ralnoren.khbxs.view.pay.GetPlanOrderDetailView;
import com.ralnoren.khbxs.view.pay.GetPlanningListDetailView;
import com.ralnoren.khbxs.view.pay.NewPayBackView;
import com.ralnoren.khbxs.view.pay.NewWeChatPayInfoView;
import com.ralnoren.khbxs.view.pay.OrderListView;
import com.ralnoren.khbxs.view.pay.PayBackView;
import com.ralnoren.khbxs.view.pay.PlanListView;
import com.ralnoren.khbxs.view.pay.WeChatPayInfoView;

public class PayPresenter {
    private AliPayInfoView aliPayInfoView;
    private WeChatPayInfoView weChatPayInfoView;
    private PlanListView mPlanListView;
    private BuyFreePlanView mBuyFreePlanView;
    private OrderListView mOrderListView;
    private NewWeChatPayInfoView newWeChatPayInfoView;
    private PayBackView payBackView;
    private NewPayBackView mNewPayBackView;
    private GetPlanningListDetailView getPlanningListDetailView;
    private GetPlanOrderDetailView getPlanOrderDetailView;
    private PayModel mPayModel;


    /**
     * One view can implement several pay interfaces, and each match fills its own field. Callbacks
     * for interfaces the view lacks still exist but drop their results, because their view field
     * stays null. The callback fields are initialized before this body runs, so PayModel never
     * receives nulls from them.
     */
    public PayPresenter(BasePayView baseView) {
        if (baseView instanceof AliPayInfoView) {
            aliPayInfoView = (AliPayInfoView) baseView;
        }
        if (baseView instanceof WeChatPayInfoView) {
            weChatPayInfoView = (WeChatPayInfoView) baseView;
        }
        if (baseView instanceof PlanListView) {
            mPlanListView = (PlanListView) baseView;
        }
        if (baseView instanceof BuyFreePlanView) {
            mBuyFreePlanView = (BuyFreePlanView) baseView;
        }
        if (baseView instanceof OrderListView) {
            mOrderListView = (OrderListView) baseView;
        }
        if (baseView instanceof NewWeChatPayInfoView) {
            newWeChatPayInfoView = (NewWeChatPayInfoView) baseView;
        }
        if (baseView instanceof PayBackView) {
            payBackView = (PayBackView) baseView;
        }
        if (baseView instanceof NewPayBackView) {
            mNewPayBackView = (NewPayBackView) baseView;
        }
        if (baseView instanceof GetPlanningListDetailView) {
            getPlanningListDetailView = (GetPlanningListDetailView) baseView;
        }
        if (baseView instanceof GetPlanOrderDetailView) {
            getPlanOrderDetailView = (GetPlanOrderDetailView) baseView;
        }
        // PayModel takes the callbacks by position. The two WeChat callbacks sit second and sixth,
        // and the two pay-back callbacks sit seventh and eighth, so this order must match
        // PayModel's parameters.
        mPayModel = new PayModel(getAliPayInfoInterface, getWeChatPayInfoInterface, mGetPlanListInterface,
                mBuyFreePlanInterface, mGetOrderListInterface, weChatPayInfoInterface, getPayBackInfoInterface,
                mPayBackInfoInterface, getPlanningListDetailInterface, getPlanOrderDetailInterface);
    }

    /**
     * Hands Alipay prepay info to onAliPayInfoSuccess. Errors arrive as a string and go to the
     * same view's onError.
     */
    CommonInterfaceList.GetAliPayInfoInterface getAliPayInfoInterface = new CommonInterfaceList.GetAliPayInfoInterface() {
        @Override
        public void onError(String e) {
            if (aliPayInfoView != null) {
                aliPayInfoView.onError(e);
            }
        }

        @Override
        public void onNext(PrePayInfo prePayInfo) {
            if (aliPayInfoView != null) {
                aliPayInfoView.onAliPayInfoSuccess(prePayInfo);
            }
        }

        @Override
        public void onCompleted() {
        }
    };

    /**
     * Uses the same PrePayInfo type as the Alipay callback. The bean alone does not show which
     * payment it is; only the callback the model invokes does.
     */
    CommonInterfaceList.GetWeChatPayInfoInterface getWeChatPayInfoInterface = new CommonInterfaceList.GetWeChatPayInfoInterface() {
        @Override
        public void onError(String e) {
            if (weChatPayInfoView != null) {
                weChatPayInfoView.onError(e);
            }
        }

        @Override
        public void onNext(PrePayInfo prePayInfo) {
            if (weChatPayInfoView != null) {
                weChatPayInfoView.onWeChatPayInfoSuccess(prePayInfo);
            }
        }

        @Override
        public void onCompleted() {
        }
    };
    /**
     * Delivers the PlanListBean produced by getPlanList to PlanListView.
     */
    CommonInterfaceList.GetPlanListInterface mGetPlanListInterface = new CommonInterfaceList.GetPlanListInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String e) {
            if (mPlanListView != null) {
                mPlanListView.onError(e);
            }
        }

        @Override
        public void onNext(PlanListBean planListBean) {
            if (mPlanListView != null) {
                mPlanListView.onPlanListSuccess(planListBean);
            }
        }
    };

    /**
     * Buying a free plan reports success with a plain BaseBean only.
     */
    CommonInterfaceList.BuyFreePlanInterface mBuyFreePlanInterface = new CommonInterfaceList.BuyFreePlanInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String e) {
            if (mBuyFreePlanView != null) {
                mBuyFreePlanView.onError(e);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (mBuyFreePlanView != null) {
                mBuyFreePlanView.onBuyFreePlanSuccess(baseBean);
            }
        }
    };

    /**
     * Delivers the OrderListBean from getOrderList to OrderListView.
     */
    CommonInterfaceList.GetOrderListInterface mGetOrderListInterface = new CommonInterfaceList.GetOrderListInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String e) {
            if (mOrderListView != null) {
                mOrderListView.onError(e);
            }
        }

        @Override
        public void onNext(OrderListBean orderListBean) {
            if (mOrderListView != null) {
                mOrderListView.onOrderListSuccess(orderListBean);
            }
        }
    };

    /**
     * This second WeChat callback carries a PayInfoBean to NewWeChatPayInfoView and is kept apart
     * from getWeChatPayInfoInterface, which carries PrePayInfo to WeChatPayInfoView.
     */
    CommonInterfaceList.WeChatPayInfoInterface weChatPayInfoInterface = new CommonInterfaceList.WeChatPayInfoInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String e) {
            if (newWeChatPayInfoView != null) {
                newWeChatPayInfoView.onError(e);
            }
        }

        @Override
        public void onNext(PayInfoBean payInfoBean) {
            if (newWeChatPayInfoView != null) {
                newWeChatPayInfoView.onNewWeChatPayInfoSuccess(payInfoBean);
            }
        }
    };

    /**
     * The first pay-back callback sends a VipPayBackInfo to PayBackView.
     */
    CommonInterfaceList.GetPayBackInfoInterface getPayBackInfoInterface = new CommonInterfaceList.GetPayBackInfoInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String e) {
            if (payBackView != null) {
                payBackView.onError(e);
            }
        }

        @Override
        public void onNext(VipPayBackInfo vipPayBackInfo) {
            if (payBackView != null) {
                payBackView.onPayBackSuccess(vipPayBackInfo);
            }
        }
    };

    /**
     * The second pay-back callback sends a PayBackInfoBean to NewPayBackView. Both view methods
     * are named onPayBackSuccess, but they take different bean types.
     */
    CommonInterfaceList.PayBackInfoInterface mPayBackInfoInterface = new CommonInterfaceList.PayBackInfoInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String e) {
            if (mNewPayBackView != null) {
                mNewPayBackView.onError(e);
            }
        }

        @Override
        public void onNext(PayBackInfoBean payBackInfoBean) {
            if (mNewPayBackView != null) {
                mNewPayBackView.onPayBackSuccess(payBackInfoBean);
            }
        }
    };

    /**
     * Both detail views report through a method named onSuccess. The bean types,
     * BasePlanListDetail here and PlanOrderDetail below, keep them distinct.
     */
    CommonInterfaceList.GetPlanningListDetailInterface getPlanningListDetailInterface = new CommonInterfaceList.GetPlanningListDetailInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String e) {
            if (getPlanningListDetailView != null) {
                getPlanningListDetailView.onError(e);
            }
        }

        @Override
        public void onNext(BasePlanListDetail planListDetail) {
            if (getPlanningListDetailView != null) {
                getPlanningListDetailView.onSuccess(planListDetail);
            }
        }
    };

    CommonInterfaceList.GetPlanOrderDetailInterface getPlanOrderDetailInterface = new CommonInterfaceList.GetPlanOrderDetailInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String e) {
            if (getPlanOrderDetailView != null) {
                getPlanOrderDetailView.onError(e);
            }
        }

        @Override
        public void onNext(PlanOrderDetail planOrderDetail) {
            if (getPlanOrderDetailView != null) {
                getPlanOrderDetailView.onSuccess(planOrderDetail);
            }
        }
    };

    /**
     * The currencyId and periodId ints are passed to the model without any range check.
     */
    public void getAliPayInfo(String token, String orderId, String paymentId, int currencyId, int periodId) {
        mPayModel.getAliPayInfo(token, orderId, paymentId, currencyId, periodId);
    }

    public void getWeChatPayInfo(String token, String orderId, String paymentId, int currencyId, int periodId) {
        mPayModel.getWeChatPayInfo(token, orderId, paymentId, currencyId, periodId);
    }

    /**
     * This overload swaps the currency and period ints for a type string. The presenter picks no
     * callback for either overload; reporting back is up to PayModel.
     */
    public void getWeChatPayInfo(String token, String orderId, String paymentId, String type) {
        mPayModel.getWeChatPayInfo(token, orderId, paymentId, type);
    }

    /**
     * An overload that adds an order id to the token. The one below sends the token alone.
     */
    public void getPayBackInfo(String token, String orderId) {
        mPayModel.getPayBackInfo(token, orderId);
    }

    public void getPayBackInfo(String token) {
        mPayModel.getPayBackInfo(token);
    }

    public void getPlanList(String token, String id) {
        mPayModel.getPlanList(token, id);
    }

    /**
     * Passes planId with the token. No dedicated view field in this class is tied to this request
     * by name.
     */
    public void getCurrentOrder(String token, String planId) {
        mPayModel.getCurrentOrder(token, planId);
    }

    /**
     * The address string reaches the model unchanged, alongside the plan id.
     */
    public void buyFreePlan(String token, String id, String address) {
        mPayModel.buyFreePlan(token, id, address);
    }

    public void getOrderList(String token) {
        mPayModel.getOrderList(token);
    }

    /**
     * The two detail requests send a locale and no token, unlike every other request here.
     */
    public void getPlanningListDetail(String locale) {
        mPayModel.getPlanningListDetail(locale);
    }

    public void getPlanOrderDetail(String locale, String planId) {
        mPayModel.getPlanOrderDetail(locale, planId);
    }
}
