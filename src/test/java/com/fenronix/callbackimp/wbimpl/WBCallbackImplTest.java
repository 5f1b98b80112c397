/*
 * Feeds WBCallbackImpl the share-invite, page-list, page-display, label-data, page-switch and
 * close callbacks, and checks the DocShare objects that Holder keeps and the messages posted on
 * EventBus. setUp puts Holder into conference 1001 as self id 7, with members 7 and 42, and
 * registers for LabMsg; sticky ShareMsg and ActiveWbMsg are read back from the bus. Label payloads
 * are built by serializing a LineLabel, so the tests also check that parsing returns the same id,
 * type, points and pen.
 */
package com.fenronix.callbackimp.wbimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.fenronix.khb.Holder;
import com.fenronix.khb.bean.DocShare;
import com.fenronix.khb.bean.data.Label;
import com.fenronix.khb.bean.data.LineLabel;
import com.fenronix.khb.bean.data.Pen;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.msg.ActiveWbMsg;
import com.fenronix.khb.msg.LabMsg;
import com.fenronix.khb.msg.ShareMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Receiving side: share, page and label callbacks of the SDK fill Holder's whiteboard and
 * documents and tell the share panel.
 */
@RunWith(RobolectricTestRunner.class)
public class WBCallbackImplTest {

    /**
     * Label messages in arrival order (append, add, then removal), so index 0 is the first append
     * and index 2 is the first removal.
     */
    private final List<LabMsg> labMsgs = new ArrayList<>();
    private final WBCallbackImpl callback = new WBCallbackImpl();
    private Holder holder;

    @Subscribe
    public void onLabel(LabMsg msg) {
        labMsgs.add(msg);
    }

