// Stand-in for the native meeting SDK's whiteboard/document requests: forwards to the in-process MeetingServer.
package com.fenronix.jni;

import com.XunLiu.jni.NativeInitializer;

import com.fenronix.jnicallback.WBRequestCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Page numbers are 1-based. */
public class WBRequest {

    private static final WBRequest INSTANCE = new WBRequest();
    final List<WBRequestCallback> callbacks = new CopyOnWriteArrayList<>();

    private WBRequest() {
    }

    public static WBRequest getInstance() {
        return INSTANCE;
    }

    public boolean initialize(WBRequest self) {
        return NativeInitializer.isInitialized();
    }

    public void addCallback(WBRequestCallback cb) {
        if (!callbacks.contains(cb)) callbacks.add(cb);
    }

    public void removeCallback(WBRequestCallback cb) {
        callbacks.remove(cb);
    }

    /** A new label on a page; the others get OnRecvAppendWBoardDataCallback. */
    public void AppendWBoardData(String wbId, int page, String labelId, String xml, int len, boolean b) {
        MeetingServer.withLocal((s, p) -> s.labelData(p, wbId, page, labelId, xml, false));
    }

    /** A changed label; the others get OnRecvChangeWBoardDataCallback. */
    public void ChangeWBoardData(String wbId, int page, String labelId, String xml, int len, boolean b) {
        MeetingServer.withLocal((s, p) -> s.labelData(p, wbId, page, labelId, xml, true));
    }

    /** Removes labels (dataIds: {@code <DataIDs><ID>id</ID>...</DataIDs>}) or all of a page. */
    public void RemoveWBoardData(String wbId, int page, String dataIds, boolean clearAll) {
        MeetingServer.withLocal((s, p) -> s.removeLabels(p, wbId, page, dataIds, clearAll));
    }

    public void ActivePage(long selfId, String wbId, int page, boolean b) {
        MeetingServer.withLocal((s, p) -> s.activePage(p, wbId, page));
    }

    /** Answered by OnPersonalSpaceDocDescCallback. */
    public void GetPersonalSpaceDoc(long selfId) {
        MeetingServer.withLocal((s, p) -> s.personalDocs(p, selfId));
    }

    /** Shares a local file (an image: one page showing the file itself). */
    public void InviteWBoardChat(long confId, long destId, int docType, String path, int page, boolean noSync) {
        MeetingServer.withLocal((s, p) -> s.shareDoc(p, path, new String[]{path}));
    }

    /** Shares a document of the own cloud space. */
    public void InvitePersonalSpaceDocChat(long confId, long destId, String fileId, String fileName, int showType,
                                           long fileSize, int pageCount, String downUrl) {
        MeetingServer.withLocal((s, p) -> s.shareCloudDoc(p, fileId, fileName, pageCount, downUrl));
    }

    /** Closes a document share; everyone gets OnWBoardClosedCallback. */
    public void CloseWBoard(long confId, String wbId) {
        MeetingServer.withLocal((s, p) -> s.closeShare(p, wbId));
    }
}
