/*
 * A plain mutable holder for speech-recognition configuration: a language string, a recognition
 * mode, a server-events handler, a status listener and a key string. Values go in through the
 * four-argument constructor or the setters and come back unchanged from the getters, with no
 * checks or derived values. The status listener is not a constructor argument, so it stays null
 * until setOnRecognizerStatusListener is called.
 */
package com.fenronix.translate.microsoft;

import com.microsoft.cognitiveservices.speechrecognition.ISpeechRecognitionServerEvents;
import com.microsoft.cognitiveservices.speechrecognition.SpeechRecognitionMode;

public class ISpeechSettings {

	private String language;

	private SpeechRecognitionMode speechRecognitionMode;

	private ISpeechRecognitionServerEvents iSpeechRecognitionServerEvents;
	/**
	 * Held only for callers to read back; nothing in this class calls it.
	 */
	private OnRecognizerStatusListener onRecognizerStatusListener;

	private String primaryKey;

	/**
	 * Leaves every field null, so each value must be set before a caller reads it.
	 */
	public ISpeechSettings() {
	}

	/**
	 * Stores the arguments as given; onRecognizerStatusListener is left null here.
	 */
	public ISpeechSettings(String language,
			ISpeechRecognitionServerEvents iSpeechRecognitionServerEvents,
			String primaryKey, SpeechRecognitionMode speechRecognitionMode) {
		this.language = language;
		this.iSpeechRecognitionServerEvents = iSpeechRecognitionServerEvents;
		this.primaryKey = primaryKey;
		this.speechRecognitionMode = speechRecognitionMode;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public ISpeechRecognitionServerEvents getiSpeechRecognitionServerEvents() {
		return iSpeechRecognitionServerEvents;
	}

	public void setiSpeechRecognitionServerEvents(
			ISpeechRecognitionServerEvents iSpeechRecognitionServerEvents) {
		this.iSpeechRecognitionServerEvents = iSpeechRecognitionServerEvents;
	}

	public String getPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(String primaryKey) {
		this.primaryKey = primaryKey;
	}

	public SpeechRecognitionMode getSpeechRecognitionMode() {
		return speechRecognitionMode;
	}

	public void setSpeechRecognitionMode(
			SpeechRecognitionMode speechRecognitionMode) {
		this.speechRecognitionMode = speechRecognitionMode;
	}

	public void setOnRecognizerStatusListener(OnRecognizerStatusListener onRecognizerStatusListener) {
		this.onRecognizerStatusListener = onRecognizerStatusListener;
	}

	public OnRecognizerStatusListener getOnRecognizerStatusListener() {
		return onRecognizerStatusListener;
	}
}
