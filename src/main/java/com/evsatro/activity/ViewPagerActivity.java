/*
 * First-run guide: three full-screen images are shown as ViewPager pages, and tapping the last
 * image opens LoginActivity and closes the guide.
 */
package com.evsatro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.evsatro.util.ViewKtKt;
import com.qpg.distributor.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerActivity extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private ViewPager vp;
    private List<View> views;

    /**
     * Drawables in page order; the view list is built from this array, so its length sets the page
     * count.
     */
    private static final int[] pics = {R.drawable.whatsnew_00, R.drawable.whatsnew_01, R.drawable.whatsnew_02};

    private int currentIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);

        views = new ArrayList<View>();

        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        for (int i = 0; i < pics.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mParams);
            iv.setBackgroundResource(pics[i]);
            views.add(iv);
        }

        // Only the last page is clickable, so the earlier pages can only be swiped past.
        views.get(views.size() - 1).setOnClickListener(this);

        vp = (ViewPager) findViewById(R.id.viewpager);
        ViewKtKt.init(vp, views);
        vp.setOnPageChangeListener(this);
    }

    private void setCurView(int position) {
        // Positions outside 0 to pics.length - 1 are ignored; with three pictures, 3 or -1 does
        // nothing.
        if (position < 0 || position >= pics.length) {
            return;
        }
        vp.setCurrentItem(position);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onClick(View v) {
        // Finishing removes the guide from the back stack, so pressing back from login does not
        // return to it.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
