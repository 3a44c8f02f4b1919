/*
 * Hosts three leaderboard tabs in a ViewPager, each page a LevelLeaderboardFragment given its own
 * type argument of 1, 2 or 3. The pages are built from tab titles and argument bundles in the
 * order they are added, and the sliding tab strip is then linked to the pager. The data and setup
 * hooks are left empty.
 */
package com.evsatro.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.evsatro.base.BaseActivity;
import com.evsatro.fragment.LevelLeaderboardFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.qpg.distributor.R;

public class LevelLeaderboardActivity extends BaseActivity {

    private ImageButton btnBack;
    private TextView tvTitle;
    private SlidingTabLayout tabLayout;
    private ViewPager pager;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_level_leaderboard);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> finish());
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("排行榜");

        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        pager = (ViewPager) findViewById(R.id.pager);

        // Each page gets its own Bundle with a distinct type value, paired with the tabs in the
        // order they are added below: first tab 1, second 2, third 3.
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "3");

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("本期单量榜", LevelLeaderboardFragment.class, bundle1)
                .add("本期准时榜", LevelLeaderboardFragment.class, bundle2)
                .add("本期评分榜", LevelLeaderboardFragment.class, bundle3)
                .create());
        pager.setAdapter(adapter);
        // Called after setAdapter because setViewPager needs the pager to already have its adapter
        // to build the tabs.
        tabLayout.setViewPager(pager);
    }

    /**
     * Nothing to set up or load here; all work happens in initView.
     */
    @Override
    protected void initVariables() {

    }


    @Override
    protected void fetchData() {

    }


}
