/*
 * Holds a conference's settings: lock flags, video mode, graph mode, data UI type, sharing client
 * and a packed layout value. The string setters convert text flags. lockConf and syncGraph become
 * true on "1", while lockShare and lockSpeak become true on "0". The layout packs 8-bit slots:
 * getGraphModeFromLaout reads the bits above the low 24, and setIndexLayout replaces one of four
 * byte slots. clone gives Conf a field-by-field copy for its backup.
 */
package com.fenronix.khb.entries;

import com.fenronix.khb.type.DataTypeEnum;
import com.fenronix.khb.type.GraphModeEnum;
import com.fenronix.khb.type.VideoModeEnum;

/**
 * Description:
 * 锁定会议，是否锁定共享，锁定发言，视频模式，画面同步
 */
public class ConfDesc implements Cloneable {

    private boolean lockConf;//转为bool值
    private boolean lockShare;//转为bool值
    private boolean lockSpeak;//转为bool值
    private long layout;
    private VideoModeEnum mVideoMode;
    private GraphModeEnum mGraphMode = GraphModeEnum.THUMBNAIL;
    private boolean syncGraph;//转为bool值
    private DataTypeEnum dataUiType;
    private long sharingClientId = 0;

    public boolean isLockConf() {
        return lockConf;
    }

    public void setLockConf(String lockConf) {
        this.lockConf = "1".equals(lockConf);
    }

    public void setLockConf(boolean lockConf) {
        this.lockConf = lockConf;
    }

    public boolean isLockShare() {
        return lockShare;
    }

    public VideoModeEnum getVideoMode() {
        return mVideoMode;
    }

    public void setVideoMode(String videoMode) {
        // Any other text leaves the current mode unchanged, and null throws NullPointerException
        // from the string switch.
        switch (videoMode) {
            case "0":
                mVideoMode = VideoModeEnum.FREE;
                break;
            case "1":
                mVideoMode = VideoModeEnum.BROADCAST;
                break;
            case "2":
                mVideoMode = VideoModeEnum.SYNC;
                break;
        }
    }

    public void setDataUiType(DataTypeEnum dataUiType) {
        this.dataUiType = dataUiType;
    }

    public String getDataUiTypeStr() {
        // dataUiType must be set first, or this throws NullPointerException.
        return dataUiType.toInt() + "";
    }

    public DataTypeEnum getDataUiType() {
        return dataUiType;
    }

    public void setDataUiType(String value) {
        // Non-numeric text throws NumberFormatException before the field changes.
        dataUiType = DataTypeEnum.formInt(Integer.parseInt(value));
    }

    public GraphModeEnum getGraphModeFromLaout() {
        // 清除低24位后取高位作为画面模式
        long value = (layout & ~0xffffffL) >> 24;
        return GraphModeEnum.fromInt((int) value);
    }

    public void setVideoMode(VideoModeEnum videoMode) {
        mVideoMode = videoMode;
    }

    public void setLockShare(String lockShare) {
        this.lockShare = "0".equals(lockShare);
    }

    public void setLockShare(boolean isLockShared) {
        this.lockShare = isLockShared;
    }

    public boolean isSyncGraph() {
        return syncGraph;
    }

    public void setSyncGraph(String syncGraph) {
        this.syncGraph = "1".equals(syncGraph);
    }

    public void setSyncGraph(boolean isSyncGraph) {
        this.syncGraph = isSyncGraph;
    }

    public boolean isLockSpeak() {
        return lockSpeak;
    }

    public void setLockSpeak(String lockSpeak) {
        this.lockSpeak = "0".equals(lockSpeak);
    }

    public void setGraphMode(GraphModeEnum mode) {
        this.mGraphMode = mode;
    }

    public GraphModeEnum getGraphMode() {
        return mGraphMode;
    }

    public void setLockSpeak(boolean lockSpeak) {
        this.lockSpeak = lockSpeak;
    }

    public long getSharingClientId() {
        return sharingClientId;
    }

    public void setSharingClientId(long sharingClientId) {
        this.sharingClientId = sharingClientId;
    }

    public void setSharingClientId(String clientId) {
        sharingClientId = Long.parseLong(clientId);
    }

    public long getLayout() {
        return layout;
    }

    public void setLayout(long layout) {
        this.layout = layout;
    }

    public void setLayout(String layout) {
        this.layout = Long.parseLong(layout);
    }

    /**
     * 修改layout中指定下标的值
     *
     * @param oldLayout 传入旧的布局值
     * @param index     想要更改的值的下标
     * @param value     修改之后的值
     */
    public void setIndexLayout(long oldLayout, int index, int value) {
        // A zero old layout leaves the current layout untouched.
        if (oldLayout == 0) {
            return;
        }
        if (index > 4 || index < 1) {
            throw new IllegalArgumentException("index out of index:" + index);
        }
        // Slot 1 is the top byte of the low 32 bits and slot 4 is the lowest byte. Each mask
        // zeroes the chosen byte.
        int mask = 0x00ffffff;
        switch (index) {
            case 2:
                mask = 0xff00ffff;
                break;
            case 3:
                mask = 0xffff00ff;
                break;
            case 4:
                mask = 0xffffff00;
                break;
        }
        index = 4 - index;
        // & binds before |. Example: old 0x01020304, index 2, value 9. The mask gives 0x01000304,
        // the shift is (4 - 2) * 8 = 16, and the result is 0x01090304. value is not masked, so it
        // must be 0 to 255 to stay in its slot. The int mask widens to long. For index 1 it is
        // positive and clears every bit above 23, while the other masks are negative and keep the
        // bits above 31.
        this.layout = oldLayout & mask | (value << (index * 8));


    }

    @Override
    protected ConfDesc clone() {
        // Object.clone copies every field and shares the enum references. On failure it prints the
        // stack trace and returns null.
        ConfDesc desc = null;
        try {
            desc = (ConfDesc) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return desc;
    }
}
