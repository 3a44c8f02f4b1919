/*
 * Deletes the signed-in user's account after a confirmation dialog. initVariables shows the phone
 * number of the user held in GlobalVariables. The logout button opens the dialog, and only its
 * confirm button calls cancelAccount, which posts to the cancel endpoint with the common headers.
 * On success it shows a toast and calls CommonUtils.logout. On a network error, a null body or a
 * non-200 code, it only shows a message and stays on this page.
 */
package com.evsatro.activity;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.example.runfastpeisong.databinding.ActivityLogoutBinding;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 注销账号
 */
public class LogoutActivity extends BaseActivity {

    private ActivityLogoutBinding binding;

    @Override
    protected void initView() {
        binding = ActivityLogoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The request is sent only from the positive button, and the negative button just
        // dismisses the dialog, so tapping the logout button alone never deletes anything.
        binding.btnLogout.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("注销后账号将无法恢复，确认注销账号？")
                .setPositiveButton("确认", (dialog, which) -> cancelAccount())
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show());
    }

    @Override
    protected void initVariables() {
        binding.tvTel.setText(GlobalVariables.INSTANCE.getUser().getTel());
    }

    @Override
    protected void fetchData() {

    }

    private void cancelAccount() {
        showProgressDialog();
        // The post carries no parameters of its own, only the headers from CommonUtils.getHeader.
        OkHttpUtils.post()
                .url(UrlConstants.CANCEL_ACCOUNT)
                .headers(CommonUtils.getHeader())
                .tag(LogoutActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        dismissProgressDialog();
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            CommonUtils.toast("注销成功");
                            CommonUtils.logout();
                        }
                    }
                });
    }
}
