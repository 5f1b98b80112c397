// Stand-in for the native meeting SDK's audio device: keeps the speaker state and hands microphone frames to callbacks.
package com.fenronix.jni;

import com.XunLiu.jni.NativeInitializer;

import com.fenronix.callbackimp.audioimpl.model.MAudioRawData;
import com.fenronix.jnicallback.AudioRequestCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioRequest {

    private static final AudioRequest INSTANCE = new AudioRequest();
    private final List<AudioRequestCallback> callbacks = new CopyOnWriteArrayList<>();
    private volatile boolean speakerMuted;

    private AudioRequest() {
    }

    public static AudioRequest getInstance() {
        return INSTANCE;
    }

    public boolean initialize(AudioRequest self) {
        return NativeInitializer.isInitialized();
    }

    public void addCallback(AudioRequestCallback cb) {
        if (!callbacks.contains(cb)) callbacks.add(cb);
    }

    public void removeCallback(AudioRequestCallback cb) {
        callbacks.remove(cb);
    }

    public void MuteSpeaker(long confId, long selfId, boolean mute) {
        speakerMuted = mute;
    }

    public boolean isSpeakerMuted() {
        return speakerMuted;
    }

    /**
     * The microphone stand-in: a captured 16-bit PCM frame (e.g. 160 samples = 320 bytes) goes to
     * every callback as MAudioRawData on the SDK thread.
     */
    public void captureFrame(byte[] pcm, int sampleRate, String lang, boolean isFinal) {
        final MAudioRawData data = new MAudioRawData(sampleRate, 2, lang, pcm, pcm.length / 2, isFinal);
        Dispatcher.post(() -> {
            for (AudioRequestCallback cb : callbacks) cb.onAudioRawData(data);
        });
    }
}
