package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evsatro.activity.LoginActivity;
import com.qpg.distributor.R;

import org.junit.Test;

import java.time.Duration;

/**
 * The start command (not one of the tests): starts the stand-in server and the app from its launcher intent, follows
 * each activity it starts, agrees to the consent dialog, pages through the intro pages, logs in on the login screen
 * and lets the home screen run a while, printing each screen.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
public class StartApp extends AppCase {
    @Test
    public void start() {
        // Ends when the app starts no further activity of its own package.
        for (Activity a = Screens.launch(); a != null; a = Screens.next(a)) {
            System.out.print(Screens.describe(a));
            for (Dialog d : Screens.dialogs(a)) {
                // The consent dialog is recognised by its tv_positive button.
                if (d.findViewById(R.id.tv_positive) != null) {
                    System.out.println("   (同意)");
                    Screens.click(a, R.id.tv_positive);
                    System.out.print(Screens.describe(a));
                }
            }
            ViewPager pager = a.findViewById(R.id.viewpager);
            if (pager != null) {
                int n = pager.getAdapter().getCount();
                for (int i = 0; i < n; i++) {
                    // No animation. Settling after each page lets the app react to the page
                    // change.
                    pager.setCurrentItem(i, false);
                    Screens.settle();
                    System.out.println("   intro page " + (i + 1) + "/" + n);
                }
                // The ViewPager's children are only the pages it holds now (the current one and
                // its neighbours). After paging to the end, those are the last ones.
                for (int i = 0; i < pager.getChildCount(); i++) {
                    View page = pager.getChildAt(i);
                    if (page.hasOnClickListeners()) {
                        System.out.println("   (tap the last page)");
                        page.performClick();
                    }
                }
            }
            if (a instanceof LoginActivity) {
                System.out.println("   (勾选协议, " + TEL + " / " + PASSWORD + ", 登录)");
                logIn(a, TEL, PASSWORD);
                System.out.print(Screens.describe(a));
            } else if (pager == null && !a.isFinishing()) {
                System.out.println("   (11 s later)");
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
                Screens.settle();
                System.out.print(Screens.describe(a));
            }
        }
    }
}
