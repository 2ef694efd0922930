/*
 * Handles a tap in the teddy grid by storing the tapped sticker name in AppState and opening
 * Imageeditactivity. The category "teddy" is assigned after startActivity, before this handler
 * returns.
 */
package mikey.stickers.romanticsticker;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TeddyItemClickListener implements AdapterView.OnItemClickListener {
  final TeddyStickerFragment fragment;

  TeddyItemClickListener(TeddyStickerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    AppState.selectedSticker = fragment.stickerNames[position];
    Intent intent = new Intent(fragment.getActivity(), Imageeditactivity.class);
    fragment.startActivity(intent);
    AppState.category = "teddy";
  }
}
