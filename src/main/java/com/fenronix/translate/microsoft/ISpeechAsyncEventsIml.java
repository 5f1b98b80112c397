package com.fenronix.translate.microsoft;

import com.microsoft.cognitiveservices.speechrecognition.ISpeechRecognitionServerEvents;

/**
 * Receives the Microsoft recognizer's server events and passes the recognizer's state on to the
 * status listener (the meeting screen).
 */
public class ISpeechAsyncEventsIml implements ISpeechRecognitionServerEvents {

    private OnRecognizerStatusListener onRecognizerStatusListener;

    public void setOnRecognizerStatusListener(OnRecognizerStatusListener onRecognizerStatusListener) {
        this.onRecognizerStatusListener = onRecognizerStatusListener;
    }

    public OnRecognizerStatusListener getOnRecognizerStatusListener() {
        return onRecognizerStatusListener;
    }
}
