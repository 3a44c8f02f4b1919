/*
 * Hosts the campus-mode main screen, which switches between a merchant fragment and a station
 * fragment in one container using two top tabs. On setup it reads the global user to schedule
 * starting or stopping the location service. It also registers a battery-change receiver and adds
 * the merchant fragment as the first visible page. Later switches hide the current fragment and
 * show the chosen one, adding it on first use. New intents can choose the top page and the
 * merchant tab. A refreshed courier profile replaces the global user, is persisted, and has its
 * location setting applied again.
 */
package com.evsatro.campus.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.activity.MineCenterActivity;
import com.evsatro.base.BaseActivity;
import com.evsatro.campus.fragments.MerchantFragment;
import com.evsatro.campus.fragments.StationFragment;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.User;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.evsatro.receivers.BatteryReceiver;
import com.evsatro.services.LocationService;
import com.evsatro.util.AliLogSaveUtil;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.PushHelper;
import com.evsatro.util.SharedPreferenceUtil;
import com.evsatro.util.ToastUtils;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

public class CampusMainActivity extends BaseActivity implements View.OnClickListener {

    private StationFragment stationFragment;
    private MerchantFragment merchantFragment;
    /**
     * Request codes passed to doHttp and checked in onHttpRequest to tell responses apart.
     */
    private final int GET_SELF_COURIER = 1, UPDATE_COURIER_TRUE = 2, UPDATE_COURIER_FALSE = 3;
    private User user;

    private TextView tvTop1, tvTop2;
    private ImageButton btnCenter,btnCollect;
    private FrameLayout flContent;

