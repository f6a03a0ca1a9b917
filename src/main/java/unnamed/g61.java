/*
 * The modifier element ComposeScreens.orientationModifier builds: a state (f71), a spec (eo) and
 * an orientation, as one element of a modifier chain (nothing in the tree makes it or reads it).
 */
package unnamed;

import java.util.Objects;

public final class g61 implements BaseModifier {
    public final f71 a;
    public final eo b;
    public final ju1 c;

    public g61(f71 state, eo spec, ju1 orientation) {
        this.a = state;
        this.b = spec;
        this.c = orientation;
    }

    @Override
    public Object fold(Action2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public boolean matches(Transform predicate) {
        return Boolean.TRUE.equals(predicate.invoke(this));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g61 && ((g61) other).a == this.a && Objects.equals(((g61) other).b, this.b)
                && ((g61) other).c == this.c;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.a, this.b, this.c);
    }
}
