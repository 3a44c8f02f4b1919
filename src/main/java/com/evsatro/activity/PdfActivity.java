/*
 * Downloads a PDF and shows it. fetchData fetches the URL from the "path" extra without the common
 * headers. The file is saved in the app cache directory under the "fileName" extra, and the saved
 * file goes to the PDF view. A failed download only dismisses the loading dialog and shows a
 * toast.
 */
package com.evsatro.activity;

import com.evsatro.base.BaseActivity;
import com.evsatro.util.CommonUtils;
import com.example.runfastpeisong.databinding.ActivityPdfBinding;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * 下载并查看PDF文件
 */
public class PdfActivity extends BaseActivity {

    private ActivityPdfBinding binding;

    @Override
    protected void initView() {
        binding = ActivityPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void fetchData() {
        showProgressDialog();
        OkHttpUtils.get()
                .url(getIntent().getStringExtra("path"))
                .tag(PdfActivity.class)
                .build()
                .execute(new FileCallBack(getCacheDir().getAbsolutePath(), getIntent().getStringExtra("fileName")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("文件加载失败");
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        dismissProgressDialog();
                        binding.pdfView.fromFile(response).load();
                    }
                });
    }
}
