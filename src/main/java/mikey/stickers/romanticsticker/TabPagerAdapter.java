package mikey.stickers.romanticsticker;

import android.support.v4.a.aa;
import android.support.v4.a.ap;
import android.support.v4.a.o;

class TabPagerAdapter extends ap 
	{
	final MainActivity activity;

	public TabPagerAdapter(MainActivity a,aa fm) 
		{
		super(fm);
		this.activity = a;
		} 

	@Override
	public int b() 
		{
		// Must match the cases in a(int), where indices 0 to 2 each have a fragment.
		return 3;
		}

	@Override
	public o a(int tab) 
		{
		// Any index outside 0–2 returns null.
		o fragment=null;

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
