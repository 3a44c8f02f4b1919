/*
 * Receives the outcome of an image getter: either the list of compressed image file paths or a
 * failure message.
 */
package com.evsatro.image.imageGetter;

import java.util.List;

public interface IGetImage {
    //压缩后的图片文件路径
    void onSuccess(List<String> images);

    void onFail(String message);
}
