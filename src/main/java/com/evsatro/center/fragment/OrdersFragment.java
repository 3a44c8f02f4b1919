/*
 * Shows the center's orders for one list type in a pull-to-refresh RecyclerView, with tag
 * filtering, multi-selection and batch actions on them. A successful load fetches the list from
 * the server and leaves filter mode. Filtering then narrows the same centerOrders list in place
 * and marks every remaining order selected. The adapter reads that list and each order's selected
 * flag on every bind. Batch actions collect the ids of selected orders and either open a batch
 * activity or post the ids to the server, while tag edits post and then reload. EventBus sends the
 * selected count out and brings refresh or notify requests in, so the registration in initViews is
 * paired with the unregistration in onDestroy.
 */
package com.evsatro.center.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.base.Joiner;
import com.evsatro.base.BaseFragment;
import com.evsatro.center.activity.BatchSendOrderToCustomerActivity;
import com.evsatro.center.activity.BatchSendOrderToStationActivity;
import com.evsatro.center.activity.BatchTransferActivity;
import com.evsatro.center.activity.OrderInfoActivity;
import com.evsatro.center.dialog.BatchSendOrderDialog;
import com.evsatro.center.dialog.ChangeTagDialog;
import com.evsatro.center.dialog.TagFilterDialog;
import com.evsatro.center.model.CenterOrder;
import com.evsatro.center.model.Tag;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.evsatro.views.TagView.TagContainerLayout;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the swipe layout's refresh listener and as the one click listener for the filter icon,
 * the batch icon and the empty-list placeholder; onClick tells these apart by view id.
 */
