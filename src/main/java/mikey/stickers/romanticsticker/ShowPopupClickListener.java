/*
 * Builds a fresh popup on each click, stores it on the main activity and shows it below the tapped
 * view. Its three rows get listeners that each hold this object and reach the activity and its
 * popup through it; the share row, for one, closes the popup after starting its chooser.
 */
package mikey.stickers.romanticsticker;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

class ShowPopupClickListener implements View.OnClickListener
{
	final MainActivity activity;

	ShowPopupClickListener(MainActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.popup = new PopupWindow(activity);
		// A background drawable is set so the outside-touch setting below can close the popup.
		activity.popup.setBackgroundDrawable(new BitmapDrawable());
		LayoutInflater layoutInflater = activity
				.getLayoutInflater();
		View customView = layoutInflater.inflate(R.layout.pop_window, null);
		activity.popup.setContentView(customView);
		LinearLayout setLayout = (LinearLayout) customView
				.findViewById(R.id.llSetting);
		LinearLayout rateLayout = (LinearLayout) customView
				.findViewById(R.id.llRate);
		LinearLayout moreLayout = (LinearLayout) customView
				.findViewById(R.id.llMore);
		activity.popup.setFocusable(true);
		activity.popup.setWindowLayoutMode( LayoutParams.WRAP_CONTENT,
				 LayoutParams.WRAP_CONTENT);
		activity.popup.setOutsideTouchable(true);
		activity.popup.showAsDropDown(v, 0, 20);
		setLayout.setOnClickListener(new ShareAppClickListener(this));
		rateLayout.setOnClickListener(new RateAppClickListener(this));
		moreLayout.setOnClickListener(new MoreAppsClickListener(this));
	}

}
