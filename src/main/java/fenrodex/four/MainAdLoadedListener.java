/*
 * Shows MainActivity's first interstitial as soon as it finishes loading, so it appears without
 * any user action.
 */
package fenrodex.four;

import com.google.android.gms.ads.AdListener;

final class MainAdLoadedListener extends AdListener {
    final MainActivity activity;

    MainAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        activity.interstitialAd.show();
    }
}
