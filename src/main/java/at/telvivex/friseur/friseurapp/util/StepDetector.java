package at.telvivex.friseur.friseurapp.util;

/**
 * Counts steps from accelerometer samples. Gravity is the mean of the recent samples; the
 * acceleration along it, with gravity taken off and smoothed over a few samples, counts a step
 * each time it rises above STEP_THRESHOLD, at most once per STEP_DELAY_NS.
 */
public class StepDetector {

    private static final int GRAVITY_RING_SIZE = 50;
    private static final int VERTICAL_RING_SIZE = 10;
    /** Smoothed acceleration along gravity, in m/s², that starts a step. */
    private static final float STEP_THRESHOLD = 1f;
    private static final long STEP_DELAY_NS = 250000000L;

    private final float[] gravityX = new float[GRAVITY_RING_SIZE];
    private final float[] gravityY = new float[GRAVITY_RING_SIZE];
    private final float[] gravityZ = new float[GRAVITY_RING_SIZE];
    private int gravityCount = 0;

    private final float[] vertical = new float[VERTICAL_RING_SIZE];
    private int verticalCount = 0;

    private float lastEstimate = 0;
    private long lastStepTimeNs = 0;
    private StepListener listener;

    public void registerListener(StepListener listener) {
        this.listener = listener;
    }

    public void updateAccel(long timeNs, float x, float y, float z) {
        int slot = gravityCount++ % GRAVITY_RING_SIZE;
        gravityX[slot] = x;
        gravityY[slot] = y;
        gravityZ[slot] = z;
        int samples = Math.min(gravityCount, GRAVITY_RING_SIZE);
        float[] gravity = {SensorFilter.sum(gravityX) / samples,
                SensorFilter.sum(gravityY) / samples,
                SensorFilter.sum(gravityZ) / samples};

        float along = SensorFilter.dot(SensorFilter.normalize(gravity), new float[]{x, y, z})
                - SensorFilter.norm(gravity);
        vertical[verticalCount++ % VERTICAL_RING_SIZE] = along;
        float estimate = SensorFilter.sum(vertical) / Math.min(verticalCount, VERTICAL_RING_SIZE);

        if (estimate > STEP_THRESHOLD && lastEstimate <= STEP_THRESHOLD
                && timeNs - lastStepTimeNs > STEP_DELAY_NS) {
            listener.step(timeNs);
            lastStepTimeNs = timeNs;
        }
        lastEstimate = estimate;
    }
}
