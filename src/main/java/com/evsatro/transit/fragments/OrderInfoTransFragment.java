/*
 * Shows one delivery order's details in a fragment and lets the user mark or clear the order's
 * abnormal flag. When the view is created, it binds the widgets, reads the order_id argument and
 * fetches the order over HTTP. A successful response is parsed into the order field, and
 * setOrderInfo fills each section, hiding rows whose values are null or empty. The abnormal button
 * opens an ExceptionDialog whose results arrive in onMark or onCancel; each posts to the server
 * and then calls fetchData again, so the screen shows the new state. The order field stays null
 * until the first successful fetch, so the button handler checks it before opening the dialog.
 */
package com.evsatro.transit.fragments;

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
import com.evsatro.http.UrlConstants;
import com.evsatro.image.GlideImageEngine;
import com.evsatro.model.ExpandInfo;
import com.evsatro.model.Order;
import com.evsatro.transit.activities.OrderDetailActivity;
import com.evsatro.transit.adapters.ExceptionTransAdapter;
import com.evsatro.transit.adapters.OrderContentAdapter;
import com.evsatro.transit.model.Abnormal_log;
import com.evsatro.transit.views.ExceptionDialog;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.ExpandAdapter;
import com.evsatro.views.LoadingDialog;
import com.evsatro.views.MyListView;
import com.evsatro.views.SimpleDialog;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own click, refresh and exception-dialog listener, so one instance receives button
 * taps, swipe refreshes and the dialog's mark and cancel results.
 */
public class OrderInfoTransFragment extends Fragment implements View.OnClickListener,ExceptionDialog.IExceptionDialog, SwipeRefreshLayout.OnRefreshListener {

    private TextView tvTradeNo;
    private TextView tvPayFee;
    private TextView tvOrderSend;

    private TextView tvDealPayFeePrice;
    private TextView tvPayOffline;


    private TextView tvGetName;
    private TextView tvGetTel;
    private TextView tvGetAddress;


    private TextView tvCustomerName;
    private TextView tvCustomerTel;
    private TextView tvCustomerAddress;

    private LinearLayout llFrom;
    private TextView tvFrom;
    private LinearLayout llOrderTime;
    private TextView tvOrderTime;
    private LinearLayout llOrderNo;
    private TextView tvOrderNo;
    private LinearLayout llOrderMark;
    private TextView tvOrderMark;
    private LinearLayout llPhoto;
    private TextView tvPhoto;
    private LinearLayout llNote;
    private TextView tvNote;

    private TextView tvContent;
    private MyListView lvContent;

    private TextView tvExpand1;
    private MyListView lvExpand1;


    private TextView tvPayStatus;
    private MyListView lvException;
    private TextView tvOrderPrice;
    private Button btnException;

    /**
     * Kept so the HTTP callbacks in onMark and onCancel can dismiss the same dialog that raised
     * them.
     */
    private ExceptionDialog dialog;
    private ExceptionTransAdapter exceptionTransAdapter;

    private SwipeRefreshLayout refreshLayout;
    /**
     * Created lazily by showProgressDialog and then reused; the field is declared as
     * ProgressDialog but holds a LoadingDialog.
     */
    private ProgressDialog loadingDialog;

    private Activity mActivity;
    private View view;

    /**
     * Read from the fragment arguments and sent as the query parameter of every order fetch.
     */
    private String order_id;
    /**
     * Null until the first fetch returns code 200; each later successful fetch replaces it.
     */
    private Order order;
    /**
     * Backing list for the abnormal-log adapter; setOrderInfo refills this same object rather than
     * assigning a new list.
     */
    List<Abnormal_log> abnormal_logs = new ArrayList<>();

