/*
 * A plain screen: onCreate only inflates activity_golden_lock, so all of its content comes from
 * that layout.
 */
package at.telvivex.friseur.friseurapp.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import at.telvivex.friseur.friseurapp.R;

public class GoldenLockActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_golden_lock);
    }
}
