/*
 * Drives the team screens as a courier linked to two teams. The tests cover picking and confirming
 * a team, leaving one, backing out without a choice, the waiting screen for a courier with a
 * promoter but no team, the team ids of a phone, nearby teams and the disclaimer. Each test first
 * edits the server's data through courier() or Server.data(), then walks the screens with
 * Screens.next and checks the toasts, dialogs and server records that are left. teamPicker, item
 * and press are shared helpers; press needs a dialog to have been shown, and item settles the list
 * before it reads a row.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.global.GlobalVariables;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.evsatro.util.SharedPreferenceUtil;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppCase;
import standin.Screens;
import standin.Server;

/** Choose, switch or leave a team; awaiting a promoter; team ids of a phone; nearby teams; the disclaimer. */
public class CooperationTeamTest extends AppCase {
    static final String TEL2 = "13800000002"; // works for teams 1 and 2, last in team 2

    @Test
    public void courierOfTwoTeamsSwitchesTeamAndReachesHome() {
        Activity teams = teamPicker();
        assertEquals(View.VISIBLE, item(teams, 1).findViewById(R.id.iv_select).getVisibility()); // 柳州, the current one
        // Row 0 is the team with id 1, the team the switch below moves the courier to.
        View nanning = item(teams, 0);
        assertEquals("快跑者南宁团队", ((TextView) nanning.findViewById(R.id.tv_name)).getText().toString());
        nanning.performClick();
        assertEquals("确认切换<快跑者南宁团队>为当前服务团队？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // press settles the main looper after the click, so the switch request and its toast have
        // finished before the checks below.
        press(DialogInterface.BUTTON_POSITIVE);

        assertTrue(ShadowToast.showedToast("切换成功"));
        assertEquals("1", courier(TEL2).getString("team_id"));
        assertTrue(Screens.next(teams) instanceof NormalModeActivity);
        // Both the server record and the app's in-memory user are checked, so the switch must
        // reach both of them.
        assertEquals("1", GlobalVariables.INSTANCE.getUser().getTeam().getTeam_id());
    }

    @Test
    public void leavingATeamAsksToLogInAgain() {
        Activity teams = teamPicker();
        Screens.click(teams, R.id.btn_edit);
        item(teams, 1).findViewById(R.id.btn_dismiss_cooperation).performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("是否解除与<快跑者柳州团队>的合作关系?"));
        press(DialogInterface.BUTTON_POSITIVE);

        // A second dialog follows the confirmation. Its title is read from the latest dialog, and
        // its positive button, pressed below, is the log-in-again choice.
        assertEquals("解除成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // After team 2 is left, only "1" remains among the courier's linked teams.
        assertEquals("[\"1\"]", courier(TEL2).getJSONArray("relate_teams").toJSONString());
        assertEquals("1", courier(TEL2).getString("team_id")); // goes on with the team still linked
        press(DialogInterface.BUTTON_POSITIVE); // 重新登录
        // The empty token shows that the saved log-in was cleared before StartActivity opened.
        assertEquals("", SharedPreferenceUtil.getString("token"));
        assertTrue(Screens.next(teams) instanceof StartActivity);
    }

    @Test
    public void backWhileChoosingAsksForATeam() {
        Activity teams = teamPicker();
        Screens.click(teams, R.id.btn_back);
        assertEquals("请选择团队", ShadowToast.getTextOfLatestToast());
        // The picker stays open, so a courier with two teams cannot leave it without choosing one.
        assertFalse(teams.isFinishing());
    }

    @Test
    public void courierWithoutTeamButWithPromoterWaits() {
        JSONObject c = courier("13800000003");
        // With team_id "0" and a spread object on the courier's record, log-in is expected to lead
        // to NoTeamSpreadActivity.
        c.put("team_id", "0");
        c.put("spread", JSONObject.parseObject("{\"spread_id\":\"5\",\"spread_name\":\"张推广\",\"spread_tel\":\"13911112222\"}"));
        Activity login = loginScreen();
        logIn(login, "13800000003", PASSWORD);
        // One screen comes between the log-in screen and the waiting screen, which is why next is
        // applied twice.
        Activity waiting = Screens.next(Screens.next(login));
        assertTrue(waiting instanceof NoTeamSpreadActivity);
        assertEquals("恭喜您已注册成为【张推广】的配送员！", text(waiting, R.id.tv_spread_name));
        assertEquals("等待审核过程中，如有疑问请致电13911112222", text(waiting, R.id.tv_spread_tel));
    }

    @Test
    public void teamIdsOfAPhoneFromTheLoginScreen() {
        Activity login = loginScreen();
        type(login, R.id.et_tel, TEL2);
        login.findViewById(R.id.tv_find_login_name).performClick(); // shown when R.string.oem is "0"
        Activity ids = Screens.next(login);
        assertTrue(ids instanceof CheckMultiTeamActivity);
        String shown = String.join("|", Screens.texts(ids.getWindow().getDecorView()));
        // The window's texts are joined with "|", so one assertion checks both the order (team 1
        // before team 2) and the ids.
        assertTrue(shown, shown.contains("快跑者南宁团队|团队标识：1|快跑者柳州团队|团队标识：2"));
    }

    @Test
    public void teamIdsOfAnEmptyPhoneAreRefused() {
        Activity login = loginScreen();
        login.findViewById(R.id.tv_find_login_name).performClick();
        Screens.next(login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nearbyTeamsAndContactingOne() {
        Activity home = home();
        Activity nearby = Screens.start(new android.content.Intent(home, NearbyTeamActivity.class)); // no screen opens it
        assertEquals("快跑者桂林团队", ((TextView) item(nearby, 2).findViewById(R.id.tv_name)).getText().toString());
        View nanning = item(nearby, 0);
        assertEquals("合作中", ((TextView) nanning.findViewById(R.id.btn_contact)).getText().toString());
        assertEquals("3商户，3配送员", ((TextView) nanning.findViewById(R.id.tv_count)).getText().toString());
        item(nearby, 2).findViewById(R.id.btn_contact).performClick();
        Screens.settle();
        assertEquals("消息发送成功", ShadowToast.getTextOfLatestToast());
        // Contacting the third row records a connect on the server whose object_id is that team's
        // id, "3". The settle above lets that request finish before the toast is read.
        assertEquals("3", Server.data().getJSONArray("connects").getJSONObject(0).getString("object_id"));
    }

    @Test
    public void theTeamsDisclaimer() {
        Activity home = home();
        Activity notice = Screens.start(new android.content.Intent(home, DisclaimerNoticeActivity.class)); // no screen opens it
        assertEquals("南宁团队免责声明", text(notice, R.id.tv_title));
        assertTrue(text(notice, R.id.tv_content).startsWith("配送员应遵守交通法规"));
    }

    @Test
    public void aTeamWithoutDisclaimerSaysSo() {
        // This is the first team in the server data, the one whose disclaimer the previous test
        // reads. The field is removed before home() opens anything.
        Server.data().getJSONArray("teams").getJSONObject(0).remove("disclaimer");
        Activity home = home();
        Screens.start(new android.content.Intent(home, DisclaimerNoticeActivity.class));
        assertEquals("团队暂未设置免责声明", ShadowToast.getTextOfLatestToast());
    }

    /** Logs in as TEL2, which opens the team picker. */
    static Activity teamPicker() {
        Activity login = loginScreen();
        logIn(login, TEL2, PASSWORD);
        Activity teams = Screens.next(login);
        // TEL2 belongs to two teams, so log-in stops at the picker instead of home, and the
        // assertion fails here if that changes.
        assertTrue(teams instanceof CooperationTeamActivity);
        return teams;
    }

    /**
     * Returns the row view at an adapter position of the activity's list.
     */
    static View item(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        list.scrollToPosition(position); // rows below the screen are laid out once scrolled to
        Screens.settle();
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which is why
        // the scroll and settle come first. A position past the list's end still gives null and
        // fails with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Presses a button of the alert dialog shown last (platform or appcompat). */
    static void press(int button) {
        // The latest dialog may be a platform or an appcompat AlertDialog, and the cast is picked
        // by its type. Any other dialog type fails the appcompat cast with a ClassCastException.
        // The settle afterwards runs the work the button posted.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(button) : ((androidx.appcompat.app.AlertDialog) d).getButton(button)).performClick();
        Screens.settle();
    }

    /**
     * Returns the server's courier record for a phone. Tests change what the app is served by
     * putting fields on the returned object.
     */
    static JSONObject courier(String tel) {
        return Server.courier(tel);
    }
}
