/*
 * ImageBitmap.asAndroidBitmap(): the Android Bitmap behind an image bitmap (an ImageBitmap; any
 * other implementation cannot be drawn into).
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapConversions {
    private BitmapConversions() {
    }

    public static Bitmap toAndroidBitmap(BitmapImage image) {
        if (image instanceof ImageBitmap) {
            return ((ImageBitmap) image).bitmap;
        }
        throw new UnsupportedOperationException("Unable to obtain android.graphics.Bitmap from " + image);
    }
}
