// Stand-in for WaterMarkView (me.aurelion.x.ui.view.watermark), which no registry serves: the app only places
// it in a layout and sets no text, so it is an empty view.
package me.aurelion.x.ui.view.watermark;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WaterMarkView extends View {
    public WaterMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
