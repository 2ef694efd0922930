/*
 * Home screen with three tabs whose icons are the heart, rose and teddy drawables, paired with a
 * ViewPager fed by TabPagerAdapter. A tab selection moves the pager, and page changes are passed
 * to TabSelectListener along with this activity. It uses the same activity_main layout as the
 * emoji picker, with the back button hidden and the more button opening a popup through
 * ShowPopupClickListener. A banner ad is requested first.
 */
package mikey.stickers.romanticsticker;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import it.neokree.materialtabs.MaterialTab;
import it.neokree.materialtabs.MaterialTabHost;
import it.neokree.materialtabs.MaterialTabListener;

public class MainActivity extends FragmentActivity implements MaterialTabListener {


    MaterialTabHost tabHost;
    private ViewPager pager;
    private TabPagerAdapter adapter;
    ImageButton backButton,moreButton;
    private Resources resources;

    PopupWindow popup;


   /**
    * If the default back handling throws, it is called once more, and an exception from that
    * second call is not caught.
    */
   @Override
    public void onBackPressed() {
       try{
        super.onBackPressed();
       }catch(Exception e){

         super.onBackPressed();
       }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Any exception from the ad request, including a missing adView, is ignored so the tabs
        // are still set up.
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            AdView adView = (AdView) findViewById(R.id.adView);
            adView.loadAd(adRequest);
        }catch (Exception e){
        }

        resources=getResources();
        tabHost = (MaterialTabHost) this.findViewById(R.id.tabHost);
        pager = (ViewPager) this.findViewById(R.id.pager);


        moreButton= (ImageButton)findViewById(R.id.imagemore);
        backButton= (ImageButton)findViewById(R.id.btnback);
        backButton.setVisibility(View.GONE);

        moreButton.setOnClickListener(new ShowPopupClickListener(this));
        // init view pager
        adapter = new TabPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(new TabSelectListener(this));

        // insert all tabs from pagerAdapter data
        for (int i = 0; i < adapter.getCount(); i++) {
            // Tabs are added in adapter order, so tab position i matches page i, which
            // onTabSelected relies on.
            tabHost.addTab(
                    tabHost.newTab()
                            .setIcon(getTabIcon(i))
                            .setTabListener(this)
            );
        }

    }
    /**
     * Position 0 maps to heart, 1 to rose and 2 to teddy; any other position yields null.
     */
    private Drawable getTabIcon(int position) {
        switch (position) {
            case 0:
                return resources.getDrawable(R.drawable.heart);
            case 1:
                return resources.getDrawable(R.drawable.rose);
            case 2:
                return resources.getDrawable(R.drawable.teddy);
        }
        return null;
    }

    @Override
    public void onTabSelected(MaterialTab tab) {
        // Only this direction, tab to pager, is handled here; page swipes reach the tabs through
        // TabSelectListener.
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(MaterialTab tab) {

    }

    @Override
    public void onTabUnselected(MaterialTab tab) {

    }


    }
