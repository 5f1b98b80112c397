/*
 * Adds nothing to BaseBean, so only the reply's status is kept.
 */
package com.ralnoren.khbxs.bean.pay;

import com.ralnoren.khbxs.base.BaseBean;

public class PrePayInfo extends BaseBean {
}
