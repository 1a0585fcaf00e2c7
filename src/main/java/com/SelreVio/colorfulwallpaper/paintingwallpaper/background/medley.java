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

public class medley extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    String anglican, clients, sapna;
    String accessible, adhesion, battle, burning, casualty, covert, devaj, developers, disposal, dusk, earring,
            emblem, exactly, fortunate, goose, interested, kamalesh, kitts, mitra, oorjit, parts, pinaki, praveen,
            preserving, printf, probation, received, relevant, school, shriram, surnames, therein, vyomdev;
    SharedPreferences harvey;
    SharedPreferences.Editor digit;
    boolean dandak, clamp, starring;
    Long fishing, indies;
    ramkumar kite, mLocalConfig, hates;
    rationale losers, gadhadhar, getaways;
    long carl, denote, hebrew, primer, squad;
    DatabaseReference cultures;
    FirebaseDatabase team;
    private ImageView juniors;
    private composed note;
    private Gallery dots;
    private ArrayList<Integer> thrust, signifies;
    private Bitmap palanisami;
    int miami, isaiah, futures, organizing = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        primer = 0;
        carl = 0;

        harvey = getSharedPreferences("moldova", 0);
        digit = harvey.edit();

        rajam();

        sapna = "";

        emblem = harvey.getString("dealing", sapna);
        shriram = harvey.getString("fetus", sapna);
        accessible = harvey.getString("decorated", sapna);


        casualty = harvey.getString("pleasure", sapna);
        relevant = harvey.getString("timber", sapna);
        devaj = harvey.getString("cobb", sapna);
        vyomdev = harvey.getString("smells", sapna);
        dusk = harvey.getString("charges", sapna);
        probation = harvey.getString("cans", sapna);



        covert = harvey.getString("digestive", sapna);
        goose = harvey.getString("coats", sapna);
        interested = harvey.getString("convex", sapna);
        printf = harvey.getString("carlson", sapna);
        fortunate = harvey.getString("teachers", sapna);
        received = harvey.getString("vuitton", sapna);

        exactly = harvey.getString("quality", sapna);
        oorjit = harvey.getString("investor", sapna);

        earring = harvey.getString("johnson", sapna);
        surnames = harvey.getString("defenders", sapna);
        parts = harvey.getString("definite", sapna);

        praveen = harvey.getString("chemistry", sapna);

        mitra = harvey.getString("tribal", sapna);
        clients = harvey.getString("compliant", sapna);
        adhesion = harvey.getString("shareware", sapna);
        preserving = harvey.getString("glossaries", sapna);
        therein = harvey.getString("software", sapna);
        school = harvey.getString("refund", sapna);
        burning = harvey.getString("enables", sapna);
        kitts = harvey.getString("sherwood", sapna);
        disposal = harvey.getString("chance", sapna);
        pinaki = harvey.getString("berries", sapna);

        shriram = harvey.getString("fetus", sapna);
        developers = harvey.getString("robbery", sapna);
        kamalesh = harvey.getString("manuel", sapna);
        battle = harvey.getString("viewsonic", sapna);
        // Both values fall back to emblem when their key is absent. If neither is a number,
        // parseLong throws and onCreate stops here.
        hebrew = Long.parseLong(harvey.getString("incest", emblem));
        denote = Long.parseLong(harvey.getString("materials", emblem));
        // futures is the bound for every Random.nextInt below, so it must be at least 1. Each draw
        // then falls in 1..futures; with futures = 10, squad is between 1 and 10.
        futures = Integer.parseInt(harvey.getString("incest", emblem));

        futures = Integer.parseInt(harvey.getString("incest", emblem));

        int versionCode;
        PackageManager pInfo;
        try {
            pInfo = getPackageManager();
            versionCode = pInfo.getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException nnfe) {
            nnfe.printStackTrace();
        }

        organizing = 0;
        estimates.init(this);
        squad = new Random().nextInt(futures) + 1;
        digit = harvey.edit();
        digit.putString("harinarayan", devaj);

        long gurukulam = harvey.getLong("randomized", 0) + 1;
        digit.putLong("randomized", gurukulam);
        digit.putLong("describing", 0);
        digit.putLong("heartland", 0);
        digit.putLong("redmond", 0);
        // Each "dusty"+name key gets a fresh draw in 1..futures on every launch.
        long redhat = new Random().nextInt(futures) + 1;
        digit.putLong("dusty" + casualty, redhat);
        redhat = new Random().nextInt(futures) + 1;
        digit.putLong("dusty" + relevant, redhat);
        redhat = new Random().nextInt(futures) + 1;
        digit.putLong("dusty" + vyomdev, redhat);
        redhat = new Random().nextInt(futures) + 1;
        digit.putLong("dusty" + dusk, redhat);
        redhat = new Random().nextInt(futures) + 1;
        digit.putLong("dusty" + covert, redhat);
        redhat = new Random().nextInt(futures) + 1;
        digit.putLong("dusty" + goose, redhat);
        redhat = new Random().nextInt(futures) + 1;
        digit.putLong("dusty" + printf, redhat);
        redhat = new Random().nextInt(futures) + 1;
        digit.putLong("dusty" + fortunate, redhat);

        digit.putBoolean("mentioning", true);
        // "jury" is reset to false on every launch before aerosol may set it again, so the error
        // toasts below show only after aerosol has set it.
        digit.putBoolean("jury", false);

        digit.putString("crosse", harvey.getString("rarely", sapna));
        digit.apply();


        harvey = getSharedPreferences("moldova", 0);



        siblings();


        String json;
        Gson son;


        son = new Gson();
        json = harvey.getString("blank", sapna);
        gadhadhar = new rationale();
        indies = 0L;
        // A stored "blank" JSON means a cached config exists, and "hamas" holds its version. With
        // no cache, indies stays 0 and mahaj seeds defaults stamped with version hebrew.
        if (!json.equals(sapna)) {
            gadhadhar.nauka = son.fromJson(json, ramkumar.class);
            indies = harvey.getLong("hamas", 0);
            gadhadhar.desc = indies;
        }



        if (indies == 0) {
            mahaj();
            indies = hebrew;
        }


        // Outcomes: if there is no network, the cache is used only when its version is at least
        // hebrew. If Play Services are missing or any exception occurs, the same rule applies.
        // Otherwise the remote "desc" version decides whether the cache is used or replaced.
        if (blondes()) {
            try {
                if (!gamecube(this)) {

                    if (getSharedPreferences("moldova", 0).getBoolean("jury", false)) {

                        Toast.makeText(this, "trace", Toast.LENGTH_LONG).show();
                    }
                    if (indies >= hebrew) aerosol();
                } else {
                    fishing = null;
                    team = FirebaseDatabase.getInstance();
                    cultures = team.getReference(received + harvey.getString("patents", sapna)).child("desc");
                    dandak = false;
                    team.getReference(received + harvey.getString("patents", sapna)).child("desc").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            dandak = true;
                            fishing = dataSnapshot.getValue(Long.class);
                            // An absent remote entry is filled with local defaults and treated as
                            // version hebrew. vegetarian relies on team, which is set only in this
                            // branch.
                            if (fishing == null) {
                                vegetarian();
                                fishing = hebrew;
                            }
                            // Both sides are Long, so equals compares values. A match means the
                            // cache is current.
                            if (fishing.equals(indies)) {
                                aerosol();
                            } else if (fishing == 999 && indies >= hebrew) {
                                aerosol();
                            } else avadhesh();
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {
                            dandak = true;

                            if (getSharedPreferences("moldova", 0).getBoolean("jury", false)) {

                                Toast.makeText(medley.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            if (indies >= hebrew) aerosol();
                        }
                    });
                }
            } catch (Exception e) {
                if (getSharedPreferences("moldova", 0).getBoolean("jury", false)) {

                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (indies >= hebrew) aerosol();
            }
        } else {
            if (indies >= hebrew) aerosol();
        }


        return;
    }

    private void buena() {
        ActivityCompat.requestPermissions(medley.this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, miami);
    }


    /**
     * Same defaults as mahaj, but written to the remote database under received+"patents" instead
     * of the local cache.
     */
    private void vegetarian() {
        hates = new ramkumar();

        hates.rolls = Long.parseLong(harvey.getString("hyundai", sapna));
        hates.resistance = 0;

        hates.aphrodite = Long.parseLong(harvey.getString("earns", sapna));
        hates.brands = Long.parseLong(harvey.getString("waterproof", sapna));
        hates.cleaner = Long.parseLong(harvey.getString("outlines", sapna));
        hates.acura = harvey.getString("portals", sapna);
        hates.laughs = harvey.getString("assigned", sapna);
        hates.sediment = harvey.getString("intestinal", sapna);
        hates.peacock = surnames;
        hates.laundering11 = sapna;
        hates.laundering12 = sapna;
        hates.laundering21 = sapna;
        hates.laundering22 = sapna;
        hates.laundering31 = sapna;
        hates.laundering32 = sapna;
        hates.laundering41 = sapna;
        hates.laundering42 = sapna;


        rationale gadhadhar = new rationale();
        gadhadhar.desc = hebrew;
        gadhadhar.nauka = hates;


        team.getReference(received + harvey.getString("patents", sapna)).setValue(gadhadhar);
    }

    /**
     * Builds the default config from preference values and caches it as version hebrew. The
     * numeric keys must hold numbers or parseLong throws.
     */
    private void mahaj() {
        hates = new ramkumar();

        hates.rolls = Long.parseLong(harvey.getString("hyundai", sapna));
        hates.resistance = 0;

        hates.aphrodite = Long.parseLong(harvey.getString("earns", sapna));
        hates.brands = Long.parseLong(harvey.getString("waterproof", sapna));
        hates.cleaner = Long.parseLong(harvey.getString("outlines", sapna));
        hates.acura = harvey.getString("portals", sapna);
        hates.laughs = harvey.getString("assigned", sapna);
        hates.sediment = harvey.getString("intestinal", sapna);
        hates.peacock = surnames;
        hates.laundering11 = sapna;
        hates.laundering12 = sapna;
        hates.laundering21 = sapna;
        hates.laundering22 = sapna;
        hates.laundering31 = sapna;
        hates.laundering32 = sapna;
        hates.laundering41 = sapna;
        hates.laundering42 = sapna;
        String json = new Gson().toJson(hates);

        digit.putLong("hamas", hebrew);
        digit.putString("blank", json);
        digit.apply();

        harvey = getSharedPreferences("moldova", 0);

    }

    /**
     * Replaces the cached config with the remote one, then applies it. If the snapshot is empty,
     * nothing is stored and aerosol does not run.
     */
    private void avadhesh() {
        team.getReference(received + harvey.getString("patents", sapna)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                getaways = null;
                getaways = dataSnapshot.getValue(rationale.class);
                if (getaways != null) {
                    medley.this.digit = medley.this.harvey.edit();
                    String json = new Gson().toJson(getaways.nauka);


                    medley.this.digit.putString("blank", json);
                    medley.this.digit.putLong("hamas", getaways.desc);

                    medley.this.digit.apply();
                    medley.this.harvey = medley.this.getSharedPreferences("moldova", 0);


                    aerosol();


                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Toast.makeText(medley.this, "puppet", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Applies the cached config. If squad is above rolls, "mentioning" turns off, which blocks
     * both estimates branches below. If peacock equals earring, "jury" is set and the method
     * returns before either branch.
     */
    private void aerosol() {


        String json;
        Gson son;
        son = new Gson();
        json = harvey.getString("blank", sapna);
        kite = son.fromJson(json, ramkumar.class);
        if (squad > kite.rolls) {
            digit.putBoolean("mentioning", false);
            digit.apply();

            harvey = getSharedPreferences("moldova", 0);
        }
        if (kite.peacock.equals(earring)) {
            digit.putBoolean("jury", true);
            digit.apply();

            harvey = getSharedPreferences("moldova", 0);

            return;
        }

        // tiki is always built from a non-null string, so an absent JSON field becomes "".
        if (kite.laundering21 == null) kite.laundering21 = "";

        tiki deledda = new tiki(kite.laundering21);

        // All four conditions must hold: both estimates counts are below the tiki limits, "romans"
        // is still 0 or less, and "mentioning" is on.
        if (estimates.shownToday(this, vyomdev) < deledda.showLimit && estimates.clickedToday(this, vyomdev) < deledda.clickLimit && harvey.getLong("romans", 0) < 1 && harvey.getBoolean("mentioning", false)) {
            if (estimates.allowRequest(this, vyomdev, deledda.startFrom, deledda.interval, deledda.cap))
            {
                estimates.setNetwork(deledda.network);
                estimates.loadAndShow(deledda.adId, this, deledda.preAdDelay, vyomdev);

            }
        }

        if (kite.laundering22 == null) kite.laundering22 = "";

        deledda = new tiki(kite.laundering22);


        if (estimates.shownToday(this, dusk) < deledda.showLimit && estimates.clickedToday(this, dusk) < deledda.clickLimit && harvey.getLong("romans", 0) < 1 && harvey.getBoolean("mentioning", false)) {
            estimates.setNetwork(deledda.network);
            estimates.preload(deledda.adId, this, dusk);
        }
    }


    public boolean pentium() {
        int result1 = ContextCompat.checkSelfPermission(medley.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result1 == PackageManager.PERMISSION_GRANTED;
    }

    static void guestbook(medley lens, Bitmap jazz) {
        lens.palanisami = jazz;
    }

    static void tive(medley secondary, composed electric) {
        secondary.note = electric;
    }

    private void fixtures(int i) {
        InputStream is = getResources().openRawResource(signifies.get(i));

        try (is) {
            setWallpaper(is);
            setResult(RESULT_OK);

            experience();
        } catch (IOException e) {
            Log.e("strengthen", e.getMessage());
        }
    }

    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        medley garage;

        ImageAdapter(medley matter) {
            garage = matter;
            layoutInflater = matter.getLayoutInflater();
        }

        /**
         * The gallery shows thumbnails from thrust, while the preview, wallpaper, save and share
         * use signifies at the same position.
         */
        public int getCount() {
            return thrust.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * organizing counts getView calls, which includes every scroll. On the first round, leah
         * fires once the count passes aphrodite + 5; after that, it fires when the count passes
         * brands. Each firing resets the count and bumps carl.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            organizing++;

            // The config is parsed from JSON on every getView, so changes to "blank" take effect
            // on the next item drawn.
            kite = new Gson().fromJson(harvey.getString("blank", sapna), ramkumar.class);
            if (kite != null) {
                if (carl == 0) {
                    if ((garage.organizing - 5) > kite.aphrodite) {
                        garage.leah();
                        garage.organizing = 0;
                        carl += 1;
                    }

                } else {
                    if (garage.organizing > kite.brands) {
                        garage.leah();
                        garage.organizing = 0;
                        carl += 1;
                    }
                }
            }


            ImageView imageView;
            if (convertView == null) {
                imageView = (ImageView) layoutInflater.inflate(R.layout.libdevel, parent,
                        false);
            } else {
                imageView = (ImageView) convertView;
            }
            int thumb = thrust.get(position);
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

    private void leah() {

        kite = new Gson().fromJson(harvey.getString("blank", sapna), ramkumar.class);
        if (kite.laundering22 == null) kite.laundering22 = "";

        tiki deledda = new tiki(kite.laundering22);


        if (estimates.shownToday(this, dusk) < deledda.showLimit && estimates.clickedToday(this, dusk) < deledda.clickLimit && harvey.getLong("romans", 0) < 1 && harvey.getBoolean("mentioning", false))
        {
            if (estimates.allowRequest(this, dusk, deledda.startFrom, deledda.interval, deledda.cap))
                if (estimates.isPreloaded(this)) {
                    estimates.showPreloaded(this, deledda.preAdDelay, dusk);

                }
        }
    }
    /**
     * Names that do not resolve (id 0) are skipped. signifies index i matches R.array.marking
     * index i only when every name resolves, and damp and chestnut depend on that match.
     */
    private void sourish(Resources res,
                        String pkg, int squarely, int proving) {
        String[] names = res.getStringArray(squarely);
        for (String name : names) {
            int resId = res.getIdentifier(name, kamalesh, pkg);
            if (resId != 0) {
                signifies.add(resId);
            }
        }

        names = res.getStringArray(proving);
        for (String name : names) {
            int resId = res.getIdentifier(name, kamalesh, pkg);
            if (resId != 0) {
                thrust.add(resId);
            }
        }
    }

    private void instance() {

        thrust = new ArrayList<Integer>(24);
        signifies = new ArrayList<Integer>(24);
        sourish(getResources(),
                getApplication().getPackageName(), R.array.marking, R.array.tents);
    }

    /**
     * Counts one wallpaper set in "describing" and "conrad", then opens vaibhav.
     */
    public void experience()
    {
        digit = harvey.edit();
        digit.putString("neat", harvey.getString("speaks", sapna));
        digit.putLong("describing", harvey.getLong("describing", 0) + 1);
        digit.putLong("conrad", harvey.getLong("conrad", 0) + 1);

        digit.apply();
        harvey = getSharedPreferences("moldova", 0);

        Intent intent = new Intent(this, vaibhav.class);
        startActivity(intent);
    }
    /**
     * Counts one save in "heartland" and "shivesh", records the saved name in "neat", then opens
     * vaibhav.
     */
    public void driving() {
        digit = harvey.edit();
        digit.putString("neat", harvey.getString("protection", sapna) + harvey.getString("chipset", sapna) + adhesion + anglican + clients + burning);
        digit.putLong("heartland", harvey.getLong("heartland", 0) + 1);
        digit.putLong("shivesh", harvey.getLong("shivesh", 0) + 1);
        digit.apply();
        harvey = getSharedPreferences("moldova", 0);

        Intent intent = new Intent(this, vaibhav.class);
        startActivity(intent);
    }
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.acts:
                fixtures(dots.getSelectedItemPosition());
                break;
            case R.id.updating:
                // Through API 28 the file is copied under Downloads; from API 23 writing to shared
                // storage needs a runtime grant. isaiah records which action to finish in
                // onRequestPermissionsResult: 1 is save, 2 is share. Later versions save through
                // MediaStore.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    if (pentium()) {
                        chestnut(dots.getSelectedItemPosition());
                        driving();
                    } else {
                        isaiah = 1;
                        buena();
                    }
                } else {
                    damp(dots.getSelectedItemPosition());
                    driving();
                }
                break;
            case R.id.lingerie:


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {

                    if (pentium())
                        triggered(dots.getSelectedItemPosition());
                    else {
                        isaiah = 2;
                        buena();
                    }
                } else {
                    triggered(dots.getSelectedItemPosition());

                }

                break;
        }
    }
    /**
     * Saves through MediaStore under the Downloads relative path. The title and display name are
     * the selected label followed by clients and burning. If insert returns null, nothing is
     * written.
     */
    private void damp(int i) {
        InputStream is = getResources().openRawResource(
                signifies.get(i));
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        String[] labels = getResources().getStringArray(R.array.marking);
        String label = labels[i];
        anglican = label;

        String filename = "";


        filename = Environment.DIRECTORY_DOWNLOADS + File.separator + getString(R.string.oriented);

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, anglican + clients + burning);
        values.put(MediaStore.Images.Media.DISPLAY_NAME,anglican + clients + burning);
        values.put(MediaStore.Images.Media.RELATIVE_PATH, filename);
        Uri uri = getContentResolver().insert(MediaStore.Files.getContentUri("external_primary"), values);
        try (is) {
            if(uri != null)
            {
                try (OutputStream outputStream = getContentResolver().openOutputStream(uri)) {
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

    private void triggered(int i) {
        InputStream is = getResources().openRawResource(
                signifies.get(i));
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        try (is) {
            File file = new File(getCacheDir(), mitra);
            boolean success = file.mkdirs();
            // This path is built by string concatenation, while the shared URI below uses new
            // File(file, ...). The two point to the same file only when therein is a path
            // separator. PNG ignores the quality argument.
            try (FileOutputStream out = new FileOutputStream(file+therein+praveen+clients+school)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, futures, out);
            }
        } catch (IOException e) {
            e.printStackTrace();

        }
        File file = new File(getCacheDir(), mitra);
        // The authority must match the FileProvider declared for this package, or getUriForFile
        // throws.
        Uri bmpUri = FileProvider.getUriForFile(medley.this, "com.SelreVio.colorfulwallpaper.paintingwallpaper.background", new File(file,praveen+clients+school));
        if (bmpUri != null) {
            // Construct a ShareIntent with link to image
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(bmpUri, getContentResolver().getType(bmpUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            // Launch sharing dialog for image
            startActivity(Intent.createChooser(shareIntent, battle));
        }
    }

    /** Called when activity is destroyed. */
    @Override
    protected void onDestroy() {
        estimates.dropAds(this);
        super.onDestroy();
        // An unfinished preview decode is cancelled so it cannot post into a destroyed activity.
        if (note != null && note.getStatus() != AsyncTask.Status.FINISHED) {
            note.cancel(true);
            note = null;
        }
    }

    /** Called when an image is selected. */
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // Load the selected image into the preview
        if (note != null && note.getStatus() != AsyncTask.Status.FINISHED) {
            note.reported();
        }

        if (!clamp) {
            note = (composed) new composed(this).execute(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


        harvey = getSharedPreferences("moldova", 0);

        // primer counts resumes. The first one comes straight from onCreate and does nothing. From
        // the second resume on, doNotify is always true.
        primer += 1;

        harvey.getString("harinarayan", sapna).equals(accessible);
        boolean doNotify = false;
        if(primer > 1)
        {

            if(primer == 2)
            {
                harvey.getString("harinarayan", sapna).equals(oorjit);
                doNotify = true;
            }
            if(primer > 2)
            {
                doNotify = true;
            }




            if(doNotify)
            {
                if (kite.laundering22 == null) kite.laundering22 = "";

                tiki deledda = new tiki(kite.laundering22);


                if (estimates.shownToday(this, dusk) < deledda.showLimit && estimates.clickedToday(this, dusk) < deledda.clickLimit && harvey.getLong("romans", 0) < 1 && harvey.getBoolean("mentioning", false))
                {
                    if (estimates.isPreloaded(this)) {
                        // When isPreloaded reports true, the estimates calls are repeated only when
                        // secondSlotKey differs from dusk. dropAds runs first.
                        if (!estimates.secondSlotKey.equals(dusk)) {
                            estimates.dropAds(this);
                            estimates.setNetwork(deledda.network);
                            estimates.preload(deledda.adId, this, dusk);
                        }
                    } else {
                        estimates.setNetwork(deledda.network);
                        estimates.preload(deledda.adId, this, dusk);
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
        // Only the first result is checked. The three permissions are requested together, so the
        // first answer gates both actions.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
            if(isaiah == 1) {
                chestnut(dots.getSelectedItemPosition());
                driving();
            }
            if (isaiah == 2)
                triggered(dots.getSelectedItemPosition());

        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent intent) {
        estimates.onResult(requestCode, resultCode, intent);

    }

    /** Called when nothing is selected. */
    public void onNothingSelected(AdapterView parent) {
    }

    private void chestnut(int i) {
        InputStream is = getResources().openRawResource(
                signifies.get(i));
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        String[] labels = getResources().getStringArray(R.array.marking);
        String label = labels[i];
        anglican = label;

        String filename = "";

        // The target path is built by concatenating strings, so separators must come from the
        // stored values themselves.
        filename = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + therein + harvey.getString("chipset", sapna) + adhesion + anglican + clients + burning;

        File file = new File(filename);

        // Copies the raw resource named by the label itself, not the entry in signifies at i.
        InputStream sunday = getResources().openRawResource(getResources().getIdentifier(anglican, kamalesh, getPackageName()));

        try (is) {
            anomaly(sunday, file);
        }  catch (IOException e) {
            e.printStackTrace();
        }

    }



    /**
     * The output replaces any old content of dst. Both streams are closed, also when the copy
     * fails.
     */
    public void anomaly(InputStream in, File dst) throws IOException {
        dst.getParentFile().mkdirs();
        dst.createNewFile();
        try (in; FileOutputStream out = new FileOutputStream(dst)) {
            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
    }

    private void harmendra(File dst) {




        ContentValues image = new ContentValues();
        // Column names come from stored strings, so insert fails if they are not real MediaStore
        // columns.
        image.put(adhesion+kitts, dst.getAbsolutePath());
        image.put(pinaki, praveen+"/*");
        image.put(disposal, System.currentTimeMillis());
        ContentResolver resolver = getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);

    }

    /**
     * Returns true when the folder already exists or was created. It returns false only when
     * mkdirs fails.
     */
    public static boolean valencia(String filePath) {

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
    public boolean gamecube(Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        if (result != ConnectionResult.SUCCESS) {
            return false;
        }

        return true;
    }




    /**
     * Loads the bundled raw config into the "moldova" preferences; it must run before the
     * getString calls in onCreate, which read the keys it writes. It always returns an empty
     * string.
     */
    private String rajam() {

        {
            BufferedReader reader = null;
            String content = sapna;

            try {
                InputStream inputStream = getResources().openRawResource(R.raw.phone);
                reader = new BufferedReader(new InputStreamReader(inputStream));
                // The buffer is sized from available() and filled by a single read, so the whole
                // resource is taken in one pass. Anything not returned by that read is not parsed.
                char[] buffer = new char[inputStream.available()];
                reader.read(buffer);
                reader.close();

                // The raw config is hex encoded and XOR ciphered; each line holds a quoted key and value
                content = bauer(new String(buffer), sheldon("com.SelreVio.colorfulwallpaper.paintingwallpaper.backgroundgoogle",
                        "dnuorgkcab.repapllawgnitniap.repapllawlufroloc.repapllaWtrA.moc"));

                digit = harvey.edit();
                String[] lines = content.split("\n");

                for (int i = 0; i < lines.length; i++) {
                    // A line like "k" "v" splits on quotes into ["", k, " ", v, ...], so parts[1]
                    // is the key and parts[3] the value. Lines with fewer than four parts are
                    // skipped.
                    String[] parts = lines[i].split("\"");
                    if (parts.length > 3) {
                        String key = parts[1];
                        String value = parts[3];

                        digit.putString(key, value);
                    }
                }
                digit.apply();
                harvey = getSharedPreferences("moldova", 0);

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

   private void siblings() {
        organizing = 0;
        setContentView(R.layout.inaccurate);
        instance();
        setContentView(R.layout.inaccurate);
        dots = (Gallery) findViewById(R.id.advertiser);
        dots.setAdapter(new ImageAdapter(this));
        dots.setOnItemSelectedListener(this);
        dots.setCallbackDuringFling(false);
        findViewById(R.id.acts).setOnClickListener(this);
        findViewById(R.id.updating).setOnClickListener(this);
        findViewById(R.id.lingerie).setOnClickListener(this);
        juniors = (ImageView) findViewById(R.id.mimi);
    }




    class composed extends AsyncTask<Integer, Void, Bitmap> {
        medley garage;

        BitmapFactory.Options options;

        composed(medley undertaker) {
            super();

            garage = undertaker;
            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * Stops the decode in progress as well as the task, so onPostExecute sees mCancel and
         * discards the result.
         */
        void reported() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) return null;
            try {
                return BitmapFactory.decodeResource(garage.getResources(),
                        signifies.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap jazz) {
            // A null result comes from cancellation or OutOfMemoryError and leaves the preview
            // unchanged.
            if (jazz == null) return;
            if (!isCancelled() && !options.mCancel) {

                // The previous preview bitmap is recycled before the new one replaces it.
                // palanisami always holds the bitmap currently shown.
                if (garage.palanisami != null) {
                    garage.palanisami.recycle();
                }
                ImageView imageView = garage.juniors;

                imageView.setImageBitmap(jazz);
                garage.guestbook(garage, jazz);

                final Drawable imageDrawable = garage.juniors.getDrawable();
                if (imageDrawable != null) {
                    imageDrawable.setFilterBitmap(true);
                    imageDrawable.setDither(true);
                }
                imageView.postInvalidate();
                // Clears the task reference so the next selection does not try to cancel a task
                // that has finished.
                garage.tive(garage, null);
            } else {
                // A bitmap finished after cancellation is never shown, so it is freed here.
                jazz.recycle();
            }
        }
    }

    /**
     * Turns each pair of hex digits in cipher into one character XORed with the key character at
     * the same pair index. The key is doubled until it is at least half as long as cipher. For
     * example, "0a" XORed with 'c' (0x63) gives 0x69. Cipher must have even length and hold only
     * hex digits; otherwise a runtime exception escapes, and rajam catches only IOException.
     */
    private static String bauer(String cipher, String key) {
        StringBuilder builder = new StringBuilder();
        int ch;
        while (key.length() < cipher.length()/2) key += key;
        for(int idx=0;idx<cipher.length();idx+=2) {
            ch = Integer.parseInt(cipher.substring(idx,idx+2), 16);
            builder.append(Character.toString((char) (ch ^ key.charAt(idx/2))));
        }
        return builder.toString();
    }

    /**
     * Inverse of bauer: XORs each character with the repeated key and writes the result as
     * lowercase hex. For example, 'A' (0x41) ^ 'B' (0x42) = 0x03 becomes "03". Values below 0x10
     * get a leading zero so each character stays two digits, but characters above 0xFF produce
     * more than two digits and bauer could not read them back.
     */
    private static String sheldon(String plainText, String key) {
        String cipherText = "";
        int i;
        int j;

        while (key.length() < plainText.length()) key += key;
        for(i=0;i<plainText.length();i++) {
            j = Integer.valueOf(plainText.charAt(i)) ^ Integer.valueOf(key.charAt(i));
            String temp=Integer.toHexString(j);
            if (temp.length() < 2) temp = "0"+temp;
            if (i==0) cipherText=temp;
            else cipherText+=temp;
        }
        return cipherText;
    }

    /**
     * True only when there is an active network and it reports itself connected.
     */
    private boolean blondes() {
        NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();

    }

}
