/*
 * Shows a paged, pull-to-refresh list of past orders, with the argument "type" choosing between
 * the completed list (1) and the cancelled list (2). initViews builds the views, and initVariables
 * attaches the adapter, wrapped in LoadMoreWrapper, plus a scroll listener that asks for the next
 * page. Both the first fetch and a swipe go through onRefresh, which restarts from page 1. load
 * sends a GET with page and size, and onHttpRequest merges the reply into the shared orders list
 * that OrderAdapter reads. The flags isLoading, isRefresh, refreshPending and isNoMore coordinate
 * these steps, so a refresh asked for during a load-more waits for that reply.
 */
package com.evsatro.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.activity.OrderDetailNewActivity;
import com.evsatro.base.BaseFragment;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.EndlessRecyclerOnScrollListener;
import com.evsatro.model.Order;
import com.evsatro.normalMode.views.ReceiptMoneyQRDialog;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.LoadMoreWrapper;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.qpg.distributor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HistoryOrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private OrderAdapter orderAdapter;
    /**
     * Shared list that backs OrderAdapter. A refresh reply clears it, and a load-more reply
     * appends to it.
     */
    private List<Order> orders = new ArrayList<>();
    /**
     * Next page to request. It starts at 1, onRefresh resets it, and it advances only after a
     * non-empty page arrives.
     */
    private int mPage = 1;
    /**
     * The RecyclerView holds this wrapper rather than orderAdapter, so notifications and the
     * footer load state go through it.
     */
    private LoadMoreWrapper adapter;
    /**
     * Set only on the load-more path and cleared by every reply. While true, onRefresh defers
     * instead of sending.
     */
    private boolean isLoading = false;
    /**
     * Tells onHttpRequest whether the reply replaces the list (true) or appends to it (false).
     */
    private boolean isRefresh = true;
    private boolean refreshPending = false; // 加载更多期间请求的刷新
    /**
     * Set when a page comes back empty, which stops onLoadMore until a later non-empty page clears
     * it.
     */
    private boolean isNoMore = false;
    private int type;
    private LinearLayout llNoOrder;

    /**
     * Request codes passed to doHttp and checked again in onHttpRequest to recognise the reply.
     */
    private final int GET_OVER_ORDERS = 1;
    private final int GET_REPEAL_ORDERS = 2;

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_history_order, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRefreshLayout.measure(0, 0);
        mRefreshLayout.setOnRefreshListener(this);
        llNoOrder = view.findViewById(R.id.ll_no_order);
    }

    @Override
    protected void initVariables() {
        // Requires a non-null arguments Bundle. A missing "type" reads as 0, which matches no case
        // in load, so no request is sent.
        type = getArguments().getInt("type");
        orderAdapter = new OrderAdapter();
        adapter = new LoadMoreWrapper(orderAdapter);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // A load-more is skipped while one is in flight or after the last page came back
                // empty.
                if (!isNoMore && !isLoading) {
                    adapter.setLoadState(adapter.LOADING);
                    // The reply will be appended, and mPage keeps the value left by the last
                    // successful page.
                    isRefresh = false;
                    load();
                    isLoading = true;
                }
            }
        });
    }

    @Override
    protected void fetchData() {
        // The first load is a full refresh starting at page 1.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner shows at once. If a load-more is running, only the flag is set, and
        // onHttpRequest reruns this method when that reply lands.
        mRefreshLayout.setRefreshing(true);
        if (isLoading) {
            refreshPending = true;
            return;
        }
        // Starting over at page 1 means the reply replaces the whole list.
        mPage = 1;
        isRefresh = true;
        load();
    }

    @Override
    protected void onHttpRequest(int requestCode, JSONObject data) {
        // Every reply, including a failure, stops the spinner and frees the loading flag.
        mRefreshLayout.setRefreshing(false);
        isLoading = false;
        // The load-more reply is dropped so the deferred refresh can fetch page 1. onRefresh turns
        // the spinner back on.
        if (refreshPending) {
            refreshPending = false;
            onRefresh();
            return;
        }
        // A null reply counts as a network failure. Resetting the footer lets a later scroll try
        // again.
        if (data == null) {
            adapter.setLoadState(adapter.LOADING_COMPLETE);
            CommonUtils.toast("网络异常");
            return;
        }
        if (data.getIntValue("code") == 200) {
            if (requestCode == GET_OVER_ORDERS || requestCode == GET_REPEAL_ORDERS) {
                isLoading = false;
                // The "data" field is parsed as a JSON array of Order.
                List<Order> order = JSON.parseArray(data.getString("data"), Order.class);
                // On refresh the old rows are cleared and the view is told before anything new is
                // merged.
                if (isRefresh) {
                    orders.clear();
                    adapter.notifyDataSetChanged();
                }
                // An empty first page shows the empty-state view and leaves the list cleared.
                if (isRefresh && order.size() == 0) {
                    llNoOrder.setVisibility(View.VISIBLE);
                    return;
                } else {
                    llNoOrder.setVisibility(View.GONE);
                }
                // An empty later page marks the end. The footer shows the end state and isNoMore
                // blocks further load-more calls.
                if (order.size() == 0) {
                    adapter.setLoadState(adapter.LOADING_END);
                    isNoMore = true;
                    return;
                } else {
                    // Entries equal to an incoming one (by Order.equals) are removed first, so an
                    // order that shows up again on a later page moves to the end instead of
                    // appearing twice.
                    orders.removeAll(order);
                    orders.addAll(order);
                    adapter.notifyDataSetChanged();
                    adapter.setLoadState(adapter.LOADING_COMPLETE);
                    // For example, a refresh returning 15 orders leaves mPage at 2, so the next
                    // scroll asks for page 2.
                    mPage++;
                    isNoMore = false;
                }
            }
        } else {
            // Any code other than 200 shows the server's message and resets the footer.
            adapter.setLoadState(adapter.LOADING_COMPLETE);
            CommonUtils.toast(data.getString("message"));
        }
    }

    /**
     * Builds the query from mPage with a fixed page size of 15. For example, after two successful
     * pages it asks for page=3&size=15.
     */
    private void load() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(mPage));
        map.put("size", "15");
        switch (type) {
            case 1:
                doHttp(GET_OVER_ORDERS, HttpMethod.GET, UrlConstants.CAMPUS_GET_OVER_ORDERS, map, HistoryOrderFragment.class);
                break;
            case 2:
                doHttp(GET_REPEAL_ORDERS, HttpMethod.GET, UrlConstants.CAMPUS_GET_REPEAL_ORDERS, map, HistoryOrderFragment.class);
                break;
        }
    }

    /**
     * Reads the fragment's orders list directly, so its size is the item count.
     */
    public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_history_order, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Order order = orders.get(position);
            // A blank pickup name or customer name shows a placeholder instead.
            holder.tvGetName.setText(TextUtils.isEmpty(order.getGet_name()) ? "未命名" : order.getGet_name());
            holder.tvGetAddress.setText(order.getGet_address());
            // The customer name and phone are joined by a tab on a single line.
            holder.tvCustomerName.setText((TextUtils.isEmpty(order.getCustomer_name()) ? "未命名\t" : order.getCustomer_name() + '\t') + order.getUser_tel());
            holder.tvCustomerAddress.setText(order.getCustomer_address());
            // A distance of "-1" means unknown. Any other value is shown with a km suffix.
            holder.tvDistance.setText(order.getDistance().equals("-1") ? "距离：未知" : "距离：" + order.getDistance() + "km");
            holder.tvOrderTime.setText(String.format("下单：%s", order.getOrder_time()));
            holder.tvUpdateTime.setText(order.getUpdate_time());
            // The status label comes from the fragment's type, not from the order.
            if (type == 1) {
                holder.tvStatus.setText("已完成");
            } else if (type == 2) {
                holder.tvStatus.setText("已撤销");
            }

            // Dispatch types 1 to 3 each get their own label, colour and border. Any other value
            // gets the same look as type 1.
            switch (order.getDispatch_type()) {
                case 1:
                    holder.tvDispatchType.setText("系统派单");
                    holder.tvDispatchType.setTextColor(getResources().getColor(R.color.blue));
                    holder.tvDispatchType.setBackgroundResource(R.drawable.bg_1dp_stroke_blue);
                    break;
                case 2:
                    holder.tvDispatchType.setText("人工派单");
                    holder.tvDispatchType.setTextColor(getResources().getColor(R.color.yellow));
                    holder.tvDispatchType.setBackgroundResource(R.drawable.bg_1dp_stroke_yellow);
                    break;
                case 3:
                    holder.tvDispatchType.setText("骑手转单");
                    holder.tvDispatchType.setTextColor(getResources().getColor(R.color.cyan_blue));
                    holder.tvDispatchType.setBackgroundResource(R.drawable.bg_1dp_stroke_cyan_blue);
                    break;
                default:
                    holder.tvDispatchType.setText("系统派单");
                    holder.tvDispatchType.setTextColor(getResources().getColor(R.color.blue));
                    holder.tvDispatchType.setBackgroundResource(R.drawable.bg_1dp_stroke_blue);
                    break;
            }

            // Both branches set visibility because holders are recycled and may still carry the
            // badge from an earlier row.
            if (order.getRefund_status() == 1) {
                holder.tvRefundStatus.setVisibility(View.VISIBLE);
            } else {
                holder.tvRefundStatus.setVisibility(View.GONE);
            }

            // out_times is split into days, hours, minutes and seconds. For example, 3725 gives 0,
            // 1, 2 and 5, so it shows "1时2分5秒", and 125 shows "2分5秒". Any magnitude of 86400 or
            // more shows "超过一天".
            long out_times = order.getOut_times();
            long day = out_times / (60 * 60 * 24);
            long hour = (out_times / (60 * 60)) % 24;
            long minute = (out_times / 60) % 60;
            long second = out_times % 60;
            String time = "";
            if (Math.abs(day) >= 1) {
                time = "超过一天";
            } else if (hour == 0 && minute == 0) {
                time = second + "秒";
            } else if (hour == 0) {
                time = minute + "分" + second + "秒";
            } else {
                time = hour + "时" + minute + "分" + second + "秒";
            }
            holder.tvTimer.setText(time);
            // Tapping the row opens the detail screen for this order_id.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mActivity, OrderDetailNewActivity.class);
                intent.putExtra("order_id", order.getOrder_id());
                mActivity.startActivity(intent);
            });
            // The receipt button appears only when the user's arrive_pay_code is 1 and the order's
            // order_from_type is 2. pay_type 2 opens the QR dialog, pay_type 4 shows a paid label,
            // and any other pay type hides the button.
            if (GlobalVariables.INSTANCE.getUser().getArrive_pay_code() == 1 && order.getOrder_from_type() == 2) {
                holder.btnReceipt.setVisibility(View.VISIBLE);
                if (order.getPay_type() == 2) {
                    holder.btnReceipt.setBackgroundResource(R.drawable.bg_corner_2dp_blue);
                    holder.btnReceipt.setText("货到付款");
                    holder.btnReceipt.setTextColor(mActivity.getResources().getColor(R.color.white));
                    holder.btnReceipt.setOnClickListener(view -> HistoryOrderFragment.this.onShowReceiptMoneyQR(order));
                } else if (order.getPay_type() == 4) {
                    holder.btnReceipt.setBackgroundResource(R.drawable.bg_corner_2dp_solid_light_blue_stroke_blue);
                    holder.btnReceipt.setText("支付成功");
                    holder.btnReceipt.setTextColor(Color.parseColor("#348EFE"));
                    // The listener is replaced with a no-op, so a recycled holder does not keep
                    // the QR-dialog click from a pay_type 2 row.
                    holder.btnReceipt.setOnClickListener(view -> {

                    });
                } else {
                    holder.btnReceipt.setVisibility(View.GONE);
                }
            } else {
                holder.btnReceipt.setVisibility(View.GONE);
            }
            // A box status of -1 hides the cupboard block. Statuses 0 and 1 show the box name and
            // pickup code with a waiting or collected label.
            switch (order.getCupboard_info().getBox_status()) {
                case -1:
                    holder.llCupboardInfo.setVisibility(View.GONE);
                    break;
                case 0:
                    holder.llCupboardInfo.setVisibility(View.VISIBLE);
                    holder.tvBoxName.setText(order.getCupboard_info().getBox_name());
                    holder.tvGetCode.setText(order.getCupboard_info().getGet_code());
                    holder.tvBoxStatus.setText("待取餐");
                    break;
                case 1:
                    holder.llCupboardInfo.setVisibility(View.VISIBLE);
                    holder.tvBoxName.setText(order.getCupboard_info().getBox_name());
                    holder.tvGetCode.setText(order.getCupboard_info().getGet_code());
                    holder.tvBoxStatus.setText("已取餐");
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }

        /**
         * Looks up each child view once per holder so binding only sets values.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvTimer, tvOrderTime, tvDistance, tvGetName, tvGetAddress, tvCustomerName, tvCustomerAddress, tvUpdateTime, tvStatus, tvBoxName, tvBoxStatus, tvGetCode, tvDispatchType, tvRefundStatus;
            Button btnReceipt;
            LinearLayout llCupboardInfo;

            public ViewHolder(View itemView) {
                super(itemView);
                tvTimer = itemView.findViewById(R.id.tv_timer);
                tvOrderTime = itemView.findViewById(R.id.tv_order_time);
                tvDistance = itemView.findViewById(R.id.tv_distance);
                tvGetName = itemView.findViewById(R.id.tv_get_name);
                tvGetAddress = itemView.findViewById(R.id.tv_get_address);
                tvCustomerName = itemView.findViewById(R.id.tv_customer_name);
                tvCustomerAddress = itemView.findViewById(R.id.tv_customer_address);
                tvUpdateTime = itemView.findViewById(R.id.tv_update_time);
                tvStatus = itemView.findViewById(R.id.tv_status);
                btnReceipt = itemView.findViewById(R.id.btn_receipt);
                llCupboardInfo = itemView.findViewById(R.id.ll_cupboard_info);
                tvBoxName = itemView.findViewById(R.id.tv_box_name);
                tvBoxStatus = itemView.findViewById(R.id.tv_box_status);
                tvGetCode = itemView.findViewById(R.id.tv_get_code);
                tvDispatchType = itemView.findViewById(R.id.tv_dispatch_type);
                tvRefundStatus = itemView.findViewById(R.id.tv_refund_status);
            }
        }
    }

    /**
     * Passes the order_id to the QR dialog and shows it through the child fragment manager, tying
     * it to this fragment.
     */
    public void onShowReceiptMoneyQR(Order order) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order.getOrder_id());
        ReceiptMoneyQRDialog dialog = ReceiptMoneyQRDialog.newInstance(bundle);
        dialog.show(getChildFragmentManager(), "ReceiptMoneyQRDialog");
    }

    /**
     * Only calls super, so coming back to the screen does not reload. The list changes only on
     * swipe or scroll.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
