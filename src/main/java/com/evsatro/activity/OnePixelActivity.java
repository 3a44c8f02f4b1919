/*
 * Shrinks this activity's window to a single pixel pinned at the top-left corner, then registers
 * the activity as the single activity held by ScreenManager.
 */
package com.evsatro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.evsatro.util.ScreenManager;

/**
 * 锁屏时显示的一个像素的Activity，用于保活
 */
public class OnePixelActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Gravity START|TOP puts the window's origin at the top-left, so x=0, y=0 with a 1×1 size
        // leaves a single pixel in that corner.
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        ScreenManager.getScreenManagerInstance(this).setSingleActivity(this);
    }
}
