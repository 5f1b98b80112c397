// Stand-in for the Microsoft speech recognition client (old Android SDK, not served): its recognition modes.
package com.microsoft.cognitiveservices.speechrecognition;

public enum SpeechRecognitionMode {
    ShortPhrase, LongDictation
}
