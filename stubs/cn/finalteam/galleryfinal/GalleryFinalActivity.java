// Stand-in for GalleryFinal (cn.finalteam:galleryfinal), which no registry serves: an invisible screen that
// starts the system camera (into a MediaStore entry) or picker, copies the chosen images into the cache
// folder and hands their paths to GalleryFinal's callback.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class GalleryFinalActivity extends Activity {
    static final String EXTRA_CAMERA = "camera";
    static final String EXTRA_MAX = "max";
    private Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
            return;
        }
        Intent intent;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX, 1) > 1);
        }
        try {
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            finishWith(null, "没有可用的相机或相册");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            if (photoUri != null) {
                uris.add(photoUri);
            } else if (data != null && data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
        }
        int max = getIntent().getIntExtra(EXTRA_MAX, 1);
        List<PhotoInfo> photos = new ArrayList<>();
        String error = uris.isEmpty() ? "取消选择" : null;
        try {
            // Images past max are dropped after the pick, because the system picker sets no limit;
            // GalleryFinal's own picker stops the selection at the limit instead.
            for (int i = 0; i < uris.size() && i < max; i++) photos.add(new PhotoInfo(copyToCache(uris.get(i), i)));
        } catch (IOException e) {
            error = "读取图片失败";
        }
        // The camera's MediaStore entry is deleted once copied, so a taken photo lives on only as
        // the cache copy, while GalleryFinal keeps it in its photo folder.
        if (photoUri != null) getContentResolver().delete(photoUri, null, null);
        finishWith(error == null ? photos : null, error);
    }

    private String copyToCache(Uri uri, int index) throws IOException {
        File file = new File(getCacheDir(), "galleryfinal_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("no stream: " + uri);
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) out.write(buf, 0, len);
        }
        return file.getAbsolutePath();
    }

    private void finishWith(List<PhotoInfo> photos, String error) {
        GalleryFinal.OnHanlderResultCallback callback = GalleryFinal.callback;
        GalleryFinal.callback = null;
        if (callback != null) {
            if (photos != null) callback.onHanlderSuccess(GalleryFinal.requestCode, photos);
            else callback.onHanlderFailure(GalleryFinal.requestCode, error);
        }
        finish();
    }
}
