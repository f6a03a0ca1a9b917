/*
 * The anchor of a context menu: anchorState holds the anchor's layout node (its coordinates) once
 * it is placed, null before; the menu is positioned relative to it.
 */
package unnamed;

public final class MenuStateHolder {
    public final MutableState anchorState = new MutableState(null);
}
