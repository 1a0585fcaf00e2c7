/*
 * Stand-in for Unity Ads (ad services are not rebuilt here): no ad is fetched or drawn. After
 * initialize with a game id, every placement asked about is ready, and onUnityAdsReady is
 * reported for each; an empty game id reports an error. Showing a ready placement reports its
 * start and a COMPLETED finish; showing one that is not ready reports an ERROR finish. Events go
 * to every listener given, on the main thread.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class UnityAds {
    public enum FinishState {ERROR, COMPLETED}

    public enum UnityAdsError {INITIALIZE_FAILED}

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static final Set<String> asked = new LinkedHashSet<>();
    private static boolean initialized;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        listeners.add(listener);
        if (gameId == null || gameId.isEmpty()) {
            post(() -> listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "Invalid game id"));
            return;
        }
        initialized = true;
        for (String placement : new ArrayList<>(asked)) {
            post(() -> {
                for (IUnityAdsListener each : new ArrayList<>(listeners)) each.onUnityAdsReady(placement);
            });
        }
    }

    public static boolean isReady(String placement) {
        asked.add(placement);
        return initialized;
    }

    public static void show(Activity activity, String placement) {
        boolean ready = initialized && asked.contains(placement);
        for (IUnityAdsListener each : new ArrayList<>(listeners)) {
            if (ready) {
                each.onUnityAdsStart(placement);
                each.onUnityAdsFinish(placement, FinishState.COMPLETED);
            } else {
                each.onUnityAdsFinish(placement, FinishState.ERROR);
            }
        }
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
