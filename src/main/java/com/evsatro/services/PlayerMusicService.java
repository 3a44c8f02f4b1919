/*
 * Plays the bundled silent raw track in a loop while the service lives. The player is created in
 * onCreate and started on each start request if it is idle. It is stopped and released in
 * onDestroy.
 */
package com.evsatro.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.qpg.distributor.R;

/**
 * 循环播放无声音乐，保持进程存活
 */
public class PlayerMusicService extends Service {

    private MediaPlayer mMediaPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        // create returns null if the resource cannot be loaded, so every later use checks for
        // null.
        mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.silent);
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(true);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated start requests leave a track that is already playing alone instead of
        // restarting it.
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            // Release frees the player's native resources; setting the field to null keeps later
            // calls from touching a released player.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
