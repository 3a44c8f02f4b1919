/*
 * Shows a bottom sheet of map apps and hands navigation to one destination off to the chosen app
 * through its URI scheme. initVariables reads the coordinates and a destination name from the
 * Intent, and goes straight to AMap unless isShowMenu is true. Each start method builds a route
 * URI when both coordinates were passed, and a keyword search URI otherwise. startMap opens the
 * URI, shows a toast if no app can handle it, and finishes in either case.
 */
package com.evsatro.normalMode.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;

import com.evsatro.base.BaseActivity;
import com.evsatro.util.CommonUtils;
import com.example.runfastpeisong.databinding.LayoutMapSelectBinding;
import com.qpg.distributor.R;

/**
 * 导航：选择地图应用（高德/百度/腾讯）骑行导航到目的地
 */
public class DaoHangActivity extends BaseActivity {

    private LayoutMapSelectBinding binding;
    private double lo;          // 经度
    private double ln;          // 纬度
    private boolean hasLocation;
    private String address;

    @Override
    protected void initView() {
        binding = LayoutMapSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.tvAmap.setOnClickListener(v -> startAMap());
        binding.tvBmap.setOnClickListener(v -> startBaiduMap());
        binding.tvTmap.setOnClickListener(v -> startTencentMap());
        binding.tvCancel.setOnClickListener(v -> finish());
    }

    @Override
    protected void initVariables() {
        // Presence is checked separately because getDoubleExtra returns the default 0 for a
        // missing extra, which could not be told apart from a real 0.
        hasLocation = getIntent().hasExtra("lo") && getIntent().hasExtra("ln");
        lo = getIntent().getDoubleExtra("lo", 0);
        ln = getIntent().getDoubleExtra("ln", 0);
        address = getIntent().getStringExtra("address");
        if (address == null || address.isEmpty()) {
            // With no address, the destination name falls back on isgetorder: 1 or absent gives
            // 商家, and any other value gives 顾客.
            address = getIntent().getIntExtra("isgetorder", 1) == 1 ? "商家" : "顾客";
        }
        // 不可选择多种导航类型时直接使用高德地图
        if (!getIntent().getBooleanExtra("isShowMenu", false)) {
            // startAMap ends in finish(), so in this case the activity closes right after handing
            // off to the map app.
            startAMap();
        }
    }

    @Override
    protected void fetchData() {

    }

    private void startAMap() {
        String appName = getString(R.string.app_name);
        if (hasLocation) {
            // dlat takes ln and dlon takes lo; for example ln=31.2 and lo=121.5 give
            // dlat=31.2&dlon=121.5.
            startMap("amapuri://route/plan/?sourceApplication=" + appName + "&dlat=" + ln + "&dlon=" + lo
                    + "&dname=" + address + "&dev=0&t=3", "高德地图");
        } else {
            startMap("androidamap://poi?sourceApplication=" + appName + "&keywords=" + address + "&dev=0", "高德地图");
        }
    }

    private void startBaiduMap() {
        if (hasLocation) {
            // Baidu takes latlng as latitude,longitude, and coord_type declares the coordinates as
            // gcj02.
            startMap("baidumap://map/direction?destination=latlng:" + ln + "," + lo + "|name:" + address
                    + "&coord_type=gcj02&mode=riding&src=" + getPackageName(), "百度地图");
        } else {
            startMap("baidumap://map/direction?destination=" + address + "&mode=riding&src=" + getPackageName(), "百度地图");
        }
    }

    private void startTencentMap() {
        if (hasLocation) {
            // Tencent's tocoord is also latitude,longitude, so ln comes first.
            startMap("qqmap://map/routeplan?type=bike&to=" + address + "&tocoord=" + ln + "," + lo
                    + "&referer=" + getPackageName(), "腾讯地图");
        } else {
            startMap("qqmap://map/search?keyword=" + address + "&referer=" + getPackageName(), "腾讯地图");
        }
    }

    private void startMap(String uri, String mapName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            CommonUtils.toast("您还未安装" + mapName);
        }
        // finish runs whether or not a map app opened, so a missing app also closes this chooser
        // after the toast.
        finish();
    }
}
