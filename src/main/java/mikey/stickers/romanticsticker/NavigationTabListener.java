/*
 * Keeps the tab bar in step with the pager: when a page is selected, the tab with the same index
 * is selected.
 */
package mikey.stickers.romanticsticker;

import android.support.v4.view.ViewPager;

class NavigationTabListener extends ViewPager.SimpleOnPageChangeListener {
  final Emojiactivity activity;

  NavigationTabListener(Emojiactivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageSelected(int position) {
    activity.tabHost.setSelectedNavigationItem(position);
  }
}
