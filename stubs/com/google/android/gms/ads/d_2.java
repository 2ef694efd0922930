// Stand-in for the ads SDK's ad request. Ads are not rebuilt.
package com.google.android.gms.ads;

public class d_2 {
}
