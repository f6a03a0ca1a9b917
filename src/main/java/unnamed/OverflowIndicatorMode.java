/*
 * Four constants with no fields or methods; callers pick overflow handling by which one they hold.
 */
package unnamed;

public enum OverflowIndicatorMode {
    Visible,
    Clip,
    ExpandIndicator,
    ExpandOrCollapseIndicator
}
