package mikey.stickers.romanticsticker;

import com.google.android.gms.ads.AdListener;

/**
 * Any exception from interstitialAd is caught here, so super.onAdClosed() always runs.
 */
class AdClosedListener extends AdListener
	{
	final MyCropActivity activity;

	AdClosedListener(MyCropActivity a)
		{
		super();
		this.activity = a;
		}

	@Override
	public void onAdClosed() 
		{

		try
			{
			if (activity.interstitialAd.isLoaded()){
				activity.interstitialAd.show();
			}
			}
		catch(Exception e){}

		super.onAdClosed();
		}
	}
