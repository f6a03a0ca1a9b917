/*
 * The direction a layout reads in: left to right or right to left.
 */
package unnamed;

public enum LayoutDirection implements t41 {
    Ltr,
    Rtl
}
