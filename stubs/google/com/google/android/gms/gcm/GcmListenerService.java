/*
 * Stand-in for Google Play services' GcmListenerService, which no registry serves. Only what the
 * app calls: a service whose onMessageReceived the subclass overrides. Android, or a test playing
 * its part, delivers the push by calling onMessageReceived.
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {

    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
