/*
 * The fill modifier (fillMaxWidth/Height/Size) under the name the screens declare it by: Padding,
 * the fill element, implements it.
 */
package unnamed;

public interface FillModifier extends ul0, UiModifier {
}
