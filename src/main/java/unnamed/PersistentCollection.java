/*
 * Marker for collections, entries and iterators that stand for Kotlin's read-only collection
 * types (Kotlin's mapped marker): it carries no members.
 */
package unnamed;

public interface PersistentCollection {
}
