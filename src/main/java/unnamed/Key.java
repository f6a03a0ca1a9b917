/*
 * A key object handed to the node and registry helpers (a layout-node setter in the compiled
 * Layout calls; KeySetter, and so every NodeSetter, is one).
 */
package unnamed;

public interface Key {
}
