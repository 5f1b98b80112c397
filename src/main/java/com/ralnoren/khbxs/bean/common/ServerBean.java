package com.ralnoren.khbxs.bean.common;

/**
 * A server address: host and port, both as the server sends them.
 */
public class ServerBean {
    private String serverUrl;
    private String port;

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public ServerBean() {
    }

    public ServerBean(String serverUrl, String port) {
        this.serverUrl = serverUrl;
        this.port = port;
    }

}
