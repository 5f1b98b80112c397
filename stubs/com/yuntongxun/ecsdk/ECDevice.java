// Stand-in for the Yuntongxun instant-messaging SDK (vendor jar, not served): its connection states only.
package com.yuntongxun.ecsdk;

public class ECDevice {
    public enum ECConnectState {
        CONNECTING, CONNECT_FAILED, CONNECT_SUCCESS
    }
}
