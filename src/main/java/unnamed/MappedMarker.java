/*
 * Marks a Java collection type as read-only from Kotlin (Kotlin's KMappedMarker).
 */
package unnamed;

public interface MappedMarker {
}
