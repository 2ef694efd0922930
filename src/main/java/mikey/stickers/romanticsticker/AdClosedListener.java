package mikey.stickers.romanticsticker;

import com.google.android.gms.ads.a_2;

/**
 * Any exception from interstitialAd is caught here, so super.a() always runs.
 */
class AdClosedListener extends a_2
	{
	final MyCropActivity activity;

	AdClosedListener(MyCropActivity a)
		{
		super();
		this.activity = a;
		}

	@Override
	public void a() 
		{

		try
			{
			if (activity.interstitialAd.a()){
				activity.interstitialAd.b();
			}
			}
		catch(Exception e){}

		super.a();
		}
	}
