/*
 * Checks MainActivity's countdown to the event start that openAhead parses. Each test moves
 * Robolectric's clock a set distance before that start and launches the home screen. It then
 * compares each digit ImageView's drawable resource with the expected ct_ image. Below 100 days
 * the two-digit-day layout shows, and from 100 days on the three-digit one does.
 */
package at.telvivex.friseur.friseurapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The app's package is instrumented, so that the activity's System.currentTimeMillis() reads
 * Robolectric's clock. No AWS stand-in starts here: one from another test class serves, or none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "at.telvivex.friseur.friseurapp")
public class CountdownTest {

    /**
     * Durations are in milliseconds, the unit of SystemClock.setCurrentTimeMillis, so a distance
     * like 37 * DAY adds up directly.
     */
    private static final long SECOND = 1000, MINUTE = 60 * SECOND, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    /**
     * The start is parsed in the JVM's default time zone. The clock is set before launch, so the
     * screen is created with that time already in place.
     */
    private static MainActivity openAhead(long millisBeforeStart) throws Exception {
        long start = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss", Locale.GERMAN).parse("18.01.2020, 19:00:00").getTime();
        // Half a second more, for the time that passes before the first tick.
        SystemClock.setCurrentTimeMillis(start - millisBeforeStart - 500);
        // Only permissions are granted, not AppRunner.install, so no voting table is created here.
        AppRunner.grantPermissions();
        return AppRunner.launch(MainActivity.class);
    }

    /**
     * digits holds one expected value per view, in the same order, and each value indexes images,
     * so a 7 expects ct_7. getCreatedFromResId tells which resource the drawable was built from.
     */
    private static void assertDigits(MainActivity home, int[] views, int... digits) {
        int[] images = {R.drawable.ct_0, R.drawable.ct_1, R.drawable.ct_2, R.drawable.ct_3, R.drawable.ct_4,
                R.drawable.ct_5, R.drawable.ct_6, R.drawable.ct_7, R.drawable.ct_8, R.drawable.ct_9};
        for (int i = 0; i < views.length; i++) {
            ImageView digit = home.findViewById(views[i]);
            assertEquals("digit " + i, images[digits[i]], shadowOf(digit.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void underHundredDaysShowsDaysHoursMinutesAndSecondsAsDigitImages() throws Exception {
        // 37 days, 3 h, 4 min and 5 s before the start give the digits 3 7 | 0 3 | 0 4 | 0 5 for
        // days, hours, minutes and seconds.
        MainActivity home = openAhead(37 * DAY + 3 * HOUR + 4 * MINUTE + 5 * SECOND);
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_countdown).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layout_countdown_100).getVisibility());
        assertDigits(home, new int[]{R.id.days10_iv, R.id.days1_iv, R.id.hours10_iv, R.id.hours1_iv,
                R.id.minutes10_iv, R.id.minutes1_iv, R.id.seconds10_iv, R.id.seconds1_iv}, 3, 7, 0, 3, 0, 4, 0, 5);

        // Opens a second screen two seconds before the start and lets five seconds pass, so the
        // ticks run across the start. There is no assertion, so this part fails only if that
        // throws.
        openAhead(2 * SECOND);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
    }

    @Test
    public void hundredDaysOrMoreSwitchToTheThreeDigitLayout() throws Exception {
        // 123 days, 22 h, 59 min and 58 s give 1 2 3 | 2 2 | 5 9 | 5 8. The two-digit layout is
        // INVISIBLE, not GONE, so it still takes its space.
        MainActivity home = openAhead(123 * DAY + 22 * HOUR + 59 * MINUTE + 58 * SECOND);
        assertEquals(View.INVISIBLE, home.findViewById(R.id.layout_countdown).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_countdown_100).getVisibility());
        assertDigits(home, new int[]{R.id.days100_IV, R.id.days10_IV, R.id.days1_IV, R.id.hours10_IV, R.id.hours1_IV,
                R.id.minutes10_IV, R.id.minutes1_IV, R.id.seconds10_IV, R.id.seconds1_IV}, 1, 2, 3, 2, 2, 5, 9, 5, 8);
    }
}
