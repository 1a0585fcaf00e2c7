/*
 * Manages full-screen interstitial ads from one of three libraries: AdMob, Facebook Audience
 * Network or Unity Ads. The network is chosen by comparing the name given to setNetwork with three
 * names that init reads from the "moldova" preferences. There are two ad slots. The first is
 * requested and shown as soon as it loads, through loadAndShow. The second is fetched ahead of
 * time by preload, checked with isPreloaded and shown with showPreloaded. All state is static and
 * shared, so init and setNetwork must run before any load, and each load overwrites the activity
 * and key that the listeners and show methods later use. Shows are counted in day-keyed "prweb"
 * counters and clicks or finished plays in "anguilla" counters, which shownToday and clickedToday
 * read back. When a pre-ad delay is given, the politics activity is started for a result, and the
 * ad appears only once the host forwards that result to onResult.
 */
package com.SelreVio.colorfulwallpaper.paintingwallpaper.background;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class estimates {
  /**
   * Set to "" by init. It is the default for every preference read and is also the replacement
   * that strips the dashes from date strings.
   */
  private static String emptyString;
  private static com.facebook.ads.InterstitialAd facebookAd;
  private static com.facebook.ads.InterstitialAd facebookAdAlt;
  private static SharedPreferences prefs;
  /**
   * Raised by loadAndShow and preload. isPreloaded treats zero as "nothing requested yet" and
   * returns false.
   */
  private static int requestCount;
  /**
   * Set to "-" by init and removed from each java.sql.Date string to form the compact day part of
   * the counter keys.
   */
  private static String dateSeparator;
  /**
   * The activity from the latest loadAndShow or preload call. Listener toasts and showLoaded use
   * it as their context.
   */
  private static Context adContext;
  /**
   * Set by the latest load or preload. The listeners and showAd's Unity branch show through it,
   * and isPreloaded and showPreloaded compare its class name with the caller's.
   */
  private static Activity adActivity;
  /**
   * Read from the "definite" preference and appended to logged load errors.
   */
  private static String errorSuffix;
  /**
   * Key of the ad last requested by loadAndShow. The first-slot click listeners count under it, so
   * a later loadAndShow call redirects the counts of any ad still on screen.
   */
  public static String firstSlotKey;
  /**
   * Key of the ad last requested by preload, used in the same way by the second-slot listeners.
   */
  public static String secondSlotKey;
  public static String lastAdKey;
  /**
   * Lower-cased by setNetwork. Every branch compares it with the three network names below, and a
   * null value makes those comparisons throw.
   */
  private static String network;
  /**
   * Read from "wiltshire" in init. It also serves as the marker that init has already run.
   */
  private static String facebookNetwork;
  private static String admobNetwork;
  private static String unityNetwork;
  /**
   * Game and placement ids parsed from the "gameId#placementId" string. They are reset to "" on
   * each call, so a malformed id leaves them empty.
   */
  public static String firstUnityGameId = "";
  public static String secondUnityGameId = "";
  public static String firstUnityPlacement = "";
  public static String secondUnityPlacement = "";
  /**
   * The activity passed to showPreloaded. It is the one that starts politics for the second slot.
   */
  private static Activity currentActivity;
  private static AdRequest adRequest;
  private static com.google.android.gms.ads.InterstitialAd admobInterstitial;
  public static com.google.android.gms.ads.InterstitialAd admobInterstitialAlt;
  /**
   * Parsed from the "kamaraja" preference in init. onResult shows an ad only for this request
   * code.
   */
  private static int requestCode;
  /**
   * Set only by showPreloaded. Toasts in isPreloaded, showPreloaded and showAd use it as their
   * context.
   */
  private static Context appContext;
  /**
   * Read from "dealing". It is the default text parsed into requestCode when "kamaraja" is absent.
   */
  private static String dealingValue;
  private static String lastPlacement;
  /**
   * The key passed to the latest showLoaded or showPreloaded call.
   */
  public static String shownAdKey;
  /**
   * Set by showLoaded (true) and showPreloaded (false). It decides which slot's ad object showAd
   * shows after a delayed result.
   */
  private static boolean showFirstSlot;

  public static void setNetwork(String n) {
    // The network names read in init are compared case-sensitively, so they must be stored in
    // lower case to match. A null argument throws here.
    network = n.toLowerCase();
  }

  /**
   * Reads the network names and settings once per process. Later calls skip the reads because
   * facebookNetwork then holds a non-null string: getString falls back to "" when a key is absent.
   */
  public static void init (Activity a)
  {
    if (facebookNetwork == null) {
      // The same "moldova" file holds both the configuration and all the show, click and request
      // counters.
      prefs = a.getSharedPreferences("moldova", Context.MODE_PRIVATE);

      requestCount = 0;
      emptyString = "";
      errorSuffix = prefs.getString("definite", emptyString);
      dealingValue = prefs.getString("dealing", emptyString);
      facebookNetwork = prefs.getString("wiltshire", emptyString);
      admobNetwork = prefs.getString("withdraw", emptyString);
      unityNetwork = prefs.getString("liquid", emptyString);
      // If the stored text is not a number, Integer.parseInt throws NumberFormatException out of
      // init. No catch surrounds it, and since facebookNetwork is already set at that point, a
      // later call will not retry.
      requestCode = Integer.parseInt(prefs.getString("kamaraja", dealingValue));
      dateSeparator = "-";
    }
  }
  /**
   * Returns how many shows showLoaded or showPreloaded counted today under key k.
   */
  public static long shownToday(Activity a, String k)
  {
    // The key is the prefix, then the local date from java.sql.Date in yyyy-mm-dd form with the
    // dashes removed, then the ad key. The counters therefore restart at local midnight, and 0 is
    // returned for a day with no entry. This depends on init having set dateSeparator and
    // emptyString; before that, replace is called with null and throws.
    String keyString = "prweb" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + k;
    prefs = a.getSharedPreferences("moldova", Context.MODE_PRIVATE);
    return prefs.getLong(keyString, 0);
  }

  /**
   * Returns today's click or finished-play count for key k.
   */
  public static long clickedToday(Activity a, String k)
  {
    // Same day-keyed scheme as shownToday, but this reads the "anguilla" counters that the click and
    // finish listeners raise.
    String keyString = "anguilla" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + k;
    prefs = a.getSharedPreferences("moldova", Context.MODE_PRIVATE);
    return prefs.getLong(keyString, 0);
  }

  // Counts a request for the key and allows it after startFrom requests, every interval-th time, while under the cap
  public static java.lang.Boolean allowRequest (Activity a, String k, Long startFrom, Long interval, Long dailyCap) {
    // Re-fetching the preferences on each call keeps the static prefs bound to the caller's
    // activity for the listeners that read it later.
    prefs = a.getSharedPreferences("moldova", Context.MODE_PRIVATE);
    SharedPreferences.Editor prefsEditor = prefs.edit();
    String keyString = "aliases" + k;
    // The request count is stored before the check. Every call, allowed or refused, raises it, and
    // since its key carries no date it never restarts by day.
    Long requestNumber = prefs.getLong(keyString, 0) + 1;
    prefsEditor.putLong(keyString, requestNumber);
    prefsEditor.apply();

    prefs = a.getSharedPreferences("moldova", Context.MODE_PRIVATE);
    // The cap is compared with the "dusty" count for the same key, not with the request count.
    // This method only reads that count.
    Long draw = prefs.getLong("dusty" + k, 0);

    // Example with startFrom 2 and interval 3: requests 1 and 2 fail the first test; request 3
    // gives c = 0 and is allowed; requests 4 and 5 give c = 1 and 2 and are refused; request 6
    // gives c = 3 and is allowed, if draw is below dailyCap each time.
    Long c = requestNumber - startFrom - 1;
    // interval must be nonzero, because c % 0 on these Long values throws ArithmeticException. A
    // null Long argument throws NullPointerException when it is unboxed.
    if (requestNumber > startFrom && c % interval == 0 && draw < dailyCap) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Requests the first-slot ad and shows it once loaded. setNetwork must have set the network first.
   * Otherwise network.equals throws, and the catch below handles it.
   */
  public static void loadAndShow (String id, final Activity a, final Long preAdDelay, final String adKey) {
    prefs = a.getSharedPreferences("moldova", Context.MODE_PRIVATE);
    try {
      // The shared activity and context are set before the listeners are built, because the
      // callbacks read these statics when they fire rather than capturing them.
      adActivity = a;
      adContext = a;
      firstSlotKey = adKey;
      lastAdKey = adKey;
      // A nonzero count tells isPreloaded that an ad was requested.
      requestCount++;

      if (network.equals(admobNetwork)) {
        // A new AdMob object replaces any earlier first-slot ad, so the listener's null check only
        // guards against dropAds having cleared it.
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(adActivity);
        admobInterstitial.setAdUnitId(id);
        adRequest = new AdRequest.Builder().build();

        admobInterstitial.setAdListener(new AdListener() {
          @Override
          public void onAdLoaded() {
            if (admobInterstitial != null) {
              // AdMob's first slot is not shown on load. It goes through showLoaded, so the show is
              // counted and may be preceded by politics.
              showLoaded (adActivity, preAdDelay, adKey);
            }
          }

          @Override
          public void onAdFailedToLoad(int errorCode) {
            // Load failures are printed with the errorCode and suffix. The "jury" preference
            // decides, here and throughout, whether errors are also shown as toasts.
            System.out.println (errorCode + errorSuffix);
            if (prefs.getBoolean("jury", false)) {
              Toast.makeText(adContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
            }
          }

          @Override
          public void onAdOpened() {
          }

          @Override
          public void onAdLeftApplication() {
            SharedPreferences.Editor prefsEditor = prefs.edit();

            String date = new Date(System.currentTimeMillis()).toString();
            String keyString;
            long clickCount;

            // A click that leaves the app is counted twice under today's date: once under the
            // slot's key and once under a shared key read from preferences. The AdMob, Facebook
            // and Unity listeners of both slots all follow this pattern.
            keyString = "anguilla" + date.replace(dateSeparator, emptyString) + firstSlotKey;
            clickCount = prefs.getLong(keyString, 0);
            prefsEditor.putLong(keyString, ++clickCount);

            keyString =  "anguilla" + date.replace(dateSeparator, emptyString) + prefs.getString("fucking", emptyString);
            clickCount = prefs.getLong(keyString, 0);
            prefsEditor.putLong(keyString, ++clickCount);

            prefsEditor.apply();
            // prefs is re-read from adActivity so that later callers get the preferences of the
            // activity that hosted the ad.
            prefs = adActivity.getSharedPreferences("moldova", Context.MODE_PRIVATE);
          }

          @Override
          public void onAdClosed() {
          }
        });

        admobInterstitial.loadAd(adRequest);
      }
      else if (network.equals(facebookNetwork)) {
        // The Facebook ad is created with the activity passed in, while the listeners use
        // adActivity. Both refer to the same object because adActivity was set above.
        facebookAd = new com.facebook.ads.InterstitialAd(a, id);
        facebookAd.setAdListener(new InterstitialAdListener() {
          @Override
          public void onInterstitialDisplayed(Ad ad) {
          }

          @Override
          public void onInterstitialDismissed(Ad ad) {
          }

          @Override
          public void onError(Ad ad, AdError adError) {
            System.out.println (adError.getErrorMessage());
            if (prefs.getBoolean("jury", false)) {
              Toast.makeText(adContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
            }
          }

          @Override
          public void onAdLoaded(Ad ad) {
            if (facebookAd != null) {
              // The Facebook first slot is shown as soon as it loads. It does not go through
              // showLoaded, so no "prweb" count is made.
              facebookAd.show();
            }
          }

          @Override
          public void onAdClicked(Ad ad) {
            SharedPreferences.Editor prefsEditor = prefs.edit();

            String date = new Date(System.currentTimeMillis()).toString();
            String keyString;
            long clickCount;

            keyString = "anguilla" + date.replace(dateSeparator, emptyString) + firstSlotKey;
            clickCount = prefs.getLong(keyString, 0);
            prefsEditor.putLong(keyString, ++clickCount);

            keyString =  "anguilla" + date.replace(dateSeparator, emptyString) + prefs.getString("fucking", emptyString);
            clickCount = prefs.getLong(keyString, 0);
            prefsEditor.putLong(keyString, ++clickCount);

            prefsEditor.apply();
            prefs = adActivity.getSharedPreferences("moldova", Context.MODE_PRIVATE);
          }

          @Override
          public void onLoggingImpression(Ad ad) {
          }
        });

        // The request runs asynchronously. Errors arrive in onError, not in the catch below.
        facebookAd.loadAd();
      }
      else if (network.equals(unityNetwork)) {
        // The id holds "gameId#placementId"
        String[] ids = id.split("#");
        firstUnityGameId = "";
        firstUnityPlacement = "";
        if (ids.length == 2) {
          firstUnityGameId = ids[0];
          firstUnityPlacement = ids[1];
          // If the placement is already ready, initialize is skipped and the ad is shown at once;
          // otherwise the listener shows it when it is ready.
          if (!UnityAds.isReady(firstUnityPlacement)) {
            UnityAds.initialize(adActivity, firstUnityGameId, new IUnityAdsListener() {
              @Override
              public void onUnityAdsReady(String placement) {
                // The ready callback can fire for other placements of the same game, so only the
                // first-slot placement is shown.
                if (placement.equals (firstUnityPlacement)) {
                  UnityAds.show(adActivity, firstUnityPlacement);
                }
              }

              @Override
              public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                System.out.println(message);
                if (prefs.getBoolean("jury", false)) {
                  Toast.makeText(adContext, message, Toast.LENGTH_LONG).show();
                }
              }

              @Override
              public void onUnityAdsStart(String s) {
              }

              @Override
              public void onUnityAdsFinish(String placement, UnityAds.FinishState state) {
                // A completed play and an errored play both raise the "anguilla" counters. A
                // skipped play raises neither.
                if (state == UnityAds.FinishState.COMPLETED) {
                  SharedPreferences.Editor prefsEditor = prefs.edit();

                  String date = new Date(System.currentTimeMillis()).toString();
                  String keyString;
                  long clickCount;

                  keyString = "anguilla" + date.replace(dateSeparator, emptyString) + firstSlotKey;
                  clickCount = prefs.getLong(keyString, 0);
                  prefsEditor.putLong(keyString, ++clickCount);

                  keyString =  "anguilla" + date.replace(dateSeparator, emptyString) + prefs.getString("fucking", emptyString);
                  clickCount = prefs.getLong(keyString, 0);
                  prefsEditor.putLong(keyString, ++clickCount);

                  prefsEditor.apply();
                  prefs = adActivity.getSharedPreferences("moldova", Context.MODE_PRIVATE);
                }
                else if (state == UnityAds.FinishState.ERROR) {
                  SharedPreferences.Editor prefsEditor = prefs.edit();

                  String date = new Date(System.currentTimeMillis()).toString();
                  String keyString;
                  long clickCount;

                  keyString = "anguilla" + date.replace(dateSeparator, emptyString) + firstSlotKey;
                  clickCount = prefs.getLong(keyString, 0);
                  prefsEditor.putLong(keyString, ++clickCount);

                  keyString =  "anguilla" + date.replace(dateSeparator, emptyString) + prefs.getString("fucking", emptyString);
                  clickCount = prefs.getLong(keyString, 0);
                  prefsEditor.putLong(keyString, ++clickCount);

                  prefsEditor.apply();
                  prefs = adActivity.getSharedPreferences("moldova", Context.MODE_PRIVATE);
                }
              }
            }, prefs.getBoolean("jury", false));
          }
          else {
            UnityAds.show(adActivity, firstUnityPlacement);
          }
        }
        else {
          // Reached only for a Unity id that is not in "gameId#placementId" form. The message text
          // comes from the "quilting" preference.
          if (prefs.getBoolean("jury", false)) {
            Toast.makeText(adContext, prefs.getString("quilting", emptyString), Toast.LENGTH_LONG).show();
          }
        }
      }
    }
    catch (Exception e) {
      // Any exception, including a null network before setNetwork, is printed and swallowed, so
      // the caller never learns that nothing was requested.
      System.out.println(e.getMessage());
      if (prefs.getBoolean("jury", false)) {
        Toast.makeText(adContext, e.getMessage(), Toast.LENGTH_LONG).show();
      }
    }
  }

  /**
   * Preloads the second-slot ad without showing it. isPreloaded reports when it is ready, and
   * showPreloaded shows it.
   */
  public static void preload (String id, final Activity a, final String adKey) {
    prefs = a.getSharedPreferences("moldova", Context.MODE_PRIVATE);
    try {
      adActivity = a;
      adContext = a;
      // Only the second-slot key and objects change here, so a first-slot ad loaded earlier stays
      // intact.
      secondSlotKey = adKey;
      lastAdKey = adKey;
      requestCount++;

      if (network.equals(admobNetwork)) {
        admobInterstitialAlt = new com.google.android.gms.ads.InterstitialAd(a);
        admobInterstitialAlt.setAdUnitId(id);
        adRequest = new AdRequest.Builder().build();

        admobInterstitialAlt.setAdListener(new AdListener() {
          // Nothing happens on load, because the second slot waits until the caller polls
          // isPreloaded and then calls showPreloaded.
          @Override
          public void onAdLoaded() {
          }

          @Override
          public void onAdFailedToLoad(int errorCode) {
            Log.e("indratan", errorCode + errorSuffix);
            if (prefs.getBoolean("jury", false)) {
              Toast.makeText(adContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
            }
          }

          @Override
          public void onAdLeftApplication() {
            SharedPreferences.Editor prefsEditor = prefs.edit();

            String date = new Date(System.currentTimeMillis()).toString();
            String keyString;
            long clickCount;

            keyString =  "anguilla" + date.replace(dateSeparator, emptyString) + secondSlotKey;
            clickCount = prefs.getLong(keyString, 0);
            prefsEditor.putLong(keyString, ++clickCount);

            keyString =  "anguilla" + date.replace(dateSeparator, emptyString) + prefs.getString("fucking", emptyString);
            clickCount = prefs.getLong(keyString, 0);
            prefsEditor.putLong(keyString, ++clickCount);

            prefsEditor.apply();
            prefs = adActivity.getSharedPreferences("moldova", Context.MODE_PRIVATE);
          }

          @Override
          public void onAdOpened() {
          }

          @Override
          public void onAdClosed() {
          }
        });

        // The loaded ad stays in admobInterstitialAlt until dropAds clears it or another preload
        // replaces it.
        admobInterstitialAlt.loadAd(adRequest);
      }
      else if (network.equals(facebookNetwork)) {
        facebookAdAlt = new com.facebook.ads.InterstitialAd(a, id);
        facebookAdAlt.setAdListener(new InterstitialAdListener() {
          @Override
          public void onInterstitialDisplayed(Ad ad) {
          }

          @Override
          public void onInterstitialDismissed(Ad ad) {
          }

          @Override
          public void onError(Ad ad, AdError adError) {
            Log.e("indratan", adError.getErrorMessage() + errorSuffix);
            if (prefs.getBoolean("jury", false)) {
              Toast.makeText(adContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
            }
          }

          // As with AdMob, loading only marks the ad ready for isPreloaded through isAdLoaded.
          @Override
          public void onAdLoaded(Ad ad) {
          }

          @Override
          public void onAdClicked(Ad ad) {
            SharedPreferences.Editor prefsEditor = prefs.edit();

            String date = new Date(System.currentTimeMillis()).toString();
            String keyString;
            long clickCount;

            keyString =  "anguilla" + date.replace(dateSeparator, emptyString) + secondSlotKey;
            clickCount = prefs.getLong(keyString, 0);
            prefsEditor.putLong(keyString, ++clickCount);

            keyString =  "anguilla" + date.replace(dateSeparator, emptyString) + prefs.getString("fucking", emptyString);
            clickCount = prefs.getLong(keyString, 0);
            prefsEditor.putLong(keyString, ++clickCount);

            prefsEditor.apply();
            prefs = adActivity.getSharedPreferences("moldova", Context.MODE_PRIVATE);
          }

          @Override
          public void onLoggingImpression(Ad ad) {
          }
        });

        // Facebook load errors are logged under the "indratan" tag with the error suffix.
        facebookAdAlt.loadAd();
      }
      else if (network.equals(unityNetwork)) {
        // The id holds "gameId#placementId"
        String[] ids = id.split("#");
        secondUnityGameId = "";
        secondUnityPlacement = "";
        if (ids.length == 2) {
          secondUnityGameId = ids[0];
          secondUnityPlacement = ids[1];
          // Unity is initialized only when the placement is not yet ready. Unlike the first slot,
          // its ready callback shows nothing, and readiness is instead polled through
          // UnityAds.isReady in isPreloaded.
          if (!UnityAds.isReady(secondUnityPlacement)) {
            UnityAds.initialize(adActivity, secondUnityGameId, new IUnityAdsListener() {
              @Override
              public void onUnityAdsReady(String placement) {
              }

              @Override
              public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                System.out.println(message);
                if (prefs.getBoolean("jury", false)) {
                  Toast.makeText(adContext, message, Toast.LENGTH_LONG).show();
                }
              }

              @Override
              public void onUnityAdsStart(String s) {
              }

              @Override
              public void onUnityAdsFinish(String placement, UnityAds.FinishState state) {
                if (state == UnityAds.FinishState.COMPLETED) {
                  SharedPreferences.Editor prefsEditor = prefs.edit();

                  String date = new Date(System.currentTimeMillis()).toString();
                  String keyString;
                  long clickCount;

                  keyString =  "anguilla" + date.replace(dateSeparator, emptyString) + secondSlotKey;
                  clickCount = prefs.getLong(keyString, 0);
                  prefsEditor.putLong(keyString, ++clickCount);

                  keyString =  "anguilla" + date.replace(dateSeparator, emptyString) + prefs.getString("fucking", emptyString);
                  clickCount = prefs.getLong(keyString, 0);
                  prefsEditor.putLong(keyString, ++clickCount);

                  prefsEditor.apply();
                  prefs = adActivity.getSharedPreferences("moldova", Context.MODE_PRIVATE);
                }
                else if (state == UnityAds.FinishState.ERROR) {
                  SharedPreferences.Editor prefsEditor = prefs.edit();

                  String date = new Date(System.currentTimeMillis()).toString();
                  String keyString;
                  long clickCount;

                  keyString =  "anguilla" + date.replace(dateSeparator, emptyString) + secondSlotKey;
                  clickCount = prefs.getLong(keyString, 0);
                  prefsEditor.putLong(keyString, ++clickCount);

                  keyString =  "anguilla" + date.replace(dateSeparator, emptyString) + prefs.getString("fucking", emptyString);
                  clickCount = prefs.getLong(keyString, 0);
                  prefsEditor.putLong(keyString, ++clickCount);

                  prefsEditor.apply();
                  prefs = adActivity.getSharedPreferences("moldova", Context.MODE_PRIVATE);
                }
              }
            }, prefs.getBoolean("jury", false));
          }
        }
      }
      else {
        // Reached when network matches none of the three names read by init, such as before init
        // has run.
        if (prefs.getBoolean("jury", false)) {
          Toast.makeText(adContext, adContext.getSharedPreferences("moldova", Context.MODE_PRIVATE).getString("quilting", emptyString), Toast.LENGTH_LONG).show();
        }
      }
    }
    catch (Exception e) {
      System.out.println(e.getMessage());
      // The error is written both to standard output and to the log under "indratan".
      Log.e("indratan", e.getMessage() + errorSuffix);
      if (prefs.getBoolean("jury", false)) {
        Toast.makeText(adContext, e.getMessage(), Toast.LENGTH_LONG).show();
      }
    }
  }

  public static boolean isPreloaded (Activity a) {
    // Returns false before any preload or for a null activity, ahead of any preference access.
    if (adActivity == null) return false;
    if (a == null) return false;

    prefs = a.getSharedPreferences("moldova", Context.MODE_PRIVATE);
    // An ad counts as ready only for the activity class that requested it, so a different screen
    // sees false even if an ad is loaded.
    if (!adActivity.getLocalClassName().equals(a.getLocalClassName())) return false;

    try {
      // Reached with a matching activity but before any request has been counted.
      if (requestCount == 0) return false;

      if (network.equals(admobNetwork)) {
        if (admobInterstitialAlt == null) {
          return false;
        }
        else {
          return admobInterstitialAlt.isLoaded();
        }
      }
      else if (network.equals(facebookNetwork)) {
        if (facebookAdAlt == null) {
          return false;
        }
        else {
          return facebookAdAlt.isAdLoaded();
        }
      }
      else if (network.equals(unityNetwork)) {
        // Readiness is read from the library for the placement parsed by preload. After a
        // malformed id that placement is "".
        return UnityAds.isReady(secondUnityPlacement);
      }
      else {
        if (prefs.getBoolean("jury", false)) {
          // appContext stays null until showPreloaded first runs, so this toast depends on that
          // call having happened.
          Toast.makeText(appContext, prefs.getString("quilting", emptyString), Toast.LENGTH_LONG).show();
        }
        return false;
      }
    }
    catch (Exception e) {
      Log.e("indratan", e.getMessage() + errorSuffix);
      if (prefs.getBoolean("jury", false)) {
        Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
      }
      return false;
    }
  }

  /**
   * Shows the ad fetched by preload, after counting the show and optionally running politics
   * first.
   */
  public static void showPreloaded(Activity a, long preAdDelay, String adKey) {
    prefs = a.getSharedPreferences("moldova", Context.MODE_PRIVATE);
    // False selects the second slot (admobInterstitialAlt, facebookAdAlt, secondUnityPlacement)
    // when showAd runs.
    showFirstSlot = false;
    try {
      // Stored statically so that showAd and the toasts can use them once politics returns through
      // onResult.
      currentActivity = a;
      appContext = a.getApplicationContext();

      // Shows only in the same activity class that requested the ad through preload. If preload
      // never ran, adActivity is null and the exception is caught below.
      if (!adActivity.getLocalClassName().equals(currentActivity.getLocalClassName())) {
        if (prefs.getBoolean("jury", false)) {
          // The refusal for a mismatched activity is reported with the "madana" preference text,
          // and nothing is counted.
          Toast.makeText(appContext, prefs.getString("madana", emptyString), Toast.LENGTH_LONG).show();
        }
        return;
      }

      // The show is counted under today's date here, before the ad is actually displayed, and even
      // if showAd later finds no ad to show.
      shownAdKey = adKey;
      SharedPreferences.Editor prefsEditor = prefs.edit();

      String date = new Date(System.currentTimeMillis()).toString();
      String keyString;
      long showCount;

      keyString = "prweb" + date.replace(dateSeparator, emptyString) + adKey;
      showCount = prefs.getLong(keyString, 0);
      prefsEditor.putLong(keyString, ++showCount);

      // A second counter under the shared key from preferences sums today's shows across all ad
      // keys.
      keyString =  "prweb" + date.replace(dateSeparator, emptyString) + prefs.getString("fucking", emptyString);
      showCount = prefs.getLong(keyString, 0);
      prefsEditor.putLong(keyString, ++showCount);

      prefsEditor.apply();
      // Re-reading prefs from the current activity means showAd, which may run later through
      // onResult, reads the same preferences.
      prefs = a.getSharedPreferences("moldova", Context.MODE_PRIVATE);

      // A nonzero preAdDelay shows politics first. The ad is shown only when its result is sent to
      // onResult with RESULT_OK; otherwise it is shown directly.
      if (preAdDelay != 0) {
        Intent preAdIntent = new Intent(appContext, politics.class);
        // The delay and the "crosse" text are passed to politics as the "whistle" and "crosse"
        // extras.
        preAdIntent.putExtra("whistle", preAdDelay);
        preAdIntent.putExtra("crosse", prefs.getString("crosse", emptyString));
        // The request code read in init lets onResult tell this result apart from the
        // activity's other results.
        currentActivity.startActivityForResult(preAdIntent, requestCode);
      }
      else {
        showAd ();
      }
    }
    catch (Exception e) {
      Log.e("indratan", e.getMessage() + errorSuffix);
      if (prefs.getBoolean("jury", false)) {
        Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
      }
    }
  }

  /**
   * Counts and shows the first-slot ad. loadAndShow's AdMob listener calls it, and callers may
   * also call it directly.
   */
  public static void showLoaded(Activity a, long preAdDelay, String adKey) {
    prefs = a.getSharedPreferences("moldova", Context.MODE_PRIVATE);
    // True selects the first slot (admobInterstitial, facebookAd, firstUnityPlacement) when
    // showAd runs.
    showFirstSlot = true;
    try {
      // The counting below matches showPreloaded. Both increment the per-key and shared "prweb"
      // counters for today.
      shownAdKey = adKey;
      SharedPreferences.Editor prefsEditor = prefs.edit();

      String date = new Date(System.currentTimeMillis()).toString();
      String keyString;
      long showCount;

      keyString = "prweb" + date.replace(dateSeparator, emptyString) + adKey;
      showCount = prefs.getLong(keyString, 0);
      prefsEditor.putLong(keyString, ++showCount);

      keyString =  "prweb" + date.replace(dateSeparator, emptyString) + prefs.getString("fucking", emptyString);
      showCount = prefs.getLong(keyString, 0);
      prefsEditor.putLong(keyString, ++showCount);

      prefsEditor.apply();
      prefs = a.getSharedPreferences("moldova", Context.MODE_PRIVATE);

      if (preAdDelay != 0) {
        // Records the "investor" value before politics opens. showAd later overwrites it with the
        // "quality" value.
        prefs.edit().putString("harinarayan", prefs.getString("investor", emptyString)).apply();
        // Unlike showPreloaded, politics is started from adActivity, the activity that called
        // loadAndShow, so that activity must forward the result to onResult.
        Intent preAdIntent = new Intent(adContext, politics.class);
        preAdIntent.putExtra("whistle", preAdDelay);
        preAdIntent.putExtra("crosse", prefs.getString("crosse", emptyString));
        adActivity.startActivityForResult(preAdIntent, requestCode);
      }
      else {
        // With no delay, the ad is shown right away through showAd, using the first slot chosen
        // above.
        showAd ();
      }
    }
    catch (Exception e) {
      if (prefs.getBoolean("jury", false)) {
        Toast.makeText(adContext, e.getMessage(), Toast.LENGTH_LONG).show();
      }
    }
  }

  /**
   * Releases the current network's ad objects. It returns at once if setNetwork was never called.
   */
  public static void dropAds(Activity a) {
    try {
      if (network == null) return;

      if (network.equals (admobNetwork)) {
        // AdMob objects are only dereferenced. The null checks in the listeners, in isPreloaded
        // and in showAd then skip them.
        if (admobInterstitialAlt != null) admobInterstitialAlt = null;
        if (admobInterstitial != null) admobInterstitial = null;
      }
      else if (network.equals (facebookNetwork)) {
        // Facebook ads are destroyed but their references are kept.
        if (facebookAdAlt != null) facebookAdAlt.destroy();
        if (facebookAd != null) facebookAd.destroy();
      }
      else if (network.equals (unityNetwork)) {
        // Unity keeps no ad objects here, so there is nothing to release.
        return;
      }
      else {
        if (prefs.getBoolean("jury", false)) {
          Toast.makeText(a, prefs.getString("quilting", emptyString), Toast.LENGTH_LONG).show();
        }
      }
    }
    catch (Exception e) {
      // Errors are logged under "indratan" and, when "jury" is set, also shown as a toast.
      Log.e("indratan", e.getMessage());
      if (prefs.getBoolean("jury", false)) {
        Toast.makeText(a, e.getMessage(), Toast.LENGTH_LONG).show();
      }
    }
  }

  /**
   * The host activity's onActivityResult must pass its arguments here, or ads delayed through
   * politics are never shown.
   */
  static void onResult (int reqcode, int resultCode, Intent data) {
    if (reqcode == requestCode) {
      // Only an OK result shows the ad. A cancelled or other result drops it silently, with the
      // show already counted.
      if (resultCode == Activity.RESULT_OK) {
        showAd();
      }
    }
  }

  /**
   * Shows the ad of the slot last chosen by showLoaded or showPreloaded. It uses the static prefs,
   * so one of those must have run first.
   */
  static void showAd() {
    try {
      // The "quality" value is copied to "harinarayan" just before each show, replacing the
      // "investor" value that showLoaded stored.
      String adShownState = prefs.getString("quality", emptyString);

      // The same slot choice repeats for each library. Only AdMob and Facebook check their object
      // for null first.
      if (network.equals (admobNetwork)) {
        if (showFirstSlot) {
          if (admobInterstitial != null) {
            prefs.edit().putString("harinarayan", adShownState).apply();
            admobInterstitial.show();
          }
        }
        else {
          if (admobInterstitialAlt != null) {
            prefs.edit().putString("harinarayan", adShownState).apply();
            admobInterstitialAlt.show();
          }
        }
      }
      else if (network.equals (facebookNetwork)) {
        if (showFirstSlot) {
          if (facebookAd != null) {
            prefs.edit().putString("harinarayan", adShownState).apply();
            facebookAd.show();
          }
        }
        else {
          if (facebookAdAlt != null) {
            prefs.edit().putString("harinarayan", adShownState).apply();
            facebookAdAlt.show();
          }
        }
      }
      else if (network.equals (unityNetwork)) {
        if (showFirstSlot) {
          prefs.edit().putString("harinarayan", adShownState).apply();
          // Unity shows through adActivity, the activity of the most recent load or preload call,
          // not necessarily the one that called the show method.
          UnityAds.show(adActivity, firstUnityPlacement);
        }
        else {
          prefs.edit().putString("harinarayan", adShownState).apply();
          UnityAds.show(adActivity, secondUnityPlacement);
        }
      }
      else {
        // An unknown network shows no ad and, when "jury" is set, the "quilting" message.
        if (prefs.getBoolean("jury", false)) {
          Toast.makeText(appContext, prefs.getString("quilting", emptyString), Toast.LENGTH_LONG).show();
        }
      }
    }
    catch (Exception e) {
      // Exceptions such as a null network are logged and swallowed, so onResult's caller never
      // sees them.
      Log.e("indratan", e.getMessage());
      if (prefs.getBoolean("jury", false)) {
        Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
      }
    }
  }
}
