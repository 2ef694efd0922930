// Stand-in for the ads SDK's interstitial ad. Ads are not rebuilt: it never loads one, so a()
// (is loaded) answers false and b() (show) is never reached.
package com.google.android.gms.ads;

import android.content.Context;

public class j {
    public j(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(d_2 request) {
    }

    public void a(a_2 listener) {
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }
}
