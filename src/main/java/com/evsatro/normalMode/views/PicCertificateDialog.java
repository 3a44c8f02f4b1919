/*
 * Lets the user attach up to three photo proofs to an order and submit them, closing the dialog on
 * success. Tapping the add cell asks for camera permission, opens the camera through GalleryFinal,
 * compresses the shot with Tiny, posts each file as base64 to the image endpoint and appends each
 * returned URL to picUrls, which the grid adapter renders. The submit button joins those URLs with
 * commas and posts them with order_id, or closes without a request when the list is empty and rule
 * is not 1. The listener hears goToOtherPage before the camera opens and on cancel, and
 * onUploadOver when the dialog finishes.
 */
package com.evsatro.normalMode.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.evsatro.base.BaseDialogFragment;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.Base64BitmapUtil;
import com.evsatro.image.ImageLoader;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.PermissionDetailGuide;
import com.evsatro.views.MyGridView;
import com.qpg.distributor.R;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zxy.tiny.Tiny;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class PicCertificateDialog extends BaseDialogFragment {
    private MyGridView gvPic;
    private PicAdapter adapter;
    private Button btnOverOrder;

    /**
     * The bundle is expected to carry "order_id", "buttonName" and the int "rule", all read in
     * initVariables.
     */
    public static PicCertificateDialog newInstance(Bundle bundle){
        PicCertificateDialog dialog=new PicCertificateDialog();
        dialog.setArguments(bundle);
        return dialog;
    }
    /**
     * URLs returned by the image upload endpoint, in the order the responses arrived; both the
     * grid and the submitted comma list are built from it.
     */
    private List<String> picUrls=new ArrayList<>();
    private boolean isClick=false;
    private String order_id;
    /**
     * A value of 1 makes at least one picture mandatory; any other value, including 0 when the key
     * is absent, lets an empty submit close the dialog.
     */
    private int rule;

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.dialog_pic_certificate,container,false);
        Window window=getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        View decorView=window.getDecorView();
        // With the width set to MATCH_PARENT below, this padding leaves the dialog 40dp narrower
        // than the screen, 20dp on each side.
        decorView.setPadding(CommonUtils.dp2px(20),0,CommonUtils.dp2px(20),0);
        WindowManager.LayoutParams attributes=window.getAttributes();
        attributes.width= WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height= WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        btnOverOrder=view.findViewById(R.id.btn_over_order);
        btnOverOrder.setOnClickListener(v-> uploadPic());
        gvPic=view.findViewById(R.id.gv_pic);
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected void initVariables() {
        // Runs after initViews has set btnOverOrder and gvPic, which are used below; getArguments
        // must be non-null, so the dialog has to come from newInstance.
        order_id=getArguments().getString("order_id");
        String buttonName=getArguments().getString("buttonName");
        rule=getArguments().getInt("rule");
        btnOverOrder.setText(buttonName);
        adapter=new PicAdapter();
        gvPic.setAdapter(adapter);
    }

    /**
     * Builds the comma list by prefixing every URL with a comma and then dropping the first
     * character, e.g. ["a","b"] becomes ",a,b" and then "a,b".
     */
    private void uploadPic(){
        String picture_urls="";
        if(picUrls.size()>0){
            StringBuilder stringBuilder=new StringBuilder();
            for(String url:picUrls){
                stringBuilder.append(",").append(url);
            }
            // Safe only inside the size check, which guarantees the leading comma exists.
            stringBuilder.deleteCharAt(0);
            picture_urls=stringBuilder.toString();
        }
        // An empty list with rule 1 only shows a toast and keeps the dialog open; any other rule
        // reports completion and closes without touching the network.
        if(TextUtils.isEmpty(picture_urls)&&rule==1){
            CommonUtils.toast("请上传图片凭证");
            return;
        }else if(TextUtils.isEmpty(picture_urls)&&rule==2){
            if(listener!=null){
                listener.onUploadOver();
            }
            dismiss();
            return;
        }else if(TextUtils.isEmpty(picture_urls)){
            if(rule==1){
                CommonUtils.toast("请上传图片凭证");
            }else {
                if(listener!=null){
                    listener.onUploadOver();
                }
                dismiss();
            }
            return;
        }
        // Both callbacks below hide this progress dialog, so it cannot stay on screen after the
        // request ends.
        showProgressDialog();
        OkHttpUtils.post().url(UrlConstants.UPLOAD_PICTURE_PROOF)
                .headers(CommonUtils.getHeader())
                .tag(PicCertificateDialog.class)
                .addParams("order_id",order_id)
                .addParams("picture_urls",picture_urls)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(com.alibaba.fastjson.JSONObject response, int id) {
                        dismissProgressDialog();
                        if(response==null){
                            CommonUtils.toast("网络异常");
                        }else if(response.getIntValue("code")!=200){
                            CommonUtils.toast(response.getString("message"));
                        }else {
                            if(listener!=null){
                                listener.onUploadOver();
                            }
                            dismiss();
                        }
                    }
                });
    }

    /**
     * Cells 0 to size-1 show pictures and, while fewer than three are stored, one trailing cell
     * acts as the add button; e.g. 2 URLs give 3 cells with cell 2 as the add button, and 3 URLs
     * give 3 picture cells.
     */
    private class PicAdapter extends BaseAdapter{

        // one extra cell for the add button until three pictures are uploaded
        @Override
        public int getCount() {
            return picUrls.size()==3?picUrls.size():picUrls.size()+1;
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
            // Recycled cells reuse their ViewHolder, so each branch below resets both the delete
            // button's visibility and the click listeners.
            if(convertView==null){
                holder=new ViewHolder();
                convertView=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic_certificate,null);
                holder.ivPic=convertView.findViewById(R.id.iv_pic);
                holder.btnDelete=convertView.findViewById(R.id.btn_delete);
                convertView.setTag(holder);
            }else{
                holder=(ViewHolder) convertView.getTag();
            }
            // A picture cell is any cell when the list is full, or any cell other than the last
            // index; with 2 URLs, position 2 is the add cell.
            if(picUrls.size()==3||position!=picUrls.size()){
                ImageLoader.loadImageFromHttp(mActivity, picUrls.get(position), R.drawable.ic_loading,holder.ivPic);
                holder.btnDelete.setVisibility(View.VISIBLE);
                holder.btnDelete.setOnClickListener(v -> {
                    // The position is captured at bind time; notifyDataSetChanged rebinds every
                    // cell so the captured indexes stay in step, and removing from a full list
                    // brings the add cell back.
                    picUrls.remove(position);
                    notifyDataSetChanged();
                });
                holder.ivPic.setOnClickListener(v -> {

                });
            }else{
                Glide.with(mActivity)
                        .load(R.drawable.upload_pic)
                        .placeholder(R.drawable.ic_loading)
                        .into(holder.ivPic);
                holder.btnDelete.setVisibility(View.GONE);
                holder.ivPic.setOnClickListener(v -> {
                    // Permission is checked on every tap; denial opens a guide explaining the
                    // camera permission instead of taking a photo.
                    AndPermission.with(mActivity)
                            .runtime()
                            .permission("android.permission.CAMERA")
                            .onGranted( permissions -> {
                                takePhoto();
                            })
                            .onDenied( permissions -> {
                                PermissionDetailGuide.showGuide("拍照",requireActivity());
                            }).start();
                });
            }
            return convertView;
        }

        class ViewHolder{
            ImageView ivPic;
            ImageButton btnDelete;
        }
    }

    private void takePhoto(){
        if(isClick){
            return;
        }
        final FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCrop(false)
                .setForceCrop(false)
                .build();
        // Notified before the camera activity takes over the screen.
        if(listener!=null){
            listener.goToOtherPage();
        }
        GalleryFinal.openCamera(2, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                isClick=false;
                showProgressDialog();
                // Collects every returned photo path so Tiny can compress them in one batch.
                String[] pressPathArray=new String[resultList.size()];
                for(int i=0;i<resultList.size();i++){
                    pressPathArray[i]=resultList.get(i).getPhotoPath();
                }
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                options.size=100;
                Tiny.getInstance().source(pressPathArray)
                        .batchAsFile()
                        .withOptions(options)
                        .batchCompress((isSuccess, outfile, t) -> {
                            if(!isSuccess){
                                CommonUtils.toast("上传失败，请稍后重试…");
                                dismissProgressDialog();
                            }else {
                                // One-element arrays let the anonymous callbacks update the
                                // counter; every callback, success or error, counts one
                                // completion, and the progress dialog closes once completions
                                // equal the number of compressed files.
                                int[] total={outfile.length};
                                int[] completeNum={0};
                                for(String path:outfile){
                                    String base64= Base64BitmapUtil.imageToBase64(path);
                                    Map<String,String> params=new HashMap<>();
                                    // The server receives the image as a data URI with a jpg
                                    // header in front of the base64 text.
                                    params.put("stream","data:image/jpg;base64,"+base64);
                                    OkHttpUtils.post().url(UrlConstants.UPLOAD_IMG)
                                            .headers(CommonUtils.getHeader())
                                            .params(params)
                                            .build()
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onError(Call call, Exception e, int id) {
                                                    completeNum[0]++;
                                                    if(completeNum[0]==total[0]){
                                                        dismissProgressDialog();
                                                    }
                                                    CommonUtils.toast("上传失败");
                                                }

                                                @Override
                                                public void onResponse(String response, int id) {
                                                    completeNum[0]++;
                                                    JSONObject res= JSON.parseObject(response);
                                                    // On code 200 the "data" field holds the stored
                                                    // image URL; the grid is refreshed once the last
                                                    // response arrives.
                                                    if(res.getIntValue("code")==200){
                                                        picUrls.add(res.getString("data"));
                                                    }else {
                                                        CommonUtils.toast("上传失败");
                                                    }
                                                    if(completeNum[0]==total[0]){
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
                CommonUtils.toast("上传失败，请稍后重试…");
                isClick=false;
            }
        });
    }

    /**
     * Optional; every call site checks for null before notifying it.
     */
    public void setIPicCertificate(IPicCertificate listener){
        this.listener=listener;
    }

    private IPicCertificate listener;

    /**
     * goToOtherPage fires before the camera opens and when the dialog is cancelled; onUploadOver
     * fires after a successful submit or an allowed empty close.
     */
    public interface IPicCertificate{
        void goToOtherPage();
        void onUploadOver();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if(listener!=null){
            listener.goToOtherPage();
        }
    }
}
