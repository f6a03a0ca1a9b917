/*
 * Holds the layer block an item is placed with; it is read at placement time, so a change shows
 * on the next layout.
 */
package unnamed;

public final class LayerOwner {
    public Object layerSpec;
}
