/*
 * Lets the user pick one station and transfer a batch of orders to it. fetchData loads every
 * station into the shared stations list and builds a single-select tag adapter over it. Picking a
 * tag stores the matching station in selectedStation and shows the cancel and confirm controls;
 * cancel clears both the tag selection and the field. Confirm posts the comma-joined order IDs
 * with the station's ID, toasts the success and failure counts from the response, broadcasts a
 * refresh event and closes.
 */
package com.evsatro.center.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.base.Joiner;
import com.evsatro.base.BaseActivity;
import com.evsatro.center.model.CenterStation;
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

public class BatchSendOrderToStationActivity extends BaseActivity implements View.OnClickListener{

    private ArrayList<String> orderIds = new ArrayList<>();
    /**
     * Filled in place by each station fetch; adapter positions index straight into this list, so
     * it must stay unchanged while the adapter shows it.
     */
    private List<CenterStation> stations = new ArrayList<>();
    /**
     * Null means no station is picked; checkSelectState and the cancel handler keep the controls'
     * visibility in step with it.
     */
    private CenterStation selectedStation;

    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvCancel;
    private TagFlowLayout flowLayout;
    /**
     * Stays null until the first successful station fetch builds it.
     */
    private TagAdapter tagAdapter;
    private Button btnConfirm;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_batch_send_order_to_station);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        flowLayout = (TagFlowLayout) findViewById(R.id.flow_layout);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
        tvTitle.setText("选择站点");
    }

    @Override
    protected void initVariables() {
        orderIds = getIntent().getStringArrayListExtra("orderIds");
    }

    @Override
    protected void fetchData() {
        getAllStation();
    }

    private void getAllStation() {
        showProgressDialog();
        OkHttpUtils
                .get()
                .url(UrlConstants.GET_ALL_SITE)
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
                        // Clearing before adding makes a repeat fetch replace the list rather than
                        // append duplicates.
                        stations.clear();
                        List<CenterStation> list = JSON.parseArray(response.getString("data"), CenterStation.class);
                        // A null parse result leaves the list empty, and the adapter then shows no
                        // tags.
                        if (list != null) stations.addAll(list);
                        setStations();
                    }
                });
    }

    private void setStations() {
        // Each call builds a new adapter over the current stations list.
        tagAdapter = new TagAdapter<CenterStation>(stations) {
            @Override
            public View getView(FlowLayout parent, int position, CenterStation centerStation) {
                // Inflated against flowLayout without attaching, so the tag gets that parent's
                // layout params while the flow layout adds the view itself.
                TextView tv = (TextView) LayoutInflater.from(BatchSendOrderToStationActivity.this).inflate(R.layout.tv_tag, flowLayout, false);
                tv.setText(centerStation.getSite_name());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // The position equals the list index because the adapter was built over this same
                // list.
                selectedStation = stations.get(position);
                checkSelectState();
            }
        };
        // Allows one tag at a time, matching the single selectedStation field.
        flowLayout.setMaxSelectCount(1);
        flowLayout.setAdapter(tagAdapter);
    }

    /**
     * Shows cancel and confirm only while a station is held, which is what lets confirm() read
     * selectedStation without its own null check.
     */
    private void checkSelectState() {
        if (selectedStation == null) {
            tvCancel.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
            btnConfirm.setVisibility(View.VISIBLE);
        }
    }

    private void confirm() {
        showProgressDialog();
        OkHttpUtils
                .post()
                .url(UrlConstants.SEND_ORDERS_TO_SITE)
                .headers(CommonUtils.getHeader())
                .addParams("order_ids", Joiner.on(",").join(orderIds))
                .addParams("site_id", selectedStation.getSite_id())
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
                        // Carries the per-batch outcome: success_num 3 and fail_num 1 give a
                        // two-line toast reporting three transferred and one failed.
                        JSONObject data = response.getJSONObject("data");
                        CommonUtils.toast("转出成功" + data.getString("success_num") + "单\n" +
                                "转出失败" + data.getString("fail_num") + "单");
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
            case R.id.tv_cancel:
                // Resets the adapter's selection with no positions and then the field, so the tags
                // and selectedStation agree before the controls are hidden.
                tagAdapter.setSelectedList();
                selectedStation = null;
                checkSelectState();
                break;
            case R.id.btn_confirm:
                confirm();
                break;
        }
    }
}
