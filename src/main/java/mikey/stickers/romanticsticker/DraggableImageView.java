/*
 * Keeps an ordered list of stickers, each a bitmap with its own matrix, and paints them over the
 * view's own image in list order, so later stickers cover earlier ones. The constructor hands this
 * view to a touch listener, which drives the package-private members: findStickerAt finds the
 * topmost sticker under a point, target and selectTarget mark it, and spacing, midPoint and
 * rotation measure a two-finger gesture. addSticker, removeSticker and flipTarget change the list
 * or the selected matrix, and adding or removing pushes a copy of the matrix onto history.
 */
package mikey.stickers.romanticsticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The editor's edit layer. It draws every sticker's bitmap with that sticker's transform over its
 * own image, the selected one with a thin frame, and hands touches to StickerTouchListener.
 */
public class DraggableImageView extends ImageView {
  boolean modifying;
  /**
   * The sticker that removeSticker and flipTarget act on; null when none is selected, as after a
   * removal.
   */
  Sticker target;
  ArrayList<Sticker> stickers = new ArrayList<Sticker>();  // in drawing order, the last on top
  /**
   * Entries made here hold a copy of the matrix, not the live one, so later edits to a sticker
   * leave its entry unchanged.
   */
  Stack<StickerTransform> history = new Stack<StickerTransform>();
  private Paint framePaint = new Paint();

  public DraggableImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Stroke width 0 draws a one-pixel frame whatever the sticker's scale.
    framePaint.setStyle(Paint.Style.STROKE);
    framePaint.setColor(Color.WHITE);
    setOnTouchListener(new StickerTouchListener(this));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    for (Sticker sticker : stickers) {
      // The bitmap is drawn through the sticker's matrix with no paint, so its position, scale,
      // rotation and flip all come from that matrix.
      canvas.drawBitmap(sticker.bitmap, sticker.getTransform(), null);
      if (sticker.isSelected()) {
        canvas.save();
        // Applying the same matrix lets the frame be given in bitmap coordinates, so it turns and
        // scales with the sticker; restore drops the matrix before the next sticker is drawn.
        canvas.concat(sticker.getTransform());
        canvas.drawRect(0, 0, sticker.bitmap.getWidth(), sticker.bitmap.getHeight(), framePaint);
        canvas.restore();
      }
    }
  }

  /**
   * Index of the topmost sticker whose transformed bitmap holds the point, or -1.
   */
  int findStickerAt(float x, float y) {
    Matrix inverse = new Matrix();
    float[] point = new float[2];
    // Walking from the end tests the sticker drawn on top first, so a touch on overlapping
    // stickers picks the one that is visible.
    for (int i = stickers.size() - 1; i >= 0; i--) {
      Sticker sticker = stickers.get(i);
      sticker.getTransform().invert(inverse);
      point[0] = x;
      point[1] = y;
      // The point in the sticker's own bitmap coordinates.
      inverse.mapPoints(point);
      // Take a 64-pixel bitmap scaled by 2 at (100, 100): a touch at (160, 130) maps back to (30,
      // 15) and hits, while (240, 100) maps to (70, 0) and misses, since 70 >= 64.
      if (point[0] >= 0 && point[1] >= 0 && point[0] < sticker.bitmap.getWidth() && point[1] < sticker.bitmap.getHeight()) {
        return i;
      }
    }
    return -1;
  }

  void selectTarget() {
    for (Sticker sticker : stickers) {
      // At most one sticker ends up selected, and none when target is null or not in the list.
      sticker.setSelected(sticker == target);
    }
  }

  float spacing(MotionEvent event) {
    // Distance between the first two pointers; the event must hold at least two of them.
    return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
  }

  void midPoint(PointF point, MotionEvent event) {
    point.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
  }

  /** Angle in degrees of the line from the second pointer to the first. */
  float rotation(MotionEvent event) {
    // atan2 gives -180 to 180; pointer 0 at (10, 0) and pointer 1 at (0, 10) give atan2(-10, 10),
    // which is -45 degrees.
    return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
  }

  /**
   * Places the sticker at the given scale in the centre of the layer, whose width and height
   * ImageSizeUpdater keeps in TextStyle.layerWidth and TextStyle.layerHeight, and selects it.
   */
  public void addSticker(Sticker sticker, float scale) {
    // Scaling comes before translating, so the offset uses the scaled size: a 64-pixel bitmap at
    // scale 1 on a 1000 by 800 layer lands at (468, 368).
    Matrix transform = new Matrix();
    transform.postScale(scale, scale);
    transform.postTranslate((TextStyle.layerWidth - sticker.bitmap.getWidth() * scale) / 2,
        (TextStyle.layerHeight - sticker.bitmap.getHeight() * scale) / 2);
    sticker.setTransform(transform);
    stickers.add(sticker);
    target = sticker;
    selectTarget();
    // A copy is pushed so that later drags of this sticker do not change the NEW entry.
    history.push(new StickerTransform(sticker, new Matrix(transform), EditAction.NEW));
    invalidate();
  }

  /** Removes the selected sticker; with none selected nothing changes. */
  public void removeSticker() {
    if (target != null) {
      stickers.remove(target);
      history.push(new StickerTransform(target, new Matrix(target.getTransform()), EditAction.DELETE));
      target = null;
    }
  }

  /** Mirrors the selected sticker left to right about its centre. */
  public void flipTarget() {
    if (target != null) {
      // preScale applies the mirror in bitmap coordinates before the existing matrix, so the
      // sticker flips about its own centre even when turned or scaled; on a 64-pixel bitmap x = 0
      // maps to 64, and a second flip maps it back.
      target.getTransform().preScale(-1, 1, target.bitmap.getWidth() / 2f, target.bitmap.getHeight() / 2f);
    }
  }
}
