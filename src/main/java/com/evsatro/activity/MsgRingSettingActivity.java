/*
 * Shows and edits a courier's push and ringtone preferences as twelve switches, each mirroring one
 * "1"/"0" field of a server-side push config. fetchData starts a tag query through the push helper
 * and loads the config with a GET. The response checks the switches and is cached in
 * GlobalVariables and in SharedPreferences under "pushConfig". Any switch click waits 700 ms, then
 * POSTs the state of every switch, and once that call ends it re-fetches the config so the
 * switches show what the server holds. A push-status row is updated from EventBus events and will
 * not open push settings while its text says a check is running.
 */
package com.evsatro.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSONObject;
import com.google.common.base.Objects;
import com.evsatro.application.RunFastApplication;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.push.jpush.TagAliasOperatorHelper;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.PushHelper;
import com.evsatro.util.SharedPreferenceUtil;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgRingSettingActivity extends BaseActivity {

    private TextView tvTitle, tvPushTitle, tvPushStatus, tvSpeakInfo;
    /**
     * Each switch maps to exactly one config key. The same pairing is written out in setPushConfig
     * and loadSwitchStatus, so a new switch must be added to both and to addListeners.
     */
    private Switch switchGroupSpeak, switchZhipaiSpeak, switchGroupVoice, switchAcceptVoice, switchC11, switchC2c7, switchC17, switchC18, switchC10, switchC3, switchC21, switchC22;
    private ConstraintLayout clPushSetting;
    private ImageView ivPushArrow;
    private ImageButton btnBack;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_msg_ring_setting);
        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        tvPushTitle = findViewById(R.id.tv_push_title);
        tvPushStatus = findViewById(R.id.tv_push_status);
        ivPushArrow = findViewById(R.id.iv_push_arrow);
        switchGroupSpeak = findViewById(R.id.switch_group_speak);
        switchZhipaiSpeak = findViewById(R.id.switch_zhipai_speak);
        switchGroupVoice = findViewById(R.id.switch_group_voice);
        switchAcceptVoice = findViewById(R.id.switch_accept_voice);
        switchC11 = findViewById(R.id.switch_c11);
        switchC2c7 = findViewById(R.id.switch_c2c7);
        switchC17 = findViewById(R.id.switch_c17);
        switchC18 = findViewById(R.id.switch_c18);
        switchC10 = findViewById(R.id.switch_c10);
        switchC3 = findViewById(R.id.switch_c3);
        switchC21 = findViewById(R.id.switch_c21);
        switchC22 = findViewById(R.id.switch_c22);
        clPushSetting = findViewById(R.id.cl_push_setting);

        tvTitle.setText("消息与铃声设置");
        btnBack.setOnClickListener(v -> finish());
        clPushSetting.setOnClickListener(v -> goToPushSetting());
        tvSpeakInfo = findViewById(R.id.tv_speak_info);
        tvSpeakInfo.setOnClickListener(v -> {
            startActivity(new Intent(this, SpeakInfoActivity.class));
        });
    }

    @Override
    protected void initVariables() {
        // Registration here pairs with the unregister in onDestroy, and setPushState receives
        // events only while the activity is registered.
        EventBus.getDefault().register(this);
        addListeners();
    }

    @Override
    protected void fetchData() {
        // The tag query and the config fetch start independently, and neither waits for the other.
        getAllTags();
        getPushConfig();
    }


    private void goToPushSetting() {
        // The status text contains "检测" (checking) while a push check is running. The texts set by
        // setPushState never contain it, so the row opens once a result event has arrived.
        if (tvPushStatus.getText().toString().contains("检测")) {
            CommonUtils.toast("正在检测中...");
        } else {
            startActivity(new Intent(this, PushSettingActivity.class));
        }
    }


    /**
     * Builds an alias request for the tag/alias helper with action code 5 and sequence 100. It is
     * handled against the application context rather than this activity.
     */
    private void getAllTags() {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 5;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(RunFastApplication.getAppInstance(), 100, tagAliasBean);
    }

    /**
     * The progress dialog opens in onBefore and closes in onAfter, so it is dismissed whichever
     * way the request ends.
     */
    private void getPushConfig() {
        OkHttpUtils.get().url(UrlConstants.GET_COURIER_PUSH_CONFIG)
                .headers(CommonUtils.getHeader())
                .tag(MsgRingSettingActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        showProgressDialog();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject object, int id) {
                        if (object == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        // Only code 200 applies the data: the switches are set, then the same data
                        // is stored in GlobalVariables and persisted as JSON text under
                        // "pushConfig". Any other code shows the server's message and leaves the
                        // switches and caches unchanged.
                        if (object.getIntValue("code") == 200) {
                            loadSwitchStatus(object.getJSONObject("data"));
                            GlobalVariables.INSTANCE.setPushConfig(object.getJSONObject("data").toJSONString());
                            SharedPreferenceUtil.putString("pushConfig", object.getJSONObject("data").toJSONString());
                        } else {
                            CommonUtils.toast(object.getString("message"));
                        }
                    }
                });
    }

    /**
     * setTag is true only when the click came from switch_group_voice (see SwitchClickListener).
     */
    private void setPushConfig(boolean setTag) {
        // Every switch is sent, not just the clicked one. Checked becomes "1" and unchecked "0",
        // so with only group speak on, group_voice_type=1 and the other eleven keys are 0.
        String groupVoiceType = switchGroupSpeak.isChecked() ? "1" : "0";
        String acceptVoiceType = switchZhipaiSpeak.isChecked() ? "1" : "0";
        String groupVoice = switchGroupVoice.isChecked() ? "1" : "0";
        String acceptVoice = switchAcceptVoice.isChecked() ? "1" : "0";
        String autoSendCourier = switchC11.isChecked() ? "1" : "0";
        String teamCancelOrder = switchC2c7.isChecked() ? "1" : "0";
        String arriveTimeoutNotice = switchC17.isChecked() ? "1" : "0";
        String overTimeoutNotice = switchC18.isChecked() ? "1" : "0";
        String transferOrder = switchC10.isChecked() ? "1" : "0";
        String transferDeny = switchC3.isChecked() ? "1" : "0";
        String chatNotice = switchC21.isChecked() ? "1" : "0";
        String preparedOrderVoice = switchC22.isChecked() ? "1" : "0";

        Map<String, String> map = new HashMap<>();
        map.put("group_voice_type", groupVoiceType);
        map.put("accept_voice_type", acceptVoiceType);
        map.put("group_voice", groupVoice);
        map.put("accept_voice", acceptVoice);
        map.put("auto_send_courier", autoSendCourier);
        map.put("team_cancel_order", teamCancelOrder);
        map.put("arrive_timeout_notice", arriveTimeoutNotice);
        map.put("over_timeout_notice", overTimeoutNotice);
        map.put("transfer_order", transferOrder);
        map.put("transfer_deny", transferDeny);
        map.put("chat_notice", chatNotice);
        map.put("prepared_order_voice", preparedOrderVoice);

        // Posted as form parameters with the same headers and tag as the GET.
        OkHttpUtils.post().url(UrlConstants.SET_COURIER_PUSH_CONFIG)
                .headers(CommonUtils.getHeader())
                .params(map)
                .tag(MsgRingSettingActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    // Runs whether the save succeeded or failed. The re-fetch overwrites the
                    // switches with the server's values, so a switch whose save failed goes back
                    // to its stored state.
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        getPushConfig();
                        // Tags are refreshed only after a change to the group-voice switch.
                        if (setTag)
                            PushHelper.INSTANCE.setTags();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject object, int id) {
                        if (object == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (object.getIntValue("code") == 200) {
                            CommonUtils.toast("修改成功");
                        } else {
                            CommonUtils.toast(object.getString("message"));
                        }
                    }
                });
    }

    /**
     * Each switch gets its own listener carrying its view id, so onClick can tell the group-voice
     * switch apart.
     */
    private void addListeners() {
        switchGroupSpeak.setOnClickListener(new SwitchClickListener(switchGroupSpeak.getId()));
        switchZhipaiSpeak.setOnClickListener(new SwitchClickListener(switchZhipaiSpeak.getId()));
        switchGroupVoice.setOnClickListener(new SwitchClickListener(switchGroupVoice.getId()));
        switchAcceptVoice.setOnClickListener(new SwitchClickListener(switchAcceptVoice.getId()));
        switchC11.setOnClickListener(new SwitchClickListener(switchC11.getId()));
        switchC2c7.setOnClickListener(new SwitchClickListener(switchC2c7.getId()));
        switchC17.setOnClickListener(new SwitchClickListener(switchC17.getId()));
        switchC18.setOnClickListener(new SwitchClickListener(switchC18.getId()));
        switchC10.setOnClickListener(new SwitchClickListener(switchC10.getId()));
        switchC3.setOnClickListener(new SwitchClickListener(switchC3.getId()));
        switchC21.setOnClickListener(new SwitchClickListener(switchC21.getId()));
        switchC22.setOnClickListener(new SwitchClickListener(switchC22.getId()));
    }

    /**
     * Click listeners are used, not checked-change listeners, so the setChecked calls in
     * loadSwitchStatus do not trigger a save.
     */
    private class SwitchClickListener implements View.OnClickListener {
        private final int id;

        private SwitchClickListener(int id) {
            this.id = id;
        }

        @Override
        public void onClick(View v) {
            // The dialog shows at once, and the save starts 700 ms later on a Handler bound to the
            // current thread's looper, when the Switch already holds its new state. Rapid clicks
            // on several switches each schedule their own save.
            showProgressDialog();
            new Handler().postDelayed(() -> setPushConfig(id == R.id.switch_group_voice), 700);
        }
    }

    /**
     * A missing or null key compares unequal to "1" and leaves the switch unchecked. Only the
     * exact string "1" checks it.
     */
    private void loadSwitchStatus(JSONObject object) {
        switchGroupSpeak.setChecked(Objects.equal(object.getString("group_voice_type"), "1"));
        switchZhipaiSpeak.setChecked(Objects.equal(object.getString("accept_voice_type"), "1"));
        switchGroupVoice.setChecked(Objects.equal(object.getString("group_voice"), "1"));
        switchAcceptVoice.setChecked(Objects.equal(object.getString("accept_voice"), "1"));
        switchC11.setChecked(Objects.equal(object.getString("auto_send_courier"), "1"));
        switchC2c7.setChecked(Objects.equal(object.getString("team_cancel_order"), "1"));
        switchC17.setChecked(Objects.equal(object.getString("arrive_timeout_notice"), "1"));
        switchC18.setChecked(Objects.equal(object.getString("over_timeout_notice"), "1"));
        switchC10.setChecked(Objects.equal(object.getString("transfer_order"), "1"));
        switchC3.setChecked(Objects.equal(object.getString("transfer_deny"), "1"));
        switchC21.setChecked(Objects.equal(object.getString("chat_notice"), "1"));
        switchC22.setChecked(Objects.equal(object.getString("prepared_order_voice"), "1"));
    }

    /**
     * Delivered on the main thread, so the TextView can be changed directly. Events with any other
     * action are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPushState(MessageEvent messageEvent) {
        if (messageEvent.action.equals("setPushState")) {
            // true shows 正常 (normal) in green, and false shows 异常 (abnormal) in red.
            if (messageEvent.b) {
                tvPushStatus.setText("正常");
                tvPushStatus.setTextColor(getResources().getColor(R.color.text_green));
            } else {
                tvPushStatus.setText("异常");
                tvPushStatus.setTextColor(getResources().getColor(R.color.text_red));
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super matches the register in initVariables. Without it the bus
        // keeps a reference to the destroyed activity and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }
}
