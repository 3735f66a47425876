/*
 * Drives the app's screens under Robolectric and checks what each one shows when it opens. It
 * covers the video screen's player path and state, what each tile click plays, and the BlitzBlank
 * launch that the video screen starts. It also covers titles and URLs taken from intent extras,
 * and the text and action-bar title of the plain screens. Each test launches activities through
 * AppRunner after setUp has called AppRunner.install, and reads results back through Robolectric
 * shadows instead of real playback or page loads.
 */
package at.telvivex.friseur.friseurapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import at.telvivex.friseur.friseurapp.activities.BlitzBlankActivity;
import at.telvivex.friseur.friseurapp.activities.VideoActivity;
import at.telvivex.friseur.friseurapp.activities.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Prefix of an android.resource URI; appending a raw resource id gives the path the player
     * should hold, e.g. CLIPS + R.raw.seitenblicke.
     */
    private static final String CLIPS = "android.resource://at.telvivex.friseur.friseurapp/";

    @Before
    public void setUp() throws Exception {
        AppRunner.install();
    }

    /**
     * Builds an explicit intent for the screen carrying the "TITLE" and "URL" extras, then
     * launches it; a null url still puts the key, with a null value.
     */
    private static <T extends AppCompatActivity> T open(Class<T> screen, String title, String url) {
        return AppRunner.launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("TITLE", title).putExtra("URL", url));
    }

    @Test
    public void videosPlayTheFirstClipOnOpenAndEachTileItsOwn() {
        VideoActivity videos = AppRunner.launch(VideoActivity.class);
        // Shadow of the single player view; every tile click below is checked against this same
        // view.
        ShadowVideoView player = shadowOf((VideoView) videos.findViewById(R.id.video_1_vv));
        assertEquals(CLIPS + R.raw.seitenblicke, player.getVideoPath());
        // START shows that playback was begun on open, not just that a path was set.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        // Parallel arrays: clicking tiles[i] must load clips[i].
        int[] tiles = {R.id.video_1_rl, R.id.video_2_rl, R.id.video_3_rl, R.id.video_4_rl};
        int[] clips = {R.raw.seitenblicke, R.raw.ball2019, R.raw.goldene_locke, R.raw.interviews};
        // Runs from the last tile to the first, so each click changes the path. Tile 1's clip is
        // already loaded on open, so checking it first would pass even if its click did nothing.
        for (int i = tiles.length - 1; i >= 0; i--) {
            videos.findViewById(tiles[i]).performClick();
            assertEquals(CLIPS + clips[i], player.getVideoPath());
        }

        videos.findViewById(R.id.video_blitz_blank).performClick();
        // Returns the intent the click handed to startActivity without actually starting that
        // activity.
        Intent started = shadowOf(videos).getNextStartedActivity();
        assertEquals(BlitzBlankActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("BlitzBlank", started.getStringExtra("TITLE"));
    }

    @Test
    public void blitzBlankAndWebPageTakeTitleAndUrlFromTheExtras() {
        // BlitzBlank is opened with a null URL; only the title extra is checked here.
        BlitzBlankActivity blitzBlank = open(BlitzBlankActivity.class, "BlitzBlank", null);
        assertEquals("BlitzBlank", blitzBlank.getSupportActionBar().getTitle());
        ShadowVideoView player = shadowOf((VideoView) blitzBlank.findViewById(R.id.blitz_blank_vv));
        assertEquals(CLIPS + R.raw.blitzblank, player.getVideoPath());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        WebViewActivity page = open(WebViewActivity.class, "Unsere Partner", "https://partner.example/");
        assertEquals("Unsere Partner", page.getSupportActionBar().getTitle());
        // getLastLoadedUrl records the URL handed to the WebView, so no page is fetched.
        assertEquals("https://partner.example/", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void eachPlainScreenShowsItsOwnLayoutUnderItsActionBar() throws Exception {
        // Each name becomes package + ".activities." + name + "Activity", e.g. "Maps" gives
        // ...activities.MapsActivity; titles[i] must line up with screens[i].
        String[] screens = {"Tombola", "Maps", "PlakatFinder", "Album", "Mirror", "GoldenLock",
                "FriseursHelpFriseurs", "Policy", "Imprint"};
        int[] titles = {R.string.title_tombola, R.string.title_maps, R.string.title_plakat_finder,
                R.string.title_album, R.string.title_mirror, R.string.title_golden_lock,
                R.string.title_friseurs_help_friseurs, R.string.title_policy, R.string.title_imprint};
        for (int i = 0; i < screens.length; i++) {
            AppCompatActivity screen = AppRunner.launch(Class.forName(getClass().getPackage().getName()
                    + ".activities." + screens[i] + "Activity").asSubclass(AppCompatActivity.class));
            String title = screen.getString(titles[i]);
            // The content view must be a single TextView whose text is the title; the cast fails
            // for any other view.
            assertEquals(title, ((TextView) shadowOf(screen).getContentView()).getText().toString());
            assertEquals(title, screen.getSupportActionBar().getTitle());
        }
    }
}
