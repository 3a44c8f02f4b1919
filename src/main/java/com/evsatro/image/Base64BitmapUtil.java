/*
 * Converts between images and Base64 text. A Bitmap is re-encoded as JPEG at quality 100, a file's
 * raw bytes are encoded unchanged, and decoding turns Base64 back into a Bitmap.
 */
package com.evsatro.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片与Base64互转
 */
public class Base64BitmapUtil {

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The output is always JPEG, so any transparency in the source bitmap is lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static Bitmap base64ToBitmap(String base64Data) {
        // DEFAULT decoding accepts input with or without line breaks. BitmapFactory returns null
        // when the bytes do not form an image.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 图片文件转Base64，读取失败返回null
     */
    public static String imageToBase64(String path) {
        // try-with-resources closes the file even on a read error. A missing file or failed read
        // returns null, not an empty string.
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
