/*
 * Callbacks for the start of speech and for a change of language.
 */
package com.fenronix.translate.microsoft;

public interface OnRecognizerStatusListener {
    void onStartSpeech();

    void onLanguageChange(String language);
}
