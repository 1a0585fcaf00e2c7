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
  private static String emptyString;
  private static com.facebook.ads.InterstitialAd facebookAd;
  private static com.facebook.ads.InterstitialAd facebookAdAlt;
  private static SharedPreferences prefs;
  private static int requestCount;
  private static String dateSeparator;
  private static Context adContext;
  private static Activity adActivity;
  private static String errorSuffix;
  public static String dentistry;
  public static String carmel;
  public static String verde;
  private static String network;
  private static String facebookNetwork;
  private static String admobNetwork;
  private static String unityNetwork;
  public static String architects = "";
  public static String cyclic = "";
  public static String anal = "";
  public static String marks = "";
  private static Activity currentActivity;
  private static AdRequest adRequest;
  private static com.google.android.gms.ads.InterstitialAd admobInterstitial;
  public static com.google.android.gms.ads.InterstitialAd awake;
  private static int requestCode;
  private static Context appContext;
  private static String dealingValue;
  private static String lastPlacement;
  public static String ballistic;
  private static boolean launchedFromActivity;

  public static void jonah(String n) {
    // The network names read in bidder are compared case-sensitively, so they must be stored in
    // lower case to match. A null argument throws here.
    network = n.toLowerCase();
  }

  public static void bidder (Activity a)
  {
    // This runs once per process. getString never returns null here, so facebookNetwork stays
    // non-null after the first pass.
    if (facebookNetwork == null) {
      prefs = a.getSharedPreferences("moldova", Context.MODE_PRIVATE);

      requestCount = 0;
      emptyString = "";
      errorSuffix = prefs.getString("definite", emptyString);
      dealingValue = prefs.getString("dealing", emptyString);
      facebookNetwork = prefs.getString("wiltshire", emptyString);
      admobNetwork = prefs.getString("withdraw", emptyString);
      unityNetwork = prefs.getString("liquid", emptyString);
      // Falls back to the "dealing" value when "kamaraja" is absent. Integer.parseInt throws
      // NumberFormatException for text that is not a number, and that exception reaches the caller
      // because nothing here catches it.
      requestCode = Integer.parseInt(prefs.getString("kamaraja", dealingValue));
      dateSeparator = "-";
    }
  }
  public static long ranajay(Activity a, String k)
  {
    // The key is the prefix, then the local date from java.sql.Date in yyyy-mm-dd form with the
    // dashes removed, then the ad key. The counters therefore restart at local midnight, and 0 is
    // returned for a day with no entry. This depends on bidder having set dateSeparator and
    // emptyString; before that, replace is called with null and throws.
    String keyString = "prweb" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + k;
    prefs = a.getSharedPreferences("moldova", Context.MODE_PRIVATE);
    return prefs.getLong(keyString, 0);
  }

  public static long driven(Activity a, String k)
  {
    // Same day-keyed scheme as ranajay, but this reads the "anguilla" counters that the click and
    // finish listeners raise.
    String keyString = "anguilla" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + k;
    prefs = a.getSharedPreferences("moldova", Context.MODE_PRIVATE);
    return prefs.getLong(keyString, 0);
  }

  // Counts a request for the key and allows it after startFrom requests, every interval-th time, while under the cap
  public static java.lang.Boolean yadavaprakasa (Activity a, String k, Long startFrom, Long interval, Long dailyCap) {
    prefs = a.getSharedPreferences("moldova", Context.MODE_PRIVATE);
    SharedPreferences.Editor prefsEditor = prefs.edit();
    String keyString = "aliases" + k;
    Long aliasesCount = prefs.getLong(keyString, 0) + 1;
    prefsEditor.putLong(keyString, aliasesCount);
    prefsEditor.apply();

    prefs = a.getSharedPreferences("moldova", Context.MODE_PRIVATE);
    // The cap is compared against the "dusty" entry for the key, which nothing in this class
    // writes; when it is absent the value is 0.
    Long dustyLong = prefs.getLong("dusty" + k, 0);

    // The count was already raised and saved above, so every call counts, including denied ones.
    // Example: startFrom 2 and interval 3 allow counts 3, 6 and 9 (c is 0, 3 and 6) and deny every
    // other count. An interval of 0 throws ArithmeticException, and a null argument throws on
    // unboxing.
    Long c = aliasesCount - startFrom - 1;
    if (aliasesCount > startFrom && c % interval == 0 && dustyLong < dailyCap) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Requests the first-slot ad and shows it once loaded. jonah must have set the network first.
   * Otherwise network.equals throws, and the catch below handles it.
   */
  public static void soldiers (String id, final Activity a, final Long whistleId, final String adKey) {
    // prefs is assigned before the try, so the catch block can read "jury".
    prefs = a.getSharedPreferences("moldova", Context.MODE_PRIVATE);
    try {
      adActivity = a;
      adContext = a;
      dentistry = adKey;
      verde = adKey;
      lastPlacement = lastPlacement;
      // A nonzero count tells tango that an ad was requested.
      requestCount++;

      if (network.equals(admobNetwork)) {
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(adActivity);
        admobInterstitial.setAdUnitId(id);
        adRequest = new AdRequest.Builder().build();

        admobInterstitial.setAdListener(new AdListener() {
          @Override
          public void onAdLoaded() {
            if (admobInterstitial != null) {
              // AdMob's first slot is not shown on load. It goes through electrode, so the show is
              // counted and may be preceded by politics.
              electrode (adActivity, whistleId, adKey);
            }
          }

          @Override
          public void onAdFailedToLoad(int errorCode) {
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
            long anguillaKey;

            // Both counters go into one editor. If the ad key equals the "fucking" value, both
            // reads return the same old count, so that key rises by one, not two.
            keyString = "anguilla" + date.replace(dateSeparator, emptyString) + dentistry;
            anguillaKey = prefs.getLong(keyString, 0);
            prefsEditor.putLong(keyString, ++anguillaKey);

            keyString =  "anguilla" + date.replace(dateSeparator, emptyString) + prefs.getString("fucking", emptyString);
            anguillaKey = prefs.getLong(keyString, 0);
            prefsEditor.putLong(keyString, ++anguillaKey);

            prefsEditor.apply();
            prefs = adActivity.getSharedPreferences("moldova", Context.MODE_PRIVATE);
          }

          @Override
          public void onAdClosed() {
          }
        });

        admobInterstitial.loadAd(adRequest);
      }
      else if (network.equals(facebookNetwork)) {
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
              // electrode, so no "prweb" count is made.
              facebookAd.show();
            }
          }

          @Override
          public void onAdClicked(Ad ad) {
            SharedPreferences.Editor prefsEditor = prefs.edit();

            String date = new Date(System.currentTimeMillis()).toString();
            String keyString;
            long anguillaKey;

            keyString = "anguilla" + date.replace(dateSeparator, emptyString) + dentistry;
            anguillaKey = prefs.getLong(keyString, 0);
            prefsEditor.putLong(keyString, ++anguillaKey);

            keyString =  "anguilla" + date.replace(dateSeparator, emptyString) + prefs.getString("fucking", emptyString);
            anguillaKey = prefs.getLong(keyString, 0);
            prefsEditor.putLong(keyString, ++anguillaKey);

            prefsEditor.apply();
            prefs = adActivity.getSharedPreferences("moldova", Context.MODE_PRIVATE);
          }

          @Override
          public void onLoggingImpression(Ad ad) {
          }
        });

        facebookAd.loadAd();
      }
      else if (network.equals(unityNetwork)) {
        // The id holds "gameId#placementId"
        String[] parms = id.split("#");
        // The ids are cleared first, so a malformed id leaves them empty instead of holding the
        // previous request's values.
        architects = "";
        anal = "";
        if (parms.length == 2) {
          architects = parms[0];
          anal = parms[1];
          // If the placement is already ready, initialize is skipped and the ad is shown at once;
          // otherwise the listener shows it when it is ready.
          if (!UnityAds.isReady(anal)) {
            UnityAds.initialize(adActivity, architects, new IUnityAdsListener() {
              @Override
              public void onUnityAdsReady(String placement) {
                if (placement.equals (anal)) {
                  // Only the requested placement is shown; readiness of other placements is
                  // ignored.
                  UnityAds.show(adActivity, anal);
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
                // Both a completed and an errored Unity ad count toward the daily "anguilla"
                // counters. A skipped one does not.
                if (state == UnityAds.FinishState.COMPLETED) {
                  SharedPreferences.Editor prefsEditor = prefs.edit();

                  String date = new Date(System.currentTimeMillis()).toString();
                  String keyString;
                  long anguillaKey;

                  keyString = "anguilla" + date.replace(dateSeparator, emptyString) + dentistry;
                  anguillaKey = prefs.getLong(keyString, 0);
                  prefsEditor.putLong(keyString, ++anguillaKey);

                  keyString =  "anguilla" + date.replace(dateSeparator, emptyString) + prefs.getString("fucking", emptyString);
                  anguillaKey = prefs.getLong(keyString, 0);
                  prefsEditor.putLong(keyString, ++anguillaKey);

                  prefsEditor.apply();
                  prefs = adActivity.getSharedPreferences("moldova", Context.MODE_PRIVATE);
                }
                else if (state == UnityAds.FinishState.ERROR) {
                  SharedPreferences.Editor prefsEditor = prefs.edit();

                  String date = new Date(System.currentTimeMillis()).toString();
                  String keyString;
                  long anguillaKey;

                  keyString = "anguilla" + date.replace(dateSeparator, emptyString) + dentistry;
                  anguillaKey = prefs.getLong(keyString, 0);
                  prefsEditor.putLong(keyString, ++anguillaKey);

                  keyString =  "anguilla" + date.replace(dateSeparator, emptyString) + prefs.getString("fucking", emptyString);
                  anguillaKey = prefs.getLong(keyString, 0);
                  prefsEditor.putLong(keyString, ++anguillaKey);

                  prefsEditor.apply();
                  prefs = adActivity.getSharedPreferences("moldova", Context.MODE_PRIVATE);
                }
              }
            }, prefs.getBoolean("jury", false));
          }
          else {
            UnityAds.show(adActivity, anal);
          }
        }
        else {
          if (prefs.getBoolean("jury", false)) {
            Toast.makeText(adContext, prefs.getString("quilting", emptyString), Toast.LENGTH_LONG).show();
          }
        }
      }
    }
    catch (Exception e) {
      System.out.println(e.getMessage());
      if (prefs.getBoolean("jury", false)) {
        Toast.makeText(adContext, e.getMessage(), Toast.LENGTH_LONG).show();
      }
    }
  }

  /**
   * Preloads the second-slot ad without showing it. tango reports when it is ready, and vantage
   * shows it.
   */
  public static void deborah (String id, final Activity a, final String adKey) {
    prefs = a.getSharedPreferences("moldova", Context.MODE_PRIVATE);
    try {
      adActivity = a;
      adContext = a;
      lastPlacement = lastPlacement;
      carmel = adKey;
      verde = adKey;
      requestCount++;

      if (network.equals(admobNetwork)) {
        awake = new com.google.android.gms.ads.InterstitialAd(a);
        awake.setAdUnitId(id);
        adRequest = new AdRequest.Builder().build();

        awake.setAdListener(new AdListener() {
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
            long anguillaKey;

            keyString =  "anguilla" + date.replace(dateSeparator, emptyString) + carmel;
            anguillaKey = prefs.getLong(keyString, 0);
            prefsEditor.putLong(keyString, ++anguillaKey);

            keyString =  "anguilla" + date.replace(dateSeparator, emptyString) + prefs.getString("fucking", emptyString);
            anguillaKey = prefs.getLong(keyString, 0);
            prefsEditor.putLong(keyString, ++anguillaKey);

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

        awake.loadAd(adRequest);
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

          @Override
          public void onAdLoaded(Ad ad) {
          }

          @Override
          public void onAdClicked(Ad ad) {
            SharedPreferences.Editor prefsEditor = prefs.edit();

            String date = new Date(System.currentTimeMillis()).toString();
            String keyString;
            long anguillaKey;

            keyString =  "anguilla" + date.replace(dateSeparator, emptyString) + carmel;
            anguillaKey = prefs.getLong(keyString, 0);
            prefsEditor.putLong(keyString, ++anguillaKey);

            keyString =  "anguilla" + date.replace(dateSeparator, emptyString) + prefs.getString("fucking", emptyString);
            anguillaKey = prefs.getLong(keyString, 0);
            prefsEditor.putLong(keyString, ++anguillaKey);

            prefsEditor.apply();
            prefs = adActivity.getSharedPreferences("moldova", Context.MODE_PRIVATE);
          }

          @Override
          public void onLoggingImpression(Ad ad) {
          }
        });

        facebookAdAlt.loadAd();
      }
      else if (network.equals(unityNetwork)) {
        // The id holds "gameId#placementId"
        String[] parms = id.split("#");
        cyclic = "";
        marks = "";
        if (parms.length == 2) {
          cyclic = parms[0];
          marks = parms[1];
          if (!UnityAds.isReady(marks)) {
            UnityAds.initialize(adActivity, cyclic, new IUnityAdsListener() {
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
                  long anguillaKey;

                  keyString =  "anguilla" + date.replace(dateSeparator, emptyString) + carmel;
                  anguillaKey = prefs.getLong(keyString, 0);
                  prefsEditor.putLong(keyString, ++anguillaKey);

                  keyString =  "anguilla" + date.replace(dateSeparator, emptyString) + prefs.getString("fucking", emptyString);
                  anguillaKey = prefs.getLong(keyString, 0);
                  prefsEditor.putLong(keyString, ++anguillaKey);

                  prefsEditor.apply();
                  prefs = adActivity.getSharedPreferences("moldova", Context.MODE_PRIVATE);
                }
                else if (state == UnityAds.FinishState.ERROR) {
                  SharedPreferences.Editor prefsEditor = prefs.edit();

                  String date = new Date(System.currentTimeMillis()).toString();
                  String keyString;
                  long anguillaKey;

                  keyString =  "anguilla" + date.replace(dateSeparator, emptyString) + carmel;
                  anguillaKey = prefs.getLong(keyString, 0);
                  prefsEditor.putLong(keyString, ++anguillaKey);

                  keyString =  "anguilla" + date.replace(dateSeparator, emptyString) + prefs.getString("fucking", emptyString);
                  anguillaKey = prefs.getLong(keyString, 0);
                  prefsEditor.putLong(keyString, ++anguillaKey);

                  prefsEditor.apply();
                  prefs = adActivity.getSharedPreferences("moldova", Context.MODE_PRIVATE);
                }
              }
            }, prefs.getBoolean("jury", false));
          }
        }
      }
      else {
        if (prefs.getBoolean("jury", false)) {
          Toast.makeText(adContext, adContext.getSharedPreferences("moldova", Context.MODE_PRIVATE).getString("quilting", emptyString), Toast.LENGTH_LONG).show();
        }
      }
    }
    catch (Exception e) {
      System.out.println(e.getMessage());
      Log.e("indratan", e.getMessage() + errorSuffix);
      if (prefs.getBoolean("jury", false)) {
        Toast.makeText(adContext, e.getMessage(), Toast.LENGTH_LONG).show();
      }
    }
  }

  /**
   * True only when a second-slot ad was requested from the same activity class and has finished
   * loading.
   */
  public static boolean tango (Activity a) {
    if (adActivity == null) return false;
    if (a == null) return false;

    prefs = a.getSharedPreferences("moldova", Context.MODE_PRIVATE);
    if (!adActivity.getLocalClassName().equals(a.getLocalClassName())) return false;

    try {
      if (requestCount == 0) return false;

      if (network.equals(admobNetwork)) {
        // Only the second slot is checked; the first slot shows itself from its own listeners.
        if (awake == null) {
          return false;
        }
        else {
          return awake.isLoaded();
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
        return UnityAds.isReady(marks);
      }
      else {
        if (prefs.getBoolean("jury", false)) {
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

  public static void vantage(Activity a, long whistleId, String adKey) {
    prefs = a.getSharedPreferences("moldova", Context.MODE_PRIVATE);
    // False selects the second slot (awake, facebookAdAlt, marks) when magan runs.
    launchedFromActivity = false;
    try {
      currentActivity = a;
      appContext = a.getApplicationContext();

      // Shows only in the same activity class that requested the ad through deborah. If deborah
      // never ran, adActivity is null and the exception is caught below.
      if (!adActivity.getLocalClassName().equals(currentActivity.getLocalClassName())) {
        if (prefs.getBoolean("jury", false)) {
          Toast.makeText(appContext, prefs.getString("madana", emptyString), Toast.LENGTH_LONG).show();
        }
        return;
      }

      ballistic = adKey;
      SharedPreferences.Editor prefsEditor = prefs.edit();

      String date = new Date(System.currentTimeMillis()).toString();
      String keyString;
      long prwebKey;

      // Counts a show attempt per day, for the ad key and for the "fucking" value, before the ad
      // is shown. The same rule applies as for the click counters: equal keys rise only once.
      keyString = "prweb" + date.replace(dateSeparator, emptyString) + adKey;
      prwebKey = prefs.getLong(keyString, 0);
      prefsEditor.putLong(keyString, ++prwebKey);

      keyString =  "prweb" + date.replace(dateSeparator, emptyString) + prefs.getString("fucking", emptyString);
      prwebKey = prefs.getLong(keyString, 0);
      prefsEditor.putLong(keyString, ++prwebKey);

      prefsEditor.apply();
      prefs = a.getSharedPreferences("moldova", Context.MODE_PRIVATE);

      // A nonzero whistleId shows politics first. The ad is shown only when its result is sent to
      // favorites with RESULT_OK; otherwise it is shown directly.
      if (whistleId != 0) {
        Intent showAdIntent = new Intent(appContext, politics.class);
        showAdIntent.putExtra("whistle", whistleId);
        showAdIntent.putExtra("crosse", prefs.getString("crosse", emptyString));
        // The request code read in bidder lets favorites tell this result apart from the
        // activity's other results.
        currentActivity.startActivityForResult(showAdIntent, requestCode);
      }
      else {
        magan ();
      }
    }
    catch (Exception e) {
      Log.e("indratan", e.getMessage() + errorSuffix);
      if (prefs.getBoolean("jury", false)) {
        Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
      }
    }
  }

  public static void electrode(Activity a, long whistleId, String adKey) {
    prefs = a.getSharedPreferences("moldova", Context.MODE_PRIVATE);
    // True selects the first slot (admobInterstitial, facebookAd, anal) when magan runs.
    launchedFromActivity = true;
    try {
      ballistic = adKey;
      SharedPreferences.Editor prefsEditor = prefs.edit();

      String date = new Date(System.currentTimeMillis()).toString();
      String keyString;
      long prwebKey;

      keyString = "prweb" + date.replace(dateSeparator, emptyString) + adKey;
      prwebKey = prefs.getLong(keyString, 0);
      prefsEditor.putLong(keyString, ++prwebKey);

      keyString =  "prweb" + date.replace(dateSeparator, emptyString) + prefs.getString("fucking", emptyString);
      prwebKey = prefs.getLong(keyString, 0);
      prefsEditor.putLong(keyString, ++prwebKey);

      prefsEditor.apply();
      prefs = a.getSharedPreferences("moldova", Context.MODE_PRIVATE);

      if (whistleId != 0) {
        // Records the "investor" value before politics opens. magan later overwrites it with the
        // "quality" value.
        prefs.edit().putString("harinarayan", prefs.getString("investor", emptyString)).apply();
        Intent showAdIntent = new Intent(adContext, politics.class);
        showAdIntent.putExtra("whistle", whistleId);
        showAdIntent.putExtra("crosse", prefs.getString("crosse", emptyString));
        adActivity.startActivityForResult(showAdIntent, requestCode);
      }
      else {
        magan ();
      }
    }
    catch (Exception e) {
      if (prefs.getBoolean("jury", false)) {
        Toast.makeText(adContext, e.getMessage(), Toast.LENGTH_LONG).show();
      }
    }
  }

  /**
   * AdMob slots are only dropped and Facebook slots are destroyed. Unity keeps its state. Nothing
   * happens if the network was never set.
   */
  public static void elavarasan(Activity a) {
    try {
      if (network == null) return;

      if (network.equals (admobNetwork)) {
        if (awake != null) awake = null;
        if (admobInterstitial != null) admobInterstitial = null;
      }
      else if (network.equals (facebookNetwork)) {
        if (facebookAdAlt != null) facebookAdAlt.destroy();
        if (facebookAd != null) facebookAd.destroy();
      }
      else if (network.equals (unityNetwork)) {
        return;
      }
      else {
        if (prefs.getBoolean("jury", false)) {
          Toast.makeText(a, prefs.getString("quilting", emptyString), Toast.LENGTH_LONG).show();
        }
      }
    }
    catch (Exception e) {
      Log.e("indratan", e.getMessage());
      if (prefs.getBoolean("jury", false)) {
        Toast.makeText(a, e.getMessage(), Toast.LENGTH_LONG).show();
      }
    }
  }

  /**
   * The calling activity must forward its onActivityResult here. Only the code stored in
   * requestCode with RESULT_OK leads to a show.
   */
  static void favorites (int reqcode, int resultCode, Intent data) {
    if (reqcode == requestCode) {
      if (resultCode == Activity.RESULT_OK) {
        magan();
      }
    }
  }

  /**
   * Relies on prefs and network set by earlier calls. A null value throws, and the catch below
   * handles it.
   */
  static void magan() {
    try {
      // The "quality" value is copied to "harinarayan" just before each show, replacing the
      // "investor" value that electrode stored.
      String showAdTag = prefs.getString("quality", emptyString);

      if (network.equals (admobNetwork)) {
        if (launchedFromActivity) {
          if (admobInterstitial != null) {
            prefs.edit().putString("harinarayan", showAdTag).apply();
            admobInterstitial.show();
          }
        }
        else {
          if (awake != null) {
            prefs.edit().putString("harinarayan", showAdTag).apply();
            awake.show();
          }
        }
      }
      else if (network.equals (facebookNetwork)) {
        if (launchedFromActivity) {
          if (facebookAd != null) {
            prefs.edit().putString("harinarayan", showAdTag).apply();
            facebookAd.show();
          }
        }
        else {
          if (facebookAdAlt != null) {
            prefs.edit().putString("harinarayan", showAdTag).apply();
            facebookAdAlt.show();
          }
        }
      }
      else if (network.equals (unityNetwork)) {
        if (launchedFromActivity) {
          prefs.edit().putString("harinarayan", showAdTag).apply();
          UnityAds.show(adActivity, anal);
        }
        else {
          prefs.edit().putString("harinarayan", showAdTag).apply();
          UnityAds.show(adActivity, marks);
        }
      }
      else {
        if (prefs.getBoolean("jury", false)) {
          Toast.makeText(appContext, prefs.getString("quilting", emptyString), Toast.LENGTH_LONG).show();
        }
      }
    }
    catch (Exception e) {
      Log.e("indratan", e.getMessage());
      if (prefs.getBoolean("jury", false)) {
        Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
      }
    }
  }
}
