/*
 * Takes a photo with the camera once the runtime camera permission is granted, compresses it, and
 * returns the compressed path through IGetImage. If the permission is denied, it shows a dialog
 * whose button opens the app's permission settings. Both getImage overloads end in the same
 * permission request. The compression step matches the album getter: paths go into an array, are
 * batch-compressed, and come back as one success list or one failure message. setContext replaces
 * the context used for the permission request, the settings launch and the dialog.
 */
package com.evsatro.image.imageGetter;

import android.app.AlertDialog;
import android.content.Context;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.yanzhenjie.permission.AndPermission;
import com.zxy.tiny.Tiny;

import java.util.Arrays;
import java.util.List;

public class CameraIImageGetter implements IImageGetter {

    /**
     * Context for the permission request, the dialog and the settings launch; setContext
     * overwrites it.
     */
    private Context context;

    public CameraIImageGetter(Context context) {
        this.context = context;
    }

    @Override
    public void getImage(IGetImage iGetImage) {
        AndPermission.with(context)
                .runtime()
                .permission("android.permission.CAMERA")
                .onGranted(permissions -> takePhoto(iGetImage))
                .onDenied(permissions -> showNoPermissionDialog())
                .start();
    }

    @Override
    public void getImage(int maxSize, IGetImage imageUploader) {
        // maxSize is dropped, so the camera flow is the same for any value.
        getImage(imageUploader);
    }

    @Override
    public IImageGetter setContext(Context _context) {
        context = _context;
        return this;
    }

    /**
     * 拍照
     */
    private void takePhoto(IGetImage iGetImage) {
        // Cropping is off; request code 1 is echoed back to the callbacks.
        GalleryFinal.openCamera(1, new FunctionConfig.Builder()
                .setEnableCrop(false)
                .setForceCrop(false)
                .build(), new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                // Collects the returned paths in order into the array form Tiny's batch source
                // takes.
                String[] images = new String[resultList.size()];
                for (int i = 0; i < resultList.size(); i++) {
                    images[i] = resultList.get(i).getPhotoPath();
                }
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                options.size = 100;
                // One batch result: failure sends a single message, success wraps all compressed
                // paths in a list.
                Tiny.getInstance().source(images).batchAsFile().withOptions(options).batchCompress((isSuccess, outfile, t) -> {
                    if (!isSuccess) {
                        iGetImage.onFail("上传失败，请稍后重试…");
                    } else {
                        iGetImage.onSuccess(Arrays.asList(outfile));
                    }
                });
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
            }
        });
    }

    private void showNoPermissionDialog() {
        // AlertDialog needs a context that can show windows, so the context set last must be an
        // Activity for this to display.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("请在设置中打开相机权限")
                .setPositiveButton("确定", (dialog, which) -> {
                    // Launches the system settings page for this app through AndPermission,
                    // passing request code 100.
                    AndPermission.with(context)
                            .runtime()
                            .setting()
                            .start(100);
                    dialog.dismiss();
                }).show();
    }
}
