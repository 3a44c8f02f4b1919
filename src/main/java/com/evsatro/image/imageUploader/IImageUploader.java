package com.evsatro.image.imageUploader;

/**
 * Upload listener: onStart and onFinish bracket an upload, with onSuccess carrying the
 * server-returned address or onFail a message between them.
 */
public interface IImageUploader {
    //图片地址
    void onSuccess(String url);
    //请求失败
    void onFail(String message);
    //请求开始
    void onStart();
    //请求结束
    void onFinish();
}
