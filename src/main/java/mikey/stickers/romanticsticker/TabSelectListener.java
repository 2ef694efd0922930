package mikey.stickers.romanticsticker;

import android.support.v4.view.ViewPager;

/**
 * Selects the navigation item on activity.tabHost at the index passed to onPageSelected.
 */
class TabSelectListener extends ViewPager.SimpleOnPageChangeListener
	{
	final MainActivity activity;

	TabSelectListener(MainActivity a)
		{
		super();
		this.activity = a;
		}

	@Override
	public void onPageSelected(int index) {
		activity.tabHost.setSelectedNavigationItem(index);
		}
	}
