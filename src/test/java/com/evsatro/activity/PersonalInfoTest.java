/*
 * Drives the profile screen and the team's archive page. profile() opens 我的 and then 编辑资料, and
 * idles two seconds for the area spinners. answer() replies to the next activity started for a
 * result; it is used for both the picker and the cropper, and PayoutAccountTest uses it too. Each
 * test checks the toast and then the courier record from CooperationTeamTest.courier(TEL).
 */
package com.evsatro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.normalMode.activities.SearchAddressActivity;
import com.evsatro.views.InputView;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import standin.AppCase;
import standin.Screens;
import standin.Server;

/** Edit the profile (photo, name, sex, area, address) and the team's archive. */
public class PersonalInfoTest extends AppCase {
    @Test
    public void editTheProfile() throws IOException {
        Activity info = profile();
        assertEquals("李明", text(info, R.id.et_nick_name));
        assertEquals("青秀区", ((Spinner) info.findViewById(R.id.spinner_county)).getSelectedItem());

        // photo: 相册 → pick → crop (into temp.jpg) → UPLOAD_IMG
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "temp.jpg"))) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Screens.click(info, R.id.iv_avatar);
        // Item 1 of the photo dialog takes the album path. The two answers that follow are the
        // picked image and the finished crop.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        answer(info, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        answer(info, new Intent());

        type(info, R.id.et_nick_name, "李明明");
        Screens.click(info, R.id.tv_sex);
        // Item 1 of the sex dialog gives 女, which is stored as sex 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("女", text(info, R.id.tv_sex));

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.81);
        here.setLongitude(108.38);
        // A last known GPS fix at 22.81, 108.38 is set before the address search opens. The saved
        // tag matches this fix, in longitude,latitude order.
        shadowOf((LocationManager) info.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Activity search = SettingTest.open(info, R.id.tv_common_address);
        assertTrue(search instanceof SearchAddressActivity);
        type(search, R.id.et_keyword, "金湖广场");
        Screens.settle();
        // Picking the first search result brings its name back into tv_common_address.
        shadowOf((ListView) search.findViewById(R.id.list_view)).performItemClick(0);
        Screens.settle();
        assertEquals("金湖广场", text(info, R.id.tv_common_address));

        Screens.click(info, R.id.btn_save);
        assertEquals("配送员信息修改成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(info.isFinishing());
        JSONObject c = CooperationTeamTest.courier(TEL);
        assertEquals("李明明", c.getString("user_name"));
        assertEquals("2", c.getString("sex"));
        assertEquals("金湖广场", c.getString("address"));
        assertEquals("108.38,22.81", c.getString("tag"));
        // area_name stays 青秀区, the area the spinner showed on opening.
        assertEquals("青秀区", c.getString("area_name"));
        assertEquals("upload/images/1.jpg", c.getString("photo"));
    }

    @Test
    public void anEmptyNameIsRefused() {
        Activity info = profile();
        type(info, R.id.et_nick_name, "");
        Screens.click(info, R.id.btn_save);
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());
        // The server's name is unchanged after the refusal.
        assertEquals("李明", CooperationTeamTest.courier(TEL).getString("user_name"));
    }

    @Test
    public void fillTheTeamsArchive() {
        // files maps field ids to values, and id 2 already holds a photo path. The test fills only
        // field 1, the contact phone.
        CooperationTeamTest.courier(TEL).put("files", JSONObject.parseObject("{\"2\":\"upload/images/health.jpg\"}")); // 健康证 sent earlier
        Activity info = profile();
        assertEquals("未认证", text(info, R.id.tv_file_info));
        Activity files = SettingTest.open(info, R.id.card_file_info);
        assertTrue(files instanceof FileInfoActivity);
        LinearLayout content = files.findViewById(R.id.ll_content);
        // The first child of ll_content is the contact phone input, and the last child is the save
        // button.
        InputView contact = (InputView) content.getChildAt(0);
        assertEquals("紧急联系人电话", ((android.widget.TextView) contact.findViewById(R.id.tv_name)).getText().toString());
        ((android.widget.TextView) contact.findViewById(R.id.et_value)).setText("13911112222");
        ((Button) content.getChildAt(content.getChildCount() - 1)).performClick();
        Screens.settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The typed phone is saved under key 1 of files.
        assertEquals("13911112222", CooperationTeamTest.courier(TEL).getJSONObject("files").getString("1"));
    }

    @Test
    public void anArchiveWithAnEmptyFieldIsNotSent() {
        Activity files = SettingTest.open(profile(), R.id.card_file_info);
        LinearLayout content = files.findViewById(R.id.ll_content);
        ((Button) content.getChildAt(content.getChildCount() - 1)).performClick();
        Screens.settle();
        assertEquals("请先将信息填写完整才能保存", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // With every field empty, the alert shows and no files object is created on the server.
        assertTrue(CooperationTeamTest.courier(TEL).getJSONObject("files") == null);
    }

    /** Home → 我的 → 编辑资料, once the area spinners have selected the courier's area (0.5 s, 1 s). */
    static Activity profile() {
        Activity info = SettingTest.open(SettingTest.open(home(), R.id.btn_center), R.id.ll_personal_info);
        assertTrue(info instanceof PersonalInfoActivity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.settle();
        return info;
    }

    /** Answers the activity the screen started for a result (the system picker, the cropper). */
    static void answer(Activity a, Intent data) {
        // The result is sent for the intent the screen started for a result, with RESULT_OK.
        // Idling 100 ms then lets delayed handling run before settle.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screens.settle();
    }
}
