/*
 * Why a FAT32 format request was refused before anything was written: the reason a Fat32Rejected carries.
 */
package unnamed;

public interface InvalidFormat {
}
