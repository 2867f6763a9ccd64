/*
 * Keeps one pending request in static fields between requestPermissions and handleResult. The
 * activity has to pass its permission results, with the same request code, into handleResult.
 * Already granted permissions are filtered out, and if none are missing the callback runs at once
 * with nothing stored. A new request replaces any earlier pending one.
 */
package com.evredor.jxmall.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：缺少的权限向系统申请，结果经handleResult交给回调。
 */
public class PermissionHelper {

    private static int pendingRequestCode = -1;
    private static PermissionCallback pendingCallback;

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onPermissionGranted();
            return;
        }
        pendingRequestCode = requestCode;
        pendingCallback = callback;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), requestCode);
    }

    public static void handleResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for another code, or with nothing pending, are ignored, so a repeated or stale
        // result does nothing.
        if (requestCode != pendingRequestCode || pendingCallback == null) {
            return;
        }
        PermissionCallback callback = pendingCallback;
        // Pending state is cleared before the callback runs, so the callback can start a new
        // request.
        pendingCallback = null;
        pendingRequestCode = -1;
        // An empty result array means the request was interrupted. It counts as a denial.
        if (grantResults.length == 0) {
            callback.onPermissionDenied();
            return;
        }
        // Every requested permission must be granted; a single refusal denies the whole request.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionDenied();
                return;
            }
        }
        callback.onPermissionGranted();
    }

    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
