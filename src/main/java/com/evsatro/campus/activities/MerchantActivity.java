/*
 * Loads one merchant's stations and orders, lets the user filter the orders by station, tick them,
 * and submit the ticked ones for collection in one request. onRefresh runs on each onResume, on
 * pull-to-refresh, on a tap on the empty view, after a station is marked and after a collection
 * succeeds. It refills campusOrdersAll from the server and copies it into campusOrdersShow, the
 * list the adapter draws. Picking a station tag rebuilds campusOrdersShow from campusOrdersAll.
 * Ticks are stored on the shared order objects, and changeSelect recounts them after each change
 * to sync the select-all checkbox and the count label.
 */
package com.evsatro.campus.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.campus.adapters.MerchantOrderAdapter;
import com.evsatro.campus.model.CampusMerchant;
import com.evsatro.campus.model.CampusOrder;
import com.evsatro.campus.model.Station;
import com.evsatro.campus.views.MarkStationDialog;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.evsatro.views.FlowLayout.FlowLayout;
import com.evsatro.views.FlowLayout.TagAdapter;
import com.evsatro.views.FlowLayout.TagFlowLayout;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @Description: 商家订单
 */
public class MerchantActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        IRecyclerViewItemClick, MerchantOrderAdapter.OnClickViews, MarkStationDialog.IMark {
    private ImageButton btnBack;
    private TextView tvTitle;
    private TagFlowLayout flowLayout;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private CheckBox cbAllSelect;
    private TextView tvNum;
    private Button btnConfirm;
    private LinearLayout llNoOrder, llSelectAll;

    private CampusMerchant campusMerchant;
    private MerchantOrderAdapter adapter;
    private TagAdapter tagAdapter;
    /**
     * Holds every order from the last successful load, whichever station tag is selected; station
     * filtering always starts again from this list.
     */
    private List<CampusOrder> campusOrdersAll = new ArrayList<>();//全部订单
    /**
     * Passed to the adapter when it is built and afterwards only cleared and refilled, never
     * reassigned, so the adapter keeps drawing this same list. It holds the same CampusOrder
     * objects as campusOrdersAll, so a tick set here also shows on the full list.
     */
    private List<CampusOrder> campusOrdersShow = new ArrayList<>();//显示的订单
    /**
     * Backs the tag flow layout; after a load that returns any stations, index 0 is a local entry
     * with id "-1" that stands for all stations.
     */
    private List<Station> stations = new ArrayList<>();
    private MarkStationDialog dialog;
    /**
     * Written only by changeSelect from the checkbox result; the select-all row reads it to choose
     * between ticking everything and clearing everything.
     */
    private boolean isSelectAll = false;
    private int allSelect = 1;//判断选项是否全选了或全没选 默认全选了,如果有一个不选改为0

    @Override
    protected void initView() {
        setContentView(R.layout.activity_merchant);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        flowLayout = findViewById(R.id.flow_layout);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRefreshLayout.measure(0, 0);
        cbAllSelect = findViewById(R.id.cb_all_select);
        tvNum = findViewById(R.id.tv_num);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
        llNoOrder = findViewById(R.id.ll_no_order);
        // Tapping the empty-state view reloads the list.
        llNoOrder.setOnClickListener(v -> {
            onRefresh();
        });
        llSelectAll = findViewById(R.id.ll_select_all);
        llSelectAll.setOnClickListener(v -> {
            // Ticks only orders that have a kep name and whose abnormal_status is not "1". These
            // are exactly the orders changeSelect counts, so the checkbox ends up checked whenever
            // at least one shown order qualifies.
            if (!isSelectAll) {
                for (CampusOrder order : campusOrdersShow) {
                    if (order.getKep() == null || TextUtils.isEmpty(order.getKep().getKep_name())) {
                        continue;
                    }
                    if (!order.getAbnormal_status().equals("1")) {
                        order.setIsSelected(1);
                    }
                }
            } else {
                // Clearing resets every shown order, including ones the tick branch would skip.
                for (CampusOrder order : campusOrdersShow) {
                    order.setIsSelected(0);
                }
            }
            adapter.notifyDataSetChanged();
            changeSelect();
        });
    }

