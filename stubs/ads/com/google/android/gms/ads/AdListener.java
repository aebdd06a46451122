// Stand-in for the ad SDK's AdListener (an ad service is not rebuilt here), with the two calls the
// app overrides: onAdLoaded when an ad has loaded, onAdClosed when it is closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
