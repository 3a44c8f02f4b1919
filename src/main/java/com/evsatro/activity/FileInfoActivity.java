/*
 * Builds and submits the courier's archive form from a field list defined by the server. getFiles
 * fetches the list, and createViews turns each entry into an InputView (type 1) or UploadPicView
 * (type 2) inside ll_content, then appends a save button. save walks those children back and
 * collects each view's data into one JSON array for the insert request. The attestation state from
 * the response is kept in a field and checked by save; once it is "2" nothing is sent. A
 * successful save calls getFiles again, which rebuilds the whole form.
 */
package com.evsatro.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.InputView;
import com.evsatro.views.UploadPicView;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class FileInfoActivity extends BaseActivity {

    private ImageButton btn_back;
    private TextView tv_title;
    private LinearLayout ll_content;
    /**
     * Attestation state from the last loaded response, passed into every field view; save refuses
     * to submit when it equals "2".
     */
    private String attestation = "";

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_file_info);

        btn_back = (ImageButton)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(view -> finish());

        tv_title = (TextView)findViewById(R.id.tv_title);
        tv_title.setText("档案信息");

        ll_content = (LinearLayout)findViewById(R.id.ll_content);
    }


    @Override
    protected void fetchData() {
        getFiles();
    }

    private void getFiles() {
        showProgressDialog();

        OkHttpUtils.get()
                .url(UrlConstants.GET_COURIER_FILE)
                .headers(CommonUtils.getHeader())
                .tag(FileInfoActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject jsonObject, int id) {
                        dismissProgressDialog();
                        if(jsonObject == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }

                        if(jsonObject.getIntValue("code") != 200) {
                            CommonUtils.toast(jsonObject.getString("message"));
                        } else {
                            // The data value is passed on as a string and parsed again in
                            // createViews.
                            createViews(jsonObject.getString("data"));
                        }
                    }
                });
    }


    private void createViews(String data) {
        // Removing the old views first lets a reload after saving rebuild the form instead of
        // stacking a second copy below it.
        ll_content.removeAllViews();

        JSONObject jsonObject = JSON.parseObject(data);
        attestation = jsonObject.getString("attestation");
        JSONArray array = jsonObject.getJSONArray("list");
        for(int i = 0; i < array.size(); i++) {
            JSONObject object = array.getJSONObject(i);
            // Entries keep server order; type "1" becomes a text input, type "2" an image upload,
            // and any other type adds no view, e.g. types 1, 2, 3 give two field views plus the
            // save button.
            if(object.getString("type").equals("1")) {
                InputView inputView = new InputView(this);
                inputView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // Every view gets the same attestation plus the entry's id, field_id, field_name
                // and current field_value, which save later reads back through getData.
                inputView.setData(
                        attestation,
                        object.getString("id"),
                        object.getString("field_id"),
                        object.getString("field_name"),
                        object.getString("field_value")
                );
                ll_content.addView(inputView);
            }

            if(object.getString("type").equals("2")) {
                UploadPicView uploadPicView = new UploadPicView(this);
                uploadPicView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                uploadPicView.setData(
                        attestation,
                        object.getString("id"),
                        object.getString("field_id"),
                        object.getString("field_name"),
                        object.getString("field_value")
                );
                ll_content.addView(uploadPicView);
            }
        }

        // The save button is added last, after all fields; it is neither view type, so save skips
        // it while walking the children.
        Button button = (Button)LayoutInflater.from(this).inflate(R.layout.button_save, null);
        button.setOnClickListener(view -> save());
        ll_content.addView(button);
    }



    private void save() {
        if(attestation.equals("2")){
            CommonUtils.toast("已认证，无法修改");
        } else {
            JSONArray array = new JSONArray();
            // Children are read in display order, and the first field with an empty field_value
            // stops the whole save with a dialog, so no partial array is sent.
            for (int i = 0; i < ll_content.getChildCount(); i++) {
                JSONObject jsonObject = new JSONObject();
                if(ll_content.getChildAt(i) instanceof InputView) {
                    InputView inputView = (InputView)ll_content.getChildAt(i);
                    jsonObject = inputView.getData();
                    if(TextUtils.isEmpty(jsonObject.getString("field_value"))){
                        new AlertDialog.Builder(FileInfoActivity.this)
                                .setMessage("请先将信息填写完整才能保存")
                                .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                                .show();
                        return;
                    }
                    array.add(jsonObject);
                }

                if(ll_content.getChildAt(i) instanceof UploadPicView) {
                    UploadPicView uploadPicView = (UploadPicView) ll_content.getChildAt(i);
                    jsonObject = uploadPicView.getData();
                    if(TextUtils.isEmpty(jsonObject.getString("field_value"))){
                        new AlertDialog.Builder(FileInfoActivity.this)
                                .setMessage("请先将信息填写完整才能保存")
                                .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                                .show();
                        return;
                    }
                    array.add(jsonObject);
                }
            }

            // The progress dialog only appears after every field has passed the check.
            showProgressDialog();

            // The collected field objects go as one JSON string in the content form parameter.
            OkHttpUtils.post()
                    .url(UrlConstants.INSERT_COURIER_FILE)
                    .addParams("content",array.toJSONString())
                    .headers(CommonUtils.getHeader())
                    .tag(FileInfoActivity.class)
                    .build()
                    .execute(new JSONCallBack() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissProgressDialog();
                            CommonUtils.toast("网络异常");
                        }

                        @Override
                        public void onResponse(JSONObject jsonObject, int id) {
                            dismissProgressDialog();
                            if(jsonObject == null) {
                                CommonUtils.toast("网络异常");
                                return;
                            }

                            if(jsonObject.getIntValue("code") != 200) {
                                CommonUtils.toast(jsonObject.getString("message"));
                            } else {
                                CommonUtils.toast("保存成功");
                                // Reloading after success shows the form as the server now stores
                                // it, including any change in attestation.
                                getFiles();
                            }
                        }
                    });
        }
    }
}
