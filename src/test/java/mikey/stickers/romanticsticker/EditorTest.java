/*
 * Drives the editor through real touches, buttons and popup rows, then checks the edit layer, its
 * history stack, the canvas colour and the files written. Each test opens a fresh editor from the
 * home screen, and most first add a 64-pixel emoji through the emoji picker. A sticker's corner
 * and centre are then found by mapping the bitmap points (0, 0) and (32, 32) through its matrix.
 */
package mikey.stickers.romanticsticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import java.io.File;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class EditorTest extends AppFixture {
    /**
     * Maps a point from the sticker's bitmap coordinates to layer coordinates through its current
     * matrix, the same way it is drawn.
     */
    static float[] map(Sticker sticker, float x, float y) {
        float[] point = {x, y};
        sticker.getTransform().mapPoints(point);
        return point;
    }

    @Test
    public void oneFingerDragsTheTouchedSticker() throws Exception {
        Imageeditactivity editor = openEditor();
        DraggableImageView layer = editor.getEditImageView();
        Sticker sticker = addEmoji(editor);
        float[] start = map(sticker, 0, 0);
        // A new sticker is centred, so its corner is half of the layer size minus 64 in from each
        // edge.
        assertEquals((layer.getWidth() - 64) / 2f, start[0], 0.01);
        assertEquals((layer.getHeight() - 64) / 2f, start[1], 0.01);

        // The touch lands 10 pixels inside the corner, so this sticker is hit; moving the finger
        // by (30, 20) must move the corner by exactly that much.
        touch(layer, MotionEvent.ACTION_DOWN, start[0] + 10, start[1] + 10);
        touch(layer, MotionEvent.ACTION_MOVE, start[0] + 40, start[1] + 30);
        touch(layer, MotionEvent.ACTION_UP, start[0] + 40, start[1] + 30);
        float[] end = map(sticker, 0, 0);
        assertEquals(start[0] + 30, end[0], 0.01);
        assertEquals(start[1] + 20, end[1], 0.01);
        // After the drag, the top history entry is an ADD for this sticker, holding a matrix equal
        // to its current one.
        assertSame(sticker, layer.history.peek().sticker);
        assertEquals(EditAction.ADD, layer.history.peek().action);
        assertEquals(new Matrix(sticker.getTransform()), layer.history.peek().matrix);

        // A touch at (2, 2) lies near the layer's corner, outside the centred sticker, and clears
        // the selection.
        touch(layer, MotionEvent.ACTION_DOWN, 2, 2);
        assertNull(layer.target);
    }

    @Test
    public void twoFingersScaleAndRotateTheSticker() throws Exception {
        Imageeditactivity editor = openEditor();
        DraggableImageView layer = editor.getEditImageView();
        Sticker sticker = addEmoji(editor);
        // c is the sticker's centre on screen; the fingers go down 20 pixels to either side of it
        // on a horizontal line.
        float[] c = map(sticker, 32, 32);
        touch(layer, MotionEvent.ACTION_DOWN, c[0] - 20, c[1]);
        // The pointer-down action carries pointer index 1 in its index bits, as a second finger's
        // would.
        touch(layer, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                c[0] - 20, c[1], c[0] + 20, c[1]);
        // Moving the fingers to 40 above and below the centre doubles their spacing from 40 to 80
        // and turns their line a quarter turn, while the midpoint stays at c.
        touch(layer, MotionEvent.ACTION_MOVE, c[0], c[1] - 40, c[0], c[1] + 40);
        float[] axis = {1, 0};
        // mapVectors ignores translation, so the bitmap's x axis comes out as (0, 2): scaled by 2
        // and turned a quarter turn.
        sticker.getTransform().mapVectors(axis);
        assertEquals(0, axis[0], 0.01);
        assertEquals(2, axis[1], 0.01);
        float[] centre = map(sticker, 32, 32);
        // The centre has not moved, so the scaling and turning happened about the fingers'
        // midpoint.
        assertEquals(c[0], centre[0], 0.01);
        assertEquals(c[1], centre[1], 0.01);
    }

    @Test
    public void deleteRemovesTheSelectedStickerOnly() throws Exception {
        Imageeditactivity editor = openEditor();
        Sticker first = addEmoji(editor);
        Sticker second = addEmoji(editor);
        // The latest sticker added is the selected one, so delete removes the second sticker and
        // logs a DELETE entry for it.
        tap(editor.findViewById(R.id.btndelete));
        assertEquals(1, editor.getEditImageView().stickers.size());
        assertSame(first, editor.getEditImageView().stickers.get(0));
        assertEquals(EditAction.DELETE, editor.getEditImageView().history.peek().action);
        assertSame(second, editor.getEditImageView().history.peek().sticker);
        // The first delete clears the selection, so a second press removes nothing.
        tap(editor.findViewById(R.id.btndelete));
        assertEquals(1, editor.getEditImageView().stickers.size());
    }

    @Test
    public void flipMirrorsTheSelectedSticker() throws Exception {
        Imageeditactivity editor = openEditor();
        Sticker sticker = addEmoji(editor);
        // Points on the left and right edges of the 64-wide bitmap; after a flip about the centre,
        // the left one lands where the right one was.
        float[] left = map(sticker, 0, 10);
        float[] right = map(sticker, 64, 10);
        tap(editor.findViewById(R.id.btnflip));
        float[] flipped = map(sticker, 0, 10);
        assertEquals(right[0], flipped[0], 0.01);
        assertEquals(right[1], flipped[1], 0.01);
        // Flipping twice brings back the original mapping.
        tap(editor.findViewById(R.id.btnflip));
        assertEquals(left[0], map(sticker, 0, 10)[0], 0.01);
    }

    @Test
    public void colourGridPaintsTheCanvas() throws Exception {
        Imageeditactivity editor = openEditor();
        // The background button swaps the bottom bar for the colour grid.
        tap(editor.findViewById(R.id.btnbackground));
        View grid = editor.findViewById(R.id.gridrelative);
        View bar = editor.findViewById(R.id.linearbottom);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, bar.getVisibility());
        GridView colours = (GridView) editor.findViewById(R.id.gridcolor);
        assertEquals(38, colours.getAdapter().getCount());
        // Each cell's background is its palette entry, so tapping cell 3 must paint the canvas
        // layout that colour, hide the grid and show the bar again.
        assertEquals(editor.palette[3], ((ColorDrawable) colours.getChildAt(3).getBackground()).getColor());
        tap(colours.getChildAt(3));
        assertEquals(editor.palette[3], ((ColorDrawable) editor.canvasLayout.getBackground()).getColor());
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void saveWritesThePngAndTellsTheUser() throws Exception {
        Imageeditactivity editor = openEditor();
        addEmoji(editor);
        editor.findViewById(R.id.imagemore).performClick();
        // In the editor's popup, the llSetting row saves the canvas.
        editor.popup.getContentView().findViewById(R.id.llSetting).performClick();
        assertFalse(editor.popup.isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A dialog shows while the save runs, and await idles until it closes.
        await(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        File saved = editor.savedFile;
        // The file goes in a folder named after the app, is named Image- plus digits with a .png
        // extension, and has the canvas layout's size.
        assertEquals(editor.getString(R.string.app_name), saved.getParentFile().getName());
        assertTrue(saved.getName().matches("Image-\\d+\\.png"));
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(editor.canvasLayout.getWidth(), png.getWidth());
        assertEquals(editor.canvasLayout.getHeight(), png.getHeight());
        assertEquals("Your Image Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheCanvasAsAFile() throws Exception {
        Imageeditactivity editor = openEditor();
        editor.findViewById(R.id.imagemore).performClick();
        // In the editor, the llRate row shares: it starts a chooser around an ACTION_SEND whose
        // stream is temp1.jpg in the app-named folder, holding the canvas at full width.
        editor.popup.getContentView().findViewById(R.id.llRate).performClick();
        assertFalse(editor.popup.isShowing());
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        File file = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals("temp1.jpg", file.getName());
        assertEquals(editor.getString(R.string.app_name), file.getParentFile().getName());
        assertEquals(editor.canvasLayout.getWidth(), BitmapFactory.decodeFile(file.getPath()).getWidth());
    }

    @Test
    public void backButtonAndBackLeaveTheEditor() throws Exception {
        Imageeditactivity editor = openEditor();
        // Both the layout's back button and the system back finish the editor.
        editor.findViewById(R.id.btnback).performClick();
        assertTrue(editor.isFinishing());
        editor = openEditor();
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }
}
