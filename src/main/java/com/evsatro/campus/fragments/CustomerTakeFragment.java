/*
 * Shows the orders of one station that await customer pickup, with a single-select tag row that
 * filters them by notify status and a per-order dialog for calling, texting or marking the
 * customer as notified. Each time the fragment becomes visible, or the user pulls to refresh or
 * taps the empty view, getCustomerOrders reloads both the tag list and the orders from the server.
 * All loaded orders live in campusOrdersAll. The adapter renders campusOrdersShow, which both the
 * tag selection and the reload rebuild in place. Row taps open the order detail screen, and a
 * successful mark request triggers another reload.
 */
package com.evsatro.campus.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseFragment;
import com.evsatro.campus.activities.OrderDetailActivity;
import com.evsatro.campus.model.CampusOrder;
import com.evsatro.campus.model.Notify;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.evsatro.views.FlowLayout.FlowLayout;
import com.evsatro.views.FlowLayout.TagAdapter;
import com.evsatro.views.FlowLayout.TagFlowLayout;
import com.qpg.distributor.R;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CustomerTakeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private TagFlowLayout flowLayout;
    private TagAdapter tagAdapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private LinearLayout llNoOrder;

    /**
     * Read from the "station_id" argument in initVariables and sent with every order request; it
     * stays empty until then.
     */
    private String station_id = "";
    private CustomerTakeAdapter adapter;
    /**
     * Full result of the last successful load; it is never shown directly, only copied or filtered
     * into campusOrdersShow.
     */
    private List<CampusOrder> campusOrdersAll = new ArrayList<>();
    /**
     * This exact list instance is handed to the adapter, so it must be cleared and refilled in
     * place rather than reassigned, or the RecyclerView would keep showing the old list. Adapter
     * positions index into this list, which onItemClick and onContact rely on.
     */
    private List<CampusOrder> campusOrdersShow = new ArrayList<>();
    /**
     * Tags for the filter row. After a load that returned at least one entry, index 0 is the added
     * "-2" entry meaning all orders.
     */
    private List<Notify> notifies = new ArrayList<>();

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_customer_take, container, false);
        flowLayout = view.findViewById(R.id.flow_layout);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRefreshLayout.measure(0, 0);
        llNoOrder = view.findViewById(R.id.ll_no_order);
        // Tapping the empty-state view retries the load.
        llNoOrder.setOnClickListener(view -> {
            onRefresh();
        });
    }

    @Override
    protected void initVariables() {
        // The fragment must have been given arguments with a "station_id" entry before this runs;
        // every later refresh sends this value.
        station_id = getArguments().getString("station_id");
        adapter = new CustomerTakeAdapter(campusOrdersShow);
        mRecyclerView.setAdapter(adapter);

        // The tag adapter and the filter both read notifies, so the row is redrawn by replacing
        // that list's contents and calling notifyDataChanged.
        tagAdapter = new TagAdapter<Notify>(notifies) {
            @Override
            public View getView(FlowLayout parent, int position, Notify o) {
                TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tv_selector,
                        flowLayout, false);
                tv.setText(o.getDesc());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // Rebuilds the visible list from campusOrdersAll. The "-2" tag keeps every order;
                // any other tag keeps the orders whose notify status equals the tag's status. For
                // example, tag "1" over orders with statuses "0","1","1" keeps the last two.
                String status = notifies.get(position).getStatus();
                campusOrdersShow.clear();
                if (status.equals("-2")) {
                    campusOrdersShow.addAll(campusOrdersAll);
                } else {
                    for (CampusOrder campusOrder : campusOrdersAll) {
                        if (campusOrder.getNotify_status().equals(status)) {
                            campusOrdersShow.add(campusOrder);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        };
        // Only one tag can be selected at a time, so the filter always reflects a single status.
        flowLayout.setMaxSelectCount(1);
        flowLayout.setAdapter(tagAdapter);
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause);
        // Reloads each time the base class reports that the fragment became visible, so returning
        // to this tab shows fresh data.
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Both callbacks of getCustomerOrders turn the spinner off, whether the request fails or
        // succeeds.
        mRefreshLayout.setRefreshing(true);
        getCustomerOrders();
    }

    // 网络请求方法 start
    private void getCustomerOrders() {
        // Tagging with this class groups all of this fragment's requests under one key in
        // OkHttpUtils.
        OkHttpUtils.get().url(UrlConstants.GET_CUSTOMER_ORDERS).headers(CommonUtils.getHeader())
                .tag(CustomerTakeFragment.class).addParams("station_id", station_id).build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRefreshLayout.setRefreshing(false);
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject obj, int id) {
                        mRefreshLayout.setRefreshing(false);
                        // A null parsed body is treated like a network error and leaves the
                        // current lists untouched.
                        if (obj == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        // Only code 200 replaces the data. Any other code shows the server's
                        // message and keeps the previous lists on screen.
                        if (obj.getIntValue("code") == 200) {
                            JSONObject data = obj.getJSONObject("data");
                            campusOrdersShow.clear();
                            campusOrdersAll.clear();
                            notifies.clear();
                            notifies.addAll(JSON.parseArray(data.getString("notify"), Notify.class));
                            // The "全部" (all) entry with status "-2" is prepended only when the
                            // server returned tags, and selecting index 0 makes it the active tag.
                            // With no tags, the row is simply emptied.
                            if (notifies.size() > 0) {
                                notifies.add(0, new Notify("-2", "全部"));
                                tagAdapter.notifyDataChanged();
                                tagAdapter.setSelectedList(0);
                            } else {
                                tagAdapter.notifyDataChanged();
                            }
                            campusOrdersAll.clear();
                            campusOrdersShow.clear();
                            campusOrdersAll.addAll(JSON.parseArray(data.getString("orders"), CampusOrder.class));
                            // After a reload, the visible list starts as the full list, whichever
                            // tag had been chosen before.
                            campusOrdersShow.addAll(campusOrdersAll);
                            adapter.notifyDataSetChanged();
                            // The empty-state view depends on the full list, not the filtered one.
                            if (campusOrdersAll.size() == 0) {
                                llNoOrder.setVisibility(View.VISIBLE);
                            } else {
                                llNoOrder.setVisibility(View.GONE);
                            }
                        } else {
                            CommonUtils.toast(obj.getString("message"));
                        }
                    }
                });
    }
    // 网络请求方法 end

    public void onItemClick(int position) {
        // The position comes from the bound row and is looked up in campusOrdersShow, so it refers
        // to the currently filtered list.
        Intent intent = new Intent(mActivity, OrderDetailActivity.class);
        intent.putExtra("order_id", campusOrdersShow.get(position).getOrder_id());
        startActivity(intent);
    }

    public void onContact(int position) {
        CampusOrder campusOrder = campusOrdersShow.get(position);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        String[] item = null;
        // Orders already notified (status "1") get only the call and SMS options. All others get
        // an extra first option to mark them notified, which shifts the call and SMS indices to 1
        // and 2.
        if (campusOrder.getNotify_status().equals("1")) {
            item = new String[]{"拨打电话", "发送短信"};
            builder.setTitle("客户电话：" + campusOrder.getCustomer_tel()).setItems(item, (dialog, which) -> {
                // The customer tel field may hold several numbers and only the first is used. For
                // example, "A,B_C" is split on "_" to "A,B" and then on "," to "A".
                String customer_tel = campusOrder.getCustomer_tel().split("_")[0].split(",")[0];
                switch (which) {
                    case 0:
                        CommonUtils.call(mActivity, customer_tel);
                        dialog.dismiss();
                        break;
                    case 1:
                        //短信拨号，使用短信权限
                        AndPermission.with(mActivity).runtime()
                                .permission(Manifest.permission.SEND_SMS)
                                .onGranted(permissions -> {
                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("smsto:" + customer_tel));
                                    intent.putExtra("sms_body", "你的外卖已到达指定地点，请尽快领取");
                                    mActivity.startActivity(intent);
                                })
                                .onDenied(permissions -> {
                                })
                                .start();
                        dialog.dismiss();
                        break;
                }
            }).show();
        } else {
            item = new String[]{"标记为【通知成功】状态", "拨打电话", "发送短信"};
            builder.setTitle("客户电话：" + campusOrder.getCustomer_tel()).setItems(item, (dialog, which) -> {
                String customer_tel = "";
                // The same first-number extraction as above, done case by case: "A,B_C" gives "A",
                // "A,B" gives "A", and a single number is used unchanged.
                if (campusOrder.getCustomer_tel().contains("_")) {
                    customer_tel = campusOrder.getCustomer_tel().split("_")[0].split(",")[0];
                } else if (campusOrder.getCustomer_tel().contains(",")) {
                    customer_tel = campusOrder.getCustomer_tel().split(",")[0];
                } else {
                    customer_tel = campusOrder.getCustomer_tel();
                }
                switch (which) {
                    case 0:
                        markOrder(campusOrder.getOrder_id());
                        dialog.dismiss();
                        break;
                    case 1:
                        CommonUtils.call(mActivity, customer_tel);
                        dialog.dismiss();
                        break;
                    case 2:
                        //短信拨号，使用短信权限
                        String finalCustomer_tel = customer_tel;
                        AndPermission.with(mActivity).runtime()
                                .permission(Manifest.permission.SEND_SMS)
                                .onGranted(permissions -> {
                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("smsto:" + finalCustomer_tel));
                                    intent.putExtra("sms_body", "你的外卖已到达指定地点，请尽快领取");
                                    mActivity.startActivity(intent);
                                })
                                .onDenied(permissions -> {
                                })
                                .start();
                        dialog.dismiss();
                        break;
                }
            }).show();
        }
    }

    // 网络请求方法 start
    private void markOrder(String order_id) {
        // Both callbacks dismiss the progress dialog.
        showProgressDialog();
        OkHttpUtils.post().url(UrlConstants.CONTACT_CUSTOMER).headers(CommonUtils.getHeader())
                .tag(CustomerTakeFragment.class).addParams("order_id", order_id).build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject obj, int id) {
                        dismissProgressDialog();
                        if (obj == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (obj.getIntValue("code") == 200) {
                            CommonUtils.toast("标记成功");
                            // Reloading after a successful mark brings the order's new notify
                            // status from the server and returns the list to showing all orders.
                            onRefresh();
                        } else {
                            CommonUtils.toast(obj.getString("message"));
                        }
                    }
                });
    }

    /**
     * 外卖列表适配器
     */
    public class CustomerTakeAdapter extends RecyclerView.Adapter<CustomerTakeAdapter.ViewHolder> {

        /**
         * Holds the fragment's campusOrdersShow list itself, so the fragment's changes appear
         * after notifyDataSetChanged. Items are cast to CampusOrder when bound.
         */
        private List<? extends Object> mDatas;

        public CustomerTakeAdapter(List<? extends Object> datas) {
            mDatas = datas;
        }

        @Override
        public CustomerTakeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_customer_take, parent, false);
            return new CustomerTakeAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CustomerTakeAdapter.ViewHolder viewHolder, int i) {
            CampusOrder campusOrder = (CampusOrder) mDatas.get(i);
            // Rows are recycled, so each optional view has its visibility set on every bind, not
            // only when it is shown.
            viewHolder.tvOrderMark.setVisibility(TextUtils.isEmpty(campusOrder.getOrder_mark()) ?
                    View.GONE : View.VISIBLE);
            viewHolder.tvOrderMark.setText(TextUtils.isEmpty(campusOrder.getOrder_mark()) ?
                    "-" : campusOrder.getOrder_mark());
            viewHolder.tvOrderFrom.setVisibility(TextUtils.isEmpty(campusOrder.getOrder_mark()) ?
                    View.GONE : View.VISIBLE);
            viewHolder.tvOrderFrom.setText(campusOrder.getOrder_from());
            viewHolder.tvMerchantName.setText(campusOrder.getGet_name());
            viewHolder.tvNameAndTel.setText(TextUtils.isEmpty(campusOrder.getCustomer_name()) ?
                    campusOrder.getCustomer_tel()
                    : campusOrder.getCustomer_name() + "   " + campusOrder.getCustomer_tel());
            viewHolder.tvAddress.setText(campusOrder.getCustomer_address());
            // The abnormal description is shown only when abnormal_status is "1".
            if (campusOrder.getAbnormal_status().equals("1")) {
                viewHolder.tvAbnormalDesc.setVisibility(View.VISIBLE);
                viewHolder.tvAbnormalDesc.setText(campusOrder.getAbnormal_desc());
            } else {
                viewHolder.tvAbnormalDesc.setVisibility(View.GONE);
            }
            // The click handlers capture the bind-time position i and resolve it against
            // campusOrdersShow when clicked.
            viewHolder.itemView.setOnClickListener(view -> {
                onItemClick(i);
            });
            if (campusOrder.getStation() != null) {
                if (!TextUtils.isEmpty(campusOrder.getStation().getStation_name())) {
                    viewHolder.tvStationName.setVisibility(View.VISIBLE);
                    viewHolder.tvStationName.setText(campusOrder.getStation().getStation_name());
                } else {
                    viewHolder.tvStationName.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvStationName.setVisibility(View.GONE);
            }
            if (campusOrder.getKep() != null) {
                if (!TextUtils.isEmpty(campusOrder.getKep().getKep_name())) {
                    viewHolder.tvKepName.setVisibility(View.VISIBLE);
                    viewHolder.tvKepName.setText(campusOrder.getKep().getKep_name());
                } else {
                    viewHolder.tvKepName.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvKepName.setVisibility(View.GONE);
            }
            // Status "0" hides the badge, "-1" shows a red failure badge and "1" shows a green
            // success badge. Any other value makes no change to the badge.
            switch (campusOrder.getNotify_status()) {
                case "0":
                    viewHolder.tvStatus.setVisibility(View.GONE);
                    break;
                case "-1":
                    viewHolder.tvStatus.setVisibility(View.VISIBLE);
                    viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_1dp_stroke_red);
                    viewHolder.tvStatus.setTextColor(getResources().getColor(R.color.text_red));
                    viewHolder.tvStatus.setText("通知失败");
                    break;
                case "1":
                    viewHolder.tvStatus.setVisibility(View.VISIBLE);
                    viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_1dp_stroke_green);
                    viewHolder.tvStatus.setTextColor(getResources().getColor(R.color.text_green));
                    viewHolder.tvStatus.setText("通知成功");
                    break;
            }
            // Up to two backup entries fill the two fixed text views; with one entry, the second
            // view is hidden.
            if (campusOrder.getBackups() != null && campusOrder.getBackups().size() > 0) {
                if (campusOrder.getBackups().size() == 1) {
                    viewHolder.tvBackUps1.setVisibility(View.VISIBLE);
                    viewHolder.tvBackUps2.setVisibility(View.GONE);
                    viewHolder.tvBackUps1.setText(campusOrder.getBackups().get(0));
                } else if (campusOrder.getBackups().size() == 2) {
                    viewHolder.tvBackUps1.setVisibility(View.VISIBLE);
                    viewHolder.tvBackUps2.setVisibility(View.VISIBLE);
                    viewHolder.tvBackUps1.setText(campusOrder.getBackups().get(0));
                    viewHolder.tvBackUps2.setText(campusOrder.getBackups().get(1));
                }
            } else {
                viewHolder.tvBackUps1.setVisibility(View.GONE);
                viewHolder.tvBackUps2.setVisibility(View.GONE);
            }
            // The contact button opens the call/SMS/mark dialog for this row.
            viewHolder.btnContact.setOnClickListener(view -> onContact(i));
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvOrderMark, tvOrderFrom, tvMerchantName, tvStationName, tvKepName, tvNameAndTel,
                    tvAddress, tvAbnormalDesc, tvStatus;
            Button btnContact, btnContact1;
            LinearLayout ll1;
            TextView tvBackUps1, tvBackUps2;
            ImageView ivException;

            public ViewHolder(View view) {
                super(view);
                tvOrderMark = view.findViewById(R.id.tv_order_mark);
                tvOrderFrom = view.findViewById(R.id.tv_order_from);
                tvMerchantName = view.findViewById(R.id.tv_merchant_name);
                tvStationName = view.findViewById(R.id.tv_station_name);
                tvKepName = view.findViewById(R.id.tv_kep_name);
                tvNameAndTel = view.findViewById(R.id.tv_name_and_tel);
                tvAddress = view.findViewById(R.id.tv_address);
                tvAbnormalDesc = view.findViewById(R.id.tv_abnormal_desc);
                tvStatus = view.findViewById(R.id.tv_status);
                btnContact = view.findViewById(R.id.btn_contact);
                btnContact1 = view.findViewById(R.id.btn_contact1);
                ll1 = view.findViewById(R.id.ll_1);
                tvBackUps1 = view.findViewById(R.id.tv_back_ups1);
                tvBackUps2 = view.findViewById(R.id.tv_back_ups2);
                ivException = view.findViewById(R.id.iv_exception);
            }

        }

    }

}
