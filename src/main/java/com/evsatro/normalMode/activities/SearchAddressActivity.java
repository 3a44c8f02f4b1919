/*
 * Lets the user type a keyword, requests AMap input tips limited to the city passed in the Intent,
 * and lists them. Tapping a row posts an EventBus MessageEvent tagged with the caller's from value
 * plus ".setAddress", then closes the screen. Every text change starts a new asynchronous request,
 * whose listener refills two index-aligned lists. initVariables uses the views assigned in
 * initView, so it must run after it.
 */
package com.evsatro.normalMode.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.evsatro.base.BaseActivity;
import com.evsatro.model.MessageEvent;
import com.qpg.distributor.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索地址，选中后以"来源页.setAddress"事件交回（地址名称，经度,纬度）
 */
public class SearchAddressActivity extends BaseActivity {

    private ImageButton btnBack;
    protected TextView tvTitle;
    private EditText etKeyword;
    private ListView listView;

    /**
     * initVariables replaces these defaults with Intent extras, which are null if the extra is
     * absent; a null from then builds the tag "null.setAddress".
     */
    protected String city = "";
    private String from = "";
    /**
     * tips and items always have the same length and order: row i shows items.get(i), and a tap on
     * row i looks up tips.get(i).
     */
    private final List<Tip> tips = new ArrayList<>();
    private final List<Map<String, String>> items = new ArrayList<>();
    private SimpleAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_search_address);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(v -> finish());
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("选择地址");
        etKeyword = findViewById(R.id.et_keyword);
        listView = findViewById(R.id.list_view);
    }

    @Override
    protected void initVariables() {
        city = getIntent().getStringExtra("city");
        from = getIntent().getStringExtra("from");
        adapter = new SimpleAdapter(this, items, R.layout.item_layout,
                new String[]{"name", "address"}, new int[]{R.id.poi_field_id, R.id.poi_value_id});
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onAddressSelected(tips.get(position)));
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including an edit that leaves the field empty; responses may
                // arrive in any order, and whichever listener runs last sets the list.
                searchAddress(s.toString().trim());
            }
        });
    }

    @Override
    protected void fetchData() {

    }

    protected void onAddressSelected(Tip tip) {
        // The payload is the tip name and "longitude,latitude", longitude first; a point at
        // longitude 116.39 and latitude 39.9 gives "116.39,39.9".
        EventBus.getDefault().post(new MessageEvent(from + ".setAddress", tip.getName(),
                tip.getPoint().getLongitude() + "," + tip.getPoint().getLatitude()));
        finish();
    }

    private void searchAddress(String keyword) {
        InputtipsQuery query = new InputtipsQuery(keyword, city);
        // Keeps results inside the given city instead of letting tips from other cities appear.
        query.setCityLimit(true);
        Inputtips inputtips = new Inputtips(this, query);
        inputtips.setInputtipsListener((list, code) -> {
            // Cleared before the result code is checked, so a failed request leaves an empty list
            // rather than stale rows.
            tips.clear();
            items.clear();
            if (code == AMapException.CODE_AMAP_SUCCESS) {
                for (Tip tip : list) {
                    // Skipped because onAddressSelected reads getPoint() for its coordinates,
                    // which would throw on a tip with no point.
                    if (tip.getPoint() == null) {
                        continue;
                    }
                    tips.add(tip);
                    Map<String, String> item = new HashMap<>();
                    item.put("name", tip.getName());
                    // Joined with no separator; if either part is null, string concatenation
                    // inserts the text "null".
                    item.put("address", tip.getDistrict() + tip.getAddress());
                    items.add(item);
                }
            }
            adapter.notifyDataSetChanged();
        });
        inputtips.requestInputtipsAsyn();
    }
}
