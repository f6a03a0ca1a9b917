/*
 * Takes two Float arguments and sends the first to i and the second to j of the owner's c4 state.
 * It then stores the first in target.f and returns ur2.a. Both kind branches do exactly the same
 * work.
 */
package unnamed;

public final class FloatSetterFunction implements or0 {
    public final FloatOwner owner;
    public final b42 target;
    public final int kind;

    public FloatSetterFunction(FloatOwner owner, b42 target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final java.lang.Object g(java.lang.Object first, java.lang.Object second) {
        int kind = this.kind;
        ur2 unit = ur2.a;
        b42 floatHolder = this.target;
        FloatOwner floatOwner = this.owner;
        // Both arguments must be Float, or the casts throw ClassCastException.
        float floatValue = ((Float) first).floatValue();
        float floatValue2 = ((Float) second).floatValue();
        if (kind == 0) {
            c4 draggableState = floatOwner.state;
            draggableState.i.i(floatValue);
            draggableState.j.i(floatValue2);
            floatHolder.f = floatValue;
            return unit;
        }
        c4 draggableState2 = floatOwner.state;
        draggableState2.i.i(floatValue);
        draggableState2.j.i(floatValue2);
        floatHolder.f = floatValue;
        return unit;
    }
}
