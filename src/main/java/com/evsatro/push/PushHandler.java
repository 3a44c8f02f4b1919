/*
 * Dispatches one received push message: drops it if expired, posts refresh events on EventBus,
 * then plays a sound, speaks text or shows a dialog according to pushType. Sounds go through
 * PushMediaPlayer, dialogs through PushDialog, and the voice settings come from GlobalVariables.
 */
package com.evsatro.push;

import android.content.Context;

import com.google.common.base.Objects;
import com.evsatro.global.GlobalVariables;
import com.evsatro.model.MessageEvent;
import com.qpg.distributor.R;

import org.greenrobot.eventbus.EventBus;

public class PushHandler {

    public static void handlePushContent(Context context, String content, String title, String pushType, String ttsContent, String isGroup, long time) {

        // time is compared as seconds since the epoch, so the current milliseconds are divided by
        // 1000.
        long now = System.currentTimeMillis()/1000; // 当前时间戳
        // A message whose time is already past is dropped: time 1000 with now 1005 returns here,
        // while time 1005 at now 1005 is processed.
        if (now >= 1 && now > time) {
            // 过期消息
            return;
        }

        // 通知订单列表刷新
        EventBus.getDefault().post(new MessageEvent("OrdersFragment.pushRefresh", pushType));

        // Objects.equal is null-safe, so a null isGroup just posts no group event.
        if (Objects.equal(isGroup, "1")) {
            // 通知有新的群订单
            EventBus.getDefault().post(new MessageEvent("groupOrder"));
        }

        // pushType must not be null, since a switch on a null String throws NullPointerException;
        // unknown types get only the refresh event posted above.
        switch (pushType) {
            case "C1":
                // Speech is used only when the accept_voice_type setting is "1" and TTS has
                // initialised; otherwise the bundled sound plays.
                if (Objects.equal(GlobalVariables.INSTANCE.getPushConfig().getString("accept_voice_type"), "1") && GlobalVariables.INSTANCE.isTtsInitSuc()) {
                    PushMediaPlayer.INSTANCE.offerSound(context, ttsContent);
                } else {
                    PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c1xinzhipaidan);
                }
                break;
            case "C3":
                PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c3beituihui);
                PushDialog.showNotification(context, content);
                EventBus.getDefault().post(new MessageEvent("showNotification"));
                break;
            case "C2":
            case "C7":
                PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c2c7chexiao);
                PushDialog.showNotification(context, content);
                EventBus.getDefault().post(new MessageEvent("showNotification"));
                break;
            case "C6":
            case "C8":
                PushDialog.showNotification(context, content);
                break;
            case "C10":
                PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c10dingdanbeizhuanpai);
                PushDialog.showNotification(context, content);
                break;
            case "C11":
                // Same voice choice as C1, but a dialog is shown as well.
                if (Objects.equal(GlobalVariables.INSTANCE.getPushConfig().getString("accept_voice_type"), "1") && GlobalVariables.INSTANCE.isTtsInitSuc()) {
                    PushMediaPlayer.INSTANCE.offerSound(context, ttsContent);
                } else {
                    PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c11zidongjiedan);
                }
                PushDialog.showDialog("系统通知", content);
                break;
            case "G1":
            case "G2":
                // Group orders follow their own group_voice_type setting instead of
                // accept_voice_type.
                if (Objects.equal(GlobalVariables.INSTANCE.getPushConfig().getString("group_voice_type"), "1") && GlobalVariables.INSTANCE.isTtsInitSuc()) {
                    PushMediaPlayer.INSTANCE.offerSound(context, ttsContent);
                } else {
                    PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.g1qunyouxindingdan);
                }
                break;
            case "C17":
                // 取餐超时
                PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c17qucanchaoshi);
                break;
            case "C18":
                // 送达超时
                PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c18songdachaoshi);
                break;
            case "C12":
                // Always goes to the speech queue, with no sound fallback.
                PushMediaPlayer.INSTANCE.offerSound(context, ttsContent);
                break;
            case "C14":
            case "C15":
            case "C16":
            case "C20":
                // content is passed as the dialog's title argument and title as its message.
                PushDialog.showDialog(content, title);
                break;
            case "C13":
                // 刷新用户信息
                EventBus.getDefault().post(new MessageEvent("getUserInfo"));
                PushDialog.showDialog(content, title);
                break;
            case "C19":
                // 刷新用户信息
                EventBus.getDefault().post(new MessageEvent("getUserInfo"));
                break;
            case "C22":// 出餐
                PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c22mealout);
                break;
            case "C21": // 新聊天消息
                PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.new_chat);
                EventBus.getDefault().post(new MessageEvent("chatNewMsg"));
                break;
            default:
                break;
        }
    }
}
