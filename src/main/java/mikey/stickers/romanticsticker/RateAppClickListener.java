/*
 * Opens this app's store page, built from the running package name, from a popup row, then
 * dismisses the popup of the activity that ShowPopupClickListener holds.
 */
package mikey.stickers.romanticsticker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateAppClickListener implements View.OnClickListener
{
	final ShowPopupClickListener popupListener;

	RateAppClickListener(ShowPopupClickListener popupListener){
		this.popupListener=popupListener;
	}

	@Override
	public void onClick(View view) {
		try {
			// Opens this app's store page; exceptions, such as no store installed, are ignored.
			popupListener.activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + popupListener.activity.getPackageName())));
		} catch (Exception e) {
		}
		// The dismissal runs after the try, so the popup closes whether or not a store app
		// answered.
		popupListener.activity.popup.dismiss();
	}

}
