/*
 * Shows a full-width dialog from the dialog_appeal_successfully layout whose single button
 * dismisses it; it takes no listener and loads no data.
 */
package com.evsatro.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.evsatro.base.BaseDialogFragment;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;

/**
 * 申诉成功对话框
 */
public class AppealSuccessfullyDialog extends BaseDialogFragment {

    private Button btnCancel;

    /**
     * 获取实例
     */
    public static AppealSuccessfullyDialog newInstance(Bundle args) {
        AppealSuccessfullyDialog fragment = new AppealSuccessfullyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_appeal_successfully, container);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        // Padding of 15dp on each side keeps the MATCH_PARENT window 30dp narrower than the screen
        // in total.
        window.getDecorView().setPadding(CommonUtils.dp2px(15), 0, CommonUtils.dp2px(15), 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        // Dismissing is the only action, so the dialog hands nothing back to its caller.
        btnCancel.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected void initVariables() {

    }
}
