/*
 * Common base for the app's activities. onCreate runs initView, initVariables and fetchData in
 * that order, so views exist before extras are written into them and before any request can
 * answer. The class also offers a lazily created loading dialog and doHttp, a GET or POST helper.
 * doHttp reports the parsed JSON, or null, to onHttpRequest under a flag the caller chooses.
 * onDestroy cancels pending requests tagged with the concrete activity class.
 */
package com.evsatro.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.http.HttpMethod;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.LoadingDialog;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public abstract class BaseActivity extends AppCompatActivity {

    protected ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initVariables();
        fetchData();
    }

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化变量（可用initView中的控件）
     */
    protected abstract void initVariables();

    /**
     * 获取数据
     */
    protected abstract void fetchData();

    /**
     * 显示加载动画框
     */
    protected void showProgressDialog() {
        // Any exception from creating or showing the dialog is swallowed, so a failed show leaves
        // the screen without a spinner instead of crashing.
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, R.style.loading_dialog);
                loadingDialog.setCanceledOnTouchOutside(false);
                // Back can cancel this dialog, but touches outside it cannot.
                loadingDialog.setCancelable(true);
            }
            loadingDialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * 关闭加载动画框
     */
    public void dismissProgressDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * http请求返回
     *
     * @param flag 请求标记
     * @param res  返回内容，失败时为null
     */
    protected void onHttpRequest(int flag, JSONObject res) {
    }

    /**
     * http请求
     *
     * @param flag   标记当前http请求的标签
     * @param method 请求方式
     * @param url    请求网址
     * @param params 请求参数
     * @param tag    http请求标签
     */
    protected void doHttp(int flag, HttpMethod method, String url, Map<String, String> params, Class<?> tag) {
        StringCallback callback = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures and bodies that fail to parse both arrive as null, so
                // onHttpRequest cannot tell them apart from its argument alone.
                onHttpRequest(flag, null);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    onHttpRequest(flag, JSON.parseObject(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                    onHttpRequest(flag, null);
                }
            }
        };
        // Any other method value sends nothing and never calls onHttpRequest.
        if (method == HttpMethod.GET) {
            OkHttpUtils.get().url(url)
                    .headers(CommonUtils.getHeader())
                    .params(params)
                    .tag(tag)
                    .build()
                    .execute(callback);
        } else if (method == HttpMethod.POST) {
            OkHttpUtils.post().url(url)
                    .headers(CommonUtils.getHeader())
                    .params(params)
                    .tag(tag)
                    .build()
                    .execute(callback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests whose tag is this activity's runtime class, which is the tag the
        // subclasses pass as their own .class.
        OkHttpUtils.getInstance().cancelTag(getClass());
    }
}
