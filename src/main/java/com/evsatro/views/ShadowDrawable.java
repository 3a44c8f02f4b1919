/*
 * Background drawable that fills a rounded rectangle or a circle in the background color, with a
 * blurred offset shadow from the paint's shadow layer. The shape is inset from the bounds by the
 * shadow radius and moved against the offset so the shadow fits inside the view. setShadowDrawable
 * installs it and switches the view to a software layer so the shadow layer is drawn.
 */
package com.evsatro.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 带阴影的背景
 */
public class ShadowDrawable extends Drawable {

    public static final int SHAPE_ROUND = 1;
    public static final int SHAPE_CIRCLE = 2;

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int shape;
    private final int shapeRadius;
    private final int shadowRadius;
    private final int offsetX;
    private final int offsetY;
    private final RectF rect = new RectF();

    /**
     * Private; instances are made only through setShadowDrawable.
     */
    private ShadowDrawable(int shape, int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        this.shape = shape;
        this.shapeRadius = shapeRadius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        shadowPaint.setColor(bgColor);
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
    }

    /**
     * 给 view 设置带阴影的背景
     *
     * @param shape SHAPE_ROUND 圆角矩形 / SHAPE_CIRCLE 圆
     */
    public static void setShadowDrawable(View view, int shape, int bgColor, int shapeRadius, int shadowColor,
                                         int shadowRadius, int offsetX, int offsetY) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(shape, bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Bounds of 0,0,100,60 with shadowRadius 8, offsetX 0 and offsetY 4 give a rect of
        // 8,4,92,48. The shadow, shifted down 4 and blurred 8, then spans from 0 to 60.
        rect.set(bounds.left + shadowRadius - offsetX, bounds.top + shadowRadius - offsetY,
                bounds.right - shadowRadius - offsetX, bounds.bottom - shadowRadius - offsetY);
    }

    @Override
    public void draw(Canvas canvas) {
        if (shape == SHAPE_CIRCLE) {
            // The circle fits the shorter side of the inset rect and is centered in it.
            float radius = Math.min(rect.width(), rect.height()) / 2;
            canvas.drawCircle(rect.centerX(), rect.centerY(), radius, shadowPaint);
        } else {
            // SHAPE_ROUND, and any other shape value, draws a rounded rectangle using shapeRadius
            // on both axes.
            canvas.drawRoundRect(rect, shapeRadius, shapeRadius, shadowPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the shadow and the rounded corners leave see-through pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
