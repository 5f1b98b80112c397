package com.fenronix.khb.agent;

import com.fenronix.callbackimp.wbimpl.WBCallbackImpl;
import com.fenronix.jni.WBRequest;

/**
 * Whiteboard and document shares: registers the whiteboard callbacks (WBCallbackImpl) with the SDK.
 */
public class DocAgent {

    private static DocAgent sInstance;

    private final WBCallbackImpl mCallback = new WBCallbackImpl();

    private DocAgent() {
        WBRequest.getInstance().addCallback(mCallback);
    }

    public static synchronized DocAgent getInstance() {
        if (sInstance == null) {
            sInstance = new DocAgent();
        }
        return sInstance;
    }
}
