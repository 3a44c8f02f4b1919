/*
 * Shows the merchants the user can mark for transfer, grouped under first-letter headings and
 * reached through a letter side bar, then saves the marked set to the server. fetchData sends a
 * GET request, and a code-200 reply goes to loadData. There, a background thread works out each
 * merchant's initial, sorts the list, moves marked merchants to the front and builds a map from
 * letter to position. The results are posted to the main thread, where UIHandler hands them to the
 * adapter and the side bar. Tapping a row flips its mark in memory; the confirm button posts the
 * marked ids and closes the screen on success.
 */
package com.evsatro.transit.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.github.promeg.pinyinhelper.Pinyin;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.transit.adapters.CollectMerchantTransAdapter;
import com.evsatro.transit.model.TransMerchant;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own listener for clicks, row taps, side-bar touches and pull-to-refresh, so every
 * callback reads and writes the same fields.
 */
public class CollectMerchantTransActivity extends AppCompatActivity implements View.OnClickListener,
        IRecyclerViewItemClick, OnQuickSideBarTouchListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Value of Message.what that UIHandler treats as "new merchant data is ready".
     */
    private static final int LOAD_DATA = 0;
    private ImageButton btnBack, btnCollect;
    private TextView tvConfirm;

    private RecyclerView mRecyclerView;
    private CollectMerchantTransAdapter adapter;
    private QuickSideBarView mQuickSideBarView;
    private QuickSideBarTipsView mQuickSideBarTipsView;
    /**
     * Passed to the adapter through setDatas and later replaced with a whole new list, so the
     * adapter's data must be set again after every swap.
     */
    private List<TransMerchant> transMerchants = new ArrayList<>();
    /**
     * Maps each section letter to the position of its first merchant, for example "☆"→0, "A"→2,
     * "B"→3 for the order ☆,☆,A,B,B.
     */
    private HashMap<String, Integer> letters = new HashMap<>();
    /**
     * Section letters in the order they first appear in the list, used as the side bar's letters.
     */
    private ArrayList<String> customLetters = new ArrayList<>();
    private SwipeRefreshLayout refreshLayout;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_merchant_trans);
        // Created on the main thread, so runnables posted from the worker thread in loadData run
        // on the UI thread.
        mHandler = new UIHandler(this);
        initView();
        initVariables();
        fetchData();
    }

    private void initView() {
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        btnCollect = findViewById(R.id.btn_collect);
        btnCollect.setOnClickListener(this);
        mRecyclerView = findViewById(R.id.recycler_view);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);

        mQuickSideBarTipsView = findViewById(R.id.quickSideBarTipsView);
        mQuickSideBarView = findViewById(R.id.quickSideBarView);

        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);

        mQuickSideBarView.setOnQuickSideBarTouchListener(this);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
    }

    private void initVariables() {
        adapter = new CollectMerchantTransAdapter(this);
        adapter.setDatas(transMerchants);
        adapter.setIRecyclerViewItemClick(this);
        mRecyclerView.setAdapter(adapter);

    }

    private void fetchData() {
        // Measures the layout first so the indicator has a size to draw with even before the first
        // layout pass, as happens when this is called from onCreate.
        refreshLayout.measure(0, 0);
        refreshLayout.setRefreshing(true);

        GetBuilder builder = OkHttpUtils.get().url(UrlConstants.GET_TRANSFER_MERCHANTS);
        builder.headers(CommonUtils.getHeader())
                .tag(CollectMerchantTransActivity.class)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CommonUtils.toast("网络异常");
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // A reply that fastjson cannot parse throws JSONException, which the
                            // catch below turns into the same toast as a network error.
                            JSONObject jsonObject = (JSONObject) JSON.parse(response);
                            refreshLayout.setRefreshing(false);
                            // Only code 200 loads data; any other code shows the server's
                            // "message" field, and the current list stays as it is.
                            if (jsonObject.getIntValue("code") == 200) {
                                loadData(jsonObject);
                            } else {
                                CommonUtils.toast(jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonUtils.toast("网络异常");
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });

    }

    private void loadData(JSONObject jsonObject) {
        List<TransMerchant> merchants = JSON.parseArray(jsonObject.getString("data"), TransMerchant.class);
        // An empty result is shown directly on the calling thread and hides the side bar and its
        // tip view; letters and customLetters keep their earlier values.
        if (merchants.size() == 0) {
            transMerchants = merchants;
            adapter.setDatas(transMerchants);
            adapter.notifyDataSetChanged();
            mQuickSideBarView.setVisibility(View.GONE);
            mQuickSideBarTipsView.setVisibility(View.GONE);
        } else {
            new Thread(() -> {
                for (TransMerchant transMerchant : merchants) {
                    // The initial is the first character of the pinyin of the name's first
                    // character, and an empty name is grouped under "#". For example, a name whose
                    // first character's pinyin is "BEI" gets "B".
                    String str = transMerchant.getMerchant_name().isEmpty() ? "#" :
                            Pinyin.toPinyin(transMerchant.getMerchant_name().charAt(0)).substring(0, 1);
                    transMerchant.setFirstLetter(str);
                }
                // The order comes from TransMerchant's own compareTo, so the letter groups are
                // only contiguous if that ordering follows firstLetter.
                Collections.sort(merchants);
                List<TransMerchant> temp = new ArrayList<>();
                for (TransMerchant transMerchant : merchants) {
                    // Marked merchants are pulled out in sorted order, relabelled "☆" and put back
                    // at the head of the list, so the starred group always comes first.
                    if (transMerchant.getMark() == 1) {
                        transMerchant.setFirstLetter("☆");
                        temp.add(transMerchant);
                    }
                }
                merchants.removeAll(temp);
                merchants.addAll(0, temp);

                ArrayList<String> newCustomLetters = new ArrayList<>();
                HashMap<String, Integer> newLetters = new HashMap<>();
                int currentPosition = 0;
                // Only the first index of each letter is stored, which gives the scroll target for
                // the side bar.
                for (TransMerchant transMerchant : merchants) {
                    String firstLetter = transMerchant.getFirstLetter();
                    if (!newLetters.containsKey(firstLetter)) {
                        newLetters.put(firstLetter, currentPosition);
                        newCustomLetters.add(firstLetter);
                    }
                    currentPosition++;
                }
                // Fields are swapped only inside the posted runnable, so the UI thread never sees
                // the lists half built.
                mHandler.post(() -> {
                    transMerchants = merchants;
                    letters = newLetters;
                    customLetters = newCustomLetters;
                    Message message = new Message();
                    message.what = LOAD_DATA;
                    // Calls handleMessage directly on the main thread instead of queueing a second
                    // message.
                    mHandler.dispatchMessage(message);
                });
            }).start();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Shows the spinner while the request is running; both callbacks below turn it
                // off.
                refreshLayout.setRefreshing(true);
                collectMerchant();
                break;
        }
    }

    private void collectMerchant() {
        List<String> temp = new ArrayList<>();
        for (TransMerchant transMerchant : transMerchants) {
            if (transMerchant.getMark() == 1) {
                temp.add(transMerchant.getMerchant_id());
            }
        }
        String str = "";
        if (temp.size() != 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String customerId : temp) {
                // Each id is written with a leading comma, and the first comma is then deleted:
                // ids 7 and 9 give ",7,9", which becomes "7,9". With nothing marked, an empty
                // string is sent.
                stringBuilder.append(",").append(customerId);
            }
            stringBuilder.deleteCharAt(0);
            str = stringBuilder.toString();
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(UrlConstants.MARK_MERCHANT);
        postFormBuilder.headers(CommonUtils.getHeader())
                .addParams("merchant_ids", str)
                .tag(CollectMerchantTransActivity.class)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CommonUtils.toast("网络异常");
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = (JSONObject) JSON.parse(response);
                            refreshLayout.setRefreshing(false);
                            // On success the screen closes; a failure code shows the reply's "msg"
                            // field and the user stays on the page.
                            if (jsonObject.getIntValue("code") == 200) {
                                CommonUtils.toast("标记成功");
                                finish();
                            } else {
                                CommonUtils.toast(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonUtils.toast("网络异常");
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public void onItemClick(int position) {
        // A mark of 0 becomes 1 and any other value becomes 0; the change is only local until the
        // confirm button is pressed.
        if (transMerchants.get(position).getMark() == 0) {
            transMerchants.get(position).setMark(1);
        } else {
            transMerchants.get(position).setMark(0);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        mQuickSideBarTipsView.setText(letter, position, y);
        //有此key则获取位置并滚动到该位置
        if (letters.containsKey(letter)) {
            // Letters with no entry in the map, for example letters the side bar shows that no
            // merchant starts with, leave the scroll position unchanged.
            mRecyclerView.scrollToPosition((letters.get(letter)));
        }
    }

    @Override
    public void onLetterTouching(boolean touching) {
        //可以自己加入动画效果渐显渐隐
        mQuickSideBarTipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onRefresh() {
        fetchData();
    }

    private class UIHandler extends Handler {
        private WeakReference<Activity> wActivity;

        UIHandler(Activity activity) {
            wActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == LOAD_DATA) {
                // Reads the outer activity's fields, which the posted runnable in loadData has
                // just replaced.
                mQuickSideBarView.setLetters(customLetters);
                adapter.setDatas(transMerchants);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending posts and messages and cancels any request tagged with this class, so no
        // callback touches views after destruction.
        mHandler.removeCallbacksAndMessages(null);
        OkHttpUtils.getInstance().cancelTag(CollectMerchantTransActivity.class);
    }
}
