package com.fenronix.khb;

import android.app.Activity;
import android.content.Context;
import android.util.LongSparseArray;

import com.fenronix.handler.Run;
import com.fenronix.handler.runable.Action;
import com.fenronix.khb.bean.CloudDoc;
import com.fenronix.khb.bean.DocShare;
import com.fenronix.khb.bean.data.Label;
import com.fenronix.khb.bean.data.Page;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.entries.Conf;
import com.fenronix.khb.entries.ConfDesc;
import com.fenronix.khb.entries.VideoDevice;
import com.fenronix.khb.model.XmlConfModel;
import com.fenronix.khb.msg.LabMsg;
import com.fenronix.khb.type.DataTypeEnum;
import com.fenronix.khb.type.MessageType;
import com.fenronix.khb.type.SoundStateEnum;
import com.fenronix.khb.ui.chat.bean.ChatMsg;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * State of the conference this client is in: the conference and its description, the clients and
 * their video devices, open videos, live, chat messages and the shared whiteboard / documents.
 * Filled by the SDK callbacks, read by the meeting screens.
 */
public class Holder {

    /**
     * Subtitle text size in pixels (set by the subtitle settings).
     */
    public static int subtitleTextSize = 40;

    /**
     * A chat message shows its time when it comes this long after the one before it.
     */
    private static final long CHAT_TIME_GAP = 5 * 60 * 1000;

    private static volatile Holder sHolder;

    private Context mContext;
    private Activity mKhbActivity;

    private long mSelfId = -1;
    private Conf mConf;
    private final List<Client> mClients = new CopyOnWriteArrayList<>();
    private final Set<String> mOpenVds = new HashSet<>();
    private String mCurrentLiveVdId = "";
    private String mCurrentLiveMediaId = "";

    private final List<ChatMsg> mMessages = new ArrayList<>();

    private DocShare mWhiteBoard;
    private final List<DocShare> mDocs = new ArrayList<>();
    private final List<CloudDoc> mCloudDocs = new ArrayList<>();
    private CloudDoc mCurCloudDoc;

    public static Holder getInstance() {
        if (sHolder == null) {
            synchronized (Holder.class) {
                if (sHolder == null) {
                    sHolder = new Holder();
                }
            }
        }
        return sHolder;
    }

    // ------------------------------------------------------------------ context / screen

