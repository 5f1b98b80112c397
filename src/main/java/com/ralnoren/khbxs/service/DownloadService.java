/*
 * The download starts when a client binds. onBind reads the url extra, shows a toast, starts a
 * background thread and returns a plain Binder. The thread streams the response into a file under
 * APPUtil.getApkDir, then posts the install step to the main looper. On failure it posts a failure
 * toast instead. Each bind starts a new download thread.
 */
package com.ralnoren.khbxs.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.utils.APPUtil;
import com.ralnoren.khbxs.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the update installer named by the binding intent's url, then opens the installer.
 */
public class DownloadService extends Service {
    public static final String EXTRA_URL = "url";
    /**
     * This handler runs on the main looper, so the toasts and the installer launch run on the UI
     * thread, not the download thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        String url = intent.getStringExtra(EXTRA_URL);
        ToastUtils.showShort(this, R.string.update_downloading);
        new Thread(() -> download(url)).start();
        return new Binder();
    }

    private void download(String url) {
        // The file takes the url's last path segment, so a path ending in /files/app.apk gives
        // app.apk. With no segment, as for a bare host, it falls back to update.apk.
        String name = Uri.parse(url).getLastPathSegment();
        File apk = new File(APPUtil.getApkDir(this), name == null ? "update.apk" : name);
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A non-success code or a missing body becomes an IOException, so it reaches the same
            // failure toast as a network error.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            // Copies in 8192-byte chunks until read returns -1. FileOutputStream overwrites any
            // file already at that path.
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            mainHandler.post(() -> install(apk));
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            mainHandler.post(() -> ToastUtils.showShort(this, R.string.update_download_failed));
        }
    }

    private void install(File apk) {
        // The authority is the package name plus .fileprovider, which must match the FileProvider
        // declared for the app, or getUriForFile fails.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed to start an activity from a service. The read grant lets the
        // installer open the content uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
