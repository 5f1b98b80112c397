package com.ralnoren.khbxs.view.userinfo;

import com.ralnoren.khbxs.bean.common.ImageBean;

/**
 * 图片上传
 */
public interface UploadImageView extends BaseUserInfoView {
    /**
     * 图片上传成功
     */
    void onUploadImageSuccess(ImageBean imageBean);

    /**
     * @param msg 错误信息
     */
    void onError(String msg);
}
