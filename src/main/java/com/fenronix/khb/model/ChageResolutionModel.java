package com.fenronix.khb.model;

/**
 * Request to a remote client to encode one of its videos at another resolution level
 * (index of the resolution menu: 0/1 320x176, 2 640x368, 3 960x544, 4 1280x720).
 */
public class ChageResolutionModel {
    private String videoId;
    private int selectedIndex;

    public ChageResolutionModel(String videoId, int selectedIndex) {
        this.videoId = videoId;
        this.selectedIndex = selectedIndex;
    }

    public String toXmlStr() {
        return "<xml><DynEnc DeviceID='" + videoId + "' Level='" + selectedIndex + "'/></xml>";
    }
}
