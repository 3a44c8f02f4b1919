/*
 * Lists orders the user has collected and lets them mark several as delivered in one batch. The
 * list is fetched from the server when the screen opens, on pull-to-refresh and on a tap on the
 * empty-state view. Each Order carries an isSelected flag, 1 or 0, that is written by row taps and
 * the select-all control and read by confirm. After every change, changeSelect recomputes the
 * select-all check box, the isSelectAll flag and the selected-count label. Confirm asks for
 * approval, posts the selected ids joined by commas to the batch endpoint and reloads on success.
 * Tapping a row opens the order detail screen.
 */
package com.evsatro.normalMode.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.activity.OrderDetailNewActivity;
import com.evsatro.application.RunFastApplication;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.Order;
import com.evsatro.normalMode.fragments.ReceivedOrdersFragment;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import kale.ui.view.dialog.EasyDialog;

import okhttp3.Call;

/**
 * 已收订单 送达
 */
public class ReceivedGetOrderActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private ImageButton btnBack;
    private TextView tvTitle;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private LinearLayout llNoOrder;
    private CheckBox cbAllSelect;
    private TextView tvNum;
    private Button btnConfirm;
    private LinearLayout llSelectAll;
    /**
     * Mirrors the check box state; true means the next tap on the select-all area clears every
     * selection instead of setting them.
     */
    private boolean isSelectAll = false;

    /**
     * Shared with the inner Adapter, which reads this field directly, so every change must be
     * followed by a notify call.
     */
    private List<Order> orders = new ArrayList<>();
    private Adapter adapter;

    /**
     * Working value for changeSelect; it is reset to 1 at the start of each run and only
     * meaningful right after it.
     */
    private int allSelect = 1;//是否 所有的都选中全选 1是0否

    @Override
    protected void initView() {
        setContentView(R.layout.activity_received_get_order);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(v -> finish());
        tvTitle = (TextView) findViewById(R.id.tv_title);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The custom layout manager is used in place of a plain LinearLayoutManager for this list.
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        // The refresh spinner cycles through these four colours.
        mRefreshLayout.setColorSchemeColors(0xff0000ff, 0xff00ff00, 0xffff0000, 0xffffff00);
        mRefreshLayout.measure(0, 0);

        llNoOrder = findViewById(R.id.ll_no_order);
        // Tapping the empty-state view reloads, so an empty list can be retried without a swipe.
        llNoOrder.setOnClickListener(v -> onRefresh());

        cbAllSelect = findViewById(R.id.cb_all_select);
        tvNum = findViewById(R.id.tv_num);


        btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(v -> confirm());
        llSelectAll = (LinearLayout) findViewById(R.id.ll_select_all);
        // Sets or clears every order's flag based on isSelectAll, then redraws and lets
        // changeSelect bring the check box and count back in line; on an empty list nothing
        // changes and the box stays unchecked.
        llSelectAll.setOnClickListener(v -> {
            if (!isSelectAll) {
                for (Order o : orders) {
                    o.setIsSelected(1);
                }
            } else {
                for (Order o : orders) {
                    o.setIsSelected(0);
                }
            }
            adapter.notifyDataSetChanged();
            changeSelect();
        });
        tvTitle.setText("已收订单");
    }

    @Override
    protected void initVariables() {
        adapter = new Adapter();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void fetchData() {
        // Loading goes through onRefresh so the spinner shows during the first request as well.
        onRefresh();
    }

    /**
     * 获取已收订单
     */
    private void getOrders() {
        // Requests are tagged with ReceivedOrdersFragment's class, so cancelling that tag also
        // drops requests made from this screen.
        OkHttpUtils.get()
                .url(UrlConstants.LIST_COLLECT_ORDERS)
                .headers(CommonUtils.getHeader())
                .tag(ReceivedOrdersFragment.class)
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
                        // A non-200 code shows the server message and keeps the current list and
                        // selections.
                        if (response.getInteger("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        } else {
                            // The old list is cleared and notified before the new data is added,
                            // and the new Order objects replace the old ones, so earlier
                            // selections do not carry over.
                            orders.clear();
                            adapter.notifyDataSetChanged();
                            orders.addAll(JSON.parseArray(response.getString("data"), Order.class));
                            adapter.notifyDataSetChanged();
                            // The empty-state view shows only when the server returns no orders.
                            if (orders.size() == 0) {
                                llNoOrder.setVisibility(View.VISIBLE);
                            } else {
                                llNoOrder.setVisibility(View.GONE);
                            }
                            // The footer is recomputed for the new list, for example back to zero
                            // selected after a reload.
                            changeSelect();
                        }
                    }
                });
    }

    /**
     * First pass only checks whether anything is selected; with nothing selected a toast shows and
     * no dialog opens.
     */
    private void confirm() {
        boolean hasSelected = false;
        for (Order o : orders) {
            if (o.getIsSelected() == 1) {
                hasSelected = true;
            }
        }
        if (hasSelected) {
            new EasyDialog.Builder(this)
                    .setTitle("送达订单")
                    .setMessage("确认送达所选订单么？")
                    .setPositiveButton("确认送达", (dialog, which) -> {
                        dialog.dismiss();
                        //送达
                        showProgressDialog();
                        // Collects the ids of the selected orders: with orders 11 and 12 selected
                        // this builds "11,12,", and the trailing comma is removed below to give
                        // "11,12".
                        StringBuilder stringBuilder = new StringBuilder();
                        for (Order o : orders) {
                            if (o.getIsSelected() == 1) {
                                stringBuilder.append(o.getOrder_id());
                                stringBuilder.append(",");
                            }
                        }
                        // The selection is read again at tap time, since the list may have been
                        // reloaded while the dialog was open; an empty result stops before
                        // anything is posted.
                        if (stringBuilder.length() == 0) {
                            dismissProgressDialog();
                            CommonUtils.toast("请选择订单");
                            return;
                        }
                        // Removing the last character is safe here because the length was just
                        // checked to be above zero.
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        String ids = stringBuilder.toString();
                        OkHttpUtils.post()
                                .url(UrlConstants.BATCH_OVER_ORDERS)
                                .headers(CommonUtils.getHeader())
                                .tag(ReceivedOrdersFragment.class)
                                .addParams("order_ids", ids)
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
                                            CommonUtils.toast("送达成功");
                                            // A successful batch reloads the list, which also
                                            // resets the selections and the footer.
                                            onRefresh();
                                        }
                                    }
                                });

                    }).setNegativeButton("放弃", (dialog, which) -> dialog.dismiss())
                    .show();

        } else {
            CommonUtils.toast("请选择订单");
        }
    }


    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(true);
        getOrders();
    }


    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_received, viewGroup, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Order order = orders.get(position);

            // Both the mark label and the source label show only when the order has a non-empty
            // mark; "-" is a placeholder for the hidden case.
            holder.tvOrderMark.setVisibility(TextUtils.isEmpty(order.getOrder_mark()) ? View.GONE : View.VISIBLE);
            holder.tvOrderMark.setText(TextUtils.isEmpty(order.getOrder_mark()) ? "-" : order.getOrder_mark());
            holder.tvOrderFrom.setVisibility(TextUtils.isEmpty(order.getOrder_mark()) ? View.GONE : View.VISIBLE);
            holder.tvOrderFrom.setText(order.getOrder_from());
            holder.tvMerchantName.setText(order.getGet_name());
            // With no customer name only the phone is shown; otherwise the name and phone are
            // joined by three spaces.
            holder.tvNameAndTel.setText(TextUtils.isEmpty(order.getCustomer_name()) ? order.getCustomer_tel() : order.getCustomer_name() + "   " + order.getCustomer_tel());
            holder.tvAddress.setText(order.getCustomer_address());

            // Tapping the row opens the detail screen, while tapping the select area only toggles
            // selection; positions are captured per bind.
            holder.itemView.setOnClickListener(v -> onItemClick(position));
            holder.rlSelect.setOnClickListener(v -> onSelect(position));

            // The select marker shows the blue background when selected and the grey one
            // otherwise.
            if (order.getIsSelected() == 1) {
                holder.ivSelect.setBackgroundDrawable(RunFastApplication.getAppInstance().getResources().getDrawable(R.drawable.bg_corner_25dp_blue));
            } else {
                holder.ivSelect.setBackgroundDrawable(RunFastApplication.getAppInstance().getResources().getDrawable(R.drawable.bg_corner_25dp_grey));
            }
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvOrderMark;
            TextView tvOrderFrom;
            TextView tvMerchantName;
            LinearLayout ll1;
            TextView tvNameAndTel;
            TextView tvStationName;
            TextView tvKepName;
            TextView tvAddress;
            TextView tvAbnormalDesc;
            ImageView ivSelect;
            RelativeLayout rlSelect;
            ImageView ivException;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvOrderMark = (TextView) itemView.findViewById(R.id.tv_order_mark);
                tvOrderFrom = (TextView) itemView.findViewById(R.id.tv_order_from);
                tvMerchantName = (TextView) itemView.findViewById(R.id.tv_merchant_name);
                ll1 = (LinearLayout) itemView.findViewById(R.id.ll_1);
                tvNameAndTel = (TextView) itemView.findViewById(R.id.tv_name_and_tel);
                tvStationName = (TextView) itemView.findViewById(R.id.tv_station_name);
                tvKepName = (TextView) itemView.findViewById(R.id.tv_kep_name);
                tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
                tvAbnormalDesc = itemView.findViewById(R.id.tv_abnormal_desc);
                ivSelect = itemView.findViewById(R.id.iv_select);
                rlSelect = itemView.findViewById(R.id.rl_select);
                ivException = itemView.findViewById(R.id.iv_exception);
            }
        }
    }


    /**
     * Opens the order detail screen for the tapped order, passing only its order_id.
     */
    public void onItemClick(int position) {
        Intent intent = new Intent(this, OrderDetailNewActivity.class);
        intent.putExtra("order_id", orders.get(position).getOrder_id());
        startActivity(intent);
    }

    /**
     * Flips the flag: 0 becomes 1, and any other value becomes 0. The list is then redrawn and the
     * footer recomputed.
     */
    public void onSelect(int position) {
        orders.get(position).setIsSelected(orders.get(position).getIsSelected() == 0 ? 1 : 0);
        adapter.notifyDataSetChanged();
        changeSelect();
    }

    /**
     * Counts the selected orders and sets allSelect to 0 as soon as one unselected order is found.
     * For example, 3 orders with 2 selected give allSelect 0 and a count of 2, so the box is
     * unchecked and the label shows 2.
     */
    private void changeSelect() {
        //Is All Select
        allSelect = 1;//是否 所有的都选中
        int selectOrder = 0;
        for (Order o : orders) {
            if (o.getIsSelected() == 1) {
                selectOrder++;
            } else {
                allSelect = 0;
            }
        }
        // An empty list would otherwise leave allSelect at 1, so it is forced to 0 here.
        if (orders.size() == 0) {
            allSelect = 0;
        }
        // The box is checked only when every order is selected and at least one exists;
        // isSelectAll is set to match, which decides the next select-all tap.
        if (allSelect == 0 || selectOrder == 0) {
            //未全选
            cbAllSelect.setChecked(false);
            isSelectAll = false;
        } else {
            //全选
            cbAllSelect.setChecked(true);
            isSelectAll = true;
        }
        // The label always shows the current count, including 0.
        tvNum.setText("（已勾选：" + String.valueOf(selectOrder) + "单）");
    }
}
