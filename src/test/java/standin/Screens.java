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

import androidx.fragment.app.FragmentActivity;

import com.tencent.bugly.crashreport.CrashReport;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
    private static final List<ActivityController<?>> open = new ArrayList<>(); // started here, not yet destroyed
    private static Intent cleared;

    /** Runs the main looper until no request is in flight and nothing is due on it (at most 10 s). */
    public static void settle() {
        Dispatcher d = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10_000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            endCleared();
            // one task at a time: the screens a task clears end before the next task (a timer's tick) runs on them
            while (!shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).runOneTask();
                endCleared();
            }
            boolean idle = d.runningCallsCount() + d.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
            quiet = idle ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** An intent with FLAG_ACTIVITY_CLEAR_TASK (log-out, team switch) ends the screens below it at once, as on a device. */
    private static void endCleared() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (i != null && i != cleared && (i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            cleared = i;
            closeAll();
        }
    }

    /** Has the app's HTTP client send the requests for base_url's port (Server.PORT) to this port. */
    public static void sendTo(int port) {
        toastsSeen = 0; // a new test: Robolectric's list of shown toasts starts empty again
        OkHttpClient c = OkHttpUtils.getInstance().getOkHttpClient();
        OkHttpUtils.initClient(c.newBuilder().addInterceptor(chain -> {
            HttpUrl u = chain.request().url();
            return chain.proceed(u.port() != Server.PORT ? chain.request()
                    : chain.request().newBuilder().url(u.newBuilder().port(port).build()).build());
        }).build());
        // Bugly: set up here first (the app's own call is then ignored), reporting to the stand-in, not to its own
        // servers, and without its crash handler, which would end the test JVM on any uncaught exception
        Thread.UncaughtExceptionHandler h = Thread.getDefaultUncaughtExceptionHandler();
        CrashReport.setServerUrl("http://127.0.0.1:" + port + "/bugly");
        CrashReport.initCrashReport(RuntimeEnvironment.getApplication(), "standin", false);
        Thread.setDefaultUncaughtExceptionHandler(h);
    }

    /** Starts the app as the launcher does. */
    public static Activity launch() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        return start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg));
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent).setup();
            open.add(controller);
            Activity a = controller.get();
            settle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Destroys the screens started here (the app's timers of a screen left open would run into the next test). */
    public static void closeAll() {
        for (ActivityController<?> c : new ArrayList<>(open)) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) { // already finished or destroyed
            }
        }
        open.clear();
    }

    /** How many fragments this container shows (added and not hidden). */
    public static long shownIn(Activity a, int container) {
        return ((FragmentActivity) a).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == container && !f.isHidden()).count();
    }

    /** Builds the screen again from its saved state, as the system does after a rotation. */
    public static Activity recreate(Activity a) {
        for (ActivityController<?> c : open) {
            if (c.get() == a) {
                Activity again = c.recreate().get();
                settle();
                return again;
            }
        }
        throw new IllegalStateException("not started here: " + a);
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

    /** The texts on screen under a view: shown text views (edit texts as "[hint] text"), top to bottom; in a scroll
     *  view on screen, all its shown texts, as a finger scrolling through it sees them. */
    public static List<String> texts(View v) {
        return texts(v, false);
    }

    private static List<String> texts(View v, boolean inScroller) {
        List<String> out = new ArrayList<>();
        if (v == null || !shown(v, inScroller)) return out;
        if (v instanceof EditText) {
            out.add("[" + ((EditText) v).getHint() + "] " + ((EditText) v).getText());
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i), inScroller || scrolls(v)));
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
        view(a, id).performClick();
        settle();
    }

    /** The view with this id in a dialog showing over the activity or, if none has it, on the activity. */
    public static View view(Activity a, int id) {
        View v = null;
        for (Dialog d : dialogs(a)) if (v == null) v = d.findViewById(id);
        if (v == null) v = a.findViewById(id);
        if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id) + " on " + a);
        return v;
    }

    /** pickImage(File) with a 1x1 PNG. */
    public static void pickImage() {
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try {
            java.nio.file.Files.write(picture.toPath(), java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        pickImage(picture);
    }

    /** Answers the gallery or camera the app opened (GalleryFinal's screen) with this picture, as if the courier chose or took it, and
     *  waits for the app to compress (on its own thread) and upload it. */
    public static void pickImage(java.io.File picture) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity gallery = Robolectric.buildActivity(cn.finalteam.galleryfinal.GalleryFinalActivity.class, i).setup().get();
        Intent pick = shadowOf(gallery).getNextStartedActivityForResult().intent;
        android.net.Uri photo = pick.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT); // the camera writes here
        try {
            if (photo != null) shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                    .registerInputStream(photo, new java.io.FileInputStream(picture));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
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

    /** Clicks what shows this text (in a dialog over the activity first): the nearest clickable view holding it,
     *  as a finger on the text would (list rows, tabs, options). */
    public static void clickText(Activity a, String text) {
        viewWithText(a, text).performClick();
        settle();
    }

    /** The nearest clickable view holding this text (in a dialog over the activity first). */
    public static View viewWithText(Activity a, String text) {
        View v = null;
        for (Dialog d : dialogs(a)) if (v == null) v = shown(d.getWindow().getDecorView(), text);
        if (v == null) v = shown(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + a);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    private static View shown(View v, String text) {
        return shown(v, text, false);
    }

    private static View shown(View v, String text, boolean inScroller) {
        if (!shown(v, inScroller)) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), text, inScroller || scrolls(v));
                if (found != null) return found;
            }
        return null;
    }

    /** Shown: visible and on screen or, inside a scroll view, with a size that scrolling brings on screen. */
    private static boolean shown(View v, boolean inScroller) {
        return v.getVisibility() == View.VISIBLE
                && (inScroller ? v.getWidth() > 0 && v.getHeight() > 0 : v.getGlobalVisibleRect(new Rect()));
    }

    private static boolean scrolls(View v) {
        return v instanceof android.widget.ScrollView || v instanceof androidx.core.widget.NestedScrollView;
    }
}
