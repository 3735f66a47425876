/*
 * Serves as the app's start screen. It offers a navigation drawer and eight icon buttons that open
 * the feature activities, plus a countdown to a fixed date and time drawn as one image per digit.
 * onCreate wires the drawer, starts the AWS Mobile Client and Pinpoint analytics, and sets up
 * Firebase push through PushListener. It then looks up all views and only after that starts the
 * timer, whose ticks write into those views. Push content reaches the user in two ways: a static
 * PushMessage checked on each resume, and a local broadcast with action "push-notification" that
 * is received only between onResume and onPause.
 */
package at.telvivex.friseur.friseurapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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
import at.telvivex.friseur.friseurapp.global.Constants;
import at.telvivex.friseur.friseurapp.global.PushListener;
import at.telvivex.friseur.friseurapp.models.PushMessage;

import com.amazonaws.mobile.auth.core.IdentityHandler;
import com.amazonaws.mobile.auth.core.IdentityManager;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.AWSStartupHandler;
import com.amazonaws.mobile.client.AWSStartupResult;
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.google.android.material.navigation.NavigationView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * Tag for every log line written by this class, including the static setupPush.
     */
    private static final String LOG_TAG = "MY_LOG";

    /**
     * Page loaded in WebViewActivity when the tickets drawer entry is chosen.
     */
    private static final String TICKET_URL = "http://www.event.example/tickets";

    /**
     * Request code passed when the ticket page is started for a result.
     */
    private static final int REQUEST_TICKET = 0;

    /**
     * Shortcut buttons on the home screen; onClick maps each one to a single activity by its view
     * id.
     */
    private ImageButton icon01, icon02, icon03, icon04, icon05, icon06, icon07, icon08;
    /**
     * Digit images of the standard countdown layout, used while fewer than 100 days remain.
     */
    private ImageView imgViewDays10, imgViewDays1,
            imgViewHours10, imgViewHours1,
            imgViewMinutes10, imgViewMinutes1,
            imgViewSeconds10, imgViewSeconds1;
    /**
     * Digit images of the alternative layout that adds a hundreds-of-days digit, shown once 100 or
     * more days remain.
     */
    private ImageView ivDays100, ivDays10, ivDays1, ivHours10, ivHours1, ivMinutes10, ivMinutes1, ivSeconds10, ivSeconds1;

    /**
     * Pending push message shared through a static field; hasPush and the broadcast receiver both
     * set it back to null after showing a dialog.
     */
    public static PushMessage message;

    /**
     * Target moment in epoch milliseconds; it keeps its default of 0 if parsing fails.
     */
    private long targetTime;
    private long startTime;
    /**
     * Milliseconds from start to target; the timer is created only when this is at least 1.
     */
    private long diff;

    /**
     * Shared analytics manager. awsStartUp always replaces it, while setupPush creates it only
     * when it is still null.
     */
    public static PinpointManager pinpointManager;

    /**
     * Drawable for each digit, looked up by the digit's value, so entry i must draw digit i.
     */
    private int[] imgRes = {R.drawable.ct_0, R.drawable.ct_1, R.drawable.ct_2, R.drawable.ct_3, R.drawable.ct_4, R.drawable.ct_5, R.drawable.ct_6, R.drawable.ct_7, R.drawable.ct_8, R.drawable.ct_9};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_main );

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar( toolbar );

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,
                drawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close );
        drawer.addDrawerListener( toggle );
        // Brings the toolbar's drawer indicator in line with the drawer's current open or closed
        // state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener( this );

        awsStartUp();

        PushListener.setupFirebase(this);

        // Must run before startCountDown, because the timer's onTick writes into the image view
        // fields, and those stay null until this lookup.
        setUpIconsAndCountDownView();

        startCountDown();

    }

    /**
     * Parses the fixed target with the German-locale pattern "dd.MM.yyyy, HH:mm:ss" in the
     * device's default time zone and measures the distance from now. If the target is still ahead,
     * it runs a CountDownTimer that redraws every digit about once per second until the target is
     * reached.
     */
    private void startCountDown() {
        Log.d(LOG_TAG, "startCountdown()");

        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss", Locale.GERMAN);
        // Strict parsing rejects out-of-range fields instead of rolling them over. On failure
        // targetTime stays 0, diff turns negative and no timer starts.
        sdf.setLenient(false);
        try {
            this.targetTime = sdf.parse("18.01.2020, 19:00:00").getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        this.startTime = System.currentTimeMillis();
        this.diff = this.targetTime - this.startTime;

        // A target that has already passed, or that is exactly now, gives a diff of 0 or less, so
        // this code draws no digits.
        if(diff >= 1) {
            // Storing the timer in mCountDownTimer lets onDestroy cancel it. Ticks arrive every
            // 1000 ms for the whole diff.
            mCountDownTimer = new CountDownTimer(this.diff, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops partial seconds, so 1999 ms left counts as 1 second.
                    long secondsLeft =
                            millisUntilFinished / 1000;

                    // split each value into its tens and units digit
                    int days10 = (int) ((secondsLeft) / 86400);
                    // Example: secondsLeft 1,000,000 gives 11 days, 13 hours (from the 49,600 s
                    // left over), 46 minutes (from the 2,800 s left over) and 40 seconds. The
                    // digit pairs are then 1/1, 1/3, 4/6 and 4/0.
                    int days1 = days10 % 10;
                    days10 = (days10 - days1) / 10;
                    int hours10 = (int) ((secondsLeft % 86400) / 3600);
                    int hours1 = hours10 % 10;
                    hours10 = (hours10 - hours1) / 10;
                    int minutes10 = (int) (((secondsLeft % 86400) % 3600) / 60);
                    int minutes1 = minutes10 % 10;
                    minutes10 = (minutes10 - minutes1) / 10;
                    int seconds10 = (int) ((((secondsLeft % 86400) % 3600) % 60));
                    int seconds1 = seconds10 % 10;
                    seconds10 = (seconds10 - seconds1) / 10;

                    // After the split, days10 holds whole days divided by ten, so this test means
                    // at least 100 days. Example: 10,000,000 s gives 115 days, so days1 is 5,
                    // days10 is 11, and then days100 is 1 and days10 is 1.
                    if (days10 >= 10) {
                        int days100 = (days10 - days10 % 10) / 10;
                        days10 = days10 % 10;

                        // INVISIBLE keeps the space of the standard layout, whereas the else
                        // branch uses GONE, which removes the alternative layout from measuring
                        // entirely.
                        findViewById( R.id.layout_countdown ).setVisibility( View.INVISIBLE );
                        findViewById( R.id.layout_countdown_100 ).setVisibility(View.VISIBLE);

                        ivDays100.setImageResource( imgRes[days100] );
                        ivDays10.setImageResource( imgRes[days10] );
                        ivDays1.setImageResource( imgRes[days1] );
                        ivHours10.setImageResource( imgRes[hours10] );
                        ivHours1.setImageResource( imgRes[hours1] );
                        ivMinutes10.setImageResource( imgRes[minutes10] );
                        ivMinutes1.setImageResource( imgRes[minutes1] );
                        ivSeconds10.setImageResource( imgRes[seconds10] );
                        ivSeconds1.setImageResource( imgRes[seconds1] );
                    } else {

                        // Both visibilities are set on every tick, so the display switches back to
                        // two day digits once the count drops below 100 days.
                        findViewById( R.id.layout_countdown ).setVisibility( View.VISIBLE );
                        findViewById( R.id.layout_countdown_100 ).setVisibility( View.GONE );

                        imgViewDays10.setImageResource( imgRes[days10] );
                        imgViewDays1.setImageResource( imgRes[days1] );
                        imgViewHours10.setImageResource( imgRes[hours10] );
                        imgViewHours1.setImageResource( imgRes[hours1] );
                        imgViewMinutes10.setImageResource( imgRes[minutes10] );
                        imgViewMinutes1.setImageResource( imgRes[minutes1] );
                        imgViewSeconds10.setImageResource( imgRes[seconds10] );
                        imgViewSeconds1.setImageResource( imgRes[seconds1] );

                    }

                }

                @Override
                public void onFinish() {
                }
            }.start();
        }
    }

    /**
     * Shows the pending static message in a dialog only if it is non-null and valid, with the OK
     * label coloured through a span. The field is cleared in every case, so an invalid message is
     * dropped and a valid one appears only once.
     */
    private void hasPush() {
        if (message != null && message.isValid()) {
            String okButtonText = getString(R.string.ok_button);
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(okButtonText);
            ForegroundColorSpan primaryColorSpan = new ForegroundColorSpan(Constants.PRIMARY_COLOR);
            // The span covers the whole button label and colours it in the app's primary colour.
            spannableBuilder.setSpan(primaryColorSpan, 0, spannableBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            new AlertDialog.Builder( this )
                    .setTitle( message.getTitle() )
                    .setMessage( message.getMessage() )
                    .setPositiveButton( spannableBuilder, null )
                    .show();
        }
        // Cleared outside the if so that a message failing isValid is not checked again on the
        // next resume.
        message = null;
    }

    /**
     * Initializes the AWS Mobile Client without a startup handler. It then builds a
     * PinpointManager from the client's credentials provider and configuration, starts a session
     * and submits queued analytics events. The new manager always overwrites the static field.
     */
    private void awsStartUp() {
        AWSMobileClient.getInstance().initialize( this ).execute();

        PinpointConfiguration pinpointConfig = new PinpointConfiguration(
                MainActivity.this,
                AWSMobileClient.getInstance().getCredentialsProvider(),
                AWSMobileClient.getInstance().getConfiguration() );
        pinpointManager = new PinpointManager( pinpointConfig );
        pinpointManager.getSessionClient().startSession();
        pinpointManager.getAnalyticsClient().submitEvents();
    }

    /**
     * Static counterpart usable from any Context. It initializes the AWS Mobile Client with a
     * handler that logs the identity ID once startup completes. It creates the shared
     * PinpointManager only if none exists, so a manager made by awsStartUp is kept.
     */
    public static void setupPush(Context context) {
        // Logs the identity ID once the AWS Mobile Client has started.
        AWSStartupHandler signInResultsHandler = new AWSStartupHandler() {

            @Override
            public void onComplete(final AWSStartupResult signInResult) {
                // getUserID reports back asynchronously through the IdentityHandler, either with
                // the ID or with an error.
                IdentityManager.getDefaultIdentityManager().getUserID(new IdentityHandler() {
                    @Override
                    public void onIdentityId(String identityId) {
                        Log.d(LOG_TAG, "Identity ID is: " + identityId);
                        Log.d(LOG_TAG, "Cached Identity ID: " + IdentityManager.getDefaultIdentityManager().getCachedUserID());
                    }

                    @Override
                    public void handleError(Exception exception) {
                        Log.e(LOG_TAG, "Error in retrieving Identity ID: " + exception.getMessage());
                    }
                });
            }
        };

        // Initialize the AWS Mobile Client
        AWSMobileClient.getInstance().initialize( context, signInResultsHandler ).execute();

        // Configure the pinPointManager
        PinpointConfiguration pinpointConfig = new PinpointConfiguration(
                context,
                AWSMobileClient.getInstance().getCredentialsProvider(),
                AWSMobileClient.getInstance().getConfiguration() );

        Log.i(LOG_TAG, "~~AWS~~");
        Log.i(LOG_TAG, AWSMobileClient.getInstance().getCredentialsProvider().toString());
        Log.i(LOG_TAG, AWSMobileClient.getInstance().getConfiguration().toString());
        Log.i(LOG_TAG, "~~AWS~~");

        // The configuration above is built on every call, but it is used only when no manager
        // exists yet.
        if (pinpointManager == null) {
            pinpointManager = new PinpointManager(pinpointConfig);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is closed does it leave the
        // screen.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen( GravityCompat.START )) {
            drawer.closeDrawer( GravityCompat.START );
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu display.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the Up (home) button is handled here; all other items go to the superclass.
        if (id == android.R.id.home) {
            Intent upIntent = NavUtils.getParentActivityIntent(this);
            if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
                // This activity is NOT part of this app's task, so create a new task
                // when navigating up, with a synthesized back stack.
                TaskStackBuilder.create(this)
                        .addNextIntentWithParentStack(upIntent)
                        .startActivities();
            } else {
                // This activity is part of this app's task, so simply
                // navigate up to the logical parent activity.
                NavUtils.navigateUpTo(this, upIntent);
            }
            // Returning true marks the Up event as consumed.
            return true;
        }
        return super.onOptionsItemSelected( item );
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            if (!(this instanceof MainActivity)) {
                startActivity( new Intent(this, MainActivity.class) );
            }
        } else if (id == R.id.nav_map) {
            startActivity( new Intent(this, MapsActivity.class) );
        } else if (id == R.id.nav_program) {
            startActivity( new Intent(this, ProgramActivity.class) );
        } else if (id == R.id.nav_plakat_finder) {
            startActivity( new Intent(this, PlakatFinderActivity.class) );
        } else if (id == R.id.nav_tickets) {
            // The ticket page's title and address travel as string extras under the keys TITLE and
            // URL.
            Intent ticketWebIntent = new Intent(this, WebViewActivity.class);
            ticketWebIntent.putExtra( "TITLE", getResources().getString( R.string.title_tickets_activity ) );
            ticketWebIntent.putExtra( "URL", TICKET_URL );
            // Started for a result with REQUEST_TICKET, unlike the other entries, which use plain
            // startActivity.
            startActivityForResult( ticketWebIntent, REQUEST_TICKET );

        } else if (id == R.id.nav_tombola) {
            Intent tombolaIntent = new Intent(this, TombolaActivity.class);
            startActivity( tombolaIntent );
        } else if (id == R.id.nav_photos) {
            Intent photosIntent = new Intent(this, AlbumActivity.class);
            startActivity( photosIntent );
        } else if (id == R.id.nav_videos) {
            Intent videosIntent = new Intent(this, VideoActivity.class);
            startActivity( videosIntent );
        } else if (id == R.id.nav_stepCounter) {
            Intent stepCounterIntent = new Intent(this, StepCounterActivity.class);
            startActivity( stepCounterIntent );
        } else if (id == R.id.nav_mirror) {
            Intent mirrorIntent = new Intent(this, MirrorActivity.class);
            startActivity( mirrorIntent );
        } else if (id == R.id.nav_golden_lock) {
            Intent goldenLockIntent = new Intent(this, GoldenLockActivity.class);
            startActivity( goldenLockIntent );
        } else if (id == R.id.nav_voting) {
            Intent votingIntent = new Intent(this, VotingActivity.class);
            startActivity( votingIntent );
        } else if (id == R.id.nav_friseure_helfen) {
            Intent helpersIntent = new Intent(this, FriseursHelpFriseursActivity.class);
            startActivity( helpersIntent );
        } else if (id == R.id.nav_partner) {
            Intent partnerIntent = new Intent(this, PartnerActivity.class);
            startActivity( partnerIntent );
        } else if (id == R.id.nav_policy) {
            Intent policyIntent = new Intent(this, PolicyActivity.class);
            startActivity( policyIntent );
        } else if (id == R.id.nav_imprint) {
            Intent imprintIntent = new Intent(this, ImprintActivity.class);
            startActivity( imprintIntent );
        }

        // Closed even when the selection started a new activity, so the drawer is shut when the
        // user comes back.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer( GravityCompat.START );
        return true;
    }

    /**
     * Held so that onDestroy can cancel the running countdown; it stays null when no timer was
     * started.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so broadcasts are handled only while this
        // screen is in the foreground.
        LocalBroadcastManager.getInstance( this ).unregisterReceiver( notificationReceiver );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the target had already passed and no timer was
        // made. Cancelling stops ticks that would otherwise keep writing to this activity's views
        // after it is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registered before hasPush runs, so broadcasts sent from this point on are shown as well
        // as any pending static message.
        LocalBroadcastManager.getInstance( this ).registerReceiver(
                notificationReceiver,
                new IntentFilter("push-notification")
        );
        hasPush();
    }

    /**
     * Shows the title and data extras of a "push-notification" broadcast in a dialog, with the
     * same coloured OK label as hasPush. It then clears the static message so that a later resume
     * does not show a pending one as well.
     */
    private final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(LOG_TAG, "Received notification from local broadcast. Display it in a dialog.");

            // Missing extras come back as null.
            String title = intent.getStringExtra("title");
            String data = intent.getStringExtra("data");

            String okButtonText = getString(R.string.ok_button);
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(okButtonText);
            ForegroundColorSpan primaryColorSpan = new ForegroundColorSpan(Constants.PRIMARY_COLOR);
            spannableBuilder.setSpan(primaryColorSpan, 0, spannableBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Uses MainActivity.this, since inside the receiver "this" refers to the
            // BroadcastReceiver, not the activity.
            new AlertDialog.Builder(MainActivity.this)
                    .setTitle(title)
                    .setMessage(data)
                    .setPositiveButton(spannableBuilder, null)
                    .show();

            message = null;
        }
    };

    /**
     * Opens the activity for the tapped shortcut by view id; a view with any other id starts
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_01_ib:
                startActivity( new Intent(this, ProgramActivity.class) );
                break;
            case R.id.ic_02_ib:
                startActivity( new Intent(this, GoldenLockActivity.class) );
                break;
            case R.id.ic_03_ib:
                startActivity( new Intent(this, AlbumActivity.class) );
                break;
            case R.id.ic_04_ib:
                startActivity( new Intent(this, VideoActivity.class) );
                break;
            case R.id.ic_05_ib:
                startActivity( new Intent(this, StepCounterActivity.class) );
                break;
            case R.id.ic_06_ib:
                startActivity( new Intent(this, MirrorActivity.class) );
                break;
            case R.id.ic_07_ib:
                startActivity( new Intent(this, VotingActivity.class) );
                break;
            case R.id.ic_08_ib:
                startActivity( new Intent(this, PartnerActivity.class) );
                break;
        }
    }

    /**
     * Looks up the eight shortcut buttons and registers this activity as their click listener,
     * then caches both sets of countdown digit views. It must run after setContentView, because
     * findViewById searches the layout that was inflated there.
     */
    private void setUpIconsAndCountDownView() {

        icon01 = findViewById( R.id.ic_01_ib );
        icon02 = findViewById( R.id.ic_02_ib );
        icon03 = findViewById( R.id.ic_03_ib );
        icon04 = findViewById( R.id.ic_04_ib );
        icon05 = findViewById( R.id.ic_05_ib );
        icon06 = findViewById( R.id.ic_06_ib );
        icon07 = findViewById( R.id.ic_07_ib );
        icon08 = findViewById( R.id.ic_08_ib );

        // All eight buttons share this single listener; onClick tells them apart by view id.
        icon01.setOnClickListener( this );
        icon02.setOnClickListener( this );
        icon03.setOnClickListener( this );
        icon04.setOnClickListener( this );
        icon05.setOnClickListener( this );
        icon06.setOnClickListener( this );
        icon07.setOnClickListener( this );
        icon08.setOnClickListener( this );

        // These fields belong to the standard layout, while the fields below with the IV suffix
        // belong to the layout with the hundreds digit.
        imgViewDays10 = findViewById( R.id.days10_iv );
        imgViewDays1 = findViewById( R.id.days1_iv );

        imgViewHours10 = findViewById( R.id.hours10_iv );
        imgViewHours1 = findViewById( R.id.hours1_iv );

        imgViewMinutes10 = findViewById( R.id.minutes10_iv );
        imgViewMinutes1 = findViewById( R.id.minutes1_iv );

        imgViewSeconds10 = findViewById( R.id.seconds10_iv );
        imgViewSeconds1 = findViewById( R.id.seconds1_iv );

        // views for a countdown of 100 days or more
        ivDays100 = findViewById(R.id.days100_IV);
        ivDays10 = findViewById(R.id.days10_IV);
        ivDays1 = findViewById(R.id.days1_IV);
        ivHours10 = findViewById(R.id.hours10_IV);
        ivHours1 = findViewById(R.id.hours1_IV);
        ivMinutes10 = findViewById(R.id.minutes10_IV);
        ivMinutes1 = findViewById(R.id.minutes1_IV);
        ivSeconds10 = findViewById(R.id.seconds10_IV);
        ivSeconds1 = findViewById(R.id.seconds1_IV);
    }

    }
