/*
 * Slide-to-confirm control made of a centered label, a trail and a 60dp slider stacked in one
 * layout. A gesture that starts on the slider drags it through moveButtonTo, which also stretches
 * the trail and fades the label. On release the slider either snaps to the end and fires
 * OnActiveListener, or goes back to the start.
 */
package com.evsatro.views.swipebtn;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 滑动确认按钮：把左边的滑块拖到右端（超过 85%）才算确认，回调 OnActiveListener；松手时没拖到就退回
 */
public class SwipeButton extends RelativeLayout {

    private final TextView centerText;
    private final View trail;
    private final TextView button;
    private boolean disabled;
    private OnActiveListener onActiveListener;

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerText = new TextView(context);
        centerText.setGravity(Gravity.CENTER);
        centerText.setTextColor(Color.WHITE);
        // Children are added label, trail, slider, so each later one draws over the earlier ones;
        // with no layout rules all three start at the left edge.
        addView(centerText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        trail = new View(context);
        addView(trail, new LayoutParams(0, LayoutParams.MATCH_PARENT));

        button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.WHITE);
        button.setText(">>");
        // Slider width is 60dp in pixels, so at density 2.5 it is 150px.
        addView(button, new LayoutParams((int) (60 * getResources().getDisplayMetrics().density), LayoutParams.MATCH_PARENT));
    }

    public CharSequence getText() {
        return centerText.getText();
    }

    public void setText(CharSequence text) {
        centerText.setText(text);
    }

    public void setButtonBackground(Drawable drawable) {
        button.setBackground(drawable);
    }

    public void setTrailBackground(Drawable drawable) {
        trail.setBackground(drawable);
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setOnActiveListener(OnActiveListener onActiveListener) {
        this.onActiveListener = onActiveListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (disabled) {
            // While disabled every event is refused and the slider is left where it is; refusing
            // the down event means the rest of that gesture is not delivered here.
            return false;
        }
        // Centers the slider under the finger, clamped to the track: with a 400px view and a 150px
        // slider, a touch at 390 gives 315, clamped to 250.
        float x = Math.max(0, Math.min(event.getX() - button.getWidth() / 2f, getWidth() - button.getWidth()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 只有按在滑块上才开始拖
                return event.getX() <= button.getX() + button.getWidth();
            case MotionEvent.ACTION_MOVE:
                moveButtonTo(x);
                return true;
            case MotionEvent.ACTION_UP:
                // Confirms when the slider's right edge passes 85% of the width: at 400px that is
                // 340, so a 150px slider at x 200 (edge 350) confirms.
                if (button.getX() + button.getWidth() > getWidth() * 0.85f) {
                    moveButtonTo(getWidth() - button.getWidth());
                    if (onActiveListener != null) {
                        onActiveListener.onActive();
                    }
                } else {
                    moveButtonBack();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                moveButtonBack();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 滑块回到起点
     */
    public void moveButtonBack() {
        moveButtonTo(0);
    }

    private void moveButtonTo(float x) {
        button.setX(x);
        // The trail runs from the left edge to the slider's right edge; requestLayout is needed
        // for the changed width to take effect.
        trail.getLayoutParams().width = (int) x + button.getWidth();
        trail.requestLayout();
        // The label fades as the slider travels: x 125 on a 250px track gives alpha 0.5. Math.max
        // keeps the divisor at least 1 before layout or when the view is no wider than the slider.
        centerText.setAlpha(1 - x / Math.max(1, getWidth() - button.getWidth()));
    }

    public interface OnActiveListener {
        void onActive();
    }
}
