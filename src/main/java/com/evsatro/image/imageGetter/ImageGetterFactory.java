/*
 * Hands out one cached IImageGetter per source type, creating it on the first request and
 * rebinding it to the caller's context on every call. The cache is a static map, so instances live
 * as long as the class stays loaded.
 */
package com.evsatro.image.imageGetter;

import android.content.Context;

import java.util.HashMap;

public class ImageGetterFactory {
    /**
     * Keyed by enum constant, so it holds at most one getter per type.
     */
    private static HashMap<ImageGetterType, IImageGetter> map = new HashMap<>();

    public enum ImageGetterType {CAMERA, ALBUM}

    public static IImageGetter getImageGetter(ImageGetterType type, Context context){
        if (!map.containsKey(type)) {
            IImageGetter imageGetter = null;
            switch (type) {
                case CAMERA:
                    imageGetter = new CameraIImageGetter(context);
                    break;
                case ALBUM:
                    imageGetter = new AlbumIImageGetter(context);
                    break;
                default:
                    // Reached only if a constant is added to ImageGetterType without a matching
                    // case.
                    throw new IllegalStateException("Unexpected value: " + type);
            }
            map.put(type, imageGetter);
        }
        // Rebinding happens on every call: a second ALBUM request from another screen returns the
        // same object, now pointing at that screen's context.
        return map.get(type).setContext(context);
    }
}
