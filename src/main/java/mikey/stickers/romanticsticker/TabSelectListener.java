package mikey.stickers.romanticsticker;

import android.support.v4.view.db;

/**
 * Selects the navigation item on activity.tabHost at the index passed to a.
 */
class TabSelectListener extends db
	{
	final MainActivity activity;

	TabSelectListener(MainActivity a)
		{
		super();
		this.activity = a;
		}

	@Override
	public void a(int index) {
		activity.tabHost.setSelectedNavigationItem(index);
		}
	}
