/*
 * How a derived state computes its value from the previous one.
 */
package unnamed;

public interface Calculation {
    Object compute(DerivedState state, Object previous);
}
