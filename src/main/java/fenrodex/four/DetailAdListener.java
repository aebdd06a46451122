/*
 * Listens to the detail screen's interstitial ad; closing the ad triggers nothing further.
 */
package fenrodex.four;

import com.google.android.gms.ads.AdListener;

final class DetailAdListener extends AdListener {

    final detailActivity activity;

    DetailAdListener(detailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {}
}
