/*
 * Tests the remote config and the ads of the main and rate screens by starting the real main
 * activity under Robolectric, serving a record through AppRun, then reading results from the prefs
 * the app writes. A first start runs before each test, so the cached config and key strings such
 * as incest, smells or quality are already stored, and expected values are taken from those prefs
 * rather than written out. restartWith serves configs one version above the cached hamas value.
 * Counters are read per day through count, and the ad step reached through state.
 */
package com.SelreVio.colorfulwallpaper.paintingwallpaper.background;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.Gallery;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import static com.SelreVio.colorfulwallpaper.paintingwallpaper.background.AppRun.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The remote config, applying it, and the ads of both screens, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ConfigAndAdsTest {
    /**
     * The date as eight digits, made by dropping the dashes from java.sql.Date's year-month-day
     * text; count builds the day part of the counter keys from it.
     */
    final String today = new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
    SharedPreferences prefs;
    medley main;

    /**
     * A full start before each test leaves the cache and key strings in prefs, which every helper
     * below reads.
     */
    @Before
    public void firstStart() {
        main = AppRun.start();
        prefs = AppRun.prefs();
    }

    /** A slot string: the network named by the config key, its id, 5 shows and 5 clicks a day, always allowed, whistle. */
    String slot(String network, String id, long whistle) {
        // The network is the string stored under the given key, or the key itself when none is
        // stored. slot("withdraw", "main-ad", 1500) gives that stored name followed by
        // ";main-ad;5;5;0;1;11;1500", which tiki reads as 5 shows, 5 clicks, start 0, interval 1,
        // cap 11 and a 1500 ms whistle.
        return prefs.getString(network, network) + ";" + id + ";5;5;0;1;11;" + whistle;
    }

    /**
     * The version is one above the cached hamas value, so the served copy is newer than the cache.
     * main is replaced so that later clicks reach the newly started screen.
     */
    medley restartWith(ramkumar config) {
        AppRun.serve(config, prefs.getLong("hamas", 0) + 1);
        return main = AppRun.start();
    }

    /**
     * The key is the kind, then today's digits, then the string stored under key. count("prweb",
     * "smells") therefore reads the prweb counter of the slot named by the smells string, and a
     * missing counter reads as 0.
     */
    long count(String kind, String key) {
        return prefs.getLong(kind + today + prefs.getString(key, ""), 0);
    }

    String state() {
        // The app's current ad step, compared against the investor, quality and cobb strings.
        return prefs.getString("harinarayan", "");
    }

    /**
     * Rewrites the cache as if a config had arrived with the given version and with peacock set to
     * the johnson string; the tests show this turns the jury flag on. apply updates the in-memory
     * prefs at once, so the next start already sees the change.
     */
    void cacheDebugConfig(long version) {
        ramkumar cached = AppRun.cachedConfig();
        cached.peacock = prefs.getString("johnson", "");
        prefs.edit().putString("blank", new Gson().toJson(cached)).putLong("hamas", version).apply();
    }

    rationale remote() {
        // A one-element array, because the anonymous listener cannot assign a local variable.
        rationale[] read = new rationale[1];
        // The path is the vuitton string followed by the patents string, the same path
        // AppRun.serve writes to.
        FirebaseDatabase.getInstance().getReference(prefs.getString("vuitton", "") + prefs.getString("patents", ""))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    public void onDataChange(DataSnapshot snapshot) {
                        read[0] = snapshot.getValue(rationale.class);
                    }

                    public void onCancelled(DatabaseError error) {
                    }
                });
        // Idling the main looper delivers the one-shot callback, so read[0] holds the record, or
        // null when nothing is stored.
        AppRun.idle();
        return read[0];
    }

    @Test
    public void nothingStoredRemotelyPushesTheDefaultsAndAppliesTheCache() {
        // The cache is at version 10 with the johnson peacock, and no record is served, so the
        // start writes the app's defaults remotely while still applying the cache.
        cacheDebugConfig(10);
        AppRun.serve(null, 0);
        AppRun.start();
        rationale pushed = remote();
        // The pushed record carries the incest number as its version and the default laughs and
        // peacock strings. These differ from the cache's johnson peacock, so the pushed copy is
        // told apart from the applied one.
        assertEquals(Long.parseLong(prefs.getString("incest", "")), pushed.desc);
        assertEquals(prefs.getString("assigned", ""), pushed.nauka.laughs);
        assertEquals(prefs.getString("defenders", ""), pushed.nauka.peacock);
        assertTrue(prefs.getBoolean("jury", false));
    }

    @Test
    public void theRemoteVersionDecidesWhetherTheCacheIsReplaced() {
        // incest is stored as text; the cache is placed at exactly that version.
        long incest = Long.parseLong(prefs.getString("incest", ""));
        cacheDebugConfig(incest);
        ramkumar other = AppRun.cachedConfig();
        other.laughs = "elsewhere";
        other.peacock = prefs.getString("defenders", "");
        // Neither a record at the cache's own version nor one at 999 replaces the cache: laughs
        // keeps the assigned default and jury stays on.
        for (long version : new long[]{incest, 999}) {
            AppRun.serve(other, version);
            AppRun.start();
            assertEquals(prefs.getString("assigned", ""), AppRun.cachedConfig().laughs);
            assertTrue(prefs.getBoolean("jury", false));
        }
        // A record one above the cached version is taken. laughs becomes elsewhere and hamas moves
        // to incest + 1, and the defenders peacock leaves jury off.
        restartWith(other);
        assertEquals("elsewhere", AppRun.cachedConfig().laughs);
        assertEquals(incest + 1, prefs.getLong("hamas", 0));
        assertFalse(prefs.getBoolean("jury", false));
    }

    @Test
    public void offlineOrWithoutPlayServicesACacheAsNewAsIncestIsApplied() {
        // With no record served, a cache at version incest is applied and jury is on; the same
        // cache at incest - 1 is not applied, and jury goes off.
        long incest = Long.parseLong(prefs.getString("incest", ""));
        cacheDebugConfig(incest);
        AppRun.start();
        assertTrue(prefs.getBoolean("jury", false));
        cacheDebugConfig(incest - 1);
        AppRun.start();
        assertFalse(prefs.getBoolean("jury", false));

        cacheDebugConfig(incest);
        AppRun.serve(AppRun.cachedConfig(), incest + 5);
        // With no active network, a record five versions newer is ignored: the cache and its
        // version stay.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppRun.start();
        assertTrue(prefs.getBoolean("jury", false));
        assertEquals(incest, prefs.getLong("hamas", 0));
    }

    @Test
    public void aDrawAboveRollsTurnsTheAdsOff() {
        ramkumar config = AppRun.cachedConfig();
        // With rolls at 0, the start turns mentioning off and counts no show, even though a slot
        // is filled in.
        config.rolls = 0;
        config.laundering21 = slot("withdraw", "main-ad", 0);
        restartWith(config);
        assertFalse(prefs.getBoolean("mentioning", true));
        assertEquals(0, count("prweb", "smells"));
    }

    @Test
    public void mainFirstSlotOnAdmobShowsThePreAdScreenThenTheAd() {
        ramkumar config = AppRun.cachedConfig();
        // A 1500 ms whistle makes the app open the politics screen before showing the ad.
        config.laundering21 = slot("withdraw", "main-ad", 1500);
        restartWith(config);
        // After loading, the prweb counters under the smells and fucking keys are both 1, and
        // state stays at the investor step while politics waits.
        assertEquals(1, count("prweb", "smells"));
        assertEquals(1, count("prweb", "fucking"));
        assertEquals(prefs.getString("investor", ""), state());

        // Peeked before follow, because follow takes the started intent off the queue and the
        // request is needed later to return the result.
        ShadowActivity.IntentForResult request = shadowOf(main).peekNextStartedActivityForResult();
        ActivityController<politics> preAd = follow(main, politics.class);
        assertEquals(prefs.getString("rarely", ""), AppRun.content(preAd.get()).getText().toString());
        assertFalse(preAd.get().isFinishing());
        // Advancing the clock by the whistle runs politics' delayed finish with RESULT_OK.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(preAd.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preAd.get()).getResultCode());

        // Handing that result back to main moves state to quality and uses up the loaded admob
        // interstitial, which is read by reflection.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(prefs.getString("quality", ""), state());
        assertFalse(((com.google.android.gms.ads.InterstitialAd) ReflectionHelpers.getStaticField(estimates.class, "admobInterstitial")).isLoaded());
    }

    @Test
    public void mainFirstSlotWithoutWhistleShowsAtOnce() {
        ramkumar config = AppRun.cachedConfig();
        // With a whistle of 0 no politics screen is started, and the ad is shown and counted on
        // the first start.
        config.laundering21 = slot("withdraw", "main-ad", 0);
        restartWith(config);
        assertEquals(prefs.getString("quality", ""), state());
        assertEquals(1, count("prweb", "smells"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void facebookShowsTheFirstSlotOnLoadAndKeepsTheSecondLoaded() {
        ramkumar config = AppRun.cachedConfig();
        // The first slot's facebook ad is shown as soon as it loads, so it is no longer loaded;
        // the second slot's ad stays loaded.
        config.laundering21 = slot("wiltshire", "fb-first", 0);
        config.laundering22 = slot("wiltshire", "fb-second", 0);
        restartWith(config);
        assertFalse(((com.facebook.ads.InterstitialAd) ReflectionHelpers.getStaticField(estimates.class, "facebookAd")).isAdLoaded());
        assertTrue(((com.facebook.ads.InterstitialAd) ReflectionHelpers.getStaticField(estimates.class, "facebookAdAlt")).isAdLoaded());
    }

    /** Unity as in a new process: not initialized, no listeners, no placements asked about. */
    void unityNotStarted() {
        // Resets the static state of UnityAds by reflection, so initialization, listeners and
        // asked placements left by an earlier test do not carry over.
        ReflectionHelpers.setStaticField(UnityAds.class, "initialized", false);
        ((java.util.Collection<?>) ReflectionHelpers.getStaticField(UnityAds.class, "listeners")).clear();
        ((java.util.Collection<?>) ReflectionHelpers.getStaticField(UnityAds.class, "asked")).clear();
    }

    @Test
    public void unityShowsWhenReadyOrAtOnceWhenAlreadyReadyAndCountsACompletedAdAsAClick() {
        unityNotStarted();
        ramkumar config = AppRun.cachedConfig();
        // The Unity id uses the gameId#placementId form. On the first start, anguilla reads 1
        // under both smells and fucking. On the second start Unity is already ready, so the ad
        // shows at once and the smells count reaches 2.
        config.laundering21 = slot("liquid", "game-1#placement-a", 0);
        restartWith(config);
        assertEquals(1, count("anguilla", "smells"));
        assertEquals(1, count("anguilla", "fucking"));
        restartWith(config);
        assertEquals(2, count("anguilla", "smells"));
    }

    @Test
    public void checkingTheSecondSlotWhileTheFirstUnityAdLoadsStillShowsTheFirst() {
        unityNotStarted();
        // isPreloaded is called between the load request and the idle. The pending first-slot show
        // must still happen, so one show is counted afterwards.
        estimates.setNetwork(prefs.getString("liquid", ""));
        estimates.loadAndShow("game-1#placement-a", main, 0L, prefs.getString("smells", ""));
        estimates.isPreloaded(main);
        AppRun.idle();
        assertEquals(1, count("anguilla", "smells"));
    }

    @Test
    public void mainSecondSlotIsPreloadedThenShownAfterEnoughGalleryViews() {
        ramkumar config = AppRun.cachedConfig();
        config.laundering22 = slot("withdraw", "main-second", 0);
        restartWith(config);
        // Only the second slot is set, and it is loaded on start instead of shown.
        assertTrue(estimates.admobInterstitialAlt.isLoaded());
        Gallery gallery = main.findViewById(R.id.advertiser);
        // Moves the selection among the three gallery items until the charges counter moves, at
        // most 40 times. requestLayout and idle let the gallery run its selection listener for
        // each change.
        for (int i = 0; i < 40 && count("prweb", "charges") == 0; i++) {
            gallery.setSelection(i % 3);
            gallery.requestLayout();
            AppRun.idle();
        }
        assertEquals(1, count("prweb", "charges"));
        assertFalse(estimates.admobInterstitialAlt.isLoaded());
        assertEquals(prefs.getString("quality", ""), state());
    }

    @Test
    public void returningToTheMainScreenPreloadsItsSecondSlotAgainAndDestroyDropsIt() {
        ramkumar config = AppRun.cachedConfig();
        config.laundering22 = slot("withdraw", "main-second", 0);
        config.laundering32 = slot("withdraw", "rate-second", 0);
        // Built by hand so that this same controller can pause, resume and destroy the activity
        // later.
        ActivityController<medley> controller = Robolectric.buildActivity(medley.class);
        AppRun.serve(config, prefs.getLong("hamas", 0) + 1);
        main = controller.setup().get();
        AppRun.idle();
        // Pressing acts opens vaibhav, and the current second slot becomes the rate screen's one,
        // coats.
        main.findViewById(R.id.acts).performClick();
        follow(main, vaibhav.class);
        AppRun.idle();
        assertEquals(prefs.getString("coats", ""), estimates.secondSlotKey);

        // Resuming main switches the second slot back to charges and loads it again; destroy then
        // sets the static alt interstitial to null.
        controller.pause().resume();
        AppRun.idle();
        assertEquals(prefs.getString("charges", ""), estimates.secondSlotKey);
        assertTrue(estimates.isPreloaded(main));

        controller.destroy();
        assertNull(estimates.admobInterstitialAlt);
    }

    @Test
    public void aDaysShowsOrClicksAtTheLimitStopTheSlot() {
        ramkumar config = AppRun.cachedConfig();
        config.laundering21 = slot("withdraw", "main-ad", 0);
        // The key shared by both counters of the main first slot. Five stored shows equal the
        // limit of 5 from slot, so the start shows nothing and the count stays at 5.
        String key = today + prefs.getString("smells", "");
        prefs.edit().putLong("prweb" + key, 5).apply();
        restartWith(config);
        assertEquals(5, count("prweb", "smells"));

        // With shows at 4 but the anguilla counter at 5, the slot is stopped as well: no show is
        // counted and state ends at cobb.
        prefs.edit().putLong("prweb" + key, 4).putLong("anguilla" + key, 5).apply();
        AppRun.start();
        assertEquals(4, count("prweb", "smells"));
        assertEquals(prefs.getString("cobb", ""), state());
    }

    @Test
    public void requestsAreLetThroughAfterTheStartEveryIntervalUnderTheCap() {
        // With start 2, interval 3 and cap 11, nine calls let through only the 3rd, 6th and 9th.
        // Storing 11 under dustyslot, the pref named after this slot, reaches the cap and blocks
        // the next call.
        StringBuilder allowed = new StringBuilder();
        for (int request = 1; request <= 9; request++) {
            if (estimates.allowRequest(main, "slot", 2L, 3L, 11L)) allowed.append(request).append(' ');
        }
        assertEquals("3 6 9 ", allowed.toString());
        prefs.edit().putLong("dustyslot", 11).apply();
        assertFalse(estimates.allowRequest(main, "slot", 2L, 3L, 11L));
    }

    @Test
    public void aSlotStringGivesEachFieldAndTheEmptyOneAsksForNothing() {
        // The eight fields in order: network, id, showLimit 5, clickLimit 4, startFrom 3, interval
        // 2, cap 1 and preAdDelay 1500.
        tiki unity = new tiki("unity;game-1#placement-a;5;4;3;2;1;1500");
        assertEquals("unity", unity.network);
        assertEquals("game-1#placement-a", unity.adId);
        assertEquals(5, unity.showLimit);
        assertEquals(4, unity.clickLimit);
        assertEquals(Long.valueOf(3), unity.startFrom);
        assertEquals(Long.valueOf(2), unity.interval);
        assertEquals(Long.valueOf(1), unity.cap);
        assertEquals(Long.valueOf(1500), unity.preAdDelay);

        // The empty string keeps every default, so both limits are 0.
        tiki empty = new tiki("");
        assertEquals("", empty.network);
        assertEquals(0, empty.showLimit);
        assertEquals(0, empty.clickLimit);
    }

    @Test
    public void rateScreenShowsItsFirstSlotAndContinueShowsTheSecond() {
        ramkumar config = AppRun.cachedConfig();
        // Both rate-screen slots use admob with no whistle.
        config.laundering31 = slot("withdraw", "rate-first", 0);
        config.laundering32 = slot("withdraw", "rate-second", 0);
        restartWith(config);
        main.findViewById(R.id.acts).performClick();
        ActivityController<vaibhav> controller = follow(main, vaibhav.class);
        AppRun.idle();
        vaibhav rate = controller.get();
        // Opening the rate screen counts one first-slot show under digestive, and virginia shows
        // the cocos text. A later resume leaves the screen open.
        assertEquals(1, count("prweb", "digestive"));
        assertEquals(prefs.getString("cocos", ""), ((TextView) rate.findViewById(R.id.virginia)).getText().toString());
        controller.pause().resume();
        assertFalse(rate.isFinishing());

        AppRun.idle();
        // Pressing leigh shows the second slot and counts it under coats without finishing. The
        // resume after that ad finishes the rate screen.
        rate.findViewById(R.id.leigh).performClick();
        assertEquals(1, count("prweb", "coats"));
        assertFalse(rate.isFinishing());
        controller.pause().resume();
        assertTrue(rate.isFinishing());
    }

    @Test
    public void inJuryModeAdErrorsAndAnUnknownNetworkShowToasts() {
        ramkumar config = AppRun.cachedConfig();
        config.peacock = prefs.getString("johnson", "");
        // An empty admob id, with the peacock that turns jury on, makes the load fail with
        // ERROR_CODE_INVALID_REQUEST followed by the definite text, which is shown as a toast.
        config.laundering31 = slot("withdraw", "", 0);
        // "nonesuch" has no stored string, so slot uses it as the network itself. The app shows
        // the quilting toast for it.
        config.laundering32 = slot("nonesuch", "rate-second", 0);
        restartWith(config);
        assertTrue(prefs.getBoolean("jury", false));
        main.findViewById(R.id.acts).performClick();
        follow(main, vaibhav.class);
        AppRun.idle();
        assertTrue(ShadowToast.showedToast(prefs.getString("quilting", "")));
        assertTrue(ShadowToast.showedToast(com.google.android.gms.ads.AdRequest.ERROR_CODE_INVALID_REQUEST + prefs.getString("definite", "")));
    }
}
