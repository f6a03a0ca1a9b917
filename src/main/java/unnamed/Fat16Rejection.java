/*
 * Why a FAT16 format request was refused before anything was written: the reason a Fat16Rejected carries.
 */
package unnamed;

public interface Fat16Rejection {
}
