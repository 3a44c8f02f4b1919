/*
 * Hub screen for order-related settings. Each row shows the current value of one setting and opens
 * the screen that edits it. Most values come from the cached user in GlobalVariables; the
 * grab-button style comes from GlobalVariables.isGrabSwipeButton and the group list style from
 * SharedPreferenceUtil. Every label is reloaded in onResume, so a value changed on a child screen
 * appears as soon as the user returns here; initVariables and fetchData do nothing.
 */
package com.evsatro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.util.SharedPreferenceUtil;
import com.qpg.distributor.R;

/**
 * 订单相关设置主页
 */
public class OrderSettingActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton btnBack;
    /**
     * Each tv label shows the value for the ll row with the matching name.
     */
    private TextView tvTitle,tvHandRefreshStatus,tvGroupListStyle,tvGrabButtonStyle,tvGroupOrder,tvCourierOrder,tvShowOrderNote,tvOpenChat;
    private LinearLayout llSetGroupListStyle,llSetGrabButtonStyle,llHandRefresh,llGroupOrder,llCourierOrder,llShowOrderNote,llOpenChat;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_setting);
        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        llHandRefresh = findViewById(R.id.ll_hand_refresh);
        tvHandRefreshStatus = findViewById(R.id.tv_hand_refresh_status);
        llSetGroupListStyle = findViewById(R.id.ll_set_group_list_style);
        tvGroupListStyle = findViewById(R.id.tv_group_list_style);
        llSetGrabButtonStyle = findViewById(R.id.ll_set_grab_button_style);
        tvGrabButtonStyle = findViewById(R.id.tv_grab_button_style);
        llGroupOrder = findViewById(R.id.ll_group_order);
        tvGroupOrder = findViewById(R.id.tv_group_order);
        llCourierOrder = findViewById(R.id.ll_courier_order);
        tvCourierOrder = findViewById(R.id.tv_courier_order);
        llShowOrderNote = findViewById(R.id.ll_show_order_note);
        tvShowOrderNote = findViewById(R.id.tv_show_order_note);
        llOpenChat = findViewById(R.id.ll_open_chat);
        tvOpenChat = findViewById(R.id.tv_open_chat);
        tvTitle.setText("订单相关设置");
        btnBack.setOnClickListener(view -> finish());
        llSetGroupListStyle.setOnClickListener(this);
        llSetGrabButtonStyle.setOnClickListener(this);
        llHandRefresh.setOnClickListener(this);
        llGroupOrder.setOnClickListener(this);
        llCourierOrder.setOnClickListener(this);
        llShowOrderNote.setOnClickListener(this);
        llOpenChat.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {

    }

    /**
     * 一些状态的UI更新应该放到onResume方法中
     * */
    @Override
    protected void onResume() {
        // Runs on first display and again on every return from a child settings screen. The
        // loaders read only cached state, so this makes no network call.
        super.onResume();
        loadHandRefreshStatus();
        loadGroupListStyle();
        loadGrabSwipeButton();
        loadGroupOrder();
        loadCourierOrder();
        loadShowOrderNote();
        loadOpenChat();
    }

    private void loadHandRefreshStatus(){
        // 1 shows 显示, and any other value, for example 0, shows 不显示.
        if(GlobalVariables.INSTANCE.getUser().getHand_refresh_group_order()==1){
            tvHandRefreshStatus.setText("显示");
        }else {
            tvHandRefreshStatus.setText("不显示");
        }
    }

    private void loadGroupListStyle(){
        // Read from local preferences with a default of 0. The value 0 means by order and 1 means
        // by group. Any other stored value leaves the label unchanged.
        int style = SharedPreferenceUtil.getInt("group_list_style",0);
        if(style==0){
            tvGroupListStyle.setText("按单显示");
        }else if(style==1){
            tvGroupListStyle.setText("按群显示");
        }
    }

    private void loadGrabSwipeButton(){
        // true shows the swipe-to-grab label, and false shows the tap-to-grab label.
        if(GlobalVariables.INSTANCE.isGrabSwipeButton()){
            tvGrabButtonStyle.setText("滑动抢单");
        }else {
            tvGrabButtonStyle.setText("点击抢单");
        }
    }

    private void loadGroupOrder(){
        // The sort setting is a string code: "0" is newest first, "1" earliest first and "2"
        // nearest first. Any other code shows the same label as "0".
        switch (GlobalVariables.INSTANCE.getUser().getGroup_order()){
            case "0":
                tvGroupOrder.setText("最新优先");
                break;
            case "1":
                tvGroupOrder.setText("最早优先");
                break;
            case "2":
                tvGroupOrder.setText("最近优先");
                break;
            default:
                tvGroupOrder.setText("最新优先");
                break;
        }

    }

    private void loadCourierOrder(){
        // This setting has four codes, and "0" here is status-newest first. For example, "1" shows
        // 最新优先, which is what code "0" shows in loadGroupOrder. Unknown codes fall back to the "0"
        // label.
        switch (GlobalVariables.INSTANCE.getUser().getCourier_order()){
            case "0":
                tvCourierOrder.setText("状态最新优先");
                break;
            case "1":
                tvCourierOrder.setText("最新优先");
                break;
            case "2":
                tvCourierOrder.setText("最早优先");
                break;

            case "3":
                tvCourierOrder.setText("最近优先");
                break;
            default:
                tvCourierOrder.setText("状态最新优先");
                break;
        }
    }

    private void loadShowOrderNote() {
        // The value is checked against null, so it is a boxed number. A missing user or an unset
        // value shows 不显示 without being unboxed.
        if (GlobalVariables.INSTANCE.getUser() != null && null != GlobalVariables.INSTANCE.getUser().getIs_show_order_note()
                && GlobalVariables.INSTANCE.getUser().getIs_show_order_note() == 1) {
            tvShowOrderNote.setText("显示");
        } else {
            tvShowOrderNote.setText("不显示");
        }
    }

    private void loadOpenChat() {
        // Same mapping as OpenChatSettingActivity uses: 1 shows 显示, and anything else shows 不显示.
        if (GlobalVariables.INSTANCE.getUser().getOpen_chat_func() == 1) {
            tvOpenChat.setText("显示");
        } else {
            tvOpenChat.setText("不显示");
        }
    }

    @Override
    public void onClick(View view) {
        // Each row opens its own editor screen. This screen is not finished, so coming back to it
        // triggers onResume, which refreshes the labels.
        switch (view.getId()){
            case R.id.ll_set_group_list_style:
                startActivity(new Intent(this, SetGroupListStyleActivity.class));
                break;
            case R.id.ll_set_grab_button_style:
                startActivity(new Intent(this, GrabSwipeButtonSettingActivity.class));
                break;
            case R.id.ll_hand_refresh:
                startActivity(new Intent(this, HandRefreshSettingActivity.class));
                break;
            case R.id.ll_group_order:
                startActivity(new Intent(this, GroupOrderSettingActivity.class));
                break;
            case R.id.ll_courier_order:
                startActivity(new Intent(this, CourierOrderSettingActivity.class));
                break;
            case R.id.ll_show_order_note:
                startActivity(new Intent(this, ShowOrderNoteSettingActivity.class));
                break;
            case R.id.ll_open_chat:
                startActivity(new Intent(this, OpenChatSettingActivity.class));
                break;
        }
    }

    @Override
    protected void fetchData() {
    }
}
