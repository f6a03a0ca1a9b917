/*
 * LocalTextSelectionColors under ComposeSurfaces' name: the same local as SelectionColorLocal
 * (LOCAL inherited).
 */
package unnamed;

public final class SelectionColorsLocals extends SelectionColorLocal {
    private SelectionColorsLocals() {
    }
}
