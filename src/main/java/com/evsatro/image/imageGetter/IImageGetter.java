package com.evsatro.image.imageGetter;

import android.content.Context;

/**
 * Contract for image sources: deliver one image, or up to maxSize images, to an IGetImage, with a
 * chainable setContext for rebinding reused instances.
 */
public interface IImageGetter {
    void getImage(IGetImage imageUploader);

    void getImage(int maxSize, IGetImage imageUploader);

    IImageGetter setContext(Context context);
}
