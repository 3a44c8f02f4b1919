/*
 * Shows a two-button dialog about phone setup. Only the positive button records the setup flag and
 * opens the setup screen, while the negative one just closes the dialog.
 */
package com.evsatro.push.jpush;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.evsatro.activity.PhoneSetUpActivity;
import com.evsatro.util.SharedPreferenceUtil;

/**
 * 提醒去做手机设置（通知、自启动、后台运行），以免收不到订单推送；去设置过一次就不再提醒
 */
public class PushDialog {

    /**
     * Must be an Activity context, since it both shows an AlertDialog and starts an activity.
     */
    private final Context context;

    public PushDialog(Context context) {
        this.context = context;
    }

    public void showDialog() {
        new AlertDialog.Builder(context)
                .setTitle("接单设置")
                .setMessage("为了及时收到新订单推送，请按教程完成手机设置")
                .setPositiveButton("去设置", (dialog, which) -> {
                    // Saved before navigating, so the flag is set once the user chooses to go,
                    // even if the setup is left unfinished.
                    SharedPreferenceUtil.putBoolean("havesetphone", true);
                    context.startActivity(new Intent(context, PhoneSetUpActivity.class));
                })
                .setNegativeButton("以后再说", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
