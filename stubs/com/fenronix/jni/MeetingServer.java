// Stand-in for the conference server behind the native meeting SDK: an in-process server that keeps
// meetings, members, descriptions, permissions, shares, labels, chat, lives and languages.
package com.fenronix.jni;

import com.fenronix.jnicallback.ChatRequestCallback;
import com.fenronix.jnicallback.ConfRequestCallback;
import com.fenronix.jnicallback.ImRequestCallback;
import com.fenronix.jnicallback.WBRequestCallback;
import com.fenronix.khb.bean.CloudDoc;
import com.fenronix.khb.type.DataTypeEnum;
import com.fenronix.khb.type.PermissionStatusEnum;
import com.fenronix.khb.type.PermissionTypeEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The meeting server the app reaches at the address it sets (ImRequest/ConfRequest.setServerAddress,
 * from KhbAgent.setSever). One server per "host:port", created when first reached; nothing listens
 * on a network. Tests and tries drive other participants through {@link #newMember(String)}.
 * All callbacks run on one SDK thread; {@link #flush(Runnable)} waits for them. See
 * /work/wip/sdk-api.md (README) for the wire formats.
 */
public final class MeetingServer {

    private static final Map<String, MeetingServer> SERVERS = new HashMap<>();
    private static MeetingServer localServer;
    private static Peer localPeer;
    private static long nextId = 900000001L;

    private final String address;
    private final Map<Long, Meeting> meetings = new LinkedHashMap<>();
    private final Map<Long, Peer> online = new LinkedHashMap<>();
    private final Map<Long, List<CloudDoc>> personalDocs = new HashMap<>();
    private final Map<String, String[]> docPages = new HashMap<>();
    private int packetSeq;

    private MeetingServer(String address) {
        this.address = address;
    }

    // ------------------------------------------------------------------ public API (tests, tries)

    /** The server at host:port (the one the app reaches after setting that address). */
    public static synchronized MeetingServer at(String host, int port) {
        String key = host + ":" + port;
        MeetingServer s = SERVERS.get(key);
        if (s == null) {
            s = new MeetingServer(key);
            SERVERS.put(key, s);
        }
        return s;
    }

    /**
     * Waits (up to 10 s) until every queued SDK callback has run, calling whileWaiting in between
     * (a test passes e.g. {@code () -> shadowOf(getMainLooper()).idle()} so onUiSync hops finish).
     * Rethrows the first exception a callback threw.
     */
    public static void flush(Runnable whileWaiting) {
        Dispatcher.flush(whileWaiting, 10000);
    }

    /** Forgets every server and the app's connection (between tests). */
    public static synchronized void reset() {
        SERVERS.clear();
        localServer = null;
        localPeer = null;
    }

    public String getAddress() {
        return address;
    }

    /** A logged-in simulated participant on this server. */
    public synchronized SimulatedMember newMember(String name) {
        return newMember(name, 0);
    }

    /** A simulated participant logged in as that user (0: the server gives an id). */
    public synchronized SimulatedMember newMember(String name, long userId) {
        SimulatedMember sm = new SimulatedMember(this);
        login(sm.peer, userId, name);
        return sm;
    }

    /** Sets the chair password of a meeting (by default the meeting password). */
    public synchronized void setChairPassword(long confId, String pwd) {
        Meeting m = meetings.get(confId);
        if (m != null) m.chairPassword = pwd;
    }

    /** Puts a document into a user's cloud space (GetPersonalSpaceDoc lists it). */
    public synchronized void addPersonalDoc(long userId, String fileId, String fileName, String downUrl,
                                            String... pagePaths) {
        List<CloudDoc> l = personalDocs.get(userId);
        if (l == null) {
            l = new ArrayList<>();
            personalDocs.put(userId, l);
        }
        l.add(new CloudDoc(fileId, fileName, 0, 0, pagePaths.length, downUrl));
        docPages.put(fileId, pagePaths);
    }

    /** The stored description XML of a meeting, or null when no such meeting runs. */
    public synchronized String getConfDesc(long confId) {
        Meeting m = meetings.get(confId);
        return m == null ? null : m.descXml();
    }

    /** Ids of the members of a meeting, in order of entering (empty when none). */
    public synchronized List<Long> getMembers(long confId) {
        List<Long> ids = new ArrayList<>();
        Meeting m = meetings.get(confId);
        if (m != null) for (Peer p : m.members) ids.add(p.id);
        return ids;
    }

    /** The chair of a meeting, 0 when none. */
    public synchronized long getChair(long confId) {
        Meeting m = meetings.get(confId);
        return m == null ? 0 : m.chairId;
    }

    /** Label XMLs of a share page (1-based), in drawing order. */
    public synchronized List<String> getLabels(long confId, String wbId, int page) {
        Meeting m = meetings.get(confId);
        Meeting.Share s = m == null ? null : m.share(wbId);
        return s == null ? new ArrayList<String>() : new ArrayList<>(s.page(page).values());
    }

    /** The id of a meeting's whiteboard. */
    public static String whiteboardId(long confId) {
        return confId + "-wb";
    }

    /** Puts a logged-in user offline (as a second login elsewhere would). */
    public synchronized void forceOffline(long userId) {
        Peer p = online.remove(userId);
        if (p != null) {
            p.online = false;
            p.im(cb -> cb.OnForceOffline(1));
        }
    }

    /** The server goes away: every connected client is told, all meetings are gone. */
    public synchronized void shutdown() {
        List<Peer> all = new ArrayList<>(online.values());
        for (Meeting m : meetings.values()) {
            for (Peer p : m.members) {
                final long confId = m.id;
                p.meeting = null;
                p.conf(cb -> cb.OnConfDisconnect(confId));
                if (!all.contains(p)) all.add(p);
            }
        }
        for (Peer p : all) {
            p.online = false;
            p.im(ImRequestCallback::OnServerDisconnected);
        }
        meetings.clear();
        online.clear();
    }

    // ------------------------------------------------------------------ the app's own connection

    static synchronized void setLocalAddress(String host, int port) {
        MeetingServer s = host == null || host.isEmpty() ? null : at(host, port);
        if (s != localServer) {
            localServer = s;
            localPeer = null;
        }
    }

    /** The app's connection, or null while no server address is set. */
    static synchronized Peer local() {
        if (localServer == null) return null;
        if (localPeer == null) {
            localPeer = new Peer(ConfRequest.getInstance().callbacks, ChatRequest.getInstance().callbacks,
                    WBRequest.getInstance().callbacks, ImRequest.getInstance().callbacks);
        }
        return localPeer;
    }

    static synchronized MeetingServer localServer() {
        return localServer;
    }

    /** Runs a request of the app on its server; dropped while no server address is set. */
    static void withLocal(BiConsumer<MeetingServer, Peer> op) {
        MeetingServer s;
        Peer p;
        synchronized (MeetingServer.class) {
            s = localServer;
            p = local();
        }
        if (s != null) op.accept(s, p);
    }

    private static synchronized long newId() {
        return nextId++;
    }

    // ------------------------------------------------------------------ login

    synchronized void login(Peer p, long siteId, String name) {
        long id = siteId > 0 ? siteId : (p.id != 0 ? p.id : newId());
        Peer old = online.get(id);
        if (old != null && old != p) forceOffline(id);
        p.id = id;
        if (name != null && !name.isEmpty()) p.name = name;
        p.online = true;
        online.put(id, p);
        final long uid = id;
        p.im(cb -> cb.OnLoginResult(ImRequestCallback.LOGIN_OK, uid));
    }

    synchronized void logout(Peer p) {
        if (p.online && online.get(p.id) == p) online.remove(p.id);
        p.online = false;
        p.im(cb -> cb.OnLogout(0));
    }

    // ------------------------------------------------------------------ entering and leaving

    synchronized int enter(final Peer p, final long confId, String nickName, String password) {
        Meeting m = meetings.get(confId);
        String pwd = password == null ? "" : password;
        int result;
        if (confId <= 0 || p.meeting != null) {
            result = ConfRequestCallback.JOIN_UNKNOWN_STATE;
        } else if (m == null) {
            m = new Meeting(confId, pwd);
            meetings.put(confId, m);
            result = ConfRequestCallback.JOIN_OK;
        } else if (!m.password.equals(pwd)) {
            result = ConfRequestCallback.JOIN_WRONG_PASSWORD;
        } else if ("1".equals(m.desc.get("lockconf"))) {
            result = ConfRequestCallback.JOIN_CONF_LOCKED;
        } else {
            result = ConfRequestCallback.JOIN_OK;
        }
        final int res = result;
        final String descXml = res == 0 ? m.descXml() : "";
        final long now = System.currentTimeMillis();
        p.conf(cb -> cb.onEnterConf(confId, now, descXml, res));
        if (res != 0) return res;

        if (p.id == 0) p.id = newId();
        if (nickName != null && !nickName.isEmpty()) p.name = nickName;
        p.mediaId = p.id + ":cam";
        p.camDisabled = false;
        p.lang = "";
        if (m.members.isEmpty()) m.chairId = p.id;
        m.members.add(p);
        p.meeting = m;

        final Peer self = p;
        p.conf(cb -> cb.OnMemberEnter(confId, self.id, self.name, self.ueType, true));
        for (final Peer o : m.members) {
            if (o != p) p.conf(cb -> cb.OnMemberEnter(confId, o.id, o.name, o.ueType, false));
        }
        for (final Peer o : m.members) {
            final String media = o.mediaId;
            final boolean dis = o.camDisabled;
            p.conf(cb -> cb.OnAddVideoDevice(o.id, media, "Camera", dis));
        }
        sendPermissions(p, m);
        p.conf(cb -> cb.OnModifyConfDesc(confId, descXml));
        for (final Peer o : m.members) {
            final String lang = o.lang;
            if (!lang.isEmpty()) p.conf(cb -> cb.OnUpdateLangcode(o.id, lang));
        }
        for (final String[] mx : m.mixers) {
            p.conf(cb -> cb.OnCreateVideoMixer(mx[0], mx[1], 0, 1, Long.parseLong(mx[2])));
        }
        if (!m.sync.isEmpty()) {
            final String sx = m.syncXml();
            p.conf(cb -> cb.OnConfSyncOpenVideoCallback(sx));
        }
        if (m.live != null) {
            final String[] lv = m.live;
            p.conf(cb -> cb.OnLiveStateChanged(Long.parseLong(lv[0]), lv[1], lv[2], true));
        }
        for (int i = 0; i < m.shares.size(); i++) sendShare(p, m, m.shares.get(i), i, true);
        p.conf(cb -> cb.onConfEnd(confId));

        for (Peer o : m.members) {
            if (o == p) continue;
            o.conf(cb -> cb.OnMemberEnter(confId, self.id, self.name, self.ueType, false));
            o.conf(cb -> cb.OnAddVideoDevice(self.id, self.mediaId, "Camera", false));
        }
        return 0;
    }

    private void sendPermissions(Peer to, Meeting m) {
        if (m.chairId != 0) grantTo(to, m.chairId, PermissionTypeEnum.PERMISSION_TYPE_CHAIR, PermissionStatusEnum.GRANTED);
        if (m.controlId != 0) grantTo(to, m.controlId, PermissionTypeEnum.PERMISSION_TYPE_CONTROL, PermissionStatusEnum.GRANTED);
        for (long s : m.speakers) grantTo(to, s, PermissionTypeEnum.PERMISSION_TYPE_SPEAK, PermissionStatusEnum.GRANTED);
    }

    private void sendShare(Peer to, Meeting m, final Meeting.Share s, final int index, boolean withLabels) {
        final long confId = m.id;
        to.wb(cb -> cb.OnWBoardChatInviteCallback(confId, 0, s.owner, s.id, index, s.name, s.type));
        final String list = s.pageListXml();
        final int count = s.pages.size();
        to.wb(cb -> cb.OnWBoardPageListCallback(s.id, list, count));
        if (s.type != 1) {
            for (int i = 0; i < count; i++) {
                final int page = i + 1;
                final String path = s.pages.get(i);
                to.wb(cb -> cb.OnWBoardDocDisplayCallback(s.id, page, path, 0));
            }
        }
        if (withLabels) {
            for (Map.Entry<Integer, LinkedHashMap<String, String>> e : s.labels.entrySet()) {
                final int page = e.getKey();
                for (final String xml : e.getValue().values()) {
                    final String pk = "pk" + (++packetSeq);
                    to.wb(cb -> {
                        cb.OnDataBeginCallback(pk);
                        cb.OnRecvAddWBoardDataCallback(s.id, page, pk, xml);
                        cb.OnDataEndCallback(pk);
                    });
                }
            }
        }
        if (s.activePage > 0) {
            final long by = s.activeBy;
            final int page = s.activePage;
            to.wb(cb -> cb.OnWBoardActivePageCallback(by, s.id, page));
        }
    }

    synchronized void exit(Peer p, long confId) {
        if (p.meeting != null && p.meeting.id == confId) leave(p, ConfRequestCallback.EXIT_SELF);
    }

    private void leave(final Peer p, final int reason) {
        final Meeting m = p.meeting;
        if (m == null) return;
        m.members.remove(p);
        p.meeting = null;
        p.conf(cb -> cb.OnExitConf(m.id, reason));

        m.speakers.remove(p.id);
        if (m.controlId == p.id) m.controlId = 0;
        if (m.chairId == p.id) m.chairId = 0;
        boolean descChanged = false;
        if (String.valueOf(p.id).equals(m.desc.get("shareuserid"))) {
            m.desc.put("shareuserid", "0");
            m.desc.put("datauitype", String.valueOf(DataTypeEnum.NONE.toInt()));
            descChanged = true;
        }
        List<String[]> closed = new ArrayList<>();
        for (String dev : new ArrayList<>(m.sync.keySet())) {
            String uid = Meeting.attrs(m.sync.get(dev)).get("DstUserID");
            if (String.valueOf(p.id).equals(uid)) {
                m.sync.remove(dev);
                closed.add(new String[]{uid, dev});
            }
        }
        final String[] lv = m.live;
        if (lv != null && lv[0].equals(String.valueOf(p.id))) m.live = null;
        List<String> mixersGone = new ArrayList<>();
        for (String[] mx : new ArrayList<>(m.mixers)) {
            if (mx[2].equals(String.valueOf(p.id))) {
                m.mixers.remove(mx);
                mixersGone.add(mx[0]);
            }
        }
        final String descXml = m.descXml();
        for (Peer o : m.members) {
            for (final String mixer : mixersGone) o.conf(cb -> cb.OnDestroyVideoMixer(mixer));
            for (final String[] c : closed) o.conf(cb -> cb.OnConfSyncCloseVideoCallback(p.id, c[1], false));
            if (lv != null && m.live == null) o.conf(cb -> cb.OnLiveStateChanged(p.id, lv[1], lv[2], false));
            o.conf(cb -> cb.OnRemoveVideoDevice(p.id, p.mediaId));
            o.conf(cb -> cb.OnMemberExit(m.id, p.id));
            if (descChanged) o.conf(cb -> cb.OnModifyConfDesc(m.id, descXml));
        }
        if (m.members.isEmpty()) meetings.remove(m.id);
    }

    synchronized void kick(Peer p, String signal) {
        Meeting m = p.meeting;
        if (m == null || m.chairId != p.id || signal == null) return;
        Matcher d = Pattern.compile("\\d+").matcher(signal);
        if (!d.find()) return;
        Peer target = m.member(Long.parseLong(d.group()));
        if (target != null && target != p) leave(target, ConfRequestCallback.EXIT_KICKED);
    }

    // ------------------------------------------------------------------ description, permissions

    synchronized void modifyConfDesc(Peer p, String xml) {
        Meeting m = p.meeting;
        if (m == null || xml == null) return;
        m.mergeDesc(xml);
        broadcastDesc(m);
    }

    private void broadcastDesc(Meeting m) {
        final long confId = m.id;
        final String descXml = m.descXml();
        for (Peer o : m.members) o.conf(cb -> cb.OnModifyConfDesc(confId, descXml));
    }

    private void grantTo(Peer to, final long clientId, final PermissionTypeEnum type, final PermissionStatusEnum status) {
        to.conf(cb -> cb.OnGrantPermissionCallback(clientId, type, status));
    }

    private void grantAll(Meeting m, long clientId, PermissionTypeEnum type, PermissionStatusEnum status) {
        for (Peer o : m.members) grantTo(o, clientId, type, status);
    }

    /** Sets a permission in the meeting and tells everyone; a chair or control taken moves away from its holder. */
    private void setPermission(Meeting m, long clientId, PermissionTypeEnum type, boolean granted) {
        PermissionStatusEnum st = granted ? PermissionStatusEnum.GRANTED : PermissionStatusEnum.NORMAL;
        switch (type) {
            case PERMISSION_TYPE_CHAIR:
                if (granted && m.chairId != 0 && m.chairId != clientId) {
                    grantAll(m, m.chairId, type, PermissionStatusEnum.NORMAL);
                }
                if (granted) m.chairId = clientId;
                else if (m.chairId == clientId) m.chairId = 0;
                break;
            case PERMISSION_TYPE_CONTROL:
                if (granted && m.controlId != 0 && m.controlId != clientId) {
                    grantAll(m, m.controlId, type, PermissionStatusEnum.NORMAL);
                }
                if (granted) m.controlId = clientId;
                else if (m.controlId == clientId) m.controlId = 0;
                break;
            default:
                if (granted) m.speakers.add(clientId);
                else m.speakers.remove(clientId);
        }
        grantAll(m, clientId, type, st);
    }

    synchronized void applyPermission(Peer p, int typeInt) {
        Meeting m = p.meeting;
        PermissionTypeEnum type = PermissionTypeEnum.fromInt(typeInt);
        if (m == null || type == null) return;
        boolean chair = m.chairId == p.id;
        boolean allowed;
        switch (type) {
            case PERMISSION_TYPE_CHAIR:
                allowed = m.chairId == 0 || chair;
                break;
            case PERMISSION_TYPE_CONTROL:
                allowed = chair || !"0".equals(m.desc.get("lockshare"));
                break;
            default:
                allowed = chair || !"0".equals(m.desc.get("freeapply"));
        }
        if (allowed) {
            setPermission(m, p.id, type, true);
        } else {
            grantTo(p, p.id, type, PermissionStatusEnum.APPLYING);
            Peer chairPeer = m.member(m.chairId);
            if (chairPeer != null) grantTo(chairPeer, p.id, type, PermissionStatusEnum.APPLYING);
        }
    }

    synchronized void releasePermission(Peer p, int typeInt) {
        Meeting m = p.meeting;
        PermissionTypeEnum type = PermissionTypeEnum.fromInt(typeInt);
        if (m == null || type == null) return;
        setPermission(m, p.id, type, false);
    }

    synchronized void grantPermission(Peer p, long destId, int typeInt, int statusInt) {
        Meeting m = p.meeting;
        PermissionTypeEnum type = PermissionTypeEnum.fromInt(typeInt);
        PermissionStatusEnum status = PermissionStatusEnum.fromInt(statusInt);
        if (m == null || type == null || status == null || m.chairId != p.id || m.member(destId) == null) return;
        if (status == PermissionStatusEnum.APPLYING) return;
        setPermission(m, destId, type, status == PermissionStatusEnum.GRANTED);
    }

    synchronized void applyChair(Peer p, String pwd) {
        Meeting m = p.meeting;
        if (m == null) return;
        if (m.chairPassword.equals(pwd == null ? "" : pwd)) {
            setPermission(m, p.id, PermissionTypeEnum.PERMISSION_TYPE_CHAIR, true);
        } else {
            grantTo(p, p.id, PermissionTypeEnum.PERMISSION_TYPE_CHAIR, PermissionStatusEnum.NORMAL);
        }
    }

    /** The chair mutes everybody else. */
    synchronized void muteAll(Peer p) {
        Meeting m = p.meeting;
        if (m == null || m.chairId != p.id) return;
        for (Peer o : m.members) if (o != p) o.conf(ConfRequestCallback::OnConfMute);
    }

    // ------------------------------------------------------------------ video

    synchronized void syncOpen(Peer p, String xml) {
        Meeting m = p.meeting;
        if (m == null || xml == null) return;
        m.mergeSync(xml);
        final String sx = m.syncXml();
        for (Peer o : m.members) if (o != p) o.conf(cb -> cb.OnConfSyncOpenVideoCallback(sx));
    }

    synchronized void syncClose(Peer p, final long clientId, final String mediaId, final boolean closeSelf) {
        Meeting m = p.meeting;
        if (m == null) return;
        m.sync.remove(mediaId);
        for (Peer o : m.members) if (o != p) o.conf(cb -> cb.OnConfSyncCloseVideoCallback(clientId, mediaId, closeSelf));
    }

    synchronized void setDeviceDisabled(Peer p, final String mediaId, final boolean disabled) {
        Meeting m = p.meeting;
        if (m == null) return;
        for (final Peer owner : m.members) {
            if (owner.mediaId.equals(mediaId)) {
                owner.camDisabled = disabled;
                for (Peer o : m.members) o.conf(cb -> cb.OnVideoDeviceDisabled(owner.id, mediaId, disabled));
            }
        }
    }

    synchronized void setRemoteEncoding(Peer p, long clientId, String xml) {
        Meeting m = p.meeting;
        Peer target = m == null ? null : m.member(clientId);
        if (target != null) target.encSetting = xml;
    }

    synchronized void createMixer(Peer p, final String name) {
        Meeting m = p.meeting;
        if (m == null) return;
        final String mixerId = newId() + ":" + p.id;
        m.mixers.add(new String[]{mixerId, name, String.valueOf(p.id)});
        final long owner = p.id;
        for (Peer o : m.members) o.conf(cb -> cb.OnCreateVideoMixer(mixerId, name, 0, 1, owner));
    }

    synchronized void startLive(Peer p, String tag, String url, long clientId, String vdId) {
        Meeting m = p.meeting;
        if (m == null) return;
        stopLiveLocked(m);
        m.live = new String[]{String.valueOf(clientId), vdId, tag, url};
        final String[] lv = m.live;
        for (Peer o : m.members) o.conf(cb -> cb.OnLiveStateChanged(Long.parseLong(lv[0]), lv[1], lv[2], true));
    }

    synchronized void stopLive(Peer p, String mediaId) {
        Meeting m = p.meeting;
        if (m != null && m.live != null && m.live[2].equals(mediaId)) stopLiveLocked(m);
    }

    private void stopLiveLocked(Meeting m) {
        final String[] lv = m.live;
        if (lv == null) return;
        m.live = null;
        for (Peer o : m.members) o.conf(cb -> cb.OnLiveStateChanged(Long.parseLong(lv[0]), lv[1], lv[2], false));
    }

    // ------------------------------------------------------------------ languages, speech text

    synchronized void updateLang(final Peer p, final String lang) {
        p.lang = lang == null ? "" : lang;
        Meeting m = p.meeting;
        if (m == null) return;
        for (Peer o : m.members) o.conf(cb -> cb.OnUpdateLangcode(p.id, p.lang));
    }

    synchronized void audioText(final Peer p, final String lang, final boolean isEnd, final String text, final int len) {
        Meeting m = p.meeting;
        if (m == null) return;
        for (Peer o : m.members) if (o != p) o.conf(cb -> cb.OnRecvAudioText(p.id, lang, isEnd, text, len));
    }

    // ------------------------------------------------------------------ chat

    synchronized void chat(final Peer p, long confId, final long destId, byte[] data, int len) {
        final Meeting m = p.meeting;
        if (m == null || m.id != confId || data == null) return;
        final byte[] bytes = Arrays.copyOf(data, Math.min(len, data.length));
        final int chatId = ++m.chatSeq;
        final long time = System.currentTimeMillis() / 1000;
        for (Peer o : m.members) {
            if (o != p && (destId == 0 || o.id == destId)) {
                o.chat(cb -> cb.OnRecvChatTextCallback(m.id, chatId, p.id, time, bytes));
            }
        }
        final String text = new String(bytes);
        p.chat(cb -> cb.OnSendChatTextCallback(m.id, destId, text));
    }

    // ------------------------------------------------------------------ whiteboard and documents

    /** A document share: type 2, one page per path; everyone (sharer too) gets the share callbacks. */
    synchronized String shareDoc(Peer p, String name, String[] pagePaths) {
        Meeting m = p.meeting;
        if (m == null) return null;
        Meeting.Share s = new Meeting.Share(m.id + "-doc" + (++m.docSeq), 2, name, p.id);
        s.pages.addAll(Arrays.asList(pagePaths));
        m.shares.add(s);
        int index = m.shares.size() - 1;
        for (Peer o : m.members) sendShare(o, m, s, index, false);
        return s.id;
    }

    synchronized String shareCloudDoc(Peer p, String fileId, String fileName, int pageCount, String downUrl) {
        String[] pages = docPages.get(fileId);
        if (pages == null) {
            pages = new String[pageCount];
            Arrays.fill(pages, downUrl);
        }
        return shareDoc(p, fileName, pages);
    }

    synchronized void closeShare(Peer p, final String wbId) {
        final Meeting m = p.meeting;
        Meeting.Share s = m == null ? null : m.share(wbId);
        if (s == null || s.type == 1) return;
        m.shares.remove(s);
        final long uid = p.id;
        for (Peer o : m.members) o.wb(cb -> cb.OnWBoardClosedCallback(m.id, 0, uid, wbId));
    }

    synchronized void activePage(final Peer p, final String wbId, final int page) {
        Meeting m = p.meeting;
        Meeting.Share s = m == null ? null : m.share(wbId);
        if (s == null) return;
        s.activePage = page;
        s.activeBy = p.id;
        for (Peer o : m.members) o.wb(cb -> cb.OnWBoardActivePageCallback(p.id, wbId, page));
    }

    /** change false: a new label (Append), true: an update (Change); others get it in a data packet. */
    synchronized void labelData(Peer p, final String wbId, final int page, String labelId, final String xml, final boolean change) {
        Meeting m = p.meeting;
        Meeting.Share s = m == null ? null : m.share(wbId);
        if (s == null || xml == null) return;
        s.page(page).put(labelId, xml);
        for (Peer o : m.members) {
            if (o == p) continue;
            final String pk = "pk" + (++packetSeq);
            o.wb(cb -> {
                cb.OnDataBeginCallback(pk);
                if (change) cb.OnRecvChangeWBoardDataCallback(wbId, page, pk, xml);
                else cb.OnRecvAppendWBoardDataCallback(wbId, page, pk, xml);
                cb.OnDataEndCallback(pk);
            });
        }
    }

    synchronized void removeLabels(Peer p, final String wbId, final int page, final String idsXml, final boolean clearAll) {
        Meeting m = p.meeting;
        Meeting.Share s = m == null ? null : m.share(wbId);
        if (s == null) return;
        if (clearAll) {
            s.page(page).clear();
        } else if (idsXml != null) {
            Matcher id = Pattern.compile("<ID>([^<]*)</ID>").matcher(idsXml);
            while (id.find()) s.page(page).remove(id.group(1).trim());
        }
        for (Peer o : m.members) {
            if (o != p) o.wb(cb -> cb.OnWBoardDataRemovedCallback(wbId, page, idsXml, clearAll));
        }
    }

    synchronized void personalDocs(Peer p, long userId) {
        List<CloudDoc> l = personalDocs.get(userId);
        final List<CloudDoc> out = l == null ? new ArrayList<CloudDoc>() : new ArrayList<>(l);
        p.wb(cb -> cb.OnPersonalSpaceDocDescCallback(out));
    }

    // ------------------------------------------------------------------ invitations

    synchronized void invite(final Peer p, final long confId, final String password, final long destUserId) {
        Peer dest = online.get(destUserId);
        if (dest == null) {
            p.conf(cb -> cb.OnInviteJoinConfResponse(confId, destUserId, ConfRequestCallback.INVITE_OFFLINE));
            return;
        }
        final String from = p.name;
        dest.conf(cb -> cb.OnRecvConfInvite(confId, password, p.id, from));
    }

    synchronized void answerInvite(final Peer p, final long confId, final int reason, long inviterId) {
        Peer inviter = online.get(inviterId);
        if (inviter != null) inviter.conf(cb -> cb.OnInviteJoinConfResponse(confId, p.id, reason));
    }

    synchronized void cancelInvite(final Peer p, final long confId, long destUserId) {
        Peer dest = online.get(destUserId);
        if (dest != null) dest.conf(cb -> cb.OnCancelInviteJoinConf(confId, p.id));
    }
}
