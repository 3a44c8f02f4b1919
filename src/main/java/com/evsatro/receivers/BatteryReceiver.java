/*
 * Turns each battery broadcast into a whole-number percentage string stored in a static
 * application field.
 */
package com.evsatro.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.evsatro.application.RunFastApplication;

/**
 * 电量变化广播，电量（百分比）记入RunFastApplication.batteryLevel
 */
public class BatteryReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Integer division truncates: level 47 of scale 50 gives 4700 / 50 = 94, level 1 of 3
        // gives 33; a scale of 0 throws ArithmeticException.
        RunFastApplication.batteryLevel = String.valueOf(level * 100 / scale);
    }
}
