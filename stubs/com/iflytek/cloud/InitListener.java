// Stand-in for the iFlytek speech SDK (vendor jar with native libraries, not served): the listener type only.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
