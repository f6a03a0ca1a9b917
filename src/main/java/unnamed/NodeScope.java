/*
 * The selection layout a boundary function reads (Compose's SelectionLayout as
 * SelectionAdjustment's boundary functions see it): entry is the info of the selectable whose
 * text the boundary is found in (a TextEntry).
 */
package unnamed;

public final class NodeScope {
    public final Object entry;

    public NodeScope(Object entry) {
        this.entry = entry;
    }
}
