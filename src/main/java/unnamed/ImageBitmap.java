/*
 * Compose's ImageBitmap: an Android Bitmap as the graphics code holds it.
 */
package unnamed;

import android.graphics.Bitmap;

public class ImageBitmap implements BitmapImage {
    public final Bitmap bitmap;

    public ImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap asAndroidBitmap() {
        return this.bitmap;
    }

    public int getWidth() {
        return this.bitmap.getWidth();
    }

    public int getHeight() {
        return this.bitmap.getHeight();
    }
}
