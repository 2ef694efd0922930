// Stand-in for the ads SDK's ad request builder: a() builds the request. Ads are not rebuilt.
package com.google.android.gms.ads;

public class f_2 {
    public d_2 a() {
        return new d_2();
    }
}
