/*
 * Checks the conversation list against the backend. A stored thread with a saved contact and an
 * incoming message from an unknown number must both appear, newest first, with the unread marker
 * only on the incoming one. Then, with the backend stopped, a fresh list must still show both
 * stored threads, the contact's now titled by its number.
 */
package com.ralnoren.khbxs.ui.chat.view;

import static com.ralnoren.khbxs.TestSupport.await;
import static com.ralnoren.khbxs.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.ui.MainActivity;
import com.ralnoren.khbxs.utils.SqlOperateHelper;
import com.yuntongxun.ecsdk.ECDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.Server;

/** My messages (Mine tab): the conversations, newest first, named after the contacts where known. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListActivityTest {
    private static final String ME = "13800000032";
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        TestSupport.reset();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsMyConversations() {
        TestSupport.startServer();
        String token = TestSupport.signIn(ME);
        ApiManager.getApiService().updateCompanyName(token, "Acme").toBlocking().first();
        // Saves the number as a contact so the stored thread below can be titled with that
        // contact's name.
        ApiManager.getApiService().addContact(token, "1", "19900000002", "", "", "").toBlocking().first();
        // Stores a thread with a fixed timestamp in the past, so it sorts below the message sent
        // later.
        SqlOperateHelper.updateThread(ME, "19900000002", "Contract sent", 1700000000000L, false);
        main = TestSupport.openTab(4);
        // A message from a number that is not a contact; the newest row is titled with that bare
        // number and marked unread.
        assertTrue(new ECDevice.User("13800009999").send(ME, "Hello?"));
        // Runs whatever the send queued on the main looper before the list screen opens.
        shadowOf(Looper.getMainLooper()).idle();
        main.get().findViewById(R.id.ni_message).performClick();
        ConversationListActivity conversations = Robolectric.buildActivity(ConversationListActivity.class,
                TestSupport.started(ConversationListActivity.class)).setup().get();
        RecyclerView list = conversations.findViewById(R.id.conversation_list_view);
        await(() -> list.getAdapter().getItemCount() == 2);
        View newest = row(list, 0);
        assertEquals("13800009999", text(newest, R.id.tv_name));
        assertEquals("Hello?", text(newest, R.id.tv_content));
        assertEquals(View.VISIBLE, newest.findViewById(R.id.tv_unread).getVisibility());
        View older = row(list, 1);
        assertEquals("行政助理2", text(older, R.id.tv_name));
        assertEquals("Contract sent", text(older, R.id.tv_content));
        assertEquals(View.GONE, older.findViewById(R.id.tv_unread).getVisibility());

        Server.stop(); // the contacts can't be loaded: the stored conversations still show, under their numbers
        // A new list activity, built without an intent, loads the conversations again while the
        // backend is down.
        RecyclerView stored = Robolectric.buildActivity(ConversationListActivity.class).setup().get()
                .findViewById(R.id.conversation_list_view);
        await(() -> stored.getAdapter().getItemCount() == 2);
        assertEquals("19900000002", text(row(stored, 1), R.id.tv_name));
    }
}
