/*
 * Shows the orders returned by GET_COLLECT_ORDERS, lets the user narrow them by station through a
 * single-choice tag row, tick orders and send the ticked ones to one of two delivery endpoints.
 * Becoming visible or a swipe calls onRefresh, and the response fills stations and
 * campusOrdersAll, then copies every order into campusOrdersShow, the list the adapter draws.
 * Picking a tag rebuilds campusOrdersShow from campusOrdersAll. The tick state is stored on each
 * CampusOrder, and changeSelect recomputes the counter and the select-all checkbox after every
 * change. confirm opens a target dialog, and sendOrder posts the ticked ids, then reloads.
 */
package com.evsatro.campus.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseFragment;
import com.evsatro.campus.activities.OrderDetailActivity;
import com.evsatro.campus.adapters.MerchantReceivedAdapter;
import com.evsatro.campus.model.CampusOrder;
import com.evsatro.campus.model.Station;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.model.MessageEvent;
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

import org.greenrobot.eventbus.EventBus;

public class ReceivedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IRecyclerViewItemClick, MerchantReceivedAdapter.OnClickViews {

    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private TagFlowLayout flowLayout;
    private TagAdapter tagAdapter;

    private MerchantReceivedAdapter adapter;
    /**
     * Holds every order from the last successful fetch; it is only replaced there, and the station
     * filter reads from it.
     */
    private List<CampusOrder> campusOrdersAll = new ArrayList<>();
    /**
     * The filtered view the adapter is built over; every path clears and refills this list in
     * place and then notifies the adapter, rather than assigning a new list.
     */
    private List<CampusOrder> campusOrdersShow = new ArrayList<>();
    private List<Station> stations = new ArrayList<>();

