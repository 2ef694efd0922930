/*
 * Routes a click on its view to the edit activity's back handling, as if Back were pressed.
 */
package mikey.stickers.romanticsticker;

import android.view.View;

class BackClickListener2 implements View.OnClickListener{
	final Imageeditactivity activity;

	BackClickListener2(Imageeditactivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
		
	}

}
