// The zbar scanner screen (the app's own module com.zbar.lib, not published): its camera can't be had here, so the
// code is typed in. With "istake" false (录码收单's 扫码) the code read is collected as the home screen's scan
// collects it (SCAN_COLLECT_ORDER), the answer shown and the screen closed; otherwise 确定 hands it back as the
// "result" extra (RESULT_OK).
package com.zbar.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("输入条码");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText code = new EditText(this);
        code.setHint("条码");
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            if (!getIntent().getBooleanExtra("istake", true)) {
                collect(code.getText().toString());
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("result", code.getText().toString()));
            finish();
        });
        layout.addView(code);
        layout.addView(confirm);
        setContentView(layout);
    }

    /**
     * 扫码收单
     */
    private void collect(String result) {
        OkHttpUtils.post()
                .url(UrlConstants.SCAN_COLLECT_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(CaptureActivity.class)
                .addParams("courier_tag", GlobalVariables.INSTANCE.getLongitude() + "," + GlobalVariables.INSTANCE.getLatitude())
                .addParams("qrcode", result)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CommonUtils.toast("网络异常");
                        finish();
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        CommonUtils.toast(response.getIntValue("code") == 200 ? "收单成功" : response.getString("message"));
                        finish();
                    }
                });
    }
}
