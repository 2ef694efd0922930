/*
 * Deletes one character from the text field by sending a delete key-down through the activity's
 * input connection, and shows a toast if sending throws.
 */
package mikey.stickers.romanticsticker;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

class BackspaceClickListener implements View.OnClickListener{
	final TextActivity activity;

	BackspaceClickListener(TextActivity a)
		{
		this.activity = a;
		}

	@Override
	public void onClick(View v) {

		try{
		activity.inputConnection.sendKeyEvent(
				new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
		}
		catch(Exception e)
		{
			Toast.makeText(activity.getApplicationContext(),"No More Characters",Toast.LENGTH_LONG).show();
		}
		}

	}
