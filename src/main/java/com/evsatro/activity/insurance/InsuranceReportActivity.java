/*
 * Collects an accident report: the user's name, ID card and phone are read from the global user,
 * the accident address comes back from a map screen, the time comes from a picker, and scene
 * photos are taken or chosen. Each photo is compressed, sent on its own as a base64 upload, and
 * the URL returned by the server is added to picUrls, which also backs the photo grid. Every input
 * change calls checkButton, which enables submit only when the address, detail, time and at least
 * one photo URL are present. submit then posts these values as one multipart form.
 */
package com.evsatro.activity.insurance;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.evsatro.application.RunFastApplication;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.Base64BitmapUtil;
import com.evsatro.image.ImageLoader;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.NoFastClickUtils;
import com.evsatro.util.SharedPreferenceUtil;
import com.evsatro.views.MyGridView;
import com.qpg.distributor.R;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zxy.tiny.Tiny;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jaaksi.pickerview.picker.TimePicker;

public class InsuranceReportActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvName;
    private TextView tvCardId;
    private TextView tvTel;
    private TextView tvAddressName;
    private EditText etAddressDetail;
    private TextView tvTime;
    private MyGridView gvPic;
    private TextView tvRecord;
    private Button btnSubmit;

    /**
     * Request code passed to startActivityForResult for the map screen; onActivityResult acts only
     * on results carrying this code.
     */
    private final int SELECT_ADDRESS = 1001;

    /**
     * These three strings are set only by the text watchers in initVariables, so they always hold
     * the current text of their views; checkButton treats null and empty the same.
     */
    private String accident_address;
    private String detail_address;
    private String apply_time;
    /**
     * Server URLs of uploaded photos, not local paths. Upload callbacks add to it and the grid's
     * delete button removes by index; submit sends every entry.
     */
    private List<String> picUrls = new ArrayList<>();
    private PicAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_insurance_report);

        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);

        tvTitle = findViewById(R.id.tv_title);
        tvName = findViewById(R.id.tv_name);
        tvCardId = findViewById(R.id.tv_card_id);
        tvTel = findViewById(R.id.tv_tel);
        tvAddressName = findViewById(R.id.tv_address_name);
        tvAddressName.setOnClickListener(this);
        etAddressDetail = findViewById(R.id.et_address_detail);
        tvTime = findViewById(R.id.tv_time);
        tvTime.setOnClickListener(this);
        gvPic = findViewById(R.id.gv_pic);
        tvRecord = findViewById(R.id.tv_record);
        tvRecord.setOnClickListener(this);
        // No click listener is set here; checkButton attaches one once the form is complete.
        btnSubmit = findViewById(R.id.btn_submit);

        tvTitle.setText("我要报案");
    }

    @Override
    protected void initVariables() {
        // The adapter reads picUrls directly, so any change to that list must be followed by
        // notifyDataSetChanged to show up.
        adapter = new PicAdapter();
        gvPic.setAdapter(adapter);

        // The address label is filled only from onActivityResult, so this watcher is how a picked
        // address reaches accident_address and re-evaluates the button.
        tvAddressName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                accident_address = s.toString();
                checkButton();
            }
        });
        etAddressDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                detail_address = s.toString();
                checkButton();
            }
        });
        tvTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                apply_time = s.toString();
                checkButton();
            }
        });
    }

    @Override
    protected void fetchData() {
        // Assumes the global user and its real-name auth object are loaded before this screen
        // opens; a null from either getter would throw here.
        tvName.setText(GlobalVariables.INSTANCE.getUser().getReal_name_auth().getReal_name());
        tvCardId.setText(GlobalVariables.INSTANCE.getUser().getReal_name_auth().getId_card());
        tvTel.setText(GlobalVariables.INSTANCE.getUser().getTel());

        // Sets the initial grey, disabled look, because no watcher has fired yet and all fields
        // are still null.
        checkButton();
    }

    /**
     * Any single missing value (empty address, detail or time, or zero uploaded photos) selects
     * the grey branch; only when all four are present does the button turn blue and get a
     * listener.
     */
    private void checkButton() {
        if (TextUtils.isEmpty(accident_address) || TextUtils.isEmpty(detail_address)
                || TextUtils.isEmpty(apply_time) || picUrls.size() == 0) {
            btnSubmit.setBackgroundResource(R.drawable.bg_corner_4dp_grey);
            btnSubmit.setTextColor(getResources().getColor(R.color.text_grey2));
            btnSubmit.setClickable(false);
        } else {
            btnSubmit.setBackgroundResource(R.drawable.bg_corner_4dp_blue);
            btnSubmit.setTextColor(getResources().getColor(R.color.white));
            // A new listener replaces any earlier one on each call. NoFastClickUtils filters
            // repeated taps on the same view id, so a quick double tap does not post the report
            // twice.
            btnSubmit.setOnClickListener(v -> {
                if (!NoFastClickUtils.isFastClick(v.getId())) {
                    submit();
                }
            });
        }
    }

    /**
     * Shows the progress dialog before the request is built, and each callback path dismisses it
     * again.
     */
    private void submit() {
        showProgressDialog();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("accident_address", accident_address)
                .addFormDataPart("detail_address", detail_address)
                .addFormDataPart("apply_time", apply_time);
        // Each URL becomes its own part under the same array-style field name, so three photos
        // give three scene_photos[] parts in list order.
        for (String url : picUrls) {
            builder.addFormDataPart("scene_photos[]", url);
        }
        MultipartBody body = builder.build();
        Request request = new Request.Builder()
                .url(UrlConstants.DECLARE_INSURE)
                .post(body)
                .addHeader("Authorization", "Bearer " + SharedPreferenceUtil.getString("token"))
                .addHeader("Device", "Android")
                .addHeader("OEM",  RunFastApplication.getAppInstance().getResources().getString(R.string.oem))
                .addHeader("Version", CommonUtils.getVerName())
                .addHeader("PackageName", CommonUtils.getPackageName())
                .build();
        // Reuses OkHttpUtils' shared client but builds the request by hand, because this call
        // needs a multipart body with repeated fields plus these headers.
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        Call call = client.newCall(request);
        // OkHttp runs enqueue callbacks on a background thread, so dialog, toast and finish calls
        // are wrapped in runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    CommonUtils.toast("网络异常");
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The dialog is closed first so it goes away whatever the server answered; the
                // body is read after that on this background thread.
                runOnUiThread(() -> dismissProgressDialog());
                String result = response.body().string();
                try {
                    JSONObject jr = JSON.parseObject(result);
                    // A missing code reads as 0 through getIntValue, so that case also takes the
                    // error branch and shows the server's message.
                    if (jr.getIntValue("code") != 200) {
                        CommonUtils.toast(jr.getString("message"));
                    } else {
                        runOnUiThread(() -> {
                            CommonUtils.toast("提交成功");
                            finish();
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> CommonUtils.toast("网络异常"));
                }
            }
        });
    }

    /**
     * The picker allows only the last 100 days up to now. 100 days is 8,640,000,000 ms, more than
     * an int can hold (2,147,483,647), so the (long) cast is needed before multiplying.
     */
    private void pickTime() {
        // 31: year, month, day, hour and minute columns
        TimePicker picker = new TimePicker.Builder(this, 31, (timePicker, date) -> {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            tvTime.setText(format.format(date));
        }).setRangDate(System.currentTimeMillis() - (long) 100 * 24 * 3600 * 1000, System.currentTimeMillis())
                .setSelectedDate(System.currentTimeMillis())
                .create();
        picker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Setting these texts fires the watchers, which copy the values into the fields and call
        // checkButton; nothing else happens for a cancelled result.
        if (requestCode == SELECT_ADDRESS && resultCode == RESULT_OK) {
            tvAddressName.setText(data.getStringExtra("name"));
            etAddressDetail.setText(data.getStringExtra("address"));
        }
    }

    /**
     * Shows a three-item dialog whose index order (camera, album, cancel) must match the switch
     * cases below.
     */
    private void selectPics() {
        // The grid holds at most 9 photos, so maxSelect is the number of free slots, e.g. 4
        // uploaded gives 5.
        int maxSelect = 9 - picUrls.size();
        if (maxSelect == 0) {
            CommonUtils.toast("已经选满六张图片");
            return;
        }

        String items[] = new String[]{"拍照", "从相册选择", "取消"};
        new AlertDialog.Builder(this)
                .setItems(items, (dialog, which) -> {
                    switch (which) {
                        case 0:
                            // takePhoto runs only after the camera runtime permission is granted;
                            // on denial nothing happens.
                            AndPermission.with(this)
                                    .runtime()
                                    .permission(Manifest.permission.CAMERA)
                                    .onGranted(permissions -> takePhoto())
                                    .start();
                            break;
                        case 1:
                            selectFromAlbum(maxSelect);
                            break;
                        case 2:
                            dialog.dismiss();
                            break;
                    }
                })
                .show();
    }

    /**
     * Opens the camera with request code 2 and no cropping. The result goes through the same
     * compress-then-upload path as album picks.
     */
    private void takePhoto() {
        FunctionConfig config = new FunctionConfig.Builder()
                .setEnableCrop(false)
                .setForceCrop(false)
                .build();
        GalleryFinal.openCamera(2, config, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // Turns GalleryFinal results into plain file paths, the input form Tiny's batch
                // API takes.
                String[] paths = new String[resultList.size()];
                for (int i = 0; i < resultList.size(); i++) {
                    paths[i] = resultList.get(i).getPhotoPath();
                }
                // Tiny compresses all files as a batch with a target size of 100 and returns the
                // output files in one callback, so uploads start only after compression finishes.
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                options.size = 100;
                Tiny.getInstance().source(paths).batchAsFile().withOptions(options).batchCompress((isSuccess, outfile, t) -> {
                    if (!isSuccess) {
                        CommonUtils.toast("上传失败，请稍后重试…");
                        dismissProgressDialog();
                    } else {
                        // counts finished uploads so the progress dialog closes after the last one
                        int[] num = new int[]{outfile.length};
                        int[] completeNum = new int[]{0};
                        // One dialog covers the whole batch; it is not shown per file.
                        showProgressDialog();
                        for (String s : outfile) {
                            // Each file is read as base64 and sent as a data URI in the "stream"
                            // field, one POST per file, so uploads may finish in any order.
                            String base64 = Base64BitmapUtil.imageToBase64(s);
                            Map<String, String> param = new HashMap<>();
                            param.put("stream", "data:image/jpg;base64," + base64);
                            OkHttpUtils.post()
                                    .url(UrlConstants.UPLOAD_IMG)
                                    .headers(CommonUtils.getHeader())
                                    .params(param)
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            // Failures are counted too, so the dialog still closes
                                            // when the last request ends, even if some uploads
                                            // failed.
                                            completeNum[0] = completeNum[0] + 1;
                                            if (completeNum[0] == num[0]) {
                                                dismissProgressDialog();
                                            }
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            completeNum[0] = completeNum[0] + 1;
                                            JSONObject jr = JSON.parseObject(response);
                                            if (jr.getIntValue("code") == 200) {
                                                // The server's "data" field is taken as the photo
                                                // URL. checkButton runs per success so the button
                                                // can turn on before the batch ends.
                                                picUrls.add(jr.getString("data"));
                                                checkButton();
                                            }
                                            // Example: 3 files where one fails and two succeed;
                                            // the third callback to arrive brings completeNum to
                                            // 3, which closes the dialog and redraws the grid with
                                            // the two new URLs.
                                            if (completeNum[0] == num[0]) {
                                                dismissProgressDialog();
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    });
                        }
                    }
                });
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        });
    }

    /**
     * maxSelect caps how many images GalleryFinal lets the user tick, keeping picUrls within the
     * grid's limit of 9.
     */
    private void selectFromAlbum(int maxSelect) {
        FunctionConfig config = new FunctionConfig.Builder()
                .setEnableCrop(false)
                .setForceCrop(false)
                .setMutiSelectMaxSize(maxSelect)
                .build();
        // Request code 1 separates album picks from camera shots (code 2) inside GalleryFinal.
        GalleryFinal.openGalleryMuti(1, config, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                String[] paths = new String[resultList.size()];
                for (int i = 0; i < resultList.size(); i++) {
                    paths[i] = resultList.get(i).getPhotoPath();
                }
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                options.size = 100;
                Tiny.getInstance().source(paths).batchAsFile().withOptions(options).batchCompress((isSuccess, outfile, t) -> {
                    if (!isSuccess) {
                        CommonUtils.toast("上传失败，请稍后重试…");
                        dismissProgressDialog();
                    } else {
                        // Single-element arrays let the upload callbacks change these counts,
                        // since captured locals must be effectively final.
                        int[] num = new int[]{outfile.length};
                        int[] completeNum = new int[]{0};
                        showProgressDialog();
                        for (String s : outfile) {
                            String base64 = Base64BitmapUtil.imageToBase64(s);
                            Map<String, String> param = new HashMap<>();
                            param.put("stream", "data:image/jpg;base64," + base64);
                            OkHttpUtils.post()
                                    .url(UrlConstants.UPLOAD_IMG)
                                    .headers(CommonUtils.getHeader())
                                    .params(param)
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            completeNum[0] = completeNum[0] + 1;
                                            if (completeNum[0] == num[0]) {
                                                dismissProgressDialog();
                                                // Unlike the camera path, the grid is also refreshed
                                                // here when the last request in the batch fails.
                                                adapter.notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            completeNum[0] = completeNum[0] + 1;
                                            JSONObject jr = JSON.parseObject(response);
                                            if (jr.getIntValue("code") == 200) {
                                                picUrls.add(jr.getString("data"));
                                                checkButton();
                                            }
                                            if (completeNum[0] == num[0]) {
                                                dismissProgressDialog();
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    });
                        }
                    }
                });
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_address_name:
                Intent intent = new Intent(this, InsuranceMapActivity.class);
                // If the user's city name equals either of two literal values, the province name
                // is sent as the map screen's "city" extra instead.
                String city = !GlobalVariables.INSTANCE.getUser().getCity_name().equals("市辖区")
                        && !GlobalVariables.INSTANCE.getUser().getCity_name().equals("县")
                        ? GlobalVariables.INSTANCE.getUser().getCity_name()
                        : GlobalVariables.INSTANCE.getUser().getProvince_name();
                intent.putExtra("city", city);
                startActivityForResult(intent, SELECT_ADDRESS);
                break;
            case R.id.tv_time:
                pickTime();
                break;
            case R.id.tv_record:
                startActivity(new Intent(this, InsuranceReportRecordActivity.class));
                break;
        }
    }

    /**
     * Inner class, so it shares picUrls and calls selectPics and checkButton on the activity
     * directly.
     */
    private class PicAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // With fewer than 9 photos one extra cell is added at the end as the add button; e.g.
            // 4 URLs give 5 cells, with position 4 the add cell. At 9 there is no add cell.
            return picUrls.size() == 9 ? picUrls.size() : picUrls.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return picUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflating with a null parent drops the item layout's own layout params; the
                // holder is stored as the tag so recycled views skip findViewById.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_pic, null);
                holder.ivPic = convertView.findViewById(R.id.iv_pic);
                holder.btnDelete = convertView.findViewById(R.id.btn_delete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // This test must match getCount: only the extra last cell, which exists only below 9
            // photos, becomes the add button.
            if (picUrls.size() != 9 && position == picUrls.size()) {
                Glide.with(InsuranceReportActivity.this)
                        .load(R.drawable.upload_pic)
                        .placeholder(R.drawable.ic_loading)
                        .into(holder.ivPic);
                holder.btnDelete.setVisibility(View.GONE);
                holder.ivPic.setOnClickListener(v -> {
                    selectPics();
                });
            } else {
                // Photo cells load the uploaded URL from the network with a loading placeholder
                // and show the delete button hidden on the add cell.
                ImageLoader.loadImageFromHttp(InsuranceReportActivity.this, picUrls.get(position), R.drawable.ic_loading, holder.ivPic);
                holder.btnDelete.setVisibility(View.VISIBLE);
                // Removes by the position captured when this cell was bound; the grid is redrawn
                // right after, so the remaining cells get their new positions.
                holder.btnDelete.setOnClickListener(v -> {
                    picUrls.remove(position);
                    checkButton();
                    adapter.notifyDataSetChanged();
                });
                // Replaces any click listener left by recycling a view that was the add cell, so
                // tapping a photo does not open the picker.
                holder.ivPic.setOnClickListener(v -> {

                });
            }

            return convertView;
        }

        class ViewHolder {
            ImageView ivPic;
            ImageButton btnDelete;
        }
    }
}
