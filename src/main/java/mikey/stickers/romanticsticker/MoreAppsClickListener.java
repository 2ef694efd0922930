/*
 * Opens the store's search for the publisher's apps from a popup row, then dismisses the popup
 * held by the activity that ShowPopupClickListener refers to.
 */
package mikey.stickers.romanticsticker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MoreAppsClickListener implements View.OnClickListener
{
	final ShowPopupClickListener popupListener;

	MoreAppsClickListener(ShowPopupClickListener popupListener){
		this.popupListener=popupListener;
	}

	@Override
	public void onClick(View view) {
		try {
			// Opens the store's search for the publisher's apps; exceptions are ignored.
			popupListener.activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://search?q=pub:" + popupListener.activity.getString(R.string.publisher))));
		} catch (Exception e) {
		}
		// The dismissal runs after the try, so the popup closes even when no activity could be
		// started.
		popupListener.activity.popup.dismiss();
	}

}
