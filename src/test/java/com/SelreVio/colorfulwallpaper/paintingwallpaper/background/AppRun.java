package com.SelreVio.colorfulwallpaper.paintingwallpaper.background;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app as its user and its server would: starts it, follows the screens it opens, serves a config. */
final class AppRun {
    static medley start() {
        medley main = Robolectric.buildActivity(medley.class).setup().get();
        idle();
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("moldova", Context.MODE_PRIVATE);
    }

    /** Opens the screen that the activity started last, which must be of the given class. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** The text view that a screen built in code shows as its whole content. */
    static TextView content(Activity screen) {
        return (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The config as cached now, to change and serve. */
    static ramkumar cachedConfig() {
        return new Gson().fromJson(prefs().getString("blank", ""), ramkumar.class);
    }

    /** Installs Play services and makes the database hold this record (null: none) where the app reads it. */
    static void serve(ramkumar config, long version) {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        rationale record = new rationale();
        record.desc = version;
        record.nauka = config;
        FirebaseDatabase.getInstance().getReference(prefs().getString("vuitton", "") + prefs().getString("patents", ""))
                .setValue(config == null ? null : record);
    }
}
