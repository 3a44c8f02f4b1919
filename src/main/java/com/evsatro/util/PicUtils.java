/*
 * Shows a list of image URLs in a full-screen, portrait-locked MNImageBrowser, starting at the
 * given index. Images load through a GlideImageEngine, and a tap on any image closes the browser.
 */
package com.evsatro.util;

import android.content.Context;
import android.view.View;

import com.evsatro.image.GlideImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

public class PicUtils {

    /**
     * 大图浏览，点击关闭
     */
    public static void openImageBrowser(Context context, ArrayList<String> urls, View view, int position) {
        MNImageBrowser.with(context)
                .setCurrentPosition(position)
                .setImageEngine(new GlideImageEngine())
                .setImageList(urls)
                .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                .setOnClickListener((activity, imageView, index, url) -> {
                    // The tap listener ignores its activity, view, index and url arguments and
                    // just finishes the browser.
                    MNImageBrowser.finishImageBrowser();
                }).show(view);
    }
}
