/*
 * A layout or scroll orientation (Compose's Orientation) under its letter name.
 */
package unnamed;

public enum ju1 implements LayoutAxis, ScrollAxis {
    Vertical,
    Horizontal
}
