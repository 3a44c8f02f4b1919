/*
 * Plays push sounds from the app's raw resources and queues text for speech, as an enum singleton
 * so one ringtone field is shared by all callers. offerSound pushes text onto
 * RunFastApplication.sounds and speaks at once, and playSendSound replaces whatever ringtone is
 * current.
 */
package com.evsatro.push;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.evsatro.application.RunFastApplication;
import com.evsatro.util.ThreadUtils;

public enum  PushMediaPlayer {
    INSTANCE;

    private Ringtone mRingtone;

    public void offerSound(Context context, String ttsStr) {
        RunFastApplication.sounds.add(ttsStr);
        speak();
    }

    private void speak() {
        if(RunFastApplication.sounds.size() == 0) return;
        // Takes the last entry and removes it, so the list is used as a stack; a null entry is
        // consumed without speaking.
        String speak = RunFastApplication.sounds.get(RunFastApplication.sounds.size() - 1);
        RunFastApplication.sounds.remove(RunFastApplication.sounds.size() - 1);

        if (speak == null) return;
        TTSSpeaker.INSTANCE.speakText(speak);

        // runOnUiThread puts the dialog on the UI thread whatever thread called speak.
        ThreadUtils.runOnUiThread(() -> RunFastApplication.getAppInstance().showDialog("您有新的订单", speak));
    }

    public void stopSpeak() {
        TTSSpeaker.INSTANCE.stopSpeak();
    }

    public void playSendSound(Context context, int resId) {
        if (mRingtone == null) {
            //自定义短音
            Uri localUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
            mRingtone = RingtoneManager.getRingtone(context.getApplicationContext(), localUri);
        }else {
            // Any previous ringtone is stopped before being replaced, so a new sound cuts off the
            // old one instead of overlapping it.
            mRingtone.stop();
            mRingtone = null;
            //自定义短音
            Uri localUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
            mRingtone = RingtoneManager.getRingtone(context.getApplicationContext(), localUri);
        }
        // setAudioAttributes exists from API 21; media usage plays the sound on the media stream.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            mRingtone.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            );
        }
        if (!mRingtone.isPlaying()) {
            mRingtone.play();
        }
    }

    public void stopSound() {
        if (mRingtone != null && mRingtone.isPlaying()) {
            mRingtone.stop();
        }
    }
}
