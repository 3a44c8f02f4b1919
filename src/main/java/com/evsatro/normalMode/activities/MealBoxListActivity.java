/*
 * Lets the user pick a meal box near their current position for an order and hands that choice on
 * to PutMealActivity. Loading starts by asking for location permissions, then takes a single
 * high-accuracy fix from the AMap client and sends it to the server as "longitude,latitude". The
 * server answers with a near list and a far list, and each one fills its own RecyclerView through
 * the shared Adapter class. Tapping a box name starts PutMealActivity with the order id, box id,
 * box name and customer phone. An OK result from it closes this screen as well.
 */
package com.evsatro.normalMode.activities;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MealBox;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.Global;
import com.evsatro.util.GridSpaceItemDecoration;
import com.evsatro.views.SimpleDialog;
import com.qpg.distributor.R;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择存餐箱
 */
public class MealBoxListActivity extends BaseActivity {


    private ImageButton btnBack;
    private TextView tvTitle;
    private RecyclerView rvNear;
    private LinearLayoutCompat llFar;
    private RecyclerView rvFar;
    private TextView tvTip;
    /**
     * Backing lists for the two adapters, which keep them by reference; getBox refills them in
     * place so a notify call is enough to redraw.
     */
    private List<MealBox> nearBoxes = new ArrayList<>();
    private List<MealBox> farBoxes = new ArrayList<>();
    private Adapter nearAdapter;
    private Adapter farAdapter;
    /**
     * orderId and customerTel come from the starting intent and are only passed on, unchanged, to
     * PutMealActivity in selectBox.
     */
    private String orderId;
    private String customerTel;//客户电话

    // 定位
    private AMapLocationClient mLocationClient;
    /**
     * Client and option are created only inside the permission-granted callback of getLocation, so
     * both stay null until permission is given.
     */
    private AMapLocationClientOption mLocationOption;


    @Override
    protected void initView() {
        setContentView(R.layout.meal_box_list_activity);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        rvNear = (RecyclerView) findViewById(R.id.rv_near);
        llFar = findViewById(R.id.ll_far);
        rvFar = findViewById(R.id.rv_far);
        tvTip = findViewById(R.id.tv_tip);
        btnBack.setOnClickListener((v) -> finish());
        tvTitle.setText("存餐");
        // The tip opens a dialog showing the team contact number from the global user, coloured
        // through an HTML font tag; the positive button calls that same number.
        tvTip.setOnClickListener(v -> {
            Spanned message = Html.fromHtml("<font color='#338FFF'>" + GlobalVariables.INSTANCE.getUser().getTeam().getContact_tel() + "</font>");
            new SimpleDialog.Builder().setTitle("联系团队").setMessage(message)
                    .setNegativeButton("取消", dialog -> dialog.dismiss())
                    .setPositiveButton("拨打电话", dialog -> {
                        CommonUtils.call(MealBoxListActivity.this, GlobalVariables.INSTANCE.getUser().getTeam().getContact_tel());
                        dialog.dismiss();
                    })
                    .show(this);
        });

        // Both lists get the same spacing decoration, built with 3 and 20dp values, so the near
        // and far sections line up the same way.
        rvNear.addItemDecoration(new GridSpaceItemDecoration(3, CommonUtils.dp2px(20), CommonUtils.dp2px(20)));
        rvFar.addItemDecoration(new GridSpaceItemDecoration(3, CommonUtils.dp2px(20), CommonUtils.dp2px(20)));
    }

    @Override
    protected void initVariables() {
        // getStringExtra returns null when an extra is missing, and that null is forwarded as is.
        orderId = getIntent().getStringExtra("orderId");
        customerTel = getIntent().getStringExtra("customerTel");
        // Each adapter wraps one of the field lists rather than a copy, which is why getBox can
        // clear and addAll instead of making new adapters.
        nearAdapter = new Adapter(nearBoxes);
        rvNear.setAdapter(nearAdapter);
        farAdapter = new Adapter(farBoxes);
        rvFar.setAdapter(farAdapter);
    }

    @Override
    protected void fetchData() {
        // Loading is chained: the box request is sent only after a successful location fix arrives
        // in the listener.
        getLocation();
    }

