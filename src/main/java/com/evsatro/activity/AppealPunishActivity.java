/*
 * Lets the user write an appeal against the punishment record passed in the intent under "log",
 * attach up to six pictures, and submit it. Pictures come from the camera or the album once the
 * runtime permission is granted. Each picture is compressed, Base64-encoded and posted separately
 * to the upload endpoint. Each returned address goes into picUrls, which the grid adapter and
 * submit both read. The submit button gets its listener and becomes clickable once the reason text
 * is non-empty. A successful submission posts an "AppealSubmit" EventBus event and closes the
 * screen.
 */
package com.evsatro.activity;

import android.app.AlertDialog;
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
import com.bumptech.glide.Glide;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.Base64BitmapUtil;
import com.evsatro.image.ImageLoader;
import com.evsatro.model.MessageEvent;
import com.evsatro.model.RewardPunishLog;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.MyGridView;
import com.qpg.distributor.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zxy.tiny.Tiny;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AppealPunishActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton btnBack;
    private TextView tvTitle,tvDesc,tvComment,tvMyAppeal,tvWordCount;
    private EditText etReason;
    private MyGridView gvPic;
    private Button btnSubmit;

    private RewardPunishLog rewardPunishLog;
    private PicAdapter adapter;
    /**
     * Holds server addresses returned by the upload endpoint, in the order responses arrive.
     * selectPics and PicAdapter.getCount together cap it at six entries.
     */
    private List<String> picUrls=new ArrayList<>();//已上传的图片地址列表

    @Override
    protected void initView() {
        setContentView(R.layout.activity_appeal_punish);
        btnBack= (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle= (TextView) findViewById(R.id.tv_title);
        tvDesc= (TextView) findViewById(R.id.tv_desc);
        tvComment= (TextView) findViewById(R.id.tv_comment);
        tvMyAppeal= (TextView) findViewById(R.id.tv_my_appeal);
        etReason= (EditText) findViewById(R.id.et_reason);
        tvWordCount= (TextView) findViewById(R.id.tv_word_count);
        gvPic= (MyGridView) findViewById(R.id.gv_pic);
        btnSubmit= (Button) findViewById(R.id.btn_submit);
        tvTitle.setText("申述编辑");
    }

    @Override
    protected void initVariables() {
        // The extra must be present: fetchData and submit read this object directly.
        rewardPunishLog= (RewardPunishLog) getIntent().getSerializableExtra("log");
        // Relies on etReason, tvWordCount and btnSubmit having been bound in initView.
        initListener();
        //图片适配器
        adapter=new PicAdapter();
        gvPic.setAdapter(adapter);
    }

    @Override
    protected void fetchData() {
        tvDesc.setText("惩罚原因："+rewardPunishLog.getDesc());
        if (!TextUtils.isEmpty(rewardPunishLog.getComment())){
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText("差评理由："+rewardPunishLog.getComment());
        }
    }

    private void initListener() {
        etReason.addTextChangedListener(new TextWatcher() {
            // Keeps the sequence seen in beforeTextChanged so that onTextChanged can read its
            // length for the counter.
            CharSequence input;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                input=s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvWordCount.setText(String.format("%d/150",input.length()));
                // A length above 149 means 150 or more characters. Typing the 150th character
                // shows "150/150" and the toast, but the input is not blocked.
                if (input.length()>149){
                    CommonUtils.toast("您的输入已超出150字，请修改后提交。");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Grey and not clickable when the reason is empty. Otherwise the button turns
                // blue, becomes clickable and gets a fresh submit listener on every non-empty
                // edit, replacing the previous one.
                if (TextUtils.isEmpty(s.toString())){
                    btnSubmit.setBackgroundResource(R.drawable.bg_corner_25dp_grey);
                    btnSubmit.setTextColor(getResources().getColor(R.color.text_grey2));
                    btnSubmit.setClickable(false);
                }else {
                    btnSubmit.setBackgroundResource(R.drawable.bg_corner_25dp_blue);
                    btnSubmit.setTextColor(getResources().getColor(R.color.white));
                    btnSubmit.setClickable(true);
                    btnSubmit.setOnClickListener(view -> submit());
                }
            }
        });
    }

    private void selectPics(){
        // Slots left before the cap of six. For example, with four pictures uploaded this is 2,
        // which also becomes the album's multi-select limit.
        int remain=6-picUrls.size();
        if (remain==0){
            CommonUtils.toast("已经选满六张图片");
            return;
        }
        final String[] arry=new String[3];
        arry[0]="拍照";
        arry[1]="从相册选择";
        arry[2]="取消";
        // Item index maps to "which": 0 is the camera, 1 is the album and 2 is cancel. The camera
        // and album actions run only inside onGranted, so nothing is opened if the permission is
        // not granted.
        new AlertDialog.Builder(this)
                .setItems(arry, (dialog, which) -> {
                    switch (which){
                        case 0:
                            AndPermission.with(AppealPunishActivity.this).runtime().permission(Permission.CAMERA)
                                    .onGranted(permissions -> takePhoto()).start();
                            break;
                        case 1:
                            AndPermission.with(AppealPunishActivity.this).runtime().permission(Permission.Group.STORAGE)
                                    .onGranted(permissions -> selectFromAlbum(remain)).start();
                            break;
                        case 2:
                            dialog.dismiss();
                            break;
                    }
                })
                .show();
    }

    //拍照
    private void takePhoto(){
        // Request code 2 with cropping turned off. The album path uses code 1.
        GalleryFinal.openCamera(2, new FunctionConfig.Builder()
                .setEnableCrop(false)
                .setForceCrop(false)
                .build(), new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int i, List<PhotoInfo> list) {
                // The progress dialog stays up until compression fails or the last upload callback
                // for this batch arrives.
                showProgressDialog();
                String[] paths=new String[list.size()];
                for (int j=0;j<list.size();j++)
                    paths[j]=list.get(j).getPhotoPath();
                //压缩图片
                Tiny.FileCompressOptions compressOptions=new Tiny.FileCompressOptions();
                // Sets the target size Tiny compresses each file toward before upload.
                compressOptions.size=100f;
                Tiny.getInstance().source(paths).batchAsFile().withOptions(compressOptions).batchCompress((isSuccess, outfile, t) -> {
                    if (!isSuccess){
                        CommonUtils.toast("上传失败，请稍后重试…");
                        dismissProgressDialog();
                    }else {
                        // A one-element array serves as a mutable counter shared by the upload
                        // callbacks. Errors and responses both advance it. For example, with three
                        // files where two succeed and one fails, the counter reaches 3, the dialog
                        // is dismissed and picUrls gains two addresses.
                        final int[] completeNum = {0};
                        final int total=outfile.length;
                        for (String path:outfile) {
                            String imgString= Base64BitmapUtil.imageToBase64(path);
                            Map<String,String> map=new HashMap<>();
                            // The server receives the picture as a data URI with a jpg prefix,
                            // whatever the source format.
                            map.put("stream","data:image/jpg;base64,"+imgString);
                            PostFormBuilder builder= (PostFormBuilder) OkHttpUtils.post().url(UrlConstants.UPLOAD_IMG);
                            builder.headers(CommonUtils.getHeader()).params(map)
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int i) {
                                            // Pre-increments so that a failed upload still counts
                                            // toward finishing the batch.
                                            if (++completeNum[0] ==total) {
                                                dismissProgressDialog();
                                            }
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            completeNum[0]++;
                                            com.alibaba.fastjson.JSONObject jsonObject= JSON.parseObject(response);
                                            // Only a response whose code is 200 contributes an
                                            // address, taken from its "data" field.
                                            if (jsonObject.getIntValue("code")==200){
                                                picUrls.add(jsonObject.getString("data"));
                                            }
                                            if (completeNum[0] ==total) {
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
            public void onHanlderFailure(int i, String s) {

            }
        });
    }

    //从相册选择
    private void selectFromAlbum(int remain){
        // Request code 1. The selection is limited to the remaining slots, so the total cannot go
        // past six through this path.
        GalleryFinal.openGalleryMuti(1, new FunctionConfig.Builder()
                .setEnableCrop(false)
                .setForceCrop(false)
                .setMutiSelectMaxSize(remain)
                .build(), new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int i, List<PhotoInfo> list) {
                showProgressDialog();
                String[] paths=new String[list.size()];
                for (int j=0;j<list.size();j++)
                    paths[j]=list.get(j).getPhotoPath();
                //压缩图片
                Tiny.FileCompressOptions compressOptions=new Tiny.FileCompressOptions();
                compressOptions.size=100f;
                Tiny.getInstance().source(paths).batchAsFile().withOptions(compressOptions).batchCompress((isSuccess, outfile, t) -> {
                    if (!isSuccess){
                        CommonUtils.toast("上传失败，请稍后重试…");
                        dismissProgressDialog();
                    }else {
                        // Same batch counting as the camera path: each callback, success or error,
                        // advances the counter, and the batch ends when it equals the number of
                        // compressed files.
                        final int[] completeNum = {0};
                        final int total=outfile.length;
                        for (String path:outfile) {
                            String imgString= Base64BitmapUtil.imageToBase64(path);
                            Map<String,String> map=new HashMap<>();
                            map.put("stream","data:image/jpg;base64,"+imgString);
                            PostFormBuilder builder= (PostFormBuilder) OkHttpUtils.post().url(UrlConstants.UPLOAD_IMG);
                            builder.headers(CommonUtils.getHeader()).params(map)
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int i) {
                                            if (++completeNum[0] ==total) {
                                                dismissProgressDialog();
                                                // On this path the grid is also refreshed when the
                                                // last callback to arrive is an error, so the
                                                // earlier successful uploads appear.
                                                adapter.notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            completeNum[0]++;
                                            com.alibaba.fastjson.JSONObject jsonObject= JSON.parseObject(response);
                                            if (jsonObject.getIntValue("code")==200){
                                                picUrls.add(jsonObject.getString("data"));
                                            }
                                            if (completeNum[0] ==total) {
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
            public void onHanlderFailure(int i, String s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button is routed here. Submit uses the lambda set in the text watcher.
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
        }
    }

    //提交申述
    public void submit(){
        String reason=etReason.getText().toString();
        String log_id=rewardPunishLog.getLog_id();
        // Stays an empty string when no pictures were uploaded.
        String appeal_img="";
        if (picUrls.size()>0){
            StringBuilder builder=new StringBuilder();
            for (String url:picUrls){
                // A comma is written before every address and the leading one is removed
                // afterwards. For example, [a, b] builds ",a,b", which becomes "a,b".
                builder.append(",");
                builder.append(url);
            }
            builder.deleteCharAt(0);
            appeal_img=builder.toString();
        }
        showProgressDialog();
        PostFormBuilder builder= (PostFormBuilder) OkHttpUtils.post().url(UrlConstants.APPEAL_PUNISH);
        // Tags the request with this class so it can be cancelled by tag.
        builder.tag(AppealPunishActivity.class)
                .headers(CommonUtils.getHeader())
                .addParams("log_id",log_id)
                .addParams("reason",reason)
                .addParams("appeal_img",appeal_img)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常，申述失败");
                    }

                    @Override
                    public void onResponse(com.alibaba.fastjson.JSONObject response, int id) {
                        dismissProgressDialog();
                        // A null response is reported as a network failure. Any code other than
                        // 200 shows the server's message and keeps the screen open.
                        if (response==null){
                            CommonUtils.toast("网络异常，申述失败");
                        }else if (response.getIntValue("code")!=200){
                            CommonUtils.toast(response.getString("message"));
                        }else {
                            CommonUtils.toast("申述成功");
                            // Broadcasts "AppealSubmit" to any EventBus subscriber before the
                            // screen closes.
                            EventBus.getDefault().post(new MessageEvent("AppealSubmit"));
                            finish();
                        }
                    }
                });
    }


    //上传图片适配器
    private class PicAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // When the list is full there are six picture cells. Otherwise there is one extra
            // trailing "add" cell. For example, two addresses give three cells, and position 2 is
            // the add button.
            return picUrls.size()==6?picUrls.size():picUrls.size()+1;
        }

        @Override
        public Object getItem(int i) {
            return picUrls.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // ViewHolder pattern: a recycled view keeps its holder in the tag, so the lookups run
            // only when the view is first inflated.
            ViewHolder viewHolder=null;
            if (view==null){
                viewHolder=new ViewHolder();
                view= LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_upload_pic,null);
                viewHolder.ivPic= (ImageView) view.findViewById(R.id.iv_pic);
                viewHolder.btnDelete= (ImageButton) view.findViewById(R.id.btn_delete);
                view.setTag(viewHolder);
            }else {
                viewHolder= (ViewHolder) view.getTag();
            }
            // The add cell exists only while fewer than six pictures are held, and it is always
            // the last position.
            if (picUrls.size() != 6&&i==picUrls.size()){//添加按钮
                Glide.with(AppealPunishActivity.this)
                        .load(R.drawable.upload_pic)
                        .placeholder(R.drawable.ic_loading)
                        .into(viewHolder.ivPic);
                viewHolder.btnDelete.setVisibility(View.GONE);
                // Tapping the add cell starts the camera/album chooser.
                viewHolder.ivPic.setOnClickListener(v -> selectPics());
            } else {
                ImageLoader.loadImageFromHttp(AppealPunishActivity.this,picUrls.get(i),R.drawable.ic_loading,viewHolder.ivPic);
                viewHolder.btnDelete.setVisibility(View.VISIBLE);
                viewHolder.btnDelete.setOnClickListener(v -> {
                    // Removes by the position bound to this cell. The following refresh rebinds
                    // every cell, so later positions shift down by one.
                    picUrls.remove(i);
                    notifyDataSetChanged();
                });
                // Replaces any selectPics listener left on a recycled view that was previously the
                // add cell, so tapping a picture does nothing.
                viewHolder.ivPic.setOnClickListener(v -> {
                });
            }
            return view;
        }

        class ViewHolder{
            ImageView ivPic;
            ImageButton btnDelete;
        }
    }



}
