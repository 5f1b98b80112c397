/*
 * Receives whiteboard and shared-document events by overriding WBCallback hooks, and turns them
 * into updates of the Holder's DocShare, page and label state or into app messages. An invite
 * creates a DocShare, and a later page-list callback sizes it by board id. Page callbacks add Page
 * entries, data callbacks parse label XML and then attach, remove or broadcast labels per page,
 * and a close drops the share. Page numbers are turned into zero-based indexes (pageId - 1) for
 * labels and active-page messages, while page-add and display callbacks pass the number through
 * unchanged.
 */
package com.fenronix.callbackimp.wbimpl;

import android.util.Log;

import com.fenronix.callbackimp.WBCallback;
import com.fenronix.khb.Holder;
import com.fenronix.khb.bean.CloudDoc;
import com.fenronix.khb.bean.DocShare;
import com.fenronix.khb.bean.data.Label;
import com.fenronix.khb.bean.data.Page;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.msg.LabMsg;
import com.fenronix.khb.type.MessageType;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.khb.utils.XmlParser;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WBCallbackImpl extends WBCallback {


    @Override
    public void OnWBoardChatInviteCallback(long confId, int bussinesstype, long fromUserId, String boardId, int boardIndex, String boardName, int type) {
        super.OnWBoardChatInviteCallback(confId, bussinesstype, fromUserId, boardId, boardIndex, boardName, type);

        KhbLog.e("Wb invite boardId:" + boardId + " boardIndex:" + boardIndex + " boardName:" + boardName + " type:" + type);
        DocShare docShare = new DocShare();

        // Type 1 marks a blank whiteboard: it gets a fixed display name and the wb flag, and the
        // flag later sends it to setWhiteBoard instead of the document list.
        if (type == 1) {
            docShare.setFilename("白板");
            docShare.setWb(true);
        } else {
            // Names longer than five characters keep only the text after the last backslash, so
            // "D:\share\plan.pdf" gives "plan.pdf"; with no backslash lastIndexOf gives -1 and the
            // whole name stays.
            docShare.setFilename(boardName.length() > 5 ? boardName.substring(boardName.lastIndexOf("\\") + 1) : boardName);

        }
        docShare.setType(type);
        docShare.setBussinesstype(bussinesstype);
        docShare.setFromUserID(fromUserId);
        docShare.setConfId(confId);
        docShare.setWBoardID(boardId);

        if (docShare.isWb())
            mHolder.setWhiteBoard(docShare);
        else
            mHolder.addDoc(docShare);


    }


    @Override
    public void OnPersonalSpaceDocDescCallback(List<CloudDoc> arrDesc) {
        super.OnPersonalSpaceDocDescCallback(arrDesc);
        Holder.getInstance().addCloudDoc(arrDesc);
    }


    @Override
    public void OnWBoardPageListCallback(String board_id, String pageDesc, int pageCount) {
        super.OnWBoardPageListCallback(board_id, pageDesc, pageCount);

        // The page count comes from the parsed description XML; the pageCount argument is only
        // logged.
        int page = XmlParser.parsePageSize(pageDesc);
        KhbLog.e(": " + pageDesc + " pageCount:" + pageCount + " pageNum:" + page);
        Log.e("shareAoson", ": " + pageDesc + " pageCount:" + pageCount + " pageNum:" + page);
        DocShare docShare = Holder.getInstance().findDocShare(board_id);
        // Page lists for a board id that Holder does not know are dropped.
        if (docShare == null) return;
        docShare.setPageNum(page);
        // Only whiteboards get their page list rebuilt: a count of 3 replaces old pages with
        // indexes 1, 2 and 3, all with empty paths. Document pages are left to the display
        // callback.
        if (docShare.getType() == 1) {
            docShare.getPages().clear();
            for (int index = 0; index < page; index++) {
                Page page1 = new Page();
                page1.setIndex(index + 1);
                page1.setWbid(board_id);
                page1.setPaths("");
                docShare.getPages().add(page1);
            }
        }
    }


    @Override
    public void OnWBoardActivePageCallback(long userId, String wboardID, int pageId) {
        super.OnWBoardActivePageCallback(userId, wboardID, pageId);

        KhbLog.e("OnWBoardActivePageCallback: WBoardId:" + wboardID + " pageId:" + pageId);

        // Page changes made by the local user are skipped; others are forwarded with a zero-based
        // index, so page 1 becomes 0.
        if (!mHolder.isSelf(userId))
            InnerMsgManager.sendActivePageMsg(wboardID, pageId - 1);

    }


    @Override
    public void OnWBoardDocDisplayCallback(String wBoardId, int pagenum, String docpath, int result) {
        super.OnWBoardDocDisplayCallback(wBoardId, pagenum, docpath, result);

        KhbLog.e("display:wbId:" + wBoardId + " pageId:" + pagenum + " fileName:" + docpath + " result:" + result);
        // Each displayed document page becomes a Page carrying its file path; the result code is
        // only logged.
        Page page = new Page();
        page.setIndex(pagenum);
        page.setPaths(docpath);
        page.setWbid(wBoardId);
        mHolder.addPage(wBoardId, page, false);
    }

    @Override
    public void OnRecvAddWBoardDataCallback(String wbId, int pageId, String userData, String dataXml) {
        super.OnRecvAddWBoardDataCallback(wbId, pageId, userData, dataXml);
        // The XML is encoded with the platform default charset, parsed into one Label and stored
        // under the zero-based page index.
        Label label = XmlParser.parserLables(new ByteArrayInputStream(dataXml.getBytes()));
        Holder.getInstance().addShareLabel(label, wbId, pageId - 1);

    }

    @Override
    public void OnRecvAppendWBoardDataCallback(String wbId, int pageId, String userData, String dataXml) {
        // Appended data is handled exactly like added data.
        super.OnRecvAppendWBoardDataCallback(wbId, pageId, userData, dataXml);
        Label label = XmlParser.parserLables(new ByteArrayInputStream(dataXml.getBytes()));
        Holder.getInstance().addShareLabel(label, wbId, pageId - 1);
    }


    @Override
    public void OnWBoardDataRemovedCallback(String wbId, int pageId, String dataId, boolean clearall) {

        // With clearall every label on the page goes and dataId is ignored; otherwise dataId is
        // parsed into ids that are removed one by one.
        if (clearall) {
            Holder.getInstance().removeAllShareLabel(wbId, pageId - 1);
        } else {
            ArrayList<String> ids = XmlParser.parseDeleteDataIDs(dataId);
            // A parse giving null or no ids removes nothing.
            if (null == ids || ids.size() == 0) return;
            for (int i = 0; i < ids.size(); i++) {
                Holder.getInstance().removeShareLabel(wbId, pageId - 1, ids.get(i));
            }
        }


    }

    @Override
    public void OnRecvChangeWBoardDataCallback(String wboard_id, int pageId, String userData, String dataUpdateDesc) {
        super.OnRecvChangeWBoardDataCallback(wboard_id, pageId, userData, dataUpdateDesc);
        // Changed labels are not stored in Holder here; they are posted on the default EventBus as
        // ON_LABEL_COME for subscribers to apply.
        Label label = XmlParser.parserLables(new ByteArrayInputStream(dataUpdateDesc.getBytes()));
        EventBus.getDefault().post(new LabMsg(MessageType.ON_LABEL_COME, wboard_id, pageId - 1, label));
    }


    @Override
    public void OnWBoardAddPageCallback(String wBoardId, int pagenum) {

        // A newly added page has an empty path until a display callback supplies its file.
        Page page = new Page();
        page.setIndex(pagenum);
        page.setPaths("");
        page.setWbid(wBoardId);
        mHolder.addPage(wBoardId, page, true);

    }


    @Override
    public void OnWBoardClosedCallback(long confID, int bussinessType, long userID, String wboardID) {

        // Only the board id is used; the share with that id is removed from Holder.
        Holder.getInstance().removeDocShare(wboardID);

    }
}
