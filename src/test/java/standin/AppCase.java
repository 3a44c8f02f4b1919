package standin;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evsatro.activity.LoginActivity;
import com.qpg.distributor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Base of the tests through the app's screens: a fresh stand-in server for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    public static final String TEL = "13800000001";
    public static final String PASSWORD = "123456";

    @Before
    public void startServer() {
        com.evsatro.global.GlobalVariables.INSTANCE.logout(); // a fresh process: nothing held from an earlier test
        Server.start(0); // a free port, so that parallel runs don't collide
        // The app is pointed at the port only once the server has started and the port is known.
        Screens.sendTo(Server.port());
    }

    @After
    public void stopServer() {
        // Screens close first, while the server still answers.
        Screens.closeAll();
        Server.stop();
    }

    /** The login screen; agrees to the consent dialog if it shows one (first run). */
    protected static Activity loginScreen() {
        Activity login = Screens.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LoginActivity.class));
        // The consent dialog shows on first run only; otherwise there is nothing to agree to.
        if (!Screens.dialogs(login).isEmpty()) Screens.click(login, R.id.tv_positive);
        return login;
    }

    /** Ticks the agreement (once), fills in phone and password and taps 登录. */
    protected static void logIn(Activity login, String tel, String password) {
        // Read from the screen, because a second tap on the logo would untick the agreement.
        if (!(boolean) ReflectionHelpers.getField(login, "isAgree")) Screens.click(login, R.id.iv_agreement_logo);
        type(login, R.id.et_tel, tel);
        type(login, R.id.et_pwd, password);
        Screens.click(login, R.id.btn_login);
    }

    /** Logs in as TEL and returns the home screen it opens. */
    protected static Activity home() {
        Activity login = loginScreen();
        logIn(login, TEL, PASSWORD);
        // The activity the login screen started, which is the home screen.
        return Screens.next(login);
    }

    /** Logs in as TEL and opens the Me centre from the home screen's centre button. */
    protected static Activity meCentre() {
        Activity home = home();
        Screens.click(home, R.id.btn_center);
        return Screens.next(home);
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
