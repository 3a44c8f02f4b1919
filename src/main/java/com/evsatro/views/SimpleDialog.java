/*
 * Shows a dialog fragment with an optional title, a message and up to two buttons. Callers fill a
 * Builder, which copies its settings into a new SimpleDialog through the private constructor and
 * either returns it or adds it to an activity's or fragment's manager. The fragment inflates its
 * layout and sizes its window in initViews, then fills the views from the copied settings in
 * initVariables, so the second step depends on the views found in the first. Settings live only in
 * fields, not in fragment arguments, which is why a recreated instance closes itself.
 */
package com.evsatro.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evsatro.base.BaseDialogFragment;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;

public class SimpleDialog extends BaseDialogFragment {
    private TextView tvTitle;

    private TextView tvMessage;

    private TextView tvNegative;

    private TextView tvPositive;

    private String title;
    private CharSequence message;
    private String positiveText;
    private OnClickListener positiveListener;
    private String negativeText;
    private OnClickListener negativeListener;
    private boolean cancelable;
    private OnCancelListener cancelListener;

    /**
     * Public and argument-free because the framework re-creates fragments this way; such an
     * instance has every setting at its default of null or false.
     */
    public SimpleDialog() {
    }

    /**
     * Copies the builder's values, so later builder changes do not reach a dialog already made,
     * though the listener objects themselves are shared references.
     */
    private SimpleDialog(final Builder builder) {
        title = builder.title;
        message = builder.message;
        positiveText = builder.positiveText;
        positiveListener = builder.positiveListener;
        negativeText = builder.negativeText;
        negativeListener = builder.negativeListener;
        cancelable = builder.cancelable;
        cancelListener = builder.cancelListener;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //系统重建时标题、内容和按钮回调都已丢失，直接关闭
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a full-width window, the 40 dp side padding on the decor view leaves a margin on
        // each side, and the transparent background lets only the layout's own drawing show.
        view = inflater.inflate(R.layout.simple_dialog, container, false);
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.getDecorView().setPadding(CommonUtils.dp2px(40.0F), 0, CommonUtils.dp2px(40.0F), 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvMessage = (TextView) view.findViewById(R.id.tv_message);
        tvNegative = (TextView) view.findViewById(R.id.tv_negative);
        tvPositive = (TextView) view.findViewById(R.id.tv_positive);
    }

    @Override
    protected void initVariables() {
        // A null or empty title hides the title row entirely instead of leaving a blank gap.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        tvMessage.setText(message);

        // A button is made visible only when it has a listener, and its text may still be null.
        // Clicks only call the listener and never dismiss here, so the listener receives the
        // fragment to close it itself.
        if (negativeListener != null) {
            tvNegative.setVisibility(View.VISIBLE);
            tvNegative.setText(negativeText);
            tvNegative.setOnClickListener(v -> negativeListener.onClick(SimpleDialog.this));
        }
        if (positiveListener != null) {
            tvPositive.setVisibility(View.VISIBLE);
            tvPositive.setText(positiveText);
            tvPositive.setOnClickListener(v -> positiveListener.onClick(SimpleDialog.this));
        }
        // Controls whether the back key and touches outside the dialog can cancel it.
        setCancelable(cancelable);
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A set cancel listener replaces the superclass handling rather than running alongside it.
        if (cancelListener != null) {
            cancelListener.onCancel(this);
        } else {
            super.onCancel(dialog);
        }
    }

    public static final class Builder {
        private String title;
        private CharSequence message;

        private String positiveText;

        private OnClickListener positiveListener;

        private String negativeText;

        private OnClickListener negativeListener;

        /**
         * Defaults to true, so dialogs are cancellable unless setCancelable(false) is called.
         */
        private boolean cancelable = true;
        private OnCancelListener cancelListener;

        public Builder setTitle(final String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(final CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(final String text, final OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(final String text, final OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setCancelable(final boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnOnCancelListener(final OnCancelListener list) {
            cancelListener = list;
            return this;
        }

        /**
         * Each call builds a fresh dialog, so one Builder can show several copies, and the shared
         * tag does not prevent duplicates. commitAllowingStateLoss lets the add go through even
         * after the activity has saved its state, at the cost that the dialog may be lost on
         * recreation.
         */
        public SimpleDialog show(final FragmentActivity activity) {
            final SimpleDialog d = new SimpleDialog(this);
            activity.getSupportFragmentManager().beginTransaction().add(d, "SimpleDialog").commitAllowingStateLoss();
            return d;
        }

        /**
         * Uses the child manager, so the dialog follows this fragment's lifecycle rather than the
         * activity's.
         */
        public SimpleDialog show(final Fragment fragment) {
            final SimpleDialog d = new SimpleDialog(this);
            fragment.getChildFragmentManager().beginTransaction().add(d, "SimpleDialog").commitAllowingStateLoss();
            return d;
        }

        /**
         * Returns an unattached dialog that the caller must add to a fragment manager itself.
         */
        public SimpleDialog build() {
            return new SimpleDialog(this);
        }
    }

    /**
     * Receives the dialog itself so a handler can dismiss it.
     */
    public interface OnClickListener {
        public void onClick(DialogFragment dialog);
    }

    public interface OnCancelListener {
        public void onCancel(DialogFragment dialog);
    }
}
