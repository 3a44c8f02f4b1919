// Stand-in for MNImageBrowser (com.github.maning0303:MNImageBrowser), which no registry serves: a full-screen
// dialog paging through the given images, loaded by the given ImageEngine, from the given position.
package com.maning.imagebrowserlibrary;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

public class MNImageBrowser {
    private static Dialog current;
    private final Context context;
    private int position;
    private ImageEngine imageEngine;
    private ArrayList<String> images = new ArrayList<>();
    private OnClickListener onClickListener;

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setCurrentPosition(int position) {
        this.position = position;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> images) {
        this.images = images;
        return this;
    }

    public MNImageBrowser setImageUrl(String url) {
        images = new ArrayList<>();
        images.add(url);
        return this;
    }

    // 对话框不能改屏幕方向，保持当前方向
    public MNImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType type) {
        return this;
    }

    public MNImageBrowser setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    /**
     * The view argument is ignored and the browser is a Dialog, not the real library's own
     * Activity, so finishImageBrowser dismisses only the dialog shown last.
     */
    public void show(View view) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View v, @NonNull Object object) {
                return v == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageEngine.loadImage(context, images.get(index), imageView);
                imageView.setOnClickListener(v -> {
                    if (onClickListener == null) {
                        dialog.dismiss();
                    } else {
                        // The activity passed on is the caller's context, or null if that is not a
                        // FragmentActivity, where the real library passes its own browser
                        // activity.
                        FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
                        onClickListener.onClick(activity, imageView, index, images.get(index));
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.setOnDismissListener(d -> {
            if (current == dialog) current = null;
        });
        current = dialog;
        dialog.show();
    }

    public static void finishImageBrowser() {
        if (current != null) current.dismiss();
    }

    public interface OnClickListener {
        void onClick(FragmentActivity activity, ImageView view, int position, String url);
    }
}
