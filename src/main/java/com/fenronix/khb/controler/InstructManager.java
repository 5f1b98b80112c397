/*
 * Turns conference actions into native requests and keeps the local conference state in step with
 * them. Settings changes usually update the ConfDesc held by Holder first. They then take an
 * XmlConfModel from Holder.getConfDescSignal(), set the matching fields and send its signal string
 * through ConfRequest.modifyConfDesc. Video, whiteboard and chat actions go to VideoRequest,
 * WBRequest and ChatRequest, while the encoding size is written straight into the LocaSurfaceView
 * camera config. startShare hands the current description to the conference before switching to
 * sync mode, and stopShare restores it, so the two are called as a pair.
 */
package com.fenronix.khb.controler;

import android.content.Context;

import com.fenronix.core.LocaSurfaceView;
import com.fenronix.jni.ChatRequest;
import com.fenronix.jni.ConfRequest;
import com.fenronix.jni.VideoRequest;
import com.fenronix.jni.WBRequest;
import com.fenronix.khb.Holder;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.entries.ConfDesc;
import com.fenronix.khb.model.ChageResolutionModel;
import com.fenronix.khb.model.SyncVdModel;
import com.fenronix.khb.model.XmlConfModel;
import com.fenronix.khb.type.DataTypeEnum;
import com.fenronix.khb.type.GraphModeEnum;
import com.fenronix.khb.type.PermissionStatusEnum;
import com.fenronix.khb.type.PermissionTypeEnum;
import com.fenronix.khb.type.VideoModeEnum;
import com.fenronix.khb.ui.chat.bean.ChatMsg;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.khb.utils.SignalUtil;
import com.fenronix.xview.utils.SPUtil;
import com.fenronix.xview.utils.XviewLog;

import java.util.List;
import java.util.UUID;

//指令控制变更类
public class InstructManager {


    private static final String TAG = "InstructManager";


    public static void lockConf(boolean isLock) {
        // The lock is recorded in the local ConfDesc first, then copied into the signal model from
        // Holder, which is logged and sent whole.
        Holder.getInstance().getConf().getConfDesc().setLockConf(isLock);
        XmlConfModel confDesc = Holder.getInstance().getConfDescSignal();
        confDesc.setLockconf(isLock);
        KhbLog.e("send lock conf signal:" + confDesc.getSignalStr());
        ConfRequest.getInstance().modifyConfDesc(confDesc.getSignalStr());
    }

    //锁定共享
    public static void shareLock(boolean isLock) {
        // Only the local ConfDesc changes here; this method sends no signal.
        Holder.getInstance().getConf().getConfDesc().setLockShare(isLock);

    }

    //发言锁定
    public static void speakLock(boolean isLock) {
        Holder.getInstance().getConf().getConfDesc().setLockSpeak(isLock);
        XmlConfModel confDesc = Holder.getInstance().getConfDescSignal();
        // The local speak lock goes out as the freeapply field of the signal, set to the same
        // boolean.
        confDesc.setFreeapply(isLock);
        ConfRequest.getInstance().modifyConfDesc(confDesc.getSignalStr());
    }


    //同步图文
    public static void graphSync(boolean mode) {
        Holder.getInstance().getConf().getConfDesc().setSyncGraph(mode);
        XmlConfModel confDesc = Holder.getInstance().getConfDescSignal();
        // Local syncGraph maps to the syncdesktop field of the outgoing signal.
        confDesc.setSyncdesktop(mode);
        KhbLog.e("send graphSync signal:" + confDesc.getSignalStr());
        ConfRequest.getInstance().modifyConfDesc(confDesc.getSignalStr());
    }


    //切换视频模式
    public static XmlConfModel modifyVideoMode(VideoModeEnum videoMode, XmlConfModel confDesc) {
        // These three helpers change the given model in place and return that same instance, so
        // they can be nested. For example, sendConfDescModify(modifyGraphLayout(l,
        // modifyVideoMode(m, Holder.getInstance().getConfDescSignal()))) sends both changes in one
        // signal. None of them touch the local ConfDesc.
        confDesc.setVideoMode(videoMode);
        return confDesc;
    }

    //切换图文模式
    public static XmlConfModel modifyGraph(Boolean isSync, XmlConfModel confDesc) {
        confDesc.setSyncdesktop(isSync);
        return confDesc;
    }

    //切换布局
    public static XmlConfModel modifyGraphLayout(String graphLayout, XmlConfModel confDesc) {

        confDesc.setLayout(graphLayout);
        return confDesc;
    }


