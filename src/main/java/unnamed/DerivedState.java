/*
 * A derived value with its calculation and the last value it gave (TaskDispatcher kind 5 computes
 * the next value from the cached one).
 */
package unnamed;

public class DerivedState {
    public Calculation calculation;
    public Object cachedValue;

    public DerivedState(Calculation calculation) {
        this.calculation = calculation;
    }
}
