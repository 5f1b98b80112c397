// Stand-in for the Microsoft speech recognition client (old Android SDK, not served): the event listener type.
// No recognition service is reached here, so no event is ever delivered through it.
package com.microsoft.cognitiveservices.speechrecognition;

public interface ISpeechRecognitionServerEvents {
}
