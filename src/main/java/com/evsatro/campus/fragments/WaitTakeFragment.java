/*
 * Shows the orders waiting to be picked up at one station and lets the user collect them one at a
 * time or in a batch. Each time the fragment becomes visible, getWaitOrders loads the orders and
 * kep tags from the server into campusOrdersAll and keps. Picking a tag rebuilds campusOrdersShow,
 * the filtered list that WaitTakeAdapter renders, and changeSelect recomputes the select-all
 * checkbox and the selected count after every selection change. EventBus events switch the rows
 * between per-order take buttons and batch-selection mode. Both confirm and onTake post order ids
 * to the same collect endpoint and then reload the list.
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
 * 点位详情--待取件
 */
public class WaitTakeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the "station_id" argument in initVariables and sent with every request this
     * fragment makes.
     */
    private String station_id = "";
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private WaitTakeAdapter adapter;
    /**
     * Holds the full server list. campusOrdersShow holds the subset for the selected tag, and both
     * lists contain the same CampusOrder objects, so a selection flag set through one is seen
     * through the other.
     */
    private List<CampusOrder> campusOrdersAll = new ArrayList<>();
    private List<CampusOrder> campusOrdersShow = new ArrayList<>();
    private TagFlowLayout flowLayout;
    private TagAdapter tagAdapter;
    /**
     * Filter tags from the server; when the server returns any, index 0 is an added "全部" entry
     * with id "-1" that means no filter.
     */
    private List<Kep> keps = new ArrayList<>();
    private CheckBox cbAllSelect;
    private TextView tvNum;
    private LinearLayout llSelectBar;
    private Button btnConfirm;
    private LinearLayout llNoOrder, llSelectAll;

    /**
     * When true, each row shows a select area instead of the take buttons, and tapping a row
     * toggles its selection instead of opening the detail screen.
     */
    private boolean isEditedMode = false;//是否批量编辑模式
    /**
     * Set only by changeSelect to match the checkbox; the select-all bar reads it to decide
     * whether to select or clear.
     */
    private boolean isSelectAll = false;//是否全选
    /**
     * Recomputed from 1 down to 0 in changeSelect whenever an eligible shown order is unselected
     * or the shown list is empty.
     */
    private int allSelect = 1;//是否全选

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_wait_take, container, false);
        // Registration here is paired with unregister in onDestroy; without it the editOrders and
        // cancelEdit events never arrive.
        EventBus.getDefault().register(this);
        flowLayout = (TagFlowLayout) view.findViewById(R.id.flow_layout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRefreshLayout.measure(0, 0);
        cbAllSelect = (CheckBox) view.findViewById(R.id.cb_all_select);
        tvNum = (TextView) view.findViewById(R.id.tv_num);
        llSelectBar = (LinearLayout) view.findViewById(R.id.ll_select_bar);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(view -> {
            confirm();
        });
        llNoOrder = (LinearLayout) view.findViewById(R.id.ll_no_order);
        // Tapping the empty placeholder reloads from the server.
        llNoOrder.setOnClickListener(v -> onRefresh());
        llSelectAll = (LinearLayout) view.findViewById(R.id.ll_select_all);
        // Toggle: when not everything is selected, marks only eligible orders (kep name present
        // and abnormal_status not "1"); otherwise clears every shown order. For example, with
        // three shown orders where one is abnormal, two get marked, changeSelect finds both
        // eligible orders selected and ticks the checkbox.
        llSelectAll.setOnClickListener(v -> {
            if (!isSelectAll) {
                for (CampusOrder bean : campusOrdersShow) {
                    if (bean.getKep() != null && !TextUtils.isEmpty(bean.getKep().getKep_name()) && !bean.getAbnormal_status().equals("1")) {
                        bean.setIsSelected(1);
                    }
                }
            } else {
                for (CampusOrder bean : campusOrdersShow) {
                    bean.setIsSelected(0);
                }
            }
            adapter.notifyDataSetChanged();
            changeSelect();
        });
    }

    @Override
    protected void initVariables() {
        // getArguments() returns null when the fragment was created without arguments, which makes
        // this line throw, so the creator must supply a bundle with "station_id".
        station_id = getArguments().getString("station_id");
        // The adapter keeps a reference to this exact list object, so the fragment updates the
        // screen by mutating campusOrdersShow and notifying; replacing the field with a new list
        // would leave the adapter on the old one.
        adapter = new WaitTakeAdapter(campusOrdersShow);
        mRecyclerView.setAdapter(adapter);

        tagAdapter = new TagAdapter<Kep>(keps) {
            @Override
            public View getView(FlowLayout parent, int position, Kep s) {
                TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tv_selector,
                        flowLayout, false);
                tv.setText(s.getKep_name());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // Rebuilds the shown list from campusOrdersAll: id "-1" keeps every order, any
                // other id keeps orders whose kep_id matches. All selections are then cleared so
                // that no hidden order stays selected from the previous filter.
                String id = keps.get(position).getKep_id();
                campusOrdersShow.clear();
                if (id.equals("-1")) {
                    campusOrdersShow.addAll(campusOrdersAll);
                } else {
                    for (CampusOrder bean : campusOrdersAll) {
                        if (bean.getKep_id().equals(id)) {
                            campusOrdersShow.add(bean);
                        }
                    }
                }
                for (CampusOrder bean : campusOrdersShow) {
                    bean.setIsSelected(0);
                }
                adapter.notifyDataSetChanged();
                changeSelect();
            }
        };
        // Allows only one tag at a time, so the filter always has a single kep id.
        flowLayout.setMaxSelectCount(1);
        flowLayout.setAdapter(tagAdapter);
    }

    @Override
    public void onVisibleToUserChanged(boolean visibleToUser, boolean firstVisible) {
        super.onVisibleToUserChanged(visibleToUser, firstVisible);
        // Loading runs on every visibility change to visible rather than once, which is why
        // fetchData is empty.
        if (visibleToUser) {
            onRefresh();
        }
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onRefresh() {
        // Shows the spinner; both callbacks of getWaitOrders turn it off again.
        mRefreshLayout.setRefreshing(true);
        getWaitOrders();
    }

    private void getWaitOrders() {
        OkHttpUtils.get()
                .url(UrlConstants.GET_WAIT_ORDERS)
                .headers(CommonUtils.getHeader())
                .tag(WaitTakeFragment.class)
                .addParams("station_id", station_id)
                .build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                mRefreshLayout.setRefreshing(false);
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int i) {
                mRefreshLayout.setRefreshing(false);
                if (response != null) {
                    // Only code 200 counts as success; any other code shows the server's message
                    // and leaves the current lists unchanged.
                    if (response.getIntValue("code") == 200) {
                        JSONObject jsonObject = response.getJSONObject("data");
                        campusOrdersShow.clear();
                        campusOrdersAll.clear();

                        keps.clear();
                        // The "全部" tag is added only when the server returned at least one kep,
                        // and index 0 is then preselected so the tag row starts on the unfiltered
                        // view.
                        keps.addAll(JSON.parseArray(jsonObject.getString("keps"), Kep.class));
                        if (keps.size() > 0) {
                            keps.add(0, new Kep("-1", "全部"));
                            tagAdapter.notifyDataChanged();
                            tagAdapter.setSelectedList(new int[]{0});
                        } else {
                            tagAdapter.notifyDataChanged();
                        }

                        campusOrdersAll.clear();
                        campusOrdersShow.clear();
                        // The shown list restarts as the full list regardless of which tag was
                        // selected before, matching the preselected "全部" tag.
                        campusOrdersAll.addAll(JSON.parseArray(jsonObject.getString("orders"), CampusOrder.class));
                        campusOrdersShow.addAll(campusOrdersAll);

                        adapter.notifyDataSetChanged();
                        // The placeholder depends on the unfiltered list, so it appears only when
                        // the station has no waiting orders at all.
                        if (campusOrdersAll.size() == 0) {
                            llNoOrder.setVisibility(View.VISIBLE);
                        } else {
                            llNoOrder.setVisibility(View.GONE);
                        }
                        changeSelect();
                    } else {
                        CommonUtils.toast(response.getString("message"));
                    }
                } else {
                    CommonUtils.toast("网络异常");
                }
            }
        });
    }

    /**
     * Counts only eligible orders (abnormal_status not "1" and a non-empty kep name). Any eligible
     * order that is not selected sets allSelect to 0. Example: three eligible orders with two
     * selected give selectNum 2 and allSelect 0, so the box is unticked and the text reads
     * "（已勾选：2单）". With no eligible orders selectNum stays 0, so the box is also unticked.
     */
    private void changeSelect() {
        allSelect = 1;
        int selectNum = 0;
        for (CampusOrder campusOrder : campusOrdersShow) {
            if (!campusOrder.getAbnormal_status().equals("1") && campusOrder.getKep() != null && !TextUtils.isEmpty(campusOrder.getKep().getKep_name())) {
                if (campusOrder.getIsSelected() == 1) {
                    selectNum++;
                } else {
                    allSelect = 0;
                }
            }
        }

        // An empty list would otherwise leave allSelect at 1.
        if (campusOrdersShow.size() == 0) {
            allSelect = 0;
        }

        if (allSelect == 0 || selectNum == 0) {
            cbAllSelect.setChecked(false);
            isSelectAll = false;
        } else {
            cbAllSelect.setChecked(true);
            isSelectAll = true;
        }
        tvNum.setText("（已勾选：" + String.valueOf(selectNum) + "单）");
    }

    private void confirm() {
        boolean hasSelected = false;
        // Checks every shown order's flag, not only the eligible ones that changeSelect counts.
        for (CampusOrder campusOrder : campusOrdersShow) {
            if (campusOrder.getIsSelected() == 1) {
                hasSelected = true;
            }
        }
        // Returning here guarantees that the builder below receives at least one id.
        if (!hasSelected) {
            CommonUtils.toast("请选择订单");
            return;
        }
        showProgressDialog();
        StringBuilder stringBuilder = new StringBuilder();
        for (CampusOrder campusOrder : campusOrdersShow) {
            if (campusOrder.getIsSelected() == 1) {
                stringBuilder.append(campusOrder.getOrder_id()).append(",");
            }
        }
        // Drops the trailing comma left by the loop; for example, ids 11 and 12 build "11,12," and
        // are sent as "11,12".
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        String idStr = stringBuilder.toString();

        showProgressDialog();
        // Uses the same endpoint as onTake with a comma-separated id list. On success the whole
        // list is reloaded, which replaces every order object and so clears all selections.
        OkHttpUtils.post()
                .url(UrlConstants.COLLECT_STATION_ORDERS)
                .headers(CommonUtils.getHeader())
                .tag(WaitTakeFragment.class)
                .addParams("station_id", station_id)
                .addParams("order_ids", idStr)
                .build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                dismissProgressDialog();
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int i) {
                dismissProgressDialog();
                if (response != null) {
                    if (response.getIntValue("code") == 200) {
                        CommonUtils.toast("取单成功");
                        onRefresh();
                    } else {
                        CommonUtils.toast(response.getString("message"));
                    }
                } else {
                    CommonUtils.toast("网络异常");
                }
            }
        });
    }

    /**
     * Renders campusOrdersShow. The list is typed loosely, so each item is cast to CampusOrder on
     * bind.
     */
    public class WaitTakeAdapter extends RecyclerView.Adapter<WaitTakeAdapter.ViewHolder> {
        private List<? extends Object> mDatas;

        public WaitTakeAdapter(List<? extends Object> datas) {
            mDatas = datas;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wait_take, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final CampusOrder campusOrder = (CampusOrder) mDatas.get(position);

            // Both the mark and the source label depend on order_mark being non-empty; the source
            // label is hidden even when order_from has text.
            holder.tvOrderMark.setVisibility(TextUtils.isEmpty(campusOrder.getOrder_mark()) ? View.GONE : View.VISIBLE);
            holder.tvOrderMark.setText(TextUtils.isEmpty(campusOrder.getOrder_mark()) ? "-" : campusOrder.getOrder_mark());
            holder.tvOrderFrom.setVisibility(TextUtils.isEmpty(campusOrder.getOrder_mark()) ? View.GONE : View.VISIBLE);
            holder.tvOrderFrom.setText(campusOrder.getOrder_from());

            holder.tvMerchantName.setText(campusOrder.getGet_name());
            // Shows just the phone number when there is no customer name; otherwise shows the
            // name, three spaces and the number.
            holder.tvNameAndTel.setText(TextUtils.isEmpty(campusOrder.getCustomer_name()) ?
                    campusOrder.getCustomer_tel() : campusOrder.getCustomer_name() + "   " + campusOrder.getCustomer_tel());
            holder.tvAddress.setText(campusOrder.getCustomer_address());

            // equals is called on abnormal_status, here and in the click handlers, so every order
            // from the server must carry a non-null status.
            if (campusOrder.getAbnormal_status().equals("1")) {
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

            // Rows are rebound on every notifyDataSetChanged, so this branch is how the editOrders
            // and cancelEdit events change every visible row.
            if (isEditedMode) {
                holder.btnTake1.setVisibility(View.GONE);
                holder.btnTake.setVisibility(View.GONE);
                holder.rlSelect.setVisibility(View.VISIBLE);

                if (campusOrder.getIsSelected() == 1) {
                    holder.ivSelect.setBackgroundDrawable(RunFastApplication.getAppInstance().getResources().getDrawable(R.drawable.bg_corner_25dp_blue));
                } else {
                    holder.ivSelect.setBackgroundDrawable(RunFastApplication.getAppInstance().getResources().getDrawable(R.drawable.bg_corner_25dp_grey));
                }
                // position is the index at bind time, which matches campusOrdersShow because every
                // change to that list is followed by a full notifyDataSetChanged. Abnormal orders
                // show a toast instead of toggling.
                holder.itemView.setOnClickListener(view -> {
                    if (campusOrder.getAbnormal_status().equals("1")) {
                        CommonUtils.toast("请先解除异常");
                        return;
                    }
                    onSelect(position);
                });
                holder.rlSelect.setOnClickListener(view -> {
                    if (campusOrder.getAbnormal_status().equals("1")) {
                        CommonUtils.toast("请先解除异常");
                        return;
                    }
                    onSelect(position);
                });
            } else {
                holder.btnTake1.setVisibility(View.VISIBLE);
                holder.btnTake.setVisibility(View.VISIBLE);
                holder.rlSelect.setVisibility(View.GONE);

                // Outside edit mode a row tap opens the detail screen for that order.
                holder.itemView.setOnClickListener(view -> {
                    onItemClick(position);
                });
            }

            // Set in both modes, although the button is hidden in edit mode; abnormal orders
            // cannot be taken and only show a toast.
            holder.btnTake.setOnClickListener(view -> {
                if (campusOrder.getAbnormal_status().equals("1")) {
                    CommonUtils.toast("请先解除异常");
                    return;
                }
                onTake(position);
            });
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        /**
         * Looks up the row's child views once per inflated row so that binding does not repeat
         * findViewById.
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
            Button btnTake;
            Button btnTake1;
            ImageView ivException;

            public ViewHolder(View view) {
                super(view);
                tvOrderMark = (TextView) view.findViewById(R.id.tv_order_mark);
                tvOrderFrom = (TextView) view.findViewById(R.id.tv_order_from);
                tvMerchantName = (TextView) view.findViewById(R.id.tv_merchant_name);
                tvStationName = (TextView) view.findViewById(R.id.tv_station_name);
                tvKepName = (TextView) view.findViewById(R.id.tv_kep_name);
                ll1 = (LinearLayout) view.findViewById(R.id.ll_1);
                tvNameAndTel = (TextView) view.findViewById(R.id.tv_name_and_tel);
                tvAddress = (TextView) view.findViewById(R.id.tv_address);
                tvAbnormalDesc = (TextView) view.findViewById(R.id.tv_abnormal_desc);
                ivSelect = (ImageView) view.findViewById(R.id.iv_select);
                rlSelect = (RelativeLayout) view.findViewById(R.id.rl_select);
                btnTake = (Button) view.findViewById(R.id.btn_take);
                btnTake1 = (Button) view.findViewById(R.id.btn_take1);
                ivException = (ImageView) view.findViewById(R.id.iv_exception);
            }
        }
    }

    /**
     * Passes the order id as the "order_id" extra; position indexes campusOrdersShow, the same
     * list the adapter binds.
     */
    public  void onItemClick(int position) {
        Intent intent = new Intent(mActivity, OrderDetailActivity.class);
        intent.putExtra("order_id", campusOrdersShow.get(position).getOrder_id());
        startActivity(intent);
    }

    /**
     * Sends one order id as "order_ids" to the batch endpoint and reloads the list on success.
     */
    public  void onTake(int position) {
        showProgressDialog();
        OkHttpUtils.post()
                .url(UrlConstants.COLLECT_STATION_ORDERS)
                .headers(CommonUtils.getHeader())
                .tag(WaitTakeFragment.class)
                .addParams("station_id", station_id)
                .addParams("order_ids", campusOrdersShow.get(position).getOrder_id())
                .build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                dismissProgressDialog();
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int i) {
                dismissProgressDialog();
                if (response != null) {
                    if (response.getIntValue("code") == 200) {
                        CommonUtils.toast("取单成功");
                        onRefresh();
                    } else {
                        CommonUtils.toast(response.getString("message"));
                    }
                } else {
                    CommonUtils.toast("网络异常");
                }
            }
        });
    }

    public  void onSelect(int position) {
        // Flips 0 to 1 and any other value to 0, then redraws every row and recounts through
        // changeSelect.
        campusOrdersShow.get(position).setIsSelected(campusOrdersShow.get(position).getIsSelected() == 0 ? 1 : 0);
        adapter.notifyDataSetChanged();
        changeSelect();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editOrders(MessageEvent event) {
        // Reacts only to the "StationActivity0.editOrders" action; existing selection flags are
        // kept and the selection bar is shown.
        if (event.action.equals("StationActivity0.editOrders")) {
            isEditedMode = true;
            adapter.notifyDataSetChanged();
            changeSelect();
            llSelectBar.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEdit(MessageEvent event) {
        // Clears the flags of shown orders before leaving edit mode, so the next edit session
        // starts with nothing selected in the current filter.
        if (event.action.equals("StationActivity.cancelEdit")) {
            for (CampusOrder bean : campusOrdersShow) {
                bean.setIsSelected(0);
            }
            isEditedMode = false;
            adapter.notifyDataSetChanged();
            changeSelect();
            llSelectBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initViews; without it EventBus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

}
