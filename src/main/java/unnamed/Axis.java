/*
 * The axis a scroll, drag or anchored offset runs along (Compose's Orientation).
 */
package unnamed;

public enum Axis {
    Vertical,
    Horizontal
}