    /**
     * Any exception from creating or showing the dialog is printed and ignored, so a failed
     * spinner never stops the request that follows.
     */
    private void showProgressDialog() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this.mActivity, R.style.loading_dialog);
                loadingDialog.setCanceledOnTouchOutside(false);
            }
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Does nothing when no dialog was ever created; exceptions from dismiss are printed and
     * ignored.
     */
    private void dismissProgressDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored because the HTTP callbacks, setOrderInfo and the image browser need an activity
        // for resources, request tags and dialogs.
        this.mActivity = activity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is cached, so a recreated view reuses the same layout object; the
        // binding, setup and fetch below still run every time.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order_info, container, false);
        }
        // The order matters: initView binds lvException and refreshLayout, which initVariables and
        // fetchData use next.
        initView(view);
        initVariables();
        fetchData();
        return view;
    }

    private void initView(View view) {
        //交易编号
        tvTradeNo = view.findViewById(R.id.tv_trade_no);
        //必达配送费用
        tvPayFee = view.findViewById(R.id.tv_pay_fee);
        //预约时间
        tvOrderSend = view.findViewById(R.id.tv_order_send);

        //实收现金
        tvDealPayFeePrice = view.findViewById(R.id.tv_deal_pay_fee_price);
        //代收货款
        tvPayOffline = view.findViewById(R.id.tv_pay_offline);

        //收货人
        tvGetName = view.findViewById(R.id.tv_get_name);
        //电话
        tvGetTel = view.findViewById(R.id.tv_get_tel);
        //地址
        tvGetAddress = view.findViewById(R.id.tv_get_address);

        //发货人
        tvCustomerName = view.findViewById(R.id.tv_customer_name);
        //电话
        tvCustomerTel = view.findViewById(R.id.tv_customer_tel);
        //地址
        tvCustomerAddress = view.findViewById(R.id.tv_customer_address);

        //平台来源
        llFrom = view.findViewById(R.id.ll_from);
        tvFrom = view.findViewById(R.id.tv_from);
        //下单时间
        llOrderTime = view.findViewById(R.id.ll_order_time);
        tvOrderTime = view.findViewById(R.id.tv_order_time);
        //订单编号
        tvOrderNo = view.findViewById(R.id.tv_order_no);
        llOrderNo = view.findViewById(R.id.ll_order_no);
        //标记
        tvOrderMark = view.findViewById(R.id.tv_order_mark);
        llOrderMark = view.findViewById(R.id.ll_order_mark);
        //查看照片
        tvPhoto = view.findViewById(R.id.tv_photo);
        llPhoto = view.findViewById(R.id.ll_photo);
        //注意事项
        tvNote = view.findViewById(R.id.tv_note);
        llNote = view.findViewById(R.id.ll_note);



        //配送内容
        tvContent = view.findViewById(R.id.tv_content);
        lvContent = view.findViewById(R.id.lv_content);

        //补充说明
        tvExpand1 = view.findViewById(R.id.tv_expand1);
        lvExpand1 = view.findViewById(R.id.lv_expand1);


        //支付状态
        tvPayStatus = view.findViewById(R.id.tv_pay_status);
        //异常记录
        lvException = view.findViewById(R.id.lv_exception);

        //支付价格
        tvOrderPrice = view.findViewById(R.id.tv_order_price);
        //异常按钮
        btnException = view.findViewById(R.id.btn_exception);
        btnException.setOnClickListener(this);

        //刷新
        refreshLayout = view.findViewById(R.id.refresh_layout);
        // 设置进度条颜色变化，最多可以设置四种颜色
        refreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        refreshLayout.setOnRefreshListener(this);
    }

    private void initVariables() {
        // The fragment must be created with arguments that hold an "order_id" string, because
        // getArguments() is dereferenced directly.
        order_id = getArguments().getString("order_id");
        exceptionTransAdapter = new ExceptionTransAdapter();
        exceptionTransAdapter.setDatas(abnormal_logs);
        lvException.setAdapter(exceptionTransAdapter);
    }

    /**
     * Loads the order and shows the refresh spinner while the request runs. On code 200 the data
     * field is parsed into an Order and setOrderInfo runs; any other code shows the server's
     * message. A network error or a JSON parse failure shows a network-error toast and stops the
     * spinner.
     */
    private void fetchData() {
        // Measures the layout before setRefreshing(true), because this runs from onCreateView
        // before the view has been laid out.
        refreshLayout.measure(0, 0);
        refreshLayout.setRefreshing(true);
        OkHttpUtils
                .get()
                .url(UrlConstants.GET_ORDER)
                .headers(CommonUtils.getHeader())
                .addParams("order_id", order_id)
                .tag(mActivity.getClass())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CommonUtils.toast("网络异常");
                        refreshLayout.setRefreshing(false);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = (JSONObject) JSON.parse(response);
                            // The spinner stop and the disable below both happen before the code
                            // is checked, so they apply to error codes as well as to success. Once
                            // the layout is disabled, pull-to-refresh gestures stop, and later
                            // reloads come only from the fetchData calls in onMark and onCancel.
                            refreshLayout.setRefreshing(false);
                            // 请求完数据后，再设置不可用
                            refreshLayout.setEnabled(false);
                            // fastjson's getIntValue gives 0 when "code" is missing, which falls
                            // into the else branch.
                            int code = jsonObject.getIntValue("code");
                            if (code == 200) {
                                order = JSON.parseObject(jsonObject.getString("data"), Order.class);
                                setOrderInfo();
                            } else {
                                CommonUtils.toast(jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonUtils.toast("网络异常");
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * 设置订单内容
     */
    private void setOrderInfo() {
        //配送单号
        tvTradeNo.setText(String.format("配送单号：%s", order.getTrade_no()));
        //必达预估配送费用
        if (order.getPay_fee() == null || order.getPay_fee().isEmpty() || order.getPay_fee().equals("0.00")) {
            // A null, empty or exactly "0.00" fee shows "-" in black. For example, "12.50" takes
            // the else branch and shows in red as "￥" followed by
            // CommonUtils.subZeroAndDot("12.50").
            tvPayFee.setTextColor(mActivity.getResources().getColor(R.color.text_black));
            tvPayFee.setText("-");
        } else {
            tvPayFee.setTextColor(mActivity.getResources().getColor(R.color.text_red));
            tvPayFee.setText(String.format("￥%s", CommonUtils.subZeroAndDot(order.getPay_fee())));
        }
        //预约时间
        String send_time_desc = order.getSend_time_desc();
        // Removes the "预约送达：" (scheduled delivery) prefix from the description so only the time
        // part remains; a null or empty description shows "-".
        tvOrderSend.setText(send_time_desc == null || send_time_desc.isEmpty() ? "-" : send_time_desc.replace("预约送达：", ""));
        //代收金额
        if (order.getNeed_pay_price().equals("0")) {
            // Only the exact string "0" counts as no collection; a value such as "0.00" takes the
            // else branch and shows in red as "￥0.00" with the offline-collection label.
            tvPayOffline.setText("无需代收");
            tvDealPayFeePrice.setTextColor(mActivity.getResources().getColor(R.color.text_black));
            tvDealPayFeePrice.setText("-");
        } else {
            tvPayOffline.setText("需线下代收");
            tvDealPayFeePrice.setTextColor(mActivity.getResources().getColor(R.color.text_red));
            tvDealPayFeePrice.setText(String.format("￥%s", order.getNeed_pay_price()));
        }

        //收货人姓名
        tvGetName.setText(order.getGet_name().isEmpty() ? "-" : order.getGet_name());
        //收货人电话
        tvGetTel.setText(order.getGet_tel().isEmpty() ? "-" : order.getGet_tel());
        //收货人地址
        tvGetAddress.setText(order.getGet_address().isEmpty() ? "-" : order.getGet_address());

        //发货人姓名
        tvCustomerName.setText(order.getCustomer_name().isEmpty() ? "-" : order.getCustomer_name());
        //发货人电话
        tvCustomerTel.setText(order.getCustomer_tel().isEmpty() ? "-" : order.getCustomer_tel());
        //发货人地址
        tvCustomerAddress.setText(order.getCustomer_address().isEmpty() ? "-" : order.getCustomer_address());

        //平台
        if (order.getOrder_from() != null && !order.getOrder_from().isEmpty()) {
            // Each optional row in this block follows the same rule: the row container is shown
            // and filled only when its string is non-null and non-empty; otherwise the whole row
            // is hidden.
            llFrom.setVisibility(View.VISIBLE);
            tvFrom.setText(order.getOrder_from());
        } else {
            llFrom.setVisibility(View.GONE);
        }
        //下单时间
        if (order.getOrder_time() != null && !order.getOrder_time().isEmpty()) {
            llOrderTime.setVisibility(View.VISIBLE);
            tvOrderTime.setText(order.getOrder_time());
        } else {
            llOrderTime.setVisibility(View.GONE);
        }
        //订单编号
        if (order.getOrder_no() != null && !order.getOrder_no().isEmpty()) {
            llOrderNo.setVisibility(View.VISIBLE);
            tvOrderNo.setText(order.getOrder_no());
        } else {
            llOrderNo.setVisibility(View.GONE);
        }
        //标记
        if (order.getOrder_mark() != null && !order.getOrder_mark().isEmpty()) {
            llOrderMark.setVisibility(View.VISIBLE);
            tvOrderMark.setText(order.getOrder_mark());
        } else {
            llOrderMark.setVisibility(View.GONE);
        }
        //查看图片
        if (order.getOrder_photo() != null && !order.getOrder_photo().isEmpty()) {
            // Row visibility depends on order_photo, but the images shown come from getPhotos().
            llPhoto.setVisibility(View.VISIBLE);
            // The listener reads order.getPhotos() when tapped, not now, so it uses whatever order
            // a later fetch stored; a null photo list opens the browser with an empty list.
            tvPhoto.setOnClickListener((view) -> {
                MNImageBrowser.with(mActivity)
                        .setCurrentPosition(0)//设置默认展示第几个
                        .setImageEngine(new GlideImageEngine())//设置图片加载引擎
                        .setImageList((ArrayList<String>) (order.getPhotos() == null ? new ArrayList<String>() : order.getPhotos()))//设置图片地址集合
                        .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)//设置屏幕方向是竖向的
                        //设置图片点击事件：关闭图片浏览器
                        .setOnClickListener((activity, imageView, position, imageUrl) -> MNImageBrowser.finishImageBrowser())
                        .show(tvPhoto);
            });
        } else {
            llPhoto.setVisibility(View.GONE);
        }
        //注意事项
        if (order.getOrder_note() != null && !order.getOrder_note().isEmpty()) {
            llNote.setVisibility(View.VISIBLE);
            tvNote.setText(order.getOrder_note());
        } else {
            llNote.setVisibility(View.GONE);
        }


        // custom holds a JSON array string, and each element is serialized again with toString and
        // read by Gson into an ExpandInfo. For "[]" the list stays empty and both views are
        // hidden; when custom is null or empty, this block leaves both views' visibility
        // unchanged.
        final String expand1 = order.getCustom();
        if (expand1 != null && !expand1.isEmpty()) {
            JSONArray jsonArray = JSON.parseArray(expand1);
            ArrayList<ExpandInfo> expand1arr = new ArrayList<>();
            if (jsonArray.size() > 0) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    //将 Map 转换为 JSON 字符串
                    JSONObject first = jsonArray.getJSONObject(i);
                    Gson gson = new Gson();
                    ExpandInfo expandInfo = gson.fromJson(first.toString(), ExpandInfo.class);
                    expand1arr.add(expandInfo);
                }
            }
            if (expand1arr.size() > 0) {
                ExpandAdapter adapter = new ExpandAdapter(mActivity, expand1arr);
                // tvExpand1 is hidden in both branches, so the entries appear only through
                // lvExpand1, with its dividers removed.
                tvExpand1.setVisibility(View.GONE);
                lvExpand1.setVisibility(View.VISIBLE);
                lvExpand1.setDividerHeight(0);
                lvExpand1.setAdapter(adapter);
            } else {
                tvExpand1.setVisibility(View.GONE);
                lvExpand1.setVisibility(View.GONE);
            }
        }


        // A non-empty price shows as "￥" followed by the result of subZeroAndDot; a null or empty
        // price hides the view.
        if (order.getOrder_price() != null && order.getOrder_price().length() > 0) {
            //配送费用
            tvOrderPrice.setText(String.format("￥%s", CommonUtils.subZeroAndDot(order.getOrder_price())));
        } else {
            tvOrderPrice.setVisibility(View.GONE);
        }


        if (order.getPay_status() != null && order.getPay_status().length() > 0) {
            // Only "0" shows as already paid; any other non-empty status shows as cash on
            // delivery.
            if (order.getPay_status().equals("0")) {
                tvPayStatus.setText("-已经支付");
            } else {
                tvPayStatus.setText("-货到付款");
            }
        } else {
            tvPayStatus.setVisibility(View.GONE);
        }

        //异常订单
        if (order.getAbnormal_log().size() > 0) {
            // The list is replaced only when the response carries at least one log. The same list
            // object given to the adapter in initVariables is refilled in place, then the adapter
            // is notified.
            abnormal_logs.clear();
            abnormal_logs.addAll(order.getAbnormal_log());
            exceptionTransAdapter.notifyDataSetChanged();
        }

        //是否存在异常
        if (order.getAbnormal_status() == 0 || order.getAbnormal_status() == 2) {
            // Status 0 or 2 offers marking with a red button; any other status offers clearing the
            // mark with a green one. onClick passes the same status to ExceptionDialog.
            btnException.setText("标记异常订单");
            btnException.setBackgroundResource(R.drawable.bg_corner_30dp_gradient_red);
        } else {
            btnException.setText("解除异常标记");
            btnException.setBackgroundResource(R.drawable.bg_corner_30dp_gradient_green_light);
        }

        //配送内容
        if (order.getOrder_content_arr() != null && order.getOrder_content_arr().size() != 0){
            // A non-empty content array is listed in lvContent. Otherwise the plain order_content
            // string shows in tvContent with a "内容：" prefix, or tvContent is hidden when that
            // string is empty too.
            lvContent.setVisibility(View.VISIBLE);
            OrderContentAdapter adapter = new OrderContentAdapter();
            adapter.setDatas(order.getOrder_content_arr());
            lvContent.setAdapter(adapter);
        }else{
            final String orderContent = order.getOrder_content();
            lvContent.setVisibility(View.GONE);
            if (orderContent != null && !orderContent.isEmpty()) {
                tvContent.setText(String.format("内容：%s", orderContent));
            } else {
                tvContent.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onRefresh() {
        // Runs on a swipe gesture, which is possible only until the first parsed response disables
        // the layout.
        fetchData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exception:
                // order is null before the first successful fetch, so a tap at that point does
                // nothing.
                if (order == null) {
                    break;
                }
                // After show, control falls through into default, which only breaks.
                dialog = ExceptionDialog.newInstance(order.getAbnormal_status());
                // The fragment registers itself, so the dialog's results arrive in onMark and
                // onCancel.
                dialog.setOnExceptionListener(this);
                dialog.show(getChildFragmentManager(), "ExceptionDialog");
            default:
                break;
        }
    }

    /**
     * Called by the dialog with the user's description, and posts it with the order's id to mark
     * the order abnormal. On code 200 it reloads the order, closes the dialog and may show the
     * route prompt. Any other code shows the server's message and closes the dialog. A JSON parse
     * failure only shows a toast and leaves the dialog open.
     */
    @Override
    public void onMark(String desc) {
        showProgressDialog();
        OkHttpUtils
                .post()
                .url(UrlConstants.MARK_ABNORMAL_ORDER)
                .headers(CommonUtils.getHeader())
                .addParams("order_id", order.getOrder_id())
                .addParams("desc", desc)
                .tag(mActivity.getClass())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CommonUtils.toast("网络异常");
                        dismissProgressDialog();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // The spinner is dismissed before parsing, so it closes whatever the
                        // outcome.
                        dismissProgressDialog();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = JSON.parseObject(response);
                            int code = jsonObject.getIntValue("code");
                            if (code == 200) {
                                CommonUtils.toast("标记成功");
                                fetchData();
                                dialog.dismiss();

                                // Runs right after fetchData starts the reload, so the prompt does
                                // not wait for the new order data.
                                showErrorDialog();


                            } else {
                                CommonUtils.toast(jsonObject.getString("message"));
                                dialog.dismiss();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonUtils.toast("网络异常");
                        }
                    }
                });
    }

    /**
     * Returns early once the fragment has no activity. The prompt appears only when the host
     * activity was started with a true "isPath" extra, and it tells the user the route was
     * re-planned after the coordinates changed. Both buttons set OrderDetailActivity.REQUEST_ERR
     * as the activity result; only the positive one finishes the activity.
     */
    private void showErrorDialog() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        boolean isPath = activity.getIntent().getBooleanExtra("isPath", false);
        if (isPath) {
            SimpleDialog.Builder builder = new SimpleDialog.Builder();
            builder.setTitle("提示").setMessage("检测到坐标有变动已重新为您规划路线")
                    .setNegativeButton("取消", fragment -> {
                        dialog.dismiss();
                        activity.setResult(OrderDetailActivity.REQUEST_ERR);
                    }).setPositiveButton("好的", fragment -> {
                activity.setResult(OrderDetailActivity.REQUEST_ERR);
                activity.finish();
                fragment.dismiss();
            });
            builder.show(this);
        }
    }

    /**
     * Mirrors onMark for clearing the abnormal mark, but it dismisses the dialog after either
     * result code and shows no route prompt; a JSON parse failure still leaves the dialog open.
     */
    @Override
    public void onCancel(String desc) {
        showProgressDialog();
        OkHttpUtils
                .post()
                .url(UrlConstants.CANCEL_ABNORMAL_ORDER)
                .headers(CommonUtils.getHeader())
                .addParams("order_id", order.getOrder_id())
                .addParams("desc", desc)
                .tag(mActivity.getClass())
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
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = JSON.parseObject(response);
                            int code = jsonObject.getIntValue("code");
                            if (code == 200) {
                                CommonUtils.toast("解除成功");
                                fetchData();
                            } else {
                                CommonUtils.toast(jsonObject.getString("message"));
                            }
                            dialog.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonUtils.toast("网络异常");
                        }
                    }
                });
    }


    /**
     * Adds nothing beyond the superclass; loading happens in onCreateView and after a mark or
     * cancel, not on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Like onResume, this only delegates to the superclass and does not pause or cancel the
     * requests started here.
     */
    @Override
    public void onPause() {
        super.onPause();
    }
}
