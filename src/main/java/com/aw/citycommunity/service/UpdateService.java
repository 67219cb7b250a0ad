/*
 * Downloads an APK from the URL in the start intent into the app cache directory and hands it to
 * the package installer. onStartCommand clears other cached files, shows an ongoing progress
 * notification, then either reuses an existing file or starts DownloadThread, which streams the
 * body to a temporary file and renames it while copyStream updates the notification. The outcome
 * goes to a main-thread Handler that swaps in a success or failure notice, launches the installer
 * on success and stops the service. showDownloadNotification must run before any download or
 * handler message, since it sets the notificationManager both use.
 */
package com.aw.citycommunity.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import com.aw.citycommunity.R;

import app.util.Logger;
import app.util.ToastUtil;

import io.CacheUtil;
import io.IoUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Updating Service
 *
 */
public class UpdateService extends Service {
    /**
     * Intent extra key for the download URL; the local file name is the part after its last slash.
     */
    public static final String KEY_DOWN_URL = "Key_Down_Url";
    private static final int TIMEOUT_MS = 10000;
    private static final int MSG_DOWNLOAD_SUCCESS = 1;
    private static final int MSG_DOWNLOAD_FAILED = 0;
    private static final int PROGRESS_STEP = 3;
    /**
     * Static and written by onStartCommand, then read by DownloadThread on its own thread.
     */
    private static String downloadUrl;
    private String fileName;
    private File apkFile;
    private NotificationManager notificationManager;
    private Notification notification;
    private RemoteViews notificationView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.logInfo("onStartCommand", new Object[0]);

