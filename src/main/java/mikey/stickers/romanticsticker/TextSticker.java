package mikey.stickers.romanticsticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A sticker whose bitmap is its text, rendered once at construction. Any bitmap passed in is
 * replaced.
 */
public class TextSticker extends Sticker
{
  private Paint paint;
  private int padding;
  private int textY;
  private String text;
  private int textSize;
  
  public TextSticker(Bitmap bitmap, String text, int color, Typeface typeface)
  {
    super(bitmap);
    this.text = text;
    textSize = 60;
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(color);
    paint.setTextSize(textSize);
    paint.setTypeface(typeface);
    int[] res = measure(text);
    int height = res[1];
    int width = res[0];
    padding = 10;
    // Baseline of the first line, 15 px above the bottom of its 80-px row: 65.
    textY = textSize + 5;
    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas c = new Canvas(bitmap);
    drawLines(c, paint, text);
    this.bitmap = bitmap;
  }

  /** Draw text line by line. */
  private void drawLines(Canvas canvas, Paint paint, String text)
  {
    // Runs of newlines count as one break, so blank lines are dropped. Line i after the first is
    // drawn one row, textSize + 20 px, below line i-1.
    String[] lines = text.split("\\n+");
    canvas.drawText(lines[0], padding, textY, paint);
    for (int i = 0; i < lines.length; ++i)
    {
      if (i != 0)
      {
        canvas.drawText(lines[i], padding,  i * (textSize + 20) + textY, paint);
      }
    }
  }

  /** Measure width and height of the text bitmap.
   * @return width at index 0, height at index 1
   */
  private int[] measure(String text)
  {
    int[] measures = new int[5];
    int width = 0;
    int height = 0;
    String[] lines = text.split("\\n+");
    // Each line takes textSize + 20 px, so two lines give 160. The width is the widest line plus
    // 20.
    height = (textSize + 20) * lines.length;
    for (String line : lines)
    {
      int curWidth = (int) paint.measureText(line) + 20;
      width = curWidth > width ? curWidth : width;
    }
    measures[0] = width;
    measures[1] = height;
    return measures;
  }
}
