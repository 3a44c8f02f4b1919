/*
 * Shows a title-less dialog telling the user to pay a deposit before taking orders, with a close
 * button and a pay button handled by one onClick switch. The message uses the deposit name of the
 * user held in GlobalVariables, which must be present when the views are built.
 */
package com.evsatro.views;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsatro.activity.DepositActivity;
import com.evsatro.base.BaseDialogFragment;
import com.evsatro.global.GlobalVariables;
import com.qpg.distributor.R;

/**
 * @Description: 缴纳押金对话框
 */
public class DepositDialog extends BaseDialogFragment implements View.OnClickListener{

    private ImageButton btnClose;
    private ImageView ivDeposit;
    private TextView tvDeposit;
    private Button btnDeposit;

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去掉标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        view = inflater.inflate(R.layout.dialog_deposit, container);

        btnClose = (ImageButton) view.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(this);

        ivDeposit = (ImageView) view.findViewById(R.id.iv_deposit);

        tvDeposit = (TextView) view.findViewById(R.id.tv_deposit);

        btnDeposit = (Button) view.findViewById(R.id.btn_deposit);
        btnDeposit.setOnClickListener(this);

        tvDeposit.setText("请先缴纳" + GlobalVariables.INSTANCE.getUser().getDeposit_name() + "，才可开启接单");
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_deposit:
                //缴纳押金
                startActivity(new Intent(mActivity, DepositActivity.class));
                dismiss();
                break;
            default:
                break;
        }
    }
}
