/*
 * Lets the user choose whether order notes are shown, with an image preview for each choice. The
 * current setting comes from the cached user in GlobalVariables, and the save button posts the
 * choice to the server. Only on a 200 response does it update the cached user, post a
 * "getUserInfo" event and close the screen. Errors show a toast and keep the screen open.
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
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class ShowOrderNoteSettingActivity extends BaseActivity {

    private ImageButton btnBack;
    private TextView tvTitle;
    private Button btnSave;
    private RadioGroup rgSetting;
    private ImageView imageView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_show_order_note_setting);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(v -> finish());
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("订单备注设置");
        btnSave = findViewById(R.id.btn_save);
        btnSave.setOnClickListener(v -> save());
        rgSetting = findViewById(R.id.rg_setting);
        imageView = findViewById(R.id.image_view);
    }

    @Override
    protected void initVariables() {
        // Registered before loadShowNote checks a button, so the initial selection also sets the
        // preview image.
        rgSetting.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_show_note_0:
                    imageView.setImageResource(R.drawable.show_note_0);
                    break;
                case R.id.rb_show_note_1:
                    imageView.setImageResource(R.drawable.show_note_1);
                    break;
            }

        });
    }

    @Override
    protected void fetchData() {
        loadShowNote();
    }

    private void loadShowNote(){
        // Each link of the chain is null-checked before the Integer is unboxed. A missing user, or
        // a null or non-1 value, selects option 0.
        if(GlobalVariables.INSTANCE.getUser()!=null && GlobalVariables.INSTANCE.getUser().getIs_show_order_note()!=null && GlobalVariables.INSTANCE.getUser().getIs_show_order_note()==1){
            rgSetting.check(R.id.rb_show_note_1);
        }else{
            rgSetting.check(R.id.rb_show_note_0);
        }
    }

    private void save(){
        int is_show_order_note;
        // Any checked id other than rb_show_note_0 is sent as 1. The variable is assigned exactly
        // once in each branch, so the anonymous callback can capture it.
        if(rgSetting.getCheckedRadioButtonId()==R.id.rb_show_note_0){
            is_show_order_note=0;
        }else{
            is_show_order_note=1;
        }
        PostFormBuilder builder = OkHttpUtils.post().url(UrlConstants.SET_COURIER_CONFIG);
        builder.headers(CommonUtils.getHeader())
                .addParams("is_show_order_note", String.valueOf(is_show_order_note))
                .build()
                .execute(new JSONCallBack() {
                    // The progress dialog follows the request: it is shown here before sending and
                    // hidden in onAfter.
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
                    public void onResponse(com.alibaba.fastjson.JSONObject response, int id) {
                        // A null or non-200 response leaves the cached user untouched and the
                        // screen open.
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        CommonUtils.toast("修改成功");
                        // The cached user changes only after the server accepts the change. The
                        // event is posted so EventBus subscribers listening for "getUserInfo" can
                        // react.
                        GlobalVariables.INSTANCE.getUser().setIs_show_order_note(is_show_order_note);
                        EventBus.getDefault().post(new MessageEvent("getUserInfo"));
                        finish();
                    }
                });
    }
}
