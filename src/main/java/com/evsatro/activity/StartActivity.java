/*
 * Splash screen that decides which screen the app opens at startup. fetchData starts the chain in
 * showAgreeDialog. That step shows agreements fetched from the server, or skips them when the
 * device flag is set. It then moves on to getNewVersion, either when the dialog's callback runs or
 * when the request fails. The version check either calls launchActivity or shows an update prompt
 * whose buttons download and install a new APK or continue into the app. launchActivity picks
 * login, the guide pages or the main screen from the first-run flag and the stored token, then
 * finishes this screen.
 */
package com.evsatro.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.Agreement;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.DeviceConfigUtil;
import com.evsatro.util.DialogUtils;
import com.evsatro.util.SharedPreferenceUtil;
import com.evsatro.util.ThreadManager;
import com.evsatro.util.ToastUtils;
import com.qpg.distributor.R;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;

public class StartActivity extends BaseActivity {
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * land in the more-than-2000 ms branch.
     */
    private long exitTime = 0;
    /**
     * Read in initView with a default of true, so a fresh install counts as a first run until
     * launchActivity clears the preference.
     */
    private boolean isOne;
    private AlertDialog.Builder alertDialogBuilder;
    // 新版本安装进度条
    private ProgressDialog progressDialog = null;
    private boolean mForceGoMain = false;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void initVariables() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        setContentView(R.layout.activity_start);
    }

    @Override
    protected void initView() {
        isOne = SharedPreferenceUtil.getBoolean("isone", true);
    }

    @Override
    protected void fetchData() {
        showAgreeDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 获取新版本信息
     */
    private void getNewVersion() {
        // Every outcome of this request ends in either showUpdate or launchActivity, so a network
        // error or empty reply does not stop startup.
        OkHttpUtils.get().url(getString(R.string.url_updata)).tag(StartActivity.class).build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                launchActivity();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    launchActivity();
                    return;
                }
                // When the oem string resource is "0", the payload sits under a "data" wrapper;
                // otherwise the response itself carries versionCode, description and downUrl.
                if(getString(R.string.oem).equals("0")){
                    response = response.getJSONObject("data");
                }
                if (response != null) {
                    final int versionCode = response.getIntValue("versionCode");
                    // Only a versionCode above 730 opens the prompt: 731 goes to showUpdate, while
                    // 730 or a missing key (read as 0 by getIntValue) goes straight to
                    // launchActivity.
                    if (versionCode > 730) {//有更新
                        showUpdate(response);
                    } else {
                        launchActivity();
                    }
                } else {
                    launchActivity();
                }
            }
        });
    }

    private void showUpdate(JSONObject response) {
        //更新提示框
        alertDialogBuilder = new AlertDialog.Builder(this, 5);
        alertDialogBuilder.setTitle("检测到新版本");
        if (!TextUtils.isEmpty(response.getString("description"))) {
            alertDialogBuilder.setMessage("更新内容如下:" + "\n" + response.getString("description"));
        }
        alertDialogBuilder.setPositiveButton("升级", (dialog, which) -> downApkInApp(response.getString("downUrl")));
        alertDialogBuilder.setNegativeButton("取消", (dialog, which) -> launchActivity());
        alertDialogBuilder.setOnCancelListener(dialog -> {
            launchActivity();
        });
        if (!TextUtils.isEmpty(response.getString("description"))) {
            // A description containing this notice makes the update mandatory: back and outside
            // taps can no longer cancel, and the second setNegativeButton replaces cancel with a
            // button that finishes without launchActivity.
            if (response.getString("description").contains("您当前使用的版本过低，已停止维护，请更新到最新应用。")) {
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setNegativeButton("退出应用", (dialog, which) -> finish());
            }
        }
        alertDialogBuilder.show();
    }

    /**
     * 保存到手机文件中
     */
    private void downApkInApp(final String mUrl) {
        createProgressDialog();
        OkHttpUtils.get().url(mUrl).tag(StartActivity.class).build().execute(new FileCallBack(getFilesDir().getAbsolutePath(),
                "distributor.apk") {
            @Override
            public void inProgress(float progress, long total, int id) {
                // FileCallBack reports progress as a fraction, scaled here to the dialog's 0 to
                // 100 range; 0.42 becomes 42.
                progressDialog.setProgress((int) (100 * progress));
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                CommonUtils.toast("下载失败");
                // If the download fails, the URL is opened with ACTION_VIEW so another app can
                // fetch the APK, and this screen closes without calling launchActivity.
                Uri uri = Uri.parse(mUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                finish();
            }

            @Override
            public void onResponse(File response, int id) {
                progressDialog.dismiss();
                try {
                    // If AndPermission's install flow throws, the same ACTION_VIEW fallback as a
                    // failed download is used.
                    AndPermission.with(StartActivity.this)
                            .install()
                            .file(response)
                            .start();
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.toast("安装失败");
                    Uri uri = Uri.parse(mUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    finish();
                }

            }
        });
    }

    /**
     * 捕获返回键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Presses more than 2000 ms apart only show the hint and are consumed; a second press
            // within 2000 ms finishes. Example: presses at t and t+1500 ms exit, while presses at
            // t and t+2500 ms show the hint twice.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                //大于2000ms则认为是误操作，使用Toast进行提示
                ToastUtils.INSTANCE.toast("再按一次退出程序");
                //并记录下本次点击“返回键”的时刻，以便下次进行判断
                exitTime = System.currentTimeMillis();
                return true;
            } else {
                //小于2000ms则认为是用户确实希望退出程序
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void createProgressDialog() {
        progressDialog = new ProgressDialog(this, 5);
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("app升级下载");
        progressDialog.setProgress(-progressDialog.getProgress());
        progressDialog.setCancelable(false);//是否可以按下回退键取消
        progressDialog.setCanceledOnTouchOutside(false);//设置在点击Dialog外是否取消Dialog进度条
        progressDialog.setIcon(R.mipmap.ic_launcher);
        progressDialog.setMessage("下载中，请稍后...");
        progressDialog.show();
    }

    private void launchActivity() {
        Intent intent = new Intent();
        // When is_oem is 1, a first run goes to LoginActivity; otherwise a first run shows the
        // ViewPagerActivity guide. After the first run, both branches pick LoginActivity if the
        // global token is empty and NormalModeActivity if it is set.
        if (getResources().getInteger(R.integer.is_oem) == 1) {
            if (isOne) {
                intent.setClass(this, LoginActivity.class);
            } else {
                if (TextUtils.isEmpty(GlobalVariables.INSTANCE.getToken())) {
                    intent.setClass(this, LoginActivity.class);
                } else {
                    intent.setClass(this, NormalModeActivity.class);
                }
            }
        } else {
            if (isOne) {
                intent.setClass(this, ViewPagerActivity.class);
            } else {
                if (TextUtils.isEmpty(GlobalVariables.INSTANCE.getToken())) {
                    intent.setClass(this, LoginActivity.class);
                } else {
                    intent.setClass(this, NormalModeActivity.class);
                }
            }
        }
        // Cleared whichever screen was chosen, so later starts skip the first-run branches.
        SharedPreferenceUtil.putBoolean("isone", false);
        startActivity(intent);
        mHandler.removeCallbacksAndMessages(null);
        finish();
    }

    private void showAgreeDialog() {
        // Agreements are fetched and shown unless the device config flag showAgreementDialog is
        // true; its default is false.
        if (!DeviceConfigUtil.getBoolean("showAgreementDialog", false)) {
            Map<String, String> params = new HashMap<>();
            params.put("type", "1");
            params.put("is_content", "1");
            OkHttpUtils.get()
                    .url(UrlConstants.GET_AGREEMENTS)
                    .params(params)
                    .tag(StartActivity.class)
                    .build()
                    .execute(new JSONCallBack() {
                        @Override
                        public void onResponse(JSONObject response, int id) {
                            try {
                                SharedPreferenceUtil.putString("agreements", response.getString("data"));
                                List<Agreement> agreements = JSON.parseArray(response.getString("data"), Agreement.class);
                                // The version check starts only once the agreement dialog invokes
                                // this callback; returning null satisfies the Kotlin Unit return
                                // type.
                                DialogUtils.INSTANCE.showAgreement(agreements, StartActivity.this, false, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        getNewVersion();
                                        return null;
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed agreement request goes straight on to the version check.
                            getNewVersion();
                        }
                    });
        } else {
            getNewVersion();
        }
    }

    private void adCount(int code, String error_info) {
        Map<String, String> params = new HashMap<>();
        params.put("app_name", "快跑者配送端");
        params.put("code", String.valueOf(code));
        params.put("error_info", error_info);
        // execute() is synchronous here, so it runs on ThreadManager's pool instead of the main
        // thread; this request carries no tag, so onDestroy does not cancel it.
        ThreadManager.getThreadPollProxy().execute(() -> {
            try {
                OkHttpUtils.post()
                        .url(UrlConstants.UPLOAD_ADVERTISEMENT_COUNT)
                        .params(params)
                        .build()
                        .execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling the tagged version, download and agreement requests keeps their callbacks
        // from opening dialogs or activities after this screen is gone.
        OkHttpUtils.getInstance().cancelTag(StartActivity.class);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
