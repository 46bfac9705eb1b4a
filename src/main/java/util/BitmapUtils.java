/*
 * captureView draws a view into a new ARGB_8888 bitmap of the view's current size. addWatermark
 * draws one bitmap onto a mutable copy of another and leaves the input image unchanged.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Images for sharing: a view drawn into a bitmap, and a watermark drawn onto one.
 */
public class BitmapUtils {

    public static Bitmap captureView(View view) {
        // createBitmap throws for a width or height of 0, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Draws the mark in the bottom-right corner of a copy of the image. */
    public static Bitmap addWatermark(Bitmap image, Bitmap mark) {
        Bitmap result = image.copy(Bitmap.Config.ARGB_8888, true);
        // For a 1000×800 image and a 200×100 mark, the mark is drawn at (800, 700), so it ends
        // flush with the bottom-right corner.
        new Canvas(result).drawBitmap(mark, result.getWidth() - mark.getWidth(),
                result.getHeight() - mark.getHeight(), null);
        return result;
    }
}
