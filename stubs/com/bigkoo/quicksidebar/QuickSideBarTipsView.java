// Stand-in for QuickSideBar (com.bigkoo:quicksidebar), which no registry serves: shows the touched letter in a
// round bubble at the height of the finger.
package com.bigkoo.quicksidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class QuickSideBarTipsView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String letter;
    private float y;

    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(24 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String letter, int position, float y) {
        this.letter = letter;
        this.y = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letter == null) return;
        float radius = Math.min(getWidth() / 2f, paint.getTextSize() * 1.2f);
        float cy = Math.max(radius, Math.min(getHeight() - radius, y));
        paint.setColor(Color.GRAY);
        canvas.drawCircle(getWidth() / 2f, cy, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(letter, getWidth() / 2f, cy - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
