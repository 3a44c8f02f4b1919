/*
 * Lets the user pick one of two group order list layouts and previews the choice with an image.
 * The choice is stored under the preference key "group_list_style" only when save is pressed. The
 * stored value is loaded into listStyle, and the radio group listener keeps listStyle and the
 * preview in step. The back button discards any unsaved choice.
 */
package com.evsatro.activity;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evsatro.base.BaseActivity;
import com.evsatro.util.SharedPreferenceUtil;
import com.qpg.distributor.R;

public class SetGroupListStyleActivity extends BaseActivity{

    private ImageButton btnBack;
    private TextView tvTitle;
    private Button btnSave;
    private RadioButton rbAccordingToOrder, rbAccordingToGroup;
    private RadioGroup rgSetting;
    private ImageView imageView;
    /**
     * 0：按单排版；1：按群排版
     */
    private int listStyle=0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_set_group_list_style);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(v -> finish());
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("群抢单排版模式");
        btnSave = findViewById(R.id.btn_save);
        btnSave.setOnClickListener(v -> save());
        rbAccordingToOrder = findViewById(R.id.rb_according_to_order);
        rbAccordingToGroup = findViewById(R.id.rb_according_to_group);
        rgSetting = findViewById(R.id.rg_setting);
        imageView = findViewById(R.id.image_view);
    }

    @Override
    protected void initVariables() {
        // The listener is attached before check is called below, so the initial check also sets
        // the preview image. A stored value other than 0 or 1 leaves no button checked and no
        // preview shown.
        listStyle = SharedPreferenceUtil.getInt("group_list_style",0);
        rgSetting.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_according_to_order:
                    listStyle=0;
                    imageView.setImageResource(R.drawable.group_list_style0);
                    break;
                case R.id.rb_according_to_group:
                    listStyle=1;
                    imageView.setImageResource(R.drawable.group_list_style1);
                    break;
            }

        });
        if(listStyle==0){
            rgSetting.check(R.id.rb_according_to_order);
        }else if(listStyle==1){
            rgSetting.check(R.id.rb_according_to_group);
        }
    }

    /**
     * Writes whatever listStyle holds, including a stored value that matched no button, then
     * closes the screen.
     */
    private void save(){
        SharedPreferenceUtil.putInt("group_list_style",listStyle);
        finish();
    }

    @Override
    protected void fetchData() {

    }
}
