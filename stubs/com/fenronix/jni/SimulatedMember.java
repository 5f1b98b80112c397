// Stand-in for a second meeting participant: a simulated client of the in-process MeetingServer,
// for tests and tries. It acts through the same server operations as the app's SDK requests and
// records every callback it receives.
package com.fenronix.jni;

import com.fenronix.jnicallback.ChatRequestCallback;
import com.fenronix.jnicallback.ConfRequestCallback;
import com.fenronix.jnicallback.ImRequestCallback;
import com.fenronix.jnicallback.WBRequestCallback;
import com.fenronix.khb.type.DataTypeEnum;
import com.fenronix.khb.type.PermissionStatusEnum;
import com.fenronix.khb.type.PermissionTypeEnum;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Made by {@link MeetingServer#newMember(String)} (logged in, so it can be invited). Typical use:
 * <pre>
 *   SimulatedMember bob = MeetingServer.at(host, port).newMember("Bob");
 *   bob.enter(confId, "pwd");          // 0 = entered; the app gets OnMemberEnter
 *   bob.sendChat("hello");             // the app gets OnRecvChatTextCallback
 *   MeetingServer.flush(() -> shadowOf(getMainLooper()).idle());
 * </pre>
 * {@link #events()} lists what it received, one string per callback: the method name and its
 * arguments separated by '|' (byte[] as text), e.g. "OnRecvChatTextCallback|5|1|42|1700000000|&lt;TChatData...".
 */
public final class SimulatedMember {

    final MeetingServer server;
    final Peer peer;
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    SimulatedMember(MeetingServer server) {
        this.server = server;
        InvocationHandler h = (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "SimulatedMember";
            }
            StringBuilder sb = new StringBuilder(method.getName());
            if (args != null) {
                for (Object a : args) sb.append('|').append(a instanceof byte[] ? new String((byte[]) a) : String.valueOf(a));
            }
            events.add(sb.toString());
            return null;
        };
        Object rec = Proxy.newProxyInstance(SimulatedMember.class.getClassLoader(), new Class<?>[]{
                ConfRequestCallback.class, ChatRequestCallback.class, WBRequestCallback.class, ImRequestCallback.class}, h);
        List<ConfRequestCallback> conf = new CopyOnWriteArrayList<>();
        conf.add((ConfRequestCallback) rec);
        List<ChatRequestCallback> chat = new CopyOnWriteArrayList<>();
        chat.add((ChatRequestCallback) rec);
        List<WBRequestCallback> wb = new CopyOnWriteArrayList<>();
        wb.add((WBRequestCallback) rec);
        List<ImRequestCallback> im = new CopyOnWriteArrayList<>();
        im.add((ImRequestCallback) rec);
        peer = new Peer(conf, chat, wb, im);
    }

    public long getId() {
        return peer.id;
    }

    public String getName() {
        return peer.name;
    }

    /** Callbacks received so far (a copy), oldest first. */
    public List<String> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** The received callbacks whose method name is name. */
    public List<String> events(String name) {
        List<String> out = new ArrayList<>();
        for (String e : events()) if (e.equals(name) || e.startsWith(name + "|")) out.add(e);
        return out;
    }

    // ---- meeting

    /** Enters (or, if nobody is in it, opens with this password) a meeting; returns the join result. */
    public int enter(long confId, String password) {
        return server.enter(peer, confId, peer.name, password);
    }

    public void exit() {
        Meeting m = peer.meeting;
        if (m != null) server.exit(peer, m.id);
    }

    public void modifyConfDesc(String xml) {
        server.modifyConfDesc(peer, xml);
    }

    // ---- permissions

    public void applyPermission(PermissionTypeEnum type) {
        server.applyPermission(peer, type.asInt());
    }

    public void releasePermission(PermissionTypeEnum type) {
        server.releasePermission(peer, type.asInt());
    }

    /** As chair: grant (or with NORMAL take back) a permission. */
    public void grant(long clientId, PermissionTypeEnum type, PermissionStatusEnum status) {
        server.grantPermission(peer, clientId, type.asInt(), status.asInt());
    }

    public void applyChair(String chairPassword) {
        server.applyChair(peer, chairPassword);
    }

    /** As chair: mute everybody else (they get OnConfMute). */
    public void muteAll() {
        server.muteAll(peer);
    }

    /** As chair: remove a member (it gets OnExitConf with EXIT_KICKED). */
    public void kick(long clientId) {
        server.kick(peer, "<Kick DstUserID='" + clientId + "'/>");
    }

    // ---- chat, speech, language

    /** Chat text to everybody; the text goes in the TChatData XML the app sends too. */
    public void sendChat(String text) {
        sendChat(text, 0);
    }

    public void sendChat(String text, long destId) {
        Meeting m = peer.meeting;
        if (m == null) return;
        byte[] xml = chatXml(text).getBytes();
        server.chat(peer, m.id, destId, xml, xml.length);
    }

    static String chatXml(String text) {
        return "<TChatData IsAutoReply=\"false\" MessageID=\"" + java.util.UUID.randomUUID() + "\"><FontList>"
                + "<TChatFont Color=\"13150603\" Name=\"Tahoma\" Size=\"10\" Style=\"\"/></FontList><ItemList>"
                + "<TTextChatItem NewLine=\"True\" FontIndex=\"0\" Text=\"" + Meeting.esc(text).replace("'", "&apos;")
                + "\"/></ItemList></TChatData>";
    }

    /** Recognised speech text ("zh"/"en"); the others get OnRecvAudioText. */
    public void speak(String lang, String text, boolean isEnd) {
        server.audioText(peer, lang, isEnd, text, text.getBytes(java.nio.charset.StandardCharsets.UTF_8).length);
    }

    public void setLanguage(String lang) {
        server.updateLang(peer, lang);
    }

    // ---- shares

    /** Starts sharing the meeting whiteboard (description + page 1); returns its id. */
    public String shareWhiteboard() {
        Meeting m = peer.meeting;
        if (m == null) return null;
        String wbId = MeetingServer.whiteboardId(m.id);
        startShareDesc(DataTypeEnum.WB);
        server.activePage(peer, wbId, 1);
        return wbId;
    }

    /** Shares a document whose pages are the given image paths/urls, and shows page 1; returns its id. */
    public String shareDocument(String name, String... pagePaths) {
        String id = server.shareDoc(peer, name, pagePaths);
        if (id != null) {
            startShareDesc(DataTypeEnum.DOC);
            server.activePage(peer, id, 1);
        }
        return id;
    }

    /** Takes the share right (control), as the app does before sharing, then announces the share. */
    private void startShareDesc(DataTypeEnum type) {
        server.applyPermission(peer, PermissionTypeEnum.PERMISSION_TYPE_CONTROL.asInt());
        server.modifyConfDesc(peer, "<ConfDesc shareuserid=\"" + peer.id + "\" datauitype=\"" + type.toInt()
                + "\" syncdesktop=\"1\" videomode=\"2\"/>");
    }

    public void stopShare() {
        server.releasePermission(peer, PermissionTypeEnum.PERMISSION_TYPE_CONTROL.asInt());
        server.modifyConfDesc(peer, "<ConfDesc shareuserid=\"0\" datauitype=\"" + DataTypeEnum.NONE.toInt() + "\"/>");
    }

    public void closeDocument(String wbId) {
        server.closeShare(peer, wbId);
    }

    public void activePage(String wbId, int page) {
        server.activePage(peer, wbId, page);
    }

    /** Draws a line label (page 1-based); the others get OnRecvAppendWBoardDataCallback. Returns the label XML. */
    public String drawLine(String wbId, int page, String labelId, int color, int width, int... xy) {
        StringBuilder pts = new StringBuilder();
        for (int v : xy) pts.append(pts.length() == 0 ? "" : " ").append(v);
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<TFreedomLineMeta ID=\"" + labelId + "\">\n<Points>" + pts
                + "</Points>\n<Pen Align=\"PenAlignmentCenter\" Color=\"" + color + "\" DashStyle=\"DashStyleSolid\" "
                + "EndCap=\"lcdRound\" LineJoin=\"LineJoinRound\" StartCap=\"lcdRound\" Width=\"" + width + "\"/>\n</TFreedomLineMeta>";
        drawLabel(wbId, page, labelId, xml);
        return xml;
    }

    public void drawLabel(String wbId, int page, String labelId, String labelXml) {
        server.labelData(peer, wbId, page, labelId, labelXml, false);
    }

    public void changeLabel(String wbId, int page, String labelId, String labelXml) {
        server.labelData(peer, wbId, page, labelId, labelXml, true);
    }

    public void removeLabels(String wbId, int page, String... labelIds) {
        StringBuilder sb = new StringBuilder("<DataIDs>");
        for (String id : labelIds) sb.append("<ID>").append(id).append("</ID>");
        server.removeLabels(peer, wbId, page, sb.append("</DataIDs>").toString(), false);
    }

    public void clearPage(String wbId, int page) {
        server.removeLabels(peer, wbId, page, "", true);
    }

    // ---- video

    public void setCameraDisabled(boolean disabled) {
        server.setDeviceDisabled(peer, peer.mediaId, disabled);
    }

    /** Opens a video mixer (the others get OnCreateVideoMixer). */
    public void createVideoMixer(String name) {
        server.createMixer(peer, name);
    }

    public void syncOpenVideo(String xml) {
        server.syncOpen(peer, xml);
    }

    // ---- one-to-one calls

    /** Invites a logged-in user (e.g. the app's user) into meeting confId. */
    public void invite(long userId, long confId, String password) {
        server.invite(peer, confId, password, userId);
    }

    public void cancelInvite(long userId, long confId) {
        server.cancelInvite(peer, confId, userId);
    }

    /** Answers an invitation from inviterId; on accept it also enters the meeting. */
    public void answerInvite(long confId, String password, long inviterId, boolean accept) {
        server.answerInvite(peer, confId, accept ? ConfRequestCallback.INVITE_ACCEPT : ConfRequestCallback.INVITE_REFUSE, inviterId);
        if (accept) enter(confId, password);
    }
}
