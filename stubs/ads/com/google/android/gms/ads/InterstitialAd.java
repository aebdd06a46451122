// Stand-in for the ad SDK's InterstitialAd (an ad service is not rebuilt here), under the names
// the app calls: loadAd marks it loaded and tells the listener set at that time through a();
// a() shows it, which draws nothing and uses it up; a.a() tells whether it is loaded.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public final State a = new State();
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        a.loaded = true;
        if (listener != null) {
            listener.a();
        }
    }

    public void a() {
        a.loaded = false;
    }

    public static final class State {
        boolean loaded;

        public boolean a() {
            return loaded;
        }
    }
}
