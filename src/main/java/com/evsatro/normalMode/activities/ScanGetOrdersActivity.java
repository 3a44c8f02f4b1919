/*
 * Hosts ScanFragment directly in the content view; this activity does nothing else.
 */
package com.evsatro.normalMode.activities;

import com.evsatro.base.BaseActivity;
import com.evsatro.normalMode.fragments.ScanFragment;

/**
 * 扫码收单，界面为ScanFragment
 */
public class ScanGetOrdersActivity extends BaseActivity {

    @Override
    protected void initView() {
        // Adding only when the container is empty avoids stacking a second fragment after
        // recreation, when the fragment manager has already restored one.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ScanFragment()).commit();
        }
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void fetchData() {

    }
}
