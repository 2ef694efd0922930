/*
 * Shows a tabbed, swipeable set of emoji pages from EmojiPagerAdapter, and is started by
 * Imageeditactivity with request code 111. Tabs and pages are kept in step both ways: a tab
 * selection sets the pager's current item, and page changes go to NavigationTabListener along with
 * this activity. It reuses the activity_main layout, hides the more button and hands the back
 * button to CloseClickListener. On a RESULT_OK return the editor reads AppState.category and
 * AppState.emojiName to load the chosen image.
 */
package mikey.stickers.romanticsticker;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import it.neokree.materialtabs.MaterialTab;
import it.neokree.materialtabs.MaterialTabHost;
import it.neokree.materialtabs.MaterialTabListener;

public class Emojiactivity extends FragmentActivity implements MaterialTabListener {


    MaterialTabHost tabHost;
    private ViewPager pager;
    private EmojiPagerAdapter adapter;
    ImageButton backButton,moreButton;
    private Resources resources;


    /**
     * The activity is finished first, then the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        resources =getResources();

        // Any exception while requesting the banner, including a missing adView, is swallowed so
        // the screen still builds.
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            AdView adView = (AdView) findViewById(R.id.adView);
            adView.loadAd(adRequest);
        } catch (Exception e) {
        }

        tabHost = (MaterialTabHost) this.findViewById(R.id.tabHost);
        pager = (ViewPager) this.findViewById(R.id.pager);
        moreButton= (ImageButton)findViewById(R.id.imagemore);
        backButton= (ImageButton)findViewById(R.id.btnback);
        backButton.setOnClickListener(new CloseClickListener(this));
        moreButton.setVisibility(View.GONE);

        // init view pager
        adapter = new EmojiPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(new NavigationTabListener(this));

        // insert all tabs from pagerAdapter data
        for (int i = 0; i < adapter.getCount(); i++) {
            // One tab is added per adapter page, in page order, each reporting to this activity,
            // so tab position i matches page i.
            tabHost.addTab(
                    tabHost.newTab()
                            .setIcon(getTabIcon(i))
                            .setTabListener(this)
            );
        }



    }
    /**
     * Only positions 0 and 1 have icons; any later position returns null, so a third page would
     * get a tab with no icon.
     */
    private Drawable getTabIcon(int position) {
        switch (position) {
            case 0:
                return resources.getDrawable(R.drawable.one);
            case 1:
                return resources.getDrawable(R.drawable.two);
        }
        return null;
    }


    @Override
    public void onTabSelected(MaterialTab tab) {
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(MaterialTab tab) {

    }

    @Override
    public void onTabUnselected(MaterialTab tab) {

    }
}