        // A null intent, as the system delivers when it restarts a sticky service, carries no URL,
        // so the service stops itself at once.
        if (intent == null) {
            stopSelf();
        } else {
            downloadUrl = intent.getStringExtra(KEY_DOWN_URL);
            fileName = getFileNameFromUrl(downloadUrl);
            File noMediaFile = CacheUtil.getCacheDirectory(getBaseContext());

            if (noMediaFile != null) {
                // Deletes every cached file whose name is not fileName, including a leftover
                // fileName.tmp, while a finished download under the same name survives for reuse
                // below.
                clearOldFiles(noMediaFile);
                apkFile = new File(noMediaFile, fileName);
                showDownloadNotification();
                // Because downloads are written to a .tmp file and renamed only when complete, a
                // file under the final name goes straight to the success path and the installer.
                if (apkFile.exists()) {
                    Message message = new Message();
                    message.what = MSG_DOWNLOAD_SUCCESS;
                    handler.sendMessage(message);
                } else {
                    startDownload();
                }
            } else {
                ToastUtil.showToast(getResources().getString(R.string.insert_card));
                stopSelf();
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private void clearOldFiles(File directory) {
        File[] files = directory.listFiles();

        for (File file : files) {
            String temp = file.getName();
            if (!temp.equals(fileName)) {
                file.delete();
            }
        }
    }

    private String getFileNameFromUrl(String url) {
        // Keeps the text after the last slash, e.g. a/b/app.apk gives app.apk; a URL without a
        // slash is returned whole.
        int position = url.lastIndexOf("/");
        if (position >= 0) {
            url = url.substring(position + 1, url.length());
        }
        return url;
    }

    /**
     * Created while the service is constructed on the main thread, so its messages, and the
     * notifications and installer launch they trigger, run there even when sent from
     * DownloadThread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case MSG_DOWNLOAD_SUCCESS: {
                    Notification.Builder builder = new Notification.Builder(UpdateService.this);
                    builder.setContentTitle(fileName);
                    builder.setContentText(getString(R.string.down_sucess));
                    builder.setAutoCancel(true);
                    builder.setSmallIcon(R.mipmap.logo);
                    // The request code and notification id reuse the progress notification's id,
                    // so this success notice replaces it; tapping it starts the installer once, as
                    // the intent is one-shot, and the installer is also launched directly below.
                    PendingIntent value = PendingIntent.getActivity(getBaseContext(), R.layout.notification_item, buildInstallIntent(apkFile), PendingIntent.FLAG_ONE_SHOT);
                    builder.setContentIntent(value);
                    Notification notification = builder.getNotification();
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    notificationManager.notify(R.layout.notification_item, notification);
                    installApk(apkFile);
                    stopSelf();
                    break;
                }
                case MSG_DOWNLOAD_FAILED:
                    Notification.Builder builders = new Notification.Builder(UpdateService.this);
                    builders.setContentTitle(fileName);
                    builders.setContentText(getString(R.string.down_fail));
                    builders.setSmallIcon(R.mipmap.logo);
                    // Same id replaces the progress bar; no content intent is attached, so this
                    // notice only reports the failure.
                    Notification notification = builders.getNotification();
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    notificationManager.notify(R.layout.notification_item, notification);
                    stopSelf();
                    break;

                default:
                    stopSelf();
                    break;
            }
        }
    };

    private void installApk(File file) {
        Intent intent = buildInstallIntent(file);
        startActivity(intent);
    }

    private Intent buildInstallIntent(File file) {
        // A file URI with the APK MIME type makes VIEW open the package installer; the new-task
        // flag is required because the intent is started from a service, not an Activity.
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }

    public void startDownload() {
        new DownloadThread().start();
    }

    public void showDownloadNotification() {
        Notification.Builder builder = new Notification.Builder(getBaseContext());
        builder.setSmallIcon(R.mipmap.logo);
        notification = builder.getNotification();
        // FLAG_ONGOING_EVENT keeps the progress notice from being dismissed by the user until the
        // handler replaces it under the same id.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notificationView = new RemoteViews(getPackageName(), R.layout.notification_item);
        notificationView.setTextViewText(R.id.notificationTitle, fileName + getString(R.string.is_downing));
        notificationView.setTextViewText(R.id.notificationPercent, "0%");
        notificationView.setProgressBar(R.id.notificationProgress, 100, 0, false);
        notification.contentView = notificationView;
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(R.layout.notification_item, notification);
    }

    // download the file from server
    public boolean downloadFile(String url, String path) throws Exception {
        int length = 0;
        HttpURLConnection urlConnect = openConnection2(url);
        length = urlConnect.getContentLength();

        // check the whether the response code is 404
        if (urlConnect.getResponseCode() == 404) {
            throw new Exception("fail!");
        }

        // Starts reading in the Input and Output buffer data and builds the file
        InputStream inputStream;
        try {
            inputStream = urlConnect.getInputStream();
        } catch (IOException e) {
            IoUtil.closeQuietly((Closeable) null);

            throw e;
        }

        FileOutputStream outputStream;
        // Bytes go to path plus .tmp and are renamed only after a full copy, so an interrupted
        // download never sits under the final name checked in onStartCommand.
        File tempFile = new File(path + ".tmp");

        try {
            outputStream = new FileOutputStream(tempFile, false);
        } catch (FileNotFoundException e) {
            urlConnect.disconnect();
            IoUtil.closeQuietly((Closeable) inputStream);

            throw e;
        }

        // Gets buffer data
        try {
            copyStream(inputStream, outputStream, length);
        } finally {
            // Connection and both streams are released whether the copy finishes or throws, and
            // the exception still reaches DownloadThread.
            urlConnect.disconnect();
            IoUtil.closeQuietly((Closeable) inputStream);
            IoUtil.closeQuietly(outputStream);
        }

        if (!tempFile.renameTo(new File(path))) {
            throw new IOException("rename failed");
        }

        return true;
    }

    private HttpURLConnection openConnection2(String url) throws IOException {
        HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();

        urlConnection.setConnectTimeout(TIMEOUT_MS);
        urlConnection.setReadTimeout(TIMEOUT_MS);

        return urlConnection;
    }

    // Copies file into Input and Output buffer stream
    private void copyStream(InputStream input, OutputStream output, int length) throws IOException {
        int count = 0;
        int step = 0;
        int total = 0;
        byte[] buffer = new byte[1024];

        while (true) {
            count = input.read(buffer);
            if (count == -1) {
                break;
            } else {
                output.write(buffer, 0, count);
                total += count;
                // Example with length 100000 and every read filling the 1024-byte buffer: the
                // first read sets 3%; at 6144 bytes the percent is 6 and 6-3 reaches step 3, so
                // step becomes 6; at 9216 bytes 9-3 reaches 6 and step becomes 9. When the server
                // sends no length, getContentLength gives -1, the computed value is negative and
                // only the first 3% update appears.
                if ((step == 0) || ((total * 100L / length - PROGRESS_STEP) >= step)) {
                    step += PROGRESS_STEP;
                    // step is a percent gate
                    notificationView.setTextViewText(R.id.notificationPercent, step + "%");
                    notificationView.setProgressBar(R.id.notificationProgress, 100, step, false);
                    notification.contentView = notificationView;
                    notificationManager.notify(R.layout.notification_item, notification);
                }
            }
        }
    }

    // downloading thread class
    private class DownloadThread extends Thread {
        @Override
        public void run() {
            Message message = new Message();

            try {
                if (downloadFile(downloadUrl, apkFile.toString())) {
                    message.what = MSG_DOWNLOAD_SUCCESS;
                    handler.sendMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
                message.what = MSG_DOWNLOAD_FAILED;
                handler.sendMessage(message);
            }
        }
    }

}
