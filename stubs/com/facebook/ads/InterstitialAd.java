/*
 * Stand-in for Facebook Audience Network's interstitial ad (ad services are not rebuilt here):
 * no ad is fetched or drawn. A load with a placement id reports loaded on the main thread, an
 * empty id reports the error; a loaded ad stays loaded until it is shown or destroyed.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (placementId == null || placementId.isEmpty()) {
                    listener.onError(InterstitialAd.this, new AdError("Invalid placement id"));
                } else {
                    loaded = true;
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        if (listener != null) listener.onInterstitialDisplayed(this);
        return true;
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
