package com.evsatro.application;

import android.app.Application;

import com.evsatro.global.GlobalVariables;
import com.evsatro.push.PushDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class RunFastApplication extends Application {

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
