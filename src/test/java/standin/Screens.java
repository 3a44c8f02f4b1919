package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.bugly.crashreport.CrashReport;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/** Drives the app under Robolectric against the stand-in server: starts and follows activities, lets the main
 *  looper run while the network answers, and reads what a screen shows. */
public class Screens {
    private static int toastsSeen;

    /** Runs the main looper until no request is in flight and nothing is due on it (at most 10 s). */
    public static void settle() {
        Dispatcher d = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10_000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean idle = d.runningCallsCount() + d.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
            quiet = idle ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        if (System.currentTimeMillis() >= end) { System.err.println("DEBUG settle timeout running=" + d.runningCalls() + " queued=" + d.queuedCallsCount() + " idle=" + shadowOf(Looper.getMainLooper()).isIdle()); new Throwable().printStackTrace(); }
    }

    /** Has the app's HTTP client send the requests for base_url's port (Server.PORT) to this port. */
    public static void sendTo(int port) {
        OkHttpClient c = OkHttpUtils.getInstance().getOkHttpClient();
        OkHttpUtils.initClient(c.newBuilder().addInterceptor(chain -> {
            HttpUrl u = chain.request().url();
            return chain.proceed(u.port() != Server.PORT ? chain.request()
                    : chain.request().newBuilder().url(u.newBuilder().port(port).build()).build());
        }).build());
        CrashReport.setServerUrl("http://127.0.0.1:" + port + "/bugly"); // not to Bugly's own servers
    }

    /** Starts the app as the launcher does. */
    public static Activity launch() {
        toastsSeen = 0;
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        return start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg));
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(c, intent).setup().get();
            settle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the next activity the app asked for (skipping intents that leave the app), or returns null. */
    public static Activity next(Activity from) {
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getPackageName().equals(from.getPackageName())) return start(i);
        }
        return null;
    }

    /** The dialogs showing now over this activity (alert dialogs and dialog fragments alike). */
    public static List<Dialog> dialogs(Activity a) {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && owner(d) == a) out.add(d);
        return out;
    }

    /** The activity a dialog shows over: its owner or, for AlertDialog.Builder's, the activity under its theme wrapper. */
    static Activity owner(Dialog d) {
        Context c = d.getOwnerActivity() != null ? d.getOwnerActivity() : d.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** Texts of the toasts shown since the last call (or since launch). */
    public static List<String> newToasts() {
        List<String> out = new ArrayList<>();
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Toast t = toasts.get(toastsSeen);
            String text = ReflectionHelpers.getField(Shadow.extract(t), "text");
            out.add(text != null ? text : String.join(" ", texts(t.getView())));
        }
        return out;
    }

    /** The texts on screen under a view: shown text views (edit texts as "[hint] text"), top to bottom. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v == null || v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return out;
        if (v instanceof EditText) {
            out.add("[" + ((EditText) v).getHint() + "] " + ((EditText) v).getText());
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** What the screen shows: the activity, its texts, dialogs and the toasts since the last description. */
    public static String describe(Activity a) {
        StringBuilder s = new StringBuilder("== ").append(a.getClass().getSimpleName()).append('\n');
        s.append("   ").append(String.join(" | ", texts(a.getWindow().getDecorView()))).append('\n');
        for (Dialog d : dialogs(a)) {
            s.append("   [dialog] ").append(String.join(" | ", texts(d.getWindow().getDecorView()))).append('\n');
        }
        for (String t : newToasts()) s.append("   [toast] ").append(t).append('\n');
        return s.toString();
    }

    /** Clicks the view with this id in a dialog showing over the activity or, if none has it, on the activity. */
    public static void click(Activity a, int id) {
        View v = null;
        for (Dialog d : dialogs(a)) if (v == null) v = d.findViewById(id);
        if (v == null) v = a.findViewById(id);
        if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id) + " on " + a);
        v.performClick();
        settle();
    }

    /** Answers the gallery the app opened (GalleryFinal's screen) with this picture, as if the courier chose it, and
     *  waits for the app to compress (on its own thread) and upload it. */
    public static void pickImage(java.io.File picture) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity gallery = Robolectric.buildActivity(cn.finalteam.galleryfinal.GalleryFinalActivity.class, i).setup().get();
        Intent pick = shadowOf(gallery).getNextStartedActivityForResult().intent;
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        for (long end = System.currentTimeMillis() + 5_000; shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end; ) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        settle();
    }
}
