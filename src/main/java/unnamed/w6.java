/*
 * An image bitmap under its letter name (Compose's AndroidImageBitmap): ImageBitmap over an
 * Android Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public final class w6 extends ImageBitmap {
    public w6(Bitmap bitmap) {
        super(bitmap);
    }
}
