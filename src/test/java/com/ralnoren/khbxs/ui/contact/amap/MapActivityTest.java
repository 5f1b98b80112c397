package com.ralnoren.khbxs.ui.contact.amap;

import static com.ralnoren.khbxs.TestSupport.app;
import static com.ralnoren.khbxs.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.fenronix.jni.MeetingServer;
import com.fenronix.khb.ui.host.KhbActivity;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.bean.common.UserInfoBean;
import com.ralnoren.khbxs.utils.KhbAgentManager;
import com.ralnoren.khbxs.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The map shows my position, and my marker's window my name and meeting room, which it joins. */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    private ActivityController<MapActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        TestSupport.reset();
    }

    @Test
    public void myMarkerShowsMyWindowAndJoinsMyRoom() {
        TestSupport.startServer();
        TestSupport.signIn("13800000040");
        KhbAgentManager.getInstance().init(app());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        controller = Robolectric.buildActivity(MapActivity.class).setup();
        MapActivity map = controller.get();
        AMap amap = map.mMapView.getMap();
        // the location service reports a position (here without a network: 0, 0): my marker is put there
        await(() -> !amap.getMapScreenMarkers().isEmpty());
        Marker mine = amap.getMapScreenMarkers().get(0);
        assertEquals("userSelf", mine.getTitle());

        // the 2D map can't hit-test taps here; a tap on the marker shows its window (the click listener)
        mine.showInfoWindow();
        shadowOf(Looper.getMainLooper()).idle();
        UserInfoBean me = SpUtils.getUserInfo(app());
        assertEquals(me.getNickname(), ((TextView) map.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(me.getSelf_conf(), ((TextView) map.findViewById(R.id.tv_gid)).getText().toString());

        map.findViewById(R.id.btn_join_conf).performClick();
        MeetingServer.flush(() -> shadowOf(Looper.getMainLooper()).idle());
        TestSupport.started(KhbActivity.class);
    }
}
