package com.SelreVio.colorfulwallpaper.paintingwallpaper.background;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class vaibhav extends Activity {

    String defaultState;
    String investorState;
    String shareState;
    String qualityKey;
    String coatsKey;
    String covertKey;
    long describingCount;
    long heartlandCount;
    long conradCount;
    long shiveshCount;
    long randomizedCount;
    long romansCount;
    long redmondCount;
    Button primaryButton;
    Button secondaryButton;
    String fuckingKey;
    String laughsKeyA;
    long resumeCount;
    String laughsKeyB;
    String locatorPackage;
    String emptyValue;
    String definiteValue;
    String chemistryValue;
    String compliantValue;
    String glossariesValue;
    String softwareValue;
    String refundValue;
    String enablesValue;
    String viewUrlPrefix;
    String abandonedUrl;
    String intentUrlPrefix;
    String nebraskaValue;
    String fetusValue;
    int flagsValue;
    String robberyValue;
    ramkumar settings;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        resumeCount = (long) 0;
        settings = new ramkumar();

        prefs = getSharedPreferences("moldova", 0);
        defaultState = prefs.getString("cans", "");
        covertKey = prefs.getString("digestive", "");
        coatsKey = prefs.getString("coats", "");
        investorState = prefs.getString("investor", "");
        qualityKey = prefs.getString("quality", "");
        shareState = prefs.getString("hereford", "");
        fuckingKey = prefs.getString("fucking", "");
        laughsKeyA = prefs.getString("relaxation", "");
        laughsKeyB = prefs.getString("additions", "");
        locatorPackage = prefs.getString("locator", "");
        emptyValue = "";
        definiteValue = prefs.getString("definite", "");
        chemistryValue = prefs.getString("chemistry", "");
        compliantValue = prefs.getString("compliant", "");
        glossariesValue = prefs.getString("glossaries", "");
        softwareValue = prefs.getString("software", "");
        refundValue = prefs.getString("refund", "");
        enablesValue = prefs.getString("enables", "");
        viewUrlPrefix = prefs.getString("nachiketa", "");
        abandonedUrl = prefs.getString("abandoned", "");
        intentUrlPrefix = prefs.getString("kayak", "");
        nebraskaValue = prefs.getString("nebraska", "");
        fetusValue = prefs.getString("fetus", "");
        robberyValue = prefs.getString("robbery", "");
        // The stored "svalbard" string, or fetusValue as its fallback, must parse as an int, or
        // onCreate throws NumberFormatException. RateListener later uses the result as intent
        // flags.
        flagsValue = Integer.parseInt(prefs.getString("svalbard", fetusValue));


        // Resets "harinarayan" to defaultState. onResume compares this value to decide whether to
        // stay open.
        getSharedPreferences("moldova", 0).edit().putString("harinarayan", defaultState).apply();

        // "blank" must hold a JSON ramkumar object. Gson returns null for an empty string, and the
        // null-field check below would then throw.
        ramkumar abcObj = new Gson().fromJson(prefs.getString("blank", ""), ramkumar.class);

        describingCount = prefs.getLong("describing", 0);
        heartlandCount = prefs.getLong("heartland", 0);
        conradCount = prefs.getLong("conrad", 0);
        shiveshCount = prefs.getLong("shivesh", 0);
        randomizedCount = prefs.getLong("randomized", 0);
        romansCount = prefs.getLong("romans", 0);
        redmondCount = prefs.getLong("redmond", 0);
        setContentView(R.layout.hank);

        primaryButton = (Button) findViewById(R.id.prophets);
        primaryButton.setText(prefs.getString("segments", ""));
        secondaryButton = (Button) findViewById(R.id.leigh);
        secondaryButton.setText(prefs.getString("painter", ""));
        primaryButton.setOnClickListener(new RateListener(this));
        secondaryButton.setOnClickListener(new ContinueListener(this));

        Button tertiaryButton = (Button) findViewById(R.id.therapists);

        RatingBar ratingBarWidget = (RatingBar) findViewById(R.id.roosevelt);
        ratingBarWidget.setVisibility(8);

        tertiaryButton.setOnClickListener(new FinishListener(this));

        // A missing laundering31 is replaced by emptyValue so tiki is never built from null.
        if (abcObj.laundering31 == null) {
            abcObj.laundering31 = emptyValue;
        }
        estimates.init(this);
        tiki methodObj31 = new tiki(abcObj.laundering31);

        long day = prefs.getLong("romans", 0);
        boolean randomBool = prefs.getBoolean("mentioning", false);

        // True when the first ad must not be shown (limits reached, disabled or not allowed)
        boolean day_0 = !(estimates.shownToday(this, covertKey) < methodObj31.showLimit
                && estimates.clickedToday(this, covertKey) < methodObj31.clickLimit
                && day < 1
                && randomBool
                && estimates.allowRequest(this, covertKey, methodObj31.startFrom, methodObj31.interval, methodObj31.cap));


        // The "cocos" text is shown once rated (romans ≥ 1), after five hides (redmond ≥ 5), when
        // the fuckingKey count is non-zero, or when the first-ad gate passed. Otherwise "trendy"
        // is shown with the rating bar.
        if ((estimates.shownToday(this, fuckingKey) != 0) || !day_0 || romansCount >= 1 || redmondCount >= 5) {
            TextView veryHappyTextView = (TextView) findViewById(R.id.virginia);
            veryHappyTextView.setText(prefs.getString("cocos", ""));

        } else {
            TextView veryHappyTextView = (TextView) findViewById(R.id.virginia);
            veryHappyTextView.setText(prefs.getString("trendy", ""));
            ratingBarWidget.setVisibility(View.VISIBLE);

            // This reassigns abcObj, so the null check further down matters only when this branch
            // is skipped.
            abcObj = new Gson().fromJson(prefs.getString("blank", ""), ramkumar.class);
            if (abcObj.laundering32 == null) {
                abcObj.laundering32 = emptyValue;
            }
            new tiki(abcObj.laundering32);
            boolean expired = randomBool && estimates.shownToday(this, fuckingKey) != 0;

            // && binds tighter than ||, so the right half alone can hide the button even when
            // expired is true. Example: conrad 10 + shivesh 6 = 16 > 15 and describing 1 +
            // heartland 1 = 2 > 1 hides it; acura must be non-null.
            if ((!expired && describingCount + heartlandCount > abcObj.cleaner && abcObj.acura.equals(robberyValue)) || conradCount + shiveshCount > 15 && describingCount + heartlandCount > 1) {
                // Hide the second button and center the first one
                secondaryButton.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) primaryButton
                        .getLayoutParams();
                // Passing 0 removes ALIGN_PARENT_RIGHT. Passing -1 (RelativeLayout.TRUE) turns on
                // centering.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                primaryButton.setLayoutParams(layoutParams);


                editor = prefs.edit();
                // This is persisted so that from the fifth hide on, later launches take the
                // "cocos" path. The field mirrors it for this instance.
                editor.putLong("redmond", prefs.getLong("redmond", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("moldova", 0);
                redmondCount += 1;
            }

        }

        TextView textViewWidget = (TextView) findViewById(R.id.exposure);
        textViewWidget.setText(prefs.getString("except", ""));

        textViewWidget = (TextView) findViewById(R.id.assistants);
        textViewWidget.setText(prefs.getString("neat", ""));


        // Runs only when every condition of the covertKey gate held.
        if (!day_0) {
            estimates.setNetwork(methodObj31.network);
            estimates.loadAndShow(methodObj31.adId, this, methodObj31.preAdDelay, covertKey);
        }


        if (abcObj.laundering32 == null) {
            abcObj.laundering32 = emptyValue;
        }
        tiki tiki32 = new tiki(abcObj.laundering32);

        // Same gate as above, keyed by coatsKey with tiki32 limits, but without the allowRequest
        // check.
        boolean day_2 = !(estimates.shownToday(this, coatsKey) < tiki32.showLimit
                && estimates.clickedToday(this, coatsKey) < tiki32.clickLimit
                && prefs.getLong("romans", 0) < 1
                && prefs.getBoolean("mentioning", false));

        if (!day_2) {
            estimates.setNetwork(tiki32.network);
            estimates.preload(tiki32.adId, this, coatsKey);
        }

    }

    protected void onDestroy() {
        // Leaves "harinarayan" at defaultState for the next launch, even when a store launch
        // failed after it was set to shareState.
        getSharedPreferences("moldova", 0).edit().putString("harinarayan", defaultState).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume follows onCreate and leaves the count at 1, so only returns from
        // another activity (count 2 and up) reach the block.
        resumeCount += 1;

        if (resumeCount > 1) {
            boolean invokeAd = false;
            if (resumeCount > 1) {

                // A value matching none of the three states, such as shareState written before
                // opening the store, leaves invokeAd false and finishes the activity.
                if (getSharedPreferences("moldova", 0).getString("harinarayan", "").equals(investorState)) {
                    invokeAd = true;
                } else if (getSharedPreferences("moldova", 0).getString("harinarayan", "").equals(qualityKey)) {
                    invokeAd = estimates.shownAdKey.equals(covertKey);
                } else if (getSharedPreferences("moldova", 0).getString("harinarayan", "").equals(defaultState)) {
                    invokeAd = true;
                }
            }

            if (invokeAd) {
                ramkumar abcObj = new Gson().fromJson(prefs.getString("blank", ""), ramkumar.class);
                if (abcObj.laundering32 == null) {
                    abcObj.laundering32 = emptyValue;
                }
                tiki methodObj32 = new tiki(abcObj.laundering32);

                boolean result = !(estimates.shownToday(this, coatsKey) < methodObj32.showLimit
                        && estimates.clickedToday(this, coatsKey) < methodObj32.clickLimit
                        && prefs.getLong("romans", 0) < 1
                        && prefs.getBoolean("mentioning", false));

                if (!result) {
                    if (estimates.isPreloaded(this)) {
                        if (!estimates.secondSlotKey.equals(coatsKey)) {
                            estimates.dropAds(this);
                            estimates.setNetwork(methodObj32.network);
                            estimates.preload(methodObj32.adId, this, coatsKey);
                        }
                    } else {
                        estimates.setNetwork(methodObj32.network);
                        estimates.preload(methodObj32.adId, this, coatsKey);
                    }
                }

            }

            // Both branches restore defaultState, so the check above applies only to the value set
            // since the last resume.
            if (invokeAd) {
                getSharedPreferences("moldova", 0).edit().putString("harinarayan", defaultState).apply();
            } else {
                getSharedPreferences("moldova", 0).edit().putString("harinarayan", defaultState).apply();

                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        estimates.onResult(requestCode, resultCode, data);
    }

    // Opens the page of the given package, preferring the app whose package matches the stored locator
    public void hilary(Context context, String packageName) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((viewUrlPrefix) + packageName));

        boolean activityFound = false;
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, 0);
        // Only the first resolver from locatorPackage is launched explicitly. If none matches, the
        // abandonedUrl link is opened instead.
        for (ResolveInfo resolveInfo : resolveInfos) {
            String packageNameFromResolveInfo = resolveInfo.activityInfo.applicationInfo.packageName;
            boolean packageMatch = packageNameFromResolveInfo.equals(locatorPackage);
            if (packageMatch) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);
                context.startActivity(intent);
                activityFound = true;
                break;
            }
        }

        if (!activityFound) {
            Intent filledIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(abandonedUrl + packageName));
            context.startActivity(filledIntent);
        }

    }


    class ContinueListener implements View.OnClickListener {
        final vaibhav outer;


        ContinueListener(vaibhav outer) {
            this.outer = outer;
        }

        public void onClick(View param1) {

            ramkumar abcObj = new Gson().fromJson(prefs.getString("blank", ""), ramkumar.class);
            if (abcObj.laundering32 == null) {
                abcObj.laundering32 = emptyValue;
            }
            tiki methodObj32 = new tiki(abcObj.laundering32);

            // Unlike the onResume check, this also requires allowRequest. Any failed condition
            // just finishes the activity.
            boolean day_3 = !(estimates.shownToday(outer, coatsKey) < methodObj32.showLimit
                    && estimates.clickedToday(outer, coatsKey) < methodObj32.clickLimit
                    && prefs.getLong("romans", 0) < 1
                    && prefs.getBoolean("mentioning", false)
                    && estimates.allowRequest(outer, coatsKey, methodObj32.startFrom, methodObj32.interval, methodObj32.cap));

            if (!day_3) {
                if (estimates.isPreloaded(outer)) {
                    // The activity is left open on this path.
                    estimates.showPreloaded(outer, methodObj32.preAdDelay, coatsKey);
                } else {
                    outer.finish();
                }
            } else {
                outer.finish();
            }
        }


    }

    class RateListener implements View.OnClickListener {

        /**
         * Runs when the listener is built in onCreate, so it reflects "blank" as it was then.
         * laughs must be non-null.
         */
        ramkumar abcObj = new Gson().fromJson(prefs.getString("blank", ""), ramkumar.class);
        final vaibhav outer;


        RateListener(vaibhav outer) {
            this.outer = outer;
        }

        public void onClick(View param1) {

            // Same gate as the "cocos" text, minus the ad condition. Before the first rating it
            // takes the else path, which opens the store page once and counts it.
            if (estimates.shownToday(outer, fuckingKey) != 0 || outer.romansCount >= 1 || outer.redmondCount >= 5) {
                // An even sum passes. For example, describing 3 + heartland 1 = 4.
                boolean valid = (outer.describingCount + outer.heartlandCount) % 2 == 0;

                boolean valid2 = abcObj.laughs.toLowerCase().equals(laughsKeyA);
                // A laughsKeyB match opens the store regardless of parity. laughsKeyA also needs
                // the even sum.
                boolean shouldOpen = valid && valid2 || abcObj.laughs.toLowerCase().equals(laughsKeyB);
                if (shouldOpen) {
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(intentUrlPrefix + outer.prefs.getString("intestinal", "")));
                    storeIntent.addFlags(flagsValue);
                    try {
                        // Written before launching, so the next onResume sees shareState. If the
                        // launch throws, onDestroy restores defaultState.
                        getSharedPreferences("moldova", 0).edit().putString("harinarayan", shareState).apply();
                        outer.startActivity(storeIntent);
                    } catch (ActivityNotFoundException e) {
                        outer.finish();
                    }
                } else {
                    Intent serviceIntent = new Intent(outer, georges.class);
                    outer.startActivity(serviceIntent);
                }
            } else {
                try {
                    hilary(outer, outer.getPackageName());

                    outer.editor = outer.prefs.edit();
                    // Counted only after hilary returns without throwing, so a failed launch
                    // leaves romans unchanged.
                    outer.editor.putLong("romans", outer.prefs.getLong("romans", 0) + 1);
                    outer.editor.apply();
                    // Refers to the outer activity's prefs, the same field as outer.prefs.
                    prefs = getSharedPreferences("moldova", 0);
                    outer.romansCount += 1;
                } catch (ActivityNotFoundException e) {
                    outer.finish();
                }
            }
        }
    }

    class FinishListener implements View.OnClickListener {
        final vaibhav outer;


        FinishListener(vaibhav outer) {
            this.outer = outer;
        }

        public void onClick(View param1) {
            outer.finish();
        }


    }

}
