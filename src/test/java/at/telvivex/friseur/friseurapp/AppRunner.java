package at.telvivex.friseur.friseurapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.amazonaws.models.nosql.AbstimmungDO;
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBTable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import awscloud.AwsCloudStub;

/** Plays Android's part for the tests: grants the manifest's permissions and starts screens. */
public final class AppRunner {

    public static final String VOTING_TABLE = AbstimmungDO.class.getAnnotation(DynamoDBTable.class).tableName();

    private AppRunner() {
    }

    /** Grants the manifest's normal permissions and starts the AWS stand-in with an empty voting table. */
    public static void install() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        AwsCloudStub.start();
        AwsCloudStub.createTable(VOTING_TABLE, "userId");
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
