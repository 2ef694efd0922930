/*
 * Handles a tap in the second emoji grid by storing the tapped name and category "emoji2" in
 * AppState, then returning RESULT_OK and closing the host activity.
 */
package mikey.stickers.romanticsticker;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

class Emoji2ClickListener implements AdapterView.OnItemClickListener {

  final Emoji2Fragment fragment;

  Emoji2ClickListener(Emoji2Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    AppState.emojiName=fragment.emojiNames[position];
    AppState.category="emoji2";
    fragment.getActivity().setResult(Activity.RESULT_OK);
    fragment.getActivity().finish();
  }
}
