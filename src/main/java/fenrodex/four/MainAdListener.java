/*
 * Listener set on MainActivity's second interstitial ad; closing that ad triggers nothing further.
 */
package fenrodex.four;

import com.google.android.gms.ads.AdListener;

final class MainAdListener extends AdListener {
    final MainActivity activity;

    MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {}
}
