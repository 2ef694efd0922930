/*
 * Handles a tap in the first emoji grid by storing the tapped name and category "emoji1" in
 * AppState, then returning RESULT_OK and closing the host activity.
 */
package mikey.stickers.romanticsticker;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

class Emoji1ClickListener implements AdapterView.OnItemClickListener{

  final Emoji1Fragment fragment;

  Emoji1ClickListener(Emoji1Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    AppState.emojiName=fragment.emojiNames[position];
    AppState.category="emoji1";
    fragment.getActivity().setResult(Activity.RESULT_OK);
    fragment.getActivity().finish();
  }
}
