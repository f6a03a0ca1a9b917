/*
 * A modifier: an ordered, immutable chain of elements that decorate a layout node. fold walks the
 * elements outermost first; andThen (also then) appends another modifier after this one.
 * IdentityModifier.INSTANCE is the empty chain.
 */
package unnamed;

public interface ChainableModifier extends uf1 {
    /** Accumulates every element, outermost first: operation.invoke(accumulated, element). */
    Object fold(Action2 operation, Object initial);

    /** True when every element satisfies predicate (predicate.invoke(element) is Boolean.TRUE). */
    boolean matches(Transform predicate);

    /**
     * The result is returned as whatever modifier type the caller asks for (Modifier2, UiModifier,
     * BaseModifier ...): every modifier class implements BaseModifier, the last of those names.
     */
    @SuppressWarnings("unchecked")
    default <T extends ChainableModifier> T andThen(ChainableModifier other) {
        return (T) (other == IdentityModifier.INSTANCE ? this : new Combined(this, other));
    }

    default <T extends ChainableModifier> T then(ChainableModifier other) {
        return andThen(other);
    }

    /** Two modifiers in sequence: outer's elements come before inner's. */
    final class Combined implements BaseModifier {
        public final ChainableModifier outer;
        public final ChainableModifier inner;

        public Combined(ChainableModifier outer, ChainableModifier inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        public Object fold(Action2 operation, Object initial) {
            return this.inner.fold(operation, this.outer.fold(operation, initial));
        }

        @Override
        public boolean matches(Transform predicate) {
            return this.outer.matches(predicate) && this.inner.matches(predicate);
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Combined && ((Combined) obj).outer.equals(this.outer)
                    && ((Combined) obj).inner.equals(this.inner);
        }

        @Override
        public int hashCode() {
            return this.outer.hashCode() + 31 * this.inner.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("[");
            fold(new Action2() {
                @Override
                public Object invoke(Object acc, Object element) {
                    if (sb.length() > 1) {
                        sb.append(", ");
                    }
                    sb.append(element);
                    return acc;
                }
            }, null);
            return sb.append(']').toString();
        }
    }
}
