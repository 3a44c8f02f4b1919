/*
 * Shows the time log of one order as a list. The order id comes from the fragment arguments, and
 * the view is inflated once and then reused. Each onCreateView sets up the list and then requests
 * the log from the server. A successful response replaces the list given to the adapter and
 * redraws it; errors, non-200 codes and unparsable bodies only show a toast.
 */
package com.evsatro.campus.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.OrderTimeinfo;
import com.evsatro.normalMode.adapters.DeliveryRouteAdapter;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DeliveryRouteFragment extends Fragment {

    /**
     * Stored in onAttach so that the later setup and request code have a Context, and a class to
     * tag the request with.
     */
    private Activity mActivity;
    private View view;
    private String order_id = "";

    private List<OrderTimeinfo> orderTimeinfos = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private DeliveryRouteAdapter adapter;

    // created--->onAttach--->onCreate--->onCreateView--->onActivityCreated--->onStart--->onResume
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls, but the list, adapter and request
        // are set up again each time.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_delivery_route, container,false);
        }
        // The arguments must contain "order_id"; the value is sent with the log request.
        order_id = getArguments().getString("order_id");
        initView(view);
        initVariables();
        fetchData();
        return view;
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
    }

    private void initVariables() {
        adapter = new DeliveryRouteAdapter(mActivity);
        // Starts with the empty list so the RecyclerView has data to show before the response
        // arrives.
        adapter.setDatas(orderTimeinfos);
        mRecyclerView.setAdapter(adapter);
    }

    private void fetchData() {
        OkHttpUtils.get().url(UrlConstants.GET_ORDER_LOG).headers(CommonUtils.getHeader())
                .addParams("order_id", order_id)
                .tag(mActivity.getClass()).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = JSON.parseObject(response);
                            if (obj.getIntValue("code") == 200) {
                                // The parser returns a new list that replaces the field, so it
                                // must be handed to the adapter again before notifying.
                                orderTimeinfos = JSON.parseArray(obj.getString("data"), OrderTimeinfo.class);
                                adapter.setDatas(orderTimeinfos);
                                adapter.notifyDataSetChanged();
                            } else {
                                CommonUtils.toast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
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

}
