/*
 * Lets the courier choose one of four display orders for their own orders, coded "0" to "3". Each
 * choice is a row, and a check icon marks the current one. fetchData draws the check from the
 * global user's courier_order, and tapping a row posts the new value to the server. Only a 200
 * reply updates the global user, posts a getUserInfo event on EventBus and moves the check, so a
 * failed request leaves both the icon and the stored value unchanged.
 */
package com.evsatro.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class CourierOrderSettingActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton btnBack;
    private TextView tvTitle;
    /**
     * Rows cl0 to cl3 map to courier_order "0" to "3" in onClick; each row's title, subtitle and
     * check icon share its digit.
     */
    private ConstraintLayout cl0;
    private TextView tv0Title;
    private TextView tv0Sub;
    private ImageView iv0Check;
    private ConstraintLayout cl1;
    private TextView tv1Title;
    private TextView tv1Sub;
    private ImageView iv1Check;
    private ConstraintLayout cl2;
    private TextView tv2Title;
    private TextView tv2Sub;
    private ImageView iv2Check;
    private ConstraintLayout cl3;
    private TextView tv3Title;
    private TextView tv3Sub;
    private ImageView iv3Check;

    /**
     * Nothing to prepare; the chosen value lives in GlobalVariables, not in fields of this
     * activity.
     */
    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView() {
        // The layout has to be set before the findViewById calls below can find anything.
        setContentView(R.layout.activity_courier_order_setting);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        cl2 = (ConstraintLayout) findViewById(R.id.cl_2);
        tv2Title = (TextView) findViewById(R.id.tv_2_title);
        tv2Sub = (TextView) findViewById(R.id.tv_2_sub);
        iv2Check = (ImageView) findViewById(R.id.iv_2_check);
        cl1 = (ConstraintLayout) findViewById(R.id.cl_1);
        tv1Title = (TextView) findViewById(R.id.tv_1_title);
        tv1Sub = (TextView) findViewById(R.id.tv_1_sub);
        iv1Check = (ImageView) findViewById(R.id.iv_1_check);
        cl3 = (ConstraintLayout) findViewById(R.id.cl_3);
        tv3Title = (TextView) findViewById(R.id.tv_3_title);
        tv3Sub = (TextView) findViewById(R.id.tv_3_sub);
        iv3Check = (ImageView) findViewById(R.id.iv_3_check);
        cl0 = (ConstraintLayout) findViewById(R.id.cl_0);
        tv0Title = (TextView) findViewById(R.id.tv_0_title);
        tv0Sub = (TextView) findViewById(R.id.tv_0_sub);
        iv0Check = (ImageView) findViewById(R.id.iv_0_check);

        cl0.setOnClickListener(this);
        cl1.setOnClickListener(this);
        cl2.setOnClickListener(this);
        cl3.setOnClickListener(this);

        tvTitle.setText("我的订单显示顺序");
        btnBack.setOnClickListener(this);
    }

    @Override
    protected void fetchData() {
        loadCourierOrder();
    }

    /**
     * Hides all four checks first, so only one is visible afterwards. Any value other than "1",
     * "2" or "3" falls to row 0; for example "5" checks iv0Check just as "0" does.
     */
    private void loadCourierOrder() {
        iv0Check.setVisibility(View.GONE);
        iv1Check.setVisibility(View.GONE);
        iv2Check.setVisibility(View.GONE);
        iv3Check.setVisibility(View.GONE);
        switch (GlobalVariables.INSTANCE.getUser().getCourier_order()) {
            case "1": {
                iv1Check.setVisibility(View.VISIBLE);
                break;
            }
            case "2": {
                iv2Check.setVisibility(View.VISIBLE);
                break;
            }
            case "3": {
                iv3Check.setVisibility(View.VISIBLE);
                break;
            }
            case "0": {
                iv0Check.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                iv0Check.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * The parameter is final so the callback can read it; the value is applied locally only after
     * the server accepts it.
     */
    private void setCourierOrder(final String courier_order) {
        OkHttpUtils.post()
                .url(UrlConstants.SET_COURIER_CONFIG)
                .headers(CommonUtils.getHeader())
                .addParams("courier_order", courier_order)
                .tag(GroupOrderSettingActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        showProgressDialog();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        // A null body counts as a network failure; a non-200 code shows the server
                        // message and changes neither the user nor the checks.
                        if (response == null)
                            CommonUtils.toast("网络异常");
                        else {
                            if (response.getIntValue("code") != 200)
                                CommonUtils.toast(response.getString("message"));
                            else {
                                CommonUtils.toast("修改成功");
                                // 更新本地用户信息
                                GlobalVariables.INSTANCE.getUser().setCourier_order(courier_order);
                                // Tells EventBus subscribers to refresh the user info; the event
                                // carries only the string "getUserInfo".
                                EventBus.getDefault().post(new MessageEvent("getUserInfo"));
                                // Redraws the checks with the same mapping as loadCourierOrder,
                                // but from the value just saved rather than by reading the user
                                // again.
                                iv0Check.setVisibility(View.GONE);
                                iv1Check.setVisibility(View.GONE);
                                iv2Check.setVisibility(View.GONE);
                                iv3Check.setVisibility(View.GONE);
                                switch (courier_order) {
                                    case "1": {
                                        iv1Check.setVisibility(View.VISIBLE);
                                        break;
                                    }
                                    case "2": {
                                        iv2Check.setVisibility(View.VISIBLE);
                                        break;
                                    }
                                    case "3": {
                                        iv3Check.setVisibility(View.VISIBLE);
                                        break;
                                    }
                                    case "0": {
                                        iv0Check.setVisibility(View.VISIBLE);
                                        break;
                                    }
                                    default: {
                                        iv0Check.setVisibility(View.VISIBLE);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Each row tap sends a request, even when that row is already checked.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.cl_0: {
                setCourierOrder("0");
                break;
            }
            case R.id.cl_1: {
                setCourierOrder("1");
                break;
            }
            case R.id.cl_2: {
                setCourierOrder("2");
                break;
            }
            case R.id.cl_3: {
                setCourierOrder("3");
                break;
            }
        }
    }
}
