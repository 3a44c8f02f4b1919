/*
 * Scanner overlay that darkens everything outside a centered square two thirds of the view's
 * width, marks the square's corners and sweeps a line down through it. Each draw moves the line
 * and schedules a redraw of the square 20 ms later, so the animation keeps running while the view
 * keeps drawing.
 */
package com.evsatro.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫码框：盖在相机预览上，框外变暗，框上画四个角和一条上下移动的扫描线
 */
public class ViewfinderView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int scanLineTop;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth(), height = getHeight();
        // A 1080 by 1920 view gives size 720, left 180, top 600, right 900 and bottom 1320.
        int size = width * 2 / 3;
        int left = (width - size) / 2, top = (height - size) / 2, right = left + size, bottom = top + size;

        // Four dark rectangles: full-width strips above and below the square, and side strips at
        // its height.
        paint.setColor(Color.parseColor("#60000000"));
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top, left, bottom, paint);
        canvas.drawRect(right, top, width, bottom, paint);
        canvas.drawRect(0, bottom, width, height, paint);

        paint.setColor(Color.parseColor("#1E90FF"));
        float corner = 20 * density, thick = 4 * density;
        // Each corner is two bars, 20 dp long and 4 dp thick, one horizontal and one vertical.
        canvas.drawRect(left, top, left + corner, top + thick, paint);
        canvas.drawRect(left, top, left + thick, top + corner, paint);
        canvas.drawRect(right - corner, top, right, top + thick, paint);
        canvas.drawRect(right - thick, top, right, top + corner, paint);
        canvas.drawRect(left, bottom - thick, left + corner, bottom, paint);
        canvas.drawRect(left, bottom - corner, left + thick, bottom, paint);
        canvas.drawRect(right - corner, bottom - thick, right, bottom, paint);
        canvas.drawRect(right - thick, bottom - corner, right, bottom, paint);

        // Sends the line back to the top once it would pass the bottom corner thickness. This also
        // places it on the first draw whenever top is above zero.
        if (scanLineTop < top || scanLineTop > bottom - thick) {
            scanLineTop = top;
        }
        canvas.drawRect(left + thick, scanLineTop, right - thick, scanLineTop + density * 2, paint);
        // Moves 5 dp per frame. At density 3 a 720 px square is crossed in about 48 frames.
        scanLineTop += 5 * density;
        postInvalidateDelayed(20, left, top, right, bottom);
    }
}
