/*
 * Kinds of edit attached to each sticker transform pushed onto the edit view's history.
 */
package mikey.stickers.romanticsticker;

public enum EditAction {
  NEW, ADD, DELETE
}
