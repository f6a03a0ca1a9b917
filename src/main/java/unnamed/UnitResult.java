/*
 * The Unit value under the name ContinuationTask and ActionRunner return it by; Unit implements
 * this.
 */
package unnamed;

public interface UnitResult {
    Unit INSTANCE = Unit.INSTANCE;
}
