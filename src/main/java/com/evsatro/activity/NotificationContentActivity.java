/*
 * Shows one notification in full. initVariables reads the Notification that NotificationActivity
 * puts under the "notification" extra, and fetchData copies its title, creation time and content
 * into the views, so fetchData needs both the views from initView and the object from
 * initVariables.
 */
package com.evsatro.activity;

import android.widget.ImageButton;
import android.widget.TextView;

import com.evsatro.base.BaseActivity;
import com.evsatro.model.Notification;
import com.qpg.distributor.R;

public class NotificationContentActivity extends BaseActivity {

    private ImageButton btnBack;
    private TextView tvTitle, tvTime, tvNotificationTitle, tvContent;
    private Notification notification;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_notification_content);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> finish());
        tvTitle = findViewById(R.id.tv_title);
        tvTime = findViewById(R.id.tv_time);
        tvNotificationTitle = findViewById(R.id.tv_notification_title);
        tvContent = findViewById(R.id.tv_content);
        tvTitle.setText("通知消息");
    }

    @Override
    protected void initVariables() {
        // The key must match the one used in NotificationActivity.onItemClick, and the object
        // arrives as a Parcelable.
        notification = getIntent().getParcelableExtra("notification");
    }

    @Override
    protected void fetchData() {
        tvNotificationTitle.setText(notification.getTitle());
        tvTime.setText(notification.getCreate_time());
        tvContent.setText(notification.getContent());
    }
}
