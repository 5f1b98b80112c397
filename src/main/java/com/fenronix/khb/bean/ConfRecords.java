/*
 * Mutable row object persisted by ConfRecordsDao. Each field maps to one CONF_RECORDS column, and
 * when reading, the DAO fills a blank instance through the setters.
 */
package com.fenronix.khb.bean;

/**
 * One line of a meeting text record (greenDAO entity, table of ConfRecordsDao): who said what,
 * with its translation, under the record name "confId-recordStart".
 */
public class ConfRecords {

    /**
     * Null until the row is inserted. ConfRecordsDao.updateKeyAfterInsert then writes the SQLite
     * row id here, and hasKey reports whether it is set.
     */
    private Long id;
    private String confId;
    private String userId;
    /**
     * Primitive, so it cannot be null. Its column is NOT NULL and is always bound, and it is 0 if
     * never set.
     */
    private long createTime;
    /**
     * Groups lines into one record; the matching ConfRecordsItem row carries the same value.
     */
    private String recordName;
    private String userNickName;
    private String originalContent;
    private String transContent;

    public ConfRecords() {
    }

    /**
     * Takes the id as well, so a stored row can be rebuilt. Pass null for a new row so the
     * database assigns the key.
     */
    public ConfRecords(Long id, String confId, String userId, long createTime, String recordName,
                       String userNickName, String originalContent, String transContent) {
        this.id = id;
        this.confId = confId;
        this.userId = userId;
        this.createTime = createTime;
        this.recordName = recordName;
        this.userNickName = userNickName;
        this.originalContent = originalContent;
        this.transContent = transContent;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getOriginalContent() {
        return originalContent;
    }

    public void setOriginalContent(String originalContent) {
        this.originalContent = originalContent;
    }

    public String getTransContent() {
        return transContent;
    }

    public void setTransContent(String transContent) {
        this.transContent = transContent;
    }
}
