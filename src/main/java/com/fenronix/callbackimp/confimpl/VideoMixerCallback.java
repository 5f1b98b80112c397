/*
 * Registers a server-created video mixer in Holder as a client owning one MEDIA_MIXER video
 * device. When the mixer is destroyed, its client id is reported as a member exit. Both callbacks
 * derive that client id from the mixer id string.
 */
package com.fenronix.callbackimp.confimpl;

import android.util.LongSparseArray;

import com.fenronix.jnicallback.ConfRequestCallback;
import com.fenronix.khb.Holder;
import com.fenronix.khb.agent.ConfAgent;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.entries.VideoDevice;
import com.fenronix.khb.type.MessageType;
import com.fenronix.khb.utils.KhbLog;

import java.util.ArrayList;
import java.util.List;

abstract class VideoMixerCallback implements ConfRequestCallback {
    /**
     * Set by ConfCallbackImpl's constructor and cleared by release; that subclass dereferences it
     * inside UI-thread actions, so release should only follow the last callback.
     */
    protected ConfAgent mConfAgent;


    /**
     * @param lmixerId
     * @param szMixerName
     * @param lMonitorIndex
     * @param lMixMode
     * @param lOwerClientId
     */
    @Override
    public void OnCreateVideoMixer(String lmixerId, String szMixerName,
                                   int lMonitorIndex, int lMixMode,
                                   long lOwerClientId){

        KhbLog.e("videoMixerCallback: mediaId:"+lmixerId+" name:"+szMixerName+" monitorIndex:"+lMonitorIndex+" mixerType:"+lMixMode+" ownerId:"+lOwerClientId);

        // mixer id 形如 "clientId:..."
        long clientId = Long.parseLong(lmixerId.split(":")[0]);
        // The client id is the text before the first colon, e.g. 42:cam gives 42; a non-numeric
        // prefix throws NumberFormatException before anything is registered.
        Client mixerClient = new Client(clientId,"",2);
        mixerClient.setNickName(szMixerName);
        Holder.getInstance().addClient(mixerClient);
        VideoDevice videoDevice = new VideoDevice();
        videoDevice.setId(lmixerId);
        videoDevice.setClientId(clientId);
        videoDevice.setVideoType("MEDIA_MIXER");
        // A per-client map holding just this one device is built and registered under the mixer
        // id.
        LongSparseArray<List<VideoDevice>> devicesByClient = new LongSparseArray<>();
        List<VideoDevice> list = new ArrayList<>();
        list.add(videoDevice);
        devicesByClient.put(clientId, list);
        Holder.getInstance().addVideoDev(lmixerId, devicesByClient);
    }

    @Override
    public void OnDestroyVideoMixer(String lmixerId) {
        // Uses the same prefix parsing as creation, so the exit message names the client id the
        // mixer was registered under.
        InnerMsgManager.sendMessage(MessageType.MEMBER_EXIT_CONF, Long.parseLong(lmixerId.split(":")[0]));
    }

    public void release() {
        if (mConfAgent != null)
            mConfAgent = null;
    }
}
