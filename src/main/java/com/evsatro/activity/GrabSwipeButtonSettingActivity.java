/*
 * Lets the user pick one of two ways the grab-order button is operated, with a preview image for
 * each. The radio group's listener changes the preview whenever the checked option changes.
 * loadGrabSwipeButton checks the option that matches the flag in GlobalVariables. save writes the
 * choice to shared preferences under "swipeButton" and to GlobalVariables, then closes the screen.
 */
package com.evsatro.activity;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.SharedPreferenceUtil;
import com.qpg.distributor.R;

public class GrabSwipeButtonSettingActivity extends BaseActivity {

    private ImageButton btnBack;
    private TextView tvTitle;
    private Button btnSave;
    private RadioGroup rgSetting;
    private RadioButton rbGrabSwipeButton0;
    private RadioButton rbGrabSwipeButton1;
    private ImageView imageView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_grab_swipe_button_setting_activity);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        btnSave = (Button) findViewById(R.id.btn_save);
        rgSetting = (RadioGroup) findViewById(R.id.rg_setting);
        rbGrabSwipeButton0 = (RadioButton) findViewById(R.id.rb_grab_swipe_button_0);
        rbGrabSwipeButton1 = (RadioButton) findViewById(R.id.rb_grab_swipe_button_1);
        imageView = (ImageView) findViewById(R.id.image_view);

        btnBack.setOnClickListener(view -> finish());
        btnSave.setOnClickListener(view -> save());
        tvTitle.setText("抢单按钮操作方式");
    }

    @Override
    protected void initVariables() {
        // Maps each radio option to its preview drawable; other ids leave the image as it is.
        rgSetting.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_grab_swipe_button_0:
                        imageView.setImageResource(R.drawable.swipe_button_0);
                        break;
                    case R.id.rb_grab_swipe_button_1:
                        imageView.setImageResource(R.drawable.swipe_button_1);
                        break;
                }
            }
        });
    }

    @Override
    protected void fetchData() {
        loadGrabSwipeButton();
    }

    private void loadGrabSwipeButton() {
        if (GlobalVariables.INSTANCE.isGrabSwipeButton()) {
            rgSetting.check(R.id.rb_grab_swipe_button_1);
        } else {
            rgSetting.check(R.id.rb_grab_swipe_button_0);
        }
    }

    private void save() {
        boolean grabSwipeButton;
        // Any state other than option 1 being checked, including nothing checked, saves false.
        if (rgSetting.getCheckedRadioButtonId() == R.id.rb_grab_swipe_button_1) {
            grabSwipeButton = true;
        } else {
            grabSwipeButton = false;
        }
        // The persisted preference and the in-memory flag are updated together, so both hold the
        // same value.
        SharedPreferenceUtil.putBoolean("swipeButton", grabSwipeButton);
        GlobalVariables.INSTANCE.setGrabSwipeButton(grabSwipeButton);
        CommonUtils.toast("修改成功");
        finish();
    }
}
