/*
 * Only getters are defined, so an instance gets its values from parsing, not from other code. The
 * detail object carries, as text, each value an app payment request needs.
 */
package com.ralnoren.khbxs.bean.pay;

import com.google.gson.annotations.SerializedName;
import com.ralnoren.khbxs.base.BaseBean;

/**
 * Reply of the WeChat APP-pay order: the trade number and the prepay fields for PayReq.
 */
public class PayInfoBean extends BaseBean {
    private String out_trade_no;
    /**
     * detail is null when the reply has no detail object, so check it before reading the prepay
     * fields.
     */
    private DetailBean detail;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * Java does not allow package as a field name, so the JSON key "package" is mapped to
         * packageX.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
