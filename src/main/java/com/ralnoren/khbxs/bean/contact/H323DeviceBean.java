/*
 * Holds a device name and an IP address as plain text. It has no status, so it is a list entry
 * rather than a reply.
 */
package com.ralnoren.khbxs.bean.contact;

public class H323DeviceBean {
    private String device_name;
    private String ip;

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
