/*
 * A plain screen: onCreate only inflates activity_plakat_finder, so all of its content comes from
 * that layout.
 */
package at.telvivex.friseur.friseurapp.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import at.telvivex.friseur.friseurapp.R;

public class PlakatFinderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plakat_finder);
    }
}
