package com.ralnoren.khbxs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralnoren.khbxs.bean.common.ConfBean;
import com.ralnoren.khbxs.bean.common.ServerListBean;
import com.ralnoren.khbxs.presenter.CommonPresenter;
import com.ralnoren.khbxs.presenter.ConfPresenter;
import com.ralnoren.khbxs.utils.App;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.view.common.GetCheckVersionView;
import com.ralnoren.khbxs.view.common.GetServerListView;
import com.ralnoren.khbxs.view.conf.GetSelfConfInfoView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class BaseScratchTmpTest {
    static HttpServer server(String body) throws Exception {
        HttpServer s = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        s.createContext("/", ex -> {
            byte[] b = (ex.getRequestURI().getPath() + "|" + ex.getRequestHeaders().getFirst("User-Token") + "|" + body).split("\\|", 3)[2].getBytes(StandardCharsets.UTF_8);
            String path = ex.getRequestURI().getPath();
            if (path.endsWith(".ini")) b = "[u]\nversion=5\nname=a.apk\n".getBytes();
            if (path.contains("address")) b = ("{\"status\":\"ok\",\"list\":[{\"serverUrl\":\"h" + s.getAddress().getPort() + "\",\"port\":\"7\"}]}").getBytes();
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        s.start();
        return s;
    }

    @Test
    public void run() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        HttpServer s1 = server("{\"status\":\"ok\",\"cid\":\"123\",\"normal_password\":\"p\"}");
        SpUtils.saveServerPort(App.getAppContext(), "localhost", "" + s1.getAddress().getPort());
        List<Object> got = new ArrayList<>();
        class V implements GetSelfConfInfoView, GetServerListView, GetCheckVersionView {
            public void onGetSelfConfInfoSuccess(ConfBean c) { got.add(c.getCid()); }
            public void onGetServerListSuccess(ServerListBean b) { got.add(b.getList().get(0).getServerUrl()); }
            public void onSuccess(ResponseBody r) { try { got.add(r.string().length()); } catch (Exception e) { got.add(e); } }
            public void onError(String m) { got.add("ERR " + m); }
        }
        V v = new V();
        new ConfPresenter(v).getSelfConfInfo("tok");
        for (int i = 0; i < 50 && got.isEmpty(); i++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); }
        HttpServer s2 = server("{}");
        SpUtils.saveServerPort(App.getAppContext(), "localhost", "" + s2.getAddress().getPort());
        CommonPresenter cp = new CommonPresenter(v);
        cp.getServerList("tok");
        for (int i = 0; i < 50 && got.size() < 2; i++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); }
        cp.getiGetCheckVersion("tok");
        for (int i = 0; i < 50 && got.size() < 3; i++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); }
        System.out.println("GOT " + got + " mainUrl " + com.ralnoren.khbxs.base.CommonData.mainUrl);
        assertEquals("123", got.get(0));
        assertEquals("h" + s2.getAddress().getPort(), got.get(1));
    }
}
