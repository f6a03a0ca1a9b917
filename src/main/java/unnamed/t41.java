/*
 * The layout direction under its letter name: LayoutDirection implements t41, so a value read as
 * t41 is a LayoutDirection and t41.Ltr / t41.Rtl are LayoutDirection's constants.
 */
package unnamed;

public interface t41 {
    LayoutDirection Ltr = LayoutDirection.Ltr;
    LayoutDirection Rtl = LayoutDirection.Rtl;

    int ordinal();
}
