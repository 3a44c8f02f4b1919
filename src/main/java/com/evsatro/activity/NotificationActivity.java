/*
 * Shows the courier's notification list fetched from the server, and lets the user open one
 * notification or delete every read one. fetchData and delAllReadNotice call doHttp with a request
 * code, and onHttpRequest switches on that code. A list response replaces the contents of
 * notifications, which the adapter holds by reference. A delete response starts a fresh list
 * fetch. Tapping an item marks it read on the server from a background thread, marks it read
 * locally, and opens NotificationContentActivity with that Notification.
 */
package com.evsatro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.adapters.NotificationAdapter;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.model.Notification;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends BaseActivity implements View.OnClickListener, IRecyclerViewItemClick {

    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvDeleteRead;
    private RecyclerView mRecyclerView;
    private LinearLayout llNoNotification;
    private NotificationAdapter adapter;

    /**
     * The adapter receives this same list instance in initVariables, so the list must be cleared
     * and refilled in place, never reassigned; otherwise the adapter would keep showing the old
     * items.
     */
    private List<Notification> notifications = new ArrayList<>();

    /**
     * Request codes are passed to doHttp and come back in onHttpRequest, where they tell which
     * call a response belongs to.
     */
    private final int GET_COURIER_NOTICE = 1;
    private final int COURIER_SET_NOTICE_STATUS = 2;
    private final int DEL_ALL_READ_NOTICE = 3;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_notifications);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvDeleteRead = findViewById(R.id.tv_delete_read);
        tvDeleteRead.setOnClickListener(this);
        mRecyclerView = findViewById(R.id.recycler_view);
        llNoNotification = findViewById(R.id.ll_no_notification);
        tvTitle.setText("通知消息");
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
    }

    @Override
    protected void initVariables() {
        // Needs mRecyclerView, which initView assigns.
        adapter = new NotificationAdapter(notifications);
        adapter.setIRecyclerViewItemClick(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void fetchData() {
        showProgressDialog();
        doHttp(GET_COURIER_NOTICE, HttpMethod.GET, UrlConstants.GET_COURIER_NOTICE, null, NotificationActivity.class);
    }

    @Override
    protected void onHttpRequest(int requestCode, JSONObject response) {
        dismissProgressDialog();
        // A null response counts as a network failure, and a response whose code is not 200 shows
        // the server's message. In both cases the list is left unchanged.
        if (response == null) {
            CommonUtils.toast("网络异常");
            return;
        }
        if (response.getIntValue("code") != 200) {
            CommonUtils.toast(response.getString("message"));
            return;
        }
        switch (requestCode) {
            case GET_COURIER_NOTICE:
                // The payload is nested: "data" holds a JSON string, and its "list" field is the
                // array of notifications.
                JSONObject data = JSON.parseObject(response.getString("data"));
                notifications.clear();
                notifications.addAll(JSON.parseArray(data.getString("list"), Notification.class));
                // An empty list swaps the RecyclerView for the empty-state layout, and a non-empty
                // list does the reverse.
                if (notifications.size() == 0) {
                    llNoNotification.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    llNoNotification.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                break;
            case DEL_ALL_READ_NOTICE:
                // After read notices are deleted, the list is reloaded with the same GET, and its
                // response lands in the GET_COURIER_NOTICE case above. No progress dialog is shown
                // for this reload.
                doHttp(GET_COURIER_NOTICE, HttpMethod.GET, UrlConstants.GET_COURIER_NOTICE, null, NotificationActivity.class);
                break;
        }
    }

    private void delAllReadNotice() {
        showProgressDialog();
        doHttp(DEL_ALL_READ_NOTICE, HttpMethod.POST, UrlConstants.DEL_ALL_READ_NOTICE, null, NotificationActivity.class);
    }

    @Override
    public void onItemClick(final int position) {
        // Ignores a tap position past the end of the current list, for example after a reload has
        // made the list shorter.
        if (notifications.size() > position) {
            //将消息已读请求发送到服务器
            new Thread(() -> {
                try {
                    // execute() blocks, so it runs on its own thread. Its result is not read and
                    // an IOException is only printed, so the local status below changes whether or
                    // not the server accepted the update.
                    OkHttpUtils.post()
                            .url(UrlConstants.COURIER_SET_NOTICE_STATUS)
                            .headers(CommonUtils.getHeader())
                            .addParams("notice_id", notifications.get(position).getNotice_id())
                            .build()
                            .execute();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }).start();
            //修改列表状态
            notifications.get(position).setStatus("1");
            // Status "1" marks the item as read before the server replies, and
            // notifyDataSetChanged redraws the row.
            adapter.notifyDataSetChanged();
            //进入消息内容
            Intent intent = new Intent(this, NotificationContentActivity.class);
            // The Notification travels as a Parcelable extra under the key "notification", which
            // is the key NotificationContentActivity reads.
            intent.putExtra("notification", notifications.get(position));
            startActivity(intent);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;


            case R.id.tv_delete_read:
                delAllReadNotice();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the OkHttpUtils requests tagged with this class. The read-status request in
        // onItemClick sets no tag, so it keeps running.
        OkHttpUtils.getInstance().cancelTag(NotificationActivity.class);

    }
}
