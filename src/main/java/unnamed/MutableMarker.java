/*
 * Marks a Kotlin mutable map seen from Java (kotlin.jvm.internal.markers.KMutableMap): a
 * ReadOnlyMarker that is also one may be used as a mutable map.
 */
package unnamed;

public interface MutableMarker extends ReadOnlyMarker {
}