    //获取位置
    private void getLocation() {
        // Only the granted path is handled here, and the whole location setup and box request live
        // inside it.
        AndPermission.with(this)
                .runtime()
                .permission(Global.localPermissions)
                .onGranted(permissions -> {
                    // Any exception while building or starting the client is only printed, so the
                    // screen then stays empty with no message.
                    try {
                        //初始化定位
                        mLocationClient = new AMapLocationClient(MealBoxListActivity.this);
                        mLocationOption = new AMapLocationClientOption();
                        //不允许模拟位置
                        mLocationOption.setMockEnable(false);
                        //设置定位模式为高精度模式
                        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                        //只定位一次。
                        mLocationOption.setOnceLocation(true);
                        // Together with setOnceLocation(true), this asks for one fix and stops, so
                        // the listener is expected to fire once per getLocation call.
                        mLocationOption.setOnceLocationLatest(true);
                        //不返回地址信息
                        mLocationOption.setNeedAddress(false);
                        //给定位客户端对象设置定位参数
                        mLocationClient.setLocationOption(mLocationOption);
                        //设置定位回调监听
                        mLocationClient.setLocationListener(new AMapLocationListener() {
                            @Override
                            public void onLocationChanged(AMapLocation aMapLocation) {
                                // A null result or any error code shows a toast and returns before
                                // any network call, leaving both lists as they were.
                                if (aMapLocation == null || aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                                    CommonUtils.toast("定位失败");
                                    return;
                                }
                                // Longitude comes first: for example, longitude 116.4 and latitude
                                // 39.9 give the tag "116.4,39.9".
                                getBox(aMapLocation.getLongitude() + "," + aMapLocation.getLatitude());
                            }
                        });

                        mLocationClient.startLocation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .start();
    }

    /**
     * 获取附近存餐箱
     *
     * @param tag 经度,纬度
     */
    private void getBox(String tag) {
        // The progress dialog is dismissed in both callbacks, so every outcome of the request
        // closes it.
        showProgressDialog();
        OkHttpUtils.get()
                .url(UrlConstants.GET_NEAR_CUPBOARD_BOX_LIST)
                .headers(CommonUtils.getHeader())
                .addParams("tag", tag)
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
                        // Any code other than 200 shows the server's message and leaves both lists
                        // untouched.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            JSONObject jsonObject = response.getJSONObject("data");
                            // The box lists come from the "near" and "far" keys inside "data".
                            List<MealBox> near = JSON.parseArray(jsonObject.getString("near"), MealBox.class);
                            List<MealBox> far = JSON.parseArray(jsonObject.getString("far"), MealBox.class);
                            // The near list is always replaced as a whole, even when the new list
                            // is empty.
                            nearBoxes.clear();
                            nearBoxes.addAll(near);
                            nearAdapter.notifyDataSetChanged();
                            // With no far boxes the section is hidden rather than cleared, so
                            // farBoxes keeps its earlier contents behind the hidden view.
                            if (far.isEmpty()) {
                                llFar.setVisibility(View.GONE);
                            } else {
                                llFar.setVisibility(View.VISIBLE);
                                farBoxes.clear();
                                farBoxes.addAll(far);
                                farAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }


    /**
     * Builds the hand-off intent with the order id, the chosen box's id and name, and the customer
     * phone.
     */
    private void selectBox(MealBox box) {
        Intent intent = new Intent(this, PutMealActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("box_id", box.getBox_id());
        intent.putExtra("box_name", box.getBox_name());
        intent.putExtra("customerTel", customerTel);
        // Request code 0 is not checked in onActivityResult; only the result code matters.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from PutMealActivity closes this screen too; any other result returns the user
        // to the box list.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }


    /**
     * One class serves both sections, each instance reading from the list it was given, so it
     * always shows the current contents of nearBoxes or farBoxes.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        private List<MealBox> boxes;

        public Adapter(List<MealBox> boxes) {
            this.boxes = boxes;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.meal_box_item, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The click listener is set again on every bind with that bind's position, and
            // notifyDataSetChanged rebinds all rows, so the captured position matches the list
            // after each refresh.
            holder.tvName.setText(boxes.get(position).getBox_name());
            holder.tvName.setOnClickListener(v -> {
                selectBox(boxes.get(position));
            });
        }

        @Override
        public int getItemCount() {
            return boxes.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvName;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
