/*
 * Wraps Glide loading into an ImageView. URL loads show the placeholder both while loading and on
 * failure, and come in Context and Fragment overloads. Resource loads use the placeholder only
 * while loading.
 */
package com.evsatro.image;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * 图片加载（Glide）
 */
public class ImageLoader {

    public static void loadImageFromHttp(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadImageFromHttp(Fragment fragment, String url, int placeholder, ImageView imageView) {
        // This overload ties the request to the fragment's lifecycle rather than to a context.
        Glide.with(fragment).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadImageFromRes(Context context, int res, int placeholder, ImageView imageView) {
        Glide.with(context).load(res).placeholder(placeholder).into(imageView);
    }
}
