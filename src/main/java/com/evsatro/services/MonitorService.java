/*
 * Service that does no work: START_STICKY asks the system to recreate it after its process is
 * killed, and onBind returns null, so it cannot be bound.
 */
package com.evsatro.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 守护服务：被系统回收后自动重启（START_STICKY），保持进程存活
 */
public class MonitorService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
