/*
 * Robolectric tests of the rate screen vaibhav, reached by clicking R.id.acts on the main screen
 * medley. Before each test, launch fills main and prefs. setWallpapers clicks acts and returns the
 * rate screen opened by the last click, while restartWithLaughs serves a changed config and starts
 * the app again. Expected texts, links and flags are read from prefs rather than written out. The
 * counters under "redmond" and "romans" are checked after clicks. Started intents are taken in
 * order, so tests discard those they don't inspect.
 */
package com.SelreVio.colorfulwallpaper.paintingwallpaper.background;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.SelreVio.colorfulwallpaper.paintingwallpaper.background.AppRun.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rate screen, reached from the main screen after a wallpaper is set or saved. */
@RunWith(RobolectricTestRunner.class)
public class RateScreenTest {
    medley main;
    SharedPreferences prefs;

    @Before
    public void launch() {
        main = AppRun.start();
        prefs = AppRun.prefs();
    }

    /**
     * Expects times of at least one: the loop makes times minus one clicks and the final click
     * always follows, so 14 gives 14 clicks and both 0 and 1 give one.
     */
    ActivityController<vaibhav> setWallpapers(int times) {
        for (int i = 1; i < times; i++) main.findViewById(R.id.acts).performClick();
        // Empties the queue of activities started by the earlier clicks, so only what the final
        // click starts is left for follow.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.acts).performClick();
        return follow(main, vaibhav.class);
    }

    /** Starts the app again with this config on the server, a newer version than the cache. */
    void restartWithLaughs(String laughs) {
        ramkumar config = AppRun.cachedConfig();
        config.laughs = laughs;
        // The served version is one past the stored "hamas" value, which is 0 when unset: a stored
        // 7 serves 8, and an empty store serves 1.
        AppRun.serve(config, prefs.getLong("hamas", 0) + 1);
        main = AppRun.start();
    }

    /**
     * Also works for buttons such as prophets and leigh, since Button extends TextView; any other
     * view type throws ClassCastException.
     */
    static String text(vaibhav rate, int id) {
        return ((TextView) rate.findViewById(id)).getText().toString();
    }

    @Test
    public void beforeRatingItAsksForARatingAndAfterItThanks() {
        vaibhav rate = setWallpapers(1).get();
        assertEquals(prefs.getString("trendy", null), text(rate, R.id.virginia));
        assertEquals(View.VISIBLE, rate.findViewById(R.id.roosevelt).getVisibility());
        assertEquals(prefs.getString("segments", null), text(rate, R.id.prophets));
        assertEquals(prefs.getString("painter", null), text(rate, R.id.leigh));
        assertEquals(prefs.getString("except", null), text(rate, R.id.exposure));
        assertEquals(prefs.getString("speaks", null), text(rate, R.id.assistants));

        // Clicking prophets rates; every later screen must then show "cocos" and hide roosevelt as
        // GONE, not just INVISIBLE.
        rate.findViewById(R.id.prophets).performClick();
        rate = setWallpapers(1).get();
        assertEquals(prefs.getString("cocos", null), text(rate, R.id.virginia));
        assertEquals(View.GONE, rate.findViewById(R.id.roosevelt).getVisibility());
    }

    @Test
    public void anAdShownTodayOrFiveHidesAlsoThank() {
        // java.sql.Date prints yyyy-mm-dd in the local time zone, so stripping the dashes gives
        // the eight-digit day used in the pref key.
        String today = new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
        // Storing 1 under "prweb", the day and the stored suffix marks an ad as shown today, and
        // that alone must switch the first screen to "cocos".
        prefs.edit().putLong("prweb" + today + prefs.getString("fucking", ""), 1).apply();
        assertEquals(prefs.getString("cocos", null), text(setWallpapers(1).get(), R.id.virginia));

        prefs.edit().remove("prweb" + today + prefs.getString("fucking", "")).apply();
        main = AppRun.start();
        for (int i = 1; i <= 8; i++) {
            assertEquals(prefs.getString("trendy", null), text(setWallpapers(1).get(), R.id.virginia));
        }
        // redmond counts screens with leigh hidden, as continueHidesOnceSetsAndSavesPassCleaner
        // shows. It must reach 5 within these eight screens, and the screen after them must show
        // "cocos".
        assertEquals(5L, prefs.getLong("redmond", 0));
        assertEquals(prefs.getString("cocos", null), text(setWallpapers(1).get(), R.id.virginia));
    }

