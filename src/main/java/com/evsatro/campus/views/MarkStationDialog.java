/*
 * Shows a dialog that marks one order with a station and a kep. fetchData loads the team's
 * stations over HTTP into a shared list and pre-selects the first one. Choosing a station refills
 * the kep list from that station and pre-selects its first kep, and choosing a kep records its id.
 * The confirm button posts the order id and the chosen kep id, and on success it tells the
 * registered IMark listener. A progress bar is shown during each request and hidden in both the
 * error and the response callbacks.
 */
package com.evsatro.campus.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseDialogFragment;
import com.evsatro.campus.model.Kep;
import com.evsatro.campus.model.Station;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.FlowLayout.FlowLayout;
import com.evsatro.views.FlowLayout.TagAdapter;
import com.evsatro.views.FlowLayout.TagFlowLayout;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MarkStationDialog extends BaseDialogFragment {
    private TextView tvStation;
    private TagFlowLayout flStation;
    private TagFlowLayout flKep;
    private TextView btnConfirm;
    private ProgressBar progress;

    private void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    private void dismissProgress() {
        progress.setVisibility(View.GONE);
    }

    /**
     * The adapters keep references to the stations and keps lists below, so those lists are
     * changed in place and never reassigned.
     */
    private TagAdapter stationAdapter;
    private TagAdapter kepAdapter;

    private List<Station> stations = new ArrayList<>();
    private List<Kep> keps = new ArrayList<>();

    /**
     * Starts as an empty string and goes back to empty whenever a new station is chosen, so
     * confirm posts an empty kep_id if no kep has been selected yet.
     */
    private String kep_id = "";
    private String order_id = "";

    /**
     * The args must contain an "order_id" string, because initVariables reads it from the
     * arguments without a null check.
     */
    public static MarkStationDialog newInstance(Bundle args) {
        MarkStationDialog fragment = new MarkStationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the title bar and makes the window background transparent, so only the inflated
        // layout is visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view = inflater.inflate(R.layout.dialog_mark_station, container, false);
        tvStation = view.findViewById(R.id.tv_station);
        flStation = view.findViewById(R.id.fl_station);
        flKep = view.findViewById(R.id.fl_kep);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(v -> confirm());

        progress = view.findViewById(R.id.progress);
    }

    @Override
    protected void initVariables() {
        // getArguments() is only non-null when the dialog was created through newInstance or given
        // arguments some other way.
        order_id = getArguments().getString("order_id");

        stationAdapter=new TagAdapter<Station>(stations){

            @Override
            public View getView(com.evsatro.views.FlowLayout.FlowLayout parent, int position, Station station) {
                TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tv_selector, flStation, false);
                tv.setText(station.getStation_name());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                keps.clear();
                kep_id = "";
                keps.addAll(stations.get(position).getKeps());
                kepAdapter.notifyDataChanged();
                if (keps.size() > 0) {
                    kepAdapter. setSelectedList(0);
                }
            }
        };
        // A limit of 1 makes the station row a single choice, and the same limit is set for keps
        // below.
        flStation.setMaxSelectCount(1);
        flStation.setAdapter(stationAdapter);

        kepAdapter=new TagAdapter<Kep>(keps){

            @Override
            public View getView(com.evsatro.views.FlowLayout.FlowLayout parent, int position, Kep kep) {
                TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tv_selector, flKep, false);
                tv.setText(kep.getKep_name());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // This kep id is the only selection that confirm sends; the station itself is not
                // posted.
                kep_id = keps.get(position).getKep_id();

            }
        };
        flKep.setMaxSelectCount(1);
        flKep.setAdapter(kepAdapter);
    }

    @Override
    protected void fetchData() {
        showProgress();
        // Both requests use the class as their tag, so OkHttpUtils can cancel them together by
        // tag.
        OkHttpUtils.get().url(UrlConstants.GET_TEAM_STATIONS)
                .headers(CommonUtils.getHeader())
                .tag(MarkStationDialog.class)
                .build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgress();
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                dismissProgress();
                if (response == null) {
                    CommonUtils.toast("网络异常");
                    return;
                }
                if (response.getIntValue("code") == 200) {
                    // The "data" string is parsed as a JSON array of Station objects and appended
                    // to the existing list.
                    stations.addAll(JSON.parseArray(response.getString("data"),Station.class));
                    if (stations.size() > 0) {
                        // Pre-selects the first station, but only when the list is not empty.
                        stationAdapter.setSelectedList(0);
                    }
                } else {
                    CommonUtils.toast(response.getString("message"));
                }
            }
        });
    }

    /**
     * Posts order_id and kep_id as form parameters, and on code 200 shows a success toast and
     * calls the listener.
     */
    private void confirm() {
        showProgress();
        OkHttpUtils.post().url(UrlConstants.MARK_ORDER_STATION)
                .headers(CommonUtils.getHeader())
                .tag(MarkStationDialog.class)
                .addParams("order_id", order_id)
                .addParams("kep_id", kep_id)
                .build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgress();
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                dismissProgress();
                if (response == null) {
                    CommonUtils.toast("网络异常");
                    return;
                }
                if (response.getIntValue("code") == 200) {
                    CommonUtils.toast("标记成功");
                    // setIMark must be called before a mark can succeed, because the listener is
                    // called here without a null check.
                    mListener.onMarkSuccessfully();
                } else {
                    CommonUtils.toast(response.getString("message"));
                }
            }
        });
    }

    IMark mListener;

    /**
     * The host implements this to find out when the server has accepted the mark, for example so
     * it can refresh or close the dialog.
     */
    public interface IMark {

        void onMarkSuccessfully();
    }

    public void setIMark(IMark mark) {
        mListener = mark;
    }
}
