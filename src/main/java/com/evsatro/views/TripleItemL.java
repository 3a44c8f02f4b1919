/*
 * Horizontal row that inflates ll_horizontal_3 into itself and fills its three text views, tv_0 to
 * tv_2, in argument order through setDatas. It has only a Context constructor, so it cannot be
 * inflated from XML and is built in code.
 */
package com.evsatro.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qpg.distributor.R;

public class TripleItemL extends LinearLayout {

    private TextView tv0;
    private TextView tv1;
    private TextView tv2;

    public TripleItemL(Context context) {
        super(context);
        // Passing this as root attaches the inflated views directly under this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.ll_horizontal_3, this);
        tv0 = view.findViewById(R.id.tv_0);
        tv1 = view.findViewById(R.id.tv_1);
        tv2 = view.findViewById(R.id.tv_2);
    }

    public void setDatas(String text0, String text1, String text2) {
        tv0.setText(text0);
        tv1.setText(text1);
        tv2.setText(text2);
    }
}
