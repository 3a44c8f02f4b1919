/*
 * Shows a small dialog with a reason field and two buttons. The cancel button only closes the
 * dialog. The update button passes the trimmed reason to the IChangeState callback, clears the
 * field and closes the dialog. initViews wires both buttons to this fragment's onClick, and
 * setIChangeState must be called before the update button is tapped.
 */
package com.evsatro.normalMode.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evsatro.base.BaseDialogFragment;
import com.qpg.distributor.R;

/**
 * 更改状态弹框
 */
public class ChangeStateDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView tvTitle, tvCancel, tvUpdate;
    private EditText etReason;
    private IChangeState listener;
    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature can only be requested before the dialog's content is set, so this call
        // comes before the layout is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view = inflater.inflate(R.layout.dialog_change_state, container);
        tvTitle = view.findViewById(R.id.tv_title);
        etReason = view.findViewById(R.id.et_reason);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        tvUpdate = view.findViewById(R.id.tv_update);
        tvUpdate.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_update:
                // The text is trimmed first, so a reason made only of spaces reaches the callback
                // as an empty string.
                listener.onChange(etReason.getText().toString().trim());
                // The field is cleared so that, if the same instance is shown again, it does not
                // open with the last reason.
                etReason.setText("");
                dismiss();
                break;
        }
    }

    @Override
    protected void fetchData() {

    }

    public void setIChangeState(IChangeState listener){
        this.listener = listener;
    }

    public interface IChangeState{
        void onChange(String desc);
    }
}
