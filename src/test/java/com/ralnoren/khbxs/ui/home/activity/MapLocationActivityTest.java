/*
 * Opens the map from a signed-in home tab and feeds the shadow LocationManager a fixed GPS fix
 * until a marker appears at those coordinates. It then opens that marker's info window and starts
 * a meeting from it. The order matters: a fix can only be delivered once the map has registered a
 * GPS listener, and the marker exists only after a fix arrives. The start is checked on both
 * sides: the user joins the room numbered by their own conference id, and KhbActivity is launched.
 */
package com.ralnoren.khbxs.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.amap.api.maps2d.model.Marker;
import com.fenronix.khb.ui.host.KhbActivity;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.ui.home.HomeTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The map of the home tab shows the user where the phone is; the marker's window starts the user's meeting. */
@RunWith(RobolectricTestRunner.class)
public class MapLocationActivityTest {
    private HomeTab home;

    @After
    public void tearDown() {
        home.close();
    }

    @Test
    public void myMarkerWindowStartsMyMeeting() {
        home = new HomeTab("13800000017");
        // Granted before the map opens, so the permission is already in place when the screen is
        // created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MapLocationActivity map = home.open(R.id.iv_map_location, MapLocationActivity.class);
        assertEquals(map.getString(R.string.map_location), ((TextView) map.findViewById(R.id.header_tv_title)).getText().toString());

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.52);
        here.setLongitude(13.405);
        here.setAccuracy(10);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) map.getSystemService(Context.LOCATION_SERVICE);
        // Waits until the map has registered for GPS updates; a fix simulated earlier would reach
        // no listener.
        TestSupport.await(() -> !shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        // the map's location service asks for a fix every few seconds of the (paused) clock
        TestSupport.await(() -> {
            // Restamped on each round, so every fix carries the current time of the advancing
            // clock.
            here.setTime(System.currentTimeMillis());
            shadowOf(lm).simulateLocation(here);
            // Moves the paused clock on half a second per round, until the next periodic location
            // request comes due.
            ShadowSystemClock.advanceBy(Duration.ofMillis(500));
            return mine(map) != null;
        });
        Marker mine = mine(map);

        mine.showInfoWindow(); // what a tap on the marker does (MapLocationActivity's marker listener)
        TestSupport.await(mine::isInfoWindowShown);
        assertEquals(home.self.getNickname(), ((TextView) map.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(home.self.getSelf_conf(), ((TextView) map.findViewById(R.id.tv_conf_id)).getText().toString());
        HomeTab.tap(map, R.id.tv_start_conf);
        // The room is the user's own conference id parsed as a long, matching the one the start
        // button opens.
        long room = Long.parseLong(home.self.getSelf_conf());
        assertTrue(home.meetings.getMembers(room).contains(Long.parseLong(home.self.getUid())));
        HomeTab.next(KhbActivity.class);
    }

    /** The marker shown where the phone is. */
    private static Marker mine(MapLocationActivity map) {
        // The user's marker is picked by its position, within a millionth of a degree of the
        // simulated fix at 52.52, 13.405.
        for (Marker m : map.mMapView.getMap().getMapScreenMarkers()) {
            if (Math.abs(m.getPosition().latitude - 52.52) < 1e-6 && Math.abs(m.getPosition().longitude - 13.405) < 1e-6) {
                return m;
            }
        }
        // null means no marker is there yet, which makes the polling loop above try another fix.
        return null;
    }
}
