/*
 * Shows a notice dialog with a title, body and a single button. What the button does depends on
 * the notice type. The Notification arrives as the Serializable "notification" argument of the
 * bundle given to newInstance. It is read in initVariables, and fetchData binds it to the views
 * created in initViews, so fetchData needs both to have run first.
 */
package com.evsatro.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evsatro.activity.OrderDetailNewActivity;
import com.evsatro.base.BaseDialogFragment;
import com.evsatro.model.Notification;
import com.qpg.distributor.R;

//公告弹出框
public class NotificationDialog extends BaseDialogFragment {
    private TextView tvTitle, tvContent;
    private Button btn;
    private Notification notification;
    private INoticeDialogListener listener;

    /**
     * The bundle must hold a Notification under the key "notification", or initVariables will not
     * find one.
     */
    public static NotificationDialog newInstance(Bundle bundle) {
        NotificationDialog fragment = new NotificationDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_notification, container, false);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        btn = (Button) view.findViewById(R.id.btn);
    }

    @Override
    protected void initVariables() {
        notification = (Notification) getArguments().getSerializable("notification");
    }

    @Override
    protected void fetchData() {
        tvTitle.setText(notification.getTitle());
        tvContent.setText(notification.getContent());
        // Type 2 lets the registered listener close the dialog, so setOnNoticeDialogListener must
        // be called before the button is tapped. Type 3 opens the order details screen for the
        // notice's trade_no. Any other type leaves the button with its layout text and no click
        // action.
        if (notification.getNotice_type() == 2) {
            btn.setText("确认");
            btn.setOnClickListener(v -> listener.onDismiss());
        } else if (notification.getNotice_type() == 3) {
            btn.setText("查看订单");
            btn.setOnClickListener(v -> {
                Intent intent = new Intent(mActivity, OrderDetailNewActivity.class);
                intent.putExtra("trade_no", notification.getTrade_no());
                mActivity.startActivity(intent);
            });
        }
    }

    public void setOnNoticeDialogListener(INoticeDialogListener listener) {
        this.listener = listener;
    }

    public interface INoticeDialogListener{
        void onDismiss();
    }
}
