/*
 * Opens the balance screen from the me centre and drives the two payout set-ups. One edits the
 * WeChat account and gives it a new QR picture through the picker and the cropper. The other sets
 * the team's payout type to 3 and binds Alipay with an image code and then an SMS code. Each test
 * ends by reading the saved account from MoneyData by account_type.
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.AppCase;
import standin.Screens;
import standin.Server;

/** The payout account — a WeChat QR code, or Alipay bound with an SMS code. */
public class PayoutAccountTest extends AppCase {

    /**
     * Me centre, then account balance; returns the screen that tap started.
     */
    private static Activity balance() {
        Activity me = meCentre();
        Screens.click(me, R.id.tv_account_balance);
        return Screens.next(me);
    }

    @Test
    public void wechatQrCodeAccountIsChanged() throws IOException {
        Activity balance = balance();
        Screens.click(balance, R.id.ll_receipt_setting);
        Activity setting = Screens.next(balance);
        assertEquals("收款设置", text(setting, R.id.tv_title));
        // The seeded WeChat account shows first: its type, name, account and QR picture.
        assertEquals("微信", text(setting, R.id.tv_type));
        assertEquals("李明", text(setting, R.id.et_name));
        assertEquals("liming_wx", text(setting, R.id.et_account));
        assertEquals(View.VISIBLE, setting.findViewById(R.id.iv_qrcode).getVisibility());

        Screens.click(setting, R.id.tv_save_wx_qrcode);
        assertEquals("微信下载收款二维码", text(Screens.next(setting), R.id.tv_title));

        // the QR picture: the system's picker, then its cropper, which writes the picture where it is asked to
        Screens.click(setting, R.id.iv_qrcode);
        PersonalInfoTest.answer(setting, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // The cropper's output path is read from EXTRA_OUTPUT on the activity started after the
        // pick. A 20×20 JPEG is written there so a picture exists when the crop answers.
        File cropped = new File(((Uri) shadowOf(setting).peekNextStartedActivityForResult().intent
                .getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The folder is created first, because FileOutputStream fails if the parent directory is
        // missing.
        cropped.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PersonalInfoTest.answer(setting, new Intent());
        // An empty name is refused with 请将信息填写完整.
        type(setting, R.id.et_name, "");
        Screens.click(setting, R.id.btn_submit);
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());
        type(setting, R.id.et_name, "李明");
        type(setting, R.id.et_account, "liming_2024");
        Screens.click(setting, R.id.btn_submit);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(setting.isFinishing());
        JSONObject account = MoneyData.find("payout_accounts", "account_type", "1");
        assertEquals("liming_2024", account.getString("account"));
        assertEquals("upload/images/1.jpg", account.getString("account_photo")); // the picture just uploaded
    }

    @Test
    public void alipayIsBoundWithTheSmsCode() {
        MoneyData.find("team_money", "team_id", "1").put("withdraw_type", "3"); // the team pays out to Alipay
        Activity balance = balance();
        // Payout type 3 with no Alipay account shows 未绑定 and a dialog offering the switch. Its
        // positive button opens the Alipay screen.
        assertEquals("未绑定", text(balance, R.id.tv_setting_status));
        String dialog = String.join("", Screens.texts(Screens.dialogs(balance).get(0).getWindow().getDecorView()));
        assertTrue(dialog, dialog.contains("切换为支付宝打款"));
        Screens.click(balance, R.id.tv_positive); // 去设置
        Activity alipay = Screens.next(balance);
        assertEquals(AlipaySettingActivity.class, alipay.getClass());

        // The first SMS request is refused without the image code. The second succeeds after the
        // code the server last made is typed.
        Screens.click(alipay, R.id.btn_get_code);
        assertEquals("请输入图片验证码", ShadowToast.getTextOfLatestToast());
        type(alipay, R.id.et_code, Server.lastImageCode());
        Screens.click(alipay, R.id.btn_get_code);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        type(alipay, R.id.et_name, "李明");
        type(alipay, R.id.et_account, "13800000001@alipay");
        // This is the SMS code the server kept for TEL.
        type(alipay, R.id.et_mes_code, Server.smsCode(TEL));
        Screens.click(alipay, R.id.btn_submit);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(alipay.isFinishing());
        // The bound account is saved as account_type 2.
        assertEquals("13800000001@alipay", MoneyData.find("payout_accounts", "account_type", "2").getString("account"));
    }
}
