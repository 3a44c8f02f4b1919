/*
 * Sets a TextView's text and color from a notification status string.
 */
package com.evsatro.util;

import android.widget.TextView;

import com.evsatro.application.RunFastApplication;
import com.qpg.distributor.R;

public class UIUtils {

    /**
     * 通知状态：0未通知 1成功 -1失败
     */
    public static void setNotifyViewState(String status, TextView view) {
        // Only "0", "1" and "-1" are matched. Any other value, including null, leaves the view's
        // text and color unchanged.
        if ("0".equals(status)) {
            view.setText("未通知");
            view.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.color_333333));
        } else if ("1".equals(status)) {
            view.setText("成功");
            view.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_green));
        } else if ("-1".equals(status)) {
            view.setText("失败");
            view.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_red));
        }
    }
}
