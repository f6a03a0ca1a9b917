/*
 * A pointer target as NumberUtils.containsLocation tests it: its node (null when detached) and the
 * pointer position along an axis as a packed offset (x high, y low float bits).
 */
package unnamed;

public abstract class PointerTarget {
    public NodeRef node;

    public abstract long getPackedPosition(boolean axis);
}
