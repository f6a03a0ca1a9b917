/*
 * A Measurable under its letter name: l() is its parent data, e(constraints) measures it and
 * returns the Placeable. DrawScope (a layout step, the Measurable of this runtime) is one.
 */
package unnamed;

public interface od1 {
    Object l();

    Object e(long constraints);
}
