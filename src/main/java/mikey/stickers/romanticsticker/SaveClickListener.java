/*
 * Closes the activity's popup and starts saving the image in the background.
 */
package mikey.stickers.romanticsticker;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

class SaveClickListener implements View.OnClickListener
{
	final Imageeditactivity activity;

	SaveClickListener(Imageeditactivity activity){
		this.activity=activity;
	}
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		activity.popup.dismiss();
		// From Honeycomb on, execute() runs tasks one at a time, so the thread pool is named to
		// let the save run alongside other tasks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			new SaveImageTask(activity).executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR);
		}else{
			new SaveImageTask(activity).execute();
		}
	}
}