    @Override
    protected void initVariables() {
        // The merchant supplies the title here and the merchant_id sent with each order request.
        campusMerchant = getIntent().getParcelableExtra("campusMerchant");

        adapter = new MerchantOrderAdapter(campusOrdersShow);
        adapter.setIRecyclerViewItemClick(this);
        adapter.setClickViewsListener(this);
        mRecyclerView.setAdapter(adapter);

        // The tag adapter reads the same stations list that getMerchantOrders refills, so
        // notifyDataChanged is enough to redraw the tags.
        tagAdapter = new TagAdapter<Station>(stations) {

            @Override
            public View getView(FlowLayout parent, int position, Station station) {
                TextView tvTag = (TextView) LayoutInflater.from(MerchantActivity.this).inflate(R.layout.tv_selector, flowLayout, false);
                tvTag.setText(station.getStation_name());
                return tvTag;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                String selectStationId = stations.get(position).getStation_id();
                campusOrdersShow.clear();
                // "-1" is the local all-stations entry added in getMerchantOrders; any other id
                // keeps only the orders whose station_id matches.
                if (selectStationId.equals("-1")) {
                    //所有站点的订单
                    campusOrdersShow.addAll(campusOrdersAll);
                } else {
                    //该站点的订单
                    for (CampusOrder order : campusOrdersAll) {
                        if (order.getStation_id().equals(selectStationId)) {
                            campusOrdersShow.add(order);
                        }
                    }
                }
                // Ticks are cleared only on the newly shown orders. confirm reads only
                // campusOrdersShow, so a tick left on an order that is now hidden is not
                // submitted.
                for (CampusOrder order : campusOrdersShow) {
                    order.setIsSelected(0);
                }
                adapter.notifyDataSetChanged();
                changeSelect();
            }
        };
        // Only one station filter can be active at a time.
        flowLayout.setMaxSelectCount(1);
        flowLayout.setAdapter(tagAdapter);
        tvTitle.setText(campusMerchant.getMerchant_name());
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume, which covers the first start and the return from
        // OrderDetailActivity.
        onRefresh();
    }

