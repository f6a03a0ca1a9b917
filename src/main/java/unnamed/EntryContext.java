/*
 * Marker for what an open exFAT file keeps as its entry set and where it sits (a LocatedSet).
 */
package unnamed;

public interface EntryContext {
}
