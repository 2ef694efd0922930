package mikey.stickers.romanticsticker;

import android.support.v4.a.aa;
import android.support.v4.a.am;
import android.support.v4.a.o;

/**
 * Serves two emoji pages; the count in b() must match the cases handled in a(int).
 */
class EmojiPagerAdapter extends am
{
	final Emojiactivity activity;

	public EmojiPagerAdapter(Emojiactivity activity, aa fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public o a(int position) {
		o ret = null;
		switch(position) {
			case 0:
				ret = new Emoji1Fragment();
				break;
			case 1:
				ret = new Emoji2Fragment();
				break;
		}

		return ret;
	}

	@Override
	public int b() {
		// Must equal the number of positions a(int) handles.
		return 2;
	}
}
