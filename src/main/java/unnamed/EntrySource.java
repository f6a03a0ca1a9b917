/*
 * Marker for what an open exFAT file keeps as the folder that lists it (a DirectoryBlock).
 */
package unnamed;

public interface EntrySource {
}
