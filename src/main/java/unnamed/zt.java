/*
 * The column measure policy under its letter name (xt.a returns one): MeasureState.Linear
 * implements it.
 */
package unnamed;

public interface zt extends Measure {
}
