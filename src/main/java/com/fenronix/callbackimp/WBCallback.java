/*
 * Receives whiteboard request callbacks and discards them, since every override here has an empty
 * body, so page, chat, data-packet and document-list notifications all stop at this class. Being a
 * plain public class, it can be extended to override only the callbacks needed while the rest stay
 * no-ops.
 */
package com.fenronix.callbackimp;

import com.fenronix.jnicallback.WBRequestCallback;
import com.fenronix.khb.Holder;
import com.fenronix.khb.bean.CloudDoc;

import java.util.List;

public class WBCallback implements WBRequestCallback {

    /**
     * Looked up once from the Holder singleton when the object is built, and left protected so
     * subclasses can reach shared conference state without repeating the lookup.
     */
    protected Holder mHolder = Holder.getInstance();

    @Override
    public void OnWBoardDocDisplayCallback(String szDocId, int nPageIndex,
                                           String szCacheFilePath, int nMode) {

    }

    @Override
    public void OnWBoardChatInviteCallback(long lBoardId, int nRequestSID,
                                           long nUID, String szUName, int nSeatID, String szInviteData,
                                           int nSize) {

    }

    @Override
    public void OnWBoardChatAcceptedCallback(long lBoardId,
                                             int nRequestSID, long nUID, String szUName, int nSeatID,
                                             String szImageData, int nSize) {

    }

    @Override
    public void OnWBoardActivePageCallback(long lBoardId, String szDocId,
                                           int nPageIndex) {
    }

    @Override
    public void OnWBoardChatingCallback(long lBoardId, int nRequestSID, long nUID,
                                        String szUName, String szChatData) {

    }

    @Override
    public void OnWBoardAddPageCallback(String szDocId, int nPageIndex) {

    }

    @Override
    public void OnWBoardPageListCallback(String szDocId, String szDocName,
                                         int pageCount) {

    }

    @Override
    public void OnWBoardClosedCallback(long lBoardId, int nRequestSID, long nUID,
                                       String szUName) {

    }

    @Override
    public void OnWBoardDataRemovedCallback(String szDocId,
                                            int nPageIndex, String szDataId, boolean bRet) {

    }

    /**
     * Begin and end carry only the packet id, the same datapakeId that the add, append and change
     * callbacks pass along with a document id and page index.
     */
    @Override
    public void OnDataBeginCallback(String datapakeId) {

    }

    @Override
    public void OnRecvAddWBoardDataCallback(String szDocId,
                                            int nPageIndex, String datapakeId, String data) {

    }

    @Override
    public void OnRecvAppendWBoardDataCallback(String szDocId,
                                               int nPageIndex, String datapakeId, String data) {

    }

    /***
     * @param docId     文档ID
     * @param pageIndex 改变所在页
     * @param datapakeId  数据包ID
     * @param data      数据包
     */
    @Override
    public void OnRecvChangeWBoardDataCallback(String docId, int pageIndex, String datapakeId,
                                               String data) {

    }

    @Override
    public void OnDataEndCallback(String datapakeId) {

    }

    @Override
    public void OnPersonalSpaceDocDescCallback(List<CloudDoc> docDescs) {

    }
}
