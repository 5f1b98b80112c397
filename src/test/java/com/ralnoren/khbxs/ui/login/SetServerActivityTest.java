/*
 * Sets the server from the guide's settings link and checks that every later client uses it. The
 * test checks the default fields, the refusal of an empty port, and that after saving,
 * registration goes through the typed address, CommonData.mainUrl is built from it, and the
 * meeting agent logs in to it. Server.start returns the local port, which is typed in as the new
 * port.
 */
package com.ralnoren.khbxs.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.utils.KhbAgentManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** The server typed in SetServerActivity is what the API, the web pages and the meeting agent use next. */
@RunWith(RobolectricTestRunner.class)
public class SetServerActivityTest {
    private final Context app = TestSupport.app();

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void typedServerIsUsedNext() {
        int port = Server.start();
        TestSupport.grantConfPermissions();
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        guide.findViewById(R.id.tv_set_server).performClick();
        SetServerActivity set = Robolectric.buildActivity(SetServerActivity.class, TestSupport.awaitStarted()).setup().get();
        EditText host = set.findViewById(R.id.et_server);
        EditText portField = set.findViewById(R.id.et_port);
        // Before any change, the fields show localhost and port 80.
        assertEquals("localhost:80", host.getText() + ":" + portField.getText());

        host.setText("127.0.0.1");
        portField.setText("");
        set.findViewById(R.id.header_tv_right).performClick();
        // An empty port is refused with a toast, and the page stays open.
        TestSupport.awaitToast(app.getString(R.string.not_noll));
        assertFalse(set.isFinishing());
        portField.setText(String.valueOf(port));
        set.findViewById(R.id.header_tv_right).performClick();
        TestSupport.awaitToast(app.getString(R.string.edit_success));
        // A full address saves with the edit-success toast and closes the page.
        assertTrue(set.isFinishing());

        TestSupport.register("13900000021");
        // Registration only passes against the typed server, and mainUrl is then http plus the
        // typed host and port.
        assertEquals("http://127.0.0.1:" + port, CommonData.mainUrl);
        KhbAgentManager.getInstance().login();
        // The meeting agent must log in to the same server, and the test waits for that.
        TestSupport.await(() -> KhbAgentManager.getInstance().isLoginServer());
    }
}
