package mikey.stickers.romanticsticker;

import android.view.View;

class EditorBackClickListener implements View.OnClickListener{
	final Imageeditactivity activity;

	EditorBackClickListener(Imageeditactivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
		
	}

}
