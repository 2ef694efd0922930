/*
 * Rebuilds the font preview list after a text change. doInBackground fills activity.texts with 30
 * copies of the current text, one per font. onPostExecute then runs on the main thread, wraps them
 * in a new FontListAdapter and sets it on the list. The Bitmap result is always null.
 */
package mikey.stickers.romanticsticker;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class TextLoadTask extends AsyncTask<Void, Void, Bitmap>
	{
	final TextActivity activity;

	TextLoadTask(TextActivity a)
		{
		super();
		this.activity = a;
		}

	@Override
	protected void onPreExecute() {}

	@Override
	protected Bitmap doInBackground(Void... params) {
	
	return fillTexts(params);
	}

	// one copy of the entered text per font in the list
	protected Bitmap fillTexts(Void... params)
		{
		// activity.text is read when the task runs, so each copy holds the text as it was at that
		// moment. The count matches the 30 entries in fontFiles and colors.
		activity.texts=new String[]{activity.text,activity.text,activity.text,activity.text,
				activity.text,activity.text,activity.text,activity.text,
				activity.text,activity.text,activity.text,activity.text,
				activity.text,activity.text,activity.text,activity.text,
				activity.text,activity.text,activity.text,activity.text,
				activity.text,activity.text,activity.text,activity.text,
				activity.text,activity.text,activity.text,activity.text,
				activity.text,activity.text,
		};
		
		return null;
		}
	
	@Override
	protected void onPostExecute(Bitmap result) {
		updateAdapter(result);
		}

	protected void updateAdapter(Bitmap result)
		{
		super.onPostExecute(result);

		// Each run replaces the old adapter with a new one, so the list shows the texts of
		// whichever task finished last.
		activity.adapter=new FontListAdapter(activity.getApplicationContext(),activity.texts);
		activity.fontList.setAdapter(activity.adapter);
		}
	}
