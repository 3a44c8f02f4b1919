/*
 * Lets the user pick photos from the device gallery once the storage permission group is granted,
 * compresses them, and passes the compressed file paths to an IGetImage callback. The one-argument
 * getImage delegates with a limit of 1. The two-argument form asks for permission and opens the
 * multi-select gallery only on grant. The picked paths go through one batch compression whose
 * single result either fails the whole batch or succeeds with every output path. setContext swaps
 * the context so a cached instance can serve a new screen.
 */
package com.evsatro.image.imageGetter;

import android.content.Context;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.zxy.tiny.Tiny;

import java.util.Arrays;
import java.util.List;

public class AlbumIImageGetter implements IImageGetter {

    /**
     * Context used for the permission request; setContext overwrites it, so the context set last
     * is the one used.
     */
    private Context context;

    public AlbumIImageGetter(Context context) {
        this.context = context;
    }

    @Override
    public void getImage(IGetImage iGetImage) {
        // Single-image pick: the gallery's selection limit becomes 1.
        getImage(1, iGetImage);
    }

    @Override
    public void getImage(int maxSize, final IGetImage iGetImage) {
        // The gallery opens only inside onGranted, so selection always runs after the storage
        // group permission is held.
        AndPermission.with(context)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(permissions -> selectFromAlbum(iGetImage, maxSize))
                .start();

    }

    @Override
    public IImageGetter setContext(Context _context) {
        context = _context;
        return this;
    }

    /**
     * 打开相册多选，最多选择 maxSize 张，压缩后回调图片路径
     */
    private void selectFromAlbum(final IGetImage iGetImage, int maxSize) {
        // Cropping is off, so the returned paths are the picked files themselves; request code 1
        // is echoed back to the callbacks.
        GalleryFinal.openGalleryMuti(1,
                new FunctionConfig.Builder()
                        .setEnableCrop(false)
                        .setForceCrop(false)
                        .setMutiSelectMaxSize(maxSize)
                        .build(), new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                        // Copies each PhotoInfo path in list order into an array, the form Tiny's
                        // batch source takes.
                        String[] images = new String[resultList.size()];
                        for (int i = 0; i < resultList.size(); i++) {
                            images[i] = resultList.get(i).getPhotoPath();
                        }
                        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                        // Target size handed to Tiny for each compressed output file.
                        options.size = 100;
                        // Tiny reports once for the whole batch, so three picked photos give
                        // either one failure message or one list of three compressed paths.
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

}
