package at.telvivex.friseur.friseurapp.global;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import at.telvivex.friseur.friseurapp.MainActivity;
import at.telvivex.friseur.friseurapp.R;
import at.telvivex.friseur.friseurapp.models.PushMessage;

import com.amazonaws.mobileconnectors.pinpoint.targeting.notification.NotificationClient;
import com.google.android.gms.gcm.GcmListenerService;
import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Receives GCM pushes, keeps the last message for MainActivity and passes Pinpoint campaign pushes
 * on to the Pinpoint SDK.
 */
public class PushListener extends GcmListenerService {
    public static final String ACTION_PUSH_NOTIFICATION = "push-notification";
    public static final String INTENT_SNS_NOTIFICATION_FROM = "from";
    public static final String INTENT_SNS_NOTIFICATION_TITLE = "title";
    public static final String INTENT_SNS_NOTIFICATION_DATA = "data";

    /**
     * Set only by the first non-empty token; later refreshed tokens do not replace it.
     */
    public static String devToken;

    private static final String LOGTAG = PushListener.class.getSimpleName();

    @Override
    public void onMessageReceived(String from, Bundle data) {
        super.onMessageReceived(from, data);
        Log.i(LOGTAG, "From: " + from);
        Log.i(LOGTAG, data.toString());
        // Check if message contains a data payload.
        if (data != null){
            try {
                // Overwrites the previous message on every push. A missing title becomes empty and
                // a missing body gets a fixed fallback text.
                MainActivity.message = new PushMessage(data.getString("pinpoint.notification.title",""),
                        data.getString("pinpoint.notification.body","Oje, da haben wir den Text vergessen"));
            }catch (Exception e) {
                Log.e("PushError", "Could not localize");
                e.printStackTrace();
            }
        }
        // pinpointManager can be null when the app was not started before this push arrived.
        if (MainActivity.pinpointManager != null){
            NotificationClient.CampaignPushResult pushResult = MainActivity.pinpointManager.getNotificationClient().handleGCMCampaignPush(from, data, getClass());
            if (!NotificationClient.CampaignPushResult.NOT_HANDLED.equals(pushResult)) {
                // The push notification was handled by the Pinpoint mobile
                // push SDK. The successful handling of a push notification
                // campaign through the mobile push SDK depends upon whether
                // the app was in the foreground when the push was received.
                if (NotificationClient.CampaignPushResult.APP_IN_FOREGROUND.equals(pushResult)) {
                    // send a broadcast to the activity to add the notification to the local notification list
                    sendBroadcast(from,data.getString("pinpoint.notification.title", "Musterverein Nord"), data.getString("pinpoint.notification.body", "Oje, da haben wir den Text vergessen"));
                }
            }
        } else {
            Log.e(LOGTAG, "Not able to get manager");
            try {
                // Creates the manager on demand. Any failure here is logged and the push is
                // dropped.
                MainActivity.setupPush(this);
                MainActivity.pinpointManager.getNotificationClient().handleGCMCampaignPush(from, data, getClass());
            } catch (Exception e){
                Log.e(LOGTAG, "App in back ground with no manager");
                e.printStackTrace();
            }

        }

    }


    // send broadcast to the activity to handle the behavior when a push notification is received
    private void sendBroadcast(String from, String title, String data) {
        // The action must match the receiver registered by the activity through
        // LocalBroadcastManager; a local broadcast reaches only receivers in this process.
        Intent pushNotification = new Intent(ACTION_PUSH_NOTIFICATION);

        // Attach push notification data to the intent
        pushNotification.putExtra(INTENT_SNS_NOTIFICATION_FROM, from);
        pushNotification.putExtra(INTENT_SNS_NOTIFICATION_TITLE, title);
        pushNotification.putExtra(INTENT_SNS_NOTIFICATION_DATA, data);

        // Clear the top of the stack and reuse an existing instance of the
        // activity instead of creating a new one.
        pushNotification.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);

        // Broadcast the local push notification intent
        LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
    }

    /**
     * Runs on a new thread, so it returns immediately. Every exception is caught inside, so
     * callers never see a failure.
     */
    public static void setupFirebase(final Context context) {
        // Register device with Firebase to get push token
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    Log.i(LOGTAG, "Firebase setup");
                    String token = FirebaseInstanceId.getInstance().getToken();
                    Log.e("NotError", String.valueOf(token));
                    // Saved before the devToken check; prefSave ignores null or blank tokens.
                    prefSave(token, context);
                    if ((token != null && !token.isEmpty()) && (devToken == null || devToken.isEmpty())){
                        devToken = token;
                    }
                    if (MainActivity.pinpointManager != null){
                        MainActivity.pinpointManager.getNotificationClient().registerDeviceToken(token);
                    } else {
                        Log.e(LOGTAG, "Not able to get manager");
                        try {
                            // Same fallback as in onMessageReceived: build the manager, then
                            // register. A failure leaves the token unregistered until the next
                            // call.
                            MainActivity.setupPush(context);
                            MainActivity.pinpointManager.getNotificationClient().registerDeviceToken(token);
                        } catch (Exception e){
                            Log.e(LOGTAG, "App in back ground with no manager");
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    private static void prefSave(String token, Context context) {
        Log.i(LOGTAG, "Saving Token to Prefs");
        if (token != null && !token.trim().isEmpty()) {
            // The same string resource serves as both preference file name and key.
            SharedPreferences sharedPrefs = context.getSharedPreferences(
                    context.getString(R.string.preference_token), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString(context.getString(R.string.preference_token), token);
            // commit writes synchronously, which is acceptable because the only caller runs on the
            // background thread from setupFirebase.
            editor.commit();
        }
    }
}
