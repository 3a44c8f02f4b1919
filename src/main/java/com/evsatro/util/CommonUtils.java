/*
 * Static helpers shared across the app: toasts that may be posted from any thread, request headers
 * built from the saved token and app info, text and number helpers, device and process queries,
 * and logout. Both logout and reLogin end in the private logout(Intent). It unsubscribes push
 * topics, clears the global session and the saved token and user, then starts the given screen as
 * a fresh task.
 */
package com.evsatro.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.evsatro.activity.LoginActivity;
import com.evsatro.application.RunFastApplication;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.UrlConstants;
import com.evsatro.push.PushUtils;
import com.example.runfastpeisong.databinding.ToastLayoutBinding;
import com.qpg.distributor.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 通用工具
 */
public class CommonUtils {

    /**
     * Default log tag used by tag(String).
     */
    private static final String TAG = "RunFast";

    /**
     * 短提示，任意线程可调用
     */
    public static void toast(String msg) {
        // Uses the application context so it works without an Activity.
        ThreadUtils.runOnUiThread(() -> Toast.makeText(RunFastApplication.getAppInstance(), msg, Toast.LENGTH_SHORT).show());
    }

    /**
     * 屏幕中间的提示
     */
    public static void centerToast(String msg) {
        ThreadUtils.runOnUiThread(() -> {
            Context context = RunFastApplication.getAppInstance();
            // The custom view is inflated inside the posted runnable, on the UI thread, where view
            // work must happen.
            ToastLayoutBinding binding = ToastLayoutBinding.inflate(LayoutInflater.from(context));
            binding.textView.setText(msg);
            Toast toast = new Toast(context);
            toast.setView(binding.getRoot());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        });
    }

    /**
     * 请求头，带登录时保存的token
     */
    public static Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        // Sends the token saved at login; logout resets that saved value to an empty string.
        header.put("Authorization", "Bearer " + SharedPreferenceUtil.getString("token"));
        header.put("Device", "Android");
        header.put("OEM", RunFastApplication.getAppInstance().getResources().getString(R.string.oem));
        // Empty when the package info cannot be read, as getVerName returns.
        header.put("Version", getVerName());
        header.put("PackageName", getPackageName());
        return header;
    }

    /**
     * 拨打电话
     */
    public static void call(Context context, String tel) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        context.startActivity(intent);
    }

    public static int dp2px(float dp) {
        return DisplayUtilsKt.dp2px(dp);
    }

    public static void tag(String msg) {
        Log.d(TAG, msg);
    }

    public static void tag(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * 去掉小数末尾多余的0和小数点
     */
    public static String subZeroAndDot(String s) {
        // Only strings with a dot after the first character are trimmed, so integers such as 100
        // keep their zeros: 12.500 gives 12.5, 3.00 gives 3. then 3, and .50 stays unchanged.
        if (s.indexOf(".") > 0) {
            // Anchored at the end, so all trailing zeros are removed even though the quantifier is
            // lazy.
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    public static boolean isNumeric(String str) {
        // Digits only, so signs and decimal points fail, while the empty string matches and
        // returns true.
        return str.matches("[0-9]*");
    }

    /**
     * 定位服务是否打开
     */
    public static boolean isLocationProviderEnabled() {
        LocationManager lm = (LocationManager) RunFastApplication.getAppInstance().getSystemService(Context.LOCATION_SERVICE);
        // True if either the GPS or the network provider is on.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 退出登录：解绑推送别名，清除用户信息，回到启动页重新登录
     */
    public static void logout() {
        Context context = RunFastApplication.getAppInstance();
        // Restarts the app at its launcher activity.
        logout(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /**
     * 登录失效（服务端不认保存的token）：清除用户信息，打开登录页提示重新登录
     */
    public static void reLogin() {
        // Checks the in-memory token in GlobalVariables, not the saved preference.
        if (TextUtils.isEmpty(GlobalVariables.INSTANCE.getToken())) {
            return; // 已处理过（同时返回的其他请求）
        }
        Context context = RunFastApplication.getAppInstance();
        logout(new Intent(context, LoginActivity.class).putExtra("flag", "reLogin"));
    }

    private static void logout(Intent intent) {
        Context context = RunFastApplication.getAppInstance();
        // The alias is read before GlobalVariables.logout runs, so the topics are unset for the
        // user being logged out.
        PushUtils.INSTANCE.unsetTopics(context, GlobalVariables.INSTANCE.getAlias());
        GlobalVariables.INSTANCE.logout();
        SharedPreferenceUtil.putString("token", "");
        SharedPreferenceUtil.putString("user", "");
        // NEW_TASK is needed because this starts from the application context; CLEAR_TASK also
        // removes the existing screens so the back button cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static String getDate() {
        // Builds a new formatter on each call because a shared SimpleDateFormat is not
        // thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static String getTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public static String getPhoneVersion() {
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public static String getAppFlag() {
        // The same oem string resource that getHeader sends as OEM.
        return RunFastApplication.getAppInstance().getString(R.string.oem);
    }

    public static String getAppInfo() {
        return RunFastApplication.getAppInstance().getString(R.string.app_name) + " " + getVerName();
    }

    public static String getVerName() {
        try {
            // Reads this app's own versionName; the checked NameNotFoundException must still be
            // caught and yields an empty string.
            return RunFastApplication.getAppInstance().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPackageName() {
        return RunFastApplication.getAppInstance().getPackageName();
    }

    public static boolean isServiceRunning(String className) {
        ActivityManager am = (ActivityManager) RunFastApplication.getAppInstance().getSystemService(Context.ACTIVITY_SERVICE);
        // Matches by fully qualified class name; on recent Android versions this call returns only
        // the app's own services.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 正在运行的应用（进程名）
     */
    public static List<String> getRunningApp() {
        ActivityManager am = (ActivityManager) RunFastApplication.getAppInstance().getSystemService(Context.ACTIVITY_SERVICE);
        List<String> apps = new ArrayList<>();
        // One name per running process, in the order the system returns them.
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            apps.add(info.processName);
        }
        return apps;
    }

    /**
     * 图片地址，相对路径补全为服务器地址
     */
    public static String getImageUrl(String url) {
        // Null, empty and absolute http or https URLs are returned as is; a relative path such as
        // img/a.png becomes BASE_URL/img/a.png.
        if (TextUtils.isEmpty(url) || url.startsWith("http")) {
            return url;
        }
        return UrlConstants.BASE_URL + "/" + url;
    }

    /**
     * 复制到剪贴板
     */
    public static void copy(String text) {
        // Copies through the Kotlin helper with the application context, then confirms with a
        // toast.
        CommonFuncKt.copyClipBoard(text, RunFastApplication.getAppInstance());
        toast("复制成功");
    }
}
