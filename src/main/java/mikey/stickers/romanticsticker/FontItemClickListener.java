/*
 * Turns a tap on a font row into the chosen text, typeface and color, stores them in AppState, and
 * closes TextActivity with RESULT_OK. One position indexes texts, fontFiles and colors, so those
 * three arrays must stay aligned.
 */
package mikey.stickers.romanticsticker;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

class FontItemClickListener implements AdapterView.OnItemClickListener
	{
	final TextActivity activity;

	FontItemClickListener(TextActivity a)
		{
		this.activity = a;
		}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Clearing the field fires TextInputWatcher again before the activity finishes. The texts
		// array that was already built is still read below.
		activity.inputText.setText("");
		AppState.selectedText=activity.texts[position];
		activity.font= Typeface.createFromAsset(activity.getAssets(),"font1/"+activity.fontFiles[position]);
		AppState.selectedFont=activity.font;
		AppState.selectedColor=activity.colors[position];

		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();	
		}
	}
