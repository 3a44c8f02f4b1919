/*
 * Sets up process-wide state when the app starts: the shared OkHttp client behind OkHttpUtils and
 * the user data in GlobalVariables. Every response through that client is inspected, and a JSON
 * body with code 401 triggers CommonUtils.reLogin on the main thread. The class also holds static
 * fields shared across the app, plus entry points for a global dialog and for ending the process.
 */
package com.evsatro.application;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.evsatro.global.GlobalVariables;
import com.evsatro.push.PushDialog;
import com.evsatro.util.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public class RunFastApplication extends Application {

    /**
     * Assigned in onCreate, so getAppInstance returns null if it is called before that.
     */
    private static RunFastApplication instance;
    // 待播报的推送语音
    public static List<String> sounds = new ArrayList<>();
    // 电量，由电量广播写入
    public static String batteryLevel = "";

    public static RunFastApplication getAppInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //网络请求
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    // 服务端不认保存的token（code 401）：登录失效，回到登录页
                    try {
                        // peekBody copies at most 64 KB without consuming the body, so the caller
                        // still receives the full unread response.
                        JSONObject json = JSON.parseObject(response.peekBody(64 * 1024).string());
                        if (json != null && json.getIntValue("code") == 401) {
                            // Interceptors can run off the main thread, so reLogin is posted to
                            // the main looper.
                            new Handler(Looper.getMainLooper()).post(CommonUtils::reLogin);
                        }
                    } catch (RuntimeException e) {
                        // 不是JSON（网页、文件）
                    }
                    return response;
                })
                .build());
        //用户信息
        GlobalVariables.INSTANCE.init();
    }

    /**
     * 全局弹窗
     */
    public void showDialog(String title, String msg) {
        PushDialog.showDialog(title, msg);
    }

    /**
     * 退出应用
     */
    public void exit() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
