/*
 * What owns a free-space bitmap (FreeSpaceBitmap.owner): the volume whose allocation it tracks;
 * the NTFS cluster bitmap has none (null).
 */
package unnamed;

public interface BitmapOwner {
}
