/*
 * Holds serializable state for one conference: its id, chair and creator, the current settings,
 * optional pending settings, a settings backup and a per-user language map. The backup supports a
 * save-and-restore cycle. setTempConfDesc or backupsConfDesc fill it only while it is empty.
 * restoreTmp then copies the sync-graph flag and video mode back into the current settings and
 * empties the backup. getNewConfDesc returns the pending settings when set and the current ones
 * otherwise.
 */
package com.fenronix.khb.entries;

import android.text.TextUtils;

import com.fenronix.xview.utils.AppDataUtils;

import java.io.Serializable;
import java.util.HashMap;

public class Conf implements Serializable {
    private static final long serialVersionUID = 1L;
    private long id;
    private long chairId = -1;
    private long createUserId;
    private ConfDesc mConfDesc;
    private ConfDesc newConfDesc;

    private String chairNickName;
    private String createUserNickName;
    private long shareRightClientId;
    /**
     * Null means no backup exists, and both backup methods check this before writing.
     */
    private ConfDesc mSharePreConfDescTemp = null;
    private boolean mIsAutoResolution = true;

    private HashMap<Long, String> mMultiLanguageUserMap;

    public Conf() {
    }

    public Conf(long id) {
        this.id = id;
    }

    public boolean isAutoResolution() {
        return mIsAutoResolution;
    }

    public void setAutoResolution(boolean isAutoResolution) {
        mIsAutoResolution = isAutoResolution;
    }

    public ConfDesc getConfDesc() {
        return mConfDesc;
    }

    public void setConfDesc(ConfDesc mConfDesc) {
        this.mConfDesc = mConfDesc;
    }

    public String getChairNickName() {
        return chairNickName;
    }

    public void setChairNickName(String chairNickName) {
        this.chairNickName = chairNickName;
    }

    public long getChairId() {
        return chairId;
    }

    public void setChairId(long chairId) {
        this.chairId = chairId;
    }

    public long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(long createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserNickName() {
        return createUserNickName;
    }

    public void setCreateUserNickName(String createUserNickName) {
        this.createUserNickName = createUserNickName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        // Each new id turns automatic resolution back on.
        setAutoResolution(true);
        this.id = id;
    }

    public long getShareRightClientId() {
        return shareRightClientId;
    }

    public void setShareRightClientId(long shareRightClientId) {
        this.shareRightClientId = shareRightClientId;
    }

    public ConfDesc getmSharePreConfDescTemp() {
        return mSharePreConfDescTemp;
    }

    public void setTempConfDesc(ConfDesc confDesc) {
        // Only the first backup is kept until restoreTmp clears it. confDesc must be non-null
        // whenever no backup exists yet.
        if (mSharePreConfDescTemp != null) {
            return;
        }
        // Copies only the sync-graph flag and the video mode, which are the two fields restoreTmp
        // puts back.
        ConfDesc tmp = new ConfDesc();
        tmp.setSyncGraph(confDesc.isSyncGraph());
        tmp.setVideoMode(confDesc.getVideoMode());
        mSharePreConfDescTemp = tmp;

    }

    /**
     * 备份信息，共享的时候不备份
     */
    public void backupsConfDesc(boolean isSharing) {
        // Skipped while sharing or when there are no current settings. The clone copies every
        // field, but restoreTmp reads only two of them.
        if (mConfDesc != null && !isSharing) {
            if (mSharePreConfDescTemp == null)
                mSharePreConfDescTemp = mConfDesc.clone();
        }
    }

    public void restoreTmp() {
        // mConfDesc must be non-null whenever a backup exists.
        if (mSharePreConfDescTemp != null) {
            mConfDesc.setSyncGraph(mSharePreConfDescTemp.isSyncGraph());
            mConfDesc.setVideoMode(mSharePreConfDescTemp.getVideoMode());
            mSharePreConfDescTemp = null;
        }
    }

    public void addMultiLanguageUser(long userId, String language) {
        if (mMultiLanguageUserMap == null) {
            mMultiLanguageUserMap = new HashMap<>();
        }
        // A second call for the same user replaces the earlier language.
        mMultiLanguageUserMap.put(userId, language);
    }

    /**
     * 多语言：查找用户的源语言下标，未找到默认为0
     */
    public int findSrcLanguageByUserId(long userId) {
        int srcLanguage = 0;
        // User id 0, no map, no entry or an empty string all give index 0. Any other string is
        // converted to an index by AppDataUtils.
        if (userId == 0) {
            return srcLanguage;
        }
        if (mMultiLanguageUserMap != null) {
            String language = mMultiLanguageUserMap.get(userId);
            if (!TextUtils.isEmpty(language)) {
                srcLanguage = AppDataUtils.multiLanguageStrToIndex(language);
            }
        }
        return srcLanguage;
    }

    public ConfDesc getNewConfDesc() {
        if (newConfDesc == null) {
            return getConfDesc();
        }
        return newConfDesc;
    }

    public void setNewConfDesc(ConfDesc newConfDesc) {
        this.newConfDesc = newConfDesc;
    }
}
