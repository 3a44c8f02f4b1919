package standin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.evsatro.normalMode.fragments.MyOrdersFragment;
import com.evsatro.normalMode.fragments.OrdersFragment;
import com.qpg.distributor.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import cn.finalteam.galleryfinal.GalleryFinalActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The orders the courier holds, as the home screen's 我的订单 lists them (待取单, 配送中, 已送达), and the device's
 *  position the app's location requests read. */
public class OrderRows {
    /**
     * Null until courierAt runs. until() re-reports the position only once it is set, and
     * located() needs it set.
     */
    private static double[] at; // where the device is (WGS-84 lng, lat)
    /**
     * The wall-clock time of the last tap, read by pause().
     */
    private static long lastTap;

    /** Puts the device (GPS and network location on, location permissions granted) at lng,lat (WGS-84). */
    public static void courierAt(double lng, double lat) {
        at = new double[]{lng, lat};
        // Permissions and providers are set before reporting, so the app's location request is
        // allowed and can get a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(locationManager()).setProviderEnabled(p, true);
            Location l = new Location(p);
            l.setLongitude(lng);
            l.setLatitude(lat);
            l.setAccuracy(5);
            l.setTime(System.currentTimeMillis());
            // Current time stamps, so the fix reads as new.
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locationManager()).simulateLocation(l);
        }
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Puts the device at the tag ("lng,lat", AMap's GCJ-02 coordinates) of a seeded order: "get_tag" (the merchant)
     *  or "customer_tag". The device reports WGS-84, which AMap's location SDK shifts to GCJ-02. */
    public static void courierAt(String orderId, String tag) {
        // The order must be seeded with this tag as "lng,lat"; a missing order or tag throws here.
        String[] p = order(orderId).getString(tag).split(",");
        double lng = Double.parseDouble(p[0]), lat = Double.parseDouble(p[1]);
        double[] shift = gcjShift(lng, lat);
        // The shift is taken at the GCJ-02 point and subtracted. It changes slowly across the map,
        // so the SDK's forward shift lands back within the 0.001 the tests allow.
        courierAt(lng - shift[0], lat - shift[1]);
    }

    /** GCJ-02 minus WGS-84 near this point (the published approximation of China's datum shift). */
    private static double[] gcjShift(double lng, double lat) {
        // x and y are degrees from 105°E and 35°N.
        double x = lng - 105, y = lat - 35, a = 6378245.0, ee = 0.00669342162296594323;
        double dLat = -100 + 2 * x + 3 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20 * Math.sin(6 * x * Math.PI) + 20 * Math.sin(2 * x * Math.PI)) * 2 / 3
                + (20 * Math.sin(y * Math.PI) + 40 * Math.sin(y / 3 * Math.PI)) * 2 / 3
                + (160 * Math.sin(y / 12 * Math.PI) + 320 * Math.sin(y * Math.PI / 30)) * 2 / 3;
        double dLng = 300 + x + 2 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20 * Math.sin(6 * x * Math.PI) + 20 * Math.sin(2 * x * Math.PI)) * 2 / 3
                + (20 * Math.sin(x * Math.PI) + 40 * Math.sin(x / 3 * Math.PI)) * 2 / 3
                + (150 * Math.sin(x / 12 * Math.PI) + 300 * Math.sin(x / 30 * Math.PI)) * 2 / 3;
        // The offsets become degrees: longitude by the radius of the parallel (cos lat), latitude
        // by the meridian's.
        double rad = lat / 180 * Math.PI, magic = 1 - ee * Math.sin(rad) * Math.sin(rad), sq = Math.sqrt(magic);
        return new double[]{dLng * 180 / (a / sq * Math.cos(rad) * Math.PI), dLat * 180 / (a * (1 - ee) / (magic * sq) * Math.PI)};
    }

    /** The seeded courier the tests log in as (its rules: leave_send_func, leave_picture_proof, over_func …). */
    public static JSONObject courier() {
        return Server.courier(AppCase.TEL);
    }

    public static JSONObject order(String orderId) {
        return Server.find("orders", o -> o.getString("order_id").equals(orderId));
    }

    /** Logs in as the seeded courier and opens the 我的订单 list with this title on the home screen. */
    public static FragmentActivity myOrders(String tab) {
        Activity login = AppCase.loginScreen();
        AppCase.logIn(login, AppCase.TEL, AppCase.PASSWORD);
        FragmentActivity home = (FragmentActivity) Screens.next(login);
        Screens.click(home, R.id.ll_my_order);
        tab(home, tab);
        return home;
    }

    /** Taps the 我的订单 tab with this title. */
    public static void tab(FragmentActivity home, String title) {
        View tabs = myOrders(home).getView().findViewById(R.id.tab_layout);
        // The title is a TextView inside the tab. The tap goes to the nearest ancestor with a
        // listener.
        View v = find(tabs, title);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        later(1100);
        v.performClick();
        Screens.settle();
        // Lets the tab's list load.
        later(100);
    }

    /** The row of the order with this number (#order_mark) in the list of this type (3 待取单, 4 配送中, 5 已送达), or null. */
    public static View row(FragmentActivity home, int type, String orderMark) {
        RecyclerView list = list(home, type);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            later(50);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            TextView mark = h == null ? null : h.itemView.findViewById(R.id.tv_mark);
            if (mark != null && mark.getText().toString().equals("#" + orderMark)) return h.itemView;
        }
        return null;
    }

    /** Taps a view of a row (a person takes a moment between taps) and lets the app answer. */
    public static void tap(View row, int id) {
        pause();
        row.findViewById(id).performClick();
        Screens.settle();
        later(100);
    }

    /** Taps a view of a row whose action first locates the device, and lets the app answer once it has. */
    public static void tapLocated(View row, int id) {
        tap(row, id);
        located();
    }

    /** Lets the app's location request (started or about to start) get the device's position and the app answer.
     *  AMap's location SDK answers from the device only for the first request of a test run (its static state keeps
     *  the later ones waiting), so when it doesn't answer, its listener is given the position as the SDK gives it. */
    public static void located() {
        // Waits up to 10 s for the app to ask for a position.
        until(() -> !listeners().isEmpty());
        // The listener is removed once answered; one still there after 3 s gets the position by
        // hand.
        if (!until(() -> listeners().isEmpty(), 3000)) {
            List<AMapLocationListener> app = new ArrayList<>();
            // Searches at most 5 levels deep. The identity set stops cycles and keeps equal but
            // distinct objects apart.
            for (Object l : listeners()) appListeners(l, 5, java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>()), app);
            // Removed so that the waiting request cannot answer a second time later.
            for (android.location.LocationListener l : listeners()) locationManager().removeUpdates(l);
            // Reported in GCJ-02, as the SDK reports: the device's WGS-84 point plus the shift,
            // the inverse of courierAt(orderId, tag).
            double[] shift = gcjShift(at[0], at[1]);
            AMapLocation location = new AMapLocation(LocationManager.GPS_PROVIDER);
            location.setLongitude(at[0] + shift[0]);
            location.setLatitude(at[1] + shift[1]);
            location.setErrorCode(0);
            for (AMapLocationListener l : app) l.onLocationChanged(location);
        }
        // Five 100 ms rounds let the app's follow-up requests and screen updates run.
        for (int i = 0; i < 5; i++) {
            later(100);
            Screens.settle();
        }
    }

    private static List<android.location.LocationListener> listeners() {
        // A copy, so listeners can be removed while it is walked.
        return new ArrayList<>(shadowOf(locationManager()).getLocationUpdateListeners());
    }

    /** The app's AMapLocationListeners reachable from the SDK's objects. */
    private static void appListeners(Object o, int depth, java.util.Set<Object> seen, List<AMapLocationListener> out) {
        if (o == null || depth < 0 || !seen.add(o)) return;
        // Classes under com.loc. belong to the SDK; a listener outside it belongs to the app.
        if (o instanceof AMapLocationListener && !o.getClass().getName().startsWith("com.loc.")) {
            out.add((AMapLocationListener) o);
            return;
        }
        if (o instanceof Iterable) for (Object x : (Iterable<?>) o) appListeners(x, depth - 1, seen, out);
        if (o instanceof Object[]) for (Object x : (Object[]) o) appListeners(x, depth - 1, seen, out);
        // Only the SDK's objects are searched field by field, which keeps the walk small.
        if (!o.getClass().getName().startsWith("com.loc.") && !o.getClass().getName().startsWith("com.amap.")) return;
        for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass())
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                // Static fields are shared across requests and primitives hold no listener, so
                // both are skipped.
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) continue;
                try {
                    f.setAccessible(true);
                    appListeners(f.get(o), depth - 1, seen, out);
                } catch (ReflectiveOperationException | RuntimeException ignored) {
                    // not readable: not the listener's way
                }
            }
    }

    /** The dialog over the screen that has this view. */
    public static android.app.Dialog dialog(Activity a, int id) {
        for (android.app.Dialog d : Screens.dialogs(a)) if (d.findViewById(id) != null) return d;
        throw new AssertionError("no dialog with " + a.getResources().getResourceEntryName(id) + ": " + Screens.describe(a));
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Presses the button (or text) with this label in the newest dialog over the screen that has one. */
    public static void press(Activity a, String label) {
        List<android.app.Dialog> dialogs = Screens.dialogs(a);
        // Searched from the last dialog back, since the newest is last.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View v = find(dialogs.get(i).getWindow().getDecorView(), label);
            if (v != null) {
                pause();
                v.performClick();
                Screens.settle();
                later(100);
                return;
            }
        }
        throw new AssertionError("no " + label + " in " + Screens.describe(a));
    }

    /** Lets the app run (the device keeps reporting its position) until the condition holds, for at most 10 s. */
    public static boolean until(BooleanSupplier condition) {
        return until(condition, 10_000);
    }

    private static boolean until(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            // Re-reported each round, so a request started meanwhile still gets a fix.
            if (at != null) courierAt(at[0], at[1]);
            later(100);
            Screens.settle();
            if (condition.getAsBoolean()) {
                // One more step after the condition holds, so that what follows it runs too.
                later(100);
                return true;
            }
        }
        return false;
    }

    public static RecyclerView list(FragmentActivity home, int type) {
        for (Fragment f : myOrders(home).getChildFragmentManager().getFragments())
            if (f instanceof OrdersFragment && f.requireArguments().getInt("type") == type) return f.getView().findViewById(R.id.recycler_view);
        throw new AssertionError("no list of type " + type);
    }

    /** Answers the camera GalleryFinal opened with a small photo (as a camera writes it) and lets the app take it. */
    public static void takePhoto() {
        Context app = RuntimeEnvironment.getApplication();
        // The next started activity is taken to be GalleryFinal's; building it lets its camera
        // request be answered.
        Activity gallery = Robolectric.buildActivity(GalleryFinalActivity.class, shadowOf((android.app.Application) app).getNextStartedActivity())
                .setup().get();
        ShadowActivity.IntentForResult camera = shadowOf(gallery).getNextStartedActivityForResult();
        File photo = new File(app.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // A camera asked for EXTRA_OUTPUT writes to that Uri, so the photo is served from it;
            // otherwise it comes back as the result's data.
            Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Intent data = new Intent();
            if (output != null) shadowOf(app.getContentResolver()).registerInputStream(output, new FileInputStream(photo));
            else data.setData(Uri.fromFile(photo));
            shadowOf(gallery).receiveResult(camera.intent, Activity.RESULT_OK, data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Screens.settle();
    }

    /** A person's moment between two taps (the app ignores a second tap on a button within a second). */
    private static void pause() {
        // The guard is kept on both clocks. Example: a tap 400 ms ago means sleeping 700 ms of
        // wall time.
        long wait = lastTap + 1100 - System.currentTimeMillis();
        try {
            if (wait > 0) Thread.sleep(wait);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        // The looper clock moves past the guard as well.
        later(1100);
        lastTap = System.currentTimeMillis();
    }

    /** Lets this much time pass on the main looper (frames are drawn, delayed work runs). */
    public static void later(long ms) {
        // idleFor moves the paused looper's clock and runs what falls due, without waiting in real
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Fragment myOrders(FragmentActivity home) {
        // Fails unless 我的订单 has been opened.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof MyOrdersFragment) return f;
        throw new AssertionError("我的订单 not shown");
    }

    private static View find(View v, String text) {
        // Exact text match; the first match depth-first is returned.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
