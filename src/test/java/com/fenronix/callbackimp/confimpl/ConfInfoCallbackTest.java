/*
 * Drives ConfCallbackImpl directly with conference-description XML, permission grants and
 * sync-video XML, then checks the Holder state and the EventBus messages that result. setUp puts
 * Holder into conference 1001 as self id 7, with members 7 ("Me") and 42 ("Bob"), clears sticky
 * events and registers this test, so each @Subscribe method records what the callbacks post.
 * tearDown unregisters and clears the sticky events again, so no test reads another's leftovers.
 * NormalMsg types are kept as numbers in normal and the other messages in arrival order in events,
 * while sticky messages are read back with getStickyEvent.
 */
package com.fenronix.callbackimp.confimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenronix.khb.Holder;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.entries.ConfDesc;
import com.fenronix.khb.model.SyncCloseModel;
import com.fenronix.khb.model.SyncVdModel;
import com.fenronix.khb.msg.NormalMsg;
import com.fenronix.khb.msg.ShareActionMsg;
import com.fenronix.khb.msg.SyncVdListMsg;
import com.fenronix.khb.msg.SyncVdListOpenMsg;
import com.fenronix.khb.msg.TipsMsg;
import com.fenronix.khb.type.DataTypeEnum;
import com.fenronix.khb.type.GraphModeEnum;
import com.fenronix.khb.type.PermissionStatusEnum;
import com.fenronix.khb.type.PermissionTypeEnum;
import com.fenronix.khb.type.VideoModeEnum;
import com.kotlin.data.bean.SyncGraphModeMsg;
import com.kotlin.data.bean.SyncVideoModeMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The conference callbacks as the SDK calls them: descriptions (lock, video mode, graph sync,
 * share start/stop), permissions, and the chair's video sync list.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfInfoCallbackTest {

    /**
     * Template that desc fills: lockconf, syncdesktop, videomode, shareuserid and datauitype
     * change from call to call, while lockshare, freeapply and layout stay fixed.
     */
    private static final String DESC = "<ConfDesc lockconf=\"%s\" lockshare=\"1\" freeapply=\"1\" syncdesktop=\"%s\""
            + " videomode=\"%s\" layout=\"117440512\" shareuserid=\"%s\" datauitype=\"%s\"/>";

    /**
     * Only the message types of NormalMsg are kept, so tests use contains to check whether a type
     * was posted at some point, not how often or in what order.
     */
    private final List<Integer> normal = new ArrayList<>();
    /**
     * Tips, share-action, sync-close and sync-list messages in arrival order; the tests read them
     * by index, so the position of each expected post matters.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * JUnit makes a new instance for each test, so this callback and the lists above start fresh
     * every time.
     */
    private final ConfCallbackImpl callback = new ConfCallbackImpl(null);
    private Holder holder;

    @Subscribe
    public void onNormal(NormalMsg msg) {
        normal.add(msg.getMsgType());
    }

    @Subscribe
    public void onTips(TipsMsg msg) {
        events.add(msg);
    }

    @Subscribe
    public void onShareAction(ShareActionMsg msg) {
        events.add(msg);
    }

    @Subscribe
    public void onSyncClose(SyncCloseModel msg) {
        events.add(msg);
    }

    @Subscribe
    public void onSyncList(SyncVdListMsg msg) {
        events.add(msg);
    }

    @Before
    public void setUp() {
        holder = Holder.getInstance();
        holder.setContext(RuntimeEnvironment.getApplication());
        holder.initConf(1001);
        holder.setSelfId(7);
        holder.addClient(new Client(7, "Me"));
        holder.addClient(new Client(42, "Bob"));
        // Cleared so that getStickyEvent, and the null check in chairIgnoresSyncList, see only
        // what this test's callbacks posted.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Fills DESC in its own order: lock, sync, video and sharer as given, and the data type
     * through toInt. For example, desc("0", "1", "2", 42, WB) gives syncdesktop="1", videomode="2"
     * and shareuserid="42".
     */
    private static String desc(String lock, String sync, String video, long sharer, DataTypeEnum type) {
        return String.format(DESC, lock, sync, video, sharer, type.toInt());
    }

    @Test
    public void firstDescriptionSetsModesThenChangesArePosted() {
        // The first description for the conference must report its video mode with type 17903618,
        // unlike a later change (12290), and must not post 12289, which appears only once lockconf
        // goes from 0 to 1.
        callback.OnModifyConfDesc(1001, desc("0", "0", "0", 0, DataTypeEnum.NONE));

        SyncVideoModeMsg video = EventBus.getDefault().getStickyEvent(SyncVideoModeMsg.class);
        assertEquals(17903618, video.getType());
        assertEquals(VideoModeEnum.FREE, video.getMode());
        SyncGraphModeMsg graph = EventBus.getDefault().getStickyEvent(SyncGraphModeMsg.class);
        assertEquals(GraphModeEnum.THUMBNAIL, graph.getMode());
        assertEquals(2, graph.getFrom());
        assertTrue(normal.contains(12291));
        assertFalse(normal.contains(12289));

        // Changes lockconf from 0 to 1 and videomode from 0 to 2; the stored ConfDesc must take
        // both, and the new video mode is reported as SYNC.
        callback.OnModifyConfDesc(1001, desc("1", "0", "2", 0, DataTypeEnum.NONE));
        assertTrue(normal.contains(12289));
        ConfDesc stored = holder.getConf().getConfDesc();
        assertTrue(stored.isLockConf());
        assertEquals(VideoModeEnum.SYNC, stored.getVideoMode());
        video = EventBus.getDefault().getStickyEvent(SyncVideoModeMsg.class);
        assertEquals(12290, video.getType());
        assertEquals(VideoModeEnum.SYNC, video.getMode());
    }

    @Test
    public void shareStartAndStopFromAnotherMember() {
        // A baseline with no sharer first, so the next call is read as a change of shareuserid
        // from 0 to 42.
        callback.OnModifyConfDesc(1001, desc("0", "0", "0", 0, DataTypeEnum.NONE));
        callback.OnModifyConfDesc(1001, desc("0", "1", "2", 42, DataTypeEnum.WB));

        assertTrue(holder.isSharing(42));
        assertFalse(holder.selfIsSharing());
        NormalMsg start = EventBus.getDefault().getStickyEvent(NormalMsg.class);
        assertEquals(12298, start.getMsgType());
        // The tips message must be the first entry in events, and its text starts with the
        // nickname of member 42 from setUp.
        TipsMsg tips = (TipsMsg) events.get(0);
        assertEquals(8199, tips.getMsgType());
        assertTrue(tips.getTips().startsWith("Bob"));

        // Setting shareuserid back to 0 ends the share: NormalMsg 12299 is posted, and a
        // ShareActionMsg of type 20482 is the last entry in events.
        callback.OnModifyConfDesc(1001, desc("0", "0", "0", 0, DataTypeEnum.NONE));
        assertFalse(holder.isSharing());
        assertTrue(normal.contains(12299));
        ShareActionMsg end = (ShareActionMsg) events.get(events.size() - 1);
        assertEquals(20482, end.getMsgType());
    }

    @Test
    public void permissionsMoveChairAndSpeakRight() {
        // Chair going to member 42 updates Holder but must not post 8193; only chair for self id 7
        // does.
        callback.OnGrantPermissionCallback(42, PermissionTypeEnum.PERMISSION_TYPE_CHAIR, PermissionStatusEnum.GRANTED);
        assertTrue(holder.isChair(42));
        assertFalse(normal.contains(8193));

        callback.OnGrantPermissionCallback(7, PermissionTypeEnum.PERMISSION_TYPE_CHAIR, PermissionStatusEnum.GRANTED);
        assertTrue(holder.selfIsChair());
        assertTrue(normal.contains(8193));

        // Moving the chair from self back to 42 is expected to post 16385.
        callback.OnGrantPermissionCallback(42, PermissionTypeEnum.PERMISSION_TYPE_CHAIR, PermissionStatusEnum.GRANTED);
        assertTrue(normal.contains(16385));

        // A speak grant for self unmutes and raises the speaking count from 0 to 1; status NORMAL
        // for the same right mutes again and brings the count back to 0.
        callback.OnGrantPermissionCallback(7, PermissionTypeEnum.PERMISSION_TYPE_SPEAK, PermissionStatusEnum.GRANTED);
        assertFalse(holder.getSelf().isMute());
        assertEquals(1, holder.getCurrentSpeakNum());
        assertTrue(normal.contains(12293));
        callback.OnGrantPermissionCallback(7, PermissionTypeEnum.PERMISSION_TYPE_SPEAK, PermissionStatusEnum.NORMAL);
        assertTrue(holder.getSelf().isMute());
        assertEquals(0, holder.getCurrentSpeakNum());
    }

    @Test
    public void syncListIsSplitIntoOpenMoveAndClose() {
        // 42:cam is already open, so its entry goes to the move list with Pos 1, and the open list
        // holds only 7:cam; its size of 1 also shows that 9:cam is not opened.
        holder.addOpenVd(42, "42:cam");
        callback.OnConfSyncOpenVideoCallback("<xml>"
                + "<video DstDeviceID='42:cam' DstUserID='42' Full='0' PageId='0' IsSyncing='1' Pos='1'/>"
                + "<video DstDeviceID='7:cam' DstUserID='7' Full='0' PageId='0' IsSyncing='1' Pos='0'/>"
                + "<video DstDeviceID='9:cam' DstUserID='9' Full='0' PageId='0' IsSyncing='1' Pos='8'/>"
                + "</xml>");

        SyncVdListOpenMsg open = EventBus.getDefault().getStickyEvent(SyncVdListOpenMsg.class);
        List<SyncVdModel> opened = open.getList();
        assertEquals(1, opened.size());
        assertEquals("7:cam", opened.get(0).getDestDeviceId());
        assertEquals(7, opened.get(0).getDestClientId());
        SyncVdListMsg move = (SyncVdListMsg) events.get(0);
        assertEquals(12296, move.getMsgType());
        List<SyncVdModel> moved = move.getList();
        assertEquals(1, moved.get(0).getPos());

        // Closing 42:cam must arrive as a SyncCloseModel at index 1 of events, right after the
        // single move message.
        callback.OnConfSyncCloseVideoCallback(42, "42:cam", false);
        SyncCloseModel close = (SyncCloseModel) events.get(1);
        assertEquals(42, close.getClientId());
        assertEquals("42:cam", close.getVdId());
    }

    @Test
    public void chairIgnoresSyncList() {
        // Self becomes chair first; after that, the same kind of sync list leaves no sticky
        // SyncVdListOpenMsg.
        callback.OnGrantPermissionCallback(7, PermissionTypeEnum.PERMISSION_TYPE_CHAIR, PermissionStatusEnum.GRANTED);
        callback.OnConfSyncOpenVideoCallback("<xml><video DstDeviceID='42:cam' DstUserID='42' Full='0' PageId='0'"
                + " IsSyncing='1' Pos='0'/></xml>");
        assertNull(EventBus.getDefault().getStickyEvent(SyncVdListOpenMsg.class));
    }
}
