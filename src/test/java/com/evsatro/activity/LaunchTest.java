/*
 * Drives the app from a cold launch through its splash screen in three cases. In the first, a
 * first run must accept the service agreement and privacy policy, then pass the intro pages before
 * reaching login. In the second, a first run cannot fetch the agreements and still leaves the
 * splash. In the third, a saved token skips straight to the home screen. Each step takes the
 * activity started by the one before it through Screens.next.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evsatro.global.GlobalVariables;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.evsatro.util.DeviceConfigUtil;
import com.evsatro.util.SharedPreferenceUtil;
import com.qpg.distributor.R;

import org.junit.Test;

import standin.AppCase;
import standin.Screens;
import standin.Server;

/** Launch. */
public class LaunchTest extends AppCase {
    @Test
    public void firstRunAgreesThenIntroPagesThenLogin() {
        Activity start = Screens.launch();
        assertTrue(start instanceof StartActivity);
        // On a first run exactly one dialog is up, the agreement prompt. Its text has already been
        // stored under the "agreements" preference by the time the splash shows.
        assertEquals(1, Screens.dialogs(start).size());
        assertTrue(SharedPreferenceUtil.getString("agreements").contains("隐私政策"));

        Screens.click(start, R.id.tv_negative); // 不同意: why consent is needed, then 去同意
        // Joins every text in the current dialog's window with "|" so that the assertion message
        // lists them all if it fails.
        String refused = String.join("|", Screens.texts(Screens.dialogs(start).get(0).getWindow().getDecorView()));
        assertTrue(refused, refused.contains("同意《服务协议》和《隐私政策》后才能继续使用") && refused.contains("退出应用"));
        // Two positive taps are needed: the first is the refusal dialog's go-to-agree, the second
        // accepts the agreement itself.
        Screens.click(start, R.id.tv_positive);
        Screens.click(start, R.id.tv_positive);
        assertTrue(Screens.dialogs(start).isEmpty()); // versionCode 730: no update dialog
        Activity intro = Screens.next(start);
        assertTrue(intro instanceof ViewPagerActivity);

        ViewPager pager = intro.findViewById(R.id.viewpager);
        // Jumps to the last intro page without animation, because only that page carries a click
        // listener that leaves the intro.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        Screens.settle();
        View last = null;
        // Children are scanned rather than indexed because ViewPager's child order need not match
        // page order; the clickable one is taken as the last page.
        for (int i = 0; i < pager.getChildCount(); i++) if (pager.getChildAt(i).hasOnClickListeners()) last = pager.getChildAt(i);
        assertNotNull(last);
        last.performClick();
        assertTrue(Screens.next(intro) instanceof LoginActivity);
    }

    @Test
    public void firstRunWithTheServerDownMovesOnWithoutConsent() {
        Server.stop(); // the agreements can't be fetched
        Activity start = Screens.launch();
        assertTrue(Screens.dialogs(start).isEmpty());
        Activity intro = Screens.next(start); // not stuck on the splash
        assertTrue(String.valueOf(intro), intro instanceof ViewPagerActivity);
        assertFalse(DeviceConfigUtil.getBoolean("showAgreementDialog", false)); // asked again next time
    }

    @Test
    public void savedTokenGoesStraightToHome() {
        // These presets make the splash skip both the agreement and the intro pages, and give it a
        // valid token for the test phone.
        DeviceConfigUtil.putBoolean("showAgreementDialog", true);
        SharedPreferenceUtil.putBoolean("isone", false);
        SharedPreferenceUtil.putString("token", Server.token(TEL));
        // init runs after the preferences are written, so it sees them.
        GlobalVariables.INSTANCE.init();

        Activity start = Screens.launch();
        assertTrue(Screens.next(start) instanceof NormalModeActivity);
    }
}
