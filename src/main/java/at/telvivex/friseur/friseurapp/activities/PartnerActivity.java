/*
 * Lists partner logos in a vertical RecyclerView. The activity owns a fixed array of drawable ids
 * and hands it, with itself, to PartnerAdapter, which builds one row per id. ListsTest shows row
 * buttons starting BlitzBlankActivity and WebViewActivity from this activity.
 */
package at.telvivex.friseur.friseurapp.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.telvivex.friseur.friseurapp.R;
import at.telvivex.friseur.friseurapp.adapter.PartnerAdapter;

public class PartnerActivity extends AppCompatActivity {

    /**
     * The order here is the row order: logo1 is position 0 and logo18 is position 17. ListsTest
     * expects the rows with buttons at those positions, so reordering or inserting entries moves
     * them.
     */
    private int[] logos = {R.drawable.logo1, R.drawable.logo2, R.drawable.logo3, R.drawable.logo4,
            R.drawable.logo5, R.drawable.logo6, R.drawable.logo7, R.drawable.logo8, R.drawable.logo9,
            R.drawable.logo10, R.drawable.logo11, R.drawable.logo12, R.drawable.logo13,
            R.drawable.logo14, R.drawable.logo15, R.drawable.logo16, R.drawable.logo17,
            R.drawable.logo18};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner);
        RecyclerView recyclerView = findViewById(R.id.partner_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new PartnerAdapter(this, logos));
    }
}
