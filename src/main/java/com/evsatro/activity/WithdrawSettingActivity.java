/*
 * Lets a courier view and save the receiving account used for withdrawals, for the account type
 * given by the "courier_withdraw_type" intent extra. fetchData loads any saved account with a GET
 * request, and the submit button posts the edited values back. Both replies arrive in
 * onHttpRequest and are told apart by request ID. The QR-code image is picked through ChoosePic,
 * whose picker result is forwarded from onActivityResult. The image then reaches updateQRCode as
 * an EventBus MessageEvent, which stores event.s1 in account_photo. fetchData relies on the views
 * set up in initView and the type read in initVariables.
 */
package com.evsatro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.ImageLoader;
import com.evsatro.model.MessageEvent;
import com.evsatro.pic.ChoosePic;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawSettingActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvType;
    private EditText etName, etAccount;
    private TextView tvUpdateQrcode;
    private ImageView ivQrcode;
    private Button btnSubmit;
    private TextView tvWxQrcode;
    private TextView tvAliayQrcode;

    /**
     * Account type "1" or "2" read from the intent; an empty value means the team has not enabled
     * courier self-service withdrawal.
     */
    private String courier_withdraw_type = "";
    private ChoosePic mChoosePic;                   //用于上传收款码
    /**
     * Request IDs passed to doHttp and matched in onHttpRequest to tell the load reply from the
     * save reply.
     */
    private final int GET_ACCOUNT_CONFIG = 1;
    private final int SET_CONFIG = 2;
    /**
     * Stays empty until the load reply supplies an ID; it is sent with the save only when
     * non-empty, so saving without a loaded account omits it.
     */
    private String account_id="";
    private String account="";
    private String account_name="";
    /**
     * Must be non-empty for setConfig to submit; it is filled either from the loaded config or by
     * updateQRCode after a new image is chosen.
     */
    private String account_photo="";
    private String account_type="";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_withdraw_setting);
        // Registered here and unregistered in onDestroy, so updateQRCode receives events only
        // while this screen exists.
        EventBus.getDefault().register(this);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvType=findViewById(R.id.tv_type);
        etName=findViewById(R.id.et_name);
        etAccount=findViewById(R.id.et_account);
        tvUpdateQrcode = findViewById(R.id.tv_update_qrcode);
        tvUpdateQrcode.setOnClickListener(this);
        ivQrcode = findViewById(R.id.iv_qrcode);
        ivQrcode.setOnClickListener(this);
        btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
        tvWxQrcode = findViewById(R.id.tv_save_wx_qrcode);
        tvWxQrcode.setOnClickListener(this);
        tvAliayQrcode = findViewById(R.id.tv_save_alipay_qrcode);
        tvAliayQrcode.setOnClickListener(this);

        tvTitle.setText("收款设置");
    }

    @Override
    protected void initVariables() {
        courier_withdraw_type=getIntent().getStringExtra("courier_withdraw_type");

        mChoosePic = new ChoosePic(this, UrlConstants.UPLOAD_IMG, "user", 2);
    }

    @Override
    protected void fetchData() {
        // With an empty type, a notice is shown, the upload link is disabled, the type label is
        // hidden and no load request is sent.
        if(courier_withdraw_type.equals("")){
            CommonUtils.toast("团队未开启配送员自主提现");
            tvUpdateQrcode.setClickable(false);
            tvType.setVisibility(View.GONE);
            return;
        }else {
            tvType.setVisibility(View.VISIBLE);
        }

        // A value other than "1" or "2" sets no label text but still goes on to load the config.
        if(courier_withdraw_type.equals("1")){
            tvType.setText("微信");
        }
        if(courier_withdraw_type.equals("2")){
            tvType.setText("支付宝");
        }

        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("account_type", courier_withdraw_type);
        doHttp(GET_ACCOUNT_CONFIG, HttpMethod.GET, UrlConstants.GET_ACCOUNT_CONFIG, params, WithdrawSettingActivity.class);
    }

    @Override
    protected void onHttpRequest(int requestID, JSONObject json) {
        // The dialog shown by fetchData or setConfig is dismissed for every reply, including
        // failed ones.
        dismissProgressDialog();
        // A null reply or a code other than 200 shows a toast and returns before either branch, so
        // a failed save leaves the screen open.
        if (json == null) {
            CommonUtils.toast("网络异常");
            return;
        }
        if (json.getInteger("code") != 200) {
            CommonUtils.toast(json.getString("message"));
            return;
        }
        switch (requestID) {
            case GET_ACCOUNT_CONFIG:
                // A missing or empty data field means no account is saved yet; the inputs stay as
                // they are and account_id stays empty.
                if(json.getString("data")==null||json.getString("data").isEmpty()||json.getString("data").equals("")){
                    return;
                }
                JSONObject data=JSON.parseObject(json.getString("data"));
                account_id=data.getString("account_id");
                account=data.getString("account");
                etAccount.setText(account);
                account_name=data.getString("account_name");
                etName.setText(account_name);
                account_photo=data.getString("account_photo");
                // When an image is stored, the upload link is swapped for the image view, which
                // stays clickable so a replacement can be picked.
                if(!account_photo.isEmpty()){
                    tvUpdateQrcode.setVisibility(View.GONE);
                    ivQrcode.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageFromHttp(this,account_photo,R.drawable.ic_loading,ivQrcode);
                }
                account_type=data.getString("account_type");
                break;
            case SET_CONFIG:
                CommonUtils.toast("设置成功");
                finish();
                break;
        }
    }

    private void setConfig(){
        HashMap<String, String> params = new HashMap<>();
        // Name and account are trimmed before the check, so whitespace-only input counts as empty;
        // a QR-code image is also required.
        if(etName.getText().toString().trim().isEmpty()||etAccount.getText().toString().trim().isEmpty()||account_photo.isEmpty()){
            CommonUtils.toast("请将信息填写完整");
            return;
        }

        params.put("account_type",courier_withdraw_type);
        params.put("account_photo",account_photo);
        params.put("account_name",etName.getText().toString().trim());
        params.put("account",etAccount.getText().toString().trim());
        if(!account_id.isEmpty()){
            params.put("account_id",account_id);
        }

        showProgressDialog();
        // On success, onHttpRequest shows a toast and closes this screen.
        doHttp(SET_CONFIG, HttpMethod.POST, UrlConstants.SET_CONFIG, params, WithdrawSettingActivity.class);
    }

    /**
     * 上传收款二维码
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateQRCode(MessageEvent event) {
        // MessageEvents with any other action are ignored; the bitmap carried in the event is
        // shown directly instead of being reloaded from a URL.
        if (event.action.equals("WithdrawSettingActivity.updateQRCode")) {
            account_photo=event.s1;
            tvUpdateQrcode.setVisibility(View.GONE);
            ivQrcode.setVisibility(View.VISIBLE);
            ivQrcode.setImageBitmap(event.bitmap);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is Activity.RESULT_CANCELED, so a cancelled picker returns here without
        // reaching ChoosePic.
        if (resultCode == 0) {
            return;
        }
        mChoosePic.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_update_qrcode:
                // Both the link and the image open the album, so tapping an existing image
                // replaces it.
                mChoosePic.getPicFromAlbum();
                break;
            case R.id.iv_qrcode:
                mChoosePic.getPicFromAlbum();
                break;
            case R.id.btn_submit:
                setConfig();
                break;
            case R.id.tv_save_wx_qrcode:
                // Both save buttons open SaveQRCodeActivity, differing only in the "type" extra,
                // "1" here and "2" below.
                Intent intent = new Intent(this, SaveQRCodeActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.tv_save_alipay_qrcode:
                Intent intent1 = new Intent(this, SaveQRCodeActivity.class);
                intent1.putExtra("type", "2");
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
