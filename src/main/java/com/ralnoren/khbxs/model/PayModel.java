/*
 * Runs the payment and plan requests of the API service through RxJava and hands each result to
 * the callback supplied for it. Each method subscribes on the IO scheduler and reports on the
 * Android main thread. Most methods forward a response only when its status equals "ok" and
 * otherwise pass the status string to onError. The two pay-back methods forward every response
 * unchecked. The plan-detail and plan-order-detail methods decide by isSuccess() instead. The
 * callbacks are fixed at construction. getCurrentOrder and getOrderList report through the same
 * order-list callback, so a caller that starts both cannot tell which request a result came from.
 */
package com.ralnoren.khbxs.model;

import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.base.BaseBean;
import com.ralnoren.khbxs.bean.pay.BasePlanListDetail;
import com.ralnoren.khbxs.bean.pay.OrderListBean;
import com.ralnoren.khbxs.bean.pay.PayBackInfoBean;
import com.ralnoren.khbxs.bean.pay.PayInfoBean;
import com.ralnoren.khbxs.bean.pay.PlanListBean;
import com.ralnoren.khbxs.bean.pay.PlanOrderDetail;
import com.ralnoren.khbxs.bean.pay.PrePayInfo;
import com.ralnoren.khbxs.bean.pay.VipPayBackInfo;
import com.ralnoren.khbxs.presenter.CommonInterfaceList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayModel {

    /**
     * Package-visible callbacks, one per kind of result; any may be null, in which case results
     * for it are dropped silently.
     */
    CommonInterfaceList.GetAliPayInfoInterface getAliPayInfoInterface;
    CommonInterfaceList.GetWeChatPayInfoInterface getWeChatPayInfoInterface;
    CommonInterfaceList.GetPlanListInterface mGetPlanListInterface;
    CommonInterfaceList.BuyFreePlanInterface mBuyFreePlanInterface;
    CommonInterfaceList.GetOrderListInterface mGetOrderListInterface;
    CommonInterfaceList.WeChatPayInfoInterface weChatPayInfoInterface;
    CommonInterfaceList.GetPayBackInfoInterface getPayBackInfoInterface;
    CommonInterfaceList.PayBackInfoInterface payBackInfoInterface;
    CommonInterfaceList.GetPlanningListDetailInterface getPlanningListDetailInterface;
    CommonInterfaceList.GetPlanOrderDetailInterface getPlanOrderDetailInterface;


    /**
     * Stores each callback as given; the order of these ten parameters must match the order
     * callers pass them in, since several share no type checks beyond their interface.
     */
    public PayModel(CommonInterfaceList.GetAliPayInfoInterface getAliPayInfoInterface,
                    CommonInterfaceList.GetWeChatPayInfoInterface getWeChatPayInfoInterface,
                    CommonInterfaceList.GetPlanListInterface getPlanListInterface,
                    CommonInterfaceList.BuyFreePlanInterface buyFreePlanInterface,
                    CommonInterfaceList.GetOrderListInterface getOrderListInterface,
                    CommonInterfaceList.WeChatPayInfoInterface weChatPayInfoInterface,
                    CommonInterfaceList.GetPayBackInfoInterface getPayBackInfoInterface,
                    CommonInterfaceList.PayBackInfoInterface payBackInfoInterface,
                    CommonInterfaceList.GetPlanningListDetailInterface getPlanningListDetailInterface,
                    CommonInterfaceList.GetPlanOrderDetailInterface getPlanOrderDetailInterface) {
        this.getAliPayInfoInterface = getAliPayInfoInterface;
        this.getWeChatPayInfoInterface = getWeChatPayInfoInterface;
        mGetPlanListInterface = getPlanListInterface;
        this.mBuyFreePlanInterface = buyFreePlanInterface;
        this.mGetOrderListInterface = getOrderListInterface;
        this.weChatPayInfoInterface = weChatPayInfoInterface;
        this.getPayBackInfoInterface = getPayBackInfoInterface;
        this.payBackInfoInterface = payBackInfoInterface;
        this.getPlanningListDetailInterface = getPlanningListDetailInterface;
        this.getPlanOrderDetailInterface = getPlanOrderDetailInterface;
    }


    /**
     * Requests Alipay prepay data for a plan; type and payType are passed through untouched, and
     * the result is a PrePayInfo.
     */
    public void getAliPayInfo(String mToken, String appID, String plan_id, int type, int payType) {
        ApiManager.getApiService().getAlipayInfo(mToken, appID, plan_id, type,payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PrePayInfo>() {

                    @Override
                    public void onError(Throwable throwable) {
                        // Here the stack trace is printed only when a callback exists, while the
                        // other methods in this class print it in every case.
                        if (null != getAliPayInfoInterface) {
                            getAliPayInfoInterface.onError(throwable.toString());
                            throwable.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(PrePayInfo aliPayInfoBean) {
                        if (null != getAliPayInfoInterface) {
                            // An "ok" status hands the PrePayInfo over; any other value, including
                            // null, is reported as an error string.
                            if ("ok".equals(aliPayInfoBean.getStatus())) {
                                getAliPayInfoInterface.onNext(aliPayInfoBean);
                            } else {
                                getAliPayInfoInterface.onError(aliPayInfoBean.getStatus());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }


    /**
     * This overload shares the Alipay argument list and response type but reports to
     * getWeChatPayInfoInterface.
     */
    public void getWeChatPayInfo(String mToken, String appID, String plan_id, int type, int payType) {
        ApiManager.getApiService().getWeChatPayInfo(mToken, appID, plan_id, type,payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PrePayInfo>() {

                    @Override
                    public void onError(Throwable throwable) {
                        if (getWeChatPayInfoInterface != null) {
                            getWeChatPayInfoInterface.onError(throwable.toString());
                        }
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(PrePayInfo weChatPayInfoBean) {
                        if (getWeChatPayInfoInterface != null) {
                            if ("ok".equals(weChatPayInfoBean.getStatus())) {
                                getWeChatPayInfoInterface.onNext(weChatPayInfoBean);
                            } else {
                                getWeChatPayInfoInterface.onError(weChatPayInfoBean.getStatus());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }


    /**
     * This overload takes a sign string instead of the two integers, parses a PayInfoBean, and
     * reports to weChatPayInfoInterface rather than the other WeChat callback.
     */
    public void getWeChatPayInfo(String mToken, String appID, String plan_id, String sign) {
        ApiManager.getApiService().getWeChatPayInfo(mToken, appID, plan_id, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayInfoBean>() {

                    @Override
                    public void onError(Throwable throwable) {
                        if (null != weChatPayInfoInterface) {
                            weChatPayInfoInterface.onError(throwable.toString());
                        }
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(PayInfoBean weChatPayInfoBean) {
                        if (null != weChatPayInfoInterface) {
                            if ("ok".equals(weChatPayInfoBean.getStatus())) {
                                weChatPayInfoInterface.onNext(weChatPayInfoBean);
                            } else {
                                weChatPayInfoInterface.onError(weChatPayInfoBean.getStatus());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }


    /**
     * Fetches plans filtered by the given type string, forwarding the PlanListBean only on an "ok"
     * status.
     */
    public void getPlanList(String mToken, String type) {
        ApiManager.getApiService().getPlanList(mToken, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PlanListBean>() {

                    @Override
                    public void onError(Throwable throwable) {
                        if (null != mGetPlanListInterface) {
                            mGetPlanListInterface.onError(throwable.toString());
                        }
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(PlanListBean planListBean) {
                        if (null != mGetPlanListInterface) {
                            if ("ok".equals(planListBean.getStatus())) {
                                mGetPlanListInterface.onNext(planListBean);
                            } else {
                                mGetPlanListInterface.onError(planListBean.getStatus());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }


    /**
     * Reports through mGetOrderListInterface, the same callback getOrderList uses, so both
     * requests look alike to the receiver.
     */
    public void getCurrentOrder(String mToken, String webinar) {
        ApiManager.getApiService().getCurrentOrder(mToken, webinar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderListBean>() {

                    @Override
                    public void onError(Throwable throwable) {
                        if (null != mGetOrderListInterface) {
                            mGetOrderListInterface.onError(throwable.toString());
                        }
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(OrderListBean orderListBean) {
                        if (null != mGetOrderListInterface) {
                            // The constant-first comparison keeps a missing status from throwing;
                            // it then goes to onError as null.
                            if ("ok".equals(orderListBean.getStatus())) {
                                mGetOrderListInterface.onNext(orderListBean);
                            } else {
                                mGetOrderListInterface.onError(orderListBean.getStatus());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }


    /**
     * Sends an organisation id and plan id; the reply is a BaseBean whose status alone decides
     * success.
     */
    public void buyFreePlan(String mToken, String org_id, String id) {
        ApiManager.getApiService().buyFreePlan(mToken, org_id, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {

                    @Override
                    public void onError(Throwable throwable) {
                        if (null != mBuyFreePlanInterface) {
                            mBuyFreePlanInterface.onError(throwable.toString());
                        }
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (null != mBuyFreePlanInterface) {
                            if ("ok".equals(baseBean.getStatus())) {
                                mBuyFreePlanInterface.onNext(baseBean);
                            } else {
                                mBuyFreePlanInterface.onError(baseBean.getStatus());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }


    /**
     * Fetches the full order list with only the token; results share a callback with
     * getCurrentOrder.
     */
    public void getOrderList(String mToken) {
        ApiManager.getApiService().getOrderList(mToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderListBean>() {

                    @Override
                    public void onError(Throwable throwable) {
                        if (null != mGetOrderListInterface) {
                            mGetOrderListInterface.onError(throwable.toString());
                        }
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(OrderListBean orderListBean) {
                        if (null != mGetOrderListInterface) {
                            if ("ok".equals(orderListBean.getStatus())) {
                                mGetOrderListInterface.onNext(orderListBean);
                            } else {
                                mGetOrderListInterface.onError(orderListBean.getStatus());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }


    /**
     * Fetches VIP pay-back data using the token alone.
     */
    public void getPayBackInfo(String mToken) {
        ApiManager.getApiService().getPayBackInfo(mToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VipPayBackInfo>() {

                    @Override
                    public void onError(Throwable throwable) {
                        if (null != getPayBackInfoInterface) {
                            getPayBackInfoInterface.onError(throwable.toString());
                        }
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(VipPayBackInfo payBackInfoBean) {
                        // No status test is made here; every parsed response, including a failed
                        // one, reaches onNext, so the receiver must inspect it itself.
                        if (null != getPayBackInfoInterface) {
                            getPayBackInfoInterface.onNext(payBackInfoBean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }


    /**
     * This overload adds an app id, parses a PayBackInfoBean, and reports to payBackInfoInterface
     * instead of getPayBackInfoInterface.
     */
    public void getPayBackInfo(String mToken, String appID) {
        ApiManager.getApiService().getPayBackInfo(mToken, appID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayBackInfoBean>() {

                    @Override
                    public void onError(Throwable throwable) {
                        if (null != payBackInfoInterface) {
                            payBackInfoInterface.onError(throwable.toString());
                        }
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(PayBackInfoBean payBackInfoBean) {
                        // As in the other overload, the response is forwarded without any status
                        // check.
                        if (null != payBackInfoInterface) {
                            payBackInfoInterface.onNext(payBackInfoBean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }


    /**
     * Fetches the plan-list detail for the token, reporting to getPlanningListDetailInterface.
     */
    public void getPlanningListDetail(String mToken) {
        ApiManager.getApiService().getPlanningListDetail(mToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BasePlanListDetail>() {

                    @Override
                    public void onError(Throwable throwable) {
                        if (null != getPlanningListDetailInterface) {
                            getPlanningListDetailInterface.onError(throwable.toString());
                        }
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(BasePlanListDetail baseBean) {
                        if (null != getPlanningListDetailInterface) {
                            // Success comes from the bean's isSuccess() rather than an "ok"
                            // comparison, but a failure still reports getStatus() as the error
                            // text.
                            if (baseBean.isSuccess()) {
                                getPlanningListDetailInterface.onNext(baseBean);
                            } else {
                                getPlanningListDetailInterface.onError(baseBean.getStatus());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }


    /**
     * Calls the service's getPlanningOrderDetail for one plan order id and uses the same
     * isSuccess() rule as getPlanningListDetail.
     */
    public void getPlanOrderDetail(String mToken, String planOrderId) {
        ApiManager.getApiService().getPlanningOrderDetail(mToken, planOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PlanOrderDetail>() {

                    @Override
                    public void onError(Throwable throwable) {
                        if (null != getPlanOrderDetailInterface) {
                            getPlanOrderDetailInterface.onError(throwable.toString());
                        }
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(PlanOrderDetail baseBean) {
                        if (null != getPlanOrderDetailInterface) {
                            if (baseBean.isSuccess()) {
                                getPlanOrderDetailInterface.onNext(baseBean);
                            } else {
                                // On failure the status string is passed on, so a response that
                                // fails isSuccess() while its status is null reaches onError as
                                // null.
                                getPlanOrderDetailInterface.onError(baseBean.getStatus());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
