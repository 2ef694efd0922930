// Stand-in for the ads SDK's ad listener: a() is "ad closed". Ads are not rebuilt, so it is never told.
package com.google.android.gms.ads;

public class a_2 {
    public void a() {
    }
}
