/*
 * Decodes images from content URIs or files at reduced size and turns them upright by their stored
 * orientation. decodeSampled looks up the MediaStore orientation through getExifOrientation,
 * checks the upright size against a limit and rotates after decoding. For files, decodeFileSampled
 * and applyExifRotation split those steps, and the latter records the unrotated size in the static
 * fields.
 */
package mikey.stickers.romanticsticker;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore.Images;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {
  /**
   * Width and height of the bitmap given to applyExifRotation, taken before rotation. They stay 0
   * until a call gets past reading the EXIF data.
   */
  static int cachedHeight;
  static int cachedWidth;

  public static int getExifOrientation(Context context, Uri uri){
    Cursor cursor = context.getContentResolver().query(uri, new String[] { Images.ImageColumns.ORIENTATION }, null, null, null);
    int orientation;
    // Any row count other than exactly one, such as no match, gives -1, which decodeSampled treats
    // as no rotation.
    if (cursor.getCount() != 1) {
      orientation = -1;
    } else {
      cursor.moveToFirst();
      orientation = cursor.getInt(0);
    }
    cursor.close();
    return orientation;
  }

  public static Bitmap decodeSampled(Context context, Uri uri, int maxSize) throws IOException {
    InputStream inputStream = context.getContentResolver().openInputStream(uri);
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeStream(inputStream, null, options);
    // The bounds pass consumes the stream, so a second stream is opened below for the pixels.
    inputStream.close();
    int width ;
    int height;
    int orientation = getExifOrientation(context, uri);
    // At a quarter turn the stored image lies sideways, so its sides are swapped to test the
    // upright size against maxSize.
    if (90==orientation || 270==orientation) {
      width = options.outHeight;
     height = options.outWidth;
    } else {
      width = options.outWidth;
     height = options.outHeight;
    }
    inputStream = context.getContentResolver().openInputStream(uri);
    Bitmap bitmap;
    if (width <= maxSize && height <= maxSize) {
    bitmap = BitmapFactory.decodeStream(inputStream);
  } else {
    // The larger ratio decides, and inSampleSize takes it rounded down; the decoder then uses a
    // power of two. For example, 4096x3072 with maxSize 1024 gives ratios 4 and 3, so the sample
    // size is 4 and the bitmap is 1024x768.
    float f = Math.max( width / (float) maxSize,  height / (float) maxSize);
    BitmapFactory.Options options2 = new BitmapFactory.Options();
    options2.inSampleSize = (int) f;
    bitmap = BitmapFactory.decodeStream(inputStream, null, options2);
}
        inputStream.close();
    // Only positive angles rotate; 0, and the -1 from a failed lookup, leave the bitmap as
    // decoded.
    if(orientation>0) {
      Matrix matrix = new Matrix();
      matrix.postRotate(orientation);
      bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    return bitmap;
  }

  public static Bitmap decodeFileSampled(File file, int reqHeight, int reqWidth) {
    Bitmap decodedBitmap = null;
    try
    {
      BitmapFactory.Options o = new BitmapFactory.Options();
      o.inJustDecodeBounds = true;
      InputStream bounds = new FileInputStream(file);
      BitmapFactory.decodeStream(bounds, null, o);
      bounds.close();
      int scale = 1;
      // Doubles the scale while halving again keeps both sides at or above the request. For
      // example, 4000x3000 with 500x500 goes 1, 2, 4 and stops because 3000/4/2 is 375, so the
      // bitmap is 1000x750.
      while ((o.outWidth / scale / 2) >= reqWidth && (o.outHeight / scale / 2) >= reqHeight)
        scale *= 2;
      BitmapFactory.Options o2 = new BitmapFactory.Options();
      o2.inSampleSize = scale;
      InputStream pixels = new FileInputStream(file);
      decodedBitmap = BitmapFactory.decodeStream(pixels, null, o2);
      pixels.close();
    }
    catch (IOException e)  {   }
    return decodedBitmap;
  }

  public static Bitmap applyExifRotation(File file, Bitmap bitmap) {
    Bitmap newBitmap = null;
    try {
      ExifInterface exif = new ExifInterface(file.getAbsolutePath());
      int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
          ExifInterface.ORIENTATION_UNDEFINED);

      int rotate = 0;
      switch (orientation)
      {
        case ExifInterface.ORIENTATION_NORMAL:
          // Normal maps to 1 rather than 0, so the rotate > 1 test below skips it, just as it
          // skips undefined or mirrored values, which stay 0.
          rotate = 1;
          break;
        case ExifInterface.ORIENTATION_ROTATE_90:
          rotate = 90;
          break;
        case ExifInterface.ORIENTATION_ROTATE_180:
          rotate = 180;
          break;
        case ExifInterface.ORIENTATION_ROTATE_270:
          rotate = 270;
          break;
      }

      Matrix matrix = new Matrix();
      cachedWidth = bitmap.getWidth();
      cachedHeight = bitmap.getHeight();
      if (rotate > 1)
      {
        matrix.preRotate(rotate);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, cachedWidth, cachedHeight, matrix, false);
      }
      // On success the result is a mutable ARGB_8888 copy, whether or not it was rotated; an
      // IOException gives null.
      newBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
    catch (IOException e) {   }
    return newBitmap;
  }
}
