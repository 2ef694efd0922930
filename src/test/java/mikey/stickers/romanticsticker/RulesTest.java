/*
 * Checks the sticker layer's hit-testing and two-finger math, the decode helpers' sampling, EXIF
 * turning and cleanup, and text sticker sizing, all under Robolectric. OrientationRow answers
 * content queries and Baselines records each baseline drawn. Both keep what they saw in static
 * fields that outlive a single test, so Baselines.drawn is cleared right before the case that
 * reads it.
 */
package mikey.stickers.romanticsticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.MotionEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyCanvas;

public class RulesTest extends AppFixture {
    /**
     * Builds a blank square sticker, size pixels a side, placed by the matrix, so only the
     * transform decides where hits land.
     */
    static Sticker sticker(int size, Matrix transform) {
        Sticker sticker = new Sticker(Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888));
        sticker.setTransform(transform);
        return sticker;
    }

    @Test
    public void hitTestFollowsTheTransformAndPrefersTheTopmost() {
        DraggableImageView layer = new DraggableImageView(Robolectric.buildActivity(MainActivity.class).get(), null);
        Matrix turned = new Matrix();
        turned.postScale(2, 2);
        turned.postRotate(45);
        turned.postTranslate(200, 100);
        layer.stickers.add(sticker(50, turned));
        // Scaled by 2 and turned 45 degrees: a diamond from (200, 100) down to (200, 241).
        assertEquals(0, layer.findStickerAt(200, 230));
        // (260, 110) is inside the diamond's bounding box but right of its top-right edge from
        // (200, 100) to (271, 171), where y - 100 must reach x - 200; since 10 < 60 the answer is
        // -1, so the turned shape is tested, not its bounds.
        assertEquals(-1, layer.findStickerAt(260, 110));

        Matrix over = new Matrix();
        over.postTranslate(180, 200);
        layer.stickers.add(sticker(50, over));
        // The second sticker spans x 180 to 230 and y 200 to 250: (200, 220) hits both and the
        // later one in the list wins, while (200, 190) hits only the first.
        assertEquals(1, layer.findStickerAt(200, 220));
        assertEquals(0, layer.findStickerAt(200, 190));
    }

    @Test
    public void spacingMidpointAndRotationOfTwoFingers() {
        DraggableImageView layer = new DraggableImageView(Robolectric.buildActivity(MainActivity.class).get(), null);
        MotionEvent fingers = event(MotionEvent.ACTION_MOVE, 10, 20, 40, 60);
        // The fingers are 30 apart across and 40 down, so spacing is the 3-4-5 hypotenuse 50 and
        // the midpoint is their average (25, 40).
        assertEquals(50, layer.spacing(fingers), 0.001);
        PointF mid = new PointF();
        layer.midPoint(mid, fingers);
        assertEquals(25, mid.x, 0.001);
        assertEquals(40, mid.y, 0.001);
        // Both cases fit atan2 of the first finger minus the second, in degrees: a second finger
        // 30 below gives atan2(-30, 0) = -90, one 30 right gives atan2(0, -30) = 180.
        assertEquals(-90, layer.rotation(event(MotionEvent.ACTION_MOVE, 0, 0, 0, 30)), 0.001);
        assertEquals(180, layer.rotation(event(MotionEvent.ACTION_MOVE, 0, 0, 30, 0)), 0.001);
    }

    /** Answers each query with one row of orientation 90 and keeps it, to see whether it was closed. */
    public static class OrientationRow extends PickerTest.MediaScanner {
        static MatrixCursor row;

        /**
         * Every row holds one value, so the caller's projection must have exactly one column;
         * MatrixCursor rejects a row of another length.
         */
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            row = new MatrixCursor(p);
            row.addRow(new Object[] {90});
            return row;
        }
    }

    /** How many of this process's file descriptors are open on the file. */
    static long openOn(File file) throws IOException {
        // Descriptor links hold resolved paths, so the file is canonicalised before comparing;
        // /proc/self/fd exists only on Linux.
        Path target = file.getCanonicalFile().toPath();
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.filter(fd -> {
                try {
                    return Files.readSymbolicLink(fd).equals(target);
                } catch (IOException gone) {
                    return false;
                }
            }).count();
        }
    }

    @Test
    public void decodeSampledShrinksPastTheLimitAndTurnsUpright() throws Exception {
        Robolectric.buildContentProvider(OrientationRow.class).create("rows");
        assertEquals(90, ImageUtils.getExifOrientation(RuntimeEnvironment.getApplication(), Uri.parse("content://rows/1")));
        assertTrue(OrientationRow.row.isClosed());
        Uri uri = PickerTest.gallery(PickerTest.image(1000, 600, Bitmap.CompressFormat.PNG), 90);
        // The 1000 by 600 image comes out 300 by 500: halved to 500 by 300, then turned a quarter,
        // so its long side ends at 500, above the 470 asked for.
        Bitmap bitmap = ImageUtils.decodeSampled(RuntimeEnvironment.getApplication(), uri, 470);
        assertEquals(300, bitmap.getWidth());
        assertEquals(500, bitmap.getHeight());
        uri = PickerTest.gallery(PickerTest.image(400, 200, Bitmap.CompressFormat.PNG), 0);
        bitmap = ImageUtils.decodeSampled(RuntimeEnvironment.getApplication(), uri, 470);
        assertEquals(400, bitmap.getWidth());
    }

    @Test
    public void decodeFileSampledTakesThePowerOfTwoThatKeepsTheRequest() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "big.jpg");
        PickerTest.writeJpeg(file, 1600, 1200, ExifInterface.ORIENTATION_NORMAL);
        // At sample size 4 the 1600 by 1200 file decodes to 400 by 300, which still meets 300 and
        // 400; asking 301 breaks that, so sample size 2 gives 800.
        assertEquals(400, ImageUtils.decodeFileSampled(file, 300, 400).getWidth());
        assertEquals(800, ImageUtils.decodeFileSampled(file, 301, 400).getWidth());
        assertEquals(0, openOn(file));
        assertNull(ImageUtils.decodeFileSampled(new File(file.getParent(), "none.jpg"), 300, 400));
    }

    @Test
    public void exifRotationTurnsByTheFilesOrientation() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // Each pair is an orientation and the expected width: quarter turns either way swap 40 by
        // 20 to 20 wide, a half turn or none keep 40.
        int[][] cases = {{ExifInterface.ORIENTATION_ROTATE_90, 20}, {ExifInterface.ORIENTATION_ROTATE_270, 20},
                {ExifInterface.ORIENTATION_ROTATE_180, 40}, {ExifInterface.ORIENTATION_NORMAL, 40}};
        for (int[] c : cases) {
            PickerTest.writeJpeg(file, 40, 20, c[0]);
            assertEquals(c[1], ImageUtils.applyExifRotation(file, bitmap).getWidth());
        }
        assertNull(ImageUtils.applyExifRotation(new File(file.getParent(), "none.jpg"), bitmap));
    }

    /** Keeps the baseline of each line of text drawn, as a canvas on the phone would place it. */
    @Implements(Canvas.class)
    public static class Baselines extends ShadowLegacyCanvas {
        static List<Float> drawn = new ArrayList<>();

        @Implementation
        protected void drawText(String text, float x, float y, Paint paint) {
            // Only the baseline is kept and nothing is drawn; the static list gathers from every
            // canvas until cleared.
            drawn.add(y);
        }
    }

    @Test
    @Config(shadows = Baselines.class)
    public void textStickerIsSizedToItsLines() {
        Paint paint = new Paint();
        paint.setTextSize(60);
        TextSticker one = new TextSticker(null, "Hello", 0xFF000000, Typeface.SANS_SERIF);
        // At text size 60 one line makes a bitmap 80 tall and as wide as the measured text plus
        // 20.
        assertEquals(80, one.bitmap.getHeight());
        assertEquals((int) paint.measureText("Hello") + 20, one.bitmap.getWidth());
        TextSticker lines = new TextSticker(null, "Hi\n\nHello there", 0xFF000000, Typeface.SANS_SERIF);
        // The blank middle line adds no height: two text lines at 80 each give 160, and the width
        // follows the widest line.
        assertEquals(160, lines.bitmap.getHeight());
        assertEquals((int) paint.measureText("Hello there") + 20, lines.bitmap.getWidth());
        Baselines.drawn.clear();
        TextSticker three = new TextSticker(null, "a\nb\nc", 0xFF000000, Typeface.SANS_SERIF);
        assertEquals(240, three.bitmap.getHeight());
        // Three lines give 240, with baselines 80 apart starting at 65.
        assertEquals(Arrays.asList(65f, 145f, 225f), Baselines.drawn);
    }
}