    private TextView tvNum;
    private CheckBox cbAllSelect;
    private Button btnConfirm;
    private LinearLayout llNoOrder, llSelectAll;
    /**
     * Set only by changeSelect; it decides whether a tap on the select-all row ticks or clears.
     */
    private boolean isSelectAll = false;
    /**
     * Scratch flag for changeSelect (1 = every eligible shown order is ticked).
     */
    private int allSelect = 1;

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_campus_received, container, false);
        flowLayout = view.findViewById(R.id.flow_layout);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRefreshLayout.measure(0, 0);
        cbAllSelect = view.findViewById(R.id.cb_all_select);
        tvNum = view.findViewById(R.id.tv_num);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(v -> confirm());
        llNoOrder = view.findViewById(R.id.ll_no_order);
        llNoOrder.setOnClickListener(v -> onRefresh());
        llSelectAll = view.findViewById(R.id.ll_select_all);
        // Ticks only orders that have a kep with a non-empty kep_name and abnormal_status other
        // than "1", the same test changeSelect counts, so the checkbox can turn on after this tap.
        llSelectAll.setOnClickListener(v -> {
            if (!isSelectAll){
                for (CampusOrder campusOrder :
                        campusOrdersShow) {
                    if (campusOrder.getKep() != null && !TextUtils.isEmpty(campusOrder.getKep().getKep_name())
                            && !campusOrder.getAbnormal_status().equals("1"))
                    campusOrder.setIsSelected(1);
                }
            } else {
                for (CampusOrder campusOrder :
                        campusOrdersShow) {
                    campusOrder.setIsSelected(0);
                }
            }
            adapter.notifyDataSetChanged();
            changeSelect();
        });
    }

    @Override
    protected void initVariables() {
        adapter = new MerchantReceivedAdapter(campusOrdersShow);
        adapter.setIRecyclerViewItemClick(this);
        adapter.setClickViewsListener(this);
        mRecyclerView.setAdapter(adapter);
        // Each station becomes one TextView tag built from R.layout.tv_selector.
        tagAdapter = new TagAdapter<Station>(stations) {
            @Override
            public View getView(FlowLayout parent, int position, Station station) {
                TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tv_selector, flowLayout, false);
                tv.setText(station.getStation_name());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                String station_id = stations.get(position).getStation_id();
                campusOrdersShow.clear();
                if (station_id.equals("-1")) campusOrdersShow.addAll(campusOrdersAll);
                else {
                    for (CampusOrder c :
                            campusOrdersAll) {
                        if (c.getStation_id().equals(station_id))
                            campusOrdersShow.add(c);
                    }
                }
                // Only the orders in the new view are cleared. confirm and sendOrder read only
                // campusOrdersShow, so ticks left on hidden orders are not sent.
                for (CampusOrder campusOrder :
                        campusOrdersShow) {
                    campusOrder.setIsSelected(0);
                }
                adapter.notifyDataSetChanged();
                changeSelect();
            }
        };
        // A limit of one makes the tag row single-choice, so one station filter is active at a
        // time.
        flowLayout.setMaxSelectCount(1);
        flowLayout.setAdapter(tagAdapter);
    }

    @Override
    protected void fetchData() {
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause);
        // Reloads on each transition to visible, not just the first time.
        if (isVisibleToUser){
            onRefresh();
        }
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(mActivity, OrderDetailActivity.class);
        intent.putExtra("order_id", campusOrdersShow.get(position).getOrder_id());
        startActivity(intent);
    }

    @Override
    public void onMarkStation(int position) {
    }

    @Override
    public void onSelect(int position) {
        // Flips between 0 and 1, then refreshes the list and the counter.
        campusOrdersShow.get(position).setIsSelected(campusOrdersShow.get(position).getIsSelected() == 0 ? 1 : 0);
        adapter.notifyDataSetChanged();
        changeSelect();
    }

    @Override
    public void onRefresh() {
        // The spinner is turned off in both callbacks, including the null-response case.
        mRefreshLayout.setRefreshing(true);
        getCollectOrders();
    }

    public void getCollectOrders() {
        OkHttpUtils.get()
                .url(UrlConstants.GET_COLLECT_ORDERS)
                .headers(CommonUtils.getHeader())
                .tag(ReceivedFragment.class)
                .build()
                .execute(new JSONCallBack() {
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
                            return;
                        }
                        // Success is a code of 200 in the JSON body. Any other code shows the
                        // server's message and leaves the current lists unchanged.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            JSONObject data = response.getJSONObject("data");
                            stations.clear();
                            stations.addAll(JSON.parseArray(data.getString("stations"), Station.class));
                            // The "-1" entry is prepended only if the server sent at least one
                            // station. For example, 2 stations give a tag list of 3 with index 0
                            // selected. Below, campusOrdersShow is reset to all orders, which
                            // matches that selection.
                            if (stations.size() > 0) {
                                stations.add(0, new Station("-1", "全部"));
                                tagAdapter.notifyDataChanged();
                                tagAdapter.setSelectedList(new int[]{0});
                            }else {
                                tagAdapter.notifyDataChanged();
                            }
                            campusOrdersAll.clear();
                            campusOrdersShow.clear();
                            campusOrdersAll.addAll(JSON.parseArray(data.getString("orders"), CampusOrder.class));
                            campusOrdersShow.addAll(campusOrdersAll);
                            adapter.notifyDataSetChanged();
                            // The empty-state view is tied to the total order count. A station
                            // filter that matches nothing does not show it.
                            if (campusOrdersAll.size() == 0){
                                llNoOrder.setVisibility(View.VISIBLE);
                            }else {
                                llNoOrder.setVisibility(View.GONE);
                            }
                            changeSelect();
                        }
                    }
                });
    }

    private void confirm() {
        // True if any shown order is ticked.
        boolean finded = false;
        for (CampusOrder c :
                campusOrdersShow) {
            if (c.getIsSelected() == 1){
                finded = true;
            }
        }
        if (!finded){
            CommonUtils.toast("请选择订单");
            return;
        }
        // A one-element array so the dialog lambda can change the choice. Its default of 0 matches
        // the item that is checked first.
        final int[] selectMode = {0};
        // Indexed by the dialog choice: 0 posts to SEND_MERCHANT_STATION, 1 to
        // SEND_MERCHANT_CUSTOMER, in the same order as items.
        String[] urls = {UrlConstants.SEND_MERCHANT_STATION, UrlConstants.SEND_MERCHANT_CUSTOMER};
        String[] items = new String[]{"送达中转站", "送达顾客地址"};
        new AlertDialog.Builder(mActivity)
                .setTitle("请选择送达目标")
                .setSingleChoiceItems(items, 0, (dialog, which) -> selectMode[0] = which)
                .setPositiveButton("确认送达", (dialog, which) -> {
                    sendOrder(urls[selectMode[0]]);
                    dialog.dismiss();
                }).show();
    }

    private void sendOrder(String url) {
        // The progress dialog opens before the empty check, so the empty branch has to dismiss it
        // before it returns.
        showProgressDialog();
        StringBuilder sb = new StringBuilder();
        for (CampusOrder c :
                campusOrdersShow) {
            if (c.getIsSelected() == 1){
                // Builds a comma-separated id list. For ids 12 and 15 this gives "12,15,", and the
                // trailing comma is removed below to give "12,15".
                sb.append(c.getOrder_id()).append(",");
            }
        }
        if (sb.length() == 0) {
            dismissProgressDialog();
            CommonUtils.toast("请选择订单");
            return;
        }
        sb.deleteCharAt(sb.length() - 1);
        String order_ids = sb.toString();
        OkHttpUtils.post()
                .url(url)
                .headers(CommonUtils.getHeader())
                .tag(ReceivedFragment.class)
                .addParams("order_ids",order_ids)
                .build()
                .execute(new JSONCallBack() {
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
                        } else {
                            // Broadcasts a MessageEvent "insure" to EventBus subscribers, then
                            // reloads so the sent orders drop out of the list.
                            EventBus.getDefault().post(new MessageEvent("insure"));
                            CommonUtils.toast("送达成功");
                            onRefresh();
                        }
                    }
                });
    }

    /**
     * Counts the ticked orders that are eligible (abnormal_status not "1" and a kep with a
     * non-empty kep_name) and skips the rest. For example, 3 eligible orders with 2 ticked give
     * allSelect 0 and selectNum 2: the box stays unchecked and the label shows 2. With all 3
     * ticked the box is checked. When no order is eligible, selectNum stays 0 and the box is
     * unchecked.
     */
    private void changeSelect() {
        allSelect = 1;
        int selectNum = 0;
        for (CampusOrder c :
                campusOrdersShow) {
            if (!c.getAbnormal_status().equals("1")){
                if (c.getKep() == null || TextUtils.isEmpty(c.getKep().getKep_name())) continue;
                if (c.getIsSelected() == 1){
                    selectNum++;
                } else allSelect = 0;
            }
        }
        if (campusOrdersShow.size() == 0) allSelect = 0;
        if (allSelect == 0 || selectNum == 0){
            cbAllSelect.setChecked(false);
            isSelectAll = false;
        }else {
            cbAllSelect.setChecked(true);
            isSelectAll = true;
        }
        tvNum.setText("（已勾选：" + String.valueOf(selectNum) + "单）");
    }

}
