/*
 * Sends a click on the back button to TextActivity.onBackPressed, so the button and the hardware
 * back key close the screen the same way.
 */
package mikey.stickers.romanticsticker;

import android.view.View;

class BackClickListener implements View.OnClickListener
	{
	final TextActivity activity;

	BackClickListener(TextActivity a)
		{
		this.activity = a;
		}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
		}
	}
