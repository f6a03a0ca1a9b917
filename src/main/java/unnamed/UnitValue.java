/*
 * Another name for the Unit value: INSTANCE and instance are Unit.INSTANCE itself, so a value read
 * under either name is the same object.
 */
package unnamed;

public interface UnitValue {
    Unit INSTANCE = Unit.INSTANCE;
    Unit instance = Unit.INSTANCE;
}
