// Stand-in for the ad SDK's AdListener (an ad service is not rebuilt here), under the names the
// app overrides: a() when an ad has loaded, c() when it is closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void c() {
    }
}
