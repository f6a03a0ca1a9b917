/*
 * FocusNodeElement's name for the bounds source it hands its ModifierNodeHost (StateResolver).
 */
package unnamed;

public interface FocusEvent extends StateResolver {
}
