/*
 * Shows past orders in two swipeable tabs, titled as completed and revoked, that share one
 * ViewPager. Both tabs are HistoryOrderFragment instances, told apart only by an int "type"
 * argument of 1 or 2. fetchData does nothing here, so any list loading happens inside the
 * fragments.
 */
package com.evsatro.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.evsatro.base.BaseActivity;
import com.evsatro.fragment.HistoryOrderFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.qpg.distributor.R;

public class HistoryOrderActivity extends BaseActivity {
    private ImageButton btnBack;
    private TextView tvTitle;
    private SlidingTabLayout tabLayout;
    private ViewPager pager;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_history_orders);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> finish());
        tvTitle = findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.tab_layout);
        pager = findViewById(R.id.pager);
        tvTitle.setText("历史订单");
    }

    @Override
    protected void initVariables() {
        // Each fragment gets its own Bundle, so the two tabs can build the same class with
        // different "type" arguments: 1 for the completed tab and 2 for the revoked tab.
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 1);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add("已完成", HistoryOrderFragment.class, bundle1)
                        .add("已撤销", HistoryOrderFragment.class, bundle2)
                        .create());
        // The adapter must be set on the pager before setViewPager, because the tab layout builds
        // its tabs from the pager's adapter and page titles.
        pager.setAdapter(adapter);
        tabLayout.setViewPager(pager);
        tabLayout.setTabPadding(0);
    }

    @Override
    protected void fetchData() {


    }
}