    @Test
    public void firstRateOpensTheStoreAppWhenItResolvesAndCountsIt() {
        Intent storeLink = new Intent(Intent.ACTION_VIEW, Uri.parse(prefs.getString("nachiketa", "") + main.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = prefs.getString("locator", "");
        // Makes Robolectric's package manager resolve intents matching storeLink to this activity.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(storeLink, store);

        vaibhav rate = setWallpapers(1).get();
        rate.findViewById(R.id.prophets).performClick();

        Intent opened = shadowOf(rate).getNextStartedActivity();
        assertEquals(storeLink.getData(), opened.getData());
        assertEquals(prefs.getString("locator", ""), opened.getComponent().getPackageName());
        assertEquals("StoreActivity", opened.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        // Masking with the three flags checks that each one is set while allowing any others.
        assertEquals(flags, opened.getFlags() & flags);
        assertEquals(1L, prefs.getLong("romans", 0));
    }

    @Test
    public void firstRateWithoutTheStoreAppOpensTheWebLinkAndAFailedLaunchIsNotCounted() {
        vaibhav rate = setWallpapers(1).get();
        rate.findViewById(R.id.prophets).performClick();
        Intent opened = shadowOf(rate).getNextStartedActivity();
        assertEquals(Uri.parse(prefs.getString("abandoned", "") + main.getPackageName()), opened.getData());
        assertNull(opened.getComponent());
        assertEquals(1L, prefs.getLong("romans", 0));

        prefs.edit().putLong("romans", 0).apply();
        // With checkActivities on, Robolectric's startActivity throws ActivityNotFoundException
        // for unresolved intents. The web link then fails: the screen must still finish, but
        // romans must stay 0.
        shadowOf(main.getApplication()).checkActivities(true);
        rate = setWallpapers(1).get();
        rate.findViewById(R.id.prophets).performClick();
        assertTrue(rate.isFinishing());
        assertEquals(0L, prefs.getLong("romans", 0));
    }

    @Test
    public void rateAfterRatingOpensTheAppsStorePageWhenLaughsSaysSo() {
        restartWithLaughs(prefs.getString("additions", "").toUpperCase());
        ActivityController<vaibhav> controller = setWallpapers(1);
        vaibhav rate = controller.get();
        rate.findViewById(R.id.prophets).performClick();
        // Drops the first click's store launch, so the next read sees the second click's intent.
        shadowOf(rate).getNextStartedActivity();
        rate.findViewById(R.id.prophets).performClick();

        Intent opened = shadowOf(rate).getNextStartedActivity();
        assertEquals(Uri.parse(prefs.getString("kayak", "") + prefs.getString("intestinal", "")), opened.getData());
        // The expected flags are a decimal int kept as a pref string; a non-numeric value throws
        // NumberFormatException here.
        int flags = Integer.parseInt(prefs.getString("svalbard", ""));
        assertEquals(flags, opened.getFlags() & flags);
        // After the store launch, harinarayan must hold the "hereford" value, where a plain return
        // leaves "cans" (see aPlainReturnKeepsTheScreenOpen).
        assertEquals(prefs.getString("hereford", null), prefs.getString("harinarayan", null));

        controller.pause().resume();
        assertTrue(rate.isFinishing());
    }

    @Test
    public void rateAfterRatingOpensGeorgesOtherwiseWhichClosesOnATap() {
        vaibhav rate = setWallpapers(1).get();
        rate.findViewById(R.id.prophets).performClick();
        shadowOf(rate).getNextStartedActivity();
        rate.findViewById(R.id.prophets).performClick();

        georges thanks = follow(rate, georges.class).get();
        TextView shown = AppRun.content(thanks);
        assertEquals(prefs.getString("cocos", null), shown.getText().toString());
        shown.performClick();
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void theAlternateLaughsOpensTheStoreOnlyOnAnEvenCount() {
        restartWithLaughs(prefs.getString("relaxation", ""));
        vaibhav rate = setWallpapers(1).get();
        rate.findViewById(R.id.prophets).performClick();
        shadowOf(rate).getNextStartedActivity();
        rate.findViewById(R.id.prophets).performClick();
        assertEquals(georges.class.getName(), shadowOf(rate).getNextStartedActivity().getComponent().getClassName());

        // The rating is already stored, so the one click on this new screen is the second
        // after-rating click, and it must open the kayak page.
        rate = setWallpapers(1).get();
        rate.findViewById(R.id.prophets).performClick();
        assertEquals(Uri.parse(prefs.getString("kayak", "") + prefs.getString("intestinal", "")),
                shadowOf(rate).getNextStartedActivity().getData());
    }

    /**
     * getRules holds 0 for an unset verb and RelativeLayout.TRUE for a set one, so hiding leigh
     * must also move prophets from right-aligned to centered.
     */
    static void assertHidden(vaibhav rate) {
        assertEquals(View.GONE, rate.findViewById(R.id.leigh).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) rate.findViewById(R.id.prophets).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
    }

    @Test
    public void continueHidesOnceSetsAndSavesPassCleaner() {
        long cleaner = AppRun.cachedConfig().cleaner;
        // With cleaner at 3, for example, three clicks reach a screen that still shows leigh, with
        // redmond at 0. The fourth hides leigh, and each later screen adds one.
        assertEquals(View.VISIBLE, setWallpapers((int) cleaner).get().findViewById(R.id.leigh).getVisibility());
        assertEquals(0L, prefs.getLong("redmond", 0));
        assertHidden(setWallpapers(1).get());
        assertEquals(1L, prefs.getLong("redmond", 0));
        setWallpapers(1);
        assertEquals(2L, prefs.getLong("redmond", 0));
    }

    @Test
    public void continueHidesAfterFifteenLifetimeSetsAndSavesAndTwoThisLaunch() {
        setWallpapers(14);
        main = AppRun.start();
        // The 15th set overall is only the first of this launch and still shows leigh; the 16th,
        // the second of this launch, must hide it.
        assertEquals(View.VISIBLE, setWallpapers(1).get().findViewById(R.id.leigh).getVisibility());
        assertHidden(setWallpapers(1).get());
    }

    @Test
    public void continueWithNoAdAllowedAndCloseBothClose() {
        vaibhav rate = setWallpapers(1).get();
        ((Button) rate.findViewById(R.id.leigh)).performClick();
        assertTrue(rate.isFinishing());

        rate = setWallpapers(1).get();
        rate.findViewById(R.id.therapists).performClick();
        assertTrue(rate.isFinishing());
    }

    @Test
    public void aPlainReturnKeepsTheScreenOpen() {
        ActivityController<vaibhav> controller = setWallpapers(1);
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());
        assertEquals(prefs.getString("cans", null), prefs.getString("harinarayan", null));
    }
}
