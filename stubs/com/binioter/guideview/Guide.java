// Stand-in for guideview (com.binioter:guideview), which no registry serves: dims the activity except the
// target view and places the components around it, in a layer over the activity's window.
package com.binioter.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {
    private final GuideBuilder builder;
    private FrameLayout layer;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void show(Activity activity) {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final float density = activity.getResources().getDisplayMetrics().density;
        final Rect target = new Rect();
        int[] loc = new int[2];
        int[] decorLoc = new int[2];
        builder.targetView.getLocationInWindow(loc);
        decor.getLocationInWindow(decorLoc);
        target.set(loc[0] - decorLoc[0], loc[1] - decorLoc[1],
                loc[0] - decorLoc[0] + builder.targetView.getWidth(), loc[1] - decorLoc[1] + builder.targetView.getHeight());
        int pad = (int) (builder.padding * density);
        target.inset(-pad, -pad);
        layer = new FrameLayout(activity) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                canvas.save();
                canvas.clipRect(target, Region.Op.DIFFERENCE);
                canvas.drawColor(builder.alpha << 24);
                canvas.restore();
                super.dispatchDraw(canvas);
            }
        };
        layer.setWillNotDraw(false);
        layer.setOnTouchListener((v, event) -> {
            if (builder.autoDismiss && event.getAction() == MotionEvent.ACTION_UP) dismiss();
            return !builder.outsideTouchable;
        });
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component c : builder.components) {
            final View view = c.getView(inflater);
            layer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int w = view.getMeasuredWidth(), h = view.getMeasuredHeight();
            int x, y;
            if (c.getAnchor() == 1 || c.getAnchor() == 3) {
                x = c.getAnchor() == 1 ? target.left - w : target.right;
                y = c.getFitPosition() == 16 ? target.top : c.getFitPosition() == 32 ? target.bottom - h : target.centerY() - h / 2;
            } else {
                y = c.getAnchor() == 2 ? target.top - h : c.getAnchor() == 4 ? target.bottom : target.top;
                x = c.getFitPosition() == 16 ? target.left : c.getFitPosition() == 32 ? target.right - w : target.centerX() - w / 2;
            }
            view.setX(x + c.getXOffset() * density);
            view.setY(y + c.getYOffset() * density);
        }
        decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (layer != null && layer.getParent() != null) ((ViewGroup) layer.getParent()).removeView(layer);
        layer = null;
    }
}
