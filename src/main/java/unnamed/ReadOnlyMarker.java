/*
 * Marks a Kotlin read-only collection seen from Java (kotlin.jvm.internal.markers.KMappedMarker):
 * ViewUtils.asMutableMap refuses such a map unless it is also a MutableMarker. o31 (KMappedMarker's
 * letter name) extends it.
 */
package unnamed;

public interface ReadOnlyMarker {
}
