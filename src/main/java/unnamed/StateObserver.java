/*
 * Something that observes snapshot states (the type the state observer's flags holder has): a
 * marker.
 */
package unnamed;

public interface StateObserver {
}
