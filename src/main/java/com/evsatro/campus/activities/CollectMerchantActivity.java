/*
 * Lets a courier mark merchants as frequent and save the choice. The merchant list is fetched once
 * and appended to a list that the grid adapter shares, so each tap flips a merchant's mark in
 * place and redraws the grid. Saving posts the ids of all marked merchants as one comma-joined
 * string and closes the screen only when the server returns code 200.
 */
package com.evsatro.campus.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.campus.adapters.CollectMerchantAdapter;
import com.evsatro.campus.fragments.ReceivingFragment;
import com.evsatro.campus.model.CampusMerchant;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.transit.activities.CollectMerchantTransActivity;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CollectMerchantActivity extends BaseActivity implements View.OnClickListener, IRecyclerViewItemClick {


    private ImageButton btnBack;
    private TextView tvTitle;
    private Button btnSave;
    private RecyclerView mRecyclerView;

    /**
     * The same instance is handed to the adapter, so it must be mutated rather than reassigned, or
     * the grid would stop reflecting changes.
     */
    private List<CampusMerchant> campusMerchants = new ArrayList<>();
    private CollectMerchantAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_collect_merchant);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        btnSave = (Button) findViewById(R.id.btn_save);
        btnSave.setOnClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        tvTitle.setText("标记商户");
    }

    @Override
    protected void initVariables() {
        // The hint dialog appears every time the screen opens, before any data arrives.
        new AlertDialog.Builder(this).setTitle("提示").setMessage("配送员可选择将固定负责收单的商户标记为常用商户。常用商户将默认展示在商户列表最前面。")
                .setPositiveButton("知道了", (dialog, which) -> dialog.dismiss()).show();
        adapter = new CollectMerchantAdapter(campusMerchants);
        adapter.setIRecyclerViewItemClick(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void fetchData() {
        // Every branch of the getMerchants callback dismisses this dialog.
        showProgressDialog();
        getMerchants();
    }

    private void save() {
        List<String> ids = new ArrayList<>();
        for (CampusMerchant merchant : campusMerchants) {
            if (merchant.getMark() == 1) {
                ids.add(merchant.getMerchant_id());
            }
        }

        // Stays empty when nothing is marked, so an empty merchant_ids value is still posted.
        String merchant_ids = "";
        if (ids.size() != 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String id : ids) {
                stringBuilder.append(",").append(id);
            }
            // Removes the leading comma added by the first append: ids [12, 7] build ",12,7",
            // which becomes "12,7".
            stringBuilder.deleteCharAt(0);
            merchant_ids = stringBuilder.toString();
        }
        showProgressDialog();
        OkHttpUtils.post().url(UrlConstants.MARK_MERCHANT)
                .headers(CommonUtils.getHeader())
                .addParams("merchant_ids", merchant_ids)
                .tag(CollectMerchantTransActivity.class).build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                dismissProgressDialog();
                if (response == null) {
                    CommonUtils.toast("网络异常");
                    return;
                }
                if (response.getIntValue("code") != 200) {
                    CommonUtils.toast(response.getString("message"));
                    return;
                }
                CommonUtils.toast("标记成功");
                finish();
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // Mark 0 becomes 1; any other value becomes 0, so repeated taps toggle the merchant.
        if (campusMerchants.get(position).getMark() == 0) {
            campusMerchants.get(position).setMark(1);
            // A full data-set refresh redraws the whole grid for a single-cell change.
            adapter.notifyDataSetChanged();
        } else {
            campusMerchants.get(position).setMark(0);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取商户列表
     */
    private void getMerchants() {
        OkHttpUtils.get().url(UrlConstants.GET_TRANSFER_MERCHANTS)
                .headers(CommonUtils.getHeader())
                .tag(ReceivingFragment.class).build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                dismissProgressDialog();
                if (response == null) {
                    CommonUtils.toast("网络异常");
                    return;
                }
                if (response.getIntValue("code") != 200) {
                    CommonUtils.toast(response.getString("message"));
                    return;
                }

                // Appends rather than replaces, so the list holds each merchant once only because
                // fetchData runs once per screen.
                campusMerchants.addAll(JSON.parseArray(response.getString("data"), CampusMerchant.class));
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // Leaving this way discards unsaved mark changes, since they exist only in
                // campusMerchants.
                finish();
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }
}
