/*
 * Shows a splash layout, starts loading an interstitial ad and posts SplashTimeoutTask, which
 * moves on to MainActivity. Pressing back first removes the pending task, so MainActivity does not
 * open after the user has left.
 */
package mikey.stickers.romanticsticker;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splashactivity extends Activity{

	InterstitialAd interstitialAd;
	Handler handler;
	Runnable timeoutTask;

	@Override
	public void onBackPressed(){

		try{
		handler.removeCallbacks(timeoutTask);}
		catch(Exception e){}

		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_splashactivity);

		try{
			interstitialAd= new InterstitialAd(Splashactivity.this);
			interstitialAd.setAdUnitId(getString(R.string.full));				 
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
			
		}catch(Exception e){}

		handler=new Handler();
		timeoutTask = new SplashTimeoutTask(Splashactivity.this);
		// The delay is 5000 ms, which gives the ad five seconds to load before the task checks
		// isLoaded.
		handler.postDelayed(timeoutTask, 5000L);
	}
}
