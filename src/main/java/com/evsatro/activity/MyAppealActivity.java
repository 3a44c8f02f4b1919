/*
 * Lists the user's appeals in three swipeable tabs. Each tab is an AppealFragment that a "state"
 * argument tells which appeals to show, and a sliding tab strip is bound to the pager.
 */
package com.evsatro.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.evsatro.base.BaseActivity;
import com.evsatro.fragment.AppealFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.qpg.distributor.R;

public class MyAppealActivity extends BaseActivity {

    private TextView tvTitle;
    private ImageButton btnBack;
    private SlidingTabLayout tabLayout;
    private ViewPager pager;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_appeal);
        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.tab_layout);
        pager = findViewById(R.id.pager);
        btnBack.setOnClickListener(view -> finish());
        tvTitle.setText("我的申述");
        // The state numbers do not follow tab order: tab 0 待处理 (pending) gets state 2, tab 1 已通过
        // (approved) gets state 1, and tab 2 已拒绝 (rejected) gets state 3.
        FragmentPagerItemAdapter adapter;
        Bundle bundle = new Bundle();
        bundle.putInt("state", 2);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("state", 1);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("state", 3);
        adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("待处理", AppealFragment.class, bundle)
                .add("已通过", AppealFragment.class, bundle1)
                .add("已拒绝", AppealFragment.class, bundle2)
                .create());
        pager.setAdapter(adapter);
        tabLayout.setViewPager(pager);
        tabLayout.setTabPadding(0);
    }

    /**
     * The optional "select" extra is a tab index that defaults to 0 (pending), so select=2 opens
     * the rejected tab. It relies on tabLayout having been assigned and bound to the pager in
     * initView.
     */
    protected void initVariables() {
        int select = getIntent().getIntExtra("select", 0);
        tabLayout.setCurrentTab(select);
    }

    @Override
    protected void fetchData() {

    }


}
