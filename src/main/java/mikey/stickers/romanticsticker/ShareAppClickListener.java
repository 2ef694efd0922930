/*
 * Sends a plain-text invitation naming the app, with a store link built from the package name,
 * through a share chooser, then closes the main activity's popup.
 */
package mikey.stickers.romanticsticker;

import android.content.Intent;
import android.view.View;

class ShareAppClickListener implements View.OnClickListener
{
	final ShowPopupClickListener popupListener;

	ShareAppClickListener(ShowPopupClickListener popupListener){
		this.popupListener=popupListener;
	}
	
	@Override
	public void onClick(View view) {
		try {
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String shareBody = "Try this awesome application "+popupListener.activity.getResources().getString(R.string.app_name)  +" .click the link to download now http://play.google.com/store/apps/details?id=" + popupListener.activity.getPackageName();
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			popupListener.activity.startActivity(Intent.createChooser(sharingIntent, "Share using"));
		} catch (Exception e) {
		}
			// Outside the try, so the popup closes even when building or starting the share fails.
			popupListener.activity.popup.dismiss();
		
	}

}
