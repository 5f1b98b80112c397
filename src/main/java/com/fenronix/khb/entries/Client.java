/*
 * Holds one invited participant's state: ids and names, client type and status, mute and sound
 * state, and the participant's video device list. The device list keeps the default device at
 * position 0. getDefaultVd reads that slot, while getVdSize and getVd skip it and number the
 * remaining devices from 0. The nickname falls back to the login name. Device availability and
 * live state are both checks that a string field (the default device id, the media id) is
 * non-empty.
 */
package com.fenronix.khb.entries;

import com.fenronix.khb.type.ClientStatusEnum;
import com.fenronix.khb.type.ClientTypeEnum;
import com.fenronix.khb.type.SoundStateEnum;
import com.fenronix.khb.utils.KhbLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: kk邀请的参会人信息。
 */
public class Client {

    private long id;
    private String loginName;
    private String nickName;
    private ClientTypeEnum type;//客户端类型
    private ClientStatusEnum status;//客户端状态
    /**
     * Slot 0 holds the default device, and the other devices follow from slot 1.
     */
    private List<VideoDevice> mVdList = new ArrayList<>();
    private boolean isMute = true;//默认都处于静音状态

    private String mediaId = "";
    private SoundStateEnum mSoundState = SoundStateEnum.NORMAL;
    private String defaultVdId = ""; //当前仓中默认打开的设备id。
    private int ueType = 1; // 默认为1。

    public int getUeType() {
        return ueType;
    }

    public SoundStateEnum getSoundState() {
        return mSoundState;
    }

    public void setSoundState(SoundStateEnum state) {
        this.mSoundState = state;
    }

    public Client() {
    }

    public Client(long id, String loginName) {
        this.id = id;
        this.loginName = loginName;
    }

    public Client(long id, String loginName, int ueType) {
        this.id = id;
        this.loginName = loginName;
        this.ueType = ueType;
    }

    public long getId() {
        return id;
    }

    /**
     * Parses decimal text. Null or non-numeric text throws NumberFormatException and leaves the id
     * unchanged.
     */
    public void setId(String id) {
        this.id = Long.parseLong(id);
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getNickName() {
        // The fallback is cached: a null or empty nickname is overwritten with the current login
        // name, so a later setLoginName does not change it.
        if (nickName == null || nickName.equals("")) {
            nickName = loginName;
        }
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public ClientTypeEnum getType() {
        return type;
    }

    public void setType(ClientTypeEnum type) {
        this.type = type;
    }

    public ClientStatusEnum getStatus() {
        return status;
    }

    public void setStatus(ClientStatusEnum status) {
        this.status = status;
    }

    public List<VideoDevice> getVdList() {
        return mVdList;
    }

    public void setVdList(List<VideoDevice> vdList) {
        this.mVdList = vdList;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public String getDefaultVdId() {
        return defaultVdId;
    }

    public void setDefaultVdId(String defaultVdId) {
        this.defaultVdId = defaultVdId;
    }

    public boolean haveAvailableVd() {
        // Returns true only for a non-null, non-empty default device id. Otherwise it logs an
        // error and returns false.
        if (defaultVdId != null && !"".equals(defaultVdId)) {
            return true;
        }
        KhbLog.e("local videoDevice is available");
        return false;
    }

    public int getVdSize() {
        // Counts the devices other than the default in slot 0. A list of 3 gives 2, and a list of
        // 1, an empty list or a null list gives 0.
        if (mVdList == null || mVdList.size() == 0)
            return 0;
        return mVdList.size() - 1;
    }

    public boolean isDefaultVd(String deviceId) {
        if (deviceId != null && deviceId.equals(defaultVdId)) {
            return true;
        }
        return false;
    }

    public VideoDevice getVd(int index) {
        // Offsets by one to skip the default slot, so index 0 returns list element 1. Valid
        // indexes run from 0 to getVdSize() - 1.
        return mVdList.get(index + 1);
    }

    public VideoDevice getDefaultVd() {
        // An empty list gives null rather than an exception.
        if (mVdList.size() == 0)
            return null;
        return mVdList.get(0);
    }

    public boolean isOnLive() {
        return !"".equals(mediaId);
    }

    public String getMediaId() {
        return mediaId;
    }
}
