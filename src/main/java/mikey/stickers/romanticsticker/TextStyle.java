package mikey.stickers.romanticsticker;

import android.graphics.Typeface;

/**
 * Text settings shared through static fields. layerWidth and layerHeight are 0 until
 * something assigns them.
 */
public class TextStyle {
  public static final Typeface defaultTypeface = Typeface.SANS_SERIF;
  public static int layerWidth;
  public static int layerHeight;
}
