/*
 * Starts the app the way a launcher would and prints a summary of its home screen. It asks the
 * package manager for this package's MAIN/LAUNCHER activity and launches that class through
 * AppRunner with the same intent. It then prints the activity name, the toolbar title, every
 * drawer menu title and the content descriptions of eight icon buttons. It asserts nothing; its
 * output is the result.
 */
package at.telvivex.friseur.friseurapp;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's start command: starts the manifest's launcher entry and prints the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppRunner.install();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo entry = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo;
        // asSubclass throws if the launcher entry is not a MainActivity; the intent gets the
        // explicit class and keeps its MAIN action and LAUNCHER category.
        MainActivity home = AppRunner.launch(Class.forName(entry.name).asSubclass(MainActivity.class),
                launcher.setClassName(entry.packageName, entry.name));

        StringBuilder out = new StringBuilder("Started ").append(entry.name)
                .append("\nTitle: ").append(((Toolbar) home.findViewById(R.id.toolbar)).getTitle())
                .append("\nDrawer:");
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < drawer.size(); i++) {
            out.append(" [").append(drawer.getItem(i).getTitle()).append(']');
        }
        out.append("\nIcons:");
        for (int icon : new int[]{R.id.ic_01_ib, R.id.ic_02_ib, R.id.ic_03_ib, R.id.ic_04_ib,
                R.id.ic_05_ib, R.id.ic_06_ib, R.id.ic_07_ib, R.id.ic_08_ib}) {
            out.append(" [").append(home.findViewById(icon).getContentDescription()).append(']');
        }
        System.out.println(out);
    }
}
