/*
 * Shows a non-cancelable update dialog and, when the doctor accepts, downloads the package on a
 * background thread and then opens the installer. The address is first made absolute against
 * base_url. Progress goes out on the event bus as DownStatusEvent values: one start, one event per
 * percent change, then done or fail. The installer launch and the failure toast are posted to the
 * app handler instead of running on the worker thread.
 */
package com.galnelor.doc.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.common.MyApplication;
import com.galnelor.doc.entity.event.DownStatusEvent;
import com.galnelor.doc.entity.response.VersionRespEntity;
import com.galnelor.doc.util.EventBusUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Update dialog and package download. The download reports on event 65283 with a DownStatusEvent:
 * 65281 started, 65282 progress (percent), 65283 finished, 65284 failed; then the installer opens.
 */
public class UpdateAppManager {

    /**
     * EVENT_DOWN_STATUS and STATUS_DONE share the value 65283, but the first is the event id and
     * the second a status inside the event.
     */
    private static final int EVENT_DOWN_STATUS = 65283;
    private static final int STATUS_START = 65281;
    private static final int STATUS_PROGRESS = 65282;
    private static final int STATUS_DONE = 65283;
    private static final int STATUS_FAIL = 65284;

    private UpdateAppManager() {
    }

    /**
     * version must not be null, because its fields are read before the dialog opens.
     */
    public static void showUpdateDialog(final Context context, final VersionRespEntity version) {
        String name = version.getVersionName();
        String content = version.getUpdateContent();
        // download gets the application context, so the worker thread holds no reference to the
        // screen behind the dialog.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("发现新版本" + (TextUtils.isEmpty(name) ? "" : " " + name))
                .setMessage(content == null ? "" : content)
                .setNegativeButton("取消", null)
                .setPositiveButton("立即更新", (dialog, which) ->
                        download(context.getApplicationContext(), fullUrl(context, version.getDownloadUrl())))
                .show();
    }

    /**
     * Relative addresses are under the server address (string base_url).
     */
    private static String fullUrl(Context context, String url) {
        // An address starting with "http", which also covers "https", is returned unchanged; a
        // null or empty one passes through and download rejects it.
        if (TextUtils.isEmpty(url) || url.startsWith("http")) {
            return url;
        }
        String base = context.getString(R.string.base_url);
        // For example, base "host/api" and url "/app.apk" give "host/api/app.apk": a slash is
        // added to the base and a leading one is dropped from url.
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        return base + (url.startsWith("/") ? url.substring(1) : url);
    }

    private static void download(final Context app, final String url) {
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(app, "下载地址无效", Toast.LENGTH_SHORT).show();
            return;
        }
        // STATUS_START goes out on the calling thread before the worker starts.
        sendStatus(STATUS_START, 0);
        new Thread(() -> {
            // The file falls back to the internal cache when there is no external cache, and its
            // fixed name means each download overwrites the previous package.
            File dir = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
            File apk = new File(dir, "update.apk");
            // try-with-resources closes the response on every path, including the IOException
            // thrown just below.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                // A non-success status or a missing body becomes an exception, so the single catch
                // sends STATUS_FAIL.
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                // contentLength is -1 when the server gives no length, and progress then stays at
                // 0 until done.
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        // For example, 3,000,000 of 6,000,000 bytes gives 50; multiplying before
                        // dividing in long arithmetic keeps whole percents.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // Sending only on change limits progress events to at most 101, instead of
                        // one per 8 KB chunk.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            sendStatus(STATUS_PROGRESS, percent);
                        }
                    }
                }
                // This is reached only after the file stream has closed, so the package on disk is
                // complete when install runs.
                sendStatus(STATUS_DONE, 100);
                // install starts an activity and may show a toast, so it is posted to the app
                // handler rather than run on the worker thread.
                MyApplication.getMyAppHandler().post(() -> install(app, apk));
            } catch (Exception e) {
                // Any exception, including a failed write, ends as one STATUS_FAIL and a toast,
                // and the partial file stays where it is.
                sendStatus(STATUS_FAIL, 0);
                MyApplication.getMyAppHandler().post(() ->
                        Toast.makeText(app, "下载失败", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    /**
     * Every status, whatever its code, goes out under the single event id EVENT_DOWN_STATUS.
     */
    private static void sendStatus(int status, int progress) {
        EventBusUtils.sendEvent(new BaseEvent<>(EVENT_DOWN_STATUS, new DownStatusEvent(status, progress)));
    }

    private static void install(Context app, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7 a file: URI may not leave the app; the package goes through the FileProvider.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", apk) : Uri.fromFile(apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because app is an application context, not an activity, and the read
        // grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A missing installer or a refused URI shows up as a runtime exception, which is reported
        // as a toast instead of crashing.
        try {
            app.startActivity(intent);
        } catch (RuntimeException e) {
            Toast.makeText(app, "无法打开安装程序", Toast.LENGTH_SHORT).show();
        }
    }
}
