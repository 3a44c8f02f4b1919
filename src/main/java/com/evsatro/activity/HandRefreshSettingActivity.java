/*
 * Lets the user choose between two group order layout modes and saves the choice to the server as
 * hand_refresh_group_order (0 or 1). initView binds the views and the back and save buttons.
 * initVariables makes the radio group swap a preview image. fetchData then checks the radio button
 * that matches the value cached on GlobalVariables' user, which also sets the preview if the
 * listener is already attached. save() posts the checked value, and only a response code of 200
 * updates the cached user, broadcasts a "getUserInfo" event and closes the screen.
 */
package com.evsatro.activity;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class HandRefreshSettingActivity extends BaseActivity {

    private ImageButton btnBack;
    private TextView tvTitle;
    private Button btnSave;
    private RadioGroup rgSetting;
    private RadioButton rbHandRefresh1;
    private RadioButton rbHandRefresh0;
    private ImageView imageView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_hand_refresh_setting);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> finish());
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("群抢单排版模式");
        btnSave = findViewById(R.id.btn_save);
        btnSave.setOnClickListener(view -> save());
        rgSetting = findViewById(R.id.rg_setting);
        rbHandRefresh1 = findViewById(R.id.rb_hand_refresh_1);
        rbHandRefresh0 = findViewById(R.id.rb_hand_refresh_0);
        imageView = findViewById(R.id.image_view);
    }

    @Override
    protected void initVariables() {
        // Each option shows its own preview drawable, and a checked id that matches neither case
        // leaves the current image as it is.
        rgSetting.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_hand_refresh_0:
                    imageView.setImageResource(R.drawable.hand_refresh_0);
                    break;
                case R.id.rb_hand_refresh_1:
                    imageView.setImageResource(R.drawable.hand_refresh_1);
                    break;
            }
        });
    }

    @Override
    protected void fetchData() {

        loadHandRefreshStatus();
    }


    private void loadHandRefreshStatus(){

        // Only the value 1 selects the first option, so 0 and any other stored value fall through
        // to option 0.
        if (GlobalVariables.INSTANCE.getUser().getHand_refresh_group_order() == 1){
            rgSetting.check(R.id.rb_hand_refresh_1);
        }
        else {
            rgSetting.check(R.id.rb_hand_refresh_0);
        }
    }

    private void save() {
        // Only rb_hand_refresh_0 maps to 0, so any other checked id sends 1, including -1 when
        // nothing is checked.
        final int hand_refresh_group_order = (rgSetting.getCheckedRadioButtonId() == R.id.rb_hand_refresh_0)?0:1;

        OkHttpUtils
                .post()
                .url(UrlConstants.SET_REFRESH_GROUP_ORDER)
                .headers(CommonUtils.getHeader())
                .addParams("hand_refresh_group_order", String.valueOf(hand_refresh_group_order))
                .build()
                .execute(new JSONCallBack() {
                    // The progress dialog is shown here and dismissed in onAfter, so every outcome
                    // (error, failure code or success) removes it.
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
                    public void onResponse(JSONObject response, int id) {
                        // A null body is handled like a network error, and the local setting is
                        // left unchanged.
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        // A server code other than 200 shows the server's message, does not touch
                        // the cached user and keeps the screen open so the user can retry.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            CommonUtils.toast("修改成功");
                            // The cached user is updated only after the server accepts the change,
                            // so the local value and the server value stay in step.
                            GlobalVariables.INSTANCE.getUser().setHand_refresh_group_order(hand_refresh_group_order);
                            // Listeners subscribed to MessageEvent get "getUserInfo" as the signal
                            // to refresh user data after the change.
                            EventBus.getDefault().post(new MessageEvent("getUserInfo"));
                            finish();
                        }
                    }
                });
    }

}
