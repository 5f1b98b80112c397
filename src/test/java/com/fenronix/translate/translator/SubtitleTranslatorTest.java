/*
 * Runs a JDK HttpServer on a free local port whose /mt/translate handler keeps the request body
 * and answers with fixed JSON. It points khb.translate.url at that server and registers the test
 * on the default EventBus to collect ExtrasMsg. The test registers callback implementations with
 * the SubtitleTranslator singleton, asks for a complete-mode translation, and idles the main
 * looper until a message arrives. It then checks both the message extras and the JSON the request
 * sent. tearDown unregisters from EventBus and the translator, clears the property and stops the
 * server.
 */
package com.fenronix.translate.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.fenronix.khb.msg.ExtrasMsg;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The subtitles' translation request: a finished subtitle goes to the translation service the setting
 * (khb.translate.url) points at, here a small server on this machine, and its answer comes back as
 * the subtitle message 20503 for the speaker.
 */
@RunWith(RobolectricTestRunner.class)
public class SubtitleTranslatorTest {

    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence volatile.
     */
    private volatile String requestBody;
    private final List<ExtrasMsg> received = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/mt/translate", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            // The whole body is read before answering and decoded as UTF-8, so the non-ASCII text
            // survives for the checks.
            while ((n = in.read(buf)) != -1) {
                body.write(buf, 0, n);
            }
            requestBody = body.toString("UTF-8");
            byte[] answer = "{\"srcText\":\"你好\",\"targetResults\":[{\"targetText\":\"hello\"}]}"
                    .getBytes(StandardCharsets.UTF_8);
            // The length given is the byte count of the encoded answer, so the client reads
            // exactly that many bytes.
            exchange.sendResponseHeaders(200, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        });
        server.start();
        System.setProperty("khb.translate.url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/mt/translate");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        SubtitleTranslator.getInstance().unRigister();
        System.clearProperty("khb.translate.url");
        server.stop(0);
    }

    @Subscribe
    public void onMessage(ExtrasMsg msg) {
        received.add(msg);
    }

    @Test
    public void finishedSubtitleIsTranslatedByTheSetServer() throws Exception {
        SubtitleTranslator.getInstance().rigister(new PartTransCallBackImpl(), new CompleteTransCallBackImpl());

        // zh and en appear in the request as source and target languages, and 42 comes back as the
        // uid extra.
        SubtitleTranslator.getInstance().translate(SubtitleTranslator.MODE_COMPLETE, "zh", "en", false, false, "你好", "42");

        // Up to 250 rounds of 20 ms, about 5 s, idling the main looper so that work queued there
        // can post the message.
        for (int i = 0; i < 250 && received.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one message, of type 20503. Its extras hold the source and target text from the
        // answer and the uid passed in.
        assertEquals(1, received.size());
        assertEquals(20503, received.get(0).getMsgType());
        Bundle extras = received.get(0).getExtras();
        assertEquals("你好", extras.getString("multi_languages_subtitle_update_srctext"));
        assertEquals("hello", extras.getString("multi_languages_subtitle_update_targettext"));
        assertEquals("42", extras.getString("multi_languages_subtitle_update_uid"));
        assertNotNull(requestBody);
        // The request body is matched as text, including the space after each colon.
        assertTrue(requestBody, requestBody.contains("\"srcLanguage\": \"zh\""));
        assertTrue(requestBody, requestBody.contains("\"tgtLanguage\": \"en\""));
        assertTrue(requestBody, requestBody.contains("\"text\": \"你好\""));
    }
}
