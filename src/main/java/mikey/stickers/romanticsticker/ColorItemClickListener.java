/*
 * Applies the tapped palette colour as the canvas background, then hides the colour picker and
 * shows the bottom bar again.
 */
package mikey.stickers.romanticsticker;

import android.view.View;
import android.widget.AdapterView;

class ColorItemClickListener implements AdapterView.OnItemClickListener{
	final Imageeditactivity activity;

	ColorItemClickListener(Imageeditactivity activity){
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// pos indexes palette directly, so list items must follow palette order.
		activity.canvasLayout.setBackgroundColor(activity.palette[pos]);
		activity.bottomLayout.setVisibility(View.VISIBLE);
		activity.backgroundLayout.setVisibility(View.GONE);

	}
}
