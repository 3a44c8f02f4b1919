/*
 * Completes a photo-submitted delivery order: it finds the courier's current position, turns it
 * into an address, gets the delivery fee and distance from the server, and then marks the order as
 * delivered. Each location fix from the map goes through getWeiZhi, which stores latLng,
 * reverse-geocodes it into address and tag, and re-centres a single pin. Each successful geocode,
 * and each price edit after a one-second pause, calls calcOrderFee with the current tag and price.
 * Confirming goes through confirm, then an optional photo-proof dialog, then sendOrder. If the
 * server asks for a receipt code, onConfirm resends the same fields with that code.
 */
package com.evsatro.normalMode.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.normalMode.fragments.OrdersFragment;
import com.evsatro.normalMode.views.PicCertificateDialog;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.ReceiptCodeDialog;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.List;

import okhttp3.Call;

public class AddOrderInfoActivity extends BaseActivity implements View.OnClickListener {

    private MapView mapView;
    private ImageButton btnBack;
    private TextView tvTitle;
    private ImageButton btnInfo;//提醒
    private RelativeLayout rlHeader;//头布局
    private TextView tvGetAddress;//获取位置
    private TextView tvAddress;//收货人位置
    private LinearLayout llCustomerAddress;//收货人位置
    private EditText etOrderRealPrice;//订单实际金额
    private LinearLayout llOrderRealPrice;//订单实际金额
    private EditText etOrderFirstPrice;//订单优惠后金额
    private LinearLayout llOrderFirstOrder;//订单优惠后金额
    private TextView tvPayFee;//核算费用
    private TextView tvDistance;//距离
    private Button btnConfirm;//确认送达
    /**
     * Position from the latest location fix. It is read both when geocoding and when placing the
     * marker, and stays null until the first fix arrives.
     */
    private LatLng latLng;
    private String city = "";
    private AMap aMap;
    /**
     * Coordinates as "longitude,latitude", sent as customer_tag. For example, latitude 30.5 and
     * longitude 114.3 give "114.3,30.5". It stays empty until a reverse geocode succeeds.
     */
    private String tag = "";
    /**
     * Formatted address from the last successful reverse geocode, sent as customer_address when
     * the order is submitted.
     */
    private String address = "";
    /**
     * Order key posted by every request here; empty until initVariables reads it from the intent.
     */
    private String order_id = "";
    /**
     * Starting price passed in by the caller. Later requests read the edit text instead, so user
     * edits replace this value.
     */
    private String order_price = "";
    /**
     * The one pin kept on the map; addMarkerInScreenCenter replaces it on each fix.
     */
    Marker screenMarker = null;
    /**
     * Created only when sendOrder gets a 202 reply; its callbacks lead back to onConfirm and
     * onSendVoice.
     */
    private ReceiptCodeDialog receiptCodeDialog;
    private PicCertificateDialog picCertificateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_order_info);
        mapView = (MapView) findViewById(R.id.map_view);
        // MapView needs each activity lifecycle call forwarded to it, starting with this one; the
        // matching calls are in onResume, onPause, onDestroy and onSaveInstanceState.
        mapView.onCreate(savedInstanceState);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        btnInfo = (ImageButton) findViewById(R.id.btn_info);
        btnInfo.setOnClickListener(this);
        rlHeader = (RelativeLayout) findViewById(R.id.rl_header);
        tvGetAddress = (TextView) findViewById(R.id.tv_get_address);
        tvGetAddress.setOnClickListener(this);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        llCustomerAddress = (LinearLayout) findViewById(R.id.ll_customer_address);
        etOrderRealPrice = (EditText) findViewById(R.id.et_order_real_price);
        llOrderRealPrice = (LinearLayout) findViewById(R.id.ll_order_real_price);
        etOrderFirstPrice = (EditText) findViewById(R.id.et_order_first_price);
        llOrderFirstOrder = (LinearLayout) findViewById(R.id.ll_order_first_order);
        tvPayFee = (TextView) findViewById(R.id.tv_pay_fee);
        tvDistance = (TextView) findViewById(R.id.tv_distance);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
        aMap = mapView.getMap();
        // When the user's city name is one of the two district-level labels, the province name is
        // used as the city.
        if (GlobalVariables.INSTANCE.getUser().getCity_name().equals("市辖区") ||
                GlobalVariables.INSTANCE.getUser().getCity_name().equals("县")) {
            city = GlobalVariables.INSTANCE.getUser().getProvince_name();
        } else {
            city = GlobalVariables.INSTANCE.getUser().getCity_name();
        }
        // Location is turned on with the blue dot hidden, so the map still reports fixes to the
        // listener without drawing the dot. The same setup is repeated by the "get address" button
        // and by the relocate choice in the 202 dialog.
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.showMyLocation(false);//设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
        myLocationStyle.myLocationType(0);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // Each location fix starts a reverse geocode, a marker update and, after a successful
        // geocode, a fee recalculation.
        aMap.setOnMyLocationChangeListener(location -> {
            getWeiZhi(new LatLonPoint(location.getLatitude(), location.getLongitude()));
        });
        order_price = getIntent().getStringExtra("order_price");
        // Setting the text here comes before the watcher is added, so the initial price does not
        // trigger a debounced fee request.
        etOrderRealPrice.setText(order_price);
        etOrderRealPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty price clears the fee and distance at once without asking the server.
                if (TextUtils.isEmpty(s.toString())) {
                    resetFeeAndDis();
                } else {
                    // Debounce: each edit cancels the pending fee request and schedules a new one
                    // 1000 ms later. Typing "1", "12" and "125" within a second sends one request,
                    // carrying "125".
                    if (runnable != null) {
                        handler.removeCallbacks(runnable);
                    }
                    handler.postDelayed(runnable, 1000);
                }
            }
        });
    }

    @Override
    protected void initVariables() {
        // The order key must be present before any request is built, because every request posts
        // it.
        order_id = getIntent().getStringExtra("order_id");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void fetchData() {

    }

    /**
     * Asks the geocoder for the address at latLng, searching within 500 metres with coordinates in
     * the map's own system. It does nothing until a fix has set latLng.
     */
    private void getAddress() {
        if (latLng != null) {
            try {
                GeocodeSearch geocoderSearch = new GeocodeSearch(this);
                geocoderSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latLng
                        .latitude, latLng.longitude),
                        500.0f, "autonavi"));
                geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                        // Address and tag change only on success. After a failed lookup the
                        // previous values, or empty strings, are kept and no fee request is made.
                        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                            tvAddress.setText(result.getRegeocodeAddress()
                                    .getFormatAddress());
                            address = result.getRegeocodeAddress().getFormatAddress();
                            // The tag is built from latLng as it is when the result arrives, in
                            // longitude-then-latitude order.
                            tag = latLng.longitude + "," + latLng.latitude;
                            calcOrderFee();
                        }
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult result, int rCode) {
                    }
                });
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Entry point for every location fix: it stores the point, then starts geocoding and moves the
     * pin to it.
     */
    private void getWeiZhi(LatLonPoint point) {
        latLng = new LatLng(point.getLatitude(), point.getLongitude());
        getAddress();
        addMarkerInScreenCenter();
    }

    /**
     * Moves the camera to latLng at zoom 16 with no tilt or rotation. After one second it clears
     * the map's screen markers and adds one purple pin, centred on the point.
     */
    private void addMarkerInScreenCenter() {
        aMap.moveCamera(CameraUpdateFactory
                .newCameraPosition(new CameraPosition(latLng,
                        16.0f, 0, 0)));
        new Handler().postDelayed(() -> {
            List<Marker> markers = aMap.getMapScreenMarkers();
            // Removing every screen marker first leaves only the new pin, however many fixes have
            // come in.
            for (Marker marker : markers) {
                marker.remove();
            }
            screenMarker = aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.purple_pin)));
            screenMarker.setPosition(latLng);
        }, 1000);
    }

    /**
     * Main-thread handler used only to debounce price edits through runnable.
     */
    private Handler handler = new Handler();

    /**
     * Debounced task posted by the price watcher; it recalculates the fee with the price currently
     * typed in.
     */
    private Runnable runnable = () -> {
        calcOrderFee();
    };

    /**
     * Posts the order key, the coordinate tag and the current price to get the delivery fee and
     * distance. It shows a progress dialog, which every callback path dismisses before handling
     * the reply.
     */
    private void calcOrderFee() {
        showProgressDialog();
        PostFormBuilder post = OkHttpUtils.post();
        post.url(UrlConstants.CALC_IMG_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(AddOrderInfoActivity.class)
                .addParams("order_id", order_id)
                .addParams("customer_tag", tag)
                .addParams("order_price", etOrderRealPrice.getText().toString())
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("计算配送费失败");
                        resetFeeAndDis();
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        dismissProgressDialog();
                        // A missing body counts the same as a network error: it shows a failure
                        // toast and clears the fee and distance.
                        if (response == null) {
                            CommonUtils.toast("计算配送费失败");
                            resetFeeAndDis();
                            return;
                        }
                        // Code 202 means the server doubts the position. A dialog offers to
                        // relocate or to deliver anyway, and the returned fee and distance are
                        // still displayed behind it.
                        if (response.getIntValue("code") == 202) {
                            new AlertDialog.Builder(AddOrderInfoActivity.this)
                                    .setMessage("定位异常，请重新定位！")
                                    .setPositiveButton("确认", (dialog, which) -> {
                                        dialog.dismiss();
                                        // Relocating turns location back on and re-registers the
                                        // fix listener, so the next fix geocodes again and
                                        // recalculates the fee.
                                        MyLocationStyle myLocationStyle;
                                        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
                                        myLocationStyle.showMyLocation(false);//设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
                                        myLocationStyle.myLocationType(0);
                                        aMap.setMyLocationStyle(myLocationStyle);
                                        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
                                        aMap.setOnMyLocationChangeListener(location -> {
                                            getWeiZhi(new LatLonPoint(location.getLatitude(), location.getLongitude()));
                                        });
                                    })
                                    .setNegativeButton("继续送达", (dialog, which) -> {
                                        // Delivering anyway first records an abnormal-position
                                        // reason for the order. Only after the server replies with
                                        // 200 does it close the dialog and go on to confirm.
                                        showProgressDialog();
                                        OkHttpUtils.post().url(UrlConstants.UPDATE_ABNORMAL_REASON)
                                                .addParams("order_id", order_id)
                                                .addParams("desc", "补全信息定位有误")
                                                .headers(CommonUtils.getHeader())
                                                .tag(AddOrderInfoActivity.class)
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
                                                        } else {
                                                            dialog.dismiss();
                                                            confirm();
                                                        }
                                                    }
                                                });
                                    })
                                    .show();
                            // With 202 the data object is shown the same way as with 200. For
                            // example, pay_fee "8.5" and distance "3.2" display as "￥8.5" and
                            // "距离：3.2km".
                            JSONObject data = response.getJSONObject("data");
                            tvPayFee.setText(String.format("￥%s", data.getString("pay_fee")));
                            tvDistance.setText(String.format("距离：%skm", data.getString("distance")));
                        } else if (response.getIntValue("code") == 200) {
                            // Success: shows the fee with a currency sign and the distance in km.
                            JSONObject data = response.getJSONObject("data");
                            tvPayFee.setText(String.format("￥%s", data.getString("pay_fee")));
                            tvDistance.setText(String.format("距离：%skm", data.getString("distance")));
                        } else {
                            // Any other code shows the server's message and clears the fee and
                            // distance.
                            CommonUtils.toast(response.getString("message"));
                            resetFeeAndDis();
                        }
                    }
                });
    }

    /**
     * Clears the fee text and resets the distance label to its prefix with no number.
     */
    private void resetFeeAndDis() {
        tvPayFee.setText("");
        tvDistance.setText("距离：");
    }

    /**
     * The user's picture_proof setting decides the path. Zero submits at once. Any other value is
     * passed as the rule to the photo-proof dialog, and the order is submitted only after that
     * dialog reports the upload is done.
     */
    private void confirm() {
        int isTakeImg = GlobalVariables.INSTANCE.getUser().getPicture_proof();
        if (isTakeImg != 0) {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", order_id);
            bundle.putString("buttonName", "确认送达");
            bundle.putInt("rule", isTakeImg);
            picCertificateDialog = PicCertificateDialog.newInstance(bundle);
            picCertificateDialog.setIPicCertificate(new PicCertificateDialog.IPicCertificate() {
                @Override
                public void goToOtherPage() {

                }

                @Override
                public void onUploadOver() {
                    // Upload finished, so the order is submitted with the current address, tag and
                    // price.
                    sendOrder();
                }
            });
            picCertificateDialog.show(getSupportFragmentManager(), "PicCertificateDialog");
        } else {
            sendOrder();
        }
    }

    /**
     * Submits the delivery with the geocoded address, the coordinate tag and the current price. A
     * 200 reply closes the activity.
     */
    private void sendOrder() {
        showProgressDialog();
        PostFormBuilder post = OkHttpUtils.post();
        post.url(UrlConstants.OVER_IMG_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(AddOrderInfoActivity.class)
                .addParams("order_id", order_id)
                .addParams("customer_address", address)
                .addParams("customer_tag", tag)
                .addParams("order_price", etOrderRealPrice.getText().toString())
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
                        // On failure the server's message is always shown. Code 202 also opens the
                        // receipt-code dialog, because the order needs the recipient's code before
                        // it can be finished.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            if (response.getIntValue("code") == 202) {
                                Bundle bundle = new Bundle();
                                // The dialog starts with an empty bundle; only the confirm and
                                // voice actions do anything, and the call action is left empty.
                                receiptCodeDialog = ReceiptCodeDialog.newInstance(bundle);
                                receiptCodeDialog.setIReceiptClick(new ReceiptCodeDialog.IReceiptCodeClick() {
                                    @Override
                                    public void onConfirm(String receiveCode) {
                                        // Sends the entered code through the same submit request,
                                        // with receive_code added.
                                        AddOrderInfoActivity.this.onConfirm(receiveCode);
                                    }

                                    @Override
                                    public void onCall() {
                                    }

                                    @Override
                                    public void onSendVoice() {
                                        AddOrderInfoActivity.this.onSendVoice();
                                    }
                                });
                                receiptCodeDialog.show(getSupportFragmentManager(), "ReceiptCodeDialog");
                            }
                        } else {
                            CommonUtils.toast("送达成功");
                            finish();
                        }
                    }
                });
    }

    /**
     * Same request as sendOrder plus receive_code. Here a 202 reply only shows the server's
     * message and does not open the code dialog again; a 200 reply closes the activity.
     */
    public void onConfirm(String receiveCode) {
        showProgressDialog();
        PostFormBuilder post = OkHttpUtils.post();
        post.url(UrlConstants.OVER_IMG_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(AddOrderInfoActivity.class)
                .addParams("order_id", order_id)
                .addParams("receive_code", receiveCode)
                .addParams("customer_address", address)
                .addParams("customer_tag", tag)
                .addParams("order_price", etOrderRealPrice.getText().toString())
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
                        } else {
                            CommonUtils.toast("送达成功");
                            finish();
                        }
                    }
                });

    }

    /**
     * Asks the server to send the order's receipt code by voice. It only shows a toast with the
     * result and changes no state here.
     */
    public void onSendVoice() {
        showProgressDialog();
        PostFormBuilder post = OkHttpUtils.post();
        post.url(UrlConstants.SEND_RECEIVE_CODE_VOICE)
                .headers(CommonUtils.getHeader())
                .tag(OrdersFragment.class)
                .addParams("order_id", order_id)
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
                        } else {
                            CommonUtils.toast("发送成功");
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Back closes the activity without submitting anything; nothing is sent unless the confirm
        // path runs.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // Explains that photo-submitted orders lack delivery coordinates, so their distance
            // and fee can only be worked out once the order info is completed.
            case R.id.btn_info:
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("拍照发单的订单因缺少送达坐标，无法获取订单距离。请补全订单信息后，方可按计价方案核算应得配送费。")
                        .setPositiveButton("知道了", (dialog, which) -> dialog.dismiss()).show();
                break;
            // Manual relocation uses the same setup as onCreate; the next fix runs the full
            // geocode, marker and fee chain again.
            case R.id.tv_get_address:
                MyLocationStyle myLocationStyle;
                myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
                myLocationStyle.showMyLocation(false);//设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
                myLocationStyle.myLocationType(0);
                aMap.setMyLocationStyle(myLocationStyle);
                aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
                aMap.setOnMyLocationChangeListener(location -> {
                    getWeiZhi(new LatLonPoint(location.getLatitude(), location.getLongitude()));
                });
                break;
            // Confirm does not check that an address or tag has been found; sendOrder posts
            // whatever values are held at that moment.
            case R.id.btn_confirm:
                confirm();
                break;
        }
    }

    /**
     * The map's lifecycle calls follow the activity's own super call in each of these overrides.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map save its own state into the same bundle that is later passed back to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

}
