/*
 * Shows a prompt screen whose headline, button labels, links and limits all come from the
 * "moldova" shared preferences, and decides from stored counters whether to run interstitial ads
 * through estimates. onCreate loads these values and picks the headline text, whether the rating
 * bar shows and whether the second button hides. It then shows the first ad when the adKey31 gate
 * passes and preloads the second when the adKey32 gate passes. The "harinarayan" preference is
 * shared state across callbacks: onCreate and onDestroy reset it to defaultState, RateListener
 * sets storeState before leaving for the store, and onResume reads it when the user returns to
 * decide whether to preload again or finish. The rate button opens a store page or link, or starts
 * georges; the continue button shows the preloaded ad or finishes.
 */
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

    /**
     * These four strings are only compared against the stored "harinarayan" value, so their
     * contents matter only relative to each other.
     */
    String defaultState;
    String preAdState;
    String storeState;
    String adShownState;
    String adKey32;
    String adKey31;
    /**
     * Stored counters copied once in onCreate; rateCount and hideCount are also bumped in memory
     * alongside their stored values, so later checks in the same session see the new counts.
     */
    long launchSetCount;
    long launchSaveCount;
    long setCount;
    long saveCount;
    long launchCount;
    long rateCount;
    long hideCount;
    Button rateButton;
    Button continueButton;
    String allAdsKey;
    String laughsOnEven;
    /**
     * Reset in onCreate, so the onResume that follows creation sees 1 and does nothing; only a
     * return to this activity (2 or more) runs the state check.
     */
    long resumeCount;
    String laughsAlways;
    String locatorPackage;
    /**
     * Substituted for a null laundering field before it is handed to tiki.
     */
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
    int storeFlags;
    String robberyValue;
    ramkumar settings;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        resumeCount = 0;
        settings = new ramkumar();

        prefs = getSharedPreferences("moldova", MODE_PRIVATE);
        defaultState = prefs.getString("cans", "");
        adKey31 = prefs.getString("digestive", "");
        adKey32 = prefs.getString("coats", "");
        preAdState = prefs.getString("investor", "");
        adShownState = prefs.getString("quality", "");
        storeState = prefs.getString("hereford", "");
        allAdsKey = prefs.getString("fucking", "");
        laughsOnEven = prefs.getString("relaxation", "");
        laughsAlways = prefs.getString("additions", "");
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
        // Falls back to the fetus string when svalbard is absent; whichever string is used must
        // parse as an int or onCreate throws NumberFormatException.
        storeFlags = Integer.parseInt(prefs.getString("svalbard", fetusValue));


        // Starts each creation from defaultState so a stale value from an earlier run cannot steer
        // onResume.
        getSharedPreferences("moldova", MODE_PRIVATE).edit().putString("harinarayan", defaultState).apply();

        // Expects blank to hold a JSON object for ramkumar, since the fields of config are read
        // below without checking config itself.
        ramkumar config = new Gson().fromJson(prefs.getString("blank", ""), ramkumar.class);

        launchSetCount = prefs.getLong("describing", 0);
        launchSaveCount = prefs.getLong("heartland", 0);
        setCount = prefs.getLong("conrad", 0);
        saveCount = prefs.getLong("shivesh", 0);
        launchCount = prefs.getLong("randomized", 0);
        rateCount = prefs.getLong("romans", 0);
        hideCount = prefs.getLong("redmond", 0);
        setContentView(R.layout.hank);

        rateButton = findViewById(R.id.prophets);
        rateButton.setText(prefs.getString("segments", ""));
        continueButton = findViewById(R.id.leigh);
        continueButton.setText(prefs.getString("painter", ""));
        // The listeners are built after prefs is assigned; RateListener reads prefs in its field
        // initializer, so it needs prefs ready at this point.
        rateButton.setOnClickListener(new RateListener(this));
        continueButton.setOnClickListener(new ContinueListener(this));

        Button closeButton = findViewById(R.id.therapists);

        RatingBar ratingBar = findViewById(R.id.roosevelt);
        // Hidden by default; only the "trendy" branch below makes it visible.
        ratingBar.setVisibility(View.GONE);

        closeButton.setOnClickListener(new FinishListener(this));

        if (config.laundering31 == null) {
            config.laundering31 = emptyValue;
        }
        estimates.init(this);
        // slot31 supplies the limits, schedule, network, ad id and delay used by the first-ad gate
        // and the show call.
        tiki slot31 = new tiki(config.laundering31);

        // Re-read from romans rather than taken from rateCount, though both come from the same
        // stored value at this point.
        long rated = prefs.getLong("romans", 0);
        boolean adsOn = prefs.getBoolean("mentioning", false);

        // True when the first ad must not be shown (limits reached, disabled or not allowed)
        boolean skipFirstAd = !(estimates.shownToday(this, adKey31) < slot31.showLimit
                && estimates.clickedToday(this, adKey31) < slot31.clickLimit
                && rated < 1
                && adsOn
                && estimates.allowRequest(this, adKey31, slot31.startFrom, slot31.interval, slot31.cap));


        // The "cocos" text is shown once rated (romans ≥ 1), after five hides (redmond ≥ 5), when
        // the allAdsKey count is non-zero, or when the first-ad gate passed. Otherwise "trendy"
        // is shown with the rating bar.
        if ((estimates.shownToday(this, allAdsKey) != 0) || !skipFirstAd || rateCount >= 1 || hideCount >= 5) {
            // Example: romans 0, redmond 4, no allAdsKey shows today and skipFirstAd true make
            // every condition false, so the else branch shows "trendy"; with redmond 5 the same
            // inputs show "cocos".
            TextView headline = findViewById(R.id.virginia);
            headline.setText(prefs.getString("cocos", ""));

        } else {
            TextView headline = findViewById(R.id.virginia);
            headline.setText(prefs.getString("trendy", ""));
            ratingBar.setVisibility(View.VISIBLE);

            // This reassigns config, so the null check further down matters only when this branch
            // is skipped.
            config = new Gson().fromJson(prefs.getString("blank", ""), ramkumar.class);
            if (config.laundering32 == null) {
                config.laundering32 = emptyValue;
            }
            new tiki(config.laundering32);
            boolean expired = adsOn && estimates.shownToday(this, allAdsKey) != 0;

            // && binds tighter than ||. Example: describing 2, heartland 1, cleaner 2 and acura
            // equal to robberyValue give 3 > 2, so the button hides; so do conrad plus shivesh of
            // 16 with a launch sum of 2, whatever acura holds.
            if ((!expired && launchSetCount + launchSaveCount > config.cleaner && config.acura.equals(robberyValue)) || setCount + saveCount > 15 && launchSetCount + launchSaveCount > 1) {
                // Hide the second button and center the first one
                continueButton.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rateButton
                        .getLayoutParams();
                // Passing 0 removes ALIGN_PARENT_RIGHT. Passing RelativeLayout.TRUE turns on
                // centering.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                rateButton.setLayoutParams(layoutParams);


                // Each hide adds one to redmond, so after five such launches the headline test
                // above takes the "cocos" branch and this block no longer runs.
                editor = prefs.edit();
                editor.putLong("redmond", prefs.getLong("redmond", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("moldova", MODE_PRIVATE);
                hideCount += 1;
            }

        }

        // These two texts are set whichever headline branch ran.
        TextView textView = findViewById(R.id.exposure);
        textView.setText(prefs.getString("except", ""));

        textView = findViewById(R.id.assistants);
        textView.setText(prefs.getString("neat", ""));


        // Runs only when every condition of the adKey31 gate held.
        if (!skipFirstAd) {
            // The network is set right before each load or preload in this class.
            estimates.setNetwork(slot31.network);
            estimates.loadAndShow(slot31.adId, this, slot31.preAdDelay, adKey31);
        }


        if (config.laundering32 == null) {
            config.laundering32 = emptyValue;
        }
        // Built after the headline branch, so it uses whichever config is current at this point.
        tiki slot32 = new tiki(config.laundering32);

        // Same gate as above, keyed by adKey32 with slot32 limits, but without the allowRequest
        // check.
        boolean skipSecondAd = !(estimates.shownToday(this, adKey32) < slot32.showLimit
                && estimates.clickedToday(this, adKey32) < slot32.clickLimit
                && prefs.getLong("romans", 0) < 1
                && prefs.getBoolean("mentioning", false));

        if (!skipSecondAd) {
            estimates.setNetwork(slot32.network);
            // Prepares the ad that ContinueListener later shows with showPreloaded.
            estimates.preload(slot32.adId, this, adKey32);
        }

    }

    protected void onDestroy() {
        // Leaves "harinarayan" at defaultState for the next launch, even when a store launch
        // failed after it was set to storeState.
        getSharedPreferences("moldova", MODE_PRIVATE).edit().putString("harinarayan", defaultState).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: creation gives 1 and is skipped; returning from the store page or an ad gives 2
        // and runs the check below.
        resumeCount += 1;

        if (resumeCount > 1) {
            boolean invokeAd = false;
            if (resumeCount > 1) {

                // A value matching none of the three states, such as storeState written before
                // opening the store, leaves invokeAd false and finishes the activity.
                if (getSharedPreferences("moldova", MODE_PRIVATE).getString("harinarayan", "").equals(preAdState)) {
                    invokeAd = true;
                } else if (getSharedPreferences("moldova", MODE_PRIVATE).getString("harinarayan", "").equals(adShownState)) {
                    // In adShownState an ad is set up again only when the last shown key was
                    // adKey31, meaning the return came from the first ad.
                    invokeAd = estimates.shownAdKey.equals(adKey31);
                } else if (getSharedPreferences("moldova", MODE_PRIVATE).getString("harinarayan", "").equals(defaultState)) {
                    invokeAd = true;
                }
            }

            if (invokeAd) {
                ramkumar config = new Gson().fromJson(prefs.getString("blank", ""), ramkumar.class);
                if (config.laundering32 == null) {
                    config.laundering32 = emptyValue;
                }
                tiki slot32 = new tiki(config.laundering32);

                boolean skipAd = !(estimates.shownToday(this, adKey32) < slot32.showLimit
                        && estimates.clickedToday(this, adKey32) < slot32.clickLimit
                        && prefs.getLong("romans", 0) < 1
                        && prefs.getBoolean("mentioning", false));

                if (!skipAd) {
                    // An ad already preloaded under adKey32 is kept; one preloaded under another
                    // key is dropped and replaced, so the continue button always shows the adKey32
                    // slot.
                    if (estimates.isPreloaded(this)) {
                        if (!estimates.secondSlotKey.equals(adKey32)) {
                            estimates.dropAds(this);
                            estimates.setNetwork(slot32.network);
                            estimates.preload(slot32.adId, this, adKey32);
                        }
                    } else {
                        estimates.setNetwork(slot32.network);
                        estimates.preload(slot32.adId, this, adKey32);
                    }
                }

            }

            // Both branches put harinarayan back to defaultState so the next return starts from
            // the default case; only when no ad work applies does the activity close.
            if (invokeAd) {
                getSharedPreferences("moldova", MODE_PRIVATE).edit().putString("harinarayan", defaultState).apply();
            } else {
                getSharedPreferences("moldova", MODE_PRIVATE).edit().putString("harinarayan", defaultState).apply();

                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is handed to estimates without further handling here.
        estimates.onResult(requestCode, resultCode, data);
    }

    // Opens the page of the given package, preferring the app whose package matches the stored locator
    public void openStorePage(Context context, String packageName) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((viewUrlPrefix) + packageName));

        boolean activityFound = false;
        // Of the activities that can view the link, the first whose package equals locatorPackage
        // is launched explicitly.
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            String packageNameFromResolveInfo = resolveInfo.activityInfo.applicationInfo.packageName;
            boolean packageMatch = packageNameFromResolveInfo.equals(locatorPackage);
            if (packageMatch) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // Opens that activity as its own task, clearing any activities above an existing
                // instance of it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);
                context.startActivity(intent);
                activityFound = true;
                break;
            }
        }

        // Falls back to abandonedUrl plus the package with no chosen component; if nothing handles
        // it, startActivity throws ActivityNotFoundException, which RateListener catches.
        if (!activityFound) {
            Intent filledIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(abandonedUrl + packageName));
            context.startActivity(filledIntent);
        }

    }


    /**
     * Rebuilds config from blank on every click, so it sees the current stored JSON.
     */
    class ContinueListener implements View.OnClickListener {
        final vaibhav outer;


        ContinueListener(vaibhav outer) {
            this.outer = outer;
        }

        public void onClick(View view) {

            ramkumar config = new Gson().fromJson(prefs.getString("blank", ""), ramkumar.class);
            if (config.laundering32 == null) {
                config.laundering32 = emptyValue;
            }
            tiki slot32 = new tiki(config.laundering32);

            // Unlike the onResume check, this also requires allowRequest. Any failed condition
            // just finishes the activity.
            boolean skipAd = !(estimates.shownToday(outer, adKey32) < slot32.showLimit
                    && estimates.clickedToday(outer, adKey32) < slot32.clickLimit
                    && prefs.getLong("romans", 0) < 1
                    && prefs.getBoolean("mentioning", false)
                    && estimates.allowRequest(outer, adKey32, slot32.startFrom, slot32.interval, slot32.cap));

            if (!skipAd) {
                if (estimates.isPreloaded(outer)) {
                    // The activity is not finished on this path; it finishes directly only when no
                    // ad is preloaded or the gate fails.
                    estimates.showPreloaded(outer, slot32.preAdDelay, adKey32);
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
         * Runs once when the listener is built in onCreate, so later changes to blank are not seen
         * by this listener; laughs must be non-null for the comparisons below.
         */
        ramkumar config = new Gson().fromJson(prefs.getString("blank", ""), ramkumar.class);
        final vaibhav outer;


        RateListener(vaibhav outer) {
            this.outer = outer;
        }

        public void onClick(View view) {

            // Same tests as the "cocos" headline except the first-ad gate: once rated, hidden five
            // times, or after any allAdsKey show, a click no longer asks for a rating.
            if (estimates.shownToday(outer, allAdsKey) != 0 || outer.rateCount >= 1 || outer.hideCount >= 5) {
                // Example: describing 3 and heartland 1 sum to 4, which is even; 3 and 2 give 5,
                // which is odd.
                boolean evenSum = (outer.launchSetCount + outer.launchSaveCount) % 2 == 0;

                // Only laughs is lowercased; laughsOnEven and laughsAlways are compared as stored,
                // so they match only if already lowercase.
                boolean laughsMatch = config.laughs.toLowerCase().equals(laughsOnEven);
                // A laughsAlways match opens the store regardless of parity. laughsOnEven also needs
                // the even sum.
                boolean shouldOpen = evenSum && laughsMatch || config.laughs.toLowerCase().equals(laughsAlways);
                if (shouldOpen) {
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(intentUrlPrefix + outer.prefs.getString("intestinal", "")));
                    storeIntent.addFlags(storeFlags);
                    try {
                        // Written before launching, so the next onResume sees storeState. If the
                        // launch throws, onDestroy restores defaultState.
                        getSharedPreferences("moldova", MODE_PRIVATE).edit().putString("harinarayan", storeState).apply();
                        outer.startActivity(storeIntent);
                    } catch (ActivityNotFoundException e) {
                        outer.finish();
                    }
                } else {
                    // This path starts georges and leaves this activity open.
                    Intent serviceIntent = new Intent(outer, georges.class);
                    outer.startActivity(serviceIntent);
                }
            } else {
                try {
                    // Points the store page at this app's own package.
                    openStorePage(outer, outer.getPackageName());

                    outer.editor = outer.prefs.edit();
                    // Counted only after openStorePage returns without throwing, so a failed launch
                    // leaves romans unchanged.
                    outer.editor.putLong("romans", outer.prefs.getLong("romans", 0) + 1);
                    outer.editor.apply();
                    prefs = getSharedPreferences("moldova", MODE_PRIVATE);
                    outer.rateCount += 1;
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

        public void onClick(View view) {
            // Closes without touching harinarayan; onDestroy resets it anyway.
            outer.finish();
        }


    }

}
