/*
 * Shows the push connection state and lets the user retry the connection or open the keep-alive
 * settings screen. On create it registers with the default EventBus and asks
 * TagAliasOperatorHelper to query the current alias. State updates then arrive as MessageEvent
 * posts handled on the main thread. "setPushState" updates the status label, and
 * "reconnectComplete" does the same and also dismisses the progress dialog that the reconnect
 * button shows. The EventBus registration is removed in onDestroy.
 */
package com.evsatro.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.evsatro.application.RunFastApplication;
import com.evsatro.model.MessageEvent;
import com.evsatro.push.jpush.TagAliasOperatorHelper;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.PushHelper;
import com.qpg.distributor.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushSettingActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvConnectionState;
    private Button btnReconnect;
    private Button btnIntoSetting;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_setting);
        // The subscriber is registered before getAlias runs, so it is in place by the time the
        // alias query starts.
        EventBus.getDefault().register(this);
        initView();
        getAlias();
    }

    private void initView() {
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvConnectionState = (TextView) findViewById(R.id.tv_connection_state);
        btnReconnect = (Button) findViewById(R.id.btn_reconnect);
        btnReconnect.setOnClickListener(this);
        btnIntoSetting = (Button) findViewById(R.id.btn_into_setting);
        btnIntoSetting.setOnClickListener(this);
        tvTitle.setText("推送设置");
        progressDialog = new ProgressDialog(this);
    }

    private void getAlias() {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        // action 5 queries the current alias
        tagAliasBean.action = 5;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(RunFastApplication.getAppInstance(), 100, tagAliasBean);
    }

    private void getAliAliases() {
        PushServiceFactory.getCloudPushService().listAliases(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                CommonUtils.tag(s);
            }

            @Override
            public void onFailed(String s, String s1) {
                CommonUtils.tag(s + "\t" + s1);
            }
        });
    }

    /**
     * Both subscriber methods take MessageEvent, so EventBus hands every MessageEvent to each of
     * them. Each one filters on its own action string, so a given event changes the screen through
     * at most one of them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPushState(MessageEvent event) {
        if (event.action.equals("setPushState")) {
            // On success the reconnect button is hidden. On failure it is shown again, with
            // event.s1 displayed in parentheses as the reason.
            if (event.b) {
                tvConnectionState.setText("连接成功");
                tvConnectionState.setTextColor(getResources().getColor(R.color.text_green));
                btnReconnect.setVisibility(View.GONE);
            } else {
                tvConnectionState.setText("连接失败(" + event.s1 + ")");
                tvConnectionState.setTextColor(getResources().getColor(R.color.text_red));
                btnReconnect.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reconnectComplete(MessageEvent event) {
        if (event.action.equals("reconnectComplete")) {
            // The dialog is dismissed before the outcome is checked, so it closes on both success
            // and failure. The null and isShowing checks cover an event arriving when no reconnect
            // was started from this screen.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (event.b) {
                tvConnectionState.setText("连接成功");
                tvConnectionState.setTextColor(getResources().getColor(R.color.text_green));
                btnReconnect.setVisibility(View.GONE);
            } else {
                CommonUtils.toast("重连失败(" + event.s1 + ")");
                tvConnectionState.setText("连接失败(" + event.s1 + ")");
                tvConnectionState.setTextColor(getResources().getColor(R.color.text_red));
                btnReconnect.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_reconnect:
                progressDialog.setMessage("重连中……");
                progressDialog.show();
                // The progress dialog stays up until a "reconnectComplete" event reaches
                // reconnectComplete, because this click handler does not dismiss it.
                PushHelper.INSTANCE.setTags();
                break;
            case R.id.btn_into_setting:
                startActivity(new Intent(this, KeepAliveSettingActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops EventBus from holding this activity and delivering events to
        // its views after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