    /**
     * Sends a GET for this merchant's data, tagged with the activity class. Both callbacks stop
     * the refresh spinner started in onRefresh. A non-200 code shows the server message and leaves
     * the current lists unchanged.
     */
    private void getMerchantOrders() {
        OkHttpUtils.get().url(UrlConstants.GET_MERCHANT_ORDERS).headers(CommonUtils.getHeader())
                .tag(MerchantActivity.class)
                .addParams("merchant_id", campusMerchant.getMerchant_id())
                .build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mRefreshLayout.setRefreshing(false);
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                mRefreshLayout.setRefreshing(false);
                if (response == null) {
                    CommonUtils.toast("网络异常");
                } else {
                    if (response.getIntValue("code") != 200) {
                        CommonUtils.toast(response.getString("message"));
                    } else {
                        //成功返回
                        JSONObject jsonObject = response.getJSONObject("data");

                        //站点
                        stations.clear();
                        stations.addAll(JSON.parseArray(jsonObject.getString("stations"), Station.class));
                        // The all-stations entry is added only when the server sends at least one
                        // station; with none, no tags are shown and no filter is offered.
                        if (stations.size() > 0) {
                            stations.add(0, new Station("-1", "全部"));
                            tagAdapter.notifyDataChanged();
                            tagAdapter.setSelectedList(0);
                        } else {
                            tagAdapter.notifyDataChanged();
                        }
                        //订单
                        campusOrdersAll.clear();
                        campusOrdersShow.clear();
                        // Both order lists are replaced, so after each reload every order is shown
                        // whatever tag was selected before.
                        campusOrdersAll.addAll(JSON.parseArray(jsonObject.getString("orders"), CampusOrder.class));
                        campusOrdersShow.addAll(campusOrdersAll);
                        adapter.notifyDataSetChanged();
                        if (campusOrdersAll.size() == 0) {
                            llNoOrder.setVisibility(View.VISIBLE);
                        } else {
                            llNoOrder.setVisibility(View.GONE);
                        }
                        changeSelect();
                    }
                }
            }
        });
    }

    /**
     * Counts ticked orders in campusOrdersShow and skips those with abnormal_status "1" or without
     * a kep name. Any unticked qualifying order sets allSelect to 0. The checkbox is checked only
     * when allSelect is still 1 and at least one order is ticked. Example: three shown orders, one
     * abnormal and two qualifying, both ticked, gives num 2, a checked box and the label
     * "（已勾选：2单）". If every shown order is skipped, allSelect stays 1, but num is 0, so the box is
     * unchecked.
     */
    private void changeSelect() {
        allSelect = 1;
        int num = 0;
        for (CampusOrder order : campusOrdersShow) {
            if (order.getAbnormal_status().equals("1")) {
                continue;
            }
            if (order.getKep() == null || TextUtils.isEmpty(order.getKep().getKep_name())) {
                continue;
            }
            if (order.getIsSelected() == 1) {
                num += 1;
            } else {
                allSelect = 0;
            }
        }
        if (campusOrdersShow.size() == 0) {
            allSelect = 0;
        }
        if (allSelect != 0 && num != 0) {
            cbAllSelect.setChecked(true);
            isSelectAll = true;
        } else {
            cbAllSelect.setChecked(false);
            isSelectAll = false;
        }
        tvNum.setText("（已勾选：" + String.valueOf(num) + "单）");
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("order_id", campusOrdersShow.get(position).getOrder_id());
        startActivity(intent);
    }

    @Override
    public void onMarkStation(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", campusOrdersShow.get(position).getOrder_id());
        dialog = MarkStationDialog.newInstance(bundle);
        dialog.setIMark(this);
        dialog.show(getSupportFragmentManager(), "MarkStationDialog");
    }

    @Override
    public void onMarkSuccessfully() {
        dialog.dismiss();
        onRefresh();
    }

    @Override
    public void onSelect(int position) {
        campusOrdersShow.get(position).setIsSelected(campusOrdersShow.get(position).getIsSelected() == 0 ? 1 : 0);
        adapter.notifyDataSetChanged();
        changeSelect();
    }

    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(true);
        getMerchantOrders();
    }

    /**
     * 确认收单
     */
    private void confirm() {
        // Looks for any ticked order among the shown ones; with none it stops with a toast and
        // sends no request.
        boolean isSelect = false;
        for (CampusOrder order : campusOrdersShow) {
            if (order.getIsSelected() == 1) {
                isSelect = true;
            }
        }
        if (!isSelect) {
            CommonUtils.toast("请选择订单");
            return;
        }
        // The progress dialog opened here is dismissed in both the error and the response
        // callbacks.
        showProgressDialog();
        StringBuilder builder = new StringBuilder();
        for (CampusOrder order : campusOrdersShow) {
            if (order.getIsSelected() == 1) {
                builder.append(order.getOrder_id());
                builder.append(",");
            }
        }
        // The check above guarantees at least one id, so the builder holds at least one character
        // and the trailing comma can be dropped. For example, ids 12 and 15 give "12,15," and then
        // "12,15".
        builder.deleteCharAt(builder.length() - 1);
        String order_ids = builder.toString();

        OkHttpUtils.post().url(UrlConstants.COLLECT_MERCHANT_ORDERS).headers(CommonUtils.getHeader())
                .tag(MerchantActivity.class)
                .addParams("order_ids", order_ids)
                .build().execute(new JSONCallBack() {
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
                } else {
                    if (response.getIntValue("code") != 200) {
                        CommonUtils.toast(response.getString("message"));
                    } else {
                        //收单成功
                        new AlertDialog.Builder(MerchantActivity.this).setTitle("提示").setMessage("收单成功").setCancelable(false)
                                .setNegativeButton("继续收单", (paramDialogInterface, paramInt) -> {
                                    paramDialogInterface.dismiss();
                                    finish();
                                })
                                .setPositiveButton("查看已收订单", (paramDialogInterface, paramInt) -> {
                                    paramDialogInterface.dismiss();
                                    Intent intent4 = new Intent(MerchantActivity.this, CampusMainActivity.class);
                                    intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent4.putExtra("top", 0);
                                    intent4.putExtra("tab", 1);
                                    startActivity(intent4);
                                }).show();
                        // The reload starts at once, while the non-cancelable dialog is still
                        // open.
                        onRefresh();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {//返回
            finish();
        } else if (id == R.id.btn_confirm) {//确定按钮
            confirm();
        }
    }
}
