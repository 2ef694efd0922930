// Stand-in for the ads SDK's banner view. Ads are not rebuilt: it never loads one and takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /**
     * Does nothing here; the SDK's loadAd requests and shows a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
