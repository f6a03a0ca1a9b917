/*
 * Marker of a read-only Kotlin collection or iterator seen from Java (Kotlin's KMappedMarker):
 * it declares nothing; implementations are plain java.util collections and iterators.
 */
package unnamed;

public interface o31 extends ReadOnlyMarker {
}
