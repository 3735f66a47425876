/*
 * Checks the voting screen end to end against the DynamoDB table that AwsCloudStub keeps in memory
 * and that the app's SDK calls reach. vote() clears the "votingPrefs" preferences, launches the
 * screen, optionally checks a radio button, submits, and waits for the background vote task.
 * Results are read three ways: the preferences, the screen's text and button state, and the table
 * items by user id. Other tests cover a return visit, having no network, and which record
 * VotingProvider reads.
 */
package at.telvivex.friseur.friseurapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import at.telvivex.friseur.friseurapp.activities.VotingActivity;
import at.telvivex.friseur.friseurapp.helper.VotingProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import awscloud.AwsCloudStub;

@RunWith(RobolectricTestRunner.class)
public class VotingTest {

    private Context app;

    @Before
    public void setUp() throws Exception {
        AppRunner.install();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The live map the server reads and writes; a change made here is seen by the next Scan.
     */
    private Map<String, JsonObject> table() {
        return AwsCloudStub.items(AppRunner.VOTING_TABLE);
    }

    private int count(String userId, int muse) {
        JsonObject item = table().get(userId);
        // Counts are DynamoDB number attributes named "value<n>", e.g. {"value3":{"N":"2"}}; a
        // missing item or attribute counts as 0.
        return item == null || !item.has("value" + muse) ? 0 : item.getAsJsonObject("value" + muse).get("N").getAsInt();
    }

    /** Votes on a fresh phone: no earlier vote in the preferences. */
    private VotingActivity vote(int muse) throws InterruptedException {
        // commit() writes synchronously, so the launch below sees no earlier vote.
        app.getSharedPreferences("votingPrefs", Context.MODE_PRIVATE).edit().clear().commit();
        VotingActivity voting = AppRunner.launch(VotingActivity.class);
        // A muse of 0 means no choice; otherwise muse is passed straight to check as the radio
        // button's view id.
        if (muse > 0) {
            ((RadioGroup) voting.findViewById(R.id.voting_rg)).check(muse);
        }
        voting.findViewById(R.id.voting_form_btn).performClick();
        // The serial executor runs this after the voting task has finished.
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // Fails the test instead of hanging if the vote task has not finished within 20 seconds.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return voting;
    }

    @Test
    public void aVoteIsStoredShownAndCountedAndNoChoiceCountsNothing() throws Exception {
        VotingActivity voting = vote(3);
        assertEquals(12, ((RadioGroup) voting.findViewById(R.id.voting_rg)).getChildCount());
        // The chosen muse is kept under the key "id2020".
        assertEquals(3, app.getSharedPreferences("votingPrefs", Context.MODE_PRIVATE).getInt("id2020", 0));
        assertEquals("Du hast für Muse 3 abgestimmt.", ((TextView) voting.findViewById(R.id.voting_success_tv)).getText().toString());
        assertFalse(voting.findViewById(R.id.voting_form_btn).isEnabled());
        // Votes are counted in the record whose user id is "0".
        assertEquals(1, count("0", 3));

        // Each vote() clears the preferences, so voting 3 again counts as a second voter and gives
        // 2; then voting 5 adds only to value5, and value4 stays absent, which reads as 0.
        vote(3);
        assertEquals(2, count("0", 3));
        vote(5);
        assertEquals(2, count("0", 3));
        assertEquals(1, count("0", 5));
        assertEquals(0, count("0", 4));

        // Compares the whole table's string form before and after, so any write at all fails the
        // check.
        String before = table().toString();
        assertTrue(vote(0).findViewById(R.id.voting_form_btn).isEnabled()); // no muse chosen
        assertEquals(before, table().toString());
    }

    @Test
    public void secondVisitThanksAndNoNetworkMeansNoVoting() throws Exception {
        vote(4);
        // The preferences are not cleared here, so the screen sees the stored vote of 4 and shows
        // the thanks text.
        VotingActivity again = AppRunner.launch(VotingActivity.class);
        assertEquals("Danke fürs Mitmachen!\nDu hast für Muse 4 abgestimmt.",
                ((TextView) again.findViewById(R.id.voting_success_tv)).getText().toString());
        assertFalse(again.findViewById(R.id.voting_form_btn).isEnabled());

        app.getSharedPreferences("votingPrefs", Context.MODE_PRIVATE).edit().clear().commit();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks every known network DISCONNECTED and not connected, so the screen reports that
        // voting is unavailable.
        for (NetworkInfo network : connectivity.getAllNetworkInfo()) {
            shadowOf(connectivity).setNetworkInfo(network.getType(), ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, network.getType(), 0, false, NetworkInfo.State.DISCONNECTED));
        }
        VotingActivity offline = AppRunner.launch(VotingActivity.class);
        assertTrue(((TextView) offline.findViewById(R.id.voting_success_tv)).getText().toString()
                .startsWith("Abstimmung derzeit nicht möglich."));
        assertFalse(((Button) offline.findViewById(R.id.voting_form_btn)).isEnabled());
    }

    @Test
    public void getVotesTakesTheRecordWithTheHighestNumericUserId() {
        // As strings "9" sorts above "10", but as numbers 10 is larger; expecting "10" shows the
        // pick is numeric. Each value1 equals its id, so getValue1() being 10 confirms the same
        // record.
        for (String userId : new String[]{"2", "10", "9"}) {
            table().put(userId, JsonParser.parseString("{\"userId\":{\"S\":\"" + userId + "\"},\"value1\":{\"N\":\"" + userId + "\"}}").getAsJsonObject());
        }
        assertEquals("10", VotingProvider.getInstance(app).getVotes().getUserId());
        assertEquals(10, VotingProvider.getInstance(app).getVotes().getValue1());
    }
}
