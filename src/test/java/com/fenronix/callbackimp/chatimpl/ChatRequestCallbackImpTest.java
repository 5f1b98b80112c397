/*
 * Robolectric tests that feed chat XML into ChatRequestCallbackImp.OnRecvChatTextCallback and
 * check what lands in the Holder singleton. setUp prepares conference 1001 with self id 7 and
 * clients 7 and 42, and registers the test on the default EventBus so each NewChatMsg is recorded.
 * chat() builds the XML payload. The tests assert entity decoding, line joining, sender name, id,
 * conversion of seconds to milliseconds, ownership and time grouping.
 */
package com.fenronix.callbackimp.chatimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenronix.khb.Holder;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.msg.NewChatMsg;
import com.fenronix.khb.ui.chat.bean.ChatMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Receiving side: chat XML from the SDK becomes messages in Holder's list, and the chat panel
 * is told where they were inserted.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRequestCallbackImpTest {

    /**
     * Records every NewChatMsg the default EventBus delivers to this test, in arrival order.
     */
    private final List<NewChatMsg> inserted = new ArrayList<>();

    @Subscribe
    public void onNewChat(NewChatMsg msg) {
        inserted.add(msg);
    }

    @Before
    public void setUp() {
        Holder holder = Holder.getInstance();
        // The tests pass 1001 as the conference argument to match this.
        holder.initConf(1001);
        // Self id 7 differs from sender 42, so messages from 42 are expected to be someone else's.
        holder.setSelfId(7);
        holder.addClient(new Client(7, "Me"));
        holder.addClient(new Client(42, "Bob"));
        // Registered in setUp and unregistered in tearDown, so each test's subscriber is removed
        // after it runs.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each item becomes a TTextChatItem with NewLine True; the text goes into the attribute
     * unescaped, so callers pass XML entities themselves.
     */
    private static byte[] chat(String id, String... items) {
        StringBuilder sb = new StringBuilder("<TChatData IsAutoReply=\"False\" MessageID=\"" + id + "\"><FontList>"
                + "<TChatFont Color=\"13150603\" Name=\"Tahoma\" Size=\"10\" Style=\"\"/></FontList><ItemList>");
        for (String item : items) {
            sb.append("<TTextChatItem NewLine=\"True\" FontIndex=\"0\" Text=\"").append(item).append("\"/>");
        }
        return sb.append("</ItemList></TChatData>").toString().getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void receivedTextIsAddedAsOthersMessage() {
        // Sender 42 with time 1700000000, followed by the UTF-8 XML bytes of two items.
        new ChatRequestCallbackImp().OnRecvChatTextCallback(1001, 1, 42, 1700000000L,
                chat("m1", "a &lt;b&gt; &amp; &quot;c&quot;", "第二行"));

        List<ChatMsg> list = Holder.getInstance().getMessageList();
        assertEquals(1, list.size());
        ChatMsg msg = list.get(0);
        // Entities decode (&lt;b&gt; becomes <b>, &quot; becomes a quote) and the two items join
        // with a newline.
        assertEquals("a <b> & \"c\"\n第二行", msg.getContent());
        assertEquals("Bob", msg.getName());
        assertEquals("m1", msg.getId());
        // Seconds times 1000: 1700000000 s becomes 1700000000000 ms.
        assertEquals(1700000000000L, msg.getTime());
        assertFalse(msg.isMine());
        // The first message in an empty list shows its time.
        assertTrue(msg.isShowTime());
        assertEquals(1, inserted.size());
        // Start 0 means the message was inserted at the head of the empty list.
        assertEquals(0, inserted.get(0).start);
    }

    @Test
    public void secondMessageSoonAfterIsAppendedWithoutTime() {
        ChatRequestCallbackImp callback = new ChatRequestCallbackImp();
        callback.OnRecvChatTextCallback(1001, 1, 42, 1000L, chat("m1", "one"));
        // Arrives 60 s after the first, at 1060 against 1000.
        callback.OnRecvChatTextCallback(1001, 2, 42, 1060L, chat("m2", "two"));

        List<ChatMsg> list = Holder.getInstance().getMessageList();
        assertEquals(2, list.size());
        assertEquals("two", list.get(1).getContent());
        // A message 60 s after the previous one from the same sender is grouped under it, without
        // a time of its own.
        assertFalse(list.get(1).isShowTime());
        // The second insertion is reported at index 1, right after the first.
        assertEquals(1, inserted.get(1).start);
    }
}
