/*
 * An image bitmap (Compose's ImageBitmap) as a type name: ImageBitmap implements it;
 * BitmapConversions gives its Android Bitmap.
 */
package unnamed;

public interface BitmapImage {
}
