/*
 * Declares camera callbacks: switching between front and rear cameras, and turning video on or
 * off.
 */
package com.fenronix.khb.ui.host;

public abstract interface SettingController {
    /**
     * 切换摄像头
     */
    public abstract void switchCamera(boolean isFront);

    /**
     * 开启或关闭视频
     */
    public abstract void changeCameraEnable(boolean isClose);

}
