/*
 * FocusNodeElement's name for the properties object it hands its ModifierNodeHost (NodeProperties).
 */
package unnamed;

public interface FocusProperties extends NodeProperties {
}
