/*
 * Declares no fields, so a parsed reply holds only the inherited status.
 */
package com.ralnoren.khbxs.bean.group;

import com.ralnoren.khbxs.base.BaseBean;

public class ConfGroupListBean extends BaseBean {
}
