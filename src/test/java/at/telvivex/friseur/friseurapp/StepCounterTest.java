/*
 * Feeds made-up accelerometer samples to the step-counter screen through Robolectric's sensor
 * manager shadow and checks the count it shows. Each sample's timestamp is 20 ms after the last,
 * so the screen sees a steady 50 Hz stream. walk() sends one second at rest, then a sine wave with
 * a period of 25 samples per step. The tests cover counting, ignoring constant gravity in any
 * direction, stop, start and reset, and keeping the count across pause and a new activity.
 */
package at.telvivex.friseur.friseurapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.telvivex.friseur.friseurapp.activities.StepCounterActivity;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class StepCounterTest {

    /**
     * One accelerometer per test instance, registered in setUp so the activity finds it when it
     * subscribes.
     */
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private ShadowSensorManager sensors;
    /**
     * Timestamps start at 1 ns and only grow; each test gets a new instance and so starts again at
     * 1.
     */
    private long timeNs = 1;

    @Before
    public void setUp() throws Exception {
        AppRunner.install();
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(accelerometer);
    }

    /** One accelerometer sample; samples come at 50 Hz. */
    private void sample(float x, float y, float z) {
        // Reaches only listeners registered at that moment, so samples sent after stop are heard
        // by no one.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{x, y, z})
                .setTimestamp(timeNs).build());
        // 20,000,000 ns is 20 ms, i.e. 50 samples a second.
        timeNs += 20000000L;
    }

    /** A second standing still, then the given steps at two a second, bouncing 3 m/s² along gravity. */
    private void walk(int steps) {
        for (int i = 0; i < 50; i++) {
            sample(0, 0, 9.81f);
        }
        // i / 25 runs one full sine period per step, so 10 steps are 250 samples (5 s), peaking at
        // 12.81 and dipping to 6.81 m/s².
        for (int i = 0; i < steps * 25; i++) {
            sample(0, 0, 9.81f + 3f * (float) Math.sin(2 * Math.PI * i / 25));
        }
    }

    private static String count(StepCounterActivity activity) {
        return ((TextView) activity.findViewById(R.id.steps_count_tv)).getText().toString();
    }

    @Test
    public void walkingCountsEachStepUnderTheDanceStepGif() throws Exception {
        StepCounterActivity counter = AppRunner.launch(StepCounterActivity.class);
        ImageView gif = counter.findViewById(R.id.steps_gif_iv);
        // The GIF loads in the background; waits for a drawable before checking its type.
        AppRunner.await(() -> gif.getDrawable() != null);
        assertTrue(gif.getDrawable() instanceof GifDrawable);

        // Nothing is counted before start is pressed.
        assertEquals("Schritte: 0", count(counter));
        counter.findViewById(R.id.start_button).performClick();
        walk(10);
        assertEquals("Schritte: 10", count(counter));
    }

    @Test
    public void steadyGravityCountsNoStepUprightOrTilted() {
        StepCounterActivity counter = AppRunner.launch(StepCounterActivity.class);
        counter.findViewById(R.id.start_button).performClick();
        for (int i = 0; i < 200; i++) {
            sample(0, 0, 9.81f);
        }
        // A tilted phone at rest: magnitude sqrt(3.2² + 5.1² + 7.7²) = sqrt(95.54) ≈ 9.77, close
        // to 9.81, with no bounce.
        for (int i = 0; i < 200; i++) {
            sample(3.2f, 5.1f, 7.7f);
        }
        assertEquals("Schritte: 0", count(counter));
    }

    @Test
    public void stopCountsNothingMoreAndResetStartsAgainFromZero() {
        StepCounterActivity counter = AppRunner.launch(StepCounterActivity.class);
        counter.findViewById(R.id.start_button).performClick();
        assertEquals(View.GONE, counter.findViewById(R.id.start_button).getVisibility());
        walk(3);
        counter.findViewById(R.id.stop_button).performClick();
        // The activity itself is the sensor listener, so stop must unregister it.
        assertFalse(sensors.hasListener(counter));
        assertEquals(View.VISIBLE, counter.findViewById(R.id.start_button).getVisibility());
        // Walking after stop must not count, so the count stays at 3.
        walk(4);
        assertEquals("Schritte: 3", count(counter));

        counter.findViewById(R.id.start_button).performClick();
        // Reset right after start must show 0 and also leave no listener registered.
        counter.findViewById(R.id.reset_button).performClick();
        assertEquals("Schritte: 0", count(counter));
        assertFalse(sensors.hasListener(counter));
    }

    @Test
    public void countIsSavedOnPauseAndShownWhenTheScreenIsCreatedAnew() {
        // setup() runs create, start and resume, and the controller lets the test drive pause,
        // stop and destroy itself below.
        ActivityController<StepCounterActivity> first = Robolectric.buildActivity(StepCounterActivity.class).setup();
        first.get().findViewById(R.id.start_button).performClick();
        walk(4);
        first.pause().stop().destroy();
        assertFalse(sensors.hasListener(first.get()));

        // A new activity can show 4 only if the count outlived the first, destroyed instance.
        assertEquals("Schritte: 4", count(AppRunner.launch(StepCounterActivity.class)));
    }
}
