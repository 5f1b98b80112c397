// Stand-in for the native meeting SDK's audio callback interface (no native SDK in this build).
package com.fenronix.jnicallback;

import com.fenronix.callbackimp.audioimpl.model.MAudioRawData;

public interface AudioRequestCallback {

    /** One captured microphone frame. */
    void onAudioRawData(MAudioRawData data);
}
