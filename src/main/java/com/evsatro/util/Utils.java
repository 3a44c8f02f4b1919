/*
 * Returns the Application instance that RunFastApplication.getAppInstance provides.
 */
package com.evsatro.util;

import android.app.Application;

import com.evsatro.application.RunFastApplication;

public class Utils {

    public static Application getApp() {
        return RunFastApplication.getAppInstance();
    }
}
