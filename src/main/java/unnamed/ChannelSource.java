/*
 * What a text context menu needs from the text it belongs to (Compose's
 * TextContextMenuDataProvider): where the menu opens, as a packed offset in the coordinates of
 * the asking layout; the bounds of the area it belongs to in those coordinates; and the menu's
 * data. The two implementations name these differently and take the coordinates under different
 * types; each name defaults to the other name of the same member, so an implementation overrides
 * one name of each.
 */
package unnamed;

public interface ChannelSource {

    default long positionOf(LayoutNode coordinates) {
        return getPackedSize((MeasuredNode) (Object) coordinates);
    }

    default long getPackedSize(MeasuredNode coordinates) {
        return positionOf((LayoutNode) (Object) coordinates);
    }

    default RectValue boundsOf(LayoutNode coordinates) {
        return resolveState((MeasuredNode) (Object) coordinates);
    }

    default RectValue resolveState(MeasuredNode coordinates) {
        return boundsOf((LayoutNode) (Object) coordinates);
    }

    /** positionOf under the name the menu-position callback uses. */
    default long resolve(LayoutNode coordinates) {
        return positionOf(coordinates);
    }

    default Object getProvider() {
        return getNodeScope();
    }

    default Object getNodeScope() {
        return getProvider();
    }
}