    /**
     * 视频模式 图文模式 图文布局 多信号集合在一起发送
     */
    public static void sendConfDescModify(XmlConfModel desc) {

        // A null model is ignored and nothing is sent.
        if (desc == null) return;

        KhbLog.e("send VideoModeEnum signal:" + desc.getSignalStr());

        ConfRequest.getInstance().modifyConfDesc(desc.getSignalStr());
    }


    //切换图文模式  无用
    public static void sendGraphMode(final GraphModeEnum graphMode) {
        graphMode.asInt();
    }


    //切换编码分辨率
    public static void setEncodeResolution(int resId) {
        int height, width;
        LocaSurfaceView camera = LocaSurfaceView.getInstance();
        LocaSurfaceView.VideoConfig vc = camera.getVideoConfig();
        // Sizes are set as height by width for landscape, and ids 0 and 1 both give 176 by 320.
        // Any other id leaves the config's current size, though the portrait swap below still runs
        // on it.
        switch (resId) {
            case 0:
                height = 176;
                width = 320;
                vc.videoHeight = height;
                vc.videoWidth = width;
                break;
            case 1:// 176*320
                height = 176;
                width = 320;
                vc.videoHeight = height;
                vc.videoWidth = width;
                break;
            case 2:// 368*640
                height = 368;
                width = 640;
                vc.videoHeight = height;
                vc.videoWidth = width;
                break;
            case 3://544*960
                height = 544;
                width = 960;
                vc.videoHeight = height;
                vc.videoWidth = width;
                break;
            case 4://1280*720
                height = 720;
                width = 1280;
                vc.videoHeight = height;
                vc.videoWidth = width;
                break;
        }

        // In portrait the two dimensions swap, so id 2 gives width 368 and height 640. The changed
        // config is then written back to the camera.
        if (!LANDSCAPE) {
            int swap = vc.videoWidth;
            vc.videoWidth = vc.videoHeight;
            vc.videoHeight = swap;
        }

        camera.setVideoConfig(vc);
    }


    //横屏
    public static boolean LANDSCAPE = true;


    /**
     * 请求共享
     */
    public static int applyShare() {
        ConfRequest.getInstance().applyForControlPermission(1);

        // The return value is a fixed 0 and carries no result of the request.
        return 0;
    }


    /**
     * @param userId        打开用户的id
     * @param videoId       视频Id
     * @param vdUserId      视频用户Id
     * @param streamingMode 多流传输还是单流传输
     */
    public static void syncOpenVideo(long userId, long vdUserId, String videoId, int streamingMode) {
        // Builds the signal for one video from the model and sends it for userId; syncOpenVdList
        // below sends several in one call.
        SyncVdModel vdModel = new SyncVdModel(videoId, vdUserId, streamingMode);
        String signalStr = vdModel.getSyncSignal();
        KhbLog.e("syncOpenVideo signal: " + signalStr);
        ConfRequest.getInstance().syncConfOpenVideo(userId, signalStr);
    }

    public static void syncOpenVdList(long userId, List<SyncVdModel> list) {

        // Each model's wrapper signal is joined inside one <xml> root. An empty list sends just
        // <xml></xml>, and the list must not be null.
        StringBuilder signalBuilder = new StringBuilder();

        signalBuilder.append("<xml>");
        for (int i = 0; i < list.size(); i++) {
            signalBuilder.append(list.get(i).getWrapperSignal());
        }

        signalBuilder.append("</xml>");
        String signal = signalBuilder.toString();
        KhbLog.e("syncOpenVideo signal: " + signal);
        ConfRequest.getInstance().syncConfOpenVideo(userId, signal);
    }


    public static void syncCloseVideo(long controllerId, long targetId, String mediaid) {
        // The final flag passed is always true here.
        ConfRequest.getInstance().cancelSyncConfOpenVideo(controllerId, targetId, mediaid, true);
    }

    //申请讲课权限
    public static void applyChair(String nickName) {
        ConfRequest.getInstance().applyChair(nickName);
    }

    //退出会议
    public static void exitConf() {
        ConfRequest.getInstance().exitConf(Holder.getInstance().getConf().getId());
    }

    //踢出会议
    public static void kickClient(long id) {
        String kickSignal = SignalUtil.getKickSignal(id);
        ConfRequest.getInstance().kickConf(kickSignal);
    }


