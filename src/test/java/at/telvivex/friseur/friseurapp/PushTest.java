/*
 * Feeds Pinpoint pushes into PushListener and checks where each one ends up. A push is stored in
 * MainActivity.message and shown as a dialog when the home screen resumes, or shown at once when
 * the app is in front. With no manager and the app in the background, it is posted as a
 * notification through a newly made manager. The tests also check that launch and token refresh
 * save and register the Firebase token.
 */
package at.telvivex.friseur.friseurapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import at.telvivex.friseur.friseurapp.global.FBService;
import at.telvivex.friseur.friseurapp.global.PushListener;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppRunner.install();
        // message is static and survives between tests; clearing it stops one test's push from
        // showing in the next.
        MainActivity.message = null;
    }

    /** Delivers a push as GCM does, to the service the manifest declares; a campaign push when campaign is set. */
    private static void deliver(String title, String body, String campaign) {
        Bundle data = new Bundle();
        data.putString("pinpoint.notification.title", title);
        data.putString("pinpoint.notification.body", body);
        // Without a campaign id the push is not a campaign push. The foreground and notification
        // tests set one.
        if (campaign != null) {
            data.putString("pinpoint.campaign.campaign_id", campaign);
        }
        // The service is created as the system would create it, and onMessageReceived is called
        // directly. The idle then runs work posted to the main thread, such as the dialog.
        Robolectric.buildService(PushListener.class).create().get().onMessageReceived("gcm-sender", data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Tells Pinpoint, through ActivityManager, whether the app is in front. */
    private void setImportance(int importance) {
        // A one-entry process list, pid 1, with the app's package as both process name and sole
        // package. Its importance alone sets foreground or background.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), 1, new String[]{app.getPackageName()});
        process.importance = importance;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    private static void assertDialog(String title, String body) {
        // Only the latest dialog is read, so an earlier dialog from the same test goes unchecked.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(body, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void storedPushIsShownOnceWhenTheHomeScreenResumesAndAnInvalidOneIsOnlyCleared() {
        // No home screen exists yet, so the push is only stored.
        deliver("Einlass", "Die Türen sind offen", null);
        assertEquals("Die Türen sind offen", MainActivity.message.getMessage());
        // setup runs through resume, where the stored message is shown and then cleared.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        assertDialog("Einlass", "Die Türen sind offen");
        assertNull(MainActivity.message);

        Dialog shown = ShadowDialog.getLatestDialog();
        // Another resume shows nothing new: the same dialog is still the latest.
        home.pause().resume();
        assertSame(shown, ShadowDialog.getLatestDialog());

        // A push with a null title is still stored, but PushMessage.isValid rejects it. The next
        // resume therefore clears it without a dialog.
        deliver(null, "Ohne Titel", null);
        assertNotNull(MainActivity.message);
        home.pause().resume();
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertNull(MainActivity.message);
    }

    @Test
    public void campaignPushWhileTheHomeScreenIsInFrontIsShownAtOnce() {
        // Launching first puts a home screen in front, and the foreground importance then sends
        // the campaign push straight to a dialog.
        AppRunner.launch(MainActivity.class);
        setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        deliver("Mitternacht", "Gleich beginnt die Einlage", "campaign-1");
        assertDialog("Mitternacht", "Gleich beginnt die Einlage");
        assertNull(MainActivity.message);
    }

    @Test
    public void pushWithNoManagerYetMakesOneAndHandsThePushToIt() throws Exception {
        // With background importance and no manager, delivery must create pinpointManager and have
        // it post a system notification.
        setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        MainActivity.pinpointManager = null;
        deliver("Tombola", "Die Ziehung beginnt", "campaign-1");
        assertNotNull(MainActivity.pinpointManager);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted asynchronously, so the test waits for it.
        AppRunner.await(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        assertEquals("Tombola", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle().toString());
    }

    /** Waits for setupFirebase's thread, then checks the token is saved, kept and registered. */
    private void assertTokenSetUp() throws InterruptedException {
        String token = FirebaseInstanceId.getInstance().getToken();
        // The token is registered on another thread, so this waits until the notification client
        // reports it.
        AppRunner.await(() -> token.equals(MainActivity.pinpointManager.getNotificationClient().getDeviceToken()));
        assertEquals(token, MainActivity.pinpointManager.getNotificationClient().getDeviceToken());
        assertEquals(token, PushListener.devToken);
        // The preference file and the key inside it share one name, taken from
        // R.string.preference_token.
        String key = app.getString(R.string.preference_token);
        assertEquals(token, app.getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, null));
        // Clearing the file and devToken, and registering "old-token", means a second call passes
        // only if the setup really runs again.
        app.getSharedPreferences(key, Context.MODE_PRIVATE).edit().clear().commit();
        PushListener.devToken = null;
        MainActivity.pinpointManager.getNotificationClient().registerDeviceToken("old-token");
    }

    @Test
    public void homeScreenAndTokenRefreshSaveAndRegisterThePushToken() throws Exception {
        // Cleared first, so the value checked must come from this launch.
        PushListener.devToken = null;
        AppRunner.launch(MainActivity.class);
        assertTokenSetUp();
        // onTokenRefresh on FBService must repeat the whole setup after the reset at the end of
        // the first check.
        Robolectric.buildService(FBService.class).create().get().onTokenRefresh();
        assertTokenSetUp();
    }
}
