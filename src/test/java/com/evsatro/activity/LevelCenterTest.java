/*
 * Walks the courier's level centre, reached from home through the Me centre's level entry, and
 * checks how it shows the server's cycle data. The cases are keep-level progress, the level-up tab
 * measured against the next level, the highest level, and refusal when the level function is off.
 * Tests edit the server's courier row before opening screens, so the app loads the altered data.
 * resId reads the resource a shown drawable came from, and text reads a TextView under a View
 * root.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.AppCase;
import standin.Screens;
import standin.Server;

/** The level centre — this cycle's progress, the level description, the boards, past cycles. */
public class LevelCenterTest extends AppCase {

    /**
     * Chains three screens, each taken with Screens.next from the activity that started it; home()
     * is inherited from AppCase.
     */
    private static Activity levelCentre() {
        Activity home = home();
        Screens.click(home, R.id.btn_center);
        Activity me = Screens.next(home);
        Screens.click(me, R.id.tv_level);
        return Screens.next(me);
    }

    @Test
    public void levelCentreShowsTheCycleAndOpensDescriptionBoardsAndPastCycles() {
        Activity centre = levelCentre();
        assertTrue(centre instanceof LevelCenterActivity);
        assertEquals("白银骑士", text(centre, R.id.tv_level_name));
        assertTrue(text(centre, R.id.tv_extra_time).startsWith("距本期考核结束还有"));
        // 保级：this cycle's 320 orders against the 300 that keep 白银骑士
        assertEquals("320", text(centre, R.id.tv_order_count));
        assertEquals("/300", text(centre, R.id.tv_order_count_target));
        // The pass icon shows because 320 reaches the 300 target; icons are compared by resource
        // id, not by pixels.
        assertEquals(R.drawable.pass_order_count, resId(centre, R.id.iv_pass_order_count));

        Screens.click(centre, R.id.ll_current_level);
        Activity description = Screens.next(centre);
        View standard = description.findViewById(R.id.lv_level_standard);
        ((View) standard.getParent().getParent()).scrollTo(0, standard.getTop()); // 等级标准 is below 等级奖励
        assertTrue(Screens.texts(description.findViewById(R.id.lv_level_standard)).containsAll(List.of("青铜骑士", "白银骑士", "黄金骑士")));
        ListView rewards = description.findViewById(R.id.lv_level_reward);
        // Row 1 of the reward list has a look button that opens the pricing dialog; the dialog
        // checked is the first one the description screen holds.
        rewards.getChildAt(1).findViewById(R.id.tv_look).performClick();
        Screens.settle();
        String dialog = String.join(" ", Screens.texts(Screens.dialogs(description).get(0).getWindow().getDecorView()));
        assertTrue(dialog, dialog.contains("商户发单计价") && dialog.contains("3公里内每单加0.5元") && dialog.contains("跑腿发单计价"));

        Screens.click(centre, R.id.ll_leaderboard);
        Activity boards = Screens.next(centre);
        // The fragments are read in the manager's order: index 0 is the order-count board and
        // index 1 the on-time board.
        List<Fragment> pages = ((FragmentActivity) boards).getSupportFragmentManager().getFragments();
        assertEquals("陈刚", text(pages.get(0).getView(), R.id.tv_top1_name)); // 单量榜 410 单
        assertEquals("410", text(pages.get(0).getView(), R.id.tv_top1_value));
        assertEquals("黄丽", text(pages.get(1).getView(), R.id.tv_top1_name)); // 准时榜 98 %
        assertEquals("98", text(pages.get(1).getView(), R.id.tv_top1_value));

        Screens.click(centre, R.id.ll_record);
        Activity record = Screens.next(centre);
        List<String> past = Screens.texts(record.findViewById(R.id.recycler_view));
        // Past cycles come back as range and level pairs; containsAll checks that they are
        // present, not their order.
        assertTrue(past.toString(), past.containsAll(List.of("2023.12.01-2023.12.31", "白银骑士", "2023.11.01-2023.11.30", "青铜骑士")));
    }

    @Test
    public void levelUpTabMeasuresAgainstTheNextLevel() {
        Activity centre = levelCentre();
        Screens.click(centre, R.id.tv_level_up);
        // The tab switch refills the same views: the target becomes the next level's 600 and the
        // order icon flips to not reached.
        assertEquals("/600", text(centre, R.id.tv_order_count_target)); // 黄金骑士
        assertEquals(R.drawable.not_up, resId(centre, R.id.iv_pass_order_count));
        assertEquals(R.drawable.up_score, resId(centre, R.id.iv_pass_score)); // 4.8 ≥ 4.7
    }

    @Test
    public void atTheHighestLevelTheLevelUpTabSaysSo() {
        // Raising the courier to level 3 in the server data leaves the level-up tab with no next
        // level to show.
        Server.data().getJSONArray("couriers").getJSONObject(0).getJSONObject("open_level_func").getJSONObject("level_info")
                .fluentPut("level", 3).fluentPut("level_name", "黄金骑士");
        Activity centre = levelCentre();
        Screens.click(centre, R.id.tv_level_up);
        assertEquals(View.VISIBLE, centre.findViewById(R.id.tv_highest_level).getVisibility());
        assertEquals(View.INVISIBLE, centre.findViewById(R.id.ll_progress).getVisibility());
    }

    @Test
    public void levelFunctionNotOpenedIsRefused() {
        // A status of "0" in open_level_func, set before the app loads the user, makes the Me
        // centre refuse the entry with a toast.
        Server.data().getJSONArray("couriers").getJSONObject(0).getJSONObject("open_level_func").put("status", "0");
        Activity home = home();
        Screens.click(home, R.id.btn_center);
        Activity me = Screens.next(home);
        Screens.click(me, R.id.tv_level);
        assertEquals("暂未开启等级功能", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.next(me));
    }

    @Test
    public void levelUpTabWithoutTheCycleDataDoesNothing() {
        Activity home = home();
        Screens.click(home, R.id.btn_center);
        Activity me = Screens.next(home);
        // The order matters here: the function is switched off only after the Me centre has its
        // user, so the entry check passes and the centre's own request is the one refused.
        Server.data().getJSONArray("couriers").getJSONObject(0).getJSONObject("open_level_func").put("status", "0");
        Screens.click(me, R.id.tv_level); // the cached user still has it open: the centre opens, its data is refused
        Activity centre = Screens.next(me);
        assertEquals("暂未开启等级功能", ShadowToast.getTextOfLatestToast());
        // With no cycle data loaded, tapping level-up must leave the screen open.
        Screens.click(centre, R.id.tv_level_up);
        assertFalse(centre.isFinishing());
    }

    private static int resId(Activity a, int id) {
        // shadowOf on the drawable reports the resource id it was created from.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View v, int id) {
        // Takes any View as root, as the leaderboard fragments' views need.
        return ((android.widget.TextView) v.findViewById(id)).getText().toString();
    }
}
