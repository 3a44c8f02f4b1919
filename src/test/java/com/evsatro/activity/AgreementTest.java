/*
 * Robolectric tests for opening the agreement screen from a link in the login screen's agreement
 * text and from the first-launch consent dialog. clickLink fires the ClickableSpan under the
 * chosen word and lets the app settle. Each test then checks that the next activity shows the
 * matching title and that the HTML loaded into its WebView contains a known phrase.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.qpg.distributor.R;

import org.junit.Test;

import standin.AppCase;
import standin.Screens;

/** Read an agreement from the login screen and from the consent dialog's links. */
public class AgreementTest extends AppCase {
    /**
     * Returns the data string of the last loadDataWithBaseURL call on the screen's WebView, which
     * is the HTML being shown.
     */
    static String page(Activity agreement) {
        return shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }

    /** Taps the link on the last occurrence of this word in the text view. */
    static void clickLink(TextView view, String word) {
        Spanned text = (Spanned) view.getText();
        // lastIndexOf matters when the word appears more than once, as in a sentence that names it
        // before the link.
        int at = text.toString().lastIndexOf(word);
        // Takes the first span covering the word's first character; if none covers it, indexing
        // [0] throws.
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(view);
        Screens.settle();
    }

    @Test
    public void fromTheLoginScreen() {
        Activity login = loginScreen();
        clickLink((TextView) login.findViewById(R.id.tv_agreement), "用户协议");
        Activity agreement = Screens.next(login);
        assertTrue(agreement instanceof AgreementActivity);
        assertEquals("用户协议", text(agreement, R.id.tv_title));
        assertTrue(page(agreement).contains("欢迎使用快跑者配送端"));
    }

    @Test
    public void fromTheConsentDialogsLinks() {
        // The first launch shows the consent dialog, which is the first dialog of the start
        // activity.
        Activity start = Screens.launch();
        clickLink(Screens.dialogs(start).get(0).findViewById(R.id.tv_content), "隐私政策");
        Activity agreement = Screens.next(start);
        assertEquals("隐私政策", text(agreement, R.id.tv_title));
        assertTrue(page(agreement).contains("位置和设备信息"));
    }
}
