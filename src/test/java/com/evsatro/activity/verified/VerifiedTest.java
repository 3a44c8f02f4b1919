/*
 * Exercises real-name verification for the courier whose phone is TEL3. verifiedScreen logs in and
 * follows the home prompt to the verification screen. photo picks a gallery image for one card
 * side and waits until recognition reports success. Recognition fills the validity dates from one
 * side and the name and number from the other. The submit tests then read the courier's
 * real_name_auth record from Server to see what was stored or refused. The last two tests open
 * their screens directly by intent.
 */
package com.evsatro.activity.verified;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.activity.camera.IdCameraActivity;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppCase;
import standin.Screens;
import standin.Server;

/** Real-name verification from the home screen's prompt. */
public class VerifiedTest extends AppCase {
    static final String TEL3 = "13800000003"; // not verified yet; the card on file: 陈刚 450107199205061234, 2020.05.06–2040.05.06

    @Test
    public void verifyFromTheHomePrompt() {
        Activity verified = verifiedScreen();
        // For this unverified courier the submit button is visible; for the verified courier in
        // aVerifiedCourierSeesTheStateOnly it is gone.
        assertEquals(View.VISIBLE, verified.findViewById(R.id.btn_submit).getVisibility());

        photo(verified, R.id.iv_id_card_positive); // the side with the dates
        assertEquals("2020.05.06", text(verified, R.id.tv_start_time));
        assertEquals("2040.05.06", text(verified, R.id.tv_expire_time));
        photo(verified, R.id.iv_id_card_back); // the side with name and number
        assertEquals("陈刚", text(verified, R.id.et_name));
        assertEquals("450107199205061234", text(verified, R.id.et_id));

        Screens.click(verified, R.id.btn_submit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONObject auth = courier().getJSONObject("real_name_auth");
        assertEquals(0, auth.getIntValue("auth_status")); // 审核中
        assertEquals("陈刚", auth.getString("real_name"));
        assertEquals("upload/images/1.jpg", auth.getString("id_card_fornt"));
    }

    @Test
    public void aNameNotOnTheCardIsRefused() {
        Activity verified = verifiedScreen();
        photo(verified, R.id.iv_id_card_positive);
        photo(verified, R.id.iv_id_card_back);
        // Overwriting the recognised name with a different one makes the name and number disagree,
        // which submit refuses.
        type(verified, R.id.et_name, "陈明");
        Screens.settle();
        Screens.click(verified, R.id.btn_submit);
        assertEquals("身份证号与姓名不一致，请核实！", ShadowToast.getTextOfLatestToast());
        assertEquals("身份证号与姓名不一致，请核实！", text(verified, R.id.tv_name_error_text));
        // auth_status is not the 0 that a successful submit stores, so no submission reached the
        // server.
        assertEquals(-1, courier().getJSONObject("real_name_auth").getIntValue("auth_status"));
    }

    @Test
    public void aVerifiedCourierSeesTheStateOnly() {
        Activity home = home();
        // home() uses the default login, which the assertions show to be an already verified
        // courier.
        Activity verified = Screens.start(new Intent(home, VerifiedActivity.class));
        assertEquals("已认证", text(verified, R.id.textView));
        assertEquals("李明", text(verified, R.id.et_name));
        assertEquals(View.GONE, verified.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void theIdCameraOpens() {
        Activity camera = Screens.start(new Intent(home(), IdCameraActivity.class));
        assertTrue(camera instanceof IdCameraActivity);
        assertTrue(!camera.isFinishing());
    }

    /** Logs in as TEL3; the home screen's prompt → 去设置 → VerifiedActivity. */
    static Activity verifiedScreen() {
        Activity login = loginScreen();
        logIn(login, TEL3, PASSWORD);
        Activity home = Screens.next(login);
        assertEquals("未完成实名认证通知", text(home, R.id.tv_state_connect));
        // ll_state opens a notice with a 去设置 action, and that action leads to VerifiedActivity.
        Screens.click(home, R.id.ll_state);
        Screens.clickText(home, "去设置");
        Activity verified = Screens.next(home);
        assertTrue(verified instanceof VerifiedActivity);
        return verified;
    }

    /** Taps a card side → 从相册选择 → a picture; it is uploaded and recognised. */
    static void photo(Activity verified, int side) {
        Screens.click(verified, side);
        // Item 1 of the image-source dialog is 从相册选择; Screens.pickImage then supplies the gallery
        // result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Screens.pickImage();
        // Upload and recognition finish asynchronously, so this settles repeatedly until the 识别成功
        // toast appears or 10 seconds pass; on timeout the loop ends without failing and leaves
        // the later assertions to catch it.
        for (long end = System.currentTimeMillis() + 10_000; !ShadowToast.showedToast("识别成功") && System.currentTimeMillis() < end; ) Screens.settle();
        // Clears the recorded toasts so the next photo call waits for its own success toast
        // instead of finding this one.
        ShadowToast.reset();
    }

    static JSONObject courier() {
        return Server.courier(TEL3);
    }
}
