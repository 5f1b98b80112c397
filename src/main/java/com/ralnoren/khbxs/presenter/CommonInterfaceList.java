/*
 * Each nested interface here fixes the result type of CommonInterface for one live or pay request,
 * so a callback's type names the request it answers. None adds a method. An implementer writes
 * onNext and onError for that bean and may skip onCompleted, which has a default.
 */
package com.ralnoren.khbxs.presenter;

import com.ralnoren.khbxs.base.BaseBean;
import com.ralnoren.khbxs.bean.live.LiveDetailsBean;
import com.ralnoren.khbxs.bean.live.LiveListBean;
import com.ralnoren.khbxs.bean.pay.BasePlanListDetail;
import com.ralnoren.khbxs.bean.pay.OrderListBean;
import com.ralnoren.khbxs.bean.pay.PayBackInfoBean;
import com.ralnoren.khbxs.bean.pay.PayInfoBean;
import com.ralnoren.khbxs.bean.pay.PlanListBean;
import com.ralnoren.khbxs.bean.pay.PlanOrderDetail;
import com.ralnoren.khbxs.bean.pay.PrePayInfo;
import com.ralnoren.khbxs.bean.pay.VipPayBackInfo;

/**
 * The result callbacks of the live and pay models, one type per request.
 */
public class CommonInterfaceList {

    /**
     * Three interfaces share LiveListBean: this one, GetAllLiveListInterface and
     * GettestLiveListInterface.
     */
    public interface GetLiveListBeanInterface extends CommonInterface<LiveListBean> {
    }

    public interface CreateLiveInterface extends CommonInterface<BaseBean> {
    }

    /**
     * Editing and fetching details both return a LiveDetailsBean.
     */
    public interface EditLiveInterface extends CommonInterface<LiveDetailsBean> {
    }

    public interface GetLiveDetailsInterface extends CommonInterface<LiveDetailsBean> {
    }

    public interface DeleteLiveInterface extends CommonInterface<BaseBean> {
    }

    public interface GetAllLiveListInterface extends CommonInterface<LiveListBean> {
    }

    public interface GettestLiveListInterface extends CommonInterface<LiveListBean> {
    }

    /**
     * GetAliPayInfoInterface and GetWeChatPayInfoInterface share PrePayInfo, while
     * WeChatPayInfoInterface takes PayInfoBean.
     */
    public interface GetAliPayInfoInterface extends CommonInterface<PrePayInfo> {
    }

    public interface GetWeChatPayInfoInterface extends CommonInterface<PrePayInfo> {
    }

    public interface GetPlanListInterface extends CommonInterface<PlanListBean> {
    }

    public interface BuyFreePlanInterface extends CommonInterface<BaseBean> {
    }

    public interface GetOrderListInterface extends CommonInterface<OrderListBean> {
    }

    public interface WeChatPayInfoInterface extends CommonInterface<PayInfoBean> {
    }

    /**
     * GetPayBackInfoInterface takes VipPayBackInfo and PayBackInfoInterface takes PayBackInfoBean.
     * They are separate types, so one cannot stand in for the other.
     */
    public interface GetPayBackInfoInterface extends CommonInterface<VipPayBackInfo> {
    }

    public interface PayBackInfoInterface extends CommonInterface<PayBackInfoBean> {
    }

    public interface GetPlanningListDetailInterface extends CommonInterface<BasePlanListDetail> {
    }

    public interface GetPlanOrderDetailInterface extends CommonInterface<PlanOrderDetail> {
    }
}
