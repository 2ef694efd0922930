package mikey.stickers.romanticsticker;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drags with one finger, and scales and rotates with two, the sticker under the touch. Every MOVE
 * rebuilds the transform from the one saved when the gesture began, so changes do not add up from
 * event to event.
 */
class StickerTouchListener implements View.OnTouchListener {
  private float angle;
  private float[] touchCoords;
  private float initialSpan;
  private boolean tapped;
  private float startAngle;
  private PointF startPoint;
  final DraggableImageView imageView;
  private TouchMode mode;
  private PointF pivot;

  StickerTouchListener(DraggableImageView draggableImageView) {
    this.imageView = draggableImageView;
    this.mode = TouchMode.NONE;
    this.startPoint = new PointF();
    this.pivot = new PointF();
    this.angle = 0.0F;
    this.startAngle = 0.0F;
    this.tapped = false;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // The mask keeps the action code and drops the pointer-index bits carried by pointer down and
    // up events.
    switch (MotionEvent.ACTION_MASK & event.getAction())
    {
      // touch down
    case MotionEvent.ACTION_DOWN:
    {
      tapped = true;
      // want to modify an object, so write true
      imageView.modifying = true;
      // -1 means no sticker lies under the touch point.
      int index = imageView.findStickerAt(event.getX(), event.getY());
      // if the point is on a sticker
      if (index != -1)
      {
        // target is the sticker
        imageView.target = imageView.stickers.get(index);
        imageView.selectTarget();
        touchCoords = null;
        //touch mode is dragging
        mode = TouchMode.DRAG;
        // save the point for drag
        startPoint.set(event.getX(), event.getY());
        // save transformation
        if (imageView.target != null)
        {
          // This saved matrix is the base for every MOVE of the drag.
          imageView.target.setSavedTransform(imageView.target.getTransform());
        }
      }
      else
      {
        // target is nothing
        imageView.target = null;
      }
      break;
    }
    // if happens a touch movement
    case MotionEvent.ACTION_MOVE:
    {
      tapped = false;
      imageView.modifying = true;
      if (imageView.target != null)
      {
        // if dragging
        if (mode == TouchMode.DRAG)
        {
          // calculate transformation
          imageView.target.setTransform(imageView.target.getSavedTransform());
          // Applies the total offset since the down to the saved base, not a per-event delta.
          imageView.target.getTransform().postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
        }
        else if (mode == TouchMode.ZOOM && event.getPointerCount() == 2)
        {
          float currentSpan = imageView.spacing(event);
          // get the span of two pointers and save it
          imageView.target.setTransform(imageView.target.getSavedTransform());
          // A span of 10 px or less skips scaling to avoid extreme ratios. Example: an initialSpan
          // of 200 and a currentSpan of 300 scale by 1.5 about the pivot.
          if (currentSpan > 10f)
          {
            float scale = currentSpan/initialSpan;
            // scale
            imageView.target.getTransform().postScale(scale, scale, pivot.x, pivot.y);
          }
          // rotation
          if (touchCoords != null)
          {
            // The angle is the total since the second finger went down. It is applied about the
            // center of the already scaled bounds.
            angle = imageView.rotation(event);
            float degree = angle - startAngle;
            RectF rectangle = new RectF(0, 0, imageView.target.bitmap.getWidth(), imageView.target.bitmap.getHeight());
            // map the box corners to the new rect
            imageView.target.getTransform().mapRect(rectangle);
            // rotate about the center of rectangle
            imageView.target.getTransform().postRotate(degree, rectangle.left + rectangle.width() / 2,
                    rectangle.top + rectangle.height() / 2);
          }
        }
      }
      // after a move the next touch up records the transformation
      tapped = true;
      break;
    }
    // when another touch down while having touched down, transform to zooming mode
    case MotionEvent.ACTION_POINTER_DOWN:
    {
      tapped = false;
      imageView.modifying = true;
      if (imageView.target != null)
      {
        // initial span
        initialSpan = imageView.spacing(event);
        // if the spans are large enough
        if (initialSpan > 10f)
        {
          // save transformation
          imageView.target.setSavedTransform(imageView.target.getTransform());
          // caculate the point between two finger pointers
          imageView.midPoint(pivot, event);
          // ZOOM is entered only when the span exceeds 10 px. Otherwise the mode set earlier
          // stays.
          mode = TouchMode.ZOOM;
        }
        // A non-null touchCoords enables rotation in MOVE. A new single-finger down on a sticker
        // resets it to null.
        touchCoords = new float[4];
        touchCoords[0] = event.getX(0);
        touchCoords[1] = event.getX(1);
        touchCoords[2] = event.getY(0);
        touchCoords[3] = event.getY(1);
        startAngle = imageView.rotation(event);
      }
      break;
    }
    // if touch up
    case MotionEvent.ACTION_UP:
    {
      // tapped is false only when the last event before this up was a second finger going down, so
      // that case records no history.
      if (tapped)
      {
        imageView.modifying = false;
        if (imageView.target != null)
        {
          // record the new transformation of the sticker
          imageView.history.push(new StickerTransform(imageView.target, new Matrix(imageView.target.getTransform()), EditAction.ADD));
          imageView.target.unlock();
        }
      }
      tapped = true;
      break;
    }
    // Lifting one of two fingers ends the gesture. Moves of the remaining finger do nothing until
    // a new down.
    case MotionEvent.ACTION_POINTER_UP:
    {
      // clear touch mode
      mode = TouchMode.NONE;
      break;
    }
    }
    // repaint
    imageView.invalidate();
    // Returning true keeps the rest of the gesture coming to this listener.
    return true;
  }
}
