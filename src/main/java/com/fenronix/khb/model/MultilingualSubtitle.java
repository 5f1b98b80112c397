/*
 * Carries one subtitle message: the speaker's uid and nickname plus the original and translated
 * text, which reverseSrcTranslateContent can swap in place.
 */
package com.fenronix.khb.model;

/**
 * Description: 多语言的字幕消息
 */
public class MultilingualSubtitle {
    private String originalContent;// 原始内容
    private String translationContent;// 翻译内容
    private String uid;
    private String userNickName;

    /**
     * The argument order is uid, nickname, original text, translated text, which differs from the
     * field order.
     */
    public MultilingualSubtitle(String uid, String userNickName, String originalContent, String translationContent) {
        this.userNickName = userNickName;
        this.uid = uid;
        this.originalContent = originalContent;
        this.translationContent = translationContent;
    }

    public MultilingualSubtitle() {
    }

    public String getOriginalContent() {
        return originalContent;
    }

    public void setOriginalContent(String originalContent) {
        this.originalContent = originalContent;
    }

    public String getTranslationContent() {
        return translationContent;
    }

    public void setTranslationContent(String translationContent) {
        this.translationContent = translationContent;
    }

    // 反转翻译原文，翻译内容
    public void reverseSrcTranslateContent() {
        // Swapping in place means a second call restores the first order, and null values swap
        // like any others.
        String tmp = originalContent;
        this.originalContent = translationContent;
        this.translationContent = tmp;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }
}
