/*
 * The interaction source a FocusNodeModifierElement (Compose's ToggleableElement) hands its node:
 * a MutableInteractionSource (MutableInteractionSource) under the name that element uses.
 */
package unnamed;

public class FocusOrder extends MutableInteractionSource {
}
