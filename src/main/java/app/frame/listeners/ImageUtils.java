/*
 * Holds a static helper that applies an EXIF orientation value to a decoded bitmap.
 */
package app.frame.listeners;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public final class ImageUtils {
    /**
     * Turns and flips a bitmap as its EXIF orientation says (1, 0 or unknown: left as it is). A
     * new bitmap replaces and recycles the old one; null in, or no memory, gives null.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int exifOrientation) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        switch (exifOrientation) {
            case 2:
                matrix.setScale(-1, 1);
                break;
            case 3:
                matrix.setRotate(180);
                break;
            case 4:
                matrix.setScale(1, -1);
                break;
            case 5:
                matrix.setRotate(90);
                // postScale applies after the rotation, so case 5 turns the image 90 degrees and
                // then mirrors it horizontally; case 7 does the same after a -90 degree turn.
                matrix.postScale(-1, 1);
                break;
            case 6:
                matrix.setRotate(90);
                break;
            case 7:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case 8:
                matrix.setRotate(-90);
                break;
            default:
                return bitmap;
        }
        try {
            // The final argument, true, turns on filtering. For a 90 degree turn the sides swap: a
            // 400x300 bitmap with orientation 6 becomes 300x400.
            Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap may hand back the same object when nothing changes, so the source is
            // recycled only when a distinct copy was made. The caller must not touch the old
            // bitmap afterwards.
            if (turned != bitmap) {
                bitmap.recycle();
            }
            return turned;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
