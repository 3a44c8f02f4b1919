/*
 * Opens the system settings screen for this app's notifications, choosing the screen by Android
 * version.
 */
package com.evsatro.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class NotificationSeeting {

    /**
     * 打开本应用的通知设置
     */
    public static void goToSetting(Context context) {
        Intent intent = new Intent();
        // From Android 8.0 the notification settings screen takes the package name as an extra.
        // Older versions open the app details screen, addressed by a package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // No new-task flag is added, so callers pass an Activity context here.
        context.startActivity(intent);
    }
}
