/*
 * Robolectric helpers that drive the app the way a user would: they build the home screen, tap
 * grid cells, follow each started intent into the next real activity, and hand a picker's own
 * result code and intent back to its caller. Helpers move the main looper's clock forward with
 * idle so that posted and delayed work runs, and await polls a condition while letting that work
 * run. Touch helpers build real MotionEvents, so the editor's own touch listener handles them.
 */
package mikey.stickers.romanticsticker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Opens screens the way the app joins them: home, a grid cell, the editor, its pickers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppFixture {
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until a background task has done its part. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, about five seconds; the loop ends quietly when time runs
        // out, so callers assert the condition afterwards.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // idle(0) runs whatever the background work posted back to the main thread, so a
            // condition set in a main-thread callback can become true.
            idle(0);
        }
    }

    /** Starts the activity the intent names, shown and with window focus, as on a phone. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        // Class.forName turns the intent's component name into the class to build, so the helper
        // follows whatever activity was started; setup runs create, start and resume.
        return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().windowFocusChanged(true).get();
    }

    /** The grid of the pager's current page, which the pager lays out one page width apart. */
    static GridView page(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.pager);
        // Lets the pager settle first, so its children are laid out before their left edges are
        // compared.
        idle(20);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Page n sits at n times the pager width: with a width of 1080, item 1 is the child
            // whose left edge is 1080. If no child matches, null is returned.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i).findViewById(R.id.gridView1);
            }
        }
        return null;
    }

    /** Taps a cell of the grid now showing. */
    static void tapCell(Activity activity, int position) {
        GridView grid = page(activity);
        // The position also serves as the row id, and the clicked view is the grid's child at that
        // index, so positions count from the first visible cell.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /** Home, a tap on the first heart sticker, then the editor with its edit layer measured. */
    static Imageeditactivity openEditor() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapCell(home, 0);
        Imageeditactivity editor = open(shadowOf(home).getNextStartedActivity());
        // Half a second lets the edit layer get its size before any sticker is centred in it.
        idle(500);
        return editor;
    }

    /** Clicks an editor button and answers the picker it starts with the picker's own result. */
    static IntentForResult click(Activity activity, int id, int requestCode) {
        activity.findViewById(id).performClick();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Fails the test if the button started a request with a different code.
        assertEquals(requestCode, started.requestCode);
        return started;
    }

    static void returnResult(Activity caller, IntentForResult request, Activity picker) {
        // Replays the picker's result code and intent into the caller's onActivityResult, together
        // with the original request intent.
        shadowOf(caller).receiveResult(request.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
    }

    /** Adds the emoji a1 through the editor's own emoji button and picker. */
    static Sticker addEmoji(Imageeditactivity editor) throws Exception {
        IntentForResult request = click(editor, R.id.btnemoji, 111);
        Emojiactivity picker = open(request.intent);
        tapCell(picker, 0);
        returnResult(editor, request, picker);
        // The new sticker is read from the layer's target, because adding a sticker selects it.
        return editor.getEditImageView().target;
    }

    /** Taps a view as a finger would: a touch at its middle on screen, sent through its window. */
    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // These are window coordinates because the event goes to the root view, which routes it
        // down to whatever child lies under it.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        touch(view.getRootView(), MotionEvent.ACTION_DOWN, x, y);
        touch(view.getRootView(), MotionEvent.ACTION_UP, x, y);
        // Half a second lets click handlers posted on release run.
        idle(500);
    }

    static void touch(View view, int action, float... xy) {
        view.dispatchTouchEvent(event(action, xy));
    }

    /** A touch event with one pointer per x, y pair. */
    static MotionEvent event(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down time, event time and meta state are 0, precision is 1 by 1, and the device, edge,
        // source and flag fields are 0; the action is used as given, so a pointer-down action must
        // carry its index bits.
        return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
