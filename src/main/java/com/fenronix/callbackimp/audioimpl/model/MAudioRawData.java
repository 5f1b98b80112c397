/*
 * Holds one block of raw audio together with its sample rate, bytes per sample, language code,
 * sample count and end flag, stamped with its creation time.
 */
package com.fenronix.callbackimp.audioimpl.model;

public class MAudioRawData {
    private int nfreq;  //采样率
    private int bytespersample; //每间隔采样点的字节数, 可以为1, 2, 4
    private String szlangcode;    //A class which represents a string using UTF-8 encoding in the input string
    private byte[] pframe;
    private int samplenum;  //该buffer中有多少个采样
    private boolean bfin;    //whether detected the final tail
    /**
     * Set once from the wall clock in milliseconds at construction; no setter changes it, so it
     * marks when the block was created, not when it was last edited.
     */
    public final long timestamp = System.currentTimeMillis();

    /**
     * The samplesize argument is stored as samplenum, and the byte array is kept by reference, so
     * later writes to the caller's array show up here.
     */
    public MAudioRawData(int nfreq, int bytespersample, String szlangcode, byte[] pframe,
                         int samplesize, boolean bfin) {
        this.nfreq = nfreq;
        this.bytespersample = bytespersample;
        this.szlangcode = szlangcode;
        this.pframe = pframe;
        this.samplenum = samplesize;
        this.bfin = bfin;
    }

    /**
     * Reads pframe.length, so a null frame makes this throw NullPointerException. Data size is
     * samplenum times bytespersample, e.g. 160 samples at 2 bytes each is 320 bytes.
     */
    @Override
    public String toString() {
        return "MAudioRawData " +
                "采样率 = " + nfreq +
                "  每采样字节数（2）= " + bytespersample +
                "  语言编码（zh）= " + szlangcode +
                "  采样数（采样数*没采样字节数=总数据大小）= " + samplenum +
                " 是否检测到停顿 = " + bfin +
                " BufferSize = " + pframe.length +
                " timestamp = " + timestamp;
    }


    public int getNfreq() {
        return nfreq;
    }

    public void setNfreq(int nfreq) {
        this.nfreq = nfreq;
    }

    public int getBytespersample() {
        return bytespersample;
    }

    public void setBytespersample(int bytespersample) {
        this.bytespersample = bytespersample;
    }

    public String getSzlangcode() {
        return szlangcode;
    }

    public void setSzlangcode(String szlangcode) {
        this.szlangcode = szlangcode;
    }

    public byte[] getPframe() {
        return pframe;
    }

    /**
     * Replaces the frame without touching samplenum, so callers keep the two consistent
     * themselves.
     */
    public void setPframe(byte[] pframe) {
        this.pframe = pframe;
    }

    public int getSamplenum() {
        return samplenum;
    }

    public void setSamplenum(int samplenum) {
        this.samplenum = samplenum;
    }

    public boolean isBfin() {
        return bfin;
    }

    public void setBfin(boolean bfin) {
        this.bfin = bfin;
    }
}
