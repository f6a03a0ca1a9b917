/*
 * Marker for what an open exFAT file keeps as its clusters (an Allocation).
 */
package unnamed;

public interface EntryDetails {
}
