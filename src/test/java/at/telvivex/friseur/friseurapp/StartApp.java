package at.telvivex.friseur.friseurapp;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: starts the manifest's launcher entry under Robolectric, with the
 * manifest's permissions granted, and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppRunner.install();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends MainActivity> screen = Class.forName(entry.activityInfo.name).asSubclass(MainActivity.class);
        MainActivity home = AppRunner.launch(screen, launcher.setClassName(entry.activityInfo.packageName, entry.activityInfo.name));

        StringBuilder out = new StringBuilder("Started ").append(entry.activityInfo.name).append('\n');
        out.append("Title: ").append(((Toolbar) home.findViewById(R.id.toolbar)).getTitle()).append('\n');
        out.append("Drawer:");
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < drawer.size(); i++) {
            out.append(i == 0 ? " " : ", ").append(drawer.getItem(i).getTitle());
        }
        out.append("\nIcons:");
        int[] icons = {R.id.ic_01_ib, R.id.ic_02_ib, R.id.ic_03_ib, R.id.ic_04_ib,
                R.id.ic_05_ib, R.id.ic_06_ib, R.id.ic_07_ib, R.id.ic_08_ib};
        for (int icon : icons) {
            View button = home.findViewById(icon);
            out.append(' ').append('[').append(button.getContentDescription()).append(']');
        }
        System.out.println(out);
    }
}
