// Stand-in for the cropper's CropImageView: it shows the bitmap set on it, and getCroppedImage()
// cuts the largest centred part of the fixed aspect ratio, or the whole bitmap when none is fixed.
package com.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private boolean fixed;
    private int ratioX = 1, ratioY = 1;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFixedAspectRatio(boolean fixed) {
        this.fixed = fixed;
    }

    public void a(int x, int y) {
        ratioX = x;
        ratioY = y;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public Bitmap getCroppedImage() {
        if (!fixed) {
            return bitmap;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int cw = Math.min(w, h * ratioX / ratioY), ch = cw * ratioY / ratioX;
        return Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }
}
