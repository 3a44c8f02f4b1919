/*
 * Shows a paged, pull-to-refresh list of salary settlement records fetched from the team
 * compensation-log endpoint. DragListView's refresh and load-more callbacks, as well as onResume,
 * set startpage and post a GETXINZI message to mHandler. The handler clears the list for a refresh
 * and then calls getXinzi. getXinzi requests one page and appends each parsed Xinzi to the shared
 * mList. After the first page it posts SHIPEI to bind a new adapter over mList; after later pages
 * it notifies the existing adapter. Pending requests are cancelled by tag in onDestroy.
 */
package com.evsatro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.evsatro.model.Xinzi;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.DragListView;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XinZhiJieSuanActivity extends AppCompatActivity implements DragListView.OnRefreshLoadingMoreListener, View.OnClickListener {
    private ImageButton back;
    private DragListView xinziListView;                             //薪水结算列表
    private Xinziadapter mXinziadapter;                             //结算列表适配器
    private ArrayList<Xinzi> mList;
    /**
     * Handler message codes: GETXINZI starts a fetch, with msg.obj carrying the load-more flag,
     * and SHIPEI binds mList to a new adapter.
     */
    private final int GETXINZI = 23;
    private final int SHIPEI = 30;
    private Handler mHandler;
    /**
     * 1-based page number sent as the "page" query parameter; it is incremented for load-more and
     * rolled back if that request fails.
     */
    private int startpage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
//        在setContentView()方法前一句，加入如下代码,去除原有的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinzi);
        mList = new ArrayList<>();
        xinziListView = (DragListView) findViewById(R.id.xinzi_listview);
        xinziListView.setOnRefreshListener(this);
        back = (ImageButton) findViewById(R.id.xinzi_back_button);
        back.setOnClickListener(this);
        inithandler();
    }

    private void inithandler() {
        // Created from onCreate on the main thread, so messages are handled on that thread's
        // looper.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case GETXINZI://获取薪水列表
                        // For a refresh (obj false), old rows are cleared and the adapter is
                        // notified before the request, so the new first page is not appended to
                        // stale rows.
                        if (!(boolean) msg.obj) {

                            if (mList != null && !mList.isEmpty()) {
                                mList.clear();
                                if (mXinziadapter != null) {
                                    mXinziadapter.notifyDataSetChanged();
                                }
                            }
                        }
                        getXinzi((boolean) msg.obj);
                        break;
                    case SHIPEI://将薪水结算数据在适配器中展示
                        if (mList != null) {
                            // Each first-page load builds a new adapter, and every adapter wraps
                            // the same mList instance.
                            mXinziadapter = new Xinziadapter(mList);
                            xinziListView.setAdapter(mXinziadapter);
                            xinziListView.onRefreshComplete();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private void getXinzi(final boolean ismore) {
        // Without a network connection, only a toast is shown and no request is sent.
        if (HttpGetUtils.isOpenNetwork(XinZhiJieSuanActivity.this)) {
            OkHttpUtils
                    .get()
                    .url(UrlConstants.BASE_URL + "/Api/Team/getCompensationLog?page=" + startpage)
                    .headers(CommonUtils.getHeader())
                    .tag(XinZhiJieSuanActivity.class)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed load-more decrements startpage, so the next attempt asks
                            // for the same page again.
                            if (ismore) {
                                startpage -= 1;
                                xinziListView.onLoadMoreComplete(false);
                            } else {
                                xinziListView.onRefreshComplete();
                            }
                            CommonUtils.toast("加载失败，请稍后重试");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject result = new JSONObject(response);
                                // A non-200 code shows the server message and adds no rows, but
                                // the finally block below still runs.
                                if (result.getInt("code") == 200) {
                                    JSONArray dataArray = result.getJSONObject("data").getJSONArray("list");
                                    Gson gson = new Gson();
                                    for (int i = 0; i < dataArray.length(); ++i) {
                                        // Each array element is turned back into a JSON string and
                                        // parsed by Gson into a Xinzi.
                                        Xinzi xinzi = gson.fromJson(dataArray.get(i).toString(), Xinzi.class);
                                        mList.add(xinzi);
                                    }
                                } else {
                                    CommonUtils.toast(result.getString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } finally {
                                // The finally block runs after success, after a non-200 code and
                                // after a JSONException, so list display and footer state are
                                // updated in each case.
                                if (mList.size() >= 0) {
                                    if (ismore) {
                                        // Load-more relies on the adapter created by an earlier
                                        // first-page SHIPEI message.
                                        mXinziadapter.notifyDataSetChanged();
                                    } else {
                                        // The first page goes through the handler, whose SHIPEI
                                        // case also ends the refresh indicator.
                                        mHandler.sendEmptyMessage(SHIPEI);
                                    }
                                }
                                // Assumes 10 rows per page: on page 2, 17 rows gives 17 < 20 and
                                // passes true, while 20 rows passes false.
                                if (mList.size() < startpage * 10) {
                                    xinziListView.onLoadMoreComplete(true);
                                } else {
                                    xinziListView.onLoadMoreComplete(false);
                                }
                            }
                        }
                    });
        } else {
            CommonUtils.toast("没有网络连接，请连接网络");
        }
    }

    @Override
    public void onRefresh() {

        // A pull-down refresh always restarts from page 1.
        startpage = 1;
        Message msg = Message.obtain();//下拉刷新获取薪水列表
        msg.what = GETXINZI;
        msg.obj = false;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and is restored by onError if that request
        // fails.
        startpage += 1;
        Message msg = Message.obtain();//上拉拽加载
        msg.what = GETXINZI;
        msg.obj = true;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xinzi_back_button:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the tag set in getXinzi, so no callback touches this screen's views after it is
        // destroyed.
        OkHttpUtils.getInstance().cancelTag(XinZhiJieSuanActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在onresume中进行加载第一次数据
        startpage = 1;
        Message msg = Message.obtain();
        msg.what = GETXINZI;
        msg.obj = false;
        mHandler.sendMessage(msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    //结算列表适配器
    private class Xinziadapter extends BaseAdapter {
        private ArrayList<Xinzi> list;

        public Xinziadapter(ArrayList<Xinzi> list) {
            this.list = list;
        }


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position is used as its ID.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // View holder pattern: the row's TextViews are cached in its tag, so recycled rows
            // skip findViewById.
            ViewHodler viewHodler = null;
            if (view == null) {
                viewHodler = new ViewHodler();
                view = LayoutInflater.from(XinZhiJieSuanActivity.this).inflate(R.layout.xinziitem, null);
                viewHodler.qujian = (TextView) view.findViewById(R.id.xinzi_qujian);
                viewHodler.tuandui = (TextView) view.findViewById(R.id.xinzi_tuandui);
                viewHodler.zongzhidan = (TextView) view.findViewById(R.id.xinzi_zongzhidan);
                viewHodler.zongzhijin = (TextView) view.findViewById(R.id.xinzi_zongzhijiner);
                viewHodler.chexiaodan = (TextView) view.findViewById(R.id.chexiao_zongzhidan);
                viewHodler.chexiaojin = (TextView) view.findViewById(R.id.chexiao_zongzhijiner);
                viewHodler.zhuanchudan = (TextView) view.findViewById(R.id.zhuanchu_zongzhidan);
                viewHodler.zhuanchujin = (TextView) view.findViewById(R.id.zhuanchu_zongzhijiner);
                viewHodler.peisongfei = (TextView) view.findViewById(R.id.benqi_jiner);
                viewHodler.peisongzhizhi = (TextView) view.findViewById(R.id.xinzi_zongzhipeisongjiner);
                view.setTag(viewHodler);


            } else {
                viewHodler = (ViewHodler) view.getTag();
            }
            Xinzi xinzi = list.get(i);
            if (xinzi != null) {
                // Drops the first two and last three characters of each time string; a
                // 19-character value keeps the 14 characters at indexes 2 to 15.
                String starttime = xinzi.getStart_time().substring(2, xinzi.getStart_time().length() - 3);
                String endtime = xinzi.getEnd_time().substring(2, xinzi.getEnd_time().length() - 3);
                if (starttime != null && endtime != null) {
                    viewHodler.qujian.setText(starttime + "至" + endtime);
                }
                viewHodler.tuandui.setText(xinzi.getTeam_name());
                viewHodler.zongzhidan.setText(xinzi.getOver_order());
                // Money amounts go through CommonUtils.subZeroAndDot, while order counts are set
                // as they are.
                viewHodler.zongzhijin.setText(CommonUtils.subZeroAndDot(xinzi.getOver_total()));
                viewHodler.chexiaodan.setText(xinzi.getRepeal_order());
                viewHodler.chexiaojin.setText(CommonUtils.subZeroAndDot(xinzi.getRepeal_total()));
                viewHodler.zhuanchudan.setText(xinzi.getTransfer_order());
                viewHodler.zhuanchujin.setText(CommonUtils.subZeroAndDot(xinzi.getTransfer_total()));
                viewHodler.peisongfei.setText(CommonUtils.subZeroAndDot(xinzi.getMoney()));
                viewHodler.peisongzhizhi.setText(CommonUtils.subZeroAndDot(xinzi.getOver_fee()));
            }
            return view;
        }

        private class ViewHodler {
            private TextView qujian;                    //区间
            private TextView tuandui;                   //团队
            private TextView zongzhidan;                //总制单
            private TextView zongzhijin;                //总制金
            private TextView chexiaodan;                //撤销单数
            private TextView chexiaojin;                //撤销金额
            private TextView zhuanchudan;               //转出单数
            private TextView zhuanchujin;               //转出金额
            private TextView peisongfei;                //配送费
            private TextView peisongzhizhi;             //配送支持
        }
    }
}
