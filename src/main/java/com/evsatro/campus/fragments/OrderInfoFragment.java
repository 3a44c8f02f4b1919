/*
 * Shows one delivery order's details, loaded from the backend by the "order_id" argument, and lets
 * the user mark or lift an exception on the order or mark a station. onCreateView binds the views,
 * wires the exception list adapter to a shared list, then calls fetchData, whose success path
 * hands the parsed Order to setOrderInfo for display. Clicks are ignored until the order field has
 * been loaded, because every action reads from it. The exception and station dialogs call back
 * into this fragment, which posts the change and then reloads the order through fetchData.
 */
package com.evsatro.campus.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.evsatro.campus.views.MarkStationDialog;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.GlideImageEngine;
import com.evsatro.model.ExpandInfo;
import com.evsatro.model.Order;
import com.evsatro.transit.adapters.ExceptionTransAdapter;
import com.evsatro.transit.adapters.OrderContentAdapter;
import com.evsatro.transit.model.Abnormal_log;
import com.evsatro.transit.views.ExceptionDialog;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.ExpandAdapter;
import com.evsatro.views.LoadingDialog;
import com.evsatro.views.MyListView;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 订单详情Fragment
 */
public class OrderInfoFragment extends Fragment implements View.OnClickListener,
        ExceptionDialog.IExceptionDialog, SwipeRefreshLayout.OnRefreshListener,
        MarkStationDialog.IMark {
    
    /** 页面主容器视图 */
    private View view;
    /** 关联的Activity实例 */
    private Activity mActivity;
    /** 后台返回的订单对象 */
    private Order order;
    
    // ==================== 数据变量 ====================
    /** 异常日志集合 */
    private List<Abnormal_log> abnormal_logs = new ArrayList<>();
    
    // ==================== 视图组件 ====================
    /** 交易号显示标签 */
    private TextView tvTradeNo;
    /** 需支付金额显示标签 */
    private TextView tvPayFee;
    /** 订单配送时间显示标签 */
    private TextView tvOrderSend;
    /** 线下代收金额显示标签 */
    private TextView tvDealPayFeePrice;
    /** 代收金额是否需要线下代收显示标签 */
    private TextView tvPayOffline;
    /** 始发站名称显示标签 */
    private TextView tvGetName;
    /** 始发站电话显示标签 */
    private TextView tvGetTel;
    /** 始发站地址显示标签 */
    private TextView tvGetAddress;
    /** 收件人姓名显示标签 */
    private TextView tvCustomerName;
    /** 收件人电话显示标签 */
    private TextView tvCustomerTel;
    /** 收件人地址显示标签 */
    private TextView tvCustomerAddress;
    /** 订单来源布局 */
    private LinearLayout llFrom;
    /** 订单来源文本显示标签 */
    private TextView tvFrom;
    /** 订单进入时间布局 */
    private LinearLayout llOrderTime;
    /** 订单进入时间显示标签 */
    private TextView tvOrderTime;
    /** 订单号码布局 */
    private LinearLayout llOrderNo;
    /** 订单号码显示标签 */
    private TextView tvOrderNo;
    /** 备注内容布局 */
    private LinearLayout llOrderMark;
    /** 备注内容显示标签 */
    private TextView tvOrderMark;
    /** 客户订单照片布局 */
    private LinearLayout llPhoto;
    /** 客户订单照片显示标签 */
    private TextView tvPhoto;
    /** 异常备注布局 */
    private LinearLayout llNote;
    /** 异常备注显示标签 */
    private TextView tvNote;
    /** 订单内容标签 */
    private TextView tvContent;
    /** 订单内容列表 */
    private MyListView lvContent;
    /** 自定义扩展信息标签 */
    private TextView tvExpand1;
    /** 自定义扩展信息列表 */
    private MyListView lvExpand1;
    /** 代收状态标签 */
    private TextView tvPayStatus;
    /** 异常明细列表 */
    private MyListView lvException;
    /** 订单内容总金额显示标签 */
    private TextView tvOrderPrice;
    /** 标记异常按钮 */
    private Button btnException;
    /** 标记站点按钮 */
    private Button btnMarkStation;
    /** 刷新布局组件 */
    private SwipeRefreshLayout refreshLayout;
    
    // ==================== 适配器变量 ====================
    /** 异常配送明细适配器 */
    private ExceptionTransAdapter exceptionTransAdapter;
    
    // ==================== 对话框变量 ====================
    /** 进度加载弹窗实例 */
    private ProgressDialog loadingDialog;
    /** 异常处理弹窗实例 */
    private ExceptionDialog dialog;
    /** 站点标记弹窗实例 */
    private MarkStationDialog markStationDialog;
    
    // ==================== 业务变量 ====================
    /** 订单ID */
    private String order_id;

    /**
     * 显示加载进度弹窗
     */
    private void showProgressDialog() {
        // The dialog is created lazily on first use and then reused for every later request, so
        // show and dismiss always act on the same instance.
        if (loadingDialog == null) {
            // LoadingDialog is assigned to a ProgressDialog field, so it must be a ProgressDialog
            // subtype.
            loadingDialog = new LoadingDialog(mActivity, R.style.loading_dialog);
            loadingDialog.setCanceledOnTouchOutside(false);// 设置后，点击屏幕不会自动关闭
        }
        loadingDialog.show();
    }

    /**
     * 隐藏加载进度弹窗
     */
    private void dismissProgressDialog() {
        // The null check lets a dismiss arrive before any dialog was ever shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The stored activity supplies the context for dialogs, resources, phone calls and the
        // image browser, and its class tags the order request.
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept in a field and reused if the fragment's view is created again,
        // but the views are still re-bound and the order is fetched again on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order_info, container, false);
        }
        // initView must run first because initVariables attaches the adapter to lvException, and
        // fetchData needs both the refresh layout and the order_id that initVariables reads.
        initView(view);
        initVariables();
        fetchData();
        return view;
    }

    /**
     * 初始化页面组件与点击监听
     */
    private void initView(View view) {
        // 交易号、金额相关字段
        tvTradeNo = (TextView) view.findViewById(R.id.tv_trade_no);
        tvPayFee = (TextView) view.findViewById(R.id.tv_pay_fee);
        tvOrderSend = (TextView) view.findViewById(R.id.tv_order_send);
        tvDealPayFeePrice = (TextView) view.findViewById(R.id.tv_deal_pay_fee_price);
        tvPayOffline = (TextView) view.findViewById(R.id.tv_pay_offline);

        // 发件信息
        tvGetName = (TextView) view.findViewById(R.id.tv_get_name);
        tvGetTel = (TextView) view.findViewById(R.id.tv_get_tel);
        // Both phone labels use this fragment as their click listener, and onClick dials the
        // number shown in the label that was tapped.
        tvGetTel.setOnClickListener(this);
        tvGetAddress = (TextView) view.findViewById(R.id.tv_get_address);

        // 收件信息
        tvCustomerName = (TextView) view.findViewById(R.id.tv_customer_name);
        tvCustomerTel = (TextView) view.findViewById(R.id.tv_customer_tel);
        tvCustomerTel.setOnClickListener(this);
        tvCustomerAddress = (TextView) view.findViewById(R.id.tv_customer_address);

        // 来源、时间等
        llFrom = (LinearLayout) view.findViewById(R.id.ll_from);
        tvFrom = (TextView) view.findViewById(R.id.tv_from);
        llOrderTime = (LinearLayout) view.findViewById(R.id.ll_order_time);
        tvOrderTime = (TextView) view.findViewById(R.id.tv_order_time);
        tvOrderNo = (TextView) view.findViewById(R.id.tv_order_no);
        llOrderNo = (LinearLayout) view.findViewById(R.id.ll_order_no);
        tvOrderMark = (TextView) view.findViewById(R.id.tv_order_mark);
        llOrderMark = (LinearLayout) view.findViewById(R.id.ll_order_mark);
        tvPhoto = (TextView) view.findViewById(R.id.tv_photo);
        llPhoto = (LinearLayout) view.findViewById(R.id.ll_photo);
        tvNote = (TextView) view.findViewById(R.id.tv_note);
        llNote = (LinearLayout) view.findViewById(R.id.ll_note);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        lvContent = (MyListView) view.findViewById(R.id.lv_content);

        // 自定义字段
        tvExpand1 = (TextView) view.findViewById(R.id.tv_expand1);
        lvExpand1 = (MyListView) view.findViewById(R.id.lv_expand1);
        tvPayStatus = (TextView) view.findViewById(R.id.tv_pay_status);

        lvException = (MyListView) view.findViewById(R.id.lv_exception);
        tvOrderPrice = (TextView) view.findViewById(R.id.tv_order_price);

        btnException = (Button) view.findViewById(R.id.btn_exception);
        btnException.setOnClickListener(this);
        btnMarkStation = (Button) view.findViewById(R.id.btn_mark_station);
        btnMarkStation.setOnClickListener(this);// 标记站点
        // The refresh layout also serves as the loading indicator for fetchData, so its listener
        // simply reloads the order.
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        // 设置下拉刷新时的颜色值
        refreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        //下拉刷新监听
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * 初始化数据变量并绑定列表适配器
     */
    private void initVariables() {
        // The arguments must be present and should carry "order_id", because every request for
        // this order sends that value.
        order_id = getArguments().getString("order_id");
        exceptionTransAdapter = new ExceptionTransAdapter();
        // The adapter is given the same list instance that setOrderInfo later clears and refills,
        // so notifyDataSetChanged is enough to update the exception list.
        exceptionTransAdapter.setDatas(abnormal_logs);
        lvException.setAdapter(exceptionTransAdapter);
    }

    /**
     * 从后台拉取订单详情数据
     */
    private void fetchData() {
        // Measuring first gives the layout a size, so the spinner can show even if this runs
        // before the layout has been laid out.
        refreshLayout.measure(0, 0);
        refreshLayout.setRefreshing(true);
        // 获取订单信息
        OkHttpUtils.get()
                .url(UrlConstants.GET_ORDER)// 获取订单信息
                .headers(CommonUtils.getHeader())
                .addParams("order_id", order_id)//订单号
                .tag(mActivity.getClass())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a transport failure only the spinner stops, and pull-to-refresh stays
                        // enabled so the user can try again.
                        CommonUtils.toast("网络异常");
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = (JSONObject) JSON.parse(response);
                            refreshLayout.setRefreshing(false);
                            // Once any JSON response has been parsed, pull-to-refresh is disabled
                            // for the rest of this view's life. Later reloads come only from the
                            // mark callbacks, which call fetchData or onRefresh directly.
                            refreshLayout.setEnabled(false);
                            // Only a body code of 200 counts as success, and the order object is
                            // read from its "data" string. Any other code shows the server's
                            // "message" text and leaves the previous order in place.
                            if (obj.getIntValue("code") == 200) {
                                order = JSON.parseObject(obj.getString("data"), Order.class);
                                setOrderInfo();
                            } else {
                                CommonUtils.toast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that cannot be parsed is reported the same way as a network
                            // failure, but pull-to-refresh is left enabled.
                            CommonUtils.toast("网络异常");
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * 将订单数据填充到页面
     */
    private void setOrderInfo() {
        // 配送单号（交易号）
        tvTradeNo.setText(String.format("配送单号：%s", order.getTrade_no()));
        // 需支付
        if (order.getPay_fee() == null || order.getPay_fee().isEmpty() || order.getPay_fee().equals("0.00")) {
            tvPayFee.setTextColor(mActivity.getResources().getColor(R.color.text_black));
            tvPayFee.setText("-");
        } else {
            tvPayFee.setTextColor(mActivity.getResources().getColor(R.color.text_red));
            tvPayFee.setText(String.format("￥%s", CommonUtils.subZeroAndDot(order.getPay_fee())));
        }
        // 配送时间
        tvOrderSend.setText(order.getSend_time_desc() == null || order.getSend_time_desc().isEmpty() ? "-" : order.getSend_time_desc().replace("预约送达：", ""));

        // 代收金额
        if (order.getNeed_pay_price().equals("0")) {
            tvPayOffline.setText("无需代收");
            tvDealPayFeePrice.setTextColor(mActivity.getResources().getColor(R.color.text_black));
            tvDealPayFeePrice.setText("-");
        } else {
            tvPayOffline.setText("需线下代收");
            tvDealPayFeePrice.setTextColor(mActivity.getResources().getColor(R.color.text_red));
            tvDealPayFeePrice.setText(String.format("￥%s", order.getNeed_pay_price()));
        }

        // 始发站
        tvGetName.setText(order.getGet_name().isEmpty() ? "-" : order.getGet_name());
        tvGetTel.setText(order.getGet_tel().isEmpty() ? "-" : order.getGet_tel());
        tvGetAddress.setText(order.getGet_address().isEmpty() ? "-" : order.getGet_address());

        // 收件人
        tvCustomerName.setText(order.getCustomer_name().isEmpty() ? "-" : order.getCustomer_name());
        tvCustomerTel.setText(order.getCustomer_tel().isEmpty() ? "-" : order.getCustomer_tel());
        tvCustomerAddress.setText(order.getCustomer_address().isEmpty() ? "-" : order.getCustomer_address());
        //from
        if (order.getOrder_from() == null || order.getOrder_from().isEmpty()) {
            llFrom.setVisibility(View.GONE);
        } else {
            llFrom.setVisibility(View.VISIBLE);
            tvFrom.setText(order.getOrder_from());
        }

        // 进入时间
        if (order.getOrder_time() == null || order.getOrder_time().isEmpty()) {
            llOrderTime.setVisibility(View.GONE);
        } else {
            llOrderTime.setVisibility(View.VISIBLE);
            tvOrderTime.setText(order.getOrder_time());
        }

        // 订单号
        if (order.getOrder_no() == null || order.getOrder_no().isEmpty()) {
            llOrderNo.setVisibility(View.GONE);
        } else {
            llOrderNo.setVisibility(View.VISIBLE);
            tvOrderNo.setText(order.getOrder_no());
        }

        //备注内容
        if (order.getOrder_mark() == null || order.getOrder_mark().isEmpty()) {
            llOrderMark.setVisibility(View.GONE);
        } else {
            llOrderMark.setVisibility(View.VISIBLE);
            tvOrderMark.setText(order.getOrder_mark());
        }
        //order_photo
        if (order.getOrder_photo() == null || order.getOrder_photo().isEmpty()) {
            llPhoto.setVisibility(View.GONE);
        } else {
            // The click listener is attached only when order_photo is non-empty. The listener
            // reads the order field when the label is tapped, so it uses whatever order the latest
            // load stored.
            llPhoto.setVisibility(View.VISIBLE);
            //调用图片浏览器
            tvPhoto.setOnClickListener(v -> {
                // A non-empty photo list is preferred and opened at its first image. Otherwise the
                // single photo URL is shown. The cast requires getPhotos to return an ArrayList at
                // run time.
                if(order.getPhotos()!=null&&order.getPhotos().size()>0){
                    MNImageBrowser.with(mActivity)
                            .setCurrentPosition(0)
                            .setImageEngine(new GlideImageEngine())
                            .setImageList((ArrayList<String>) order.getPhotos())
                            .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                            .setOnClickListener((activity, view, position, url) -> MNImageBrowser.finishImageBrowser())
                            .show(tvPhoto);
                }else{
                    MNImageBrowser.with(mActivity)
                            .setCurrentPosition(0)
                            .setImageEngine(new GlideImageEngine())
                            .setImageUrl(order.getPhoto())
                            .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                            .setOnClickListener((activity, view, position, url) -> MNImageBrowser.finishImageBrowser())
                            .show(tvPhoto);
                }
            });
        }

        //异常备注
        if (order.getOrder_note() == null || order.getOrder_note().isEmpty()) {
            llNote.setVisibility(View.GONE);
        } else {
            llNote.setVisibility(View.VISIBLE);
            tvNote.setText(order.getOrder_note());
        }

        //自定义字段
        String custom = order.getCustom();
        if (custom != null && !custom.isEmpty()) {
            JSONArray json = JSON.parseArray(custom);
            ArrayList<ExpandInfo> expandInfos = new ArrayList<>();
            if (json.size() > 0) {
                for (int j = 0; j < json.size(); j++) {
                    JSONObject obj = json.getJSONObject(j);
                    ExpandInfo expandInfo = new Gson().fromJson(obj.toString(), ExpandInfo.class);
                    expandInfos.add(expandInfo);
                }
            }
            if (expandInfos.size() > 0) {
                ExpandAdapter expandAdapter = new ExpandAdapter(mActivity, expandInfos);
                // tvExpand1 is hidden in both branches. Only the list view ever shows the custom
                // fields, and only when at least one entry was parsed.
                tvExpand1.setVisibility(View.GONE);
                lvExpand1.setVisibility(View.VISIBLE);
                // The divider height is set to 0 so that no divider lines appear between the
                // custom field rows.
                lvExpand1.setDividerHeight(0);
                lvExpand1.setAdapter(expandAdapter);
            } else {
                tvExpand1.setVisibility(View.GONE);
                lvExpand1.setVisibility(View.GONE);
            }
        }
        // An empty or null price hides the label. Visibility is only ever set to GONE here, so
        // once it is hidden the label stays hidden for later reloads of the same view.
        if (order.getOrder_price() != null && order.getOrder_price().length() > 0) {
            tvOrderPrice.setText(String.format("￥%s", CommonUtils.subZeroAndDot(order.getOrder_price())));
        } else {
            tvOrderPrice.setVisibility(View.GONE);
        }

        if (order.getPay_status() != null && order.getPay_status().length() > 0) {
            // Only the exact status "0" shows the "paid" suffix, and any other non-empty value
            // shows the "cash on delivery" suffix. As with the price, this label is only ever
            // hidden and never shown again.
            if (order.getPay_status().equals("0")) {
                tvPayStatus.setText("-已经支付");
            } else {
                tvPayStatus.setText("-货到付款");
            }
        } else {
            tvPayStatus.setVisibility(View.GONE);
        }

        // The shared adapter list is replaced only when the order carries at least one log, so an
        // empty log list leaves the entries from an earlier load on screen. getAbnormal_log must
        // not return null.
        if (order.getAbnormal_log().size() > 0) {
            abnormal_logs.clear();
            abnormal_logs.addAll(order.getAbnormal_log());
            exceptionTransAdapter.notifyDataSetChanged();
        }

        // Statuses 0 and 2 show the red "mark exception" button, and every other status shows the
        // green "lift exception" button. The same status is passed to ExceptionDialog on click.
        if (order.getAbnormal_status() == 0 || order.getAbnormal_status() == 2) {
            btnException.setText("标记异常");
            btnException.setBackgroundResource(R.drawable.bg_corner_30dp_gradient_red);
        } else {
            btnException.setText("解除异常");
            btnException.setBackgroundResource(R.drawable.bg_corner_30dp_gradient_green_light);
        }
        // The structured content list takes priority. The plain text label is used only when the
        // list is null or empty, and it is hidden as well when the text is empty.
        if (order.getOrder_content_arr() != null && order.getOrder_content_arr().size() != 0) {
            lvContent.setVisibility(View.VISIBLE);
            OrderContentAdapter orderContentAdapter = new OrderContentAdapter();
            orderContentAdapter.setDatas(order.getOrder_content_arr());
            lvContent.setAdapter(orderContentAdapter);
        } else {
            String orderContent = order.getOrder_content();
            lvContent.setVisibility(View.GONE);
            if (orderContent == null || orderContent.isEmpty()) {
                tvContent.setVisibility(View.GONE);
            } else {
                // The text branch never sets tvContent back to VISIBLE.
                tvContent.setText(String.format("内容：%s", orderContent));
            }
        }

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and onMarkSuccessfully both reload through this method.
        fetchData();
    }

    @Override
    public void onClick(View v) {
        // Every branch reads from the order, so taps that arrive before the first successful load
        // do nothing.
        if (order == null) {
            return;
        }
        switch (v.getId()) {
            // 标记异常或解除异常
            case R.id.btn_exception:
                // The current exception status is passed to the dialog, and the dialog replies
                // through onMark or onCancel. The dialog is kept in a field so that those
                // callbacks can dismiss it.
                dialog = ExceptionDialog.newInstance(order.getAbnormal_status());
                dialog.setOnExceptionListener(this);
                dialog.show(getChildFragmentManager(), "ExceptionDialog");
                break;
            // 标记站点
            case R.id.btn_mark_station:
                Bundle args = new Bundle();
                args.putString("order_id", order.getOrder_id());
                // The dialog receives only the order id and reports back through
                // onMarkSuccessfully.
                markStationDialog = MarkStationDialog.newInstance(args);
                markStationDialog.setIMark(this);
                markStationDialog.show(getChildFragmentManager(), "MarkStationDialog");
                break;
            // 拨打电话
            case R.id.tv_customer_tel:
                // Only the first number is dialed. The value is cut at the first "_" and then at
                // the first ",", so "111,222_333" becomes "111,222" and then "111".
                String customer_tel = order.getCustomer_tel().split("_")[0].split(",")[0];
                CommonUtils.call(mActivity, customer_tel);
                break;
            case R.id.tv_get_tel:
                String get_tel = order.getGet_tel();
                // The sender phone is passed exactly as stored, without the splitting that the
                // customer phone gets.
                CommonUtils.call(mActivity, get_tel);
                break;
        }
    }

    @Override
    public void onMarkSuccessfully() {
        // The station dialog is closed before the reload, so the spinner for the fresh order shows
        // on the details page.
        markStationDialog.dismiss();
        onRefresh();
    }

    /**
     * 标记异常回调
     *
     * @param desc 异常描述信息
     */
    @Override
    public void onMark(String desc) {
        // The progress dialog covers the post, and every path through the callbacks dismisses it.
        // The request is tagged with the fragment class so that onDestroy can cancel it.
        showProgressDialog();
        OkHttpUtils.post()
                .url(UrlConstants.MARK_ABNORMAL_ORDER)// 标记订单异常
                .headers(CommonUtils.getHeader())
                .addParams("order_id", order.getOrder_id())
                .addParams("desc", desc)
                .tag(OrderInfoFragment.class)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CommonUtils.toast("网络异常");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        try {
                            JSONObject object = JSON.parseObject(response);
                            // On success the order is fetched again, so the button label, its
                            // colour and the exception list reflect the new status. On a server
                            // error the dialog is still closed, and the server's message is shown.
                            if (object.getIntValue("code") == 200) {
                                CommonUtils.toast("标记成功");
                                fetchData();
                                // dialog is the instance stored in onClick, and that instance is
                                // the one that invoked this callback.
                                dialog.dismiss();
                            } else {
                                CommonUtils.toast(object.getString("message"));
                                dialog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // When parsing fails, the exception dialog stays open so the user can
                            // submit again.
                            CommonUtils.toast("网络异常");
                        }
                    }
                });
    }

    /**
     * 解除异常回调
     *
     * @param desc 解除异常描述信息
     */
    @Override
    public void onCancel(String desc) {
        // This mirrors onMark but posts to the cancel endpoint. The progress dialog is dismissed
        // before the response is examined.
        showProgressDialog();
        OkHttpUtils.post()
                .url(UrlConstants.CANCEL_ABNORMAL_ORDER)// 解除订单异常
                .headers(CommonUtils.getHeader())
                .addParams("order_id", order.getOrder_id())
                .addParams("desc", desc)
                .tag(OrderInfoFragment.class)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        try {
                            JSONObject object = JSON.parseObject(response);
                            // A code of 200 reloads the order so the button switches back to "mark
                            // exception". Any other code shows the server's message, and the
                            // dialog is closed in both cases.
                            if (object.getIntValue("code") == 200) {
                                CommonUtils.toast("解除成功");
                                fetchData();
                                dialog.dismiss();
                            } else {
                                CommonUtils.toast(object.getString("message"));
                                dialog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse failure leaves the exception dialog open.
                            CommonUtils.toast("网络异常");
                        }
                    }
                });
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
        // This cancels every pending request tagged with OrderInfoFragment.class, which covers the
        // requests started by onMark and onCancel but not the order load in fetchData.
        OkHttpUtils.getInstance().cancelTag(OrderInfoFragment.class);
    }
}
