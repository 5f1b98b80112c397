/*
 * Read-only holder of one cloud document's metadata. The six-argument constructor fixes the
 * values, and they are exposed only through getters.
 */
package com.fenronix.khb.bean;

/**
 * A document in the user's cloud space, as the SDK lists it (OnPersonalSpaceDocDescCallback).
 */
public class CloudDoc {
    /**
     * The no-argument constructor leaves the strings null and the numbers zero, and because there
     * are no setters such an instance stays empty.
     */
    private String fileId;
    private String fileName;
    private int whiteShowType;
    private long fileSize;
    private int pageCount;
    private String downUrl;

    public CloudDoc() {
    }

    public CloudDoc(String fileId, String fileName, int whiteShowType, long fileSize, int pageCount, String downUrl) {
        this.fileId = fileId;
        this.fileName = fileName;
        this.whiteShowType = whiteShowType;
        this.fileSize = fileSize;
        this.pageCount = pageCount;
        this.downUrl = downUrl;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public int getWhiteShowType() {
        return whiteShowType;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getPageCount() {
        return pageCount;
    }

    public String getDownUrl() {
        return downUrl;
    }
}
