/*
 * Loads and shows the orders waiting to be collected for one merchant, which is passed in through
 * the intent. initView builds the views, initVariables reads the merchant and attaches the adapter
 * to the RecyclerView that initView found, and fetchData starts the first load through onRefresh.
 * getOrders requests the merchant's orders and copies a non-empty result into the shared orders
 * list. The adapter then draws that list between a merchant header row and a footer row. Adapter
 * positions are therefore shifted by one against list indexes.
 */
package com.evsatro.center.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.center.model.CenterMerchant;
import com.evsatro.center.model.CenterOrder;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.normalMode.activities.DaoHangActivity;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 商户待收订单列表
 */
public class MerchantOrderActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private ImageButton btnBack;
    private TextView tvTitle;

    private RecyclerView mRecyclerView;
    private LinearLayout llNoOrder;

    private SwipeRefreshLayout mRefreshLayout;

    /**
     * Read from the "merchant" intent extra. getOrders, the header row and the navigation click
     * all dereference it, so the extra must be present.
     */
    private CenterMerchant merchant;

    /**
     * Backing list for the adapter. It is refilled in place with clear and addAll, so the adapter
     * always reads the same list object.
     */
    private List<CenterOrder> orders = new ArrayList<>();

    private Adapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_merchant_order);

        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);

        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));

        tvTitle.setText("待收订单");

        btnBack.setOnClickListener(v -> finish());

        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRefreshLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mRefreshLayout.setOnRefreshListener(this);

        llNoOrder = findViewById(R.id.ll_no_order);
        // Tapping the empty-list placeholder retries the load.
        llNoOrder.setOnClickListener(v -> onRefresh());

    }

    @Override
    protected void initVariables() {
        Intent intent = getIntent();
        merchant = intent.getParcelableExtra("merchant");
        adapter = new Adapter();
        // Attached while orders is still empty, so getItemCount returns 0 and nothing is drawn
        // until a response arrives.
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    protected void fetchData() {
        // The first load takes the same path as pull-to-refresh, spinner included.
        onRefresh();
    }

    private void getOrders() {
        // GET request with the common headers and a merchant_id parameter. The tag is the activity
        // class, which OkHttpUtils can use to cancel all requests carrying that tag.
        OkHttpUtils.get().url(UrlConstants.GET_CENTER_MERCHANTS_WAIT_ORDERS).headers(CommonUtils.getHeader())
                .tag(MerchantOrderActivity.class).addParams("merchant_id", merchant.getMerchant_id())
                .build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both the error and the response paths stop the spinner that onRefresh started.
                mRefreshLayout.setRefreshing(false);
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                mRefreshLayout.setRefreshing(false);
                if (response == null) {
                    CommonUtils.toast("网络异常");
                } else {
                    // Any code other than 200 shows the server's message and leaves the list and
                    // its visibility as they were.
                    if (response.getIntValue("code") != 200) {
                        CommonUtils.toast(response.getString("message"));
                    } else {
                        // This local list shadows the field. Only a non-empty result is copied
                        // into the field below.
                        List<CenterOrder> orders = JSON.parseArray(response.getString("data"), CenterOrder.class);
                        // An empty or missing result shows the placeholder and hides the list. It
                        // does not clear the field, so the old rows stay in the adapter.
                        if (orders == null || orders.isEmpty()) {
                            llNoOrder.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            llNoOrder.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            MerchantOrderActivity.this.orders.clear();
                            MerchantOrderActivity.this.orders.addAll(orders);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // The spinner is switched on here because the first load and placeholder taps do not come
        // from a pull gesture.
        mRefreshLayout.setRefreshing(true);
        getOrders();
    }

    /**
     * Rows are laid out as position 0 for the header, positions 1 to n for orders, and n+1 for the
     * footer. With 3 orders, getItemCount returns 5. Positions 1 to 3 map to orders indexes 0 to
     * 2, and position 4 is the footer.
     */
    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int TYPE_HEADER = 0;
        private final int TYPE_CONTENT = 1;
        private final int TYPE_FOOTER = 2;

        @Override
        public int getItemViewType(int position) {
            int itemType = TYPE_CONTENT;
            // The header check runs first. A non-empty list gives at least 3 rows, so the header
            // and footer never fall on the same position.
            if (position == 0) {
                itemType = TYPE_HEADER;
            } else if (position == getItemCount() - 1) {
                itemType = TYPE_FOOTER;
            }
            return itemType;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_HEADER) {
                View view = inflater.inflate(R.layout.item_center_merchant_order_header, parent, false);
                holder = new HeaderHolder(view);
                HeaderHolder headerHolder = (HeaderHolder) holder;
                // The listener is set once per created holder and reads merchant when clicked, so
                // it always uses the current merchant.
                headerHolder.tvNavigation.setOnClickListener(v -> {
                    String tag = merchant.getTag();
                    Intent intent = new Intent(MerchantOrderActivity.this, DaoHangActivity.class);
                    // The tag is split on a comma. The first part goes out as "lo" and the second
                    // as "ln". For example, "1.5,2.5" gives lo 1.5 and ln 2.5. With no tag, only
                    // the address and the isgetorder flag are passed.
                    if (tag != null && !tag.isEmpty()) {
                        intent.putExtra("lo", Double.parseDouble(tag.split(",")[0]));
                        intent.putExtra("ln", Double.parseDouble(tag.split(",")[1]));
                    }
                    intent.putExtra("isgetorder", 1);
                    intent.putExtra("address", merchant.getAddress());
                    startActivity(intent);
                });
            } else if (viewType == TYPE_FOOTER) {
                View view = inflater.inflate(R.layout.layout_refresh_footer, parent, false);
                holder = new FooterHolder(view);
            } else {
                View view = inflater.inflate(R.layout.item_center_merchant_order, parent, false);
                holder = new ContentHolder(view);
                ContentHolder contentHolder = (ContentHolder) holder;
                contentHolder.tvOrderContent.setOnClickListener(v -> {
                    // getAdapterPosition minus one gives the order's list index. Flipping its
                    // expand flag and notifying the whole adapter rebinds the row with its new
                    // line limit.
                    orders.get(contentHolder.getAdapterPosition() - 1).setExpand(!orders.get(contentHolder.getAdapterPosition() - 1).isExpand());
                    notifyDataSetChanged();
                });
                contentHolder.ivExpand.setOnClickListener(v -> {
                    orders.get(contentHolder.getAdapterPosition() - 1).setExpand(!orders.get(contentHolder.getAdapterPosition() - 1).isExpand());
                    notifyDataSetChanged();
                });

            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HeaderHolder) {
                ((HeaderHolder) holder).bindData(merchant);
            } else if (holder instanceof ContentHolder) {
                // Subtract one for the header row at position 0.
                CenterOrder order = orders.get(position - 1);
                ((ContentHolder) holder).bindData(order);
            } else if (holder instanceof FooterHolder) {
                ((FooterHolder) holder).bindData();
            }
        }

        @Override
        public int getItemCount() {
            // An empty list hides the header and footer too, instead of showing them alone.
            if (orders.isEmpty()) {
                return 0;
            } else {
                return orders.size() + 2;
            }
        }

        class HeaderHolder extends RecyclerView.ViewHolder {

            TextView tvMerchantName;
            TextView tvMerchantAddress;
            TextView tvNavigation;

            HeaderHolder(View view) {
                super(view);
                tvMerchantName = view.findViewById(R.id.tv_merchant_name);
                tvMerchantAddress = view.findViewById(R.id.tv_merchant_address);
                tvNavigation = view.findViewById(R.id.tv_navigation);
            }

            void bindData(CenterMerchant merchant) {
                tvMerchantName.setText(merchant.getMerchant_name());
                tvMerchantAddress.setText(merchant.getAddress());
            }
        }

        class ContentHolder extends RecyclerView.ViewHolder {
            TextView tvOrderMark;
            TextView tvOrderFrom;
            TextView tvCreateTime;
            TextView tvCustomerTel;
            TextView tvCustomerAddress;
            TextView tvOrderNo;
            TextView tvOrderContent;
            ImageView ivExpand;

            ContentHolder(View view) {
                super(view);
                tvOrderMark = view.findViewById(R.id.tv_order_mark);
                tvOrderFrom = view.findViewById(R.id.tv_order_from);
                tvCreateTime = view.findViewById(R.id.tv_create_time);
                tvCustomerTel = view.findViewById(R.id.tv_customer_tel);
                tvCustomerAddress = view.findViewById(R.id.tv_customer_address);
                tvOrderNo = view.findViewById(R.id.tv_order_no);
                tvOrderContent = view.findViewById(R.id.tv_order_content);
                ivExpand = view.findViewById(R.id.iv_expand);
            }

            void bindData(CenterOrder order) {
                // For example, an order mark of 12 shows as "#12".
                tvOrderMark.setText(String.format("#%s", order.getOrder_mark()));
                tvOrderFrom.setText(order.getOrder_from());
                tvCreateTime.setText(order.getUpdate_time());
                tvCustomerTel.setText(order.getCustomer_tel());
                tvCustomerAddress.setText(order.getCustomer_address());
                tvOrderNo.setText(order.getOrder_no());
                // Holders are recycled, so both branches set maxLines and the arrow icon to clear
                // any state left from a previous order. Expanded shows every line with an up
                // arrow. Collapsed shows one line cut off with an ellipsis, and a down arrow.
                if (order.isExpand()) {
                    tvOrderContent.setMaxLines(Integer.MAX_VALUE);
                    ivExpand.setImageResource(R.drawable.arrow_up_grey);
                } else {
                    tvOrderContent.setMaxLines(1);
                    tvOrderContent.setEllipsize(TextUtils.TruncateAt.END);
                    ivExpand.setImageResource(R.drawable.arrow_down_grey);
                }
                tvOrderContent.setText(order.getOrder_content());
            }
        }

        class FooterHolder extends RecyclerView.ViewHolder {
            ProgressBar pbLoading;
            TextView tvLoading;
            LinearLayout llEnd;

            FooterHolder(View view) {
                super(view);
                pbLoading = view.findViewById(R.id.pb_loading);
                tvLoading = view.findViewById(R.id.tv_loading);
                llEnd = view.findViewById(R.id.ll_end);
            }

            void bindData() {
                // The whole list arrives in one request, so the footer always shows its end state
                // and never its loading state.
                pbLoading.setVisibility(View.GONE);
                tvLoading.setVisibility(View.GONE);
                llEnd.setVisibility(View.VISIBLE);
            }
        }
    }
}
