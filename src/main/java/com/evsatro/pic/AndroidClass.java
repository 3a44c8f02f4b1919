/*
 * Builds, without showing, a titled list dialog whose listener receives the index of the tapped
 * item; the caller must call show() on the returned builder.
 */
package com.evsatro.pic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AndroidClass {

    /**
     * 列表选择对话框
     */
    public static AlertDialog.Builder getListDialogBuilder(Context context, String[] items, String title, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setItems(items, listener);
    }
}
