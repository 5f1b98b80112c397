/*
 * Declares no fields, so a parsed reply keeps only its inherited status.
 */
package com.ralnoren.khbxs.bean.adaptation;

import com.ralnoren.khbxs.base.BaseBean;

public class GetAdapBean extends BaseBean {
}
