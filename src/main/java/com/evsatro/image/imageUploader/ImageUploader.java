/*
 * Gets images through the cached camera or album getter and uploads each one to the image endpoint
 * as a base64 data-URI form field, reporting to an IImageUploader. The camera path uploads only
 * the first returned image. The album path sends one request per image and calls onFinish once the
 * count of completed requests reaches the image count. onStart fires only after images arrive, so
 * a getter failure gives onFail then onFinish with no onStart. A JSON reply with code 200 gives
 * onSuccess with its data field; any other code gives onFail with its message field.
 */
package com.evsatro.image.imageUploader;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.Base64BitmapUtil;
import com.evsatro.image.imageGetter.IGetImage;
import com.evsatro.image.imageGetter.IImageGetter;
import com.evsatro.image.imageGetter.ImageGetterFactory;
import com.evsatro.util.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ImageUploader {
    public void uploadImageFromCamera(Context context , IImageUploader imageUploader) {
        // The factory returns the shared camera getter, rebound to this context.
        IImageGetter imageGetter = ImageGetterFactory.getImageGetter(ImageGetterFactory.ImageGetterType.CAMERA, context);
        imageGetter.getImage(new IGetImage() {
            @Override
            public void onSuccess(List<String> images) {
                imageUploader.onStart();
                // Reads only index 0, so the getter must deliver a non-empty list.
                String image = Base64BitmapUtil.imageToBase64(images.get(0));
                Map<String, String> params = new HashMap<>();
                // Sent as form field stream, with a data-URI prefix in front of the base64 text.
                params.put("stream", "data:image/jpg;base64," + image);
                // Asynchronous post with the common headers; results arrive in the StringCallback
                // below.
                OkHttpUtils.post().url(UrlConstants.UPLOAD_IMG).headers(CommonUtils.getHeader()).params(params).build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Request failures become a fixed message; the exception itself is
                                // not forwarded.
                                imageUploader.onFail("上传失败");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // getIntValue yields 0 for a missing code, so a reply without code
                                // goes to the onFail branch.
                                JSONObject jsonObject = JSON.parseObject(response);
                                if (jsonObject.getIntValue("code") == 200) {
                                    imageUploader.onSuccess(jsonObject.getString("data"));
                                } else {
                                    imageUploader.onFail(jsonObject.getString("message"));
                                }
                            }

                            @Override
                            public void onAfter(int id) {
                                // onAfter follows both onResponse and onError, so onFinish closes
                                // every attempt.
                                super.onAfter(id);
                                imageUploader.onFinish();
                            }
                        });
            }

            @Override
            public void onFail(String message) {
                // Getter failure ends the flow as onFail then onFinish, with no onStart before
                // them.
                imageUploader.onFail(message);
                imageUploader.onFinish();
            }
        });
    }

    public void uploadImageFromAlbum(Context context,int maxSize ,IImageUploader imageUploader) {
        IImageGetter imageGetter = ImageGetterFactory.getImageGetter(ImageGetterFactory.ImageGetterType.ALBUM, context);
        imageGetter.getImage(maxSize,new IGetImage() {
            @Override
            public void onSuccess(List<String> images) {
                imageUploader.onStart();
                int num = images.size();
                // One-element arrays let the anonymous callbacks update a shared count that a
                // captured local variable could not.
                final int[] size = {num};
                int[] completeNum = {0};
                for (String imageUrl : images) {
                    // Each image is encoded on the calling thread before its request is sent.
                    final String imageBase64 = Base64BitmapUtil.imageToBase64(imageUrl);
                    Map<String, String> params = new HashMap<>();
                    params.put("stream", "data:image/jpg;base64," + imageBase64);
                    OkHttpUtils.post().url(UrlConstants.UPLOAD_IMG).headers(CommonUtils.getHeader()).params(params).build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    imageUploader.onFail("上传失败");
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    JSONObject jsonObject = JSON.parseObject(response);
                                    if (jsonObject.getIntValue("code") == 200) {
                                        // Fires once per successful image, so three uploaded
                                        // images give up to three onSuccess calls.
                                        imageUploader.onSuccess(jsonObject.getString("data"));
                                    } else {
                                        imageUploader.onFail(jsonObject.getString("message"));

                                    }
                                }

                                @Override
                                public void onAfter(int id) {
                                    super.onAfter(id);
                                    completeNum[0]++;
                                    // With 3 images, the counter reads 1, 2, then 3 in whichever
                                    // order replies arrive, and only the third onAfter calls
                                    // onFinish.
                                    if ((completeNum[0]) == size[0]) {
                                        imageUploader.onFinish();
                                    }
                                }
                            });
                }
            }

            @Override
            public void onFail(String message) {
                imageUploader.onFail(message);
                imageUploader.onFinish();
            }
        });
    }

    public void destroy() {
        // Asks OkHttpUtils to cancel calls tagged with the ImageUploader class.
        OkHttpUtils.getInstance().cancelTag(ImageUploader.class);
    }
}
