/*
 * Process-wide singleton that starts OnePixelActivity in a new task and later finishes whichever
 * activity was registered through setSingleActivity. That activity is held only weakly.
 * finishActivity can act only after setSingleActivity has been called.
 */
package com.evsatro.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evsatro.activity.OnePixelActivity;

import java.lang.ref.WeakReference;

/**
 * 锁屏时启动一个像素的Activity保活，亮屏/解锁时关闭
 */
public class ScreenManager {
    private static ScreenManager mScreenManager;
    private final Context mContext;
    private WeakReference<Activity> mActivityRef;

    private ScreenManager(Context context) {
        // Keeps the application context, so the static singleton does not hold on to the first
        // caller's activity.
        mContext = context.getApplicationContext();
    }

    public static ScreenManager getScreenManagerInstance(Context context) {
        if (mScreenManager == null) {
            mScreenManager = new ScreenManager(context);
        }
        return mScreenManager;
    }

    public void setSingleActivity(Activity activity) {
        mActivityRef = new WeakReference<>(activity);
    }

    public void startActivity() {
        Intent intent = new Intent(mContext, OnePixelActivity.class);
        // Needed because the application context is not an activity and has no task to launch
        // into.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public void finishActivity() {
        // Does nothing if no activity was registered or it has already been garbage collected.
        if (mActivityRef != null && mActivityRef.get() != null) {
            mActivityRef.get().finish();
        }
    }
}
