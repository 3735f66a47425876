/*
 * A video player with a single screen. onCreate inflates the layout and points the VideoView at a
 * raw resource inside the app. It then attaches playback controls and starts playing at once.
 */
package at.telvivex.friseur.friseurapp.activities;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import at.telvivex.friseur.friseurapp.R;

/**
 * Plays the BlitzBlank clip under the title of the "TITLE" extra.
 */
public class BlitzBlankActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blitz_blank);
        setTitle(getIntent().getStringExtra("TITLE"));
        VideoView videoView = findViewById(R.id.blitz_blank_vv);
        // The android.resource URI is built from the package name and the raw resource id, so
        // VideoView reads the clip straight from the app's own resources.
        videoView.setVideoPath("android.resource://" + getPackageName() + "/" + R.raw.blitzblank);
        MediaController mediaController = new MediaController(this);
        // Anchoring ties the controller's position to the video view, and the view then shows the
        // controller when it is touched.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.start();
    }
}
