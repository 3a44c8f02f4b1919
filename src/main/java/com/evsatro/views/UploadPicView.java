/*
 * A form row for one image field. setData fills the label and shows either an add placeholder or
 * the stored image. Tapping either one opens a chooser: item 0 picks a single photo from the
 * gallery, and item 1 takes a photo after the runtime CAMERA permission is granted. Either way,
 * the first returned photo is compressed with Tiny into a bitmap, Base64-encoded and posted as a
 * data URI under "stream" to UrlConstants.UPLOAD_IMG. A response with code 200 makes its "data"
 * string the new field_value and displays it. getData then returns id, field_id and field_value as
 * JSON for the enclosing form.
 */
package com.evsatro.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.Base64BitmapUtil;
import com.evsatro.image.ImageLoader;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zxy.tiny.Tiny;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class UploadPicView extends LinearLayout {
    private Context mContext;
    private TextView tvName;
    private LinearLayout llAddPic;
    private ImageView ivPic;
    private String id;
    private String field_id;
    private String field_value;
    private String field_name;
    private String attestation;

    /**
     * Created lazily by showProgressDialog. dismissProgressDialog does nothing until then.
     */
    protected ProgressDialog loadingDialog;

    protected void showProgressDialog() {
        // Exceptions from showing the dialog, for example with a context that can no longer host
        // windows, are printed rather than thrown.
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(mContext, R.style.loading_dialog);
                loadingDialog.setCanceledOnTouchOutside(false);
            }
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void dismissProgressDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public UploadPicView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_upload_pic, this);
        mContext = context;
        tvName = (TextView) view.findViewById(R.id.tv_name);
        llAddPic = (LinearLayout) view.findViewById(R.id.ll_add_pic);
        // The placeholder and the image open the same chooser, so an existing picture can be
        // replaced.
        llAddPic.setOnClickListener(v -> addPic());

        ivPic = (ImageView) view.findViewById(R.id.iv_pic);
        ivPic.setOnClickListener(v -> addPic());
    }

    public void setData(String attestation, String id, String field_id, String field_name, String field_value) {
        this.attestation = attestation;
        this.id = id;
        this.field_id = field_id;
        this.field_name = field_name;
        this.field_value = field_value;
        tvName.setText(field_name);

        // An empty or null field_value shows the add placeholder. Otherwise the value is treated
        // as an image address and loaded into ivPic.
        if (TextUtils.isEmpty(field_value)) {
            ivPic.setVisibility(View.GONE);
            llAddPic.setVisibility(View.VISIBLE);
        } else {
            llAddPic.setVisibility(View.GONE);
            ivPic.setVisibility(View.VISIBLE);
            ImageLoader.loadImageFromHttp(mContext, field_value, R.drawable.ic_loading, ivPic);
        }

        // "1" makes both views tappable and "2" blocks picking. Any other value leaves the current
        // state, and setOnClickListener in the constructor already made both views clickable.
        if ("1".equals(attestation)) {
            llAddPic.setClickable(true);
            ivPic.setClickable(true);
        } else if ("2".equals(attestation)) {
            llAddPic.setClickable(false);
            ivPic.setClickable(false);
        }
    }

    /**
     * field_value is the value passed to setData, or the server's "data" string after a successful
     * upload.
     */
    public JSONObject getData() {
        JSONObject object = new JSONObject();
        object.put("id", id);
        object.put("field_id", field_id);
        object.put("field_value", field_value);
        return object;
    }

    private void addPic() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        String[] items = {"相册", "拍照"};
        alertDialog.setTitle("选择图片").setItems(items, (dialog, which) -> {
                    // Both branches use separate if checks on the chosen index; indexes other than
                    // 0 and 1 do nothing.
                    if (which == 0) {
                        // Request code 1, with cropping off and at most one photo, so the result
                        // list holds the single chosen image.
                        GalleryFinal.openGallerySingle(1, new FunctionConfig.Builder().setEnableCrop(false).setForceCrop(false).setMutiSelectMaxSize(1).build(), new GalleryFinal.OnHanlderResultCallback() {
                            @Override
                            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                                String path = resultList.get(0).getPhotoPath();
                                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                                options.size = 100;
                                // The compress callback reports success with a bitmap, which is
                                // Base64-encoded for upload; on failure only a toast is shown.
                                Tiny.getInstance().source(path).asBitmap().compress((isSuccess, outBitmap, t) -> {
                                    if (isSuccess) {
                                        String avatarBase64 = Base64BitmapUtil.bitmapToBase64(outBitmap);
                                        Map<String, String> paramsMap = new HashMap<>();
                                        // The server receives the image as a data URI string under
                                        // the "stream" form field.
                                        paramsMap.put("stream", "data:image/jpg;base64," + avatarBase64);
                                        // Sends the headers from CommonUtils.getHeader with the
                                        // request. Both callbacks close any progress dialog before
                                        // handling the result.
                                        OkHttpUtils.post().url(UrlConstants.UPLOAD_IMG).headers(CommonUtils.getHeader()).params(paramsMap).build().execute(new StringCallback() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                dismissProgressDialog();
                                                CommonUtils.toast("上传失败");
                                            }

                                            @Override
                                            public void onResponse(String response, int id) {
                                                dismissProgressDialog();
                                                JSONObject object = JSON.parseObject(response);
                                                // Only code 200 counts as success. Any other code
                                                // shows the server's "message" and keeps the old
                                                // field_value and image.
                                                if (object.getIntValue("code") == 200) {
                                                    // Replacing field_value here is what makes getData
                                                    // report the uploaded image.
                                                    field_value = object.getString("data");
                                                    llAddPic.setVisibility(View.GONE);
                                                    ivPic.setVisibility(View.VISIBLE);
                                                    ImageLoader.loadImageFromHttp(mContext, field_value, R.drawable.ic_loading, ivPic);
                                                } else {
                                                    CommonUtils.toast(object.getString("message"));
                                                }
                                            }
                                        });
                                    } else {
                                        CommonUtils.toast("选择图片失败");
                                    }
                                });
                            }

                            @Override
                            public void onHanlderFailure(int requestCode, String errorMsg) {
                                CommonUtils.toast("选择图片失败");
                            }
                        });
                    }
                    if (which == 1) {
                        // The camera opens only inside onGranted. If the permission is refused,
                        // nothing further happens here.
                        AndPermission.with(mContext)
                                .runtime()
                                .permission("android.permission.CAMERA")
                                .onGranted(permissions -> {
                                    // Request code 2, with cropping off. This runs the same
                                    // compress-and-upload sequence as the gallery branch.
                                    GalleryFinal.openCamera(2, new FunctionConfig.Builder().setEnableCrop(false).setForceCrop(false).build(), new GalleryFinal.OnHanlderResultCallback() {
                                        @Override
                                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                                            String path = resultList.get(0).getPhotoPath();
                                            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                                            options.size = 100;
                                            Tiny.getInstance().source(path).asBitmap().compress((isSuccess, outBitmap, t) -> {
                                                if (isSuccess) {
                                                    String avatarBase64 = Base64BitmapUtil.bitmapToBase64(outBitmap);
                                                    Map<String, String> paramsMap = new HashMap<>();
                                                    paramsMap.put("stream", "data:image/jpg;base64," + avatarBase64);
                                                    OkHttpUtils.post().url(UrlConstants.UPLOAD_IMG).headers(CommonUtils.getHeader()).params(paramsMap).build().execute(new StringCallback() {
                                                        @Override
                                                        public void onError(Call call, Exception e, int id) {
                                                            dismissProgressDialog();
                                                            CommonUtils.toast("上传失败");
                                                        }

                                                        @Override
                                                        public void onResponse(String response, int id) {
                                                            dismissProgressDialog();
                                                            JSONObject object = JSON.parseObject(response);
                                                            if (object.getIntValue("code") == 200) {
                                                                field_value = object.getString("data");
                                                                llAddPic.setVisibility(View.GONE);
                                                                ivPic.setVisibility(View.VISIBLE);
                                                                ImageLoader.loadImageFromHttp(mContext, field_value, R.drawable.ic_loading, ivPic);
                                                            } else {
                                                                CommonUtils.toast(object.getString("message"));
                                                            }
                                                        }
                                                    });
                                                } else {
                                                    CommonUtils.toast("失败");
                                                }
                                            });
                                        }

                                        @Override
                                        public void onHanlderFailure(int requestCode, String errorMsg) {
                                            // Unlike the gallery branch, a camera failure shows
                                            // the library's own error text.
                                            CommonUtils.toast(errorMsg);
                                        }
                                    });
                                }).start();
                    }
                }
        ).show();
    }
}
