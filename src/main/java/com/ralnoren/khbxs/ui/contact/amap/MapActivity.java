/*
 * Shows a map centred on the device's position, with an info window that lets the user join their
 * own conference. On API 23 and up, onCreate checks coarse location permission before calling
 * initAmapView; below 23 it sets up the map directly. initAmapView takes the AMap from the bound
 * MapView and turns on the location layer, whose updates drop a marker and move the camera. It
 * also installs the marker click and info window handlers. The lifecycle overrides forward each
 * activity event to the MapView, which needs them to create, pause, resume, save and free its
 * state.
 */
package com.ralnoren.khbxs.ui.contact.amap;

import android.Manifest;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.bean.common.UserInfoBean;
import com.ralnoren.khbxs.utils.KhbAgentManager;
import com.ralnoren.khbxs.utils.LogUtils;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MapActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private static final int REQUEST_CODE_LOCATION = 123;
    @BindView(R.id.map)
    MapView mMapView;
    private AMap mAmap;
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mlocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        // Runtime permissions exist only from API 23; older systems grant them at install, so the
        // map is set up at once.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            initPermissions();
        } else {
            initAmapView();
        }
        mMapView.onCreate(savedInstanceState);
    }

    /**
     * The annotation lets EasyPermissions run this method again once every permission asked for
     * under REQUEST_CODE_LOCATION is granted.
     */
    @AfterPermissionGranted(REQUEST_CODE_LOCATION)
    private void initPermissions() {
        String perms[] = {Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(MapActivity.this, perms)) {
            LogUtils.e("already_have_permission");
            initAmapView();
        } else {
            ToastUtils.showShort(mContext, getString(R.string.need_get_map_permission));
            LogUtils.e("not_have permission");
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.request_permissions),
                    REQUEST_CODE_LOCATION, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity, along with any matching @AfterPermissionGranted
        // method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The request code is not checked; any grant leads to map setup, since this activity asks
        // under one code only.
        initAmapView();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    private void initAmapView() {
        mAmap = mMapView.getMap();
        initLocal(mAmap);
        // Returning true marks the click as handled, so the map's default marker handling does not
        // run; the listener opens the info window itself.
        mAmap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                LogUtils.e(marker.getTitle() + "--" + marker.getId());
                marker.showInfoWindow();
                return true;
            }
        });
        mAmap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {

            @Override
            public View getInfoContents(Marker arg0) {
                return null;
            }

            @Override
            public View getInfoWindow(final Marker marker) {
                LogUtils.e(marker.getId());
                View view = LayoutInflater.from(mContext).inflate(R.layout.pop_window_map_click, null);
                final TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                final TextView tvGid = (TextView) view.findViewById(R.id.tv_gid);
                CircleImageView cvHeader = (CircleImageView) view.findViewById(R.id.cv_header);
                Button btnJoinConf = (Button) view.findViewById(R.id.btn_join_conf);
                // Declared final so the button's click listener can read it later, when the tap
                // happens.
                final UserInfoBean userInfo = SpUtils.getUserInfo(mContext);
                Glide.with(mContext).load(userInfo.getFace()).apply(RequestOptions.placeholderOf(R.mipmap.icon_header)).into(cvHeader);
                tvName.setText(userInfo.getNickname());
                tvGid.setText(userInfo.getSelf_conf());
                btnJoinConf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the window before joining so it does not stay open over the map.
                        marker.hideInfoWindow();
                        long confId;
                        // self_conf is stored as text, so it is parsed here. For example, "12345"
                        // becomes 12345L, while "" or "abc" throws, is logged, and the join is
                        // skipped.
                        try {
                            confId = Long.parseLong(userInfo.getSelf_conf());
                        } catch (NumberFormatException e) {
                            LogUtils.e("self_conf is not a number: " + userInfo.getSelf_conf());
                            return;
                        }
                        KhbAgentManager.getInstance().enterConf(mContext, confId, userInfo
                                .getNormal_password(), "1");
                    }
                });
                return view;
            }

        });
    }

    /**
     * The parameter shadows the mAmap field; initAmapView passes that same field, so both name one
     * map object.
     */
    private void initLocal(final AMap mAmap) {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        // Hides the built-in location dot; the listener below marks the position with its own
        // marker instead.
        myLocationStyle.showMyLocation(false);
        mAmap.setMyLocationStyle(myLocationStyle);
        mAmap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        mAmap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // Each reported position adds a marker titled "userSelf" at the new coordinates.
                double lat = location.getLatitude();
                double lon = location.getLongitude();
                LatLng latLng = new LatLng(lat, lon);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.title("userSelf");
                mAmap.addMarker(markerOptions);
                // The camera target is the new position, with zoom 15, tilt 30 degrees and bearing
                // 0 (north up); moveCamera jumps there without animation.
                CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 30, 0));
                mAmap.moveCamera(update);
            }
        });
        initAmapUI(mAmap.getUiSettings());
    }

    private void initAmapUI(UiSettings amapUI) {
        amapUI.setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示，非必需设置。
        amapUI.setZoomControlsEnabled(true);// 设置缩放按钮是否显示
        amapUI.setScaleControlsEnabled(true);// 设置地图是否显示比例尺
        amapUI.setZoomInByScreenCenter(true);// 设置以屏幕中心为缩放中心
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the map's resources; this pairs with the mMapView.onCreate call made in onCreate.
        mMapView.onDestroy();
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
        // Lets the MapView store its own state in the bundle, which comes back through onCreate to
        // mMapView.onCreate when the activity is re-created.
        mMapView.onSaveInstanceState(outState);
    }
}
