package com.fenronix.khb.model;

import com.fenronix.khb.type.VideoModeEnum;

/**
 * The conference description as it is sent with ConfRequest.modifyConfDesc; XmlParser.parseConfDesc
 * reads the same attributes back. Flags are "1"/"0"; freeapply and lockshare are "0" when
 * speaking / sharing is locked.
 */
public class XmlConfModel {
    private String lockconf = "0";
    private String freeapply = "1";
    private String lockshare = "1";
    private String syncdesktop = "0";
    private String videoMode = "0";
    private String layout = "0";
    private String shareuserid = "0";
    private String datauitype = "6";

    public void setLockconf(boolean lock) {
        lockconf = lock ? "1" : "0";
    }

    /**
     * @param lockSpeak true when speaking is locked; sent as freeapply "0"
     */
    public void setFreeapply(boolean lockSpeak) {
        freeapply = lockSpeak ? "0" : "1";
    }

    /**
     * @param lockShare true when sharing is locked; sent as lockshare "0"
     */
    public void setLockshare(boolean lockShare) {
        lockshare = lockShare ? "0" : "1";
    }

    public void setSyncdesktop(boolean sync) {
        syncdesktop = sync ? "1" : "0";
    }

    public void setVideoMode(VideoModeEnum mode) {
        videoMode = (mode == null ? VideoModeEnum.FREE : mode).asInt() + "";
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public void setShareuserid(String shareuserid) {
        this.shareuserid = shareuserid;
    }

    public void setDatauitype(String datauitype) {
        this.datauitype = datauitype;
    }

    public String getSignalStr() {
        return "<ConfDesc lockconf=\"" + lockconf + "\" freeapply=\"" + freeapply
                + "\" lockshare=\"" + lockshare + "\" syncdesktop=\"" + syncdesktop
                + "\" videomode=\"" + videoMode + "\" layout=\"" + layout
                + "\" shareuserid=\"" + shareuserid + "\" datauitype=\"" + datauitype + "\"/>";
    }
}
