/*
 * Holds the result of parsing a second-level device list: the default device id plus each user's
 * video devices. The lists are keyed by user id in a LongSparseArray, so the keys stay primitive
 * longs.
 */
package com.fenronix.khb.model;

import android.util.LongSparseArray;

import com.fenronix.khb.entries.VideoDevice;

import java.util.List;

/**
 * Description: 解析二级设备列表列表信息
 */
public class ParseVdListModel {
    private String defaultVdId;
    /**
     * Key: UserId, value: VideoDevice list
     */
    private LongSparseArray<List<VideoDevice>> list;

    public String getDefaultVdId() {
        return defaultVdId;
    }

    public void setDefaultVdId(String defaultVdId) {
        this.defaultVdId = defaultVdId;
    }

    public LongSparseArray<List<VideoDevice>> getList() {
        return list;
    }

    public void setList(LongSparseArray<List<VideoDevice>> list) {
        this.list = list;
    }
}
