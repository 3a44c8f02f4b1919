/*
 * Shows one station's orders in three tabs: waiting for pickup, picked up, and customer
 * self-pickup. Each tab fragment gets the station_id as an argument. The batch button and the
 * fragments talk only through EventBus MessageEvent strings. "StationActivity" plus the current
 * tab index plus ".editOrders" starts batch mode, and "StationActivity.cancelEdit" ends it. The
 * button's own text holds the mode, and switching pages always leaves batch mode.
 */
package com.evsatro.campus.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.evsatro.base.BaseActivity;
import com.evsatro.campus.fragments.CustomerTakeFragment;
import com.evsatro.campus.fragments.TakedFragment;
import com.evsatro.campus.fragments.WaitTakeFragment;
import com.evsatro.campus.model.Station;
import com.evsatro.model.MessageEvent;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.qpg.distributor.R;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 站点
 */
public class StationActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton btnBack;
    private TextView tvTitle;
    private Button btnEdit;
    private SlidingTabLayout tabLayout;
    private ViewPager pager;

    private Station station;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_station);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        btnEdit = findViewById(R.id.btn_edit);
        btnEdit.setOnClickListener(this);
        tabLayout = findViewById(R.id.tab_layout);
        pager = findViewById(R.id.pager);
    }

    @Override
    protected void initVariables() {
        // The station comes as a Serializable extra and supplies both the fragment argument and
        // the title.
        station = (Station) getIntent().getSerializableExtra("station");
        Bundle bundle = new Bundle();
        bundle.putString("station_id", station.getStation_id());
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("待取单", WaitTakeFragment.class, bundle)
                .add("已取单", TakedFragment.class, bundle)
                .add("顾客自取", CustomerTakeFragment.class, bundle)
                .create());
        pager.setAdapter(adapter);
        tabLayout.setViewPager(pager);
        tvTitle.setText(station.getStation_name());

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 is the customer self-pickup tab, which has no batch button.
                if (position == 2) {
                    btnEdit.setVisibility(View.GONE);
                } else {
                    btnEdit.setVisibility(View.VISIBLE);
                }
                // Each page change posts cancelEdit and resets the label, so no tab is left in
                // batch mode while the button reads "批量".
                EventBus.getDefault().post(new MessageEvent("StationActivity.cancelEdit"));
                btnEdit.setText("批量");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {//返回
            finish();
        } else if (id == R.id.btn_edit) {//批量
            // The label is the only mode state. For example, on tab 1 the first tap posts
            // "StationActivity1.editOrders" and changes the text to "退出"; the next tap posts
            // cancelEdit and changes it back.
            if (btnEdit.getText().toString().equals("批量")) {
                EventBus.getDefault().post(new MessageEvent("StationActivity" + tabLayout.getCurrentTab()+".editOrders"));
                btnEdit.setText("退出");
            } else if (btnEdit.getText().toString().equals("退出")) {
                EventBus.getDefault().post(new MessageEvent("StationActivity.cancelEdit"));
                btnEdit.setText("批量");
            }
        }
    }
}
