/*
 * Shows one delivery order fetched by the qr_id passed in the launching intent, and lets the user
 * add or remove its merchant from their collection. initView binds the views and click handlers,
 * initVariables reads qr_id and attaches the adapter, and fetchData starts getOrderInfo. A
 * successful response is kept in data, which decides the rows shown, the collection icon, the
 * phone link and the record list that the inner Adapter draws as a timeline. collectMerchant reads
 * the same data to pick its endpoint and merchant_id, then calls getOrderInfo again so the screen
 * follows the server's new state.
 */
package com.evsatro.center.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.application.RunFastApplication;
import com.evsatro.base.BaseActivity;
import com.evsatro.center.model.CenterOrderRecord;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

/**
 * 配送单详情
 */
public class OrderInfoActivity extends BaseActivity {

    private ImageButton btnBack;
    private ImageButton btnCollectionTips;

    private TextView tvTitle;

    private TextView tvMerchantName;

    /**
     * Row shown only for type 1 orders; it holds the sequence number.
     */
    private LinearLayout llQrMark;
    private TextView tvSuquence;

    /**
     * This row and the order mark, order number and customer address rows are shown only for type
     * 2 orders.
     */
    private LinearLayout llOrderFrom;
    private TextView tvOrderFrom;

    private LinearLayout llOrderMark;
    private TextView tvOrderMark;


    private LinearLayout llOrderNo;
    private TextView tvOrderNo;

    /**
     * Hidden when the response has an empty or missing tel.
     */
    private LinearLayout llTel;
    private TextView tvTel;

    private LinearLayout llCustomerAddress;
    private TextView tvCustomerAddress;

    /**
     * Label that switches between delivery time and receipt time depending on the order status.
     */
    private TextView tvStatus;
    private TextView tvUpdateTime;

    private RecyclerView recyclerView;
    private Adapter adapter;
    /**
     * Backing list for the adapter, which reads it directly; it is cleared and refilled on each
     * successful load.
     */
    private List<CenterOrderRecord> records = new ArrayList<>();

