/*
 * Forwards flip and text-sticker requests to the edit view of the stored context, which both
 * methods cast to Imageeditactivity, so that context must be one.
 */
package mikey.stickers.romanticsticker;

import android.content.Context;
import android.graphics.Typeface;

public class EditorBridge {

  /**
   * This field is static, so each new EditorBridge replaces the context that every instance uses.
   */
  private static Context appContext;

  public EditorBridge(Context appContext){
    EditorBridge.appContext = appContext;
  }

  public void flip()
  {
    Imageeditactivity activity = (Imageeditactivity)appContext;
    activity.getEditImageView().flipTarget();
    activity.getEditImageView().invalidate();
  }

  public void addTextSticker(String text, int color, Typeface defaultTypeface)
  {
    Imageeditactivity activity = (Imageeditactivity)appContext;
    // The bitmap is null because TextSticker renders its own bitmap from the text.
    TextSticker textSticker = new TextSticker(null, text, color, defaultTypeface);
    activity.getEditImageView().addSticker(textSticker, 1.0f);


  }
}
