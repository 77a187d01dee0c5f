package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the push SDK's PushService (com.igexin.sdk, served by no registry): the service
 * the app declares for the push channel. No channel runs here; messages come through PushManager.
 */
public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
