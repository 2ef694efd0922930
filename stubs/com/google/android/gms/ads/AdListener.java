// Stand-in for the ads SDK's ad listener. Ads are not rebuilt, so onAdClosed() is never told.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
