/*
 * Maps language codes between a long form ("zh-CN", "en-us") and a short form ("zh", "en"), and
 * turns a displayed language name into a long-form code. The two code mappings undo each other on
 * these pairs: toSrcLanguage(toTargetLanguage("zh-CN")) gives back "zh-CN".
 */
package com.kotlin.utils

import android.content.Context
import com.fenronix.khb.R

class MultilingualTools {

    companion object {
        /**
         * zh-CN、en-us 转为 zh、en，其余原样返回
         */
        fun toTargetLanguage(language: String): String {
            // Matching is exact and case-sensitive, so "en-US" is not "en-us" and comes back
            // unchanged.
            when (language) {
                "zh-CN" -> return "zh"
                "en-us" -> return "en"
                else -> return language
            }
        }

        /**
         * zh、en 转为 zh-CN、en-us，其余原样返回
         */
        fun toSrcLanguage(language: String): String {
            // Any other short code, such as "fr", is returned as given rather than expanded.
            when (language) {
                "zh" -> return "zh-CN"
                "en" -> return "en-us"
                else -> return language
            }
        }

        /**
         * 由显示的语言名称得到语言标识，除英文外都返回 zh-CN
         */
        fun toDealWithLanguage(context: Context, content: String):String{
            // Each label is read from the given context's resources, so content must match the
            // label text for that context's current locale exactly. For example, an English label
            // passed while a Chinese locale is active does not match the English branch.
            if (content == context.getResources().getString(R.string.language_english))
            return "en-us"
            else if(content == context.getResources().getString(R.string.language_china_simple))
              return  "zh-CN"
            else if(content ==  context.getResources().getString(R.string.language_china_traditional)||
                    content == context.getResources().getString(R.string.language_cantonese)||
                    content == context.getResources().getString(R.string.language_russian)||
                    content == context.getResources().getString(R.string.language_catalan)||
                    content == context.getResources().getString(R.string.language_italian)||
                    content == context.getResources().getString(R.string.language_norwegian)||
                    content == context.getResources().getString(R.string.language_japanese)||
                    content == context.getResources().getString(R.string.language_korean)||
                    content == context.getResources().getString(R.string.language_french)||
                    content == context.getResources().getString(R.string.language_polish)||
                    content == context.getResources().getString(R.string.language_swedish)||
                    content == context.getResources().getString(R.string.language_finnish)||
                    content == context.getResources().getString(R.string.language_dutch)||
                    content == context.getResources().getString(R.string.language_portuguese)||
                    content == context.getResources().getString(R.string.language_spanish)||
                    content == context.getResources().getString(R.string.language_arabic)) {
                return "zh-CN"
            }else
             return "zh-CN"
        }
    }
}
