/*
 * Queues the package with the system DownloadManager. It then registers a receiver that waits for
 * that one download's completion broadcast and opens the installer on the downloaded file. The
 * returned id identifies the queued download.
 */
package com.evredor.jxmall.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

/**
 * 下载新版本安装包（系统DownloadManager），下载完成后打开安装界面。
 * 非强制更新（isCompulsionPush不是"2"）时下载转入后台并关闭升级对话框；强制更新时对话框保持打开。
 */
public class ApkDownloader {

    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private final Activity activity;

    public ApkDownloader(Activity activity) {
        this.activity = activity;
    }

    public long download(String url, String compulsionPush) {
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(APK_MIME_TYPE);
        // Saves the file under the app's own external Downloads folder, named after the URL's last
        // path segment.
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, Uri.parse(url).getLastPathSegment());
        // The system notification shows during the download and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        long downloadId = manager.enqueue(request);

        // Registered on the application context rather than the activity, so it still gets the
        // broadcast after the activity is finished just below.
        activity.getApplicationContext().registerReceiver(new InstallReceiver(downloadId),
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Only the exact string "2" keeps the activity open; null or any other value finishes it.
        if (!"2".equals(compulsionPush)) {
            activity.finish();
        }
        return downloadId;
    }

    static final class InstallReceiver extends BroadcastReceiver {
        final long downloadId;

        InstallReceiver(long downloadId) {
            this.downloadId = downloadId;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Completion is broadcast for every download, so other ids are ignored. A missing id
            // extra reads as -1.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                return;
            }
            // Unregistering before anything else makes the receiver fire once.
            context.unregisterReceiver(this);
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // Null when the download did not succeed, in which case no installer is started.
            Uri apk = manager.getUriForDownloadedFile(downloadId);
            if (apk != null) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(apk, APK_MIME_TYPE);
                // NEW_TASK is needed because the context may not be an activity. The read grant
                // lets the installer open the content URI.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(install);
            }
        }
    }
}