    private String qr_id;
    /**
     * Data object of the last successful order response, null until one arrives. collectMerchant
     * and the phone click handler read this field when tapped, so they use the latest load.
     */
    private JSONObject data;
    /**
     * Made visible only once a successful response has been rendered.
     */
    private LinearLayout llContent;
    private ImageView ivCollection;
    private TextView tvCollection;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_center_order_info);

        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener((view) -> OrderInfoActivity.this.finish());

        tvTitle = findViewById(R.id.tv_title);

        tvMerchantName = findViewById(R.id.tv_merchant_name);

        llQrMark = findViewById(R.id.ll_qr_mark);
        tvSuquence = findViewById(R.id.tv_suquence);

        tvOrderFrom = findViewById(R.id.tv_order_from);
        llOrderFrom = findViewById(R.id.ll_order_from);

        tvOrderMark = findViewById(R.id.tv_order_mark);
        llOrderMark = findViewById(R.id.ll_order_mark);

        tvOrderNo = findViewById(R.id.tv_order_no);
        llOrderNo = findViewById(R.id.ll_order_no);

        tvTel = findViewById(R.id.tv_tel);
        llTel = findViewById(R.id.ll_tel);

        tvCustomerAddress = findViewById(R.id.tv_customer_address);
        llCustomerAddress = findViewById(R.id.ll_customer_address);

        tvStatus = findViewById(R.id.tv_status);
        tvUpdateTime = findViewById(R.id.tv_update_time);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));

        llContent = findViewById(R.id.ll_content);

        btnCollectionTips = findViewById(R.id.btn_collection_tips);
        btnCollectionTips.setOnClickListener((view) -> {
            CommonUtils.toast("收藏的商家订单置顶");
        });

        ivCollection = findViewById(R.id.iv_collection);
        tvCollection = findViewById(R.id.tv_collection);

        // The icon and its label both toggle the collection state.
        ivCollection.setOnClickListener((view)-> {
            collectMerchant();
        });

        tvCollection.setOnClickListener((view)-> {
            collectMerchant();
        });

        tvTitle.setText("配送单详情");

    }

    @Override
    protected void initVariables() {
        // Read once; every reload of the order, including the one after a collection toggle,
        // reuses it.
        qr_id = getIntent().getStringExtra("qr_id");

        // Uses recyclerView, so initView must have run before this.
        adapter = new Adapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void fetchData() {
        getOrderInfo();
    }

    /**
     * Fetches the order by qr_id and renders it; also serves as the refresh after a collection
     * toggle. Only code 200 counts as success; otherwise the server message is shown and the
     * screen keeps whatever it last displayed.
     */
    private void getOrderInfo() {
        showProgressDialog();
        OkHttpUtils.get()
                .url(UrlConstants.GET_CENTER_ORDER_INFO)
                .headers(CommonUtils.getHeader())
                .tag(OrderInfoActivity.class)
                .addParams("qr_id", qr_id)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject object, int id) {
                        dismissProgressDialog();
                        // A null parsed body is reported the same way as a transport error.
                        if (object == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (object.getIntValue("code") != 200) {
                            CommonUtils.toast(object.getString("message"));
                        } else {
                            data = object.getJSONObject("data");
                            llContent.setVisibility(View.VISIBLE);
                            // Type 1 shows only the sequence row; type 2 shows the mark, address,
                            // source and number rows; any other type leaves row visibility
                            // unchanged.
                            if ("1".equals(data.getString("type"))) {
                                llQrMark.setVisibility(View.VISIBLE);
                                llOrderMark.setVisibility(View.GONE);
                                llCustomerAddress.setVisibility(View.GONE);
                                llOrderFrom.setVisibility(View.GONE);
                                llOrderNo.setVisibility(View.GONE);
                                tvSuquence.setText(data.getString("suquence"));
                            } else if ("2".equals(data.getString("type"))) {
                                llQrMark.setVisibility(View.GONE);
                                llOrderMark.setVisibility(View.VISIBLE);
                                llCustomerAddress.setVisibility(View.VISIBLE);
                                llOrderFrom.setVisibility(View.VISIBLE);
                                llOrderNo.setVisibility(View.VISIBLE);
                                // An order_mark of 12 is shown as #12.
                                tvOrderMark.setText(String.format("#%s", data.getString("order_mark")));
                                tvCustomerAddress.setText(data.getString("customer_address"));
                                tvOrderNo.setText(data.getString("order_no"));
                                tvOrderFrom.setText(data.getString("order_from"));
                            }

                            // Objects.equals lets a missing is_collect count as not collected
                            // instead of throwing.
                            if(Objects.equals(data.getString("is_collect"), "1")) {
                                ivCollection.setImageResource(R.drawable.collection_on);
                                tvCollection.setText("已收藏商家");
                            } else {
                                ivCollection.setImageResource(R.drawable.collection_off);
                                tvCollection.setText("收藏商家");
                            }


                            tvMerchantName.setText(data.getString("merchant_name"));
                            if(TextUtils.isEmpty(data.getString("tel"))) {
                                llTel.setVisibility(View.GONE);
                            } else {
                                llTel.setVisibility(View.VISIBLE);
                                tvTel.setText(data.getString("tel"));
                                // The listener reads data at tap time rather than capturing the
                                // number now.
                                tvTel.setOnClickListener((view)-> {
                                    CommonUtils.call(OrderInfoActivity.this, data.getString("tel"));
                                });
                            }

                            // Status 3 labels the time as delivery time; any other status labels
                            // it as receipt time.
                            tvStatus.setText(data.getString("status").equals("3")?"送达时间":"收单时间");
                            tvUpdateTime.setText(data.getString("update_time"));

                            // Clearing first makes a reload replace the list instead of appending
                            // to it.
                            records.clear();
                            records.addAll(JSON.parseArray(data.getString("record"), CenterOrderRecord.class));
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 收藏或取消收藏商户
     */
    private void collectMerchant() {
        // The endpoint follows is_collect from the last load: 1 removes the merchant from the
        // collection, any other value adds it. On success the order is reloaded rather than
        // flipping the icon locally, so the icon and label reflect the server.
        showProgressDialog();
        OkHttpUtils.post()
                .url(
                        Objects.equals(data.getString("is_collect"), "1")? UrlConstants.REMOVE_COLLECTION_MERCHANT : UrlConstants.COLLECTION_MERCHANT
                )
                .headers(CommonUtils.getHeader())
                .addParams("merchant_id", data.getString("merchant_id"))
                .build()
                .execute(new JSONCallBack(){
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject object, int id) {
                        dismissProgressDialog();
                        if(object == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if(object.getIntValue("code") != 200) {
                            CommonUtils.toast(object.getString("message"));
                        } else {
                            getOrderInfo();
                        }
                    }
                });
    }



    /**
     * Draws the records as a vertical timeline: the first item is highlighted in the main colour
     * and a connector line follows every item except the last.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_center_order_record, parent, false)
            );
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            CenterOrderRecord record = records.get(position);

            // Branches are tested in order, so a single item matches here first and gets the
            // highlight with no connector. With three items, position 0 is blue with a line, 1 is
            // grey with a line, and 2 is grey without one. Every branch sets each view's
            // visibility and colour because recycled holders keep the values from their previous
            // position.
            if(getItemCount() == 1) {
                holder.ivBlue.setVisibility(View.VISIBLE);
                holder.ivGrey.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
                holder.tvTitle.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.main));
                holder.tvInfo.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.main));
                holder.tvCreateTime.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.main));

            } else if(position == 0) {
                holder.ivBlue.setVisibility(View.VISIBLE);
                holder.ivGrey.setVisibility(View.GONE);
                holder.line.setVisibility(View.VISIBLE);
                holder.tvTitle.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.main));
                holder.tvInfo.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.main));
                holder.tvCreateTime.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.main));

            } else if(position == (getItemCount() -1)) {
                holder.ivBlue.setVisibility(View.GONE);
                holder.ivGrey.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.GONE);
                holder.tvTitle.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey));
                holder.tvInfo.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey));
                holder.tvCreateTime.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey));

            } else {
                holder.ivBlue.setVisibility(View.GONE);
                holder.ivGrey.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
                holder.tvTitle.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey));
                holder.tvInfo.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey));
                holder.tvCreateTime.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey));

            }

            holder.tvTitle.setText(record.getTitle());
            holder.tvInfo.setText(record.getInfo());
            holder.tvCreateTime.setText(record.getCreate_time());

        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivGrey;
            View line;
            ImageView ivBlue;
            TextView tvTitle;
            TextView tvInfo;
            TextView tvCreateTime;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ivGrey = itemView.findViewById(R.id.iv_grey);
                line = itemView.findViewById(R.id.line);
                ivBlue = itemView.findViewById(R.id.iv_blue);
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvInfo = itemView.findViewById(R.id.tv_info);
                tvCreateTime = itemView.findViewById(R.id.tv_create_time);
            }
        }
    }
}
