/*
 * Stand-in for Firebase's FirebaseInstanceIdService, which no registry serves. Only what the app
 * calls: a service whose onTokenRefresh the subclass overrides.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
