/*
 * Loads and shows the delivery route log for one order. initViews sets up the RecyclerView, and
 * initVariables reads order_id and trade_no from the arguments and attaches an adapter backed by
 * an empty list; initVariables depends on mRecyclerView, so it must run after initViews. fetchData
 * sends one of the two ids to GET_ORDER_LOG and replaces the list with the parsed entries. The
 * request is tagged with this class so onDestroy can cancel it.
 */
package com.evsatro.normalMode.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseFragment;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.OrderTimeinfo;
import com.evsatro.normalMode.adapters.DeliveryRouteAdapter;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 配送路线
 */
public class DeliveryRouteNorFragment extends BaseFragment {
    private RecyclerView mRecyclerView;
    private DeliveryRouteAdapter adapter;
    /**
     * Starts empty so the adapter has a non-null list before any response arrives; a successful
     * load replaces it entirely.
     */
    private List<OrderTimeinfo> orderTimeinfos = new ArrayList<>();
    private String order_id, trade_no;

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_delivery_route, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
    }

    @Override
    protected void initVariables() {
        order_id = getArguments().getString("order_id");
        trade_no = getArguments().getString("trade_no");
        adapter = new DeliveryRouteAdapter(mActivity);
        adapter.setDatas(orderTimeinfos);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void fetchData() {
        Map<String, String> map = new HashMap<>();
        // Sends trade_no when order_id is absent, and order_id when trade_no is absent.
        if (order_id == null) map.put("trade_no", trade_no);
        else if (trade_no == null) map.put("order_id", order_id);
        // The class tag is what onDestroy cancels, so a late response cannot reach this fragment
        // after it is destroyed.
        OkHttpUtils.get().url(UrlConstants.GET_ORDER_LOG).headers(CommonUtils.getHeader())
                .params(map).tag(DeliveryRouteNorFragment.class)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    // Any code other than 200 leaves the current list on screen and shows no
                    // message.
                    if (jsonObject.getIntValue("code") == 200) {
                        // parseArray returns a new list object, so the adapter must be given the
                        // new reference before it is notified.
                        orderTimeinfos = JSON.parseArray(jsonObject.getString("data"), OrderTimeinfo.class);
                        adapter.setDatas(orderTimeinfos);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // A malformed body shows the same toast as a network failure.
                    e.printStackTrace();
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
        OkHttpUtils.getInstance().cancelTag(DeliveryRouteNorFragment.class);
    }
}
