/*
 * Checks the two list screens through their rows. For PartnerActivity it checks the logo rows,
 * their buttons and the screens those buttons start. For ProgramActivity it checks the nine
 * programme rows, with their headers, start lines and description visibility, including a holder
 * that is bound twice.
 */
package at.telvivex.friseur.friseurapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.telvivex.friseur.friseurapp.activities.PartnerActivity;
import at.telvivex.friseur.friseurapp.activities.ProgramActivity;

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

    /**
     * Encodes the visible buttons as text: "play web" for both, "play " for play only, "web" for
     * web only and "" for none. One equality check then covers both buttons.
     */
    private static String shown(View row) {
        return (row.findViewById(R.id.imageButton).getVisibility() == View.VISIBLE ? "play " : "")
                + (row.findViewById(R.id.button).getVisibility() == View.VISIBLE ? "web" : "");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void partnerRowsShowTheirLogosAndOnlyLogo1AndLogo18HaveButtons() throws Exception {
        PartnerActivity partners = AppRunner.launch(PartnerActivity.class);
        RecyclerView list = partners.findViewById(R.id.partner_rv);
        assertEquals(18, list.getAdapter().getItemCount());
        // Both rows are taken before any click. AppRunner.row measures the list 20000 px tall, so
        // row 17 is laid out too.
        View logo1 = AppRunner.row(list, 0).itemView;
        View logo18 = AppRunner.row(list, 17).itemView;
        ImageView logo = logo1.findViewById(R.id.partner_iv);
        // The logo drawable arrives asynchronously, so the test waits before asserting it.
        AppRunner.await(() -> logo.getDrawable() != null);
        assertNotNull(logo.getDrawable());
        assertEquals("play web", shown(logo1));
        assertEquals("", shown(AppRunner.row(list, 1).itemView));
        assertEquals("web", shown(logo18));

        // Each click starts one screen, and getNextStartedActivity pops it, so the next assertion
        // sees the intent of the following click.
        logo1.findViewById(R.id.imageButton).performClick();
        Intent play = shadowOf(partners).getNextStartedActivity();
        assertEquals(".activities.BlitzBlankActivity", play.getComponent().getShortClassName());
        assertEquals("BlitzBlank", play.getStringExtra("TITLE"));
        logo1.findViewById(R.id.button).performClick();
        Intent web = shadowOf(partners).getNextStartedActivity();
        assertEquals(".activities.WebViewActivity", web.getComponent().getShortClassName());
        assertEquals("https://www.blitzblank.at/", web.getStringExtra("URL"));
        logo18.findViewById(R.id.button).performClick();
        assertEquals("http://www.ogood.at/", shadowOf(partners).getNextStartedActivity().getStringExtra("URL"));
    }

    @Test
    public void programmeRowsShowHeadersStartTimesAndDescriptionsAsTheAdapterRules() {
        RecyclerView list = AppRunner.launch(ProgramActivity.class).findViewById(R.id.program_rv);
        assertEquals(9, list.getAdapter().getItemCount());
        // Programm 0..3, Ebene 1 at 4, Ebene 2 at 5, Ebene 3 at 6, Aftershow 7..8.
        String[] headers = {"Programm", null, null, null, "Ebene 1", "Ebene 2", "Ebene 3", "Aftershow", null};
        // true where the start line reads "HH:MM - title", as "19:00 - Einlass" does on row 0.
        boolean[] startShown = {true, false, false, true, true, true, true, false, true};
        for (int i = 0; i < headers.length; i++) {
            View row = AppRunner.row(list, i).itemView;
            View header = row.findViewById(R.id.program_header_tv);
            // Rows without a header expect it GONE rather than INVISIBLE, so the row takes no
            // header space.
            assertEquals(headers[i] == null ? View.GONE : View.VISIBLE, header.getVisibility());
            if (headers[i] != null) {
                assertEquals(headers[i], text(row, R.id.program_header_tv));
            }
            assertEquals(startShown[i], text(row, R.id.program_start_title_tv).matches("\\d\\d:\\d\\d - .+"));
        }

        // One holder bound to an entry without description, then recycled for one with.
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is made outside the list, so binding it twice imitates one recycled view
        // showing two entries.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        assertEquals("19:00 - Einlass", text(holder.itemView, R.id.program_start_title_tv));
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.program_description_tv).getVisibility());
        // Rebinding to Eröffnung must make the description visible again; an adapter that only
        // ever hides it would fail here.
        adapter.onBindViewHolder(holder, 1);
        assertEquals("Polonaise und Begrüßung", text(holder.itemView, R.id.program_description_tv));
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.program_description_tv).getVisibility());
    }
}
