/*
 * Order detail screen that reads "order_id" from the launching intent and shows it in a two-tab
 * pager: order info and delivery route. Both fragments receive the same Bundle holding that id.
 * The back button finishes the activity, and onDestroy cancels HTTP requests tagged with this
 * class.
 */
package com.evsatro.transit.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.evsatro.transit.fragments.DeliveryRouteFragment;
import com.evsatro.transit.fragments.OrderInfoTransFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

public class OrderDetailActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Only REQUEST_ERR has an initializer (-1); REQUEST_OK keeps the int default of 0.
     */
    public static int REQUEST_OK, REQUEST_ERR = -1;

    private ImageButton btnBack;
    private TextView tvTitle;
    private SmartTabLayout tabLayout;
    private ViewPager pager;
    private String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // The id may be null if the intent lacks the extra; it is passed on to the fragments
        // unchanged.
        order_id = getIntent().getStringExtra("order_id");
        initView();
    }

    private void initView() {
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tabLayout = (SmartTabLayout) findViewById(R.id.tab_layout);
        pager = (ViewPager) findViewById(R.id.pager);

        Bundle bundle = new Bundle();
        bundle.putString("order_id", order_id);
        // Tab titles come from the string resources, and tab order matches add order: order info
        // first, then delivery route.
        FragmentPagerItemAdapter orderDetailAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add(R.string.order_info, OrderInfoTransFragment.class, bundle)
                        .add(R.string.delivery_route, DeliveryRouteFragment.class, bundle)
                        .create());
        pager.setAdapter(orderDetailAdapter);
        // Links the tab strip to the pager, so it must come after setAdapter.
        tabLayout.setViewPager(pager);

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
        OkHttpUtils.getInstance().cancelTag(OrderDetailActivity.class);
    }
}
