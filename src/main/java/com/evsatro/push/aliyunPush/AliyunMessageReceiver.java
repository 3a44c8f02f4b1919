/*
 * Receives Aliyun push callbacks and turns notifications into app reactions. For every
 * notification, onNotification first posts refresh events on EventBus. It then drops notifications
 * that have no event code or whose expire time has passed, and dispatches the rest by event code
 * to PushMediaPlayer clips or speech, PushDialog dialogs or notifications, and further EventBus
 * messages. Whether speech is used depends on the push config in GlobalVariables and on the TTS
 * init flag set by TTSSpeaker. Opening a notification restarts NormalModeActivity and stops the
 * sound; the remaining callbacks only log.
 */
package com.evsatro.push.aliyunPush;

import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.common.base.Objects;
import com.evsatro.global.GlobalVariables;
import com.evsatro.model.MessageEvent;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.evsatro.push.PushDialog;
import com.evsatro.push.PushMediaPlayer;
import com.evsatro.util.AliLogSaveUtil;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AliyunMessageReceiver extends MessageReceiver {

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        CommonUtils.tag("AliyunMessageReceiver", "Receive notification, "
                + "title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
        AliLogSaveUtil.saveLog("AliPush  AliyunPush.onNotification:\t" + "Receive notification, "
                + "title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
        // event may be null, and it is still posted with the refresh event because the null check
        // comes later.
        String event = extraMap.get("event");
        EventBus.getDefault().post(new MessageEvent("OrdersFragment.pushRefresh", event));
        // Guava's Objects.equal is null-safe, so a missing is_group_order key just skips the group
        // event.
        if (Objects.equal(extraMap.get("is_group_order"), "1")) {
            EventBus.getDefault().post(new MessageEvent("groupOrder"));
        }
        // This is the current time in epoch seconds; it is compared against expire, so expire must
        // be in seconds too.
        long currentTime = System.currentTimeMillis() / 1000;
        // A missing expire becomes 0, and a non-numeric one makes Long.valueOf throw
        // NumberFormatException.
        long expireTime = extraMap.get("expire") == null ? 0 : Long.valueOf(extraMap.get("expire"));
        // Example: with now at 1000, an expire of 1060 continues and an expire of 900 returns.
        // With no expire, 1000 > 0 returns, so only pushes carrying a future expire reach the
        // switch.
        if (event == null || (currentTime >= 1 && currentTime > expireTime)) return;

        // Event codes not listed here fall through with no sound, dialog or event.
        switch (event) {
            case "C1":
                // Speech is used only when accept_voice_type is "1" and TTS initialised with
                // Chinese. Otherwise the bundled clip plays, so a failed engine still produces an
                // audible alert.
                if (Objects.equal(GlobalVariables.INSTANCE.getPushConfig().getString("accept_voice_type"), "1")
                        && GlobalVariables.INSTANCE.isTtsInitSuc()) {
                    PushMediaPlayer.INSTANCE.offerSound(context, extraMap.get("message"));
                } else {
                    //c1订单推送
                    PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c1xinzhipaidan);
                }
                break;
            // C14, C15 and C16 share one dialog built from the push title and summary.
            case "C14":
            case "C15":
            case "C16":
                PushDialog.showDialog(title, summary);
                break;
            // C2, C3 and C7 each play a clip, show a notification and post showNotification; C6
            // and C8 only show the notification.
            case "C2":
                PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c2c7chexiao);
                PushDialog.showNotification(context, title);
                EventBus.getDefault().post(new MessageEvent("showNotification"));
                break;
            case "C3":
                PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c3beituihui);
                PushDialog.showNotification(context, title);
                EventBus.getDefault().post(new MessageEvent("showNotification"));

                break;
            case "C6":
                PushDialog.showNotification(context, title);
                break;
            case "C7":
                PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c2c7chexiao);
                PushDialog.showNotification(context, title);
                EventBus.getDefault().post(new MessageEvent("showNotification"));
                break;
            case "C8":
                PushDialog.showNotification(context, title);
                break;
            case "G1":
            case "G2":
                // Group orders check group_voice_type instead of accept_voice_type, with the same
                // fallback to a clip.
                if (Objects.equal(GlobalVariables.INSTANCE.getPushConfig().getString("group_voice_type"), "1")
                        && GlobalVariables.INSTANCE.isTtsInitSuc()) {
                    PushMediaPlayer.INSTANCE.offerSound(context, extraMap.get("message"));
                } else {
                    //g1 g2 群组订单推送
                    PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.g1qunyouxindingdan);
                }
                break;
            case "C17":
                PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c17qucanchaoshi);
                break;
            case "C18":
                PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c18songdachaoshi);
                break;
            // C13 and C19 both post getUserInfo, but only C13 also shows a dialog.
            case "C13":
                EventBus.getDefault().post(new MessageEvent("getUserInfo"));
                PushDialog.showDialog(title, summary);
                break;
            case "C20":
                PushDialog.showDialog(title, summary);
                break;
            case "C19":
                EventBus.getDefault().post(new MessageEvent("getUserInfo"));
                break;
            case "C11":
                if (Objects.equal(GlobalVariables.INSTANCE.getPushConfig().getString("accept_voice_type"), "1")
                        && GlobalVariables.INSTANCE.isTtsInitSuc()) {
                    PushMediaPlayer.INSTANCE.offerSound(context, extraMap.get("message"));
                } else {
                    PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c11zidongjiedan);
                }
                // Here the push title becomes the dialog body under a fixed heading, and the
                // summary is not shown.
                PushDialog.showDialog("系统通知", title);
                break;
            case "C12":
                // C12 always goes to offerSound, without checking the voice setting or the TTS
                // flag.
                PushMediaPlayer.INSTANCE.offerSound(context, extraMap.get("message"));
                break;
            case "C10":
                // C10 plays its clip and shows a notification but posts no EventBus message.
                PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.c10dingdanbeizhuanpai);
                PushDialog.showNotification(context, title);
                break;
            case "C21":
                PushMediaPlayer.INSTANCE.playSendSound(context, R.raw.new_chat);
                // C21 plays a chat clip and posts chatNewMsg; it shows no dialog.
                EventBus.getDefault().post(new MessageEvent("chatNewMsg"));
                break;
        }

    }

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        // Payload messages are only logged and produce no sound or event.
        CommonUtils.tag("AliyunMessageReceiver", "onMessage, messageId: " + cPushMessage.getMessageId() +
                ", title: " + cPushMessage.getTitle() +
                ", content:" + cPushMessage.getContent());
    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        CommonUtils.tag("AliyunMessageReceiver", "onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
        Intent normalIntent = new Intent(context, NormalModeActivity.class);
        // NEW_TASK is required to start an activity from a receiver context. Combined with
        // CLEAR_TASK, it wipes the existing task, so NormalModeActivity becomes the only activity
        // in it.
        normalIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(normalIntent);
        // Stops any alert sound once the app has been opened from the notification.
        PushMediaPlayer.INSTANCE.stopSound();
        AliLogSaveUtil.saveLog("AliPush  AliyunMessageReceiver.onNotificationOpened");
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        CommonUtils.tag("AliyunMessageReceiver", "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        CommonUtils.tag("AliyunMessageReceiver", "onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        CommonUtils.tag("AliyunMessageReceiver", "onNotificationRemoved" + messageId);
    }


}
