// Stand-in for the ad SDK's InterstitialAd (an ad service is not rebuilt here): loadAd marks it
// loaded and tells the listener set at that time through onAdLoaded; show draws nothing and uses it
// up; isLoaded tells whether it is loaded.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public void show() {
        // The SDK calls onAdClosed when the user closes a shown interstitial; this stub never
        // calls it.
        loaded = false;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
