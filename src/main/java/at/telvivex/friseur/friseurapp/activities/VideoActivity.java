/*
 * Plays one of four bundled raw video resources in a single VideoView, and lets the user switch
 * videos by tapping one of four layout rows. initializeView binds the views and routes every click
 * to onClick, which either opens BlitzBlankActivity for a result or reads the tapped row's tag as
 * an index into videos. startSelectedVideo builds a resource URI for the chosen entry, attaches
 * fresh playback controls and starts playback; onCreate starts the first video at once.
 */
package at.telvivex.friseur.friseurapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import at.telvivex.friseur.friseurapp.R;

import java.util.Objects;

public class VideoActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Indices 0 to 3 map a row's tag to its raw resource; an index outside that range throws
     * ArrayIndexOutOfBoundsException in startSelectedVideo.
     */
    private int[] videos = {R.raw.seitenblicke, R.raw.ball2019, R.raw.goldene_locke, R.raw.interviews};
    private static final String TAG = VideoActivity.class.getSimpleName();
    private static final int REQUEST_VIDEO = 2;

    private VideoView videoView;
    RelativeLayout video1;
    RelativeLayout video2;
    RelativeLayout video3;
    RelativeLayout video4;
    ImageButton blitzBlankBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // requireNonNull throws if the theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        initializeView();
        startSelectedVideo(0);
    }

    private void initializeView(){
        videoView = findViewById(R.id.video_1_vv);
        video1 = findViewById(R.id.video_1_rl);
        video2 = findViewById(R.id.video_2_rl);
        video3 = findViewById(R.id.video_3_rl);
        video4 = findViewById(R.id.video_4_rl);
        video1.setOnClickListener(this);
        video2.setOnClickListener(this);
        video3.setOnClickListener(this);
        video4.setOnClickListener(this);
        blitzBlankBtn = findViewById(R.id.video_blitz_blank);
        blitzBlankBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.video_blitz_blank){
            Intent blitzBlankIntent = new Intent(this, BlitzBlankActivity.class);
            blitzBlankIntent.putExtra("TITLE", "BlitzBlank");
            startActivityForResult(blitzBlankIntent, REQUEST_VIDEO);
        } else {
            // Each row's tag must hold a decimal index, for example tag "2" plays goldene_locke;
            // any other text makes parseInt throw.
            int video = Integer.parseInt(v.getTag().toString());
            startSelectedVideo(video);
        }
    }

    private void startSelectedVideo(int number){
        videoView.setVideoPath("android.resource://" + getPackageName() + "/" + videos[number]);
        Log.e(TAG,String.valueOf(videoView.getHeight()));
        // A new controller is created for each selection and anchored to the video view, so its
        // controls appear over the video.
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.start();
    }
}