public class OrdersFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;

    /**
     * The single list behind the adapter. It is cleared and refilled by notifyOrders rather than
     * replaced, and selection lives in each order's selected flag, so every count and batch loop
     * reads from it.
     */
    private List<CenterOrder> centerOrders = new ArrayList<>();

    private Adapter adapter;

    /**
     * List type read from the fragment arguments. It is sent as the type query parameter, and when
     * it is 1 the bottom bar and the edit-tag button on each row are shown.
     */
    private int type;
    private LinearLayout llNoOrder, llBottomBar;
    private ImageView ivFilter, ivBatch;
    /**
     * Tags of the last filter applied, handed on to BatchTransferActivity; filterAll fills it with
     * every global tag.
     */
    private ArrayList<Tag> filterTags = new ArrayList<>();
    /**
     * True from the moment a filter is applied until the next successful load. It switches rows
     * into selection mode and makes the filter icon cancel the filter instead of opening the
     * dialog.
     */
    private boolean isFilter = false;
    /**
     * Index 0 holds the idle icon and index 1 the active one, here for the filter icon and below
     * for the batch icon.
     */
    private int[] filterImgs = new int[2];
    // 批量派单操作、批量中转操作
    private int[] batchImgs = new int[2];

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        view = inflater.inflate(R.layout.fragment_center_orders, container, false);
        // Paired with the unregister call in onDestroy. Events posted by checkSelectedCount also
        // reach this fragment, but they match neither subscriber's action.
        EventBus.getDefault().register(this);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        llNoOrder = view.findViewById(R.id.ll_no_order);
        llBottomBar = view.findViewById(R.id.ll_bottom_bar);
        ivFilter = view.findViewById(R.id.iv_filter);
        ivFilter.setOnClickListener(this);
        ivBatch = view.findViewById(R.id.iv_batch);
        ivBatch.setOnClickListener(this);
        llNoOrder.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
        // 设置刷新控件颜色
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        // 测量刷新控件
        mRefreshLayout.measure(0, 0);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initVariables() {
        // getOrders sends this value and the adapter reads it on every bind.
        type = getArguments().getInt("type");
        adapter = new Adapter();
        mRecyclerView.setAdapter(adapter);
        if (type == 1) {
            llBottomBar.setVisibility(View.VISIBLE);
        } else {
            llBottomBar.setVisibility(View.GONE);
        }
        filterImgs[0] = R.drawable.filter_off;
        filterImgs[1] = R.drawable.filter_on;

        // 根据商家类型展示不同批量操作功能
        if (GlobalVariables.INSTANCE.getUser().getIs_transfer() == 1) {
            //中转站
            batchImgs[0] = R.drawable.batch_transfer_off;
            batchImgs[1] = R.drawable.batch_transfer_on;
        } else {
            //站点
            batchImgs[0] = R.drawable.batch_send_off;
            batchImgs[1] = R.drawable.batch_send_on;
        }
        // Both icons start in the idle state; filterState and checkSelectedCount switch them
        // later.
        ivFilter.setImageResource(filterImgs[0]);
        ivBatch.setImageResource(batchImgs[0]);
    }

    @Override
    protected void fetchData() {
        onRefresh();
    }

    private void getOrders() {

        // Sends type as a query parameter. Both callbacks stop the spinner that onRefresh started,
        // so it does not keep spinning after either a reply or an error.
        OkHttpUtils.get().url(UrlConstants.GET_CENTER_ORDER_LIST)
                .headers(CommonUtils.getHeader())
                .tag(OrdersFragment.class)
                .addParams("type", String.valueOf(type))
                .build().execute(new JSONCallBack() {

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

                // A non-200 code only shows the server message; the current list and the filter
                // state stay as they were.
                if (response.getIntValue("code") != 200) {
                    CommonUtils.toast(response.getString("message"));
                } else {
                    // 取消筛选状态
                    filterState(false);

                    // The orders come from the list field inside data. This local list shadows the
                    // field and is copied into it by notifyOrders.
                    JSONObject dataJSO = response.getJSONObject("data");
                    List<CenterOrder> centerOrders = JSON.parseArray(dataJSO.getString("list")
                            , CenterOrder.class);
                    notifyOrders(centerOrders);
                }
            }
        });
    }

    /**
     * Replaces the contents of centerOrders with the given orders, clears every selected flag and
     * posts the new selected count. The caller must not pass centerOrders itself: the clear runs
     * first, so the copy would then add nothing, and the filters therefore pass a separate set. On
     * an empty result only the placeholder is shown and no count is posted.
     */
    private void notifyOrders(Collection<? extends CenterOrder> centerOrders) {
        this.centerOrders.clear();
        // On the empty path this is the only adapter notification, which is enough because the
        // list stays empty.
        adapter.notifyDataSetChanged();
        this.centerOrders.addAll(centerOrders);
        if (this.centerOrders.isEmpty()) {
            llNoOrder.setVisibility(View.VISIBLE);
        } else {
            llNoOrder.setVisibility(View.GONE);
            for (CenterOrder centerOrder : this.centerOrders) {
                centerOrder.setSelected(false); // 默认不选中
            }
            checkSelectedCount();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the tag dialog with no arguments. Choosing some tags runs filterOrders, choosing all
     * runs filterAll, and either choice dismisses the dialog.
     */
    private void filterOrder() {
        TagFilterDialog dialog = TagFilterDialog.newInstance(null);
        dialog.setITagFilter(new TagFilterDialog.ITagFilter() {

            @Override
            public void onFilter(List<Tag> selTags) {
                filterOrders(selTags);
                dialog.dismiss();
            }

            @Override
            public void onFilterAll() {
                filterAll();
                dialog.dismiss();
            }
        });
        dialog.show(getChildFragmentManager(), "TagFilterDialog");
    }

    /**
     * Keeps each order that has at least one of the chosen tags, then selects every order kept.
     * Example: orders A with tag t1, B with t1 and t2, and C with t3, filtered by t1 and t2, leave
     * A and B; B matches twice but the set holds it once, and the posted count ends at 2. Because
     * of the set, the kept orders come back in hash order, not server order.
     */
    private void filterOrders(List<Tag> selTags) {
        filterState(true);
        filterTags.clear();
        filterTags.addAll(selTags);
        Set<CenterOrder> filterOrders = new HashSet<>();
        for (CenterOrder centerOrder : centerOrders) {
            for (Tag filterTag : filterTags) {
                if (isMatchTag(centerOrder, filterTag.getTag_id())) {
                    filterOrders.add(centerOrder);
                }
            }
        }
        // For a non-empty result notifyOrders clears every selected flag and posts 0, so the loop
        // below selects the orders again and a second checkSelectedCount posts the real count.
        notifyOrders(filterOrders);

        // 全选
        for (CenterOrder centerOrder : centerOrders) {
            centerOrder.setSelected(true);
        }
        checkSelectedCount();
    }

    /**
     * Treats every order as a match. The list is copied into a set so notifyOrders can clear the
     * list and refill it from the copy, filterTags becomes every global tag, and all orders end up
     * selected.
     */
    private void filterAll() {
        filterState(true);
        filterTags.clear();
        filterTags.addAll(GlobalVariables.INSTANCE.getTags());
        Set<CenterOrder> resultOrders = new HashSet<>(centerOrders);
        notifyOrders(resultOrders);

        // 全选
        for (CenterOrder centerOrder : centerOrders) {
            centerOrder.setSelected(true);
        }
        checkSelectedCount();
    }

    /**
     * Only sets the flag and the icon; rows take on the new mode when the adapter next rebinds.
     */
    private void filterState(boolean isFilter) {
        this.isFilter = isFilter;
        if (isFilter) {
            ivFilter.setImageResource(this.filterImgs[1]);
        } else {
            ivFilter.setImageResource(this.filterImgs[0]);
        }
    }

    /**
     * Counts the selected orders, posts the count under selectOrderNum for other subscribers, and
     * shows the batch icon as active when at least one order is selected.
     */
    private void checkSelectedCount() {
        int selected = 0;
        for (CenterOrder centerOrder : centerOrders) {
            if (centerOrder.isSelected()) {
                selected++;
            }
        }
        EventBus.getDefault().post(new MessageEvent("selectOrderNum", selected));
        if (selected > 0) {
            ivBatch.setImageResource(this.batchImgs[1]);
        } else {
            ivBatch.setImageResource(this.batchImgs[0]);
        }
    }

    /**
     * Objects.equals makes a null tag id match a null filter id instead of throwing.
     */
    private boolean isMatchTag(CenterOrder centerOrder, String filterTagId) {
        for (Tag tag : centerOrder.getTags()) {
            if (Objects.equals(tag.getTag_id(), filterTagId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Transfer merchants confirm and then go to BatchTransferActivity. Other merchants get a
     * dialog that is given the selected count and offers sending to customers or to a station.
     * onClick calls this only when at least one order is selected.
     */
    private void batch() {
        // 根据商家类型展示不同批量操作功能
        // 中转站
        if (GlobalVariables.INSTANCE.getUser().getIs_transfer() == 1) {
            new AlertDialog.Builder(mActivity)
                    .setTitle("提示")
                    .setMessage("请确认手上订单是否已对应转出，转出后无法撤回")
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .setPositiveButton("确认中转", (dialog, which) -> {
                        batchTransfer();
                        dialog.dismiss();
                    })
                    .show();
            return;
        }

        //站点
        int selectedCount = 0;
        for (CenterOrder centerOrder : centerOrders) {
            if (centerOrder.isSelected()) {
                selectedCount++;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("selectedCount", selectedCount);
        BatchSendOrderDialog dialog = BatchSendOrderDialog.newInstance(bundle);
        dialog.setIBatchSendOrder(new BatchSendOrderDialog.IBatchSendOrder() {

            @Override
            public void onSendCustomer() {
                // 派单给用户
                batchSendOrderToCustomer();
            }

            @Override
            public void onSendStation() {
                // 转单给站点
                batchSendOrderToStation();
            }
        });
        dialog.show(getChildFragmentManager(), "BatchSendOrderDialog");
    }

    // 中转站批量操作：中转订单
    private void batchTransfer() {
        // Gathers the ids of selected orders in list order and passes them together with the last
        // filter's tags.
        ArrayList<String> orderIds = new ArrayList<>();
        for (CenterOrder centerOrder : centerOrders) {
            if (centerOrder.isSelected()) {
                orderIds.add(centerOrder.getId());
            }
        }
        Intent batchTransferIntent = new Intent(mActivity, BatchTransferActivity.class);
        batchTransferIntent.putStringArrayListExtra("orderIds", orderIds);
        batchTransferIntent.putParcelableArrayListExtra("filterTags", filterTags);
        startActivity(batchTransferIntent);
    }

    private void batchSendOrderToCustomer() {
        // Collects ids the same way as batchTransfer, but passes no filterTags.
        ArrayList<String> orderIds = new ArrayList<>();
        for (CenterOrder centerOrder : centerOrders) {
            if (centerOrder.isSelected()) {
                orderIds.add(centerOrder.getId());
            }
        }
        Intent batchSendOrderIntent = new Intent(mActivity, BatchSendOrderToCustomerActivity.class);
        batchSendOrderIntent.putStringArrayListExtra("orderIds", orderIds);
        startActivity(batchSendOrderIntent);
    }

    private void batchSendOrderToStation() {
        ArrayList<String> orderIds = new ArrayList<>();
        for (CenterOrder centerOrder : centerOrders) {
            if (centerOrder.isSelected()) {
                orderIds.add(centerOrder.getId());
            }
        }
        Intent batchSendOrderIntent = new Intent(mActivity, BatchSendOrderToStationActivity.class);
        batchSendOrderIntent.putStringArrayListExtra("orderIds", orderIds);
        startActivity(batchSendOrderIntent);
    }

    /**
     * Joins the selected ids with commas, so ids a1 and b2 become "a1,b2", and posts them as
     * order_ids. A progress dialog covers the call, and the list is not reloaded afterwards.
     */
    private void batchNotifyCustomer() {
        List<String> orderIds = new ArrayList<>();
        for (CenterOrder centerOrder : centerOrders) {
            if (centerOrder.isSelected()) {
                orderIds.add(centerOrder.getId());
            }
        }
        String orderIdStr = Joiner.on(",").join(orderIds);

        showProgressDialog();
        OkHttpUtils.post().url(UrlConstants.FOCUS_CUSTOMER_GET_NOTIFY)
                .headers(CommonUtils.getHeader())
                .addParams("order_ids", orderIdStr)
                .build().execute(new JSONCallBack() {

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
                    CommonUtils.toast("通知成功");
                }
            }
        });
    }

    /**
     * Fills the dialog with the order's current tags, copied into an ArrayList because Bundle
     * stores parcelable lists only as ArrayList. On confirm it saves the chosen tag ids for that
     * order.
     */
    private void changeTag(int position) {
        Bundle bundle = new Bundle();

        ArrayList<Tag> tags = new ArrayList<>();
        tags.addAll(centerOrders.get(position).getTags());
        bundle.putParcelableArrayList("selectTags", tags);
        ChangeTagDialog dialog = ChangeTagDialog.newInstance(bundle);
        dialog.setIChangeTag(selectedIds -> {
            changeTag(centerOrders.get(position).getId(), selectedIds);
            dialog.dismiss();
        });
        dialog.show(getChildFragmentManager(), "ChangeTagDialog");
    }

    /**
     * Posts the order id and the tag ids joined with commas. On success it reloads the list, which
     * also leaves filter mode.
     */
    private void changeTag(String orderId, List<String> tagIds) {
        showProgressDialog();
        OkHttpUtils.post().url(UrlConstants.CHANGE_TAG)
                .headers(CommonUtils.getHeader())
                .addParams("order_id", orderId)
                .addParams("tag_ids", Joiner.on(",").join(tagIds))
                .build().execute(new JSONCallBack() {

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
                    CommonUtils.toast("修改成功");
                    onRefresh();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The placeholder retries the load. The filter icon either opens the dialog or cancels
        // filtering by reloading. The batch icon needs at least one selected order.
        switch (v.getId()) {
            case R.id.ll_no_order:
                onRefresh();
                break;
            case R.id.iv_filter:
                // 如果是筛选情况下，点击则取消筛选
                if (this.isFilter) {
                    onRefresh();
                } else {
                    // 筛选
                    filterOrder();
                }
                break;
            case R.id.iv_batch:
                // Stops at the first selected order, since only whether one exists matters here.
                boolean isCanBatch = false;
                for (CenterOrder centerOrder : centerOrders) {
                    if (centerOrder.isSelected()) {
                        isCanBatch = true;
                        break;
                    }
                }
                // 如果需要批量处理
                if (isCanBatch) {
                    batch();
                } else {
                    CommonUtils.toast("请筛选标签并选择订单");
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Shows the spinner itself, so calls made from code display it too, not only pull
        // gestures; the callbacks in getOrders turn it off.
        mRefreshLayout.setRefreshing(true);
        getOrders();
    }

    /**
     * Runs on the main thread, so it may touch views. Every MessageEvent reaches both subscribers,
     * and each acts only on its own action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCenterOrder(MessageEvent event) {
        if ("refreshCenterOrder".equals(event.action)) {
            onRefresh();
        }
    }

    /**
     * The count in the prompt comes from the event, while the ids sent on confirm come from the
     * current selection through the no-argument overload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void batchNotifyCustomer(MessageEvent event) {
        if ("batchNotifyCustomer".equals(event.action)) {
            new AlertDialog.Builder(mActivity)
                    .setTitle("提示")
                    .setMessage("是否批量通知" + event.i + "位用户取单")
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .setPositiveButton("发起通知", (dialog, which) -> {
                        batchNotifyCustomer();
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Binds centerOrders directly, so every change to that list needs a notify call from the
     * fragment before rows reflect it.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_center_order, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Type 1 rows show the sequence block. Type 2 rows show the order mark, prefixed with
            // #, and the customer address.
            final CenterOrder centerOrder = centerOrders.get(position);
            if ("1".equals(centerOrder.getType())) {
                holder.llQrMark.setVisibility(View.VISIBLE);
                holder.llOrderMark.setVisibility(View.GONE);
                holder.llCustomerAddress.setVisibility(View.GONE);
                holder.tvSuquence.setText(centerOrder.getSuquence());
            } else if ("2".equals(centerOrder.getType())) {
                holder.llQrMark.setVisibility(View.GONE);
                holder.llOrderMark.setVisibility(View.VISIBLE);
                holder.llCustomerAddress.setVisibility(View.VISIBLE);
                holder.tvOrderMark.setText(String.format("#%s", centerOrder.getOrder_mark()));
                holder.tvCustomerAddress.setText(centerOrder.getCustomer_address());
            }
            if (centerOrder.getIs_collect() == 1) {
                holder.ivCollection.setVisibility(View.VISIBLE);
            } else {
                holder.ivCollection.setVisibility(View.GONE);
            }
            holder.tvMerchantName.setText(centerOrder.getMerchant_name());
            // A null or empty phone number hides the phone row.
            if (TextUtils.isEmpty(centerOrder.getTel())) {
                holder.llTel.setVisibility(View.GONE);
            } else {
                holder.llTel.setVisibility(View.VISIBLE);
                holder.tvTel.setText(centerOrder.getTel());
            }
            // Status 1 or 2 uses the first time label; any other status uses the second.
            if (centerOrder.getStatus().equals("1") || centerOrder.getStatus().equals("2")) {
                holder.tvStatus.setText("收单时间");
            } else {
                holder.tvStatus.setText("送达时间");
            }

            List<String> tags = new ArrayList<>();
            for (Tag tag : centerOrder.getTags()) {
                tags.add(tag.getTag_name());
            }
            holder.tagLayout.setTags(tags);
            holder.tvUpdateTime.setText(centerOrder.getUpdate_time());

            // 如果是筛选状态，加载被选中状态
            if (isFilter) {
                // In filter mode the row shows its selection mark, and a tap toggles the
                // selection, recounts and rebinds all rows. Outside filter mode a tap opens the
                // order details by qr_id.
                holder.ivSelect.setVisibility(View.VISIBLE);
                if (centerOrder.isSelected()) {
                    holder.ivSelect.setImageResource(R.drawable.selected_on);
                } else {
                    holder.ivSelect.setImageResource(R.drawable.selected_off);
                }

                // The position is the one captured at bind time; notifyDataSetChanged rebinds
                // every row, which refreshes both the marks and these captured positions.
                holder.itemView.setOnClickListener(v -> {
                    centerOrders.get(position).setSelected(!centerOrders.get(position).isSelected());
                    checkSelectedCount();
                    notifyDataSetChanged();
                });
                holder.btnEditTag.setOnClickListener(v -> changeTag(position));
                holder.llCustomerTel.setOnClickListener(v -> CommonUtils.call(mActivity, centerOrder.getTel()));
            } else {
                holder.ivSelect.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(mActivity, OrderInfoActivity.class);
                    intent.putExtra("qr_id", centerOrder.getQr_id());
                    startActivity(intent);
                });
                holder.btnEditTag.setOnClickListener(v -> changeTag(position));
                holder.llCustomerTel.setOnClickListener(v -> CommonUtils.call(mActivity, centerOrder.getTel()));
            }

            // Tag editing is offered only for list type 1, the same type that shows the bottom
            // bar.
            if (type == 1) {
                holder.btnEditTag.setVisibility(View.VISIBLE);
            } else {
                holder.btnEditTag.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return centerOrders.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvMerchantName, tvSuquence, tvOrderMark, tvTel, tvCustomerAddress, tvStatus,
                    tvUpdateTime;
            LinearLayout llQrMark, llOrderMark, llCustomerTel, llCustomerAddress, llTel;
            View noCustomerAddressView;
            ImageView ivSelect, ivCollection;
            TagContainerLayout tagLayout;
            ImageButton btnEditTag;

            /**
             * Looks up each child view once, so binding does not repeat findViewById.
             */
            ViewHolder(View view) {
                super(view);
                tvMerchantName = view.findViewById(R.id.tv_merchant_name);
                tvSuquence = view.findViewById(R.id.tv_suquence);
                llQrMark = view.findViewById(R.id.ll_qr_mark);
                tvOrderMark = view.findViewById(R.id.tv_order_mark);
                llOrderMark = view.findViewById(R.id.ll_order_mark);
                noCustomerAddressView = view.findViewById(R.id.no_customer_address_view);
                tvTel = view.findViewById(R.id.tv_tel);
                llCustomerTel = view.findViewById(R.id.ll_customer_tel);
                llTel = view.findViewById(R.id.ll_tel);
                tvCustomerAddress = view.findViewById(R.id.tv_customer_address);
                llCustomerAddress = view.findViewById(R.id.ll_customer_address);
                tvStatus = view.findViewById(R.id.tv_status);
                tvUpdateTime = view.findViewById(R.id.tv_update_time);
                ivCollection = view.findViewById(R.id.iv_collection);
                tagLayout = view.findViewById(R.id.tag_layout);
                btnEditTag = view.findViewById(R.id.btn_edit_tag);
                ivSelect = view.findViewById(R.id.iv_select);
            }
        }
    }

}
