// Stand-in for the ads SDK's banner request. Ads are not rebuilt: nothing is ever requested.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
