/*
 * Holds process-wide static fields that screens share instead of passing values through intents;
 * MyCropActivity reads imageUri and cameraFile and leaves its result in cropBitmap, and
 * FontItemClickListener fills selectedText, selectedFont and selectedColor.
 */
package mikey.stickers.romanticsticker;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;

import java.io.File;

public class AppState {
	public static String imagePath="",category="",emojiCategory="",emojiName;
	public static File cameraFile;
	public static String cameraType;
	public static String tempFileName="temp.jpg";

	public static Bitmap cropBitmap=null;
	public static int defaultSize=222;
	public static Bitmap previewBitmap=null;

	public static String selectedSticker;
	public static Typeface selectedFont;
	public static String selectedText="";
	public static Uri imageUri;
	public static int selectedColor;
}
