/*
 * A derived state (derivedStateOf): a state whose value is computed from other states it reads;
 * getValue computes or returns the current value.
 */
package unnamed;

public interface DerivedValue {
    Object getValue();
}