    public static void liveVd(Context context, long destType, long destZone, String destUrl, int liveType, int resolution) {
        // The tag is the conference id, an underscore and a random UUID, such as 123_ followed by
        // the UUID text, so every call yields a new tag.
        String livetagid = Holder.getInstance().getConf().getId() + "_" + UUID.randomUUID().toString();
        // A stored live type of 1 selects the local address, and any other value the non-local
        // one; the zone is passed as its decimal string.
        boolean local = SPUtil.getLiveType(context.getApplicationContext()) == 1 ? true : false;
        String dispatchurl = SPUtil.getLiveAddress(context, destZone + "", local);

        ConfRequest.getInstance().startLiveNoNative(livetagid, dispatchurl, destType, destUrl, liveType, resolution);
    }

    //关闭直播
    public static void stopLiveVd() {
        String lastLivemediaId = Holder.getInstance().getCurrentLiveMediaId();

        // The stored media id must be non-null, and an empty id returns without any request.
        if (lastLivemediaId.equals("")) {
            return;
        }
        XviewLog.ai("InstrucManager 停止直播");
        ConfRequest.getInstance().stopLive(lastLivemediaId);
    }


    //授权某人某权限
    public static int grantPermission(long desId, PermissionTypeEnum permissionType, PermissionStatusEnum permissionStatus) {
        // A speak grant is refused with -1, and nothing is sent, once more than 7 members are
        // already speaking: a count of 7 still passes, while 8 returns -1. Other permission types
        // go through and return 0.
        if (permissionType == PermissionTypeEnum.PERMISSION_TYPE_SPEAK) {
            if (Holder.getInstance().getCurrentSpeakNum() > 7) {
                return -1;
            }
        }
        ConfRequest.getInstance().grantPermission(desId, permissionType.asInt(), permissionStatus.asInt());
        return 0;
    }

    //收回某人的权限
    public static void cancelGrantPermission(long destId, PermissionTypeEnum permissionType) {
        // Revoking is a grant with status NORMAL, sent through the same native call.
        ConfRequest.getInstance().grantPermission(destId, permissionType.asInt(), PermissionStatusEnum.NORMAL.asInt());
    }

    //申请权限
    public static void applyPermission(PermissionTypeEnum permissionType) {
        ConfRequest.getInstance().applyForControlPermission(permissionType.asInt());
    }

    //释放权限
    public static void releasePermission(PermissionTypeEnum permissionType) {
        ConfRequest.getInstance().releaseControlPermission(permissionType.asInt());
    }

    //设置是否本地预览
    public static void previewLocal(boolean enable) {
        LocaSurfaceView.getInstance().setbPreview(enable);
    }

    public static void setCameraEnable(String mediaId, boolean disable) {
        VideoRequest.getInstance().setVideoDevDisable(mediaId, disable);
    }


    public static void setMuteMicrophone(boolean mute) {
        // Muting releases the speak permission and unmuting applies for it, so the microphone
        // state follows the speak right.
        if (mute) {//关闭
            releasePermission(PermissionTypeEnum.PERMISSION_TYPE_SPEAK);
        } else {//开启麦克风

            applyPermission(PermissionTypeEnum.PERMISSION_TYPE_SPEAK);
        }
    }


    public static void activePage(long docid, String wbid, int page) {

        // The page is sent as page + 1, so a caller's page 0 goes out as 1.
        WBRequest.getInstance().ActivePage(docid, wbid, page + 1, true);
    }

    //开始共享
    public static void startShare(DataTypeEnum dataTypeEnum) {

        Holder holder = Holder.getInstance();
        // The current ConfDesc is handed to setTempConfDesc before any of its fields change, and
        // stopShare later calls restoreTmp.
        holder.setSharingId(holder.getSelf().getId());
        ConfDesc confDesc = holder.getConf().getConfDesc();
        holder.getConf().setTempConfDesc(confDesc);
        confDesc.setSyncGraph(true);
        confDesc.setVideoMode(VideoModeEnum.SYNC);
        confDesc.setIndexLayout(confDesc.getLayout(), 1, 1);
        confDesc.setIndexLayout(confDesc.getLayout(), 3, 1);
        confDesc.setDataUiType(dataTypeEnum);

        // The signal mirrors the changed local values: sync graph, sync video mode, sharing client
        // id, layout and data UI type, each turned into a string where the setter takes one.
        XmlConfModel desc = Holder.getInstance().getConfDescSignal();
        desc.setSyncdesktop(confDesc.isSyncGraph());
        desc.setVideoMode(VideoModeEnum.SYNC);
        desc.setShareuserid(confDesc.getSharingClientId() + "");
        desc.setLayout(confDesc.getLayout() + "");
        desc.setDatauitype(dataTypeEnum.toInt() + "");
        KhbLog.e("startShare" + desc.getSignalStr());
        ConfRequest.getInstance().modifyConfDesc(desc.getSignalStr());

    }


