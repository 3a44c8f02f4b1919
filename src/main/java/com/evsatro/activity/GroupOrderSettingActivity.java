/*
 * Shows three choices for the order of grab-group orders as clickable rows with check marks, and
 * saves the chosen one on the server. loadGroupOrder marks the row that matches the cached user's
 * group_order. Tapping a row sends "0", "1" or "2" to SET_COURIER_CONFIG. Only a 200 response
 * updates the cached user, posts a "getUserInfo" EventBus message and moves the check mark. A
 * failed request leaves the display unchanged, and any stored value other than "1" or "2" is shown
 * as option 0.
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

// 抢单群订单顺序设置
public class GroupOrderSettingActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton btnBack;
    private TextView tvTitle;
    private ConstraintLayout cl1;
    private TextView tv1Title;
    private TextView tv1Sub;
    private ImageView iv1Check;
    private ConstraintLayout cl0;
    private TextView tv0Title;
    private TextView tv0Sub;
    private ImageView iv0Check;
    private ConstraintLayout cl2;
    private TextView tv2Title;
    private TextView tv2Sub;
    private ImageView iv2Check;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_group_order_setting);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        cl1 = (ConstraintLayout) findViewById(R.id.cl_1);
        tv1Title = (TextView) findViewById(R.id.tv_1_title);
        tv1Sub = (TextView) findViewById(R.id.tv_1_sub);
        iv1Check = (ImageView) findViewById(R.id.iv_1_check);
        cl0 = (ConstraintLayout) findViewById(R.id.cl_0);
        tv0Title = (TextView) findViewById(R.id.tv_0_title);
        tv0Sub = (TextView) findViewById(R.id.tv_0_sub);
        iv0Check = (ImageView) findViewById(R.id.iv_0_check);
        cl2 = (ConstraintLayout) findViewById(R.id.cl_2);
        tv2Title = (TextView) findViewById(R.id.tv_2_title);
        tv2Sub = (TextView) findViewById(R.id.tv_2_sub);
        iv2Check = (ImageView) findViewById(R.id.iv_2_check);

        cl0.setOnClickListener(this);
        cl1.setOnClickListener(this);
        cl2.setOnClickListener(this);
        tvTitle.setText("抢单群订单顺序");
        btnBack.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void fetchData() {
        loadGroupOrder();
    }

    /**
     * All three marks are hidden first so that exactly one is visible afterwards.
     */
    private void loadGroupOrder() {
        iv0Check.setVisibility(View.GONE);
        iv1Check.setVisibility(View.GONE);
        iv2Check.setVisibility(View.GONE);
        String groupOrder = GlobalVariables.INSTANCE.getUser().getGroup_order();
        switch (groupOrder) {
            case "0":
                iv0Check.setVisibility(View.VISIBLE);
                break;
            case "1":
                iv1Check.setVisibility(View.VISIBLE);
                break;
            case "2":
                iv2Check.setVisibility(View.VISIBLE);
                break;
            // Unknown values fall back to option 0, so an empty string marks row 0.
            default:
                iv0Check.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * groupOrder is final so the callback can use the value that was sent when the response
     * arrives.
     */
    private void setGroupOrder(final String groupOrder) {
        OkHttpUtils
                .post()
                .url(UrlConstants.SET_COURIER_CONFIG)
                .headers(CommonUtils.getHeader())
                .addParams("group_order", groupOrder)
                .tag(GroupOrderSettingActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    // onBefore and onAfter show and hide the progress dialog around the request,
                    // whether it succeeds or fails.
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
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            CommonUtils.toast("修改成功");
                            // Stores the new value on the cached user so the screen shows it when
                            // reopened, then tells EventBus subscribers to refresh the user info.
                            GlobalVariables.INSTANCE.getUser().setGroup_order(groupOrder);
                            EventBus.getDefault().post(new MessageEvent("getUserInfo"));
                            // Same hide-then-show step as loadGroupOrder, applied to the value
                            // just saved, so the mark changes only after the server accepts it.
                            iv0Check.setVisibility(View.GONE);
                            iv1Check.setVisibility(View.GONE);
                            iv2Check.setVisibility(View.GONE);
                            switch (groupOrder) {
                                case "0":
                                    iv0Check.setVisibility(View.VISIBLE);
                                    break;
                                case "1":
                                    iv1Check.setVisibility(View.VISIBLE);
                                    break;
                                case "2":
                                    iv2Check.setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    iv0Check.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Each row sends the value named by its id (cl_0 sends "0", cl_1 sends "1", cl_2 sends
        // "2"), whatever order the rows appear in on screen.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.cl_1:
                setGroupOrder("1");
                break;
            case R.id.cl_0:
                setGroupOrder("0");
                break;
            case R.id.cl_2:
                setGroupOrder("2");
                break;
        }
    }
}
