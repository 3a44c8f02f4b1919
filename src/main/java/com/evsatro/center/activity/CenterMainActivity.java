/*
 * Runs the center's main screen, which shows order pages in a ViewPager under a sliding tab strip.
 * fetchData sends two independent requests: one for the user profile and one for the tag list. A
 * successful profile response saves the user, sets push tags and decides whether the pager gets
 * two pages or five, and which of two tab strips shows them. EventBus stays registered from
 * initView to onDestroy; "selectOrderNum" events update a count that, with the current page,
 * decides whether the send-message button shows. Clicking that button posts the count back out as
 * "batchNotifyCustomer".
 */
package com.evsatro.center.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.evsatro.activity.MineCenterActivity;
import com.evsatro.base.BaseActivity;
import com.evsatro.center.fragment.MerchantFragment;
import com.evsatro.center.fragment.OrdersFragment;
import com.evsatro.center.fragment.StationFragment;
import com.evsatro.center.model.Tag;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.model.User;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.PushHelper;
import com.evsatro.util.SharedPreferenceUtil;
import com.evsatro.util.ToastUtils;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.qpg.distributor.R;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Objects;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CenterMainActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton btnCenter;
    private EditText etSearch;
    private ImageView ivDelete;
    private SlidingTabLayout tabLayout1, tabLayout2;
    private ViewPager pager;

    private Button btnSendMessage;
    private ImageButton btnScan;

    /**
     * True only while the pager shows the page built with type 1. Together with selectOrderNum > 0
     * it decides the send button's visibility in setSendButtonState.
     */
    private boolean pagerSelectReceiveOrder = false;
    /**
     * The latest count from a "selectOrderNum" event. It starts at 0, so the send button stays
     * hidden until such an event arrives.
     */
    private int selectOrderNum = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_center_main);

        // Paired with unregister in onDestroy. Without it, selectOrderNum never receives events
        // and the send button never appears.
        EventBus.getDefault().register(this);

        btnCenter = (ImageButton) findViewById(R.id.btn_center);
        etSearch = (EditText) findViewById(R.id.et_search);
        ivDelete = (ImageView) findViewById(R.id.iv_delete);
        btnSendMessage = (Button) findViewById(R.id.btn_send_message);
        tabLayout1 = (SlidingTabLayout) findViewById(R.id.tab_layout_1);
        tabLayout2 = (SlidingTabLayout) findViewById(R.id.tab_layout_2);
        pager = (ViewPager) findViewById(R.id.pager);
        btnScan = findViewById(R.id.btn_scan);

        btnCenter.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        btnSendMessage.setOnClickListener(this);
        btnScan.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void fetchData() {
        // The two requests run concurrently, and neither response depends on the other.
        getInfo();
        getAllTag();
    }

    private void getInfo() {
        // On code 200, parses "data" into a User, keeps it in GlobalVariables and
        // SharedPreferences, sets push tags and builds the pager. A network error only shows a
        // toast, and the pager then stays without an adapter.
        OkHttpUtils.get().url(UrlConstants.GET_INFO)
                .headers(CommonUtils.getHeader())
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.INSTANCE.toast("网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(JSONObject object, int id) {
                        if (object == null) {
                            return;
                        }
                        // Any code other than 200, or a null body, is ignored silently, leaving
                        // the pager unset.
                        if (Objects.equals(object.getIntValue("code"), 200)) {
                            GlobalVariables.INSTANCE.setUser(JSON.parseObject(object.getString("data"), User.class));
                            GlobalVariables.INSTANCE.setUserTel(GlobalVariables.INSTANCE.getUser().getTel());
                            // The raw "data" JSON string is stored as received, not re-serialised
                            // from the parsed User.
                            SharedPreferenceUtil.putString("user", object.getString("data"));
                            SharedPreferenceUtil.putString("state", GlobalVariables.INSTANCE.getUser().getState());
                            PushHelper.INSTANCE.setTags();
                            // Is_transfer equal to 1 selects the two-page layout; any other value
                            // selects the five-page layout.
                            setViewPager(Objects.equals(GlobalVariables.INSTANCE.getUser().getIs_transfer(), 1));
                        }
                    }
                });
    }

    private void getAllTag() {
        // Errors are ignored here, so a failed request leaves whatever tags GlobalVariables
        // already holds.
        OkHttpUtils.get().url(UrlConstants.GET_ALL_TAG)
                .headers(CommonUtils.getHeader())
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(JSONObject object, int id) {
                        if (object == null) {
                            return;
                        }
                        if (Objects.equals(object.getIntValue("code"), 200)) {
                            GlobalVariables.INSTANCE.setTags(JSON.parseArray(object.getString("data"), Tag.class));
                        }
                    }
                });
    }

    /**
     * Every page gets a Bundle whose "type" picks what the fragment shows. In transfer mode the
     * pages are [type 1, station type 0]. Otherwise they are [merchant type 4, type 1, station
     * type 0, type 2, type 3], so the type-1 page sits at index 1.
     */
    private void setViewPager(boolean isTransfer) {
        Bundle bundle0 = new Bundle();
        bundle0.putInt("type", 4);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 1);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 0);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 2);
        Bundle bundle4 = new Bundle();
        bundle4.putInt("type", 3);

        FragmentPagerItemAdapter adapter;
        if (isTransfer) {
            adapter = new FragmentPagerItemAdapter(
                    getSupportFragmentManager(), FragmentPagerItems.with(this)
                    .add("收单订单", OrdersFragment.class, bundle1)
                    .add("站点订单", StationFragment.class, bundle2)
                    .create());
        } else {
            adapter = new FragmentPagerItemAdapter(
                    getSupportFragmentManager(), FragmentPagerItems.with(this)
                    .add("待收订单", MerchantFragment.class, bundle0)
                    .add("收单订单", OrdersFragment.class, bundle1)
                    .add("站点订单", StationFragment.class, bundle2)
                    .add("已完成", OrdersFragment.class, bundle3)
                    .add("历史订单", OrdersFragment.class, bundle4)
                    .create());
        }
        pager.setAdapter(adapter);
        // Matches the page shown first: index 0 is the type-1 page in transfer mode (true) but the
        // merchant page otherwise (false).
        pagerSelectReceiveOrder = isTransfer;

        // Only one of the two tab strips is made visible and bound to the pager; the other keeps
        // the visibility its layout gives it.
        if (isTransfer) {
            tabLayout2.setVisibility(View.VISIBLE);
            tabLayout2.setViewPager(pager);
            tabLayout2.setTabPadding(0);
        } else {
            tabLayout1.setVisibility(View.VISIBLE);
            tabLayout1.setViewPager(pager);
            tabLayout1.setTabPadding(0);
        }

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Maps the selected index back to the type-1 page. For example, selecting index 1
                // in five-page mode sets true, and index 0 there sets false.
                if (isTransfer) {
                    pagerSelectReceiveOrder = i == 0;
                } else {
                    pagerSelectReceiveOrder = i == 1;
                }
                setSendButtonState();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * For example, with 3 orders selected on the type-1 page the button shows. Switching to
     * another page hides it, but the count stays 3, so coming back shows it again.
     */
    private void setSendButtonState() {
        if (pagerSelectReceiveOrder && selectOrderNum > 0) {
            btnSendMessage.setVisibility(View.VISIBLE);
        } else {
            btnSendMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_center:
                intent = new Intent(this, MineCenterActivity.class);
                intent.putExtra("mode", 5);
                startActivity(intent);
                break;
            case R.id.iv_delete:
                etSearch.setText("");
                break;
            case R.id.btn_send_message:
                // Only the current count is posted; whatever subscribes to "batchNotifyCustomer"
                // does the notifying.
                EventBus.getDefault().post(new MessageEvent("batchNotifyCustomer", selectOrderNum));
                break;
            case R.id.btn_scan:
                // The scanner opens only once camera permission is granted; no denial handler is
                // set, so a refusal does nothing.
                AndPermission.with(this)
                        .runtime()
                        .permission(Manifest.permission.CAMERA)
                        .onGranted(permissions -> startActivity(new Intent(this, MultiScanActivity.class)))
                        .start();
                break;
        }
    }

    /**
     * Every posted MessageEvent reaches this subscriber, so it filters on the action string.
     * Delivery on the main thread lets it touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectOrderNum(MessageEvent event) {
        if (Objects.equals(event.action, "selectOrderNum")) {
            selectOrderNum = event.i;
            setSendButtonState();
        }
    }

    /**
     * Time of the last back press that showed the exit hint. Because it starts at 0, the first
     * press always shows the hint.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // For example, presses at t and t+1500 ms: the first shows the hint and consumes the
            // key, and the second, within 2000 ms, calls finish() and falls through to super. A
            // press after more than 2000 ms restarts the cycle.
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.INSTANCE.toast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that EventBus stops delivering selectOrderNum events to this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
