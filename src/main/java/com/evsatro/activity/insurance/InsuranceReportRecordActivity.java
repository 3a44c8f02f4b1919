/*
 * Shows a paged list of insurance report records fetched from a server, and lets the user download
 * each record's scene photos to a folder on external storage. The scroll listener, the network
 * callback and the inner adapter all share the page counter mPage, the isLoading and isNoMore
 * flags, and the records list. fetchData starts page 1 behind a progress dialog. Each later scroll
 * to the end asks for the next page, but only while no request is running and no empty later page
 * has come back. A non-empty page is appended to records and advances mPage, and the inner
 * adapter, wrapped in a LoadMoreWrapper for the footer, reads records directly.
 */
package com.evsatro.activity.insurance;

import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.application.RunFastApplication;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.EndlessRecyclerOnScrollListener;
import com.evsatro.model.InsuranceReportRecord;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.LoadMoreWrapper;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.litepal.R;

public class InsuranceReportRecordActivity extends BaseActivity {
    private ImageButton btnBack;
    private TextView tvTitle;

    private RecyclerView recyclerView;
    private LinearLayout llNoRecord;
    /**
     * Next page to request. It starts at 1 and advances only after a non-empty page arrives, so a
     * failed or empty request leaves it unchanged.
     */
    private int mPage = 1;
    private LoadMoreWrapper adapter;
    /**
     * Set when a scroll-triggered request starts and cleared in both network callbacks, so only
     * one page request is in flight from scrolling.
     */
    private boolean isLoading = false;
    /**
     * Becomes true once a later page comes back empty, and from then on it blocks every further
     * load-more request.
     */
    private boolean isNoMore = false;
    /**
     * Backing list for the inner Adapter. Pages are appended in arrival order.
     */
    private List<InsuranceReportRecord> records = new ArrayList<>();

    /**
     * Download folder named after the app name string. The trailing slash lets savePics append
     * file names directly.
     */
    private final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/" + RunFastApplication.getAppInstance().getString(R.string.app_name) + "/";

    @Override
    protected void initView() {
        setContentView(com.qpg.distributor.R.layout.activity_insurance_report_record);
        btnBack = findViewById(com.qpg.distributor.R.id.btn_back);
        btnBack.setOnClickListener(v -> finish());
        tvTitle = findViewById(com.qpg.distributor.R.id.tv_title);
        recyclerView = findViewById(com.qpg.distributor.R.id.recycler_view);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        llNoRecord = findViewById(com.qpg.distributor.R.id.ll_no_record);
        tvTitle.setText("报案记录");
    }

