/*
 * UpdateCompanyNameSuccess receives a BaseBean; onError, declared here rather than inherited,
 * receives the failure message.
 */
package com.ralnoren.khbxs.view.userinfo;

import com.ralnoren.khbxs.base.BaseBean;

public interface UpdateCompanyNameView extends BaseUserInfoView{
    /**
     * 更新公司名称成功
     */
    void UpdateCompanyNameSuccess(BaseBean baseBean);
    /**
     * @param msg 错误信息
     */
    void onError(String msg);
}
