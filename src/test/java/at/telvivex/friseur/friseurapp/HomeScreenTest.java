/*
 * Drives MainActivity as a user would. After launch it checks the toolbar, the navigation drawer
 * and the analytics session. It checks that back closes an open drawer before finishing the
 * activity, and that every drawer entry and home icon starts its screen. Started screens are read
 * from Robolectric's queue of intents right after each action.
 */
package at.telvivex.friseur.friseurapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private MainActivity home;
    private DrawerLayout drawer;

    @Before
    public void setUp() throws Exception {
        AppRunner.install();
        // pinpointManager is static and outlives a test. Clearing it means the session check below
        // sees the manager this launch creates, not one left from an earlier test.
        MainActivity.pinpointManager = null;
        home = AppRunner.launch(MainActivity.class);
        drawer = home.findViewById(R.id.drawer_layout);
    }

    /** Runs the drawer's slide to its end, as drawing frames would. */
    private void settleDrawer() {
        // idleFor moves the clock past the slide. computeScroll then moves the drawer to its
        // scroller's end, and the last idle runs whatever that move posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the next started intent, so each call sees a new one, and null means nothing was
     * started. The short class name is relative to the app package, such as
     * ".activities.MapsActivity".
     */
    private String nextStarted() {
        Intent started = shadowOf(home).getNextStartedActivity();
        return started == null ? null : started.getComponent().getShortClassName();
    }

    @Test
    public void opensWithToolbarDrawerAndSessionAndBackClosesTheDrawerFirst() {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertEquals(home.getString(R.string.app_name), toolbar.getTitle());
        assertNotNull(home.getSupportActionBar());
        // No options menu is inflated into the toolbar.
        assertEquals(0, toolbar.getMenu().size());
        // Sixteen items: the fourteen screen entries tested below, plus tickets and home.
        assertEquals(16, ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().size());
        // Analytics start: a Pinpoint session is open.
        assertFalse(MainActivity.pinpointManager.getSessionClient().toString().contains("<null>"));
        // Today is after the event: no timer starts and no digit is set.
        assertNull(((ImageView) home.findViewById(R.id.days10_iv)).getDrawable());
        // Neither layout has a digit set, so the countdown set nothing.
        assertNull(((ImageView) home.findViewById(R.id.days100_IV)).getDrawable());

        // Passing false opens the drawer without animation, so it is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes it and the activity keeps running; the second
        // back then finishes it.
        home.onBackPressed();
        settleDrawer();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void eachDrawerEntryOpensItsScreenAndClosesTheDrawer() {
        // entries and screens pair by index, so nav_photos expects AlbumActivity and
        // nav_friseure_helfen expects FriseursHelpFriseursActivity.
        int[] entries = {R.id.nav_map, R.id.nav_program, R.id.nav_plakat_finder, R.id.nav_tombola, R.id.nav_photos,
                R.id.nav_videos, R.id.nav_stepCounter, R.id.nav_mirror, R.id.nav_golden_lock, R.id.nav_voting,
                R.id.nav_friseure_helfen, R.id.nav_partner, R.id.nav_policy, R.id.nav_imprint};
        String[] screens = {"Maps", "Program", "PlakatFinder", "Tombola", "Album", "Video", "StepCounter", "Mirror",
                "GoldenLock", "Voting", "FriseursHelpFriseurs", "Partner", "Policy", "Imprint"};
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < entries.length; i++) {
            drawer.openDrawer(GravityCompat.START, false);
            // The drawer is reopened on each pass because each selection closes it. A true result
            // means the item was handled.
            assertTrue(menu.performIdentifierAction(entries[i], 0));
            settleDrawer();
            assertEquals(".activities." + screens[i] + "Activity", nextStarted());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }

        // Tickets has no screen of its own; it starts WebViewActivity with the tickets title and a
        // fixed URL.
        menu.performIdentifierAction(R.id.nav_tickets, 0);
        Intent tickets = shadowOf(home).getNextStartedActivity();
        assertEquals(".activities.WebViewActivity", tickets.getComponent().getShortClassName());
        assertEquals(home.getString(R.string.title_tickets_activity), tickets.getStringExtra("TITLE"));
        assertEquals("http://www.event.example/tickets", tickets.getStringExtra("URL"));

        // Home is handled without starting anything, so the queue stays empty.
        menu.performIdentifierAction(R.id.nav_home, 0);
        assertNull(nextStarted());
    }

    @Test
    public void eachHomeIconOpensItsScreen() {
        // Eight icons, paired by index with screens. Clicking them needs no open drawer.
        int[] icons = {R.id.ic_01_ib, R.id.ic_02_ib, R.id.ic_03_ib, R.id.ic_04_ib,
                R.id.ic_05_ib, R.id.ic_06_ib, R.id.ic_07_ib, R.id.ic_08_ib};
        String[] screens = {"Program", "GoldenLock", "Album", "Video", "StepCounter", "Mirror", "Voting", "Partner"};
        for (int i = 0; i < icons.length; i++) {
            home.findViewById(icons[i]).performClick();
            assertEquals(".activities." + screens[i] + "Activity", nextStarted());
        }
    }
}
