/*
 * A lazily created single instance sends subtitle text to the translation endpoint as a POST
 * request, through one of two AsyncContro objects. One handles partial text and one handles
 * complete text, so each can deliver its results to its own callback. Callbacks are given to each
 * AsyncContro through rigister or the two setters. translate then chooses the AsyncContro from the
 * mode. unRigister only clears the static reference, so the next getInstance builds new
 * AsyncContro objects, and their callbacks must be set again.
 */
package com.fenronix.translate.translator;

import android.text.TextUtils;

import com.fenronix.network.AsyncContro;
import com.fenronix.network.NetCallBack;
import com.fenronix.xview.utils.AppDataUtils;
import com.fenronix.xview.utils.XviewLog;

public class SubtitleTranslator {
    /**
     * Mode values compared in translate; any other int sends no request.
     */
    public static int MODE_PART = 1;
    public static int MODE_COMPLETE = 2;
    private static SubtitleTranslator mInstance ;
    private AsyncContro partTranslator,completeTranslator;
    private NetCallBack mPartTransCallBack ;
    private NetCallBack mCompleteTransCallBack ;

    private SubtitleTranslator(){
       this.partTranslator = new AsyncContro();
       this.completeTranslator = new AsyncContro();
    }
    public static SubtitleTranslator getInstance(){
        if(mInstance==null){
            mInstance = new SubtitleTranslator();
        }
        return mInstance ;
    }
    public void rigister(NetCallBack part,NetCallBack complete){
         setPartTranslatorCall(part);
         setCompleteTranslatorCall(complete);
    }
    /**
     * Keeps the callback and passes it to partTranslator, replacing any earlier one.
     */
    public void setPartTranslatorCall(NetCallBack mPartTransCallBack){
        this.mPartTransCallBack = mPartTransCallBack ;
        partTranslator.setCall(this.mPartTransCallBack);

    }
    public void setCompleteTranslatorCall(NetCallBack mCompleteTransCallBack){
        this.mCompleteTransCallBack = mCompleteTransCallBack ;
        completeTranslator.setCall(this.mCompleteTransCallBack);
    }
    public void translate(int mode, String srcLanguage, String tgtLanguage, boolean tts, boolean ttsDown, String srcText, String uid){
        // A target equal to the source is replaced by "en", e.g. ("zh","zh") becomes ("zh","en");
        // ("en","en") stays ("en","en").
        if (TextUtils.equals(srcLanguage, tgtLanguage)) {
            tgtLanguage = "en";
        }
        String url = AppDataUtils.getMultilingualTransleUrl();
        String params = AppDataUtils.getMultilingualTransleUrlParams(srcLanguage, tgtLanguage, srcText, tts, ttsDown);

        // Mode 1 uses partTranslator, mode 2 uses completeTranslator, and any other mode returns
        // after building the params without sending anything.
        if(mode ==MODE_PART){
            XviewLog.ai("SubtitleTranslator  MODE_PART params = " + params);
            partTranslator.startAsync("POST",url, params, uid);
        } else if(mode==MODE_COMPLETE){
            XviewLog.ai("SubtitleTranslator  MODE_COMPLETE params = " + params);
            completeTranslator.startAsync("POST",url, params, uid);
        }

    }

    /**
     * Objects that already hold the old instance keep using it and its callbacks.
     */
    public void unRigister() {
        mInstance = null ;
    }
}
