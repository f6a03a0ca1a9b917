/*
 * The thumbnail embedded in an image's EXIF data: where its bytes are in the file and the image's
 * orientation in degrees.
 */
package unnamed;

public final class ExifThumbnail {
    public final long offset;
    public final long length;
    public final int orientation;

    public ExifThumbnail(long offset, long length, int orientation) {
        this.offset = offset;
        this.length = length;
        this.orientation = orientation;
    }
}
