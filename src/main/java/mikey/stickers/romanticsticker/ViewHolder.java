/*
 * Caches a font row's views in that row's tag, so FontListAdapter skips repeat lookups when it
 * reuses the row.
 */
package mikey.stickers.romanticsticker;

import android.widget.RelativeLayout;
import android.widget.TextView;

class ViewHolder {
  TextView label;
  RelativeLayout container;
}
