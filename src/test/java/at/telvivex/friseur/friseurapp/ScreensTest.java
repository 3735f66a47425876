package at.telvivex.friseur.friseurapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import at.telvivex.friseur.friseurapp.activities.AlbumActivity;
import at.telvivex.friseur.friseurapp.activities.BlitzBlankActivity;
import at.telvivex.friseur.friseurapp.activities.FriseursHelpFriseursActivity;
import at.telvivex.friseur.friseurapp.activities.GoldenLockActivity;
import at.telvivex.friseur.friseurapp.activities.ImprintActivity;
import at.telvivex.friseur.friseurapp.activities.MapsActivity;
import at.telvivex.friseur.friseurapp.activities.MirrorActivity;
import at.telvivex.friseur.friseurapp.activities.PlakatFinderActivity;
import at.telvivex.friseur.friseurapp.activities.PolicyActivity;
import at.telvivex.friseur.friseurapp.activities.TombolaActivity;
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

    @Before
    public void setUp() throws Exception {
        AppRunner.install();
    }

    private static Intent withExtras(Class<? extends Activity> screen, String title, String url) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("TITLE", title).putExtra("URL", url);
    }

    @Test
    public void videosPlayTheFirstClipOnOpenAndEachTileItsOwn() {
        VideoActivity videos = AppRunner.launch(VideoActivity.class);
        ShadowVideoView player = shadowOf((VideoView) videos.findViewById(R.id.video_1_vv));
        String clips = "android.resource://" + videos.getPackageName() + "/";
        assertEquals(clips + R.raw.seitenblicke, player.getVideoPath());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        int[] tiles = {R.id.video_1_rl, R.id.video_2_rl, R.id.video_3_rl, R.id.video_4_rl};
        int[] clipIds = {R.raw.seitenblicke, R.raw.ball2019, R.raw.goldene_locke, R.raw.interviews};
        for (int i = tiles.length - 1; i >= 0; i--) {
            videos.findViewById(tiles[i]).performClick();
            assertEquals(clips + clipIds[i], player.getVideoPath());
        }

        videos.findViewById(R.id.video_blitz_blank).performClick();
        Intent started = shadowOf(videos).getNextStartedActivity();
        assertEquals(BlitzBlankActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("BlitzBlank", started.getStringExtra("TITLE"));
    }

    @Test
    public void blitzBlankTakesItsTitleFromTheExtraAndPlaysItsClip() {
        BlitzBlankActivity blitzBlank = AppRunner.launch(BlitzBlankActivity.class,
                withExtras(BlitzBlankActivity.class, "BlitzBlank", null));
        assertEquals("BlitzBlank", blitzBlank.getSupportActionBar().getTitle());
        ShadowVideoView player = shadowOf((VideoView) blitzBlank.findViewById(R.id.blitz_blank_vv));
        assertEquals("android.resource://" + blitzBlank.getPackageName() + "/" + R.raw.blitzblank, player.getVideoPath());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
    }

    @Test
    public void webPageTakesTitleAndUrlFromTheExtras() {
        WebViewActivity page = AppRunner.launch(WebViewActivity.class,
                withExtras(WebViewActivity.class, "Unsere Partner", "https://partner.example/"));
        assertEquals("Unsere Partner", page.getSupportActionBar().getTitle());
        assertEquals("https://partner.example/", shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void eachPlainScreenShowsItsOwnLayout() {
        Object[][] screens = {{TombolaActivity.class, R.string.title_tombola}, {MapsActivity.class, R.string.title_maps},
                {PlakatFinderActivity.class, R.string.title_plakat_finder}, {AlbumActivity.class, R.string.title_album},
                {MirrorActivity.class, R.string.title_mirror}, {GoldenLockActivity.class, R.string.title_golden_lock},
                {FriseursHelpFriseursActivity.class, R.string.title_friseurs_help_friseurs},
                {PolicyActivity.class, R.string.title_policy}, {ImprintActivity.class, R.string.title_imprint}};
        for (Object[] screen : screens) {
            Activity activity = AppRunner.launch(((Class<?>) screen[0]).asSubclass(Activity.class));
            TextView placeholder = (TextView) shadowOf(activity).getContentView();
            assertEquals(activity.getString((Integer) screen[1]), placeholder.getText().toString());
            assertTrue(((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar().isShowing());
        }
    }
}
