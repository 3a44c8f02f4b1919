/*
 * Shows a dialog that either marks a waybill as abnormal or clears that mark, depending on the int
 * status passed to newInstance and read back in onCreateView. Three preset reason buttons copy
 * their text into an editable reason field and highlight the chosen button. The confirm button
 * refuses an empty reason with a toast and otherwise hands the text to the IExceptionDialog
 * listener. setOnExceptionListener must therefore be called before confirm is pressed, and
 * onAttach must have run before a preset is tapped, because changeBg resolves colors through the
 * stored activity.
 */
package com.evsatro.transit.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;

public class ExceptionDialog extends DialogFragment implements View.OnClickListener {

    private TextView tvTitle, tvButton1, tvButton2, tvButton3;
    private EditText etReason;
    private Button btnConfirm;
    /**
     * Bundle key under which newInstance stores the status for onCreateView to read back.
     */
    private static String ARG_PARAM = "param_key";
    /**
     * Set in onAttach and used by changeBg to resolve colors, so it is only usable while the
     * fragment is attached.
     */
    private Activity mActivity;//上下文
    private IExceptionDialog listener;
    private int abnormal_status;

    public ExceptionDialog() {
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    /**
     * Passing the status through arguments instead of a field lets it be restored when the system
     * recreates the fragment through the empty constructor.
     */
    public static ExceptionDialog newInstance(int param) {
        ExceptionDialog fragment = new ExceptionDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested here, before DialogFragment installs the
        // returned view as the dialog's content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置背景透明
        // Reuses the inflated view if onCreateView runs again on the same instance, so initView
        // then rebinds labels and listeners on the existing widgets.
        if (view == null) {
            view = inflater.inflate(R.layout.dialog_exception, container);
        }
        abnormal_status = getArguments().getInt(ARG_PARAM);
        initView(view);
        return view;
    }

    private void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        etReason = view.findViewById(R.id.et_reason);
        tvButton1 = view.findViewById(R.id.tv_button_1);
        tvButton1.setOnClickListener(this);
        tvButton2 = view.findViewById(R.id.tv_button_2);
        tvButton2.setOnClickListener(this);
        tvButton3 = view.findViewById(R.id.tv_button_3);
        tvButton3.setOnClickListener(this);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);

        // Status 0 or 2 builds the marking variant; any other value, for example 1, builds the
        // clearing variant with its own title, confirm label and preset reasons. onClick repeats
        // the same test, so the confirm action always matches the labels shown.
        if (abnormal_status == 0 || abnormal_status == 2) {
            tvTitle.setText("标记异常单");
            btnConfirm.setText("确认标记");
            tvButton1.setText("货物丢失");
            tvButton2.setText("货物被损坏");
            tvButton3.setText("货物分拣错误导致误送");

        } else {
            tvTitle.setText("解除标记异常单");
            btnConfirm.setText("确认解除");
            tvButton1.setText("已找到丢失货物");
            tvButton2.setText("已联系商家重做");
            tvButton3.setText("货物已送达");

        }

    }

    /**
     * 传入点击位置，改变背景颜色
     *
     */
    private void changeBg(int condition) {
        // condition must be 0 to 2, matching the order of this array; onClick passes 0, 1 or 2 for
        // buttons 1, 2 and 3.
        TextView[] textViews = new TextView[]{tvButton1, tvButton2, tvButton3};

        // Resets all three buttons to the unselected look first, so only one appears selected at a
        // time.
        for (TextView tv : textViews) {
            tv.setTextColor(mActivity.getResources().getColor(R.color.text_grey2));
            tv.setBackgroundResource(R.drawable.bg_corner_3dp_stroke_grey);
        }
        textViews[condition].setTextColor(mActivity.getResources().getColor(R.color.white));
        textViews[condition].setBackgroundResource(R.drawable.bg_corner_3dp_gradient_red);
        // Replaces whatever the user had typed; in marking mode, pressing button 2 sets the reason
        // to 货物被损坏. The user can still edit the text afterwards.
        etReason.setText(textViews[condition].getText().toString());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_button_1:
                changeBg(0);
                break;
            case R.id.tv_button_2:
                changeBg(1);
                break;
            case R.id.tv_button_3:
                changeBg(2);
                break;
            case R.id.btn_confirm:
                // Same status test as initView, so a status of 2 leads to onMark and a status of 1
                // leads to onCancel.
                if (abnormal_status == 0 || abnormal_status == 2) {
                    // Only an empty string is refused; a reason made of spaces passes through to
                    // the listener.
                    if (etReason.getText().toString().isEmpty()) {
                        CommonUtils.toast("请填写异常描述");
                        return;
                    }
                    listener.onMark(etReason.getText().toString());
                } else {
                    if (etReason.getText().toString().isEmpty()) {
                        CommonUtils.toast("请填写解除理由");
                        return;
                    }
                    listener.onCancel(etReason.getText().toString());
                }
                break;
        }
    }

    /**
     * Receives the reason text once confirm passes the empty check; the dialog never dismisses
     * itself, so the implementer decides when to close it.
     */
    public interface IExceptionDialog {
        /**
         * 标记异常
         *
         * @param abnormal_desc 异常描述
         */
        void onMark(String abnormal_desc);

        /**
         * 解除异常
         *
         * @param cancel_desc 解除描述
         */
        void onCancel(String cancel_desc);
    }

    public void setOnExceptionListener(IExceptionDialog listener) {
        this.listener = listener;
    }

}
