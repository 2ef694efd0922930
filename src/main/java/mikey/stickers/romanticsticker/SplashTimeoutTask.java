/*
 * Runs once the splash delay ends. It starts MainActivity, shows the interstitial if it has
 * finished loading, and finishes the splash so back does not return to it.
 */
package mikey.stickers.romanticsticker;

import android.content.Intent;

class SplashTimeoutTask implements Runnable
	{
	final Splashactivity activity;

	SplashTimeoutTask(Splashactivity a)
		{
		this.activity = a;
		}

	@Override
	public void run() 
		{
		Intent mainIntent = new Intent(activity,MainActivity.class);
		activity.startActivity(mainIntent);

		try{
			if (activity.interstitialAd.isLoaded()){
				activity.interstitialAd.show();
			}
			}catch(Exception e){}

		activity.finish();
		}
	}
