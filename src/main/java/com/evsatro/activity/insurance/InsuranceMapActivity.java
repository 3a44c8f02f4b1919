/*
 * Lets the user pick an accident address on an AMap map and returns its name and address to the
 * caller as a result. The camera follows the device location. Each time the camera stops moving, a
 * nearby POI search refills the shared addresses list shown under the map, and a fixed centre pin
 * marks that point. Typing in the search box collapses the map and replaces the list with input
 * tips limited to the city from the intent. Tapping an entry moves the camera there, and the
 * isForceSelect flag makes the follow-up nearby search keep that entry first and selected.
 */
package com.evsatro.activity.insurance;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.evsatro.base.BaseActivity;
import com.evsatro.model.Address;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.qpg.distributor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InsuranceMapActivity extends BaseActivity implements View.OnClickListener {


    // 界面
    private ImageButton btnBack;
    private TextView tvTitle;
    private Button btnConfirm;
    private MapView mapView;
    private ImageView ivMyLocation;
    private RelativeLayout rlMapView;
    private LinearLayout llSearch;
    private EditText etSearch;
    private TextView tvCancel;
    private RecyclerView recyclerView;
    private LinearLayout llNoAddress;
    // 适配器
    private Adapter adapter;
    // 变量
    private AMap aMap;
    private String city = "";
    private String keyword = "";
    /**
     * Last camera target after a move finished; cancel re-runs the nearby search here, so it stays
     * null until the camera has settled once.
     */
    private LatLng latLng;
    /**
     * Shared backing list of the adapter, cleared and refilled by both the nearby POI search and
     * the input tips search.
     */
    private List<Address> addresses = new ArrayList<>();
    /**
     * Current choice; the adapter shows a check on rows whose name equals its name, and confirm
     * returns its name and address.
     */
    private Address addressSelect = new Address();
    /**
     * Set when a list row is tapped, so the next nearby search (triggered when the camera finishes
     * moving to that row) puts it first instead of selecting the first result.
     */
    private boolean isForceSelect = false;
    /**
     * Full map area height captured after layout, used as the end value of the show animation.
     */
    private int mapHeight = 0;
    /**
     * Centre pin, created once by addMarker.
     */
    private Marker screenMarker = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_map);

        initView();
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
        mapView = findViewById(R.id.map_view);
        ivMyLocation = findViewById(R.id.iv_my_location);
        ivMyLocation.setOnClickListener(this);
        rlMapView = findViewById(R.id.rl_map_view);
        etSearch = findViewById(R.id.et_search);
        tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        llSearch = findViewById(R.id.ll_search);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        llNoAddress = findViewById(R.id.ll_no_address);
        // MapView needs its lifecycle calls forwarded, starting with onCreate before initMap uses
        // getMap.
        mapView.onCreate(savedInstanceState);

        tvTitle.setText("出险地址");

        // searchAddress limits input tips to this city.
        city = getIntent().getStringExtra("city");

        initMap();

        initListener();

        adapter = new Adapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void fetchData() {

    }

    private void initMap() {

        if (aMap == null) {
            aMap = mapView.getMap();
        }

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(false);
        myLocationStyle.myLocationType(0);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        // Each location fix re-centres the camera on the device at zoom 16 and makes sure the
        // centre pin exists; the camera move then ends in a nearby search.
        aMap.setOnMyLocationChangeListener(location -> {
            aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new
                    LatLng(location.getLatitude(), location.getLongitude()), 16, 0, 0)));
            addMarker();
        });
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Runs when a pan, zoom or animation ends: it remembers the new centre and
                // refreshes the list with places around it.
                latLng = cameraPosition.target;
                getAddressFromCoordinate(cameraPosition.target);
            }
        });
    }

    private void initListener() {
        // Reads the map area height 900 ms later, after layout has sized it; if the map is shown
        // again before then, mapHeight is still 0 and the show animation targets 0.
        new Handler().postDelayed(() -> {
            mapHeight = rlMapView.getHeight();
        }, 900);
        etSearch.setOnClickListener(v -> {
            hideOrShowMap(false);
        });
        // Gaining focus collapses the map for typing, and losing focus expands it again.
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideOrShowMap(false);
            } else {
                hideOrShowMap(true);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString();
                // An empty box only rebinds the current rows, which removes the keyword colouring;
                // it starts no search.
                if (!TextUtils.isEmpty(keyword)) {
                    searchAddress();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getAddressFromCoordinate(LatLng latLng) {
        // Keyword, type and city are empty, so the search relies only on the 3000 m circular bound
        // around the point set below; only the first page of up to 30 results is fetched.
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(30);
        query.setPageNum(1);
        try {
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 3000));
            poiSearch.searchPOIAsyn();
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int rCode) {
                    // A failed or null response leaves the current list and selection untouched.
                    if (rCode != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
                        return;
                    }
                    addresses.clear();
                    for (PoiItem poiItem : poiResult.getPois()) {
                        // Places without coordinates cannot be placed on the map, so they are
                        // dropped.
                        if (poiItem.getLatLonPoint() == null) {
                            continue;
                        }
                        // Drops nearby results whose title matches the tapped row, so that row
                        // does not appear twice once it is inserted at the top.
                        if (isForceSelect && poiItem.getTitle().equals(addressSelect.getName())) {
                            continue;
                        }
                        Address address = new Address();
                        address.setName(poiItem.getTitle());
                        address.setAddress(poiItem.getSnippet());
                        address.setLatLng(new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()));
                        addresses.add(address);
                    }
                    // Example: the user taps row A, the camera moves to A, and the search returns
                    // B, A, C; A is dropped and then reinserted, giving A, B, C with A still
                    // selected. Without a tapped row, the first result becomes the selection.
                    if (isForceSelect) {
                        addresses.add(0, addressSelect);
                        isForceSelect = false;
                    } else if (!addresses.isEmpty()) {
                        addressSelect = addresses.get(0);
                    }
                    adapter.notifyDataSetChanged();
                    // Brings the first row, which holds the selection, into view.
                    recyclerView.smoothScrollToPosition(0);
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    private void searchAddress() {
        // Looks up suggestions for the typed text within the intent's city only.
        InputtipsQuery inputtipsQuery = new InputtipsQuery(keyword, city);
        inputtipsQuery.setCityLimit(true);
        Inputtips inputtips = new Inputtips(this, inputtipsQuery);
        inputtips.setInputtipsListener((list, i) -> {
            if (i == AMapException.CODE_AMAP_SUCCESS) {
                addresses.clear();
                for (int j = 0; j < list.size(); j++) {
                    Tip tip = list.get(j);
                    if (tip.getPoint() == null) {
                        continue;
                    }
                    Address address = new Address();
                    address.setName(tip.getName());
                    // District and street address are joined with no separator into one display
                    // string.
                    address.setAddress(tip.getDistrict() + tip.getAddress());
                    address.setLatLng(new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()));
                    addresses.add(address);
                }
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
                // Swaps the list for the no-address view when no tip with coordinates came back.
                if (addresses.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    llNoAddress.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoAddress.setVisibility(View.GONE);
                }
            }
        });
        inputtips.requestInputtipsAsyn();

        // Runs right after the request is sent, before results arrive: clears the current choice
        // and hides confirm until the map is shown again.
        addressSelect.clear();
        btnConfirm.setVisibility(View.GONE);
    }

    private void addMarker() {
        // 屏幕中心点
        LatLng target = aMap.getCameraPosition().target;
        // Converts the camera target, the screen centre, to pixels; setPositionByPixels then keeps
        // the pin at that screen point while the map moves beneath it.
        Point point = aMap.getProjection().toScreenLocation(target);
        if (screenMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin));
            screenMarker = aMap.addMarker(markerOptions);
            screenMarker.setPositionByPixels(point.x, point.y);
        }
    }

    private void selectAddress(Address address) {
        addressSelect = address;
        // Zoom 16 with no tilt or rotation; when the animation ends, the camera listener runs the
        // nearby search for this point.
        CameraPosition cameraPosition = new CameraPosition(address.getLatLng(), 16, 0, 0);
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    private void hideOrShowMap(boolean isShow) {
        // 动画起止高度
        int[] topMapHeight = {rlMapView.getHeight(), 0};
        int[] bottomMapHeight = {rlMapView.getHeight(), mapHeight};
        // 隐藏的动画
        ValueAnimator hideAnimator = ValueAnimator.ofInt(topMapHeight[0], topMapHeight[1]);
        // 显示的动画
        ValueAnimator showAnimator = ValueAnimator.ofInt(bottomMapHeight[0], bottomMapHeight[1]);
        hideAnimator.setDuration(500);
        showAnimator.setDuration(500);
        showAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            // Each frame writes the animated height into the layout params and requests a layout
            // so the area resizes.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlMapView.getLayoutParams();
            layoutParams.height = value;
            rlMapView.requestLayout();
        });
        hideAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlMapView.getLayoutParams();
            layoutParams.height = value;
            rlMapView.requestLayout();
        });
        if (isShow) {
            // Expanded state: transparent bar, white field, cancel hidden and confirm shown again.
            llSearch.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            etSearch.setBackgroundResource(R.drawable.bg_corner_20dp_white);
            tvCancel.setVisibility(View.GONE);
            showAnimator.start();
            btnConfirm.setVisibility(View.VISIBLE);
        } else {
            // Collapsed state for typing: opaque white bar, grey field and a cancel link; confirm
            // visibility is left as it is.
            llSearch.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            etSearch.setBackgroundResource(R.drawable.bg_corner_20dp_grey);
            tvCancel.setVisibility(View.VISIBLE);
            hideAnimator.start();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_confirm:
                // Returns the current choice's name and address to the caller with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("name", addressSelect.getName());
                intent.putExtra("address", addressSelect.getAddress());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.iv_my_location:
                // Re-applies the same style and enables location again, so the next fix re-centres
                // the camera through the listener set in initMap.
                MyLocationStyle myLocationStyle = new MyLocationStyle();
                myLocationStyle.showMyLocation(false);
                myLocationStyle.myLocationType(0);
                aMap.setMyLocationStyle(myLocationStyle);
                aMap.setMyLocationEnabled(true);
                break;
            case R.id.tv_cancel:
                // Clearing the text also triggers afterTextChanged. The nearby search at the last
                // camera centre then replaces the tips with places around the pin.
                etSearch.setText("");
                hideOrShowMap(true);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(tvCancel.getWindowToken(), 0);
                if (latLng != null) {
                    getAddressFromCoordinate(latLng);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Binds rows from the shared addresses list, highlighting the current keyword in each name.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_address, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Address address = addresses.get(position);
            setTextColor(holder.tvName, keyword, address.getName());
            holder.tvAddress.setText(TextUtils.isEmpty(address.getAddress()) ? "" : address.getAddress());
            // Names are compared, so any row sharing the selected name also shows the check.
            if (address.getName().equals(addressSelect.getName())) {
                holder.ivCheck.setVisibility(View.VISIBLE);
            } else {
                holder.ivCheck.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(v -> {
                selectAddress(address);
                // Set after the camera animation starts; it is read only in the asynchronous
                // nearby search callback, which runs later, once the camera stops.
                isForceSelect = true;
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(tvCancel.getWindowToken(), 0);
                hideOrShowMap(true);
                // Redraws every row so the check moves to the tapped name.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return addresses.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private TextView tvName;
            private TextView tvAddress;
            private ImageView ivCheck;

            public ViewHolder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_name);
                tvAddress = itemView.findViewById(R.id.tv_address);
                ivCheck = itemView.findViewById(R.id.iv_check);
            }
        }
    }

    /**
     * Colours each occurrence of keyword in string; Pattern.quote makes characters such as dots or
     * brackets match literally. Example: keyword "路" in "人民路" colours the range 2 to 3. An empty
     * keyword yields only zero-length matches, so nothing is coloured.
     */
    private void setTextColor(TextView textView, String keyword, String string) {
        SpannableString spannableString = new SpannableString(string);
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // 设置字体颜色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#228afb"));
            spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // These lifecycle callbacks are forwarded to MapView so the map resumes, pauses, releases
        // itself and saves its state along with the activity.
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

        mapView.onSaveInstanceState(outState);
    }
}
