/*
 * Lets the courier pick one of two online-chat entry options, shows a preview image for each, and
 * saves the choice to the server. The radio group starts on the value cached in the
 * GlobalVariables user, and changing the selection swaps the preview. The save button posts the
 * value. On success it updates the cached user, posts a "getUserInfo" MessageEvent on EventBus and
 * closes the screen.
 */
package com.evsatro.activity;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public class OpenChatSettingActivity extends BaseActivity {

    private ImageButton btnBack;
    private TextView tvTitle;
    private Button btnSave;
    private RadioGroup rgSetting;
    private ImageView imageView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_open_chat_setting);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> finish());
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("在线聊天入口");
        btnSave = findViewById(R.id.btn_save);
        btnSave.setOnClickListener( view -> save());
        rgSetting = findViewById(R.id.rg_setting);
        imageView = findViewById(R.id.image_view);
    }

    @Override
    protected void initVariables() {
        // Only the two known radio ids change the preview, and any other id leaves the image as it
        // is.
        rgSetting.setOnCheckedChangeListener( (group,checkedId)-> {
            switch (checkedId) {
                case R.id.rb_open_chat_0:
                    imageView.setImageResource(R.drawable.open_chat_0);
                    break;
                case R.id.rb_open_chat_1:
                    imageView.setImageResource(R.drawable.open_chat_1);
                    break;
            }
        });
    }

    @Override
    protected void fetchData() {
        loadOpenChat();
    }

    private void loadOpenChat() {
        // A value of 1 selects rb_open_chat_1, and every other value selects rb_open_chat_0. If
        // the change listener is already registered, check() fires it and sets the matching
        // preview image.
        if (GlobalVariables.INSTANCE.getUser().getOpen_chat_func() == 1) {
            rgSetting.check(R.id.rb_open_chat_1);
        } else {
            rgSetting.check(R.id.rb_open_chat_0);
        }
    }

    private void save() {
        // Only rb_open_chat_0 maps to 0. Any other checked id, including -1 when nothing is
        // checked, maps to 1. The value is final because the callback below reads it.
        final int open_chat_func = rgSetting.getCheckedRadioButtonId() == R.id.rb_open_chat_0 ? 0 : 1;
        OkHttpUtils.post()
                .url(UrlConstants.SET_COURIER_CONFIG)
                .headers(CommonUtils.getHeader())
                .addParams("open_chat_func", String.valueOf(open_chat_func))
                .build()
                .execute(new JSONCallBack() {
                    // The progress dialog appears when the request starts and is dismissed in
                    // onAfter, so it closes after both success and error.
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
                        // Null counts as a network failure, and a code other than 200 shows the
                        // server's message. In both cases the cached user keeps its old value and
                        // the screen stays open.
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        CommonUtils.toast("修改成功");
                        // Updating the cached user lets OrderSettingActivity show the new value
                        // when it resumes, and the event asks subscribers to reload the user from
                        // the server.
                        GlobalVariables.INSTANCE.getUser().setOpen_chat_func(open_chat_func);
                        EventBus.getDefault().post(new MessageEvent("getUserInfo"));
                        finish();
                    }
                });
    }
}
