/*
 * The fill modifier element (Compose's FillElement: fillMaxWidth/Height/Size) under its letter
 * name: Padding (the fill element with axes and fraction) implements it.
 */
package unnamed;

public interface ul0 extends uf1 {
}
