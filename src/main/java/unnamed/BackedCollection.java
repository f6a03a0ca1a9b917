/*
 * A collection whose elements live in a slice of an array (Kotlin's ListBuilder): its toString is
 * CommonHelpers.collectionToString over that slice, which prints the collection itself, when it
 * holds itself, as "(this Collection)".
 */
package unnamed;

public interface BackedCollection {
}
