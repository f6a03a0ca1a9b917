/*
 * The row measure policy under its letter name (b72.a returns one): MeasureState.Linear
 * implements it.
 */
package unnamed;

public interface c72 extends Measure {
}
