package mikey.stickers.romanticsticker;

/**
 * Gesture state for StickerTouchListener. Two-finger rotation runs while in ZOOM, alongside
 * scaling.
 */
public enum TouchMode {
  // basic modes of moving the sticker
  NONE, DRAG, ZOOM, ROTATE
}
