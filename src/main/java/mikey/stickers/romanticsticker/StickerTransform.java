/*
 * Bundles a Sticker, a Matrix and an EditAction into one value. The constructor stores the given
 * references as they are.
 */
package mikey.stickers.romanticsticker;

import android.graphics.Matrix;

public class StickerTransform {
	Matrix matrix;
	Sticker sticker;
	EditAction action;
	
	public StickerTransform(Sticker s, Matrix m,EditAction a) {
		sticker=s;
		matrix=m;
		action=a;
		}
	}
