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
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import at.telvivex.friseur.friseurapp.activities.AlbumActivity;
import at.telvivex.friseur.friseurapp.activities.FriseursHelpFriseursActivity;
import at.telvivex.friseur.friseurapp.activities.GoldenLockActivity;
import at.telvivex.friseur.friseurapp.activities.ImprintActivity;
import at.telvivex.friseur.friseurapp.activities.MapsActivity;
import at.telvivex.friseur.friseurapp.activities.MirrorActivity;
import at.telvivex.friseur.friseurapp.activities.PartnerActivity;
import at.telvivex.friseur.friseurapp.activities.PlakatFinderActivity;
import at.telvivex.friseur.friseurapp.activities.PolicyActivity;
import at.telvivex.friseur.friseurapp.activities.ProgramActivity;
import at.telvivex.friseur.friseurapp.activities.StepCounterActivity;
import at.telvivex.friseur.friseurapp.activities.TombolaActivity;
import at.telvivex.friseur.friseurapp.activities.VideoActivity;
import at.telvivex.friseur.friseurapp.activities.VotingActivity;
import at.telvivex.friseur.friseurapp.activities.WebViewActivity;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private MainActivity home;
    private DrawerLayout drawer;

    @Before
    public void setUp() throws Exception {
        AppRunner.install();
        home = AppRunner.launch(MainActivity.class);
        drawer = home.findViewById(R.id.drawer_layout);
    }

    /** Runs the drawer's slide to its end, as drawing frames would. */
    private void settleDrawer() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensWithToolbarDrawerAndIconsAndBackClosesTheDrawerFirst() {
        assertEquals(home.findViewById(R.id.toolbar), shadowOf(home).getContentView().findViewById(R.id.toolbar));
        assertNotNull(home.getSupportActionBar());
        assertNotNull(((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_settings));
        int[] icons = {R.id.ic_01_ib, R.id.ic_02_ib, R.id.ic_03_ib, R.id.ic_04_ib,
                R.id.ic_05_ib, R.id.ic_06_ib, R.id.ic_07_ib, R.id.ic_08_ib};
        for (int icon : icons) {
            assertEquals(View.VISIBLE, home.findViewById(icon).getVisibility());
        }
        // Today is after the event: no timer starts and no digit is set.
        assertNull(((ImageView) home.findViewById(R.id.days10_iv)).getDrawable());
        assertNull(((ImageView) home.findViewById(R.id.days100_IV)).getDrawable());

        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        settleDrawer();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void eachDrawerEntryOpensItsScreenAndClosesTheDrawer() {
        Object[][] entries = {{R.id.nav_map, MapsActivity.class}, {R.id.nav_program, ProgramActivity.class},
                {R.id.nav_plakat_finder, PlakatFinderActivity.class}, {R.id.nav_tombola, TombolaActivity.class},
                {R.id.nav_photos, AlbumActivity.class}, {R.id.nav_videos, VideoActivity.class},
                {R.id.nav_stepCounter, StepCounterActivity.class}, {R.id.nav_mirror, MirrorActivity.class},
                {R.id.nav_golden_lock, GoldenLockActivity.class}, {R.id.nav_voting, VotingActivity.class},
                {R.id.nav_friseure_helfen, FriseursHelpFriseursActivity.class},
                {R.id.nav_partner, PartnerActivity.class}, {R.id.nav_policy, PolicyActivity.class},
                {R.id.nav_imprint, ImprintActivity.class}};
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        ShadowActivity shadow = shadowOf(home);
        for (Object[] entry : entries) {
            drawer.openDrawer(GravityCompat.START, false);
            assertTrue(menu.performIdentifierAction((Integer) entry[0], 0));
            settleDrawer();
            assertEquals(((Class<?>) entry[1]).getName(), shadow.getNextStartedActivity().getComponent().getClassName());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }

        menu.performIdentifierAction(R.id.nav_tickets, 0);
        Intent tickets = shadow.getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), tickets.getComponent().getClassName());
        assertEquals(home.getString(R.string.title_tickets_activity), tickets.getStringExtra("TITLE"));
        assertEquals("http://www.event.example/tickets", tickets.getStringExtra("URL"));

        menu.performIdentifierAction(R.id.nav_home, 0);
        assertEquals(null, shadow.getNextStartedActivity());
    }

    @Test
    public void eachHomeIconOpensItsScreen() {
        Object[][] icons = {{R.id.ic_01_ib, ProgramActivity.class}, {R.id.ic_02_ib, GoldenLockActivity.class},
                {R.id.ic_03_ib, AlbumActivity.class}, {R.id.ic_04_ib, VideoActivity.class},
                {R.id.ic_05_ib, StepCounterActivity.class}, {R.id.ic_06_ib, MirrorActivity.class},
                {R.id.ic_07_ib, VotingActivity.class}, {R.id.ic_08_ib, PartnerActivity.class}};
        for (Object[] icon : icons) {
            home.findViewById((Integer) icon[0]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) icon[1]).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void analyticsStartOpensAPinpointSession() {
        assertNotNull(MainActivity.pinpointManager);
        assertFalse(MainActivity.pinpointManager.getSessionClient().toString().contains("<null>"));
    }
}
