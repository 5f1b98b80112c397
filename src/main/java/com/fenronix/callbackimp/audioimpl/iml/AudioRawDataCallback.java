/*
 * Sends each captured audio frame to speech recognition while the local user is unmuted and
 * translation is on; otherwise, if the Microsoft recognizer is selected, it signals end of audio
 * instead.
 */
package com.fenronix.callbackimp.audioimpl.iml;

import com.fenronix.callbackimp.audioimpl.model.MAudioRawData;
import com.fenronix.jnicallback.AudioRequestCallback;
import com.fenronix.khb.Holder;
import com.fenronix.translate.mananger.SpeechDataManager;
import com.fenronix.translate.microsoft.ISpeechAsyncDataHelper;
import com.fenronix.xview.utils.AppDataUtils;

public class AudioRawDataCallback implements AudioRequestCallback {


    boolean isSendNull = false;


    @Override
    public void onAudioRawData(MAudioRawData aRawData) {

        if (!Holder.getInstance().getSelf().isMute() && AppDataUtils.SWITCH_TRANSLATE) {

            SpeechDataManager.getInstance().sendData(aRawData);
        } else {
            // Runs for every frame that arrives while muted or with translation off, so endAudio
            // is called repeatedly, not just once.
            boolean isRes = SpeechDataManager.getInstance().getReconizer() == SpeechDataManager.Recognizer.MICROSOFT;
            if (isRes)
                ISpeechAsyncDataHelper.getInstance().endAudio();
        }
    }
}
