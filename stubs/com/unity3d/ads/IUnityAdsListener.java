/* Stand-in for Unity Ads' IUnityAdsListener. */
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsReady(String placement);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);

    void onUnityAdsStart(String placement);

    void onUnityAdsFinish(String placement, UnityAds.FinishState state);
}
