/*
 * ProgressDialog built with a given theme, whose content is replaced by the loading_dialog layout
 * when the dialog is created.
 */
package com.evsatro.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.qpg.distributor.R;

/**
 * 加载中对话框（布局 loading_dialog：一个转圈的 ProgressBar）
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog);
    }
}
