/*
 * Follows each picker the editor starts. The emoji and text pickers return their choice through
 * AppState, while gallery and camera photos pass through a crop screen that yields a square
 * bitmap. The gallery is played by a media store row with an image stream, and the camera by a
 * JPEG with an EXIF orientation written to AppState.cameraFile, with a content provider answering
 * the platform's scan call. The emoji and text tests also check that the picker's back button
 * returns cancelled, and the camera test checks the crop screen's back button.
 */
package mikey.stickers.romanticsticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPopupMenu;

public class PickerTest extends AppFixture {
    static byte[] image(int width, int height, Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes a blank bitmap of the given size at quality 90, so the app receives real image
        // bytes.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        return out.toByteArray();
    }

    /** Plays the gallery: the picked image's media store row, with its orientation, and its stream. */
    static Uri gallery(byte[] image, int orientation) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // With orientation 90, a 300 by 200 image must be shown as 200 by 300.
        values.put(MediaStore.Images.Media.ORIENTATION, orientation);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Registering a supplier lets openInputStream on the uri return these bytes, with a new
        // stream on each call.
        shadowOf(resolver).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(image));
        return uri;
    }

    /** Plays the media scanner, which the platform asks for the camera output's uri; it keeps file://. */
    public static class MediaScanner extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
        public Bundle call(String method, String path, Bundle extras) {
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return scanned;
        }
    }

    static void writeJpeg(File file, int width, int height, int orientation) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(image(width, height, Bitmap.CompressFormat.JPEG));
        }
        // The EXIF orientation is written into the saved JPEG, so the app has to read it to turn
        // the photo.
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
    }

    /** Picks Gallery or Camera from the editor's photo menu. */
    static IntentForResult photoMenu(Imageeditactivity editor, int item, int requestCode) {
        editor.findViewById(R.id.btngallary).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(menu).isShowing());
        assertEquals("Gallery", menu.getMenu().getItem(0).getTitle());
        assertEquals("Camera", menu.getMenu().getItem(1).getTitle());
        // The item click is delivered through the listener the app set on the menu, as a tap would
        // deliver it.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        return request;
    }

    /** The bitmap that the crop view shows under its crop window. */
    static Bitmap shown(View cropView) {
        // The ImageView_image inside the crop view holds the bitmap after any turn the crop screen
        // applied.
        return ((BitmapDrawable) ((ImageView) cropView.findViewById(R.id.ImageView_image)).getDrawable()).getBitmap();
    }

    /** Opens the picker from the editor's button; its back button returns cancelled and adds no sticker. */
    static void backAddsNothing(Imageeditactivity editor, int button, int requestCode) throws Exception {
        int count = editor.getEditImageView().stickers.size();
        IntentForResult request = click(editor, button, requestCode);
        Activity picker = open(request.intent);
        // The picker's back button finishes it with RESULT_CANCELED, and replaying that result
        // leaves the sticker count unchanged.
        picker.findViewById(R.id.btnback).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        returnResult(editor, request, picker);
        assertEquals(count, editor.getEditImageView().stickers.size());
    }

    @Test
    public void emojiPickerAddsTheTappedEmoji() throws Exception {
        Imageeditactivity editor = openEditor();
        IntentForResult request = click(editor, R.id.btnemoji, 111);
        Emojiactivity picker = open(request.intent);
        // The emoji picker has two tabs, and its first page lists emojies/e1.
        assertEquals(2, picker.tabHost.getChildCount());
        assertNotNull(((ImageView) picker.tabHost.getChildAt(1)).getDrawable());
        assertEquals(picker.getAssets().list("emojies/e1").length, page(picker).getAdapter().getCount());
        picker.tabHost.getChildAt(1).performClick();
        assertEquals("emojies/e2", ((EmojiAdapter) page(picker).getAdapter()).folder);
        // Tapping cell 1 of the second page sets RESULT_OK and records category emoji2 and that
        // file name in AppState; the editor reads them on return and adds a 64-pixel sticker.
        tapCell(picker, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("emoji2", AppState.category);
        assertEquals(picker.getAssets().list("emojies/e2")[1], AppState.emojiName);
        returnResult(editor, request, picker);
        assertEquals(1, editor.getEditImageView().stickers.size());
        assertEquals(64, editor.getEditImageView().stickers.get(0).bitmap.getWidth());
        backAddsNothing(editor, R.id.btnemoji, 111);
    }

    @Test
    public void textPickerAddsTheTextInTheRowsFontAndColour() throws Exception {
        Imageeditactivity editor = openEditor();
        IntentForResult request = click(editor, R.id.btntext, 444);
        TextActivity text = open(request.intent);
        text.inputText.setText("Hi");
        // Typing fills the font list in the background, and await waits until the adapter exists.
        await(() -> text.adapter != null);
        idle(20);
        assertEquals(View.VISIBLE, text.fontList.getVisibility());
        assertEquals(30, text.fontList.getAdapter().getCount());
        // Row 7 shows the typed text in the colour at index 7 of the picker's colours.
        TextView row = (TextView) text.fontList.getChildAt(7).findViewById(R.id.textView1);
        assertEquals("Hi", row.getText().toString());
        assertEquals(text.colors[7], row.getCurrentTextColor());

        text.inputText.requestFocus();
        text.inputText.setSelection(2);
        // With the cursor at the end, clear deletes the character before it, so "Hi" becomes "H";
        // emptying the field hides the list.
        text.findViewById(R.id.btnclear).performClick();
        idle(0);
        assertEquals("H", text.inputText.getText().toString());
        text.inputText.setText("");
        assertEquals(View.GONE, text.fontList.getVisibility());

        // Clicking row 7 records its colour in AppState and returns OK; the editor then adds a
        // TextSticker 80 pixels high.
        text.fontList.performItemClick(text.fontList.getChildAt(7), 7, 7);
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        assertEquals(text.colors[7], AppState.selectedColor);
        returnResult(editor, request, text);
        Sticker sticker = editor.getEditImageView().stickers.get(0);
        assertTrue(sticker instanceof TextSticker);
        assertEquals(80, sticker.bitmap.getHeight());
        backAddsNothing(editor, R.id.btntext, 444);
    }

    @Test
    public void galleryPhotoIsCroppedSquareAndAdded() throws Exception {
        Imageeditactivity editor = openEditor();
        IntentForResult pick = photoMenu(editor, R.id.gallary, 222);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri uri = gallery(image(300, 200, Bitmap.CompressFormat.PNG), 90);
        // The picked image is 300 by 200 with orientation 90.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        // The gallery result starts the crop screen with request 1252 and the camera extra set to
        // "gallery".
        assertEquals(1252, crop.requestCode);
        assertEquals("gallery", crop.intent.getStringExtra("camera"));
        MyCropActivity cropper = open(crop.intent);
        // Turned a quarter turn, the image shows 200 wide and 300 high.
        assertEquals(200, shown(cropper.cropView).getWidth());
        assertEquals(300, shown(cropper.cropView).getHeight());
        // Next crops a square of the shorter side, 200 by 200, into AppState.cropBitmap, and the
        // editor uses that same bitmap object for the new sticker.
        cropper.findViewById(R.id.btn_next).performClick();
        assertEquals(200, AppState.cropBitmap.getWidth());
        assertEquals(200, AppState.cropBitmap.getHeight());
        returnResult(editor, crop, cropper);
        assertSame(AppState.cropBitmap, editor.getEditImageView().stickers.get(0).bitmap);
    }

    @Test
    public void cameraPhotoIsTurnedCroppedAndAdded() throws Exception {
        // AppState's fields are static and outlive a test, so imageUri is reset first.
        AppState.imageUri = null;
        // Registers MediaScanner under the media store authority, so the app's scan call reaches
        // it.
        Robolectric.buildContentProvider(MediaScanner.class).create(MediaStore.AUTHORITY);
        Imageeditactivity editor = openEditor();
        IntentForResult capture = photoMenu(editor, R.id.camera, 333);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(Uri.fromFile(AppState.cameraFile), capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Writes a 400 by 200 JPEG with a quarter-turn EXIF tag to the camera file before
        // returning OK with no data, as a camera would.
        writeJpeg(AppState.cameraFile, 400, 200, ExifInterface.ORIENTATION_ROTATE_90);
        shadowOf(editor).receiveResult(capture.intent, Activity.RESULT_OK, null);
        IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals("cameraimage", crop.intent.getStringExtra("camera"));
        MyCropActivity cropper = open(crop.intent);
        assertEquals(200, shown(cropper.cropView).getWidth());
        // The tag turns it to 200 by 400 in the crop view, so the square crop is 200 high.
        assertEquals(400, shown(cropper.cropView).getHeight());
        cropper.findViewById(R.id.btn_next).performClick();
        returnResult(editor, crop, cropper);
        assertEquals(1, editor.getEditImageView().stickers.size());
        assertEquals(200, editor.getEditImageView().stickers.get(0).bitmap.getHeight());

        // A second capture reaches the crop screen again, but its back button finishes it with
        // nothing added, so the count stays at one.
        shadowOf(editor).receiveResult(capture.intent, Activity.RESULT_OK, null);
        crop = shadowOf(editor).getNextStartedActivityForResult();
        cropper = open(crop.intent);
        cropper.findViewById(R.id.btnback).performClick();
        assertTrue(cropper.isFinishing());
        returnResult(editor, crop, cropper);
        assertEquals(1, editor.getEditImageView().stickers.size());
    }
}
