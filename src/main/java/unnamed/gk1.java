/*
 * Compose's LayoutCoordinates under its letter name, as the bring-into-view path reads it:
 * toRootPosition maps a local offset (packed floats) into the root's coordinates. DrawScope (a
 * layout step) implements it.
 */
package unnamed;

public interface gk1 {
    long toRootPosition(long localOffset);
}
