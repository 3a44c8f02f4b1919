/*
 * Shows a pull-to-refresh list of DaiShou entries loaded from the getAgency endpoint. onCreate
 * builds the list and its adapter around an empty list, then starts the first load after 500 ms,
 * and pulling to refresh repeats the same request. The response's data object is walked key by
 * key, and each value is turned into a DaiShou with Gson. The resulting list replaces the
 * adapter's data on the UI thread. Requests are tagged with the activity class, which onDestroy
 * uses to cancel any that are still pending.
 */
package com.evsatro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.evsatro.http.HttpGetUtils;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.DaiShou;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.DragListView;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LineMoneyActivity extends AppCompatActivity implements DragListView.OnRefreshLoadingMoreListener {
    private ImageButton btnBack;
    private TextView tvTitle;
    private DragListView mListView;
    private ArrayList<DaiShou> daishouList;

    private DaishoukuanAdapter daishouAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before setContentView, as window features must be, so the screen has no title
        // bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linemoney);

        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> finish());
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("代收款项");

        mListView = (DragListView) findViewById(R.id.linemoney_listview);
        mListView.setOnRefreshListener(this);
        mListView.onLoadMoreComplete(true);
        daishouList = new ArrayList<>();
        daishouAdapter = new DaishoukuanAdapter(daishouList);
        mListView.setAdapter(daishouAdapter);
        // The first load is posted half a second later through a Handler; refresh reuses the same
        // method.
        new Handler().postDelayed(this::getdaijiao, 500);
    }

    /**
     * Loading more does nothing; all entries arrive in a single request.
     */
    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        getdaijiao();
    }

    private void getdaijiao() {
        // With no network connection, no request is sent and only a toast is shown.
        if (HttpGetUtils.isOpenNetwork(this)) {

            OkHttpUtils.get()
                    .url(UrlConstants.BASE_URL + "/Api/Courier/getAgency")
                    .headers(CommonUtils.getHeader())
                    .tag(LineMoneyActivity.class)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Ends the refresh indicator on failure so the list can be pulled
                            // again.
                            mListView.onRefreshComplete();
                            CommonUtils.toast("加载失败，请稍后重试");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Only code 200 passes data on; the data object is turned back
                                // into text and parsed again by setdaishouData.
                                if (jsonObject.getInt("code") == 200) {
                                    String data = jsonObject.getJSONObject("data").toString();
                                    setdaishouData(data);
                                } else {
                                    CommonUtils.toast("请求数据失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            CommonUtils.toast("没有网络连接，请连接网络");
        }
    }

    /**
     * Each key of the data object maps to one entry object, so data with keys a and b yields two
     * DaiShou items.
     */
    private void setdaishouData(String response) {
        ArrayList<DaiShou> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            Iterator keys = jsonObject.keys();
            while (keys.hasNext()) {
                String ownerid = (String) keys.next();
                JSONObject jsonObject2 = jsonObject.getJSONObject(ownerid);
                DaiShou daishou = new Gson().fromJson(jsonObject2.toString(), DaiShou.class);
                list.add(daishou);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs in finally, so the adapter is updated and the refresh indicator closed even
            // when parsing stops partway; entries parsed before the error are still shown.
            runOnUiThread(() -> {
                if (list != null) {
                    daishouAdapter.setData(list);
                    mListView.onRefreshComplete();
                }
            });
        }
    }

    /**
     * 适配器
     */
    private class DaishoukuanAdapter extends BaseAdapter {
        private ArrayList<DaiShou> list;

        public DaishoukuanAdapter(ArrayList<DaiShou> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Swaps in the given list reference rather than copying it, then redraws.
         */
        private void setData(ArrayList<DaiShou> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHodler holder = null;
            View view = convertView;
            if (convertView == null) {
                holder = new ViewHodler();
                view = LayoutInflater.from(LineMoneyActivity.this).inflate(R.layout.daishouitem, null);
                holder.tuandui = (TextView) view.findViewById(R.id.daishou_tuandui);
                holder.money = (TextView) view.findViewById(R.id.daishou_money);
                holder.shanghu = (TextView) view.findViewById(R.id.daishou_shanghu);
                view.setTag(holder);
            } else {
                holder = (ViewHodler) view.getTag();
            }

            DaiShou daiShou = list.get(position);
            if (daiShou != null) {
                holder.tuandui.setText(daiShou.getTeam_name());
                holder.shanghu.setText(daiShou.getMerchant_name());
                // The total is passed through CommonUtils.subZeroAndDot and prefixed with the ￥
                // sign.
                holder.money.setText("￥" + CommonUtils.subZeroAndDot(daiShou.getOrder_total()));
            }
            return view;
        }

        private class ViewHodler {
            private TextView tuandui;
            private TextView money;
            private TextView shanghu;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending request tagged with this class when the screen is destroyed.
        OkHttpUtils.getInstance().cancelTag(LineMoneyActivity.class);
    }
}
