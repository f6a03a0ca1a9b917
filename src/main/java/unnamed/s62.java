/*
 * Values merged into one class (R8) under the letter name s62:
 *  l, m, n, o  the layout node setters Layout composables apply (Compose's ComposeUiNode
 *              SetModifier, SetResolvedCompositionLocals, SetMeasurePolicy, SetCompositeKeyHash);
 *  t, z        the coroutine context keys of the exception handler and of the job;
 *  G           the structural equality policy of mutable state (equal values are no change:
 *              mutableStateOf's default);
 *  B           the never-equal policy (every write is a change: holder cells such as a
 *              remembered layout-coordinates state, which StorageUtilsKt.kt contrasts with G);
 *  x           FlowRow's default overflow (Visible: items past the limits are still laid out).
 */
package unnamed;

import java.util.Objects;

public final class s62 implements MutableState.Policy {
    public static final i l = new i(10);
    public static final i m = new i(11);
    public static final i n = new i(12);
    public static final i o = new i(13);
    public static final wz t = ExceptionHandlerKey.KEY;
    public static final wz z = JobKeys.JOB;
    public static final s62 B = new s62(2);
    public static final s62 G = new s62(0);
    public static final s62 x = new s62(1);

    public final int kind;

    private s62(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        if (this.kind == 2) {
            return false;
        }
        if (this.kind != 0) {
            throw new IllegalStateException("s62 kind " + this.kind + " is not a mutation policy");
        }
        return Objects.equals(a, b);
    }

    @Override
    public String toString() {
        return this.kind == 0 ? "StructuralEqualityPolicy" : this.kind == 2 ? "NeverEqualPolicy" : "FlowRowOverflow.Visible";
    }
}
