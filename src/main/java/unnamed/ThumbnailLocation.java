/*
 * Where an embedded EXIF JPEG thumbnail lies in a file: the rotation its orientation tag asks for
 * (0, 90, 180 or 270), its byte offset and its length.
 */
package unnamed;

public final class ThumbnailLocation {
    public final int rotation;
    public final long offset;
    public final long length;

    public ThumbnailLocation(int rotation, long offset, long length) {
        this.rotation = rotation;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public String toString() {
        return "ThumbnailLocation(rotation=" + this.rotation + ", offset=" + this.offset + ", length=" + this.length + ")";
    }
}
