/*
 * A node property setter invoke(node, value) under the name DriveStatusPanel holds the composite
 * key setter by: every NodeSetter is one.
 */
package unnamed;

public interface KeySetter extends Action2, Key {
}
