// Stand-in for GalleryFinal (cn.finalteam:galleryfinal), which no registry serves: takes a photo or picks
// images with Android's own camera and picker intents (through GalleryFinalActivity) and hands the results
// back as PhotoInfo paths.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

/**
 * Unlike GalleryFinal, which applies a FunctionConfig's crop and rotate settings in its own
 * editor, only openGalleryMuti reads the config here, and only for its selection limit; openCamera
 * and openGallerySingle ignore it.
 */
public class GalleryFinal {
    private static CoreConfig coreConfig;
    static OnHanlderResultCallback callback;
    static int requestCode;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, true, 1, callback);
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, false, 1, callback);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, false, config.mutiSelectMaxSize, callback);
    }

    private static void open(int requestCode, boolean camera, int max, OnHanlderResultCallback callback) {
        if (coreConfig == null) {
            callback.onHanlderFailure(requestCode, "GalleryFinal未初始化");
            return;
        }
        GalleryFinal.requestCode = requestCode;
        GalleryFinal.callback = callback;
        Context context = coreConfig.context;
        context.startActivity(new Intent(context, GalleryFinalActivity.class)
                .putExtra(GalleryFinalActivity.EXTRA_CAMERA, camera)
                .putExtra(GalleryFinalActivity.EXTRA_MAX, max)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