    @Before
    public void setUp() {
        holder = Holder.getInstance();
        holder.initConf(1001);
        holder.setSelfId(7);
        holder.addClient(new Client(7, "Me"));
        holder.addClient(new Client(42, "Bob"));
        // Cleared so that the sticky reads and null checks on ShareMsg and ActiveWbMsg see only
        // this test's posts.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Builds the wire XML for a two-point line with the given id and a red pen of width 3 through
     * Label.toXml, so the callbacks parse exactly what the model writes.
     */
    private static String labelXml(String id) {
        Label label = new LineLabel();
        label.setId(id);
        label.setPoints(Arrays.asList(new Point(10, 20), new Point(30, 40)));
        label.setPen(new Pen(0xffff0000, 3));
        return label.toXml();
    }

    @Test
    public void whiteboardGetsPagesAndLabels() {
        // The invite makes 1001-wb the whiteboard: getWhiteBoard and findDocShare must return one
        // and the same DocShare.
        callback.OnWBoardChatInviteCallback(1001, 0, 0, "1001-wb", 0, "whiteboard", 1);
        // Three Page elements give three pages kept in order, the third one with index 3.
        callback.OnWBoardPageListCallback("1001-wb", "<PageList Count=\"3\"><Page Index=\"1\" Path=\"\"/>"
                + "<Page Index=\"2\" Path=\"\"/><Page Index=\"3\" Path=\"\"/></PageList>", 3);

        DocShare wb = holder.getWhiteBoard();
        assertNotNull(wb);
        assertTrue(wb.isWb());
        assertSame(wb, holder.findDocShare("1001-wb"));
        assertEquals(3, wb.getPages().size());
        assertEquals(3, wb.getPages().get(2).getIndex());

        // The label data names page 2 but is stored under key 1 of getData and reported with page
        // id 1, so a page number from the callback is one more than its stored key.
        callback.OnRecvAppendWBoardDataCallback("1001-wb", 2, "pk1", labelXml("L1"));
        callback.OnRecvAddWBoardDataCallback("1001-wb", 2, "pk2", labelXml("L2"));

        List<Label> labels = wb.getData().get(1);
        assertEquals(2, labels.size());
        Label first = labels.get(0);
        assertEquals("L1", first.getId());
        assertEquals("TFreedomLineMeta", first.getLabelType());
        assertEquals(Arrays.asList(new Point(10, 20), new Point(30, 40)), first.getPoints());
        assertEquals(0xffff0000, first.getPen().getColor());
        assertEquals(3, first.getPen().getWidth());
        assertEquals(20484, labMsgs.get(0).getMsgType());
        assertEquals(1, labMsgs.get(0).getPageId());

        // Removing by ID list deletes only L1, leaves L2, and posts the third LabMsg, of type
        // 20485.
        callback.OnWBoardDataRemovedCallback("1001-wb", 2, "<DataIDs><ID>L1</ID></DataIDs>", false);
        assertEquals(1, wb.getData().get(1).size());
        assertEquals("L2", wb.getData().get(1).get(0).getId());
        assertEquals(20485, labMsgs.get(2).getMsgType());

        // An empty ID list with the last flag true clears the whole page: key 1 then has no list
        // at all, not an empty one.
        callback.OnWBoardDataRemovedCallback("1001-wb", 2, "", true);
        assertNull(wb.getData().get(1));
    }

    @Test
    public void documentPagesArriveInOrderAndCloseRemovesIt() {
        // A document from member 42 with a Windows-style path; only the file name report.pdf is
        // kept.
        callback.OnWBoardChatInviteCallback(1001, 0, 42, "doc1", 1, "C:\\files\\report.pdf", 2);
        callback.OnWBoardPageListCallback("doc1", "<PageList Count=\"2\"/>", 2);
        // Page 2 arrives before page 1, yet getPages holds them by index, with p1 at position 0
        // and p2 at position 1.
        callback.OnWBoardDocDisplayCallback("doc1", 2, "/cache/p2.png", 0);
        callback.OnWBoardDocDisplayCallback("doc1", 1, "/cache/p1.png", 0);

        DocShare doc = holder.findDocShare("doc1");
        assertEquals("report.pdf", doc.getFilename());
        assertEquals(2, doc.getPageNum());
        assertEquals("/cache/p1.png", doc.getPages().get(0).getPaths());
        assertEquals("/cache/p2.png", doc.getPages().get(1).getPaths());
        // Adding a share from member 42 posts a sticky ShareMsg 12297 that carries the share id,
        // but no ActiveWbMsg.
        ShareMsg added = EventBus.getDefault().getStickyEvent(ShareMsg.class);
        assertEquals(12297, added.getMsgType());
        assertEquals("doc1", added.getExtra1());
        assertNull(EventBus.getDefault().getStickyEvent(ActiveWbMsg.class));

        // Closing by id removes the document from Holder.
        callback.OnWBoardClosedCallback(1001, 0, 42, "doc1");
        assertNull(holder.findDocShare("doc1"));
    }

    @Test
    public void ownDocumentShareIsOpenedAndOthersPageSwitchFollowed() {
        // When self (id 7) shares img1, a sticky ActiveWbMsg 20488 with that share id is posted at
        // once.
        callback.OnWBoardChatInviteCallback(1001, 0, 7, "img1", 1, "/sdcard/a.png", 2);
        ActiveWbMsg open = EventBus.getDefault().getStickyEvent(ActiveWbMsg.class);
        assertEquals(20488, open.getMsgType());
        assertEquals("img1", open.getShareId());

        // A page switch by self leaves the same sticky ActiveWbMsg object in place, while a switch
        // by 42 posts 12302 with page 3 stored as 2, the same one-less shift as for label pages.
        callback.OnWBoardActivePageCallback(7, "img1", 3);
        assertSame(open, EventBus.getDefault().getStickyEvent(ActiveWbMsg.class));
        callback.OnWBoardActivePageCallback(42, "img1", 3);
        ActiveWbMsg active = EventBus.getDefault().getStickyEvent(ActiveWbMsg.class);
        assertEquals(12302, active.getMsgType());
        assertEquals(2, active.getPage());
    }
}
