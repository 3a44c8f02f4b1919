/*
 * Guide overlay component that inflates a layout with a learn-more button and forwards its taps to
 * an OnClick callback. The placement getters return fixed values to the guideview library.
 */
package com.evsatro.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.binioter.guideview.Component;
import com.qpg.distributor.R;

public class InsuranceNewFunction implements Component {

    private OnClick onClick;

    @Override
    public View getView(LayoutInflater inflater) {
        FrameLayout ll = (FrameLayout) inflater.inflate(R.layout.layout_learn_more_insurance, null);

        ImageButton btnLearnMore = (ImageButton) ll.findViewById(R.id.btn_learn_more);
        // onClick is read at tap time, so setOnClick must have been called before the button is
        // pressed.
        btnLearnMore.setOnClickListener(v -> onClick.learnMore());

        return ll;

    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return -4;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    public interface OnClick {
        void learnMore();
    }
}
