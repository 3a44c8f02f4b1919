/*
 * Transfers a batch of orders to a courier picked from a list. The order IDs and the filter tags
 * used to choose them come from the launching intent. initVariables writes the highlighted order
 * count and a line joining the tag names. fetchData loads all couriers into the shared couriers
 * list and builds a single-select tag adapter whose selection sets selectedCourier. The transfer
 * button posts the comma-joined IDs with that courier's ID, toasts the success and failure counts,
 * broadcasts a refresh event and closes.
 */
package com.evsatro.center.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.base.Joiner;
import com.evsatro.base.BaseActivity;
import com.evsatro.center.model.CenterCourier;
import com.evsatro.center.model.Tag;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.FlowLayout.FlowLayout;
import com.evsatro.views.FlowLayout.TagAdapter;
import com.evsatro.views.FlowLayout.TagFlowLayout;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class BatchTransferActivity extends BaseActivity implements View.OnClickListener{

    private ArrayList<String> orderIds = new ArrayList<>();
    /**
     * Only the tag names are read, to build the filter summary line.
     */
    private ArrayList<Tag> filterTags = new ArrayList<>();
    private List<CenterCourier> couriers = new ArrayList<>();
    /**
     * Null until a tag is picked; transfer() checks it before building any request.
     */
    private CenterCourier selectedCourier;

    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvOrderCount;
    private TextView tvFilter;
    private TagFlowLayout flowLayout;
    private TagAdapter tagAdapter;
    private Button btnTransfer;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_batch_transfer_activity);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvOrderCount = (TextView) findViewById(R.id.tv_order_count);
        tvFilter = (TextView) findViewById(R.id.tv_filter);
        flowLayout = (TagFlowLayout) findViewById(R.id.flow_layout);
        btnTransfer = (Button) findViewById(R.id.btn_transfer);
        btnTransfer.setOnClickListener(this);
        tvTitle.setText("批量中转");
    }

    @Override
    protected void initVariables() {
        orderIds = getIntent().getStringArrayListExtra("orderIds");
        // The launching screen must supply both extras, since the code below reads them with no
        // null check.
        filterTags = getIntent().getParcelableArrayListExtra("filterTags");

        // Builds the screen text here rather than in fetchData, so it depends on initView having
        // already set tvOrderCount and tvFilter.
        String text = "已选中" + orderIds.size() +
                "单，请选择下一站点对应的配送员";

        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#0A8FFF"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onClick(View view) {
            }
        };

        // The three-character prefix puts the count at index 3: 105 orders gives the range 3 to 6,
        // covering all three digits.
        spannableString.setSpan(clickableSpan, 3, 3
                + String.valueOf(orderIds.size()).length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOrderCount.setMovementMethod(LinkMovementMethod.getInstance());
        tvOrderCount.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvOrderCount.setText(spannableString);

        // Keeps the intent's order; tags named "A" and "B" become "A、B" after the prefix, and an
        // empty tag list leaves just the prefix.
        List<String> tagNames = new ArrayList<>();
        for (Tag tag : filterTags) {
            tagNames.add(tag.getTag_name());
        }
        String filter = "筛选条件：" + Joiner.on("、").join(tagNames);
        tvFilter.setText(filter);
    }

    @Override
    protected void fetchData() {
        showProgressDialog();
        OkHttpUtils
                .get()
                .url(UrlConstants.GET_ALL_CENTER_COURIER)
                .headers(CommonUtils.getHeader())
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
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        // Clearing first makes a repeat fetch replace the list rather than append
                        // to it.
                        couriers.clear();
                        List<CenterCourier> list = JSON.parseArray(response.getString("data"), CenterCourier.class);
                        // A null parse result leaves the list empty, so no courier tags appear.
                        if (list != null) couriers.addAll(list);
                        setCourierAdapter();
                    }
                });
    }

    private void setCourierAdapter() {
        // Adapter positions index couriers directly, so the list must stay unchanged while this
        // adapter shows it.
        tagAdapter = new TagAdapter<CenterCourier>(couriers) {
            @Override
            public View getView(FlowLayout parent, int position, CenterCourier centerCourier) {
                TextView tv = (TextView) LayoutInflater.from(BatchTransferActivity.this).inflate(R.layout.tv_tag, flowLayout, false);
                tv.setText(centerCourier.getCourier_name());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // Nothing in this screen resets the field once set, so the last tapped courier
                // stays chosen.
                selectedCourier = couriers.get(position);
            }
        };
        // Allows one tag at a time, matching the single selectedCourier field.
        flowLayout.setMaxSelectCount(1);
        flowLayout.setAdapter(tagAdapter);
    }

    private void transfer() {
        // Stops with a prompt when no courier is chosen, so getCourier_id below is never called on
        // null.
        if (selectedCourier == null) {
            CommonUtils.toast("请选择配送员");
            return;
        }
        showProgressDialog();
        OkHttpUtils
                .post()
                .url(UrlConstants.TRANSFER_ALL_OUT_ORDER)
                .headers(CommonUtils.getHeader())
                .addParams("order_ids", Joiner.on(",").join(orderIds))
                .addParams("accept_courier_id", selectedCourier.getCourier_id())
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
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        // This endpoint's counts sit under "success" and "fail", not the site
                        // transfer's success_num and fail_num: success 4 and fail 0 give a toast
                        // reporting four transferred and none failed.
                        JSONObject data = response.getJSONObject("data");
                        CommonUtils.toast("转出成功" + data.getString("success") + "单\n" +
                                "转出失败" + data.getString("fail") + "单");
                        // Sent even when some orders failed, because the batch as a whole was
                        // accepted.
                        EventBus.getDefault().post(new MessageEvent("refreshCenterOrder"));
                        finish();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_transfer:
                transfer();
                break;
        }
    }
}
