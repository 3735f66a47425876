package at.telvivex.friseur.friseurapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.telvivex.friseur.friseurapp.activities.BlitzBlankActivity;
import at.telvivex.friseur.friseurapp.activities.PartnerActivity;
import at.telvivex.friseur.friseurapp.activities.ProgramActivity;
import at.telvivex.friseur.friseurapp.activities.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Before
    public void setUp() throws Exception {
        AppRunner.install();
    }

    @Test
    public void partnerRowsShowTheirLogosAndOnlyLogo1AndLogo18HaveButtons() throws Exception {
        PartnerActivity partners = AppRunner.launch(PartnerActivity.class);
        RecyclerView list = partners.findViewById(R.id.partner_rv);
        assertEquals(18, list.getAdapter().getItemCount());

        View logo1 = AppRunner.row(list, 0).itemView;
        View logo2 = AppRunner.row(list, 1).itemView;
        View logo18 = AppRunner.row(list, 17).itemView;
        ImageView logo = logo1.findViewById(R.id.partner_iv);
        for (int i = 0; i < 100 && logo.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(logo.getDrawable());
        assertEquals(View.VISIBLE, logo1.findViewById(R.id.imageButton).getVisibility());
        assertEquals(View.VISIBLE, logo1.findViewById(R.id.button).getVisibility());
        assertEquals(View.GONE, logo18.findViewById(R.id.imageButton).getVisibility());
        assertEquals(View.VISIBLE, logo18.findViewById(R.id.button).getVisibility());
        assertEquals(View.GONE, logo2.findViewById(R.id.imageButton).getVisibility());
        assertEquals(View.GONE, logo2.findViewById(R.id.button).getVisibility());

        logo1.findViewById(R.id.imageButton).performClick();
        Intent play = shadowOf(partners).getNextStartedActivity();
        assertEquals(BlitzBlankActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("BlitzBlank", play.getStringExtra("TITLE"));
        logo1.findViewById(R.id.button).performClick();
        Intent web = shadowOf(partners).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.blitzblank.at/", web.getStringExtra("URL"));
        logo18.findViewById(R.id.button).performClick();
        assertEquals("http://www.ogood.at/", shadowOf(partners).getNextStartedActivity().getStringExtra("URL"));
    }

    @Test
    public void programmeHasAHeaderOnEachSectionsFirstRowAndStartTimesAsTheAdapterRules() {
        ProgramActivity programme = AppRunner.launch(ProgramActivity.class);
        RecyclerView list = programme.findViewById(R.id.program_rv);
        // Programm 0..3, Ebene 1 at 4, Ebene 2 at 5, Ebene 3 at 6, Aftershow 7..8.
        String[] headers = {"Programm", null, null, null, "Ebene 1", "Ebene 2", "Ebene 3", "Aftershow", null};
        boolean[] startShown = {true, false, false, true, true, true, true, false, true};
        for (int i = 0; i < headers.length; i++) {
            View row = AppRunner.row(list, i).itemView;
            TextView header = row.findViewById(R.id.program_header_tv);
            assertEquals(headers[i] == null ? View.GONE : View.VISIBLE, header.getVisibility());
            if (headers[i] != null) {
                assertEquals(headers[i], header.getText().toString());
            }
            String startTitle = ((TextView) row.findViewById(R.id.program_start_title_tv)).getText().toString();
            assertEquals(startShown[i], startTitle.matches("\\d\\d:\\d\\d - .+"));
        }
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("19:00 - Einlass", ((TextView) AppRunner.row(list, 0).itemView.findViewById(R.id.program_start_title_tv)).getText().toString());
        assertEquals("Eröffnung", ((TextView) AppRunner.row(list, 1).itemView.findViewById(R.id.program_start_title_tv)).getText().toString());
    }

    @Test
    public void emptyDescriptionIsHiddenAndARecycledRowShowsTheNextDescription() {
        ProgramActivity programme = AppRunner.launch(ProgramActivity.class);
        RecyclerView list = programme.findViewById(R.id.program_rv);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        TextView description = holder.itemView.findViewById(R.id.program_description_tv);

        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, description.getVisibility());
        adapter.onBindViewHolder(holder, 1);
        assertEquals("Polonaise und Begrüßung", description.getText().toString());
        assertEquals(View.VISIBLE, description.getVisibility());
    }
}
