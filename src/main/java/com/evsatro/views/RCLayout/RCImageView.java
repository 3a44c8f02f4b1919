/*
 * ImageView clipped to a rounded rectangle with a 4 dp corner radius, using a view outline with
 * outline clipping turned on. The outline is taken from the view's current width and height each
 * time the provider is asked.
 */
package com.evsatro.views.RCLayout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * 圆角 ImageView：图片按圆角裁剪
 */
public class RCImageView extends ImageView {

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float radius = 4 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
