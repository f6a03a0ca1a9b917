/*
 * Key of a FAT long-name entry group in a directory listing (OrphanLongNameKey: long-name slots with no short entry, by offset).
 */
package unnamed;

public interface LongNameKey {
}
