/*
 * Presents a small dialog that shows how many orders are selected and offers two batch actions,
 * sending to customers or to a station. The caller builds it with newInstance, passing the count
 * under "selectedCount". The caller must register an IBatchSendOrder through setIBatchSendOrder
 * before either action is tapped. Each action calls the listener and then dismisses the dialog,
 * while the close icon only dismisses it.
 */
package com.evsatro.center.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsatro.base.BaseDialogFragment;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;

/**
 * 批量操作顾客/点位
 *
 */
public class BatchSendOrderDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView tvCount;
    private TextView tvCustomer;
    private TextView tvStation;
    private ImageView ivClose;
    /**
     * Read from the arguments; Bundle.getInt yields 0 when the key is absent, so a missing count
     * shows as 0.
     */
    private int selectedCount;

    private IBatchSendOrder listener;
    
    public static BatchSendOrderDialog newInstance(Bundle bundle) {
        BatchSendOrderDialog fragment = new BatchSendOrderDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_batch_send_order, container, false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        // Thirty dp of padding on each side plus a match-parent width keeps the dialog inset from
        // the screen edges. The transparent window background leaves only the layout's own drawing
        // visible.
        window.getDecorView().setPadding(CommonUtils.dp2px(30), 0, CommonUtils.dp2px(30), 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        tvCount = view.findViewById(R.id.tv_count);
        tvCustomer = view.findViewById(R.id.tv_customer);
        tvCustomer.setOnClickListener(this);
        tvStation = view.findViewById(R.id.tv_station);
        tvStation.setOnClickListener(this);
        ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        Bundle bundle = getArguments();
        selectedCount = bundle.getInt("selectedCount");
        tvCount.setText(String.valueOf(selectedCount));
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_customer:
                // The listener callback runs before dismiss, so the caller acts while the dialog
                // is still attached.
                listener.onSendCustomer();
                dismiss();
                break;
            case R.id.tv_station:
                listener.onSendStation();
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public void setIBatchSendOrder(IBatchSendOrder listener) {
        this.listener = listener;
    }

    public interface IBatchSendOrder{

        void onSendCustomer();

        void onSendStation();
    }
}
