/*
 * The box measure policy under its letter name (zm.d returns one): MeasureState.Box implements it.
 */
package unnamed;

public interface td1 extends Measure {
}
