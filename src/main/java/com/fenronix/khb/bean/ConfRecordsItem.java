/*
 * Holds one conference record entry: a nullable Long id, the conference id as text, a record name
 * and a creation time. It has a full constructor and a no-argument one that leaves the ids and
 * name null and the time at 0.
 */
package com.fenronix.khb.bean;

public class ConfRecordsItem {

    public ConfRecordsItem(Long id,String confId, String recordName, long createTime) {
        this.id = id;
        this.confId = confId;
        this.recordName = recordName;
        this.createTime = createTime;
    }

    public ConfRecordsItem(){

    }

    /**
     * Boxed, so it stays null after the no-argument constructor.
     */
    private Long id;

    private String confId;

    private String recordName;

    private long createTime;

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

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
