/*
 * Shows one order in two swipeable tabs, order info and delivery route. Both tab fragments get the
 * order_id from the launching intent through the same arguments bundle. Unlike the other screens
 * here, it extends AppCompatActivity directly and builds its views in onCreate. When destroyed, it
 * cancels OkHttp requests tagged with this class.
 */
package com.evsatro.campus.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.evsatro.campus.fragments.DeliveryRouteFragment;
import com.evsatro.campus.fragments.OrderInfoFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * @Description: 配送员端订单详情
 */
public class OrderDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageButton btnBack;
    private TextView tvTitle;
    private SmartTabLayout tabLayout;
    private ViewPager pager;

    private String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // The id must be read before initView, because the fragment arguments are built from it.
        order_id = getIntent().getStringExtra("order_id");
        initView();
    }

    private void initView() {
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.tab_layout);
        pager = findViewById(R.id.pager);

        // One bundle is shared by both pages, so each fragment gets the same order_id argument.
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order_id);
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(R.string.order_info, OrderInfoFragment.class, bundle)
                .add(R.string.delivery_route, DeliveryRouteFragment.class, bundle)
                .create());
        pager.setAdapter(adapter);
        tabLayout.setViewPager(pager);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {//返回
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests that carry the OrderDetailActivity.class tag once the
        // screen is gone.
        OkHttpUtils.getInstance().cancelTag(OrderDetailActivity.class);
    }
}
