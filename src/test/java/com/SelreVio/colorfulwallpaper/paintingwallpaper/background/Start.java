/*
 * Boots the app in Robolectric the way a launcher would. It takes the package's launch intent,
 * loads that intent's component as an Activity subclass, runs it through setup and drains the main
 * looper. It then prints each gallery item's label from R.array.marking and the labels of three
 * buttons.
 */
package com.SelreVio.colorfulwallpaper.paintingwallpaper.background;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here, as a launcher would, and prints its main
 * screen. Not one of the tests: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Android returns null here when no activity is declared as launcher, and the next line
        // would then throw NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs work posted to the main looper during startup, as the stubs here post their
        // callbacks, before the views are read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Started " + launcher.getSimpleName());
        Gallery gallery = screen.findViewById(R.id.advertiser);
        String[] wallpapers = screen.getResources().getStringArray(R.array.marking);
        for (int i = 0; i < gallery.getCount(); i++) {
            System.out.println("  gallery item " + (i + 1) + ": " + wallpapers[i]);
        }
        for (int id : new int[]{R.id.acts, R.id.updating, R.id.lingerie}) {
            System.out.println("  button: " + ((Button) screen.findViewById(id)).getText());
        }
    }
}