    //停止共享
    public static void stopShare() {
        Holder holder = Holder.getInstance();
        // Sharing id 0 marks no sharer. The signal model is taken before restoreTmp and then
        // filled from the restored ConfDesc.
        holder.setSharingId(0L);
        XmlConfModel desc = Holder.getInstance().getConfDescSignal();
        holder.getConf().restoreTmp();
        ConfDesc confDesc = holder.getConf().getConfDesc();
        confDesc.setIndexLayout(confDesc.getLayout(), 1, 4);
        desc.setLayout(confDesc.getLayout() + "");
        desc.setDatauitype("6");
        desc.setSyncdesktop(confDesc.isSyncGraph());
        desc.setVideoMode(confDesc.getVideoMode());
        KhbLog.e("stopShare" + desc.getSignalStr());
        desc.setShareuserid("0");
        ConfRequest.getInstance().modifyConfDesc(desc.getSignalStr());

    }

    /**
     * 获取自己的文档目录
     */
    public static void GetPersonalSpaceDoc() {
        Client self = Holder.getInstance().getSelf();
        // Requests the document list for the current user's own id from Holder.
        WBRequest.getInstance().GetPersonalSpaceDoc(self.getId());
    }


    /**
     * 文件分享
     */
    public static void imgFileShareRequest(long selfId, long destId, int doctype, String wbId, int page, boolean nosync) {
        WBRequest.getInstance().InviteWBoardChat(selfId, destId, doctype, wbId, page, nosync);

    }

    /**
     * 云文件共享
     */
    public static void cloudDocShareRequest(long selfId, long destId, String msgtxt, String senderTitle, int msgtype, long spaceid,
                                            int doccount, String result) {
        //向服务器申请
        WBRequest.getInstance().InvitePersonalSpaceDocChat(selfId, destId, msgtxt, senderTitle, msgtype, spaceid, doccount, result);
    }


    /**
     * 设置转码清晰度
     */

    public static void chageOtherVideoResolution(long clientId, String videoId, int selectedIndex) {
        XviewLog.ai("destUserId = " + clientId + "  vdId = " + videoId + "  selectedIndex = " + selectedIndex);
        // The model turns the video id and chosen index into XML, which is sent as a remote
        // encoder setting for clientId.
        ChageResolutionModel model = new ChageResolutionModel(videoId, selectedIndex);
        ConfRequest.getInstance().setRemoteSettingForDynEnc(clientId, model.toXmlStr());
    }

    //设置为同步视频同步图文
    public static void setGraphAndVideoSync() {
        // Unlike graphSync, only the signal is set here; the local ConfDesc keeps its values.
        XmlConfModel desc = Holder.getInstance().getConfDescSignal();
        desc.setVideoMode(VideoModeEnum.SYNC);
        desc.setSyncdesktop(true);
        KhbLog.e("send setGraphAndVideoSync signal:" + desc.getSignalStr());
        ConfRequest.getInstance().modifyConfDesc(desc.getSignalStr());
    }


    public static void sendChatMsg(ChatMsg msg, int destId) {
        // The message content is the one value escaped, because it is placed inside the Text
        // attribute of the chat item.
        String dataLeft = "<TChatData IsAutoReply=\"" + msg.getIsAutoReply() + "\"\n" +
                "MessageID=\"" + msg.getId() + "\"><FontList>\n" +
                "<TChatFont Color=\"13150603\" Name=\"Tahoma\" Size=\"10\" Style=\"\"/>\n" +
                "</FontList>\n" +
                "<ItemList>\n" +
                "<TTextChatItem NewLine=\"True\" FontIndex=\"0\" Text=\"" +
                escapeXmlAttr(msg.getContent()) + "\"/>\n" +
                "</ItemList>\n" +
                "</TChatData>";


        // getBytes() with no charset uses the platform default, which is UTF-8 on Android, and the
        // byte count is sent as the length; for example, the two characters 你好 take 6 bytes.
        byte[] msgBytes = dataLeft.getBytes();
        ChatRequest.getInstance().sendChatText(Holder.getInstance().getConf().getId(), destId, msgBytes, msgBytes.length);
    }

    /**
     * This replaces the five XML special characters in one pass, so an existing "&amp;" becomes
     * "&amp;amp;". For example, a<b"c becomes a&lt;b&quot;c. Null is returned as is.
     */
    private static String escapeXmlAttr(String value) {
        if (value == null) {
            return null;
        }
        // Capacity starts at the input length, and the builder grows when entities make the output
        // longer.
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                case '\'':
                    sb.append("&apos;");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }


}
