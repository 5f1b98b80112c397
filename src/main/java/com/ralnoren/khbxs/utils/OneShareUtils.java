/*
 * Builds one invitation text and hands it to SMS, an e-mail app, a WeChat chat or the clipboard.
 * Each channel's two-argument form passes shareType 0. Every form goes through inviteText, so all
 * channels carry the same words for the same bean and type.
 */
package com.ralnoren.khbxs.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.bean.common.ConfBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares an invitation to a conference (shareType 0) or a live (1) by SMS, e-mail, WeChat or the
 * clipboard.
 */
public class OneShareUtils {

    public static void shareBySMS(Context context, ConfBean confBean) {
        shareBySMS(context, confBean, 0);
    }

    public static void shareBySMS(Context context, ConfBean confBean, int shareType) {
        // No recipient number is passed, only the text.
        CommonUtils.sendSms(context, "", inviteText(context, confBean, shareType));
    }

    public static void shareByEmail(Context context, ConfBean confBean) {
        shareByEmail(context, confBean, 0);
    }

    public static void shareByEmail(Context context, ConfBean confBean, int shareType) {
        // ACTION_SENDTO with a bare mailto: URI resolves only to apps that handle e-mail.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        // Any shareType other than 1 takes the conference subject.
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(shareType == 1 ? R.string.share_live_subject : R.string.share_conf_subject));
        intent.putExtra(Intent.EXTRA_TEXT, inviteText(context, confBean, shareType));
        // Needed because the context may not be an Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void shareByWeChat(Context context, ConfBean confBean) {
        shareByWeChat(context, confBean, 0);
    }

    public static void shareByWeChat(Context context, ConfBean confBean, int shareType) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, CommonData.WX_APPID, true);
        // Without WeChat installed, a toast is shown and nothing is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(context, R.string.we_chat_not_installed);
            return;
        }
        // The app id is registered before sendReq, on every call, since the API object is created
        // anew each time.
        api.registerApp(CommonData.WX_APPID);
        String text = inviteText(context, confBean, shareType);
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = textObject;
        message.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time suffix gives each request its own transaction id.
        req.transaction = "text" + System.currentTimeMillis();
        req.message = message;
        // WXSceneSession sends to a chat, not to moments or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Copies the invitation to the clipboard.
     */
    public static void shareByPainter(Context context, ConfBean confBean) {
        shareByPainter(context, confBean, 0);
    }

    public static void shareByPainter(Context context, ConfBean confBean, int shareType) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service nothing is copied and no message is shown.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("invite", inviteText(context, confBean, shareType)));
        }
    }

    static String inviteText(Context context, ConfBean confBean, int shareType) {
        String name = confBean.getName() == null ? "" : confBean.getName();
        String password = confBean.getNormal_password() == null ? "" : confBean.getNormal_password();
        if (shareType == 1) {
            return context.getString(R.string.share_live_text, name, TextUtils.addFlag(confBean.getCid()), password,
                    CommonData.mainUrl + "/livevideo/video.html?cid=" + confBean.getCid());
        }
        // Every shareType except 1 ends here.
        return context.getString(R.string.share_conf_text, name, TextUtils.addFlag(confBean.getCid()), password);
    }
}
