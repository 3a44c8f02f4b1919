/*
 * Shows a station's taken orders in a pull-to-refresh list that can be filtered by kep tags, and
 * lets the user post one order or a batch of checked orders back to the server. Each refresh
 * fetches keps and orders for station_id, refills campusOrdersAll and copies it into
 * campusOrdersShow, which is the very list the adapter renders. A tag tap rebuilds
 * campusOrdersShow from campusOrdersAll. Selection lives in each CampusOrder's isSelected flag,
 * and each change to it is followed by notifyDataSetChanged and changeSelect so the rows, the
 * select-all checkbox and the count stay in step. Edit mode is switched on and off by EventBus
 * events; it swaps each row's send buttons for a select circle and shows the confirm bar.
 */
package com.evsatro.campus.fragments;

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
import com.evsatro.application.RunFastApplication;
import com.evsatro.base.BaseFragment;
import com.evsatro.campus.activities.OrderDetailActivity;
import com.evsatro.campus.model.CampusOrder;
import com.evsatro.campus.model.Kep;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已取单
 */

public class TakedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;

    // 站点ID
    private String station_id = "";

    // 自定义的核心adapter
    private TakedAdapter adapter;

    private TagAdapter tagAdapter;

    private TagFlowLayout flowLayout;

    private LinearLayout llNoOrder;

    /**
     * campusOrdersAll holds every order from the last successful fetch. campusOrdersShow is the
     * filtered subset and is the same instance handed to TakedAdapter, so it is only cleared and
     * refilled in place, never reassigned.
     */
    private List<CampusOrder> campusOrdersAll = new ArrayList<>();
    private List<CampusOrder> campusOrdersShow = new ArrayList<>();
    /**
     * Backs tagAdapter. After a fetch that returns at least one kep, index 0 is the added 全部 entry
     * with id "-1".
     */
    private List<Kep> keps = new ArrayList<>();

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_taked, container, false);

        // From here on, editOrders and cancelEdit receive MessageEvent posts on the main thread.
        EventBus.getDefault().register(this);

        flowLayout = (TagFlowLayout) view.findViewById(R.id.flow_layout);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));

        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRefreshLayout.measure(0,0);

        cbAllSelect = (CheckBox) view.findViewById(R.id.cb_all_select);
        tvNum = (TextView) view.findViewById(R.id.tv_num);
        llSelectBar = (LinearLayout) view.findViewById(R.id.ll_select_bar);

        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(v -> {
            confirm();
        });

        llNoOrder = (LinearLayout) view.findViewById(R.id.ll_no_order);
        // The empty-state panel doubles as a retry: tapping it reruns the fetch.
        llNoOrder.setOnClickListener(v -> {
            onRefresh();
        });

        llSelectAll = (LinearLayout) view.findViewById(R.id.ll_select_all);
        // The branch is chosen by isSelectAll, which changeSelect keeps current. When not
        // everything is selected, only orders that are not abnormal and have a non-empty kep name
        // get checked; orders without a kep keep whatever flag they had. Otherwise every shown
        // order is cleared.
        llSelectAll.setOnClickListener(v -> {
            // 全选来此
            if (!isSelectAll) { // 此时没被全选
                for (CampusOrder campusOrder : campusOrdersShow) {
                    if (campusOrder.getKep() != null) {
                        if (!campusOrder.getAbnormal_status().equals("1")
                                && !TextUtils.isEmpty(campusOrder.getKep().getKep_name())) { // 有柜号的可被选择
                            campusOrder.setIsSelected(1);
                        }
                    }
                }
            } else {
                for (CampusOrder campusOrder : campusOrdersShow) {
                    campusOrder.setIsSelected(0);
                }
            }
            adapter.notifyDataSetChanged();

            // 调整全选状态
            changeSelect();
        });

    }

    @Override
    protected void initVariables() {
        // The arguments must carry station_id, which every request below sends.
        station_id = getArguments().getString("station_id");

        // 实例化适配器
        adapter = new TakedAdapter(campusOrdersShow);
        // Relies on initViews having run first, since mRecyclerView and flowLayout are assigned
        // there and would be null otherwise.
        mRecyclerView.setAdapter(adapter);

        // Each kep becomes one tag view inflated from tv_selector and labelled with its kep name.
        tagAdapter = new TagAdapter<Kep>(keps) {
            @Override
            public View getView(FlowLayout parent, int position, Kep kep) {
                TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tv_selector, flowLayout, false);
                tv.setText(kep.getKep_name());
                return tv;
            }
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // Rebuilds the shown list for the tapped tag. Id "-1" copies all orders; any other
                // id keeps the orders whose kep_id equals it exactly. Example: tapping a tag with
                // id "7" when the orders have kep_ids "7", "3" and "7" shows two rows.
                String kep_id = keps.get(position).getKep_id();
                campusOrdersShow.clear(); // 显示的集合清空
                if (kep_id.equals("-1")) { // 此时显示全部
                    campusOrdersShow.addAll(campusOrdersAll);
                } else {
                    for (CampusOrder campusOrder : campusOrdersAll) {
                        if (campusOrder.getKep_id().equals(kep_id)) {
                            campusOrdersShow.add(campusOrder);
                        }
                    }
                }
                // Switching filter clears the checks on the newly shown orders, so nothing ticked
                // under an earlier view gets confirmed without being seen again.
                for (CampusOrder campusOrder : campusOrdersShow) {
                    campusOrder.setIsSelected(0);
                }
                adapter.notifyDataSetChanged();
                changeSelect();
            }
        };
        // Only one tag can be active at a time, so the filter is always either a single kep or all
        // of them.
        flowLayout.setMaxSelectCount(1);
        flowLayout.setAdapter(tagAdapter);

    }

    /**
     * Intentionally empty: loading is driven by onVisibleToUserChanged instead.
     */
    @Override
    protected void fetchData() {

    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause);

        // Refetches each time the page becomes visible, so returning to it always shows fresh
        // data.
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is also turned on for refreshes started by a tap or by a send; both fetch
        // callbacks turn it off.
        mRefreshLayout.setRefreshing(true);
        getTakedOrders();
    }

    private void getTakedOrders() {

        // GET of the station's orders and keps; the response is parsed from its "data" object.
        OkHttpUtils
                .get()
                .url(UrlConstants.GET_GET_ORDERS) // 已取单订单
                .headers(CommonUtils.getHeader()) // 添加头部header参数
                .tag(WaitTakeFragment.class)
                .addParams("station_id", station_id)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRefreshLayout.setRefreshing(false);
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject object, int id) {
                        mRefreshLayout.setRefreshing(false);
                        if (object == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }

                        // A non-200 code shows the server's message and leaves the current lists
                        // and tags untouched.
                        if (object.getIntValue("code") != 200) {
                            CommonUtils.toast(object.getString("message"));
                        } else {

                            JSONObject data = object.getJSONObject("data");

                            campusOrdersShow.clear(); // 显示集合清空
                            campusOrdersAll.clear(); // 所有集和清空
                            keps.clear(); // 格口集合清空

                            // parseArray builds new Kep and CampusOrder objects, so isSelected
                            // flags set before the refresh do not carry over to the new rows.
                            keps.addAll(JSON.parseArray(data.getString("keps"), Kep.class));
                            // The 全部 entry is added and preselected only when the server returns
                            // at least one kep. With no keps the tag row is empty and all orders
                            // are shown.
                            if (keps.size() > 0) {
                                keps.add(0, new Kep("-1", "全部"));
                                tagAdapter.notifyDataChanged();
                                tagAdapter.setSelectedList(0);
                            } else {
                                tagAdapter.notifyDataChanged();
                            }

                            campusOrdersAll.clear();
                            campusOrdersShow.clear();

                            campusOrdersAll.addAll(
                                    JSON.parseArray(data.getString("orders"), CampusOrder.class)
                            );
                            // The list always starts unfiltered after a fetch, whichever tag was
                            // chosen before.
                            campusOrdersShow.addAll(campusOrdersAll);
                            adapter.notifyDataSetChanged();

                            // The empty panel keys on the full list, not the filtered one.
                            if (campusOrdersAll.size() == 0) {
                                llNoOrder.setVisibility(View.VISIBLE);
                            } else {
                                llNoOrder.setVisibility(View.GONE);
                            }

                            // Recomputes the select-all checkbox and count for the new objects.
                            changeSelect();
                        }
                    }
                });
    }

    /**
     * click item
     *
     * @param position
     */
    public void onItemClick(int position) {
        // position indexes campusOrdersShow, so it matches the tapped row only while that list is
        // unchanged since the last bind.
        Intent intent = new Intent(mActivity, OrderDetailActivity.class);
        intent.putExtra("order_id", campusOrdersShow.get(position).getOrder_id());
        startActivity(intent);
    }

    /**
     * click 寄件
     *
     * @param position
     */
    public void onSend(int position) {
        // Posts a single order's id to the same endpoint that confirm uses, with order_ids holding
        // one id instead of a comma list. On success the page refreshes, which reloads the list.
        showProgressDialog();

        OkHttpUtils
                .post()
                .url(UrlConstants.SEND_STATION_CUSTOMER) // 已取、寄件
                .headers(CommonUtils.getHeader()) // 添加头部header参数
                .tag(TakedFragment.class)
                .addParams("station_id", station_id)
                .addParams("order_ids", campusOrdersShow.get(position).getOrder_id())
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

                        if (object.getIntValue("code") != 200) {
                            CommonUtils.toast(object.getString("message"));
                        } else {
                            CommonUtils.toast("取单成功");
                            onRefresh();
                        }
                    }
                });
    }

    /**
     * 调整全选状态
     */
    private void changeSelect() {
        // Only eligible orders count here, meaning not abnormal and with a non-empty kep name.
        // allSelect drops to 0 when any eligible order is unchecked. Example: three eligible
        // orders with two checked gives count 2 and allSelect 0, so the checkbox is cleared and
        // the text reads （已勾选：2单）. With all three checked, count is 3 and allSelect stays 1, so
        // the checkbox is set.
        allSelect = 1;
        int count = 0;
        for (CampusOrder campusOrder : campusOrdersShow) {
            if (!campusOrder.getAbnormal_status().equals("1") && campusOrder.getKep() != null
                    && !TextUtils.isEmpty(campusOrder.getKep().getKep_name())) {
                if (campusOrder.getIsSelected() == 1) {
                    ++count;
                } else {
                    allSelect = 0;
                }
            }
        }
        if (campusOrdersShow.size() == 0) { // 数量为0时肯定不是全选
            allSelect = 0;
        }
        // count == 0 covers a non-empty list with no eligible orders: there allSelect stays 1, but
        // the checkbox must not show as set.
        if (allSelect == 0 || count == 0) {
            isSelectAll = false;
            cbAllSelect.setChecked(false);
        } else {
            isSelectAll = true;
            cbAllSelect.setChecked(true);
        }
        tvNum.setText("（已勾选：" + String.valueOf(count) + "单）");
    }

    /**
     * click select
     *
     * @param position
     */
    public void onSelect(int position) {
        // Flips between 0 and 1. The full notifyDataSetChanged rebinds every row, so each row's
        // listeners pick up their current position.
        campusOrdersShow.get(position).setIsSelected(campusOrdersShow.get(position).getIsSelected() == 0 ? 1 : 0);
        adapter.notifyDataSetChanged();

        //调整全选
        changeSelect();
    }

    /**
     * 确认
     */
    private void confirm() {
        // isSure guarantees that at least one id is appended below, so the trailing-comma deletion
        // never runs on an empty builder.
        boolean isSure = false;
        for (CampusOrder campusOrder : campusOrdersShow) {
            if (campusOrder.getIsSelected() == 1) {
                isSure = true;
            }
        }
        if (!isSure) {
            CommonUtils.toast("请选择订单");
            return;
        }

        showProgressDialog();

        StringBuilder stringBuilder = new StringBuilder();
        // Every checked order in the shown list is included, with or without a kep. Example:
        // checked orders with ids 12 and 15 give "12,15".
        for (CampusOrder campusOrder : campusOrdersShow) {
            if (campusOrder.getIsSelected() == 1) {
                stringBuilder.append(campusOrder.getOrder_id());
                stringBuilder.append(",");
            }
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1); // 删除掉最后一个","
        String orderIds = stringBuilder.toString();

        showProgressDialog();

        OkHttpUtils
                .post()
                .url(UrlConstants.SEND_STATION_CUSTOMER) // 取件
                .headers(CommonUtils.getHeader()) // 添加头部header参数
                .tag(TakedFragment.class)
                .addParams("station_id", station_id)
                .addParams("order_ids", orderIds)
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

                        if (object.getIntValue("code") != 200) {
                            CommonUtils.toast(object.getString("message"));
                        } else {
                            CommonUtils.toast("取单成功");
                            onRefresh();
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editOrders(MessageEvent messageEvent) {
        // Only the exact action "StationActivity1.editOrders" turns edit mode on. Existing checks
        // are kept, and the rows rebind to show their select circles.
        if (messageEvent.action.equals("StationActivity1.editOrders")) {
            isEditedMode = true;
            adapter.notifyDataSetChanged();
            changeSelect();
            llSelectBar.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEdit(MessageEvent messageEvent) {
        // Clears the check on every shown order before leaving edit mode, so re-entering it starts
        // with nothing shown as selected.
        if (messageEvent.action.equals("StationActivity.cancelEdit")) {
            for (CampusOrder campusOrder : campusOrdersShow) {
                campusOrder.setIsSelected(0);
            }
            isEditedMode = false;
            adapter.notifyDataSetChanged();
            changeSelect();
            llSelectBar.setVisibility(View.GONE);
        }
    }

    private CheckBox cbAllSelect;

    private TextView tvNum;
    private LinearLayout llSelectBar;

    // 全选状态
    private boolean isSelectAll = false;

    /**
     * Holds 1 or 0. It is only written and read inside changeSelect, which resets it to 1 on each
     * call.
     */
    private int allSelect = 1;

    // 确认按钮
    private Button btnConfirm;

    // 全选监听
    private LinearLayout llSelectAll;

    // 编辑（勾选）模式
    private boolean isEditedMode = false;

    /**
     * 自定义Adapter
     * 核心Adapter
     */
    public class TakedAdapter extends RecyclerView.Adapter<TakedAdapter.ViewHolder> {
        /**
         * Holds the fragment's campusOrdersShow instance, so in-place edits there appear after a
         * notify call. Entries are cast to CampusOrder on bind.
         */
        private List<? extends Object> mDatas;

        public TakedAdapter(List<? extends Object> datats) {
            mDatas = datats;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 实例化展示的view
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_taked, parent, false);
            // 实例化viewHolder
            ViewHolder viewHolder = new ViewHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final CampusOrder campusOrder = (CampusOrder) mDatas.get(position);

            // Every view's visibility is set on both branches because holders are recycled and
            // would otherwise keep the previous row's state.
            holder.tvOrderMark.setVisibility(TextUtils.isEmpty(campusOrder.getOrder_mark()) ? View.GONE : View.VISIBLE);
            holder.tvOrderMark.setText(TextUtils.isEmpty(campusOrder.getOrder_mark()) ? "-" : campusOrder.getOrder_mark());

            // tvOrderFrom's visibility follows order_mark, not order_from, so the source label
            // shows only on rows that have a mark.
            holder.tvOrderFrom.setVisibility(TextUtils.isEmpty(campusOrder.getOrder_mark()) ? View.GONE : View.VISIBLE);
            holder.tvOrderFrom.setText(campusOrder.getOrder_from());

            holder.tvMerchantName.setText(campusOrder.getGet_name());

            // With no customer name only the phone shows; otherwise it reads name, three spaces,
            // then phone.
            holder.tvNameAndTel.setText(TextUtils.isEmpty(campusOrder.getCustomer_name()) ?
                    campusOrder.getCustomer_tel() :
                    (campusOrder.getCustomer_name() + "   " + campusOrder.getCustomer_tel()));

            holder.tvAddress.setText(campusOrder.getCustomer_address());

            if (campusOrder.getAbnormal_status().equals("1")) { // 异常状态
                holder.tvAbnormalDesc.setVisibility(View.VISIBLE);
                holder.tvAbnormalDesc.setText(campusOrder.getAbnormal_desc());
            } else {
                holder.tvAbnormalDesc.setVisibility(View.GONE);
            }

            if (campusOrder.getStation() != null) {
                if (!TextUtils.isEmpty(campusOrder.getStation().getStation_name())) {
                    holder.tvStationName.setVisibility(View.VISIBLE);
                    holder.tvStationName.setText(campusOrder.getStation().getStation_name());
                } else {
                    holder.tvStationName.setVisibility(View.GONE);
                }
            } else {
                holder.tvStationName.setVisibility(View.GONE);
            }

            if (campusOrder.getKep() != null) {
                if (!TextUtils.isEmpty(campusOrder.getKep().getKep_name())) {
                    holder.tvKepName.setVisibility(View.VISIBLE);
                    holder.tvKepName.setText(campusOrder.getKep().getKep_name());
                } else {
                    holder.tvKepName.setVisibility(View.GONE);
                }
            } else {
                holder.tvKepName.setVisibility(View.GONE);
            }

            // Edit mode hides both send buttons and shows the select circle, blue when the order
            // is checked and grey when it is not.
            if (isEditedMode) { // 编辑模式
                holder.btnSend1.setVisibility(View.GONE);
                holder.btnSend.setVisibility(View.GONE);
                holder.rlSelect.setVisibility(View.VISIBLE);
                if (campusOrder.getIsSelected() == 1) {
                    holder.ivSelect.setBackgroundDrawable(RunFastApplication.getAppInstance().getResources().getDrawable(R.drawable.bg_corner_25dp_blue));
                } else {
                    holder.ivSelect.setBackgroundDrawable(RunFastApplication.getAppInstance().getResources().getDrawable(R.drawable.bg_corner_25dp_grey));
                }
                // Tapping the row or the select circle toggles the check. Abnormal orders only
                // show a toast and stay unchecked.
                holder.itemView.setOnClickListener(v -> {
                    if (campusOrder.getAbnormal_status().equals("1")) { // 异常状态
                        CommonUtils.toast("请先解除异常");
                        return;
                    }
                    onSelect(position);
                });
                holder.rlSelect.setOnClickListener(v -> {
                    if (campusOrder.getAbnormal_status().equals("1")) { // 异常状态
                        CommonUtils.toast("请先解除异常");
                        return;
                    }
                    onSelect(position);
                });
            } else {
                holder.btnSend.setVisibility(View.VISIBLE);
                holder.btnSend1.setVisibility(View.VISIBLE);
                holder.rlSelect.setVisibility(View.GONE);
                // Outside edit mode, a row tap opens the order's detail page instead of toggling
                // selection.
                holder.itemView.setOnClickListener(v -> onItemClick(position));
            }

            // 取件、寄件
            holder.btnSend.setOnClickListener(v -> {
                if (campusOrder.getAbnormal_status().equals("1")) { // 异常状态
                    CommonUtils.toast("请先解除异常");
                    return;
                }
                onSend(position);
            });

        }

        @Override
        public int getItemCount() {
            // The row count follows the filtered list, not the full one.
            return mDatas.size();
        }

        /**
         * 自定义的ViewHolder
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvOrderMark;
            TextView tvOrderFrom;
            TextView tvMerchantName;
            TextView tvStationName;
            TextView tvKepName;
            LinearLayout ll1;
            TextView tvNameAndTel;
            TextView tvAddress;
            TextView tvAbnormalDesc;
            ImageView ivSelect;
            RelativeLayout rlSelect;
            Button btnSend;
            Button btnSend1;
            ImageView ivException;


            /**
             * Looks up each child view once per holder, so binding does not have to search the
             * layout again.
             */
            public ViewHolder(View itemView) {
                super(itemView);

                tvOrderMark = (TextView) itemView.findViewById(R.id.tv_order_mark);
                tvOrderFrom = (TextView) itemView.findViewById(R.id.tv_order_from);
                tvMerchantName = (TextView) itemView.findViewById(R.id.tv_merchant_name);
                tvStationName = (TextView) itemView.findViewById(R.id.tv_station_name);
                tvKepName = (TextView) itemView.findViewById(R.id.tv_kep_name);
                ll1 = (LinearLayout) itemView.findViewById(R.id.ll_1);
                tvNameAndTel = (TextView) itemView.findViewById(R.id.tv_name_and_tel);
                tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
                tvAbnormalDesc = (TextView) itemView.findViewById(R.id.tv_abnormal_desc);
                ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);
                rlSelect = (RelativeLayout) itemView.findViewById(R.id.rl_select);
                btnSend = (Button) itemView.findViewById(R.id.btn_send);
                btnSend1 = (Button) itemView.findViewById(R.id.btn_send1);
                ivException = (ImageView) itemView.findViewById(R.id.iv_exception);
            }
        }
    }
}
