/*
 * Shows the team's agreement, with both title and body coming from the server. fetchData sends the
 * user's team_id to the agreement endpoint while a progress dialog is shown. A 200 response fills
 * tv_title and tv_content from its data object, while a network failure, a null body or another
 * code only toasts. The request is cancelled by class tag in onDestroy.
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

public class DisclaimerNoticeActivity extends BaseActivity {

    private ImageButton btn_back;
    private TextView tv_title;
    private TextView tv_content;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView() {
        // Uses the agreement layout; no title is set here, so tv_title keeps the layout's text
        // until the response arrives.
        setContentView(R.layout.activity_agreement);

        btn_back = (ImageButton)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(view -> finish());

        tv_title = (TextView)findViewById(R.id.tv_title);
        tv_content = (TextView)findViewById(R.id.tv_content);
    }


    @Override
    protected void fetchData() {
        showProgressDialog();

        OkHttpUtils.get()
                .url(UrlConstants.GET_TEAM_AGREEMENT)
                .headers(CommonUtils.getHeader())
                .addParams("team_id", GlobalVariables.INSTANCE.getUser().getTeam_id())
                .tag(DisclaimerNoticeActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject jsonObject, int id) {
                        // Dismissing first closes the dialog on every outcome, including a null
                        // body.
                        dismissProgressDialog();
                        if(jsonObject == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }

                        if(jsonObject.getIntValue("code") != 200) {
                            CommonUtils.toast(jsonObject.getString("message"));
                        } else {
                            // Title and content both come from the nested data object and are
                            // shown as plain text.
                            JSONObject data = jsonObject.getJSONObject("data");

                            tv_title.setText(data.getString("title"));
                            tv_content.setText(data.getString("content"));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        OkHttpUtils.getInstance().cancelTag(DisclaimerNoticeActivity.class);
    }
}
