/*
 * Adapts Glide to the image browser library's ImageEngine, so the full-screen browser loads each
 * URL with Glide bound to the given context.
 */
package com.evsatro.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.maning.imagebrowserlibrary.ImageEngine;

/**
 * 大图浏览的图片加载
 */
public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
