/*
 * Gives every screen mContext and keeps it registered with AppManager from onCreate to onDestroy.
 * requestConfPermissions checks the three meeting permissions, asks only for those that are
 * missing, and tells the ConfPermissionsListener the outcome, either at once or later in
 * onRequestPermissionsResult under CONF_PERMISSIONS_REQUEST. bindService(String) binds
 * DownloadService with the url and records the bind in isBindService, and onDestroy unbinds while
 * that flag is set.
 */
package com.ralnoren.khbxs.base;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.ralnoren.khbxs.service.DownloadService;
import com.ralnoren.khbxs.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: mContext, registration with AppManager, the runtime permissions a
 * meeting needs, and the update download.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Marks this request in onRequestPermissionsResult; results with any other code return after
     * the super call.
     */
    private static final int CONF_PERMISSIONS_REQUEST = 0x2001;
    private static final String[] CONF_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    protected Context mContext;
    /**
     * True while the update download service is bound.
     */
    protected boolean isBindService;
    private ConfPermissionsListener mConfPermissionsListener;

    /**
     * Connecting needs no action here; a disconnect clears the flag, so onDestroy then skips the
     * unbind.
     */
    private final ServiceConnection mDownloadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isBindService = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Unbinds only while bound, because unbinding a connection that is not bound throws.
        if (isBindService) {
            unbindService(mDownloadConnection);
            isBindService = false;
        }
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    public interface ConfPermissionsListener {
        void onConfPermissionsSuccess();

        void onConfPermissionsError();
    }

    public void setConfPermissionsListener(ConfPermissionsListener listener) {
        mConfPermissionsListener = listener;
    }

    /**
     * Asks for the camera, microphone and storage permissions a meeting needs; the listener hears
     * whether all are granted.
     */
    public void requestConfPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : CONF_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // With nothing missing, no dialog is shown and success is reported straight away.
        if (missing.isEmpty()) {
            if (mConfPermissionsListener != null) {
                mConfPermissionsListener.onConfPermissionsSuccess();
            }
        } else {
            // Only the missing permissions are asked for: if the camera is already granted, the
            // request holds only audio and storage.
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), CONF_PERMISSIONS_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without a listener the result is dropped, since nothing would hear it.
        if (requestCode != CONF_PERMISSIONS_REQUEST || mConfPermissionsListener == null) {
            return;
        }
        // One denial is enough for an error: granting audio but denying storage reports one error
        // and no success.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                mConfPermissionsListener.onConfPermissionsError();
                return;
            }
        }
        // Android gives empty results when the request is interrupted, and that counts as an error
        // here.
        if (grantResults.length == 0) {
            mConfPermissionsListener.onConfPermissionsError();
        } else {
            mConfPermissionsListener.onConfPermissionsSuccess();
        }
    }

    /**
     * Downloads the update installer at the url and offers to install it.
     */
    protected void bindService(String url) {
        Intent intent = new Intent(this, DownloadService.class).putExtra(DownloadService.EXTRA_URL, url);
        // Context.bindService returns whether binding started, and BIND_AUTO_CREATE creates the
        // service if it is not running.
        isBindService = bindService(intent, mDownloadConnection, Context.BIND_AUTO_CREATE);
    }
}
