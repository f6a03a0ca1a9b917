/*
 * The modifier ComposeScreens.wrapModifier makes of one element (kj1): a chain of that element
 * alone (nothing in the tree makes it or reads it).
 */
package unnamed;

public final class nj1 implements BaseModifier {
    public final kj1 a;

    public nj1(kj1 element) {
        this.a = element;
    }

    @Override
    public Object fold(Action2 operation, Object initial) {
        return operation.invoke(initial, this.a);
    }

    @Override
    public boolean matches(Transform predicate) {
        return Boolean.TRUE.equals(predicate.invoke(this.a));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof nj1 && ((nj1) other).a.equals(this.a);
    }

    @Override
    public int hashCode() {
        return this.a.hashCode();
    }
}
