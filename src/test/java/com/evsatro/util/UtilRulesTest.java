/*
 * Checks three utilities in isolation. The auth header follows the saved token through logout,
 * while the agreement flag survives. The load-more wrapper's footer follows the load state it is
 * given. The decimal input filter rejects input past its limits.
 */
package com.evsatro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.global.GlobalVariables;
import com.qpg.distributor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Test
    public void headerCarriesTheTokenSavedAtLoginUntilLogout() {
        // LoginActivity保存token的方式
        SharedPreferenceUtil.putString("token", "t-123");
        // The token is set both in preferences and in GlobalVariables, as the login screen does.
        GlobalVariables.INSTANCE.setToken("t-123");
        DeviceConfigUtil.putBoolean("showAgreementDialog", true);
        assertEquals("Bearer t-123", CommonUtils.getHeader().get("Authorization"));

        CommonUtils.logout();

        // After logout the token is "", so the header keeps the "Bearer " prefix with nothing
        // after it.
        assertEquals("Bearer ", CommonUtils.getHeader().get("Authorization"));
        assertEquals("", GlobalVariables.INSTANCE.getToken());
        // The agreement flag lives in DeviceConfigUtil and is expected to outlast logout.
        assertTrue(DeviceConfigUtil.getBoolean("showAgreementDialog", false));
    }

    @Test
    public void loadMoreFooterShowsTheStateItWasSetTo() {
        LoadMoreWrapper wrapper = new LoadMoreWrapper(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull android.view.ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // The inner adapter has 2 items and the wrapper adds a footer, so the count is 3 and the
        // footer sits at index 2.
        int footer = wrapper.getItemCount() - 1;
        // One holder is bound twice below, so each state must set both views' visibility, not just
        // one.
        RecyclerView.ViewHolder holder = wrapper.createViewHolder(parent, wrapper.getItemViewType(footer));

        wrapper.setLoadState(wrapper.LOADING);
        wrapper.bindViewHolder(holder, footer);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.pb_loading).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.ll_end).getVisibility());

        wrapper.setLoadState(wrapper.LOADING_END);
        wrapper.bindViewHolder(holder, footer);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.pb_loading).getVisibility());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.ll_end).getVisibility());
    }

    @Test
    public void decimalFilterRefusesASecondDecimalDigit() {
        // The assertions show that with (6, 1) a returned "" rejects the typed character and null
        // accepts it unchanged.
        DecimalDigitsInputFilter filter = new DecimalDigitsInputFilter(6, 1);
        SpannableStringBuilder text = new SpannableStringBuilder("12.5");
        // Typing "3" after "12.5" would make a second decimal digit, so it is rejected.
        assertEquals("", filter.filter("3", 0, 1, text, 4, 4).toString());
        assertEquals(null, filter.filter("3", 0, 1, new SpannableStringBuilder("12."), 3, 3));
        // Typing "9" after "123456" (no point yet) is also rejected.
        assertEquals("", filter.filter("9", 0, 1, new SpannableStringBuilder("123456"), 6, 6).toString());
    }
}
