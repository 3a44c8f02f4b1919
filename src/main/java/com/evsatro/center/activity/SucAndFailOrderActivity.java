/*
 * Shows the outcome of a batch scan as two swipeable tabs, failed orders first and successful
 * orders second. initVariables takes both ScanResultOrder lists from the intent extras and wraps
 * each in its own Bundle under the shared key "orders". It hands them to two instances of the same
 * ScanOrderFragment, so each fragment tells the lists apart only by which one it receives.
 */
package com.evsatro.center.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.evsatro.base.BaseActivity;
import com.evsatro.center.fragment.ScanOrderFragment;
import com.evsatro.center.model.ScanResultOrder;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.qpg.distributor.R;

import java.util.ArrayList;

/**
 * 扫码收单结果列表
 *
 */
public class SucAndFailOrderActivity extends BaseActivity {
    private ImageButton btnBack;
    private TextView tvTitle;
    private SlidingTabLayout tabLayout;
    private ViewPager pager;

    /**
     * These empty lists are replaced in initVariables. Intent.getParcelableArrayListExtra returns
     * null for a missing extra, so callers must pass both keys for the tabs to receive lists.
     */
    private ArrayList<ScanResultOrder> sucOrders = new ArrayList<>();
    private ArrayList<ScanResultOrder> failOrders = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_center_suc_and_fail_activity);
        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.tab_layout);
        pager = findViewById(R.id.pager);

        tvTitle.setText("收单详情");
        btnBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initVariables() {
        sucOrders = getIntent().getParcelableArrayListExtra("sucOrders");
        failOrders = getIntent().getParcelableArrayListExtra("failOrders");

        Bundle fail = new Bundle();
        fail.putParcelableArrayList("orders", failOrders);
        Bundle suc = new Bundle();
        suc.putParcelableArrayList("orders", sucOrders);

        // The order of add calls sets the page order: index 0 is the failed list and index 1 the
        // successful one.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("失败订单", ScanOrderFragment.class, fail)
                .add("成功订单", ScanOrderFragment.class, suc).create());
        pager.setAdapter(adapter);
        tabLayout.setViewPager(pager);
        tabLayout.setTabPadding(0);
    }

    @Override
    protected void fetchData() {

    }
}
