/*
 * The Unit value: the one object that functions with nothing to return give back (Kotlin's Unit).
 * UnitValue names the same object.
 */
package unnamed;

public final class Unit implements UnitValue, ur2, Unit2, UnitResult {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
