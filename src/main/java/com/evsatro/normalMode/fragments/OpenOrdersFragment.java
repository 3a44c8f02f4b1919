/*
 * Shows the open orders in two tabs, each backed by a child fragment in a ViewPager linked to a
 * SlidingTabLayout; the first tab is GroupListFragment with type 1 and the second is
 * OrdersFragment with type 2. Count badges on the tabs are updated from EventBus MessageEvents
 * that arrive on the main thread. The fragment registers with EventBus in initViews and
 * unregisters in onDestroy, so it only receives badge events between those two calls.
 */
package com.evsatro.normalMode.fragments;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.evsatro.base.BaseFragment;
import com.evsatro.model.MessageEvent;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.qpg.distributor.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待接单列表
 */
public class OpenOrdersFragment extends BaseFragment {

    private SlidingTabLayout tabLayout;
    private ViewPager pager;

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered before the views are built; the matching unregister in onDestroy stops events
        // from reaching a destroyed fragment.
        EventBus.getDefault().register(this);
        view = inflater.inflate(R.layout.fragment_open_orders, container, false);
        tabLayout = view.findViewById(R.id.tab_layout);
        pager = view.findViewById(R.id.pager);
        // The child fragments read the "type" argument: 1 for the first tab and 2 for the second.
        Bundle arguments = new Bundle();
        arguments.putInt("type", 1);
        Bundle arguments2 = new Bundle();
        arguments2.putInt("type", 2);
        FragmentPagerItemAdapter orderAdapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), FragmentPagerItems.with(mActivity)
                .add("群抢单", GroupListFragment.class, arguments)
                .add("指派单", OrdersFragment.class, arguments2)
                .create());
        pager.setAdapter(orderAdapter);
        tabLayout.setViewPager(pager);
        tabLayout.setTabPadding(0);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every MessageEvent reaches both subscribers, so each one filters on its own action string
     * and ignores the rest.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeDot0(MessageEvent event) {
        if (event.action.equals("OpenOrdersFragment.changeDot0")) {
            // "0" hides the badge, "99+" is shown as 100, and any other value is parsed as an
            // integer; a value that is not a number throws NumberFormatException.
            switch (event.s1) {
                case "0":
                    tabLayout.hideMsg(0);
                    break;
                case "99+":
                    tabLayout.showMsg(0, 100);
                    break;
                default:
                    tabLayout.showMsg(0, Integer.valueOf(event.s1));
                    break;
            }
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Converts the screen width to dp and halves it twice, giving half a tab's width: 1080
            // px at density 3 is 360 dp, which gives 90, so the margin is 90 - 20 = 70.
            float w = dm.widthPixels / dm.density / 2 / 2;
            tabLayout.setMsgMargin(0, w - 20, 10);
            // The badge is restyled on each event to white with red text and no stroke.
            MsgView tabMsgView = tabLayout.getMsgView(0);
            tabMsgView.setBackgroundColor(getResources().getColor(R.color.white));
            tabMsgView.setTextColor(getResources().getColor(R.color.red));
            tabMsgView.setStrokeWidth(0);
        }

    }

    /**
     * Does the same as changeDot0, for the second tab at index 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeDot1(MessageEvent event) {
        if (event.action.equals("OpenOrdersFragment.changeDot1")) {
            switch (event.s1) {
                case "0":
                    tabLayout.hideMsg(1);
                    break;
                case "99+":
                    tabLayout.showMsg(1, 100);
                    break;
                default:
                    tabLayout.showMsg(1, Integer.valueOf(event.s1));
                    break;
            }
            DisplayMetrics dm = getResources().getDisplayMetrics();
            float w = dm.widthPixels / dm.density / 2 / 2;
            tabLayout.setMsgMargin(1, w - 20, 10);
            MsgView tabMsgView = tabLayout.getMsgView(1);
            tabMsgView.setBackgroundColor(getResources().getColor(R.color.white));
            tabMsgView.setTextColor(getResources().getColor(R.color.red));
            tabMsgView.setStrokeWidth(0);
        }

    }
}
