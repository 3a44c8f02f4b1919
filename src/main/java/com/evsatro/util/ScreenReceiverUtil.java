/*
 * Wraps one BroadcastReceiver for screen-on, screen-off and user-present broadcasts and forwards
 * each to a single listener. setScreenReceiverListener stores the listener and registers the
 * receiver on the given Context; stopScreenReceiverListener unregisters it, so the calls must be
 * paired.
 */
package com.evsatro.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听亮屏、锁屏、解锁
 */
public class ScreenReceiverUtil {
    private final Context mContext;
    private ScreenStateListener mStateListener;
    private final BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Drops broadcasts when no listener is set; the listener is only assigned together
            // with registration.
            if (mStateListener == null) {
                return;
            }
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                mStateListener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                mStateListener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                mStateListener.onUserPresent();
            }
        }
    };

    public ScreenReceiverUtil(Context context) {
        mContext = context;
    }

    public void setScreenReceiverListener(ScreenStateListener listener) {
        mStateListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Each call replaces the listener and registers the receiver again.
        mContext.registerReceiver(mScreenReceiver, filter);
    }

    public void stopScreenReceiverListener() {
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so call this only after setScreenReceiverListener and only once per
        // registration.
        mContext.unregisterReceiver(mScreenReceiver);
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }
}
