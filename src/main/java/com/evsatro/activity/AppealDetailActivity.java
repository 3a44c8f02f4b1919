/*
 * Shows one appeal record, identified by the "log_id" Intent extra. fetchData sends a GET request
 * with the common headers, and on a 200 code the JSON "data" object is parsed into appealLog,
 * after which loadInfo fills every view from it. Attached pictures arrive as a comma-separated
 * string that is split into picUrls, the list that the inner PicAdapter reads to fill the grid.
 * Tapping either phone number dials the value held in appealLog.
 */
package com.evsatro.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.ImageLoader;
import com.evsatro.model.AppealLog;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.MyGridView;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * 申述详情
 */
public class AppealDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton btnBack;
    private TextView tvTitle;
    private LinearLayout llAuditTime;
    private TextView tvAuditTime;
    private TextView tvStatus;
    private TextView tvInformation;
    private TextView tvAppealTime; // 申述时间
    private TextView tvCourierName;
    private TextView tvBackup;
    private MyGridView gvPic;
    private View viewGetDot;
    private TextView tvGetName;
    private TextView tvGetTel;
    private LinearLayout llGet;
    private TextView tvGetAddress;
    private View viewCustomerDot;
    private TextView tvCustomerName;
    private TextView tvCustomerTel;
    private LinearLayout llCustomer;
    private TextView tvCustomerAddress;
    private ConstraintLayout clOrderInfo; // 订单信息布局

    private TextView tvTradeNo;
    private LinearLayout llTradeNo;
    private TextView tvCreateTime;
    private TextView tvMoney;
    private TextView tvDesc;

    private LinearLayout llComment;
    private TextView tvComment;
    private LinearLayout llContent;

    private PicAdapter adapter;
    /**
     * Backing list for the picture grid. loadInfo appends to it and PicAdapter reads it directly,
     * so both must use this same instance.
     */
    private List<String> picUrls = new ArrayList<>();
    private String log_id = ""; // 处罚记录id

    private AppealLog appealLog;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_appeal_detail);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        llAuditTime = findViewById(R.id.ll_audit_time);
        tvAuditTime = findViewById(R.id.tv_audit_time);
        tvStatus = findViewById(R.id.tv_status);
        tvInformation = findViewById(R.id.tv_information);
        tvAppealTime = findViewById(R.id.tv_appeal_time);
        tvCourierName = findViewById(R.id.tv_courier_name);
        tvBackup = findViewById(R.id.tv_backup);
        gvPic = findViewById(R.id.gv_pic);
        viewGetDot = findViewById(R.id.view_get_dot);
        tvGetName = findViewById(R.id.tv_get_name);
        tvGetTel = findViewById(R.id.tv_get_tel);
        llGet = findViewById(R.id.ll_get);
        tvGetAddress = findViewById(R.id.tv_get_address);
        viewCustomerDot = findViewById(R.id.view_customer_dot);
        tvCustomerName = findViewById(R.id.tv_customer_name);
        tvCustomerTel = findViewById(R.id.tv_customer_tel);
        llCustomer = findViewById(R.id.ll_customer);
        tvCustomerAddress = findViewById(R.id.tv_customer_address);
        clOrderInfo = findViewById(R.id.cl_order_info);
        tvTradeNo = findViewById(R.id.tv_trade_no);
        llTradeNo = findViewById(R.id.ll_trade_no);
        tvCreateTime = findViewById(R.id.tv_create_time);
        tvMoney = findViewById(R.id.tv_money);
        tvDesc = findViewById(R.id.tv_desc);
        tvComment = findViewById(R.id.tv_comment);
        llComment = findViewById(R.id.ll_comment);
        llContent = findViewById(R.id.ll_content);
        tvCustomerTel.setOnClickListener(this);
        tvGetTel.setOnClickListener(this);
        tvTitle.setText("申述详情");
    }

    @Override
    protected void initVariables() {
        // Replaces the "" default with the extra passed by the caller. getStringExtra gives null
        // if no extra was supplied, and that value is then sent as the request parameter.
        log_id = getIntent().getStringExtra("log_id");
        adapter = new PicAdapter();
        gvPic.setAdapter(adapter);
    }

    @Override
    protected void fetchData() {
        getAppealInfo();
    }

    private void getAppealInfo() {
        // Both callbacks dismiss this dialog before doing anything else, so it closes on a network
        // error, on an empty response and on a server error code alike.
        showProgressDialog();
        OkHttpUtils.get()
                .url(UrlConstants.GET_APPEAL_INFO)
                .headers(CommonUtils.getHeader())
                .addParams("log_id",log_id)
                .tag(RewardPunishDetailActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        dismissProgressDialog();
                        // A null parsed body is reported to the user the same way as a network
                        // error.
                        if (response == null){
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        // getIntValue yields 0 when "code" is absent, so a reply without a code
                        // follows the error branch and shows the server's "message".
                        int code = response.getIntValue("code");
                        if (code != 200){
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            // The content container is made visible only here, after a successful
                            // response.
                            llContent.setVisibility(View.VISIBLE);
                            appealLog = JSON.parseObject(response.getString("data"), AppealLog.class);
                            loadInfo();
                        }
                    }
                });
    }

    private void loadInfo(){
        // The audit-time row is hidden when the time is null or empty. The text is still set,
        // which has no visible effect while the row is hidden.
        llAuditTime.setVisibility(TextUtils.isEmpty(appealLog.getAudit_time()) ? View.GONE : View.VISIBLE);
        tvAuditTime.setText(appealLog.getAudit_time());
        String state = appealLog.getState();
        // Maps the state code to a label, a colour and an explanation. For example "3" shows the
        // server's refuse reason instead of a fixed sentence. Any value other than "1", "2" or "3"
        // leaves the status views as the layout defines them.
        switch (state){
            case "1": // 已通过
                tvStatus.setText("已通过");
                tvStatus.setTextColor(getResources().getColor(R.color.text_green));
                tvStatus.setBackgroundResource(R.drawable.bg_corner_2dp_light_green);
                tvInformation.setText("您的申述已通过，罚款已返还至账户");
                break;
            case "2":
                tvStatus.setText("待处理");
                tvStatus.setTextColor(getResources().getColor(R.color.text_orange));
                tvStatus.setBackgroundResource(R.drawable.bg_corner_2dp_light_yellow);
                tvInformation.setText("您的申述已提交，待管理员审核");
                break;
            case "3":
                tvStatus.setText("已拒绝");
                tvStatus.setTextColor(getResources().getColor(R.color.text_red));
                tvStatus.setBackgroundResource(R.drawable.bg_corner_2dp_light_red);
                tvInformation.setText(appealLog.getRefuse_reason());
                break;
        }


        tvAppealTime.setText(appealLog.getAppeal_time());
        // The courier name comes from the logged-in user held in GlobalVariables, not from the
        // appeal record.
        tvCourierName.setText(GlobalVariables.INSTANCE.getUser().getUser_name());
        tvBackup.setText(appealLog.getBackup());

        // For example "a.jpg,b.jpg" adds two entries. addAll appends to whatever picUrls already
        // holds.
        if (!TextUtils.isEmpty(appealLog.getBackup_img())) {
            String picStr = appealLog.getBackup_img();
            picUrls.addAll(Arrays.asList(picStr.split(",")));
            // Tells the grid to query getCount and getView again so the new URLs are drawn.
            adapter.notifyDataSetChanged();
        }

        // When show_order is "1", the trade number and order block are shown and the comment is
        // hidden. Any other value does the reverse and shows the comment text.
        if (appealLog.getShow_order().equals("1")){ // 显示订单
            llTradeNo.setVisibility(View.VISIBLE);
            tvTradeNo.setText(appealLog.getTrade_no());
            clOrderInfo.setVisibility(View.VISIBLE);
            llComment.setVisibility(View.GONE);
        } else {
            llTradeNo.setVisibility(View.GONE);
            clOrderInfo.setVisibility(View.GONE);
            llComment.setVisibility(View.VISIBLE);
            tvComment.setText(appealLog.getComment());
        }

        // An empty name or address is shown as "-", while an empty phone number is shown as blank
        // text.
        tvGetName.setText(TextUtils.isEmpty(appealLog.getGet_name())?"-":appealLog.getGet_name());
        tvGetTel.setText(TextUtils.isEmpty(appealLog.getGet_tel())?"":appealLog.getGet_tel());
        tvGetAddress.setText(TextUtils.isEmpty(appealLog.getGet_address())?"-":appealLog.getGet_address());
        tvCustomerName.setText(TextUtils.isEmpty(appealLog.getCustomer_name())?"-":appealLog.getCustomer_name());
        tvCustomerTel.setText(TextUtils.isEmpty(appealLog.getCustomer_tel())?"":appealLog.getCustomer_tel());
        tvCustomerAddress.setText(TextUtils.isEmpty(appealLog.getCustomer_address())?"-":appealLog.getCustomer_address());

        tvCreateTime.setText(appealLog.getCreate_time());
        tvMoney.setText(appealLog.getMoney());
        tvDesc.setText(appealLog.getDesc());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_customer_tel: // 电话客户
                // Dials the number stored in appealLog rather than the TextView text, so it works
                // even when the field shows blank.
                CommonUtils.call(this,appealLog.getCustomer_tel());
                break;
            case R.id.tv_get_tel: // 电话商家
                CommonUtils.call(this,appealLog.getGet_tel());
                break;
        }
    }

    /**
     * Grid adapter with no list of its own. Its count and items come straight from picUrls, so it
     * stays in step with that list after each notifyDataSetChanged.
     */
    private class PicAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return picUrls.size();
        }

        @Override
        public Object getItem(int i) {
            return picUrls.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Reuses a recycled row when one is passed in, so the layout is inflated and searched only
         * once per row. Later calls fetch the cached ViewHolder from the view's tag.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_upload_pic, null);
                holder.ivPic = view.findViewById(R.id.iv_pic);
                holder.btnDelete = view.findViewById(R.id.btn_delete);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            ImageLoader.loadImageFromHttp(viewGroup.getContext(), picUrls.get(i), R.drawable.ic_loading, holder.ivPic);
            // The shared item layout includes a delete button. It is hidden on every bind,
            // including recycled rows, so pictures here can only be viewed.
            holder.btnDelete.setVisibility(View.GONE);

            return view;
        }

        /**
         * Caches the two child views of a row so they are not looked up again with findViewById
         * each time the row is bound.
         */
        class ViewHolder {
            ImageView ivPic; // 图片
            ImageButton btnDelete; // 删除
        }
    }
}
