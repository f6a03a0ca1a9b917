/*
 * Kotlin's read-only collection marker (KMappedMarker, o31) under the name LongSet and
 * CollectionAdapter implement it by.
 */
package unnamed;

public interface CollectionMarker extends o31 {
}
