/*
 * Guides the user to system and manufacturer settings pages that let the app keep running in the
 * background. While the view is set up, checkRom reveals at most one manufacturer panel based on
 * Build.MANUFACTURER. The public methods that take a View have the signature of click handlers
 * bound from the layout. Each one launches a settings activity. Most use an explicit package and
 * class through showActivity, and they catch the exception thrown when that component is not
 * present. Two of them try a second component if the first launch fails.
 */
package com.evsatro.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsatro.base.BaseActivity;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;

public class KeepAliveSettingActivity extends BaseActivity {

    private ImageButton btnBack;
    private TextView tvTitle;
    /**
     * Holds Build.MANUFACTURER once checkRom runs, and is compared against the known manufacturer
     * names.
     */
    private String phoneManu = "";
    private LinearLayout llXiaomi;
    private LinearLayout llVivo;
    private LinearLayout llHuawei;
    private LinearLayout llOppo;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_keep_alive_setting);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> finish());
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("后台权限设置");
        llXiaomi = (LinearLayout) findViewById(R.id.ll_xiaomi);
        llVivo = (LinearLayout) findViewById(R.id.ll_vivo);
        llHuawei = (LinearLayout) findViewById(R.id.ll_huawei);
        llOppo = (LinearLayout) findViewById(R.id.ll_oppo);
        // This must come after the four panels are found, because checkRom changes their
        // visibility.
        checkRom();
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void fetchData() {

    }

    /**
     * The manufacturer is compared case-insensitively against fixed names, and the first branch
     * accepts two names for one panel. If the manufacturer matches no name, every panel keeps the
     * visibility set in the layout.
     */
    private void checkRom() {
        phoneManu = Build.MANUFACTURER;
        if (phoneManu.equalsIgnoreCase("HUAWEI") || phoneManu.equalsIgnoreCase("HONOR")) {
            llHuawei.setVisibility(View.VISIBLE);
        } else if (phoneManu.equalsIgnoreCase("OPPO")) {
            llOppo.setVisibility(View.VISIBLE);
        } else if (phoneManu.equalsIgnoreCase("VIVO")) {
            llVivo.setVisibility(View.VISIBLE);
        } else if (phoneManu.equalsIgnoreCase("Xiaomi")) {
            llXiaomi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 打开手机 APP 设置的详情页面 <br/>
     */
    public void goToAppDetailsSettings(View view) {
        // Any failure to launch, such as a device with no matching details activity, is swallowed
        // with no message to the user.
        try {
            Intent result = new Intent();
            result.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            result.addCategory("android.intent.category.DEFAULT");
            result.setData(Uri.parse("package:" + getPackageName()));
            // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the system details page out of the back
            // stack and the recents list after the user leaves it.
            result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            result.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            result.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(result);
        } catch (Exception e) {
        }
    }

    //    判断是否忽略电池优化
    public void batteryIgnore(View view) {
        // isIgnoringBatteryOptimizations and the exemption request exist only from API 23 (M), so
        // older devices just get a toast saying no action is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String packageName = getPackageName();
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // The request dialog opens only while the app is still under battery optimization. If
            // it is already exempt, a toast says it is already enabled.
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                CommonUtils.toast("已开启");
            }
        }else {
            CommonUtils.toast("无需开启");
        }
    }

    /**
     * 小米关联启动的应用的后台开关 <br/>
     */
    public void miuiHiddenAppsConfig(View view) {
        try {
            Intent res = new Intent();
            res.setComponent(new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"));
            // The target screen receives the app's package name and its display label from
            // R.string.app_name, which identify the app inside the target screen.
            res.putExtra("package_name", getPackageName());
            res.putExtra("package_label", getString(R.string.app_name));
            res.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(res);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 小米自启动管理 <br/>
     */
    public void miuiAutoStartManagement(View view) {
        try {
            showActivity("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 小米最近任务加锁选项 <br/>
     */
    public void miuiLockAppManage(View view) {
        try {
            showActivity("com.miui.securitycenter", "com.miui.securityscan.ui.settings.SettingsActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * vivo 允许后台高耗电的开关 <br/>
     */
    public void vivoBgStartUpManager(View view) {
        try {
            // If the first component cannot be started, the catch block tries a second permission
            // manager activity, and a failure there is also just logged.
            showActivity("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                showActivity("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * vivo 允许后台启动的开关 <br/>
     */
    public void vivoStartupManager(View view) {
        try {
            showActivity("com.vivo.appfilter", "com.vivo.appfilter.activity.StartupManagerActivityRom30");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * vivo 通知使用权限的开关 <br/>
     */
    public void vivoStatusbarSetting(View view) {
        try {
            showActivity("com.android.systemui", "com.vivo.systemui.statusbar.notification.settings.StatusbarSettingActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * vivo 后台耗电管理的开关 <br/>
     */
    public void vivoPowerSavingManager(View view) {
        try {
            showActivity("com.iqoo.powersaving", "com.iqoo.powersaving.PowerSavingManagerActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 华为锁屏加锁（允许自启动）的开关 <br/>
     */
    public void huaweiStartupNormalAppList(View view) {
        try {
            // Two components are tried in order: the startup manager list first, then the boot
            // start activity if the first launch throws.
            showActivity("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                showActivity("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.bootstart.BootStartActivity");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * 华为待机耗电管理的开关 <br/>
     */
    public void huaweiHighPowerApplications(View view) {
        try {
            showActivity("com.android.settings", "com.android.settings.Settings$HighPowerApplicationsActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 华为待机耗电锁屏加锁（勿扰）的开关 <br/>
     */
    public void huaweiPowerSetting(View view) {
        try {
            showActivity("com.huawei.systemmanager", "com.huawei.systemmanager.power.ui.PowerSettingActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * OPPO 自启动管理 <br/>
     */
    public void oppoStartupAppList(View view) {
        try {
            showActivity("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开指定应用的启动页面 <br/>
     */
    private void showActivity(String packageName) {
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        startActivity(intent);
    }

    /**
     * An explicit ComponentName makes startActivity throw when the package or class is not on the
     * device, which is why each caller wraps the call in try/catch. FLAG_ACTIVITY_NEW_TASK opens
     * the target in its own task.
     */
    private void showActivity(String packageName, String activityDir) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, activityDir));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
