/*
 * Checks the splash screen's timing and dot animation, the home screen's three tabs of sticker
 * grids loaded from asset folders, how a grid tap carries the chosen sticker to the editor through
 * AppState, and the rows of the more menu. Time-based checks move the main looper forward by fixed
 * amounts with idle.
 */
package mikey.stickers.romanticsticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;
import it.neokree.materialtabs.MaterialTabHost;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomeTest extends AppFixture {
    @Test
    public void splashAnimatesThenStartsHome() {
        ActivityController<Splashactivity> screen = Robolectric.buildActivity(Splashactivity.class).setup();
        Splashactivity splash = screen.get();
        DotsProgressBar dots = (DotsProgressBar) splash.findViewById(R.id.dots);
        idle(650);
        // After 650 ms the active dot has reached index 2.
        assertEquals(2, dots.activeDot);
        idle(4300);
        // Nothing has started at 4950 ms; one more second brings the start of the home screen and
        // the splash finishing.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1000);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        screen.destroy();
        // After destroy the dot no longer moves, so the animation stops once the screen is gone.
        int last = dots.activeDot;
        idle(300);
        assertEquals(last, dots.activeDot);
    }

    @Test
    public void backOnSplashStartsNothing() {
        Splashactivity splash = Robolectric.buildActivity(Splashactivity.class).setup().get();
        splash.onBackPressed();
        idle(6000);
        // After back on the splash, nothing is started even six seconds later.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void dotsBounceAtTheEnds() {
        DotsProgressBar bar = new DotsProgressBar(Robolectric.buildActivity(Splashactivity.class).get());
        bar.setDotsCount(3);
        int[] seen = new int[6];
        for (int i = 0; i < seen.length; i++) {
            // Running the animation step directly, without the looper, shows its order: with three
            // dots the index runs to the last dot and back, 0 1 2 1 0 1.
            bar.animation.run();
            seen[i] = bar.activeDot;
        }
        assertEquals("[0, 1, 2, 1, 0, 1]", Arrays.toString(seen));
        // With a single dot the index stays at 0.
        bar.setDotsCount(1);
        bar.animation.run();
        bar.animation.run();
        assertEquals(0, bar.activeDot);
    }

    @Test
    public void homeShowsThreeTabsOfStickerGrids() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        MaterialTabHost tabs = home.tabHost;
        assertEquals(3, tabs.getChildCount());
        for (int i = 0; i < 3; i++) {
            // Each tab is an ImageView that shows an icon.
            assertNotNull(((ImageView) tabs.getChildAt(i)).getDrawable());
        }
        GridView grid = page(home);
        // The first page has one cell per file in the rsh/heart asset folder.
        assertEquals(home.getAssets().list("rsh/heart").length, grid.getAdapter().getCount());
        ImageView cell = (ImageView) grid.getChildAt(0);
        // The loader starts when the cell is drawn, as the screen does.
        cell.draw(new Canvas(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)));
        await(() -> cell.getDrawable().getIntrinsicWidth() > 0);
        // Once loaded, the cell's drawable is 64 pixels wide.
        assertEquals(64, cell.getDrawable().getIntrinsicWidth());

        // Clicking the third tab moves the pager to the teddy folder and moves the selection to
        // that tab.
        tabs.getChildAt(2).performClick();
        assertEquals("rsh/teddy", ((AssetImageAdapter) page(home).getAdapter()).folder);
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
    }

    @Test
    public void pageChangeSelectsItsTab() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(1);
        assertEquals("rsh/rose", ((AssetImageAdapter) page(home).getAdapter()).folder);
        assertTrue(home.tabHost.getChildAt(1).isSelected());
        assertFalse(home.tabHost.getChildAt(0).isSelected());
    }

    @Test
    public void gridTapOpensTheStickerInTheEditor() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.tabHost.getChildAt(1).performClick();
        // Cell 1 on the rose tab stores the category "rose" and the file at index 1 of rsh/rose in
        // AppState, and the editor then loads that file as its main image.
        tapCell(home, 1);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Imageeditactivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("rose", AppState.category);
        assertEquals(home.getAssets().list("rsh/rose")[1], AppState.selectedSticker);
        Imageeditactivity editor = open(intent);
        assertNotNull(((BitmapDrawable) editor.mainImage.getDrawable()).getBitmap());
        // The edit layer itself starts with the trans drawable.
        assertEquals(R.drawable.trans,
                shadowOf(editor.getEditImageView().getDrawable()).getCreatedFromResId());
    }

    @Test
    public void moreMenuSharesRatesAndFindsMoreApps() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] rows = {R.id.llSetting, R.id.llRate, R.id.llMore};
        Intent[] started = new Intent[3];
        // Each round opens the popup, clicks one row, and checks that the popup closed before
        // reading what was started.
        for (int i = 0; i < 3; i++) {
            home.moreButton.performClick();
            assertTrue(home.popup.isShowing());
            home.popup.getContentView().findViewById(rows[i]).performClick();
            assertFalse(home.popup.isShowing());
            started[i] = shadowOf(home).getNextStartedActivity();
        }
        // llSetting shares text holding the app name and the store link, llRate opens the market
        // details page for the package, and llMore searches by publisher.
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        String text = ((Intent) started[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(home.getString(R.string.app_name))
                && text.contains("store/apps/details?id=mikey.stickers.romanticsticker"));
        assertEquals(Intent.ACTION_VIEW, started[1].getAction());
        assertEquals("market://details?id=mikey.stickers.romanticsticker", started[1].getDataString());
        assertEquals("market://search?q=pub:" + home.getString(R.string.publisher), started[2].getDataString());
    }
}
