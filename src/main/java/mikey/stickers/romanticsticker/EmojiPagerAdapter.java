package mikey.stickers.romanticsticker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Serves two emoji pages; the count in getCount() must match the cases handled in getItem(int).
 */
class EmojiPagerAdapter extends FragmentPagerAdapter
{
	final Emojiactivity activity;

	public EmojiPagerAdapter(Emojiactivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment ret = null;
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
	public int getCount() {
		// Must equal the number of positions getItem(int) handles.
		return 2;
	}
}
