/*
 * Key of an entry in a FAT directory listing (DirectoryEntry).
 */
package unnamed;

public interface EntryKey {
}
