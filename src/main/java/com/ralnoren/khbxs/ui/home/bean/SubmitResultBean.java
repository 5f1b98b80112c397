/*
 * Answer to the call-back form; CompanyPresenter reads only its inherited status.
 */
package com.ralnoren.khbxs.ui.home.bean;

import com.ralnoren.khbxs.base.BaseBean;

public class SubmitResultBean extends BaseBean {
}