    /**
     * Index into fragments of the page now shown; it starts at 0 to match the merchant fragment
     * added in initVariables.
     */
    private int lastShowFragment = 0;
    /**
     * Order fixes the tab indices: 0 is the merchant fragment and 1 is the station fragment.
     */
    private Fragment[] fragments;
    private BatteryReceiver mBatteryReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //重建时不恢复系统保存的Fragment，由initVariables重新添加
        super.onCreate(null);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_campus_main);
        tvTop1 = (TextView) findViewById(R.id.tv_top1);
        tvTop1.setOnClickListener(this);
        tvTop2 = (TextView) findViewById(R.id.tv_top2);
        tvTop2.setOnClickListener(this);

        btnCenter = (ImageButton) findViewById(R.id.btn_center);
        btnCenter.setOnClickListener(this);
        flContent = (FrameLayout) findViewById(R.id.fl_content);

        btnCollect = (ImageButton) findViewById(R.id.btn_collect);
        btnCollect.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        loadUserInfo();
        registerBatteryReceiver();
        initFragments();
        lastShowFragment = 0;
        // Only the first page is added here; the station fragment is added lazily the first time
        // switchFragment selects it.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragments[0]).show(fragments[0]).commit();
    }

    private void loadUserInfo() {
        // A courier_position_upload value of "0" starts location updates and "-1" stops them, both
        // after a 5000 ms delay; any other value leaves the service untouched. Each call posts a
        // new delayed task, so calling this again after a profile refresh reapplies the setting.
        user = GlobalVariables.INSTANCE.getUser();
        //5秒后根据设置开启或关闭定位
        if (GlobalVariables.INSTANCE.getUser().getCourier_position_upload().equals("0")) {
            new Handler().postDelayed(() -> startLocationService(), 5000);
        } else if (GlobalVariables.INSTANCE.getUser().getCourier_position_upload().equals("-1")) {
            new Handler().postDelayed(() -> stopLocationService(), 5000);
        }
        //PUSH设置tag
        PushHelper.INSTANCE.setTags();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Both extras default to 0, so an intent without them shows the merchant page. The
        // merchant tab is still switched even when the station page is shown.
        switchFragment(intent.getIntExtra("top", 0));
        changeMerchantFragmentTab(intent.getIntExtra("tab", 0));
    }

    private void changeMerchantFragmentTab(int intExtra) {
        merchantFragment.switchTab(intExtra);
    }

    private void initFragments() {
        merchantFragment = MerchantFragment.newInstance("");
        stationFragment = StationFragment.newInstance("");
        fragments = new Fragment[]{merchantFragment, stationFragment};
    }

    /**
     * The index must be 0 or 1, because it indexes fragments directly. For example, going from 0
     * to 1 recolours the tabs, hides the merchant page, adds the station page if it is not yet
     * added, shows it, and sets lastShowFragment to 1.
     */
    private void switchFragment(int fragmentIndext) {
        // Returning early on the current index avoids an empty transaction that would hide and
        // then re-show the same fragment.
        if (lastShowFragment == fragmentIndext) return;
        //顶部标题
        if (fragmentIndext == 0) {
            tvTop1.setTextColor(getResources().getColor(R.color.transit_blue));
            tvTop1.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_left_5dp_solid_white));
            tvTop2.setTextColor(getResources().getColor(R.color.text_disabled));
            tvTop2.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_right_5dp_stroke_grey));
            btnCollect.setVisibility(View.VISIBLE);
        }
        if (fragmentIndext == 1) {
            tvTop2.setTextColor(getResources().getColor(R.color.transit_blue));
            tvTop2.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_right_5dp_solid_white));
            tvTop1.setTextColor(getResources().getColor(R.color.text_disabled));
            tvTop1.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_left_5dp_stroke_grey));
            btnCollect.setVisibility(View.GONE);
        }
        //内容主体
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[lastShowFragment]);
        if (!fragments[fragmentIndext].isAdded()) {
            transaction.add(R.id.fl_content, fragments[fragmentIndext]);
        }
        transaction.show(fragments[fragmentIndext]).commit();
        lastShowFragment = fragmentIndext;

    }


    @Override
    protected void fetchData() {

    }


    @Override
    protected void onHttpRequest(int requestType, JSONObject data) {
        // A null body is treated as a network failure, and any code other than 200 shows the
        // server message. Both cases stop before the request type is checked.
        if (data == null) {
            CommonUtils.toast("网络异常");
            return;
        }
        if (data.getIntValue("code") != 200) {
            CommonUtils.toast(data.getString("message"));
            return;
        }
        if (requestType == GET_SELF_COURIER) {
            // The raw JSON string is saved under "user" alongside the parsed object, so the stored
            // copy matches the global user exactly.
            GlobalVariables.INSTANCE.setUser(JSON.parseObject(data.getString("data"), User.class));
            SharedPreferenceUtil.putString("user", data.getString("data"));
            loadUserInfo();
        }

    }

    /**
     * 修改配送状态
     */
    private void updateCourier(boolean isON) {
        HashMap<String, String> params = new HashMap<>();
        if (isON) {
            params.put("state", "0");
            doHttp(UPDATE_COURIER_TRUE, HttpMethod.POST, UrlConstants.UPDATE_COURIER, params, NormalModeActivity.class);
        } else {
            params.put("state", "-1");
            doHttp(UPDATE_COURIER_FALSE, HttpMethod.POST, UrlConstants.UPDATE_COURIER, params, NormalModeActivity.class);

        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_top1:
                // The two top tabs map to fragment indices 0 and 1. The collect button is only
                // visible while index 0 is shown.
                switchFragment(0);
                break;
            case R.id.tv_top2:
                switchFragment(1);
                break;
            case R.id.btn_center:
                intent = new Intent(this, MineCenterActivity.class);
                // mode 1 is passed on to the personal center screen as an extra.
                intent.putExtra("mode", 1);
                startActivity(intent);
                break;
            case R.id.btn_collect:
                intent = new Intent(this, CollectMerchantActivity.class);
                startActivity(intent);
        }
    }


    /**
     * 开启位置更新
     */
    private void startLocationService() {
        getApplicationContext().startService(new Intent(this, LocationService.class));
    }

    /**
     * 关闭位置更新
     */
    private void stopLocationService() {
        getApplicationContext().stopService(new Intent(this, LocationService.class));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AliLogSaveUtil.saveLog("CampusMainActivity onDestroy");
        // Teardown undoes setup: it stops location updates, removes the battery receiver, and
        // drops pending HTTP calls tagged with this class.
        stopLocationService();
        unregisterBatteryReceiver();
        OkHttpUtils.getInstance().cancelTag(CampusMainActivity.class);
    }


    //双击退出
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Two back presses within 2000 ms exit. For example, the first press at 10000 ms with
            // exitTime 0 gives a gap above 2000, so a hint is shown, exitTime becomes 10000, and
            // the key is consumed. A second press at 11500 ms gives a gap of 1500, so the activity
            // finishes.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.INSTANCE.toast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 注册广播
     */
    private void registerBatteryReceiver() {
        mBatteryReceiver = new BatteryReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Battery-changed is a sticky broadcast, so the receiver also gets the current battery
        // state as soon as it is registered.
        registerReceiver(mBatteryReceiver, filter);

    }

    /**
     * 注销广播
     */
    private void unregisterBatteryReceiver() {
        // The null check skips unregistering when registration never happened, which would
        // otherwise throw.
        if (mBatteryReceiver != null) {
            unregisterReceiver(mBatteryReceiver);
        }
    }
}
