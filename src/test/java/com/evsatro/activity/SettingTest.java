/*
 * Checks the about-us screen reached from settings, with the team's qualification and the
 * agreement rows, and the log-out dialog. Confirming logs out: the stored token is cleared, and
 * the app goes back through its start screen to login. settings logs in and walks home, 我的 and 设置
 * through open. open taps a view and returns the activity that tap started.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.util.SharedPreferenceUtil;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.AppCase;
import standin.Screens;
import standin.Server;

/** About us, the team's qualification and agreements; log out. */
public class SettingTest extends AppCase {
    @Test
    public void aboutUsShowsTheTeamsQualificationAndAgreements() {
        Activity about = open(settings(), R.id.ll_about_us);
        assertTrue(about instanceof AboutUsActivity);
        assertEquals(View.VISIBLE, about.findViewById(R.id.llTeam).getVisibility());

        Activity auth = open(about, R.id.llTeam);
        assertTrue(auth instanceof TeamAuthActivity);
        assertEquals("团队资质", text(auth, R.id.tv_title));
        assertEquals("快跑者南宁团队", text(auth, R.id.tv_name));
        assertEquals("南宁市青秀区民族大道136号", text(auth, R.id.tv_add));
        assertEquals("07715550100", text(auth, R.id.tv_tel));

        RecyclerView list = about.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition returns null for a position not laid out, so this
        // relies on the third agreement row being on screen.
        View privacy = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        privacy.performClick();
        Intent agreement = shadowOf(about).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        // The row passes its agreement to AgreementActivity as a string extra named type, not as
        // an int.
        assertEquals("4", agreement.getStringExtra("type"));
    }

    @Test
    public void aTeamWithoutLicencesShowsNoQualificationRow() {
        // Removing the team's auth field before the screen opens is what hides the qualification
        // row.
        Server.data().getJSONArray("teams").getJSONObject(0).remove("auth");
        Activity about = open(settings(), R.id.ll_about_us);
        assertEquals(View.GONE, about.findViewById(R.id.llTeam).getVisibility());
    }

    @Test
    public void logOutForgetsTheTokenAndLaunchGoesToLogIn() {
        SharedPreferenceUtil.putBoolean("isone", false); // the intro pages were seen on the first run
        Activity settings = settings();
        Screens.click(settings, R.id.btn_logout);
        assertEquals("确认退出登录？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        CooperationTeamTest.press(DialogInterface.BUTTON_POSITIVE);

        // After confirming, the token reads back as an empty string rather than the old one.
        assertEquals("", SharedPreferenceUtil.getString("token"));
        // Logging out starts StartActivity, which, with the intro marked as seen, goes on to
        // LoginActivity.
        Activity start = Screens.next(settings);
        assertTrue(start instanceof StartActivity);
        assertTrue(Screens.next(start) instanceof LoginActivity);
    }

    @Test
    public void cancellingLogOutKeepsTheToken() {
        Activity settings = settings();
        String token = SharedPreferenceUtil.getString("token");
        Screens.click(settings, R.id.btn_logout);
        CooperationTeamTest.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(token, SharedPreferenceUtil.getString("token"));
        // Cancelling starts no screen, so Screens.next returns null.
        assertEquals(null, Screens.next(settings));
    }

    /** Logs in as TEL: home → 我的 → 设置. */
    static Activity settings() {
        return settings(TEL);
    }

    static Activity settings(String tel) {
        Activity login = loginScreen();
        logIn(login, tel, PASSWORD);
        // From the screen login opens, btn_center opens 我的, and btn_setting there opens settings.
        Activity settings = open(open(Screens.next(login), R.id.btn_center), R.id.btn_setting);
        assertTrue(settings instanceof SettingActivity);
        return settings;
    }

    static Activity open(Activity a, int id) {
        Screens.click(a, id);
        return Screens.next(a);
    }
}
