/*
 * Tests ScanGetOrdersActivity, which opens from the home scan button. The setup grants the camera
 * and starts ML Kit. Each test then feeds a code straight into ScanQrView's result callback
 * instead of decoding a camera frame. A real order number collects the order, an unknown code gets
 * a 收单失败 dialog, and a stopped server gives a toast while the view leaves its scanning flag false.
 */
package com.evsatro.normalMode.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.evsatro.views.ScanQrView;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.qpg.distributor.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.AppCase;
import standin.Home;
import standin.OrderRows;
import standin.Screens;
import standin.Server;

/** Collecting an order by scanning its QR code from the home screen's scan button. */
public class ScanGetOrdersTest extends AppCase {
    @Before
    public void cameraAllowedMlKitStarted() {
        // Granting CAMERA up front keeps the scan screen from stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Home.soundsPlay();
        // what the manifest's MlKitInitProvider does as the app starts (Robolectric creates providers only when asked)
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication());
    }

    @Test
    public void scanAnOrdersCodeToCollectIt() {
        Activity scan = scanScreen();
        scanned(scan, "T2024010102");
        assertEquals("收单成功", Home.title(scan));
        // Collecting by scan sets order 102 to status "4" and gives it to courier "1".
        assertEquals("4", OrderRows.order("102").getString("status"));
        assertEquals("1", OrderRows.order("102").getString("courier_id"));
    }

    @Test
    public void aCodeOfNoOrderIsRefused() {
        Activity scan = scanScreen();
        scanned(scan, "HELLO");
        assertEquals("收单失败", Home.title(scan));
        assertTrue(Screens.texts(Screens.dialogs(scan).get(0).getWindow().getDecorView()).contains("无效的订单二维码"));
    }

    @Test
    public void withTheServerGoneTheScanSaysSoAndScansOn() {
        Activity scan = scanScreen();
        // With the server stopped before the scan, the collect request fails.
        Server.stop();
        scanned(scan, "T2024010102");
        assertTrue(ShadowToast.showedToast("服务器异常"));
        // isScanning is private, so it is read by reflection.
        assertFalse((boolean) ReflectionHelpers.getField(scan.findViewById(R.id.scanView), "isScanning")); // false: scanning again
    }

    /** Logs in and taps the home screen's scan button. */
    private static Activity scanScreen() {
        Activity home = home();
        // The scan button must be visible before it is tapped.
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_scan).getVisibility());
        Screens.click(home, R.id.iv_scan);
        Activity scan = Screens.next(home);
        assertTrue(scan instanceof ScanGetOrdersActivity);
        return scan;
    }

    /** The camera decodes a QR code. */
    private static void scanned(Activity scan, String code) {
        // The result callback is called directly with the code, so no camera frame is decoded.
        ScanQrView view = scan.findViewById(R.id.scanView);
        view.getOnScanResult().invoke(code);
        Screens.settle();
    }
}
