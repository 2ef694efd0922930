/*
 * Keeps TextActivity.text in step with the field and rebuilds the font list after each change.
 * Non-empty text starts a TextLoadTask; empty text hides the list.
 */
package mikey.stickers.romanticsticker;

import android.os.AsyncTask;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class TextInputWatcher implements TextWatcher
	{
	final TextActivity activity;

	TextInputWatcher(TextActivity a)
		{
		this.activity = a;
		}

	@Override
	public void afterTextChanged(Editable s) {

		if(!activity.text.equals("")&&activity.text.length()!=0)
			{
			// From Honeycomb on, plain execute runs tasks one after another, so executeOnExecutor
			// with the thread pool lets tasks from fast typing run side by side.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				new TextLoadTask(activity).executeOnExecutor(
				AsyncTask.THREAD_POOL_EXECUTOR);
			else
				new TextLoadTask(activity).execute();
			}
		else
			activity.fontList.setVisibility(View.GONE);
		}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The list is shown on every change and hidden again in afterTextChanged if the text is
		// now empty.
		activity.fontList.setVisibility(View.VISIBLE);
		activity.text=activity.inputText.getText().toString();

		}
	}
