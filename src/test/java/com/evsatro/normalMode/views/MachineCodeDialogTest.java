/*
 * Tests that a vending-machine order under 配送中 opens, via 查看, a dialog showing its pickup code,
 * its item count and one line per machine.
 */
package com.evsatro.normalMode.views;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

import standin.OrderCase;
import standin.Screens;

/** A vending-machine order's pickup code. */
public class MachineCodeDialogTest extends OrderCase {
    @Test
    public void pickupCodeShowsTheCodeAndTheMachines() {
        Activity detail = orderDetail("配送中", 4, "5");
        Screens.clickText(detail, "查看");
        String shown = String.join("|", Screens.texts(Screens.dialogs(detail).get(0).getWindow().getDecorView()));
        assertTrue(shown, shown.contains("取货码：836152"));
        assertTrue(shown, shown.contains("共计2个商品，由2台设备出货:"));
        // Both machine lines sit in one text separated by "\n", so they are matched as a single
        // entry of the "|"-joined texts.
        assertTrue(shown, shown.contains("设备1:VM-0012（1个商品）\n设备2:VM-0013（1个商品）"));
    }
}
