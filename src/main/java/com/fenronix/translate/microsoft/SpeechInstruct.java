/*
 * Lists five instructions: three lifecycle steps and two languages.
 */
package com.fenronix.translate.microsoft;

public enum SpeechInstruct {
    INIT,
    START,
    STOP,
    ENGLISH,
    CHINESE
}