    public void setContext(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * The meeting screen, kept while it is open (null clears it).
     */
    public void setKhbActivity(Activity activity) {
        mKhbActivity = activity;
    }

    public int getScreenOrientation() {
        Context context = mKhbActivity != null ? mKhbActivity : mContext;
        return context.getResources().getConfiguration().orientation;
    }

    // ------------------------------------------------------------------ conference

    /**
     * Id of this client, known from the login.
     */
    public void setSelfId(long selfId) {
        mSelfId = selfId;
    }

    public Conf getConf() {
        return mConf;
    }

    /**
     * Starts the state of a newly entered conference; everything of the one before is dropped.
     */
    public synchronized void initConf(long confId) {
        mConf = new Conf(confId);
        mClients.clear();
        mOpenVds.clear();
        mCurrentLiveVdId = "";
        mCurrentLiveMediaId = "";
        mMessages.clear();
        mWhiteBoard = null;
        mDocs.clear();
        mCloudDocs.clear();
        mCurCloudDoc = null;
    }

    /**
     * Called once the conference data is loaded: the own default video device is the first device
     * reported for this client, unless one was named.
     */
    public void initSelfVd() {
        Client self = getSelf();
        if (self == null) return;
        List<VideoDevice> vds = self.getVdList();
        if (!self.haveAvailableVd() && vds.size() > 0) {
            self.setDefaultVdId(vds.get(0).getId());
        }
    }

    /**
     * A signal carrying the current conference description, to be changed and sent with
     * ConfRequest.modifyConfDesc.
     */
    public XmlConfModel getConfDescSignal() {
        return toSignal(mConf == null ? null : mConf.getConfDesc());
    }

    /**
     * Like getConfDescSignal, but from the latest description the server sent.
     */
    public XmlConfModel getModifyConfDescSignal() {
        return toSignal(mConf == null ? null : mConf.getNewConfDesc());
    }

    private XmlConfModel toSignal(ConfDesc desc) {
        XmlConfModel model = new XmlConfModel();
        if (desc == null) return model;
        model.setLockconf(desc.isLockConf());
        model.setFreeapply(desc.isLockSpeak());
        model.setLockshare(desc.isLockShare());
        model.setSyncdesktop(desc.isSyncGraph());
        model.setVideoMode(desc.getVideoMode());
        model.setLayout(desc.getLayout() + "");
        model.setShareuserid(desc.getSharingClientId() + "");
        if (desc.getDataUiType() != null) {
            model.setDatauitype(desc.getDataUiType().toInt() + "");
        }
        return model;
    }

    private ConfDesc desc() {
        return mConf == null ? null : mConf.getConfDesc();
    }

    public void setSharingId(long clientId) {
        ConfDesc desc = desc();
        if (desc != null) desc.setSharingClientId(clientId);
    }

    public boolean isSharing() {
        ConfDesc desc = desc();
        return desc != null && desc.getSharingClientId() != 0;
    }

    public boolean isSharing(long clientId) {
        return isSharing() && desc().getSharingClientId() == clientId;
    }

    public boolean selfIsSharing() {
        return isSharing(mSelfId);
    }

    public boolean isDeskTopShare() {
        return isSharing() && desc().getDataUiType() == DataTypeEnum.DESKTOP;
    }

    // ------------------------------------------------------------------ clients

    public boolean isSelf(long clientId) {
        return clientId == mSelfId;
    }

    public boolean isChair(long clientId) {
        return mConf != null && mConf.getChairId() == clientId;
    }

    public boolean selfIsChair() {
        return isChair(mSelfId);
    }

    public Client getSelf() {
        return getClient(mSelfId);
    }

    public synchronized Client getClient(long clientId) {
        for (Client client : mClients) {
            if (client.getId() == clientId) return client;
        }
        return null;
    }

    /**
     * The client at this position of the list; null outside it.
     */
    public synchronized Client getClient(int index) {
        if (index < 0 || index >= mClients.size()) return null;
        return mClients.get(index);
    }

    public List<Client> getClientList() {
        return mClients;
    }

    public int getClientListSize() {
        return mClients.size();
    }

    /**
     * Adds the client, or replaces the one with the same id.
     */
    public synchronized void addClient(Client client) {
        for (int i = 0; i < mClients.size(); i++) {
            if (mClients.get(i).getId() == client.getId()) {
                mClients.set(i, client);
                return;
            }
        }
        mClients.add(client);
    }

    public synchronized void clearClient(long clientId) {
        Client client = getClient(clientId);
        if (client == null) return;
        mClients.remove(client);
        for (VideoDevice vd : client.getVdList()) {
            mOpenVds.remove(vd.getId());
        }
    }

    /**
     * Number of clients whose microphone is open.
     */
    public synchronized int getCurrentSpeakNum() {
        int num = 0;
        for (Client client : mClients) {
            if (client.getSoundState() == SoundStateEnum.OPENED) num++;
        }
        return num;
    }

    // ------------------------------------------------------------------ video devices

    /**
     * Adds the devices of each client in the list (key: client id) to that client. The device
     * named defaultVdId becomes the client's default device (list slot 0) if it has none yet.
     */
    public synchronized void addVideoDev(String defaultVdId, LongSparseArray<List<VideoDevice>> list) {
        for (int i = 0; i < list.size(); i++) {
            Client client = getClient(list.keyAt(i));
            if (client == null) continue;
            List<VideoDevice> vds = client.getVdList();
            for (VideoDevice vd : list.valueAt(i)) {
                if (findVd(client, vd.getId()) != null) continue;
                if (!client.haveAvailableVd() && vd.getId().equals(defaultVdId)) {
                    client.setDefaultVdId(vd.getId());
                    vds.add(0, vd);
                } else {
                    vds.add(vd);
                }
            }
        }
    }

    /**
     * Removes a device; returns it, or null if the client has no such device.
     */
    public synchronized VideoDevice removeVideoDev(long clientId, String vdId) {
        Client client = getClient(clientId);
        VideoDevice vd = client == null ? null : findVd(client, vdId);
        if (vd == null) return null;
        client.getVdList().remove(vd);
        mOpenVds.remove(vdId);
        if (client.isDefaultVd(vdId)) {
            client.setDefaultVdId("");
        }
        return vd;
    }

    public synchronized VideoDevice findVd(long clientId, String vdId) {
        Client client = getClient(clientId);
        return client == null ? null : findVd(client, vdId);
    }

    private VideoDevice findVd(Client client, String vdId) {
        for (VideoDevice vd : client.getVdList()) {
            if (vd.getId().equals(vdId)) return vd;
        }
        return null;
    }

    public synchronized boolean isVdOpen(String deviceId) {
        return mOpenVds.contains(deviceId);
    }

    public synchronized void addOpenVd(long clientId, String vdId) {
        mOpenVds.add(vdId);
        setVdOpened(clientId, vdId, true);
    }

    public synchronized void removeOpenVd(long clientId, String vdId) {
        mOpenVds.remove(vdId);
        setVdOpened(clientId, vdId, false);
    }

    public synchronized void setVdOpened(long clientId, String vdId, boolean opened) {
        VideoDevice vd = findVd(clientId, vdId);
        if (vd != null) vd.setOpened(opened);
    }

    public synchronized int getHasOpenVdSize() {
        return mOpenVds.size();
    }

    // ------------------------------------------------------------------ live

    /**
     * The device now sent live and the live's media id ("" when none).
     */
    public void setCurrentLive(String vdId, String mediaId) {
        mCurrentLiveVdId = vdId == null ? "" : vdId;
        mCurrentLiveMediaId = mediaId == null ? "" : mediaId;
    }

    public String getCurrentLiveVdId() {
        return mCurrentLiveVdId;
    }

    public String getCurrentLiveMediaId() {
        return mCurrentLiveMediaId;
    }

    public boolean isCurrentLiving() {
        return !"".equals(mCurrentLiveMediaId);
    }

    // ------------------------------------------------------------------ chat

    public List<ChatMsg> getMessageList() {
        return mMessages;
    }

    /**
     * Appends a message this client sends.
     */
    public void addChatMessage(ChatMsg msg) {
        msg.setShowTime(mMessages.isEmpty()
                || msg.getTime() - mMessages.get(mMessages.size() - 1).getTime() > CHAT_TIME_GAP);
        mMessages.add(msg);
    }

    /**
     * Appends received messages on the main thread (the chat list is bound to the screen) and
     * tells the chat panel where each was inserted.
     */
    public void addMessage(final List<ChatMsg> list) {
        if (list == null || list.isEmpty()) return;
        Run.onUiSync(new Action() {
            @Override
            public void call() {
                for (ChatMsg msg : list) {
                    addChatMessage(msg);
                    InnerMsgManager.sendOnNewChatMsg(mMessages.size() - 1, 1);
                }
            }
        });
    }

    // ------------------------------------------------------------------ whiteboard / documents

    public DocShare getWhiteBoard() {
        return mWhiteBoard;
    }

    public void setWhiteBoard(DocShare whiteBoard) {
        mWhiteBoard = whiteBoard;
    }

    /**
     * Documents shared in this conference (the whiteboard aside).
     */
    public List<DocShare> getDocList() {
        return mDocs;
    }

    /**
     * Adds a shared document. One this client asked for (an image or a cloud document) is opened
     * at once on the meeting screen.
     */
    public synchronized void addDoc(DocShare docShare) {
        DocShare old = findDocShare(docShare.getWBoardID());
        if (old != null) mDocs.remove(old);
        mDocs.add(docShare);
        if (isSelf(docShare.getFromUserID())) {
            mCurCloudDoc = null;
            InnerMsgManager.setOpenCloudDocShare(docShare.getWBoardID(), 0);
        }
    }

    public synchronized DocShare findDocShare(String wbId) {
        if (wbId == null) return null;
        if (mWhiteBoard != null && wbId.equals(mWhiteBoard.getWBoardID())) return mWhiteBoard;
        for (DocShare doc : mDocs) {
            if (wbId.equals(doc.getWBoardID())) return doc;
        }
        return null;
    }

    public synchronized void removeDocShare(String wbId) {
        DocShare doc = findDocShare(wbId);
        if (doc == null) return;
        if (doc == mWhiteBoard) {
            mWhiteBoard = null;
        } else {
            mDocs.remove(doc);
        }
    }

    /**
     * The documents of the own cloud space, as the SDK listed them last.
     */
    public List<CloudDoc> getCloudDocList() {
        return mCloudDocs;
    }

    public void addCloudDoc(List<CloudDoc> list) {
        mCloudDocs.clear();
        if (list != null) mCloudDocs.addAll(list);
        InnerMsgManager.sendSyncCloudDoc();
    }

    public void setmCurCloudDoc(CloudDoc doc) {
        mCurCloudDoc = doc;
    }

    /**
     * Adds a page to a share, or replaces the page with the same number; pages stay in number
     * order. A new whiteboard page is announced with 12313, a rendered document page with 12297.
     */
    public void addPage(String wbId, Page page, boolean isWbAdd) {
        DocShare doc = findDocShare(wbId);
        if (doc == null) return;
        synchronized (this) {
            List<Page> pages = doc.getPages();
            int pos = 0;
            while (pos < pages.size() && pages.get(pos).getIndex() < page.getIndex()) pos++;
            if (pos < pages.size() && pages.get(pos).getIndex() == page.getIndex()) {
                pages.set(pos, page);
            } else {
                pages.add(pos, page);
            }
        }
        InnerMsgManager.sendMessage(isWbAdd ? MessageType.ADD_ONE_PAGE_NEXT_SHARE : MessageType.ADD_ONE_PAGE_SHARE, wbId);
    }

    /**
     * Stores a label on a 0-based page of a share (replacing one with the same id) and has it drawn.
     */
    public void addShareLabel(Label label, String wbId, int page) {
        DocShare doc = findDocShare(wbId);
        if (doc == null || label == null) return;
        label.setShareId(wbId);
        synchronized (this) {
            List<Label> labels = doc.getData().get(page);
            if (labels == null) {
                labels = new ArrayList<>();
                doc.getData().put(page, labels);
            }
            removeLabel(labels, label.getId());
            labels.add(label);
        }
        EventBus.getDefault().post(new LabMsg(MessageType.ON_LABEL_COME, wbId, page, label));
    }

    public void removeShareLabel(String wbId, int page, String labelId) {
        DocShare doc = findDocShare(wbId);
        if (doc == null) return;
        synchronized (this) {
            List<Label> labels = doc.getData().get(page);
            if (labels == null || !removeLabel(labels, labelId)) return;
        }
        EventBus.getDefault().post(new LabMsg(20485, wbId, page));
    }

    public void removeAllShareLabel(String wbId, int page) {
        DocShare doc = findDocShare(wbId);
        if (doc == null) return;
        synchronized (this) {
            doc.getData().remove(page);
        }
        EventBus.getDefault().post(new LabMsg(20485, wbId, page));
    }

    private static boolean removeLabel(List<Label> labels, String labelId) {
        for (int i = 0; i < labels.size(); i++) {
            String id = labels.get(i).getId();
            if (id != null && id.equals(labelId)) {
                labels.remove(i);
                return true;
            }
        }
        return false;
    }
}
