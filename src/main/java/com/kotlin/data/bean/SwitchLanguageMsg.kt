/*
 * Language switch message holding a source and a target language, set once and exposed read-only
 * through src and translate.
 */
package com.kotlin.data.bean

import com.fenronix.khb.type.MessageType

/***
 * @description:语言切换监听
 * */
class SwitchLanguageMsg(srcL: String, translateL: String) {
    /**
     * Fixed type; unlike the other messages here, the caller cannot choose it.
     */
    val type: Int = MessageType.MULTI_SWITCH_LANGUAGE

    private var srcLanguage: String = ""
    private var translateLanguage: String = ""


    init {
        this.srcLanguage = srcL
        this.translateLanguage = translateL
    }


    val src: String
        get() = srcLanguage

    val translate: String
        get() = translateLanguage
}
