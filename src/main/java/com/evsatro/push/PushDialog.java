/*
 * Shows system-level alert dialogs for push messages from anywhere in the app, using the
 * application context instead of an Activity. Both methods post to the UI thread, build the
 * dialog, set an overlay window type chosen by API level and swallow any exception raised while
 * showing it.
 */
package com.evsatro.push;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.evsatro.activity.NotificationActivity;
import com.evsatro.application.RunFastApplication;
import com.evsatro.util.ThreadUtils;

import org.litepal.R;

public class PushDialog {

    public static void showDialog(final String title,final String msg) {
        ThreadUtils.runOnUiThread(() -> {
            try {
                // Built from the application context with theme argument 5, so the window has no
                // Activity token of its own.
                AlertDialog.Builder builder = new AlertDialog.Builder(RunFastApplication.getAppInstance(), 5);
                // The shown title is the app name followed by title.
                builder
                        .setTitle(RunFastApplication.getAppInstance().getString(R.string.app_name)+title)
                        .setMessage(msg)
                        .setNegativeButton("确定", (dialog, which) -> dialog.dismiss());

                AlertDialog dialog = builder.create();

                // From API 26 TYPE_APPLICATION_OVERLAY is the overlay type apps may use, and older
                // versions use TYPE_SYSTEM_ALERT; either needs the overlay permission granted to
                // display.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }

                dialog.show();
            } catch (Exception e) {
                // A failure to build or show the dialog is only logged.
                e.printStackTrace();
            }
        });
    }

    public static void showNotification(Context context, String msg) {
        ThreadUtils.runOnUiThread(() -> {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(RunFastApplication.getAppInstance(), 5);
                builder.setTitle("系统通知")
                        .setMessage(msg)
                        .setPositiveButton("查看", (dialog, which) -> {
                            Intent intent = new Intent(RunFastApplication.getAppInstance(), NotificationActivity.class);
                            // NEW_TASK is needed because the activity is started from the
                            // application context, not an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            RunFastApplication.getAppInstance().startActivity(intent);
                        }).setNegativeButton("确定", (dialog, which) -> dialog.dismiss());

                AlertDialog dialog = builder.create();

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }

                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
