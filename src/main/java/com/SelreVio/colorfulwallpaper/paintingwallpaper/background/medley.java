/*
 * Shows a gallery of bundled wallpaper images with a large preview, and lets the user set the
 * selected image as wallpaper, save it to Downloads or share it. At startup, settings are decoded
 * from a raw resource into the "moldova" preferences. A versioned config record (a ramkumar inside
 * a rationale with a version in desc) is then resolved from a JSON cache, seeded defaults or the
 * remote Firebase database. The cached config JSON under "blank" is the shared state that
 * applyConfig, the gallery adapter, showScrollAd and onResume re-read to decide, through
 * estimates, when to load, preload or show an ad for the slots keyed adKey21 and adKey22. Preview
 * decoding runs on the composed AsyncTask, which shares previewBitmap and previewTask with the
 * activity.
 */
package com.SelreVio.colorfulwallpaper.paintingwallpaper.background;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * The activity is both the gallery's selection listener, which drives the preview, and the click
 * listener for the wallpaper, save and share buttons.
 */
public class medley extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    String imageLabel, nameSuffix, emptyString;
    /**
     * Each of these is filled in onCreate from a preference string and is the empty string when
     * its key is absent; they serve as ad slot keys, file name parts, database path parts and
     * comparison values.
     */
    String decoratedState, sharewareValue, shareTitle, jpegExtension, adKey11, adKey31, launchState, robberyValue,
            chanceValue, adKey22, debugSwitch, numberFallback, adShownState, adKey42, adKey32, convexValue,
            imageResourceType, sherwoodValue, shareFolder, preAdState, errorSuffix, berriesValue, chemistryValue,
            glossariesValue, adKey41, defaultState, databasePath, adKey12, pngExtension, fetusValue, defaultPeacock,
            pathSeparator, adKey21;
    /**
     * Writes go through editor followed by apply, and prefs is fetched again afterwards from the
     * same "moldova" store; some methods reuse whatever editor was last created.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    boolean databaseAnswered, previewStopped, unusedFlag;
    /**
     * remoteVersion is the remote "desc" value and cachedVersion the locally stored "hamas" value;
     * onCreate compares them to pick the config source.
     */
    Long remoteVersion, cachedVersion;
    /**
     * config is re-parsed from the "blank" JSON by applyConfig, getView and showScrollAd, and
     * onResume reads whichever copy was parsed last.
     */
    ramkumar config, mLocalConfig, defaultConfig;
    /**
     * A rationale pairs a config (nauka) with its version (desc), the shape stored remotely at
     * databasePath plus the "patents" value.
     */
    rationale unusedRecord, cachedRecord, remoteRecord;
    /**
     * adDraw is this launch's random draw that applyConfig compares with config.rolls;
     * scrollAdCount counts scroll ad triggers, and resumeCount counts onResume calls.
     */
    long scrollAdCount, materialsValue, defaultVersion, resumeCount, adDraw;
    DatabaseReference versionReference;
    FirebaseDatabase database;
    private ImageView preview;
    /**
     * previewTask is the decode in flight, or null once its result is shown; previewBitmap is the
     * bitmap currently in the preview, kept so it can be recycled when replaced.
     */
    private composed previewTask;
    private Gallery gallery;
    private ArrayList<Integer> thumbnails, images;
    private Bitmap previewBitmap;
    /**
     * The "= 0" initializer applies only to viewCount; permissionRequestCode and pendingAction
     * start at Java's default of 0.
     */
    int permissionRequestCode, pendingAction, drawBound, viewCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resumeCount = 0;
        scrollAdCount = 0;

        // All persistent state of the activity lives in this one private preferences file.
        prefs = getSharedPreferences("moldova", MODE_PRIVATE);
        editor = prefs.edit();

        // This must run before the reads below, because every key they read comes from the bundled
        // config that loadBundledConfig writes into prefs.
        loadBundledConfig();

        emptyString = "";

        // numberFallback is read first because it is the default for the numeric preferences
        // parsed further down.
        numberFallback = prefs.getString("dealing", emptyString);
        fetusValue = prefs.getString("fetus", emptyString);
        decoratedState = prefs.getString("decorated", emptyString);


        adKey11 = prefs.getString("pleasure", emptyString);
        adKey12 = prefs.getString("timber", emptyString);
        launchState = prefs.getString("cobb", emptyString);
        adKey21 = prefs.getString("smells", emptyString);
        adKey22 = prefs.getString("charges", emptyString);
        defaultState = prefs.getString("cans", emptyString);



        adKey31 = prefs.getString("digestive", emptyString);
        adKey32 = prefs.getString("coats", emptyString);
        convexValue = prefs.getString("convex", emptyString);
        adKey41 = prefs.getString("carlson", emptyString);
        adKey42 = prefs.getString("teachers", emptyString);
        databasePath = prefs.getString("vuitton", emptyString);

        adShownState = prefs.getString("quality", emptyString);
        preAdState = prefs.getString("investor", emptyString);

        debugSwitch = prefs.getString("johnson", emptyString);
        defaultPeacock = prefs.getString("defenders", emptyString);
        errorSuffix = prefs.getString("definite", emptyString);

        chemistryValue = prefs.getString("chemistry", emptyString);

        shareFolder = prefs.getString("tribal", emptyString);
        nameSuffix = prefs.getString("compliant", emptyString);
        sharewareValue = prefs.getString("shareware", emptyString);
        glossariesValue = prefs.getString("glossaries", emptyString);
        pathSeparator = prefs.getString("software", emptyString);
        pngExtension = prefs.getString("refund", emptyString);
        jpegExtension = prefs.getString("enables", emptyString);
        sherwoodValue = prefs.getString("sherwood", emptyString);
        chanceValue = prefs.getString("chance", emptyString);
        berriesValue = prefs.getString("berries", emptyString);

        fetusValue = prefs.getString("fetus", emptyString);
        robberyValue = prefs.getString("robbery", emptyString);
        imageResourceType = prefs.getString("manuel", emptyString);
        shareTitle = prefs.getString("viewsonic", emptyString);
        // Both values fall back to numberFallback when their key is absent. If neither is a
        // number, parseLong throws and onCreate stops here.
        defaultVersion = Long.parseLong(prefs.getString("incest", numberFallback));
        materialsValue = Long.parseLong(prefs.getString("materials", numberFallback));
        // drawBound is the bound for every Random.nextInt below, so it must be at least 1. Each
        // draw then falls in 1..drawBound; with drawBound = 10, adDraw is between 1 and 10.
        drawBound = Integer.parseInt(prefs.getString("incest", numberFallback));

        drawBound = Integer.parseInt(prefs.getString("incest", numberFallback));

        int versionCode;
        PackageManager pInfo;
        try {
            pInfo = getPackageManager();
            versionCode = pInfo.getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException nnfe) {
            nnfe.printStackTrace();
        }

        viewCount = 0;
        // estimates is initialised before any of its ad calls in applyConfig, getView or onResume
        // can run.
        estimates.init(this);
        adDraw = new Random().nextInt(drawBound) + 1;
        editor = prefs.edit();
        editor.putString("harinarayan", launchState);

        // "randomized" counts launches across runs, while "describing", "heartland" and "redmond"
        // restart at 0 each launch; openRateAfterSet and openRateAfterSave add to the first two,
        // so two wallpaper sets in one launch leave "describing" at 2.
        editor.putLong("randomized", prefs.getLong("randomized", 0) + 1);
        editor.putLong("describing", 0);
        editor.putLong("heartland", 0);
        editor.putLong("redmond", 0);
        // Each "dusty"+name key gets a fresh draw in 1..drawBound on every launch.
        editor.putLong("dusty" + adKey11, new Random().nextInt(drawBound) + 1);
        editor.putLong("dusty" + adKey12, new Random().nextInt(drawBound) + 1);
        editor.putLong("dusty" + adKey21, new Random().nextInt(drawBound) + 1);
        editor.putLong("dusty" + adKey22, new Random().nextInt(drawBound) + 1);
        editor.putLong("dusty" + adKey31, new Random().nextInt(drawBound) + 1);
        editor.putLong("dusty" + adKey32, new Random().nextInt(drawBound) + 1);
        editor.putLong("dusty" + adKey41, new Random().nextInt(drawBound) + 1);
        editor.putLong("dusty" + adKey42, new Random().nextInt(drawBound) + 1);

        // "mentioning" starts each launch as true; applyConfig may clear it, and every ad branch
        // requires it.
        editor.putBoolean("mentioning", true);
        // "jury" is reset to false on every launch before applyConfig may set it again, so the
        // error toasts below show only after applyConfig has set it.
        editor.putBoolean("jury", false);

        editor.putString("crosse", prefs.getString("rarely", emptyString));
        // A single apply commits all of the launch bookkeeping above together.
        editor.apply();


        prefs = getSharedPreferences("moldova", MODE_PRIVATE);



        // The gallery is built before the config is resolved, so getView may already run while
        // "blank" is still empty, in which case its ad counting is skipped.
        showGallery();


        String json = prefs.getString("blank", emptyString);
        cachedRecord = new rationale();
        cachedVersion = 0L;
        // A stored "blank" JSON means a cached config exists, and "hamas" holds its version. With
        // no cache, cachedVersion stays 0 and cacheDefaults seeds defaults stamped with version
        // defaultVersion.
        if (!json.equals(emptyString)) {
            cachedRecord.nauka = new Gson().fromJson(json, ramkumar.class);
            cachedVersion = prefs.getLong("hamas", 0);
            cachedRecord.desc = cachedVersion;
        }



        if (cachedVersion == 0) {
            // This also runs when JSON exists but "hamas" is 0, in which case the stored JSON is
            // replaced by the defaults.
            cacheDefaults();
            // After seeding, cachedVersion equals defaultVersion, so the offline and error paths
            // below still call applyConfig on the fresh defaults.
            cachedVersion = defaultVersion;
        }


        // Outcomes: if there is no network, the cache is used only when its version is at least
        // defaultVersion. If Play Services are missing or any exception occurs, the same rule
        // applies.
        // Otherwise the remote "desc" version decides whether the cache is used or replaced.
        if (isOnline()) {
            try {
                if (!hasPlayServices(this)) {

                    if (getSharedPreferences("moldova", MODE_PRIVATE).getBoolean("jury", false)) {

                        Toast.makeText(this, "trace", Toast.LENGTH_LONG).show();
                    }
                    // With defaultVersion 3 and a cache of version 2, applyConfig is skipped here,
                    // so no ad slot is touched this launch.
                    if (cachedVersion >= defaultVersion) applyConfig();
                } else {
                    remoteVersion = null;
                    database = FirebaseDatabase.getInstance();
                    versionReference = database.getReference(databasePath + prefs.getString("patents", emptyString)).child("desc");
                    databaseAnswered = false;
                    // The listener fires once and asynchronously, after onCreate has returned, so
                    // the config is applied later from the callback.
                    database.getReference(databasePath + prefs.getString("patents", emptyString)).child("desc").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            databaseAnswered = true;
                            remoteVersion = dataSnapshot.getValue(Long.class);
                            // An absent remote entry is filled with local defaults and treated as
                            // version defaultVersion. pushDefaults relies on database, which is
                            // set only in this branch.
                            if (remoteVersion == null) {
                                pushDefaults();
                                remoteVersion = defaultVersion;
                            }
                            // Long.equals compares values: remote 5 with cache 5 applies the
                            // cache, while remote 6 with cache 5 goes to downloadConfig.
                            if (remoteVersion.equals(cachedVersion)) {
                                applyConfig();
                            } else if (remoteVersion == 999 && cachedVersion >= defaultVersion) {
                                applyConfig();
                            } else downloadConfig();
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {
                            // A cancelled read falls back to the cache under the same rule as the
                            // offline path.
                            databaseAnswered = true;

                            if (getSharedPreferences("moldova", MODE_PRIVATE).getBoolean("jury", false)) {

                                Toast.makeText(medley.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            if (cachedVersion >= defaultVersion) applyConfig();
                        }
                    });
                }
            } catch (Exception e) {
                if (getSharedPreferences("moldova", MODE_PRIVATE).getBoolean("jury", false)) {

                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (cachedVersion >= defaultVersion) applyConfig();
            }
        } else {
            if (cachedVersion >= defaultVersion) applyConfig();
        }


        return;
    }

    /**
     * The request code is the unset field, so 0, and onRequestPermissionsResult does not check it;
     * only the first result, the write permission, decides the outcome.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(medley.this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
    }


    /**
     * Same defaults as cacheDefaults, but written to the remote database under
     * databasePath+"patents" instead of the local cache.
     */
    private void pushDefaults() {
        defaultConfig = new ramkumar();

        // Like cacheDefaults, this throws NumberFormatException if "hyundai", "earns",
        // "waterproof" or "outlines" is not a number.
        defaultConfig.rolls = Long.parseLong(prefs.getString("hyundai", emptyString));
        defaultConfig.resistance = 0;

        defaultConfig.aphrodite = Long.parseLong(prefs.getString("earns", emptyString));
        defaultConfig.brands = Long.parseLong(prefs.getString("waterproof", emptyString));
        defaultConfig.cleaner = Long.parseLong(prefs.getString("outlines", emptyString));
        defaultConfig.acura = prefs.getString("portals", emptyString);
        defaultConfig.laughs = prefs.getString("assigned", emptyString);
        defaultConfig.sediment = prefs.getString("intestinal", emptyString);
        defaultConfig.peacock = defaultPeacock;
        defaultConfig.laundering11 = emptyString;
        defaultConfig.laundering12 = emptyString;
        defaultConfig.laundering21 = emptyString;
        defaultConfig.laundering22 = emptyString;
        defaultConfig.laundering31 = emptyString;
        defaultConfig.laundering32 = emptyString;
        defaultConfig.laundering41 = emptyString;
        defaultConfig.laundering42 = emptyString;


        rationale record = new rationale();
        record.desc = defaultVersion;
        record.nauka = defaultConfig;


        // setValue writes desc and nauka together at that path, and the caller then treats the
        // remote version as defaultVersion.
        database.getReference(databasePath + prefs.getString("patents", emptyString)).setValue(record);
    }

    /**
     * Builds the default config from preference values and caches it as version
     * defaultVersion. The numeric keys must hold numbers or parseLong throws.
     */
    private void cacheDefaults() {
        defaultConfig = new ramkumar();

        defaultConfig.rolls = Long.parseLong(prefs.getString("hyundai", emptyString));
        // resistance is always 0 in the defaults; only a remote record can carry another value.
        defaultConfig.resistance = 0;

        defaultConfig.aphrodite = Long.parseLong(prefs.getString("earns", emptyString));
        defaultConfig.brands = Long.parseLong(prefs.getString("waterproof", emptyString));
        defaultConfig.cleaner = Long.parseLong(prefs.getString("outlines", emptyString));
        defaultConfig.acura = prefs.getString("portals", emptyString);
        defaultConfig.laughs = prefs.getString("assigned", emptyString);
        defaultConfig.sediment = prefs.getString("intestinal", emptyString);
        // applyConfig compares peacock with debugSwitch, so the defaults set "jury" whenever the
        // bundled "defenders" and "johnson" values match.
        defaultConfig.peacock = defaultPeacock;
        defaultConfig.laundering11 = emptyString;
        defaultConfig.laundering12 = emptyString;
        defaultConfig.laundering21 = emptyString;
        defaultConfig.laundering22 = emptyString;
        defaultConfig.laundering31 = emptyString;
        defaultConfig.laundering32 = emptyString;
        defaultConfig.laundering41 = emptyString;
        defaultConfig.laundering42 = emptyString;
        String json = new Gson().toJson(defaultConfig);

        // The version goes under "hamas" and the JSON under "blank", the same pair that onCreate
        // reads back.
        editor.putLong("hamas", defaultVersion);
        editor.putString("blank", json);
        editor.apply();

        prefs = getSharedPreferences("moldova", MODE_PRIVATE);

    }

    /**
     * Replaces the cached config with the remote one, then applies it. If the snapshot is empty,
     * nothing is stored and applyConfig does not run.
     */
    private void downloadConfig() {
        database.getReference(databasePath + prefs.getString("patents", emptyString)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                remoteRecord = dataSnapshot.getValue(rationale.class);
                if (remoteRecord != null) {
                    editor = prefs.edit();
                    // Only the config part is serialised to JSON; the version goes to "hamas"
                    // separately, matching how onCreate reads the cache.
                    String json = new Gson().toJson(remoteRecord.nauka);


                    editor.putString("blank", json);
                    editor.putLong("hamas", remoteRecord.desc);

                    editor.apply();
                    prefs = getSharedPreferences("moldova", MODE_PRIVATE);


                    applyConfig();


                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // On cancellation, the toast shows whatever the "jury" flag says, and the old
                // cache is not applied.
                Toast.makeText(medley.this, "puppet", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Applies the cached config. If adDraw is above rolls, "mentioning" turns off, which blocks
     * both estimates branches below. If peacock equals debugSwitch, "jury" is set and the method
     * returns before either branch.
     */
    private void applyConfig() {


        // Precondition: "blank" holds JSON. Each caller in onCreate runs after cacheDefaults or
        // downloadConfig has stored some, or after a stored JSON was found.
        config = new Gson().fromJson(prefs.getString("blank", emptyString), ramkumar.class);
        // Since adDraw lies in 1..drawBound, a rolls value of at least drawBound never turns ads
        // off, and rolls 0 always does. With rolls 7, a draw of 8 turns them off and a draw of 5
        // keeps them on.
        if (adDraw > config.rolls) {
            editor.putBoolean("mentioning", false);
            editor.apply();

            prefs = getSharedPreferences("moldova", MODE_PRIVATE);
        }
        if (config.peacock.equals(debugSwitch)) {
            editor.putBoolean("jury", true);
            editor.apply();

            prefs = getSharedPreferences("moldova", MODE_PRIVATE);

            return;
        }

        // A slot string missing from the record becomes empty before tiki parses it.
        if (config.laundering21 == null) config.laundering21 = "";

        tiki slot = new tiki(config.laundering21);

        // Slot 21 needs four checks: shown today below showLimit, clicked today below clickLimit,
        // "romans" below 1 and "mentioning" on. It then needs allowRequest, given the slot's
        // startFrom, interval and cap, before it loads and shows at once.
        if (estimates.shownToday(this, adKey21) < slot.showLimit && estimates.clickedToday(this, adKey21) < slot.clickLimit && prefs.getLong("romans", 0) < 1 && prefs.getBoolean("mentioning", false)) {
            if (estimates.allowRequest(this, adKey21, slot.startFrom, slot.interval, slot.cap))
            {
                estimates.setNetwork(slot.network);
                estimates.loadAndShow(slot.adId, this, slot.preAdDelay, adKey21);

            }
        }

        if (config.laundering22 == null) config.laundering22 = "";

        slot = new tiki(config.laundering22);


        // Slot 22 only preloads here, without allowRequest; showScrollAd later shows what was
        // preloaded.
        if (estimates.shownToday(this, adKey22) < slot.showLimit && estimates.clickedToday(this, adKey22) < slot.clickLimit && prefs.getLong("romans", 0) < 1 && prefs.getBoolean("mentioning", false)) {
            estimates.setNetwork(slot.network);
            estimates.preload(slot.adId, this, adKey22);
        }
    }


    public boolean hasStoragePermission() {
        // Only the write permission is checked, although both read and write are requested.
        return ContextCompat.checkSelfPermission(medley.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Static setters let the composed task update the activity's preview fields.
     */
    static void setPreviewBitmap(medley activity, Bitmap bitmap) {
        activity.previewBitmap = bitmap;
    }

    static void setPreviewTask(medley activity, composed task) {
        activity.previewTask = task;
    }

    private void setWallpaperAt(int i) {
        // The index comes from the gallery selection and addresses images, the full-size list, not
        // the thumbnails.
        InputStream is = getResources().openRawResource(images.get(i));

        // try-with-resources on the existing stream closes the raw resource after setWallpaper
        // reads it.
        try (is) {
            setWallpaper(is);
            setResult(RESULT_OK);

            // The follow-up screen opens only when setWallpaper succeeds; an IOException skips it.
            openRateAfterSet();
        } catch (IOException e) {
            Log.e("strengthen", e.getMessage());
        }
    }

    /**
     * The adapter reads from the activity's thumbnails list, so loadImages must have filled it
     * before setAdapter.
     */
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        medley activity;

        ImageAdapter(medley screen) {
            activity = screen;
            layoutInflater = screen.getLayoutInflater();
        }

        /**
         * The gallery shows thumbnails, while the preview, wallpaper, save and share use images
         * at the same position.
         */
        public int getCount() {
            return thumbnails.size();
        }

        public Object getItem(int position) {
            // Items are plain positions, which onItemSelected hands to composed as indexes into
            // images.
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * viewCount counts getView calls, which includes every scroll. On the first round,
         * showScrollAd fires once the count passes aphrodite + 5; after that, it fires when the
         * count passes brands. Each firing resets the count and bumps scrollAdCount.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            viewCount++;

            // The JSON is re-parsed on each call, and Gson yields null for an empty string, so
            // before any config is cached the ad counting is skipped. The result also replaces the
            // activity's config field.
            config = new Gson().fromJson(prefs.getString("blank", emptyString), ramkumar.class);
            if (config != null) {
                if (scrollAdCount == 0) {
                    // With aphrodite 10, the first ad fires at viewCount 16 (16 - 5 = 11 > 10);
                    // with brands 20, later ones fire at 21.
                    if ((activity.viewCount - 5) > config.aphrodite) {
                        activity.showScrollAd();
                        activity.viewCount = 0;
                        scrollAdCount += 1;
                    }

                } else {
                    if (activity.viewCount > config.brands) {
                        activity.showScrollAd();
                        activity.viewCount = 0;
                        scrollAdCount += 1;
                    }
                }
            }


            ImageView imageView;
            // A recycled view is reused as is, and only its image resource is replaced.
            if (convertView == null) {
                imageView = (ImageView) layoutInflater.inflate(R.layout.libdevel, parent,
                        false);
            } else {
                imageView = (ImageView) convertView;
            }
            int thumb = thumbnails.get(position);
            imageView.setImageResource(thumb);
            Drawable imageDrawable = imageView.getDrawable();
            if (imageDrawable != null) {
                imageDrawable.setDither(true);
            } else {
                Log.e("back", String.format("madhukanta", thumb, position));
            }
            return imageView;
        }
    }

    /**
     * Shows only an ad that is already preloaded for slot 22, and only when allowRequest agrees;
     * it never preloads itself, which applyConfig and onResume do.
     */
    private void showScrollAd() {

        config = new Gson().fromJson(prefs.getString("blank", emptyString), ramkumar.class);
        if (config.laundering22 == null) config.laundering22 = "";

        tiki slot = new tiki(config.laundering22);


        if (estimates.shownToday(this, adKey22) < slot.showLimit && estimates.clickedToday(this, adKey22) < slot.clickLimit && prefs.getLong("romans", 0) < 1 && prefs.getBoolean("mentioning", false))
        {
            if (estimates.allowRequest(this, adKey22, slot.startFrom, slot.interval, slot.cap))
                if (estimates.isPreloaded(this)) {
                    estimates.showPreloaded(this, slot.preAdDelay, adKey22);

                }
        }
    }
    /**
     * Names that do not resolve (id 0) are skipped. images index i matches R.array.marking
     * index i only when every name resolves, and saveToMediaStore and saveToDownloads depend on
     * that match.
     */
    private void addImages(Resources res,
                        String pkg, int imageNames, int thumbnailNames) {
        String[] names = res.getStringArray(imageNames);
        for (String name : names) {
            // getIdentifier looks the name up under the resource type held in imageResourceType
            // and returns 0 when no match exists.
            int resId = res.getIdentifier(name, imageResourceType, pkg);
            if (resId != 0) {
                images.add(resId);
            }
        }

        // Thumbnails are resolved independently of images, so the two lists line up by position
        // only when both name arrays resolve fully.
        names = res.getStringArray(thumbnailNames);
        for (String name : names) {
            int resId = res.getIdentifier(name, imageResourceType, pkg);
            if (resId != 0) {
                thumbnails.add(resId);
            }
        }
    }

    private void loadImages() {

        // The capacity of 24 is only a starting size; the lists grow as needed.
        thumbnails = new ArrayList<Integer>(24);
        images = new ArrayList<Integer>(24);
        addImages(getResources(),
                getApplication().getPackageName(), R.array.marking, R.array.tents);
    }

    public void openRateAfterSet()
    {
        editor = prefs.edit();
        // "describing" is reset each launch while "conrad" keeps growing across launches, and both
        // are updated before the vaibhav screen opens.
        editor.putString("neat", prefs.getString("speaks", emptyString));
        editor.putLong("describing", prefs.getLong("describing", 0) + 1);
        editor.putLong("conrad", prefs.getLong("conrad", 0) + 1);

        editor.apply();
        prefs = getSharedPreferences("moldova", MODE_PRIVATE);

        Intent intent = new Intent(this, vaibhav.class);
        startActivity(intent);
    }
    public void openRateAfterSave() {
        editor = prefs.edit();
        // The value includes imageLabel, which the save methods set, so this must run after
        // saveToDownloads or saveToMediaStore to name the image just saved.
        editor.putString("neat", prefs.getString("protection", emptyString) + prefs.getString("chipset", emptyString) + sharewareValue + imageLabel + nameSuffix + jpegExtension);
        // "heartland" restarts at 0 each launch, while "shivesh" accumulates across launches.
        editor.putLong("heartland", prefs.getLong("heartland", 0) + 1);
        editor.putLong("shivesh", prefs.getLong("shivesh", 0) + 1);
        editor.apply();
        prefs = getSharedPreferences("moldova", MODE_PRIVATE);

        Intent intent = new Intent(this, vaibhav.class);
        startActivity(intent);
    }
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.acts:
                // The action uses the gallery's selected position, the same item the preview
                // shows.
                setWallpaperAt(gallery.getSelectedItemPosition());
                break;
            case R.id.updating:
                // Through API 28 the file is copied under Downloads; from API 23 writing to shared
                // storage needs a runtime grant. pendingAction records which action to finish in
                // onRequestPermissionsResult: 1 is save, 2 is share. Later versions save through
                // MediaStore.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    if (hasStoragePermission()) {
                        saveToDownloads(gallery.getSelectedItemPosition());
                        openRateAfterSave();
                    } else {
                        pendingAction = 1;
                        requestStoragePermission();
                    }
                } else {
                    saveToMediaStore(gallery.getSelectedItemPosition());
                    openRateAfterSave();
                }
                break;
            case R.id.lingerie:


                // For sharing, a runtime grant is sought only on API 23 to 28; older and newer
                // versions share at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {

                    if (hasStoragePermission())
                        share(gallery.getSelectedItemPosition());
                    else {
                        pendingAction = 2;
                        requestStoragePermission();
                    }
                } else {
                    share(gallery.getSelectedItemPosition());

                }

                break;
        }
    }
    /**
     * Saves through MediaStore under the Downloads relative path. The title and display name are
     * the selected label followed by nameSuffix and jpegExtension. If insert returns null,
     * nothing is written.
     */
    private void saveToMediaStore(int i) {
        InputStream is = getResources().openRawResource(
                images.get(i));
        // The whole image is decoded into memory so it can be re-encoded as JPEG.
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        imageLabel = getResources().getStringArray(R.array.marking)[i];

        // Files land in a folder named by R.string.oriented under Downloads.
        String filename = Environment.DIRECTORY_DOWNLOADS + File.separator + getString(R.string.oriented);

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, imageLabel + nameSuffix + jpegExtension);
        values.put(MediaStore.Images.Media.DISPLAY_NAME,imageLabel + nameSuffix + jpegExtension);
        values.put(MediaStore.Images.Media.RELATIVE_PATH, filename);
        // RELATIVE_PATH needs API 29, which holds here because this runs only when the SDK is
        // above P.
        Uri uri = getContentResolver().insert(MediaStore.Files.getContentUri("external_primary"), values);
        try (is) {
            if(uri != null)
            {
                try (OutputStream outputStream = getContentResolver().openOutputStream(uri)) {
                    // JPEG at quality 100 keeps the most detail.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                }
            }



        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.i("exception",e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("exception",e.getMessage());
        }
    }

    private void share(int i) {
        InputStream is = getResources().openRawResource(
                images.get(i));
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        try (is) {
            // The share file lives in the app cache under the shareFolder subfolder; mkdirs
            // returns false when that folder already exists.
            File file = new File(getCacheDir(), shareFolder);
            boolean success = file.mkdirs();
            // This path is built by string concatenation, while the shared URI below uses new
            // File(file, ...). The two point to the same file only when pathSeparator is a path
            // separator. PNG ignores the quality argument.
            try (FileOutputStream out = new FileOutputStream(file+pathSeparator+chemistryValue+nameSuffix+pngExtension)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, drawBound, out);
            }
        } catch (IOException e) {
            e.printStackTrace();

        }
        File file = new File(getCacheDir(), shareFolder);
        // FileProvider requires this authority to match a provider declared by the app, with the
        // cache subfolder covered by its paths; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri bmpUri = FileProvider.getUriForFile(medley.this, "com.SelreVio.colorfulwallpaper.paintingwallpaper.background", new File(file,chemistryValue+nameSuffix+pngExtension));
        if (bmpUri != null) {
            // Construct a ShareIntent with link to image
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the content URI without storage
            // permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(bmpUri, getContentResolver().getType(bmpUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            // Launch sharing dialog for image
            startActivity(Intent.createChooser(shareIntent, shareTitle));
        }
    }

    /** Called when activity is destroyed. */
    @Override
    protected void onDestroy() {
        // Ads are dropped before the rest of the teardown.
        estimates.dropAds(this);
        super.onDestroy();
        // A cancelled AsyncTask does not reach onPostExecute, so a pending decode cannot touch the
        // destroyed activity's views.
        if (previewTask != null && previewTask.getStatus() != AsyncTask.Status.FINISHED) {
            previewTask.cancel(true);
            previewTask = null;
        }
    }

    /** Called when an image is selected. */
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // Load the selected image into the preview
        if (previewTask != null && previewTask.getStatus() != AsyncTask.Status.FINISHED) {
            // cancelDecode asks BitmapFactory to stop and cancels the task, so only the newest
            // selection ends up in the preview.
            previewTask.cancelDecode();
        }

        if (!previewStopped) {
            // The position becomes params[0] in doInBackground; a new task starts for each
            // selection unless previewStopped is set.
            previewTask = (composed) new composed(this).execute(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Preferences are fetched again here because other screens opened from this one may have
        // changed them.
        prefs = getSharedPreferences("moldova", MODE_PRIVATE);

        // resumeCount counts resumes. The first one comes straight from onCreate and does
        // nothing. From the second resume on, doNotify is always true.
        resumeCount += 1;

        prefs.getString("harinarayan", emptyString).equals(decoratedState);
        boolean doNotify = false;
        if(resumeCount > 1)
        {

            if(resumeCount == 2)
            {
                prefs.getString("harinarayan", emptyString).equals(preAdState);
                doNotify = true;
            }
            if(resumeCount > 2)
            {
                doNotify = true;
            }




            if(doNotify)
            {
                // This reads the last parsed config, so applyConfig or ImageAdapter.getView must
                // already have set it.
                if (config.laundering22 == null) config.laundering22 = "";

                tiki slot = new tiki(config.laundering22);


                if (estimates.shownToday(this, adKey22) < slot.showLimit && estimates.clickedToday(this, adKey22) < slot.clickLimit && prefs.getLong("romans", 0) < 1 && prefs.getBoolean("mentioning", false))
                {
                    if (estimates.isPreloaded(this)) {
                        // When isPreloaded reports true, the estimates calls are repeated only when
                        // secondSlotKey differs from adKey22. dropAds runs first.
                        if (!estimates.secondSlotKey.equals(adKey22)) {
                            estimates.dropAds(this);
                            estimates.setNetwork(slot.network);
                            estimates.preload(slot.adId, this, adKey22);
                        }
                    } else {
                        estimates.setNetwork(slot.network);
                        estimates.preload(slot.adId, this, adKey22);
                    }
                }
            }
            if(!doNotify)
            {
                finish();
                return;
            }

        }
        return;



    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, which is the write permission since it is requested
        // first.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
            // pendingAction is not cleared, so a later grant repeats the last requested action.
            if(pendingAction == 1) {
                // A grant finishes the save with the same two steps as onClick: save, then open
                // the follow-up screen.
                saveToDownloads(gallery.getSelectedItemPosition());
                openRateAfterSave();
            }
            if (pendingAction == 2)
                share(gallery.getSelectedItemPosition());

        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent intent) {
        // Every activity result is forwarded to estimates, whatever its request code.
        estimates.onResult(requestCode, resultCode, intent);

    }

    /** Called when nothing is selected. */
    public void onNothingSelected(AdapterView parent) {
    }

    private void saveToDownloads(int i) {
        InputStream is = getResources().openRawResource(
                images.get(i));
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        imageLabel = getResources().getStringArray(R.array.marking)[i];

        // The name is the public Downloads path followed by pathSeparator, the "chipset" value,
        // sharewareValue, the label, nameSuffix and jpegExtension. For a label "sky", the name
        // ends in "sky" followed by nameSuffix and jpegExtension.
        String filename = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + pathSeparator + prefs.getString("chipset", emptyString) + sharewareValue + imageLabel + nameSuffix + jpegExtension;

        File file = new File(filename);

        // Copies the raw resource named by the label itself, not the entry in images at i.
        InputStream source = getResources().openRawResource(getResources().getIdentifier(imageLabel, imageResourceType, getPackageName()));

        // try-with-resources closes is here, while copy closes source.
        try (is) {
            copy(source, file);
        }  catch (IOException e) {
            e.printStackTrace();
        }

    }



    /**
     * The output replaces any old content of dst. Both streams are closed, also when the copy
     * fails.
     */
    public void copy(InputStream in, File dst) throws IOException {
        // Creates the missing Downloads folders before the file itself is opened.
        dst.getParentFile().mkdirs();
        dst.createNewFile();
        // Java 9 try-with-resources closes both the passed-in stream and the output stream, in
        // reverse order.
        try (in; FileOutputStream out = new FileOutputStream(dst)) {
            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // read blocks until at least one byte is available or returns -1 at the end, so the
            // loop stops only at end of stream.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
    }

    private void addToGallery(File dst) {




        ContentValues image = new ContentValues();
        // The column names are built from preference values: sharewareValue plus sherwoodValue for
        // the file path, berriesValue for a chemistryValue wildcard type, and chanceValue for the
        // current time.
        image.put(sharewareValue+sherwoodValue, dst.getAbsolutePath());
        image.put(berriesValue, chemistryValue+"/*");
        image.put(chanceValue, System.currentTimeMillis());
        ContentResolver resolver = getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);

    }

    /**
     * Returns true when the folder already exists or mkdirs creates it, and false only when
     * creation fails.
     */
    public static boolean makeFolder(String filePath) {

        boolean check = true;

        File folder = new File(filePath);
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                check = false;
                Log.e("nikhat :: ", "paul");
            }
        }
        return check;
    }
    /**
     * Returns whether Google Play Services are available on the device.
     */
    public boolean hasPlayServices(Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        if (result != ConnectionResult.SUCCESS) {
            return false;
        }

        return true;
    }




    /**
     * Always returns the empty string; its effect is the preference writes, which overwrite the
     * same keys on every launch.
     */
    private String loadBundledConfig() {

        {
            BufferedReader reader = null;
            String content = emptyString;

            try {
                InputStream inputStream = getResources().openRawResource(R.raw.phone);
                reader = new BufferedReader(new InputStreamReader(inputStream));
                // The buffer size comes from the byte count that available reports; the hex text
                // uses one byte per character, so this is also its character count.
                char[] buffer = new char[inputStream.available()];
                reader.read(buffer);
                // Closing here and again in finally is harmless, since closing a reader twice has
                // no further effect.
                reader.close();

                // The raw config is hex encoded and XOR ciphered; each line holds a quoted key and value
                content = decrypt(new String(buffer), encrypt("com.SelreVio.colorfulwallpaper.paintingwallpaper.backgroundgoogle",
                        "dnuorgkcab.repapllawgnitniap.repapllawlufroloc.repapllaWtrA.moc"));

                editor = prefs.edit();
                String[] lines = content.split("\n");

                for (int i = 0; i < lines.length; i++) {
                    // A line such as "name" : "x" splits on quotes into "", name, " : ", x, so
                    // parts[1] is the key and parts[3] the value; lines with fewer than four parts
                    // are skipped.
                    String[] parts = lines[i].split("\"");
                    if (parts.length > 3) {
                        String key = parts[1];
                        String value = parts[3];

                        editor.putString(key, value);
                    }
                }
                editor.apply();
                // apply updates the in-memory store at once, so the reads in onCreate see these
                // values right away.
                prefs = getSharedPreferences("moldova", MODE_PRIVATE);

            } catch (IOException e) {
                Log.e("ContentValues", e.getMessage());
            } finally {
                // Close the BufferedReader in the finally block to ensure it's always closed
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        Log.e("ContentValues", e.getMessage());
                    }
                }
            }

            return "";
        }
    }

   private void showGallery() {
        viewCount = 0;
        setContentView(R.layout.inaccurate);
        // The image lists must be filled before the adapter below is created, because getCount
        // reads thumbnails.
        loadImages();
        setContentView(R.layout.inaccurate);
        gallery = findViewById(R.id.advertiser);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With callbacks during fling off, onItemSelected fires only after a fling settles, so a
        // decode does not start for every passing item.
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.acts).setOnClickListener(this);
        findViewById(R.id.updating).setOnClickListener(this);
        findViewById(R.id.lingerie).setOnClickListener(this);
        // composed shows its decoded bitmap in this view, so it must be found before any selection
        // arrives.
        preview = findViewById(R.id.mimi);
    }




    /**
     * Decodes the full image for a gallery position on a background thread, then swaps it into the
     * preview on the UI thread.
     */
    class composed extends AsyncTask<Integer, Void, Bitmap> {
        medley activity;

        BitmapFactory.Options options;

        composed(medley screen) {
            super();

            activity = screen;
            options = new BitmapFactory.Options();
            options.inDither = false;
            // ARGB_8888 with dithering off decodes at full colour depth.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            // requestCancelDecode sets options.mCancel, which onPostExecute checks along with
            // isCancelled.
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) return null;
            try {
                return BitmapFactory.decodeResource(activity.getResources(),
                        images.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) return;
            // Both flags are checked because a cancel can arrive after decoding finished but
            // before this runs.
            if (!isCancelled() && !options.mCancel) {

                // The previous preview bitmap is recycled before the new one replaces it.
                // previewBitmap always holds the bitmap currently shown.
                if (activity.previewBitmap != null) {
                    activity.previewBitmap.recycle();
                }
                ImageView imageView = activity.preview;

                imageView.setImageBitmap(bitmap);
                activity.setPreviewBitmap(activity, bitmap);

                final Drawable imageDrawable = activity.preview.getDrawable();
                if (imageDrawable != null) {
                    imageDrawable.setFilterBitmap(true);
                    imageDrawable.setDither(true);
                }
                imageView.postInvalidate();
                // Clearing previewTask tells onItemSelected and onDestroy that no decode is
                // pending.
                activity.setPreviewTask(activity, null);
            } else {
                // A bitmap that will not be shown is recycled at once to free its pixel memory.
                bitmap.recycle();
            }
        }
    }

    /**
     * Turns each pair of hex digits in cipher into one character XORed with the key character at
     * the same pair index. The key is doubled until it is at least half as long as cipher. For
     * example, "0a" XORed with 'c' (0x63) gives 0x69. Cipher must have even length and hold only
     * hex digits; otherwise a runtime exception escapes, and loadBundledConfig catches only
     * IOException.
     */
    private static String decrypt(String cipher, String key) {
        StringBuilder builder = new StringBuilder();
        int ch;
        while (key.length() < cipher.length()/2) key += key;
        for(int idx=0;idx<cipher.length();idx+=2) {
            ch = Integer.parseInt(cipher.substring(idx,idx+2), 16);
            // idx/2 is the pair index, so the key character advances once per two hex digits.
            builder.append(Character.toString((char) (ch ^ key.charAt(idx/2))));
        }
        return builder.toString();
    }

    /**
     * Inverse of decrypt: XORs each character with the repeated key and writes the result as
     * lowercase hex. For example, 'A' (0x41) ^ 'B' (0x42) = 0x03 becomes "03". Values below 0x10
     * get a leading zero so each character stays two digits, but characters above 0xFF produce
     * more than two digits and decrypt could not read them back.
     */
    private static String encrypt(String plainText, String key) {
        String cipherText = "";
        int i;
        int j;

        while (key.length() < plainText.length()) key += key;
        for(i=0;i<plainText.length();i++) {
            j = Integer.valueOf(plainText.charAt(i)) ^ Integer.valueOf(key.charAt(i));
            String temp=Integer.toHexString(j);
            // Padding keeps every character at two hex digits when its XOR is at most 0xf, such as
            // 0x03 becoming "03".
            if (temp.length() < 2) temp = "0"+temp;
            if (i==0) cipherText=temp;
            else cipherText+=temp;
        }
        return cipherText;
    }

    private boolean isOnline() {
        NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline.
        return activeNetwork != null && activeNetwork.isConnected();

    }

}
