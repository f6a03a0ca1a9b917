/*
 * A readable file of a mounted volume as the EXIF thumbnail lookup sees it: its size in bytes and
 * positioned reads into a buffer; a read answers a CatalogResultSuccess (value = bytes read) or a
 * failure result. CachedVolume (the provider's open file) is one.
 */
package unnamed;

public interface CatalogSource {
    long size();

    Object read(long offset, int size, byte[] buffer);
}
