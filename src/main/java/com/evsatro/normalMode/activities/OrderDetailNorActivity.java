/*
 * Shows one order's details as two swipeable tabs, order info and delivery route, backed by a
 * ViewPager with SmartTabLayout headers. The order id, trade number, status and out_times come
 * from the starting intent and are put into one Bundle that both page fragments receive. Back
 * closes the screen, and closing cancels network requests tagged with this class.
 */
package com.evsatro.normalMode.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evsatro.base.BaseActivity;
import com.evsatro.normalMode.fragments.DeliveryRouteNorFragment;
import com.evsatro.normalMode.fragments.OrderInfoNorFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

public class OrderDetailNorActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 订单id
     */
    private String order_id;
    /**
     * The empty default is overwritten in initVariables by getStringExtra, which gives null when
     * the extra is missing.
     */
    private String status = "";
    private String trade_no;

    private ImageButton btnBack;
    private TextView tvTitle;
    private SmartTabLayout tabLayout;
    private ViewPager pager;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_detail);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.tab_layout);
        pager = findViewById(R.id.pager);
    }

    @Override
    protected void initVariables() {
        order_id = getIntent().getStringExtra("order_id");
        trade_no = getIntent().getStringExtra("trade_no");
        status = getIntent().getStringExtra("status");
        // out_times falls back to 0 when the intent has no such extra.
        long out_times = getIntent().getLongExtra("out_times", 0);
        // One Bundle is shared by both pages, so both fragments read the same keys: order_id,
        // trade_no, status and out_times.
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order_id);
        bundle.putString("trade_no", trade_no);
        bundle.putString("status", status);
        bundle.putLong("out_times", out_times);
        // Each page is built from its fragment class with the bundle as its arguments, and the tab
        // titles come from string resources, in order: info first, route second.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(R.string.order_info, OrderInfoNorFragment.class, bundle)
                .add(R.string.delivery_route, DeliveryRouteNorFragment.class, bundle)
                .create());
        pager.setAdapter(adapter);
        // The tab strip builds its tabs from the pager's adapter, so it is bound only after
        // setAdapter.
        tabLayout.setViewPager(pager);
    }

    /**
     * Nothing is loaded here; page content comes from the two fragments.
     */
    @Override
    protected void fetchData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending OkHttp requests tagged with this activity class so their callbacks do
        // not run after the screen is gone.
        OkHttpUtils.getInstance().cancelTag(OrderDetailNorActivity.class);
    }
}
