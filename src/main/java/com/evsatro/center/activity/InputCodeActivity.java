/*
 * Looks up center orders by a code typed into a field and lets the user act on each result. The
 * confirm button calls getOrder, which queries by the code. An order_type of 1 opens
 * ScanResultNoInfoActivity with the raw response; otherwise the orders fill a list shared with the
 * inner Adapter. Each row's button calls createOrder or sendOrder, depending on order_status. On
 * success, both run getOrder again with the field's current text and post refresh events on
 * EventBus. An "inputCodeGetOrder" event also re-runs the lookup, and EventBus stays registered
 * from initView to onDestroy.
 */
package com.evsatro.center.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.center.model.CenterOrder;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InputCodeActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton btnBack;
    private TextView tvTitle;

    private EditText etInput;
    private ImageView ivClose;

    private TextView tvConfirm;

    private TextView tvError;

    private TextView tvResultNum;
    private LinearLayout llResult;
    private RecyclerView recyclerView;
    /**
     * Created in initVariables, it reads the orders list directly rather than keeping its own
     * copy.
     */
    private Adapter adapter;

    /**
     * Backing list for the Adapter. getOrder refills it in place with clear and addAll, so the
     * adapter always holds the same reference.
     */
    private List<CenterOrder> orders = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_center_input_code);

        EventBus.getDefault().register(this);

        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        etInput = findViewById(R.id.et_input);
        ivClose = findViewById(R.id.iv_close);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvError = findViewById(R.id.tv_error);
        tvResultNum = findViewById(R.id.tv_result_num);
        llResult = findViewById(R.id.ll_result);
        recyclerView = findViewById(R.id.recycler_view);

        // The layout manager is set here; the adapter is attached later in initVariables.
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));

        tvConfirm.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        btnBack.setOnClickListener(this);

        tvTitle.setText("校园配送收单");
    }

    @Override
    protected void initVariables() {
        // Uses recyclerView and etInput, so initView must already have found these views.
        adapter = new Adapter();
        recyclerView.setAdapter(adapter);

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only while the field has text; clicking it empties the
                // field, which hides the icon again.
                if (TextUtils.isEmpty(editable)) {
                    ivClose.setVisibility(View.GONE);
                } else {
                    ivClose.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void fetchData() {
        // Keeps the soft keyboard shown so the code can be typed straight away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void getOrder() {
        // An empty field shows a toast and sends no request. The field is read on every call, so
        // refreshes after createOrder or sendOrder use whatever text is there at that moment.
        if (TextUtils.isEmpty(etInput.getText().toString())) {
            CommonUtils.toast("请输入识别码");
            return;
        }

        // Clears the previous error message before the new attempt.
        tvError.setText("");

        // Captured here so the callback can pass the exact code that was sent to
        // ScanResultNoInfoActivity, even if the field changes meanwhile.
        final String code = etInput.getText().toString();

        showProgressDialog();

        OkHttpUtils.get().url(UrlConstants.GET_CENTER_ORDER_BY_DESCERN_CODE)
                .headers(CommonUtils.getHeader())
                .tag(InputCodeActivity.class)
                .addParams("code", code)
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
                        if (object == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }

                        // A non-200 response hides the result area and shows the server's message.
                        // The orders list is left as it was, only hidden.
                        if (object.getIntValue("code") != 200) {
                            llResult.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            tvError.setText(object.getString("message"));
                        } else {
                            // "data" is an object carrying order_type, a nested "data" array of
                            // orders and a "count".
                            JSONObject jsonObject = object.getJSONObject("data");

                            // An order_type of 1 opens another screen and leaves the list and
                            // result area exactly as they were.
                            if (jsonObject.getIntValue("order_type") == 1) {
                                Intent intent = new Intent(InputCodeActivity.this, ScanResultNoInfoActivity.class);
                                intent.putExtra("data", jsonObject.toJSONString());
                                intent.putExtra("code", code);
                                startActivity(intent);
                            } else {
                                List<CenterOrder> newOrders = JSON.parseArray(jsonObject.getString("data"), CenterOrder.class);
                                orders.clear();
                                orders.addAll(newOrders);
                                adapter.notifyDataSetChanged();

                                llResult.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.VISIBLE);
                                // The count text comes from the server's "count" field, not from
                                // newOrders.size(). For example, a count of 3 shows as "3条".
                                tvResultNum.setText(jsonObject.getString("count") + "条");
                            }
                        }
                    }
                });
    }

    /**
     * Sends master_order_id to create the order. This method shows no progress dialog itself,
     * though both callbacks dismiss one. Failures open a dialog that must be confirmed rather than
     * a toast.
     */
    private void createOrder(final CenterOrder order) {
        OkHttpUtils.post().url(UrlConstants.CREATE_CENTER_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(InputCodeActivity.class)
                .addParams("master_order_id", order.getMaster_order_id())
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        new AlertDialog.Builder(InputCodeActivity.this)
                                .setMessage("网络异常")
                                .setPositiveButton("确认", (dialog, which) -> dialog.dismiss())
                                .show();
                    }

                    @Override
                    public void onResponse(JSONObject object, int id) {
                        dismissProgressDialog();
                        if (object == null) {
                            new AlertDialog.Builder(InputCodeActivity.this)
                                    .setMessage("网络异常")
                                    .setPositiveButton("确认", (dialog, which) -> dialog.dismiss())
                                    .show();
                            return;
                        }

                        if (object.getIntValue("code") != 200) {
                            new AlertDialog.Builder(InputCodeActivity.this)
                                    .setMessage(object.getString("message"))
                                    .setPositiveButton("确认", (dialog, which) -> dialog.dismiss())
                                    .show();
                        } else {
                            CommonUtils.centerToast("收单成功");
                            // Re-runs the lookup so the rows reflect the server's new state. The
                            // "refreshCenterOrder" event lets other subscribers reload their
                            // lists.
                            getOrder();
                            EventBus.getDefault().post(new MessageEvent("refreshCenterOrder"));
                        }
                    }
                });
    }

    /**
     * Sends the order's id, not its master_order_id, and shows a progress dialog that every
     * callback path dismisses.
     */
    private void sendOrder(CenterOrder order) {
        showProgressDialog();

        OkHttpUtils.post().url(UrlConstants.FINISH_CENTER_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(InputCodeActivity.class)
                .addParams("order_id", order.getId())
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        new AlertDialog.Builder(InputCodeActivity.this)
                                .setMessage("网络异常")
                                .setPositiveButton("确认", (dialog, which) -> dialog.dismiss())
                                .show();
                    }

                    @Override
                    public void onResponse(JSONObject object, int id) {
                        dismissProgressDialog();
                        if (object == null) {
                            new AlertDialog.Builder(InputCodeActivity.this)
                                    .setMessage("网络异常")
                                    .setPositiveButton("确认", (dialog, which) -> dialog.dismiss())
                                    .show();
                            return;
                        }

                        if (object.getIntValue("code") != 200) {
                            new AlertDialog.Builder(InputCodeActivity.this)
                                    .setMessage(object.getString("message"))
                                    .setPositiveButton("确认", (dialog, which) -> dialog.dismiss())
                                    .show();
                        } else {
                            CommonUtils.centerToast("送达成功");
                            getOrder();
                            // Besides the list refresh, posts "insure" and "refreshCenterOrder"
                            // for other subscribers.
                            EventBus.getDefault().post(new MessageEvent("insure"));
                            EventBus.getDefault().post(new MessageEvent("refreshCenterOrder"));
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                etInput.setText("");
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_confirm:
                getOrder();
                break;
        }
    }

    /**
     * Binds each CenterOrder in orders to an item_center_input_order row; the item count is simply
     * the list size.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        @NonNull
        @Override
        public Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(InputCodeActivity.this).inflate(R.layout.item_center_input_order, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Adapter.ViewHolder holder, int position) {
            // Holders are recycled, so every listener is set again on each bind, and each lambda
            // captures this position's order.
            CenterOrder order = orders.get(position);

            holder.tvMerchantName.setText(order.getMerchant_name());
            holder.tvCustomerInfo.setText(order.getCustomer_name() + "\t" + order.getCustomer_tel());
            holder.tvOrderNo.setText(order.getOrder_no());

            // Status "1" wires the button to createOrder and "2" to sendOrder. Any other status
            // clears the text and the listener, so a recycled row never keeps a stale action.
            switch (order.getOrder_status()) {
                case "1": // 收单
                    holder.button.setText("收单");
                    holder.button.setOnClickListener(view -> createOrder(order));
                    break;
                case "2": // 送达
                    holder.button.setText("送达");
                    holder.button.setOnClickListener(view -> sendOrder(order));
                    break;
                default:
                    holder.button.setText("");
                    holder.button.setOnClickListener(null);
                    break;
            }

            // Tapping anywhere on the row, outside the button, opens ScanResultWithInfoActivity
            // with the whole order as an extra.
            holder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(InputCodeActivity.this, ScanResultWithInfoActivity.class);
                intent.putExtra("order", order);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * The row's action "button" is looked up as a TextView; setText and setOnClickListener
             * are all the adapter needs from it.
             */
            TextView tvMerchantName, button, tvCustomerInfo, tvOrderNo;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvMerchantName = itemView.findViewById(R.id.tv_merchant_name);
                button = itemView.findViewById(R.id.button);
                tvCustomerInfo = itemView.findViewById(R.id.tv_customer_info);
                tvOrderNo = itemView.findViewById(R.id.tv_order_no);
            }
        }
    }

    /**
     * Lets other screens trigger a fresh lookup with the field's current text by posting
     * "inputCodeGetOrder"; other actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void inputCodeGetOrder(MessageEvent event) {
        if ("inputCodeGetOrder".equals(event.action)) {
            getOrder();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no event reaches getOrder once teardown has
        // begun.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
