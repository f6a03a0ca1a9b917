/*
 * The properties object a ModifierNodeHost is given by its element (held as layoutPolicy; nothing
 * in the tree reads a member of it). FocusProperties is the element's name for it.
 */
package unnamed;

public interface NodeProperties {
}