    @Override
    protected void initVariables() {
        // The inner adapter is wrapped so its footer can be switched between loading and end
        // states through setLoadState. Data changes are announced on the wrapper.
        adapter = new LoadMoreWrapper(new Adapter());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Prevents overlapping requests for the same page and stops requests after the end
                // of the list.
                if (!isNoMore && !isLoading) {
                    adapter.setLoadState(adapter.LOADING);
                    getRecords();
                    isLoading = true;
                }
            }
        });
    }

    /**
     * Requests page mPage with the common headers. Both callbacks dismiss the progress dialog and
     * clear isLoading before checking anything else, so a failed page can be retried by scrolling
     * again.
     */
    private void getRecords() {
        OkHttpUtils.get().url(UrlConstants.GET_DECLARE_LIST)
                .headers(CommonUtils.getHeader())
                .tag(InsuranceRecordActivity.class)
                .addParams("page", String.valueOf(mPage))
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        isLoading = false;
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        dismissProgressDialog();
                        isLoading = false;
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        // fastjson's getIntValue yields 0 for a missing code, so such a response
                        // takes the error branch and shows the server message.
                        int code = response.getIntValue("code");
                        if (code != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            List<InsuranceReportRecord> list = JSON.parseArray(response.getString("data"), InsuranceReportRecord.class);
                            // An empty first page means there are no records at all, so the list
                            // is hidden and the empty-state view is shown. An empty later page
                            // only marks the end.
                            if (mPage == 1 && list.size() == 0) {
                                recyclerView.setVisibility(View.GONE);
                                llNoRecord.setVisibility(View.VISIBLE);
                                return;
                            }
                            recyclerView.setVisibility(View.VISIBLE);
                            llNoRecord.setVisibility(View.GONE);
                            if (list.size() == 0) {
                                adapter.setLoadState(adapter.LOADING_END);
                                isNoMore = true;
                            } else {
                                // Example: page 1 returns 10 items, so records holds 10 and mPage
                                // becomes 2, and the next scroll to the bottom requests page 2.
                                records.addAll(list);
                                adapter.notifyDataSetChanged();
                                mPage++;
                            }
                        }
                    }
                });
    }

    @Override
    protected void fetchData() {
        // Starts from the first page and shows the dialog that getRecords' callbacks dismiss. No
        // scroll guard is set for this request.
        mPage = 1;
        showProgressDialog();
        getRecords();
    }

    /**
     * Binds rows straight from the activity's records list, one row per record.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(com.qpg.distributor.R.layout.item_insurance_report_record, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            InsuranceReportRecord record = records.get(position);
            holder.tvApplyTime.setText(record.getApply_time());
            holder.tvCreateTime.setText(record.getCreate_time());
            holder.tvDetailAddress.setText(record.getDetail_address());
            // Each row's save button downloads the photos of the record bound to that row.
            holder.tvSavePics.setOnClickListener(v -> savePics(record));

            // getItemCount here is records.size(), not the wrapper's count that includes the
            // footer, so the divider is hidden under the last record row.
            if (position == getItemCount() - 1) {
                holder.viewLine.setVisibility(View.GONE);
            } else {
                holder.viewLine.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tvApplyTime, tvCreateTime, tvDetailAddress, tvSavePics;
            private View viewLine;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvApplyTime = itemView.findViewById(com.qpg.distributor.R.id.tv_apply_time);
                tvCreateTime = itemView.findViewById(com.qpg.distributor.R.id.tv_create_time);
                tvDetailAddress = itemView.findViewById(com.qpg.distributor.R.id.tv_detail_address);
                tvSavePics = itemView.findViewById(com.qpg.distributor.R.id.tv_save_pics);
                viewLine = itemView.findViewById(com.qpg.distributor.R.id.view_line);
            }
        }

    }

    /**
     * Starts one download per scene photo URL into ALBUM_PATH. Each file is named from the apply
     * time, the 1-based index and ".jpeg", so apply time T with three photos gives T1.jpeg,
     * T2.jpeg and T3.jpeg. The counters are one-element arrays so the anonymous callbacks can
     * increment them, and the finishing work runs when successes plus failures reach the photo
     * count.
     */
    private void savePics(InsuranceReportRecord record) {
        String apply_time = record.getApply_time();

        int[] photoCount = new int[1];
        showProgressDialog();
        photoCount[0] = record.getScene_photos().size();
        int[] totalPhotos = photoCount;
        int[] failNum = {0};
        int[] sucNum = {0};
        showProgressDialog();
        // nothing to download, so no callback would ever close the dialog
        if (totalPhotos[0] == 0) {
            dismissProgressDialog();
            return;
        }
        // The file name is built when each request is created, so every download gets its own
        // index.
        for (int i = 0; i < totalPhotos[0]; i++) {
            OkHttpUtils.get().url(record.getScene_photos().get(i)).build().execute(new FileCallBack(ALBUM_PATH, apply_time + (i + 1) + ".jpeg") {
                @Override
                public void onError(Call call, Exception e, int id) {
                    failNum[0]++;
                    // This branch runs when a failure is the last callback. If any photo was
                    // saved, it still scans and reports success; if none was, it shows the failure
                    // toast. Example: 3 photos, 2 saved, then 1 fails gives 2+1=3 and sucNum 2, so
                    // the success path runs.
                    if (failNum[0] + sucNum[0] == totalPhotos[0]) {
                        if (sucNum[0] != 0) {
                            // 通知图库更新
                            MediaScannerConnection.scanFile(InsuranceReportRecordActivity.this, new String[]{ALBUM_PATH},
                                    new String[]{"image/jpeg"}, (path1, uri) -> {
                                        runOnUiThread(() -> {
                                            CommonUtils.toast("已存入文件管理-" + RunFastApplication.getAppInstance().getString(R.string.app_name) + "图片文件夹！");
                                            dismissProgressDialog();
                                        });
                                    });
                        } else {
                            CommonUtils.toast("图片保存失败");
                            dismissProgressDialog();
                        }
                    }
                }

                @Override
                public void onResponse(File response, int id) {
                    sucNum[0]++;
                    // When a success is the last callback, at least one photo was saved, so only
                    // the success path is needed here.
                    if (failNum[0] + sucNum[0] == totalPhotos[0]) {
                        // 通知图库更新
                        MediaScannerConnection.scanFile(InsuranceReportRecordActivity.this, new String[]{ALBUM_PATH},
                                new String[]{"image/jpeg"}, (path1, uri) -> {
                                    runOnUiThread(() -> {
                                        CommonUtils.toast("已存入文件管理-" + RunFastApplication.getAppInstance().getString(R.string.app_name) + "图片文件夹！");
                                        dismissProgressDialog();
                                    });
                                });
                    }
                }
            });
        }
    }

}
