/*
 * Closes the Emojiactivity passed to the constructor by finishing it on any click of the view this
 * listener is attached to.
 */
package mikey.stickers.romanticsticker;

import android.view.View;

class CloseClickListener implements View.OnClickListener{

  final Emojiactivity activity;

  CloseClickListener(Emojiactivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
