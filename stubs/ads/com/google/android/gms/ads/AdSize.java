// Stand-in for the ad SDK's AdSize (an ad service is not rebuilt here): the banner sizes, under
// the names the app calls.
package com.google.android.gms.ads;

public final class AdSize {
    /** The banner size the app asks for: the width of the slot, 50 dp high. */
    public static final AdSize SMART_BANNER = new AdSize(50);

    /**
     * This stub always uses 50 dp; the SDK's smart banner height changes with the screen height.
     */
    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
