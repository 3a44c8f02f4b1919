/*
 * Shows a dialog for entering an exception reason. Two preset option buttons fill the reason field
 * with their own text and are highlighted like a radio pair. The confirm button sends the field's
 * text to the IEditException callback only when the text is not empty. The callback is set through
 * setOnExceptionListener, and the dialog does not dismiss itself on confirm.
 */
package com.evsatro.normalMode.views;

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

import androidx.annotation.Nullable;

import com.evsatro.base.BaseDialogFragment;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;

/**
 * 编辑异常内容弹框
 */
public class EditExceptionDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView tvTitle, tvButton1, tvButton2;
    private EditText etReason;
    private Button btnConfirm;
    private IEditException listener;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layout is inflated only while no view is held yet, so a later call reuses the view
        // that was already inflated.
        if (view == null) {
            view = inflater.inflate(R.layout.dialog_edit_exception, container);
        }

        tvTitle = view.findViewById(R.id.tv_title);
        etReason = view.findViewById(R.id.et_reason);
        tvButton1 = view.findViewById(R.id.tv_button_1);
        tvButton1.setOnClickListener(this);
        tvButton2 = view.findViewById(R.id.tv_button_2);
        tvButton2.setOnClickListener(this);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
    }


    @Override
    protected void fetchData() {

    }

    /**
     * Only indexes 0 and 1 are valid, because tvs holds exactly the two option buttons. The method
     * first resets both buttons to the grey outlined style and then applies the gradient style to
     * the chosen one. For example, changeBg(1) greys out tvButton1, highlights tvButton2 and
     * copies its label into etReason. Any text the user had already typed is replaced.
     */
    private void changeBg(int index) {
        TextView[] tvs = new TextView[2];
        tvs[0] = tvButton1;
        tvs[1] = tvButton2;
        for (TextView tv : tvs) {
            tv.setTextColor(mActivity.getResources().getColor(R.color.text_grey2));
            tv.setBackgroundResource(R.drawable.bg_corner_3dp_stroke_grey);
        }
        tvs[index].setTextColor(mActivity.getResources().getColor(R.color.white));
        tvs[index].setBackgroundResource(R.drawable.bg_corner_3dp_gradient_main);
        etReason.setText(tvs[index].getText().toString());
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
            case R.id.btn_confirm:
                // The empty check runs on the untrimmed text, so a reason of spaces alone passes.
                // An empty field shows a toast and returns before the callback is reached.
                if (etReason.getText().toString().isEmpty()) {
                    CommonUtils.toast("请填写异常原因");
                    return;
                }
                // The dialog stays open after the callback, so closing it is left to the code
                // behind the callback.
                listener.onConfirm(etReason.getText().toString());
                break;
        }
    }

    public void setOnExceptionListener(IEditException listener) {
        this.listener = listener;
    }

    public interface IEditException {
        void onConfirm(String desc);
    }
}
