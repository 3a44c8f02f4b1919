/*
 * Hosts two child tabs, receiving and received orders, in a ViewPager linked to a sliding tab
 * strip. Other code can switch back to the first tab by posting an EventBus message. The fragment
 * subscribes to the default bus when its views are created and unsubscribes in onDestroy, so it
 * receives events only in between.
 */
package com.evsatro.campus.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.evsatro.base.BaseFragment;
import com.evsatro.model.MessageEvent;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.qpg.distributor.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MerchantFragment extends BaseFragment {

    private SlidingTabLayout tabLayout;
    private ViewPager pager;

    /**
     * The key under which newInstance stores its parameter in the arguments bundle.
     */
    private static String ARG_PARAM = "param_key";
    private String argParam = "";

    public static MerchantFragment newInstance(String param) {
        MerchantFragment fragment = new MerchantFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_merchant, container, false);
        // Registered here and unregistered in onDestroy. EventBus requires the registered object
        // to have at least one @Subscribe method, which changeTab provides.
        EventBus.getDefault().register(this);
        tabLayout = view.findViewById(R.id.tab_layout);
        pager = view.findViewById(R.id.pager);
    }

    @Override
    protected void initVariables() {
        // Uses the child fragment manager so that the tab fragments belong to this fragment. The
        // tab order is receiving at 0 and received at 1.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(),
                FragmentPagerItems.with(mActivity)
                        .add(R.string.receiving, ReceivingFragment.class)
                        .add(R.string.received, ReceivedFragment.class)
                        .create());
        pager.setAdapter(adapter);
        tabLayout.setViewPager(pager);
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTab(MessageEvent messageEvent) {
        if (messageEvent.action.equals("MerchantFragment.changeTab(0)")) {
            switchTab(0);
        }
    }

    /**
     * 切换到指定标签页
     */
    public void switchTab(int position) {
        // The position must be a valid tab index, which here is 0 or 1.
        pager.setCurrentItem(position);
    }

}
