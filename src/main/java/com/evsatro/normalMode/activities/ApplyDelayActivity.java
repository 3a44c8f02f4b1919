/*
 * Lets the user apply for a delay on an order by entering a reason, choosing a scene and a minute
 * count from a two-column picker, and attaching up to three uploaded photos. initView binds the
 * views, and initVariables then reads the order extra and builds the uploader, the grid adapter
 * and the picker; initVariables uses gvPic, so it must run after initView. The upload callbacks
 * append URLs to picUrls, which PicAdapter shows as photo cells plus a trailing add tile while
 * fewer than three exist. submit validates the reason and scene, posts the form and, on code 200,
 * posts refresh events on two event buses and finishes. onDestroy releases the uploader and
 * cancels requests tagged with this class.
 */
package com.evsatro.normalMode.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.evsatro.activity.OrderDetailNewActivity;
import com.evsatro.base.BaseActivity;
import com.evsatro.event.RefreshActivityEvent;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.GlideImageEngine;
import com.evsatro.image.ImageLoader;
import com.evsatro.image.imageUploader.IImageUploader;
import com.evsatro.image.imageUploader.ImageUploader;
import com.evsatro.model.MessageEvent;
import com.evsatro.model.Order;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.MyGridView;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ApplyDelayActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton btnBack;
    private TextView tvTitle, tvWordCount, tvSceneTime;
    private EditText etReason;
    private MyGridView gvPic;
    private LinearLayout llTime;
    private Button btnSubmit;

    private ImageUploader imageUploader;
    private PicAdapter adapter;


    private Order order;
    private String reason = "";
    /**
     * Holds "1" or "2", written by the picker callback as the first column index plus one; the
     * empty string means nothing has been picked yet, and submit rejects that.
     */
    private String scene = "";// 场景，1到店延时，2为送达延时
    /**
     * Minutes as a string from "1" to "30", always written in the same callback as scene.
     */
    private String delay_time = "";
    /**
     * Uploaded image URLs, in the same order as the grid cells; the adapter stops offering the add
     * tile once three are held.
     */
    private List<String> picUrls = new ArrayList<>();

    /**
     * Shared by every upload: onStart and onFinish bracket the progress dialog, and only onSuccess
     * changes picUrls, so a failed upload leaves the grid as it was.
     */
    private final IImageUploader iImageUploader = new IImageUploader() {
        @Override
        public void onStart() {
            showProgressDialog();
        }

        @Override
        public void onSuccess(String url) {
            picUrls.add(url);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFail(String msg) {
            CommonUtils.toast(msg);
        }

        @Override
        public void onFinish() {
            dismissProgressDialog();
        }
    };

    @Override
    protected void initView() {
        setContentView(R.layout.activity_apply_delay);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        etReason = findViewById(R.id.et_reason);
        tvWordCount = findViewById(R.id.tv_word_count);
        gvPic = findViewById(R.id.gv_pic);
        tvSceneTime = findViewById(R.id.tv_scene_time);
        llTime = findViewById(R.id.ll_time);
        llTime.setOnClickListener(this);
        btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
        tvTitle.setText("申请延时");
    }

    @Override
    protected void initVariables() {

        // The order passed in by the caller; its id is the only field sent on submit.
        order = (Order) getIntent().getSerializableExtra("order");

        imageUploader = new ImageUploader();

        adapter = new PicAdapter();
        gvPic.setAdapter(adapter);


        createPickerView();

        etReason.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the text into reason on every edit so submit reads the latest value
                // without querying the view; the counter only displays the length against 100.
                tvWordCount.setText(String.format("%d/100", s.length()));
                reason = s.toString();
            }
        });
    }

    private OptionsPickerView pickerViewDelayTime;
    // 延时时间
    private void createPickerView() {
        ArrayList<String> timeMinutes = new ArrayList<>();
        // Index i becomes the label for i + 1 minutes, so the rows run from "1分钟" to "30分钟".
        for (int i = 0; i < 30; i++) {
            timeMinutes.add((i + 1) + "分钟");
        }
        // Both scenes get the same minute list as their linked second column, so the minute
        // choices do not change with the scene.
        ArrayList<ArrayList<String>> linkagePicker = new ArrayList<>();
        linkagePicker.add(timeMinutes);
        linkagePicker.add(timeMinutes);
        List<String> list = Lists.newArrayList("到店延时", "送达延时");

        // The picker passes indices; for example, the second scene and the third row give scene
        // "2", delay_time "3" and the label "送达延时 3分钟".
        pickerViewDelayTime = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            scene = String.valueOf(options1 + 1);
            delay_time = String.valueOf(option2 + 1);
            tvSceneTime.setText(list.get(options1) + " " + timeMinutes.get(option2));

            pickerViewDelayTime.dismiss();
        }).setLayoutRes(R.layout.delay_picker_view, v -> {
            TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
            TextView tvSubmit = (TextView) v.findViewById(R.id.tv_confirm);

            tvCancel.setOnClickListener(v12 -> pickerViewDelayTime.dismiss());
            tvSubmit.setOnClickListener(v1 -> pickerViewDelayTime.returnData());
        })
                .build();

        // First column is the scene names; the second column is linked per scene through
        // linkagePicker.
        pickerViewDelayTime.setPicker(list, linkagePicker);

    }

    private void submit() {

        // delay_time is set together with scene, so checking scene also guarantees that a minute
        // value exists.
        if (TextUtils.isEmpty(reason)) {
            CommonUtils.toast("请输入延时原因");
            return;
        }
        if (TextUtils.isEmpty(scene)) {
            CommonUtils.toast("请选择延时时间");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("order_id", order.getOrder_id());
        params.put("reason", reason);
        params.put("scene", scene);
        params.put("delay_time", delay_time);
        // Photos are optional, and an empty list joins to an empty string.
        params.put("apply_photo", Joiner.on(",").join(picUrls));

        showProgressDialog();

        // The tag lets onDestroy cancel this request, and id 1234 comes back to the callback as
        // its id argument.
        OkHttpUtils.post()
                .url(UrlConstants.ORDER_DELAY_APPLY)
                .headers(CommonUtils.getHeader())
                .params(params)
                .tag(ApplyDelayActivity.class)
                .id(1234)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        Log.i("1234 ORDER_DELAY", String.valueOf(id));
                        dismissProgressDialog();
                        // A null body is reported the same way as a transport error.
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            // The greenrobot event is posted only when the callback id is 1234,
                            // the id given to this request; the refresh for OrderDetailNewActivity
                            // is posted on every 200 response before the screen closes.
                            if (id == 1234) {
                                CommonUtils.toast("申请已提交，请继续完成配送");
                                EventBus.getDefault().post(new MessageEvent("OrderInfoNorFragment.refreshOrderDetail"));
                            }
                            com.evsatro.util.EventBus.Companion.getInstance().post(new RefreshActivityEvent(OrderDetailNewActivity.class));

                            finish();
                        }
                    }
                });


    }

    private void selectPics() {
        uploadImageFromCamera();
    }

    private void uploadImageFromCamera() {
        imageUploader.uploadImageFromCamera(this, iImageUploader);
    }

    private void uploadImageFromAlbum() {
        // Passes the remaining room as the album limit, so one uploaded photo gives a limit of 2.
        int limit = 3 - picUrls.size();

        imageUploader.uploadImageFromAlbum(this, limit, iImageUploader);
    }

    private void deletePic(int position) {
        // Removing shifts later URLs down one index, and notifyDataSetChanged rebinds the cells so
        // the positions captured by their listeners match again.
        picUrls.remove(position);
        adapter.notifyDataSetChanged();
    }

    private void openImageBrowser(int position) {
        MNImageBrowser.with(this)
                .setCurrentPosition(position)
                .setImageEngine(new GlideImageEngine())
                .setImageList((ArrayList<String>) ((picUrls == null) ? new ArrayList<String>() : picUrls))
                .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                .setOnClickListener((activity, mnImageBrowser, i, sourceImageView) ->
                        MNImageBrowser.finishImageBrowser())
                .show(gvPic);
    }


    @Override
    protected void fetchData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.ll_time:
                pickerViewDelayTime.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a teardown before initVariables has created the uploader.
        if (imageUploader != null) {
            imageUploader.destroy();
        }
        // Cancels any pending submit so its callbacks do not act on a destroyed activity.
        OkHttpUtils.getInstance().cancelTag(ApplyDelayActivity.class);
        super.onDestroy();
    }

    private class PicAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // With three photos every cell is a photo; with fewer, one extra add tile is appended,
            // so zero photos give one cell and two photos give three.
            return (picUrls.size() == 3) ? picUrls.size() : (picUrls.size() + 1);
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            // Inflates a cell only when no recycled view is given; recycled cells reuse the holder
            // stored in their tag.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_pic, null);
                holder.ivPic = (ImageView) view.findViewById(R.id.iv_pic);
                holder.btnDelete = (ImageButton) view.findViewById(R.id.btn_delete);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            // A cell shows a photo unless it is the trailing add tile at index picUrls.size(); for
            // example, with two photos, positions 0 and 1 are photos and position 2 is the add
            // tile.
            if (picUrls.size() == 3 || position != picUrls.size()) {
                ImageLoader.loadImageFromHttp(ApplyDelayActivity.this, picUrls.get(position), R.drawable.ic_loading, holder.ivPic);
                holder.btnDelete.setVisibility(View.VISIBLE);
                // Listeners are rebound on every bind because a recycled view still carries the
                // previous position.
                holder.btnDelete.setOnClickListener(v -> {
                    deletePic(position);
                });
                holder.ivPic.setOnClickListener(v -> {
                    openImageBrowser(position);
                });
            } else {
                ImageLoader.loadImageFromRes(ApplyDelayActivity.this, R.drawable.upload_pic, R.drawable.ic_loading, holder.ivPic);
                // The add tile has nothing to delete, so its delete button is removed from the
                // layout, and a tap opens the camera upload instead.
                holder.btnDelete.setVisibility(View.GONE);
                holder.ivPic.setOnClickListener(v -> {
                    selectPics();
                });
            }

            return view;
        }

        class ViewHolder {
            ImageView ivPic;
            ImageButton btnDelete;
        }
    }
}
