package com.ralnoren.khbxs.view.pay;

/**
 * Base for the payment callbacks; all payment failures arrive through onError.
 */
public interface BasePayView {
    /**
     * @param msg 错误信息
     */
    void onError(String msg);
}
