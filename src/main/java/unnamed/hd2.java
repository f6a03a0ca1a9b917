/*
 * Material's shape roles (ShapeKeyTokens) under their letter name: the corner sizes the component
 * tokens in ComposeScreens' static block name.
 */
package unnamed;

public enum hd2 {
    CornerExtraLarge,
    CornerExtraLargeTop,
    CornerExtraSmall,
    CornerExtraSmallTop,
    CornerFull,
    CornerLarge,
    CornerLargeEnd,
    CornerLargeTop,
    CornerMedium,
    CornerNone,
    CornerSmall
}
