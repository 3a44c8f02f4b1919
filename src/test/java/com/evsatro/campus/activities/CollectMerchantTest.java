/*
 * Checks that marked merchants come first on the transit home and that CollectMerchantActivity
 * saves a new set of marks. The test reads the order of texts on screen and toggles two merchants.
 * It then reads the marks the server stored under key 1.
 */
package com.evsatro.campus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;

import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Home;
import standin.Screens;
import standin.Server;

/** Marking favourite merchants, shown first in the 商户 tab. */
public class CollectMerchantTest extends CampusCase {

    @Test
    public void markAFavouriteMerchant() {
        Activity campus = campusMain();
        List<String> shown = shown(campus);
        // indexOf gives the first position in screen order; a missing text would return -1, and
        // the assertion message prints the whole list.
        assertTrue(shown.toString(), shown.indexOf("柠檬茶饮") < shown.indexOf("老友粉店")); // marked first
        Screens.click(campus, R.id.btn_collect);
        Activity collect = Screens.next(campus);
        assertEquals(CollectMerchantActivity.class, collect.getClass());
        assertTrue(Home.message(collect).startsWith("配送员可选择将固定负责收单的商户标记为常用商户"));
        // A notice explaining marks opens first and must be confirmed before the list can be read.
        Home.answer(collect, AlertDialog.BUTTON_POSITIVE);
        List<String> merchants = shown(collect);
        assertEquals(List.of("柠檬茶饮", "老友粉店", "好运烧腊"), merchants.subList(merchants.indexOf("柠檬茶饮"), merchants.indexOf("柠檬茶饮") + 3));

        Screens.clickText(collect, "好运烧腊");
        // Tapping toggles a merchant's mark, so after these two taps only 好运烧腊, id 3, remains
        // marked.
        Screens.clickText(collect, "柠檬茶饮"); // unmarked
        Screens.click(collect, R.id.btn_save);
        assertEquals("标记成功", ShadowToast.getTextOfLatestToast());
        assertTrue(collect.isFinishing());
        assertEquals(List.of("3"), Server.data().getJSONObject("campus").getJSONObject("marks").getJSONArray("1"));
    }
}
