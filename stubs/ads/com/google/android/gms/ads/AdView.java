// Stand-in for the ad SDK's banner (an ad service is not rebuilt here): a plain grey placeholder
// of the banner's size, loaded with no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public final class AdView extends View {

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Ignored here; the SDK's loadAd throws when no unit id or size was set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(adSize.heightDp * getResources().getDisplayMetrics().density)));
    }

    public void loadAd(AdRequest request) {
    }
}
