/*
 * Handles a partial translation response in the same way as the complete callback, but posts it as
 * SUBTITLE_TRANSLATE_CONTENT_PART. It uses the same three bundle keys, so one receiver can read
 * both kinds. Bitmap results and error strings are received and dropped.
 */
package com.fenronix.translate.translator;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.type.MessageType;
import com.fenronix.network.JSONUtils;
import com.fenronix.network.NetCallBack;
import com.fenronix.network.TranslateModel;
import com.fenronix.xview.utils.XviewLog;

import java.util.List;

public class PartTransCallBackImpl implements NetCallBack {
    @Override
    public void resultStr(String uid, String str) {
        XviewLog.ai("TransLog PartTransCallBackImpl str =  " + str + "    uid = " + uid);
        TranslateModel translateModel = new JSONUtils().parseJsonStr(str);
        Bundle b = new Bundle();
        b.putString("multi_languages_subtitle_update_srctext", translateModel.getSrcText());
        List<TranslateModel.TargetResultsBean> targetResults = translateModel.getTargetResults();
        // With a null or empty result list, no target-text entry is added, and only the source
        // text and uid are sent.
        if (targetResults != null && targetResults.size() != 0) {
            TranslateModel.TargetResultsBean bean = targetResults.get(0);
            b.putString("multi_languages_subtitle_update_targettext", bean.getTargetText());
        }
        b.putString("multi_languages_subtitle_update_uid", uid);
        InnerMsgManager.sendMessage(MessageType.SUBTITLE_TRANSLATE_CONTENT_PART, b, false);

    }

    @Override
    public void resultBitmap(Bitmap bitmap) {

    }

    @Override
    public void erro(String str) {
    }
}
