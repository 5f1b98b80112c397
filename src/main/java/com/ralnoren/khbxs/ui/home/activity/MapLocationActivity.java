/*
 * Shows the user's live position on an AMap 2D map with one custom marker. onCreate sets up the
 * header, the map, the info window adapter and the listeners. It then starts locating at once if
 * coarse location is granted, or asks for that permission; onRequestPermissionsResult starts
 * locating only when it is granted. Each fix reaches onMyLocationChange, which places the marker
 * on the first fix and moves it on later ones. The MapView needs every lifecycle call of the
 * activity forwarded to it.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.ui.home.adapter.CustomInfoWindowAdapter;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.widget.Common.HeaderView;

/**
 * The user's own position on the map. Tapping its marker opens the info window of
 * CustomInfoWindowAdapter: the user's face, nickname and own meeting, with a button that starts it.
 */
public class MapLocationActivity extends BaseActivity {
    /**
     * Only has to match the check in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_LOCATION = 124;

    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.map_view)
    MapView mMapView;
    /**
     * Taken from the MapView once in onCreate, after mMapView.onCreate has run.
     */
    private AMap mAmap;
    /**
     * Null until the first good fix; from then on it is the single user marker.
     */
    private Marker mMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_location);
        ButterKnife.bind(this);
        mHeaderView.setHeader(getString(R.string.map_location))
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {

                    }
                });
        // The MapView must get onCreate with the saved state before getMap is used.
        mMapView.onCreate(savedInstanceState);
        mAmap = mMapView.getMap();
        // User info is read once here, so the info window shows what was stored when the screen
        // opened.
        mAmap.setInfoWindowAdapter(new CustomInfoWindowAdapter(mContext, SpUtils.getUserInfo(mContext)));
        mAmap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                marker.showInfoWindow();
                // Returning true marks the tap as handled, so this listener alone decides what a
                // tap does: it opens the info window.
                return true;
            }
        });
        mAmap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // A failed fix comes with an error code and no position.
                if (location.getExtras() != null && location.getExtras().getInt(MyLocationStyle.ERROR_CODE) != 0) {
                    return;
                }
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // One marker for the user, moved with each update; AMap opens the info window only
                // for a marker with a title.
                if (mMarker == null) {
                    mMarker = mAmap.addMarker(new MarkerOptions().position(latLng)
                            .title(SpUtils.getUserInfo(mContext).getNickname()));
                    // The camera jumps to zoom level 15 only on the first fix; later fixes move
                    // just the marker.
                    mAmap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                } else {
                    mMarker.setPosition(latLng);
                }
            }
        });
        // If the permission is refused, locating is started neither here nor in
        // onRequestPermissionsResult, so the map shows no position.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_CODE_LOCATION);
        }
    }

    private void startLocation() {
        MyLocationStyle style = new MyLocationStyle();
        // The marker added in onMyLocationChange stands for the user, not the built-in dot.
        style.showMyLocation(false);
        // Fixes keep coming (every two seconds), so the marker follows the user.
        style.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW);
        mAmap.setMyLocationStyle(style);
        mAmap.getUiSettings().setMyLocationButtonEnabled(true);
        // Locating begins with this call, using the style set above.
        mAmap.setMyLocationEnabled(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request gives an empty grantResults, hence the length check before reading
        // its first entry.
        if (requestCode == REQUEST_CODE_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView save its own state into the bundle that onCreate later hands back.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the MapView; no map call may follow it.
        mMapView.onDestroy();
    }
}
