/*
 * A scroll or layout axis (Compose's Orientation) under the name ScrollLayout uses; the letter
 * enum ju1 implements it and its constants are reachable here.
 */
package unnamed;

public interface LayoutAxis {
    ju1 Vertical = ju1.Vertical;
    ju1 Horizontal = ju1.Horizontal;

    int ordinal();
}
