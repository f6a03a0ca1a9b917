/*
 * The positions of a modal bottom sheet (Material3's SheetValue).
 */
package unnamed;

public enum SheetValue {
    Hidden,
    Expanded,
    PartiallyExpanded
}
