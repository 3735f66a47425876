/*
 * Lets the user vote once for one of the muses shown as radio buttons, sends the vote to a remote
 * record of tallies and remembers it on the device. onCreate builds the buttons and, from the
 * votingPrefs key id2020 and the network state, shows the earlier vote, enables voting or shows
 * the not-possible message. onClick stores the chosen id under id2020 and disables the button at
 * once, while VotingAsyncTask reads the tallies through VotingProvider, raises the chosen muse's
 * counter and writes the record back. If that fails, onPostExecute removes id2020 and re-enables
 * the button.
 */
package at.telvivex.friseur.friseurapp.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import at.telvivex.friseur.friseurapp.R;
import at.telvivex.friseur.friseurapp.helper.VotingProvider;

import com.amazonaws.AmazonClientException;
import com.amazonaws.models.nosql.AbstimmungDO;

import java.util.ArrayList;
import java.util.List;

public class VotingActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String votingId = "1";
    private TextView successView;
    RadioGroup radioGroup;
    private Button voteButton;
    private static final String TAG = VotingActivity.class.getSimpleName();
    private static final String VOTING_NOT_POSSIBLE = "Abstimmung derzeit nicht möglich." +
            "\nBitte überprüfen Sie Ihre Internetverbindung.";

    private int voted;

    private List<RadioButton> radioButtonList;

    /**
     * Number of radio buttons built; each button's id, tag and label number run from 1 up to this
     * count.
     */
    int musenCount = 12;

    private int[] currentVoting = new int[16];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voting);
        successView = findViewById(R.id.voting_success_tv);
        radioGroup = findViewById(R.id.voting_rg);
        radioButtonList = new ArrayList<RadioButton>();

        for (int i = 1; i <= musenCount; i++) {
            RadioButton rdbtn = new RadioButton(VotingActivity.this);
            String muse = "Muse ";
            muse += i;
            // The view id doubles as the muse number, so getCheckedRadioButtonId in onClick yields
            // it directly; the third button has id 3 and reads "Muse 3".
            rdbtn.setId(i);
            rdbtn.setText(muse);
            rdbtn.setTag(i);
            radioButtonList.add(rdbtn);
            radioGroup.addView(rdbtn);
            voted = i;
        }
        voteButton = findViewById(R.id.voting_form_btn);
        voteButton.setOnClickListener(this);

        final SharedPreferences voteIdPreferences = this.getSharedPreferences("votingPrefs", MODE_PRIVATE);

        // A stored id2020 means this device has already voted, so the stored muse number is shown
        // and the button stays disabled.
        if (voteIdPreferences.contains("id2020")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    successView.setText("Danke fürs Mitmachen!"
                            + "\nDu hast für Muse " + voteIdPreferences.getInt("id2020", 0) + " abgestimmt.");
                    successView.setVisibility(View.VISIBLE);
                    voteButton.setEnabled(false);
                }
            });
        } else {
            // With no earlier vote, voting is enabled only while some network is connected;
            // otherwise the not-possible message is shown and the button disabled.
            if (isConnectedToInternet() && (!voteIdPreferences.contains("id2020"))) {
                voteButton.setEnabled(true);
                successView.setVisibility(View.GONE);
            }
            if (!isConnectedToInternet() && (!voteIdPreferences.contains("id2020"))) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        successView.setText(VOTING_NOT_POSSIBLE);
                        successView.setVisibility(View.VISIBLE);
                        voteButton.setEnabled(false);
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View view) {
        int selectedId = radioGroup.getCheckedRadioButtonId();
        // No muse chosen: nothing to vote for.
        if (selectedId == -1) {
            return;
        }
        Log.e(TAG, "vote id: " + selectedId);
        // Perform vote
        new VotingAsyncTask().execute(selectedId);

        // Store vote into Preferences
        SharedPreferences votePreferences = this.getSharedPreferences("votingPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = votePreferences.edit();
        // The vote is stored before the background task finishes, so the button is locked
        // immediately; onPostExecute removes this entry again if saving fails.
        editor.putInt("id2020", selectedId);
        editor.apply();

        if (this.getSharedPreferences("votingPrefs", MODE_PRIVATE) != null) {
            final SharedPreferences sharedPref = this.getSharedPreferences("votingPrefs", MODE_PRIVATE);
            // apply updates the in-memory preferences at once, so prefId equals selectedId even
            // before the disk write completes.
            final int prefId = sharedPref.getInt("id2020", 0);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    successView.setText("Du hast für Muse " + prefId + " abgestimmt.");
                    successView.setVisibility(View.VISIBLE);
                    voteButton.setEnabled(false);
                }
            });
        }
    }

    /**
     * Performs the read, increment and write of the tally record off the UI thread, and returns
     * whether the record was saved.
     */
    class VotingAsyncTask extends AsyncTask<Integer, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Integer... museIds) {
            VotingProvider voting = VotingProvider.getInstance(VotingActivity.this);
            AbstimmungDO currentVote;
            try {
                // A client exception here or a null record ends the task with false, which
                // onPostExecute treats as a vote that was not saved.
                currentVote = voting.getVotes();
            } catch (AmazonClientException e) {
                return false;
            }

            if (currentVote == null) {
                return false;
            }
            // Only the first argument is used; onClick always passes exactly one id.
            Integer id = museIds[0];
            Log.d("Before", currentVote.toString());

            // Each id from 1 to 16 matches one counter on the record; for example id 5 raises
            // value5 from 7 to 8. Any other id changes no counter, but the record is still written
            // back.
            if(id > 0){
                if (id == 1) {
                    currentVote.setValue1(currentVote.getValue1() + 1);
                }
                if (id == 2) {
                    currentVote.setValue2(currentVote.getValue2() + 1);
                }
                if (id == 3) {
                    currentVote.setValue3(currentVote.getValue3() + 1);
                }
                if (id == 4) {
                    currentVote.setValue4(currentVote.getValue4() + 1);
                }
                if (id == 5) {
                    currentVote.setValue5(currentVote.getValue5() + 1);
                }
                if (id == 6) {
                    currentVote.setValue6(currentVote.getValue6() + 1);
                }
                if (id == 7) {
                    currentVote.setValue7(currentVote.getValue7() + 1);
                }
                if (id == 8) {
                    currentVote.setValue8(currentVote.getValue8() + 1);
                }
                if (id == 9) {
                    currentVote.setValue9(currentVote.getValue9() + 1);
                }
                if (id == 10) {
                    currentVote.setValue10(currentVote.getValue10() + 1);
                }
                if (id == 11) {
                    currentVote.setValue11(currentVote.getValue11() + 1);
                }
                if (id == 12) {
                    currentVote.setValue12(currentVote.getValue12() + 1);
                }
                if (id == 13) {
                    currentVote.setValue13(currentVote.getValue13() + 1);
                }
                if (id == 14) {
                    currentVote.setValue14(currentVote.getValue14() + 1);
                }
                if (id == 15) {
                    currentVote.setValue15(currentVote.getValue15() + 1);
                }
                if (id == 16) {
                    currentVote.setValue16(currentVote.getValue16() + 1);
                }
            }
            Log.d("After", currentVote.toString());
            try {
                // Writes the whole record back, including the one raised counter; a client
                // exception here also yields false.
                voting.persistVoting(currentVote);
            } catch (AmazonClientException e) {
                return false;
            }
            return true;
        }

        /**
         * A vote that did not reach the table is taken back, so that it can be cast again.
         */
        @Override
        protected void onPostExecute(Boolean saved) {
            // On success nothing changes, since onClick has already shown the vote and locked the
            // button.
            if (!saved) {
                getSharedPreferences("votingPrefs", MODE_PRIVATE).edit().remove("id2020").apply();
                successView.setText(VOTING_NOT_POSSIBLE);
                voteButton.setEnabled(true);
            }
        }
    }

    /**
     * Returns true as soon as any network listed by the connectivity service is in the CONNECTED
     * state. It returns false when the service, its list or every connection is unavailable.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
