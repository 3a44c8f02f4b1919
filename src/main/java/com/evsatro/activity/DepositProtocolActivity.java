/*
 * Shows the deposit protocol text. initView sets the title from the user's deposit name, and
 * fetchData issues one request. A successful response puts the server's deposit_desc into
 * tv_content, while failures only toast. Pending requests are cancelled by tag in onDestroy.
 */
package com.evsatro.activity;

import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class DepositProtocolActivity extends BaseActivity {

    private ImageButton btn_back;
    private TextView tv_title;
    private TextView tv_content;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_deposit_protocol);

        btn_back = (ImageButton)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(view -> finish());

        tv_title = (TextView)findViewById(R.id.tv_title);
        tv_content = (TextView)findViewById(R.id.tv_content);

        // The title is the deposit display name followed by a fixed suffix, so it follows whatever
        // name the user object carries.
        tv_title.setText(GlobalVariables.INSTANCE.getUser().getDeposit_name() + "协议");
    }


    @Override
    protected void fetchData() {
        getDepositDesc();
    }



    private void getDepositDesc() {
        showProgressDialog();

        OkHttpUtils.get()
                .url(UrlConstants.GET_DEPOSIT_DESC)
                .headers(CommonUtils.getHeader())
                .tag(DepositProtocolActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject jsonObject, int id) {
                        // The dialog is dismissed before any check, so it closes on failure, on a
                        // null body and on success alike.
                        dismissProgressDialog();
                        if(jsonObject == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }

                        // A non-200 code shows the server message and leaves tv_content unchanged.
                        if(jsonObject.getIntValue("code") != 200) {
                            CommonUtils.toast(jsonObject.getString("message"));
                        } else {
                            // deposit_desc is read from the nested data object and shown as plain
                            // text.
                            JSONObject data = jsonObject.getJSONObject("data");
                            tv_content.setText(data.getString("deposit_desc"));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling by class tag drops the description request if the screen closes before it
        // returns.
        OkHttpUtils.getInstance().cancelTag(DepositProtocolActivity.class);
    }
}
