/*
 * Holds one process-wide recognizer choice, set by selectRecognizer and read on every sendData
 * call; the volatile field makes a choice made on one thread visible to the next frame on another.
 */
package com.fenronix.translate.mananger;

import com.fenronix.callbackimp.audioimpl.model.MAudioRawData;
import com.fenronix.translate.IflyRecogn;
import com.fenronix.translate.microsoft.ISpeechAsyncDataHelper;

/**
 * Routes the microphone frames the SDK hands over (AudioRawDataCallback) to the recognizer the
 * meeting screen selected; with DEFAULT they go nowhere.
 */
public class SpeechDataManager {

    public enum Recognizer {
        MICROSOFT,
        I_FLY,
        DEFAULT
    }

    private static SpeechDataManager mInstance;

    private volatile Recognizer mRecognizer = Recognizer.DEFAULT;

    /**
     * Created lazily under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized SpeechDataManager getInstance() {
        if (mInstance == null) {
            mInstance = new SpeechDataManager();
        }
        return mInstance;
    }

    public void selectRecognizer(Recognizer recognizer) {
        // Null becomes DEFAULT, so the switch in sendData never sees null.
        mRecognizer = recognizer == null ? Recognizer.DEFAULT : recognizer;
    }

    public Recognizer getReconizer() {
        return mRecognizer;
    }

    public void sendData(MAudioRawData data) {
        // Frames without a payload reach no recognizer.
        if (data == null || data.getPframe() == null) {
            return;
        }
        switch (mRecognizer) {
            case I_FLY:
                IflyRecogn ifly = IflyRecogn.Instance;
                // While IflyRecogn.Instance is null the frame is dropped.
                if (ifly != null) {
                    ifly.sendData(data);
                }
                break;
            case MICROSOFT:
                ISpeechAsyncDataHelper.getInstance().sendAudio(data.getPframe(), data.getPframe().length);
                break;
            default:
                break;
        }
    }
}
