/*
 * Counts steps from accelerometer readings while the user has pressed start, and keeps the total
 * across visits in the activity's private preferences. Each accelerometer event goes to a
 * StepDetector, which calls step back on this activity; step raises numSteps and refreshes the
 * label. Start registers the activity as sensor listener, stop and reset unregister it, and reset
 * also zeroes the count. onPause writes numSteps under the saved_steps_count key and onCreate
 * reads it back, so the count survives the activity being recreated.
 */
package at.telvivex.friseur.friseurapp.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import at.telvivex.friseur.friseurapp.R;
import at.telvivex.friseur.friseurapp.util.StepDetector;
import at.telvivex.friseur.friseurapp.util.StepListener;

import com.bumptech.glide.Glide;

public class StepCounterActivity extends AppCompatActivity implements SensorEventListener, StepListener {

    private SensorManager sensorManager;
    private Sensor accel;
    private StepDetector simpleStepDetector;
    /**
     * Running total shown as "Schritte: n"; it is restored from preferences in onCreate and
     * written back in onPause.
     */
    private int numSteps = 0;
    TextView stepsCounterLabel1;
    TextView stepsCounterLabel2;
    TextView stepsCounterLabel3;
    TextView stepsCounterView;
    /**
     * Read only in onCreate to choose whether start or stop is visible; with its initial false,
     * start shows and stop is hidden.
     */
    boolean running = false;
    Button startBtn;
    Button stopBtn;
    Button resetBtn;
    private static final String TEXT_NUM_STEPS = "Schritte: ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_counter);

        ImageView imageView = findViewById(R.id.steps_gif_iv);
        Glide.with(this)
                .load(R.drawable.tanzschrittzaehler)
                .into(imageView);



        // Get an instance of the SensorManager
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accel = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        simpleStepDetector = new StepDetector();
        // The detector reports each step it finds by calling step on this activity, so the link
        // must exist before any sensor events arrive.
        simpleStepDetector.registerListener(this);

        //UI
        startBtn = findViewById(R.id.start_button);
        stopBtn = findViewById(R.id.stop_button);
        resetBtn = findViewById(R.id.reset_button);

        if (running == true) {
            startBtn.setVisibility(View.GONE);
            stopBtn.setVisibility(View.VISIBLE);
        } else {
            startBtn.setVisibility(View.VISIBLE);
            stopBtn.setVisibility(View.GONE);
        }

        stepsCounterView = findViewById(R.id.steps_count_tv);
        // Start hides itself and shows stop, so the two buttons toggle and only one of them is
        // visible at a time.
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SENSOR_DELAY_FASTEST asks for readings as often as the device can deliver them.
                sensorManager.registerListener(StepCounterActivity.this, accel, SensorManager.SENSOR_DELAY_FASTEST);
                startBtn.setVisibility(View.GONE);
                stopBtn.setVisibility(View.VISIBLE);
            }
        });
        stopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sensorManager.unregisterListener(StepCounterActivity.this);
                stopBtn.setVisibility(View.GONE);
                startBtn.setVisibility(View.VISIBLE);
            }
        });
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopBtn.setVisibility(View.GONE);
                startBtn.setVisibility(View.VISIBLE);
                // Reset clears only the in-memory count; the stored value becomes 0 at the next
                // onPause.
                numSteps = 0;
                sensorManager.unregisterListener(StepCounterActivity.this);
                stepsCounterView.setText(TEXT_NUM_STEPS + numSteps);
            }
        });

            // Get the Activity preferences
            SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
            // Get the saved step count
            numSteps = settings.getInt(getString(R.string.saved_steps_count), 0);
            // The default of 0 applies when nothing has been saved yet, so on first launch the
            // label reads "Schritte: 0".
            stepsCounterView.setText(TEXT_NUM_STEPS + numSteps);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Get the saved information
        SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
        // Get the savedInt preference
        int savedInt = settings.getInt(getString(R.string.saved_steps_count), 0);

        // The label shows the in-memory numSteps rather than the preference value read just above.
        stepsCounterView.setText(TEXT_NUM_STEPS + numSteps);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // save data to shared preferences
        SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
        // Put the saved integer with key savedInt
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(getString(R.string.saved_steps_count), numSteps);
        // commit writes synchronously, so the count is stored before onPause returns.
        editor.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Counting goes on while the screen is hidden, but stops with it.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only accelerometer events are forwarded, with x, y and z and the event's timestamp in
        // nanoseconds.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            simpleStepDetector.updateAccel(
                    event.timestamp, event.values[0], event.values[1], event.values[2]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // required method
    }

    @Override
    public void step(long timeNs) {
        // Called by the detector once per detected step, inside onSensorChanged; for example a
        // count of 41 becomes 42 and the label reads "Schritte: 42".
        numSteps++;
        stepsCounterView.setText(TEXT_NUM_STEPS + numSteps);
    }
}
