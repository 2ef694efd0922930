package mikey.stickers.romanticsticker;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the tapped sticker name, and the category "heart", in AppState.
 */
class CoolItemClickListener implements AdapterView.OnItemClickListener {
	final CoolStickerFragment fragment;

	CoolItemClickListener(CoolStickerFragment f)
		{
		this.fragment = f;
		}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// position indexes stickerNames directly, because the grid adapter was built from that array
		// in the same order.
		AppState.selectedSticker=fragment.stickerNames[position];

		Intent i=new Intent(fragment.getActivity(),Imageeditactivity.class);
		fragment.startActivity(i);
		AppState.category="heart";
		}

	}
