/*
 * Lets a user take a photo or pick one from the gallery, crops it to a 500 by 500 square, uploads
 * it as base64 and broadcasts the server's reply on EventBus. getPic shows a two-item dialog,
 * while getPicFromAlbum goes straight to the gallery. Each choice starts a system activity through
 * the host Activity, which must forward its onActivityResult here. Results then chain: a camera or
 * gallery result launches the crop, and the crop result reads the cropped file and uploads it. The
 * camera file in tempFile and the crop output in imageUri are the state shared between these
 * steps, so one instance must serve the whole sequence.
 */
package com.evsatro.pic;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.Base64BitmapUtil;
import com.evsatro.model.MessageEvent;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ChoosePic implements Handler.Callback{

    /*拍照*/
    private static final int PHOTO_REQUEST_TAKEPHOTO = 1;
    /*从相册中选择*/
    private static final int PHOTO_REQUEST_GALLERY = 2;
    /*裁剪*/
    private static final int PHOTO_REQUEST_CUT = 3;

    //=============================================================================================
    // 接收到消息后处理
    //=============================================================================================


    public boolean handleMessage(Message msg) {
        if(msg.obj!=null) {
            BitmapDrawable drawable = new BitmapDrawable((Bitmap) msg.obj);
            ToastUtils.INSTANCE.toast("获得图片并且头像上传成功");
        }else {
            ToastUtils.INSTANCE.toast("获得图片，但是头像上传失败，请注意配置图片上传地址");
        }
        return false;
    }



//======================================================================================

    private static final String IMAGE_FILE_LOCATION = "file://"+ Environment.getExternalStorageDirectory()+"/temp.jpg";//temp file
    private Uri imageUri;//The Uri to store the big bitmap
    private Activity mcontext;
    private final Handler upLoadhand = new Handler(this);
    String[] arrayString;
    String title;
    String uploadUrl;
    String filename;
    private String muri ="content://media/external/images/media/36529";
    private String mstype;
    private File sdcardTempFile;
    /**
     * Selects which EventBus tag setPicToView posts after a successful upload; values other than
     * 0, 1 and 2 still upload but post no event.
     */
    private int flag = 0;//0:头像设置；1：录入图片；2：上传二维码

    public ChoosePic(Activity context,String uploadurl,String stype,int flag){
        arrayString =new String[]{"拍照", "相册"};
        title="上传照片";
        uploadUrl=UrlConstants.UPLOAD_IMG;
        filename="照片";
        mcontext=context;
        imageUri = null;
        // A null uploadurl keeps the default UrlConstants.UPLOAD_IMG, and a null stype leaves
        // mstype null.
        if(uploadurl!=null) uploadUrl=uploadurl;
        if(stype!=null) mstype=stype;
        this.flag = flag;
    }


    /*判断sdcard是否可用*/
    private  boolean  checkSD() {
        boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        return  isSDPresent;
    }

    public void getPic(){
        // Both choices need external storage mounted, since the camera file and the crop output
        // live there; without it only a toast is shown.
        if(checkSD()) {
            AndroidClass.getListDialogBuilder(mcontext, arrayString, title, onDialogClick).show();
        }else{
            ToastUtils.INSTANCE.toast("没有sd卡，请检查后再试");
        }
    }

    /**
     * Skips the dialog and the storage check and opens the gallery picker directly; the null
     * argument tells startImageCaptrue there is no dialog to dismiss.
     */
    public void getPicFromAlbum(){
        startImageCaptrue(null);
    }

    private DialogInterface.OnClickListener onDialogClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // which is the item index in arrayString: 0 is the camera, 1 the album.
            switch (which){
                case 0:
                    // The camera is launched only from the granted callback; with no denial
                    // handler, refusing the permission starts nothing.
                    AndPermission.with(mcontext)
                            .runtime()
                            .permission(Manifest.permission.CAMERA)
                            .onGranted(permissions -> {
                                startCamearPicCut(dialog);
                            })
                            .start();
                    break;
                case 1:
                    startImageCaptrue(dialog);
                    break;

            }
        }
    };
    private  void  startCamearPicCut(DialogInterface dialog) {
        if(dialog!=null)dialog.dismiss();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("camerasensortype", 2);
        intent.putExtra("autofocus", true);
        intent.putExtra("fullScreen", false);
        intent.putExtra("showActionIcons", false);
        // The camera writes the full-size photo to tempFile, which onActivityResult later hands to
        // the crop.
        Uri uri = Uri.fromFile(tempFile);//照相机拍照路径设置

        // "output" is the value of MediaStore.EXTRA_OUTPUT.
        intent.putExtra("output", uri);
        mcontext.startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
    }
    /**
     * Named once, when this object is created, so every photo taken with the same instance goes to
     * the same file in the external storage root.
     */
    File tempFile = new File(Environment.getExternalStorageDirectory(),  getPhotoFileName());
    /*
     * 从相册获取
     * */
    private  void  startImageCaptrue(DialogInterface dialog) {
        if(dialog!=null)dialog.dismiss();
        // Picks one image from external media; the chosen content Uri comes back as the result
        // Intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        mcontext.startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }

    @SuppressLint("SimpleDateFormat")
    private String getPhotoFileName(){
        Date date = new Date(System.currentTimeMillis());
        // The quoted 'IMG' is literal text, so names have the form IMG_yyyyMMdd_HHmmss.jpg with
        // the time of the call.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        String strPhotoName = dateFormat.format(date) + ".jpg";
        return strPhotoName;
    }


    //=============================================================================================
    // 调用系统裁剪
    //=============================================================================================
    private  void  startPhotoZoom(Uri uri) {
        // The crop output is fixed to temp.jpg in external storage. setPicToView reads back from
        // this same imageUri, so the crop must be started through here before its result arrives.
        imageUri = Uri.parse(IMAGE_FILE_LOCATION);
        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // Aspect 1:1 with a 500 by 500 output gives a square image.
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        intent.putExtra("scale", true);
        // With return-data false the bitmap is not sent back in the Intent but written to the
        // EXTRA_OUTPUT file, which is why the crop result reads imageUri instead of data.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        mcontext.startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    /**
     * 描述：Uri转换为Bitmap.
     */
    @SuppressWarnings("deprecation")
    private static Bitmap getBitmapFromUri(Uri uri, Context context) {
        // Any failure to open or decode, including a null Uri, yields null, so the caller skips
        // the upload.
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * 描述：选取Uri,并且设置成bitmap.
     */
    private void setPicToView() {
        // Reads the cropped file; a null bitmap ends the method with no upload and no message.
        Bitmap photo = getBitmapFromUri(imageUri, mcontext);
        if (photo != null) {
            String base64 = Base64BitmapUtil.bitmapToBase64(photo);
            Map<String, String> map = new HashMap<>();
            // Sent as a data-URI string in the form field stream, prefix first, then the base64
            // text.
            map.put("stream", "data:image/jpg;base64," + base64);
            OkHttpUtils
                    .post()
                    .url(uploadUrl)
                    .headers(CommonUtils.getHeader())
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Only a JSON body whose code field is 200 counts as success; the
                            // posted event carries the server's data string and the local bitmap.
                            JSONObject jsonObject = JSON.parseObject(response);
                            int errorCode = jsonObject.getIntValue("code");
                            if(errorCode==200){
                                switch (flag){
                                    case 0:
                                        EventBus.getDefault().post(new MessageEvent("PersonalInfoActivity.setAvatar", jsonObject.getString("data"), photo));
                                        break;
                                    case 1:
                                        EventBus.getDefault().post(new MessageEvent("SelfEntryActivity.setBitmap", jsonObject.getString("data"), photo));
                                        break;
                                    case 2:
                                        EventBus.getDefault().post(new MessageEvent("WithdrawSettingActivity.updateQRCode", jsonObject.getString("data"), photo));
                                        break;
                                }
                            }
                        }
                    });
        }

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode alone picks the step; each step is deferred 10 ms on a Handler bound to the
        // calling thread's looper.
        switch (requestCode) {
            /*启动相机选择照片*/
            case PHOTO_REQUEST_TAKEPHOTO: {
                // The camera saved its photo to tempFile, so the crop is started on that file's
                // Uri.
                new Handler().postDelayed(() -> {
                    /*设置文件保存路径*/
                    Uri imageUri = Uri.fromFile(tempFile);
                    startPhotoZoom(imageUri);
                }, 10);
                break;
            }
            /*选择相册中的照片*/
            case PHOTO_REQUEST_GALLERY: {
                new Handler().postDelayed(() -> {
                    // A pick that returns null data stops the chain here.
                    if (data != null) startPhotoZoom(data.getData());
                }, 10);
                break;
            }
            /*裁剪照片*/
            case PHOTO_REQUEST_CUT: {
                new Handler().postDelayed(() -> {
                    // The cropped image is read from imageUri, not from data; data only serves as
                    // the sign that the crop returned.
                    if (data != null) setPicToView();
                }, 10);
                break;
            }
        }
    }

}
