/*
 * Supplies the three tab pages: CoolStickerFragment, RoseStickerFragment and TeddyStickerFragment
 * at positions 0, 1 and 2. FragmentStatePagerAdapter calls getItem to build a new fragment
 * whenever a page needs one.
 */
package mikey.stickers.romanticsticker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class TabPagerAdapter extends FragmentStatePagerAdapter
	{
	final MainActivity activity;

	public TabPagerAdapter(MainActivity a,FragmentManager fm) 
		{
		super(fm);
		this.activity = a;
		} 

	@Override
	public int getCount() 
		{
		// Must match the cases in getItem(int), where indices 0 to 2 each have a fragment.
		return 3;
		}

	@Override
	public Fragment getItem(int tab) 
		{
		Fragment fragment=null;

		switch(tab)
			{
			case 0:
			fragment=new CoolStickerFragment();
			break;

			case 1:
			fragment=new RoseStickerFragment();
			break;

			case 2:
			fragment=new TeddyStickerFragment();
			break;
			}

		return fragment;
		}
	}
