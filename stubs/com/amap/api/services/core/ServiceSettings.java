// Stand-in for the AMap search SDK (com.amap.api:search), whose answers come from AMap's servers, which
// can't be reached here: nothing to consent to here.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
