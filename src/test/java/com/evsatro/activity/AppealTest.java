/*
 * Robolectric tests for appealing a punishment from the reward-and-punishment centre. appealForm
 * walks to the timeout punishment from January 2024 and opens its appeal form. One test submits a
 * reason and a gallery photo, then finds the appeal pending in 我的申述. Another types past the 150
 * character limit and is refused. A third opens a refused appeal and checks the centre's refusal
 * notice clears after onResume.
 */
package com.evsatro.activity;

import static com.evsatro.activity.RewardPunishTest.filter;
import static com.evsatro.activity.RewardPunishTest.rewardPunishCentre;
import static com.evsatro.activity.RewardPunishTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.qpg.distributor.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import standin.AppCase;
import standin.Screens;
import standin.Server;

/** Appeal a punishment, then find it pending in 我的申述 and its detail. */
public class AppealTest extends AppCase {
    /**
     * A reason well under 150 characters, so the word counter reads its length over 150.
     */
    private static final String REASON = "顾客留错了地址，电话联系后才送达";

    /** 奖惩中心 → 惩罚 → January → 超时惩罚 → 申述: the appeal form, over the punishment's detail. */
    private static Activity[] appealForm() {
        // Returns the centre, the punishment detail, and the form, in that order; callers index
        // the array by position.
        Activity centre = rewardPunishCentre();
        Screens.click(centre, R.id.ll_punish);
        Activity log = Screens.next(centre);
        // Limits the punishment log to 2024-01-01 through 2024-01-31 so that row shows.
        filter(log, 2024, 1, 1, 2024, 1, 31);
        row(log, "超时惩罚").performClick();
        Activity detail = Screens.next(log);
        Screens.click(detail, R.id.btn_appeal);
        return new Activity[]{centre, detail, Screens.next(detail)};
    }

    /** Types into the reason as a keyboard does: into the field's own text (its watcher counts from it). */
    private static void typeIn(Activity form, String text) {
        ((EditText) form.findViewById(R.id.et_reason)).getText().append(text);
    }

    /**
     * Finds the stored appeal whose log_id matches, or null when no appeal has been filed for it.
     */
    private static JSONObject appealOf(String logId) {
        for (Object o : Server.data().getJSONArray("appeals")) if (logId.equals(((JSONObject) o).getString("log_id"))) return (JSONObject) o;
        return null;
    }

    @Test
    public void appealWithAPhotoThenItIsPending() {
        Activity[] screens = appealForm();
        Activity centre = screens[0], detail = screens[1], form = screens[2];
        assertEquals("惩罚原因：订单超时送达15分钟", text(form, R.id.tv_desc));
        typeIn(form, REASON);
        // The counter shows the typed length over 150.
        assertEquals(REASON.length() + "/150", text(form, R.id.tv_word_count));
        // 添加图片 → 从相册选择
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridView photos = form.findViewById(R.id.gv_pic);
        photos.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        Screens.settle();
        // Item 1 of the photo dialog is 从相册选择.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Screens.settle();
        Screens.pickImage();
        // One picked photo plus the add cell gives 2 grid items.
        assertEquals(2, photos.getAdapter().getCount()); // the photo and the add cell

        Screens.click(form, R.id.btn_submit);
        assertEquals("申述成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // A successful appeal closes the punishment detail as well as the form.
        assertTrue(detail.isFinishing());
        JSONObject appeal = appealOf("2");
        // State "2" is the value the new appeal stores; the screens below show it as 待处理.
        assertEquals("2", appeal.getString("state"));
        assertEquals(REASON, appeal.getString("backup"));
        assertTrue(appeal.getString("backup_img").startsWith("upload/images/"));

        // back in the centre: 待处理 → 我的申述
        ReflectionHelpers.callInstanceMethod(centre, "onResume"); // the courier comes back to it
        // The pending entry in the centre opens 我的申述, where the new appeal should be listed.
        Screens.click(centre, R.id.ll_appeal_no_handle);
        Activity mine = Screens.next(centre);
        List<String> pending = Screens.texts(mine.findViewById(R.id.pager));
        assertTrue(pending.toString(), pending.containsAll(List.of("超时惩罚", "-10.00", "待处理", "您的申述已提交，待管理员审核")));
        Screens.clickText(mine, "超时惩罚");
        Activity appealDetail = Screens.next(mine);
        assertEquals("待处理", text(appealDetail, R.id.tv_status));
        assertEquals(REASON, text(appealDetail, R.id.tv_backup));
        assertEquals("李明", text(appealDetail, R.id.tv_courier_name));
        assertEquals("T2024010106", text(appealDetail, R.id.tv_trade_no));
        // One grid item: the uploaded photo, with no add cell on the read-only detail.
        assertEquals(1, ((GridView) appealDetail.findViewById(R.id.gv_pic)).getAdapter().getCount());
    }

    @Test
    public void aReasonPast150CharactersIsRefused() {
        Activity form = appealForm()[2];
        // 151 characters trip the limit as they are typed, then again at submit, and nothing is
        // stored.
        typeIn(form, "长".repeat(151));
        assertEquals("您的输入已超出150字，请修改后提交。", ShadowToast.getTextOfLatestToast());
        Screens.click(form, R.id.btn_submit);
        assertEquals("申述理由不能超过150字", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(null, appealOf("2"));
    }

    /**
     * A refused appeal opens 我的申述 on its refused tab, index 2, and viewing it clears the centre's
     * notice.
     */
    @Test
    public void aRefusedAppealShowsWhyAndItsNoticeClears() {
        Activity centre = rewardPunishCentre();
        assertEquals(View.VISIBLE, centre.findViewById(R.id.view_refuse_notice).getVisibility());
        Screens.click(centre, R.id.ll_appeal_refused);
        Activity mine = Screens.next(centre);
        assertEquals(2, ((SlidingTabLayout) mine.findViewById(R.id.tab_layout)).getCurrentTab());
        Screens.clickText(mine, "转单惩罚");
        Activity appealDetail = Screens.next(mine);
        assertEquals("已拒绝", text(appealDetail, R.id.tv_status));
        assertEquals("经核实，转单原因不成立", text(appealDetail, R.id.tv_information));
        assertEquals("2024-01-04 18:00:00", text(appealDetail, R.id.tv_audit_time));

        ReflectionHelpers.callInstanceMethod(centre, "onResume"); // the courier comes back to it
        Screens.settle();
        // After the refused appeal has been viewed, the centre hides the notice on resume.
        assertEquals(View.GONE, centre.findViewById(R.id.view_refuse_notice).getVisibility());
    }
}
