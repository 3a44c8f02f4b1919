/*
 * Shows a full-width dialog with a reason field, a cancel button that dismisses it and a submit
 * button that passes the trimmed reason to an IAppealSubmit listener. The listener must be set
 * with setListener before submit is tapped.
 */
package com.evsatro.views;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.evsatro.base.BaseDialogFragment;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;

/**
 * 申诉中对话框
 */
public class AppealDialog extends BaseDialogFragment {

    private Button btnCancel;
    private Button btnSubmit;
    private EditText etReason;

    private IAppealSubmit listener;

    /**
     * 获取实例
     */
    public static AppealDialog newInstance(Bundle args) {
        AppealDialog fragment = new AppealDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_appeal, container);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        // With width MATCH_PARENT, this 15dp padding on each side leaves the dialog 30dp narrower
        // than the screen.
        window.getDecorView().setPadding(CommonUtils.dp2px(15), 0, CommonUtils.dp2px(15), 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        etReason = (EditText) view.findViewById(R.id.et_reason);

        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(view -> {
            dismiss();
        });

        btnSubmit = (Button) view.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(view -> {
            // Whitespace-only input counts as empty: "  " trims to "" and only the toast is shown.
            if (TextUtils.isEmpty(etReason.getText().toString().trim())) {
                CommonUtils.toast("请输入原因");
                return;
            }

            // The dialog stays open after a submit; closing it is left to the listener or the
            // cancel button.
            listener.onSubmit(etReason.getText().toString().trim());
        });
    }

    public void setListener(IAppealSubmit listener) {
        this.listener = listener;
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected void initVariables() {

    }

    /**
     * Receives the reason already trimmed and known to be non-empty.
     */
    public interface IAppealSubmit {
        void onSubmit(String reason);
    }
}
