/*
 * Lists the orders returned by the collect-orders endpoint and lets the user tick some of them and
 * confirm them in one batch request. onRefresh starts the spinner and calls getOrders. On success,
 * getOrders replaces the shared orders list, notifies the adapter and calls changeSelect, which
 * syncs the select-all checkbox and the ticked counter. Row taps go to onSelect or onItemClick.
 * confirm joins the ticked order ids into a comma-separated string, posts it, and on success calls
 * onRefresh again. A refresh also runs each time the fragment becomes visible.
 */
package com.evsatro.normalMode.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.activity.OrderDetailNewActivity;
import com.evsatro.application.RunFastApplication;
import com.evsatro.base.BaseFragment;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.Order;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import kale.ui.view.dialog.EasyDialog;

import okhttp3.Call;

public class ReceivedOrdersFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private Adapter adapter;
    private CheckBox cbAllSelect;
    private TextView tvNum;
    private Button btnConfirm;
    private LinearLayout llNoOrder;
    private LinearLayout llSelectAll;
    /**
     * Mirrors the select-all checkbox and is written only by changeSelect; the select-all click
     * handler reads it to decide whether to tick or untick every row.
     */
    private boolean isSelectAll = false;
    /**
     * Shared by the adapter, both network callbacks and the selection handlers; each order's
     * isSelected value (1 ticked, 0 not) is the only selection state kept.
     */
    private List<Order> orders = new ArrayList<>();
    /**
     * Set to 1 or 0 on each changeSelect pass: it is 1 only when every order is ticked.
     */
    private int allSelect = 1;

    public ReceivedOrdersFragment() {
    }

    @Override
    protected void fetchData() {
        // nothing to do
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_received_orders, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));

        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRefreshLayout.measure(0, 0);

        cbAllSelect = view.findViewById(R.id.cb_all_select);
        tvNum = view.findViewById(R.id.tv_num);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        // The lambda parameter is named view1 so it does not shadow the fragment's view field.
        btnConfirm.setOnClickListener(view1 -> confirm());

        llNoOrder = view.findViewById(R.id.ll_no_order);
        // Tapping the empty placeholder reloads the list, so the user can retry without pulling to
        // refresh.
        llNoOrder.setOnClickListener(view -> onRefresh());
        llSelectAll = view.findViewById(R.id.ll_select_all);
        // The handler toggles from isSelectAll, not from each row. With 2 of 3 rows ticked,
        // isSelectAll is false, so all three become ticked.
        llSelectAll.setOnClickListener(v -> {
            if (!isSelectAll) {
                for (Order order : orders) {
                    order.setIsSelected(1);
                }
            } else {
                for (Order order : orders) {
                    order.setIsSelected(0);
                }
            }
            // Every row is redrawn, then changeSelect recomputes the checkbox and counter from the
            // new values.
            adapter.notifyDataSetChanged();
            changeSelect();
        });
    }

    @Override
    protected void initVariables() {
        // Relies on mRecyclerView having been set in initViews, so it must run after initViews.
        adapter = new Adapter();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onVisibleToUserChanged(boolean visible, boolean firstVisible) {
        super.onVisibleToUserChanged(visible, firstVisible);
        // Reloads on every visibility gain, not only the first, so the list reflects changes made
        // elsewhere.
        if (visible) {
            onRefresh();
        }
    }

    private void getOrders() {
        // GET with the shared auth headers, tagged with this class so requests can be grouped by
        // that tag.
        OkHttpUtils
                .get()
                .url(UrlConstants.LIST_COLLECT_ORDERS)
                .headers(CommonUtils.getHeader())
                .tag(ReceivedOrdersFragment.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The spinner is stopped on both the error and the response path, so it
                        // never stays spinning after a reply.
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
                        // On a non-200 code the server's message is shown and the current list is
                        // left as it was.
                        if (response.getInteger("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            // The list is replaced, not merged: it is cleared and the adapter
                            // notified before the parsed orders are added.
                            orders.clear();
                            adapter.notifyDataSetChanged();
                            List<Order> newOrders = JSON.parseArray(response.getString("data"), Order.class);
                            orders.addAll(newOrders);
                            adapter.notifyDataSetChanged();
                            // The placeholder appears only when the server returns zero orders;
                            // otherwise it is hidden.
                            if (orders.size() == 0) {
                                llNoOrder.setVisibility(View.VISIBLE);
                            } else {
                                llNoOrder.setVisibility(View.GONE);
                            }
                            // Freshly parsed orders carry their own isSelected values, so the
                            // counter and checkbox are recomputed from them.
                            changeSelect();
                        }
                    }
                });
    }

    /**
     * First checks that at least one order is ticked; with none, it shows a prompt and opens no
     * dialog.
     */
    private void confirm() {
        boolean isSelected = false;
        for (Order order : orders) {
            if (order.getIsSelected() == 1) {
                isSelected = true;
            }
        }
        if (!isSelected) {
            CommonUtils.toast("请选择订单");
            return;
        }
        new EasyDialog
                .Builder(mActivity)
                .setTitle("送达订单")
                .setMessage("确认送达所选订单么？")
                .setPositiveButton("确认送达", (dialog, which) -> {
                    dialog.dismiss();
                    showProgressDialog();
                    // Selection is read again when the button is pressed, so changes to the list
                    // while the dialog was open are taken into account. Ticked ids 11 and 13 build
                    // "11,13," and then "11,13" once the trailing comma is removed.
                    StringBuilder builder = new StringBuilder();
                    for (Order order : orders) {
                        if (order.getIsSelected() == 1) {
                            builder.append(order.getOrder_id());
                            builder.append(",");
                        }
                    }
                    // If nothing is ticked any more, the progress dialog opened just above is
                    // closed before returning.
                    if (builder.length() == 0) {
                        dismissProgressDialog();
                        CommonUtils.toast("请选择订单");
                        return;
                    }
                    builder.deleteCharAt(builder.length() - 1);
                    String order_ids = builder.toString();
                    OkHttpUtils.post().url(UrlConstants.BATCH_OVER_ORDERS)
                            .headers(CommonUtils.getHeader())
                            .tag(ReceivedOrdersFragment.class)
                            .addParams("order_ids", order_ids)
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
                                    // getIntValue yields 0 when "code" is absent, so a reply
                                    // without a code counts as a failure.
                                    if (response.getIntValue("code") != 200) {
                                        CommonUtils.toast(response.getString("message"));
                                    } else {
                                        CommonUtils.toast("送达成功");
                                        // After success the list is fetched again, which replaces
                                        // orders and resets the counter.
                                        onRefresh();
                                    }
                                }
                            });
                })
                .setNegativeButton("放弃", (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(true);
        getOrders();
    }

    /**
     * Opens the detail screen for the tapped row, passing its order_id under the "order_id" extra.
     */
    public void onItemClick(int position) {
        Intent intent = new Intent(mActivity, OrderDetailNewActivity.class);
        intent.putExtra("order_id", orders.get(position).getOrder_id());
        startActivity(intent);
    }


    public void onSelect(int position) {
        // Value 0 becomes 1 and any other value becomes 0.
        orders.get(position).setIsSelected(orders.get(position).getIsSelected() == 0 ? 1 : 0);
        adapter.notifyDataSetChanged();
        changeSelect();
    }

    /**
     * Counts ticked orders and keeps allSelect at 1 only if none is unticked. For values 1,1,0 the
     * count is 2 and allSelect is 0, so the checkbox is cleared and the counter shows 2.
     */
    private void changeSelect() {
        allSelect = 1;
        int allSelectCount = 0;
        for (Order order : orders) {
            if (order.getIsSelected() == 1) {
                allSelectCount++;
            } else {
                allSelect = 0;
            }
        }
        // An empty list would leave allSelect at 1 after the loop, so it is forced to 0 and the
        // checkbox stays unchecked.
        if (orders.size() == 0) {
            allSelect = 0;
        }
        if (allSelect == 0 || allSelectCount == 0) {
            cbAllSelect.setChecked(false);
            isSelectAll = false;
        } else {
            cbAllSelect.setChecked(true);
            isSelectAll = true;
        }
        tvNum.setText("（已勾选：" + allSelectCount + "单）");
    }

    /**
     * Reads the fragment's orders list directly, so every change to that list must be followed by
     * a notify call.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_received, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            Order order = orders.get(position);
            // The mark row is hidden when the mark is empty. The order-from row follows the same
            // mark test, not whether order_from itself is empty.
            holder.tvOrderMark.setVisibility(TextUtils.isEmpty(order.getOrder_mark())?View.GONE:View.VISIBLE);
            holder.tvOrderMark.setText(TextUtils.isEmpty(order.getOrder_mark())?"-":order.getOrder_mark());
            holder.tvOrderFrom.setVisibility(!TextUtils.isEmpty(order.getOrder_mark())?View.VISIBLE:View.GONE);
            holder.tvOrderFrom.setText(order.getOrder_from());
            holder.tvMerchantName.setText(order.getGet_name());
            // Shows only the phone when the customer name is empty; otherwise it shows the name,
            // three spaces and the phone.
            holder.tvNameAndTel.setText(TextUtils.isEmpty(order.getCustomer_name()) ? order.getCustomer_tel() : order.getCustomer_name() + "   " + order.getCustomer_tel());
            holder.tvAddress.setText(order.getCustomer_address());


            // The listeners capture the bound position. Each selection or list change calls
            // notifyDataSetChanged, which rebinds rows and refreshes these positions.
            holder.itemView.setOnClickListener(view -> onItemClick(position));
            holder.rlSelect.setOnClickListener(view -> onSelect(position));
            // Chooses between the blue and the grey rounded background for the selection marker,
            // based on isSelected.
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

        /**
         * Looks up the row's views once per inflated row, so each rebind reuses them instead of
         * searching the layout again.
         */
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

            public ViewHolder(View itemView) {
                super(itemView);
                tvOrderMark = itemView.findViewById(R.id.tv_order_mark);
                tvOrderFrom = itemView.findViewById(R.id.tv_order_from);
                tvMerchantName = itemView.findViewById(R.id.tv_merchant_name);
                ll1 = itemView.findViewById(R.id.ll_1);
                tvNameAndTel = itemView.findViewById(R.id.tv_name_and_tel);
                tvStationName = itemView.findViewById(R.id.tv_station_name);
                tvKepName = itemView.findViewById(R.id.tv_kep_name);
                tvAddress = itemView.findViewById(R.id.tv_address);
                tvAbnormalDesc = itemView.findViewById(R.id.tv_abnormal_desc);
                ivSelect = itemView.findViewById(R.id.iv_select);
                rlSelect = itemView.findViewById(R.id.rl_select);
                ivException = itemView.findViewById(R.id.iv_exception);
            }
        }
    }
}
