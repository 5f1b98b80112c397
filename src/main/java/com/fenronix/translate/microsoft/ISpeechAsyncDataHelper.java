package com.fenronix.translate.microsoft;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Drives the Microsoft dictation session from the meeting screen's instructions: INIT resets it,
 * START opens it in the set language, CHINESE / ENGLISH switch the language and open it, STOP
 * closes it. The status listeners hear of a language change and, on the main thread, of the
 * session's start. The Microsoft client here is a stand-in without a recognition service, so an
 * open session gives no text.
 */
public class ISpeechAsyncDataHelper {

    public static final String LANGUAGE_CHINESE = "zh-CN";
    public static final String LANGUAGE_ENGLISH = "en-US";

    private static ISpeechAsyncDataHelper mInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ISpeechSettings mSettings;
    /** Open a new utterance when audio follows endAudio(), as long dictation does. */
    private boolean mContinuous;
    private volatile boolean mStart;
    private volatile boolean mUtteranceOpen;

    public static synchronized ISpeechAsyncDataHelper getInstance() {
        if (mInstance == null) {
            mInstance = new ISpeechAsyncDataHelper();
        }
        return mInstance;
    }

    public void init(Context context, ISpeechSettings settings, boolean continuous) {
        mSettings = settings;
        mContinuous = continuous;
        mStart = false;
        mUtteranceOpen = false;
    }

    public void send(SpeechInstruct instruct) {
        switch (instruct) {
            case INIT:
                stop();
                break;
            case START:
                start();
                break;
            case STOP:
                stop();
                break;
            case CHINESE:
                changeLanguage(LANGUAGE_CHINESE);
                start();
                break;
            case ENGLISH:
                changeLanguage(LANGUAGE_ENGLISH);
                start();
                break;
        }
    }

    private void changeLanguage(String language) {
        if (mSettings == null || language.equals(mSettings.getLanguage())) {
            return;
        }
        mSettings.setLanguage(language);
        OnRecognizerStatusListener listener = mSettings.getOnRecognizerStatusListener();
        if (listener != null) {
            listener.onLanguageChange(language);
        }
    }

    /** Opens the session (after init) and tells the listeners, on the main thread, that speech starts. */
    private void start() {
        if (mSettings == null) {
            return;
        }
        mStart = true;
        mUtteranceOpen = true;
        final OnRecognizerStatusListener listener = statusListener();
        if (listener != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStartSpeech();
                }
            });
        }
    }

    /** The events object's listener, else the settings' one. */
    private OnRecognizerStatusListener statusListener() {
        if (mSettings.getiSpeechRecognitionServerEvents() instanceof ISpeechAsyncEventsIml) {
            OnRecognizerStatusListener l = ((ISpeechAsyncEventsIml) mSettings.getiSpeechRecognitionServerEvents())
                    .getOnRecognizerStatusListener();
            if (l != null) {
                return l;
            }
        }
        return mSettings.getOnRecognizerStatusListener();
    }

    public boolean isStart() {
        return mStart;
    }

    public void stop() {
        mStart = false;
        mUtteranceOpen = false;
    }

    /** Ends the current utterance; with continuous dictation the next audio opens a new one. */
    public void endAudio() {
        mUtteranceOpen = false;
    }

    /**
     * Audio for the open session. Returns whether it was taken: not before start, nor after
     * endAudio() unless dictation is continuous.
     */
    public boolean sendAudio(byte[] data, int length) {
        if (!mStart || data == null || length <= 0) {
            return false;
        }
        if (!mUtteranceOpen) {
            if (!mContinuous) {
                return false;
            }
            mUtteranceOpen = true;
        }
        return true;
    }

    /** Closes the session and forgets the settings; init is needed again. */
    public void release() {
        stop();
        mSettings = null;
        mMainHandler.removeCallbacksAndMessages(null);
    }
}
